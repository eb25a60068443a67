/*
 * Carries one long as the XML type saveLocaleVariantResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLocaleVariantResponse", propOrder = {
    "_return"
})
public class SaveLocaleVariantResponse {

    // The field cannot be named return, a Java keyword, so XmlElement maps _return to that
    // element; it stays 0 when the element is absent.
    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
