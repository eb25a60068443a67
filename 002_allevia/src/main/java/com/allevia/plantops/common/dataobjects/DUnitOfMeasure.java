package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A unit of measure. Its name and symbol are the same text; the full name, type and system
 * describe it further.
 */
@XmlRootElement
@XmlType(name = "DUnitOfMeasure", namespace = "dataobjects.common.plantops.allevia.com")
public class DUnitOfMeasure extends DCategorical implements IUDAccessControlled {

	/**
	 * Both privilege keys are 0 until set; this class only stores them.
	 */
	private long deletePrivilegeKey;
	private String fullName;
	/**
	 * Kept apart from the name this class inherits; setting one does not update the other, so
	 * callers keep them equal.
	 */
	private String symbol;
	/**
	 * Measuring system, for example metric.
	 */
	private String system;
	/**
	 * True for units the system defines; those cannot be changed.
	 */
	private boolean systemDefined;
	/**
	 * Kind of quantity measured, for example length or mass.
	 */
	private String type;
	private long updatePrivilegeKey;

	/**
	 * JAXB needs this public no-arg constructor to build the object when reading XML.
	 */
	public DUnitOfMeasure() {
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public boolean isSystemDefined() {
		return systemDefined;
	}

	/**
	 * Only a flag: nothing in this class stops the other setters when it is true.
	 */
	public void setSystemDefined(boolean systemDefined) {
		this.systemDefined = systemDefined;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
