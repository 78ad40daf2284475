/*
 * Formats an int as fixed-width decimal text, as packed BCD, or as four big-endian bytes.
 */
package uia.utils;

import java.util.ArrayList;

public abstract class IntegerUtils {
    public static String toString(int num, int size, byte padding) {
        String str = Integer.toString(num);
        String pad = new String(new byte[]{padding});
        // A number that is too long keeps its leading digits: toString(12345, 3, '0') gives "123".
        if (str.length() > size) {
            return str.substring(0, size);
        }
        while (str.length() < size) {
            str = pad + str;
        }
        return str;
    }

    public static byte[] bcdValue(int num) {
        int m;
        int n = num;
        ArrayList<Byte> ab = new ArrayList<>();
        // Takes two decimal digits per pass and prepends them as one byte, with the high digit in
        // the upper nibble. For example, 1234 gives {0x12, 0x34}. Because the loop runs at least
        // once, 0 gives {0x00}.
        do {
            m = n % 100;
            n = (n - m) / 100;
            byte b = (byte) m;
            ab.add(0, Byte.valueOf((byte) ((((byte) (m / 10)) << 4) + (b % 10))));
        } while (n != 0);
        byte[] result = new byte[ab.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ab.get(i).byteValue();
        }
        return result;
    }

    public static byte[] byteValue(int num) {
        return toBytes(num);
    }

    public static byte[] toBytes(int num) {
        // Most significant byte first.
        byte[] result = new byte[4];
        result[0] = (byte) (num >> 24);
        result[1] = (byte) (num >> 16);
        result[2] = (byte) (num >> 8);
        result[3] = (byte) num;
        return result;
    }
}
