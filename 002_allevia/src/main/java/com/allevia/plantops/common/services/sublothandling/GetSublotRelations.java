/*
 * Request body for getSublotRelations, carrying a DFilter and a DReadInfo that are marshalled by
 * field, arg0 before arg1.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotRelations", propOrder = {"arg0", "arg1"})
public class GetSublotRelations {
    // Left out of the XML when null; the setters do no checks.
    protected DFilter arg0;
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
