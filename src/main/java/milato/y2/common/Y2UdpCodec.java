/*
 * Pairs a sender-side encode with a receiver-side decode that is told apart only by the two-byte
 * Y2 prefix; each body byte is XORed with the same KEY in both directions, so applying decode
 * after encode gives back the input.
 */
package milato.y2.common;

/**
 * UDP报文编码：编码后的报文以 "Y2" 开头，其余字节与 0x5A 异或。未编码的报文(JSON)原样通过。
 */
public class Y2UdpCodec {

	private static final byte KEY = 0x5A;

	public static byte[] encode(byte[] data, boolean enc) {
		if (!enc) {
			return data;
		}
		byte[] result = new byte[data.length + 2];
		result[0] = 'Y';
		result[1] = '2';
		for (int i = 0; i < data.length; i++) {
			result[i + 2] = (byte) (data[i] ^ KEY);
		}
		return result;
	}

	public static byte[] decode(byte[] data) {
		// Input shorter than two bytes or without the prefix is returned as the same array, not a
		// copy.
		if (data.length < 2 || data[0] != 'Y' || data[1] != '2') {
			return data;
		}
		byte[] result = new byte[data.length - 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (data[i + 2] ^ KEY);
		}
		return result;
	}
}
