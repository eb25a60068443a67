package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper that binds arg0 and arg1 in the order given by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetATDefinitionByName {

    // May be null when it is never set, unlike a primitive key.
    protected String arg0;
    protected DReadInfo arg1;

    /**
     * 
     * @return 
     *     returns String
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * 
     * @param _larg0
     *     the value for the arg0 property
     */
    public void setArg0(String _larg0) {
        arg0 = _larg0;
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
     * @param _drarg1
     *     the value for the arg1 property
     */
    public void setArg1(DReadInfo _drarg1) {
        arg1 = _drarg1;
    }

}
