package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DGuidReference;

import java.util.Vector;

/**
<br>
This utility class is used to help track modifications of objects referenced by a guid,
via the modification flag of a DGuidReference.
*/
public class GuidReference implements IModificationFlags
{
  private DGuidReference  guidReference = null;

  /**
  Constructs a referenced guid using a guid.
  */
  public GuidReference(String guid)
  {
    // A reference built from a guid string starts NEW.
    guidReference = new DGuidReference();
    guidReference.setGuid(guid);
    markNew();
  }

  /**
  Construct a referenced guid using a DGuidReference.
  */
  public GuidReference(DGuidReference gRef)
  {
    guidReference = gRef;
    // Resets the flag on the passed object itself, which stays shared with the caller.
    markUnchanged();
  }

  /**
  Method is to used to compare another object.
  param obj Object to compare to this object.
  Return true if this object matches the object passed in, false otherwise.
  */
  public boolean equals(Object obj)
  {
    boolean result = false;
    // False whenever this guid is null; otherwise equal by guid text alone, whatever the
    // modification flags.
    if( obj instanceof GuidReference && guidReference.getGuid()!=null )
    {
      GuidReference ref = (GuidReference)obj;
      result = getGuid().equals(ref.getGuid());
    }
    return result;
  }

  /**
  Returns a guid.
  */
  public String getGuid()
  {
    return guidReference.getGuid();
  }

  /**
  Returns the inner protocol object.
  */
  protected DGuidReference getInnerObject()
  {
    return guidReference;
  }

  /**
  Returns true if the referenced guid has been deleted.
  */
  public boolean isDeleted()
  {
    return guidReference.getModificationFlag() == DELETED;
  }

  /**
  Returns true if the target object matches the guid passed in, false otherwise.
  */
  public boolean isGuid(String guid)
  {
    return getGuid().equals(guid);
  }

  /**
  Returns true if the referenced guid is new.
  */
  public boolean isNew()
  {
    return guidReference.getModificationFlag() == NEW;
  }

  /**
  Returns true if the referenced guid has been unchanged.
  */
  public boolean isUnchanged()
  {
    return guidReference.getModificationFlag() == UNCHANGED;
  }

  /**
  Marks the referenced guid as deleted.
  */
  public void markDeleted()
  {
    // Only the flag changes; the reference stays in any list that holds it.
    guidReference.setModificationFlag(DELETED);
  }

  /**
  Marks the referenced guid as unchanged.
  */
  public void markUnchanged()
  {
    guidReference.setModificationFlag(UNCHANGED);
  }

  /**
  Marks the referenced guid as new.
  */
  private void markNew()
  {
    guidReference.setModificationFlag(NEW);
  }

  /**
  Searches the list for a guid reference that matches the guid passed in.
  param list A vector containing GuidReference objects for the objects being tracked.
  param guid A guid to use for identification of the object.
  @return A matching guid reference, if found, otherwise null.
  */
  public static GuidReference findGuidReference( Vector list, String guid )
  {
    // Returns the first match only; a null list gives null, and every element must be a
    // GuidReference or the cast fails.
    GuidReference result = null;
    // List is not null then go search it
    if( list!=null )
    {
      for( int i = 0; i < list.size(); i++ )
      {
        GuidReference ref = (GuidReference)list.get(i);
        // Found the guid in the list return the match
        if( ref.isGuid(guid) )
        {
          result = ref;
          break;
        }
      }
    }
    return result;
  }

  /**
  Converts an array of DGuidReference objects to an equivalent Vector.
  @param array An array of DGuidReference objects to marshall.
  @return A vector populated with GuidReference objects.
  */
  public static Vector toVector(DGuidReference[] array)
  {
    // Each entry starts UNCHANGED; a null array gives an empty vector.
    Vector result = new Vector();
    // Go through the array, construct guid reference objects and load them into the vector
    if( array!=null )
    {
      for( int i = 0; i < array.length; i++ )
        result.add(new GuidReference(array[i]));
    }
    return result;
  }

  /**
  Converts the DGuidReferences in the guid reference objects in the vector to
  an array of DGuidReference.
  @param vector A vector containing guid references.
  @return An array of DGuidReference.
  */
  public static DGuidReference[] toArray(Vector vector)
  {
    // A null vector gives an empty array, never null. The array holds the same DGuidReference
    // objects as the vector, so later flag changes show in both.
    DGuidReference[] result = null;
    // Check the vector for not null
    if( vector!=null )
    {
      // Go through the vector, grab the inner protocol object and load it into the array
      result = new DGuidReference[vector.size()];
      for( int i = 0; i < vector.size(); i++ )
        result[i] = ((GuidReference)vector.get(i)).getInnerObject();
    }
    else
      result = new DGuidReference[0];
    return result;
  }
}
