/*
 * Computes MD5 and SHA-1 digests and renders them as lowercase hexadecimal through hex. The stream
 * form reads in 64 KiB chunks, so it does not hold the whole input in memory. The SHA-1 form
 * hashes the UTF-8 bytes of the text.
 */
package milato.y2.common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要，结果为小写十六进制。
 */
public class SecureHash {

	public static String md5(byte[] data) throws NoSuchAlgorithmException {
		return hex(MessageDigest.getInstance("MD5").digest(data));
	}

	/**
	 * 读完并关闭流。
	 */
	public static String md5(InputStream in) throws NoSuchAlgorithmException, IOException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		try {
			byte[] buf = new byte[64 * 1024];
			int n;
			// read returns -1 at end of stream; with a non-empty buffer it does not return 0, so
			// the loop ends only at end of stream.
			while ((n = in.read(buf)) > 0) {
				md.update(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return hex(md.digest());
	}

	public static String sha1(String text) throws NoSuchAlgorithmException {
		return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String hex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// Each byte gives two digits, high nibble first. The masks undo sign extension: byte
			// 0xAB (-85) shifts to -6, which masks to 10 and gives a, and its low nibble 11 gives
			// b, so the output is ab.
			sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
		}
		return sb.toString();
	}
}
