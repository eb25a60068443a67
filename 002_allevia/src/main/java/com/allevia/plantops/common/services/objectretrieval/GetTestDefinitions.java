/*
 * Pairs a DFilter with a DReadInfo for the getTestDefinitions type; JAXB binds the two fields
 * directly, in the propOrder sequence arg0 then arg1, and the getters return the stored
 * references, null when unset.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestDefinitions", propOrder = {
    "arg0",
    "arg1"
})

public class GetTestDefinitions {

    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter value) {
        arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        arg1 = value;
    }
}
