/*
 * Deprecated event type that only forwards its source to FTPCEvent.
 */
package com.allevia.plantops.common.event;

@Deprecated
public class QMEvent extends FTPCEvent {

	private static final long serialVersionUID = -1543079408149058052L;

	public QMEvent(Object source) {
		super(source);
	}	
}
