/*
 * Stores an array of DChecklistInstance as XML type getChecklistInstancesResponse, with one return
 * element per entry. The whole-array getter and setter copy the array, so outside references never
 * alias the field, though the entries are shared.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DChecklistInstance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistInstancesResponse", propOrder = {
    "_return"
})
public class GetChecklistInstancesResponse {

    @XmlElement(name = "return")
    protected DChecklistInstance[] _return;

  
    // Returns an empty array rather than null when nothing was set.
    public DChecklistInstance[] getReturn() {
        if (_return == null) {
            return new DChecklistInstance[ 0 ] ;
        }
        DChecklistInstance[] retval = new DChecklistInstance[ _return.length ];
        System.arraycopy ( _return, 0, retval, 0, _return.length );
        return retval;
    }

    // When nothing is stored, any i throws IndexOutOfBoundsException. For example, with length 2,
    // i = 2 fails at the array access.
    public DChecklistInstance getReturn(int i) {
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

 
    // Copies entry by entry. A null argument fails with NullPointerException.
    public void setReturn(DChecklistInstance[] _returnArray) {
        int size = _returnArray.length ;
        _return = new DChecklistInstance[size] ;
        for ( int i = 0; i < size; i++ ) {
            _return[i] = _returnArray[i] ;
        }
    }

  
    // Needs the array already sized by setReturn(array), and i must be in range.
    public DChecklistInstance setReturn(int i, DChecklistInstance _return1) {
        _return[i] = _return1;
        return _return1;
    }

}
