package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for authenticateAppUserAndCreateLogEntryResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="authenticateAppUserAndCreateLogEntryResponse">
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
@XmlType(name = "authenticateAppUserAndCreateLogEntryResponse", propOrder = {
        "_return"
})
public class AuthenticateAppUserAndCreateLogEntryResponse {

    // The XML name comes from this annotation, since "return" is reserved in Java. The schema
    // gives minOccurs="0", so a response without a ticket unmarshals to null here.
    @XmlElement(name = "return")
    protected DUserTicket _return;

    public DUserTicket getReturn() {
        return _return;
    }

    public void setReturn(DUserTicket value) {
        this._return = value;
    }

}
