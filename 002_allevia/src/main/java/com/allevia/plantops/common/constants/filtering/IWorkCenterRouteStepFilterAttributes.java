/*
 * Route step to work center link ids 2 to 5, declared out of numeric order: ROUTE_KEY is 2 and
 * SITE_NUMBER is 5.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkCenterRouteStepFilterAttributes extends
		IBaseFilterAttributes
{
	public static final short SITE_NUMBER 					= 5;
	public static final short ROUTESTEP_KEY 				= 3;
	public static final short WORKCENTER_KEY  				= 4;
	public static final short ROUTE_KEY						= 2;
}
