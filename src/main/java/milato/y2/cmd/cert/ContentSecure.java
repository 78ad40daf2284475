/*
 * Computes in one pass over the data a hex digest and a Base64 signature made with a PFX private
 * key, both using the constant's hash. run takes a byte array or a stream limited to length bytes.
 */
package milato.y2.cmd.cert;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Base64;

import milato.y2.common.SecureHash;

/**
 * 素材校验：摘要(MD5/SHA1)及以证书私钥对内容的签名。
 */
public enum ContentSecure {
	MD5("MD5", "md5"), SHA1("SHA-1", "sha1");

	private final String digest;

	private final String type;

	private ContentSecure(String digest, String type) {
		this.digest = digest;
		this.type = type;
	}

	public Result run(PfxKeyEntry key, byte[] data) throws Exception {
		MessageDigest md = MessageDigest.getInstance(this.digest);
		Signature sign = signature(key);
		md.update(data);
		sign.update(data);
		return new Result(this.type, SecureHash.hex(md.digest()), Base64.getEncoder().encodeToString(sign.sign()));
	}

	public Result run(PfxKeyEntry key, InputStream in, long length) throws Exception {
		MessageDigest md = MessageDigest.getInstance(this.digest);
		Signature sign = signature(key);
		try {
			byte[] buf = new byte[64 * 1024];
			long left = length;
			int n;
			// Each read asks for at most the remaining count, so bytes past length stay unread; a
			// stream that ends early stops the loop and both results cover only what was read.
			while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
				md.update(buf, 0, n);
				sign.update(buf, 0, n);
				left -= n;
			}
		} finally {
			// Closed even on failure, so the caller hands the stream over.
			in.close();
		}
		return new Result(this.type, SecureHash.hex(md.digest()), Base64.getEncoder().encodeToString(sign.sign()));
	}

	private Signature signature(PfxKeyEntry key) throws Exception {
		String alg = key.getPrivateKey().getAlgorithm();
		// Builds the algorithm name from hash and key type, e.g. an RSA key under SHA1 gives
		// "SHA1withRSA" and an EC key gives "SHA1withECDSA".
		String name = (this == MD5 ? "MD5" : "SHA1") + "with" + ("EC".equals(alg) ? "ECDSA" : alg);
		Signature sign = Signature.getInstance(name);
		sign.initSign(key.getPrivateKey());
		return sign;
	}

	/**
	 * 校验结果，随 moveFile 发送：{"type","digest","signature"}。
	 */
	public static class Result {

		private final String type;

		private final String digest;

		private final String signature;

		Result(String type, String digest, String signature) {
			this.type = type;
			this.digest = digest;
			this.signature = signature;
		}
	}
}
