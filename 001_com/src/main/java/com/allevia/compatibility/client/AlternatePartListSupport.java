package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAlternatePart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Class <code>AlternatePartListSupport</code> implements a conversion of the 
 * inner <code>DAlternatePart[]</code> array to the resulting <code>List</code>
 * containing <code>AlternatePart</code> objects. It also allows the fetch-back 
 * of the changes made in the resulting <code>List</code>. 
 *
 * Warning: the AlternatePart owner MUST implement the <code>Keyed</code> 
 * interface in order to enable this functionality!
 * 
 */
class AlternatePartListSupport extends AbstractKeyedListSupport implements Serializable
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
		// Calling getInnerData first pushes list changes back into the DAlternatePart array, which
		// is what defaultWriteObject then writes.
		getInnerData();	// just to initialize the data
		oos.defaultWriteObject();
	}

	AlternatePartListSupport(AbstractClient owner, DAlternatePart[] innerCollection)
	{
		super(owner, innerCollection);
	}

	protected Class getInnerType()
	{
		return DAlternatePart.class;
	}

	protected Object toInnerData(Object element)
	{
		// Only AlternatePart elements are accepted; other types cause a ClassCastException.
		return ((AlternatePart)element).getInnerData();
	}

	protected Object fromInnerData(Object innerElement)
	{
		// The cast to Keyed fails if the owner does not implement Keyed, as the class comment
		// warns.
		return new AlternatePart((DAlternatePart)innerElement, (Keyed)owner);
	}
}
