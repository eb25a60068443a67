/*
 * Declares the remote EJB and JAX-WS contract for operations keyed by a lot id or a DLot,
 * published as the LotHandling web service in a namespace made of the interface name and the
 * package segments reversed. Every method takes a DTrxInfo as its last parameter and declares
 * AlleviaServerException, and most also take a DTimestamp and a short. Results come back as a
 * DLot, a DLot array, a DLotReturnData, a DECODelta array, or nothing for the void ECO methods. No
 * @WebParam names are given, so JAX-WS names parameters on the wire by position: reordering,
 * inserting or removing a parameter changes the contract for web service clients, while renaming a
 * Java parameter does not.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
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
@WebService(name="LotHandling", targetNamespace="lothandling.services.common.plantops.allevia.com")
public interface LotHandling {

	/**
	 * Returns DLotReturnData rather than DLot, as do addUnit, createStandAloneLot, saveLot,
	 * serializeOneUnit and splitUnit. Code that switches between these and the DLot-returning
	 * methods has to handle a different result type.
	 */
	@WebMethod
	DLotReturnData addOneUnit(long key, String text1, DTimestamp timestamp, String text2, short flag1, short flag2, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot addToQueue(long key, String text1, DTimestamp timestamp, String text2, short flag, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The four leading keys are all long, so passing them in the wrong order still compiles. The
	 * same holds for completeAtStepAtResource and startAtStepAtResource.
	 */
	@WebMethod
	DLot addToQueueAtResource(long key1, long key2, long key3, long key4, DTimestamp timestamp, String text, short flag, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the amount as a BigDecimal, which carries fractional values exactly, while addOneUnit
	 * takes no quantity at all.
	 */
	@WebMethod
	DLotReturnData addUnit(long key, BigDecimal quantity, DTimestamp timestamp, String text, short flag1, short flag2, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns the same DECODelta array type that applyECOFromECODelta accepts, so one call's
	 * result can be passed into the other.
	 */
	@WebMethod
	DECODelta[] applyECOFromBom(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void applyECOFromBomItem(long key1, long key2, long key3, DBomItem bomItem, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Its DECODelta array has the type returned by checkECOFromBom, checkECOFromPart,
	 * applyECOFromBom and applyECOFromPart. It returns void, so a caller sees only a normal return
	 * or an AlleviaServerException.
	 */
	@WebMethod
	void applyECOFromECODelta(long key, DECODelta[] deltas, String text1, String text2, short flag, boolean option, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] applyECOFromPart(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Like applyECOFromBomItem, this method takes two booleans and no short and returns void, so a
	 * failure shows up only as AlleviaServerException.
	 */
	@WebMethod
	void applyECOFromTemplateBom(long key1, long key2, long[] keys1, long[] keys2, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeBom(long key, String text1, String text2, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeBomFromPart(long key, String text1, String text2, DBom bom, boolean option, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Unlike changeQuantity, which takes only newQuantity, this method takes a second BigDecimal
	 * before it and a DRuntimeBomItem array. That array has the element type returned by
	 * ObjectRetrieval.getRuntimeBomItems.
	 */
	@WebMethod
	DLot changeBulkLotQuantity(long lotId, BigDecimal quantity, BigDecimal newQuantity, DRuntimeBomItem[] bomItems, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeExpirationTime(long lotId, DTimestamp expirationTime, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeOnHandStatus(long lotId, short status, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeOrderItem(long lotId, long orderItemKey, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changePart(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Has exactly the same parameter list and return type as changePart. A call to the wrong one
	 * still compiles, and only the operation name tells them apart.
	 */
	@WebMethod
	DLot changePartOnly(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changePriority(long lotId, int priority, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeProductionLine(long lotId, String productionLine, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeQuantity(long lotId, BigDecimal newQuantity, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeRoute(long lotId, String routeName, boolean notify, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the same parameters as changeRoute, except that the route is passed as a long key
	 * rather than a String name.
	 */
	@WebMethod
	DLot changeRouteWithRouteKey(long lotId, long routeKey, boolean notify, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeToRIP(long id, DTimestamp timestamp, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeToWIP(long id, DTimestamp timestamp, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Here the DTimestamp comes before the BigDecimal, as it does in changeYieldInitialQuantity.
	 * In changeQuantity and changeBulkLotQuantity the quantity comes before the timestamp, so
	 * positional callers must follow each signature separately.
	 */
	@WebMethod
	DLot changeYieldFinishedQuantity(long id, DTimestamp timestamp, BigDecimal quantity, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot changeYieldInitialQuantity(long id, DTimestamp timestamp, BigDecimal quantity, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes no DTimestamp and no short, unlike the apply methods, yet returns the same DECODelta
	 * array type. Its result can therefore be passed straight to applyECOFromECODelta.
	 */
	@WebMethod
	DECODelta[] checkECOFromBom(long id, String code, String name, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] checkECOFromPart(long id, String code, String name, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot close(long id, String code, boolean finished, DTimestamp timestamp, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot completeAtRouteStep(long id, String code, String userId, boolean finished, DTimestamp timestamp, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot completeAtStepAtResource(long id, long routeId, long stepId, long resourceId, short sequence, String userId, boolean finished, DTimestamp timestamp, String reason, short step, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the expected resources as a long array together with a separate boolean.
	 * completeAtStepAtResource instead takes single long keys.
	 */
	@WebMethod
	DLot completeAtStepAtWorkCenter(long lotId, String stepId, String workCenterId, long[] expectedResourceIDs, String operatorId, String password, boolean shouldSort, DTimestamp transactionTimestamp, String outputLocationId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot completeRoute(long lotId, String userId, boolean isComplete, DTimestamp transactionTimestamp, String comments, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a DLot array rather than one DLot. Together with mergeLot and splitLot, it is one of
	 * the only three methods here that return DLot arrays.
	 */
	@WebMethod
	DLot[] createOutputLots(long parentLotId, DOutputLotInfo[] outputLotInfoItems, BigDecimal decrementParentQuantity, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Two adjacent DTimestamp parameters and a long run of String parameters mean that a swapped
	 * pair still compiles. The int lineNumber and the short priority also sit apart from the other
	 * numeric values.
	 */
	@WebMethod
	DLotReturnData createStandAloneLot(String itemId, BigDecimal spawnQuantity, String spawnUnitOfMeasure, String generateLotNumberByLocationId, String routeId, String originalRouteRevisionId, String originalRouteStepId, boolean resultingLotSerialized, int lineNumber, DTimestamp percolationTimestamp, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, short priority, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a plain DLot, unlike createStandAloneLot. It also takes a DBom and a comments
	 * String, and it has no priority.
	 */
	@WebMethod
	DLot createStandAloneUnserializedLot(String itemId, BigDecimal spawnQuantity, String spawnUnitOfMeasure, String generateLotNumberByLocationId, DBom outputBom, boolean resultingLotSerialized, String comments, int lineNumber, DTimestamp percolationTimestamp, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot decrementQuantityConsumed(long lotId, BigDecimal decrementQuantity, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot destructiveSample(long lotId, String userId, DTimestamp transactionTimestamp, String comment, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot finish(long lotId, String userId, boolean isComplete, DTimestamp transactionTimestamp, String comment, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot hold(long lotId, String userId, DTimestamp transactionTimestamp, String comment, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot incrementQuantityConsumed(long lotId, BigDecimal incrementQuantity, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot[] mergeLot(long fromLotId, long toLotId, DTimestamp transactionTimestamp, String userId, short eventTypeHandle, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a single DLot, while mergeLot returns an array.
	 */
	@WebMethod
	DLot mergeUnit(long unitId, long toLotId, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot open(long lotId, String station, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot pause(long lotId, String station, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot quarantine(long lotId, String station, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot receiveBulkLot(String lotName, BigDecimal quantity, String unitOfMeasure, String materialId, boolean isSerialized, String ownerId, String locationId, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Has the same parameter list and return type as receiveBulkLot. Only the operation name
	 * separates the two.
	 */
	@WebMethod
	DLot receiveLot(String lotName, BigDecimal quantity, String unitOfMeasure, String materialId, boolean isSerialized, String ownerId, String locationId, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot release(long lotId, String station, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot restart(long lotId, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a whole DLot instead of a lot key. Its two shorts, mode and fields, come one after the
	 * other, so swapping them still compiles.
	 */
	@WebMethod
	DLotReturnData saveLot(DLot aLot, DTimestamp timestamp, String comment, short mode, short fields, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot scrap(long lotId, String station, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot serialize(long lotId, boolean isSerializing, DTimestamp timestamp, String comment, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLotReturnData serializeOneUnit(long lotId, String opCode, boolean isContinuous, DTimestamp stamp, String notes, short entryCode, short disposition, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the units as a String array, while serializeOneUnit handles one unit and returns
	 * DLotReturnData.
	 */
	@WebMethod
	DLot serializeWithSerialNumbers(long lotId, boolean isContinuous, String[] units, boolean ignorePlanComplete, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot ship(long lotId, String opCode, boolean terminateLot, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot[] splitLot(long lotId, String opCode, BigDecimal quantity, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLotReturnData splitUnit(long lotId, long unitId, DTimestamp stamp, String notes, short reason, short disposition, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot startAtRouteStep(long lotId, String routeNumber, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot startAtStepAtResource(long lotId, long opIdentifier, long rouIdentifier, long rteIdentifier, short rteSubIdentifier, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot startAtStepAtWorkCenter(long lotId, String opCode, String wcCode, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot startRoute(long lotId, String routeNumber, boolean loadActiveStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot undoClose(long lotId, String opCode, DTimestamp stamp, String notes, short reason, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot undoDestructiveSample(long lotId, String opCode, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * undoClose, undoDestructiveSample, undoFinish, undoScrap, undoSerialize and undoShip all
	 * share the shape (long, String, DTimestamp, String, short, DTrxInfo) and return DLot. A call
	 * routed to the wrong one therefore still compiles.
	 */
	@WebMethod
	DLot undoFinish(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot undoScrap(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot undoSerialize(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Differs from undoSerialize only by a second long, unitId, placed right after lotId. Both are
	 * long, so swapping them still compiles.
	 */
	@WebMethod
	DLot undoSerializeOneUnit(long lotId, long unitId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot undoShip(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	  throws AlleviaServerException;
}
