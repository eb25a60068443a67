/*
 * Returns the ports found for a getPortsByKeys request as a DPort array bound by JAXB to repeated
 * return elements. getReturn() hands out a copy, getReturnLength() and getReturn(int) give indexed
 * access, and setReturn(DPort[]) copies the caller's array in, which must happen before
 * setReturn(int, DPort) can store a port.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPort;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortsByKeysResponse", propOrder = {
        "_return"
})
public class GetPortsByKeysResponse {

    // Left null by JAXB when no return element was read; getReturn() and getReturnLength() both
    // treat that as zero ports.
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
        _return = new DPort[_returnSize];
        for (int _returnIndex = 0; _returnIndex<_returnSize; _returnIndex ++) {
            this._return[_returnIndex] = _returnCopy[_returnIndex];
        }   
    }  
    
    // Returns the port it stored, so the call can be used inside an expression.
    public DPort setReturn(int i, DPort _return) {
        this._return[i] = _return;
        return _return;
    }  

}
