package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStateProxyByKey complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateProxyByKey", propOrder = {"arg0", "arg1"})
public class GetStateProxyByKey {

    // Being a primitive, the key defaults to 0 and is always serialized. It is ordered before
    // arg1.
    protected long arg0;
    // Null leaves this element out of the request. JAXB writes the field directly.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long value) {
        // No range check is done, so any long, including 0 or a negative value, is sent as is.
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
