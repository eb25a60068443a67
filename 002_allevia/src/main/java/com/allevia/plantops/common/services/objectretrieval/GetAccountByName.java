package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper: arg0 is a String and arg1 is read info.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetAccountByName {

    // Null when it is never set.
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
     * @param _lArg0
     *     the value for the arg0 property
     */
    public void setArg0(String _lArg0) {
        arg0 = _lArg0;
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
     * @param _dArg1
     *     the value for the arg1 property
     */
    public void setArg1(DReadInfo _dArg1) {
        arg1 = _dArg1;
    }

}
