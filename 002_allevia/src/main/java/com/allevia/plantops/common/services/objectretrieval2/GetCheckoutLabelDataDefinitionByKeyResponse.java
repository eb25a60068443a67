/*
 * Response wrapper for getCheckoutLabelDataDefinitionByKey, carrying one DLabelDataDefinition that
 * JAXB reads and writes directly through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutLabelDataDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutLabelDataDefinitionByKeyResponse {

    // The XML element is named return, a Java keyword, so the field name takes a leading
    // underscore.
    @XmlElement(name = "return")
    protected DLabelDataDefinition _return;

    public DLabelDataDefinition getReturn() {
        return _return;
    }

    public void setReturn(DLabelDataDefinition value) {
        this._return = value;
    }

}
