/*
 * Carries the two request values of the getLotCount operation, a DFilter and a DReadInfo, which
 * JAXB writes from the fields in the order arg0 then arg1.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotCount", propOrder = {
    "arg0",
    "arg1"
})
public class GetLotCount {

    // Either field may be left null; JAXB then omits that element from the request.
    protected DFilter arg0;
    protected DReadInfo arg1;

    /**
     * @return
     *     returns DFilter
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     DFilter
     */
    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    /**
     * @return
     *     returns DReadInfo
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * @param value
     *     DReadInfo
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
