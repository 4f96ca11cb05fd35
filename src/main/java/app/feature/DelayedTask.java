/*
 * A Runnable whose run calls FeatureToggles.apply; both constructors create the same stateless
 * instance.
 */
package app.feature;

public final class DelayedTask implements Runnable {

        public DelayedTask() {
        }

        @Override
        public final void run() {
            FeatureToggles.apply();
        }

        public DelayedTask(int ignored) {
        }
    }
