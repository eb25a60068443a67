/*
 * Carries one long under element return in XML type getChecklistInstanceCountResponse, bound
 * through the field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistInstanceCountResponse", propOrder = {
    "_return"
})
public class GetChecklistInstanceCountResponse {

    // As a primitive, it is always marshalled and reads 0 until set, so an unset count and a zero
    // count look the same.
    @XmlElement(name = "return")
    protected long _return;

   
    public long getReturn() {
        return _return;
    }

  
    public void setReturn(long value) {
        this._return = value;
    }

}
