/*
 * Receives the FeatureManager completion result and passes the enabled flag straight to
 * FeatureToggles.setEnabled; neither constructor stores anything, so any instance behaves the
 * same.
 */
package app.feature;

import com.facebook.internal.FeatureManager;

public final class FeatureCallback implements FeatureManager.Callback {

        public FeatureCallback() {
        }

        @Override
        public final void onCompleted(boolean enabled) {
            FeatureToggles.setEnabled(enabled);
        }

        public FeatureCallback(int ignored) {
        }
    }
