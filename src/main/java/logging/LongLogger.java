/*
 * Appends the long's decimal text to the prefix and passes the result with the tag to a_2.d.
 */
package logging;

import com.netease.nimlib.log.c.b.a_2;

public final class LongLogger {
   public static void log(String str, long val, String log) {
      a_2.d(log, new StringBuilder(str).append(val).toString());
   }
}
