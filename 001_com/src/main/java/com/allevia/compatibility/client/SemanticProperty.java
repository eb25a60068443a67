/*
 * Wraps a DSemanticProperty data object as a client-side semantic property that holds one default
 * value, kept as a string, plus a numeric data type that says how to read that string back.
 * setValue picks the data type from the Java class of the value and stores its string form;
 * getValue and fromStringValue parse the string back according to the stored type, and
 * toStringValue converts in the same way without touching the type. Saving, refreshing and
 * deleting are passed to the server's semantic property manager, and deserialized instances
 * register themselves in that manager's cache. Most accessors synchronize on the instance because
 * they all share the one data object.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SemanticProperty extends Categorical
	implements ILinkObject, IUpdateDeleteAccessControlled, Serializable {
	/**
	 * The same data object handed to the superclass constructor, kept here with its concrete type;
	 * setInnerData replaces both together.
	 */
	private DSemanticProperty dSemanticProperty;

	/**
	 * Create a new SemanticProperty.
	 */
	protected SemanticProperty(Server server) {
		this(new DSemanticProperty(), server);
		setSemanticType((short) 1); // default
		setUsedFor((short) 1); // default.
		// Runs after the default setters, so the object ends up flagged as new once its initial
		// fields are in place.
		markNew();
	}

	/**
	 * Create a semantic property with the dSemanticProperty.
	 */
	protected SemanticProperty(DSemanticProperty dSemanticProperty, Server server) {
		super(dSemanticProperty, server);
		this.dSemanticProperty = dSemanticProperty;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// Registers the deserialized copy with the semantic property manager of the default
		// server, whichever server the object came from.
		ServerImpl.getDefaultServer().getSemanticPropertyManager().addObjectToCache(this);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData(); // make sure the inner data is current before serializing
		out.defaultWriteObject();
	}

	/**
	 * @return  The class type
	 */
	public String getClassType() {
		return "SemanticProperty";
	}

	protected synchronized Object getInnerData() {
		// Lets the superclass run its own getInnerData before the typed data object is returned.
		super.getInnerData();
		return dSemanticProperty;
	}

	protected synchronized void setInnerData(DSemanticProperty data) {
		super.setInnerData(data);
		if (dSemanticProperty != null) {
		}
		dSemanticProperty = data;
		// Listeners get a refresh event only when real data was installed; passing null clears the
		// data without any event.
		if (dSemanticProperty != null) {
			fireRefreshed();
		}
	}

 	/**
	 * Delete this SemanticProperty from the database.
	 */
	protected synchronized void delete_(Time time, String description, AccessPrivilege theAccessPrivilege) throws AlleviaException {
		getServerImpl().getSemanticPropertyManager().delete(this, time, description, theAccessPrivilege);
	}

	/**
	 * Refresh this SemanticProperty
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getSemanticPropertyManager().refresh(this);
	}

	// internal function to store this SemanticProperty into the database.
	protected synchronized void save_(Time time, String description, AccessPrivilege theAccessPrivilege) throws AlleviaException {
		getServerImpl().getSemanticPropertyManager().save(this, time, description, theAccessPrivilege);
	}

	// intentionally does nothing
	protected void deleteFromDB(Keyed theParent, Calendar theTime, String description, AccessPrivilege theAccessPrivilege) throws AlleviaException {
	}

	/**
	 * Delete this SemanticProperty; system defined properties cannot be deleted
	 */
	public synchronized void Delete(Time time, String description, AccessPrivilege theAccessPrivilege) throws AlleviaException {
		// System-defined properties are refused with error 8062 carrying the property name, before
		// anything reaches the manager.
		if (isSystemDefined()) {
			throw ErrorHandling.createAlleviaException(this, "8062", new String[] { getName() });
		}
		delete_(time, description, theAccessPrivilege);
		// Listeners are told only after delete_ returns; if the manager throws, the exception
		// propagates and no deleted event fires.
		fireDeleted(); // Calls the listeners.
	}

	/**
	 * @return  boolean  isEditable
	 */
	public synchronized boolean isEditable() {
		// A property that is not system defined is always editable; a system-defined one is
		// editable only when its semantic type is 3.
		return ((!dSemanticProperty.isSystemDefined()) || (dSemanticProperty.isSystemDefined() && dSemanticProperty.getSemanticType() == 3));
	}


	/**
	* @return  whether this SemanticProperty is system defined
	*/
	public synchronized boolean isSystemDefined() {
		return dSemanticProperty.isSystemDefined();
	}

	/**
	 * @return  the semantic type
	 */
	public synchronized short getSemanticType() {
		return dSemanticProperty.getSemanticType();
	}
	/**
	 * Set this semantic property type
	 */
	public synchronized void setSemanticType(short type) {
		short oldSemanticType = dSemanticProperty.getSemanticType();
		dSemanticProperty.setSemanticType(type);
		firePropertyChange("semanticType", oldSemanticType, type);
	}
	
	/**
	 * @return  the "used for" value
	 */
	public synchronized short getUsedFor() {
		return dSemanticProperty.getUsedFor();
	}
    /**
     * Set the "used for" value
     */
    public synchronized void setUsedFor(short value) {
		short oldUsedFor = dSemanticProperty.getUsedFor();
		dSemanticProperty.setUsedFor(value);
		firePropertyChange("usedFor", oldUsedFor, value);
	}
	
	/**
	 * convert Value to ValueObject from dSemanticPropery.getDefaultDataValue(); String
	 */
	protected synchronized Object fromStringValue(String dataValue) {
		// Null and the empty string both mean no value, so getValue returns null for either,
		// whatever the data type.
		if (dataValue == null || dataValue.equals("")) return null;
		Object valueObject = null;
		// Each case matches a data type that setValue assigns by class: 9 Boolean, 1 Integer, 2
		// Long, 3 Float or Double, 5 BigDecimal, 4 String, 6 Date, 10 MeasuredValue and 8 keyed
		// objects. A parse failure is logged and null is returned instead of an exception.
		switch (getDataType()) {
			case 1:
			// Type 1 parses to Integer and type 2 to Long, the classes setValue took them from.
			case 2:
				{
					try { valueObject = getDataType() == 2 ? (Object)Long.valueOf(dataValue) : Integer.valueOf(dataValue); }
					catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_LONG");}
					break;
				}
			case 4:
				{
					valueObject = dataValue;
					break;
				}
			case 3:
				{
					// Double values stored under type 3 come back as Float, so extra precision is
					// lost on read: "0.1234567890123" reads back as 0.12345679f.
					try { valueObject = Float.valueOf(dataValue); }
					catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_FLOAT");}
					break;
				}
			case 5:
				{
					try { valueObject = new BigDecimal(dataValue); }
					catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_DECIMAL");}
					break;
				}
			case 9:
				{
					// Only the exact string "false" gives FALSE; any other text, including
					// "FALSE", reads as TRUE.
					if (dataValue.equals(Boolean.FALSE.toString()))
						valueObject = Boolean.FALSE;
					else
						valueObject = Boolean.TRUE;

					break;
				}
			case 6: {
				// Uses the default-locale date-time format, the same one setValue and
				// toStringValue write with, so text written under a different default locale may
				// fail to parse.
				try { valueObject = DateFormat.getDateTimeInstance().parse(dataValue); }
				catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_DATETIME");}
				break;
			}
			case 8: {
				try {
					// The string holds the referenced object's key, which is looked up in the
					// manager for the stored object type, so that object type must be set for the
					// value to resolve.
					long objectKey = Long.parseLong(dataValue);
					valueObject = getServerImpl().getObjectManager(getObjectType()).getObject(objectKey);
				}
				catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_OBJECT");}
				break;
			}
			case 10: {
				try{ valueObject = new MeasuredValueFormat(getServer()).parse(dataValue);}
				catch(Exception e) {EventLog.dispatchException(e, this, "fromStringValue("+dataValue+") IDataTypes.TYPE_MEASUREDVALUE");}
				break;
			}
			default: {
				// Unknown data types return the raw string unchanged.
				valueObject = dataValue;
			}
		}
		return valueObject;
	}

	/**
	 * convert Value into String to store in dSemanticProperty.getDefaultDataValue()
	 * @param value  the value to convert; null yields null
	 */
	protected String toStringValue(Object value) throws Exception {
		// Produces the same string forms that setValue stores but leaves the data type alone, so a
		// caller such as SemanticPropertyOverride must pass a value that matches this property's
		// type; classes outside the listed ones give null.
		String dataValue = null;
		if (value != null) {
			if (value instanceof Boolean) {
				dataValue = value.toString();
			} else if (value instanceof Integer || value instanceof Long) {
				dataValue = value.toString();
			} else if (value instanceof Float || value instanceof Double) {
				dataValue = value.toString();
			} else if (value instanceof BigDecimal) {
				dataValue = value.toString();
			} else if (value instanceof String) {
				dataValue = (String) value;
			} else if (value instanceof Date) {
				DateFormat formatter = DateFormat.getDateTimeInstance();
				dataValue = formatter.format((Date) value);
			} else if (value instanceof MeasuredValue) {
				dataValue = value.toString();
			} else if (value instanceof Keyed){
				// A keyed object is stored by its key only when its object type resolves to a
				// positive code; otherwise error 0010 is thrown naming the value.
				if (ClassUtility.toObjectType((Keyed)value) > 0)
					dataValue = String.valueOf(((Keyed)value).getKey());
				else throw ErrorHandling.createAlleviaException(this, "0010", new String[] { "Object Type of "+value.toString() + " is unknown"});
			}
		}
		return dataValue;
	}

	/**
	* @return  semantic value
	*/
	public synchronized Object getValue() {
		return fromStringValue(dSemanticProperty.getDefaultDataValue());
	}

	/**
	* Set the semantic
	* @param value
	*/
	public synchronized void setValue(Object value) throws AlleviaException {
		// Null clears the stored value without changing the data type, and always marks the object
		// changed.
		if (value == null) {
			dSemanticProperty.setDefaultDataValue(null);
			markChanged();
			return;
		}
		
		// The stored string (null treated as empty) is compared with the incoming value's string
		// form; keyed values are compared by name and dates by their default-locale text. A match
		// returns early with no change marked, so storing Integer 5 over "5" does nothing.
		String newvalue = dSemanticProperty.getDefaultDataValue();
		if (newvalue == null)
			newvalue = "";
		String currentvalue = value.toString();
		if (value instanceof Keyed)
			currentvalue = ((Keyed)value).getName();
		else if (value instanceof Date){
			DateFormat formatter = DateFormat.getDateTimeInstance();
			currentvalue = formatter.format((Date) value);
		}
		if (newvalue.equals(currentvalue))
			return;

		// The branches set the data type from the value's class; any class not listed falls
		// through to type 8.
		if (value instanceof Boolean) {
			dSemanticProperty.setDataType((short) 9);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		} else if (value instanceof Integer) {
			dSemanticProperty.setDataType((short) 1);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		} else if (value instanceof Long) {
			dSemanticProperty.setDataType((short) 2);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		} else if (value instanceof Float || value instanceof Double) {
			dSemanticProperty.setDataType((short) 3);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		} else if (value instanceof BigDecimal) {
			dSemanticProperty.setDataType((short) 5);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		} else if (value instanceof String) {
			dSemanticProperty.setDataType((short) 4);
			dSemanticProperty.setDefaultDataValue(currentvalue);
		} else if (value instanceof Date) {
			dSemanticProperty.setDataType((short) 6);
			DateFormat formatter = DateFormat.getDateTimeInstance();
			dSemanticProperty.setDefaultDataValue(formatter.format((Date) value));
		} else if (value instanceof MeasuredValue) {
			dSemanticProperty.setDataType((short) 10);
			dSemanticProperty.setDefaultDataValue(currentvalue.toString());
		}else {
			dSemanticProperty.setDataType((short) 8);
			if (value instanceof Keyed){
				// A keyed value records its object type so that fromStringValue can look the key
				// up again; an unresolvable type throws error 0010 after the data type has already
				// been set to 8.
				short objectType = ClassUtility.toObjectType((Keyed)value);
				if (objectType > 0){
					dSemanticProperty.setObjectType(objectType);
					dSemanticProperty.setDefaultDataValue(String.valueOf(((Keyed)value).getKey()));
				}
				else throw ErrorHandling.createAlleviaException(this, "0010", new String[] { "Object Type of "+value.toString() + " is unknown"});
			}
		}
		// The data type and value are written straight to the data object above, so this is the
		// only change mark for the whole update.
		markChanged();
	}

	/**
	 * set data type
	 * @param type
	 */
	public synchronized void setDataType(short type) {
		dSemanticProperty.setDataType(type);
		markChanged();
	}
	/**
	 * @return  the data type
	 */
	public synchronized short getDataType() {
		return dSemanticProperty.getDataType();
	}

	/**
	 * @return  the object type
	 */
	public synchronized short getObjectType() {
		return dSemanticProperty.getObjectType();
	}
	/**
	 * Sets the object type used when the data type is object
	 * @param type
	 */
	public synchronized void setObjectType(short type) {
		dSemanticProperty.setObjectType(type);
		markChanged();
	}

	protected synchronized void markChanged() {
		super.markChanged();
	}


	public Response save() {
		// Saves with no time, description or access privilege.
		return save(null, null, null);
	}

	public Response delete(Time time, String description) {
		// A fresh Response is returned on success; on failure the exception's response replaces
		// it, so callers check the result instead of catching.
		Response response = new Response();
		try {
			Delete(time, description, null);
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	/**
	  * adds any links to other objects owned by this object
	  * @param addHere - List to add the links to.
	  */
	public void getLinkedObject(List addHere) {
		// Only object-valued properties (type 8) can link to another object; the resolved value
		// goes to appendLinks.
		if (getDataType() == 8){
			appendLinks(addHere, getValue());
		}
	}

	/**
	  * Compare to see if two SemanticPropertys have same key
	  */
	public synchronized boolean equals(Object object) {
		boolean isEqual = false;
		if (object instanceof SemanticProperty) {
			// Saved properties (positive key) are equal when their keys match; unsaved ones are
			// equal only to themselves, so two new properties never compare equal.
			if (getKey() > 0)
				isEqual = (getKey() == ((SemanticProperty)object).getKey());
			else isEqual = (this == (SemanticProperty)object);
		}
		return isEqual;
	}
	
	/**
	 * Set Update Priviledge
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege theAccessPrivilege) {
		long oldKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1; listeners receive the old and new keys.
		long newKey = (theAccessPrivilege == null ? -1 : theAccessPrivilege.getKey());
		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
	}
	/**
	 * Set Delete Priviledge
	 */
	public synchronized void setDeletePrivilege(AccessPrivilege theAccessPrivilege) {
		long oldKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
		// Works like setUpdatePrivilege, with the delete key and its own property name.
		long newKey = (theAccessPrivilege == null ? -1 : theAccessPrivilege.getKey());
		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);

	}
	/**
	 * Get Update Priviledge
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege theAccessPrivilege = null;
		try {
			// Resolves the stored key through the access privilege manager; a lookup failure is
			// logged and null is returned.
			theAccessPrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
		} catch(AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return theAccessPrivilege;
	}
	/**
	 * Get Delete Priviledge
	 */
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege theAccessPrivilege = null;
		try {
			theAccessPrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
		} catch(AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return theAccessPrivilege;
	}
}
