/*
 * Declares unit operations published as an EJB remote interface and a SOAP service. They cover
 * creation and receipt, queueing and holds, route starts and completions, attribute changes, ECO
 * checks and application, and terminal actions with undo counterparts. Every method ends with a
 * DTrxInfo, and all but the two checkECO methods also take a DTimestamp, though its position
 * varies. Each WithRouteKey method matches its partner without the suffix except that one String
 * parameter becomes a long, so callers choose by whether they pass that argument as a String or a
 * long.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="UnitHandling", targetNamespace="unithandling.services.common.plantops.allevia.com")
public interface UnitHandling {

	/**
	 * It takes the queue as a String and useForecast as a short. addToQueueAtResource instead
	 * takes a long queue key, a long userId, useForecast as a long, and then a short named info
	 * before the DTrxInfo.
	 */
	@WebMethod
	DUnit addToQueue(long unitId, String queueRef, DTimestamp moveDate, String user, short useForecast, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit addToQueueAtResource(long unitId, long queueId, long userId, long useForecast, DTimestamp moveDate, String user, short info, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * applyECOFromBom and applyECOFromPart share one parameter list and return arrays of
	 * DECODelta, the element type that the checkECO methods return and applyECOFromECODelta
	 * accepts.
	 */
	@WebMethod
	DECODelta[] applyECOFromBom(long bomId, String user, String rule, short info, DTimestamp moveDate, String moveNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It returns nothing and takes two adjacent booleans, flag and flag1, so positional callers
	 * must keep them in order because they share a type.
	 */
	@WebMethod
	void applyECOFromBomItem(long unitId, long bomId, long ecoId, DBomItem item, boolean flag, boolean flag1, DTimestamp moveDate, String user, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The deltas to apply come in as a DECODelta array, together with triggerECOId, rather than
	 * from a BOM or part key.
	 */
	@WebMethod
	void applyECOFromECODelta(long triggerECOId, DECODelta[] deltas, String user, String rule, short code, boolean flag, DTimestamp moveDate, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] applyECOFromPart(long partId, String user, String rule, short info, DTimestamp moveDate, String moveNumber, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes target BOM and ECO keys plus arrays of affected BOM keys and ECO group keys. Like
	 * applyECOFromBomItem and applyECOFromECODelta, it returns nothing.
	 */
	@WebMethod
	void applyECOFromTemplateBom(long targetBom, long ecoId, long[] affectedBoms, long[] ecoGroups, boolean flag, boolean flag1, DTimestamp moveDate, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes a single unit key, while the two AtQueue variants below take a queue key; all three
	 * return one DUnit.
	 */
	@WebMethod
	DUnit cancelAllHoldReservations(long unitId, DTimestamp moveDate, String user, short moveNumber, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit cancelAllHoldReservationsAtQueue(long queueId, String reason, String user, DTimestamp moveDate, String moveNumber, short info, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit cancelAllHoldReservationsAtQueueWithRouteKey(long queueId, long routeId, String user, DTimestamp moveDate, String moveNumber, short info, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * cancelHoldAtQueue has the same parameter types in the same order as holdAtQueue, and the
	 * WithRouteKey forms of the two also match each other.
	 */
	@WebMethod
	DUnit[] cancelHoldAtQueue(long[] unitIdArray, String site, String area, String queue, DTimestamp timestamp, String holdCode, short reserved, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The route key takes the second slot and the other strings shift, so here the timestamp comes
	 * before the string named queue rather than after it.
	 */
	@WebMethod
	DUnit[] cancelHoldAtQueueWithRouteKey(long[] unitIdArray, long routeKey, String site, String area, DTimestamp timestamp, String queue, short reserved, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It names the BOM with configuration and bomName strings, while changeBomFromPart takes a
	 * part name, a BOM name and a DBom object too.
	 */
	@WebMethod
	DUnit changeBom(long unitId, String configuration, String bomName, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeBomFromPart(long unitId, String partName, String bomName, DBom bom, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes two timestamps, startTime and endTime, where the other change methods take a single
	 * timestamp.
	 */
	@WebMethod
	DUnit changeExpirationTime(long unitId, DTimestamp startTime, DTimestamp endTime, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeLot(long unitId, long lotId, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The new status is a short in second place, and a second short, dataType, follows the
	 * reference string; the two share a type, so a positional swap would still compile.
	 */
	@WebMethod
	DUnit changeOnHandStatus(long unitId, short onHandStatus, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * changePart and changePartOnly have identical parameter lists, so only the method called
	 * tells them apart.
	 */
	@WebMethod
	DUnit changePart(long unitId, String configuration, String partName, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changePartOnly(long unitId, String configuration, String partName, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changePriority(long unitId, int newPriority, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeProductionLine(long unitId, String productionLine, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeRoute(long unitId, String route, boolean looping, DTimestamp timestamp, String reference, short dataType, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It uses the same positions as changeRoute, but the boolean is named reverse here and looping
	 * there.
	 */
	@WebMethod
	DUnit changeRouteWithRouteKey(long id, long routeId, boolean reverse, DTimestamp timestamp, String comment, short status, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeSerialNumber(long id, String serialNumber, DTimestamp timestamp, String reason, short status, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * changeToRIP and changeToWIP share one parameter list: a unit key, a timestamp, a user
	 * string, a short and a DTrxInfo.
	 */
	@WebMethod
	DUnit changeToRIP(long id, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit changeToWIP(long id, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The two checkECO methods are the only ones here without a DTimestamp. They take an id, an
	 * ECO number and a revision and return DECODelta arrays.
	 */
	@WebMethod
	DECODelta[] checkECOFromBom(long id, String ecoNumber, String revision, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DECODelta[] checkECOFromPart(long id, String ecoNumber, String revision, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * In close and the three completeAt methods, the boolean force sits right before the
	 * DTimestamp.
	 */
	@WebMethod
	DUnit close(long id, String note, boolean force, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit completeAtRouteStep(long id, String routeId, String stepId, boolean force, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * It names route, step and resource by long keys and adds a short operation and a comment.
	 * completeAtRouteStep uses String route and step ids, and completeAtStepAtWorkCenter takes
	 * String ids with an array of resource keys.
	 */
	@WebMethod
	DUnit completeAtStepAtResource(long unitId, long routeId, long stepId, long resourceId, short operation, String comment, boolean force, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit completeAtStepAtWorkCenter(long id, String routeId, String stepId, long[] resourceIds, String operator, String comment, boolean force, DTimestamp timestamp, String user, short status, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * completeRoute and finish have identical parameter lists, a long, a String, a boolean, a
	 * DTimestamp, a String, a short and a DTrxInfo.
	 */
	@WebMethod
	DUnit completeRoute(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	/**
	 * Both a creation time and an expiration time are passed, after an int quantity. The route
	 * appears as the String routeName, which the WithRouteKey form replaces with a long
	 * initialRouteRef.
	 */
	@WebMethod
	DUnit createOneStandAloneUnit(String unitCode, String unitAlias, String unitClass, String lot, String user, String routeName, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	/**
	 * It takes a DBom in place of the user and route name strings, so it has one parameter fewer
	 * than createOneStandAloneUnit and no user argument.
	 */
	@WebMethod
	DUnit createOneStandAloneUnitWithBOM(String unitCode, String unitAlias, String unitClass, DBom bomRef, String lot, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit createOneStandAloneUnitWithBOMWithRouteKey(String unitCode, String unitAlias, String unitClass, DBom bomRef, long initialRouteRef, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit createOneStandAloneUnitWithRouteKey(String unitCode, String unitAlias, String unitClass, String lot, String user, long initialRouteRef, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	/**
	 * A main template key and an array of sub-template keys take the place of the alias, class,
	 * lot and route name strings.
	 */
	@WebMethod
	DUnit createOneStandAloneUnitWithTemplateSubBOM(String unitCode, long mainTemplateRef, long[] subTemplateRefList, String user, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(String unitCode, long mainTemplateRef, long[] subTemplateRefList, long initialRouteRef, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	/**
	 * It returns an array and takes an int count first, with prefixOrCode where the single form
	 * has the unit code. It has no route name argument.
	 */
	@WebMethod
	DUnit[] createStandAloneUnits(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, String user, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit[] createStandAloneUnitsWithRouteKey(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, long initialRouteRef, int quantity, DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit destructiveSample(long unitId, String user, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit finish(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
	  throws AlleviaServerException;

	/**
	 * hold, pause, quarantine and release each take a long, a String, a DTimestamp, a String, a
	 * short and a DTrxInfo in that order, and each returns a DUnit.
	 */
	@WebMethod
	DUnit hold(long unitId, String operator, DTimestamp timestamp, String reason, short shift, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * It takes an array of unit keys and returns an array of DUnit, matching cancelHoldAtQueue
	 * type for type.
	 */
	@WebMethod
	DUnit[] holdAtQueue(long[] params0, String param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7)
	  throws AlleviaServerException;

	@WebMethod
	DUnit[] holdAtQueueWithRouteKey(long[] params0, long param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7)
	  throws AlleviaServerException;

	@WebMethod
	DUnit pause(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5)
	  throws AlleviaServerException;

	@WebMethod
	DUnit quarantine(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5)
	  throws AlleviaServerException;

	/**
	 * The unit is identified only through strings, with a boolean in fourth place; the
	 * WithRouteKey form passes its fifth argument as a long instead of a String.
	 */
	@WebMethod
	DUnit receiveUnit(String param0, String param1, String param2, boolean param3, String param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9)
	  throws AlleviaServerException;

	@WebMethod
	DUnit receiveUnitWithRouteKey(String param0, String param1, String param2, boolean param3, long param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9)
	  throws AlleviaServerException;

	@WebMethod
	DUnit release(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5)
	  throws AlleviaServerException;

	/**
	 * It has no reason string between the key and the timestamp, unlike hold and pause; it takes
	 * only a timestamp, one string and a short.
	 */
	@WebMethod
	DUnit restart(long param0, DTimestamp param1, String param2, short param3, DTrxInfo param4)
	  throws AlleviaServerException;

	/**
	 * It takes a whole DUnit rather than a key, whereas undoRevive takes a long.
	 */
	@WebMethod
	DUnit revive(DUnit param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5)
	  throws AlleviaServerException;

	@WebMethod
	DUnit save(DUnit param0, DTimestamp param1, String param2, short param3, DTrxInfo param4)
	  throws AlleviaServerException;

	@WebMethod
	DUnit scrap(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The boolean inTransit appears here and in every start method below, each time right before
	 * the DTimestamp.
	 */
	@WebMethod
	DUnit ship(long unitID, String shipComment, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Here the leading long is named routeID, while startRoute names its leading long unitID.
	 * startAtRouteStepAndGetUnit instead takes route, step and unit as three strings.
	 */
	@WebMethod
	DUnit startAtRouteStep(long routeID, String startStepName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit startAtRouteStepAndGetUnit(String routeName, String stepName, String unitName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The longs run routeID, dStepID, resourceID, engrSeqID. The AndGetUnit form puts route and
	 * step names first and moves dStepID after engrSeqID, so the two argument lists do not line up
	 * by position.
	 */
	@WebMethod
	DUnit startAtStepAtResource(long routeID, long dStepID, long resourceID, long engrSeqID, short requeueCount, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit startAtStepAtResourceAndGetUnit(String routeName, String stepName, long resourceID, long engrSeqID, long dStepID, short requeueCount, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit startAtStepAtWorkCenter(long routeID, String dStepName, String workCenterName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit startRoute(long unitID, String newRoute, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit startRouteWithRouteKey(long unitID, long routeKey, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * It takes the current unit key and a successorID and returns an array of DUnit rather than a
	 * single one.
	 */
	@WebMethod
	DUnit[] substitute(long unitID, long successorID, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * close, destructiveSample, finish, revive, scrap and ship each have an undo method here, and
	 * every undo method takes a long key and returns a DUnit.
	 */
	@WebMethod
	DUnit undoClose(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit undoDestructiveSample(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * undoFinish, undoScrap and undoShip have the same types as undoClose and
	 * undoDestructiveSample, while undoRevive has no string between the key and the timestamp.
	 */
	@WebMethod
	DUnit undoFinish(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit undoRevive(long id, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit undoScrap(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DUnit undoShip(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
