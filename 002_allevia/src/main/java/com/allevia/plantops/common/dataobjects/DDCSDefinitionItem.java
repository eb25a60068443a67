package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of a data collection set definition: what is collected (type, prompt, text mask and
 * length) and, for numeric items, the target with its specification, control and boundary limits.
 */
@XmlRootElement
@XmlType(name = "DDCSDefinitionItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSDefinitionItem extends DCategorical implements IHasWorkInstructions {
	/**
	 * The six limits and the target are kept as given: nothing here checks that they run in order
	 * from lower boundary up to upper boundary. All of them read 0.0 until set.
	 */
	private double lowerBoundary;
	private double lowerControl;
	private double lowerSpec;
	private boolean mandatory;
	private String prompt;
	private double target;
	private int textLength;
	private String textMask;
	private short type;
	private double upperBoundary;
	private double upperControl;
	private double upperSpec;
	/**
	 * The array is stored and returned as the same reference. A caller that changes it after
	 * setting it also changes this item.
	 */
	private long[] workInstructionKeys;
	/**
	 * Not raised by setWorkInstructionKeys; callers set it together with the keys.
	 */
	private boolean workInstructionKeysChanged = false;
	/**
	 * Reads 0 until set, like the other numeric fields.
	 */
	private long workInstructionListKey;

	/**
	 * JAXB needs this no-argument constructor to create the item when unmarshalling.
	 */
	public DDCSDefinitionItem() {
	}

	/**
	 * Gets the lower boundary limit.
	 */
	public double getLowerBoundary() {
		return lowerBoundary;
	}

	public void setLowerBoundary(double lowerBoundary) {
		this.lowerBoundary = lowerBoundary;
	}

	/**
	 * Gets the lower control limit.
	 */
	public double getLowerControl() {
		return lowerControl;
	}

	public void setLowerControl(double lowerControl) {
		this.lowerControl = lowerControl;
	}

	/**
	 * Gets the lower specification limit.
	 */
	public double getLowerSpec() {
		return lowerSpec;
	}

	public void setLowerSpec(double lowerSpec) {
		this.lowerSpec = lowerSpec;
	}

	/**
	 * Indicates whether a value must be collected for the item.
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * Gets the prompt shown when the value is collected.
	 */
	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * Gets the target value.
	 */
	public double getTarget() {
		return target;
	}

	public void setTarget(double target) {
		this.target = target;
	}

	/**
	 * Gets the maximum length of a text value.
	 */
	public int getTextLength() {
		return textLength;
	}

	public void setTextLength(int textLength) {
		this.textLength = textLength;
	}

	/**
	 * Gets the mask a text value must match.
	 */
	public String getTextMask() {
		return textMask;
	}

	public void setTextMask(String textMask) {
		this.textMask = textMask;
	}

	/**
	 * Gets the data type of the item.
	 */
	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	/**
	 * Gets the upper boundary limit.
	 */
	public double getUpperBoundary() {
		return upperBoundary;
	}

	public void setUpperBoundary(double upperBoundary) {
		this.upperBoundary = upperBoundary;
	}

	/**
	 * Gets the upper control limit.
	 */
	public double getUpperControl() {
		return upperControl;
	}

	public void setUpperControl(double upperControl) {
		this.upperControl = upperControl;
	}

	/**
	 * Gets the upper specification limit.
	 */
	public double getUpperSpec() {
		return upperSpec;
	}

	public void setUpperSpec(double upperSpec) {
		this.upperSpec = upperSpec;
	}

	/**
	 * Gets the keys of the work instructions; may be null.
	 */
	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		// With nillable false, JAXB leaves the element out when the keys are null instead of
		// writing it as nil.
		return workInstructionKeys;
	}

	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		// The changed flag stays as it is. Set it to true as well when the new keys must be
		// persisted.
		this.workInstructionKeys = workInstructionKeys;
	}

	/**
	 * Indicates whether the work instruction keys were set on purpose and must be persisted.
	 */
	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}

	/**
	 * Gets the key of the work instruction list.
	 */
	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}
}
