/*
 * Checked exception that JAX-WS turns into a SOAP fault of the batch handling service through the
 * WebFault annotation. It carries a fault-detail object that has the same simple name but comes
 * from the exceptions package. The constructors differ only in whether they set a message, a cause
 * and that detail object.
 */
package com.allevia.plantops.common.services.batchhandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "batchhandling.services.common.plantops.allevia.com")
public class AlleviaServerException 
	extends java.lang.Exception
{

    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

	public AlleviaServerException() 
	{
		super();
	}
	
    public AlleviaServerException(java.lang.String message) 
    {
        super(message);
    }

    public AlleviaServerException(java.lang.String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    public AlleviaServerException(java.lang.String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) 
    {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    public AlleviaServerException(java.lang.String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, java.lang.Throwable cause) 
    {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Returns the detail object, which stays null unless one of the two constructors taking it was
     * used.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() 
    {
        return this.alleviaServerException;
    }
}
