/*
 * Persists a Keyed object as a reference string "className/key", with "/" and the ATDefinition
 * name appended for ATRow objects, and turns such a string back into the live object. fromString
 * loads the class by name and fetches the object by key from the matching ObjectManager, or for
 * ATRow from the ATManager of the named definition, both obtained from the ServerImpl.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersistentKeyed extends PersistentValue {
	private final static transient String KEYED_DELIMITER = "/";
	
	/**
	 * Group 1 is the class name, group 2 the numeric key, group 3 the optional definition name,
	 * and matches() requires the whole string to fit. Example: "a.B/17/T" gives class a.B, key 17
	 * and definition T.
	 */
	final private static Pattern KEYED_PATTERN = Pattern.compile("^([^/]+)/(\\d+)(?:/([^/]+))?");

	private String value;
	
	public void setValue(Object object) {
		// Non-Keyed arguments fail this cast with ClassCastException; null passes the cast and
		// then fails at getClass.
		Keyed keyed = (Keyed)object;
		StringBuffer sb = new StringBuffer();		
				
		sb.append( object.getClass().getName() );
		sb.append(KEYED_DELIMITER);
		sb.append(keyed.getKey() + "");

		if (object instanceof ATRow) {
			ATRow atRow = (ATRow)object;
			sb.append(KEYED_DELIMITER);
			sb.append(atRow.getATDefinition().getName());
		}
		
		value = sb.toString();
	}
	
	public Object getValue() throws Exception {
		return fromString(null, value);
	}
	
	public Object fromString(@SuppressWarnings("unchecked") Class _class, String value) throws Exception {
		// Empty or null text means no reference and yields null without touching the server.
		if (value == null || value.length() == 0) {
			return null;
		}
		
		final ServerImpl serverImpl = getServerImpl();

		Matcher m = KEYED_PATTERN.matcher(value);
		if ( m.matches() ) {
			long key = Long.parseLong(m.group(2));
			@SuppressWarnings("unchecked")
			Class keyedClass = Class.forName(m.group(1));
			
			// A null _class accepts any stored class; otherwise the stored class must be
			// assignable to it. A missing manager gives null, and an unknown class name makes
			// Class.forName throw.
			if ( _class == null || _class.isAssignableFrom(keyedClass) ) {
				if ( ATRow.class.isAssignableFrom(keyedClass) ) {
					String atName = m.group(3);
					ATDefinition atd = (ATDefinition)serverImpl.getATDefinitionManager().getObject(atName);
					ATManager manager = serverImpl.getATManager(atd);
					return manager != null ? manager.getObject(key) : null;
				} else {
					ObjectManager manager = serverImpl.getObjectManager(keyedClass);
					return manager != null ? manager.getObject(key) : null;
				}
			} else {
				throw new ClassCastException("Cannot cast from "+keyedClass+" to "+_class);
			}
		} else {
			throw new IllegalArgumentException("Cannot parse " + value);
		}
	}

	public String toString() {
		return (value == null) ? "" : value;
	}
	
	/**
	 * ATRow is accepted explicitly; any other class qualifies when it implements Keyed.
	 */
	@SuppressWarnings("unchecked")
	public boolean supportsClass(Class _class) {
		if (_class.equals(ATRow.class)) {
			return true;
		} else {
			try {
				return Keyed.class.isAssignableFrom(_class);
			} catch (Exception e) {
				return false;
			}
		}
	}
}
