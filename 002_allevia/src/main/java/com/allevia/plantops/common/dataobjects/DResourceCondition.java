/*
 * Carries a resource condition as a JAXB-mapped bean: plain flags for processing, failure and
 * repair, keys to an image, an initial form and privileges, and two key lists, DCS keys and work
 * instruction keys, each paired with a changed flag and a list key. No setter touches any field
 * but its own, so the changed flags stay as the caller leaves them. The caller therefore has to
 * set a flag itself after replacing the matching key array. The methods marked @Override implement
 * the declared interfaces; the rest, such as the DCS accessors, belong to this class only.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A resource condition, such as running, down or in repair, that a resource is in at a step of its
 * resource route.
 */
@XmlRootElement
@XmlType(name = "DResourceCondition", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceCondition extends DCategorical
		implements IExtendable, IAccessControlled, IHasWorkInstructions, IUDAccessControlled {

	private DAccessControlInfo accessControlInfo;
	private boolean allowProcessing;
	/**
	 * Null until set; because the getter has nillable false, JAXB leaves a null array out of the
	 * XML instead of writing a nil element.
	 */
	private long[] dcsKeys;
	/**
	 * Tells the server to store the DCS keys; setting the keys does not raise it.
	 */
	private boolean dcsKeysChanged = false;
	/**
	 * Key of the stored DCS list; -1 together with the changed flag makes the server store the
	 * keys as a new list.
	 */
	private long dcsListKey;
	private long deletePrivilegeKey;
	private boolean failure;
	private long imageKey;
	private long initialFormKey;
	private boolean repair;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;

	/**
	 * JAXB uses this no-argument constructor to build an empty object before filling it through
	 * the setters; every field starts at 0, false or null.
	 */
	public DResourceCondition() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	public boolean isAllowProcessing() {
		return allowProcessing;
	}

	public void setAllowProcessing(boolean allowProcessing) {
		this.allowProcessing = allowProcessing;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this object's keys without
	 * raising dcsKeysChanged.
	 */
	@XmlElement(nillable = false)
	public long[] getDcsKeys() {
		return dcsKeys;
	}

	/**
	 * Stores the array reference as given, without copying or checking it; a caller that changes
	 * the keys also has to call setDcsKeysChanged(true) so the flag tells the server to store
	 * them.
	 */
	public void setDcsKeys(long[] dcsKeys) {
		this.dcsKeys = dcsKeys;
	}

	public boolean isDcsKeysChanged() {
		return dcsKeysChanged;
	}

	public void setDcsKeysChanged(boolean dcsKeysChanged) {
		this.dcsKeysChanged = dcsKeysChanged;
	}

	public long getDcsListKey() {
		return dcsListKey;
	}

	public void setDcsListKey(long dcsListKey) {
		this.dcsListKey = dcsListKey;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public boolean isFailure() {
		return failure;
	}

	public void setFailure(boolean failure) {
		this.failure = failure;
	}

	public long getImageKey() {
		return imageKey;
	}

	public void setImageKey(long imageKey) {
		this.imageKey = imageKey;
	}

	public long getInitialFormKey() {
		return initialFormKey;
	}

	public void setInitialFormKey(long initialFormKey) {
		this.initialFormKey = initialFormKey;
	}

	public boolean isRepair() {
		return repair;
	}

	public void setRepair(boolean repair) {
		this.repair = repair;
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
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

	/**
	 * Like setDcsKeys, this stores the reference as given and leaves workInstructionKeysChanged
	 * untouched.
	 */
	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}

	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}

	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}
}
