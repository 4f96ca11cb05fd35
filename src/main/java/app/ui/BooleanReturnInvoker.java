/*
 * Adapts a UnaryFunction call to BurnMessageView.unitFromFlagFourth by unboxing its argument as a
 * Boolean.
 */
package app.ui;

import app.function.UnaryFunction;

public final class BooleanReturnInvoker implements UnaryFunction {
    public BooleanReturnInvoker() {
    }

    @Override
    public final Object invoke(Object arg0) {
        return BurnMessageView.unitFromFlagFourth(((Boolean) arg0).booleanValue());
    }

    public BooleanReturnInvoker(int i) {
    }
}
