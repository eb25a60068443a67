/*
 * Gathers the string names for a second object storage service, mostly save and remove operations
 * for kinds of configuration objects. One constant names the bean and every other field names an
 * operation. Each value is spelled exactly like its field name. The fields are compile-time
 * constants, so the literal is copied into each class that uses them, and a changed value takes
 * effect there only after recompiling.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * The interface declares only implicitly public static final fields and no methods, so it serves
 * purely as a namespace. Implementing it together with another interface that declares a field of
 * the same name makes unqualified uses ambiguous and stops compilation.
 */
public interface IObjectStorage2Bean {
	/**
	 * This names the bean itself; the remaining fields name its operations. The value keeps the
	 * numeral 2 exactly as the field name does.
	 */
	public static final String ObjectStorage2Bean    = "ObjectStorage2Bean";
	public static final String saveRuntimeActivitySet    = "saveRuntimeActivitySet";
	public static final String removeLabelDataDefinition    = "removeLabelDataDefinition";
	public static final String saveLabelDataDefinition    = "saveLabelDataDefinition";
	public static final String removeReportDataDefinition    = "removeReportDataDefinition";
	public static final String saveReportDataDefinition    = "saveReportDataDefinition";
	public static final String removeDataDictionaryClass    = "removeDataDictionaryClass";
	public static final String saveDataDictionaryClass    = "saveDataDictionaryClass";
	public static final String removeRuntimeActivitySet    = "removeRuntimeActivitySet";
	public static final String saveFlexibleStateModel    = "saveFlexibleStateModel";
	/**
	 * The trailing 2 is part of the string, so saveFlexibleStateModel2 and saveFlexibleStateModel
	 * on the line above are two unrelated keys. A caller must choose the exact one it means,
	 * because nothing in this interface links the two.
	 */
	public static final String saveFlexibleStateModel2    = "saveFlexibleStateModel2";
	public static final String removeFlexibleStateModel    = "removeFlexibleStateModel";
	public static final String removeSemanticProperty    = "removeSemanticProperty";
	public static final String saveSemanticPropertySet    = "saveSemanticPropertySet";
	public static final String removeSemanticPropertySet    = "removeSemanticPropertySet";
	/**
	 * saveVPVersionConfiguration, removeVPVersionConfiguration and saveVPVersionConfigurationArray
	 * share one stem. Only the full strings tell them apart.
	 */
	public static final String saveVPVersionConfiguration    = "saveVPVersionConfiguration";
	public static final String removeVPVersionConfiguration    = "removeVPVersionConfiguration";
	public static final String saveApplicationConfigs    = "saveApplicationConfigs";
	public static final String removeStorageUnitClass    = "removeStorageUnitClass";
	public static final String removeLDTagSetDefinition    = "removeLDTagSetDefinition";
	public static final String saveLDTagSetDefinition    = "saveLDTagSetDefinition";
	public static final String removeAccessPrivilege    = "removeAccessPrivilege";
    public static final String removeActivitySet    = "removeActivitySet";
    public static final String saveActivitySet    = "saveActivitySet";
    public static final String removeCarrierClass    = "removeCarrierClass";
    public static final String removeConnection    = "removeConnection";
    public static final String saveConnection    = "saveConnection";
    public static final String removeEquipmentClass    = "removeEquipmentClass";
    public static final String removePartClass    = "removePartClass";
	/**
	 * The Array suffix makes this a separate key from saveVPVersionConfiguration, even though it
	 * appears well after it in the file. Declaration order has no effect on String constants.
	 */
	public static final String saveVPVersionConfigurationArray    = "saveVPVersionConfigurationArray";
	/**
	 * This entry, saveApplication and saveApplicationConfigs all begin with the same text. Each is
	 * a whole-string key, so matching on the saveApplication prefix would catch all three.
	 */
	public static final String saveApplicationAndReturnDataObject    = "saveApplicationAndReturnDataObject";
	public static final String saveObjectStateHistory    = "saveObjectStateHistory";
	public static final String removeObjectStateHistory    = "removeObjectStateHistory";

    /**
     * Many object kinds here have both a save entry and a remove entry, but the two are often far
     * apart; for example removeApplication and saveApplication are several lines apart. Search the
     * whole interface before adding an entry, because a second field with an existing name will
     * not compile.
     */
    public static final String removeAddOn    = "removeAddOn";
    public static final String saveAddOn    = "saveAddOn";
    public static final String removeArea    = "removeArea";
    public static final String saveArea    = "saveArea";
    public static final String removeSite    = "removeSite";
    public static final String saveSite    = "saveSite";
    public static final String savePartClass    = "savePartClass";
    public static final String saveUserGroup    = "saveUserGroup";
    public static final String saveLocale    = "saveLocale";
    public static final String removeLocale    = "removeLocale";
    public static final String removePort    = "removePort";
    public static final String savePort    = "savePort";
    public static final String removeReport    = "removeReport";
    public static final String saveReport    = "saveReport";
	/**
	 * saveTaskGroup, saveTask and removeTask sit together, while removeTaskGroup appears much
	 * further down. Placement says nothing about how the entries relate.
	 */
	public static final String saveTaskGroup    = "saveTaskGroup";
	public static final String saveTask    = "saveTask";
	public static final String removeTask    = "removeTask";
    public static final String saveShift    = "saveShift";
    public static final String removeShift    = "removeShift";
	public static final String saveNamedPath    = "saveNamedPath";
	public static final String removeApplication        = "removeApplication";
    public static final String removeLabelDesign    = "removeLabelDesign";
    public static final String saveLabelDesign    = "saveLabelDesign";
    public static final String saveApplication    = "saveApplication";
    public static final String removeUserGroup    = "removeUserGroup";
    public static final String saveAccessPrivilege    = "saveAccessPrivilege";
    public static final String saveCarrierClass    = "saveCarrierClass";
    public static final String saveEquipmentClass    = "saveEquipmentClass";
    /**
     * This entry has no remove entry in this interface. Not every save entry here has a remove
     * partner, so pairs cannot be assumed.
     */
    public static final String saveCUDSupport    = "saveCUDSupport";
    public static final String saveLocaleVariant    = "saveLocaleVariant";
    public static final String removeLocaleVariant    = "removeLocaleVariant";
    public static final String removeMasterRecipe    = "removeMasterRecipe";
    public static final String saveMasterRecipe    = "saveMasterRecipe";
    public static final String removeTemplateRecipe    = "removeTemplateRecipe";
    public static final String saveTemplateRecipe    = "saveTemplateRecipe";
    public static final String removeProcessBom    = "removeProcessBom";
    public static final String saveProcessBom    = "saveProcessBom";
    public static final String removeReportDesign    = "removeReportDesign";
    public static final String saveReportDesign    = "saveReportDesign";
    public static final String saveSemanticProperty    = "saveSemanticProperty";
    public static final String saveFSMConfiguration    = "saveFSMConfiguration";
    public static final String removeStorageUnit    = "removeStorageUnit";
    public static final String saveStorageUnit    = "saveStorageUnit";
    public static final String saveStorageUnitClass    = "saveStorageUnitClass";
    public static final String removeStorageZone    = "removeStorageZone";
    public static final String saveStorageZone    = "saveStorageZone";
    public static final String removeTaskGroup    = "removeTaskGroup";
    public static final String removeWorkCenterClass    = "removeWorkCenterClass";
    public static final String saveWorkCenterClass    = "saveWorkCenterClass";
    public static final String removeLDTemplate    = "removeLDTemplate";
    public static final String saveLDTemplate    = "saveLDTemplate";
    public static final String saveWorkSchedule    = "saveWorkSchedule";
    public static final String removeWorkSchedule    = "removeWorkSchedule";
    /**
     * The UoMConversion pair keeps its mixed-case abbreviation identically in name and value. Any
     * change must touch both, together with every literal that compares against it.
     */
    public static final String saveUoMConversion    = "saveUoMConversion";
    public static final String removeUoMConversion    = "removeUoMConversion";
    public static final String saveStateProxy    = "saveStateProxy";
    public static final String removeStateProxy    = "removeStateProxy";
    /**
     * This is the last entry. Its save partner, saveNamedPath, is declared much earlier, and
     * adding another field of either name would fail to compile.
     */
    public static final String removeNamedPath    = "removeNamedPath";

}
