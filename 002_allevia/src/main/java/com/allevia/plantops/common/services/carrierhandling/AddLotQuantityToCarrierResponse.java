package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addLotQuantityToCarrier() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addLotQuantityToCarrierResponse", propOrder = {"_return"})
public class AddLotQuantityToCarrierResponse{
  
    // "return" is a Java keyword, so the field is _return while the XML element stays "return".
    // propOrder names the field, so both must be renamed together.
    @XmlElement(name = "return")
    protected DCarrier _return;
    
    /**
     * Returns the Carrier object returned by the wrapped method.
     */
    public DCarrier getReturn(){
      return this._return;
    }
    
    /**
     * Sets the Carrier object returned by the wrapped method.
     */
    public void setReturn(DCarrier _return){
      this._return = _return;
    }
}
