/*
 * JAXB response for saveUserSequence whose single long result is written as the element return.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveUserSequenceResponse", propOrder = {
        "_return"
})
public class SaveUserSequenceResponse
{

    // This is a primitive, so an unset result reads as 0, never null.
    @XmlElement(name = "return")
    protected long _return;


    public long getReturn() {
        return this._return;
    }


    public void setReturn(long _return) {
        this._return = _return;
    }

}
