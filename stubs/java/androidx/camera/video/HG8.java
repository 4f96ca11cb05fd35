// Stand-in for a compiler string helper under the garbled name the app uses (not CameraX):
// xQz1aBf8ZkLm(s) is a new StringBuilder holding s.
package androidx.camera.video;

public final class HG8 {
    private HG8() {
    }

    public static StringBuilder xQz1aBf8ZkLm(String s) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        return builder;
    }
}
