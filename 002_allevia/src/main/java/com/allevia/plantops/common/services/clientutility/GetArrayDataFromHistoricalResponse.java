package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DDataSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getArrayDataFromHistorical, carrying the result data set as a single
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromHistoricalResponse", propOrder = {
    "_return"
})
public class GetArrayDataFromHistoricalResponse {

    // The element is named "return", a Java keyword, so the field carries an underscore and the
    // name is mapped back here.
    @XmlElement(name = "return")
    protected DDataSet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DDataSet }
     *     
     */
    public DDataSet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DDataSet }
     *     
     */
    public void setReturn(DDataSet value) {
        this._return = value;
    }

}
