/*
 * Holds the single result of the getActivitySetByKey operation for JAXB field binding. The getter
 * and setter share one reference, with no checks.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActivitySetByKeyResponse", propOrder = {
    "_return"
})
public class GetActivitySetByKeyResponse {

    // The underscore avoids the reserved word return, and the annotation maps the field back to
    // the element return.
    @XmlElement(name = "return")
    protected DActivitySet _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet
     */
    public DActivitySet getReturn() {
        return _return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DActivitySet
     */
    public void setReturn(DActivitySet _return) {
        this._return = _return;
    }

}
