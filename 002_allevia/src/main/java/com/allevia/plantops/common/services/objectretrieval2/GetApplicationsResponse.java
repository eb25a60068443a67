/*
 * Response wrapper for a DApplication array in repeated "return" elements. A null array reads as
 * empty through the bulk getter and the length, but the indexed accessors require it to be set.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DApplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationsResponse",
   propOrder = {"_return"}
)
public class GetApplicationsResponse {
   @XmlElement(
      name = "return"
   )
   protected DApplication[] _return;

   // Returns a shallow copy, so reordering or clearing it does not touch the stored array.
   public DApplication[] getReturn() {
      if (this._return == null) {
         return new DApplication[0];
      } else {
         DApplication[] applications = new DApplication[this._return.length];
         System.arraycopy(this._return, 0, applications, 0, this._return.length);
         return applications;
      }
   }

   // For an array of two, index 2 throws ArrayIndexOutOfBoundsException; with no array set, any
   // index throws IndexOutOfBoundsException.
   public DApplication getReturn(int index) {
      if (this._return == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this._return[index];
      }
   }

   public int getReturnLength() {
      return this._return == null ? 0 : this._return.length;
   }

   // Stores a new same-length array of the given references; null input throws at
   // applications.length.
   public void setReturn(DApplication[] applications) {
      int length = applications.length;
      this._return = new DApplication[length];

      for(int i = 0; i < length; ++i) {
         this._return[i] = applications[i];
      }

   }

   public DApplication setReturn(int index, DApplication application) {
      this._return[index] = application;
      return application;
   }
}
