/*
 * Response payload wrapping a single DUser in the XML element "return", filled by field binding.
 * getReturn returns null when the element was absent or never set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserByKeyResponse", propOrder = {
    "_return"
})
public class GetUserByKeyResponse {

    @XmlElement(name = "return")
    protected DUser _return;

    public DUser getReturn() {
        return _return;
    }

    public void setReturn(DUser value) {
        this._return = value;
    }

}
