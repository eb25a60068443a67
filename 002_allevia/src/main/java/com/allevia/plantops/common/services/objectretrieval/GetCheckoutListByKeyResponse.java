/*
 * Wraps one DList as XML type getCheckoutListByKeyResponse, bound by JAXB through its field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutListByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutListByKeyResponse {

    // The annotation names the element return, a word Java reserves. A null value yields no
    // element.
    @XmlElement(name = "return")
    protected DList _return;

  
    public DList getReturn() {
        return _return;
    }

    
    public void setReturn(DList value) {
        this._return = value;
    }

}
