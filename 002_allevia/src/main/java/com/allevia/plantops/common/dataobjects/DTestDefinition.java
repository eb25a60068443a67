/*
 * Carries a test definition's collection level, three code-list keys, work-instruction keys,
 * access-control data, user-defined attributes and update and delete privilege keys, on top of the
 * inherited categorical data. The access-control, extension and work-instruction interfaces are
 * met through plain fields with no validation or derived values. JAXB maps it as a root element of
 * the named type.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTestDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DTestDefinition extends DCategorical implements IExtendable, IAccessControlled, IHasWorkInstructions,
		IUDAccessControlled {
	private DAccessControlInfo accessControlInfo;

	private int collectionLevel = 0;

	/**
	 * These three code-list keys start at -1 rather than Java's default 0, unlike
	 * workInstructionListKey, so code reading a fresh object sees -1 here but 0 there.
	 */
	private long defectCodeListKey = -1;

	private long repairCodeListKey = -1;

	private long testResultCodeListKey = -1;

	private DUDAInstance userDefinedAttributes;
	
	private long workInstructionListKey;
	
	/**
	 * Null until set; the changed flag below is a separate field that no setter here updates, so
	 * callers must set both to keep them in step.
	 */
	private long[] workInstructionKeys = null;
	private boolean workInstructionKeysChanged = false;
	
	public DTestDefinition() {
		super();
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return this.accessControlInfo;
	}

	public int getCollectionLevel() {
		return this.collectionLevel;
	}

	public long getDefectCodeListKey() {
		return this.defectCodeListKey;
	}
	
	public long getRepairCodeListKey() {
		return this.repairCodeListKey;
	}

	public long getTestResultCodeListKey() {
		return this.testResultCodeListKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return this.userDefinedAttributes;
	}

	/**
	 * With nillable false, JAXB omits the element for a null array instead of writing an explicit
	 * nil element.
	 */
	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}
	
	@Override
	public long getWorkInstructionListKey() {
		return this.workInstructionListKey;
	}
	
	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	public void setCollectionLevel(int collectionLevel) {
		this.collectionLevel = collectionLevel;
	}

	public void setDefectCodeListKey(long defectCodeListKey) {
		this.defectCodeListKey = defectCodeListKey;
	}
	
	public void setRepairCodeListKey(long repairCodeListKey) {
		this.repairCodeListKey = repairCodeListKey;
	}

	public void setTestResultCodeListKey(long testResultCodeListKey) {
		this.testResultCodeListKey = testResultCodeListKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	/**
	 * Stores the caller's array reference, not a copy, so later edits to that array show through
	 * getWorkInstructionKeys.
	 */
	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}

	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}
	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}
	
	/**
	 * These privilege keys belong to the user-defined access-control interface and, unlike the
	 * code-list keys, start at 0 on a new object.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}
	
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
		
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}
}
