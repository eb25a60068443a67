/*
 * Carries one long, bound by JAXB as the XML type saveReportDesignResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveReportDesignResponse", propOrder = {
    "_return"
})
public class SaveReportDesignResponse {

    // The field is named _return because return is a Java keyword, and XmlElement maps it back to
    // that element name; it stays 0 until it is set or read from XML.
    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
