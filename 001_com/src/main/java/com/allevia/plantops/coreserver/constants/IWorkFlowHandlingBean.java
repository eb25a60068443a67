/*
 * Bean name plus action constants, each value identical to its field name; changeResourceCondition
 * has the same value in IWorkCenterHandlingBean.
 */
package com.allevia.plantops.coreserver.constants;

public interface IWorkFlowHandlingBean
{
	String	WorkFlowHandlingBean	= "WorkFlowHandlingBean";

	String	close				= "close";
	String	undoClose			= "undoClose";
	String	changeResourceCondition	= "changeResourceCondition";
	String	changeResourceRoute	= "changeResourceRoute";
	String	addObjects	= "addObjects";
	String	removeObjects	= "removeObjects";
}
