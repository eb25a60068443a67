/*
 * Marks failures raised on the server; its DError constructor sets the message and fields through
 * AlleviaException, and AlleviaProxyException copies that DError back out when it wraps one.
 */
package com.allevia.plantops.common.exceptions;

import com.allevia.plantops.common.dataobjects.DError;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Signals an exception occurred in the server.
 */
@XmlRootElement (name="AlleviaServerException", namespace="exceptions.common.plantops.allevia.com")
@XmlType (name="AlleviaServerException", namespace="exceptions.common.plantops.allevia.com")
public class AlleviaServerException extends AlleviaException {

	private static final long serialVersionUID = 1L;
	public AlleviaServerException() { super(); }
	public AlleviaServerException( DError dError ) { super( dError ); }
}
