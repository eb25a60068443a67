package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTotalHistory complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTotalHistory", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class GetTotalHistory {

    // Three elements are written in propOrder sequence: arg0, arg1, arg2. This long defaults to 0
    // when unset.
    protected long arg0;
    // A plain String that stays null unless set. Null and empty are distinct values here.
    protected String arg1;
    // Remains null unless set.
    protected DReadInfo arg2;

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
     * @return     possible object is   {@link String }   
     *     }
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value     allowed object is   {@link String }   
     *     }
     */
    public void setArg1(String value) {
        // Stores the string as given, with no trimming or checking.
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return     possible object is   {@link DReadInfo }   
     *     }
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value     allowed object is   {@link DReadInfo }   
     *     }
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
