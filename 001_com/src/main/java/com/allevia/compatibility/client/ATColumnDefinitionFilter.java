/*
 * Builds a query over AT column definitions through chained calls, each adding one search or
 * ordering criterion to the Filter base and returning the same object. The constructor fixes the
 * object type to AT_COLUMN_DEFINITION for the given server. Each method passes an attribute from
 * IATColumnDefinitionFilterAttributes together with a numeric operator code. Serialization runs
 * getInnerData before the default fields are written.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IATColumnDefinitionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ATColumnDefinitionFilter extends Filter implements IATColumnDefinitionFilterAttributes, Serializable
{
    public ATColumnDefinitionFilter(Server server)
    {
        super(IObjectTypes.AT_COLUMN_DEFINITION, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();

        out.defaultWriteObject();
    }

    public ATColumnDefinitionFilter forATColumnDefinitionKeyEqualTo(long theAppColumnDefinitionKey)
    {
        // Returning this lets calls chain, e.g.
        // forATColumnDefinitionNameStartingWith("px_").orderByATColumnDefinitionName(true).
        addSearchBy(KEY, (short) 1, theAppColumnDefinitionKey);
        return (this);
    }

    public ATColumnDefinitionFilter forATColumnDefinitionNameEqualTo(String theColumnDefinitionName)
    {
        addSearchBy(NAME, (short) 1, theColumnDefinitionName);
        return (this);
    }

    public ATColumnDefinitionFilter forATColumnDefinitionNameStartingWith(String theColumnDefinitionName)
    {
        addSearchBy(NAME, (short) 8, theColumnDefinitionName);
        return (this);
    }

    public ATColumnDefinitionFilter forATColumnDefinitionNameContaining(String theColumnDefinitionName)
    {
        addSearchBy(NAME, (short) 10, theColumnDefinitionName);
        return (this);
    }
    
    public ATColumnDefinitionFilter orderByATColumnDefinitionName(boolean isOrderAsc)
    {
    	// True passes order code 1, false passes 2.
    	addOrderBy(NAME, (isOrderAsc ? (short) 1 : (short) 2));
    	return (this);
    }

    public ATColumnDefinitionFilter forATColumnDefinitionRefKeyEqualTo(long theRefKey)
    {
        addSearchBy(REFERENCED_KEY, (short) 1, theRefKey);
        return (this);
    }

    public ATColumnDefinitionFilter  forATColumnDefinitionRefTypeEqualTo(long theRefType)
    {
        // Takes a long and passes it as the comparison value for REFERENCED_TYPE.
        addSearchBy(REFERENCED_TYPE, (short) 1, theRefType);
        return (this);
    }
}
