package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * AlleviaException can be delivered to notify user of something wrong.
 * The errors are wrapped in a Response held by the exception.
 */
public final class AlleviaException extends Exception
	implements Serializable
{
    static final String CRLF = System.getProperty("line.separator");
    private Response m_response;
    
	/**
	 * AlleviaException Constructor that specifies the response.
	 */
	public AlleviaException (Response response)
	{
		m_response = response;
	}
	/**
	 * Custom read object from the stream.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		// Immediately read defaults from the input stream.
		in.defaultReadObject();
	}
	/**
	 * Custom write object to the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// We suppose that defaults me be written as is.
		out.defaultWriteObject();
	}

    /**
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage() {
        // A null response makes this method, and toString, throw.
        Error serverErrors[] = m_response.getErrors();
        StringBuffer strBuf = new StringBuffer(toString() + ":");
        for (int i = 0; i < serverErrors.length; i++) {
            // The errors are numbered from 1, for example "Error Msg #1", each on its own line
            // after the summary from toString.
            strBuf.append(CRLF + "Error Msg #");
            strBuf.append(String.valueOf(i + 1));
            strBuf.append(" ");
            strBuf.append(serverErrors[i].getLocalizedErrorMessage());
        } // for
        return strBuf.toString();
    }

    /**
     * Return the Response object that was given to this exception.
     */
    public Response getResponse() {
        return m_response;
    }

    /**
     * Return a description containing the number of Errors.
     */
    public String toString() {
        // Example: a response holding two errors gives "AlleviaException with 2 errors".
        return "AlleviaException with " + m_response.getErrors().length + " errors";
    }
}
