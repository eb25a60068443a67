/*
 * Serializable broadcast message that names a method and its arguments for a receiving process to
 * run, tagged with the sender's process id. Only the method name, parameters, process id, topic,
 * service id and local-delivery flag hold state; the other interface accessors return fixed
 * values.
 */
package com.talvaria.distributedevent.jgroupsinvoker;

import com.allevia.core.messaging.BroadCastMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public class JGroupsInvocationMessage implements Serializable, BroadCastMessage{
	private static final long serialVersionUID = -7314561499493846615L;
	private String methodName;
	private ArrayList<Object> parameters;
	private String processID = null;
	/**
	 * The array is copied element by element into a growable list, so later addParameter calls
	 * extend it. A null array throws NullPointerException.
	 */
	public JGroupsInvocationMessage(String methodName, Object[] parameters){
		this.methodName = methodName;
		this.parameters = new ArrayList<Object>();
		for(Object parameter:parameters)
			this.parameters.add(parameter);
	}
	public void addParameter(Object parameter){
		this.parameters.add(parameter);
	}
	public String getMethodName(){
		return methodName;
	}
	/**
	 * Returns a new Object array on each call, so changing it does not alter the stored
	 * parameters.
	 */
	public Object[] getParameters(){
		return parameters.toArray();
	}
	/**
	 * get the process id of the sending java process
	 * @return process id
	 */
	public String getProcessID() {
		return processID;
	}
	/**
	 * set the method name
	 * @param methodName method name to be set
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	/**
	 * set the process id of the sending java process
	 * @param processID process id to be set
	 */
	public void setProcessID(String processID) {
		this.processID = processID;
	}
	/**
	 * The header, body, source, destination and return-flag accessors hold no data: getters give
	 * null, false or 0, and setters drop their argument.
	 */
	public Hashtable getHeaderInfo() {
		return null;
	}
	public Hashtable getMessageBodyInfo() {
		return null;
	}
	public void setMessageBodyInfo(Hashtable messageBodyInfo) {
	}
	public void aetHeaderInfo(Hashtable headerInfo) {
	}
	public boolean getReturnNeeded() {
		return false;
	}
	public void setReturnNeeded(boolean returnNeeded) {
	}
	public boolean isReturnedMessage() {
		return false;
	}
	public void setIsReturnedMessage(boolean isReturnedMessage) {
	}
	/**
	 * The message id equals whatever process id was set, so messages from the same sender share
	 * one id.
	 */
	public String getMessageId() {
		return processID;
	}
	public void setMessageId(String messageId) {
	}
	public int getMessageType() {
		return 0;
	}
	public void setMessageType(int messageType) {
	}
	public String getSourceInfo() {
		return null;
	}
	public void setSourceInfo(String sourceInfo) {
	}
	public String getDestinationInfo() {
		return null;
	}
	public void setDestinationInfo(String destinationInfo) {
	}
	private String messageTopic;
	/**
	 * Falls back to "DistributeEvents" until setTopicName supplies another; setting null restores
	 * this default.
	 */
	public String getTopicName() {
		if(messageTopic == null)
			return "DistributeEvents";
		else return messageTopic;
	}
	public void setTopicName(String topicName) {
		this.messageTopic = topicName;
	}
	private String messageServiceUID;
	public void setServiceUID(String serviceUID) {
		messageServiceUID = serviceUID;
	}
	public String getServiceUID() {
		return messageServiceUID;
	}
	/**
	 * Defaults to true; it is read and changed only through the accessors below.
	 */
	boolean sendToLocal = true;
	public boolean getSendToLocal() {
		return sendToLocal;
	}
	public void setSendToLocal(boolean sendToLocal) {
		this.sendToLocal = sendToLocal;
	}
	public String getListenerId() {
		return null;
	}
	public void setListenerId(String arg0) {
	}
}
