/*
 * Request wrapper for getGroups with a DFilter arg0 and a DReadInfo arg1, bound by field access so
 * JAXB ignores the accessors and writes the two fields in propOrder order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroups", propOrder = {
    "arg0",
    "arg1"
})
public class GetGroups {

    // Setters store the references as given, not copies.
    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return this.arg0;
    }

    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return this.arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
