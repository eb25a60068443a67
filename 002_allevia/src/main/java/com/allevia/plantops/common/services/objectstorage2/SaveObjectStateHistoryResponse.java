/*
 * Carries one DObjectStateHistory, the same type as the first field of saveObjectStateHistory,
 * bound by JAXB as the XML type saveObjectStateHistoryResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DObjectStateHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveObjectStateHistoryResponse", propOrder = {
    "_return"
})
public class SaveObjectStateHistoryResponse {

    // The field is bound directly under the element name return; a null value leaves the element
    // out.
    @XmlElement(name = "return")
    protected DObjectStateHistory _return;

    public DObjectStateHistory getReturn() {
        return _return;
    }

    public void setReturn(DObjectStateHistory value) {
        this._return = value;
    }

}
