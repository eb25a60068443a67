/*
 * Request wrapper for getApplicationProperties, holding a String array arg0 and a DReadInfo arg1.
 * The array gets the same guarded accessors as the response arrays: bulk copies, direct access by
 * index, and an empty result when null.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationProperties",
   propOrder = {"arg0", "arg1"}
)
public class GetApplicationProperties {
   protected String[] arg0;
   protected DReadInfo arg1;

   // Returns a copy, so editing the result leaves arg0 as it was; null becomes an empty array.
   public String[] getArg0() {
      if (this.arg0 == null) {
         return new String[0];
      } else {
         String[] names = new String[this.arg0.length];
         System.arraycopy(this.arg0, 0, names, 0, this.arg0.length);
         return names;
      }
   }

   public String getArg0(int index) {
      if (this.arg0 == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this.arg0[index];
      }
   }

   // Gives 0 for a null array, so a loop up to this length never touches a missing array.
   public int getArg0Length() {
      return this.arg0 == null ? 0 : this.arg0.length;
   }

   public void setArg0(String[] names) {
      int length = names.length;
      this.arg0 = new String[length];

      for(int i = 0; i < length; ++i) {
         this.arg0[i] = names[i];
      }

   }

   // Needs arg0 already set with at least index plus one entries.
   public String setArg0(int index, String name) {
      this.arg0[index] = name;
      return name;
   }

   public DReadInfo getArg1() {
      return this.arg1;
   }

   public void setArg1(DReadInfo value) {
      this.arg1 = value;
   }
}
