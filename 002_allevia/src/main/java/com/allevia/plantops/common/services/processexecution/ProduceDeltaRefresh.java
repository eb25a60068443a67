/*
 * Carries the single DTransactionProduceParam argument for produceDeltaRefresh as a JAXB-bound
 * request bean.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceDeltaRefresh", propOrder = {
    "arg0"
})
public class ProduceDeltaRefresh {

    // JAXB binds this field directly, so its name arg0 is the element name, and it must match the
    // propOrder entry.
    protected DTransactionProduceParam arg0;

    public DTransactionProduceParam getArg0() {
        return arg0;
    }

    public void setArg0(DTransactionProduceParam value) {
        this.arg0 = value;
    }

}
