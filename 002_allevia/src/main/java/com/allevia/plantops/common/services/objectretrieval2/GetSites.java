package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSites complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSites", propOrder = {"arg0", "arg1"})
public class GetSites {

    // The filter is serialized first per propOrder. A null filter leaves the element out of the
    // request.
    protected DFilter arg0;
    // The read-info argument is serialized second. JAXB sets this field directly on unmarshal, not
    // through the setter.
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
        // Only the reference is stored, so changes made to the filter afterwards are seen by this
        // request.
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
