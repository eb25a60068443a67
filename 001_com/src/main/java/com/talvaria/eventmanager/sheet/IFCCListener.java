/*
 * Callback that FailoverMonitor registers with its FailoverCommunicationChannel for incoming
 * messages.
 */
package com.talvaria.eventmanager.sheet;

public interface IFCCListener {
	public void receive(String msg) throws Exception;
}
