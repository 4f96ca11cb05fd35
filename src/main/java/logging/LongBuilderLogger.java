/*
 * Appends the long to the caller's own builder, which it changes in place, then passes the
 * builder's text with the tag to a_2.d.
 */
package logging;

import com.netease.nimlib.log.c.b.a_2;

public final class LongBuilderLogger {
   public static void log(StringBuilder builder, long v, String str) {
      builder.append(v);  //拼接StringBuilder和数字
      a_2.d(str, builder.toString());
   }
}
