package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for persistTransitionPreparedResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "persistTransitionPreparedResponse", propOrder = { "_return" })
public class PersistTransitionPreparedResponse {

    // The element is named return on the wire, because the keyword cannot be used as the field
    // name.
    @XmlElement(name = "return")
    protected DKeySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DKeySet }
     * 
     */
    public DKeySet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DKeySet }
     * 
     */
    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
