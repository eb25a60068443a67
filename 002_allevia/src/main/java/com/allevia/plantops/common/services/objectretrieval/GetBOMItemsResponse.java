package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBomItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not getters, are bound here, so JAXB reads and writes result directly and the copying
 * accessors below are bypassed during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBOMItemsResponse", propOrder = {
    "result"
})
public class GetBOMItemsResponse {

    // Bound to the XML element named "return", which cannot be a Java field name, so the field is
    // called result.
    @XmlElement(name = "return")
    protected DBomItem[] result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DBomItem[] }
     *     
     */
    public DBomItem[] getReturn() {
        // An absent array reads as empty rather than null, so callers can loop without a null
        // check.
        if (result == null) {
            return new DBomItem[ 0 ] ;
        } else {
            DBomItem[] result_ = new DBomItem[ result.length ];

            // The copy is shallow, so changes to the returned array do not reach this object, but
            // changes to the items do.
            System.arraycopy( result, 0, result_, 0, result.length );
            return result_;
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     * @return DBomItem
     */
    public DBomItem getReturn(int index) {
        // With no array set, any index is out of range, including zero.
        if (result == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return result[ index ];
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @return int
     */
    public int getReturnLength() {
        if (result == null) {
            return 0;
        } else {
            return result.length;
        }
    }

    /**
     * Sets the value of the result property.
     * 
     * @param result
     *     allowed object is
     *     {@link DBomItem[] }
     *     
     */
    public void setReturn(DBomItem[] result) {
        // A null argument throws NullPointerException here; there is no way to clear the array
        // back to null through this method.
        int length =  result.length;

        // A new array is made so later changes to the caller's array do not show up here; the
        // elements themselves are shared.
        this.result = new DBomItem[ length ];
        for (int i = 0; i < length; ++i) {
            this.result[i] = result[i];
        }
    }

    /**
     * Sets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     *     
     * @param result
     * @return DBomItem
     */
    public DBomItem setReturn(int index, DBomItem result) {
        // Needs an array set first: with none this throws NullPointerException, and an index at or
        // beyond the length throws ArrayIndexOutOfBoundsException, since the array never grows.
        this.result[index] = result;
        return result;
    }

}
