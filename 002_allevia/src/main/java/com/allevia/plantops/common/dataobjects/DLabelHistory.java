/*
 * Holds one label history entry as plain properties: the label it refers to by key, the action,
 * when it happened, its result and comment, the user, workstation and printer involved, and a guid
 * string, each kept with a getter and setter that neither check nor convert values.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A history entry of a label; written by the server only.
 */
@XmlRootElement
@XmlType(name = "DLabelHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabelHistory extends DKeyed {

	private String action;
	/**
	 * Null until set; setActionTime stores the given DTimestamp reference as it is.
	 */
	private DTimestamp actionTime;
	private String comment;
	private String guid;
	/**
	 * A primitive long, so it reads 0 until setLabelKey is called.
	 */
	private long labelKey;
	private String printer;
	private String result;
	private String userName;
	private String workstation;

	public String getAction() {
		return action;
	}

	public DTimestamp getActionTime() {
		return actionTime;
	}

	public String getComment() {
		return comment;
	}

	public String getGuid() {
		return guid;
	}

	public long getLabelKey() {
		return labelKey;
	}

	public String getPrinter() {
		return printer;
	}

	public String getResult() {
		return result;
	}

	public String getUserName() {
		return userName;
	}

	public String getWorkstation() {
		return workstation;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setActionTime(DTimestamp actionTime) {
		this.actionTime = actionTime;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Stores any key as given, without checking it against an existing label.
	 */
	public void setLabelKey(long labelKey) {
		this.labelKey = labelKey;
	}

	public void setPrinter(String printer) {
		this.printer = printer;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWorkstation(String workstation) {
		this.workstation = workstation;
	}
}
