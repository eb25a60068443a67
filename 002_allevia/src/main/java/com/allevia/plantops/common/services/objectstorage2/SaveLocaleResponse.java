/*
 * Carries one long, bound by JAXB as the XML type saveLocaleResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLocaleResponse", propOrder = {
    "_return"
})
public class SaveLocaleResponse {

    // Being a primitive, the value is always written, and it reads as 0 when the return element is
    // absent.
    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
