/*
 * Holds the single DATDefinition result of a getATDefinitionByKey call, so JAXB can bind it to and
 * from the response XML.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetATDefinitionByKeyResponse {

    // The element is named return, which Java cannot use as a field name, so it maps onto this
    // underscored field. With field access, JAXB reads and writes the field directly rather than
    // going through the accessors.
    @XmlElement(name = "return")
    protected DATDefinition _return;

    /**
     * 
     * @return
     *     returns DATDefinition
     */
    public DATDefinition getReturn() {
        return _return;
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public void setReturn(DATDefinition value) {
        this._return = value;
    }

}
