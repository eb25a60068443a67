/*
 * Describes one node in a hierarchy by its key, name and level name, plus its parent's key and
 * name, on top of DDataObject fields, and binds to XML through JAXB.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DHierarchyNode", namespace = "dataobjects.common.plantops.allevia.com")
public class DHierarchyNode extends DDataObject
{
	private long key;
	private String name;
	private String levelName;
	/**
	 * Kept apart from parentNodeName with no check that both point at the same node; left unset,
	 * it reads 0.
	 */
	private long parentNodeKey;
	private String parentNodeName;
	
	public long getKey()
	{
		return key;
	}

	public String getLevelName()
	{
		return levelName;
	}

	public String getName()
	{
		return name;
	}

	public long getParentNodeKey()
	{
		return parentNodeKey;
	}

	public String getParentNodeName()
	{
		return parentNodeName;
	}

	public void setKey(long key)
	{
		this.key = key;
	}

	public void setLevelName(String levelName)
	{
		this.levelName = levelName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParentNodeKey(long parentNodeKey)
	{
		this.parentNodeKey = parentNodeKey;
	}

	public void setParentNodeName(String parentNodeName)
	{
		this.parentNodeName = parentNodeName;
	}
}
