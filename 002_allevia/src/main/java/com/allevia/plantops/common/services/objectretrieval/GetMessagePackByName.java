package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMessagePackByName complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessagePackByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetMessagePackByName {

    // With field access, JAXB reads and writes these fields directly; propOrder fixes arg0 before
    // arg1 in the XML.
    protected String arg0;
    // May be null when the request element is absent; nothing here checks it.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link String }
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link String }
     */
    public void setArg0(String value) {
        // Stored as given, with no null or empty check.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is {@link DReadInfo }
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is {@link DReadInfo }
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
