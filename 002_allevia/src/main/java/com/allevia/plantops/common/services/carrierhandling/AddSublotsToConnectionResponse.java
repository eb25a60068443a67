package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addSublotsToConnection() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToConnectionResponse", propOrder = {
    "_return"
})
public class AddSublotsToConnectionResponse{

    // "return" is a Java keyword, so the field is named _return while the XML element keeps the
    // name "return". propOrder lists the field name, not the element name, so both names must stay
    // in step.
    @XmlElement(name = "return")
    protected DConnection _return;

    /**
     * Returns the Connection object returned by the wrapped method.
     *
     * @return Connection object returned by the wrapped method.
     */
    public DConnection getReturn(){
        return this._return;
    }

    /**
     * Sets the Connection object returned by the wrapped method.
     *
     * @param _return Connection object returned by the wrapped method.
     */
    public void setReturn(DConnection _return){
        this._return = _return;
    }

}
