/*
 * Carries the part classes returned in a getPartClassesResponse XML message, with JAXB reading and
 * writing the one array field directly. Callers read it whole through getReturn(), step through it
 * with getReturnLength() and getReturn(int), and fill it through the array setter before the
 * indexed setter can store anything.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPartClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartClassesResponse", propOrder = {
        "_return"
})
public class GetPartClassesResponse {

    @XmlElement(name = "return")
    protected DPartClass[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPartClass }
     *     
     */
    public DPartClass[] getReturn() {
        if (_return == null) {
            // A null field, as left when the message had no return elements, reads as an empty
            // array, so loops need no null check.
            return new DPartClass[0];
        }    
        DPartClass[] _returnCopy = new DPartClass[_return.length];    
        System.arraycopy(_return,0,_returnCopy,0,_return.length);    
        return _returnCopy;
    }  
    
    public DPartClass getReturn(int i) {
        // Unlike the length getter, which reports 0 for a null field, an indexed read of a null
        // field throws instead of treating it as empty.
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
    
    public void setReturn(DPartClass[] _returnCopy) {
        int _returnSize = _returnCopy.length;   
        _return = new DPartClass[_returnSize];
        for (int _returnIndex = 0; _returnIndex<_returnSize; _returnIndex ++) {
            this._return[_returnIndex] = _returnCopy[_returnIndex];
        }   
    }  
    
    public DPartClass setReturn(int i, DPartClass _return) {
        this._return[i] = _return;
        return _return;
    }  

}
