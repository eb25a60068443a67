/*
 * Response wrapper for getCheckoutReportDataDefinitionByKey, carrying one DReportDataDefinition
 * that JAXB fills and reads through the field rather than the accessors.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutReportDataDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutReportDataDefinitionByKeyResponse {

    // The XML element is named return, a Java keyword, so the field name takes a leading
    // underscore.
    @XmlElement(name = "return")
    protected DReportDataDefinition _return;

    public DReportDataDefinition getReturn() {
        return _return;
    }

    public void setReturn(DReportDataDefinition value) {
        this._return = value;
    }

}
