/*
 * Link record between a user and a group, with ids 2 to 6 on top of IBaseFilterAttributes. The
 * list key is the last one.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUserGroupUserFilterAttributes extends IBaseFilterAttributes {
	public static final short SITE_NUM					= 2;
	public static final short USER_KEY	 				= 3;
	public static final short GROUP_KEY  				= 4;
	public static final short ROLE                  	= 5;
    public static final short APP_USER_GROUP_LIST_KEY 	= 6;
}
