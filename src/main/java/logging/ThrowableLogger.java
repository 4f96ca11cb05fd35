/*
 * Appends the throwable's toString text to the prefix and passes it with the tag to a_2.d; no
 * stack trace is included.
 */
package logging;

import com.netease.nimlib.log.c.b.a_2;

public final class ThrowableLogger {
   public static void log(String prefix, Throwable throwable, String tag) {
      a_2.d(tag, new StringBuilder(prefix).append(throwable).toString());
   }
}
