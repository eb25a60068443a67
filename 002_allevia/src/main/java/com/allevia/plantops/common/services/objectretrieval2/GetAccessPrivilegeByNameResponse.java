/*
 * Holds the single result of the getAccessPrivilegeByName operation for JAXB field binding. The
 * getter and setter pass the same reference through, unchecked.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccessPrivilegeByNameResponse", propOrder = {
    "_return"
})
public class GetAccessPrivilegeByNameResponse {

    // The Java field cannot be named return, a reserved word, so the underscore is added and the
    // annotation maps it back to the element return.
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
