/*
 * Holds the bean name LabelHandlingBean and two operation names, save and doLabelHistory, as
 * strings equal to their identifiers.
 */
package com.allevia.plantops.coreserver.constants;

public interface ILabelHandlingBean {
	
	
	public static final String LabelHandlingBean = "LabelHandlingBean";
	
	public static final String save = "save";
	
	public static final String doLabelHistory = "doLabelHistory"; 	
    
    
}
