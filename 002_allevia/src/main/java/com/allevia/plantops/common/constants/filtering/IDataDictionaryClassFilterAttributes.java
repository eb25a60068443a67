package com.allevia.plantops.common.constants.filtering;

/**
 * Data dictionary class ids 10 to 13 surround the NAME_SPACE id inherited from
 * IDataDictionaryFilterAttributes; 9 has no constant here.
 */
public interface IDataDictionaryClassFilterAttributes extends IDataDictionaryFilterAttributes {
	public static final short BEAN_NAME = 10;

	/**
	 * Id 11, between BEAN_NAME and CATEGORY_ID, is the inherited NAME_SPACE.
	 */
	public static final short CATEGORY_ID = 12;

	public static final short MESSAGE_PACK_KEY = 13;
}
