package com.allevia.plantops.common.utility;

import java.util.Base64;

/**
 * Converts binary values to and from the base64 text form used in web-service tokens.
 */
public class WsxConverter
{
	public static String base64Encode(byte[] data)
	{
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] base64Decode(String text)
	{
		// The MIME decoder skips line breaks and other characters outside the base64 alphabet, so
		// wrapped text also decodes.
		return Base64.getMimeDecoder().decode(text);
	}
}
