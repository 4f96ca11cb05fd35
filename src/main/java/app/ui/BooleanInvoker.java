/*
 * Adapts a UnaryFunction call to BurnMessageView.unitFromFlagThird by unboxing its argument as a
 * Boolean.
 */
package app.ui;

import app.function.UnaryFunction;

public final class BooleanInvoker implements UnaryFunction {
    public BooleanInvoker() {
    }

    @Override
    public final Object invoke(Object arg0) {
        return BurnMessageView.unitFromFlagThird(((Boolean) arg0).booleanValue());
    }

    public BooleanInvoker(int i) {
    }
}
