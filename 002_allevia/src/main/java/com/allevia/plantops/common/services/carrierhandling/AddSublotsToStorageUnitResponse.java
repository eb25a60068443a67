package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addSublotsToStorageUnit() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToStorageUnitResponse", propOrder = {
    "_return"
})
public class AddSublotsToStorageUnitResponse{

    // "return" is a Java keyword, so the field is named _return while the XML element keeps the
    // name "return". propOrder lists the field name, not the element name, so both names must stay
    // in step.
    @XmlElement(name = "return")
    protected DStorageUnit _return;

    /**
     * Returns the StorageUnit object returned by the wrapped method.
     *
     * @return StorageUnit object returned by the wrapped method.
     */
    public DStorageUnit getReturn(){
        return this._return;
    }

    /**
     * Sets the StorageUnit object returned by the wrapped method.
     *
     * @param _return StorageUnit object returned by the wrapped method.
     */
    public void setReturn(DStorageUnit _return){
        this._return = _return;
    }

}
