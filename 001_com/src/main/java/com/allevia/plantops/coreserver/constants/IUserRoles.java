/*
 * Five role name constants in camel case, prefixed PlantOps, so none equals a group string from
 * IUserGroups.
 */
package com.allevia.plantops.coreserver.constants;

public interface IUserRoles
{
	/** roles for plantops */
	public final static String PLANT_OPS_ADMIN = "PlantOpsAdmin";
	public final static String PLANT_OPS_DESIGNER = "PlantOpsDesigner";
	public final static String PLANT_OPS_SUPERVISOR = "PlantOpsSupervisor";
	public final static String PLANT_OPS_OPERATOR = "PlantOpsOperator";
	public final static String PLANT_OPS_GUEST = "PlantOpsGuest";
}
