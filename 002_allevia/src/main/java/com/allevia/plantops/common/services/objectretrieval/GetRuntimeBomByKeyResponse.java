/*
 * Wraps a single DRuntimeBom that JAXB binds by field to the "return" element of
 * getRuntimeBomByKeyResponse; the getter hands back the stored reference unchanged, null if
 * nothing was set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRuntimeBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeBomByKeyResponse", propOrder = {
    "_return"
})

public class GetRuntimeBomByKeyResponse {

    @XmlElement(name = "return")
    protected DRuntimeBom _return;

    public DRuntimeBom getReturn() {
        return _return;
    }

    public void setReturn(DRuntimeBom value) {
        _return = value;
    }
}
