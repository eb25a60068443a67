/*
 * Request wrapper for getApplicationByName, sending the String arg0 before the DReadInfo arg1, as
 * propOrder sets.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationByName",
   propOrder = {"arg0", "arg1"}
)
public class GetApplicationByName {
   // Unlike the long key in GetApplicationByKey, this is a reference, so it stays null until
   // setArg0 is called.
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
