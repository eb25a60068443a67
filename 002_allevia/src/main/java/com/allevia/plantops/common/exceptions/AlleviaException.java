/*
 * Base exception that carries the fields of a DError (arguments, formatted message, message id,
 * message pack name and object key, name and type) alongside the usual exception message. The
 * DError constructor uses the formatted message as the exception message, then copies those seven
 * fields in through setDError. getDError builds a fresh DError from the current fields, so an
 * error can pass from DError to exception and back.
 */
package com.allevia.plantops.common.exceptions;

import com.allevia.plantops.common.dataobjects.DError;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class of our exceptions.
 */
@XmlRootElement (name="AlleviaException", namespace="exceptions.common.plantops.allevia.com")
@XmlType (name="AlleviaException", namespace="exceptions.common.plantops.allevia.com")
public class AlleviaException extends java.lang.Exception {

	private static final long serialVersionUID = 1L;
	public AlleviaException() { super(); }
	public AlleviaException( String msg ) { super( msg ); }
	// dError must not be null, because its formatted message is read before any field is set.
	public AlleviaException( DError dError ) {
		super(dError.getFormattedMessage());
		setDError(dError);
	}

	public String[] getArguments() {  return arguments;  }
    public DError getDError() {
    	final DError dError = new DError();
        dError.setArguments(getArguments());
        // Falls back to the plain exception message when no formatted message is set, as happens
        // for an exception built with the String constructor.
        dError.setFormattedMessage(getFormattedMessage() == null ? getMessage() : getFormattedMessage());
        dError.setMessageId(getMessageId());
        dError.setMessagePackName(getMessagePackName());
        dError.setObjectKey(getObjectKey());
        dError.setObjectName(getObjectName());
        dError.setObjectType(getObjectType());
        return dError;
    }
    public String getFormattedMessage() {  return formattedMessage;  }
    public String getMessageId() {   return messageId;   }
    public String getMessagePackName() {  return messagePackName;   }
    public long getObjectKey() {  return objectKey;  }
    public String getObjectName() {  return objectName;   }
    public String getObjectType() {   return objectType;  }
	public void setArguments( String[] args ) {  this.arguments = args;  }
	public void setDError( DError dError ) {
        setArguments(dError.getArguments());
        setFormattedMessage(dError.getFormattedMessage());
        setMessageId(dError.getMessageId());
        setMessagePackName(dError.getMessagePackName());
        setObjectKey(dError.getObjectKey());
        setObjectName(dError.getObjectName());
        setObjectType(dError.getObjectType());		
	}
    public void setFormattedMessage( String value ) {  this.formattedMessage = value;  }
    public void setMessageId( String value ) {   messageId = value;   }
    public void setMessagePackName( String value ) {  messagePackName = value;  }
    public void setObjectKey( long value ) {   objectKey = value;    }
    public void setObjectName( String value ) { objectName = value;  }
    public void setObjectType( String value ) {    objectType = value;  }

	String[] arguments;
	String formattedMessage;
	String messageId;
	String messagePackName;
	// objectKey is a primitive, so an exception built without a DError reports 0 here rather than
	// null.
	long objectKey;
	String objectName;
	String objectType;
}
