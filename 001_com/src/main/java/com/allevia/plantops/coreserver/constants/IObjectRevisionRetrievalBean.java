/*
 * Holds the string names for an object revision retrieval service. One constant names the bean and
 * the rest name its operations, and each value is spelled exactly like its field name. No code
 * runs here. Classes refer to the fields by name, or inherit them unqualified by implementing the
 * interface. Every field is a compile-time constant String, so the compiler copies the literal
 * into each class that refers to it, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * add nothing. No methods are declared, so the type serves only as a shared namespace of names. A
 * class that implements two interfaces declaring the same field name gets a compile error on any
 * unqualified use of that name.
 */
public interface IObjectRevisionRetrievalBean {
	/**
	 * This is the only entry that names the bean itself, and every field after it names an
	 * operation. Like every other entry, its value equals its field name.
	 */
	public static final String ObjectRevisionRetrievalBean = "ObjectRevisionRetrievalBean";
    public static final String  getChecklistDefinitionRevisions                        = "getChecklistDefinitionRevisions";
    public static final String  getFlexibleStateModelRevisions                         = "getFlexibleStateModelRevisions";
    public static final String  getLabelDataDefinitionRevisions                        = "getLabelDataDefinitionRevisions";
    public static final String  getReportDataDefinitionRevisions                       = "getReportDataDefinitionRevisions";
    public static final String  getDataDictionaryClassRevisions                        = "getDataDictionaryClassRevisions";
    /**
     * The field name and the string value use identical spelling. Changing only one of them breaks
     * the name-equals-value pattern that all other entries keep, and any code comparing against
     * the literal would stop matching.
     */
    public static final String  getSemanticPropertSetRevisions                         = "getSemanticPropertSetRevisions";
    public static final String  getAddOnRevisions                                      = "getAddOnRevisions";
    public static final String  getAccountRevisions                                    = "getAccountRevisions";
    public static final String  getAreaRevisions                                       = "getAreaRevisions";
    /**
     * This is one of three entries ending in Count rather than Revisions; the other two are
     * getObjectCount and getObjectRevisionCount. Like the rest they are plain strings, and nothing
     * in this interface ties any of them to a result type.
     */
    public static final String  getATRowRevisionCount                                  = "getATRowRevisionCount";
    /**
     * This entry and getATRowRevisionCount above differ only by the trailing Count. They are two
     * separate keys, so copying either one by hand needs care to keep the suffix.
     */
    public static final String  getATRowRevisions                                      = "getATRowRevisions";
    public static final String  getBOMRevisions                                        = "getBOMRevisions";
    public static final String  getCarrierRevisions                                    = "getCarrierRevisions";
    public static final String  getEquipmentRevisions                                  = "getEquipmentRevisions";
    public static final String  getFormRevisions                                       = "getFormRevisions";
    public static final String  getGenericRevisions                                    = "getGenericRevisions";
    public static final String  getLibraryRevisions                                    = "getLibraryRevisions";
    public static final String  getListRevisions                                       = "getListRevisions";
    public static final String  getLocationRevisions                                   = "getLocationRevisions";
    /**
     * Entries that do not end in Revisions sit among the revision entries, and there is no
     * grouping. Declaration order carries no meaning for String constants, so a new entry can go
     * anywhere.
     */
    public static final String  getObjectSummaries                                     = "getObjectSummaries";
    public static final String  getPalletRevisions                                     = "getPalletRevisions";
    public static final String  getPartRevisions                                       = "getPartRevisions";
    public static final String  getPartClassRevisions                                  = "getPartClassRevisions";
    public static final String  getPortRevisions                                       = "getPortRevisions";
    public static final String  getRouteRevisions                                      = "getRouteRevisions";
    public static final String  getShiftRevisions                                      = "getShiftRevisions";
    public static final String  getSiteRevisions                                       = "getSiteRevisions";
    public static final String  getStationRevisions                                    = "getStationRevisions";
    public static final String  getUserGroupRevisions                                  = "getUserGroupRevisions";
    public static final String  getReportDesignRevisions                               = "getReportDesignRevisions";
    public static final String  getResourceConditionRevisions                          = "getResourceConditionRevisions";
    public static final String  getResourceRouteRevisions                              = "getResourceRouteRevisions";
    public static final String  getRouteOperationRevisions                             = "getRouteOperationRevisions";
    public static final String  getStorageUnitRevisions                                = "getStorageUnitRevisions";
    public static final String  getStorageUnitClassRevisions                           = "getStorageUnitClassRevisions";
    public static final String  getStorageZoneRevisions                                = "getStorageZoneRevisions";
    public static final String  getTestDefinitionRevisions                             = "getTestDefinitionRevisions";
    public static final String  getUDADefinitionRevisions                              = "getUDADefinitionRevisions";
    public static final String  getWorkCenterRevisions                                 = "getWorkCenterRevisions";
    public static final String  getWorkInstructionRevisions                            = "getWorkInstructionRevisions";
    public static final String  getWorkScheduleRevisions                               = "getWorkScheduleRevisions";
    /**
     * Several entries share a stem and differ only by Instance, Definition or Class, for example
     * getDCSInstanceRevisions and getDCSDefinitionRevisions. Each is a distinct key, so matching
     * on a shared prefix would confuse them.
     */
    public static final String  getDCSInstanceRevisions                                = "getDCSInstanceRevisions";
    public static final String  getSemanticPropertyRevisions                           = "getSemanticPropertyRevisions";
    public static final String  getWorkCenterClassRevisions                            = "getWorkCenterClassRevisions";
    public static final String  getLDTemplateRevisions                                 = "getLDTemplateRevisions";
    public static final String  getUnitOfMeasureRevisions                              = "getUnitOfMeasureRevisions";
    public static final String  getUserRevisions                                       = "getUserRevisions";
    public static final String  getNamedPathRevisions                                  = "getNamedPathRevisions";
    public static final String  getLDTagSetDefinitionRevisions                         = "getLDTagSetDefinitionRevisions";
    public static final String  getApplicationLogItemRevisions                         = "getApplicationLogItemRevisions";
    /**
     * getObjectCount and getObjectRevisionCount further down differ only by the word Revision. A
     * reference must use the exact field intended.
     */
    public static final String  getObjectCount                                         = "getObjectCount";
    public static final String  getAccessPrivilegeRevisions                            = "getAccessPrivilegeRevisions";
    public static final String  getActivitySetRevisions                                = "getActivitySetRevisions";
    public static final String  getApplicationRevisions                                = "getApplicationRevisions";
    public static final String  getATDefinitionRevisions                               = "getATDefinitionRevisions";
    public static final String  getCarrierClassRevisions                               = "getCarrierClassRevisions";
    public static final String  getConnectionRevisions                                 = "getConnectionRevisions";
    public static final String  getDCSDefinitionRevisions                              = "getDCSDefinitionRevisions";
    public static final String  getEquipmentClassRevisions                             = "getEquipmentClassRevisions";
    public static final String  getFSMConfigurationRevisions                           = "getFSMConfigurationRevisions";
    public static final String  getLabelDesignRevisions                                = "getLabelDesignRevisions";
    public static final String  getNamedFilterRevisions                                = "getNamedFilterRevisions";
    public static final String  getMasterRecipeRevisions                               = "getMasterRecipeRevisions";
    public static final String  getTemplateRecipeRevisions                             = "getTemplateRecipeRevisions";
    public static final String  getMessagePackRevisions                                = "getMessagePackRevisions";
    /**
     * This is the third Count-style entry. It stays a String like its neighbours, with no numeric
     * meaning attached in this interface.
     */
    public static final String  getObjectRevisionCount                                 = "getObjectRevisionCount";
    public static final String  getProcessBomRevisions                                 = "getProcessBomRevisions";
    public static final String  getProductionLineRevisions                             = "getProductionLineRevisions";
    /**
     * Adding an operation means adding one more field of the same shape. Reusing a field name will
     * not compile. Two different names with one shared value would compile without complaint, so
     * keeping each value equal to its name also keeps all values distinct.
     */
    public static final String  getProductionQueueRevisions                            = "getProductionQueueRevisions";

}
