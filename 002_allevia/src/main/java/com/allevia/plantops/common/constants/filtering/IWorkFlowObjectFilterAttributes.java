/*
 * Workflow object link ids 2 to 5, declared out of numeric order, with SITE_NUMBER last at 5.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkFlowObjectFilterAttributes extends IBaseFilterAttributes
{
	public static final short SITE_NUMBER = 5;

	public static final short OBJECT_KEY = 2;

	public static final short OBJECT_TYPE = 3;

	public static final short WORKFLOW_KEY = 4;
}
