/*
 * Request wrapper for getAreaByKey, sending a long arg0 then a DReadInfo arg1, in the order
 * propOrder fixes.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getAreaByKey",
   propOrder = {"arg0", "arg1"}
)
public class GetAreaByKey {
   // Being a primitive long, it reads 0 when never set, not null.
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
