/*
 * Wraps the two arguments of a getNamedPaths XML message. propOrder gives the order as a DFilter
 * in arg0, then a DReadInfo in arg1.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedPaths", propOrder = {"arg0",
                                              "arg1"
})

public class GetNamedPaths {

    // Read and written by JAXB through the field, not the accessors, so any logic added to the
    // setter is bypassed on unmarshal.
    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return this.arg0;
    }

    public void setArg0(DFilter newArg0) {
        this.arg0 = newArg0;
    }

    public DReadInfo getArg1() {
        return this.arg1;
    }

    public void setArg1(DReadInfo newArg1) {
        this.arg1 = newArg1;
    }

}
