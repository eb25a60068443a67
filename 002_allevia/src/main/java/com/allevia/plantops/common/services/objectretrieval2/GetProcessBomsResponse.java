/*
 * Holds the DProcessBom entries returned in a getProcessBomsResponse XML message, with the array
 * bound by JAXB to repeated return elements. Whole-array reads and writes copy the array, while
 * indexed reads and writes use it in place, so the array setter has to run before the indexed one.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessBomsResponse", propOrder = {
        "_return"
})
public class GetProcessBomsResponse {

    @XmlElement(name = "return")
    protected DProcessBom[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProcessBom }
     *     
     */
    public DProcessBom[] getReturn() {
        if (_return == null) {
            return new DProcessBom[0];
        }    
        DProcessBom[] _returnCopy = new DProcessBom[_return.length];    
        System.arraycopy(_return,0,_returnCopy,0,_return.length);    
        return _returnCopy;
    }  
    
    public DProcessBom getReturn(int i) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }    
        return this._return[i];
    }  
  
    public int getReturnLength() {
        // Reports 0 for a null field, matching the empty array the getter returns, so either one
        // can bound a loop.
        if (_return == null) {
            return 0;
        }    
        return _return.length;
    }  
    
    public void setReturn(DProcessBom[] _returnCopy) {
        int _returnSize = _returnCopy.length;   
        _return = new DProcessBom[_returnSize];
        for (int _returnIndex = 0; _returnIndex<_returnSize; _returnIndex ++) {
            this._return[_returnIndex] = _returnCopy[_returnIndex];
        }   
    }  
    
    // Stores into the existing array without growing it, so i must lie within the length last set;
    // the stored entry is returned.
    public DProcessBom setReturn(int i, DProcessBom _return) {
        this._return[i] = _return;
        return _return;
    }  

}
