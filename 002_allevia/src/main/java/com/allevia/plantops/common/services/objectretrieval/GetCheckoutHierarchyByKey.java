/*
 * Bundles a long and a DReadInfo as XML type getCheckoutHierarchyByKey. Field access gives
 * elements arg0 and arg1 in propOrder order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutHierarchyByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutHierarchyByKey {

    // An unset arg0 still marshals as 0. An unset arg1 stays null and produces no element.
    protected long arg0;
    protected DReadInfo arg1;

 
    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }
   
    public DReadInfo getArg1() {
        return arg1;
    }

  
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
