// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.push.packet.c;

/** Garbled-name SDK packer: a(packet) gives the packet's values joined as one text. */
public class d_2 {
    public static String a(f_2 packet) {
        StringBuilder builder = new StringBuilder();
        for (Object value : packet.values) {
            if (builder.length() > 0) builder.append(',');
            builder.append(value);
        }
        return builder.toString();
    }
}
