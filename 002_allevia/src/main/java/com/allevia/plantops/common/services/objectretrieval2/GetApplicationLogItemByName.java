/*
 * Request wrapper for getApplicationLogItemByName, ordering the String arg0 ahead of the DReadInfo
 * arg1 through propOrder.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB fills arg0 and arg1 directly, and the setters do no checks on the
 * values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationLogItemByName",
   propOrder = {"arg0", "arg1"}
)
public class GetApplicationLogItemByName {
   protected String arg0;
   protected DReadInfo arg1;

   public String getArg0() {
      return this.arg0;
   }

   public void setArg0(String value) {
      this.arg0 = value;
   }

   public DReadInfo getArg1() {
      return this.arg1;
   }

   public void setArg1(DReadInfo value) {
      this.arg1 = value;
   }
}
