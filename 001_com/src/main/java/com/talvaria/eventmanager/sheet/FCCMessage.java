/*
 * Carries a serializable payload together with a group name and the sender's hostname; two
 * messages are equal, and hash alike, exactly when all three fields match, with null fields
 * compared null-aware.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

public class FCCMessage implements Serializable {
	// The id the class had before hashCode was added, so nodes of either version read each other's messages.
	private static final long serialVersionUID = -1404191668125531710L;
		
	private String groupName;
	private Serializable message;
	private String senderHostname;
	
	/**
	 * Two nulls count as equal, while one null and one non-null are unequal, since the non-null
	 * side's equals is asked about null.
	 */
	private boolean equals(Serializable o1, Serializable o2) {
		if (o1 != null) {
			return o1.equals(o2);
		}
		
		if (o2 != null) {
			return o2.equals(o1);
		}
		
		return true;
	}
	
	public boolean equals(Object o) {
		if (o != null && o instanceof FCCMessage) {

			FCCMessage m2 = (FCCMessage) o;

			if (equals(m2.groupName, groupName) && 
				equals(m2.message, message) &&
				equals(m2.senderHostname, senderHostname)) {
				return true; 
			}
		}

		return false;
	}
	
	/**
	 * Folds the three field hashes with multiplier 31, counting null as 0, so messages equal under
	 * equals always share a hash.
	 */
	public int hashCode() {
		int h = (groupName != null) ? groupName.hashCode() : 0;
		h = 31 * h + ((message != null) ? message.hashCode() : 0);
		h = 31 * h + ((senderHostname != null) ? senderHostname.hashCode() : 0);
		return h;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public Serializable getMessage() {
		return message;
	}
	
	public String getSenderHostname() {
		return senderHostname;
	}
	
	public void setGroupName(String newGroupName) {
		groupName = newGroupName;
	}
	
	public void setMessage(Serializable newMessage) {
		message = newMessage;
	}
	
	public void setSenderHostname(String senderHostname) {
		// Upper-casing makes "node1" and "NODE1" yield equal messages; a null hostname is stored
		// as "UNKNOWN-SENDER".
		this.senderHostname = (senderHostname != null) ? senderHostname.toUpperCase() : "UNKNOWN-SENDER";
	}
	
	public String toString() {
		if (message == null) return null;
		
		return message.toString();
	}
}
