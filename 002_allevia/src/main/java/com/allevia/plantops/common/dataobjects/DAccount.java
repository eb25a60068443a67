package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data object for an account.
 */
@XmlRootElement
@XmlType(name="DAccount",namespace="dataobjects.common.plantops.allevia.com")
public class DAccount extends DCategorical implements IExtendable, IUDAccessControlled
{
	/**
	 * Account id
	 */
	private String id;
	
	/**
	 * Status of this account
	 */
	private String status;
    
	/**
	 * Addresses of business for this account.
	 */
	private DContactAddress[] contactAddresses;

    /**
     * Defaults to 0, so an unset employee count cannot be told apart from zero.
     */
    private int numberOfEmployees ;

	/**
	 * Last year's revenue of this account.
	 */
	private double lastYearRevenue;


    /**
     * Both privilege keys are 0 until set and are read through IUDAccessControlled.
     */
    private long updatePrivilegeKey;
    private long deletePrivilegeKey;
	
	/**
	 * The SIC code.		
	 */
	private String sicCode;
	
	/**
	 * Data for user defined attributes
	 */
	private DUDAInstance userDefinedAttributes;

	/** 
	 * Returns delete privilege key.
	 */
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	/**
	 * Returns update privilege key.
	 */
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	/**
	 * Sets update privilege key for this object
	 */
	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	/**
	 * Sets delete privilege key for this object
	 */
	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	} 
	
	
	/**
	 * Sets user defined attributes.
	 */
	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
	
	/**
	 * Returns contact addresses.
     * @return contact addresses
     */
	public DContactAddress[] getContactAddresses()
	{
		return contactAddresses;
	}


	/**
	 * Returns business id.
     * @return id
     */
    public String getId()
    {
        return id;
    }


	/**
	 * Returns last year's revenue.
     * @return last year revenue.
     */
    public double getLastYearRevenue()
    {
        return lastYearRevenue;
    }


    /**
     * Returns 0 for an account whose employee count was never set.
     */
    public int getNumberOfEmployees() {
        return numberOfEmployees;
      }


	/**
	 * Returns SIC code.
     * @return SIC code
     */
    public String getSicCode()
    {
        return sicCode;
    }


	/**
	 * Returns status.
     * @return status
     */
    public String getStatus()
    {
        return status;
    }

	/**
	 * Returns user defined attributes for this object
     * @return userDefinedAttributes
     */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Sets contact addresses.
     * @param addresses
     */
	public void setContactAddresses(DContactAddress[] addresses)
	{
		contactAddresses = addresses;
	}

	/**
	 * Sets business id.
     * @param string id
     */
    public void setId(String string)
    {
        id = string;
    }


	/**
	 * Sets last year revenue.
     * @param d
     */
    public void setLastYearRevenue(double d)
    {
        lastYearRevenue = d;
    }

    
    public void setNumberOfEmployees(int numEmployees)
    {
      numberOfEmployees = numEmployees;
    }


	/**
	 * Sets SIC code.
	 * @param string
	 */
	public void setSicCode(String string)
	{
		sicCode = string;
	}

	/**
	 * Sets status.
	 * @param string
	 */
	public void setStatus(String string)
	{
		status = string;
	}






}
