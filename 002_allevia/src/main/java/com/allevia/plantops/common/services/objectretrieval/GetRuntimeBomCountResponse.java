/*
 * Wraps one long bound by field to the "return" element of getRuntimeBomCountResponse; being
 * primitive, it reads 0 until set or unmarshalled and is never null.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeBomCountResponse", propOrder = {
    "_return"
})

public class GetRuntimeBomCountResponse {

    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        _return = value;
    }
}
