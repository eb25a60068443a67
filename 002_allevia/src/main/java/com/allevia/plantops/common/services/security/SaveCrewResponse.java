package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DCrew;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveCrewResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="saveCrewResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{dataobjects.common.plantops.allevia.com}DCrew" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveCrewResponse", propOrder = {
        "_return"
})
public class SaveCrewResponse {

    // This field maps to the optional "return" element. A response without one leaves this DCrew
    // null.
    @XmlElement(name = "return")
    protected DCrew _return;

    public DCrew getReturn() {
        return _return;
    }

    public void setReturn(DCrew value) {
        this._return = value;
    }

}
