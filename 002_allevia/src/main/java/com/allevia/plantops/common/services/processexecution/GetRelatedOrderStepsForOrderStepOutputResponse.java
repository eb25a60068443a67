/*
 * Wraps an array of DOrderStep as the repeated XML element return, which JAXB reads and writes
 * through the field. The whole-array accessors copy the array in and out, while the indexed
 * accessors reach the stored array directly.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRelatedOrderStepsForOrderStepOutputResponse", propOrder = {
    "_return"
})
public class GetRelatedOrderStepsForOrderStepOutputResponse {

    // Named return in XML because that word is a Java keyword; null until set or unmarshalled.
    @XmlElement(name = "return")
    protected DOrderStep[] _return;

    /**
     * @return
     *     {@link DOrderStep }[]
     *     
     */
    public DOrderStep[] getReturn() {
        // Null gives an empty array; otherwise a shallow copy, so changing the result leaves this
        // object's array untouched.
        if (_return == null) {
            return new DOrderStep[ 0 ];
        } else {
            DOrderStep[] array = new DOrderStep[ _return.length ];
                System.arraycopy(_return, 0, array, 0, _return.length );
            return array;
        }
    }

    /**
     * @param index
     * @return
     *     {@link DOrderStep }
     *     
     */
    public DOrderStep getReturn(int index) {
        // Null counts as having no valid index here; an index outside 0 to length minus one throws
        // ArrayIndexOutOfBoundsException.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * @return
     *     int
     *     
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0;
        } else {
            return(_return.length);
        }
    }

    /**
     * @param _returnArray
     *     {@link DOrderStep }[]
     *     
     */
    public void setReturn(DOrderStep[] _returnArray) {
        // The argument must be non-null; its elements are copied into a fresh array of equal size.
        int copySize = _returnArray.length;
        _return = new DOrderStep[ copySize ];
            for (int i = 0; i < copySize; i ++ ) {
                _return[i] = _returnArray[i];
            }
    }

    /**
     * @param index
     * @param value
     * @return
     *     {@link DOrderStep }
     *     
     */
    public DOrderStep setReturn(int index, DOrderStep value) {
        _return[index] = value;
        return value;
    }

}
