package com.allevia.core.messaging;

/**
 * This is the interface any message provider should obey.
 *
 */
public interface IMessagingProvider {

	/**
	 * Convert to current messaging service system
	 * 
	 * @param message
	 * @return
	 */
	public Object convertToProviderMessage(BroadCastMessage message) throws Exception;

	/**
	 * Convert from current messaging service to BroadcastMessage
	 * 
	 * @param providerMessage
	 * @return
	 */
	public BroadCastMessage convertFromProviderMessage(Object providerMessage) throws Exception;

	/**
	 * send the message to where it are designed
	 */
	public int sentTo(BroadCastMessage msg) throws Exception;

	/**
	 * handle the request and sent back the response
	 */
	public int responseBack(BroadCastMessage requst, BroadCastMessage response) throws Exception;

	/**
	 * sendTo and reSendTo check this before sending and report false as STATUS_NOT_CONNECTED. A
	 * status of 0 from sentTo matches STATUS_OK.
	 */
	public boolean isConnected();

	/**
	 * close the provider
	 */
	public void close();

}
