/*
 * Property-animation evaluator that forwards each fraction and its start and end values to
 * ValueInterpolators.interpolate.
 */
package app.ui;

import android.animation.TypeEvaluator;

/**
 * 属性动画插值计算器
 */
public final class ValueEvaluator implements TypeEvaluator {
    public ValueEvaluator() {
    }

    /**
     * The int argument is ignored.
     */
    public ValueEvaluator(int i) {
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        return ValueInterpolators.interpolate(f, obj, obj2);
    }
}
