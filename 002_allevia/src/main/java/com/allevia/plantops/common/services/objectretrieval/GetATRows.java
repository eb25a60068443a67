package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper; the order of the three elements is fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRows", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetATRows {

    protected DFilter arg0;
    // Defaults to false when it is never set.
    protected boolean arg1;
    protected DReadInfo arg2;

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
     *     returns boolean
     */
    public boolean isArg1() {
        return arg1;
    }

    /**
     * 
     * @param _lArg1
     *     the value for the arg1 property
     */
    public void setArg1(boolean _lArg1) {
        arg1 = _lArg1;
    }

    /**
     * 
     * @return 
     *     returns DReadInfo
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * 
     * @param _drArg2
     *     the value for the arg2 property
     */
    public void setArg2(DReadInfo _drArg2) {
        arg2 = _drArg2;
    }

}
