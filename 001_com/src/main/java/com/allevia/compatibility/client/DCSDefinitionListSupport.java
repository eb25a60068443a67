/*
 * Keeps the list of DataCollectionSet references, held as long keys, for an owning client. Before
 * the default serialization, writeObject calls getInnerData.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class DCSDefinitionListSupport extends ReferenceListSupport implements Serializable
{
    /**
     * Creates a new DCSDefinitionListSupport.
     */
    DCSDefinitionListSupport(AbstractClient owner, long[] keys)
    {
        super(DataCollectionSet.class, owner, keys);
    }

    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Calling getInnerData first keeps this type in the same write order as the other
        // serializable client types here.
        getInnerData();
        out.defaultWriteObject();
    }

}
