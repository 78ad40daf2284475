/*
 * Long counterpart of IntegerUtils that produces fixed-width decimal text, packed BCD, or eight
 * big-endian bytes.
 */
package uia.utils;

import java.util.ArrayList;

public class LongUtils {
    public static String toString(long num, int size, byte padding) {
        String str = Long.toString(num);
        // The padding byte becomes a one-character string through the platform default charset.
        String pad = new String(new byte[]{padding});
        // Numbers wider than size are cut to their leading digits, not rounded.
        if (str.length() > size) {
            return str.substring(0, size);
        }
        while (str.length() < size) {
            str = pad + str;
        }
        return str;
    }

    public static byte[] bcdValue(long num) {
        long m;
        long n = num;
        ArrayList<Byte> ab = new ArrayList<>();
        // Peels two decimal digits per pass into one BCD byte and inserts it at the front. For
        // example, 987654321 gives {0x09, 0x87, 0x65, 0x43, 0x21}, and 0 gives {0x00}.
        do {
            m = n % 100;
            n = (n - m) / 100;
            ab.add(0, Byte.valueOf((byte) (((byte) (m / 10 << 4)) + (m % 10))));
        } while (n != 0);
        byte[] result = new byte[ab.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ab.get(i).byteValue();
        }
        return result;
    }

    public static byte[] byteValue(long num) {
        return toBytes(num);
    }

    public static byte[] toBytes(long num) {
        // Most significant byte first, the same order as ByteBuffer's default.
        byte[] result = new byte[8];
        result[0] = (byte) ((int) (num >> 56));
        result[1] = (byte) ((int) (num >> 48));
        result[2] = (byte) ((int) (num >> 40));
        result[3] = (byte) ((int) (num >> 32));
        result[4] = (byte) ((int) (num >> 24));
        result[5] = (byte) ((int) (num >> 16));
        result[6] = (byte) ((int) (num >> 8));
        result[7] = (byte) ((int) num);
        return result;
    }
}
