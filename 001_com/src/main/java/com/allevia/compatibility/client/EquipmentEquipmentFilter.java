/*
 * Builds a filter over parent-child equipment links, with object type code 182, that can only be
 * used nested inside another filter because isSubFilterOnly returns true. Chained methods add
 * equality constraints on parent key, child key or site number, or match parent keys against an
 * EquipmentFilter's KEY.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IEquipmentEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;

import java.io.Serializable;

public class EquipmentEquipmentFilter extends Filter implements IEquipmentEquipmentFilterAttributes, Serializable
{
	private void readObject(java.io.ObjectInputStream stream) throws java.lang.ClassNotFoundException, java.io.IOException
	{
		stream.defaultReadObject();
	}
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		getInnerData(); // ensure that inner data is set
		stream.defaultWriteObject();
	}
	/**
	 * Returning true marks this filter as usable only as a sub-filter of another filter.
	 */
	protected boolean isSubFilterOnly()
	{
		return true;
	}
	
	public EquipmentEquipmentFilter(Server s)
	{
		super((short)182, s);
	}
	
	// Parent Key
	public EquipmentEquipmentFilter forParentKeyEqualTo(long key)
	{
		addSearchBy(PARENT_KEY, (short)1, key);
		
		return this;
	}
	
	// Child Key
	public EquipmentEquipmentFilter forChildKeyEqualTo(long key)
	{
		addSearchBy(CHILD_KEY, (short)1, key);
		
		return this;
	}
	
	// Site Number
	public EquipmentEquipmentFilter forSiteNumberEqualTo(int siteNo)
	{
		addSearchBy(SITE_NUMBER, (short)1, siteNo);
		
		return this;
	}
	
	// Parent Equipments
	public EquipmentEquipmentFilter forParentEquipmentsIn(EquipmentFilter filter)
	{
		// Parent keys are matched against the KEY values selected by the given EquipmentFilter,
		// using the same code 2 that EquipmentClassFilter uses for its sub-filter link.
		addSearchBy(PARENT_KEY, (short)2, IEquipmentFilterAttributes.KEY, filter);
		
		return this;
	}
};
