/*
 * Holds the four arguments of a saveCrew request for JAXB. Because access is FIELD, JAXB reads and
 * writes the fields directly rather than going through the accessors below. The crew array is
 * copied on the way in and on the way out, while the timestamp, string and transaction info are
 * stored as given.
 */
package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DCrewUser;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveCrew complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="saveCrew">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{dataobjects.common.plantops.allevia.com}DCrewUser" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="arg1" type="{dataobjects.common.plantops.allevia.com}DTimestamp" minOccurs="0"/>
 *         &lt;element name="arg2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg3" type="{dataobjects.common.plantops.allevia.com}DTrxInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveCrew", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class SaveCrew {

    // Stays null until it is set or unmarshalled, and the getters report a null array as empty.
    protected DCrewUser[] arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    // Returns a shallow copy, so resizing the result or replacing its entries leaves this field
    // alone, while the DCrewUser objects themselves stay shared.
    public DCrewUser[] getArg0() {
        if (arg0 == null) {
            return new DCrewUser[0];
        }
        DCrewUser[] array = new DCrewUser[arg0.length];
        System.arraycopy(arg0, 0, array, 0, arg0.length);
        return array;
    }

    // Throws IndexOutOfBoundsException when the array is null; an out-of-range idx raises
    // ArrayIndexOutOfBoundsException from the array access.
    public DCrewUser getArg0(int idx) {
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[idx];
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return  0;
        }
        return arg0.length;
    }

    public void setArg0(DCrewUser[] values) {
        // Reading values.length first means a null argument throws NullPointerException, so null
        // cannot clear the field.
        int len = values.length;
        this.arg0 = new DCrewUser[len];
        for (int i = 0; i < len; ++i) {
            this.arg0[i] = values[i];
        }
    }

    // Replaces one entry in place without growing the array. idx must be below getArg0Length(),
    // and on a null array this throws NullPointerException.
    public DCrewUser setArg0(int idx, DCrewUser value) {
        this.arg0[idx] = value;
        return value;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }


    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
