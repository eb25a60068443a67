package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getParts complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParts", propOrder = {
    "arg0",
    "arg1"
})
public class GetParts {

    // Element order in the XML follows propOrder: the filter first, then the read info.
    protected DFilter arg0;
    // Either field may be null; this class does no validation.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link DFilter }
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link DFilter }
     */
    public void setArg0(DFilter value) {
        // Keeps the caller's filter reference, so later changes to it show through.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is {@link DReadInfo }
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is {@link DReadInfo }
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
