package com.allevia.plantops.common.exceptions;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Signals an exception occurred in the proxy.
 *
 */
@XmlRootElement
@XmlType(name = "AlleviaProxyException", namespace = "exceptions.common.plantops.allevia.com")
public class AlleviaProxyException extends AlleviaException {
	public AlleviaProxyException() { super(); }
	public AlleviaProxyException( String msg ) { super( msg ); }
	public AlleviaProxyException(java.lang.Throwable e) {
		// Throwables with no message fall back to toString, so the message here is never null.
		super(e.getMessage() != null ? e.getMessage() : e.toString());
		/*
		 * If it is a AlleviaServerException, copy the server-side DError
		 * contents into the AlleviaProxyException.
		 */
		if( e instanceof AlleviaServerException )
			setDError(((AlleviaServerException)e).getDError());
	}
}
