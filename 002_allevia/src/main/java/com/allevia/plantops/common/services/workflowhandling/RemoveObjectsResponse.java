/*
 * Carries the DWorkFlow result of removeObjects as the element return, null until set; the field
 * is named _return because return is a Java keyword.
 */
package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeObjectsResponse", propOrder = {
    "_return"
})
public class RemoveObjectsResponse {

    @XmlElement(name = "return")
    protected DWorkFlow _return;

    public DWorkFlow getReturn() {
        return _return;
    }

    public void setReturn(DWorkFlow value) {
        this._return = value;
    }

}
