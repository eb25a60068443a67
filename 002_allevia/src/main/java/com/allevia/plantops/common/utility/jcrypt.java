package com.allevia.plantops.common.utility;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * The traditional Unix crypt(3) password hash, the older password form of EncryptionUtils.
 */
public class jcrypt
{
	/**
	 * @param salt two characters from [a-zA-Z0-9./]
	 * @return the 13-character hash, the salt first
	 */
	public static String newCrypt(String salt, String original)
	{
		// UnixCrypt takes the text first and the salt second, the reverse of this method's order.
		return UnixCrypt.crypt(original, salt);
	}
}
