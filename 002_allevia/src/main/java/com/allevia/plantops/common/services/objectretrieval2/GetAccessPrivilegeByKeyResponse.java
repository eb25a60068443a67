/*
 * Holds the single result of the getAccessPrivilegeByKey operation for JAXB, which accesses the
 * field directly. The getter and setter hand over the same object reference, unchecked.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccessPrivilegeByKeyResponse", propOrder = {
    "_return"
})
public class GetAccessPrivilegeByKeyResponse {

    // The leading underscore is needed because return is a Java keyword; the annotation restores
    // the XML element name return.
    @XmlElement(name = "return")
    protected DAccessPrivilege _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAccessPrivilege
     */
    public DAccessPrivilege getReturn() {
        return _return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DAccessPrivilege
     */
    public void setReturn(DAccessPrivilege _return) {
        this._return = _return;
    }

}
