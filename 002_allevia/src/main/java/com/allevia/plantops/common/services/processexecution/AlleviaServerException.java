/*
 * Checked exception that JAX-WS maps to a SOAP fault, pairing an ordinary message and cause with a
 * fault bean of the same simple name from the exceptions package. Only the two constructors that
 * take the bean store it.
 */
package com.allevia.plantops.common.services.processexecution;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "processexecution.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

	/**
	 * Java type that goes as soapenv:Fault detail element.
	 * 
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

	/**
	 * Sets both the message and the fault bean, so getFaultInfo has detail to hand back when this
	 * is thrown from a service method.
	 */
	public AlleviaServerException(String message,
			com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
		super(message);
		this.alleviaServerException = alleviaServerException;
	}

	public AlleviaServerException(String message,
			com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
		super(message, cause);
		this.alleviaServerException = alleviaServerException;
	}

	/**
	 * 
	 * @return returns fault bean:
	 *         com.allevia.plantops.common.exceptions
	 *         .AlleviaServerException
	 */
	public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
		// Returns the bean as stored, which is null when the object was built with a constructor
		// that takes no bean.
		return this.alleviaServerException;
	}
}
