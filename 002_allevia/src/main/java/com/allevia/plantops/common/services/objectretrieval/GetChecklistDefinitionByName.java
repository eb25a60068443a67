/*
 * Carries a String and a DReadInfo as XML type getChecklistDefinitionByName, and JAXB binds the
 * fields directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistDefinitionByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetChecklistDefinitionByName {

    // Without @XmlElement, each field becomes an element with its own name, arg0 and then arg1 as
    // propOrder fixes. A null field is left out when marshalling.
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
