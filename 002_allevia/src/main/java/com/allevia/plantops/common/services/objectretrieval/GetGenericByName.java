/*
 * Request wrapper for getGenericByName, pairing a String arg0 with a DReadInfo arg1; field access
 * plus the propOrder list makes JAXB emit arg0 before arg1 regardless of the order the setters
 * were called in.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGenericByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetGenericByName {

    protected String arg0;
    protected DReadInfo arg1;

    public String getArg0() {
        return this.arg0;
    }

    public void setArg0(String value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return this.arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
