package com.talvaria.activity;

import com.allevia.core.utility.Utility;

/**
 * This class represents the name of a configuration item and the configuration data associated with it.
 */
public class ConfigurationItem {
	private byte[] data;
	private String name;
	
	/**
	 * Creates a new instance.
	 *
	 */
	public ConfigurationItem() {
	}
	
	/**
	 * Get the configuration data.
	 * 
	 * @return  The configuration data.
	 */
	public byte[] getData() {
		return this.data;
	}
	
	/**
	 * Get the configuration data as an Object.
	 * 
	 * @return  The configuration data as an Object.
	 */
	public Object getDataObject() {
		Object retval = null;
		
		try {
			// Unreadable data gives null, the same as data that was never set.
			retval = Utility.fromByteArray(this.data);
		} catch (Exception ex) {
			retval =  null;
		}
		
		return retval;
	}
	
	/**
	 * Get the configuration name.
	 * 
	 * @return  The configuration name.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Set the configuration data.
	 * 
	 * @param _data  The configuration data.
	 */
	public void setData(byte[] _data) {
		this.data = _data;
	}
	
	/**
	 * Set the configuration data.
	 * 
	 * @param _data  The configuration data.
	 */
	public void setDataObject(Object _data) {
		try {
			// Data that cannot be serialized leaves null, which removes any earlier data.
			this.data = Utility.toByteArray(_data);
		} catch (Exception ex) {
			this.data = null;
		}
	}
	
	/**
	 * Set the configuration name.
	 * 
	 * @param _name  The configuration name.
	 */
	public void setName(String _name) {
		this.name = _name;
	}
}
