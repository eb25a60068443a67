/*
 * Numeric codes for the product and its components, grouped by hundreds: PlantOps components are 1
 * to 7, the common line is 100 with component 101, and the enterprise admin line is 200 with
 * components 201 to 203.
 */
package com.allevia.common.constants;

/**
 * Constants for the product lines and their components.
 */
public interface IProductConstants {

	// Hard-coded Product Constants 
	public static final short PLANT_OPS_PRODUCT = 0;

	/**
	 * Version maps each COMP_ code to a version bundle namespace, so a component code added here
	 * also needs a case in Version.componentToNameSpace or getValue throws "Unsupported
	 * component!".
	 */
	public static final short COMMON_LINE			= 100;
	public static final short ENT_ADMIN_LINE		= 200;

	// PlantOps components
	public static final short COMP_PLANT_OPS_CORE_SERVER					= 1;
	public static final short COMP_PLANT_OPS_CORE_SERVER_ADMIN		= 2;
	public static final short COMP_PLANT_OPS_CORE_CLIENT					= 3;
	public static final short COMP_PLANT_OPS_CORE_CLIENT_PROXY		= 4;
	public static final short COMP_PLANT_OPS_CORE_DB						= 5;
	public static final short COMP_PLANT_OPS_DATAMANAGEMENT_SERVER_ADMIN	= 6;
	public static final short COMP_PLANT_OPS_DATAMANAGEMENT_SERVER			= 7;

	// Common to all products!
	public static final short COMP_COMMON			= 101;

	
	// NES related
	public static final short COMP_ENT_ADMIN_SERVER			= 201;
	public static final short COMP_ENT_ADMIN_CLIENT			= 202;
	public static final short COMP_ENT_ADMIN_DB       		= 203;
}
