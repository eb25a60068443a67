/*
 * Maps the saveControlRecipe request as a JAXB type holding five positional arguments. propOrder
 * makes them marshal as elements arg0 through arg4 in that order. Field access binds the protected
 * fields directly, so the getters and setters serve only Java callers and do no checking.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveControlRecipe", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class SaveControlRecipe {
    
    // The reference arguments stay null until set or unmarshalled.
    protected DControlRecipe arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // A primitive short, so it reads 0 when never set or when absent from the incoming XML, never
    // null.
    protected short arg3;
    protected DTrxInfo arg4;
    
    public DControlRecipe getArg0() {
        return this.arg0;
    }
    
    public void setArg0(final DControlRecipe arg0) {
        this.arg0 = arg0;
    }
    
    public DTimestamp getArg1() {
        return this.arg1;
    }
    
    public void setArg1(final DTimestamp arg1) {
        this.arg1 = arg1;
    }
    
    public String getArg2() {
        return this.arg2;
    }
    
    public void setArg2(final String arg2) {
        this.arg2 = arg2;
    }
    
    public short getArg3() {
        return this.arg3;
    }
    
    public void setArg3(final short arg3) {
        this.arg3 = arg3;
    }
    
    public DTrxInfo getArg4() {
        return this.arg4;
    }
    
    public void setArg4(final DTrxInfo arg4) {
        this.arg4 = arg4;
    }
    
}
