/*
 * Converts hexadecimal text into byte arrays, either two digits per byte or one separated token
 * per byte.
 */
package uia.utils;

public abstract class HexStringUtils {
    public static byte[] toBytes(String str) {
        String content = str;
        // An odd length gets a leading zero, so "ABC" becomes {0x0A, 0xBC}.
        if (content.length() % 2 == 1) {
            content = "0" + content;
        }
        int size = content.length() / 2;
        byte[] buff = new byte[size];
        for (int i = 0; i < size; i++) {
            buff[i] = (byte) Integer.parseInt(content.substring(i * 2, (i * 2) + 2), 16);
        }
        return buff;
    }

    public static byte[] toBytes(String str, boolean leftAlign) {
        String content = str;
        if (content.length() % 2 == 1) {
            // With leftAlign false the zero goes at the end instead, so "ABC" becomes {0xAB,
            // 0xC0}.
            content = leftAlign ? "0" + content : content + "0";
        }
        int size = content.length() / 2;
        byte[] buff = new byte[size];
        for (int i = 0; i < size; i++) {
            buff[i] = (byte) Integer.parseInt(content.substring(i * 2, (i * 2) + 2), 16);
        }
        return buff;
    }

    public static byte[] toBytes(String hex, String seperator) {
        // The separator is a regular expression. Each token is parsed in base 16 and cast, so "FF"
        // becomes -1.
        String[] hexs = hex.split(seperator);
        byte[] bytes = new byte[hexs.length];
        for (int i = 0; i < hexs.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexs[i], 16);
        }
        return bytes;
    }
}
