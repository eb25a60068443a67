package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBOMsResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBOMsResponse", propOrder = {
    "result"
})
public class GetBOMsResponse {

    // Bound to the XML element "return"; JAXB fills this field directly because access is by
    // field.
    @XmlElement(name = "return")
    protected DBom[] result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DBom[] }
     *     
     */
    public DBom[] getReturn() {
        // A missing array is reported as empty, never as null.
        if (result == null) {
            return new DBom[ 0 ] ;
        } else {
            DBom[] result_ = new DBom[ result.length ];

            // Shallow copy: the caller gets a new array that holds the same DBom objects.
            System.arraycopy( result, 0, result_, 0, result.length );
            return result_;
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     * @return DBom
     */
    public DBom getReturn(int index) {
        // With no array set, every index counts as out of range.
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
     *     {@link DBom[] }
     *     
     */
    public void setReturn(DBom[] result) {
        // Throws NullPointerException on null; an empty array is kept as empty, not as null.
        int length =  result.length;

        // The caller's array is copied, so it can be reused afterwards without changing this
        // response.
        this.result = new DBom[ length ];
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
     * @return DBom
     */
    public DBom setReturn(int index, DBom result) {
        // Works only after an array has been set, and only within its length; this never resizes
        // it.
        this.result[index] = result;
        return result;
    }

}
