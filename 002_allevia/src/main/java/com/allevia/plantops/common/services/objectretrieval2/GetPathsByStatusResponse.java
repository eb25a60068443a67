/*
 * Holds the paths returned in a getPathsByStatusResponse XML message, and JAXB binds the DPath
 * array field to repeated return elements. The array getter and the array setter each work on a
 * fresh array, so the caller's array and this object's never share storage, while the indexed
 * getter and setter reach the stored array directly.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPathsByStatusResponse", propOrder = {
        "_return"
})
public class GetPathsByStatusResponse {

    @XmlElement(name = "return")
    protected DPath[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPath }
     *     
     */
    public DPath[] getReturn() {
        if (_return == null) {
            return new DPath[0];
        }    
        // The copy is shallow: entries can be replaced in it without effect here, but the DPath
        // objects are the same instances.
        DPath[] _returnCopy = new DPath[_return.length];    
        System.arraycopy(_return,0,_returnCopy,0,_return.length);    
        return _returnCopy;
    }  
    
    public DPath getReturn(int i) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }    
        return this._return[i];
    }  
  
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }    
        return _return.length;
    }  
    
    public void setReturn(DPath[] _returnCopy) {
        // The argument must not be null, since its length is read first.
        int _returnSize = _returnCopy.length;   
        _return = new DPath[_returnSize];
        for (int _returnIndex = 0; _returnIndex<_returnSize; _returnIndex ++) {
            this._return[_returnIndex] = _returnCopy[_returnIndex];
        }   
    }  
    
    public DPath setReturn(int i, DPath _return) {
        this._return[i] = _return;
        return _return;
    }  

}
