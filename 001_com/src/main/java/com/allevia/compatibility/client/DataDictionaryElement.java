package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DDataDictionaryElement;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Dependent for user-defined attribute.
 */
public class DataDictionaryElement
    extends Dependent
    implements INamedUDA, IBoundObject, Comparable, Serializable
{	
    private DDataDictionaryElement dDataDictionaryElement = null;
    /**
     * Not serialized; rebuilt from the inner data by initialize, which readObject calls after the
     * default fields are read.
     */
    private transient UDAInstance udaSupport;

	protected DataDictionaryElement(Categorical categorical) {
		// A fresh inner data object means this element has never been stored, so it is marked new
		// right after construction.
		this(new DDataDictionaryElement(), categorical);
		this.markNew();
	}
    /**
     * Create the copy of the DDataDictionaryElement object.
     */
	protected DataDictionaryElement(DDataDictionaryElement innerData, Categorical categorical) {
		// The parent gets the same inner data object, so both views edit one shared record.
		super(innerData, categorical);
		this.dDataDictionaryElement = innerData;
		// Must run after the field assignment above, because the UDA support is built from this
		// inner data's attributes.
		initialize(innerData);
	}
	/**
	 * Custom read ovject method to from the stream.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		// Immediately read defaults from the input stream.
		in.defaultReadObject();
        
		// implementation for user-defined attributes is not serializable,
		// we have to read this by hand.
		initialize(dDataDictionaryElement);
	}
	/**
	 * Custom writeObject method to write to the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Make sure the inner data object is synchronized
		// and ready to be written.
		// User-defined attributes is not serializable, so
		// we can't utilize a default parent's method
        getInnerData();

		// We suppose that defaults me be written as is.
		out.defaultWriteObject();
	}

	/**
	 * Returns the type of the object.
	 */
	public String getClassType() {
		return "DataDictionaryElement";
	}

	/**
	 * Initialize object fields.
	 */
	private void initialize(DDataDictionaryElement di) {
		// Replaces any previous UDA support; callers that swap inner data dispose of the old
		// instance first.
		udaSupport = new UDAInstance(this, di.getUserDefinedAttributes());
	}

	/**
	 * Get the inner data object for this object.
	 * Inner data object is the object, which is used on the server side.
	 * Its value will be synchronized with other inner data objects.
	 */
	protected Object getInnerData() {
		// Lets the parent push its own state into the inner data before the UDA values are copied
		// in.
		super.getInnerData();
        // Copies the live UDA values back into the inner data, so a caller or a serializer never
        // sees stale attributes.
        dDataDictionaryElement.setUserDefinedAttributes(udaSupport.getInnerData());
		return dDataDictionaryElement;
	}

	/**
	 * Set new inner data object for this object
	 */
	protected void setInnerData(DDataDictionaryElement innerData) {
		super.setInnerData(innerData);
		// The old UDA support belongs to the previous inner data and is cleaned up before it is
		// dropped.
		if (this.dDataDictionaryElement != null) {
			// dispose old inner data version
			udaSupport.cleanup();
			udaSupport = null;
		}
		this.dDataDictionaryElement = innerData;
		// A null inner data leaves udaSupport null, so any later UDA access fails until a non-null
		// value is set.
		if (this.dDataDictionaryElement != null) {
			// initialize using new inner data object
			initialize(this.dDataDictionaryElement);
			// Listeners are told only when a new inner data object was actually installed.
			fireRefreshed();
		}
	}

        /**
         * @return string representation of current object.
         */
        public String toString() {
                return getName();
        }
        /**
         * Compare two objects for their order.
         */
        public int compareTo(Object obj) {
                // Ordering is by name with case ignored, so "Alpha" and "alpha" compare equal; a
                // null argument throws.
                synchronized (getRootLockObject()) {
                        return toString().compareToIgnoreCase(obj.toString());
                }
        }

	protected short getModificationFlag() {
		synchronized (getRootLockObject()) {
	        // DataDictionaryElementSupport reads this flag, and the value 3 means the element is
	        // treated as deleted.
	        return dDataDictionaryElement.getModificationFlag();
		}
    }	

	/**
	 * Returns the category id of the UDA.
	 */
	public String getCategoryId() {
	    synchronized (getRootLockObject()) {
		    return dDataDictionaryElement.getCategoryId();
		}
	}

	/**
	 * Sets the category id of the UDA.
	 */
	public void setCategoryId(String categoryId) {
		synchronized (getRootLockObject()) {
		    String s_old = dDataDictionaryElement.getCategoryId();
			dDataDictionaryElement.setCategoryId(categoryId);
		    // The change event fires inside the lock, after the inner data has already been
		    // updated.
		    firePropertyChange("categoryId", (Object) s_old, (Object) categoryId);
		}
        }

	/**
	 * Returns the editor class name associated with UDA.
	 *  If is empty string, then the editor is not defined for UDA.
	 */
	public String getEditorClassName() {
		synchronized (getRootLockObject()) {
                    return dDataDictionaryElement.getEditorClassName();
		}
	}

	/**
	 * Sets the class name of the editor associated with UDA.
	 */
	public void setEditorClassName(String editorClassName) {
		synchronized (getRootLockObject()) {
		    String s_old = dDataDictionaryElement.getEditorClassName();
			dDataDictionaryElement.setEditorClassName(editorClassName);
		    firePropertyChange("editorClassName", (Object) s_old, (Object) editorClassName);
		}
	}

	/**
	 * Returns the class name of the validator associated with UDA.
	 *  If is empty string, then the validator is not defined for UDA.
	 */
	public String getValidatorClassName() {
		synchronized (getRootLockObject()) {
                    return dDataDictionaryElement.getValidatorClassName();
		}
	}

	/**
	 * Sets the class name of the validator associated with UDA.
	 */
	public void setValidatorClassName(String validatorClassName) {
        // This setter takes no root lock, unlike the other setters in this class.
        String s_old = dDataDictionaryElement.getValidatorClassName();
            dDataDictionaryElement.setValidatorClassName(validatorClassName);
        	firePropertyChange("validatorClassName", s_old, validatorClassName);
	}
	

	/**
	 * Returns user validator configuration.
	 * The data format is decided by user validator,
	 * we are only junction to store in our database.
	 */
	public String getValidationConfiguration() {
	    synchronized (getRootLockObject()) {
			return dDataDictionaryElement.getValidationConfiguration();
		}
	}

	/**
	 * Sets validator configuration.
	 * @param validationConfiguration The validator configuration. Specific for each validator implementation
	 */
	public void setValidationConfiguration(String validationConfiguration) {
  		synchronized (getRootLockObject()) {
		    String s_old = dDataDictionaryElement.getValidationConfiguration();
            dDataDictionaryElement.setValidationConfiguration(validationConfiguration);
		    firePropertyChange("validationConfiguration", (Object) s_old, (Object) validationConfiguration);
        }
	}




	/**
	 * Returns whether this UDA is mandatory.
	 */
	public boolean getMandatory() {
		synchronized (getRootLockObject()) {
			return dDataDictionaryElement.isMandatory();
		}
	}

	/**
	 * Makes or clears this UDA mandatory.
	 */
	public void setMandatory(boolean isMandatory) {
		synchronized (getRootLockObject()) {
		    boolean s_old = dDataDictionaryElement.isMandatory();
			dDataDictionaryElement.setMandatory(isMandatory);
		    firePropertyChange("mandatory", s_old, isMandatory);
		}
	}

	/**
	 * Returns whether this UDA is editable.
	 */
	public boolean getEditable() {
	    synchronized (getRootLockObject()) {
	        return dDataDictionaryElement.isEditable();
		}
	}

	/**
	 * Sets if this UDA is editable.
	 */
	public void setEditable(boolean isEditable) {
  		synchronized (getRootLockObject()) {
		    boolean s_old = dDataDictionaryElement.isEditable();
            dDataDictionaryElement.setEditable(isEditable);
		    firePropertyChange("editable", s_old, isEditable);
        }
	}

	/**
	 * Returns whether this UDA is hidden.
	 */
	public boolean getHidden() {
	    synchronized (getRootLockObject()) {
	        return dDataDictionaryElement.isHidden();
		}
	}

	/**
	 * Sets if this UDA is hidden.
	 */
	public void setHidden(boolean isHidden) {
  		synchronized (getRootLockObject()) {
		    boolean s_old = dDataDictionaryElement.isHidden();
            dDataDictionaryElement.setHidden(isHidden);
		    firePropertyChange("hidden", s_old, isHidden);
        }
	}

	/**
	 * Return the max length of the UDA.
	 */
	public int getLength() {
	    synchronized (getRootLockObject()) {
	        return dDataDictionaryElement.getLength();
		}
	}

	/**
	 * Sets the max length of the UDA
	 */
	public void setLength(int maxLength) {
  		synchronized (getRootLockObject()) {
		    int s_old = dDataDictionaryElement.getLength();
            dDataDictionaryElement.setLength(maxLength);
		    firePropertyChange("length", s_old, maxLength);
        }
	}

	/**
	 * Returns the default value of the UDA.
	 */
	public String getDefaultValue() {
	    synchronized (getRootLockObject()) {
	        return dDataDictionaryElement.getDefaultValue();
		}
	}


	/**
	 * Sets the default value of the UDA.
	 */
	public final void setDefaultValue(String defaultValue) {
    	synchronized (getRootLockObject()) {
			// The old value is read through the getter, and the new one is read back after the
			// set, so the event carries the value actually stored.
			String s_old = getDefaultValue();
            dDataDictionaryElement.setDefaultValue(defaultValue);
		    firePropertyChange("defaultValue", (Object) s_old, (Object) getDefaultValue());        
        }
	}

    protected UDAInstance getUDA() {
        synchronized (getRootLockObject()) {
            // Returns the live support object, not a copy; changes made through it reach the inner
            // data on the next getInnerData.
            return udaSupport;
        }
    }

    public Object getUDA(String attName) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(attName);
        }
    }

    public void setUDA(Object value, String udaId) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(value, udaId);
        }
    }
}
