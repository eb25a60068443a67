/*
 * Response wrapper for getGroupByName with one DUserGroup under the return element; unlike the
 * array responses in this package it applies no null substitution, so a missing element leaves
 * getReturn returning null.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupByNameResponse", propOrder = {
    "_return"
})
public class GetGroupByNameResponse {

    @XmlElement(name = "return")
    protected DUserGroup _return;

    public DUserGroup getReturn() {
        return this._return;
    }

    public void setReturn(DUserGroup value) {
        this._return = value;
    }

}
