/*
 * Holds the part key, part association type, tracked-object key and tracked-object type for a
 * template's alternate BOM item, on top of the inherited alternate-item data. JAXB maps it as a
 * root element of the named type in the given namespace, and its getter and setter pairs store
 * values unchecked, starting from 0 and null.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTemplateAlternateBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateAlternateBomItem extends DAbstractAlternateBomItem {

	/**
	 * Kept as a short with no range check, so any value a caller sets is stored and marshalled as
	 * given.
	 */
	private short partAssociationType;

	private long partKey;

	private long trackedObjectKey;

	private String trackedObjectType;

	public short getPartAssociationType() {
		return this.partAssociationType;
	}

	public long getPartKey() {
		return this.partKey;
	}

	public long getTrackedObjectKey() {
		return this.trackedObjectKey;
	}

	public String getTrackedObjectType() {
		return this.trackedObjectType;
	}

	public void setPartAssociationType(short partAssociationType) {
		this.partAssociationType = partAssociationType;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setTrackedObjectKey(long trackedObjectKey) {
		this.trackedObjectKey = trackedObjectKey;
	}

	public void setTrackedObjectType(String trackedObjectType) {
		this.trackedObjectType = trackedObjectType;
	}

}
