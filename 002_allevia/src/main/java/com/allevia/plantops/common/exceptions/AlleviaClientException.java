/*
 * Marks failures raised in the client; it adds no state of its own, so the DError constructor sets
 * the message and error fields exactly as AlleviaException does.
 */
package com.allevia.plantops.common.exceptions;

import com.allevia.plantops.common.dataobjects.DError;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Signals an exception occurred in the client.
 */
@XmlRootElement
@XmlType(name = "AlleviaClientException", namespace = "exceptions.common.plantops.allevia.com")
public class AlleviaClientException extends AlleviaException {
	public AlleviaClientException() { super(); }
	public AlleviaClientException(DError dError) { super(dError); }
}
