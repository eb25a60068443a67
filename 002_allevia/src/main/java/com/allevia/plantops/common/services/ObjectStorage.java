/*
 * Declares the remote storage operations a client calls to create, save, duplicate and remove the
 * plant data objects imported below. Each operation is exposed both as a remote EJB business
 * method and as a JAX-WS web service operation. The operations are independent calls, with no
 * state shared between them in this interface. Each takes its data object or a numeric key
 * together with a DTrxInfo, and most also take a DTimestamp and a String. Results come back as a
 * long, a long array, a DKeySet, a DKeySet array, a data object or nothing, depending on the
 * operation. Every failure surfaces as the checked AlleviaServerException.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import java.math.BigDecimal;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ObjectStorage", targetNamespace="objectstorage.services.common.plantops.allevia.com")
public interface ObjectStorage {

	/**
	 * Takes the DUserSequence object itself rather than a key, has no DTimestamp, and returns
	 * nothing, so a caller learns of failure only through AlleviaServerException. The two Strings
	 * follow the sequence in the order tag, then value.
	 */
	@WebMethod
	void changeUserSequenceTag(DUserSequence sequence, String tag, String value, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The three createOrGetTemplateBom operations differ only in the arguments before the amount:
	 * one long here, two Strings in each of the others. Each passes the amount as a BigDecimal,
	 * which carries an exact decimal such as 2.5 across the call without binary floating-point
	 * rounding. Each returns the DTemplateBom object itself rather than a key.
	 */
	@WebMethod
	DTemplateBom createOrGetTemplateBomByBomKey(long bomKey, BigDecimal amount, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateBom createOrGetTemplateBomByBomName(String bomName, String revision, BigDecimal amount, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateBom createOrGetTemplateBomByPartNumber(String partNumber, String revision, BigDecimal amount, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a whole DProductionLine object rather than a key, so the caller receives object
	 * state in the same round trip; the line is selected by the long lineKey.
	 */
	@WebMethod
	DProductionLine duplicateProductionLine(long lineKey, DTimestamp timestamp, String description, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeATDefinition(long key, DTimestamp timestamp, String description, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeAccount(long key, DTimestamp timestamp, String description, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeBOM(long key, DTimestamp timestamp, String description, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeForm(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeEquipment(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeDCSDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeChecklistDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeCarrier(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeGeneric(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeHierarchy(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeLibrary(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeList(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeLocation(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeMessagePack(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeNamedFilter(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removePart(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removePersistentObject(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeProductionLine(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeProductionQueue(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeResourceCondition(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeResourceRoute(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeRoute(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeRouteOperation(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeStation(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeTestDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeUserSequence(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkCenter(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkFlow(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkInstruction(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Like changeUserSequenceTag, this takes the DUserSequence object rather than a key and has no
	 * DTimestamp. The two Strings follow the sequence in the order user, then password.
	 */
	@WebMethod
	void resetUserSequence(DUserSequence sequence, String user, String password, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a single long, whereas the row-saving operations below return a long array, a
	 * DKeySet or rows. Callers switching between them must handle each return type.
	 */
	@WebMethod
	long saveATDefinition(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a batch of rows in one call, with the String fltr placed before the DTimestamp, unlike
	 * the single-object saves, and returns a long array rather than one long.
	 */
	@WebMethod
	long[] saveATRows(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveATRows2(DATRow[] rows, String fltr, DTimestamp now, String lb, DTrxInfo ti, short linkType)
	  throws AlleviaServerException;

	/**
	 * Same shape as saveATRows2, but the String is named startingAtCode and the trailing short is
	 * silentMode.
	 */
	@WebMethod
	DKeySet saveATRows3(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode)
	  throws AlleviaServerException;

	/**
	 * Adds a boolean after silentMode and returns a DATRow array instead of keys. With by-value
	 * remote calls, this returned array, not the one passed in, is where server-side changes to
	 * rows can be seen.
	 */
	@WebMethod
	DATRow[] saveATRows4(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode, boolean shouldReturnUpdatedRows)
	  throws AlleviaServerException;

	@WebMethod
	long saveAccount(DAccount act, DTimestamp ts, String l, DTrxInfo ti)
	  throws AlleviaServerException;

	/**
	 * Returns a DKeySet where the neighbouring single-object saves return a long.
	 */
	@WebMethod
	DKeySet saveBOM(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo)
	  throws AlleviaServerException;

	@WebMethod
	long saveCarrier(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo)
	  throws AlleviaServerException;

	@WebMethod
	long saveChecklistDefinition(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Argument order differs from most saves here: one String comes before the DTimestamp and
	 * another after it, so the two Strings must go in the right positions. saveDCSInstances below
	 * uses the same order.
	 */
	@WebMethod
	DKeySet saveChecklistInstance(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Places a short mode between the label and the DTrxInfo, and returns a dedicated
	 * DConsumptionSetReturnData object rather than a key.
	 */
	@WebMethod
	DConsumptionSetReturnData saveConsumptionSet(DConsumptionSet set, DTimestamp timestamp, String label, short mode, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveDCSDefinition(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long[] saveDCSInstances(DDCSInstance[] instances, String label, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveEquipment(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveForm(DForm form, DTimestamp timestamp, String label, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveGeneric(DGeneric generic, DTimestamp timestamp, String label, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveHierarchy(DHierarchy hierarchy, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveLibrary(DLibrary library, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveList(DList list, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveLocation(DLocation location, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveMessagePack(DMessagePack pack, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveNamedFilter(DNamedFilter filter, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long savePart(DPart part, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long savePersistentObject(DPersistentObject object, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveProductionLine(DProductionLine line, DTimestamp dts, String str, DTrxInfo dti)
	  throws AlleviaServerException;

	@WebMethod
	long saveProductionQueue(DProductionQueue queue, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveResourceCondition(DResourceCondition condition, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveResourceRoute(DResourceRoute route, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveRoute(DRoute route, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveRouteOperation(DRouteOperation operation, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveRuntimeBom(DRuntimeBom bom, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveStation(DStation station, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveTestDefinition(DTestDefinition definition, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns one DKeySet. saveTestInstances below instead takes an array, returns a DKeySet array
	 * and has no String parameter at all, so moving between the two means more than wrapping an
	 * argument.
	 */
	@WebMethod
	DKeySet saveTestInstance(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet[] saveTestInstances(DTestInstance[] instance, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns nothing, unlike the saves after it, which each return a long; success is signalled
	 * only by the absence of AlleviaServerException.
	 */
	@WebMethod
	void saveUDADefinition(DUDADefinition uda, DTimestamp timestamp, String ts, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveUserSequence(DUserSequence us, DTimestamp timestamp, String ts, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveWorkCenter(DWorkCenter wc, DTimestamp timestamp, String ts, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveWorkFlow(DWorkFlow wf, DTimestamp timestamp, String ts, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveWorkInstruction(DWorkInstruction wi, DTimestamp timestamp, String ts, DTrxInfo info)
	  throws AlleviaServerException;
}
