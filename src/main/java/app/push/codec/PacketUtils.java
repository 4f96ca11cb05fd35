package app.push.codec;

import com.netease.nimlib.push.packet.c.d_2;
import com.netease.nimlib.push.packet.c.f_2;

import java.util.List;

public final class PacketUtils {
    // Encodes the packet into the list and returns the sum of the two counts.
    public static int appendEncodedPacket(f_2 packet, List payloads, int length, int limit) {
        // Adds exactly one element per call, so the list must be mutable.
        payloads.add(d_2.a(packet));
        // An int sum can wrap on overflow; for example, 10 + 20 gives 30.
        return length + limit;
    }
}
