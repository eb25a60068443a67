/*
 * Holds the single DNamedPath answer to getNamedPathByKey. JAXB binds the _return field to an
 * element named return, and a null value produces no element.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DNamedPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedPathByKeyResponse", propOrder = {"_return"
})

public class GetNamedPathByKeyResponse {

    @XmlElement(name = "return")
    protected DNamedPath _return;

    public DNamedPath getReturn() {
        return this._return;
    }

    public void setReturn(DNamedPath newReturn) {
        this._return = newReturn;
    }

}
