package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPersistentObjectFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Use this <code>DsPersistentObjectFilter</code> class to specify filtering and sorting.
 * See <code>Filter</code> for details.
 * @see Filter
 */
public class DsPersistentObjectFilter extends Filter implements IPersistentObjectFilterAttributes, Serializable
{
   public DsPersistentObjectFilter(Server s)
   {
      // Filter type code 22 selects persistent objects; the attribute codes in the methods below
      // are interpreted relative to this type.
      super(IObjectTypes.DS_PERSISTENT_OBJECT, s);
   }


   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
   }


   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      getInnerData();
      oos.defaultWriteObject();
   }

   // fluent interface

   /**
    * For the siteId equal to <code>Value</code>.
    */
   public DsPersistentObjectFilter forSiteIdEqualTo(String value)
   {
      // Attribute code 8 is the site ID, used with operator 1 (equal to).
      addSearchBy(SITE_ID, (short) 1, value);
      return this;
   }


   /**
    * For the siteId starts with <code>Value</code>.
    */
   public DsPersistentObjectFilter forSiteIdStartingWith(String value)
   {
      // Operator 8 matches values that start with the given text.
      addSearchBy(SITE_ID, (short) 8, value);
      return this;
   }


   /**
    * For the siteId contains <code>Value</code>.
    */
   public DsPersistentObjectFilter forSiteIdContaining(String value)
   {
      // Operator 10 matches values that contain the given text.
      addSearchBy(SITE_ID, (short) 10, value);
      return this;
   }


   /**
    * For the creation time >= <code>Value</code>.
    */
   public DsPersistentObjectFilter forCreationTimeGreaterThanOrEqualTo(Time value)
   {
      // Attribute code 5 is the creation time; operator 6 means greater than or equal to.
      addSearchBy(CREATION_TIME, (short) 6, value);
      return this;
   }


   /**
    * For the creation time of day >= <code>Value</code>.
    */
   public DsPersistentObjectFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time value)
   {
      // Operator 15 compares only the time of day, so the date part of the value is ignored.
      addSearchBy(CREATION_TIME, (short) 15, value);
      return this;
   }


   /**
    * For the creation time < <code>Value</code>.
    */
   public DsPersistentObjectFilter forCreationTimeLessThan(Time value)
   {
      // Operator 5 means strictly less than; combined with operator 6 it gives a half-open range
      // [from, to).
      addSearchBy(CREATION_TIME, (short) 5, value);
      return this;
   }


   /**
    * For the creation time of day < <code>Value</code>.
    */
   public DsPersistentObjectFilter forCreationTimeOfDayLessThan(Time value)
   {
      // Operator 14 is the time-of-day form of less than and pairs with operator 15.
      addSearchBy(CREATION_TIME, (short) 14, value);
      return this;
   }


   /**
    * For the class name equal to <code>Value</code>.
    */
   public DsPersistentObjectFilter forClassNameEqualTo(String value)
   {
      // Attribute code 7 is the class name.
      addSearchBy(CLASS_NAME, (short) 1, value);
      return this;
   }


   /**
    * For the class name starts with <code>Value</code>.
    */
   public DsPersistentObjectFilter forClassNameStartingWith(String value)
   {
      addSearchBy(CLASS_NAME, (short) 8, value);
      return this;
   }


   /**
    * For the class name contains <code>Value</code>.
    */
   public DsPersistentObjectFilter forClassNameContaining(String value)
   {
      addSearchBy(CLASS_NAME, (short) 10, value);
      return this;
   }


   /**
    * For the object name equal to <code>Value</code>.
    */
   public DsPersistentObjectFilter forObjectNameEqualTo(String value)
   {
      // Attribute code 3 is the object name.
      addSearchBy(NAME, (short) 1, value);
      return this;
   }


   /**
    * For the object name starts with <code>Value</code>.
    */
   public DsPersistentObjectFilter forObjectNameStartingWith(String value)
   {
      addSearchBy(NAME, (short) 8, value);
      return this;
   }


   /**
    * For the object name contains <code>Value</code>.
    */
   public DsPersistentObjectFilter forObjectNameContaining(String value)
   {
      addSearchBy(NAME, (short) 10, value);
      return this;
   }


   /**
    * Order by class name ascending (<code>true</code>) or descending (<code>false</code>).
    */
   public DsPersistentObjectFilter orderByClassName(boolean ascending)
   {
      // Sort direction is encoded as 1 for ascending and 2 for descending; the same encoding is
      // used by every orderBy method here.
      addOrderBy(CLASS_NAME, (ascending ? (short) 1 : (short) 2));
      return this;
   }


   /**
    * Order by creation time ascending (<code>true</code>) or descending (<code>false</code>).
    */
   public DsPersistentObjectFilter orderByCreationTime(boolean ascending)
   {
      addOrderBy(CREATION_TIME, (ascending ? (short) 1 : (short) 2));
      return this;
   }


   /**
    * Order by object name ascending (<code>true</code>) or descending (<code>false</code>).
    */
   public DsPersistentObjectFilter orderByObjectName(boolean ascending)
   {
      addOrderBy(NAME, (ascending ? (short) 1 : (short) 2));
      return this;
   }


   /**
    * Order by site ID ascending (<code>true</code>) or descending (<code>false</code>).
    */
   public DsPersistentObjectFilter orderBySiteId(boolean ascending)
   {
      addOrderBy(SITE_ID, (ascending ? (short) 1 : (short) 2));
      return this;
   }
}
