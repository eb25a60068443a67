package com.allevia.plantops.common.dataobjects;

/**
 * A resource that can hold sublots.
 */
public interface IDSublotContainer {

	/**
	 * The access type can only be read here; this interface has a setter for the capacity alone.
	 */
	short getSublotAccessType();

	DMeasuredValue getSublotCapacity();

	void setSublotCapacity(DMeasuredValue sublotCapacity);
}
