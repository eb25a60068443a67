/*
 * Request body for getSublotQuantityHistoryObjects, with a DFilter as arg0 and a DReadInfo as
 * arg1, marshalled by field in that order.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotQuantityHistoryObjects", propOrder = {"arg0", "arg1"})
public class GetSublotQuantityHistoryObjects {
    // An object field, so it is left out of the XML when null, unlike the primitive arg0 of the
    // id-style requests.
    protected DFilter arg0;
    // Stored as given without a null check.
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter arg0) {
        this.arg0 = arg0;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo arg1) {
        this.arg1 = arg1;
    }
}
