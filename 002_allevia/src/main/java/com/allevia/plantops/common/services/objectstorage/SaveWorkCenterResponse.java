/*
 * JAXB response for saveWorkCenter carrying one long, written as the element return because the
 * Java field is _return.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveWorkCenterResponse", propOrder = {
        "_return"
})
public class SaveWorkCenterResponse
{

    // This is a primitive long, so an unset value reads as 0.
    @XmlElement(name = "return")
    protected long _return;


    public long getReturn() {
        return this._return;
    }


    public void setReturn(long _return) {
        this._return = _return;
    }

}
