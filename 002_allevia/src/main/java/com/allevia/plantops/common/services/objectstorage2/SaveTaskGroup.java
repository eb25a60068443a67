/*
 * Holds a DTaskGroup, a DTimestamp, a String and a DTrxInfo as the saveTaskGroup XML type.
 * SaveTaskGroupResponse carries back one long.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * methode: saveTaskGroup.
 * voorziet een <s:input> parameter type
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveTaskGroup", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveTaskGroup {
	
	// The fields are protected and bound directly by JAXB, so subclasses and classes in this
	// package can change them without going through the setters.
	protected DTaskGroup arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DTaskGroup getArg0() {
        return arg0;
    }

    public void setArg0(DTaskGroup value) {
        this.arg0 = value;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    // An empty arg2 is still written as an element, whereas a null arg2 is left out of the XML.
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
