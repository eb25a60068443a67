/*
 * Holds the single DOrderStep answer to getOrderStepByName. The _return field is written as an
 * element named return, and a null value leaves it out.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getOrderStepByNameResponse", propOrder = {"_return"
})

public class GetOrderStepByNameResponse {

    @XmlElement(name = "return")
    protected DOrderStep _return;

    public DOrderStep getReturn() {
        return this._return;
    }

    public void setReturn(DOrderStep newReturn) {
        this._return = newReturn;
    }

}
