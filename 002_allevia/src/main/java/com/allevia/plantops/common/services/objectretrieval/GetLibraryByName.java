/*
 * Carries three values that JAXB maps to and from the XML type named getLibraryByName, each field
 * a same-named child element, in propOrder order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLibraryByName", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetLibraryByName {

    protected String arg0;
    protected int arg1;
    // Null until set, and a null value is left out of the XML.
    protected DReadInfo arg2;

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String arg0) {
        this.arg0 = arg0;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public DReadInfo getArg2() {
        return arg2;
    }

    public void setArg2(DReadInfo arg2) {
        this.arg2 = arg2;
    }

}
