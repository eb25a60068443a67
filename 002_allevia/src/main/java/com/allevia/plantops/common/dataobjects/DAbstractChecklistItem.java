package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the data object class for a CheckListItem.
 */
@XmlRootElement
@XmlType(name="DAbstractChecklistItem", namespace="dataobjects.common.plantops.allevia.com")
public abstract class DAbstractChecklistItem extends DKeyed
{
	/**
	 * Fields have no defaults, so a new item has null name, description and time, and item order 0
	 * until set.
	 */
	private String dataItemName;
	/**
	 * Item order is stored as given; no check for duplicates or negative values is made here.
	 */
	private int itemOrder;
	private String description;
	/**
	 * The timestamp reference is stored as passed, so later changes to that object show through
	 * this item.
	 */
	private DTimestamp lastModifiedTime;
	
    /**
     * Returns the data item name
     * @return data item name
     */
	public String getDataItemName()
	{
		return dataItemName;
	}

    /**
     * Returns the description
     * @return description
     */
	public String getDescription()
	{
		return description;
	}

    /**
     * Returns the item order
     * @return item order
     */
	public int getItemOrder()
	{
		return itemOrder;
	}

    /**
     * Returns the last modified time
     * @return last modified time
     */
	public DTimestamp getLastModifiedTime()
	{
		return lastModifiedTime;
	}

    /**
     * Sets the data item name
     * @param string the data item name
     */
	public void setDataItemName(String string)
	{
		dataItemName = string;
	}

    /**
     * Sets the description
     * @param string the description
     */
	public void setDescription(String string)
	{
		description = string;
	}

    /**
     * Sets the item order
     * @param i the item order
     */
	public void setItemOrder(int i)
	{
		itemOrder = i;
	}

    /**
     * Sets the last modified time
     * @param timestamp the last modified time
     */
	public void setLastModifiedTime(DTimestamp timestamp)
	{
		lastModifiedTime = timestamp;
	}

}
