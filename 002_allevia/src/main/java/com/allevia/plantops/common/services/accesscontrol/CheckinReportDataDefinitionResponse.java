/*
 * Wraps one DReportDataDefinition result for XML binding, held in a single field exposed by
 * getReturn and setReturn.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinReportDataDefinitionResponse", propOrder = {
    "_return"
})
public class CheckinReportDataDefinitionResponse {

    // Because return is a Java keyword, the field is _return and the annotation keeps return as
    // the XML element name.
    @XmlElement(name = "return")
    protected DReportDataDefinition _return;

    public DReportDataDefinition getReturn() {
        return _return;
    }

    public void setReturn(DReportDataDefinition _return) {
        this._return = _return;
    }

}
