package com.allevia.plantops.common.dataobjects;

/**
 * A single item of a runtime instance, holding either one value or a list of values.
 */
public interface IRuntimeInstanceItem {

	short getDataType();

	String getValue();

	String[] getValueList();

	/**
	 * Only the single value has a setter; the value list can only be read through this interface.
	 */
	void setValue(String value);
}
