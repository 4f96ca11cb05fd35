/*
 * Appends the suffix to the prefix, so a null suffix becomes "null", and passes the text with the
 * tag to a_2.d.
 */
package logging;

import com.netease.nimlib.log.c.b.a_2;

public final class StringLogger {
   public static void log(String prefix, String suffix, String tag) {
      a_2.d(tag, new StringBuilder(prefix).append(suffix).toString());
   }
}
