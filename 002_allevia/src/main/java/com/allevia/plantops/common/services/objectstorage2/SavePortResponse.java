/*
 * Carries one DPort, the same type as the first field of savePort, as the XML type
 * savePortResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DPort;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "savePortResponse", propOrder = {
    "_return"
})
public class SavePortResponse {

    // Bound under the element name return; a null DPort omits the element.
    @XmlElement(name = "return")
    protected DPort _return;

    public DPort getReturn() {
        return _return;
    }

    public void setReturn(DPort value) {
        this._return = value;
    }

}
