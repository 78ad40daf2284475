/*
 * Checks the 16-bit CRC of the ASCII check string 123456789, returned as two bytes with the high
 * byte first: 0xBB, then 0x3D.
 */
package uia.utils;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class CRCTest {

    @Test
    public void checksumOfTheStandardCheckStringIsBigEndian() {
        byte[] crc = CRC.crc16("123456789".getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(new byte[]{(byte) 0xBB, (byte) 0x3D}, crc);
    }
}
