/*
 * Response payload wrapping one DUnit, mapped by field to the XML element "return", since return
 * is a Java keyword and cannot name the field. It is null when no unit was set or received.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitByKeyResponse", propOrder = {
    "_return"
})
public class GetUnitByKeyResponse {

    @XmlElement(name = "return")
    protected DUnit _return;

    public DUnit getReturn() {
        return _return;
    }

    public void setReturn(DUnit value) {
        this._return = value;
    }

}
