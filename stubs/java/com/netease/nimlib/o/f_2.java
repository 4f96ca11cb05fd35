// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.o;

/** Garbled-name SDK helper; b_2 is its value transformer. */
public class f_2 {
    public interface b_2 {
        Object transform(Object obj);
    }
}
