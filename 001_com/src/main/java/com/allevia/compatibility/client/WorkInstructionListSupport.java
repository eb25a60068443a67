/*
 * Binds the WorkInstruction class, an owning client and an array of keys into
 * ReferenceListSupport, with serialization hooks around the default field handling.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the WorkInstruction references of a client by key.
 */
class WorkInstructionListSupport extends ReferenceListSupport implements Serializable
{
    WorkInstructionListSupport(AbstractClient owner, long[] keys)
    {
        super(WorkInstruction.class, owner, keys);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData runs before the default fields are written, so whatever it prepares is
        // serialized with them.
        getInnerData();
        out.defaultWriteObject();
    }
}
