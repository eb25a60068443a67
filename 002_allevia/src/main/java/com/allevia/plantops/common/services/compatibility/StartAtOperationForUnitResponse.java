/*
 * Holds the DUnit result of the startAtOperationForUnit operation as the single element named
 * return, accessed by JAXB through the field.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtOperationForUnitResponse", propOrder = {
    "_return"
})
public class StartAtOperationForUnitResponse {

    // Named _return because return is a keyword; the annotation sets the XML name.
    @XmlElement(name = "return")
    protected DUnit _return;

    /**
     * @return
     *     returns DUnit
     */
    public DUnit getReturn() {
        // Null until setReturn stores a unit.
        return _return;
    }

    /**
     * @param value
     *     DUnit
     */
    public void setReturn(DUnit value) {
        this._return = value;
    }

}
