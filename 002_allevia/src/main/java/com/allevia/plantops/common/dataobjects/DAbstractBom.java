package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The abstract class for a BOM.
 */
@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DAbstractBom")
public abstract class DAbstractBom extends DCategorical implements IExtendable, IHasWorkInstructions, IUDAccessControlled {

	private String bomName;
	private String revision;
	/**
	 * New BOMs start as "Standard"; setType accepts any string, including null.
	 */
	private String type = "Standard";
	private String unitOfMeasure;
	private DUDAInstance userDefinedAttributes;
	private long workInstructionListKey;
	/**
	 * Marked non-nillable for XML, so a null array is left out of the output rather than written
	 * as nil.
	 */
	private long[] workInstructionKeys;
	/**
	 * Not updated by setWorkInstructionKeys; callers must set it themselves when the keys change.
	 */
	private boolean workInstructionKeysChanged;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	/**
	 * Returns the name of the BOM.
	 * 
	 * @return String - the name of this BOM
	 */
	public String getBomName() {
		return bomName;
	}
	/**
	 * Gets the revision for this BOM.
	 * 
	 * @return String - the revision
	 */
	public String getRevision() {
		return revision;
	}
	/**
	 * Returns the BOM type.
	 *
	 * @return String - the type of this BOM
	 */
	public String getType() {
		return type;
	}
	/**
	 * Gets the unit of measure for this BOM.
	 * 
	 * @return String - the unit of measure
	 */
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	/**
	 * Retrieves the associated user defined attributes of this BOM.
	 * 
	 * @return com.allevia.plantops.common.dataobjects.DUDAInstance
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}
	/**
	 * Returns the associated work instruction keys.
	 *
	 * @return long[] - the key of associated instance
	 */
	@Override
	@XmlElement(nillable=false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}
	/**
	 * Checks to see if the work instruction keys changed.
	 */
	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}
	/**
	 * Returns the work instruction list key.
	 *
	 * @return long - the work instruction list key
	 */
	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}
	/**
	 * Sets the name of this BOM.
	 * 
	 * @param newBOMName String - the name of the BOM
	 */
	public void setBomName(String newBOMName) {
		bomName = newBOMName;
	}
	/**
	 * Sets the revision for this BOM.
	 * 
	 * @param newRevisionStr String - the revision
	 */
	public void setRevision(String newRevisionStr) {
		this.revision = newRevisionStr;
	}
	/**
	 * Sets the BOM type.
	 *
	 * @param typeStr String - the type of BOM
	 */
	public void setType(String typeStr) {
		this.type = typeStr;
	}
	/**
	 * Sets the unit of measure for this BOM.
	 * 
	 * @param unitOfMeasure String - the unit of measure
	 */
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}
	/**
	 * Sets the associated user defined attributes of this BOM.
	 * 
	 * @param UDAInstance com.allevia.plantops.common.dataobjects.DUDAInstance
	 */
	@Override
	public void setUserDefinedAttributes(DUDAInstance UDAInstance) {
		this.userDefinedAttributes = UDAInstance;
	}
	/**
	 * Sets the associated work instructions.
	 * 
	 * @param workInstructionKeys A list of keys of associated instances
	 */
	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		// Stores the array by reference and does not set workInstructionKeysChanged.
		this.workInstructionKeys = workInstructionKeys;
	}
	/**
	 * Sets the status to indicate that the instructions have been changed.
	 * 
	 * @param workInstructionKeysChanged boolean
	 */
	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}
	/**
	 * Sets the work instruction list key.
	 *
	 * @param workInstructionListKey long
	 */
	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}

	@Override
	public long getDeletePrivilegeKey() {
		// Zero when never set; what a zero privilege key means is decided outside this class.
		return this.deletePrivilegeKey;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return this.updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		// Stored as given; no check that the key refers to an existing privilege.
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}
}
