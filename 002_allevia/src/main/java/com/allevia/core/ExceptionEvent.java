package com.allevia.core;

import java.util.EventObject;

/**
 * ExceptionEvent
 */
public class ExceptionEvent extends EventObject {

	/**
	 * The throwable.
	 */
	private Throwable throwable;

	/**
	 * The method name where this exception is generated.
	 */
	private String method;

	/**
	 * ExceptionEvent constructor.
	 * 
	 * @param t
	 *            The throwable.
	 * @param source
	 *            Exception source.
	 * @param method
	 *            Method name where this exception is generated.
	 */
	public ExceptionEvent(Throwable t, Object source, String method) {

		// The source is passed to EventObject, which rejects a null source, so every
		// ExceptionEvent has a non-null source.
		super(source);

		this.throwable = t;
		this.method = method;
	}

	/**
	 * getThrowable
	 * 
	 * @return java.lang.Throwable
	 */
	public Throwable getThrowable() {
		return throwable;
	}

	/**
	 * getMethod
	 * 
	 * @return java.lang.String
	 */
	public String getMethod() {
		return method;
	}

}
