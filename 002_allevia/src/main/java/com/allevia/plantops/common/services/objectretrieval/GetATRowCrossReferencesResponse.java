/*
 * Wraps the single DXRefResults result of a getATRowCrossReferences call for JAXB binding of the
 * response.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DXRefResults;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowCrossReferencesResponse", propOrder = {
    "_return"
})
public class GetATRowCrossReferencesResponse {

    // Java forbids return as an identifier, so the XML element return maps onto _return. JAXB
    // fills the field directly under field access, and it stays null if the element is absent.
    @XmlElement(name = "return")
    protected DXRefResults _return;

    /**
     * 
     * @return
     *     returns DXRefResults
     */
    public DXRefResults getReturn() {
        return _return;
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public void setReturn(DXRefResults value) {
        this._return = value;
    }

}
