/*
 * Wraps the two arguments of a getMasterRecipeByKey XML message. arg0 is a numeric key and arg1 is
 * a DReadInfo, and propOrder writes them in that order.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMasterRecipeByKey", propOrder = {"arg0",
                                                     "arg1"
})

public class GetMasterRecipeByKey {

    // A primitive, so JAXB always writes it, and an unset key goes out as 0.
    protected long arg0;
    protected DReadInfo arg1;

    public long getArg0() {
        return this.arg0;
    }

    public void setArg0(long newArg0) {
        this.arg0 = newArg0;
    }

    public DReadInfo getArg1() {
        return this.arg1;
    }

    public void setArg1(DReadInfo newArg1) {
        this.arg1 = newArg1;
    }

}
