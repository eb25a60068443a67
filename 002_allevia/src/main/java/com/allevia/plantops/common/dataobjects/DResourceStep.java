/*
 * Carries one step of a resource route as a JAXB-mapped bean. It holds behaviour flags (finish,
 * new start, processing, border, failure, repair), an enforcement value, a drawing position and
 * label width, the reasons offered at the step and the key of its resource condition. Like the
 * resource condition, it also holds DCS keys and work instruction keys, each with a changed flag
 * and a list key. The caller keeps each flag in line with its keys, since no setter touches any
 * field but its own. All values are stored without checks, and the step refers to its condition
 * only by key.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of a resource route. It names the resource condition a resource is in while at the step
 * and what the resource may do there.
 */
@XmlRootElement
@XmlType(name = "DResourceStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceStep extends DKeyed implements IExtendable, IHasWorkInstructions {

	private boolean allowFinish;
	private boolean allowNewStart;
	private boolean allowProcessing;
	private boolean border;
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
	/**
	 * Kept as a plain int; this class defines and checks no values for it, and a fresh step holds
	 * 0.
	 */
	private int enforcement;
	private boolean failure;
	private long initialFormKey;
	private int labelWidth;
	/**
	 * Position of the step in the resource route graph.
	 */
	private int pixelX;
	/**
	 * Pairs with pixelX; both start at 0, so a step whose position is never set sits at (0, 0).
	 */
	private int pixelY;
	/**
	 * The array is stored and returned by reference; the entry rules of arcs leaving this step
	 * take their reason from these names.
	 */
	private String[] reasons;
	private boolean repair;
	/**
	 * Points to a DResourceCondition by key only; the step copies none of its flags, so
	 * allowProcessing, failure and repair here are fields separate from those of the condition.
	 */
	private long resourceConditionKey;
	private DUDAInstance userDefinedAttributes;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;

	public DResourceStep() {
	}

	public boolean isAllowFinish() {
		return allowFinish;
	}

	public void setAllowFinish(boolean allowFinish) {
		this.allowFinish = allowFinish;
	}

	public boolean isAllowNewStart() {
		return allowNewStart;
	}

	public void setAllowNewStart(boolean allowNewStart) {
		this.allowNewStart = allowNewStart;
	}

	public boolean isAllowProcessing() {
		return allowProcessing;
	}

	public void setAllowProcessing(boolean allowProcessing) {
		this.allowProcessing = allowProcessing;
	}

	public boolean isBorder() {
		return border;
	}

	public void setBorder(boolean border) {
		this.border = border;
	}

	/**
	 * With nillable false, a null array is left out of the XML; the getter returns the stored
	 * array itself, not a copy.
	 */
	@XmlElement(nillable = false)
	public long[] getDcsKeys() {
		return dcsKeys;
	}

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

	public int getEnforcement() {
		return enforcement;
	}

	public void setEnforcement(int enforcement) {
		this.enforcement = enforcement;
	}

	public boolean isFailure() {
		return failure;
	}

	public void setFailure(boolean failure) {
		this.failure = failure;
	}

	public long getInitialFormKey() {
		return initialFormKey;
	}

	public void setInitialFormKey(long initialFormKey) {
		this.initialFormKey = initialFormKey;
	}

	public int getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	public int getPixelX() {
		return pixelX;
	}

	public void setPixelX(int pixelX) {
		this.pixelX = pixelX;
	}

	public int getPixelY() {
		return pixelY;
	}

	public void setPixelY(int pixelY) {
		this.pixelY = pixelY;
	}

	public String[] getReasons() {
		return reasons;
	}

	public void setReasons(String[] reasons) {
		this.reasons = reasons;
	}

	public boolean isRepair() {
		return repair;
	}

	public void setRepair(boolean repair) {
		this.repair = repair;
	}

	public long getResourceConditionKey() {
		return resourceConditionKey;
	}

	public void setResourceConditionKey(long resourceConditionKey) {
		this.resourceConditionKey = resourceConditionKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	/**
	 * Treated the same way as getDcsKeys: the array is left out of the XML when null and returned
	 * uncopied, so edits made through it do not set workInstructionKeysChanged.
	 */
	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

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
