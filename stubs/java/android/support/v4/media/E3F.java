// Stand-in for a compiler toString helper under the garbled name the app uses:
// xQz1aBf8ZkLm(sb, a, b) appends a and b and returns the text.
package android.support.v4.media;

public final class E3F {
    private E3F() {
    }

    public static String xQz1aBf8ZkLm(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
