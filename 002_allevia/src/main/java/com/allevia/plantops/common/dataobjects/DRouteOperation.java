/*
 * A JAXB-mapped bean for one operation of a route: keys to a form, a checklist, an image and two
 * key lists with their member keys, a cycle duration, failure and value-added flags, current
 * states, access-control data and privilege keys. Each accessor reads or writes its field
 * directly, with no checks or copies. Setting a key array never touches its matching changed flag,
 * so that flag only changes through its own setter.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DRouteOperation", namespace="dataobjects.common.plantops.allevia.com")
public class DRouteOperation extends DCategorical implements IExtendable, IHasWorkInstructions, IAccessControlled, IUDAccessControlled, IStateful {

	
	/**
	 * Several single keys start at -1 rather than 0, so an unset key is told apart from 0; the
	 * work instruction list key and both privilege keys have no initializer and start at 0.
	 */
	private long initialFormKey = -1;
	private long checklistKey = -1;
	/**
	 * Stored by reference and null until setCurrentStates is called.
	 */
	private DObjectState[] currentStates;
	private long dcsListKey = -1;
	private long[] dcsKeys;
	/**
	 * Starts at 0 and is never range-checked, so a negative duration is stored as given.
	 */
	private int cycleDuration = 0;
	private boolean failure;
	private boolean valueAdded = false;
	private long imageKey = -1;
	private boolean dcsKeysChanged = false;
	private DUDAInstance userDefinedAttributes;
	private DAccessControlInfo accessControlInfo;
	private long workInstructionListKey;
	private long[] workInstructionKeys;
	/**
	 * Unlike dcsKeysChanged this has no initializer, but as a boolean field it still starts false.
	 */
	private boolean workInstructionKeysChanged;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}
	
	public long getChecklistKey() {
		return checklistKey;
	}
	
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}
	
	public int getCycleDuration() {
		return cycleDuration;
	}
	
	/**
	 * With nillable=false JAXB writes no nil marker for a null array; a null array is left out of
	 * the XML instead.
	 */
	@XmlElement(nillable=false)
	public long[] getDcsKeys() {
		return dcsKeys;
	}
	
	public boolean isDcsKeysChanged() {
		return dcsKeysChanged;
	}
	
	public long getDcsListKey() {
		return dcsListKey;
	}
	
	public boolean isFailure() {
		return failure;
	}
	
	public long getImageKey() {
		return imageKey;
	}
	
	public long getInitialFormKey() {
		return initialFormKey;
	}
	
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}
	
	public boolean isValueAdded() {
		return valueAdded;
	}
	
	/**
	 * Same mapping as getDcsKeys: a null array is omitted rather than written as nil.
	 */
	@XmlElement(nillable=false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}
	
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}
	
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}
	
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}
	
	public void setChecklistKey(long checklistKey) {
		this.checklistKey = checklistKey;
	}
	
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}
	
	public void setCycleDuration(int cycleDuration) {
		this.cycleDuration = cycleDuration;
	}
	
	public void setDcsKeys(long[] dcsKeys) {
		this.dcsKeys = dcsKeys;
	}
	
	public void setDcsKeysChanged(boolean dcsKeysChanged) {
		this.dcsKeysChanged = dcsKeysChanged;
	}
	
	public void setDcsListKey(long dcsListKey) {
		this.dcsListKey = dcsListKey;
	}
	
	public void setFailure(boolean failure) {
		this.failure = failure;
	}
	
	public void setImageKey(long imageKey) {
		this.imageKey = imageKey;
	}
	
	public void setInitialFormKey(long initialFormKey) {
		this.initialFormKey = initialFormKey;
	}
	
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
	
	public void setValueAdded(boolean valueAdded) {
		this.valueAdded = valueAdded;
	}
	
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}
	
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}
	
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}

	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}
	
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}
	
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
	
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}
	
}
