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

	/**
	 * Only meaningful when the type is 8 (object).
	 */
	private short objectType;
	private short type;

	public DUDADefinitionItem() {
	}

	public short getObjectType() {
		return objectType;
	}

	public short getType() {
		return type;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setType(short type) {
		this.type = type;
	}
}
