/*
 * Groups six references (carrier, connection, equipment, production line, storage unit and work
 * center) in one JAXB-bound, Java-serializable object, each with a plain getter and setter.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DISublotContainer", namespace = "dataobjects.common.plantops.allevia.com")
public class DISublotContainer implements Serializable
{
	/**
	 * These fields have package access, so classes in this package can assign them without the
	 * setters; each starts null.
	 */
	DCarrier carrier;
	DConnection connection;
	DEquipment equipment;
	DProductionLine productionLine;
	DStorageUnit storageUnit;
	/**
	 * Nothing here requires that exactly one of these references, or any at all, be filled, so a
	 * reader has to null-check each getter's result.
	 */
	DWorkCenter workCenter;
	
	public DCarrier getCarrier()
	{
		return carrier;
	}
	
	public DConnection getConnection()
	{
		return connection;
	}
	
	public DEquipment getEquipment()
	{
		return equipment;
	}
	
	public DProductionLine getProductionLine()
	{
		return productionLine;
	}
	
	public DStorageUnit getStorageUnit()
	{
		return storageUnit;
	}
	
	public DWorkCenter getWorkCenter()
	{
		return workCenter;
	}
	
	public void setCarrier(DCarrier carrier)
	{
		this.carrier = carrier;
	}
	
	public void setConnection(DConnection connection)
	{
		this.connection = connection;
	}
	
	public void setEquipment(DEquipment equipment)
	{
		this.equipment = equipment;
	}
	
	public void setProductionLine(DProductionLine productionLine)
	{
		this.productionLine = productionLine;
	}
	
	public void setStorageUnit(DStorageUnit storageUnit)
	{
		this.storageUnit = storageUnit;
	}
	
	public void setWorkCenter(DWorkCenter workCenter)
	{
		this.workCenter = workCenter;
	}
}
