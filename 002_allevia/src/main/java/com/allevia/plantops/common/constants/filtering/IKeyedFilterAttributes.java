package com.allevia.plantops.common.constants.filtering;

/**
 * Ids shared by every keyed object: key, name and site number take 2 to 4, so keyed sub-
 * interfaces start their own ids at 5.
 */
public interface IKeyedFilterAttributes extends IBaseFilterAttributes {
	public static final short KEY = 2;

	public static final short NAME = 3;

	/**
	 * Non-keyed interfaces may place the site number elsewhere, for example at 3 in
	 * ISublotRelationFilterAttributes.
	 */
	public static final short SITE_NUMBER = 4;
}
