package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.IAccessLevels;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Object containing information about a currently opened object for read/write access.
 */
@XmlRootElement
@XmlType(name="DAccessControlInfo",namespace="dataobjects.common.plantops.allevia.com")
public class DAccessControlInfo extends DDataObject
{
	/**
	 * Access level of this object
     */
	private short accessLevel = IAccessLevels.ACCESS_READ_WRITE;
	/**
	 * User key which has checked out this object.
     */
	private long checkoutUserKey = -1;
	/**
	 * Version of this object at the time of check out.
     */
	private int version = 1;

	/**
	 * Returns the access level
     * @return access level
     */
	public short getAccessLevel()
	{
		return accessLevel;
	}

	/**
	 * Returns the user key which has checked out this object.
     * @return user key
     */
	public long getCheckoutUserKey()
	{
		return checkoutUserKey;
	}

	/**
	 * Return this object version at the time of checkout.
     * @return version
     */
	public int getVersion()
	{
		return version;
	}

	/**
	 * Sets the access level for this object
     * @param i level
     */
	public void setAccessLevel(short i)
	{
		accessLevel = i;
	}

	/**
	 * Sets the user key which has accessed this object
     * @param key user key
     */
	public void setCheckoutUserKey(long key)
	{
		checkoutUserKey = key;
	}

	/**
	 * Sets this object version at the time of checkout.
     * @param i version
     */
	public void setVersion(int i)
	{
		version = i;
	}

}
