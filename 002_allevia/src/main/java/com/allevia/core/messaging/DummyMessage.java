/*
 * A plain BroadCastMessage that keeps type, id, topic, service uid, listener id, return flags and
 * a service-info string in fields, while its header, body, source and destination accessors store
 * nothing and return null. RequestHandler queues a new instance as its timeout marker, and
 * BroadcastMessagingService answers a summon-type DummyMessage by filling in its service info and
 * sending it back.
 */
package com.allevia.core.messaging;

import java.util.Hashtable;

public class DummyMessage implements BroadCastMessage {

	private int messageType;
	
	/**
	 * Set by BroadcastMessagingService on a summon-type message with host name, process id and
	 * listener class names.
	 */
	private String messageServiceInfo;
	boolean returnNeeded ;
	
	String messageId;
	
	boolean isReturned;
	
	private String topicName;
	
	private String uid;
	/**
	 * When true, isForMe in the service delivers to every listener, even one whose uniq id equals
	 * listenerId.
	 */
	boolean sendToLocal = false;
	
	/**
	 * isForMe skips a listener whose trimmed uniq id equals this trimmed value, unless sendToLocal
	 * is set.
	 */
	private String listenerId;
	
	public void setMessgeServiceInfo(String info){
		
		messageServiceInfo = info;
	}
	public String getMessgeServiceInfo (){
		
		return messageServiceInfo;
	}
	@Override
	public Hashtable getHeaderInfo() {
		return null;
	}

	@Override
	public Hashtable getMessageBodyInfo() {
		return null;
	}

	@Override
	public void setMessageBodyInfo(Hashtable headerInfo) {
		
	}

	@Override
	public void aetHeaderInfo(Hashtable headerInfo) {
		
	}

	@Override
	public boolean getReturnNeeded() {
	
		
		
		return returnNeeded;
	};

	@Override
	public void setReturnNeeded(boolean returnNeeded) {
		this.returnNeeded = returnNeeded;
		
	}

	@Override
	public String getMessageId() {
		return messageId;
	}

	@Override
	public void setMessageId(String messageid) {
		messageId = messageid;
		
	}

	@Override
	public int getMessageType() {
		return messageType;
	}

	@Override
	public void setMessageType(int mtype) {
		messageType = mtype;
		
	}

	@Override
	public boolean isReturnedMessage() {
		return isReturned;
	}

	@Override
	public void setIsReturnedMessage(boolean isReturned) {
		this.isReturned = isReturned;
		
	}

	@Override
	public String getSourceInfo() {
		return null;
	}

	@Override
	public void setSourceInfo(String sourceinfo) {
		
	}

	@Override
	public String getDestinationInfo() {
		return null;
	}

	@Override
	public void setDestinationInfo(String detinationInfo) {
		
	}

	@Override
	public String getTopicName() {
		return topicName;
	}

	@Override
	public void setTopicName(String topicName) {
		this.topicName = topicName;
		
	}

	@Override
	public void setServiceUID(String id) {
		uid = id;
		
	}

	@Override
	public String getServiceUID() {
		return uid;
	}

	@Override
	public boolean getSendToLocal() {
		return sendToLocal;
	}

	@Override
	public void setSendToLocal(boolean isLocal) {
		sendToLocal = isLocal;
		
	}
	@Override
	public String getListenerId() {
	
		return listenerId;
	}

	@Override
	public void setListenerId(String id) {
		listenerId = id;
		
	}

}
