/*
 * Checked exception that JAX-WS maps to and from a SOAP fault named AlleviaServerException,
 * carrying an optional fault detail object of the same simple name from the exceptions package.
 */
package com.allevia.plantops.common.services.accesscontrol;

import javax.xml.ws.WebFault;

/**
 * A class represent exceptions for all allevia server errors
 *
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "accesscontrol.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

	/**
	 * Fault detail; it stays null when one of the first three constructors is used, so callers of
	 * getFaultInfo must handle null.
	 */
	private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

	/**
	 * constructors
	 */
	public AlleviaServerException() {
		super();
	}

	public AlleviaServerException(java.lang.String message) {
		super(message);
	}

	public AlleviaServerException(java.lang.String message, java.lang.Throwable cause) {
		super(message, cause);
	}

	public AlleviaServerException(java.lang.String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
		super(message);
		this.alleviaServerException = alleviaServerException;
	}

	public AlleviaServerException(java.lang.String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException,
			java.lang.Throwable cause) {
		super(message, cause);
		this.alleviaServerException = alleviaServerException;
	}

	/**
	 * Returns the detail object under the accessor name JAX-WS expects for fault beans.
	 */
	public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
		return this.alleviaServerException;
	}

}
