/*
 * Splash keep-on-screen condition that never holds the splash; it calls
 * SplashActivity.isTestBuild, discards the result and returns false.
 */
package app.facecheck;

import androidx.core.splashscreen.SplashScreen;

public final class SplashHoldDefault implements SplashScreen.KeepOnScreenCondition {
    public SplashHoldDefault() {}

    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity.isTestBuild();
        return false;
    }

    public SplashHoldDefault(int i) {}
}
