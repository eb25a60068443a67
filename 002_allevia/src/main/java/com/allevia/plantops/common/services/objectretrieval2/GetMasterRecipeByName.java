/*
 * Wraps the two arguments of a getMasterRecipeByName XML message. propOrder fixes the order as the
 * String name in arg0, then a DReadInfo in arg1.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMasterRecipeByName", propOrder = {"arg0",
                                                      "arg1"
})

public class GetMasterRecipeByName {

    // When null, JAXB leaves the arg0 element out instead of writing an empty one.
    protected String arg0;
    protected DReadInfo arg1;

    public String getArg0() {
        return this.arg0;
    }

    public void setArg0(String newArg0) {
        this.arg0 = newArg0;
    }

    public DReadInfo getArg1() {
        return this.arg1;
    }

    public void setArg1(DReadInfo newArg1) {
        this.arg1 = newArg1;
    }

}
