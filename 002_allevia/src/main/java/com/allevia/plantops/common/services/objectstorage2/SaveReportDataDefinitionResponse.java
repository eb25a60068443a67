/*
 * Carries one long, bound by JAXB as the XML type saveReportDataDefinitionResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveReportDataDefinitionResponse", propOrder = {
    "_return"
})
public class SaveReportDataDefinitionResponse {

    // Because the value is a primitive, the return element is always written, and the value is 0
    // when that element is absent.
    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
