/*
 * Carries the same author, byte content and access-control fields as DForm, except that its type
 * is a free String rather than an int code. It inherits fields from DCategorical and binds to XML
 * through JAXB. Each accessor reads or writes one field directly.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DGeneric", namespace = "dataobjects.common.plantops.allevia.com")
public class DGeneric extends DCategorical implements IAccessControlled, IUDAccessControlled
{
	/**
	 * Stays null until set; nothing here limits which strings are accepted.
	 */
	private String type;
	/**
	 * Shared by reference with whoever passes in or reads the array.
	 */
	private byte[] blobData;
	private String author;
	private DAccessControlInfo accessControlInfo;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	

	public DAccessControlInfo getAccessControlInfo()
	{
		return accessControlInfo;
	}

	public String getAuthor()
	{
		return author;
	}
	
	public byte[] getBlobData()
	{
		return blobData;
	}

	public String getType()
	{
		return type;
	}

	public void setAccessControlInfo(DAccessControlInfo accessControlInfo)
	{
		this.accessControlInfo = accessControlInfo;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public void setBlobData(byte[] blobData)
	{
		this.blobData = blobData;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}

	public long getDeletePrivilegeKey()
	{
		return deletePrivilegeKey;
	}

	public long getUpdatePrivilegeKey()
	{
		return updatePrivilegeKey;
	}

	public void setUpdatePrivilegeKey(long updatePrivilegeKey)
	{
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	public void setDeletePrivilegeKey(long deletePrivilegeKey)
	{
		this.deletePrivilegeKey = deletePrivilegeKey;
	}
	

}
