// Stand-in for a compiler string helper under the garbled name the app uses (not CameraX):
// xQz1aBf8ZkLm(a, b, c) is a + b + c.
package androidx.camera.core.impl.utils;

public final class A1B {
    private A1B() {
    }

    public static String xQz1aBf8ZkLm(String a, String b, String c) {
        return a + b + c;
    }
}
