package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBoxesResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBoxesResponse", propOrder = {
    "result"
})
public class GetBoxesResponse {

    // Bound to the element "return"; access is by field, so JAXB skips the accessors below.
    @XmlElement(name = "return")
    protected DBox[] result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DBox[] }
     *     
     */
    public DBox[] getReturn() {
        // Null is turned into an empty array, so callers never receive null.
        if (result == null) {
            return new DBox[ 0 ] ;
        } else {
            DBox[] result_ = new DBox[ result.length ];

            // The array is new but the DBox objects are shared.
            System.arraycopy( result, 0, result_, 0, result.length );
            return result_;
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     * @return DBox
     */
    public DBox getReturn(int index) {
        // Unset means no valid index, so even index zero throws.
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
     *     {@link DBox[] }
     *     
     */
    public void setReturn(DBox[] result) {
        // A null argument throws NullPointerException; there is no way to reset the array to null
        // this way.
        int length =  result.length;

        // The caller's array is copied so that later edits to it leave this object unchanged.
        this.result = new DBox[ length ];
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
     * @return DBox
     */
    public DBox setReturn(int index, DBox result) {
        // Requires an earlier array-setting call and an index within its length.
        this.result[index] = result;
        return result;
    }

}
