package com.talvaria.activity;

/**
 * Named configuration items plus descriptor lists that tell editors which configuration, input and
 * output properties an activity exposes.
 */
public interface IActivityConfiguration  {

    /**
     * Item descriptor type constant
     * specifying that the item to be described
     * is a configuration item property.
     */
	static final int CONFIGRATION_ITEM_DESCRIPTOR			        	= 1;

    /**
     * Item descriptor type constant
     * specifying that the item to be described
     * is a slot input property.
     */
	static final int INPUT_ITEM_DESCRIPTOR 					        	= 2;

    /**
     * Item descriptor type constant
     * specifying that the item to be described
     * is a slot output property.
     */
	static final int OUTPUT_ITEM_DESCRIPTOR 				        	= 3;

	/**
	 * Looks up a configuration value by its property name, the same name its descriptor reports.
	 */
	Object getConfigurationItem(String parameterName);
	
	void setConfigurationItem(String parameterName, Object parameterValue);
	
	  /**
     * Returns an array of <code>ItemDescriptor</code>s 
     * describing the item properties that need to be set 
     * to configure the activity component.
     * @return an array of <code>ItemDescriptor</code>s
     */	
	ItemDescriptor[] configurationDescriptors();
		
	ItemDescriptor [] inputDescriptors();
	
	ItemDescriptor [] outputDescriptors();
}
