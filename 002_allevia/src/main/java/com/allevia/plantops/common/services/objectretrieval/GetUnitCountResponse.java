/*
 * Response payload holding one int under the XML element "return". Being primitive, it reads as
 * zero rather than null when it was never set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitCountResponse", propOrder = {
    "_return"
})
public class GetUnitCountResponse {

    @XmlElement(name = "return")
    protected int _return;

    public int getReturn() {
        return _return;
    }

    public void setReturn(int value) {
        this._return = value;
    }

}
