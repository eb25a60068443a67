/*
 * Declares the remote flow lot operations, exposed both as an EJB remote business interface and as
 * a JAX-WS web service under the stated name and namespace. The operations fall into families that
 * each share one parameter shape: queue and unit operations, change operations keyed by two longs,
 * ECO operations, close and complete operations, and start and undo operations. Most return the
 * resulting DFlowLot, and several return arrays or void. Every method declares the checked
 * AlleviaServerException, and none uses @WebParam, so the wire binding depends on parameter
 * position alone.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import java.math.BigDecimal;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="FlowLotHandling", targetNamespace="flowlothandling.services.common.plantops.allevia.com")
public interface FlowLotHandling {

	/**
	 * Takes the flow lot id and a resource id, then a BigDecimal quantity, with a trailing comment
	 * String, a short transaction type and a DTrxInfo that addUnit and the change* operations up
	 * to changeBulkLotQuantity also use.
	 */
	@WebMethod
	DFlowLot addToQueue(long flowLotId, long resourceId, BigDecimal quantity, String lotNumber, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Holds four longs in a row (resource, route, operation and the resource to add) after the
	 * quantity, so their order must be kept exactly by callers.
	 */
	@WebMethod
	DFlowLot addToQueueAtResource(long flowLotId, long resourceId, BigDecimal quantity, long routeId, long operationId, long resourceIdToAdd, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot addUnit(long flowLotId, long resourceId, BigDecimal quantity, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns an array of DECODelta, while applyECOFromBomItem, applyECOFromECODelta and
	 * applyECOFromTemplateBom return nothing and report failure only through the exception.
	 */
	@WebMethod
	DECODelta[] applyECOFromBom(long flowLotId, long bomId, String number, String name, short revision, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes two booleans in a row, for children and resources, which a caller can swap without any
	 * compile error.
	 */
	@WebMethod
	void applyECOFromBomItem(long flowLotId, long bomId, long parentItemId, long itemId, DBomItem item, boolean includeChildren, boolean includeResources, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Unlike the other ECO operations it is keyed by an ECO id rather than a flow lot id, and it
	 * takes a DECODelta array as input.
	 */
	@WebMethod
	void applyECOFromECODelta(long ecoId, long bomId, DECODelta[] deltas, String name, String description, short revision, boolean type, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] applyECOFromPart(long flowLotId, long partId, String number, String name, short revision, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The bom item ids and the template item ids come as two separate long arrays; the signature
	 * does not enforce that their lengths match.
	 */
	@WebMethod
	void applyECOFromTemplateBom(long flowLotId, long bomId, long templateBomId, long[] bomItemIds, long[] templateItemIds, boolean includeChildren, boolean includeResources, DTimestamp timestamp, String comment, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changeBom(long flowLotId, long bomId, String bomName, String bomRevision, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Can take a DBom and a createBom flag along with the part number and revision.
	 */
	@WebMethod
	DFlowLot changeBomFromPart(long flowLotId, long partId, String partNumber, String partRevision, DBom bom, boolean createBom, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes both a quantity and a quantity change as BigDecimal, next to an array of
	 * DRuntimeBomItem.
	 */
	@WebMethod
	DFlowLot changeBulkLotQuantity(long flowLotId, long resourceId, BigDecimal quantity, BigDecimal quantityChange, DRuntimeBomItem[] items, DTimestamp timestamp, String comment, short transactionType, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * From here through changeRouteWithRouteKey every change operation takes a flow lot key and a
	 * lot key first and ends with a DTimestamp, a reason String, a short and a DTrxInfo.
	 */
	@WebMethod
	DFlowLot changeExpirationTime(long flowLotKey, long lotKey, DTimestamp startTime, DTimestamp endTime, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Carries two short parameters, the on-hand status and the trailing short, and they are easy
	 * to swap at a call site.
	 */
	@WebMethod
	DFlowLot changeOnHandStatus(long flowLotKey, long lotKey, short onHandStatus, DTimestamp timestamp, String reason, short statusCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changeOrderItem(long flowLotKey, long lotKey, long orderItemKey, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changePart(long flowLotKey, long lotKey, String partNumber, String partRevision, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changePartOnly(long flowLotKey, long lotKey, String partNumber, String partRevision, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changePriority(long flowLotKey, long lotKey, int priority, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changeProductionLine(long flowLotKey, long lotKey, String productionLine, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * changeRoute picks the route by name and changeRouteWithRouteKey by a long key; both take a
	 * forceChange flag.
	 */
	@WebMethod
	DFlowLot changeRoute(long flowLotKey, long lotKey, String routeName, boolean forceChange, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot changeRouteWithRouteKey(long flowLotKey, long lotKey, long routeKey, boolean forceChange, DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The two check operations take no timestamp, and both return a DECODelta array.
	 */
	@WebMethod
	DECODelta[] checkECOFromBom(long flowLotKey, long bomKey, String ecoNumber, String ecoRevision, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] checkECOFromPart(long lotId, long stepId, String user, String password, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * close, completeRoute, finish and the completeAt* operations share one shape: a lot id, a
	 * long increment amount and a BigDecimal starting date first, then a closeFinish flag, a
	 * DTimestamp, a user name, a short and a DTrxInfo at the end.
	 */
	@WebMethod
	DFlowLot close(long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot completeAtRouteStep(long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, String stepName, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Inserts a resource id, route id, route step id and a short step type between the date and
	 * the reason, so four numeric values must stay in that order.
	 */
	@WebMethod
	DFlowLot completeAtStepAtResource(long lotId, long incrementAmount, BigDecimal startWorkingDate, long resourceId, long routeId, long routeStepId, short stepType, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a long array of resource ids with the route, step and work center names; the signature
	 * accepts an empty array.
	 */
	@WebMethod
	DFlowLot completeAtStepAtWorkCenter(long lotId, long incrementAmount, BigDecimal startWorkingDate, String routeName, String stepName, long[] resourceIds, String workCenterName, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot completeRoute(long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns an array of DLot rather than DFlowLot, built from the DOutputLotInfo rows passed in.
	 */
	@WebMethod
	DLot[] createOutputLots(long lotId, long defaultRouteId, DOutputLotInfo[] rows, BigDecimal stepDate, DTimestamp totalTime, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * decrementQuantityConsumed and incrementQuantityConsumed have identical parameter lists, so
	 * only the operation name selects the direction.
	 */
	@WebMethod
	DFlowLot decrementQuantityConsumed(long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot finish(long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot hold(long lotId, long stepId, String personUsername, DTimestamp elapsedTime, String reason, short startDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot incrementQuantityConsumed(long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a DFlowLot array instead of a single lot; splitLot below does the same.
	 */
	@WebMethod
	DFlowLot[] mergeLot(long lotNumber, long assetNumber, long resourceNumber, long maxMergeQuantity, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot quarantine(long lotNumber, long reason, String comment, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot release(long lotNumber, long reason, String comment, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot saveFlowLot(DFlowLot lot, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	/**
	 * Returns DFlowLotReturnData, while undoSerializeOneUnit returns a plain DFlowLot.
	 */
	@WebMethod
	DFlowLotReturnData serializeOneUnit(long lotNumber, long assetNumber, String serialNumber, boolean moveDown, DTimestamp timestamp, String username, short password, short reason, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	/**
	 * Takes a BigDecimal ship quantity and a boolean about creating a backorder before the
	 * DTimestamp.
	 */
	@WebMethod
	DFlowLot ship(long lotNumber, long assetNumber, BigDecimal shipQuantity, String surrogateKey, boolean autoCreateBackorder, DTimestamp timestamp, String userName, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot[] splitLot(long lotNumber, long assetNumber, String surrogateKey, BigDecimal splitQuantity, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot startAtRouteStep(long lotNumber, long assetNumber, BigDecimal unitsDone, String surrogateKey, boolean forward, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	/**
	 * Carries five long values before the short and the boolean, one of them named objectType, and
	 * their order must be kept exactly by callers.
	 */
	@WebMethod
	DFlowLot startAtStepAtResource(long lotNumber, long assetNumber, BigDecimal unitsDone, long businessObjectNumber, long objectType, long resourceNumber, short sequenceOrder, boolean forward, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot startAtStepAtWorkCenter(long lotNumber, long assetNumber, BigDecimal unitsDone, String surrogateKey, String scheduledStepNumber, boolean forward, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot startRoute(long lotNumber, long assetNumber, BigDecimal unitsDone, String surrogateKey, boolean forward, DTimestamp timestamp, String username, short password, DTrxInfo transactionInformation)
	  throws AlleviaServerException;

	/**
	 * undoClose, undoFinish and undoShip share one parameter list (two longs, a BigDecimal, a
	 * String, a DTimestamp, a user name, a short and a DTrxInfo), so only the operation name
	 * separates them.
	 */
	@WebMethod
	DFlowLot undoClose(long siteId, long lotId, BigDecimal quantity, String name, DTimestamp timestamp, String userName, short stepNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot undoFinish(long siteId, long lotId, BigDecimal quantity, String name, DTimestamp timestamp, String userName, short stepNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Matches the other undo operations except that a long unit id stands where they take a
	 * BigDecimal quantity.
	 */
	@WebMethod
	DFlowLot undoSerializeOneUnit(long siteId, long lotId, long unitId, String name, DTimestamp timestamp, String userName, short stepNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot undoShip(long siteId, long lotId, BigDecimal quantity, String name, DTimestamp timestamp, String userName, short stepNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
