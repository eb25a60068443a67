/*
 * Describes one object hit by a cross-reference search by key, name and type code; DXRefResults
 * gathers these in its results array beside its per-kind counts.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One object found by a cross-reference search.
 */
@XmlRootElement
@XmlType(name = "DXRefResult", namespace = "dataobjects.common.plantops.allevia.com")
public class DXRefResult extends DDataObject {

	private long objectKey;
	private String objectName;
	/**
	 * Type code stored as given, with no range check.
	 */
	private short objectType;

	public DXRefResult() {
	}

	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}
}
