/*
 * Holds the single result of the getActiveStateProxyMember operation for JAXB field binding. The
 * getter and setter pass the same object reference through, with no checks.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveStateProxyMemberResponse", propOrder = {
    "_return"
})
public class GetActiveStateProxyMemberResponse {

    // The underscore keeps the field name clear of the Java keyword return; the annotation keeps
    // return as the XML element name.
    @XmlElement(name = "return")
    protected DStateProxyMember _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxyMember
     */
    public DStateProxyMember getReturn() {
        return _return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DStateProxyMember
     */
    public void setReturn(DStateProxyMember _return) {
        this._return = _return;
    }

}
