package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A process bill of materials: the process BOM items needed to produce a target quantity of a
 * part. A standard process BOM has no process order item (a key of 0 or less, normally -1); a
 * runtime process BOM belongs to the process order item given by <code>processOrderItemKey</code>.
 * <p>
 * The BOM is versioned: it has a revision, an optional extended revision and an effectivity
 * period.
 */
@XmlRootElement
@XmlType(name = "DProcessBom", namespace = "dataobjects.common.plantops.allevia.com")
public class DProcessBom extends DCategorical
		implements IExtendable, IHasWorkInstructions, IUDAccessControlled, IStateful, IVPVersion {

	private String bomName;
	/**
	 * Stored and returned as the same array reference; it can hold changes and additions.
	 */
	private DProcessBomItem[] bomItems;
	/**
	 * Set only through its setter; replacing the items does not raise it.
	 */
	private boolean bomItemsChanged;
	private DObjectState[] currentStates;
	/**
	 * Both privilege keys default to 0 until set.
	 */
	private long deletePrivilegeKey;
	/**
	 * Both effectivity timestamps are null until set. The end is left null for an open-ended
	 * period.
	 */
	private DTimestamp effectivityEnd;
	private DTimestamp effectivityStart;
	/**
	 * The value "NOT_VERSIONED" marks a BOM that is not under version control.
	 */
	private String extendedRevision;
	private long partProducedKey;
	/**
	 * Defaults to 0, so a new BOM counts as a standard process BOM until a positive key is set.
	 */
	private long processOrderItemKey;
	private String revision;
	private DMeasuredValue targetQuantity;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	/**
	 * Null until set. The setter keeps the caller's array.
	 */
	private long[] workInstructionKeys;
	/**
	 * Not updated by setWorkInstructionKeys; callers set it when the keys change.
	 */
	private boolean workInstructionKeysChanged;
	private long workInstructionListKey;

	public DProcessBom() {
	}

	public String getBomName() {
		return bomName;
	}

	public DProcessBomItem[] getBomItems() {
		return bomItems;
	}

	/**
	 * Gets the current states of the BOM, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	/**
	 * Gets the end of the effectivity period; null means open-ended.
	 */
	public DTimestamp getEffectivityEnd() {
		return effectivityEnd;
	}

	public DTimestamp getEffectivityStart() {
		return effectivityStart;
	}

	public String getExtendedRevision() {
		return extendedRevision;
	}

	/**
	 * Gets the key of the part this BOM produces.
	 */
	public long getPartProducedKey() {
		return partProducedKey;
	}

	/**
	 * Gets the key of the process order item of a runtime process BOM; not positive for a
	 * standard process BOM.
	 */
	public long getProcessOrderItemKey() {
		return processOrderItemKey;
	}

	@Override
	public String getRevision() {
		return revision;
	}

	public DMeasuredValue getTargetQuantity() {
		return targetQuantity;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * With nillable false, JAXB leaves out a null key array instead of writing an element marked
	 * nil.
	 */
	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	/**
	 * Indicates whether the process BOM items have been changed.
	 */
	public boolean isBomItemsChanged() {
		return bomItemsChanged;
	}

	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	/**
	 * Call setBomItemsChanged(true) alongside this when the new items must be taken up as a
	 * change.
	 */
	public void setBomItems(DProcessBomItem[] bomItems) {
		this.bomItems = bomItems;
	}

	public void setBomItemsChanged(boolean bomItemsChanged) {
		this.bomItemsChanged = bomItemsChanged;
	}

	public void setBomName(String bomName) {
		this.bomName = bomName;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		// The array is kept as given, and its order is not checked here.
		this.currentStates = currentStates;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public void setEffectivityEnd(DTimestamp effectivityEnd) {
		this.effectivityEnd = effectivityEnd;
	}

	public void setEffectivityStart(DTimestamp effectivityStart) {
		this.effectivityStart = effectivityStart;
	}

	/**
	 * Null and NOT_VERSIONED both reach the field unchanged. Nothing here derives one from the
	 * revision.
	 */
	public void setExtendedRevision(String extendedRevision) {
		this.extendedRevision = extendedRevision;
	}

	public void setPartProducedKey(long partProducedKey) {
		this.partProducedKey = partProducedKey;
	}

	/**
	 * Any value of 0 or less makes this a standard process BOM; -1 is the usual choice for that.
	 */
	public void setProcessOrderItemKey(long processOrderItemKey) {
		this.processOrderItemKey = processOrderItemKey;
	}

	@Override
	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setTargetQuantity(DMeasuredValue targetQuantity) {
		this.targetQuantity = targetQuantity;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		// Pair this with setWorkInstructionKeysChanged(true) when the new keys must count as a
		// change.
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
}
