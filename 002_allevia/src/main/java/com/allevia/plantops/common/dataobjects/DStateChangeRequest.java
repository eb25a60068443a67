package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The effectivity accessors read and write the validate fields, so the XML property names follow
 * the getter names, not the field names.
 */
@XmlRootElement
@XmlType(name="DStateChangeRequest", namespace="dataobjects.common.plantops.allevia.com")
public class DStateChangeRequest extends DDataObject {

	/**
	 * A short, so any type code set here must fit in -32768 to 32767.
	 */
	private short type;
	
	private long key;
	
	private String transactionName;
	
	private DTimestamp validateStartTime;
	
	private DTimestamp validateEndTime;

	private String extendedRevision;
 
	/**
	 * Held and returned without copying, so the caller and this request share one array.
	 */
	private DVersionedObject[] sameNamedVersionObject;
	
	/**
	 * Accessor names use the STAInstance spelling, so JAXB derives its property name from
	 * getSTAInstance rather than from this field.
	 */
	private DSTAInstance sTAInstance;
	
	/**
	 * @return the sameNamedVersionObject
	 */
	public DVersionedObject[] getSameNamedVersionObject() {
		return sameNamedVersionObject;
	}
	
	/**
	 * @param sameNamedVersionObject the sameNamedVersionObject to set
	 */
	public void setSameNamedVersionObject(DVersionedObject[] sameNamedVersionObject) {
		this.sameNamedVersionObject = sameNamedVersionObject;
	}
	
	/**
	 * @return the extendedRevision
	 */
	public String getExtendedRevision() {
		return extendedRevision;
	}
	
	/**
	 * @param extendedRevision the extendedRevision to set
	 */
	public void setExtendedRevision(String extendedRevision) {
		this.extendedRevision = extendedRevision;
	}
	
	/**
	 * @return the type
	 */
	public short getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(short type) {
		this.type = type;
	}

	/**
	 * @return the key
	 */
	public long getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(long key) {
		this.key = key;
	}

	/**
	 * @return the transactionName
	 */
	public String getTransactionName() {
		return transactionName;
	}

	/**
	 * @param transactionName the transactionName to set
	 */
	public void setTransactionName(String transactionName) {
		this.transactionName = transactionName;
	}

	/**
	 * @return the validateStartTime
	 */
	public DTimestamp getEffectivityStartTime() {
		return validateStartTime;
	}

	/**
	 * @param validateStartTime the validateStartTime to set
	 */
	public void setEffectivityStartTime(DTimestamp validateStartTime) {
		this.validateStartTime = validateStartTime;
	}

	/**
	 * @return the validateEndTime
	 */
	public DTimestamp getEffectivityEndTime() {
		return validateEndTime;
	}

	/**
	 * @param validateEndTime the validateEndTime to set
	 */
	public void setEffectivityEndTime(DTimestamp validateEndTime) {
		this.validateEndTime = validateEndTime;
	}

	/**
	 * @return the sTAInstance
	 */
	public DSTAInstance getSTAInstance() {
		return sTAInstance;
	}

	/**
	 * @param instance the sTAInstance to set
	 */
	public void setSTAInstance(DSTAInstance instance) {
		sTAInstance = instance;
	}	
	
}
