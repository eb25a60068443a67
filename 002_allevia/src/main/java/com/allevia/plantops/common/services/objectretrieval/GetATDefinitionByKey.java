package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper; with FIELD access JAXB binds the fields directly, so propOrder must list the
 * field names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetATDefinitionByKey {

    // A primitive long that defaults to 0 when it is never set.
    protected long arg0;
    protected DReadInfo arg1;

    /**
     * 
     * @return 
     *     returns long
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * 
     * @param _lArg0
     *     the value for the arg0 property
     */
    public void setArg0(long _lArg0) {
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
     * @param _drarg1
     *     the value for the arg1 property
     */
    public void setArg1(DReadInfo _drarg1) {
        arg1 = _drarg1;
    }

}
