/*
 * Holds one measured value for an owning client object and converts it between the DMeasuredValue
 * data form and the client MeasuredValue form through the owner's overloaded toMeasuredValue
 * methods. The constructor converts the incoming data once, and getInnerData converts back on
 * every call. setObject replaces the stored value and reports the change to the owner's listeners.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class MeasuredValueSupport implements Serializable
{
    protected AbstractClient owner;
    protected MeasuredValue data;

    protected MeasuredValueSupport(AbstractClient owner, DMeasuredValue data)
    {
        this.owner = owner;
        // The owner must not be null, because it performs the conversion here.
        this.data = owner.toMeasuredValue(data);
    }

    // ======================================================================
    // ========================= Serialization =========================
    // ======================================================================

    private void readObject(ObjectInputStream inputStream)
        throws ClassNotFoundException,
            IOException
    {
        // just perform the default de-serialization
        inputStream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
    }

    // ======================================================================
    // ========================= READ accessors =========================
    // ======================================================================
    MeasuredValue getObject()
    {
        return data;
    }

    // ======================================================================
    // ========================= WRITE accessors =========================
    // ======================================================================
    void setObject(MeasuredValue data)
    {
        // Replacing a value fires a removed event for the old one and then an added event for the
        // new one. Passing null fires only the removal, and setting the same object again fires
        // both events.
        if (this.data != null)
        {
            // notify listeners the data has changed (11001: child removed)
            owner.markChanged();
            owner.fireClientObjectEvent(11001,
                this.data);
        }

        this.data = data;

        if (this.data != null)
        {
            // notify listeners the data has changed (11000: child added)
            owner.markChanged();
            owner.fireClientObjectEvent(11000,
                this.data);
        }
    }

    DMeasuredValue getInnerData()
    {
        return owner.toMeasuredValue(data);
    }
}
