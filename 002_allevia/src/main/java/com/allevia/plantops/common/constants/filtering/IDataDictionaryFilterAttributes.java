package com.allevia.plantops.common.constants.filtering;

/**
 * Data dictionaries are searched in the data dictionary class table (object type 141) by their
 * name space, id 11.
 */
public interface IDataDictionaryFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Ids 9 and 10 stay free here, and the class attributes use 10.
	 */
	public static final short NAME_SPACE = 11;
}
