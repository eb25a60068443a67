/*
 * Holds an array of DChecklistDefinition as XML type getChecklistDefinitionsResponse, with one
 * repeated return element per entry. The whole-array accessors copy the array in and out, but the
 * entries themselves stay shared.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistDefinitionsResponse", propOrder = {
    "_return"
})
public class GetChecklistDefinitionsResponse {

    @XmlElement(name = "return")
    protected DChecklistDefinition[] _return;

   
    public DChecklistDefinition[] getReturn() {
        if (_return == null) {
            return new DChecklistDefinition[ 0 ] ;
        }
        DChecklistDefinition[] retval = new DChecklistDefinition[ _return.length ];
        System.arraycopy ( _return, 0, retval, 0, _return.length );
        return retval;
    }

  
    // When nothing is stored, any i throws IndexOutOfBoundsException. Otherwise an i outside 0 to
    // length-1 fails at the array access.
    public DChecklistDefinition getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException ( ) ;
        }
        return _return[i] ;
    }

     public int getReturnLength() {
        if (_return == null) {
            return 0 ;
        }
        return _return.length;
    }

    
    // A null argument throws NullPointerException when length is read.
    public void setReturn(DChecklistDefinition[] _returnArray) {
        int size = _returnArray.length ;
        _return = new DChecklistDefinition[size] ;
        for ( int i = 0; i < size; i++ ) {
            _return[i] = _returnArray[i] ;
        }
    }

 
    // Writes into the existing array, so setReturn(array) must size it first, and i must be below
    // that length.
    public DChecklistDefinition setReturn(int i, DChecklistDefinition _return1) {
        _return[i] = _return1;
        return _return1;
    }

}
