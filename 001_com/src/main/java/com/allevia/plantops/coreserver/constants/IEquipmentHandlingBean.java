/*
 * Holds the bean name and four operation names as strings equal to their identifiers. Of these,
 * restart, pause and changePriority recur with the same values in the lot interface.
 */
package com.allevia.plantops.coreserver.constants;

public interface IEquipmentHandlingBean {
	
	public static final String EquipmentHandlingBean = "EquipmentHandlingBean";	
	
	public static final String restart = "restart";
	public static final String pause = "pause";
	
	public static final String changeResourceCondition = "changeResourceCondition";
	public static final String changePriority = "changePriority";
	
	
}
