package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for authenticateAppUserResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="authenticateAppUserResponse">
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
@XmlType(name = "authenticateAppUserResponse", propOrder = {
        "_return"
})
public class AuthenticateAppUserResponse {

    // Renaming this annotation would break unmarshalling of the "return" element. With the element
    // optional, a missing ticket leaves this field null rather than throwing during unmarshalling.
    @XmlElement(name = "return")
    protected DUserTicket _return;

    public DUserTicket getReturn() {
        return _return;
    }

    public void setReturn(DUserTicket value) {
        this._return = value;
    }

}
