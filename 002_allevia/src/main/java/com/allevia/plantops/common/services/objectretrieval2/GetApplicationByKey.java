/*
 * Request wrapper for getApplicationByKey, whose elements go out in the order arg0, a long, then
 * arg1, a DReadInfo, as propOrder fixes.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationByKey",
   propOrder = {"arg0", "arg1"}
)
public class GetApplicationByKey {
   // A primitive long, so it defaults to 0 and cannot be absent.
   protected long arg0;
   protected DReadInfo arg1;

   public long getArg0() {
      return this.arg0;
   }

   public void setArg0(long value) {
      this.arg0 = value;
   }

   public DReadInfo getArg1() {
      return this.arg1;
   }

   public void setArg1(DReadInfo value) {
      this.arg1 = value;
   }
}
