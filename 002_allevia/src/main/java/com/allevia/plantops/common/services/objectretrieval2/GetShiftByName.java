package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getShiftByName complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftByName", propOrder = {"arg0", "arg1"})
public class GetShiftByName {

    // Unlike the key variants, the lookup value is a String, so null is possible and leaves the
    // element out of the XML.
    protected String arg0;
    // propOrder puts this after arg0 in the serialized request. Null means the element is absent.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg0(String value) {
        // The value is stored as given, with no trimming or null check. An empty string is sent as
        // an empty element.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
