package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addSublotsToProductionLine() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToProductionLineResponse", propOrder = {
    "_return"
})
public class AddSublotsToProductionLineResponse{

    // "return" is a Java keyword, so the field is named _return while the XML element keeps the
    // name "return". propOrder lists the field name, not the element name, so the two names must
    // always stay in step.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    /**
     * Returns the ProductionLine object returned by the wrapped method.
     *
     * @return ProductionLine object returned by the wrapped method.
     */
    public DProductionLine getReturn(){
        return this._return;
    }

    /**
     * Sets the ProductionLine object returned by the wrapped method.
     *
     * @param _return ProductionLine object returned by the wrapped method.
     */
    public void setReturn(DProductionLine _return){
        this._return = _return;
    }

}
