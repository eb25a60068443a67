/*
 * Request wrapper for getApplications, carrying a DFilter arg0 and a DReadInfo arg1, marshalled in
 * that order from the fields themselves.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplications",
   propOrder = {"arg0", "arg1"}
)
public class GetApplications {
   // No defaults or checks: each field stays null until its setter runs.
   protected DFilter arg0;
   protected DReadInfo arg1;

   public DFilter getArg0() {
      return this.arg0;
   }

   public void setArg0(DFilter value) {
      this.arg0 = value;
   }

   public DReadInfo getArg1() {
      return this.arg1;
   }

   public void setArg1(DReadInfo value) {
      this.arg1 = value;
   }
}
