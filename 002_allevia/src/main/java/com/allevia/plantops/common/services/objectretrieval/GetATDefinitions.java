package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper; propOrder fixes the element order as arg0 then arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitions", propOrder = {
    "arg0",
    "arg1"
})
public class GetATDefinitions {

    protected DFilter arg0;
    protected DReadInfo arg1;

    /**
     * 
     * @return 
     *     returns DFilter
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * 
     * @param _dfArg0
     *     the value for the arg0 property
     */
    public void setArg0(DFilter _dfArg0) {
        arg0 = _dfArg0;
    }

    /**
     * 
     * @return 
     *     returns DReadInfo
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * 
     * @param _drArg1
     *     the value for the arg1 property
     */
    public void setArg1(DReadInfo _drArg1) {
        arg1 = _drArg1;
    }

}
