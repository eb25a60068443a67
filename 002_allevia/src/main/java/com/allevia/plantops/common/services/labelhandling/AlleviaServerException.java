package com.allevia.plantops.common.services.labelhandling;

import javax.xml.ws.WebFault;

/**
 * Clients see this class as the checked fault of the LabelHandling operations, and its WebFault
 * name and namespace must match the fault element declared in ObjectFactory.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "labelhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

	/**
	 * This is the fault bean that is carried in the SOAP fault detail, and it stays null when one
	 * of the message-only constructors is used.
	 */
	private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * Construct a new instance of this class.
     * 
     */
    public AlleviaServerException() {
        super();
    }

    /**
     * Construct a new instance of this class.
     * 
     * @param message 
     * @param cause 
     */
    public AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Construct a new instance of this class.
     * 
     * @param message 
     */
    public AlleviaServerException(String message) {
        super(message);
    }

    /**
     * Construct a new instance of this class.
     * 
     * @param message 
     * @param alleviaServerException 
     * @param cause 
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        // The cause is kept only on the Java side, while the fault bean given here is what travels
        // in the fault detail.
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Construct a new instance of this class.
     * 
     * @param message 
     * @param alleviaServerException 
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // This may return null, so callers must check it before they read the fault details.
        return alleviaServerException;
    }

}
