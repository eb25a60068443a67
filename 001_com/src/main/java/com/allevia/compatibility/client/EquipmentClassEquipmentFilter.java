/*
 * A filter over equipment class equipment records, created for a server with filter type 85. It
 * reports itself as sub-filter only. forEquipmentEqualTo adds a search criterion on EQUIPMENT_KEY
 * with operator code 1 and returns the same filter, so calls can be chained. Serialization writes
 * the inner data into place before the default write.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IEquipmentClassEquipmentFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class EquipmentClassEquipmentFilter extends Filter implements IEquipmentClassEquipmentFilterAttributes,
        Serializable
{
    public EquipmentClassEquipmentFilter(Server server)
    {
        super((short) 85, server);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        getInnerData();

        out.defaultWriteObject();
    }

    protected boolean isSubFilterOnly()
    {
        return true;
    }

    public EquipmentClassEquipmentFilter forEquipmentEqualTo(long key)
    {
        // Each call adds one more criterion; earlier ones are not replaced.
        this.addSearchBy(EQUIPMENT_KEY, (short) 1, key);
        return this;
    }
}
