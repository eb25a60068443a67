/*
 * Models one named item inside a live-data group, keeping its settings (name, requested type,
 * active flag, default value as a string, validity time) and firing a property change from each
 * setter. The matching FTLDItem is created lazily by getFTLDItem through the enclosing
 * LiveDataGroup's FTLDGroup, either when start runs or when an accessor needs it. stop removes it
 * from the parent's FTLDItems. Before that object exists, isReadable, isWritable and
 * getCanonicalType answer from item properties fetched from the enclosing LiveDataServer's
 * FTLDServer and cached. getDefaultValue converts the stored string into a wrapper class chosen
 * from the type name or, for NATIVE, from the numeric data type property.
 */
package com.talvaria.livedata;

import com.allevia.core.eventlog.EventLog;

public class LiveDataItem extends LiveDataBase {
	private String name;
	private String type;
	private boolean active;
	/**
	 * Always held as a string; getDefaultValue converts it on each read.
	 */
	private String defaultValue;
	private int validityTime;
	/**
	 * The transient fields are left out of Java serialization: parent is restored by setParent,
	 * and the other two are rebuilt lazily.
	 */
	transient LiveDataItems parent;
	transient FTLDItem ftldItem;
	/**
	 * A null value means the properties were not fetched yet; an empty array means a fetch was
	 * tried and returned nothing.
	 */
	transient ItemProperty[] properties;
	
public	LiveDataItem() {super();}

	protected void	start()		throws FTException {
		getFTLDItem();
	}

	protected void	stop()	throws FTException {
		if (ftldItem != null) {
			// Needs the parent to be set. Resetting the field afterwards lets a later getFTLDItem
			// create a fresh item and makes the pre-start paths apply again.
			getParent().getFTLDItems().remove(ftldItem);
			ftldItem = null;
		}
	}

public	LiveDataItems	getParent()					{return parent;}
protected void		setParent(LiveDataItems newParent)	{parent = newParent;}

public boolean	isReadable()	throws FTException {
	if (ftldItem == null) {		// not yet started
		// property 5 holds the access rights, bit 1 means readable
		ItemProperty access = getItemProperty(5);
		// If the property is missing or not a Number, control falls through to getFTLDItem, which
		// creates the server-side item. With an access value of 3, both bits are set, so the item
		// is readable (3 & 1 = 1) and writable (3 & 2 = 2).
		if ((access != null) && (access.getValue() instanceof Number)) {
			int value = ((Number) access.getValue()).intValue();
			return (value & 1) != 0;
		}
	}
	return getFTLDItem().getReadable();
}

public boolean	isWritable()	throws FTException{
	if (ftldItem == null) {		// not yet started
		// property 5 holds the access rights, bit 2 means writable
		ItemProperty access = getItemProperty(5);
		if ((access != null) && (access.getValue() instanceof Number)) {
			int value = ((Number) access.getValue()).intValue();
			return (value & 2) != 0;
		}
	}
	return getFTLDItem().getWritable();
}

public String	getCanonicalType()	throws FTException {
	if (ftldItem == null) {	// not yet started
		// property 1 holds the VT data type
		ItemProperty dataType = getItemProperty(1);
		// The numeric code is rendered by toVTString, so 3 yields "VT_I4".
		if ((dataType != null) && (dataType.getValue() instanceof Number))
			return toVTString(((Number) dataType.getValue()).intValue());
	}
	return getFTLDItem().getCanonicalType();
}

public boolean	isActive()					{return active;}
/**
 * If conversion fails, for example "abc" with java.lang.Integer, the exception is logged and the
 * raw string is returned. An empty string with a numeric type returns null.
 */
public Object	getDefaultValue() { 
	try {
		// convert string to type
		Class _class = getJavaClass(this.type);
		if (_class != null) {
			return coerceToType(defaultValue, _class);
		}
	}
	catch(Exception e) {
		EventLog.logException(e, this, "getDefaultValue()");
	}
	return defaultValue;
}
public Object	_getDefaultValue() { return defaultValue;}

/**
	* Return Java class associated with the item being added
	* @return The associate Java class
	*/
private Class	getJavaClass(String _type) throws FTException {
	Class			result		= null;
	ItemProperty	vtDataType	= null;
	int				vtType		= 0;
	
	// An explicit type must equal a fully qualified wrapper name such as "java.lang.Integer". Any
	// other name leaves the result null, and getDefaultValue then returns the raw string.
	if ((_type != null) && !"NATIVE".equals(_type)) {
		if (String.class.getName().equals(_type)) result = String.class;
		else if (Integer.class.getName().equals(_type)) result = Integer.class;
		else if (Long.class.getName().equals(_type)) result = Long.class;
		else if (Short.class.getName().equals(_type)) result = Short.class;
		else if (Float.class.getName().equals(_type)) result = Float.class;
		else if (Double.class.getName().equals(_type)) result = Double.class;
		else if (Boolean.class.getName().equals(_type)) result = Boolean.class;
		else if (Byte.class.getName().equals(_type)) result = Byte.class;
	}
	else {
		// For a null or NATIVE type, the class follows the property 1 code using the same codes as
		// toVTString, for example 8 (VT_BSTR) gives String. Array codes and unlisted codes leave
		// the result null.
		vtDataType = getItemProperty(1);
		if (vtDataType != null) {
			if (vtDataType.getValue() instanceof Number) {
				vtType = ((Number) vtDataType.getValue()).intValue();
				switch (vtType) {
					case 16 : result = Byte.class; break;
					case  2 : result = Short.class; break;
					case  3 : result = Integer.class; break;
					case  4 : result = Float.class; break;
					case  5 : result = Double.class; break;
					case 11 : result = Boolean.class; break;
					case  8 : result = String.class; break;
				}
			}
		}
	}
	return result;
}

public String	getName()		{return name;}
/**
 * A null type is reported as "NATIVE". Callers translate "NATIVE" back to null before handing it
 * to the FTLDItem.
 */
public String	getType()		{return type ==  null ? "NATIVE" : type;}
public int		getValidityTime()	{return validityTime;}

public void	setActive(boolean newActive) throws FTException {
	boolean	oldActive = isActive();
	
	// The event is fired before propagation. When the item is not started, getFTLDItem applies the
	// flag later.
	active = newActive;
	firePropertyChange("active", oldActive, isActive());
	// Set active on FTLDItem as well
	if (ftldItem != null) {
		ftldItem.setActive(isActive());
	}
}

public void	setDefaultValue(Object newDefaultValue)	{
	String	oldDefaultValue = defaultValue;
	
	// The value is stored through toString, so an Integer 5 is stored as "5", while the event
	// still carries the original object.
	defaultValue = newDefaultValue != null ? newDefaultValue.toString() : null;
	firePropertyChange("defaultValue", oldDefaultValue, newDefaultValue);
}

public void	setName(String name)
			throws FTException {
				
	// Null or blank names are rejected with FTException 21 before anything changes. The stored
	// name is trimmed, so " a " becomes "a".
	if (name == null || name.trim().equalsIgnoreCase(""))
		throw new FTException(21);

	String oldName = getName();

	this.name = name.trim();

	firePropertyChange("name", oldName, getName());
}

public void	setType(String newType) throws FTException {
	// NATIVE is reported as null in the property change event
	String oldType = "NATIVE".equals(getType()) ? null : getType();
	
	type = newType;
	firePropertyChange("type", oldType, "NATIVE".equals(getType()) ? null : getType());
	// type property changes, FTLDItem.setRequestedType() must be invoked as well
	if (ftldItem != null)
		ftldItem.setRequestedType("NATIVE".equals(getType()) ? null : getType());
}

public void	setValidityTime(int newValidityTime) {
	int	oldValidityTime = getValidityTime();
	
	this.validityTime = newValidityTime;
	firePropertyChange("validityTime", oldValidityTime, getValidityTime());
}

public FTLDItem	getFTLDItem() throws FTException {
	if (ftldItem == null) {
		// Resolves the enclosing group through the inherited getParent(Class). If addItem returns
		// null, the field stays null and the next call tries again.
		ftldItem = ((LiveDataGroup) getParent(LiveDataGroup.class)).getFTLDGroup().addItem(getName());
		if (ftldItem != null) {
			// Copies the active flag and requested type so that settings made before start take
			// effect.
			ftldItem.setActive(isActive());
			ftldItem.setRequestedType("NATIVE".equals(getType()) ? null : getType());
		}
	}
	return ftldItem;
}

private ItemProperty getItemProperty(int propertyId) {
	ItemProperty[] itemProperties = getItemProperties();
	
	if (itemProperties != null) {
		for (int i = 0; i < itemProperties.length; i++) {
			// Linear search by id that returns the first match, or null when there are no
			// properties or no id matches.
			if (itemProperties[i].getId() == propertyId) return itemProperties[i];
		}
	}
	return null;
}

private ItemProperty[] getItemProperties() {
	LiveDataServer	server = null;
	
	if (properties == null) {
		// Without an enclosing LiveDataServer the cache stays null and the fetch is retried on the
		// next call.
		server = (LiveDataServer) getParent(LiveDataServer.class);
		if (server != null) {
			try	{
				properties = server.getFTLDServer().getItemProperties(getName());
			} catch (Throwable e)	{
				EventLog.logException(e, this, "getItemProperties(" + getName() + ")");
			}
			// Any Throwable is logged, and an empty array is cached instead, so a failed fetch is
			// not repeated.
			if (properties == null) properties = new ItemProperty[0];
		}
	}
	return properties;
}

private String toVTString(int vtType) {
	switch (vtType) {
		case 0x0000 : return "VT_EMPTY";
		case 0x0001 : return "VT_NULL";
		case 0x0002 : return "VT_I2";
		case 0x0003 : return "VT_I4";
		case 0x0004 : return "VT_R4";
		case 0x0005 : return "VT_R8";
		case 0x0007 : return "VT_DATE";
		case 0x0008 : return "VT_BSTR";
		case 0x0010 : return "VT_I1";
		case 0x000A : return "VT_ERROR";
		case 0x000B : return "VT_BOOL";
		case 0x2002 : return "VT_I2 | VT_ARRAY";
		case 0x2003 : return "VT_I4 | VT_ARRAY";
		case 0x2004 : return "VT_R4 | VT_ARRAY";
		case 0x2005 : return "VT_R8 | VT_ARRAY";
		case 0x2008 : return "VT_BSTR | VT_ARRAY";
		case 0x2010 : return "VT_I1 | VT_ARRAY";
				// Unlisted codes above 0x0fff are printed in hex, so 0x1234 gives "0x1234";
				// smaller ones are printed in decimal, so 9 gives "9".
				default : return vtType > 0x0fff ? "0x" + Integer.toHexString(vtType) : Integer.toString(vtType);
	}
}

private Object coerceToType(String value, Class _class) throws Exception {
	if (_class == String.class)
		return value;
	else if (	_class == Integer.class ||
				_class == Long.class ||
				_class == Short.class ||
				_class == Float.class ||
				_class == Double.class ||
				_class == Boolean.class ||
				_class == Byte.class) {
		if (value != null && value.length() > 0)
			return _class.getConstructor(new Class[] {String.class}).newInstance(new Object[] {value});
		else
			return null;
	}
	else {
		throw new IllegalArgumentException(_class.getName() + " not supported");
	}
}

/**
 * Returns null until setName succeeds.
 */
public String	toString()			{return getName();}
}
