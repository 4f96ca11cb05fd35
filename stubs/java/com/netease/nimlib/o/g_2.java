// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.o;

/** Garbled-name SDK string helper: a(s) hands the text on unchanged (nothing is decoded here). */
public class g_2 {
    public static String a(String s) {
        return s;
    }
}
