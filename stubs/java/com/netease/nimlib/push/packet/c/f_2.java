// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.push.packet.c;

/** Garbled-name SDK push packet: a list of values to be packed. */
public class f_2 {
    public final java.util.List<Object> values = new java.util.ArrayList<>();
}
