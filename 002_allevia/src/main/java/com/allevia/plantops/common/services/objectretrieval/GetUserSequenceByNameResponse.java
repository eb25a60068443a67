/*
 * Response payload holding a single DUserSequence under the element "return", bound by field since
 * return cannot name a Java field. The value reads as null until assigned.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUserSequence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserSequenceByNameResponse", propOrder = {
    "_return"
})
public class GetUserSequenceByNameResponse {

    @XmlElement(name = "return")
    protected DUserSequence _return;

    public DUserSequence getReturn() {
        return _return;
    }

    public void setReturn(DUserSequence value) {
        this._return = value;
    }

}
