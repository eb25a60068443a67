package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUDADefinitionItem;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.Serializable;

/**
 * One attribute of a UDADefinition: its name, value type (e.g. 4 string, 6 time, 8 object,
 * 10 measured value, 13 unit conversion), the object type of object attributes, whether it holds
 * a list, and its default value.
 */
public class UDADefinitionItem extends Dependent implements Serializable {

	private DUDADefinitionItem mInnerData;

	protected UDADefinitionItem(DUDADefinitionItem innerData, Categorical definition) {
		super(innerData, definition);
		mInnerData = innerData;
	}

	protected UDADefinitionItem(DUDADefinitionItem innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "UDADefinitionItem";
	}

	protected Object getInnerData() {
		super.getInnerData();
		return mInnerData;
	}

	protected void setInnerData(DUDADefinitionItem data) {
		super.setInnerData(data);
		mInnerData = data;
	}

	/**
	 * The value type of the attribute.
	 */
	public short getType() {
		// The value types that getDefaultValue converts are 2 long, 3 float, 5 decimal, 6 time, 8
		// object, 10 measured value and 13 unit conversion. Any other type is returned as stored
		// text.
		return mInnerData.getType();
	}

	/**
	 * The object type (IObjectTypes) of an object attribute (type 8).
	 */
	public short getObjectType() {
		return mInnerData.getObjectType();
	}

	public String getDescription() {
		return mInnerData.getDescription();
	}

	public boolean isListSupport() {
		return mInnerData.isListSupport();
	}

	/**
	 * The definition the values of an object attribute belong to, such as the AT definition of
	 * AT row attributes; null if it has none or it cannot be read (logged).
	 */
	public Keyed getDefinition() {
		long key = mInnerData.getDefinitionKey();
		// A key of zero or less means no definition, and no lookup is made.
		if (key <= 0)
			return null;
		try {
			// The key is always looked up as an ATDefinition.
			return (Keyed) _getObject(ATDefinition.class, key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDefinition()");
			return null;
		}
	}

	/**
	 * The default value as an attribute value: the object for object attributes, else the stored
	 * text converted to the attribute's type; null when none is set or it cannot be converted
	 * (logged).
	 */
	public Object getDefaultValue() {
		String value = mInnerData.getDefaultValue();
		// A null default returns null without conversion. An empty string still goes through the
		// conversion for the type.
		if (value == null)
			return null;
		try {
			switch (getType()) {
				case 2:
					return new Long(DataConverter.toLong(value));
				case 3:
					return new Float(DataConverter.toFloat(value));
				case 5:
					return DataConverter.toDecimal(value);
				case 6:
					return toTime(value);
				case 8:
					// An object attribute's default is the key stored as text. A key of zero or
					// less gives null; otherwise the object of the client class for getObjectType
					// is returned.
					long key = DataConverter.toLong(value);
					return (key > 0) ? _getObject(AbstractClient.getClientClass(getObjectType()), key) : null;
				case 10:
					// The text is trimmed first, so blanks around the stored value do not reach
					// the parser.
					return new MeasuredValueFormat(getServer()).formatMeasuredValue(value.trim());
				case 13:
					return new UoMConversionFormat(getServer()).formatUoMConversion(DataConverter.toUoMConversion(value));
				default:
					return value;
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getDefaultValue(" + getName() + ")");
			return null;
		}
	}
}
