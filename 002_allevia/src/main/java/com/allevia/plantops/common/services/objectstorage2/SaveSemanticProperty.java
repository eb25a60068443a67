/*
 * Holds the four values of the saveSemanticProperty XML type, a DSemanticProperty, a DTimestamp, a
 * String and a DTrxInfo. JAXB writes them as elements arg0 to arg3 in the order propOrder gives.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveSemanticProperty", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})

public class SaveSemanticProperty {
	
    // A field left null is omitted from the marshalled XML rather than written as an empty
    // element, since none is marked nillable or required.
    protected DSemanticProperty arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DSemanticProperty getArg0() {
        return arg0;
    }

    public void setArg0(DSemanticProperty value) {
        this.arg0 = value;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
