package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getActiveStateProxyMember with three elements in the order arg0, arg1, arg2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveStateProxyMember", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetActiveStateProxyMember {

    // arg0 and arg1 are primitives, so unset values marshal as 0 instead of being omitted; only
    // arg2 can be absent.
    protected long arg0;
    protected short arg1;
    protected DReadInfo arg2;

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
     * @param arg0
     *     allowed object is
     *     long
     */
    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    /**
     * 
     * @return
     *     returns short
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * 
     * @param arg1
     *     allowed object is
     *     short
     */
    public void setArg1(short arg1) {
        this.arg1 = arg1;
    }

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * 
     * @param arg2
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public void setArg2(DReadInfo arg2) {
        this.arg2 = arg2;
    }

}
