package com.allevia.plantops.common.utility;

import java.util.StringTokenizer;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * This class encrypts passwords.
 */


public class EncryptionUtils {
	
	////////////////////////////////////////////////////////////////////////////
	// Variables

	private final static CipherFactory cipherFactory = new PBECipherFactory ();

	////////////////////////////////////////////////////////////////////////////
	// Methods

	public static void main(String argv[]) throws java.lang.Exception {
		String password = "-1,21,-102,5,-90,126,-121,55,-105,-120,85,-25,0,-68,35,0";

		password = getPlainTextPassword(password);
		System.out.format("The plaintext pw is %s\r\n", password);
		roundTrip("Hello world");
		roundTrip("Goodbye");
		roundTrip("Goodby");
		roundTrip("");
	}

	/**
	 * Only the useBetterCipher branch produces the comma-separated signed byte text that
	 * getPlainTextPassword and stringToBytes parse.
	 */
	public static String getEncryptedPassword(String password, boolean useBetterCipher) 
	{
		String encryptedPassword;
		if (useBetterCipher) {
			// getBytes uses the platform default charset, and getPlainTextPassword decodes with
			// the same default, so the round trip holds only while both sides share that charset.
			byte[] encryptedBytes = encryptBytes(password.getBytes());
			encryptedPassword = bytesToString(encryptedBytes); // not-null char string
		} else {
			encryptedPassword = jcrypt.newCrypt ("D1", password);
		}
		return encryptedPassword;
	}
	
	public static String getPlainTextPassword(String encryptedPassword) 
	{
		byte[] encryptedBytes = stringToBytes(encryptedPassword);
		byte[] decryptedBytes   = decryptBytes(encryptedBytes);
        String plainText = new String(decryptedBytes);
		return plainText;
	}

	/**
	 * Returns true when every comma-separated token parses as a signed byte. Any parse failure,
	 * and a null argument, throws inside the try and yields false.
	 */
	public static boolean isEncrypted(String str)  {
		boolean isEncryptedFormat = true;
		try {
			// In hex they would be 0xD1, 0x2C, 0x4F, 0xA3, 0xF5, 0x02, 0xCD, 0x95, 0x42, 0x04, 0x74 ....   
			// as a byte they would convert to a signed byte e.g. -47,44,79,-93,-11,2,-51,-107,66,4,116,...
        	StringTokenizer tok = new StringTokenizer(str, ",");
        	int tokCount = tok.countTokens();
			for (int i = 0; i < tokCount; i++) {
				String nextToken = tok.nextToken();
        		// The parsed value is discarded; constructing it is the check.
        		Byte encryptedByte = new Byte(nextToken);
			}
		}
		catch (Exception ex) {
			isEncryptedFormat = false;
		}
		return isEncryptedFormat;
	}

    //---------------------------------------------------------------------
    //  Encrypt/Decrypt methods.
    //---------------------------------------------------------------------

    public static String encrypt (String value, boolean useBetterCipher) 
	{
        // not-null string
		return getEncryptedPassword(value, useBetterCipher);
    }

    /**
     *  Encrypt the data using the encryption cipher in the CipherFactory.
     *  @param byte[] data, the data to be encrypted.
     *  @return a byte[] containing the encrypted data, non-null.
     */
	private static byte[] encryptBytes(byte[] data) 
	{
        return applyCipher(data, cipherFactory.getEncryptionCipher());
    }

    /**
     *  Decrypt data using the decryption cipher in the CipherFactory.
     *  @param byte[] data, the data to be decrypted.
     *  @return a byte[] containing the decrypted data.
     */
    private static byte[] decryptBytes(byte[] data) 
	{
        return applyCipher(data, cipherFactory.getDecryptionCipher());
    }

	/**
	 * Writes each byte as its signed decimal value, comma-separated with no spaces; bytes 0xD1,
	 * 0x2C give "-47,44". An empty array gives an empty string.
	 */
	private static String bytesToString(byte[] bytes)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0, n = bytes.length; i < n; i++) {
			if (i > 0) {
				String separator = ",";
				buffer.append(separator);				
			}
			Integer integer = new Integer(bytes[i]); // signed value
			buffer.append(integer);
		}
		String value =  buffer.toString();
		return value;
	}

	/**
	 * Each token must be a decimal in -128..127; anything else makes new Byte throw
	 * NumberFormatException, which reaches the caller.
	 */
	private static byte[] stringToBytes(String str)
	{
        // stringToBytes is the inverse of bytesToString

		// In hex they would be 0xD1, 0x2C, 0x4F, 0xA3, 0xF5, 0x02, 0xCD, 0x95, 0x42, 0x04, 0x74 ....   
		// as a byte they would convert to a signed byte e.g. -47,44,79,-93,-11,2,-51,-107,66,4,116,...

	 	byte[] bytes = null;
        StringTokenizer tok = new StringTokenizer(str, ",");
        int tokCount = tok.countTokens();
		bytes = new byte[tokCount];

        for (int i = 0; i < tokCount; i++) {
			String nextToken = tok.nextToken();
            Byte encryptedByte = new Byte(nextToken);
            bytes[i] = encryptedByte.byteValue(); 
        }
        return bytes;
    }

    /**
     *  Apply a Cipher to a set of data.
     *  @param byte[] data, the data to transform.
     *  @param Cipher cipher, the Cipher to apply.
     *  @return byte[], the transformed data, non-null..
     */
    private static byte[] applyCipher(byte[] data, Cipher cipher) 
	{
        int dataLength = data.length;
        byte[] destination = new byte[dataLength];
        System.arraycopy(data, 0, destination, 0, dataLength);

        try {
            destination = cipher.doFinal(data);
        } catch (IllegalStateException ise) {
			ise.printStackTrace(System.out);
        } catch (IllegalBlockSizeException ibse) {
			ibse.printStackTrace(System.out);
        } catch (BadPaddingException bpe) {
			bpe.printStackTrace(System.out);
        }

        return destination;
    }

	//	testing methods
  
	private static void printBytes(byte[] bytes) {
		for (int i = 0, n = bytes.length; i < n; i++)	{
			if (i > 0) {
				System.out.print(", ");
			}
			System.out.print("0x" +  bytes[i]);
		}
	}

	/**
	 * Encrypts, encodes, parses and decrypts the input, printing each stage, and ends the JVM when
	 * the output differs from the input.
	 */
	private static void roundTrip(String input)  {

		//input 
		System.out.println("input: [" + input + "]");

		// "convert" String to bytes
		byte[] clearText = input.getBytes(); 
		System.out.print("clearText: [");
		printBytes(clearText);
		System.out.println("]");

		// Encrypt bytes 
		byte[] cipherText = encryptBytes(clearText); 
		System.out.print("cipherText: [");
		printBytes(cipherText);
		System.out.println("]");

		// Encode bytes as a String 
		String cipherString = bytesToString(cipherText);
		System.out.println("cipherString: [" + cipherString + "]");
				
		// Parse String into bytes
		byte[] cipherText2 = stringToBytes(cipherString);
		System.out.print("cipherText: [");
		printBytes(cipherText2);
		System.out.println("]");


		// Decrypt bytes
		byte[] decryptedBytes = decryptBytes(cipherText2); 
		System.out.print("decryptedBytes: [");
		printBytes(decryptedBytes);
		System.out.println("]");

		// "convert" bytes to String  
		String output = new String(decryptedBytes);
		System.out.println("output: [" + output + "]");
	
		// compare
		if (output.equals(input) == false) {
			System.err.println("test failed!");
			System.exit(0);
		}
	}

}
