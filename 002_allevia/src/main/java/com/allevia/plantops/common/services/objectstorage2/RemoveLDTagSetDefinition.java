package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not through the getters and setters, so field names are the
 * element names. propOrder fixes their order on the wire, and renaming or reordering a field
 * changes the message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeLDTagSetDefinition", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class RemoveLDTagSetDefinition {

    // This is a primitive long, so an absent element leaves it 0, not null. The timestamp, user ID
    // and transaction fields default to null.
    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * 
     * PK of object to remove.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * 
     * PK of object to remove.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * 
     * The item's last update timestamp.
     * 
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * 
     * The item's last update timestamp.
     * 
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * 
     * A user ID (from an active session ) of the user performing the
     * action to remove this object.
     * 
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * 
     * A user ID (from an active session ) of the user performing the
     * action to remove this object.
     * 
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * 
     * the transaction info object.
     * 
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * 
     * the transaction info object.
     * 
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
