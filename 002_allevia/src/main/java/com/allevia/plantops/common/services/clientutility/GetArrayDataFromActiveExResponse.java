/*
 * Carries the DDataSet answer to getArrayDataFromActiveEx as a JAXB-bound bean with a single child
 * element.
 */
package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DDataSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromActiveExResponse", propOrder = {
    "_return"
})
public class GetArrayDataFromActiveExResponse {

    // The field is named _return because return is a Java keyword, and the annotation maps it back
    // to the element name return.
    @XmlElement(name = "return")
    protected DDataSet _return;

    public DDataSet getReturn() {
        return _return;
    }

    public void setReturn(DDataSet value) {
        this._return = value;
    }

}
