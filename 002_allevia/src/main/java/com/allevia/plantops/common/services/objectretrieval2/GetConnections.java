/*
 * Request wrapper for getConnections, bound by JAXB through its fields: a DFilter in arg0 and a
 * DReadInfo in arg1, marshalled in that order. When either is null, JAXB leaves that element out.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnections", propOrder = {
    "arg0",
    "arg1"
})
public class GetConnections {

    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
