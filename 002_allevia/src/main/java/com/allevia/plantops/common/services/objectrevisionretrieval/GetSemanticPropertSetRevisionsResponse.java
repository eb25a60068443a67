package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly rather than the getters, so the null handling in the accessors
 * has no effect on what is marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertSetRevisionsResponse", propOrder = {
        "_return"
})
public class GetSemanticPropertSetRevisionsResponse {

    // The XML element is named "return", a Java keyword, so the field carries a leading
    // underscore. It stays null when no element was present.
    @XmlElement(name = "return")
    protected DSemanticPropertySet[] _return;

    
    /***return is an array of semantic property set object revisions associated 
     @return
     */
    public DSemanticPropertySet[] getReturn() {
        // A missing array reads as empty, so callers can loop over the result without a null
        // check.
        if (this._return == null) {
            return new DSemanticPropertySet[ 0 ];
        }
        // The copy is shallow. Reordering the returned array leaves this object unchanged, but the
        // revision objects themselves are shared.
        DSemanticPropertySet[] array = new DSemanticPropertySet[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    
    /** Returns the element of a semantic property set that is at a certain position.
     @param i is the elemental position.
     @return element
     */
    public DSemanticPropertySet getReturn(int i) {
        // A null array is reported as an index error, the same as an index past the end of an
        // empty array.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    
    /** Returns the length of the array of semantic property set object revisions associated.
     @return array length.
     */
    public int getReturnLength() {
    	// This agrees with getReturn(), which gives a zero-length array in the same case.
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    
    /**  Sets the array of semantic property set object revisions associated.
     @param a is the array.
     */
    public void setReturn(DSemanticPropertySet[] a) {
        // The caller's array is copied into a new one, so later changes to its slots do not reach
        // this response. The elements are shared, not cloned.
        final int length = a.length;
        this._return = new DSemanticPropertySet[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = a[i];
        }
    }

    
    /** Sets a an object revision into an array of semantic property set at a certain position. 
     @param i is the element position.
     @param semanticPropertySet
     @return DSemanticPropertySet 
     */
    public DSemanticPropertySet setReturn(int i, DSemanticPropertySet semanticPropertySet) {
        // This writes into the array already held here. The index must lie within the length last
        // set, so it cannot grow the array.
        this._return[i] = semanticPropertySet;
        return semanticPropertySet;
    }
}
