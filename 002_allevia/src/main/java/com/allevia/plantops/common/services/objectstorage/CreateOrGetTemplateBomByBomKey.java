package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for createOrGetTemplateBomByBomKey complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOrGetTemplateBomByBomKey", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class CreateOrGetTemplateBomByBomKey {

    // arg0 is a primitive, so it is always marshalled and reads back as 0 when the element is
    // missing.
    protected long arg0;
    // required = true marks arg1 as mandatory in the generated schema. The field itself can still
    // hold null if the setter is given null.
    @XmlElement(required = true)
    protected BigDecimal arg1;
    // arg2 may be null, and is then left out of the XML.
    protected DTrxInfo arg2;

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
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setArg1(BigDecimal value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *
     */
    public DTrxInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *
     */
    public void setArg2(DTrxInfo value) {
        this.arg2 = value;
    }

}
