/*
 * Carries identifying details of a client process (host name, IP address, process ID and thread
 * ID) as a serializable, XML-bindable bean with plain getters and setters and no validation.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(namespace = "dataobjects.common.plantops.allevia.com", name = "DClientInfo")
public class DClientInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	String hostname;
	String ipAddress;
	String processID;
	/**
	 * A primitive long, so it reads 0 until set, whereas the String fields read null.
	 */
	long threadID;

	public String getHostname() {
		return hostname;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getProcessID() {
		return processID;
	}

	public long getThreadID() {
		return threadID;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public void setThreadID(long threadID) {
		this.threadID = threadID;
	}

}
