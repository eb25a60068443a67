/*
 * Holds the long and DReadInfo arguments of an isContainerBoxHistoryPresent request as fields that
 * JAXB binds directly. Callers set them before marshalling.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isContainerBoxHistoryPresent", propOrder = {
    "arg0",
    "arg1"
})
public class IsContainerBoxHistoryPresent {

    // Because this is a primitive long, an unset value is sent as 0 instead of being left out.
    protected long arg0;
    protected DReadInfo arg1;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
