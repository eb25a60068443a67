package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the removeVPVersionConfiguration request. FIELD access binds the protected
 * fields directly, so renaming a field changes the XML element name unless an annotation pins it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeVPVersionConfiguration", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class RemoveVPVersionConfiguration {

    // A primitive long can never be absent. An unset value is sent as 0, so a receiver cannot tell
    // "not given" apart from zero.
    protected long arg0;
    // propOrder fixes the element sequence as arg0 to arg3. Reordering these declarations has no
    // effect on the XML, but editing propOrder does.
    protected DTimestamp arg1;
    protected String arg2;
    // The reference fields default to null until set. Whether a null element is omitted or sent as
    // nil depends on the binding, not on this class.
    protected DTrxInfo arg3;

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
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
