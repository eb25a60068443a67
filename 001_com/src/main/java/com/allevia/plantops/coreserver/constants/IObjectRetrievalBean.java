/*
 * Holds, as compile-time String constants, the name of a second retrieval bean and a long list of
 * method names, with each value identical to its field's identifier. The interface declares no
 * methods and runs no code, so its only use is as a shared source for these strings. Every field
 * is implicitly public, static and final, and is a constant expression that the compiler copies
 * into each class reading it, so a changed value reaches only classes recompiled afterwards.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Names of the ObjectRetrievalBean and of its methods.
 */
public interface IObjectRetrievalBean {
    /**
     * Names the bean rather than a method, and it is the only capitalised value in this interface.
     * The text is the interface's simple name without its leading I: IObjectRetrievalBean gives
     * "ObjectRetrievalBean". IObjectRetrieval2Bean holds the same text with a 2 added, so the two
     * constants are not interchangeable.
     */
    public static final String ObjectRetrievalBean = "ObjectRetrievalBean";

    /**
     * The getCheckout...ByKey names pair with plain ByKey names declared later, such as
     * getCheckoutRouteOperationByKey and getRouteOperationByKey, or getCheckoutTestDefinitionByKey
     * and getTestDefinitionByKey. Each name of a pair is a separate constant, and renaming one
     * leaves the other untouched.
     */
    public static final String getCheckoutChecklistDefinitionByKey = "getCheckoutChecklistDefinitionByKey";
    public static final String getCheckoutResourceConditionByKey = "getCheckoutResourceConditionByKey";
    public static final String getCheckoutRouteOperationByKey = "getCheckoutRouteOperationByKey";
    public static final String getCheckoutTestDefinitionByKey = "getCheckoutTestDefinitionByKey";
    public static final String getPartQuantityOnHandAtLocation = "getPartQuantityOnHandAtLocation";
    public static final String getTestResultsByTestInstanceKey = "getTestResultsByTestInstanceKey";
    public static final String getTrackedObjectQueueHistories = "getTrackedObjectQueueHistories";
    public static final String getWorkCentersByWorkCenterClassKey = "getWorkCentersByWorkCenterClassKey";
    public static final String getEquipmentsByEquipmentClassKey = "getEquipmentsByEquipmentClassKey";
    /**
     * Key, name, count and list forms of the Lot stem are declared together. The FlowLot names,
     * such as getFlowLots, getFlowLotByKey and getFlowLotCount, are separate strings that only
     * share the ending.
     */
    public static final String getLotByKey = "getLotByKey";
    public static final String getLotByName = "getLotByName";
    public static final String getLotCount = "getLotCount";
    public static final String getLots = "getLots";
    public static final String getAccounts = "getAccounts";
    /**
     * The AT row names span blob, row, count and cross-reference forms, with hasATRowData near the
     * end of the list. A has-prefixed name keeps its prefix in its value, just as the get-prefixed
     * names do.
     */
    public static final String getATRowBlobs = "getATRowBlobs";
    public static final String getATRows = "getATRows";
    public static final String getATRowCount = "getATRowCount";
    /**
     * This interface spells the stem as "BOM" here but as "Bom" in getRuntimeBomByKey and the
     * other runtime names further down. Java string comparison is case-sensitive, so "getBOMItems"
     * and "getBomItems" are different texts. Any new name must copy the exact case of its
     * identifier.
     */
    public static final String getBOMByKey = "getBOMByKey";
    public static final String getBOMItems = "getBOMItems";
    public static final String getBOMs = "getBOMs";
    public static final String getBoxByKey = "getBoxByKey";
    public static final String getBoxByName = "getBoxByName";
    public static final String getBoxCount = "getBoxCount";
    public static final String getBoxes = "getBoxes";
    public static final String getCarriers = "getCarriers";
    /**
     * getEquipment is the bare-stem form, distinct from getEquipmentByKey and getEquipmentByName
     * declared later. getEquipmentClasses lives only in IObjectRetrieval2Bean, not here.
     */
    public static final String getEquipment = "getEquipment";
    public static final String getFlowLots = "getFlowLots";
    public static final String getFormByKey = "getFormByKey";
    public static final String getFormByName = "getFormByName";
    public static final String getForms = "getForms";
    public static final String getGenerics = "getGenerics";
    public static final String getGroupByKey = "getGroupByKey";
    public static final String getGroups = "getGroups";
    public static final String getLibraries = "getLibraries";
    public static final String getListByKey = "getListByKey";
    public static final String getListByName = "getListByName";
    public static final String getLists = "getLists";
    /**
     * IObjectRetrieval2Bean declares a field with the same name and value. A class that implements
     * both interfaces must qualify this field, because an unqualified getLocales is an ambiguous
     * reference and does not compile. Both are equal compile-time string constants, so they are
     * interned and compare equal even with ==.
     */
    public static final String getLocales = "getLocales";
    public static final String getLocations = "getLocations";
    public static final String getPartByKey = "getPartByKey";
    public static final String getParts = "getParts";
    public static final String getRouteByKey = "getRouteByKey";
    public static final String getRoutes = "getRoutes";
    public static final String getRouteSteps = "getRouteSteps";
    public static final String getStations = "getStations";
    public static final String getUnitByKey = "getUnitByKey";
    public static final String getAccountByKey = "getAccountByKey";
    public static final String getAccountByName = "getAccountByName";
    public static final String getATDefinitionByKey = "getATDefinitionByKey";
    public static final String getATDefinitionByName = "getATDefinitionByName";
    public static final String getATDefinitions = "getATDefinitions";
    public static final String getCarrierByKey = "getCarrierByKey";
    public static final String getCarrierByName = "getCarrierByName";
    public static final String getCarriersAtLocation = "getCarriersAtLocation";
    public static final String getChecklistInstances = "getChecklistInstances";
    public static final String getCheckoutFormByKey = "getCheckoutFormByKey";
    public static final String getCheckoutListByKey = "getCheckoutListByKey";
    public static final String getCheckoutRouteByKey = "getCheckoutRouteByKey";
    public static final String getChildLocations = "getChildLocations";
    public static final String getDefectRepairEntriesByTestInstanceKey = "getDefectRepairEntriesByTestInstanceKey";
    public static final String getATRowCrossReferences = "getATRowCrossReferences";
    public static final String getChecklistDefinitionByKey = "getChecklistDefinitionByKey";
    public static final String getChecklistDefinitionByName = "getChecklistDefinitionByName";
    public static final String getChecklistDefinitions = "getChecklistDefinitions";
    public static final String getChecklistInstanceCount = "getChecklistInstanceCount";
    public static final String getCheckoutATDefinitionByKey = "getCheckoutATDefinitionByKey";
    public static final String getCheckoutDCSDefinitionByKey = "getCheckoutDCSDefinitionByKey";
    public static final String getCheckoutGenericByKey = "getCheckoutGenericByKey";
    public static final String getCheckoutHierarchyByKey = "getCheckoutHierarchyByKey";
    public static final String getCheckoutLibraryByKey = "getCheckoutLibraryByKey";
    public static final String getCheckoutNamedFilterByKey = "getCheckoutNamedFilterByKey";
    public static final String getCheckoutResourceRouteByKey = "getCheckoutResourceRouteByKey";
    public static final String getContainerBoxHistory = "getContainerBoxHistory";
    public static final String getDCSDefinitionByName = "getDCSDefinitionByName";
    public static final String getDefectRepairEntries = "getDefectRepairEntries";
    public static final String getDefectRepairEntryByKey = "getDefectRepairEntryByKey";
    public static final String getEquipmentsAtLocation = "getEquipmentsAtLocation";
    /**
     * getNextUserSequenceValues is grouped among ByKey lookups, although the getUserSequence key,
     * name and plural forms appear near the end. Order carries no meaning, so this placement
     * affects no value.
     */
    public static final String getNextUserSequenceValues = "getNextUserSequenceValues";
    public static final String getPersistentObjectByKey = "getPersistentObjectByKey";
    public static final String getPersistentObjectByName = "getPersistentObjectByName";
    public static final String getProductionLineByKey = "getProductionLineByKey";
    public static final String getProductionLineByName = "getProductionLineByName";
    public static final String getProductionQueueByKey = "getProductionQueueByKey";
    public static final String getProductionQueueByName = "getProductionQueueByName";
    public static final String getResourceConditionByKey = "getResourceConditionByKey";
    public static final String getResourceConditionByName = "getResourceConditionByName";
    public static final String getResourceObjectHistories = "getResourceObjectHistories";
    public static final String getResourceRouteByName = "getResourceRouteByName";
    public static final String getRouteOperationByKey = "getRouteOperationByKey";
    public static final String getRouteOperationByName = "getRouteOperationByName";
    public static final String getTestDefinitionByKey = "getTestDefinitionByKey";
    public static final String getTestDefinitionByName = "getTestDefinitionByName";
    public static final String getTestResultsByFilter = "getTestResultsByFilter";
    public static final String getConsumedParts = "getConsumedParts";
    public static final String getContainerBoxes = "getContainerBoxes";
    public static final String getContentsByType = "getContentsByType";
    public static final String getCrossReferences = "getCrossReferences";
    public static final String getCurrentPart = "getCurrentPart";
    public static final String getDCSDefinitionByKey = "getDCSDefinitionByKey";
    public static final String getDCSDefinitions = "getDCSDefinitions";
    public static final String getDCSInstanceBlobs = "getDCSInstanceBlobs";
    public static final String getDCSInstanceCount = "getDCSInstanceCount";
    public static final String getDCSInstances = "getDCSInstances";
    public static final String getEquipmentByKey = "getEquipmentByKey";
    public static final String getEquipmentByName = "getEquipmentByName";
    public static final String getFlowLotByKey = "getFlowLotByKey";
    public static final String getFlowLotByName = "getFlowLotByName";
    public static final String getFlowLotCount = "getFlowLotCount";
    public static final String getGenericByKey = "getGenericByKey";
    public static final String getGenericByName = "getGenericByName";
    public static final String getGroupByName = "getGroupByName";
    public static final String getHierarchies = "getHierarchies";
    public static final String getHierarchyByKey = "getHierarchyByKey";
    public static final String getHierarchyByName = "getHierarchyByName";
    public static final String getLibraryByKey = "getLibraryByKey";
    public static final String getLibraryByName = "getLibraryByName";
    public static final String getLocationByKey = "getLocationByKey";
    public static final String getLocationByName = "getLocationByName";
    /**
     * Only the name form of the locale lookup is declared here. getLocaleByKey,
     * getLocaleVariantByKey and getLocaleVariants are fields of IObjectRetrieval2Bean, so code
     * using both forms draws on two interfaces.
     */
    public static final String getLocaleByName = "getLocaleByName";
    public static final String getMessagePackByKey = "getMessagePackByKey";
    public static final String getMessagePackByName = "getMessagePackByName";
    public static final String getMessagePacks = "getMessagePacks";
    public static final String getObjectAttributes = "getObjectAttributes";
    public static final String getObjectCount = "getObjectCount";
    public static final String getPersistentObjects = "getPersistentObjects";
    public static final String getProductionLines = "getProductionLines";
    public static final String getProductionQueues = "getProductionQueues";
    public static final String getResourceConditions = "getResourceConditions";
    public static final String getResourceRouteByKey = "getResourceRouteByKey";
    public static final String getResourceRoutes = "getResourceRoutes";
    public static final String getRouteByName = "getRouteByName";
    public static final String getRouteOperations = "getRouteOperations";
    public static final String getRouteQueues = "getRouteQueues";
    public static final String getRuntimeBomByKey = "getRuntimeBomByKey";
    public static final String getRuntimeBomCount = "getRuntimeBomCount";
    public static final String getRuntimeBomItems = "getRuntimeBomItems";
    public static final String getRuntimeBoms = "getRuntimeBoms";
    public static final String getStationByKey = "getStationByKey";
    public static final String getStationByName = "getStationByName";
    public static final String getTestDefinitions = "getTestDefinitions";
    public static final String getTestInstanceByKey = "getTestInstanceByKey";
    public static final String getTestInstanceCount = "getTestInstanceCount";
    public static final String getTestInstances = "getTestInstances";
    public static final String getTestResultByKey = "getTestResultByKey";
    public static final String getTestResults = "getTestResults";
    public static final String getTotalHistory = "getTotalHistory";
    public static final String getUDADefinitions = "getUDADefinitions";
    public static final String getUserSequenceByKey = "getUserSequenceByKey";
    public static final String getUserSequenceByName = "getUserSequenceByName";
    public static final String getUserSequences = "getUserSequences";
    public static final String getWorkCenterByKey = "getWorkCenterByKey";
    public static final String getWorkCenterByName = "getWorkCenterByName";
    public static final String getWorkCenters = "getWorkCenters";
    public static final String getWorkFlowByKey = "getWorkFlowByKey";
    public static final String getWorkFlowByName = "getWorkFlowByName";
    public static final String getWorkInstructions = "getWorkInstructions";
    public static final String getWorkOrderByKey = "getWorkOrderByKey";
    public static final String getWorkOrderByName = "getWorkOrderByName";
    public static final String getWorkOrderCount = "getWorkOrderCount";
    public static final String getWorkOrderItems = "getWorkOrderItems";
    public static final String hasDCSInstanceData = "hasDCSInstanceData";
    /**
     * The is-prefixed names isPartEffective and isPartCurrent, and isContainerBoxHistoryPresent,
     * keep "is" in their text, so each value still starts exactly as its identifier does.
     */
    public static final String isPartEffective = "isPartEffective";
    public static final String getNamedFilterByKey = "getNamedFilterByKey";
    public static final String getNamedFilterByName = "getNamedFilterByName";
    public static final String getNamedFilters = "getNamedFilters";
    public static final String getTrackedObjectStepHistories = "getTrackedObjectStepHistories";
    public static final String getWorkInstructionByKey = "getWorkInstructionByKey";
    public static final String getWorkInstructionByName = "getWorkInstructionByName";
    public static final String isContainerBoxHistoryPresent = "isContainerBoxHistoryPresent";
    public static final String getCarriersByCarrierClassKey = "getCarriersByCarrierClassKey";
    public static final String getPartsByPartClassKey = "getPartsByPartClassKey";
    public static final String getUnitCount = "getUnitCount";
    public static final String getUnits = "getUnits";
    public static final String getUserByKey = "getUserByKey";
    public static final String getUserByName = "getUserByName";
    public static final String getUsers = "getUsers";
    public static final String getWorkFlows = "getWorkFlows";
    public static final String getWorkOrders = "getWorkOrders";
    public static final String hasATRowData = "hasATRowData";
    /**
     * Each identifier is unique within this interface, because a repeated field name fails to
     * compile, and since every value equals its identifier the values are unique here too. That
     * check does not extend to IObjectRetrieval2Bean, so a name added here may collide with one
     * there, as getLocales already does.
     */
    public static final String hasUDAData = "hasUDAData";
    /**
     * A new constant can be added at any position, since declaration order changes no value.
     * Keeping its text identical to its identifier preserves the pattern that every field here
     * follows. Classes compiled against an older value keep that text until they are rebuilt.
     */
    public static final String isPartCurrent = "isPartCurrent";

}
