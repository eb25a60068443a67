/*
 * Holds one DLibrary as XML type getCheckoutLibraryByKeyResponse, with JAXB binding the field
 * directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutLibraryByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutLibraryByKeyResponse {

    // Maps to element return. A null value is not written, and setReturn keeps the passed
    // reference.
    @XmlElement(name = "return")
    protected DLibrary _return;

  
    public DLibrary getReturn() {
        return _return;
    }

   
    public void setReturn(DLibrary value) {
        this._return = value;
    }

}
