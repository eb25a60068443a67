package com.allevia.plantops.common.services.clientutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for executeStatementsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="executeStatementsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "executeStatementsResponse", propOrder = {
    "_return"
})
public class ExecuteStatementsResponse {

    // Each int is written as its own return element. The name return is restored here because it
    // cannot be used as a Java field name.
    @XmlElement(name = "return", type = Integer.class)
    protected int[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public int[] getReturn() {
        // A null array reads as empty, and callers always receive a copy rather than this object's
        // array.
        if (_return == null) {
            return new int[ 0 ];
        }
        int[] retVal = new int[ _return.length ];
        System.arraycopy(_return, 0, retVal, 0, _return.length);
        return retVal;
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public int getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return .length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(int[] values) {
        // A null argument throws NullPointerException. The values are copied, so the caller's
        // array can change afterwards without affecting this object.
        int len = values.length;
        this._return = new int[ len ];
        for (int i = 0; (i<len); i ++) {
            this._return[ i ] = new Integer(values[ i ]);
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public int setReturn(int index, int value) {
        // Returns the value just written. It throws NullPointerException if no array has been set
        // yet.
        return this._return[ index ] = new Integer(value);
    }

}
