/*
 * Holds a form's author, raw byte content, integer type code and access-control data on top of the
 * fields inherited from DCategorical, and binds to XML through JAXB. Every accessor reads or
 * writes one field directly, with no checks.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DForm", namespace = "dataobjects.common.plantops.allevia.com")
public class DForm extends DCategorical implements IAccessControlled, IUDAccessControlled
{
	private String author;
	/**
	 * The setter and getter pass this array by reference, so every holder shares the same bytes.
	 */
	private byte[] blobData;
	private int type;
	private DAccessControlInfo accessControlInfo;
	/**
	 * Both privilege keys read 0 until set, since Java gives unset long fields that default.
	 */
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

	
	public int getType()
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
	
	public void setType(int type)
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
