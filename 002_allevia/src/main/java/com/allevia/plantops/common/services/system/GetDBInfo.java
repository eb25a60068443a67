package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getDBInfo complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getDBInfo">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="arg0" type="DReadInfo" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDBInfo", propOrder = {
        "arg0"
})
public class GetDBInfo {

    // Optional in the schema, so null when the element is absent from the request.
    protected DReadInfo arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is
     * {@link DReadInfo }
     */
    public DReadInfo getArg0() {
        // May return null when the request carried no arg0 element.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@link DReadInfo }
     */
    public void setArg0(DReadInfo value) {
        this.arg0 = value;
    }

}
