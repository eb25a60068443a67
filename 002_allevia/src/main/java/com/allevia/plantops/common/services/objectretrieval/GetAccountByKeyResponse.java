/*
 * Holds the single DAccount result of a getAccountByKey call, bound by JAXB to the response XML.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DAccount;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountByKeyResponse", propOrder = {
    "_return"
})
public class GetAccountByKeyResponse {

    // The element is named return, a Java keyword, hence the underscored field. JAXB sets it
    // directly, leaving null when the element is missing.
    @XmlElement(name = "return")
    protected DAccount _return;

    /**
     * 
     * @return
     *     returns DAccount
     */
    public DAccount getReturn() {
        return _return;
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public void setReturn(DAccount value) {
        this._return = value;
    }

}
