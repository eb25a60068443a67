/*
 * Holds the two request parameters of the getAddOns operation for JAXB: a filter in arg0 and read
 * options in arg1. JAXB binds the fields directly and writes them in arg0, arg1 order. The
 * accessors pass values through with no checks.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOns", propOrder = {
    "arg0",
    "arg1"
})
public class GetAddOns {

    // Stays null until setArg0 runs, since nothing here assigns a default.
    protected DFilter arg0;
    protected DReadInfo arg1;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DFilter
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * 
     * @param arg0
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DFilter
     */
    public void setArg0(DFilter arg0) {
        this.arg0 = arg0;
    }

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * 
     * @param arg1
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public void setArg1(DReadInfo arg1) {
        this.arg1 = arg1;
    }

}
