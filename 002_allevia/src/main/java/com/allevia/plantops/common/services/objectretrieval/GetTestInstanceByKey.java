package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTestInstanceByKey complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestInstanceByKey", propOrder = {
        "arg0",
        "arg1"
})
public class GetTestInstanceByKey {

    // Primitive long, so it is 0 when unset and can never be absent. Its position in propOrder
    // fixes the element order.
    protected long arg0;
    // May stay null if the caller never sets it.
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
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return     possible object is   {@link DReadInfo }   
     *     }
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value     allowed object is   {@link DReadInfo }   
     *     }
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
