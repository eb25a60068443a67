/*
 * Bean name plus action constants, each value identical to its field name; restart, pause and
 * changePriority also appear in IUnitHandlingBean.
 */
package com.allevia.plantops.coreserver.constants;

public interface IWorkCenterHandlingBean
{
	String	WorkCenterHandlingBean	= "WorkCenterHandlingBean";

	String		restart		= "restart";
	String		pause		= "pause";
	String		changeResourceCondition = "changeResourceCondition";
	String		changePriority        = "changePriority";
	String		addTools                = "addTools";
	String		removeTools            = "removeTools";
}
