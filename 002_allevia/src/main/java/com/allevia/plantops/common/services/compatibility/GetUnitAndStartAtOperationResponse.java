/*
 * Holds the DUnit result of the getUnitAndStartAtOperation operation, which JAXB marshals from the
 * field as the single element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitAndStartAtOperationResponse", propOrder = {
    "_return"
})
public class GetUnitAndStartAtOperationResponse {

    // The underscore sidesteps the Java keyword; the annotation keeps the XML name return.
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
