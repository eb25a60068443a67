package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveGroup complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="saveGroup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{dataObjects.common.plantops.allevia.com}dUserGroup" minOccurs="0"/>
 *         &lt;element name="arg1" type="{dataObjects.common.plantops.allevia.com}dTimestamp" minOccurs="0"/>
 *         &lt;element name="arg2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg3" type="{dataObjects.common.plantops.allevia.com}dTrxInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveGroup", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveGroup {

    // Field access and propOrder bind these four fields to the schema elements arg0 to arg3 in
    // that order, so renaming or reordering a field changes the wire format. Every element has
    // minOccurs="0", so any field may be null after unmarshalling.
    protected DUserGroup arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DUserGroup }
     *     
     */
    public DUserGroup getArg0() {
        // This returns the stored reference as it is and may return null when the element was
        // absent from the message.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUserGroup }
     *     
     */
    public void setArg0(DUserGroup value) {
        // No check is made here; a null value is kept and the element is then left out when
        // marshalled.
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
        // This may be null, because arg1 is optional in the schema.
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
        // The value is stored by reference, so later changes to the same DTimestamp object show up
        // in this wrapper.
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
        // This may be null when arg2 was absent; an empty string and a missing element are
        // different values.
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
        // No trimming or validation takes place, so the string goes on the wire exactly as given.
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
        // This may be null, because arg3 is optional in the schema.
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
        // The reference is stored without a copy, in the same way as the other setters.
        this.arg3 = value;
    }

}
