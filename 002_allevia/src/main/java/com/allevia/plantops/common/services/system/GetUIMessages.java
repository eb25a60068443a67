package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getUIMessages complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUIMessages", propOrder = {
    "arg0"
})
public class GetUIMessages {

    // Request wrapper for the getUIMessages operation; arg0 is the only element and keeps the wire
    // name declared in propOrder, so renaming the field changes the XML.
    protected DReadInfo arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg0() {
        // May be null when the request carried no arg0 element.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg0(DReadInfo value) {
        // Stores the reference as given; no copy is made.
        this.arg0 = value;
    }

}
