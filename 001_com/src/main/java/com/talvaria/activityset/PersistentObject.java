/*
 * Keeps the object itself rather than text, so getValue returns exactly what setValue stored,
 * while fromString always returns null. supportsClass accepts any Serializable type.
 */
package com.talvaria.activityset;

import java.io.Serializable;

public class PersistentObject extends PersistentValue {

	Object value = null;
	public void setValue(Object target) {
		value = target;
	}

	public Object getValue() throws Exception {
		return value;
	}

	public Object fromString( @SuppressWarnings("unchecked") Class _class, String value) throws Exception {
		// For Persistent Object, fromString not supported
		return null;
	}

	@SuppressWarnings("unchecked")
	public boolean supportsClass(Class _class) {
		return Serializable.class.isAssignableFrom(_class);
	}
}
