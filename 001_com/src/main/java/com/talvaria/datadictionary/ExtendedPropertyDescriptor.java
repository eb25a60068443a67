package com.talvaria.datadictionary;

import com.allevia.compatibility.client.DataDictionaryElement;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * This can and may be used to replace PropertyDescriptor, it contains the same functionality and more.
 * @see java.beans.PropertyDescriptor
 */
public class ExtendedPropertyDescriptor extends PropertyDescriptor {
    
    /**
     * These two keys are also in INTERNATIONALIZATION, so the validation messages are resolved
     * through the message packs as well.
     */
    private static final String I18N_VALIDATION_WARNING_MSG = "ValidationWarningMsg";
    private static final String I18N_VALIDATION_ERROR_MSG = "ValidationErrorMsg";
    /**
     * Attribute names in this list are served by getValue from the message packs, never from the
     * attribute map of the superclass.
     */
    private static final List INTERNATIONALIZATION = Collections.unmodifiableList(
        Arrays.asList(new String[] {
            "Label",
            "Hint",
            "ShortLabel",
            I18N_VALIDATION_WARNING_MSG,
            I18N_VALIDATION_ERROR_MSG
        })
    );
    private static final String OVERWRITTEN_CONFIG_EDITOR_CLASS_NAME = "EditorClassName"; // This is read from data dictionary
    private static final String OVERWRITTEN_CONFIG_HIDDEN = "Hidden";
    private static final String CONFIG_DEFAULT_VALUE = "DefaultValue";
    private static final String CONFIG_LENGTH = "Length";
    private static final String CONFIG_MANDATORY = "Mandatory";
    private static final String CONFIG_VALIDATOR_CLASS_NAME = "ValidatorClassName";
    private static final String CONFIG_VALIDATION_CONFIGURATION = "ValidationConfiguration";
    public static final String CONFIG_PROPERTY_DESCRIPTOR = "PropertyDescriptor";
    public static final String CONFIG_DATA_DICT_ELEM = "DataDictionaryElement";
    /**
     * Attribute names in this list are read from the data dictionary element by reflection, using
     * "get" plus the name, for example "Length" calls getLength(). Every entry needs a matching
     * public getter with no arguments, or getValue throws.
     */
    private static final List CONFIGURATION = Collections.unmodifiableList(
        Arrays.asList(new String[] {
            OVERWRITTEN_CONFIG_HIDDEN,
            OVERWRITTEN_CONFIG_EDITOR_CLASS_NAME,
            "Editable",
            CONFIG_DEFAULT_VALUE,
            CONFIG_LENGTH,
            CONFIG_MANDATORY,
            CONFIG_VALIDATOR_CLASS_NAME,
            CONFIG_VALIDATION_CONFIGURATION
        })
    );
    
    private ExtendedBeanInfo parent;
    private PropertyDescriptor basicPropertyDescriptor;
    
    /**
     * This constructs a new ExtendedPropertyDescriptor object.
     * It clones the given PropertyDescriptor.
     * @throws IntrospectionException 
     */
    protected ExtendedPropertyDescriptor(PropertyDescriptor propDesc, ExtendedBeanInfo parent) throws IntrospectionException {
        // The read and write methods come from the given descriptor, so the superclass constructor
        // checks them again and may throw IntrospectionException.
        super(propDesc.getName(), propDesc.getReadMethod(), propDesc.getWriteMethod());
        this.basicPropertyDescriptor = propDesc;
        // Copying happens before parent is assigned; that is fine only because
        // clonePropertyDescriptor calls no overridden getter that uses parent.
        this.clonePropertyDescriptor(propDesc);
        this.parent = parent;
        // Set the property to its parent:
        setValue(CONFIG_PROPERTY_DESCRIPTOR, this);
        // And also the data dictionary element:
        setValue(CONFIG_DATA_DICT_ELEM, getDataDictionaryElement());
    }
    
    /**
     * Get the ExtendedBeanInfo object that modeled this property for the ExtendedBeanInfo.
     * @return ExtendedBeanInfo from which this object was extracted
     */
    public ExtendedBeanInfo getBeanInfo() {
        return this.parent;
    }
    
    public DataDictionaryElement getDataDictionaryElement() {
        return this.parent.getDataDictionaryElement(this);
    }    
    
    public PropertyDescriptor getBasicPropertyDescriptor() {
        return this.basicPropertyDescriptor;
    }
    
    public PropertyDescriptor getPropertyDescriptor() {
        return this;
    }
    
    public ServerImpl getServer() {
        return this.parent.getServer(); 
    }
    
    /**
     * This method clones a given PropertyDescriptor by adding most of it's values
     * to itself.
     * @param fromObj Clone this PropertyDescriptor
     */
    private void clonePropertyDescriptor(PropertyDescriptor fromObj) {
        // Default values (really mostly false..):
        setBound(fromObj.isBound());
        setConstrained(fromObj.isConstrained());
        setExpert(fromObj.isExpert());
        setHidden(fromObj.isHidden());
        setPreferred(fromObj.isPreferred());
        // Where this is what we really want:
        setPropertyEditorClass(fromObj.getPropertyEditorClass());
        // Map missed by features:
        java.util.Enumeration attrs = fromObj.attributeNames();
        String attr;
        while (attrs.hasMoreElements() == true) {
            attr = (String)attrs.nextElement();
            // These are the raw attribute values of the source, read through the plain
            // PropertyDescriptor and not through the overrides in this class.
            setValue(attr, fromObj.getValue(attr));
        }
        // Short description of the feature:
        setShortDescription(fromObj.getShortDescription());
    }

    
    /**
     *  Return the property editor defined preferred by the data dictionary, 
     *  if this class is defined by the data dictionary, or use the 
     *  parent's property editor.
     *  @see java.beans.PropertyDescriptor#getPropertyEditorClass()
     */
    @Override
    public Class getPropertyEditorClass() {
        String editorClassName = this.getDataDictionaryElement().getEditorClassName();
        // A blank or whitespace-only name means there is no data dictionary override.
        if (editorClassName == null || editorClassName.trim().length() <= 0) {
            return super.getPropertyEditorClass();
        } else {
            try {
                return Class.forName(editorClassName);
            } catch (ClassNotFoundException e) {
                EventLog.logException(e, this, "getPropertyEditorClass("+editorClassName+")");
                // A configured but missing editor class throws instead of falling back to the
                // inherited editor.
                throw new RuntimeException("Custom editor '"+editorClassName+"' not found, please check data dictionary setting"); 
            }
        }
    }
    
    @Override
    public Object getValue(String attributeName) {
        // Checked in this order: i18n keys, then configuration keys, then "category", then the
        // inherited attribute map. A name in several lists takes the first match.
        if (INTERNATIONALIZATION.contains(attributeName) == true) {
            // Overwriting the internationalization
            String result = this.parent.getI18NMessage(this, attributeName);
            // When no message is found, the generated message id is returned as the text, so the
            // value is never null.
            if (result == null) {
                // Overwrite to generated keys in stead of default value:
                result = InternationalizationSupport.generateMessageId(this, attributeName);
            }
            return result;
        } else if (CONFIGURATION.contains(attributeName) == true) {
            // Overwriting the configuration:
            return getDataDictionaryElementValue(attributeName);
        } else if ("category".equals(attributeName) == true) {
            // ExtendedPropertyDescriptor get's its default categories from the data dictionary
            String categoryId = this.getDataDictionaryElement().getCategoryId();
            // The category name is resolved in the parent's locale; a null or empty category id
            // gives the default category.
            return this.parent.getInternationalizationSupport().getCategory(categoryId, this.parent.getLocale());
        } else {
            return super.getValue(attributeName);
        }
    }
    
    /**
     * Same as getValue(String), except that packs with newly added message keys are collected in
     * messagePack rather than saved at once.
     */
    protected Object getValue(String attributeName, List messagePack) {
        if (INTERNATIONALIZATION.contains(attributeName) == true) {
            // Overwriting the internationalization
            String result = this.parent.getI18NMessage(this, attributeName, messagePack);
            if (result == null) {
                // Overwrite to generated keys in stead of default value:
                result = InternationalizationSupport.generateMessageId(this, attributeName); 
            }
            return result;
        } else if (CONFIGURATION.contains(attributeName) == true) {
            // Overwriting the configuration:
            return getDataDictionaryElementValue(attributeName);
        } else if ("category".equals(attributeName) == true) {
            // ExtendedPropertyDescriptor get's its default categories from the data dictionary
            String categoryId = this.getDataDictionaryElement().getCategoryId();
            return this.parent.getInternationalizationSupport().getCategory(categoryId, this.parent.getLocale());
        } else {
            return super.getValue(attributeName);
        }
    }
    
    private Object getDataDictionaryElementValue(String baseAttribute) {
        DataDictionaryElement elem = this.getDataDictionaryElement();
        try {
            // The null argument array means a getter with no parameters; any reflection failure is
            // logged and rethrown unchecked.
            return elem.getClass().getMethod("get"+baseAttribute, null).invoke(elem, null);
        } catch (SecurityException e) {
            RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary value. This should only happen if the constants and the method fields do not match.", e);
            EventLog.logException(re, this, "getDataDictionaryElementValue("+baseAttribute+")");
            throw re;
        } catch (NoSuchMethodException e) {
            RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary value. This should only happen if the constants and the method fields do not match.", e);
            EventLog.logException(re, this, "getDataDictionaryElementValue("+baseAttribute+")");
            throw re;
        } catch (IllegalArgumentException e) {
            RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary value. This should only happen if the constants and the method fields do not match.", e);
            EventLog.logException(re, this, "getDataDictionaryElementValue("+baseAttribute+")");
            throw re;
        } catch (IllegalAccessException e) {
            RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary value. This should only happen if the constants and the method fields do not match.", e);
            EventLog.logException(re, this, "getDataDictionaryElementValue("+baseAttribute+")");
            throw re;
        } catch (InvocationTargetException e) {
            RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary value. This should only happen if the constants and the method fields do not match.", e);
            EventLog.logException(re, this, "getDataDictionaryElementValue("+baseAttribute+")");
            throw re;
        }
    }
    
    
    @Override
    public String getDisplayName() {
        // Order: data dictionary label, then the "displayName" attribute, then the inherited name.
        // "displayName" is in neither list, so it comes from the attribute map.
        String label = this.parent.getI18NMessage(this, "Label");
        
        if (label == null) {
            // Take the displayName attribute
            label = (String)this.getValue("displayName");
            if (label == null) {
                // Fall back to this from basic bean infos:
                label = super.getDisplayName();
            }
        }
        return label;
    }

    @Override
    public String getShortDescription() {
        String label = this.parent.getI18NMessage(this, "Hint");
        if (label == null) {
            // Fall back!
            label = super.getShortDescription();
        } 
        return label;
    }
    
    /**
     * This retrieves the value from the data dictionary.
     */
    @Override
    public boolean isHidden() {
        // Unboxes the data dictionary value, so a null Hidden setting throws NullPointerException.
        return ((Boolean)this.getValue(OVERWRITTEN_CONFIG_HIDDEN));
    }
    
    @Override
    public Enumeration attributeNames() {
        // Lists the inherited names plus every i18n key, configuration key and "category", even
        // though getValue serves these from other sources.
        Vector allNames = new Vector();
        Enumeration superNames = super.attributeNames();
        while (superNames.hasMoreElements() == true) {
            allNames.add(superNames.nextElement());
        }
        // Internationalization support names:
        allNames.addAll(
                ExtendedPropertyDescriptor.INTERNATIONALIZATION
        );
        // Configuration names:
        allNames.addAll(
                ExtendedPropertyDescriptor.CONFIGURATION
        );
        allNames.add("category");
        return allNames.elements();
    }
    
    public String getShortLabel() {
        return (String)this.getValue("ShortLabel");
    }
    
    public String getValidationWarningMessage() {
        return (String)this.getValue(I18N_VALIDATION_WARNING_MSG);
    }
    
    public String getValidationErrorMessage() {
        return (String)this.getValue(I18N_VALIDATION_ERROR_MSG);
    }
    
    /**
     * Returns the default value configured in the data dictionary.
     * @return
     */
    public String getDefaultValue() {
        return (String)this.getValue(CONFIG_DEFAULT_VALUE);
    }
    
    public boolean isEditable() {
        return ((Boolean)getValue("Editable")).booleanValue();
    }
    
    public int getLength() {
        // Throws NullPointerException if the data dictionary has no length.
        return ((Integer)this.getValue(CONFIG_LENGTH)).intValue();
    }
    
    public boolean isMandatory() {
        return ((Boolean)this.getValue(CONFIG_MANDATORY)).booleanValue();
    }
    
    public String getValidationConfiguration() {
        return (String)getValue(CONFIG_VALIDATION_CONFIGURATION);
    }
    
    /**
     * This method returns the validator class that is associated with this 
     * Attribute.
     * If no name is configured or the class cannot be loaded, this will return null.
     * @return
     */
    public Class getValidatorClass() {
        String name = (String)getValue(CONFIG_VALIDATOR_CLASS_NAME);
        // An empty name or a class that can't be found gives null, unlike getPropertyEditorClass,
        // which throws.
        if (name == null || name.length() <= 0) {
            return null;
        } else {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                EventLog.logException(e, this, "getValidatorClass("+name+")");
                return null;
            }
        }
    }

    /**
     * Returns the localized category of this property.
     * @return
     */
    public String getCategory() {
        return (String)getValue("category");
    }
    
    private String getMessageId(String messageId) {
        return InternationalizationSupport.generateMessageId(this, messageId);
    }
    
    public String getDisplayMessageId() {
        return this.getMessageId("Label");
    }

    public String getShortLabelMessageId() {
        return this.getMessageId("ShortLabel");
    }

    public String getShortDescriptionMessageId() {
        return this.getMessageId("Hint");
    }

}
