package com.allevia.plantops.common.dataobjects;

/**
 * A data object that carries user defined attributes.
 */
public interface IExtendable {

	/**
	 * DWorkSchedule implements this and its setter stores the given instance itself, without
	 * copying it.
	 */
	DUDAInstance getUserDefinedAttributes();

	void setUserDefinedAttributes(DUDAInstance userDefinedAttributes);
}
