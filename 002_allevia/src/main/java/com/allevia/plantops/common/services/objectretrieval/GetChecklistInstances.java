/*
 * Holds a DFilter and a DReadInfo as XML type getChecklistInstances. With field access, JAXB uses
 * arg0 and arg1 as the element names, in that order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistInstances", propOrder = {
    "arg0",
    "arg1"
})
public class GetChecklistInstances {

    // Nothing here checks for null. A null field is left out of the marshalled XML.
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
