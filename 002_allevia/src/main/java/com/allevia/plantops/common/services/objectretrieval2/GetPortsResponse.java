/*
 * Carries the DPort array of a getPortsResponse XML message, filled and read by JAXB through field
 * access. Size checks go through getReturnLength(), which reports 0 for an unset field, rather
 * than getReturn().length, which gives the same count but copies the array first.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPort;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortsResponse", propOrder = {
        "_return"
})
public class GetPortsResponse {

    @XmlElement(name = "return")
    protected DPort[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPort }
     *     
     */
    public DPort[] getReturn() {
        if (_return == null) {
            return new DPort[0];
        }    
        // Copying keeps this response's array to itself: for example, setting a slot of the
        // returned array to null leaves getReturn(0) unchanged.
        DPort[] _returnCopy = new DPort[_return.length];    
        System.arraycopy(_return,0,_returnCopy,0,_return.length);    
        return _returnCopy;
    }  
    
    public DPort getReturn(int i) {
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
    
    public void setReturn(DPort[] _returnCopy) {
        int _returnSize = _returnCopy.length;   
        // Sizes the new array to the argument, so setting an empty array gives length 0 rather
        // than null.
        _return = new DPort[_returnSize];
        for (int _returnIndex = 0; _returnIndex<_returnSize; _returnIndex ++) {
            this._return[_returnIndex] = _returnCopy[_returnIndex];
        }   
    }  
    
    public DPort setReturn(int i, DPort _return) {
        this._return[i] = _return;
        return _return;
    }  

}
