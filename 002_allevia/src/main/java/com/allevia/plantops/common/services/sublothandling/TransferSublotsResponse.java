/*
 * JAXB bean for the transferSublots response that carries the single DBatchReturnData result.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DBatchReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="transferSublotsResponse", propOrder={
    "_return"
})
public class TransferSublotsResponse {

    // Java forbids a field named return, so the field is _return, and @XmlElement restores the
    // element name return that @WebResult declares.
    @XmlElement(name="return")
    protected DBatchReturnData _return;

    public DBatchReturnData getReturn() {
        return _return;
    }

    public void setReturn(DBatchReturnData value) {
        this._return = value;
    }
}
