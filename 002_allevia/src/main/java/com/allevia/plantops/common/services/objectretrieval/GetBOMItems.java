package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper holding a filter and read info, in propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBOMItems", propOrder = {
    "arg0",
    "arg1"
})
public class GetBOMItems {

    // Null when it is never set.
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
     * @param _dFilter
     *     the value for the arg0 property
     */
    public void setArg0(DFilter _dFilter) {
        arg0 = _dFilter;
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
     * @param _dReadInfo
     *     the value for the arg1 property
     */
    public void setArg1(DReadInfo _dReadInfo) {
        arg1 = _dReadInfo;
    }

}
