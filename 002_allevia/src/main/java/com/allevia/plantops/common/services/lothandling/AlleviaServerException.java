/*
 * Checked exception that JAX-WS maps to the AlleviaServerException SOAP fault. The same-named bean
 * from the exceptions package travels as the fault detail, and the runtime reads it back through
 * getFaultInfo.
 */
package com.allevia.plantops.common.services.lothandling;

import javax.xml.ws.WebFault;

/**
 * Checked exception mapped to the AlleviaServerException SOAP fault.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "lothandling.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

	/**
	 * Fault detail bean, which stays null when one of the first three constructors is used, so
	 * getFaultInfo then returns null.
	 */
	private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

	public AlleviaServerException() {
		super();
	}

	public AlleviaServerException(String message) {
		super(message);
	}

	public AlleviaServerException(String message, Throwable cause) {
		super(message, cause);
	}

	public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
		super(message);
		this.alleviaServerException = alleviaServerException;
	}

	public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
		super(message, cause);
		this.alleviaServerException = alleviaServerException;
	}

	/**
	 * JAX-WS calls this accessor by convention to marshal the fault detail into the SOAP fault.
	 */
	public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
		return this.alleviaServerException;
	}
}
