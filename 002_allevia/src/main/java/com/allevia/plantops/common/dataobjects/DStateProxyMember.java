package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Membership of an object, given by its key and object type, in a state proxy.
 */
@XmlRootElement
@XmlType(name = "DStateProxyMember", namespace = "dataobjects.common.plantops.allevia.com")
public class DStateProxyMember extends DKeyed {

	/**
	 * Definition of the application table row when the member is one (object type 64).
	 */
	private long atDefinitionKey;
	/**
	 * Error the server reported for this member; null when it was processed.
	 */
	private String error;
	private long objectKey;
	/**
	 * The object type is a short, so it must fit in -32768..32767. Type 64 fits. objectType says
	 * what objectKey refers to, so change both together.
	 */
	private short objectType;
	private long stateProxyKey;

	/**
	 * Built empty, the member has all keys and the object type at 0 and the error null until the
	 * fields are set.
	 */
	public DStateProxyMember() {
	}

	public long getAtDefinitionKey() {
		return atDefinitionKey;
	}

	public void setAtDefinitionKey(long atDefinitionKey) {
		this.atDefinitionKey = atDefinitionKey;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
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

	public long getStateProxyKey() {
		return stateProxyKey;
	}

	public void setStateProxyKey(long stateProxyKey) {
		this.stateProxyKey = stateProxyKey;
	}
}
