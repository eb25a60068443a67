package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStateProxies complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateProxies", propOrder = {"arg0", "arg1"})
public class GetStateProxies {

    // The filter is the first argument per propOrder. Null means the element is absent from the
    // XML.
    protected DFilter arg0;
    // The read-info argument is second. With FIELD access JAXB binds the field directly rather
    // than calling the setter.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DFilter }
     *     
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DFilter }
     *     
     */
    public void setArg0(DFilter value) {
        // The filter reference is stored unchanged, so it should not be changed afterwards if this
        // request is still to be sent.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
