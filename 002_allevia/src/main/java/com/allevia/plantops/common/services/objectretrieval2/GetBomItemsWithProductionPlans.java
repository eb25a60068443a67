/*
 * Carries three values that JAXB maps to and from the XML type named
 * getBomItemsWithProductionPlans, one same-named child element per field, in propOrder order.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBomItemsWithProductionPlans", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetBomItemsWithProductionPlans {

    protected long arg0;
    protected long arg1;
    protected DReadInfo arg2;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    public DReadInfo getArg2() {
        return arg2;
    }

    public void setArg2(DReadInfo arg2) {
        // Stores the caller's object itself, so changes made to it later through another reference
        // appear here.
        this.arg2 = arg2;
    }

}
