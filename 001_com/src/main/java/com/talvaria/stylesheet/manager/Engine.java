/*
 * Contract a style manager uses to walk and identify components; as a PropertyListener it also
 * receives styled properties.
 */
package com.talvaria.stylesheet.manager;

import com.talvaria.stylesheet.event.PropertyListener;

public interface Engine extends PropertyListener{
	public boolean isContainer(Object component);
	public boolean isComponent(Object component);
	public Object[] listComponentsOfContainer(Object tabbedPane);	
	public String getComponentID(Object component);
	public void specifyCustomProperties();	
}
