/*
 * Response wrapper for getHierarchyByName carrying a single DHierarchy, filled by JAXB from the
 * return element; getReturn returns the stored reference as is, null when nothing was set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DHierarchy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHierarchyByNameResponse", propOrder = {
    "_return"
})
public class GetHierarchyByNameResponse {

    @XmlElement(name = "return")
    protected DHierarchy _return;

    public DHierarchy getReturn() {
        return this._return;
    }

    public void setReturn(DHierarchy value) {
        this._return = value;
    }

}
