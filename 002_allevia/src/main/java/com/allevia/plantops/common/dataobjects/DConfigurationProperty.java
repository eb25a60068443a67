package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named configuration property of an application or application item; the owner key refers to
 * the object the property belongs to.
 */
@XmlRootElement
@XmlType(name = "DConfigurationProperty", namespace = "dataobjects.common.plantops.allevia.com")
public class DConfigurationProperty extends DKeyed {

	/**
	 * Key of the application or application item owning the property.
	 */
	private long ownerKey;

	/**
	 * Public no-arg constructor for JAXB; ownerKey starts at 0, since a long cannot be null.
	 */
	public DConfigurationProperty() {
	}

	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}
}
