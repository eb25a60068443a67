package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One attribute of a <code>DUDADefinition</code>: its name and data type, and for object-valued
 * attributes (type 8) the object type code of the referenced objects.
 */
@XmlRootElement
@XmlType(name = "DUDADefinitionItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DUDADefinitionItem extends DKeyed {

	private String defaultValue;
	/**
	 * Key of the <code>DUDADefinition</code> the item belongs to.
	 */
	private long definitionKey;
	private String description;
	private boolean listSupport;
	/**
	 * Only meaningful when the type is 8 (object).
	 */
	private short objectType;
	private short type;

	public DUDADefinitionItem() {
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Holds the key of the owning definition, which is that definition's object type code. For
	 * example, it is 107 for an item of the master recipe definition.
	 */
	public long getDefinitionKey() {
		return definitionKey;
	}

	public String getDescription() {
		return description;
	}

	public boolean isListSupport() {
		return listSupport;
	}

	/**
	 * Defaults to 0 and is ignored unless getType() returns 8.
	 */
	public short getObjectType() {
		return objectType;
	}

	public short getType() {
		return type;
	}

	/**
	 * Stored as text whatever the attribute's type.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDefinitionKey(long definitionKey) {
		this.definitionKey = definitionKey;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setListSupport(boolean listSupport) {
		this.listSupport = listSupport;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setType(short type) {
		this.type = type;
	}
}
