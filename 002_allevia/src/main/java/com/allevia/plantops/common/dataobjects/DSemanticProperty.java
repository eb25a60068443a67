package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A semantic property: a named, typed setting with a default value, which states and other
 * objects may override (see <code>DSemanticPropertyOverride</code>). The value is held as a
 * string and interpreted by <code>dataType</code> (1 integer, 2 long, 3 float, 4 string,
 * 5 decimal, 6 date, 8 object, 9 boolean, 10 measured value); for an object value it is the key
 * of an object of type <code>objectType</code>.
 */
@XmlRootElement
@XmlType(name = "DSemanticProperty", namespace = "dataobjects.common.plantops.allevia.com")
public class DSemanticProperty extends DCategorical implements IUDAccessControlled {

	/**
	 * The setters do not check that defaultDataValue parses under dataType; for example, type 1
	 * with a default of "abc" is accepted here.
	 */
	private short dataType;
	/**
	 * Null when the property has no default value.
	 */
	private String defaultDataValue;
	private long deletePrivilegeKey;
	/**
	 * Object type code of the referenced object when the data type is object (8).
	 */
	private short objectType;
	private short semanticType;
	/**
	 * System-defined properties cannot be deleted, and can be edited only when their semantic
	 * type is 3.
	 */
	private boolean systemDefined;
	/**
	 * Privilege keys come through IUDAccessControlled and stay 0 until set.
	 */
	private long updatePrivilegeKey;
	/**
	 * The code is stored as given; no allowed values are checked here.
	 */
	private short usedFor;

	/**
	 * Public no-arg constructor, which JAXB needs to create the property when unmarshalling.
	 */
	public DSemanticProperty() {
	}

	public short getDataType() {
		return dataType;
	}

	public String getDefaultDataValue() {
		return defaultDataValue;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	public short getObjectType() {
		return objectType;
	}

	public short getSemanticType() {
		return semanticType;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	public short getUsedFor() {
		return usedFor;
	}

	public boolean isSystemDefined() {
		return systemDefined;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public void setDefaultDataValue(String defaultDataValue) {
		this.defaultDataValue = defaultDataValue;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setSemanticType(short semanticType) {
		this.semanticType = semanticType;
	}

	/**
	 * setSystemDefined changes the flag freely; this class enforces none of the delete or edit
	 * limits tied to it.
	 */
	public void setSystemDefined(boolean systemDefined) {
		this.systemDefined = systemDefined;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	public void setUsedFor(short usedFor) {
		this.usedFor = usedFor;
	}
}
