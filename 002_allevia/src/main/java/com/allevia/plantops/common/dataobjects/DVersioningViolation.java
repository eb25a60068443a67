/*
 * Describes one versioning violation as a keyed data object: its own key, a relationship id, the
 * versioned object that caused the violation and an array of violation details, all read and
 * written directly.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * VersioningViolation
 * 
 * VersioningViolation object holds violation information for generic versionable object.
 */
@XmlRootElement
@XmlType(name = "DVersioningViolation" , namespace = "dataobjects.common.plantops.allevia.com")
public class DVersioningViolation extends DKeyed {

	private long key;
	
    private long relationShipId;

    private DVersionedObject violationingVersionedObject;

    private DViolationDetail [] violationDetails;

	/**
	 * Overridden so the key is read from and written to this class's own field above, not through
	 * DKeyed's accessors; getKey and setKey must keep using the same field.
	 */
	@Override
	public long getKey() {
	    return this.key;
	}

    public long getRelationShipId() {
    	return this.relationShipId;
    }

    public DVersionedObject getViolationingVersionedObject() {
    	return this.violationingVersionedObject;
    }

    public DViolationDetail[] getViolationDetails() {
        return this.violationDetails;
    }
    
	@Override
	public void setKey(long value) {
		this.key = value;
	}

	public void setRelationShipId(long value) {
    	this.relationShipId = value;
    }

    public void setViolationingVersionedObject(DVersionedObject value) {
    	this.violationingVersionedObject = value;
    }

    public void setViolationDetails(DViolationDetail[] value) {
    	this.violationDetails = value;
    }
}
