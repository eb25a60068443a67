/*
 * Carries the request values of the getLotByName operation: a String, a short and a DReadInfo.
 * JAXB binds the fields directly and emits them as elements in the propOrder sequence arg0, arg1,
 * arg2.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotByName", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetLotByName {

    // Null when unset, in which case JAXB omits the element.
    protected String arg0;
    // Primitive short, so it is 0 when never set and cannot be absent.
    protected short arg1;
    // Reference field that may stay null, and JAXB then leaves out its element.
    protected DReadInfo arg2;

    /**
     * @return
     *     returns String
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     String
     */
    public void setArg0(String value) {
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
