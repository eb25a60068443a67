/*
 * Carries the DDataSet answer to getArrayDataFromHistoricalEx as a JAXB-bound bean holding one
 * child element.
 */
package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DDataSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromHistoricalExResponse", propOrder = {
    "_return"
})
public class GetArrayDataFromHistoricalExResponse {

    // The field is named _return because return is a reserved word, and the annotation keeps the
    // XML element called return.
    @XmlElement(name = "return")
    protected DDataSet _return;

    public DDataSet getReturn() {
        return _return;
    }

    public void setReturn(DDataSet value) {
        this._return = value;
    }

}
