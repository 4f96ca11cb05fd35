// Stand-in for a Crashlytics file helper under the garbled name the app uses:
// xQz1aBf8ZkLm(path) tells whether the file exists.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public final class C2D {
    private C2D() {
    }

    public static boolean xQz1aBf8ZkLm(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
