package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with JAXB field access. The propOrder fixes the element order as arg0 then arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceObjectHistories", propOrder = {
    "arg0",
    "arg1"
})
public class GetResourceObjectHistories {

    // Filter for the query. It stays null until set, and JAXB then omits the element.
    protected DFilter arg0;
    // The second argument, sent after arg0 because of propOrder.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     *
     * @return
     *     possible object is
     *     {@link DFilter }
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
     *     {@link DFilter }
     *
     */
    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return
     *     possible object is
     *     {@link DReadInfo }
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
     *     {@link DReadInfo }
     *
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
