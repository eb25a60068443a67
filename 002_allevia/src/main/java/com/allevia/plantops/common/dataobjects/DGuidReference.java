/*
 * Pairs a string GUID with a numeric key on top of DDataObject for JAXB transport; nothing ties
 * the two values together or checks either one.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DGuidReference", namespace = "dataobjects.common.plantops.allevia.com")
public class DGuidReference extends DDataObject
{
	private String guid;
	private long key;
	
	public String getGuid()
	{
		return guid;
	}

	public long getKey()
	{
		return key;
	}

	public void setGuid(String guid)
	{
		this.guid = guid;
	}

	public void setKey(long key)
	{
		this.key = key;
	}
}
