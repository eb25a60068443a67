package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DLibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLibraryRevisionsResponse", propOrder = {
    "_return"
})
public class GetLibraryRevisionsResponse {

    // The XML element is named return, a Java keyword, hence the field name. JAXB fills this field
    // directly, not through setReturn.
    @XmlElement(name = "return")
    protected DLibrary[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DLibrary[] getReturn() {
        // Null means no elements, so callers get an empty array rather than null.
        if (_return == null) {
            return new DLibrary[ 0 ] ;
        }
        // The copy is shallow: the array is new, but the elements are shared with this object.
        DLibrary[] _return_ = new DLibrary[ _return.length ];
        System.arraycopy(_return, 0, _return_, 0, _return.length);
        return _return_;
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DLibrary getReturn(int i) {
        // A null array gives IndexOutOfBoundsException. A bad index gives
        // ArrayIndexOutOfBoundsException, its subclass.
        if (_return == null) {
            throw new IndexOutOfBoundsException() ;
        }
        return _return[ i ] ;
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0;
        } else {
            return _return.length ;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DLibrary[] _return_) {
        // A null argument throws NullPointerException. Copying into a fresh array keeps later
        // changes to the caller's array out.
        int _returnLength_ = _return_.length;
        _return =  new DLibrary [ _returnLength_ ] ;
        for (int i = 0; i < _returnLength_ ; ++i) {
            _return[ i ] = _return_ [ i ] ;
        }
    }

    /**
     * sets the value of the return property.
     * 
     */
    public DLibrary setReturn(int i,
            DLibrary _return_) {
        // The array never grows: i must be below the current length, and with no array set this
        // throws NullPointerException.
        _return[ i ] = _return_ ;
        return _return_ ;
    }

}
