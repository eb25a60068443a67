/*
 * Callback contract for receiving each MessageGroupEvent that a message group dispatches.
 */
package com.talvaria.messaging;

public interface ApplicationMessageListener 
{
	void messageEvent(MessageGroupEvent evt);
}
