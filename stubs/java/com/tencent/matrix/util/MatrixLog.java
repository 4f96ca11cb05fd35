// Stand-in for Tencent Matrix's log helper com.tencent.matrix.util.MatrixLog: i(tag, msg) logs at info level.
package com.tencent.matrix.util;

import android.util.Log;

public class MatrixLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
