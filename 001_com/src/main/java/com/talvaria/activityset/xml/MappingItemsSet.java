package com.talvaria.activityset.xml;

/**
 * Wrapper that holds an array of <code>MappingItems</code> for XML serialization.
 */
public class MappingItemsSet {
 	
	//  Private variable for the array of MappingItems
	private MappingItems[] itemsArray;
	
	/**
	 * Construct an empty <code>MappingItemsSet</code> wrapper object.
	 */
	public MappingItemsSet() 
	{
		// Castor needs this no-argument constructor to build the root while unmarshalling.
		super();
	}
	
	/**
	 * Construct the <code>MappingItemsSet</code>wrapper object from the array of 
	 * <code>MappingItems</code>s.
	 * @param pItemsArray An array of mapping items to set up the collection.
	 */
	public MappingItemsSet(MappingItems[] pItemsArray) {
	    // Stores the array without copying it or checking for null.
	    super();
		setItemsArray(pItemsArray);
	}
	
	/**
	 * Get the array of <code>MappingItems</code> objects.
	 * @return the array of <code>MappingItems</code>objects.
	 */
	public MappingItems[] getItemsArray() {
		return itemsArray;
	}
	
	/**
	 * Set the array of <code>MappingItems</code> objects.
	 * @param pItemsArray The array of <code>MappingItems</code> objects.
	 */
	public void setItemsArray(MappingItems[] pItemsArray) {
		itemsArray = pItemsArray;
	}
}
