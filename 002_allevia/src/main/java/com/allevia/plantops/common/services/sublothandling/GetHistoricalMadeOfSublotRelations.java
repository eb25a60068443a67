/*
 * Request body for getHistoricalMadeOfSublotRelations, marshalled by field with arg0 then arg1 in
 * propOrder order.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getHistoricalMadeOfSublotRelations", propOrder = {"arg0", "arg1"})
public class GetHistoricalMadeOfSublotRelations {
    // A primitive long defaults to 0 and is always written, even if never set.
    protected long arg0;
    // Kept as given; the setter does not check for null.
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
