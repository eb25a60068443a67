/*
 * Converts Long tickets to text tokens by Java serialization followed by
 * WsxConverter.base64Encode, and back by base64Decode followed by a filtered deserialization in
 * longFromByteArray. toToken and fromToken swallow every exception and return null, so a null
 * result covers both bad input and failed conversion. toByteArray and fromByteArray are the
 * general serialize and deserialize steps.
 */
package com.allevia.plantops.common.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TrxTicketUtils
{
    public static Long fromToken(String token)
    {
		Long retval = null;
		
		try
		{
			byte[] ticket = WsxConverter.base64Decode(token);
			Object obj = longFromByteArray(ticket);
			// A stream that deserializes to anything else, including the null returned for a null
			// byte array, leaves retval null.
			if (obj instanceof Long)
			{
			    retval = (Long)obj;
			}
		}
		catch (Exception e)
		{
		}
		
		return retval;
    }
    
	private static Object longFromByteArray(byte[] byteArray) throws Exception
	{
		if (byteArray == null)
		{
			return null;
		}
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(byteArray));
		// A ticket holds a Long; any other class in the stream is refused.
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.Long;java.lang.Number;!*"));
		try
		{
			return ois.readObject();
		}
		finally
		{
			ois.close();
		}
	}
    
    public static String toToken(Long tkt)
    {
    	String retval = null;
    	
    	try
		{
    		byte[] array = toByteArray(tkt);
    		retval = WsxConverter.base64Encode(array);
		}
    	catch (Exception e)
		{
		}
		
    	return retval;
    }
    
	public static Object fromByteArray(byte[] byteArray) throws Exception
	{
		Object retval = null;
		
		if (byteArray != null)
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
			ObjectInputStream ois = new ObjectInputStream(bais);
	
			retval = ois.readObject();    
	
			ois.close();
			bais.close();
		}
		
		return retval;
	}
	
	public static byte[] toByteArray(Object obj) throws Exception
	{
		byte[] retval = null;
		
		if (obj != null)
		{
			byte[] array = null;
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			// flush pushes the stream's buffered data into baos before its bytes are read; without
			// it the array could be cut short.
			oos.flush();
			
			retval = baos.toByteArray();
				
			oos.close();
			baos.close();
			
			oos = null;
			baos = null;
			array = null;
		}
		
		return retval;
	}
}
