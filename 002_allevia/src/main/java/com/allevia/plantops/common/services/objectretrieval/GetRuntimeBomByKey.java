/*
 * Carries a long key and a DReadInfo that JAXB marshals by field as elements arg0 then arg1 of the
 * getRuntimeBomByKey type.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeBomByKey", propOrder = {
    "arg0",
    "arg1"
})

public class GetRuntimeBomByKey {

    // A primitive, so it defaults to 0 when never set and cannot be absent.
    protected long arg0;
    protected DReadInfo arg1;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        arg1 = value;
    }
}
