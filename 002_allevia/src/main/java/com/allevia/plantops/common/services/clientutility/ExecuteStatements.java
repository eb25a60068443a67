package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for executeStatements complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="executeStatements">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *         &lt;element name="arg1" type="{}DTrxInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "executeStatements", propOrder = {
    "arg0",
    "arg1"
})
public class ExecuteStatements {

    // Each string becomes one repeated arg0 element, sent in array order, with arg1 following as
    // propOrder requires.
    protected String[] arg0;
    protected DTrxInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String[] getArg0() {
        // A null array reads as empty. The returned array is a copy, but the strings in it are the
        // same objects.
        if (arg0 == null) {
            return new String[ 0 ];
        }
        String[] retVal = new String[ arg0.length ];
        System.arraycopy(arg0, 0, retVal, 0, arg0.length);
        return retVal;
    }

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg0(int index) {
        // Throws IndexOutOfBoundsException if no array has been set. Otherwise, an index past the
        // end throws ArrayIndexOutOfBoundsException.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg0[index];
    }

    /**
     * Gets the length of the arg0 property.
     * 
     */
    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return arg0 .length;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param values
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg0(String[] values) {
        // Copies the references into a new array of the same length. A null argument throws
        // NullPointerException, while null entries are kept as they are.
        int len = values.length;
        this.arg0 = new String[ len ];
        for (int i = 0; (i<len); i ++) {
            this.arg0[ i ] = values[ i ];
        }
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public String setArg0(int index, String value) {
        // Needs an array set first and an index below its length. It returns the new value, not
        // the one it replaced.
        return this.arg0[ index ] = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg1(DTrxInfo value) {
        this.arg1 = value;
    }

}
