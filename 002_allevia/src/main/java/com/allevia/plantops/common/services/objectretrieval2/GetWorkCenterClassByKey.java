/*
 * Carries the arguments of the getWorkCenterClassByKey request; JAXB binds both fields directly
 * and writes them as elements in the order arg0, arg1.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCenterClassByKey", propOrder = { "arg0", "arg1" })
public class GetWorkCenterClassByKey {

    // A primitive, so an unset key is sent as 0 rather than left out as null.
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
