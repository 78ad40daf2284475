/*
 * Replacement for a class of the outside uia.utils library that the tree does not hold
 * (CRC.toBytes calls it). Written from its caller: big-endian like IntegerUtils.toBytes.
 */
package uia.utils;

public abstract class ShortUtils {
    /**
     * The bytes are in big-endian order. For example, 1 gives 00 01.
     */
    public static byte[] toBytes(short num) {
        return new byte[]{(byte) (num >> 8), (byte) num};
    }
}
