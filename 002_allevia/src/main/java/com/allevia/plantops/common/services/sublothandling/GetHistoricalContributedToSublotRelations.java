/*
 * Request body for getHistoricalContributedToSublotRelations, marshalled by field with element
 * arg0 written before arg1, as propOrder sets.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getHistoricalContributedToSublotRelations", propOrder = {"arg0", "arg1"})
public class GetHistoricalContributedToSublotRelations {
    // Primitive, so an unset value goes out as 0 rather than being left out.
    protected long arg0;
    // The setter stores the reference it is given, so null is kept as null.
    protected DReadInfo arg1;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo arg1) {
        this.arg1 = arg1;
    }
}
