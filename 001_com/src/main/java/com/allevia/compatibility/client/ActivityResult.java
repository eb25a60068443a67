/*
 * Carries the outcome of an activity call, either a result or an error, and renders it as a
 * delimited string. Result and error objects are kept by object type and database key. They are
 * fetched again through the default server's object manager when needed. The Error is transient,
 * so readObject rebuilds it from the stored type, key and message. toString picks its error or
 * result form from whether errorMessage is null, while isError and isOk test singleError. Failed
 * lookups are swallowed and leave the object null.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ActivityResult extends Response implements Serializable
{

	/**
	 * marker separating the key part from the value part of the serialized string
	 */
	public static final String SECTION_DELEMETER = "~";
	/**
	 * marker separating values in the key part of the serialized string
	 */
	public static final String KEY_DELEMETER = ";";
    /**
     * a signal indicating the serialized string is an error
     */
    public static final String ERROR_SIGNAL = "!";

	/**
	 * A key of -1 means no stored object, because lookups only run when both the type and the key
	 * are positive.
	 */
	private long resultObjectDbKey = -1;
	private short resultObjectType;
	/**
	 * Not serialized; readObject recreates it only when errorMessage is non-null.
	 */
	private transient Error singleError;
	private long errorObjectDbKey = -1;
	private short errorObjectType;
	private String errorMessage;

	public ActivityResult()
	{

	}

	private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		if (errorMessage != null)
		{
			Keyed errorObject = null;
			try
			{
				// Rebuilds the transient error after deserialization from the stored type, key and
				// message. A AlleviaException leaves the error object null but keeps the error.
				if (errorObjectType > 0 && errorObjectDbKey > 0)
				{
					errorObject = ServerImpl.getDefaultServer().getObjectManager(errorObjectType).getObject(errorObjectDbKey);
				}
			}
			catch (AlleviaException e)
			{
			}
			singleError = new Error(errorObject, new Exception(errorMessage));
		}
	}

	private void writeObject( ObjectOutputStream out ) throws IOException
	{
		out.defaultWriteObject();

	}

	public ActivityResult(boolean warning, short errorObjectType, long errorObjectDbKey, String errorMessage)
	{
        this.errorObjectType = errorObjectType;
        this.errorObjectDbKey = errorObjectDbKey;
        this.errorMessage = errorMessage;
        Keyed errorObject = null;
        // Any exception from the lookup leaves errorObject null, but the Error is still built with
        // the message.
        if (this.errorObjectType > 0 && this.errorObjectDbKey > 0)
        {
        	try {
        		errorObject = ServerImpl.getDefaultServer().getObjectManager(this.errorObjectType).getObject(this.errorObjectDbKey);
        	} catch (Exception e) {
        		//nothing
        	}
        }
        this.singleError = new Error(errorObject, new Exception(errorMessage));
    }

    public ActivityResult(short resultObjectType, long resultObjectDbKey, String result)
    {
		this.resultObjectType = resultObjectType;
		this.resultObjectDbKey = resultObjectDbKey;
		// With a positive type and key, the object fetched from the manager becomes the result and
		// the string is ignored. If that lookup throws, m_result is left unset.
		if (this.resultObjectType > 0 && this.resultObjectDbKey > 0)
		{
			try {
				this.m_result = (Object)ServerImpl.getDefaultServer().getObjectManager(resultObjectType).getObject(resultObjectDbKey);
			} catch (Exception e)
			{
			}
		}
		else
		{
			this.m_result = result;
		}
	}

	public ActivityResult(boolean warning, short errorObjectType, Keyed errorObject, String errorMessage)
	{
		this.errorObjectType = errorObjectType;
		// Stays -1 when errorObject is null, so readObject will not attempt a lookup.
		this.errorObjectDbKey = -1;
		this.errorMessage = errorMessage;

		if (errorObject != null)
		{
			this.errorObjectDbKey = errorObject.getKey();
		}
		this.singleError = new Error(errorObject, new Exception(errorMessage));
	}

	public Error getSingleError()
	{
		return singleError;
	}

	public void setSingleError(Error singleError)
	{
		this.singleError = singleError;
		if (singleError != null)
		{
			if (singleError.getErrorObject() != null)
			{
				this.errorObjectType = singleError.getErrorObjectType();
				this.errorObjectDbKey = singleError.getErrorObjectDbKey();
			}
			this.errorMessage = singleError.getErrorMessage();
			// An empty or null message becomes the literal "null", so toString takes the error
			// branch.
			if (errorMessage == null || errorMessage.length() == 0)
			{
				errorMessage="null";
			}
		}
		// The base addError receives the argument even when it is null.
		super.addError(singleError);
	}

	public boolean isError()
	{
		// After deserialization, singleError exists only if errorMessage was non-null, so a result
		// with no message reads as OK.
		return singleError == null ? false : true;
	}

	public boolean isOk()
	{
		return singleError == null ? true : false;
	}

	/**
	 * Example: type 3, key 42 and result "ok" give "3;42~ok". An error with type 3, key 42 and
	 * message "bad" gives "!3;42~bad".
	 */
	public String toString()
	{
		if (this.errorMessage == null)
		{
			if (this.m_result != null)
				return resultObjectType + KEY_DELEMETER + resultObjectDbKey + SECTION_DELEMETER + this.m_result.toString();
			else
				return  resultObjectType + KEY_DELEMETER + resultObjectDbKey;
			
		}
		else
			return ERROR_SIGNAL + errorObjectType + KEY_DELEMETER + errorObjectDbKey + SECTION_DELEMETER + this.errorMessage;
	}

	public long getResultObjectDbKey()
	{
		return resultObjectDbKey;
	}

	public void setResultObjectDbKey(long l)
	{
		resultObjectDbKey = l;
	}

	public short getResultObjectType()
	{
		return resultObjectType;
	}

	public void setResultObjectType(short s)
	{
		resultObjectType = s;
	}
	
	public void setResult(Object result)
	{
		if (result != null) 
		{
			// Serializable is tested first, so a Keyed that is also Serializable is stored whole.
			// Only a non-serializable Keyed is reduced to its key and type. Any other
			// non-serializable value is dropped.
			if (result instanceof Serializable)
			{
				this.m_result = result;
			}
			else if (result instanceof Keyed)
			{
				resultObjectDbKey = ((Keyed)result).getKey();
				resultObjectType = ClassUtility.toObjectType(((Keyed)result).getClass());	
			}
		}
	}
	
	public Object getResult()
	{
		Object result = super.getResult();
		
		// When the base holds no result, such as after setResult kept only a key, the object is
		// fetched by its stored key. Failures return null.
		if (result == null && resultObjectDbKey > 0)
		{
			try {
				result = ServerImpl.getDefaultServer().getObjectManager(resultObjectType).getObject(resultObjectDbKey);
			} catch (Exception e) {
			}	
		}
		
		return result;
	}

}
