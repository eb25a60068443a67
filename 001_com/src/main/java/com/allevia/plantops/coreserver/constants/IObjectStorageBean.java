/*
 * Collects the string names for an object storage service, mostly save and remove operations plus
 * a few create-or-get, duplicate and sequence operations. One constant names the bean and every
 * other field names an operation, each value spelled the same as its field name. Being
 * compile-time constants, the literals are copied into every class that refers to them, so callers
 * see a changed value only after they are recompiled.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * All fields are implicitly public, static and final, and no methods exist, so the interface is
 * only a namespace. A class that implements it alongside another interface with a field of the
 * same name cannot use that name unqualified.
 */
public interface IObjectStorageBean {
    /**
     * This is the bean name; the fields below name its operations. Unlike the second storage
     * interface, this name has no numeral, so the two are distinct keys.
     */
    public static final String  ObjectStorageBean                 = "ObjectStorageBean";
    public static final String  removeChecklistDefinition         = "removeChecklistDefinition";
    public static final String  removePersistentObject            = "removePersistentObject";
    public static final String  removeResourceCondition           = "removeResourceCondition";
    public static final String  saveChecklistDefinition           = "saveChecklistDefinition";
    /**
     * This entry, removeUserSequence, resetUserSequence and saveUserSequence share the
     * UserSequence stem. Only the full string separates change, remove, reset and save.
     */
    public static final String  changeUserSequenceTag             = "changeUserSequenceTag";
    public static final String  removeATDefinition                = "removeATDefinition";
    public static final String  removeDCSDefinition               = "removeDCSDefinition";
    public static final String  removeEquipment                   = "removeEquipment";
    public static final String  removeHierarchy                   = "removeHierarchy";
    public static final String  removeLocation                    = "removeLocation";
    public static final String  removeMessagePack                 = "removeMessagePack";
    public static final String  removeProductionLine              = "removeProductionLine";
    public static final String  removeProductionQueue             = "removeProductionQueue";
    public static final String  removeResourceRoute               = "removeResourceRoute";
    public static final String  removeRouteOperation              = "removeRouteOperation";
    public static final String  removeTestDefinition              = "removeTestDefinition";
    public static final String  removeUserSequence                = "removeUserSequence";
    public static final String  removeWorkCenter                  = "removeWorkCenter";
    public static final String  removeWorkFlow                    = "removeWorkFlow";
    public static final String  removeWorkInstruction             = "removeWorkInstruction";
    public static final String  resetUserSequence                 = "resetUserSequence";
    public static final String  saveATDefinition                  = "saveATDefinition";
    /**
     * A few entries come in singular and plural forms, such as saveTestInstance next to
     * saveTestInstances, or saveDCSInstances without a singular. Each form is its own key, and the
     * trailing s must be kept exactly.
     */
    public static final String  saveChecklistInstance             = "saveChecklistInstance";
    public static final String  saveConsumptionSet                = "saveConsumptionSet";
    public static final String  saveDCSDefinition                 = "saveDCSDefinition";
    public static final String  saveDCSInstances                  = "saveDCSInstances";
    public static final String  saveMessagePack                   = "saveMessagePack";
    public static final String  savePersistentObject              = "savePersistentObject";
    public static final String  saveProductionLine                = "saveProductionLine";
    public static final String  saveProductionQueue               = "saveProductionQueue";
    public static final String  saveResourceCondition             = "saveResourceCondition";
    public static final String  saveResourceRoute                 = "saveResourceRoute";
    public static final String  saveRouteOperation                = "saveRouteOperation";
    public static final String  saveRuntimeBom                    = "saveRuntimeBom";
    public static final String  saveTestDefinition                = "saveTestDefinition";
    public static final String  saveTestInstance                  = "saveTestInstance";
    public static final String  saveTestInstances                 = "saveTestInstances";
    public static final String  saveUDADefinition                 = "saveUDADefinition";
    public static final String  saveUserSequence                  = "saveUserSequence";
    public static final String  saveWorkCenter                    = "saveWorkCenter";
    public static final String  saveWorkInstruction               = "saveWorkInstruction";
    public static final String  removeNamedFilter                 = "removeNamedFilter";
    public static final String  saveNamedFilter                   = "saveNamedFilter";
    /**
     * These three entries differ only in the final words, ByBomKey, ByBomName and ByPartNumber.
     * Each is a whole separate string, so choosing the wrong one selects a different operation
     * name.
     */
    public static final String  createOrGetTemplateBomByBomKey    = "createOrGetTemplateBomByBomKey";
    public static final String  createOrGetTemplateBomByBomName   = "createOrGetTemplateBomByBomName";
    public static final String  createOrGetTemplateBomByPartNumber = "createOrGetTemplateBomByPartNumber";
    /**
     * This entry sits apart from saveProductionLine and removeProductionLine. All three are
     * independent keys that happen to share a stem.
     */
    public static final String  duplicateProductionLine           = "duplicateProductionLine";
    public static final String  removeAccount                     = "removeAccount";
    public static final String  removeBOM                         = "removeBOM";
    public static final String  removeCarrier                     = "removeCarrier";
    public static final String  removeForm                        = "removeForm";
    public static final String  removeGeneric                     = "removeGeneric";
    public static final String  removeLibrary                     = "removeLibrary";
    public static final String  removeList                        = "removeList";
    public static final String  removePart                        = "removePart";
    public static final String  removeRoute                       = "removeRoute";
    public static final String  removeStation                     = "removeStation";
    public static final String  saveAccount                       = "saveAccount";
    /**
     * saveATRows here and saveATRows2, saveATRows3 and saveATRows4 at the end of the file are four
     * distinct strings. The numeral is part of the text and carries no ordering or version meaning
     * in this interface.
     */
    public static final String  saveATRows                        = "saveATRows";
    public static final String  saveBOM                           = "saveBOM";
    public static final String  saveCarrier                       = "saveCarrier";
    public static final String  saveEquipment                     = "saveEquipment";
    public static final String  saveForm                          = "saveForm";
    public static final String  saveGeneric                       = "saveGeneric";
    public static final String  saveHierarchy                     = "saveHierarchy";
    public static final String  saveLibrary                       = "saveLibrary";
    public static final String  saveList                          = "saveList";
    public static final String  saveLocation                      = "saveLocation";
    public static final String  savePart                          = "savePart";
    public static final String  saveRoute                         = "saveRoute";
    public static final String  saveStation                       = "saveStation";
    public static final String  saveWorkFlow                      = "saveWorkFlow";
    /**
     * The numbered saveATRows variants continue from saveATRows above. A new variant needs a new
     * field name, because reusing an existing name will not compile.
     */
    public static final String  saveATRows2                       = "saveATRows2";
    public static final String  saveATRows3                       = "saveATRows3";
    public static final String  saveATRows4                       = "saveATRows4";
}
