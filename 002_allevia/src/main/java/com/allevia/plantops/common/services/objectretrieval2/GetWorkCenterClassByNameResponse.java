/*
 * Wraps the single DWorkCenterClass result of getWorkCenterClassByName; JAXB binds the field
 * directly and names its element return, which cannot be a Java identifier.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DWorkCenterClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCenterClassByNameResponse", propOrder = { "_return" })
public class GetWorkCenterClassByNameResponse {

    @XmlElement(name = "return")
    protected DWorkCenterClass _return;

    // Returns the stored reference as is, or null if it was never set.
    public DWorkCenterClass getReturn() {
        return _return;
    }

    public void setReturn(DWorkCenterClass value) {
        this._return = value;
    }

}
