/*
 * Builds search criteria for label data definitions. Each public forX method passes an attribute,
 * a fixed comparison code and the caller's value to the inherited addSearchBy, or to forUda, and
 * returns the same filter so calls can be chained. The UDA variants go through a private helper
 * that adds LabelDataDefinition's UDA slot total and the label variable object type.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILabelDataDefinitionFilterAttributes;

public class LabelDataDefinitionFilter
      extends Filter
      implements ILabelDataDefinitionFilterAttributes,
                 java.io.Serializable
{
   public LabelDataDefinitionFilter(Server server)
   {
      // Binds this filter to the label data definition object type.
      super(IObjectTypes.LABEL_DATA_DEFINITION, server);
   }

   private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
   {
      in.defaultReadObject();
   }

   private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
   {
      // Calls the inherited getInnerData before defaultWriteObject, as LabelDataDefinition does,
      // and discards its result.
      getInnerData();
      out.defaultWriteObject();
   }

   public LabelDataDefinitionFilter forNameStartingWith(String name)
   {
      // The name, category and description methods share three codes: 1 for the EqualTo forms, 8
      // for the StartingWith forms and 10 for the Containing forms.
      addSearchBy(NAME, (short) 8, name);
      return this;
   }

   public LabelDataDefinitionFilter forNameContaining(String name)
   {
      addSearchBy(NAME, (short) 10, name);
      return this;
   }

   public LabelDataDefinitionFilter forNameEqualTo(String name)
   {
      addSearchBy(NAME, (short) 1, name);
      return this;
   }

   public LabelDataDefinitionFilter forCategoryEqualTo(String category)
   {
      addSearchBy(CATEGORY, (short) 1, category);
      return this;
   }

   public LabelDataDefinitionFilter forCategoryStartingWith(String category)
   {
      addSearchBy(CATEGORY, (short) 8, category);
      return this;
   }

   public LabelDataDefinitionFilter forCategoryContaining(String category)
   {
      addSearchBy(CATEGORY, (short) 10, category);
      return this;
   }

   public LabelDataDefinitionFilter forDescriptionEqualTo(String description)
   {
      addSearchBy(DESCRIPTION, (short) 1, description);
      return this;
   }

   public LabelDataDefinitionFilter forDescriptionStartingWith(String description)
   {
      addSearchBy(DESCRIPTION, (short) 8, description);
      return this;
   }


   public LabelDataDefinitionFilter forDescriptionContaining(String description)
   {
      addSearchBy(DESCRIPTION, (short) 10, description);
      return this;
   }

   public LabelDataDefinitionFilter forUda0EqualTo(String value)
   {
      // The digit in forUdaNEqualTo and forUdaNContaining is the UDA index passed on. EqualTo
      // forms use code 1 and Containing forms use code 10, the same as the name methods.
      forUda((short) 1, value, 0);
      return this;
   }


   public LabelDataDefinitionFilter forUda1EqualTo(String value)
   {
      forUda((short) 1, value, 1);
      return this;
   }

   public LabelDataDefinitionFilter forUda2EqualTo(String value)
   {
      forUda((short) 1, value, 2);
      return this;
   }

   public LabelDataDefinitionFilter forUda3EqualTo(String value)
   {
      forUda((short) 1, value, 3);
      return this;
   }

   public LabelDataDefinitionFilter forUda4EqualTo(String value)
   {
      forUda((short) 1, value, 4);
      return this;
   }

   public LabelDataDefinitionFilter forUda0Containing(String value)
   {
      forUda((short) 10, value, 0);
      return this;
   }

   public LabelDataDefinitionFilter forUda1Containing(String value)
   {
      forUda((short) 10, value, 1);
      return this;
   }

   public LabelDataDefinitionFilter forUda2Containing(String value)
   {
      forUda((short) 10, value, 2);
      return this;
   }

   public LabelDataDefinitionFilter forUda3Containing(String value)
   {
      forUda((short) 10, value, 3);
      return this;
   }

   public LabelDataDefinitionFilter forUda4Containing(String value)
   {
      forUda((short) 10, value, 4);
      return this;
   }

   private void forUda(short comparison, String value, int indexNo)
   {
      // Supplies the five-slot UDA total and the label variable object type, then delegates to the
      // inherited five-argument forUda.
      forUda(comparison, value, indexNo, LabelDataDefinition.TOTAL_UDA_COLUMN, IObjectTypes.LABEL_VARIABLE);
   }
}
