// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.session;

/** Garbled-name SDK holder; e_2.a_2.a.a() tells the receipt observers that stored receipts changed. */
public class e_2 {
    public static class a_2 {
        public static final a_2 a = new a_2();

        public void a() {
            com.netease.nimlib.LocalIm.notifyReceipts();
        }
    }
}
