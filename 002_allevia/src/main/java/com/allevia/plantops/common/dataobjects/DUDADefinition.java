package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The user defined attributes (UDAs) defined for one object type. The key of a definition is
 * the object type code it applies to, e.g. 107 for master recipes.
 */
@XmlRootElement
@XmlType(name = "DUDADefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DUDADefinition extends DCategorical {

	/**
	 * The attribute definitions, in column order; may be null.
	 */
	private DUDADefinitionItem[] items;

	public DUDADefinition() {
	}

	/**
	 * Returns the stored array itself, not a copy, so changes to its elements change this
	 * definition.
	 */
	public DUDADefinitionItem[] getItems() {
		return items;
	}

	public void setItems(DUDADefinitionItem[] items) {
		this.items = items;
	}
}
