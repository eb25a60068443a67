/*
 * Maps the startProduce request with JAXB, passing a single DTransactionProduceParam as its only
 * argument, arg0.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startProduce", propOrder = {
    "arg0"
})
public class StartProduce {
    
    // Null until set; JAXB binds it by field, not through the accessors.
    protected DTransactionProduceParam arg0;
    
    public DTransactionProduceParam getArg0() {
        return this.arg0;
    }
    
    public void setArg0(final DTransactionProduceParam arg0) {
        this.arg0 = arg0;
    }
    
}
