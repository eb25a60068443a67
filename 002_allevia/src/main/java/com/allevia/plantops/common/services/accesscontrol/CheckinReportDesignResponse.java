/*
 * Holds one DReportDesign as the XML type checkinReportDesignResponse; JAXB binds the field
 * itself, so getReturn and setReturn are for Java callers only.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DReportDesign;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinReportDesignResponse", propOrder = {
    "_return"
})
public class CheckinReportDesignResponse {

    // The element is named return, which is a Java keyword, so the field is _return; propOrder
    // lists the field name, not the XML name.
    @XmlElement(name = "return")
    protected DReportDesign _return;

    public DReportDesign getReturn() {
        return _return;
    }

    public void setReturn(DReportDesign _return) {
        this._return = _return;
    }

}
