/*
 * Stores an ActivityResult as its toString text and rebuilds one from that text on getValue.
 * Parsing splits off an optional message after "~", then reads a "priority;userKey" pair; text
 * containing "!" is read as a review result with its first character dropped. Any failure falls
 * back to defaults, so getValue never returns null.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivityResult;

public class PersistentActivityResult extends PersistentValue {

	private String value;
	@Override
	public void setValue(Object object) {
		// A null argument leaves the previously stored text in place instead of clearing it.
		if (object == null) return;
		value = object.toString();
	}

	@Override
	public Object getValue() {
		return fromString( null, value );
	}
	
	private Object stringToObject(String strValue) {
		ActivityResult activityResult = null;
		if (strValue != null){
			try{
				ActivityResult objValue = null;
				String errMsg = null;
				long userKey, reviewUserKey;
				short priority, reviewPriority;
				int delim1 = strValue.indexOf("~");
				int delim2;
				// Example: "3;42~late" gives priority 3, user key 42 and message "late", while
				// "!3;42" gives a review result with priority 3 and user key 42.
				if ((delim2 = strValue.indexOf("!")) < 0){
					String temp1, temp2;
					if (delim1 > 0){
						temp1 = strValue.substring(0, delim1);
						errMsg = strValue.substring(delim1 + 1);
					}
					else{
						temp1 = strValue;
						errMsg = null;
					}
					// Without ";" indexOf returns -1, substring(0, -1) throws, and the outer catch
					// leaves the default ActivityResult.
					int delim3 = temp1.indexOf(";");
					temp2 = temp1.substring(delim3 + 1);
					temp1 = temp1.substring(0, delim3);
					priority = 0;
					userKey = -1;
					// Parsing stops at the first bad number, keeping 0 for the priority and -1 for
					// the user key from there on, while the message is kept.
					try{
						priority = Short.parseShort(temp1);
						userKey = Long.parseLong(temp2);
					}
					catch ( Exception e ) {}
					
					activityResult = new ActivityResult(priority, userKey, errMsg);
				}
				else{
					String temp1 , temp2;
					if (delim1 < 0){
						temp1 = strValue.substring(1);
						errMsg = null;
					}
					else{
						temp1 = strValue.substring(1, delim1);
						errMsg = strValue.substring(delim1 + 1);
					}
					int delim3 = temp1.indexOf(";");
					temp2 = temp1.substring(delim3 + 1);
					temp1 = temp1.substring(0, delim3);
					reviewPriority = 0;
					reviewUserKey = -1;
					try{
						reviewPriority = Short.parseShort(temp1);
						reviewUserKey = Long.parseLong(temp2);
					}
					catch ( Exception e ) {}
					activityResult = new ActivityResult(true, reviewPriority, reviewUserKey, errMsg);
				}
			}
			catch ( Exception e ) { }
		}
		// Null text or any exception during parsing ends up here with a no-argument
		// ActivityResult.
		if ( activityResult == null ) {
			activityResult = new ActivityResult();
		}
		
		return activityResult;
	}
	
	@Override
	public Object fromString(Class forClass, String strValue) {
		return stringToObject(strValue);
	}

	@Override
	public String toString() {
		return (value == null) ? "" : value;
	}

	@SuppressWarnings("unchecked")
	public boolean supportsClass(Class _class) {
		return ActivityResult.class.equals(_class);
	}
}
