package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DInventoryBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInventoryBatchByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInventoryBatchByNameResponse", propOrder = {
    "_return"
})
public class GetInventoryBatchByNameResponse {

    // JAXB maps this field by name directly, because access is FIELD. The XML element is "return",
    // and the leading underscore only keeps clear of the Java keyword. Renaming the field leaves
    // the wire format alone, but changing the element name would break existing clients.
    @XmlElement(name = "return")
    protected DInventoryBatch _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DInventoryBatch }
     *     
     */
    public DInventoryBatch getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DInventoryBatch }
     *     
     */
    public void setReturn(DInventoryBatch value) {
        this._return = value;
    }

}
