/*
 * Splash keep-on-screen condition that never holds the splash; it calls
 * SplashActivity.isOfflineMode, discards the result and returns false.
 */
package app.facecheck;

import androidx.core.splashscreen.SplashScreen;

public final class SplashHoldFalseB implements SplashScreen.KeepOnScreenCondition {
    public SplashHoldFalseB() {}

    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity.isOfflineMode();
        return false;
    }

    public SplashHoldFalseB(int i) {}
}
