/*
 * Remote and SOAP operations on a work order: saving it, adding and removing items, and moving it
 * through states with calls such as open, release, hold, quarantine, finish, ship, close and
 * undoClose. Most calls take the work order id and return the resulting DWorkOrder.
 * addWorkOrderItem returns the item, substituteUnits returns an array of orders, and the two
 * remove calls return nothing. Each call throws AlleviaServerException on failure.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="WorkOrderHandling", targetNamespace="workorderhandling.services.common.plantops.allevia.com")
public interface WorkOrderHandling {

	/**
	 * addWorkOrderItem, changePriority, saveWorkOrder and substituteUnits put the timestamp before
	 * the user, while the state-change methods put the user first, so positional callers must
	 * follow each signature exactly.
	 */
	@WebMethod
	DWorkOrderItem addWorkOrderItem(long workOrderId, DWorkOrderItem item, DTimestamp timestamp, String user, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder changePriority(long workOrderId, int priority, DTimestamp timestamp, String user, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * close, completeAtRouteStep, finish, ship and startAtRouteStep also take atNextStep, placed
	 * right after the user, or after the route step in completeAtRouteStep.
	 */
	@WebMethod
	DWorkOrder close(long workOrderId, String user, boolean atNextStep, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder completeAtRouteStep(long workOrderId, String user, String routeStep, boolean atNextStep, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder finish(long workOrderId, String user, boolean atNextStep, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder hold(long workOrderId, String user, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder open(long workOrderId, String user, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder quarantine(long workOrderId, String user, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder release(long workOrderId, String user, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The two remove operations take neither flags nor a note and return void, so the caller gets
	 * no updated state back.
	 */
	@WebMethod
	void removeWorkOrder(long workOrderId, DTimestamp timestamp, String user, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkOrderItem(long workOrderId, long workOrderItemId, DTimestamp timestamp, String user, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder saveWorkOrder(DWorkOrder order, DTimestamp timestamp, String user, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder ship(long workOrderId, String user, boolean atNextStep, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder startAtRouteStep(long workOrderId, String user, boolean atNextStep, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder[] substituteUnits(long workOrderId, long stockMoveItemId, DTimestamp timestamp, String user, short flags, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder undoClose(long workOrderId, String user, DTimestamp timestamp, String note, short flags, DTrxInfo info)
	  throws AlleviaServerException;
}
