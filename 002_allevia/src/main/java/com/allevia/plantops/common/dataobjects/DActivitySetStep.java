/*
 * Holds one step of an activity set definition: its activity class name, GUID, type code,
 * save-point flag, a key to another activity set, and attached blob data. Every setter stores its
 * value as given without checks, and every getter returns the stored value unchanged.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of an activity set definition.
 */
@XmlRootElement
@XmlType(name = "DActivitySetStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetStep extends DKeyed {

	private String activityClassName;
	/**
	 * The array is stored and returned by reference, so a caller that edits it changes this step's
	 * data. It is null until set.
	 */
	private DActivitySetStepBlobData[] blobData;
	private String guid;
	/**
	 * A primitive long, so an unset reference reads as 0, not null.
	 */
	private long refActivitySetKey;
	private boolean savePoint;
	/**
	 * A plain int code with no range check here. An unset type reads as 0.
	 */
	private int type;

	public String getActivityClassName() {
		return activityClassName;
	}

	public DActivitySetStepBlobData[] getBlobData() {
		return blobData;
	}

	public String getGuid() {
		return guid;
	}

	public long getRefActivitySetKey() {
		return refActivitySetKey;
	}

	public boolean isSavePoint() {
		return savePoint;
	}

	public int getType() {
		return type;
	}

	public void setActivityClassName(String activityClassName) {
		this.activityClassName = activityClassName;
	}

	public void setBlobData(DActivitySetStepBlobData[] blobData) {
		this.blobData = blobData;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setRefActivitySetKey(long refActivitySetKey) {
		this.refActivitySetKey = refActivitySetKey;
	}

	public void setSavePoint(boolean savePoint) {
		this.savePoint = savePoint;
	}

	public void setType(int type) {
		this.type = type;
	}
}
