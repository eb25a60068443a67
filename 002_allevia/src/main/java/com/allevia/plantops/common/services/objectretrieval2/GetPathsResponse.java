/*
 * Wraps the DPath array sent back in a getPathsResponse XML message, mapped by JAXB field access
 * to repeated return elements. Reads guard against the field being null, while writes replace it
 * or index into it; getReturnLength() and getReturn(int) together let callers walk the list
 * without the copy that getReturn() makes.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPathsResponse", propOrder = {
        "_return"
})
public class GetPathsResponse {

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
        int _returnSize = _returnCopy.length;   
        // Copies element by element into a new array; for example, setting three paths and then
        // changing the caller's array at index 0 leaves getReturn(0) returning the earlier path.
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
