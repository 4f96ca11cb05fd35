/*
 * Passes the error code's integer value and the message to listener.b, then calls o on what b
 * returns.
 */
package app.chat.errors;

import com.netease.nimlib.i.l_2;
import com.netease.nimlib.sdk.v2.V2NIMErrorCode;

public final class ErrorReporter {
    public static void reportError(V2NIMErrorCode code, l_2 listener, String msg) {
        listener.b(code.getCode(), msg).o();
    }
}
