/*
 * Response wrapper mapping a DUoMConversion array to repeated "return" elements, where a null
 * array counts as zero entries for the bulk getter and the length.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUoMConversion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getAllUoMConversionsResponse",
   propOrder = {"_return"}
)
public class GetAllUoMConversionsResponse {
   @XmlElement(
      name = "return"
   )
   protected DUoMConversion[] _return;

   // Copies into a new array, or returns an empty one when unset, so the caller's edits stay
   // local.
   public DUoMConversion[] getReturn() {
      if (this._return == null) {
         return new DUoMConversion[0];
      } else {
         DUoMConversion[] conversions = new DUoMConversion[this._return.length];
         System.arraycopy(this._return, 0, conversions, 0, this._return.length);
         return conversions;
      }
   }

   // An unset array throws IndexOutOfBoundsException; otherwise the normal array bounds apply.
   public DUoMConversion getReturn(int index) {
      if (this._return == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this._return[index];
      }
   }

   public int getReturnLength() {
      return this._return == null ? 0 : this._return.length;
   }

   // Requires a non-null array and stores a same-length copy, so later changes to the argument's
   // slots do not reach this object.
   public void setReturn(DUoMConversion[] conversions) {
      int length = conversions.length;
      this._return = new DUoMConversion[length];

      for(int i = 0; i < length; ++i) {
         this._return[i] = conversions[i];
      }

   }

   // Works only after setReturn has created the array, and it cannot grow it.
   public DUoMConversion setReturn(int index, DUoMConversion conversion) {
      this._return[index] = conversion;
      return conversion;
   }
}
