/*
 * Shared string constants, plus a helper that maps null or blank input to NOTDEFINED.
 */
package com.allevia.common.constants;

public class CommonStrings {

	public static String NOT_DEFINED = "NOTDEFINED";
	public static String UNDETERMINED = "UNDETERMINED";
	public static String FALSE = "False";
	public static String TRUE = "True";
	
	public CommonStrings() {
		// Nothing to do.
	
	}
	
	/**
	 * Example: "  abc " gives "abc", while null, "" and "   " all give NOT_DEFINED.
	 */
	public static String validateString(String s) {
		String val = null;
		
		if (s != null &&
			s.length() != 0 &&
			s.trim().length() != 0){
				val = s.trim();
		} else {
			val = NOT_DEFINED;
		}
		return val;
	}
}
