/*
 * Response wrapper holding a DGlobalPropertyConfig array as repeated "return" elements. Its bulk
 * accessors copy, its indexed ones work directly, and all of them follow the rule that null means
 * empty.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
   name = "getApplicationPropertiesResponse",
   propOrder = {"_return"}
)
public class GetApplicationPropertiesResponse {
   @XmlElement(
      name = "return"
   )
   protected DGlobalPropertyConfig[] _return;

   // Builds a new array of the same length with System.arraycopy; the configs inside are the same
   // objects.
   public DGlobalPropertyConfig[] getReturn() {
      if (this._return == null) {
         return new DGlobalPropertyConfig[0];
      } else {
         DGlobalPropertyConfig[] configs = new DGlobalPropertyConfig[this._return.length];
         System.arraycopy(this._return, 0, configs, 0, this._return.length);
         return configs;
      }
   }

   // Reads straight from the stored array; when it is unset, this throws
   // IndexOutOfBoundsException.
   public DGlobalPropertyConfig getReturn(int index) {
      if (this._return == null) {
         throw new IndexOutOfBoundsException();
      } else {
         return this._return[index];
      }
   }

   // Null counts as 0, which matches the empty array that getReturn gives back.
   public int getReturnLength() {
      return this._return == null ? 0 : this._return.length;
   }

   // A non-null argument is required; the new array keeps later changes to the argument's slots
   // from reaching this object.
   public void setReturn(DGlobalPropertyConfig[] configs) {
      int length = configs.length;
      this._return = new DGlobalPropertyConfig[length];

      for(int i = 0; i < length; ++i) {
         this._return[i] = configs[i];
      }

   }

   public DGlobalPropertyConfig setReturn(int index, DGlobalPropertyConfig config) {
      this._return[index] = config;
      return config;
   }
}
