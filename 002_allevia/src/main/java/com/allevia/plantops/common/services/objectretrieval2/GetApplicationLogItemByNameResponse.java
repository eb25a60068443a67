/*
 * Response wrapper holding one DApplicationLogItem, exposed to XML as the "return" element through
 * the renamed _return field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationLogItemByNameResponse",
   propOrder = {"_return"}
)
public class GetApplicationLogItemByNameResponse {
   @XmlElement(
      name = "return"
   )
   protected DApplicationLogItem _return;

   // Hands back the stored reference as is, which is null when no element was read or set.
   public DApplicationLogItem getReturn() {
      return this._return;
   }

   public void setReturn(DApplicationLogItem value) {
      this._return = value;
   }
}
