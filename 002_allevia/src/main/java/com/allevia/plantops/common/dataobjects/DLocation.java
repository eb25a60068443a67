package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB builds this through the implicit no-argument constructor and fills it through the setters.
 */
@XmlRootElement
@XmlType(name = "DLocation", namespace = "dataobjects.common.plantops.allevia.com")
public class DLocation extends DCategorical implements IExtendable, IUDAccessControlled,
   IStateful {
   /**
    * A primitive long defaults to 0 and can never be null, so a location whose parent key was
    * never set reads as key 0.
    */
   private long parentLocationKey;
   
   /**
    * Setter and getter share this array without copying, so changes a caller makes to it after the
    * set show up in this object.
    */
   private long[] childLocationKeys;
   
   private DObjectState[] currentStates;

   private DUDAInstance userDefinedAttributes;
   
   private long deletePrivilegeKey;
   
   private long updatePrivilegeKey;

   /**
    * the keys of any child category items that have this category item as their
    * parent.
    */
   
   @XmlElement(nillable = false)
   public long[] getChildLocationKeys() {
      return childLocationKeys;
   }

   /**
    * The states which have been assigned to this location.
    * 
    */
   @Override
   public DObjectState[] getCurrentStates() {
      return currentStates;
   }

   /**
    * the key of the parent of this location, if none then this item is a root
    */
   public long getParentLocationKey() {
      return parentLocationKey;
   }

   /**
    * A class that holds all the user defined attributes for this item in a
    * class based format.
    * 
    */
   @Override
   public DUDAInstance getUserDefinedAttributes() {
      return userDefinedAttributes;
   }

   /**
    * the keys of any child category items that have this category item as their
    * parent.
    */
   public void setChildLocationKeys(long[] value) {
      childLocationKeys = value;
   }

   /**
    * The states which have been assigned to this location.
    * 
    */
   @Override
   public void setCurrentStates(DObjectState[] value) {
      currentStates = value;
   }

   /**
    * the key of the new parent of this location, if none then this item is a root.
    */
   public void setParentLocationKey(long value) {
      parentLocationKey = value;
   }

   /**
    * A class that holds all the user defined attributes for this item in a
    * class based format.
    */
   @Override
   public void setUserDefinedAttributes(DUDAInstance value) {
      userDefinedAttributes = value;
   }

   /**
    * The two privilege keys are stored and returned as given; nothing in this class checks them,
    * so the rules for update and delete access sit with whoever reads IUDAccessControlled.
    */
   @Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long value) {
		updatePrivilegeKey = value;
	}

	@Override
	public void setDeletePrivilegeKey(long value) {
		deletePrivilegeKey = value;
	}

}
