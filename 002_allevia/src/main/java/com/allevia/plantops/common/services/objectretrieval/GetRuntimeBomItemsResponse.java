/*
 * Holds the DRuntimeBomItem array of a getRuntimeBomItemsResponse, bound by JAXB through the field
 * to repeated "return" elements. Whole-array access copies in both directions, while the indexed
 * methods read or overwrite one slot of the held array in place.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeBomItemsResponse", propOrder = {
    "_return"
})

public class GetRuntimeBomItemsResponse {

    @XmlElement(name = "return")
    protected DRuntimeBomItem[] _return;

    public DRuntimeBomItem[] getReturn() {
        if (_return == null) {
            return new DRuntimeBomItem[ 0 ];
        }

        DRuntimeBomItem[] result = new DRuntimeBomItem[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    // Throws IndexOutOfBoundsException when no array is held, matching getReturnLength's 0; with
    // three items held, idx 3 throws as well, from the array access.
    public DRuntimeBomItem getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[ idx ];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DRuntimeBomItem[] array) {
        _return = new DRuntimeBomItem[ array.length ];
        System.arraycopy(array, 0, _return, 0, _return.length);
    }

    // Needs an array already set; writes into it directly and returns o.
    public DRuntimeBomItem setReturn(int idx, DRuntimeBomItem o) {
        return _return[ idx] = o;
    }
}
