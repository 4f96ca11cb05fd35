// Stand-in for Tencent Matrix's log helper com.tencent.matrix.util.MatrixLog, under the garbled name the
// app uses: aLk8mXw3vJs1(tag, msg) logs at info level.
package com.tencent.matrix.util;

import android.util.Log;

public class E3F {
    public static void aLk8mXw3vJs1(String tag, String msg) {
        Log.i(tag, msg);
    }
}
