/*
 * Splash keep-on-screen condition that never holds the splash; it calls
 * SplashActivity.isDebugMode, discards the result and returns false.
 */
package app.facecheck;

import androidx.core.splashscreen.SplashScreen;

public final class SplashHoldFalseD implements SplashScreen.KeepOnScreenCondition {
    public SplashHoldFalseD() {}

    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity.isDebugMode();
        return false;
    }

    public SplashHoldFalseD(int i) {}
}
