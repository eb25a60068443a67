package com.allevia.plantops.common.services.productionlinehandling;

import javax.xml.ws.WebFault;

/**
 * Web service fault wrapping a server-side {@link com.allevia.plantops.common.exceptions.AlleviaServerException}.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "productionlinehandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * A public no-argument constructor lets the web service runtime instantiate the fault;
     * getFaultInfo then returns null.
     */
    public AlleviaServerException() {
		super();
	}

	/**
	 * @param message
	 */
	public AlleviaServerException(String message) {
		// Sets no fault bean, so getFaultInfo returns null for faults built this way.
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public AlleviaServerException(String message, Throwable cause) {
		// Keeps the cause chain but sets no fault bean; getFaultInfo returns null.
		super(message, cause);
	}

	/**
     * 
     * @param message
     * @param faultInfo
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo) {
        // The fault bean is what gets written as the SOAP fault detail; the message alone does not
        // carry it.
        super(message);
        this.alleviaServerException = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo, Throwable cause) {
        // Keeps both the detail bean for the SOAP fault and the Java cause chain for local
        // logging.
        super(message, cause);
        this.alleviaServerException = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // The runtime reads this method by name to build the fault detail, so its name and return
        // type must stay as they are.
        return alleviaServerException;
    }

}
