/*
 * Carries the request values of the getLots operation: a DFilter, a short and a DReadInfo. JAXB
 * binds the fields directly and writes the elements in the propOrder sequence arg0, arg1, arg2.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLots", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetLots {

    // Null when unset, and JAXB then leaves the element out.
    protected DFilter arg0;
    // Primitive short, so it defaults to 0 when setArg1 is never called.
    protected short arg1;
    // May stay null, and its element is then omitted.
    protected DReadInfo arg2;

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
     *     returns short
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * @param value
     *     short
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * @return
     *     returns DReadInfo
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * @param value
     *     DReadInfo
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
