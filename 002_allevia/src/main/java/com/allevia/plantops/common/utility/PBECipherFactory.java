package com.allevia.plantops.common.utility;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * A CipherFactory for password based encryption (PKCS #5, PBEWithMD5AndDES): the key is derived
 * once from a fixed pass phrase, and every call hands out a new cipher initialised with the fixed
 * salt and iteration count, so ciphers are never shared between threads and whatever one of them
 * encrypts the other decrypts.
 */
class PBECipherFactory implements CipherFactory
{
	private static final String ALGORITHM = "PBEWithMD5AndDES";

	/**
	 * The pass phrase, salt and iteration count must be the same wherever the encrypted text is
	 * read back, so they are fixed here.
	 */
	private static final char[] PASS_PHRASE = "Allevia.PlantOps.PBE".toCharArray();
	private static final byte[] SALT = { (byte) 0xA9, (byte) 0x9B, (byte) 0xC8, (byte) 0x32,
			(byte) 0x56, (byte) 0x35, (byte) 0xE3, (byte) 0x03 };
	private static final int ITERATION_COUNT = 19;

	private final SecretKey key;
	private final PBEParameterSpec parameterSpec;

	/**
	 * @throws IllegalStateException if the Java runtime offers no PBEWithMD5AndDES
	 */
	PBECipherFactory()
	{
		try {
			PBEKeySpec keySpec = new PBEKeySpec(PASS_PHRASE);
			this.key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
			// The key is already derived, so the pass phrase copy held by the spec is wiped.
			// PASS_PHRASE itself is left as it is.
			keySpec.clearPassword();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Cannot create the " + ALGORITHM + " key", e);
		}
		// All ciphers share this salt and count. A cipher built with other values would not
		// decrypt what these produce.
		this.parameterSpec = new PBEParameterSpec(SALT, ITERATION_COUNT);
	}

	@Override
	public Cipher getEncryptionCipher()
	{
		return createCipher(Cipher.ENCRYPT_MODE);
	}

	@Override
	public Cipher getDecryptionCipher()
	{
		return createCipher(Cipher.DECRYPT_MODE);
	}

	private Cipher createCipher(int mode)
	{
		try {
			// A new Cipher on each call, because a Cipher holds state and is not shared between
			// threads.
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(mode, key, parameterSpec);
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Cannot create the " + ALGORITHM + " cipher", e);
		}
	}
}
