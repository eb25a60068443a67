package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Class <code>AlternatePartGroupListSupport</code> implements a conversion of 
 * the inner <code>DAlternatePartGroup[]</code> array to the resulting 
 * <code>List</code> containing <code>AlternatePartGroup</code> objects.
 * It also allows the fetch-back of the changes made in the resulting 
 * <code>List</code>.
 * 
 *
 */
class AlternatePartGroupListSupport extends AbstractKeyedListSupport implements Serializable
{
	/**
	 * Declare that we handle serialization on our own.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}

	/**
	 * Declare that we handle serialization on our own.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// getInnerData is called before default serialization so the inner DAlternatePartGroup
		// array reflects the current list contents; otherwise pending list changes would be lost
		// on the wire.
		getInnerData();	// just to initialize the data
		oos.defaultWriteObject();
	}

	AlternatePartGroupListSupport(AbstractClient owner, DAlternatePartGroup[] innerCollection)
	{
		super(owner, innerCollection);
	}

	protected Class getInnerType()
	{
		// The inner array type must match the element type converted in fromInnerData.
		return DAlternatePartGroup.class;
	}

	protected Object toInnerData(Object element)
	{
		// Each element must be an AlternatePartGroup; any other type in the list fails here with
		// ClassCastException.
		return ((AlternatePartGroup)element).getInnerData();
	}

	protected Object fromInnerData(Object innerElement)
	{
		// The owner is cast to Keyed, so it must implement Keyed or wrapping any inner element
		// throws ClassCastException.
		return new AlternatePartGroup((DAlternatePartGroup)innerElement, (Keyed)owner);
	}
}
