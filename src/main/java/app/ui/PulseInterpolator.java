package app.ui;

import android.view.animation.AccelerateDecelerateInterpolator;

/** The easing of the pulsing (breathing) scale animations of gift and coin buttons. */
public class PulseInterpolator extends AccelerateDecelerateInterpolator {
    public PulseInterpolator(int i) {
    }
}
