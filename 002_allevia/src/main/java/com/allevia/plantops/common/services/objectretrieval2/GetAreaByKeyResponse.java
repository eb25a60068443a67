/*
 * Response wrapper carrying one DArea, bound from the field _return to the XML element named
 * "return".
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DArea;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getAreaByKeyResponse",
   propOrder = {"_return"}
)
public class GetAreaByKeyResponse {
   @XmlElement(
      name = "return"
   )
   protected DArea _return;

   // Returns the stored reference unchanged; it is null if none was set.
   public DArea getReturn() {
      return this._return;
   }

   public void setReturn(DArea value) {
      this._return = value;
   }
}
