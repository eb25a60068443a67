package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of DApplicationLogItem results under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getApplicationLogItemRevisionsResponse", propOrder = {
    "_return"
})
public class GetApplicationLogItemRevisionsResponse {

    @XmlElement(name = "return")
    protected DApplicationLogItem[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DApplicationLogItem[] getReturn() {
        // Missing results become an empty array instead of null.
        if (_return == null) {
            return new DApplicationLogItem[ 0 ] ;
        }
        // The array is copied but the log items are shared, so changes to them are visible through
        // this object.
        DApplicationLogItem[] answer = new DApplicationLogItem[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DApplicationLogItem }
     *     
     */
    public DApplicationLogItem getReturn(int index) {
        if (_return == null) {
            // Any index throws while the field is null, consistent with a length of 0.
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Returns length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn( DApplicationLogItem[] value) {
        // A null argument throws NullPointerException; an empty input gives an empty, non-null
        // array.
        int length = value.length;
        _return = new DApplicationLogItem[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DApplicationLogItem }
     *     
     */
    public DApplicationLogItem setReturn(int index, DApplicationLogItem value) {
        // Fails while no array is set or when the index is at or beyond its length.
        this._return[index] = value;
        return value;
    }

}
