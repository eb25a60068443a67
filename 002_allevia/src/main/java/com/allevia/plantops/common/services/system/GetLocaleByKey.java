package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocaleByKey complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getLocaleByKey">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long"/>
 * &lt;element name="arg1" type="DReadInfo" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleByKey", propOrder = {
        "arg0",
        "arg1"
})
public class GetLocaleByKey {

    // Required primitive element; defaults to 0 when never set, and that 0 is still sent in the
    // request.
    protected long arg0;
    // Optional in the schema, so null when the element is absent.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@link DReadInfo }
     */
    public DReadInfo getArg1() {
        // May return null when the request carried no arg1 element.
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@link DReadInfo }
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
