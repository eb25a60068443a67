package com.allevia.plantops.common.services.security;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCurrentUser complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getCurrentUser">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{dataobjects.common.plantops.allevia.com}DReadInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentUser", propOrder = {
        "arg0"
})
public class GetCurrentUser {

    // The only input is an optional DReadInfo. If it is left null, the element is omitted and the
    // request body is empty.
    protected DReadInfo arg0;

    public DReadInfo getArg0() {
        return arg0;
    }

    public void setArg0(DReadInfo value) {
        this.arg0 = value;
    }

}
