/*
 * Request wrapper for the getAllUnitOfMeasures XML type, whose only element is the DReadInfo arg0.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected field directly, so JAXB does not go through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getAllUnitOfMeasures",
   propOrder = {"arg0"}
)
public class GetAllUnitOfMeasures {
   protected DReadInfo arg0;

   public DReadInfo getArg0() {
      return this.arg0;
   }

   public void setArg0(DReadInfo value) {
      this.arg0 = value;
   }
}
