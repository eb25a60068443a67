package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How one BOM item of a tracked object changes when an ECO (engineering change order) is
 * applied: the item before and after the change and the consumed parts the change removes. An
 * added item has no original item and a deleted item has no revised item.
 */
@XmlRootElement
@XmlType(name = "DECODelta", namespace = "dataobjects.common.plantops.allevia.com")
public class DECODelta extends DDataObject {

	private DRuntimeBomItem originalBomItem;
	/**
	 * Consumed parts of the original item that the ECO removes; null when there are none.
	 */
	private DConsumedPart[] removedConsumedParts;
	private DRuntimeBomItem revisedBomItem;
	/**
	 * Kind of change: 0 added, 1 deleted, 2 modified, 3 alternate modified, 4 unknown.
	 */
	private short type;

	/**
	 * JAXB needs this no-argument constructor to create the delta when unmarshalling.
	 */
	public DECODelta() {
	}

	/**
	 * Gets the BOM item before the ECO is applied; null for an added item.
	 */
	public DRuntimeBomItem getOriginalBomItem() {
		return originalBomItem;
	}

	public DConsumedPart[] getRemovedConsumedParts() {
		// Null when there are none. The setter also accepts an empty array, so readers should
		// handle both.
		return removedConsumedParts;
	}

	/**
	 * Gets the BOM item after the ECO is applied; null for a deleted item.
	 */
	public DRuntimeBomItem getRevisedBomItem() {
		return revisedBomItem;
	}

	public short getType() {
		// A new delta reads 0, which means added, until setType is called.
		return type;
	}

	public void setOriginalBomItem(DRuntimeBomItem originalBomItem) {
		this.originalBomItem = originalBomItem;
	}

	public void setRemovedConsumedParts(DConsumedPart[] removedConsumedParts) {
		this.removedConsumedParts = removedConsumedParts;
	}

	public void setRevisedBomItem(DRuntimeBomItem revisedBomItem) {
		this.revisedBomItem = revisedBomItem;
	}

	public void setType(short type) {
		this.type = type;
	}
}
