package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DLogItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLogItemByKeyResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getLogItemByKeyResponse">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="return" type="DLogItem" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLogItemByKeyResponse", propOrder = {
        "_return"
})
public class GetLogItemByKeyResponse {

    // Mapped from the element "return", a Java keyword, hence the underscore. Optional, so null
    // when absent.
    @XmlElement(name = "return")
    protected DLogItem _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is
     * {@link DLogItem }
     */
    public DLogItem getReturn() {
        // Returns null when the response element was absent; callers must check before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is
     *              {@link DLogItem }
     */
    public void setReturn(DLogItem value) {
        this._return = value;
    }

}
