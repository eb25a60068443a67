package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for authPerformerEsignatureResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="authPerformerEsignatureResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{dataobjects.common.plantops.allevia.com}DUserTicket" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authPerformerEsignatureResponse", propOrder = {
        "_return"
})
public class AuthPerformerEsignatureResponse {

    // The element is named "return" so that it matches the service's result name. The underscore
    // only avoids the Java keyword. Because the element may be absent, callers must handle a null
    // ticket.
    @XmlElement(name = "return")
    protected DUserTicket _return;

    public DUserTicket getReturn() {
        return _return;
    }

    public void setReturn(DUserTicket value) {
        this._return = value;
    }

}
