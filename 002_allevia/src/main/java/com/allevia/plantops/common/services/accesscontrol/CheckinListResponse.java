/*
 * Wraps a single DList result for JAXB binding under the XML element return.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DList;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinListResponse", propOrder = {
    "_return"
})
public class CheckinListResponse {

    @XmlElement(name = "return")
    protected DList _return;

    public DList getReturn() {
        return _return;
    }

    // Stores the reference unchanged; null removes the return element from marshalled output.
    public void setReturn(DList _return) {
        this._return = _return;
    }

}
