/*
 * Holds one DLibrary result for XML binding, read and written through a single getter and setter.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DLibrary;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinLibraryResponse", propOrder = {
    "_return"
})
public class CheckinLibraryResponse {

    // The underscore sidesteps the keyword return, and the annotation names the XML element
    // return.
    @XmlElement(name = "return")
    protected DLibrary _return;

    public DLibrary getReturn() {
        return _return;
    }

    public void setReturn(DLibrary _return) {
        this._return = _return;
    }

}
