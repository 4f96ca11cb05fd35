// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.h.a;

/** Garbled-name SDK result holder: a() hands back the value it holds. */
public class a_2 {
    private final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
