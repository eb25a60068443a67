package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB wrapper for many lots. Each array entry becomes a repeated "return" element.
 * propOrder names the Java field "_return", since "return" is reserved.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mergeLotResponse", propOrder = {
    "_return"
})
public class MergeLotResponse {

    //******************************************************************************************************************//
    //********* DATA

    @XmlElement(name = "return")
    protected DFlowLot[] _return;

    //******************************************************************************************************************//
    //********* GET AND SET

     /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot[] }
     *     
     */
    public DFlowLot[] getReturn() {
        // An unset array is reported as empty rather than null, so callers can loop without a null
        // check.
        if(_return == null)
            return new DFlowLot[0];
        // Returns a shallow copy: changing the returned array leaves this object unchanged, but
        // the lots themselves are shared.
        DFlowLot[] array = new DFlowLot[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    /**
     * Gets the value of the _return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot getReturn(int idx) {
        // An unset array is treated as length zero, so any index is out of range. An index outside
        // 0..length-1 throws ArrayIndexOutOfBoundsException.
        if(_return == null)
            throw new IndexOutOfBoundsException();
        return this._return[idx];
    }

    /**
     * Gets the length of the _return property.
     * 
     */
    public int getReturnLength() {
        // Agrees with getReturn(), which gives an empty array when unset.
        if(_return == null)
            return 0;
        return this._return.length;
    }

    /**
     * Sets the value of the _return property.
     * @param values
     *     allowed object is
     *     {@link DFlowLot[] }
     *     
     */
    public void setReturn(DFlowLot[] values) {
        // The argument must not be null, or reading its length throws NullPointerException. The
        // array is copied, so later changes to the caller's array do not reach this object.
        int size = values.length;
        this._return = new DFlowLot[size];
        for(int i=0;i<size;i++)
            this._return[i] = values[i];
    }

    /**
     * Sets the value of the _return property.
     * @param value
     *     allowed object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot setReturn(int idx, DFlowLot value) {
        // Requires an array already set by setReturn(DFlowLot[]) and an index below its length.
        // This method never grows the array.
        this._return[idx] = value;
        return value;
    }
}
