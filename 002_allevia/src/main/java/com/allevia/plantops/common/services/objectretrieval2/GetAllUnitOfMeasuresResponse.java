/*
 * Response wrapper whose DUnitOfMeasure array maps to repeated "return" elements. The bulk
 * accessors copy the array, the indexed ones use it directly, and a null array reads as empty.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getAllUnitOfMeasuresResponse",
   propOrder = {"_return"}
)
public class GetAllUnitOfMeasuresResponse {
   @XmlElement(
      name = "return"
   )
   protected DUnitOfMeasure[] _return;

   // Returns a new array, empty when unset, so callers cannot change the stored one; the elements
   // themselves are shared, not cloned.
   public DUnitOfMeasure[] getReturn() {
      if (this._return == null) {
         return new DUnitOfMeasure[0];
      } else {
         DUnitOfMeasure[] measures = new DUnitOfMeasure[this._return.length];
         System.arraycopy(this._return, 0, measures, 0, this._return.length);
         return measures;
      }
   }

   // Throws IndexOutOfBoundsException when unset, or ArrayIndexOutOfBoundsException for an index
   // outside the array.
   public DUnitOfMeasure getReturn(int index) {
      if (this._return == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this._return[index];
      }
   }

   public int getReturnLength() {
      return this._return == null ? 0 : this._return.length;
   }

   // The argument must not be null; its references are copied into a new array of the same length.
   public void setReturn(DUnitOfMeasure[] measures) {
      int length = measures.length;
      this._return = new DUnitOfMeasure[length];

      for(int i = 0; i < length; ++i) {
         this._return[i] = measures[i];
      }

   }

   public DUnitOfMeasure setReturn(int index, DUnitOfMeasure measure) {
      this._return[index] = measure;
      return measure;
   }
}
