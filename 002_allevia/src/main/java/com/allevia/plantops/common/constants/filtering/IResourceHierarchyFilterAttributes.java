package com.allevia.plantops.common.constants.filtering;

/**
 * Parent/child link tables of the plant model (site-area, area-line, line-work center, ...). Ids
 * start at 2 on top of IBaseFilterAttributes; the link rows have no key or name of their own.
 */
public interface IResourceHierarchyFilterAttributes extends IBaseFilterAttributes {
	/**
	 * PARENT_KEY sits at 2, where keyed interfaces put KEY.
	 */
	public static final short PARENT_KEY = 2;

	public static final short CHILD_KEY = 3;

	/**
	 * Site number stays at 4, the same id as in IKeyedFilterAttributes.
	 */
	public static final short SITE_NUMBER = 4;
}
