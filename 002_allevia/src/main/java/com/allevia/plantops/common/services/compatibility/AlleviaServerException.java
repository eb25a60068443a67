/*
 * Lets a web service declare and throw a checked SOAP fault, with the @WebFault name and namespace
 * bound to this class. It carries an optional detail object from the exceptions package, and
 * getFaultInfo returns that detail as the fault's content.
 */
package com.allevia.plantops.common.services.compatibility;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "compatibility.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Fault detail; only the last two constructors set it, so the first three leave it null and
     * getFaultInfo then returns null.
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    public AlleviaServerException() 
    {
        super();
    }
    
    public AlleviaServerException(String extraInfo) 
    {
        super(extraInfo);
    }

    public AlleviaServerException(String message, Throwable cause) 
    {
        super(message, cause);
    }

    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) 
    {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) 
    {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Hands back the stored detail object itself, not a copy.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }
}
