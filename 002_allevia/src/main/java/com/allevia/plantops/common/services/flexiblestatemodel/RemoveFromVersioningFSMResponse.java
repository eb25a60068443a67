/*
 * Holds one DStateReturnData as the response's XML "return" element, and JAXB reads and writes the
 * field directly rather than through the accessors.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeFromVersioningFSMResponse", propOrder = {
    "_return"
})
public class RemoveFromVersioningFSMResponse {

    // The leading underscore avoids the Java keyword, and the annotation keeps the element name
    // "return".
    @XmlElement(name = "return")
    protected DStateReturnData _return;

    /**
     * 
     * @return
     *     returns DStateReturnData
     */
    public DStateReturnData getReturn() {
        // Returns the held reference as is, which is null when the element was absent or never
        // set.
        return this._return;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setReturn(DStateReturnData val) {
        this._return = val;
    }
}
