package com.talvaria.activityset.xml;

import com.talvaria.activity.ConfigurationItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Wrapper class providing a collection object that is transformable into and
 * back from an XML representation.
 */
public class MappingItems {

	//  Map of configuration item names to their data objects
	protected Map mappingItems;
	
	/**
	 * Construct the <code>MappingItems</code> wrapper object, set up the collection to be a
	 * HashMap.
	 */
	public MappingItems() {
		// The default HashMap means the get and set methods work before any map is supplied.
		super();
		mappingItems = new HashMap();
	}

	/**
	 * Build an array of <code>ConfigurationItem</code>s from the name/dataobject pairs
	 * of the collection.
	 * @return an array of configuration items, one per map entry.
	 */
	public ConfigurationItem[] getMapping() {
		// Create the array that will hold the ConfigurationItems
		ConfigurationItem[] configurationItems = new ConfigurationItem[mappingItems.size()];
		// Array slots follow the map's iteration order, which HashMap does not fix. The resulting
		// XML order may therefore vary between runs.
		int i = 0;
		for (Iterator iter = mappingItems.keySet().iterator(); iter.hasNext(); i++) {
			// Keys are cast to String, so a non-String key throws ClassCastException.
			String key = (String) iter.next();
			Object dataObject = mappingItems.get(key);
			configurationItems[i] = new ConfigurationItem();
			configurationItems[i].setName(key);
			configurationItems[i].setDataObject(dataObject);
			mappingItems.put(configurationItems[i].getName(), configurationItems[i].getDataObject());
		}
		return configurationItems;
	}

	/**
	 * Creates an internal Map containing the mapping items name and the corresponding
	 * data object value.  The setter is required by Castor for unmarshalling the XML.
	 * Consequently, it converts name/dataobject pairs into a HashMap.
	 * @param pItems an array of configuration items.
	 */
	public void setMapping(ConfigurationItem[] pItems) {
		// Clearing first makes this call a full replacement, not a merge.
		mappingItems.clear();
		if (pItems != null) {
			// Duplicate names keep the last item's data object. A null element in the array throws
			// NullPointerException.
			for (int i = 0; i < pItems.length; i++) {  
				mappingItems.put(pItems[i].getName(), pItems[i].getDataObject());
			}
		}
	}

	/**
	 * Set the name/dataobject pair for a mapping item name and value
	 * @param pName the name of the configuration item to set.
	 * @param pDataObject the data object of the configuration item to set.
	 */
	public void setMappingItem(String pName, Object pDataObject) {
		mappingItems.put(pName, pDataObject);
	}

	/**
	 * Get the data object value of a mapping item specified by name.
	 * 
	 * @param pName the name of the mapping item to retrieve.
	 * @return the data object value of the mapping item specified by name.
	 */
	public Object getMappingItem(String pName) {
		return mappingItems.get(pName);
	}
	
	/**
	 * Returns the live map, so changes made by callers affect later marshalling.
	 */
	public Map getMappingItems() {
		return mappingItems;
	}

	/**
	 * Replaces the map by reference. A null map makes the other methods throw.
	 */
	public void setMappingItems(Map mappingItems) {
		this.mappingItems = mappingItems;
	}

}
