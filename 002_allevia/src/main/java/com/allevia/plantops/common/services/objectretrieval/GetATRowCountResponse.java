/*
 * Holds the long row count returned by a getATRowCount call, bound by JAXB to the return element
 * of the response.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowCountResponse", propOrder = {
    "_return"
})
public class GetATRowCountResponse {

    // As a primitive, a response without a return element leaves this at 0, which reads the same
    // as a count of zero.
    @XmlElement(name = "return")
    protected long _return;

    /**
     * 
     * @return
     *     returns long
     */
    public long getReturn() {
        return _return;
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public void setReturn(long value) {
        this._return = value;
    }

}
