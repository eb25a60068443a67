/*
 * Declares the remote EJB and JAX-WS read contract for plant data objects, published as the
 * ObjectRetrieval web service. Each method takes a DReadInfo as its last parameter, none takes a
 * DTrxInfo, and each declares AlleviaServerException. Each returns one object, an array, a count
 * or a boolean. For many object types the methods form a family: a ByKey lookup on a long, a
 * ByName lookup on a String, a plural lookup on a DFilter, and for some types a count on the same
 * DFilter. No @WebParam names are given, so parameters travel by position, and only their order
 * and types matter to web service clients.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ObjectRetrieval", targetNamespace="objectretrieval.services.common.plantops.allevia.com")
public interface ObjectRetrieval {

	@WebMethod
	DATDefinition getATDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DATDefinition getATDefinitionByName(String atName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DATDefinition[] getATDefinitions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Fetches blobs for many rows in one call, from a long array of keys, a short column index and
	 * a boolean. getDCSInstanceBlobs has the same shape for DCS instances.
	 */
	@WebMethod
	DBlobData[] getATRowBlobs(long[] rowKeys, short columIndex, boolean thunbnail, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes the same DFilter type as getATRows, so a caller can obtain the count for a filter
	 * before reading the rows. Like most count methods here, it returns long.
	 */
	@WebMethod
	long getATRowCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DXRefResults getATRowCrossReferences(long rowKey, long xRefId, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DATRow[] getATRows(DFilter filter, boolean includeLabels, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAccount getAccountByKey(long accountKey, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Looks up by a single String. The parameter is named lastName, but that Java name does not
	 * reach the wire, and only its position matters.
	 */
	@WebMethod
	DAccount getAccountByName(String lastName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAccount[] getAccounts(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBom getBOMByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBomItem[] getBOMItems(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBom[] getBOMs(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a short type before the DReadInfo, as getBoxByName and getBoxes do. getBoxCount takes
	 * no such short and is filtered by the DFilter alone.
	 */
	@WebMethod
	DBox getBoxByKey(long key, short type, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBox getBoxByName(String name, short type, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long getBoxCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBox[] getBoxes(DFilter filter, short type, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier getCarrierByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier getCarrierByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier[] getCarriers(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The boolean between the location key and the DReadInfo sits where getEquipmentsAtLocation
	 * has its boolean named deep. Here it is called flag.
	 */
	@WebMethod
	DCarrier[] getCarriersAtLocation(long locationKey, boolean flag, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier[] getCarriersByCarrierClassKey(long carrierClassKey, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition getChecklistDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition getChecklistDefinitionByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition[] getChecklistDefinitions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long getChecklistInstanceCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistInstance[] getChecklistInstances(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * This and the other getCheckout...ByKey methods share their parameter list and return type
	 * with the matching get...ByKey method. A mixed-up call therefore still compiles, and only the
	 * operation name picks which one the server runs.
	 */
	@WebMethod
	DATDefinition getCheckoutATDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition getCheckoutChecklistDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition getCheckoutDCSDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DForm getCheckoutFormByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric getCheckoutGenericByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy getCheckoutHierarchyByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary getCheckoutLibraryByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList getCheckoutListByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter getCheckoutNamedFilterByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute getCheckoutRouteByKey(long ck, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation getCheckoutRouteOperationByKey(long ck, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition getCheckoutTestDefinitionByKey(long ck, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a DLocation array for one long key, while getLocationByKey returns a single
	 * DLocation.
	 */
	@WebMethod
	DLocation[] getChildLocations(long fk, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute getCheckoutResourceRouteByKey(long fk, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition getCheckoutResourceConditionByKey(long fk, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DConsumedPart[] getConsumedParts(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a long key and a String, the same pair as getContainerBoxes and getTotalHistory. It
	 * returns the same DTrackedObjectStepHistory element type as getTotalHistory and
	 * getTrackedObjectStepHistories.
	 */
	@WebMethod
	DTrackedObjectStepHistory[] getContainerBoxHistory(long key, String s, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBox[] getContainerBoxes(long key, String s, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Three booleans follow the key in a row, so swapping any two still compiles. Callers must
	 * match them by position.
	 */
	@WebMethod
	DBoxContents getContentsByType(long key, boolean flagOne, boolean flagTwo, boolean flagThree, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes the short type before the long key, the reverse of most methods here, where the key
	 * comes first. getATRowCrossReferences returns the same DXRefResults type from two longs.
	 */
	@WebMethod
	DXRefResults getCrossReferences(short type, long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Looks up by one name String, while isPartCurrent and isPartEffective each take two Strings.
	 */
	@WebMethod
	DPart getCurrentPart(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition getDCSDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition getDCSDefinitionByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition[] getDCSDefinitions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBlobData[] getDCSInstanceBlobs(long[] keys, short type, boolean flag, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes the same DFilter type as getDCSInstances and returns long, so a caller can count
	 * before fetching.
	 */
	@WebMethod
	long getDCSInstanceCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSInstance[] getDCSInstances(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDefectRepairEntry[] getDefectRepairEntries(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDefectRepairEntry getDefectRepairEntryByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment[] getEquipment(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment getEquipmentByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment getEquipmentByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment[] getEquipmentsAtLocation(long key, boolean deep, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Like getCarriersByCarrierClassKey, getPartsByPartClassKey and
	 * getWorkCentersByWorkCenterClassKey, this returns an array for one long key and takes no
	 * DFilter.
	 */
	@WebMethod
	DEquipment[] getEquipmentsByEquipmentClassKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a short after the key, named revision here and option in getFlowLotByName and
	 * getFlowLots. getFlowLotCount takes no such short.
	 */
	@WebMethod
	DFlowLot getFlowLotByKey(long key, short revision, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot getFlowLotByName(String name, short option, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long getFlowLotCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlowLot[] getFlowLots(DFilter filter, short option, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DForm getFormByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes an int after the name, unlike most ByName lookups here, which take only the name and
	 * the DReadInfo. getFormByKey has no such int.
	 */
	@WebMethod
	DForm getFormByName(String name, int revision, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DForm[] getForms(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric getGenericByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric getGenericByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric[] getGenerics(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup getGroupByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup getGroupByName(String groupName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup[] getGroups(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy[] getHierarchies(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy getHierarchyByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy getHierarchyByName(String hierarchyName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary[] getLibraries(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary getLibraryByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Like getFormByName, this takes an int after the name, here named area. getLibraryByKey takes
	 * only the key.
	 */
	@WebMethod
	DLibrary getLibraryByName(String name, int area, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList getListByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList getListByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList[] getLists(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocale getLocaleByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocale[] getLocales(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocation getLocationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocation getLocationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocation[] getLocations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The short after the key is named qualifier here and in getLotByName, but option in getLots,
	 * and getLotCount takes none. Callers pass it by position, because the wire carries no
	 * parameter names.
	 */
	@WebMethod
	DLot getLotByKey(long key, short qualifier, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot getLotByName(String name, short qualifier, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	long getLotCount(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLot[] getLots(DFilter filter, short option, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMessagePack getMessagePackByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMessagePack getMessagePackByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMessagePack[] getMessagePacks(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter getNamedFilterByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter getNamedFilterByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter[] getNamedFilters(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a long key and an int count, yet its declared return type is a single
	 * DUserSequenceValue rather than an array, whatever count is passed.
	 */
	@WebMethod
	DUserSequenceValue getNextUserSequenceValues(long key, int count, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes both a DAttribute array and a DFilter and returns a DDataSet rather than typed
	 * objects. getObjectCount takes the same DFilter type.
	 */
	@WebMethod
	DDataSet getObjectAttributes(DAttribute[] attributes, DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long getObjectCount(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPart getPartByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a long key and two Strings before the DReadInfo, so swapping site and location still
	 * compiles.
	 */
	@WebMethod
	DPartQuantityOnHand[] getPartQuantityOnHandAtLocation(long key, String site, String location, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPart[] getParts(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPart[] getPartsByPartClassKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPersistentObject getPersistentObjectByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPersistentObject getPersistentObjectByName(String name, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DPersistentObject[] getPersistentObjects(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine getProductionLineByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine getProductionLineByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine[] getProductionLines(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionQueue getProductionQueueByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionQueue getProductionQueueByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProductionQueue[] getProductionQueues(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition getResourceConditionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition getResourceConditionByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition[] getResourceConditions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceObjectHistory[] getResourceObjectHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute getResourceRouteByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute getResourceRouteByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute[] getResourceRoutes(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute getRouteByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute getRouteByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation getRouteOperationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation getRouteOperationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation[] getRouteOperations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteQueue[] getRouteQueues(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteStep[] getRouteSteps(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute[] getRoutes(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeBom getRuntimeBomByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes the same DFilter type as getRuntimeBoms and returns long.
	 */
	@WebMethod
	long getRuntimeBomCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Its element type, DRuntimeBomItem, is what LotHandling.changeBulkLotQuantity accepts as an
	 * array.
	 */
	@WebMethod
	DRuntimeBomItem[] getRuntimeBomItems(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeBom[] getRuntimeBoms(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStation getStationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStation getStationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStation[] getStations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition getTestDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition getTestDefinitionByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition[] getTestDefinitions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestInstance getTestInstanceByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long getTestInstanceCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestInstance[] getTestInstances(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestResult getTestResultByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestResult[] getTestResults(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Has the same parameter list and return type as getTestResults, so the two are told apart
	 * only by operation name.
	 */
	@WebMethod
	DTestResult[] getTestResultsByFilter(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestResult[] getTestResultsByTestInstanceKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTrackedObjectStepHistory[] getTotalHistory(long trkobjKey, String trkobjID, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTrackedObjectQueueHistory[] getTrackedObjectQueueHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTrackedObjectStepHistory[] getTrackedObjectStepHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a short array named uda_scope. hasUDAData also takes a short array, named indeces.
	 */
	@WebMethod
	DUDADefinition[] getUDADefinitions(short[] uda_scope, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a short scope after the key, as getUnits does. getUnitCount takes none.
	 */
	@WebMethod
	DUnit getUnitByKey(long key, short scope, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns int, while every other count method here returns long. A total above
	 * Integer.MAX_VALUE cannot be represented in this result.
	 */
	@WebMethod
	int getUnitCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnit[] getUnits(DFilter filter, short scope, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUser getUserByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter getWorkCenterByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUser getUserByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserSequence[] getUserSequences(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserSequence getUserSequenceByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserSequence getUserSequenceByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUser[] getUsers(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter getWorkCenterByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter[] getWorkCenters(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter[] getWorkCentersByWorkCenterClassKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The DReadInfo is named input in the work flow lookups, but it keeps the same last position
	 * as everywhere else.
	 */
	@WebMethod
	DWorkFlow getWorkFlowByKey(long wfKey, DReadInfo input)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow getWorkFlowByName(String workFlowName, DReadInfo input)
	  throws AlleviaServerException;

	@WebMethod
	DWorkFlow[] getWorkFlows(DFilter filter, DReadInfo input)
	  throws AlleviaServerException;

	@WebMethod
	DWorkInstruction getWorkInstructionByKey(long wiKey, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkInstruction getWorkInstructionByName(String wiName, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkInstruction[] getWorkInstructions(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a short named level after the key, as getWorkOrderByName does. getWorkOrders takes a
	 * short named sort in the same place, and getWorkOrderCount takes none.
	 */
	@WebMethod
	DWorkOrder getWorkOrderByKey(long key, short level, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder getWorkOrderByName(String name, short level, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	long getWorkOrderCount(DFilter filter, DReadInfo input)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrderItem[] getWorkOrderItems(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkOrder[] getWorkOrders(DFilter filter, short sort, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns one boolean for one String, the same shape as hasDCSInstanceData.
	 */
	@WebMethod
	boolean hasATRowData(String partNumber, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	boolean hasDCSInstanceData(String partNumber, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	boolean[] hasUDAData(short[] indeces, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a single long id, while getContainerBoxHistory takes a long key together with a
	 * String.
	 */
	@WebMethod
	boolean isContainerBoxHistoryPresent(long id, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * isPartCurrent and isPartEffective share the parameter list (String p, String r, DReadInfo).
	 * A call to the wrong one, or with the two Strings swapped, still compiles.
	 */
	@WebMethod
	boolean isPartCurrent(String p, String r, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Has the same two-String shape as isPartCurrent, so only the operation name distinguishes
	 * them.
	 */
	@WebMethod
	boolean isPartEffective(String p, String r, DReadInfo info)
	  throws AlleviaServerException;
}
