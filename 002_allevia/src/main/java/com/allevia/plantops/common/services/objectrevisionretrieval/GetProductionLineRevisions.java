/*
 * Holds the getProductionLineRevisions XML element: JAXB binds the fields directly because of
 * field access, and writes them in the arg0 to arg3 order given by propOrder, so the getters and
 * setters only copy values in and out.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionLineRevisions", 
propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetProductionLineRevisions {

    // Unset numeric fields stay 0, and arg3 stays null until setArg3 or unmarshalling fills it.
    protected long arg0;
    protected short arg1;
    protected int arg2;
    protected DReadInfo arg3;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public short getArg1() {
        return arg1;
    }

    public void setArg1(short value) {
        this.arg1 = value;
    }

    public int getArg2() {
        return arg2;
    }

    public void setArg2(int value) {
        this.arg2 = value;
    }

    public DReadInfo getArg3() {
        return arg3;
    }

    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
