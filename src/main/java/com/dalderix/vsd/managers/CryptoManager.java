package com.dalderix.vsd.managers;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Encrypts identifiers with AES (javax.crypto). The key and IV are derived once, with
 * PBKDF2WithHmacSHA256, from the hashUIDSeed setting of connection.properties, so the same
 * input always gives the same output, also across restarts: the result is used as a stable lookup
 * key (a bag's hashUID). The output is URL-safe Base64 without padding, so it can go into a link.
 */
@Service
public class CryptoManager {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final byte[] SALT = "vsd-crypto-salt-v1".getBytes(StandardCharsets.UTF_8);
	private static final int ITERATIONS = 65536;

	private final SecretKeySpec key;
	private final IvParameterSpec iv;

	public CryptoManager(@Value("#{connprops.hashUIDSeed}") String seed) throws GeneralSecurityException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
		// 256 bits: the first 128 are the AES key, the last 128 the IV
		byte[] material = factory.generateSecret(new PBEKeySpec(seed.toCharArray(), SALT, ITERATIONS, 256)).getEncoded();
		this.key = new SecretKeySpec(Arrays.copyOfRange(material, 0, 16), "AES");
		this.iv = new IvParameterSpec(Arrays.copyOfRange(material, 16, 32));
		Arrays.fill(material, (byte) 0);
	}

	/**
	 * Encrypts the UTF-8 bytes of the text. Null gives null.
	 */
	public String encrypt(String plainText) throws Exception {
		if (plainText == null) {
			return null;
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(encrypted);
	}
}
