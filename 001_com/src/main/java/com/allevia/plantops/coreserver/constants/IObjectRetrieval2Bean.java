/*
 * Holds, as compile-time String constants, one bean name and a long list of method names, with
 * each constant's text identical to its own identifier. The interface declares no methods, so
 * nothing here runs: code that needs one of these strings reads the field instead of retyping the
 * literal. Every value is a constant expression, so the Java compiler copies it into each class
 * that reads it, and a changed value reaches only classes recompiled afterwards. The fields can be
 * read qualified, as IObjectRetrieval2Bean.getAreas, or by simple name inside a class that
 * implements the interface.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Names of the ObjectRetrieval2Bean and of its methods.
 */
public interface IObjectRetrieval2Bean {
    public static final String ObjectRetrieval2Bean = "ObjectRetrieval2Bean";

    /**
     * Java string equality is case-sensitive, so this "Bom" spelling is not equal to a text
     * spelled "BOM". For example,
     * "getBomItemsWithConsumptionPlans".equals("getBOMItemsWithConsumptionPlans") is false. When
     * adding a name next to the BOM constants of IObjectRetrievalBean, copy the case of the
     * identifier exactly.
     */
    public static final String getBomItemsWithConsumptionPlans = "getBomItemsWithConsumptionPlans";
    public static final String getBomItemsWithProductionPlans = "getBomItemsWithProductionPlans";
    /**
     * The getCheckout...ByKey names pair with plain names declared further down.
     * getCheckoutTemplateRecipeByKey here matches getTemplateRecipeByKey, and
     * getCheckoutLabelDataDefinitionByKey matches getLabelDataDefinitionByKey. Both names of a
     * pair are separate constants with separate values, so renaming one leaves the other
     * unchanged.
     */
    public static final String getCheckoutLabelDataDefinitionByKey = "getCheckoutLabelDataDefinitionByKey";
    public static final String getCheckoutTemplateRecipeByKey = "getCheckoutTemplateRecipeByKey";
    public static final String getUoMConversionBySourceSymbol = "getUoMConversionBySourceSymbol";
    public static final String getCheckoutReportDataDefinitionByKey = "getCheckoutReportDataDefinitionByKey";
    public static final String getCheckoutDataDictionaryClassByKey = "getCheckoutDataDictionaryClassByKey";
    /**
     * The key and name forms for VP version configurations sit together here, but the plural
     * getVPVersionConfigurations is declared near the end. Declaration order has no effect on any
     * value, so a set of related names can be spread out like this without changing how any of
     * them resolves.
     */
    public static final String getVPVersionConfigurationByKey = "getVPVersionConfigurationByKey";
    public static final String getVPVersionConfigurationByName = "getVPVersionConfigurationByName";
    public static final String getStorageUnitsByStorageUnitClassKey = "getStorageUnitsByStorageUnitClassKey";
    public static final String getStorageUnitTotalSublotQuantity = "getStorageUnitTotalSublotQuantity";
    public static final String getInventoryContainerHistories = "getInventoryContainerHistories";
    public static final String getInProgressInventoryBatchRelations = "getInProgressInventoryBatchRelations";
    public static final String getOutgoingInventoryBatchRelations = "getOutgoingInventoryBatchRelations";
    /**
     * IObjectRetrievalBean declares a field with this same name and value. A class that implements
     * both interfaces and writes getLocales unqualified gets an ambiguous-reference compile error,
     * so it must write IObjectRetrieval2Bean.getLocales or IObjectRetrievalBean.getLocales. Equal
     * compile-time string constants are interned, so the two fields refer to one String object and
     * == between them is true.
     */
    public static final String getLocales = "getLocales";
    public static final String getActiveStateProxyMembersOfStateProxy = "getActiveStateProxyMembersOfStateProxy";
    public static final String getLDTemplateByName = "getLDTemplateByName";
    public static final String getLDTemplates = "getLDTemplates";
    public static final String getSTAInstances = "getSTAInstances";
    /**
     * A count name, a list name, a blob name and a has-prefixed name share the STA stem. Whatever
     * the prefix, the value repeats the identifier: hasSTAInstanceData holds "hasSTAInstanceData".
     * A name's first word is therefore also the first word of its text.
     */
    public static final String getSTAInstanceCount = "getSTAInstanceCount";
    public static final String getSTAInstanceBlobs = "getSTAInstanceBlobs";
    public static final String hasSTAInstanceData = "hasSTAInstanceData";
    public static final String getShiftByName = "getShiftByName";
    /**
     * Key, name and plural forms of one stem appear together here: getStorageUnitByKey,
     * getStorageUnitByName, getStorageUnits. The class-level forms getStorageUnitClassByKey and
     * getStorageUnitClassByName are declared much later, and getStorageUnitsByStorageUnitClassKey
     * near the top.
     */
    public static final String getStorageUnitByKey = "getStorageUnitByKey";
    public static final String getStorageUnitByName = "getStorageUnitByName";
    public static final String getStorageUnits = "getStorageUnits";
    public static final String getStorageUnitClasses = "getStorageUnitClasses";
    public static final String getStorageZoneByKey = "getStorageZoneByKey";
    public static final String getStorageZoneByName = "getStorageZoneByName";
    public static final String getStorageZones = "getStorageZones";
    public static final String getWorkScheduleByKey = "getWorkScheduleByKey";
    public static final String getWorkScheduleByName = "getWorkScheduleByName";
    public static final String getWorkSchedules = "getWorkSchedules";
    /**
     * These two names begin with "is" rather than "get". That prefix is carried into the value
     * unchanged, so the text of isDownstreamFrom is "isDownstreamFrom".
     */
    public static final String isDownstreamFrom = "isDownstreamFrom";
    public static final String isUpstreamFrom = "isUpstreamFrom";
    public static final String getStateProxyByKey = "getStateProxyByKey";
    public static final String getStateProxyByName = "getStateProxyByName";
    public static final String getStateProxies = "getStateProxies";
    public static final String getConnectionsByKeys = "getConnectionsByKeys";
    public static final String getPortsByKeys = "getPortsByKeys";
    public static final String getNamedPathByKey = "getNamedPathByKey";
    public static final String getApplicationByKey = "getApplicationByKey";
    public static final String getApplicationByName = "getApplicationByName";
    public static final String getApplications = "getApplications";
    public static final String getAccessPrivileges = "getAccessPrivileges";
    public static final String getCarrierClassByKey = "getCarrierClassByKey";
    public static final String getCarrierClassByName = "getCarrierClassByName";
    public static final String getCarrierClasses = "getCarrierClasses";
    public static final String getEquipmentClasses = "getEquipmentClasses";
    public static final String getLabelDesignByKey = "getLabelDesignByKey";
    public static final String getLabelDesign = "getLabelDesign";
    public static final String getLabelDesigns = "getLabelDesigns";
    public static final String getLabelVariableByKey = "getLabelVariableByKey";
    public static final String getLabelVariable = "getLabelVariable";
    public static final String getPartClassByKey = "getPartClassByKey";
    public static final String getPartClassByName = "getPartClassByName";
    public static final String getPartClasses = "getPartClasses";
    public static final String getPathsByStatus = "getPathsByStatus";
    public static final String getPortsForOwner = "getPortsForOwner";
    public static final String getOutputLotParentLot = "getOutputLotParentLot";
    public static final String getOutputLotSourceLot = "getOutputLotSourceLot";
    public static final String getOutputLotBomItem = "getOutputLotBomItem";
    /**
     * The unit-of-measure names are scattered through the list: the key and plural forms here,
     * getUnitOfMeasureBySymbol and getAllUnitOfMeasures further down. Conversion names use the
     * shorter UoM stem instead, as in getUoMConversionBySourceSymbol. The spelled-out stem and the
     * short stem produce different strings and cannot stand in for each other.
     */
    public static final String getUnitOfMeasureByKey = "getUnitOfMeasureByKey";
    public static final String getUnitOfMeasures = "getUnitOfMeasures";
    public static final String getUserGroupByKey = "getUserGroupByKey";
    public static final String getUserGroupByName = "getUserGroupByName";
    public static final String getCUDSupportByType = "getCUDSupportByType";
    public static final String getCheckoutApplicationByKey = "getCheckoutApplicationByKey";
    public static final String getAccessPrivilegeByKey = "getAccessPrivilegeByKey";
    public static final String getAccessPrivilegeByName = "getAccessPrivilegeByName";
    public static final String getBomItemConsumptionPlans = "getBomItemConsumptionPlans";
    public static final String getBomItemProductionPlans = "getBomItemProductionPlans";
    public static final String getDownstreamConnectables = "getDownstreamConnectables";
    public static final String getEquipmentClassByKey = "getEquipmentClassByKey";
    public static final String getEquipmentClassByName = "getEquipmentClassByName";
    public static final String getLabelDataDefinitionByName = "getLabelDataDefinitionByName";
    public static final String getLabelDataDefinition = "getLabelDataDefinition";
    public static final String getLabelDataDefinitionByKey = "getLabelDataDefinitionByKey";
    public static final String getCheckoutLabelDesignByKey = "getCheckoutLabelDesignByKey";
    public static final String getLabelVariableByName = "getLabelVariableByName";
    public static final String getParametersForParent = "getParametersForParent";
    public static final String getUpstreamConnectables = "getUpstreamConnectables";
    public static final String getCheckoutMasterRecipeByKey = "getCheckoutMasterRecipeByKey";
    public static final String getTemplateRecipeByKey = "getTemplateRecipeByKey";
    public static final String getTemplateRecipeByName = "getTemplateRecipeByName";
    public static final String getControlRecipeByName = "getControlRecipeByName";
    public static final String getInventoryBatchByKey = "getInventoryBatchByKey";
    public static final String getInventoryBatchByName = "getInventoryBatchByName";
    public static final String getUnitOfMeasureBySymbol = "getUnitOfMeasureBySymbol";
    public static final String getReportDataDefinitionByKey = "getReportDataDefinitionByKey";
    /**
     * A repeated field name inside one interface fails to compile. Each value equals its
     * identifier, so no two constants in this interface share a value. That compile check does not
     * extend across interfaces, which is how getLocales can appear in both.
     */
    public static final String getReportDataDefinition = "getReportDataDefinition";
    public static final String getReportDataDefinitions = "getReportDataDefinitions";
    public static final String getCheckoutReportDesignByKey = "getCheckoutReportDesignByKey";
    public static final String getConnectionsForOwner = "getConnectionsForOwner";
    public static final String getCheckoutActivitySetByKey = "getCheckoutActivitySetByKey";
    public static final String getDataDictionaryClassByKey = "getDataDictionaryClassByKey";
    public static final String getDataDictionaryClassByName = "getDataDictionaryClassByName";
    public static final String getDataDictionaryClasses = "getDataDictionaryClasses";
    public static final String getRuntimeActivitySetByKey = "getRuntimeActivitySetByKey";
    public static final String getRuntimeActivitySetByName = "getRuntimeActivitySetByName";
    public static final String getRuntimeActivitySets = "getRuntimeActivitySets";
    public static final String getFlexibleStateModelByKey = "getFlexibleStateModelByKey";
    public static final String getFlexibleStateModelByName = "getFlexibleStateModelByName";
    public static final String getAreaByKey = "getAreaByKey";
    public static final String getAreaByName = "getAreaByName";
    public static final String getAreas = "getAreas";
    public static final String getSiteByKey = "getSiteByKey";
    public static final String getSiteByName = "getSiteByName";
    public static final String getSites = "getSites";
    public static final String getParameters = "getParameters";
    public static final String getPaths = "getPaths";
    public static final String getPorts = "getPorts";
    public static final String getUserGroups = "getUserGroups";
    public static final String getOrderSteps = "getOrderSteps";
    public static final String getBatchByKey = "getBatchByKey";
    public static final String getBatches = "getBatches";
    public static final String getSublots = "getSublots";
    public static final String getLabelByKey = "getLabelByKey";
    public static final String getLabels = "getLabels";
    public static final String getReports = "getReports";
    public static final String getAddOnByKey = "getAddOnByKey";
    public static final String getAddOns = "getAddOns";
    public static final String getTaskGroups = "getTaskGroups";
    public static final String getTaskByKey = "getTaskByKey";
    public static final String getTaskByName = "getTaskByName";
    public static final String getTasks = "getTasks";
    public static final String getShiftByKey = "getShiftByKey";
    public static final String getShifts = "getShifts";
    public static final String getNamedPaths = "getNamedPaths";
    public static final String getLocaleByKey = "getLocaleByKey";
    public static final String getLocaleVariantByKey = "getLocaleVariantByKey";
    public static final String getMasterRecipeByKey = "getMasterRecipeByKey";
    public static final String getMasterRecipeByName = "getMasterRecipeByName";
    public static final String getMasterRecipes = "getMasterRecipes";
    public static final String getTemplateRecipes = "getTemplateRecipes";
    public static final String getProcessBomByKey = "getProcessBomByKey";
    public static final String getCurrentProcessBom = "getCurrentProcessBom";
    public static final String getProcessBoms = "getProcessBoms";
    public static final String getProcessOrderByKey = "getProcessOrderByKey";
    public static final String getProcessOrderByName = "getProcessOrderByName";
    /**
     * getProcessOrderCount is one of several Count names. Each is its own string, distinct from
     * the matching plural: "getProcessOrderCount" is not "getProcessOrders".
     */
    public static final String getProcessOrderCount = "getProcessOrderCount";
    public static final String getProcessOrderItems = "getProcessOrderItems";
    public static final String getProcessOrders = "getProcessOrders";
    public static final String getControlRecipeByKey = "getControlRecipeByKey";
    public static final String getControlRecipes = "getControlRecipes";
    public static final String getOrderStepByKey = "getOrderStepByKey";
    public static final String getOrderStepByName = "getOrderStepByName";
    public static final String getBatchByName = "getBatchByName";
    public static final String getInventoryBatches = "getInventoryBatches";
    public static final String getSublotByKey = "getSublotByKey";
    public static final String getSublotByName = "getSublotByName";
    public static final String getLocaleVariants = "getLocaleVariants";
    /**
     * Names with the All prefix are distinct strings from the plain plurals beside them.
     * getAllUoMConversions and getUoMConversions hold different values, and getAllUnitOfMeasures
     * and getUnitOfMeasures do as well.
     */
    public static final String getAllUnitOfMeasures = "getAllUnitOfMeasures";
    public static final String getAllUoMConversions = "getAllUoMConversions";
    public static final String getUoMConversionByKey = "getUoMConversionByKey";
    public static final String getUoMConversions = "getUoMConversions";
    public static final String getLabelHistoryByKey = "getLabelHistoryByKey";
    public static final String getLabelHistory = "getLabelHistory";
    public static final String getReportDesignByKey = "getReportDesignByKey";
    public static final String getReportDesign = "getReportDesign";
    public static final String getReportDesigns = "getReportDesigns";
    public static final String getConnections = "getConnections";
    public static final String getReportByKey = "getReportByKey";
    public static final String getCheckoutAddOnByKey = "getCheckoutAddOnByKey";
    public static final String getAddOnByName = "getAddOnByName";
    public static final String getActivitySetByKey = "getActivitySetByKey";
    public static final String getActivitySetByName = "getActivitySetByName";
    public static final String getActivitySets = "getActivitySets";
    public static final String getSemanticProperties = "getSemanticProperties";
    public static final String getFSMConfigurations = "getFSMConfigurations";
    public static final String getGraphInfoForOwner = "getGraphInfoForOwner";
    public static final String getVPHierarchy = "getVPHierarchy";
    public static final String getVersioningReport = "getVersioningReport";
    public static final String getOrderStepInputs = "getOrderStepInputs";
    public static final String getOrderStepOutputs = "getOrderStepOutputs";
    public static final String getTaskGroupByKey = "getTaskGroupByKey";
    public static final String getTaskGroupByName = "getTaskGroupByName";
    public static final String getWorkCenterClasses = "getWorkCenterClasses";
    public static final String getLDTemplateByKey = "getLDTemplateByKey";
    public static final String getFlexibleStateModels = "getFlexibleStateModels";
    public static final String getSemanticPropertyByKey = "getSemanticPropertyByKey";
    public static final String getSemanticPropertyByName = "getSemanticPropertyByName";
    public static final String getSemanticPropertySetByKey = "getSemanticPropertySetByKey";
    public static final String getSemanticPropertySetByName = "getSemanticPropertySetByName";
    public static final String getSemanticPropertySets = "getSemanticPropertySets";
    public static final String getFSMConfigurationByKey = "getFSMConfigurationByKey";
    public static final String getFSMConfigurationByName = "getFSMConfigurationByName";
    public static final String getVPVersionConfigurations = "getVPVersionConfigurations";
    public static final String getObjectStateHistories = "getObjectStateHistories";
    public static final String getApplicationProperties = "getApplicationProperties";
    public static final String getProducedSublotInfos = "getProducedSublotInfos";
    public static final String getWorkCenterClassByKey = "getWorkCenterClassByKey";
    public static final String getWorkCenterClassByName = "getWorkCenterClassByName";
    public static final String getLDTagSetDefinitionByKey = "getLDTagSetDefinitionByKey";
    public static final String getLDTagSetDefinitionByName = "getLDTagSetDefinitionByName";
    public static final String getLDTagSetDefinitions = "getLDTagSetDefinitions";
    public static final String getStorageUnitClassByKey = "getStorageUnitClassByKey";
    public static final String getStorageUnitClassByName = "getStorageUnitClassByName";
    public static final String getApplicationLogItemByKey = "getApplicationLogItemByKey";
    public static final String getApplicationLogItemByName = "getApplicationLogItemByName";
    public static final String getApplicationLogItems = "getApplicationLogItems";
    public static final String getSublotStorageHistories = "getSublotStorageHistories";
    /**
     * A new name can go at any position, since order changes no value. Keeping its text identical
     * to its identifier preserves the one pattern that every field in this interface follows.
     * Classes compiled against an older value keep the old text until they are recompiled.
     */
    public static final String getActiveStateProxyMember = "getActiveStateProxyMember";

}
