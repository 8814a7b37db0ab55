/*
 * Google's encoded polyline format: each value is a signed delta written as 5-bit groups, lowest
 * first, with 0x20 marking that more follow, offset by 63 into printable characters.
 */
package unnamed;

import java.util.ArrayList;

public final class PolylineEncoder {
    public static void encodeValue(long value, StringBuilder sb) {
        // The sign goes to the lowest bit: -1 becomes 1, 1 becomes 2.
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1F)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // Decodes lat,lng pairs into points; factor is 1e6 for Valhalla's polyline6.
    public static ArrayList decode(String encoded, double factor) {
        ArrayList points = new ArrayList();
        long[] last = new long[2];
        int index = 0;
        while (index < encoded.length()) {
            for (int k = 0; k < 2; k++) {
                long result = 0;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (long) (b & 0x1F) << shift;
                    shift += 5;
                } while (b >= 0x20);
                last[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new GeoPoint(last[0] / factor, last[1] / factor));
        }
        return points;
    }
}
