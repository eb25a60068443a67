package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateChangeRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fillOutSameNameObjectsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fillOutSameNameObjectsResponse", propOrder = {
    "_return"
})
public class FillOutSameNameObjectsResponse {

    // Repeated "return" element; the field is null when the response carried none.
    @XmlElement(name = "return")
    protected DStateChangeRequest[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     the elements, or an empty array if none are set
     *     
     */
    public DStateChangeRequest[] getReturn() {
    	// Null is reported as an empty array.
    	if (this._return == null)
    		return new DStateChangeRequest[0];else {
    			DStateChangeRequest[] ret = new DStateChangeRequest[this._return.length];
    			// Shallow copy; the elements are shared.
    			System.arraycopy(this._return, 0, ret, 0, this._return.length);
    			return ret;
    		}
    }

    /**
     * Gets one element of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStateChangeRequest }
     *     
     */
    public DStateChangeRequest getReturn(int i) {
    	// A null field throws IndexOutOfBoundsException.
    	if (this._return == null)
    		throw new IndexOutOfBoundsException();else {
    			return this._return[i];
    		}
    }

    /**
     * Gets the length of the return property.
     * 
     * @return
     *     the number of elements, or 0 if none are set
     *     
     */
    public int getReturnLength() {
    	// Returns 0 for a null or empty field.
    	if (this._return == null)
    		return 0;else {
    			return this._return.length;
    		}
    }

    /**
     * Sets the value of the return property to a copy of the given array.
     * 
     * @param r
     *     allowed object is
     *     {@link DStateChangeRequest }
     *     
     */
    public void setReturn(DStateChangeRequest[] r) {
    	// A null argument throws NullPointerException.
    	int _len = r.length;
    	this._return = new DStateChangeRequest[_len];
    	for (int i = 0; i < _len; i++)
    	{
    		this._return[i] = r[i];
    	}
    }

    /**
     * Sets one element of the return property.
     * 
     * @param r
     *     allowed object is
     *     {@link DStateChangeRequest }
     *     
     */
    public DStateChangeRequest setReturn(int i, DStateChangeRequest r) {
    	// Cannot grow the array; a null field throws NullPointerException.
    	this._return[i] = r;
    	return r;
    }

}
