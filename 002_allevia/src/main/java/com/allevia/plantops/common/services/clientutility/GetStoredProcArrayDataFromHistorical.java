package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSPDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getStoredProcArrayDataFromHistorical; same shape as the active variant, but
 * the XML type name differs and must match the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStoredProcArrayDataFromHistorical", propOrder = {
    "arg0",
    "arg1"
})
public class GetStoredProcArrayDataFromHistorical {

    // Element order follows propOrder, not field order; both fields are null when absent.
    protected DSPDefinition arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DSPDefinition }
     *     
     */
    public DSPDefinition getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSPDefinition }
     *     
     */
    public void setArg0(DSPDefinition value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
