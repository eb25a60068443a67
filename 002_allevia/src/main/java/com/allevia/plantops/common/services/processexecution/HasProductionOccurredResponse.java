/*
 * Carries one boolean as the XML element return of type hasProductionOccurredResponse, bound by
 * JAXB through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasProductionOccurredResponse", propOrder = {
    "_return"
})
public class HasProductionOccurredResponse {

    // A primitive, so it reads false whenever no value was set or the element was absent.
    @XmlElement(name = "return")
    protected boolean _return;

    /**
     * @return
     *     boolean
     *     
     */
    public boolean isReturn() {
        return _return;
    }

    /**
     * @param _returnValue
     *     boolean
     *     
     */
    public void setReturn(boolean _returnValue) {
        _return = _returnValue;
    }

}
