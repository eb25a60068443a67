package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Five-argument request; propOrder fixes the wire order arg0 to arg4, so a new field must also be
 * added to that list.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "saveSublot", propOrder = {"arg0", "arg1", "arg2", "arg3", "arg4"})
public class SaveSublot {
    protected DSublot arg0;
    protected DTimestamp arg1;
    // A String reference, so it can be null and is then sent unset.
    protected String arg2;
    // A primitive short: it can never be absent, and an unset value goes out as 0.
    protected short arg3;
    // Transaction info is last in propOrder; the order must stay as declared.
    protected DTrxInfo arg4;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is
     * {@code DSublot }
     */
    public DSublot getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@code DSublot }
     */
    public void setArg0(DSublot value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@code DTimestamp }
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@code DTimestamp }
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return possible object is
     * {@code String }
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value allowed object is
     *              {@code String }
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     */
    public short getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     */
    public void setArg3(short value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     *
     * @return possible object is
     * {@code DTrxInfo }
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     *
     * @param value allowed object is
     *              {@code DTrxInfo }
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }
}
