/*
 * Checks that the UDP codec round-trips a small protocol JSON datagram. With the flag set, encode
 * changes the bytes and decode restores them; with it cleared, encode leaves them unchanged and
 * decode passes plain bytes through.
 */
package milato.y2.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class Y2UdpCodecTest {

    private static final byte[] JSON = "{\"protocol\":{\"name\":\"YQ-COM2\"}}".getBytes(StandardCharsets.UTF_8);

    @Test
    public void encodedDatagramDecodesBack() {
        byte[] encoded = Y2UdpCodec.encode(JSON, true);
        assertFalse(Arrays.equals(JSON, encoded));
        assertArrayEquals(JSON, Y2UdpCodec.decode(encoded));
    }

    @Test
    public void plainDatagramPassesThrough() {
        assertArrayEquals(JSON, Y2UdpCodec.encode(JSON, false));
        assertArrayEquals(JSON, Y2UdpCodec.decode(JSON));
    }
}
