package com.allevia.plantops.common.services.productionlinehandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for restartResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="restartResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{dataobjects.common.plantops.allevia.com}DProductionLine" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restartResponse", propOrder = {
        "_return"
})
public class RestartResponse {

    // The Java field cannot be called "return" because that is a keyword. This annotation keeps
    // the element name "return", which the WebResult on restart expects.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    public DProductionLine getReturn() {
        return _return;
    }

    // A null value is allowed here, because the schema gives minOccurs="0" for this element. With
    // field access it is then simply left out of the XML.
    public void setReturn(DProductionLine value) {
        this._return = value;
    }

}
