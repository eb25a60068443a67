package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCurrentUserResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getCurrentUserResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{dataobjects.common.plantops.allevia.com}DUser" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentUserResponse", propOrder = {
        "_return"
})
public class GetCurrentUserResponse {

    // The element name "return" is kept through this annotation. The element is optional, so
    // getReturn may yield null when the response carries no user.
    @XmlElement(name = "return")
    protected DUser _return;

    public DUser getReturn() {
        return _return;
    }

    public void setReturn(DUser value) {
        this._return = value;
    }

}
