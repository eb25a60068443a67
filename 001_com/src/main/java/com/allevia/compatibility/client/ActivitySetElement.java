package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DKeyed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <p>
 * Title: ActivitySetElement
 * </p>
 * <p>
 * Description: This serves as the base class for all types of activity sets
 * </p>
 */

public abstract class ActivitySetElement extends Dependent
{
	/**
	 * Constructor
	 * 
	 * @param object
	 * @param categorical
	 */
	public ActivitySetElement(DKeyed object, Categorical categorical)
	{
		super(object, categorical);
	}

	private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
	{
		// Read filtered data object members
		in.defaultReadObject();
	}

	private void writeObject( ObjectOutputStream out ) throws IOException
	{
		// Write filtered data object members
		getInnerData();
		out.defaultWriteObject();
	}

	public abstract String getGuid();

	public abstract Response validate();

	public boolean equals(Object otherElement)
	{
		if ( this == otherElement )
		{
			return true;
		}
		if (otherElement == null)
		{
			return false;
		}
        // A cheap hash comparison comes before the class and key checks. Since the hash is derived
        // from the key, unequal hashes already imply unequal keys.
        if (hashCode() != otherElement.hashCode())
        {
            return false;
        }
		if (!otherElement.getClass().equals(this.getClass()))
		{
			return false;
		}
		long key = getKey();
		long otherKey = ((ActivitySetElement)otherElement).getKey();
        // Keys of 0 or below are never equal, so two unsaved elements compare equal only if they
        // are the same instance.
        if (key > 0 && otherKey > 0)
        {
            return (key == otherKey);
        }
		return false;
	}
    
    public int hashCode()
    {
    	// Truncates the key to int and masks off the sign bit, so the hash is never negative.
    	// Example: key -1 gives 2147483647.
    	return ( (int)(this.getKey() ) & Integer.MAX_VALUE );
    }
    
}
