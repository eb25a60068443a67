package com.talvaria.activity;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Descriptor for a configuration item property, slot input property, or slot
 * output property.
 * <p/>
 * The <code>getName</code> method identifies the item property name.
 * <p/>
 * The <code>getPropertyType</code>method identifies the attribute
 * data type.
 * <p/>
 * The <code>getDisplayName</code> method identifies the name to be displayed
 * on all graphical tools that display or update any properties of a activity
 * 
 *
 */
public class ItemDescriptor
{
	/**
	 * Name of the property editor field in a table 
	 */
	public final static String PROPERTYEDITORCLASS = "propertyEditorClass";
    
	/**
	 * Name of the display name field in a table 
	 */
	public final static String DISPLAYNAME = "displayName";
	
	/**
	 * Name of the shortdescription field in a table 
	 */
	public final static String SHORTDESCRIPTION = "shortDescription";
    
	/**
	 * Name of the customizer class field in a table 
	 */
	public final static String CUSTOMIZERCLASS = "customizerClass";
    
	/**
	 * Name of the enumeration set values array field in a table 
	 */
	public final static String ENUMERATIONVALUES = "enumerationValues";
	
	/**
	 * Name of the enumeration set values list field in a table 
	 */
	public final static String ENUMERATIONLIST = "enumerationList";
 
	/**
	 * Upper-cases only the first character, so "name" becomes "Name"; null and empty input are
	 * returned unchanged.
	 */
	static String capitalize(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        char chars[] = name.toCharArray();
        chars[0] = Character.toUpperCase(chars[0]);
        return new String(chars);
    }
	
	/**
	 * Creates an ItemDescriptor for a Object at the given Class and the specified Property Type.
	 * The attribute table holds alternating attribute names (Strings) and values.
	 * Use getValue(String attributeName) to retrieve an attribute of this Activity.
	 * @param targetClass the target Activity class
	 * @param propertyName the Activity class property name
	 * @param propertyType the Activity class property data type
	 * @param attributeTable array of alternating attribute names and values
	 */
	public static ItemDescriptor createItemDescriptor(Class targetClass, 
	    String propertyName, Class propertyType, Object[] attributeTable) {
	    	
    	Object value = null;
        
        ItemDescriptor itemDescriptor = 
            new ItemDescriptor(propertyName, targetClass, propertyType);
            
        // The table must hold key/value pairs; an odd length throws ArrayIndexOutOfBoundsException
        // on the last key, and a non-String key throws ClassCastException.
        for (int i = 0; i < attributeTable.length; i = i + 2) {
            String key = (String) attributeTable[i];
            value = attributeTable[i + 1];

	        // Three known keys go to typed setters and need a Class or String value of the
	        // matching type; every other key, including customizer and enumeration entries, goes
	        // into the free attribute table.
	        if (PROPERTYEDITORCLASS.equals(key)) {
	            itemDescriptor.setPropertyEditorClass((Class)value);
	        } else if (DISPLAYNAME.equals(key)) {
	            itemDescriptor.setDisplayName((String)value);
            } else if (SHORTDESCRIPTION.equals(key)) {
	            itemDescriptor.setShortDescription((String)value);
	        } else {	            
	            itemDescriptor.setValue(key, value);
	        }
	    }
            
	    return itemDescriptor;
	}    

	
	/**
	 * Weak by default, so a descriptor does not by itself keep the referenced class loaded.
	 */
	static Reference createReference(Object target) {
		return createReference(target, false);
	}

	static Reference createReference(Object target, boolean soft) {
		Reference ref = null;

		// A null target gives a null reference, which getObject later reads back as null.
		if (target != null) {

			if (soft) {
				ref = new SoftReference(target);
			} else {
				ref = new WeakReference(target);
			}
		}
		return ref;
	}

	static Object getObject(Reference ref) {
		return (ref == null) ? null : ref.get();
	}

	/**
	 * Class-valued fields are held through references, so their getters can return null once the
	 * class has been collected.
	 */
	private Reference classRef;
	private String displayName;
	private String name;
	private Reference propertyTypeRef;
	private Reference propertyEditorClassRef;
	private String shortDescription;
	private Hashtable table;

	/**
	 * Creates an ItemDescriptor for a Object at the given Class and the specified Property Type.
	 * @see ItemDescriptor#createItemDescriptor(Class, String, Class, Object[]).
	 * Use this method as a simple way to create an ItemDescriptor.
	 * @param propertyName the Activity class property name
	 * @param activityClass of the target Activity 
	 * @param propertyType of the Activity class property data type
	 */
	
	public ItemDescriptor(String propertyName, Class activityClass,
			Class propertyType) {

		// The target class, name and type are required; an empty name is refused as well.
		if (activityClass == null) {
			throw new IllegalArgumentException(
					"Target Activity class is null");
		}

		if (propertyName == null || propertyName.length() == 0) {
			throw new IllegalArgumentException("bad property name");
		}

		if (propertyType == null) {
			throw new IllegalArgumentException("bad property type");
		}

		setName(propertyName);

		this.setClass0(activityClass);

		this.setPropertyType(propertyType);

	}

	/**
	 * Copies every entry of the given table into this descriptor, overwriting keys that already
	 * exist; a null table is ignored.
	 */
	private void addTable(Hashtable table) {
		if (table == null) {
			return;
		}

		Enumeration keys = table.keys();

		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			Object value = table.get(key);

			setValue(key, value);
		}
	}

	/**
	 * Attribute names are stored in a <code>Hashtable</code>.
	 * This method allows components to gain access to the full list of
	 * attribute names that are stored.  
	 * 
	 *  @return attributeNames - Enumeration of names of the attribute values 
	 * stored away in a (private) <code>Hashtable</code>
	 */
	public Enumeration attributeNames() {
		// Creates the table lazily, so an unused descriptor returns an empty enumeration instead
		// of failing.
		if (table == null) {
			table = new Hashtable();
		}

		return table.keys();
	}

	Class getClass0() {
		return (Class) getObject(this.classRef);
	}

	/**
	 * Gets the localized property name or the programmatic name for
	 * an item property.
	 */
	public String getDisplayName() {
		// Falls back to the programmatic name; getShortDescription in turn falls back to this
		// value.
		if (displayName == null) {
			return getName();
		}
		return displayName;
	}

	/**
	 * Gets the programmatic name for an item property.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the Class object for an item property editor.
	 */
	public Class getPropertyEditorClass() {
		return (Class) getObject(propertyEditorClassRef);
	}

	/**
	 * Gets the Class object for an item property data type.
	 */
	public synchronized Class getPropertyType() {
		return (Class) getObject(propertyTypeRef);
	}

	/**
	 * Gets a short text description for an item property,
	 * if available; otherwise returns the descriptor's display name
	 */
	public String getShortDescription() {
		if (shortDescription == null) {
			return getDisplayName();
		}
		return shortDescription;
	}

	/**
	 * Retrieve an arbitrary attribute value from the <code>ItemDescriptor</code>.
	 * 
	 * @param attributeName - The name of the attribute to be retrieved
	 * @return The value of the named attribute, or null if the attribute isn't
	 *         defined.
	 */
	public Object getValue(String attributeName) {
		if (table == null) {
			return null;
		}
		return table.get(attributeName);
	}

	void setClass0(Class activityClass) {
		this.classRef = createReference(activityClass);
	}

	/**
	 * Sets the localized property name for an item property.
	 */
	public void setDisplayName(String displayName) {	
		this.displayName = displayName;
	}

	/**
	 * Sets the programmatic name of an item property
	 */
	public void setName(String name) {	
		this.name = name;
	}

	/**
	 * Sets the Class object for an item property editor.
	 */
	public void setPropertyEditorClass(Class value) {
		this.propertyEditorClassRef = createReference(value);
	}

	/**
	 * Sets the Class object for an item property data type.
	 */
	public void setPropertyType(Class type) {
		this.propertyTypeRef = createReference(type);
	}

	/**
	 * Sets a short text description for an item property.
	 */
	public void setShortDescription(String text) {
		this.shortDescription = text;
	}

	/**
	* Associates a named attribute value with this descriptor.
	*
	* @param attributeName  The locale-independent name of the attribute
	* @param value  The value.
	*/
	public void setValue(String attributeName, Object value) {
		// Hashtable rejects null keys and null values, so both arguments must be non-null.
		if (table == null) {
			table = new Hashtable();
		}
		table.put(attributeName, value);
	}
}
