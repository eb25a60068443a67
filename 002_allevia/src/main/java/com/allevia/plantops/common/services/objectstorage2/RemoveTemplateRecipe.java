/*
 * JAXB holder for the removeTemplateRecipe type. It carries a long, a DTimestamp, a String and a
 * DTrxInfo as elements arg0 to arg3, in that fixed order. Each accessor simply reads or replaces
 * its own field.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields themselves, so changing a field's name or type changes
 * the XML that is produced and accepted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeTemplateRecipe", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class RemoveTemplateRecipe {

    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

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

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo arg3) {
        this.arg3 = arg3;
    }

}
