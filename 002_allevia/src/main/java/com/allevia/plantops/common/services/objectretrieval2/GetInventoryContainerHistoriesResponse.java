/*
 * Holds the container-history entries of a getInventoryContainerHistoriesResponse message, bound
 * by JAXB to repeated "return" elements through the _return field. The whole-array getter and
 * setter copy the array, while the indexed pair works on the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInventoryContainerHistoriesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInventoryContainerHistoriesResponse", propOrder = {
    "_return"
})
public class GetInventoryContainerHistoriesResponse {

    // Field access means JAXB writes this array directly on unmarshalling, without going through
    // setReturn.
    @XmlElement(name = "return")
    protected DInventoryContainerHistory[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     a new array, empty if the property is not set
     *     
     */
    public DInventoryContainerHistory[] getReturn() {
        if (_return == null) {
            return new DInventoryContainerHistory[ 0 ] ;
        }
        DInventoryContainerHistory[] array = new DInventoryContainerHistory[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    // With a 2-entry array, index 0 or 1 returns an entry, and index 2 fails with an
    // ArrayIndexOutOfBoundsException from the array itself.
    public DInventoryContainerHistory getReturn(int index) {
        if (_return == null) {
            // Keeps an unset list consistent with getReturnLength() returning 0, so any index
            // fails the same way.
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DInventoryContainerHistory[] newReturn) {
        int length = newReturn.length;
        _return = new DInventoryContainerHistory[length];
        for (int i = 0; i < length; i++) {
            _return[i] = newReturn[i];
        }
    }

    // Replaces one slot of the stored array and hands back the same object; the index must lie
    // below getReturnLength(), so the array has to be set first.
    public DInventoryContainerHistory setReturn(int index, DInventoryContainerHistory newReturn) {
        _return[index] = newReturn;
        return newReturn;
    }

}
