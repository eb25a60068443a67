/*
 * Request wrapper for getCheckoutReportDataDefinitionByKey that JAXB binds by field, marshalling a
 * long in arg0 and then a DReadInfo in arg1 as propOrder requires.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutReportDataDefinitionByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutReportDataDefinitionByKey {

    // As a primitive, arg0 cannot be absent: it goes out as 0 unless setArg0 was called.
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
