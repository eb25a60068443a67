package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order arg0 to arg3 on the wire. Renaming or reordering these fields
 * changes the message schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertyRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetSemanticPropertyRevisions {

    // Primitive fields default to 0, so an unset ID or index is sent as 0 rather than left out.
    protected long arg0;
    // The version is a short, so it ranges from -32768 to 32767. Larger values must be narrowed by
    // the caller before they are set.
    protected short arg1;
    protected int arg2;
    // This is the only field that can be null. When it is, the element is left out of the message.
    protected DReadInfo arg3;

    
    /** Returns the object ID.
     @return long
     */
    public long getArg0() {
        return this.arg0;
    }

    
    /** Sets the object ID.
     @param value
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    
    /** Returns the object version.
     @return short
     */
    public short getArg1() {
        return this.arg1;
    }

    
    /** Sets the object version.
     @param value
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    
    /** Returns the revisions start at.
     @return int
     */
    public int getArg2() {
        return this.arg2;
    }

    
    /** Sets the revisions start at.
     @param value
     */
    public void setArg2(int value) {
        this.arg2 = value;
    }

    
    /** Returns the read information from the transaction ID.
     @return DReadInfo
     */
    public DReadInfo getArg3() {
        return this.arg3;
    }

    
    /** Sets the read information from the transaction ID.
     @param value
     */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }
}
