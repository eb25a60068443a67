/*
 * Request body for getMadeOfSublotRelations, marshalled by field in arg0, arg1 order as propOrder
 * fixes.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getMadeOfSublotRelations", propOrder = {"arg0", "arg1"})
public class GetMadeOfSublotRelations {
    // An unset value stays 0 and is still written.
    protected long arg0;
    // Stored as given, including null.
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
