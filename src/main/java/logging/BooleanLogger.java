/*
 * Appends the boolean to the prefix, giving "true" or "false", and passes that text with the tag
 * to a_2.d.
 */
package logging;

import com.netease.nimlib.log.c.b.a_2;

public final class BooleanLogger {
   public static void log(String prefix, boolean value, String tag) {
      a_2.d(tag, new StringBuilder(prefix).append(value).toString());
   }
}
