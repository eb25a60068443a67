/*
 * Arguments of the undoCheckoutMasterRecipe XML type, stored as a long, a DTimestamp and a
 * DTrxInfo. Under FIELD access JAXB marshals these fields themselves, as arg0, arg1 and arg2 in
 * the order propOrder sets.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutMasterRecipe", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class UndoCheckoutMasterRecipe {

    // As a primitive long, an omitted arg0 element arrives as 0 rather than null.
    protected long arg0;
    // The two object fields remain null when the matching element is not present.
    protected DTimestamp arg1;
    protected DTrxInfo arg2;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp arg1) {
        this.arg1 = arg1;
    }

    public DTrxInfo getArg2() {
        return arg2;
    }

    public void setArg2(DTrxInfo arg2) {
        this.arg2 = arg2;
    }

}
