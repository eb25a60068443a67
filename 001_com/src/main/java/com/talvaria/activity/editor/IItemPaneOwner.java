package com.talvaria.activity.editor;

import com.talvaria.activity.IActivityConfiguration;

/**
 * Something looking after an ItemPane
 *
 */
public interface IItemPaneOwner {
	/**
	 * Property item set  
	 * @param user Activity
	 * @param name   property name
	 * @param oldValue 
	 * @param newValue
	 */
	public void itemSet(IActivityConfiguration user, String name,
			Object oldValue, Object newValue);

}
