/*
 * Carries a single DTransactionProduceParam as element arg0 of the XML type produce, which JAXB
 * binds through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produce", propOrder = {
    "arg0"
})
public class Produce {

    // Null until set; the accessors store and return the same reference without copying.
    protected DTransactionProduceParam arg0;

    /**
     * @return
     *     {@link DTransactionProduceParam }
     *     
     */
    public DTransactionProduceParam getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     {@link DTransactionProduceParam }
     *     
     */
    public void setArg0(DTransactionProduceParam value) {
        this.arg0 = value;
    }

}
