// Stand-in for a compiler string helper under the garbled name the app uses (not CameraX):
// xQz1aBf8ZkLm(a, b) is a + b.
package androidx.camera.core;

public final class E3F {
    private E3F() {
    }

    public static String xQz1aBf8ZkLm(String a, String b) {
        return a + b;
    }
}
