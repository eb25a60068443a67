package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A runtime alternate BOM item, child of a <code>DRuntimeBomItem</code>; it refers to its part by
 * key.
 */
@XmlRootElement
@XmlType(name = "DRuntimeAlternateBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeAlternateBomItem extends DAbstractAlternateBomItem {

	/**
	 * 0 (soft) for the current revision of the part, 1 (hard) for a fixed revision.
	 */
	private short partAssociationType;
	/**
	 * The part is referenced by key only; the field stays 0 until setPartKey is called.
	 */
	private long partKey;

	/**
	 * Public no-arg constructor, which JAXB needs to create the item when unmarshalling.
	 */
	public DRuntimeAlternateBomItem() {
	}

	public short getPartAssociationType() {
		return partAssociationType;
	}

	public long getPartKey() {
		return partKey;
	}

	public void setPartAssociationType(short partAssociationType) {
		this.partAssociationType = partAssociationType;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}
}
