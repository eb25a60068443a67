package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getConnectionsForOwner complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionsForOwner", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetConnectionsForOwner {

    // Fields are bound directly by JAXB because of FIELD access, so these names and the propOrder
    // list must stay in step. Primitive fields default to zero when the element is absent.
    protected long arg0;
    // A short value is used as received, with no range check here. Values that do not fit in a
    // short fail at unmarshalling, before this field is set.
    protected short arg1;
    // This can be null when the element is absent, and no default is supplied.
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg2(DReadInfo value) {
        // The reference is stored as given, so later changes made by the caller are seen here too.
        this.arg2 = value;
    }

}
