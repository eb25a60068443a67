package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One breach of a versioning rule: the object concerned, the rule broken (or the fatal error
 * met) and the value found against the value required.
 */
@XmlRootElement
@XmlType(name = "DViolationDetail", namespace = "dataobjects.common.plantops.allevia.com")
public class DViolationDetail extends DDataObject {

	/**
	 * Both ids are int and 0 until set; the class does not require that only one of them is
	 * filled.
	 */
	private int fatalErrorId;
	private long objectKey;
	/**
	 * Short object type code, with the same width as in DVersionedObject.
	 */
	private short objectType;
	/**
	 * Values are carried as text, so numbers and dates must be formatted by the caller. Null until
	 * set.
	 */
	private String presentValue;
	private String requiredValue;
	/**
	 * Id of the rule that was broken.
	 */
	private int violatingId;

	public DViolationDetail() {
	}

	public int getFatalErrorId() {
		return fatalErrorId;
	}

	public void setFatalErrorId(int fatalErrorId) {
		this.fatalErrorId = fatalErrorId;
	}

	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public String getPresentValue() {
		return presentValue;
	}

	public void setPresentValue(String presentValue) {
		this.presentValue = presentValue;
	}

	public String getRequiredValue() {
		return requiredValue;
	}

	public void setRequiredValue(String requiredValue) {
		this.requiredValue = requiredValue;
	}

	public int getViolatingId() {
		return violatingId;
	}

	public void setViolatingId(int violatingId) {
		this.violatingId = violatingId;
	}
}
