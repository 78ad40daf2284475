/*
 * Loads a PKCS#12 file and wraps each private-key entry with its certificate, giving the key for
 * signing and the leaf's public key as PEM.
 */
package milato.y2.cmd.cert;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;

/**
 * PFX(PKCS#12)文件中的一个私钥项及其证书链。
 */
public class PfxKeyEntry {

	private final PrivateKey privateKey;

	private final Certificate leaf;

	private PfxKeyEntry(PrivateKey privateKey, Certificate leaf) {
		this.privateKey = privateKey;
		this.leaf = leaf;
	}

	public static List<PfxKeyEntry> read(String path, String password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// A null password opens the store with an empty one.
		char[] pwd = password == null ? new char[0] : password.toCharArray();
		try (InputStream in = new FileInputStream(path)) {
			ks.load(in, pwd);
		}
		List<PfxKeyEntry> result = new ArrayList<>();
		Enumeration<String> aliases = ks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			// Certificate-only aliases are skipped, so the list may be empty.
			if (ks.isKeyEntry(alias)) {
				result.add(new PfxKeyEntry((PrivateKey) ks.getKey(alias, pwd), ks.getCertificate(alias)));
			}
		}
		return result;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * 叶证书公钥的 PEM 文本。
	 */
	public String getLeafPublicPem() {
		// MIME encoding wraps the Base64 at 64 characters per line with \n, as PEM expects.
		String b64 = Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(leaf.getPublicKey().getEncoded());
		return "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----\n";
	}
}
