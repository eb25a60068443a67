/*
 * Holds the count returned by the getLotCount operation as a long in the element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotCountResponse", propOrder = {
    "_return"
})
public class GetLotCountResponse {

    // Primitive, so an unset value reads as 0 rather than null.
    @XmlElement(name = "return")
    protected long _return;

    /**
     * @return
     *     returns long
     */
    public long getReturn() {
        return _return;
    }

    /**
     * @param value
     *     long
     */
    public void setReturn(long value) {
        this._return = value;
    }

}
