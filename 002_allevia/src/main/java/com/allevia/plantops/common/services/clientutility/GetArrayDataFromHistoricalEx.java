/*
 * Carries the request for getArrayDataFromHistoricalEx with the same shape as the active variant:
 * a string and a DReadInfo, marshalled as arg0 then arg1.
 */
package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromHistoricalEx", propOrder = {
    "arg0",
    "arg1"
})
public class GetArrayDataFromHistoricalEx {

    // JAXB reads these fields directly, not through the accessors below, so the field names fix
    // the element names.
    protected String arg0;
    protected DReadInfo arg1;

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
