/*
 * Type evaluator that hands every interpolation step to ItemActionHost.evaluateValue with the
 * fraction and both end values. The int constructor ignores its argument.
 */
package app.ui;

import android.animation.TypeEvaluator;

final public class ObjectEvaluator implements TypeEvaluator<Object> {
  public ObjectEvaluator() {
  }

  public ObjectEvaluator(int i) {
  }

  @Override public final Object evaluate(float fraction, Object startValue, Object endValue) {
    return (ItemActionHost.evaluateValue(fraction, startValue, endValue));
  }
}
