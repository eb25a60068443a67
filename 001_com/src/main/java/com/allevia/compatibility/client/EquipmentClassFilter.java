/*
 * Builds search criteria for equipment classes through chained methods; each one adds a constraint
 * or an ordering to the inherited Filter state and returns this same instance. Constraints on
 * linked equipment go to a child EquipmentClassEquipmentFilter that is created lazily and attached
 * to this filter as a sub-filter search on KEY the first time it is needed. setInnerData works the
 * other way: it takes that sub-filter constraint out of loaded data and copies it into the child.
 * Distinct-only results are switched on at construction and again on every reset.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

import java.io.Serializable;
import java.util.List;

/**
 * itemFilter holds the child equipment filter; it stays null until
 * getEquipmentClassEquipmentFilter creates it, and reset sets it back to null.
 */
public class EquipmentClassFilter extends Filter implements IEquipmentClassFilterAttributes, Serializable
{
	// Attributes
	private EquipmentClassEquipmentFilter itemFilter;
	private void readObject(java.io.ObjectInputStream stream) throws java.lang.ClassNotFoundException, java.io.IOException
	{
		stream.defaultReadObject();
	}
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		// getInnerData is called only for its side effect before the default write, as in
		// EquipmentEquipmentFilter; its return value is discarded.
		getInnerData();
		stream.defaultWriteObject();
	}

	protected void setInnerData(DFilter filterData)
	{
		super.setInnerData(filterData);
		
		// This looks for a sub-filter constraint linking KEY to the child's EQUIPMENT_CLASS_KEY,
		// using the same codes that getEquipmentClassEquipmentFilter uses when it adds the link.
		FilterSearchConstraint c = getSearchBySubFilter(KEY, (short)2, 
		IEquipmentClassEquipmentFilterAttributes.EQUIPMENT_CLASS_KEY, (short)85);
		if (c != null)
		{
			// The cast assumes the sub-filter's inner data is a DSubFilter; any other type throws
			// ClassCastException.
			DSubFilter s = (DSubFilter) (c.getSubFilter().getInnerData());
			// The loaded constraint is removed before the child is fetched. If itemFilter is still
			// null, the next call creates the child and adds a new KEY constraint pointing at it,
			// so removing the old one first leaves only one.
			removeSearchBy(c);
			
			// We have all the search criteria for the child filter
			// So we set child filter data
			getEquipmentClassEquipmentFilter().copyFrom(s);
		}
	}
	
	public void reset()
	{
		super.reset();
		// Clearing the child means the next equipment constraint builds a fresh child and links it
		// again.
		itemFilter = null;
		
		// Distinct-only is set again after the parent reset, so a reset filter matches a newly
		// constructed one.
		setDistinctOnly(true);
	}
	
	public EquipmentClassFilter(Server s)
	{
		super(IObjectTypes.EQUIPMENT_CLASS, s);

		// Set the distict flag to true by default
		setDistinctOnly(true);		
	}
	
	// Name
	public EquipmentClassFilter forNameContaining(String value)
	{
		// The name, category and description methods differ only in the field constant and the
		// relation code (10, 1 or 8) they pass to addSearchBy.
		addSearchBy(NAME, (short)10, value);
		
		return this;
	}
	public EquipmentClassFilter forNameEqualTo(String value)
	{
		addSearchBy(NAME, (short)1, value);
		
		return this;
	}
	public EquipmentClassFilter forNameStartingWith(String value)
	{
		addSearchBy(NAME, (short)8, value);
		
		return this;
	}

	// Category
	public EquipmentClassFilter forCategoryContaining(String value)
	{
		addSearchBy(CATEGORY, (short)10, value);
		
		return this;
	}
	public EquipmentClassFilter forCategoryEqualTo(String value)
	{
		addSearchBy(CATEGORY, (short)1, value);
		
		return this;
	}
	public EquipmentClassFilter forCategoryStartingWith(String value)
	{
		addSearchBy(CATEGORY, (short)8, value);
		
		return this;
	}

	// Description
	public EquipmentClassFilter forDescriptionContaining(String value)
	{
		addSearchBy(DESCRIPTION, (short)10, value);
		
		return this;
	}
	
	public EquipmentClassFilter forDescriptionEqualTo(String value)
	{
		addSearchBy(DESCRIPTION, (short)1, value);
		
		return this;
	}
	public EquipmentClassFilter forDescriptionStartingWith(String value)
	{
		addSearchBy(DESCRIPTION, (short)8, value);
		
		return this;
	}

	// Equipment
	public EquipmentClassFilter forEquipmentEqualTo(long key)
	{
		// The equipment key is not added to this filter directly; it goes to the child filter,
		// which is created and linked on first use.
		getEquipmentClassEquipmentFilter().forEquipmentEqualTo(key);
		
		return this;
	}

	// UserDefinedField filter constraints	
	public EquipmentClassFilter forUda0EqualTo(String value) {forUda((short)1, value, 0); return this;}
	/**
	 * Each UDA method passes a relation code and a fixed slot index from 0 to 4 to the private
	 * forUda.
	 */
	public EquipmentClassFilter forUda1EqualTo(String value) {forUda((short)1, value, 1); return this;}
	public EquipmentClassFilter forUda2EqualTo(String value) {forUda((short)1, value, 2); return this;}
	public EquipmentClassFilter forUda3EqualTo(String value) {forUda((short)1, value, 3); return this;}
	public EquipmentClassFilter forUda4EqualTo(String value) {forUda((short)1, value, 4); return this;}
	public EquipmentClassFilter forUda0Containing(String value) {forUda((short)10, value, 0); return this;}
	public EquipmentClassFilter forUda1Containing(String value) {forUda((short)10, value, 1); return this;}
	public EquipmentClassFilter forUda2Containing(String value) {forUda((short)10, value, 2); return this;}
	public EquipmentClassFilter forUda3Containing(String value) {forUda((short)10, value, 3); return this;}
	public EquipmentClassFilter forUda4Containing(String value) {forUda((short)10, value, 4); return this;}	
	
	public EquipmentClassFilter orderByCategory(boolean val)
	{
		// true gives order code 1 and false gives 2; for example, orderByCategory(false) adds
		// CATEGORY with 2.
		addOrderBy(CATEGORY, (val == true) ? (short)1 : (short)2);
		
		return this;
	}
	public EquipmentClassFilter orderByDescription(boolean val)
	{
		addOrderBy(DESCRIPTION, (val == true) ? (short)1 : (short)2);
		
		return this;
	}
	public EquipmentClassFilter orderByName(boolean val)
	{
		addOrderBy(NAME, (val == true) ? (short)1 : (short)2);
		
		return this;
	}
	/**
	 * The user index is translated into an absolute key with the same constant 5 that forUda
	 * passes, and the result goes to the inherited orderByUda.
	 */
	public EquipmentClassFilter orderByUda(int udaId, boolean val)
	{
		// Since it is allowed to select any field by UDA#,
		// It is needed to translate User defined index to absolute key 
		// using object->UDA transaltion table
		
		orderByUda(UDADefinition.getUDAKeyFromIndex(5, udaId), val);
		
		return this;
	}	
	
	private EquipmentClassEquipmentFilter getEquipmentClassEquipmentFilter()
	{
		if (itemFilter == null)
		{
			// The child shares this filter's server and object source.
			itemFilter = new EquipmentClassEquipmentFilter(getServer());
			itemFilter.setObjectSource(getObjectSource());
			
			addSearchBy(KEY, (short)2, IEquipmentClassEquipmentFilterAttributes.EQUIPMENT_CLASS_KEY, itemFilter);

			// Now check if we have a search on UDA
			FilterSearchConstraint udaSearch = null;			
			// Only when the object source is 3 are this filter's searches with code 4 copied into
			// the child, keeping their relation and value. Only the ones present when the child is
			// created are copied.
			if (getObjectSource() == 3)
			{				
				// A null list means there are no such searches, so nothing is copied.
				List c = getSearchBy((short)4);
				if (c != null)
				{
					for (int index = 0; index < c.size(); index++)
					{
						udaSearch = (FilterSearchConstraint) c.get(index);		
						itemFilter.addSearchBy((short)4, 
							udaSearch.getRelation(),
							udaSearch.getValue());
					}
				}
				udaSearch = null;
			}
		}
			
		return itemFilter;		
	}
	
	// UserDefinedField filter constraints	
	private void forUda(short relation, String value, int udaId)
	{
		// This always passes 5 and EQUIPMENT_CLASS, so every UDA constraint refers to
		// equipment-class fields.
		forUda(relation, value, udaId, 5, IObjectTypes.EQUIPMENT_CLASS);
	}		

	/**
	 * Each current-state method forwards KEY and this filter's object type to the matching
	 * inherited helper. The overloads with constraintName also pass that name on.
	 */
	public EquipmentClassFilter forCurrentStateStartingWith(String constraintName, String value) 
	{
		super._forCurrentStateStartingWith(KEY, constraintName, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateEqualTo(String constraintName, String value) 
	{
		super._forCurrentStateEqualTo(KEY, constraintName, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateContaining(String constraintName, String value) 
	{
		super._forCurrentStateContaining(KEY, constraintName, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateNotEqualTo(String constraintName, String value) 
	{
		super._forCurrentStateNotEqualTo(KEY, constraintName, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateIn(String constraintName, String[] value) 
	{
		super._forCurrentStateIn(KEY, constraintName, value, getObjectType()); 
		return this;
	}

	public EquipmentClassFilter forCurrentStateNotEqualTo(String value) 
	{
		super._forCurrentStateNotEqualTo(KEY, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateIn(String[] value) 
	{
		super._forCurrentStateIn(KEY, value, getObjectType()); 
		return this;
	}

	public EquipmentClassFilter forCurrentStateStartingWith(String value) 
	{
		super._forCurrentStateStartingWith(KEY, value, getObjectType()); 
		return this;
	}

	public EquipmentClassFilter forCurrentStateEqualTo(String value) 
	{
		super._forCurrentStateEqualTo(KEY, value, getObjectType()); 
		return this;
	}
	
	public EquipmentClassFilter forCurrentStateContaining(String value) 
	{
		super._forCurrentStateContaining(KEY, value, getObjectType()); 
		return this;
	}
};
