package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IResourceConditionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Encapsulates the search criteria for requesting ResourceCondition objects from the
 * database. Each ResourceCondition Filter is client based and should NOT be considered
 * to be Thread safe.
 */
public class ResourceConditionFilter
        extends Filter
        implements IResourceConditionFilterAttributes, Serializable
{

    /**
     * Creates a new ResourceCondition Filter.
     *
     * @param serverImpl the Server object from which all object refs are derived.
     */
    public ResourceConditionFilter(Server serverImpl)
   {
       // Filter kind 26 is passed to the base class for every resource condition filter.
       super(IObjectTypes.RESOURCE_CONDITION, serverImpl);

   }
   
    private void readObject(ObjectInputStream in)
                throws ClassNotFoundException, IOException
    {
        // There are no transient fields to rebuild, so the default read is all that is needed.
        in.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream out)
                throws IOException
    {
        // Brings the data object up to date before default serialization writes the fields.
        getInnerData();
        out.defaultWriteObject();
    }

}
