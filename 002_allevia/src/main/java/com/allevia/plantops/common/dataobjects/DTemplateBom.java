package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A template BOM: a BOM whose template items are copied to the runtime BOMs of tracked objects.
 * It is reached through a template handle.
 */
@XmlRootElement
@XmlType(name = "DTemplateBom", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateBom extends DAbstractBom {

	/**
	 * Stored and returned as the same array reference.
	 */
	private DTemplateBomItem[] bomItems;
	/**
	 * A primitive long, so a BOM that has not been given a handle reads 0.
	 */
	private long handleKey;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTemplateBom() {
	}

	public DTemplateBomItem[] getBomItems() {
		return bomItems;
	}

	/**
	 * Gets the key of the template handle this BOM belongs to.
	 */
	public long getHandleKey() {
		return handleKey;
	}

	public void setBomItems(DTemplateBomItem[] bomItems) {
		this.bomItems = bomItems;
	}

	public void setHandleKey(long handleKey) {
		this.handleKey = handleKey;
	}
}
