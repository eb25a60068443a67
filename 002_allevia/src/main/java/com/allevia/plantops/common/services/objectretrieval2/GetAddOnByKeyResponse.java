/*
 * Holds the single result of the getAddOnByKey operation for JAXB field binding. The getter and
 * setter share the same reference.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAddOn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOnByKeyResponse", propOrder = {
    "_return"
})
public class GetAddOnByKeyResponse {

    // Underscore added because return is reserved in Java; the annotation keeps return as the XML
    // element name.
    @XmlElement(name = "return")
    protected DAddOn _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn
     */
    public DAddOn getReturn() {
        return _return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DAddOn
     */
    public void setReturn(DAddOn _return) {
        this._return = _return;
    }

}
