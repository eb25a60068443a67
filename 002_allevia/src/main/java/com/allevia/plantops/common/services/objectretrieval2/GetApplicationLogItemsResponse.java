/*
 * Response wrapper for a DApplicationLogItem array in repeated "return" elements. getReturnLength
 * and the bulk getter treat a null array as empty, while the indexed accessors need it set.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationLogItemsResponse",
   propOrder = {"_return"}
)
public class GetApplicationLogItemsResponse {
   @XmlElement(
      name = "return"
   )
   protected DApplicationLogItem[] _return;

   // For three stored items this returns a new three-slot array holding the same item objects.
   public DApplicationLogItem[] getReturn() {
      if (this._return == null) {
         return new DApplicationLogItem[0];
      } else {
         DApplicationLogItem[] items = new DApplicationLogItem[this._return.length];
         System.arraycopy(this._return, 0, items, 0, this._return.length);
         return items;
      }
   }

   // With no array set, this throws IndexOutOfBoundsException instead of a NullPointerException.
   public DApplicationLogItem getReturn(int index) {
      if (this._return == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this._return[index];
      }
   }

   public int getReturnLength() {
      return this._return == null ? 0 : this._return.length;
   }

   // Copies element by element into a new array; a null argument throws NullPointerException at
   // items.length.
   public void setReturn(DApplicationLogItem[] items) {
      int length = items.length;
      this._return = new DApplicationLogItem[length];

      for(int i = 0; i < length; ++i) {
         this._return[i] = items[i];
      }

   }

   // Overwrites one slot in place; with no array set, it throws NullPointerException.
   public DApplicationLogItem setReturn(int index, DApplicationLogItem item) {
      this._return[index] = item;
      return item;
   }
}
