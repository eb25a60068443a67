/*
 * Builds searches over list objects; each for method adds one search term with operator code 1 and
 * returns this filter, so several conditions can be chained in one expression.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IListFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ListFilter extends Filter implements IListFilterAttributes, Serializable {
   public ListFilter(Server server) {
      super(IObjectTypes.DS_LIST, server);
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      getInnerData();
      out.defaultWriteObject();
   }

   public ListFilter forAllowDuplicatesEqualTo(boolean value) {
      // The boolean is sent as 1 for true and 0 for false.
      addSearchBy(ALLOW_DUPLICATES, (short) 1, (value ? 1 : 0));
      return this;
   }

   public ListFilter forListTypeEqualTo(short value) {
      // The short list type is converted to its item type string before being added, so the search
      // term holds that string form.
      addSearchBy(LIST_TYPE, (short) 1,
              DataTypeMapper.convertToItemTypeString(value));

      return this;
   }

   public ListFilter forListObjectTypeEqualTo(short value) {
      // The object type code is translated to a class name through DataTypeMapper before being
      // added.
      addSearchBy(OBJECT_TYPE, (short) 1,
              DataTypeMapper.getClassNameByType(value));
      return this;
   }
}
