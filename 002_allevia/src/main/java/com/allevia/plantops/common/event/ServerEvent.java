/*
 * Base class for server-side events; adds nothing beyond FTPCEvent.
 */
package com.allevia.plantops.common.event;

public class ServerEvent extends FTPCEvent {

	private static final long serialVersionUID = 1L;

	/** Constructor
	 * @param source
	 */
	public ServerEvent(Object source) {
		super(source);
	}
}
