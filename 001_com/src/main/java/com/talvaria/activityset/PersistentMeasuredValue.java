/*
 * Holds a measured value as its toString text and parses it back with a MeasuredValueFormat built
 * from the server implementation. Null or empty text yields null, and a parse failure is logged
 * and also yields null, so callers get null in both cases.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

public class PersistentMeasuredValue extends PersistentValue {

	String value =  null;
	
	public void setValue(Object object) {
		if (null == object) {
			value = null;
		}
		else {
			value = object.toString();
		}
	}

	public Object getValue() {
		return getValue(value);		
	}

	protected Object getValue(String value) {
		if (value == null || value.length() == 0) return null;

		try {
			MeasuredValueFormat fmt = new MeasuredValueFormat(getServerImpl());
			// Leading and trailing whitespace is removed before parsing.
			return fmt.parse(value.trim());
		} catch (Exception e) {
			EventLog.logException( e, PersistentMeasuredValue.class, "Error when parsing the measured value " + value );
		}
		return null;
	}
	
	public Object fromString( @SuppressWarnings("unchecked") Class _class, String value) {
		return getValue(value);
	}

	public String toString() {
		return ( value == null ) ? "" : value;
	}
	@SuppressWarnings("unchecked")
	public boolean supportsClass(Class _class) {
		return IMeasuredValue.class.isAssignableFrom(_class);
	}
}
