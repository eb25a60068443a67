package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateChangeRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fillOutSameNameObjects complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fillOutSameNameObjects", propOrder = {
    "arg0",
    "arg1"
})
public class FillOutSameNameObjects {

    // Null until set or unmarshalled; the getters below turn null into an empty array.
    protected DStateChangeRequest[] arg0;
    // Defaults to false when absent; its getter follows the isX naming used for booleans.
    protected boolean arg1;

    /**
     * Gets a copy of the arg0 property.
     * 
     * @return
     *     the elements, or an empty array if none are set
     *     
     */
    public DStateChangeRequest[] getArg0() {
    	// A null field gives an empty array rather than null.
    	if (this.arg0 == null)
    		return new DStateChangeRequest[0];else {
    			DStateChangeRequest[] ret = new DStateChangeRequest[this.arg0.length];
    			// Shallow copy: the requests themselves are shared.
    			System.arraycopy(this.arg0, 0, ret, 0, this.arg0.length);
    			return ret;
    		}
    }

    /**
     * Gets one element of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DStateChangeRequest }
     *     
     */
    public DStateChangeRequest getArg0(int i) {
    	// A null field throws IndexOutOfBoundsException.
    	if (this.arg0 == null)
    		throw new IndexOutOfBoundsException();else {
    			return this.arg0[i];
    		}
    }

    /**
     * Gets the length of the arg0 property.
     * 
     * @return
     *     the number of elements, or 0 if none are set
     *     
     */
    public int getArg0Length() {
    	if (this.arg0 == null)
    		return 0;else {
    			return this.arg0.length;
    		}
    }

    /**
     * Sets the value of the arg0 property to a copy of the given array.
     * 
     * @param r
     *     allowed object is
     *     {@link DStateChangeRequest }
     *     
     */
    public void setArg0(DStateChangeRequest[] r) {
    	// A null argument throws NullPointerException, and the new array has the same length as
    	// the argument.
    	int _len = r.length;
    	this.arg0 = new DStateChangeRequest[_len];
    	for (int i = 0; i < _len; i++)
    	{
    		this.arg0[i] = r[i];
    	}
    }

    /**
     * Sets one element of the arg0 property.
     * 
     * @param r
     *     allowed object is
     *     {@link DStateChangeRequest }
     *     
     */
    public DStateChangeRequest setArg0(int i, DStateChangeRequest r) {
    	// In-place write only; the index must fall within the existing array.
    	this.arg0[i] = r;
    	return r;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public boolean isArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(boolean value) {
        this.arg1 = value;
    }

}
