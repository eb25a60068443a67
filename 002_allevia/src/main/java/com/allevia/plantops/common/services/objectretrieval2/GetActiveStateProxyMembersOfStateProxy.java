/*
 * Holds the two request parameters of the getActiveStateProxyMembersOfStateProxy operation for
 * JAXB. JAXB binds the fields directly and emits them as arg0 then arg1, per propOrder. The
 * accessors only store and return values, without validation.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveStateProxyMembersOfStateProxy", propOrder = {
    "arg0",
    "arg1"
})
public class GetActiveStateProxyMembersOfStateProxy {

    // A primitive long, so it reads as 0 when never set and cannot be null.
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
     *     returns com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * 
     * @param arg1
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DReadInfo
     */
    public void setArg1(DReadInfo arg1) {
        this.arg1 = arg1;
    }

}
