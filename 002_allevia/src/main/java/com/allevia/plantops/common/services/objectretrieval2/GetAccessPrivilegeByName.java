/*
 * Holds the two request parameters of the getAccessPrivilegeByName operation for JAXB. JAXB binds
 * the fields directly and writes arg0 before arg1, as propOrder fixes. The accessors store and
 * return values as given, without validation.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccessPrivilegeByName", propOrder = {
    "arg0",
    "arg1"
})
public class GetAccessPrivilegeByName {

    // The lookup name is a String reference, so it stays null until set; the setter also accepts
    // null or empty text.
    protected String arg0;
    protected DReadInfo arg1;

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * 
     * @param arg0
     *     allowed object is
     *     java.lang.String
     */
    public void setArg0(String arg0) {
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
