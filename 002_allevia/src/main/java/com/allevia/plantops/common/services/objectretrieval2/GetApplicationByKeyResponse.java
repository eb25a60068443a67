/*
 * Response wrapper holding one DApplication, which JAXB binds from the field _return to the
 * element named "return".
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DApplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationByKeyResponse",
   propOrder = {"_return"}
)
public class GetApplicationByKeyResponse {
   // The underscore is needed because return is a Java keyword; the annotation restores the XML
   // name.
   @XmlElement(
      name = "return"
   )
   protected DApplication _return;

   public DApplication getReturn() {
      return this._return;
   }

   public void setReturn(DApplication value) {
      this._return = value;
   }
}
