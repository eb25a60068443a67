/*
 * Carries a runtime item array plus the key and type of the object it tracks, on top of
 * DAbstractBom; JAXB binds each field through its public getter and setter pair.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data object containing binding to runtime data.
 */
@XmlRootElement
@XmlType(name = "DRuntimeBom", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeBom extends DAbstractBom {
	

	/**
	 * The array is stored and returned by reference and stays null until set.
	 */
	private DRuntimeBomItem[] bomItems;
	/**
	 * setBomItems leaves this flag unchanged, so callers must set it themselves when the items
	 * change.
	 */
	private boolean bomItemsChanged;
	/**
	 * Stays 0, and trackedObjectType stays null, until their setters run.
	 */
	private long trackedObjectKey;
	private String trackedObjectType;

	public DRuntimeBomItem[] getBomItems() {
		return bomItems;
	}

	public boolean isBomItemsChanged() {
		return bomItemsChanged;
	}

	public long getTrackedObjectKey() {
		return trackedObjectKey;
	}

	public String getTrackedObjectType() {
		return trackedObjectType;
	}

	public void setBomItems(DRuntimeBomItem[] bomItems) {
		this.bomItems = bomItems;
	}

	public void setBomItemsChanged(boolean bomItemsChanged) {
		this.bomItemsChanged = bomItemsChanged;
	}

	public void setTrackedObjectKey(long trackedObjectKey) {
		this.trackedObjectKey = trackedObjectKey;
	}

	public void setTrackedObjectType(String trackedObjectType) {
		this.trackedObjectType = trackedObjectType;
	}
}
