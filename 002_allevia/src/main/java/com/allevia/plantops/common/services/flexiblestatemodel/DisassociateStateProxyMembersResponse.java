package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for disassociateStateProxyMembersResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disassociateStateProxyMembersResponse", propOrder = {
    "_return"
})
public class DisassociateStateProxyMembersResponse {

    // Repeated "return" element; the field is null when none were received.
    @XmlElement(name = "return")
    protected DStateProxyMember[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     the elements, or an empty array if none are set
     *     
     */
    public DStateProxyMember[] getReturn() {
    	// Null is reported as an empty array.
    	if (this._return == null)
    		return new DStateProxyMember[0];else {
    			DStateProxyMember[] ret = new DStateProxyMember[this._return.length];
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
     *     {@link DStateProxyMember }
     *     
     */
    public DStateProxyMember getReturn(int i) {
    	// A null field throws IndexOutOfBoundsException for every index.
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
    	// Returns 0 whether the field is null or empty.
    	if (this._return == null)
    		return 0;else {
    			return this._return.length;
    		}
    }

    /**
     * Sets the value of the return property to a copy of the given array.
     * 
     * @param m
     *     allowed object is
     *     {@link DStateProxyMember }
     *     
     */
    public void setReturn(DStateProxyMember[] m) {
    	// A null argument throws NullPointerException.
    	int _len = m.length;
    	this._return = new DStateProxyMember[_len];
    	for (int i = 0; i < _len; i++)
    	{
    		this._return[i] = m[i];
    	}
    }

    /**
     * Sets one element of the return property.
     * 
     * @param m
     *     allowed object is
     *     {@link DStateProxyMember }
     *     
     */
    public DStateProxyMember setReturn(int i, DStateProxyMember m) {
    	// Cannot extend the array; the index must already exist, and a null field throws
    	// NullPointerException.
    	this._return[i] = m;
    	return m;
    }

}
