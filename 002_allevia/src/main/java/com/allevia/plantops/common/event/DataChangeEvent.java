/*
 * Generic data change event that just passes its source to FTPCEvent.
 */
package com.allevia.plantops.common.event;

public class DataChangeEvent extends FTPCEvent {

	private static final long serialVersionUID = -5174573745311670319L;

	public DataChangeEvent(Object source) {
		super(source);
	}
}
