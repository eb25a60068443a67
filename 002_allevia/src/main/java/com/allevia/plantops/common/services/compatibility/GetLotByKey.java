/*
 * Carries the three request values of the getLotByKey operation: a long, a short and a DReadInfo.
 * JAXB binds the fields directly and writes them as elements in the order arg0, arg1, arg2 set by
 * propOrder.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotByKey", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetLotByKey {

    // Primitive, so it reads 0 when never set and always has a value to write.
    protected long arg0;
    // Also primitive, defaulting to 0; a caller that forgets setArg1 sends 0, not an absent value.
    protected short arg1;
    // Reference field; null when unset, and JAXB then leaves the element out.
    protected DReadInfo arg2;

    /**
     * @return
     *     returns long
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     long
     */
    public void setArg0(long value) {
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
