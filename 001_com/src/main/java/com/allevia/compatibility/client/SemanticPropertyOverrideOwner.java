package com.allevia.compatibility.client;

import java.util.Vector;

/**
 * Interface for an object that has SemanticProperties
 * that may be overriden.
 */
public interface SemanticPropertyOverrideOwner {

    /**
     * Get the list of all of the SemanticProperties and their relevant default
     * OverrideProperty for this object.
     *
     * @return Vector
     */
   public Vector getSemanticProperties();

    /**
     * Add the SemanticProperty and set its value for this object.
     *
     * @param semanticProperty semantic to add
     * @param value value to set for this Object
     */
   public boolean addSemanticProperty(SemanticProperty semanticProperty, Object value);

    /**
     * Remove this SemanticProperty and remove the overriden value for it.
     *
     * @param semanticProperty semantic to remove
     */
   public boolean removeSemanticProperty(SemanticProperty semanticProperty);

    /**
    * Get the list of the key of all the SemanticProperty for this object.
    *
    * @return long[]
    */
   public long[] getSemanticPropertyKeys();

    /**
    * findSemanticPropertyByKey
    *
    * @return SemanticProperty
    */
   public SemanticProperty findSemanticPropertyByKey(long key);

    /**
    * Get the list of all of the SemanticPropertyOverrides for this object.
    *
    * @return Vector
    */
   public Vector getSemanticPropertyOverrides();

    /**
     * Set the override value of this SemanticProperty.
     *
     * @param semanticProperty semantic.
     * @param value value to set for this SemanticProperty.
     */
   public void setOverrideValue(SemanticProperty semanticProperty, Object value);

    /**
     * Remove the overriden value for this SemanticProperty.
     *
     * @param semanticProperty semantic to remove the Override.
     */
   public boolean removeOverrideProperty(SemanticProperty semanticProperty);

    /**
    * @return the object's value for this semantic
    */
	public Object getValue(SemanticProperty semanticProperty);
}
