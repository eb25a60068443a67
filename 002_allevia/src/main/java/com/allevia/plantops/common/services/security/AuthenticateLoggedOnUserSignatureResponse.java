package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for authenticateLoggedOnUserSignatureResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="authenticateLoggedOnUserSignatureResponse">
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
@XmlType(name = "authenticateLoggedOnUserSignatureResponse", propOrder = {
        "_return"
})
public class AuthenticateLoggedOnUserSignatureResponse {

    // The annotation maps the Java-safe field _return onto the "return" element. That element is
    // optional, so a null ticket is a valid unmarshalled state that callers must handle.
    @XmlElement(name = "return")
    protected DUserTicket _return;

    public DUserTicket getReturn() {
        return _return;
    }

    public void setReturn(DUserTicket value) {
        this._return = value;
    }

}
