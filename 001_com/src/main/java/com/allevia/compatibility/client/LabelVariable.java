package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DLabelVariable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Client wrapper around a DLabelVariable record owned by a LabelDataDefinition. Its user-defined
 * attributes live in a transient UDAInstance that is rebuilt after deserialization.
 */
public class LabelVariable extends Dependent implements IBoundObject, INamedUDA, Serializable {
   /**
    * Number of UDA slots; it also bounds the index-to-key mapping used by setUDA and getUDA.
    */
   public static final int TOTAL_UDA_COLUMN = 5;
   public static final int TOTAL_UDT_COLUMN = 3;
   /**
    * Transient, so it is never serialized. writeObject first copies its values into
    * dLabelVariable, and readObject rebuilds it from there.
    */
   private transient UDAInstance udaSupport=null; // U.D.A. instance
   private LabelDataDefinition parentLblDataDef= null;//parent categorical
   private DLabelVariable        dLabelVariable=null;// 'this's inner data
   private java.util.Locale      locale=null;

   /*
    * Constructor for the LabelVariable object
    */
   protected LabelVariable(Categorical parentCategorical) {
      //allocate using DataObject creation method
      this(new DLabelVariable(),parentCategorical);
      // The new record is tied to its parent by key. markNew flags it as not yet stored.
      dLabelVariable.setLabelDataDefinitionKey(parentCategorical.getKey());
      markNew();
   }

    /*
     * Constructor for the LabelVariable object
     */
   protected LabelVariable(DLabelVariable data,Categorical parentCategorical) {
      // The same data object is handed to the superclass and kept here, so both views share one
      // record.
      super(data,parentCategorical.getServer());
      dLabelVariable= data;

      // The cast throws ClassCastException unless the parent is a LabelDataDefinition.
      parentLblDataDef= (LabelDataDefinition)parentCategorical;

      //get the UDA instance and create the structure
      udaSupport = new UDAInstance(this, dLabelVariable.getUserDefinedAttributes());
   }

   // for serialization

   private void readObject(ObjectInputStream stream)
           throws ClassNotFoundException, IOException {
       // Restores dLabelVariable and then recreates the transient UDA support from it.
       stream.defaultReadObject();
       initialize(dLabelVariable);
   }

   private void writeObject(ObjectOutputStream stream)
           throws IOException {
       // Must run before defaultWriteObject. The UDA values are held only in the transient
       // udaSupport, so without this they would be lost in transit.
       getInnerData();
       stream.defaultWriteObject();
   }

   /**
    * Copies the UDA values back into the data object, so callers always receive an up-to-date
    * record.
    */
   protected Object getInnerData() {
       super.getInnerData();
       dLabelVariable.setUserDefinedAttributes(udaSupport.getInnerData());

       return dLabelVariable;
   }

   /**
    * Swaps in a new record. The old UDA support is cleaned up first so it no longer refers to the
    * previous data.
    */
   protected void setInnerData(DLabelVariable data) {
       super.setInnerData(data);

       if(dLabelVariable != null) {
           udaSupport.cleanup();
           udaSupport = null;
       }

       dLabelVariable = data;

       // A null record leaves udaSupport null; no refresh event is fired in that case.
       if(dLabelVariable != null) {
          initialize(dLabelVariable);

          fireRefreshed();
       }
   }

   private void initialize(DLabelVariable data) {
       udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
   }

   /*
    * Sets the Type attribute of the LabelVariable object
    *
    * @param newType The new Type value
    */
   public void setType(String newType) {
      // All reads and writes of the record share the root lock, so a setter's old-value read,
      // write and event happen as one step.
      synchronized(getRootLockObject()) {
         String oldValue= getType();
         dLabelVariable.setType(newType);
         firePropertyChange("type", oldValue, getType());
      }
   }

   /*
    * Gets the Type attribute of the LabelVariable object
    *
    * @return The Type value
    */
   public String getType()
   {
      synchronized(getRootLockObject()) {
         return dLabelVariable.getType();
      }
   }

   @Override
    public void setName(String newName)
   {
      String oldValue= getName();
      dLabelVariable.setName(newName);
      firePropertyChange("name",oldValue,getName());
   }

   @Override
    public String getName() {
      return dLabelVariable.getName();
   }

   /*
    * Gets the Category attribute of the LabelVariable object
    *
    * @return The Category value
    */
   public String getCategory() {
      synchronized(getRootLockObject()) {
         return dLabelVariable.getCategory();
      }
   }

   /*
    * Gets the Description attribute of the LabelVariable object
    *
    * @return The Description value
    */
   public String getDescription() {
      synchronized(getRootLockObject()){
         return dLabelVariable.getDescription();
      }
   }

   /*
    * Sets the Category attribute of the LabelVariable object
    *
    * @param newCategory The new Category value
    */
   public void setCategory(String newCategory) {
      synchronized(getRootLockObject()) {
         String oldValue= getCategory();
         dLabelVariable.setCategory(newCategory);
         firePropertyChange("category", oldValue, getCategory());
      }
   }

   /*
    * Sets the Description attribute of the LabelVariable object
    *
    * @param newDescription The new Description value
    */
   public void setDescription(String newDescription) {
      synchronized(getRootLockObject()) {
         String oldValue= getDescription();
         dLabelVariable.setDescription(newDescription);
         firePropertyChange("description", oldValue, getDescription());
      }
   }

   /*
    * Sets the MaximumSize attribute of the LabelVariable object
    *
    * @param newMaxSize The new MaxSize value
    */
   public void setMaximumSize(int newMaxSize) {
      synchronized(getRootLockObject()) {
         // Sizes are passed as strings so the parent comparison in firePropertyChange works on
         // equal text. For example, 10 to 10 fires nothing to the parent.
         String oldValue= Integer.toString(this.getMaximumSize());
         dLabelVariable.setMaximumSize(newMaxSize);
         firePropertyChange("maximumSize", oldValue, Integer.toString(this.getMaximumSize()));
      }
   }

   /*
    * Gets the MaximumSize attribute of the LabelVariable object
    *
    * @return The MaximumSize value
    */
   public int getMaximumSize() {
      synchronized(getRootLockObject()) {
         return dLabelVariable.getMaximumSize();
      }
   }

   /*
    * Sets the DefaultValue attribute of the LabelVariable object
    *
    * @param newDefaultValue The new DefaultValue value
    */
   public void setDefaultValue(String newDefaultValue) {
      synchronized (getRootLockObject()) {
         String oldValue= getDefaultValue();
         dLabelVariable.setDefaultValue(newDefaultValue);
         firePropertyChange("defaultValue", oldValue, getDefaultValue());
      }
   }

   /*
    * Gets the DefaultValue attribute of the LabelVariable object
    *
    * @return The DefaultValue value
    */
   public String getDefaultValue() {
      synchronized (getRootLockObject()) {
         return dLabelVariable.getDefaultValue();
      }
   }

   /*
    * Event handler for when a property of this object changes. Informs its
    * parents, if any, of the change.
    *
    * @param propertyName Name of the property
    * @param oldValue Old value of the property
    * @param newValue New value of the property
    */
   protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      // Listeners on this object are notified first, with the original values, including a null
      // old value.
      super.firePropertyChange(propertyName, oldValue, newValue);
      // A null old value becomes "" so equals can be called on it. Setting a description from null
      // to "x" reaches the parent as "" to "x".
      if (oldValue == null) {
         oldValue= new String("");
      }

      // The parent hears only of real changes, prefixed with "LabelVariable.". Setting "name" from
      // "A" to "A" fires nothing upward.
      if (parentLblDataDef != null && !oldValue.equals(newValue)) {
         parentLblDataDef.firePropertyChange("LabelVariable." + propertyName, oldValue, newValue);
      }
   }

   /*
    * Gets the data class type associated with this object.
    *
    * @return The ClassType value
    */
   @Override
   public String getClassType() {
      return "LabelVariable";
   }

   /*
    * Compares for equality
    *
    * @param obj Object to compare to
    * @return true if the same, otherwise false
    */
   @Override
    public boolean equals(java.lang.Object obj) {
      synchronized(getRootLockObject()) {
         boolean  boolRet= false;

         if (obj instanceof LabelVariable) {
            // Unsaved objects (key 0 or below) equal only themselves; saved ones compare by key.
            if (this.getKey() <= 0) {
               boolRet= (this == (LabelVariable)obj);
            } else {
               boolRet= (this.getKey() == ((LabelVariable)obj).getKey());
            }
         }

         return boolRet;
      }
   }//equals()

   @Override
    public String toString(){
        return getName();
   }

   /*
    * Returns the base implementation of the IUDA interface
    */
   protected UDAInstance getUDA() {
      synchronized(getRootLockObject()) {
         return udaSupport;
      }
   }

   /*
    * Get a UDA by key.
    */
   @Override
    public Object getUDA(String key) throws AlleviaException {
      synchronized(getRootLockObject()) {
         return udaSupport.getUDA(key);
      }
   }

   /*
    * Get a UDA type by key.
    */
   public Class getUDAType(String key) throws AlleviaException {
      synchronized(getRootLockObject()) {
         return udaSupport.getType(key);
      }
   }

   /*
    * Get a UDA sub type by key.
    */
   public Class getUDASubType(String key) throws AlleviaException {
      synchronized(getRootLockObject()) {
         return udaSupport.getSubType(key);
      }
   }

   /*
    * Set a UDA by key.
    */
   @Override
    public void setUDA(Object uda, String key) throws AlleviaException {
      // Reads the old value before the write so the event carries both values.
      synchronized(getRootLockObject()) {
         Object oldUDA= udaSupport.getUDA(key);
         // Check if object is the same
         if (oldUDA == uda) {
            return;
         }
         udaSupport.setUDA(uda, key);
         firePropertyChange(key, oldUDA, uda);
      }
   }

   /**
    * A fixed slot count, not the number of UDAs that hold values.
    */
   public int getUDACount(){
        return TOTAL_UDA_COLUMN;
   }

   /*
    * Set a UDA value using an integer index.
    */
   public void setUDA(String uda, int index) {
      synchronized(getRootLockObject()) {
         // The index is mapped to a key within the TOTAL_UDA_COLUMN slots, as getUDA(int) does, so
         // both address the same slot.
         String key=UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
         String oldUDA= udaSupport.getUDAString(key);
         udaSupport.setUDAString(key, uda);
         firePropertyChange(key, oldUDA, uda);
      }
   }

   /*
    * Get a UDA by an integer index.
    */
   public String getUDA(int index) {
      synchronized(getRootLockObject()) {
         return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index));
      }
   }

    /*
     * Get our Locale.
     */
    public java.util.Locale getLocale(){
        // The locale is cached after the first lookup. A failure leaves it null, so the next call
        // tries again.
        if(locale==null)
        {
            try
            {
               // Any failure here, including a missing locale, makes this method return null
               // instead of throwing.
               Locale lcl=_getLocale(dLabelVariable.getLocaleKey());
               String lang= lcl.getLocaleLanguageCode();
               String cntry= lcl.getLocaleCountryCode();
               String vrnt= lcl.getLocaleVariant();
               // java.util.Locale needs non-null parts, so a missing country or variant becomes
               // "".
               locale=new java.util.Locale(lang,
                                           (cntry!=null)?cntry:"",
                                           (vrnt!=null)?vrnt:"");
            }
            catch(Exception e)
            {
                locale=null;
            }
        }

        return locale;
    }

   /*
    * Set our Locale.
    */
   public void setLocale(java.util.Locale newLocale) throws AlleviaException {
      // The cached locale is captured as the event's old value before it is replaced.
      java.util.Locale oldValue= this.locale;

      // _getLocale may throw AlleviaException. It does so before any field changes, so a failed
      // call leaves the object as it was.
      if (newLocale != null) {
         //if newLocale is not null then verify it is already in db
         Locale l= _getLocale(newLocale);

         locale= newLocale;
         //and add its key to the batch
         dLabelVariable.setLocaleKey(l.getKey());
      } else {
         //else if newLocale is null clear cache and Locale key in batch
         locale= null;
         // Key -1 marks that no locale is set.
         dLabelVariable.setLocaleKey(-1);
      }

      firePropertyChange("locale", oldValue, locale);
   }

   /**
    * Set our Locale.
    */
   public void setLocale(Locale newLocale){
      // Unlike the overload above, this one does no lookup. The given Locale record supplies both
      // the key and the codes.
      java.util.Locale oldValue= this.locale;

      if (newLocale != null) {
         String lang= newLocale.getLocaleLanguageCode();
         String cntry= newLocale.getLocaleCountryCode();
         String vrnt= newLocale.getLocaleVariant();
         locale= new java.util.Locale(lang, (cntry != null)?cntry:"", (vrnt != null)?vrnt:"");

         //and add its key to the batch
         dLabelVariable.setLocaleKey(newLocale.getKey());
      } else {
         //else if newLocale is null clear cache and Locale key in batch
         locale= null;
         // Key -1 marks that no locale is set, as in the other overload.
         dLabelVariable.setLocaleKey(-1);
      }

      firePropertyChange("locale", oldValue, locale);
   }
}//class
