/*
 * Appends the result of g_2.a for the input and then the separator to the given builder, so every
 * call leaves a trailing separator.
 */
package app.util2;

import com.netease.nimlib.o.g_2;

public final class StringAppender {

    public static void appendDecoded(String encoded, StringBuilder builder, String separator) {
        String decoded = g_2.a(encoded);
        builder.append(decoded);
        builder.append(separator);
    }
}
