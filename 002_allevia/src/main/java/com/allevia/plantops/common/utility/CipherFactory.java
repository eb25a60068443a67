/*
 * Supplies paired Cipher instances, one for encrypting and one for decrypting.
 */
package com.allevia.plantops.common.utility;

import javax.crypto.Cipher;

interface CipherFactory
{
	public Cipher getEncryptionCipher();
	public Cipher getDecryptionCipher();

}
