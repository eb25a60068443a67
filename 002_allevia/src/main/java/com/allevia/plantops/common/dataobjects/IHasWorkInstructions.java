package com.allevia.plantops.common.dataobjects;

/**
 * A data object that owns work instructions.
 */
public interface IHasWorkInstructions {

	/**
	 * The keys of the work instructions; may be null.
	 */
	long[] getWorkInstructionKeys();

	long getWorkInstructionListKey();

	/**
	 * True when the work instruction keys were set on purpose and should be persisted.
	 */
	boolean isWorkInstructionKeysChanged();

	void setWorkInstructionKeys(long[] workInstructionKeys);

	/**
	 * Set this to true together with the keys; keys set while it stays false are not meant to be
	 * persisted.
	 */
	void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged);

	void setWorkInstructionListKey(long workInstructionListKey);
}
