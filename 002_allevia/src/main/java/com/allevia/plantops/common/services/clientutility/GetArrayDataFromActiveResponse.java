package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DDataSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getArrayDataFromActiveResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getArrayDataFromActiveResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{}DDataSet"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromActiveResponse", propOrder = {
    "_return"
})
public class GetArrayDataFromActiveResponse {

    // Maps the field to the return element that holds the DDataSet result of
    // getArrayDataFromActive. The underscore keeps the name legal in Java without changing the XML
    // name.
    @XmlElement(name = "return")
    protected DDataSet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DDataSet }
     *     
     */
    public DDataSet getReturn() {
        // Returns null when no data set was set or received.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DDataSet }
     *     
     */
    public void setReturn(DDataSet value) {
        this._return = value;
    }

}
