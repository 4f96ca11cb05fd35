/*
 * Splash keep-on-screen condition that always returns true after calling
 * SplashActivity.isLoginEnabled and discarding its result, so it keeps the splash shown.
 */
package app.facecheck;

import androidx.core.splashscreen.SplashScreen;

public final class SplashHoldTrue implements SplashScreen.KeepOnScreenCondition {
    public SplashHoldTrue() {}

    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity.isLoginEnabled();
        return true;
    }

    public SplashHoldTrue(int i) {}
}
