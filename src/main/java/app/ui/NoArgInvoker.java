/*
 * Adapts a NullaryFunction call to BurnMessageView.unitNoArg and returns that result unchanged.
 */
package app.ui;

import app.function.NullaryFunction;

public final class NoArgInvoker implements NullaryFunction {
    public NoArgInvoker() {
    }

    @Override
    public final Object invoke() {
        return BurnMessageView.unitNoArg();
    }

    public NoArgInvoker(int i) {
    }
}
