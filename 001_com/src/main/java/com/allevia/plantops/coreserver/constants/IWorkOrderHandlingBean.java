/*
 * Bean name plus action constants, each value identical to its field name; many actions, such as
 * close, release and ship, share values with IUnitHandlingBean.
 */
package com.allevia.plantops.coreserver.constants;

public interface IWorkOrderHandlingBean
{
	String	WorkOrderHandlingBean	= "WorkOrderHandlingBean";

	String	close		=	"close";
	String	open		=	"open";
	String	release	=	"release";
	String	finish		=	"finish";
	String	quarantine	=	"quarantine";
	String	undoClose		=	"undoClose";
	String	ship			=	"ship";
	String	hold			=	"hold";
	String completeAtRouteStep = "completeAtRouteStep";
	String startAtRouteStep = "startAtRouteStep";
	String	changePriority			=	"changePriority";
	
	/**
	 * These item, removal, substitution and save actions have no matching value in
	 * IUnitHandlingBean.
	 */
	String	addWorkOrderItem		=	"addWorkOrderItem";
	String	removeWorkOrder = 	"removeWorkOrder";
	String	removeWorkOrderItem = 	"removeWorkOrderItem";
	String	substituteUnits 	= 	"substituteUnits";
	String	saveWorkOrder = "saveWorkOrder";
}
