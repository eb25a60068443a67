package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for undoCheckoutTestDefinitionResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="undoCheckoutTestDefinitionResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{}DTestDefinition" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutTestDefinitionResponse", propOrder = {
    "_return"
})
public class UndoCheckoutTestDefinitionResponse {

    // The Java field is named _return because return is a reserved word; the annotation maps it to
    // the element name return. The element is optional, so the field may be null after
    // unmarshalling.
    @XmlElement(name = "return")
    protected DTestDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTestDefinition }
     *     
     */
    public DTestDefinition getReturn() {
        // Callers must handle null, since the response element may be absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTestDefinition }
     *     
     */
    public void setReturn(DTestDefinition value) {
        this._return = value;
    }

}
