package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries one connectable object (site, area, production line, work center, equipment, storage
 * zone, storage unit or carrier), for example as an element of a path or of the result of an
 * upstream or downstream search. One reference is filled, the one of the object's type; the others
 * stay null.
 */
@XmlRootElement
@XmlType(name = "DConnectable", namespace = "dataobjects.common.plantops.allevia.com")
public class DConnectable implements Serializable {

	/**
	 * Nothing here enforces that only one reference is filled. Each setter writes its own field
	 * alone, so setting a second one leaves two fields non-null.
	 */
	private DArea area;
	private DCarrier carrier;
	private DEquipment equipment;
	private DProductionLine productionLine;
	private DSite site;
	private DStorageUnit storageUnit;
	private DStorageZone storageZone;
	private DWorkCenter workCenter;

	/**
	 * Public no-arg constructor for JAXB; all eight references start null.
	 */
	public DConnectable() {
	}

	/**
	 * For Java serialization of this object to succeed, every referenced type must also be
	 * Serializable; a null field is written as null.
	 */
	public DArea getArea() {
		return area;
	}

	public void setArea(DArea area) {
		this.area = area;
	}

	public DCarrier getCarrier() {
		return carrier;
	}

	public void setCarrier(DCarrier carrier) {
		this.carrier = carrier;
	}

	public DEquipment getEquipment() {
		return equipment;
	}

	public void setEquipment(DEquipment equipment) {
		this.equipment = equipment;
	}

	public DProductionLine getProductionLine() {
		return productionLine;
	}

	public void setProductionLine(DProductionLine productionLine) {
		this.productionLine = productionLine;
	}

	public DSite getSite() {
		return site;
	}

	public void setSite(DSite site) {
		this.site = site;
	}

	public DStorageUnit getStorageUnit() {
		return storageUnit;
	}

	public void setStorageUnit(DStorageUnit storageUnit) {
		this.storageUnit = storageUnit;
	}

	public DStorageZone getStorageZone() {
		return storageZone;
	}

	public void setStorageZone(DStorageZone storageZone) {
		this.storageZone = storageZone;
	}

	public DWorkCenter getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(DWorkCenter workCenter) {
		this.workCenter = workCenter;
	}
}
