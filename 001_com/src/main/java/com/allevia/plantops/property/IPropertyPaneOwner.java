package com.allevia.plantops.property;

/**
 * Implemented by whoever shows a PropertyPane and wants to hear about each property the user
 * set through it.
 */
public interface IPropertyPaneOwner
{
	/**
	 * Called after a property of bean was written; oldValue may be null when the pane does not
	 * know it.
	 */
	public void propertySet(Object bean, String propertyName, Object oldValue, Object newValue);
}
