package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of the versioning configuration: for an object type (and its target class name) the
 * relationship name and the functions that yield the parent and the children of an object.
 */
@XmlRootElement
@XmlType(name = "DVPVersionConfigItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DVPVersionConfigItem extends DKeyed {

	/**
	 * Both functions are held as text; nothing here checks or runs them.
	 */
	private String childrenFunction;
	/**
	 * Object type code; as a short it cannot hold values beyond 32767.
	 */
	private short objectType;
	private String parentFunction;
	/**
	 * JAXB derives the XML element name from the getter pair, so renaming getRelationShipName
	 * changes the wire format.
	 */
	private String relationShipName;
	/**
	 * Class name of the object type, without its package.
	 */
	private String targetName;

	public DVPVersionConfigItem() {
	}

	public String getChildrenFunction() {
		return childrenFunction;
	}

	public void setChildrenFunction(String childrenFunction) {
		this.childrenFunction = childrenFunction;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public String getParentFunction() {
		return parentFunction;
	}

	public void setParentFunction(String parentFunction) {
		this.parentFunction = parentFunction;
	}

	public String getRelationShipName() {
		return relationShipName;
	}

	public void setRelationShipName(String relationShipName) {
		this.relationShipName = relationShipName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
}
