/*
 * Wraps one DHierarchy as XML type getCheckoutHierarchyByKeyResponse. JAXB reads and sets the
 * field without calling the accessors.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DHierarchy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutHierarchyByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutHierarchyByKeyResponse {

    // Emitted as element return only when it is not null. The setter stores the given reference as
    // it is.
    @XmlElement(name = "return")
    protected DHierarchy _return;

   
    public DHierarchy getReturn() {
        return _return;
    }

  
    public void setReturn(DHierarchy value) {
        this._return = value;
    }

}
