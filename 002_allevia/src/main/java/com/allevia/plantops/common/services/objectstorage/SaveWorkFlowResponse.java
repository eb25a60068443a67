/*
 * JAXB response for saveWorkFlow with a single long result, named return in the XML.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveWorkFlowResponse", propOrder = {
        "_return"
})
public class SaveWorkFlowResponse
{

    // When unset, this primitive reads as 0 rather than null.
    @XmlElement(name = "return")
    protected long _return;


    public long getReturn() {
        return this._return;
    }


    public void setReturn(long _return) {
        this._return = _return;
    }

}
