/*
 * Translates between the different ways the program identifies the kind of a data object. It
 * handles short item-type codes and their upper-case names, BOM item processing codes and labels,
 * IObjectTypes object-type codes, simple class names, and the D-prefixed data-object classes
 * themselves. Two static lookup tables, both keyed by strings, are filled once when the class
 * initializes. The first maps simple names such as "Lot" to object-type codes; the second maps the
 * fully qualified names of the data-object classes to object-type codes. getObjectTypeByDObject
 * reads the second table and then refines the code from fields of some objects, and
 * getClassNameByDObject passes that code through the getClassNameByType switch. The item-type,
 * processing-type and isSimpleType converters are self-contained switches or if-chains that touch
 * neither table.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IAddOnTypes;
import com.allevia.plantops.common.constants.IBomItemProcessingTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DATColumnDefinition;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATIndexColumnInfo;
import com.allevia.plantops.common.dataobjects.DATIndexDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DActivitySetLink;
import com.allevia.plantops.common.dataobjects.DActivitySetStep;
import com.allevia.plantops.common.dataobjects.DActivitySetTask;
import com.allevia.plantops.common.dataobjects.DActivitySetTransition;
import com.allevia.plantops.common.dataobjects.DActivitySetVariable;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationItem;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistDefinitionItem;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinitionItem;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DDataDictionaryElement;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DDisplayItem;
import com.allevia.plantops.common.dataobjects.DEditorTask;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFSMConfigurationItem;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DFormTask;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DHoldReservation;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLDTag;
import com.allevia.plantops.common.dataobjects.DLDTagDefinition;
import com.allevia.plantops.common.dataobjects.DLDTagSet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMFC;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepRelationship;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPartialLot;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessBomItem;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionPlan;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DPropagationDefinition;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDataDefinitionVariable;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceArc;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DResourceStep;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteArc;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DRuntimeAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeMFC;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DSTADefinition;
import com.allevia.plantops.common.dataobjects.DSTADefinitionIndex;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DSiteInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DStateExitExpression;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTaskGroupTaskRelationship;
import com.allevia.plantops.common.dataobjects.DTaskItem;
import com.allevia.plantops.common.dataobjects.DTemplateAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTemplateBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateMFC;
import com.allevia.plantops.common.dataobjects.DTemplateProductionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTransition;
import com.allevia.plantops.common.dataobjects.DTransitionInstance;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DVPVersionConfigItem;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import java.util.HashMap;

/**
 * All members are static, so callers use the class as DataTypeMapper.method(...) and no instance
 * state exists. The two maps below are the only shared state. The lookup methods and
 * getClassToObjectMap read them in place, without copying.
 */
public class DataTypeMapper {
    /**
     * Maps simple, unqualified names such as "Lot" or "WorkCenter" to Short object-type codes.
     * Several names share a code: "ClientForm" and "DeAnzaForm" both give DE_ANZA_FORM,
     * "ClientLibrary" and "Subroutine" give SUBROUTINE, and "DsMessages" and "MessagePack" give
     * MESSAGE_PACK. The map is declared as a raw HashMap, so values come back as Object, and
     * getObjectTypeByClassName narrows them through Number.
     */
    private static HashMap classToObjectMap = null;
    /**
     * Maps fully qualified runtime class names, taken from Class.getName(), to Short object-type
     * codes. The keys are strings rather than Class objects, so a lookup matches only the exact
     * class of the object passed in; an instance of a subclass of a listed class finds no entry.
     * Every value is put as a Short, and the cast in getObjectTypeByDObject depends on that.
     */
    private static HashMap dobjectToObjectTypeMap = null;

    static {
        // Runs once, when the JVM initializes the class. The two field initializers above set both
        // maps to null, and because they appear before this block they run first, so the tables
        // built here are kept. If those initializers were moved below the block, they would reset
        // both maps to null after they were filled, and only the lazy null checks in the getters
        // would rebuild them.
        populateClassToObjectMap();
        // The two populate calls are independent and can run in either order, because neither one
        // reads the other table.
        populateObjectToObjectTypeMap();
    }
    /**
     * Maps an item-type name to its short code by comparing case-insensitively, so "integer",
     * "Integer" and "INTEGER" all give 2. Any other text, including an empty string or a name with
     * surrounding spaces, throws IllegalArgumentException with the text in the message. A null
     * type throws NullPointerException at the first test, because equalsIgnoreCase is called on
     * type itself. The codes returned are 2 to 11 and 13; this method never returns 0, 1 or 12.
     */
    public static short convertToItemTypeNumeric(String type) {

        // The tests run in a fixed order and stop at the first match. The eleven names differ from
        // each other even when case is ignored, so reordering the tests would change only how many
        // comparisons a name near the end of the chain costs, not any result.
        if (type.equalsIgnoreCase("BOOLEAN")) {
            return 9;
        } else if (type.equalsIgnoreCase("INTEGER")) {
            return 2;
        } else if (type.equalsIgnoreCase("DATETIME")) {
            // The codes do not follow the order of the names: BOOLEAN gives 9 while INTEGER gives
            // 2 and DATETIME gives 6. Callers must use the returned value and must not infer a
            // code from a name's position in the chain.
            return 6;
        } else if (type.equalsIgnoreCase("FLOAT")) {
            return 3;
        } else if (type.equalsIgnoreCase("STRING")) {
            return 4;
        } else if (type.equalsIgnoreCase("DECIMAL")) {
            return 5;
        } else if (type.equalsIgnoreCase("BINARY")) {
            return 7;
        } else if (type.equalsIgnoreCase("MEASUREDVALUE")) {
            // MEASUREDVALUE, JAVAOBJECT and UOMCONVERSION give 10, 11 and 13.
            // convertToItemTypeString maps each code this method returns back to its upper-case
            // name, so a round trip normalizes case; for example "float" becomes 3 and then
            // "FLOAT".
            return 10;
        } else if (type.equalsIgnoreCase("JAVAOBJECT")) {
            return 11;
        } else if (type.equalsIgnoreCase("OBJECT")) {
            // OBJECT yields 8, the one code that isSimpleType treats specially: there, 8 needs a
            // positive object class and then returns false.
            return 8;
        } else if (type.equalsIgnoreCase("UOMCONVERSION")) {
            // 13 is accepted here and by convertToItemTypeString, but isSimpleType has no case for
            // 13 and throws IllegalArgumentException when given it.
            return 13;
        } else {
            // An unknown name is rejected rather than mapped to a default, so callers must pass
            // one of the eleven names above or catch the exception.
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }

    /**
     * Reverses convertToItemTypeNumeric, returning the upper-case name for a code. It accepts one
     * more code than that method produces: 1 also yields "INTEGER", so converting 1 to a string
     * and back gives 2, not 1. Codes 0 and 12, negative codes, and any code above 13 fall to the
     * default and throw IllegalArgumentException.
     */
    public static String convertToItemTypeString(short type) {
        switch (type) {
        // Case 1 has no body and falls through into case 2, so both codes share the INTEGER
        // result.
        case 1:
        case 2:
            // Because 1 and 2 produce the same text, the string form cannot tell the two codes
            // apart.
            return "INTEGER";
        case 3:
            return "FLOAT";
        case 4:
            return "STRING";
        case 5:
            return "DECIMAL";
        case 6:
            return "DATETIME";
        case 7:
            return "BINARY";
        case 8:
            // Code 8 is named OBJECT; isSimpleType treats this code as non-simple whenever a
            // positive object class accompanies it.
            return "OBJECT";
        case 9:
            return "BOOLEAN";
        case 10:
            return "MEASUREDVALUE";
        case 11:
            return "JAVAOBJECT";
        // There is no case 12, so 12 throws like any other unlisted code.
        case 13:
            return "UOMCONVERSION";
        default:
            // The message includes the numeric value, for example "Invalid type : 12", so a
            // failing caller can see which code was rejected.
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }

    /**
     * Returns the label for one of the four IBomItemProcessingTypes constants. Because those
     * constants appear as case labels, they are compile-time constants and must have distinct
     * values; otherwise this switch would not compile. Any other code leaves result at its initial
     * value, so callers get an empty string rather than an exception, unlike the item-type
     * converters above.
     */
    public static String getBomItemProcessingTypeString(short processingType) {
        // The result starts as the empty string, so an unmatched code returns "" rather than null,
        // and callers can compare or concatenate it without a null check.
        String result = "";

        switch (processingType) {
        // The case labels name the constants rather than their values, so if a constant's value
        // changes in IBomItemProcessingTypes, the mapping from code to label follows without any
        // edit here.
        case IBomItemProcessingTypes.INPUT: {
            result = "INPUT";
            break;
        }
        case IBomItemProcessingTypes.OPTIONAL: {
            result = "OPTIONAL";
            break;
        }
        case IBomItemProcessingTypes.OUTPUT: {
            result = "OUTPUT";
            break;
        }
        case IBomItemProcessingTypes.INTERMEDIATE: {
            result = "INTERMEDIATE";
            break;
        }
        // An unmatched code takes no action in the default branch and returns the "" set at the
        // start.
        default:
            break;
        }

        return result;
    }

    /**
     * Resolves a name in two steps. getObjectTypeByDObject finds the object's code, applying its
     * subtype overrides, and getClassNameByType turns that code into a name. For example, a
     * DRouteStep whose getType() is 2 becomes EMBEDDED_STEP and so "EmbeddedStep", while a
     * DRouteStep of any other type gives "Step". An object whose exact class is not in the table
     * starts at code 0, and a code with no case in the switch yields "". A null dobj throws
     * NullPointerException inside getObjectTypeByDObject.
     */
    public static String getClassNameByDObject(DKeyed dobj) {
        short objectType = getObjectTypeByDObject(dobj);

        return getClassNameByType(objectType);
    }

    /**
     * Maps an object-type code to a class name through a single switch. Each case assigns
     * className and breaks, and a code with no case leaves className as "". Most results are
     * simple names that also appear as keys of classToObjectMap. The two report cases, however,
     * return fully qualified JasperReports class names, and a few cases return D-prefixed names
     * such as "DWorkFlowObject" and "DLocalePack". Where several names share one code in
     * classToObjectMap, this switch returns only one of them.
     */
    public static String getClassNameByType(short objectType) {
        String className = "";
        switch (objectType) {
        // The cases are grouped loosely by domain, not ordered by code. Order has no effect in a
        // switch, so a new code can go anywhere, provided no two labels share a value, which the
        // compiler rejects.
        case IObjectTypes.ACCOUNT:
            className = "Account";
            break;
        case IObjectTypes.BILL_OF_MATERIALS:
            className = "BillOfMaterials";
            break;
        case IObjectTypes.BOM_ITEM:
            className = "BomItem";
            break;
        case IObjectTypes.BOX:
            className = "Box";
            break;
        case IObjectTypes.CARRIER:
            className = "Carrier";
            break;
        case IObjectTypes.CHECKLIST:
            className = "Checklist";
            break;
        case IObjectTypes.CONSUMED_PART:
            className = "ConsumedPart";
            break;
        case IObjectTypes.DATA_COLLECTION_SET:
            className = "DataCollectionSet";
            break;
        case IObjectTypes.DC_INSTANCE:
            className = "DCInstance";
            break;
        case IObjectTypes.DEFECT_REPAIR_ENTRY:
            className = "DefectRepairEntry";
            break;
        // No class in dobjectToObjectTypeMap is put under EMBEDDED_STEP. getObjectTypeByDObject
        // produces this code by overriding STEP for a DRouteStep whose getType() is 2, and that is
        // how getClassNameByDObject arrives at this case.
        case IObjectTypes.EMBEDDED_STEP:
            className = "EmbeddedStep";
            break;
        case IObjectTypes.EQUIPMENT:
            className = "Equipment";
            break;
        // The code from the "ClientForm" key in classToObjectMap is the same DE_ANZA_FORM, so a
        // name looked up as "ClientForm" comes back here as "DeAnzaForm". A DForm object also
        // lands here unless its type turns it into EVENT_SHEET_HOLDER.
        case IObjectTypes.DE_ANZA_FORM:
            className = "DeAnzaForm";
            break;
        case IObjectTypes.GENERIC:
            className = "Generic";
            break;
        case IObjectTypes.HIERARCHY:
            className = "Hierarchy";
            break;
        // Both "ClientLibrary" and "Subroutine" in classToObjectMap, and the DLibrary class in the
        // other table, map to SUBROUTINE, so all three come back as "Subroutine".
        case IObjectTypes.SUBROUTINE:
            className = "Subroutine";
            break;
        case IObjectTypes.DS_LIST:
            className = "DsList";
            break;
        case IObjectTypes.LOCATION:
            className = "Location";
            break;
        case IObjectTypes.LOT:
            className = "Lot";
            break;
        // "DsMessages" and "MessagePack" share this code, and the name returned for it is
        // "MessagePack".
        case IObjectTypes.MESSAGE_PACK:
            className = "MessagePack";
            break;
        case IObjectTypes.PART:
            className = "Part";
            break;
        // DPersistentObject resolves to DS_PERSISTENT_OBJECT and so "DsPersistentObject". The
        // Ds-prefixed names returned here, DsPersistentObject, DsList and DsImage, are the same
        // strings classToObjectMap uses as keys for these codes.
        case IObjectTypes.DS_PERSISTENT_OBJECT:
            className = "DsPersistentObject";
            break;
        case IObjectTypes.PRODUCTION_LINE:
            className = "ProductionLine";
            break;
        case IObjectTypes.PRODUCTION_QUEUE:
            className = "ProductionQueue";
            break;
        // The names "ResourceArc" and "Arc", reached from DResourceArc and DRouteArc, are not keys
        // of classToObjectMap. Passing either one to getObjectTypeByClassName therefore gives 0,
        // not the code that produced it.
        case IObjectTypes.RESOURCE_ARC:
            className = "ResourceArc";
            break;
        case IObjectTypes.RESOURCE_CONDITION:
            className = "ResourceCondition";
            break;
        case IObjectTypes.RESOURCE_ROUTE:
            className = "ResourceRoute";
            break;
        case IObjectTypes.RESOURCE_STEP:
            className = "ResourceStep";
            break;
        case IObjectTypes.ROUTE:
            className = "Route";
            break;
        case IObjectTypes.ARC:
            className = "Arc";
            break;
        case IObjectTypes.OPERATION:
            className = "Operation";
            break;
        case IObjectTypes.QUEUE:
            className = "Queue";
            break;
        case IObjectTypes.STEP:
            className = "Step";
            break;
        // The T-prefixed names are what the DRuntime classes resolve to. dobjectToObjectTypeMap
        // puts DRuntimeBom under T_BILL_OF_MATERIALS and DRuntimeBomItem under T_BOM_ITEM, and
        // treats the runtime alternate item, consumption plan and production plan classes the same
        // way.
        case IObjectTypes.T_BILL_OF_MATERIALS:
            className = "TBillOfMaterials";
            break;
        case IObjectTypes.T_BOM_ITEM:
            className = "TBomItem";
            break;
        case IObjectTypes.STATION:
            className = "Station";
            break;
        // The TMPL-prefixed names are reached from the DTemplate classes in the same way; for
        // example, DTemplateBom is put under TMPL_BILL_OF_MATERIALS and so is named
        // "TMPLBillOfMaterials".
        case IObjectTypes.TMPL_BILL_OF_MATERIALS:
            className = "TMPLBillOfMaterials";
            break;
        case IObjectTypes.TMPL_BOM_ITEM:
            className = "TMPLBomItem";
            break;
        case IObjectTypes.TEST_DEFINITION:
            className = "TestDefinition";
            break;
        case IObjectTypes.TEST_INSTANCE:
            className = "TestInstance";
            break;
        case IObjectTypes.TEST_RESULT:
            className = "TestResult";
            break;
        // DTrackedObjectQueueHistory maps to this code and is named "MTrackedObjectQueueHistory".
        // That name is not a key of classToObjectMap, so it does not map back to a code by name.
        case IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY:
            className = "MTrackedObjectQueueHistory";
            break;
        case IObjectTypes.NAMED_UDA_DEFINITION:
            className = "NamedUDADefinition";
            break;
        case IObjectTypes.UNIT:
            className = "Unit";
            break;
        case IObjectTypes.USER:
            className = "User";
            break;
        case IObjectTypes.USER_GROUP:
            className = "UserGroup";
            break;
        case IObjectTypes.USER_SEQUENCE:
            className = "UserSequence";
            break;
        case IObjectTypes.WORK_CENTER:
            className = "WorkCenter";
            break;
        case IObjectTypes.WORK_FLOW:
            className = "WorkFlow";
            break;
        case IObjectTypes.WORK_INSTRUCTION:
            className = "WorkInstruction";
            break;
        // DWorkOrder and DWorkOrderItem are put under ORDER and ORDER_ITEM, so work-order objects
        // are named "Order" and "OrderItem" here, and those two names are keys that map back in
        // classToObjectMap.
        case IObjectTypes.ORDER:
            className = "Order";
            break;
        case IObjectTypes.ORDER_ITEM:
            className = "OrderItem";
            break;
        // Unlike its neighbours, this case returns the D-prefixed "DWorkFlowObject", as the
        // CHECKLIST_INSTANCE_ITEM case does with "DChecklistInstanceItem". Neither string is a key
        // of classToObjectMap, so getObjectTypeByClassName returns 0 for them.
        case IObjectTypes.WORK_FLOW_OBJECT:
            className = "DWorkFlowObject";
            break;
        case IObjectTypes.CHECKLIST_INSTANCE:
            className = "ChecklistInstance";
            break;
        case IObjectTypes.CHECKLIST_INSTANCE_ITEM:
            className = "DChecklistInstanceItem";
            break;
        case IObjectTypes.HOLD_RESERVATION:
            className = "HoldReservation";
            break;
        // The AT cases cover the DAT classes. Of the names returned here, only "ATDefinition",
        // "ATRow", "ParentATRow" and "DependentATRow" are keys of classToObjectMap; the
        // column-definition, index-definition and index-column names do not map back by name.
        case IObjectTypes.AT_DEFINITION:
            className = "ATDefinition";
            break;
        case IObjectTypes.AT_COLUMN_DEFINITION:
            className = "ATColumnDefinition";
            break;
        case IObjectTypes.AT_INDEX_DEFINITION:
            className = "ATIndexDefinition";
            break;
        case IObjectTypes.AT_INDEX_COLUMN_INFO:
            className = "ATIndexColumnInfo";
            break;
        case IObjectTypes.AT_ROW:
            className = "ATRow";
            break;
        case IObjectTypes.NAMED_FILTER:
            className = "NamedFilter";
            break;
        case IObjectTypes.CARRIER_CLASS:
            className = "CarrierClass";
            break;
        case IObjectTypes.EQUIPMENT_CLASS:
            className = "EquipmentClass";
            break;
        case IObjectTypes.PART_CLASS:
            className = "PartClass";
            break;
        case IObjectTypes.PARAMETER:
            className = "Parameter";
            break;
        case IObjectTypes.SPECIFICATION:
            className = "Specification";
            break;
        case IObjectTypes.ALTERNATE_BOM_ITEM:
            className = "AlternateBomItem";
            break;
        case IObjectTypes.T_ALTERNATE_BOM_ITEM:
            className = "TAlternateBomItem";
            break;
        case IObjectTypes.TMPL_ALTERNATE_BOM_ITEM:
            className = "TMPLAlternateBomItem";
            break;
        case IObjectTypes.CONSUMPTION_PLAN:
            className = "ConsumptionPlan";
            break;
        case IObjectTypes.T_CONSUMPTION_PLAN:
            className = "TConsumptionPlan";
            break;
        case IObjectTypes.TMPL_CONSUMPTION_PLAN:
            className = "TMPLConsumptionPlan";
            break;
        case IObjectTypes.PRODUCTION_PLAN:
            className = "ProductionPlan";
            break;
        case IObjectTypes.T_PRODUCTION_PLAN:
            className = "TProductionPlan";
            break;
        case IObjectTypes.TMPL_PRODUCTION_PLAN:
            className = "TMPLProductionPlan";
            break;
        case IObjectTypes.DATA_COLLECTION_ITEM:
            className = "DataCollectionItem";
            break;
        case IObjectTypes.CHECKLIST_DEFINITION_ITEM:
            className = "ChecklistDefinitionItem";
            break;
        // getObjectTypeByDObject reaches this code by overriding DE_ANZA_FORM when a DForm's
        // getType() is 3. A DForm of any other type keeps DE_ANZA_FORM and is named "DeAnzaForm"
        // by the case above.
        case IObjectTypes.EVENT_SHEET_HOLDER:
        	className = "EventSheetHolder";
        	break;
        case IObjectTypes.LOCALE:
            className = "Locale";
            break;
        case IObjectTypes.LOCALE_VARIANT:
            className = "LocaleVariant";
            break;
        case IObjectTypes.LOCALE_PACK:
            className = "DLocalePack";
            break;
        case IObjectTypes.UNIT_OF_MEASURE:
            className = "UnitOfMeasure";
            break;
        case IObjectTypes.UOM_CONVERSION:
            className = "UoMConversion";
            break;
        case IObjectTypes.APPLICATION:
        	className = "Application";
            break;
        case IObjectTypes.APPLICATION_ITEM:
        	className = "ApplicationItem";
            break;
        case IObjectTypes.CONFIGURATION_PROPERTY:
        	className = "ConfigurationProperty";
            break;
        // A DAddOn resolves to ADD_ON and the name "AddOn", unless its type equals
        // IAddOnTypes.ADDON_TYPE_LIBRARY. In that case getObjectTypeByDObject switches it to
        // LIBRARY_HOLDER, and the LIBRARY_HOLDER case further down names it "LibraryHolder".
        case IObjectTypes.ADD_ON:
        	className = "AddOn";
            break;
        // Like a few other cases, CUD_SUPPORT returns a D-prefixed name. Neither lookup table
        // contains this code, so this case is reached by passing the code to getClassNameByType
        // directly.
        case IObjectTypes.CUD_SUPPORT:
        	className = "DCUDSupport";
            break;
        case IObjectTypes.ACCESS_PRIVILEGE:
        	className = "AccessPrivilege";
            break;
        case IObjectTypes.USER_GROUP_USER:
        	className = "UserGroupUser";
            break;
        case IObjectTypes.LABEL_DATA_DEFINITION:
            className = "LabelDataDefinition";
            break;
        case IObjectTypes.LABEL_DESIGN:
            className = "LabelDesign";
            break;
        case IObjectTypes.LABEL_VARIABLE:
            className = "LabelVariable";
            break;
        case IObjectTypes.LABEL:
            className = "Label";
            break;
        case IObjectTypes.DS_IMAGE:
            className = "DsImage";
            break;
        case IObjectTypes.BATCH:
            className = "Batch";
            break;
        case IObjectTypes.SUBLOT:
            className = "Sublot";
            break;
        case IObjectTypes.MASTER_RECIPE:
            className = "MasterRecipe";
            break;
        // MFC, RuntimeMFC and TemplateMFC are three separate codes, fed by DMFC, DRuntimeMFC and
        // DTemplateMFC respectively. Each name is also a key of classToObjectMap, so all three map
        // back to the code they came from.
        case IObjectTypes.MFC:
            className = "MFC";
            break;
        case IObjectTypes.PROCESS_BOM:
            className = "ProcessBom";
            break;
        case IObjectTypes.PROCESS_BOM_ITEM:
            className = "ProcessBomItem";
            break;
        case IObjectTypes.PROCESS_ORDER:
            className = "ProcessOrder";
            break;
        case IObjectTypes.PROCESS_ORDER_ITEM:
            className = "ProcessOrderItem";
            break;
        case IObjectTypes.CONTROL_RECIPE:
            className = "ControlRecipe";
            break;
        case IObjectTypes.ORDER_STEP:
            className = "OrderStep";
            break;
        case IObjectTypes.REPORT_DATA_DEFINITION:
            className = "ReportDataDefinition";
            break;
        case IObjectTypes.REPORT_DATA_DEFINITION_VARIABLE:
            className = "ReportDataDefinitionVariable";
            break;
        case IObjectTypes.REPORT_DESIGN:
            className = "ReportDesign";
            break;
        case IObjectTypes.REPORT:
            className = "Report";
            break;
        case IObjectTypes.ORDER_STEP_INPUT:
            className = "OrderStepInput";
            break;
        case IObjectTypes.ORDER_STEP_OUTPUT:
            className = "OrderStepOutput";
            break;
        case IObjectTypes.ORDER_STEP_RELATIONSHIP:
            className = "OrderStepRelationship";
            break;
        case IObjectTypes.LABEL_HISTORY:
            className = "LabelHistory";
            break;
        case IObjectTypes.ACTIVITY_SET:
            className = "ActivitySet";
            break;
        case IObjectTypes.ACTIVITY_SET_STEP:
            className = "ActivitySetStep";
            break;
        case IObjectTypes.ACTIVITY_SET_TRANSITION:
            className = "ActivitySetTransition";
            break;
        case IObjectTypes.ACTIVITY_SET_LINK:
            className = "ActivitySetLink";
            break;
        case IObjectTypes.ACTIVITY_SET_VARIABLE:
            className = "ActivitySetVariable";
            break;
        case IObjectTypes.FLEXIBLE_STATE_MODEL:
            className = "FlexibleStateModel";
            break;
        case IObjectTypes.SEMANTIC_PROPERTY:
            className = "SemanticProperty";
            break;
        case IObjectTypes.SEMANTIC_PROPERTY_SET:
            className = "SemanticPropertySet";
            break;
        case IObjectTypes.FSM_CONFIGURATION:
            className = "FSMConfiguration";
            break;
        // This case returns "DActivitySetStepBlobData", a D-prefixed name that neither table
        // contains. Only a caller holding the code itself reaches it.
        case IObjectTypes.ACTIVITY_SET_STEP_BLOB_DATA:
            className = "DActivitySetStepBlobData";
            break;
        case IObjectTypes.STATE:
            className = "State";
            break;
        case IObjectTypes.TRANSITION:
            className = "Transition";
            break;
        case IObjectTypes.SEMANTIC_PROPERTY_OVERRIDE:
            className = "SemanticPropertyOverride";
            break;
        case IObjectTypes.FSM_CONFIGURATION_ITEM:
            className = "FSMConfigurationItem";
            break;
        case IObjectTypes.RUNTIME_ACTIVITY_SET:
            className = "RuntimeActivitySet";
            break;
        case IObjectTypes.RUNTIME_ACTIVITY_SET_STEP:
            className = "RuntimeActivitySetStep";
            break;
        case IObjectTypes.STATE_EXIT_EXPRESSION:
            className = "StateExitExpression";
            break;
        case IObjectTypes.TRANSITION_INSTANCE:
            className = "TransitionInstance";
            break;
        case IObjectTypes.DATA_DICTIONARY_CLASS:
            className = "DataDictionaryClass";
            break;
        case IObjectTypes.DATA_DICTIONARY_ELEMENT:
            className = "DataDictionaryElement";
            break;
        case IObjectTypes.OBJECT_STATE:
            className = "ObjectState";
            break;
        case IObjectTypes.OBJECT_STATE_HISTORY:
            className = "ObjectStateHistory";
            break;
        // LIBRARY_HOLDER is the code getObjectTypeByDObject gives a library-type DAddOn.
        // "LibraryHolder" is also a key of classToObjectMap, so the name maps back to this same
        // code.
        case IObjectTypes.LIBRARY_HOLDER:
            className = "LibraryHolder";
            break;
        case IObjectTypes.VP_VERSION_CONFIGURATION:
            className = "VPVersionConfiguration";
            break;
        case IObjectTypes.VP_VERSION_CONFIG_ITEM:
        	className = "VPVersionConfigItem";
        	break;
        case IObjectTypes.PROPAGATION_DEFINITION:
            className = "PropagationDefinition";
            break;
        case IObjectTypes.DATA_DICTIONARY:
            className = "DataDictionary";
            break;
        // For a DTask object, getObjectTypeByDObject returns getTaskType() in place of the table
        // code, and getClassNameByDObject passes that value straight into this switch. The name a
        // task gets therefore depends on its task type matching one of these task cases; a value
        // with no case yields "".
        case IObjectTypes.ACTIVITY_SET_TASK:
            className = "ActivitySetTask";
            break;
        case IObjectTypes.EDITOR_TASK:
            className = "EditorTask";
            break;
        case IObjectTypes.FORM_TASK:
            className = "FormTask";
            break;
        case IObjectTypes.TASK_GROUP:
            className = "TaskGroup";
            break;
        case IObjectTypes.TASK:
            className = "Task";
            break;
        case IObjectTypes.TASK_ITEM:
            className = "TaskItem";
            break;
        case IObjectTypes.DISPLAY_ITEM:
            className = "DisplayItem";
            break;
        case IObjectTypes.TASK_GROUP_TASK_RELATIONSHIP:
            className = "TaskGroupTaskRelationship";
            break;
        case IObjectTypes.WORK_CENTER_CLASS:
            className = "WorkCenterClass";
            break;
        case IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER:
            className = "DWorkCenterClassWorkCenter";
            break;
        // ParentATRow and DependentATRow have their own codes and are not aliases of ATRow. No D
        // class is put under either code, so they are reached through classToObjectMap or by
        // passing the code directly.
        case IObjectTypes.PARENT_AT_ROW:
            className = "ParentATRow";
            break;
        case IObjectTypes.DEPENDENT_AT_ROW:
            className = "DependentATRow";
            break;
        case IObjectTypes.SITE:
            className = "Site";
            break;
        case IObjectTypes.AREA:
            className = "Area";
            break;
        case IObjectTypes.LD_TEMPLATE:
            className = "LDTemplate";
            break;
        case IObjectTypes.LD_TAG_SET_DEFINITION:
            className = "LDTagSetDefinition";
            break;
        case IObjectTypes.LD_TAG_DEFINITION:
            className = "LDTagDefinition";
            break;
        case IObjectTypes.LD_TAG_SET:
            className = "LDTagSet";
            break;
        case IObjectTypes.LD_TAG:
            className = "LDTag";
            break;
        case IObjectTypes.STA_DEFINITION:
            className = "STADefinition";
            break;
        case IObjectTypes.STA_DEFINITION_ITEM:
            className = "STADefinitionItem";
            break;
        case IObjectTypes.STA_DEFINITION_INDEX:
            className = "STADefinitionIndex";
            break;
        case IObjectTypes.STA_INSTANCE:
            className = "STAInstance";
            break;
        case IObjectTypes.STA_INSTANCE_ITEM:
            className = "STAInstanceItem";
            break;
        case IObjectTypes.PROCESS_STEP:
            className = "ProcessStep";
            break;
        case IObjectTypes.PLANNED_CONSUMPTION:
            className = "PlannedConsumption";
            break;
        case IObjectTypes.PLANNED_PRODUCTION:
            className = "PlannedProduction";
            break;
        case IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO:
            className = "ProcessStepProducedSublotInfo";
            break;
        case IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO:
            className = "ProcessStepConsumedSublotInfo";
            break;
        case IObjectTypes.PROCESS_STEP_CONTROL_RECIPE:
            className = "ProcessStepControlRecipe";
            break;
        case IObjectTypes.ALTERNATE_PART:
            className = "AlternatePart";
            break;
        case IObjectTypes.ALTERNATE_PART_GROUP:
            className = "AlternatePartGroup";
            break;
        case IObjectTypes.RUNTIME_MFC:
            className = "RuntimeMFC";
            break;
        case IObjectTypes.PRODUCED_SUBLOT_INFO:
            className = "ProducedSublotInfo";
            break;
        case IObjectTypes.PRODUCED_SUBLOT:
        	className = "ProducedSublot";
        	break;
        // The work-calendar cases run from SHIFT to WORK_EVENT. Of these, only DShift and
        // DWorkSchedule appear in the class-name table, while WorkDay, ExceptionDay and WorkEvent
        // codes come from keys of classToObjectMap.
        case IObjectTypes.SHIFT:
            className = "Shift";
        	break;
        case IObjectTypes.WORK_SCHEDULE:
            className = "WorkSchedule";
            break;
        case IObjectTypes.WORK_DAY:
            className = "WorkDay";
            break;
        case IObjectTypes.EXCEPTION_DAY:
            className = "ExceptionDay";
            break;
        case IObjectTypes.WORK_EVENT:
            className = "WorkEvent";
            break;
        case IObjectTypes.SCALES:
            className = "Scales";
            break;
        case IObjectTypes.LOG_ITEM:
            className = "LogItem";
            break;
        // Connection and Port come from the DConnection and DPort classes. CONNECTION_DIRECTION
        // has no entry in either table.
        case IObjectTypes.CONNECTION:
            className = "Connection";
            break;
        case IObjectTypes.PALLET:
            className = "Pallet";
            break;
        case IObjectTypes.STORAGE_UNIT:
            className = "StorageUnit";
            break;
        case IObjectTypes.STORAGE_UNIT_CLASS:
            className = "StorageUnitClass";
            break;
        case IObjectTypes.STORAGE_ZONE:
            className = "StorageZone";
            break;
        case IObjectTypes.PORT:
            className = "Port";
            break;
        case IObjectTypes.CONNECTION_DIRECTION:
            className = "ConnectionDirection";
            break;
        case IObjectTypes.TEMPLATE_RECIPE:
        	className = "TemplateRecipe";
        	break;
        case IObjectTypes.TEMPLATE_MFC:
        	className = "TemplateMFC";
        	break;
        case IObjectTypes.APPLICATION_LOG_ITEM:
            className= "ApplicationLogItem";
            break;
        // SUBLOT_STORAGE_HISTORY, INVENTORY_CONTAINER_HISTORY and SUBLOT_QUANTITY_HISTORY appear
        // in neither lookup table, so these three cases are reached by passing the code directly.
        case IObjectTypes.SUBLOT_STORAGE_HISTORY:
        		className = "SublotStorageHistory";
        		break;
        case IObjectTypes.INVENTORY_CONTAINER_HISTORY:
				className = "InventoryContainerHistory";
				break;
        case IObjectTypes.SUBLOT_RELATION:
				className = "SublotRelation";
				break;
        case IObjectTypes.SUBLOT_QUANTITY_HISTORY:
				className = "DSublotQuantityHistory";
				break;
        case IObjectTypes.STATE_PROXY:
				className = "StateProxy";
				break;
        case IObjectTypes.INVENTORY_BATCH:
				className = "InventoryBatch";
				break;
        case IObjectTypes.NAMED_PATH:
                className = "NamedPath";
                break;
        case IObjectTypes.INVENTORY_BATCH_OPERATION:
                className = "InventoryBatchOperation";
                break;
        // The two report-engine codes return fully qualified JasperReports class names, which
        // stripClassName reduces to "JasperReport" and "JRDataSource". No other result contains a
        // dot, so stripClassName returns every other result unchanged.
        case IObjectTypes.JASPER_REPORT:
        	className = "net.sf.jasperreports.engine.JasperReport";
            break;
        case IObjectTypes.JR_DATA_SOURCE:
        	className = "net.sf.jasperreports.engine.JRDataSource";
            break;

        // A code with no case keeps className as "". SITE_INFO, PARTIAL_LOT,
        // RESOURCE_OBJECT_HISTORY and TRACKED_OBJECT_STEP_HISTORY, which the class-name table
        // stores, have no case label of their own in this switch.
        default:
            break;
        }
        return className;
    }

    /**
     * Looks a simple name up in classToObjectMap and returns its code, or 0 when there is no
     * entry. The match is exact and case-sensitive, so "Lot" gives LOT but "lot" gives 0. A fully
     * qualified name such as "a.b.DLot" also gives 0, and stripClassName alone would produce
     * "DLot", which is not a key either.
     */
    public static short getObjectTypeByClassName(String className) {
        Object o;
        short objectType;

        // The static block has normally filled the map already, so this check rebuilds it only
        // when the field is null. It does not run for a map that simply lacks the requested name.
        if (classToObjectMap == null)
            populateClassToObjectMap();

        // get returns null for a missing key, and null is not an instance of Number, so the
        // instanceof test gives 0 for a missing name and for any non-numeric value alike. HashMap
        // accepts a null key, so a null className also reaches this path and returns 0 rather than
        // throwing.
        o = classToObjectMap.get(className);
        if (o instanceof Number) {
            // shortValue narrows any Number. The values put by populateClassToObjectMap are all
            // Short, so nothing is lost for them, but an Integer added through getClassToObjectMap
            // would be cut to its low 16 bits.
            objectType = ((Number) o).shortValue();
        } else {
            // 0 serves as the not-found result here, the same value getObjectTypeByDObject uses
            // for an unlisted class.
            objectType = 0;
        }

        return objectType;
    }

    /**
     * Builds a fresh map each time it runs, which discards any entries a caller added through
     * getClassToObjectMap. The keys are string literals, so when a data-object class is renamed,
     * its name must also be edited here by hand. When a key is put twice, the later put replaces
     * the earlier value.
     */
    private static void populateClassToObjectMap() {
        classToObjectMap = new HashMap();

        // The order of the puts does not affect lookups, since HashMap keeps no insertion order
        // and each get goes straight to its key.
        classToObjectMap.put("UnitOfMeasure", new Short(IObjectTypes.UNIT_OF_MEASURE));
        classToObjectMap.put("AccessPrivilege",	new Short(IObjectTypes.ACCESS_PRIVILEGE));
        classToObjectMap.put("DefectRepairEntry", new Short(IObjectTypes.DEFECT_REPAIR_ENTRY));
        classToObjectMap.put("DsPersistentObject", new Short(IObjectTypes.DS_PERSISTENT_OBJECT));
        classToObjectMap.put("Lot", new Short(IObjectTypes.LOT));
        classToObjectMap.put("TBillOfMaterials", new Short(IObjectTypes.T_BILL_OF_MATERIALS));
        classToObjectMap.put("Unit", new Short(IObjectTypes.UNIT));
        classToObjectMap.put("UserSequence", new Short(IObjectTypes.USER_SEQUENCE));
        classToObjectMap.put("ChecklistInstance", new Short(IObjectTypes.CHECKLIST_INSTANCE));
        classToObjectMap.put("Account", new Short(IObjectTypes.ACCOUNT));
        classToObjectMap.put("ActivitySet",	new Short(IObjectTypes.ACTIVITY_SET));
        classToObjectMap.put("ActivitySetStep",	new Short(IObjectTypes.ACTIVITY_SET_STEP));
        classToObjectMap.put("ActivitySetLink",	new Short(IObjectTypes.ACTIVITY_SET_LINK));
        classToObjectMap.put("ActivitySetVariable",	new Short(IObjectTypes.ACTIVITY_SET_VARIABLE));
        classToObjectMap.put("ActivitySetTransition",	new Short(IObjectTypes.ACTIVITY_SET_TRANSITION));
        classToObjectMap.put("RuntimeActivitySet",	new Short(IObjectTypes.RUNTIME_ACTIVITY_SET));
        classToObjectMap.put("RuntimeActivitySetStep", new Short(IObjectTypes.RUNTIME_ACTIVITY_SET_STEP));
        classToObjectMap.put("AddOn", new Short(IObjectTypes.ADD_ON));
        classToObjectMap.put("LibraryHolder", new Short(IObjectTypes.LIBRARY_HOLDER));
        classToObjectMap.put("AlternateBomItem", new Short(IObjectTypes.ALTERNATE_BOM_ITEM));
        classToObjectMap.put("AlternatePart", new Short(IObjectTypes.ALTERNATE_PART));
        classToObjectMap.put("AlternatePartGroup", new Short(IObjectTypes.ALTERNATE_PART_GROUP));
        classToObjectMap.put("Application", new Short(IObjectTypes.APPLICATION));
        classToObjectMap.put("ApplicationLogItem", new Short(IObjectTypes.APPLICATION_LOG_ITEM));
        classToObjectMap.put("Area", new Short(IObjectTypes.AREA));
        classToObjectMap.put("ATDefinition", new Short(IObjectTypes.AT_DEFINITION));
        classToObjectMap.put("ATRow", new Short(IObjectTypes.AT_ROW));
        // ParentATRow and DependentATRow are separate keys with their own codes; they are not
        // alternative spellings of ATRow.
        classToObjectMap.put("ParentATRow", new Short(IObjectTypes.PARENT_AT_ROW));
        classToObjectMap.put("DependentATRow", new Short(IObjectTypes.DEPENDENT_AT_ROW));
        classToObjectMap.put("Batch", new Short(IObjectTypes.BATCH));
        classToObjectMap.put("BillOfMaterials",	new Short(IObjectTypes.BILL_OF_MATERIALS));
        classToObjectMap.put("BomItem", new Short(IObjectTypes.BOM_ITEM));
        classToObjectMap.put("Box", new Short(IObjectTypes.BOX));
        classToObjectMap.put("Carrier",	new Short(IObjectTypes.CARRIER));
        classToObjectMap.put("CarrierClass", new Short(IObjectTypes.CARRIER_CLASS));
        classToObjectMap.put("Checklist", new Short(IObjectTypes.CHECKLIST));
        classToObjectMap.put("Checklist", new Short(IObjectTypes.CHECKLIST));
        classToObjectMap.put("Connection", new Short(IObjectTypes.CONNECTION));
        classToObjectMap.put("ConsumptionPlan",	new Short(IObjectTypes.CONSUMPTION_PLAN));
        classToObjectMap.put("ControlRecipe", new	Short(IObjectTypes.CONTROL_RECIPE));
        classToObjectMap.put("ProcessStepControlRecipe", new	Short(IObjectTypes.PROCESS_STEP_CONTROL_RECIPE));
        classToObjectMap.put("DataDictionaryClass",	new Short(IObjectTypes.DATA_DICTIONARY_CLASS));
        classToObjectMap.put("DataDictionaryElement",	new Short(IObjectTypes.DATA_DICTIONARY_ELEMENT));
        classToObjectMap.put("DataCollectionSet", new Short(IObjectTypes.DATA_COLLECTION_SET));
        classToObjectMap.put("DCInstance", new Short(IObjectTypes.DC_INSTANCE));
        classToObjectMap.put("DefectRepairEntry", new Short(IObjectTypes.DEFECT_REPAIR_ENTRY));
        classToObjectMap.put("EmbeddedStep", new Short(IObjectTypes.EMBEDDED_STEP));
        classToObjectMap.put("Equipment", new Short(IObjectTypes.EQUIPMENT));
        classToObjectMap.put("EquipmentClass", new Short(IObjectTypes.EQUIPMENT_CLASS));
        classToObjectMap.put("ExceptionDay", new Short(IObjectTypes.EXCEPTION_DAY));
        classToObjectMap.put("DeAnzaForm", new Short(IObjectTypes.DE_ANZA_FORM));
        classToObjectMap.put("FlexibleStateModel",	new Short(IObjectTypes.FLEXIBLE_STATE_MODEL));
        classToObjectMap.put("InventoryBatch",	new Short(IObjectTypes.INVENTORY_BATCH));
        classToObjectMap.put("PropagationDefinition", new Short(IObjectTypes.PROPAGATION_DEFINITION));
        classToObjectMap.put("SemanticProperty", new Short(IObjectTypes.SEMANTIC_PROPERTY));
        classToObjectMap.put("SemanticPropertyOverride", new Short(IObjectTypes.SEMANTIC_PROPERTY_OVERRIDE));
        classToObjectMap.put("SemanticPropertySet",	new Short(IObjectTypes.SEMANTIC_PROPERTY_SET));
        classToObjectMap.put("FSMConfiguration", new Short(IObjectTypes.FSM_CONFIGURATION));
        classToObjectMap.put("VPVersionConfiguration", new Short(IObjectTypes.VP_VERSION_CONFIGURATION));
        classToObjectMap.put("VPVersionConfigItem", new Short(IObjectTypes.VP_VERSION_CONFIG_ITEM));
        classToObjectMap.put("FSMConfigurationItem", new Short(IObjectTypes.FSM_CONFIGURATION_ITEM));
        classToObjectMap.put("State", new Short(IObjectTypes.STATE));
        classToObjectMap.put("StateExitExpression",	new Short(IObjectTypes.STATE_EXIT_EXPRESSION));
        classToObjectMap.put("Transition", new Short(IObjectTypes.TRANSITION));
        classToObjectMap.put("TransitionInstance", new Short(IObjectTypes.TRANSITION_INSTANCE));
        classToObjectMap.put("ObjectState", new Short(IObjectTypes.OBJECT_STATE));
        classToObjectMap.put("EventSheetHolder", new Short(IObjectTypes.EVENT_SHEET_HOLDER));
        classToObjectMap.put("Generic", new Short(IObjectTypes.GENERIC));
        classToObjectMap.put("Hierarchy", new Short(IObjectTypes.HIERARCHY));
        classToObjectMap.put("DsList", new Short(IObjectTypes.DS_LIST));
        classToObjectMap.put("Label", new Short(IObjectTypes.LABEL));
        classToObjectMap.put("LabelDataDefinition", new Short(IObjectTypes.LABEL_DATA_DEFINITION));
        classToObjectMap.put("LabelVariable", new Short(IObjectTypes.LABEL_VARIABLE));
        classToObjectMap.put("Location", new Short(IObjectTypes.LOCATION));
        classToObjectMap.put("Locale", new Short(IObjectTypes.LOCALE));
        classToObjectMap.put("LocaleVariant", new Short(IObjectTypes.LOCALE_VARIANT));
        classToObjectMap.put("Lot", new Short(IObjectTypes.LOT));
        classToObjectMap.put("MasterRecipe", new	Short(IObjectTypes.MASTER_RECIPE));
        classToObjectMap.put("LabelDesign", new Short(IObjectTypes.LABEL_DESIGN));
        // ClientForm, ClientLibrary and DsMessages are second names for codes that already have
        // one: DeAnzaForm, Subroutine and MessagePack. getClassNameByType returns the latter for
        // those codes, so these three names map from name to code only.
        classToObjectMap.put("ClientForm", new	Short(IObjectTypes.DE_ANZA_FORM));
        classToObjectMap.put("ClientLibrary", new	Short(IObjectTypes.SUBROUTINE));
        classToObjectMap.put("DsImage", new Short(IObjectTypes.DS_IMAGE));
        classToObjectMap.put("DsMessages", new Short(IObjectTypes.MESSAGE_PACK));
        classToObjectMap.put("MessagePack", new Short(IObjectTypes.MESSAGE_PACK));
        classToObjectMap.put("MFC", new	Short(IObjectTypes.MFC));
        classToObjectMap.put("RuntimeMFC", new	Short(IObjectTypes.RUNTIME_MFC));
        classToObjectMap.put("OrderStep", new	Short(IObjectTypes.ORDER_STEP));
        classToObjectMap.put("OrderStepInput", new	Short(IObjectTypes.ORDER_STEP_INPUT));
        classToObjectMap.put("OrderStepOutput", new	Short(IObjectTypes.ORDER_STEP_OUTPUT));
        classToObjectMap.put("OrderStepRelationship",	new Short(IObjectTypes.ORDER_STEP_RELATIONSHIP));
        classToObjectMap.put("NamedFilter", new Short(IObjectTypes.NAMED_FILTER));
        classToObjectMap.put("Pallet", new Short(IObjectTypes.PALLET));
        classToObjectMap.put("Part", new Short(IObjectTypes.PART));
        classToObjectMap.put("PartClass", new Short(IObjectTypes.PART_CLASS));
        classToObjectMap.put("Port", new Short(IObjectTypes.PORT));
        classToObjectMap.put("ProcessBom", new	Short(IObjectTypes.PROCESS_BOM));
        classToObjectMap.put("ProcessBomItem", new	Short(IObjectTypes.PROCESS_BOM_ITEM));
        classToObjectMap.put("ProductionLine", new Short(IObjectTypes.PRODUCTION_LINE));
        classToObjectMap.put("ProductionPlan",	new Short(IObjectTypes.PRODUCTION_PLAN));
        classToObjectMap.put("ProductionQueue",	new Short(IObjectTypes.PRODUCTION_QUEUE));
        classToObjectMap.put("ReportDataDefinition", new	Short(IObjectTypes.REPORT_DATA_DEFINITION));
        classToObjectMap.put("ReportDataDefinitionVariable", new	Short(IObjectTypes.REPORT_DATA_DEFINITION_VARIABLE));
        classToObjectMap.put("ReportDesign", new	Short(IObjectTypes.REPORT_DESIGN));
        classToObjectMap.put("Report", new	Short(IObjectTypes.REPORT));
        classToObjectMap.put("ResourceCondition", new Short(IObjectTypes.RESOURCE_CONDITION));
        classToObjectMap.put("ResourceRoute",	new Short(IObjectTypes.RESOURCE_ROUTE));
        classToObjectMap.put("ResourceStep", new Short(IObjectTypes.RESOURCE_STEP));
        classToObjectMap.put("Route", new Short(IObjectTypes.ROUTE));
        classToObjectMap.put("Operation", new Short(IObjectTypes.OPERATION));
        classToObjectMap.put("Queue", new Short(IObjectTypes.QUEUE));
        classToObjectMap.put("Step", new Short(IObjectTypes.STEP));
        classToObjectMap.put("TAlternateBomItem", new Short(IObjectTypes.T_ALTERNATE_BOM_ITEM));
        classToObjectMap.put("TBillOfMaterials", new Short(IObjectTypes.T_BILL_OF_MATERIALS));
        classToObjectMap.put("TBomItem", new Short(IObjectTypes.T_BOM_ITEM));
        classToObjectMap.put("TConsumptionPlan", new Short(IObjectTypes.T_CONSUMPTION_PLAN));
        classToObjectMap.put("TProductionPlan",	new Short(IObjectTypes.T_PRODUCTION_PLAN));
        classToObjectMap.put("Shift", new Short(IObjectTypes.SHIFT));
        classToObjectMap.put("Site", new Short(IObjectTypes.SITE));
        classToObjectMap.put("Station", new Short(IObjectTypes.STATION));
        classToObjectMap.put("StorageUnit",	new Short(IObjectTypes.STORAGE_UNIT));
        classToObjectMap.put("StorageUnitClass",	new Short(IObjectTypes.STORAGE_UNIT_CLASS));
        classToObjectMap.put("StorageZone",	new Short(IObjectTypes.STORAGE_ZONE));
        classToObjectMap.put("Subroutine", new Short(IObjectTypes.SUBROUTINE));
        classToObjectMap.put("Sublot", new Short(IObjectTypes.SUBLOT));
        classToObjectMap.put("TMPLAlternateBomItem", new	Short(IObjectTypes.TMPL_ALTERNATE_BOM_ITEM));
        classToObjectMap.put("TMPLBillOfMaterials",	new Short(IObjectTypes.TMPL_BILL_OF_MATERIALS));
        classToObjectMap.put("TMPLBomItem", new Short(IObjectTypes.TMPL_BOM_ITEM));
        classToObjectMap.put("TMPLConsumptionPlan",	new Short(IObjectTypes.TMPL_CONSUMPTION_PLAN));
        classToObjectMap.put("TMPLProductionPlan",	new Short(IObjectTypes.TMPL_PRODUCTION_PLAN));
        classToObjectMap.put("TestDefinition", new Short(IObjectTypes.TEST_DEFINITION));
        classToObjectMap.put("TestInstance", new Short(IObjectTypes.TEST_INSTANCE));
        classToObjectMap.put("TestResult", new Short(IObjectTypes.TEST_RESULT));
        classToObjectMap.put("Unit", new Short(IObjectTypes.UNIT));
        classToObjectMap.put("User", new Short(IObjectTypes.USER));
        classToObjectMap.put("UoMConversion", new Short(IObjectTypes.UOM_CONVERSION));
        classToObjectMap.put("WorkCenter", new Short(IObjectTypes.WORK_CENTER));
        classToObjectMap.put("WorkCenterClass", new Short(IObjectTypes.WORK_CENTER_CLASS));
        classToObjectMap.put("WorkDay", new Short(IObjectTypes.WORK_DAY));
        classToObjectMap.put("WorkEvent", new Short(IObjectTypes.WORK_EVENT));
        classToObjectMap.put("WorkFlow", new Short(IObjectTypes.WORK_FLOW));
        classToObjectMap.put("WorkSchedule", new Short(IObjectTypes.WORK_SCHEDULE));
        classToObjectMap.put("UserGroup", new Short(IObjectTypes.USER_GROUP));
        classToObjectMap.put("UserGroupUser", new Short(IObjectTypes.USER_GROUP_USER));
        classToObjectMap.put("WorkInstruction", new	Short(IObjectTypes.WORK_INSTRUCTION));
        classToObjectMap.put("Order", new Short(IObjectTypes.ORDER));
        classToObjectMap.put("OrderItem", new Short(IObjectTypes.ORDER_ITEM));

        // Every name from here on round-trips: getClassNameByType on the code it maps to returns
        // the same string, for example "Parameter" gives PARAMETER and PARAMETER gives
        // "Parameter".
        classToObjectMap.put("Parameter",	new Short(IObjectTypes.PARAMETER));
        classToObjectMap.put("Specification", new Short(IObjectTypes.SPECIFICATION));
        classToObjectMap.put("NamedUDADefinition",	new Short(IObjectTypes.NAMED_UDA_DEFINITION));
        classToObjectMap.put("ProcessOrder",	new Short(IObjectTypes.PROCESS_ORDER));
        classToObjectMap.put("ProcessOrderItem", new Short(IObjectTypes.PROCESS_ORDER_ITEM));
        classToObjectMap.put("ObjectStateHistory", new Short(IObjectTypes.OBJECT_STATE_HISTORY));
        classToObjectMap.put("ActivitySetTask", new Short(IObjectTypes.ACTIVITY_SET_TASK));
        classToObjectMap.put("EditorTask", new Short(IObjectTypes.EDITOR_TASK));
        classToObjectMap.put("FormTask", new Short(IObjectTypes.FORM_TASK));
        classToObjectMap.put("TaskGroup", new Short(IObjectTypes.TASK_GROUP));
        classToObjectMap.put("Task", new Short(IObjectTypes.TASK));
        classToObjectMap.put("TaskItem", new Short(IObjectTypes.TASK_ITEM));
        classToObjectMap.put("DisplayItem", new Short(IObjectTypes.DISPLAY_ITEM));
        classToObjectMap.put("TaskGroupTaskRelationship", new Short(IObjectTypes.TASK_GROUP_TASK_RELATIONSHIP));
        classToObjectMap.put("STADefinition", new Short(IObjectTypes.STA_DEFINITION));
        classToObjectMap.put("STADefinitionItem", new Short(IObjectTypes.STA_DEFINITION_ITEM));
        classToObjectMap.put("STADefinitionIndex", new Short(IObjectTypes.STA_DEFINITION_INDEX));
        classToObjectMap.put("STAInstance", new Short(IObjectTypes.STA_INSTANCE));
        classToObjectMap.put("STAInstanceItem", new Short(IObjectTypes.STA_INSTANCE_ITEM));
        classToObjectMap.put("LDTemplate", new Short(IObjectTypes.LD_TEMPLATE));
        classToObjectMap.put("LDTagSetDefinition",	new Short(IObjectTypes.LD_TAG_SET_DEFINITION));
        classToObjectMap.put("LDTagDefinition",	new Short(IObjectTypes.LD_TAG_DEFINITION));
        classToObjectMap.put("LDTagSet", new Short(IObjectTypes.LD_TAG_SET));
        classToObjectMap.put("LDTag", new Short(IObjectTypes.LD_TAG));
        classToObjectMap.put("ProcessStep", new Short(IObjectTypes.PROCESS_STEP));
        classToObjectMap.put("PlannedConsumption",	new Short(IObjectTypes.PLANNED_CONSUMPTION));
        classToObjectMap.put("PlannedProduction", new Short(IObjectTypes.PLANNED_PRODUCTION));
        classToObjectMap.put("ProcessStepProducedSublotInfo", new Short(IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO));
        classToObjectMap.put("ProcessStepConsumedSublotInfo", new Short(IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO));
        classToObjectMap.put("ProducedSublot", new Short(IObjectTypes.PRODUCED_SUBLOT));
        classToObjectMap.put("TemplateRecipe", new Short(IObjectTypes.TEMPLATE_RECIPE));
        classToObjectMap.put("TemplateMFC", new Short(IObjectTypes.TEMPLATE_MFC));

        // These last four names match the last four entries of the class-name table, so for
        // StateProxy, NamedPath, SublotRelation and InventoryBatchOperation, names and classes
        // agree in both directions.
        classToObjectMap.put("StateProxy", new Short(IObjectTypes.STATE_PROXY));
        classToObjectMap.put("NamedPath", new Short(IObjectTypes.NAMED_PATH));
        classToObjectMap.put("SublotRelation", new Short(IObjectTypes.SUBLOT_RELATION));
        classToObjectMap.put("InventoryBatchOperation", new Short(IObjectTypes.INVENTORY_BATCH_OPERATION));
    }

    /**
     * Returns the part of the name after the last dot. lastIndexOf gives -1 when there is no dot,
     * and -1 + 1 = 0 makes substring return the whole string, so "Lot" comes back unchanged while
     * "a.b.DLot" becomes "DLot". A name ending in a dot yields "". A nested class name keeps its
     * "$" part, so "a.Outer$Inner" gives "Outer$Inner". A null argument throws
     * NullPointerException.
     */
    public static String stripClassName(String fullClassName) {
        return fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    }

    /**
     * Resolves an object's code in two stages. It first looks up the object's exact runtime class
     * name in dobjectToObjectTypeMap, starting at 0 for unlisted classes, and then runs subtype
     * checks that can replace that code. Only the first matching branch of the else-if chain runs.
     * A null dobj throws NullPointerException at the getClass call.
     */
    public static short getObjectTypeByDObject(DKeyed dobj) {
        Object o;
        short objectType;

        // This check rebuilds the table only when the field is null; in normal use the static
        // block has already filled it.
        if (dobjectToObjectTypeMap == null)
            populateObjectToObjectTypeMap();

        // getClass().getName() returns the same binary-name string that
        // populateObjectToObjectTypeMap stored through X.class.getName(), so every listed class
        // finds its entry. An instance of an unlisted subclass reports its own name and misses.
        o = dobjectToObjectTypeMap.get(dobj.getClass().getName());
        // The cast to Short relies on every value being put as a Short.
        // populateObjectToObjectTypeMap does that, and the field is private with no getter, so
        // that method is the only writer.
        objectType = (o == null) ? 0 : ((Short) o).shortValue();

        // some object types depend on the subtype of the object, not only on its class
        if (objectType == IObjectTypes.STEP) {
            // The table puts DRouteStep under STEP, so an object arriving here is treated as a
            // DRouteStep. A getType() of 2 turns the code into EMBEDDED_STEP, and any other type
            // keeps STEP; for example, type 2 gives "EmbeddedStep" by name and type 1 gives
            // "Step".
            if (((DRouteStep) dobj).getType() == 2)
                objectType = IObjectTypes.EMBEDDED_STEP;
        } else if (dobj instanceof DForm) {
            // A plain DForm arrives with DE_ANZA_FORM and changes to EVENT_SHEET_HOLDER only when
            // getType() is 3. Because instanceof also accepts subclasses, an unlisted DForm
            // subclass starts at 0 and either becomes EVENT_SHEET_HOLDER for type 3 or stays 0.
            if (((DForm) dobj).getType() == 3)
                objectType = IObjectTypes.EVENT_SHEET_HOLDER;
        } else if (dobj instanceof DAddOn) {
            // DAddOn follows the same pattern: a type equal to IAddOnTypes.ADDON_TYPE_LIBRARY
            // becomes LIBRARY_HOLDER, and any other type keeps ADD_ON from the table.
            if (((DAddOn) dobj).getType() == IAddOnTypes.ADDON_TYPE_LIBRARY)
                objectType = IObjectTypes.LIBRARY_HOLDER;
        } else if (dobj instanceof DTask)
        	objectType = ((DTask) dobj).getTaskType();

        // For a DTask, the last else-if discards the table code and returns getTaskType() as it
        // is, without checking it against any IObjectTypes constant. That branch runs only when
        // the code is not STEP and the object is neither a DForm nor a DAddOn.
        return objectType;
    }

    /**
     * Builds the class-name table from X.class.getName(), so when a data-object class is renamed
     * or moved, its key follows automatically, unlike the literal names in classToObjectMap.
     * Several classes map to codes whose name differs from the class name: DWorkOrder to ORDER,
     * DLibrary to SUBROUTINE, DChecklistDefinition to CHECKLIST and DDCSDefinition to
     * DATA_COLLECTION_SET.
     */
    private static void populateObjectToObjectTypeMap() {
        // Assigning a new map first means a repeated call starts from empty instead of adding to
        // the old entries.
        dobjectToObjectTypeMap = new HashMap<>();

        dobjectToObjectTypeMap.put(DAccessPrivilege.class.getName(), new Short(IObjectTypes.ACCESS_PRIVILEGE));
        dobjectToObjectTypeMap.put(DAccount.class.getName(), new Short(IObjectTypes.ACCOUNT));
        dobjectToObjectTypeMap.put(DActivitySet.class.getName(), new Short(IObjectTypes.ACTIVITY_SET));
        dobjectToObjectTypeMap.put(DActivitySetLink.class.getName(), new Short(IObjectTypes.ACTIVITY_SET_LINK));
        dobjectToObjectTypeMap.put(DActivitySetStep.class.getName(), new Short(IObjectTypes.ACTIVITY_SET_STEP));
        dobjectToObjectTypeMap.put(DActivitySetTransition.class.getName(), new Short(IObjectTypes.ACTIVITY_SET_TRANSITION));
        dobjectToObjectTypeMap.put(DActivitySetVariable.class.getName(), new Short(IObjectTypes.ACTIVITY_SET_VARIABLE));
        dobjectToObjectTypeMap.put(DAddOn.class.getName(), new Short(IObjectTypes.ADD_ON));
        dobjectToObjectTypeMap.put(DAlternateBomItem.class.getName(), new Short(IObjectTypes.ALTERNATE_BOM_ITEM));
        dobjectToObjectTypeMap.put(DAlternatePart.class.getName(), new Short(IObjectTypes.ALTERNATE_PART));
        dobjectToObjectTypeMap.put(DAlternatePartGroup.class.getName(), new Short(IObjectTypes.ALTERNATE_PART_GROUP));
        dobjectToObjectTypeMap.put(DApplicationLogItem.class.getName(), new Short(IObjectTypes.APPLICATION_LOG_ITEM));
        dobjectToObjectTypeMap.put(DBatch.class.getName(), new Short(IObjectTypes.BATCH));
        dobjectToObjectTypeMap.put(DBom.class.getName(), new Short(IObjectTypes.BILL_OF_MATERIALS));
        dobjectToObjectTypeMap.put(DBomItem.class.getName(), new Short(IObjectTypes.BOM_ITEM));
        dobjectToObjectTypeMap.put(DBox.class.getName(), new Short(IObjectTypes.BOX));
        dobjectToObjectTypeMap.put(DCarrier.class.getName(), new Short(IObjectTypes.CARRIER));
        dobjectToObjectTypeMap.put(DApplication.class.getName(), new Short(IObjectTypes.APPLICATION));
        dobjectToObjectTypeMap.put(DApplicationItem.class.getName(), new Short(IObjectTypes.APPLICATION_ITEM));
        dobjectToObjectTypeMap.put(DArea.class.getName(), new Short(IObjectTypes.AREA));
        // DChecklistDefinition is stored under CHECKLIST, so getClassNameByDObject names it
        // "Checklist". The checklist instance classes further down use CHECKLIST_INSTANCE and
        // CHECKLIST_INSTANCE_ITEM instead.
        dobjectToObjectTypeMap.put(DChecklistDefinition.class.getName(), new Short(IObjectTypes.CHECKLIST));
        dobjectToObjectTypeMap.put(DConnection.class.getName(), new Short(IObjectTypes.CONNECTION));
        dobjectToObjectTypeMap.put(DConfigurationProperty.class.getName(), new Short(IObjectTypes.CONFIGURATION_PROPERTY));
        dobjectToObjectTypeMap.put(DConsumedPart.class.getName(), new Short(IObjectTypes.CONSUMED_PART));
        dobjectToObjectTypeMap.put(DConsumptionPlan.class.getName(), new Short(IObjectTypes.CONSUMPTION_PLAN));
        dobjectToObjectTypeMap.put(DControlRecipe.class.getName(), new Short(IObjectTypes.CONTROL_RECIPE));
        dobjectToObjectTypeMap.put(DDataDictionaryClass.class.getName(), new Short(IObjectTypes.DATA_DICTIONARY_CLASS));
        dobjectToObjectTypeMap.put(DDataDictionaryElement.class.getName(), new Short(IObjectTypes.DATA_DICTIONARY_ELEMENT));
        dobjectToObjectTypeMap.put(DDCSDefinition.class.getName(), new Short(IObjectTypes.DATA_COLLECTION_SET));
        dobjectToObjectTypeMap.put(DDCSInstance.class.getName(), new Short(IObjectTypes.DC_INSTANCE));
        dobjectToObjectTypeMap.put(DDefectRepairEntry.class.getName(), new Short(IObjectTypes.DEFECT_REPAIR_ENTRY));
        dobjectToObjectTypeMap.put(DEquipment.class.getName(), new Short(IObjectTypes.EQUIPMENT));
        // DForm gets DE_ANZA_FORM here. getObjectTypeByDObject may change it to EVENT_SHEET_HOLDER
        // afterwards, depending on getType().
        dobjectToObjectTypeMap.put(DForm.class.getName(), new Short(IObjectTypes.DE_ANZA_FORM));
        dobjectToObjectTypeMap.put(DFlexibleStateModel.class.getName(), new Short(IObjectTypes.FLEXIBLE_STATE_MODEL));
        dobjectToObjectTypeMap.put(DInventoryBatch.class.getName(), new Short(IObjectTypes.INVENTORY_BATCH));
        dobjectToObjectTypeMap.put(DPropagationDefinition.class.getName(), new Short(IObjectTypes.PROPAGATION_DEFINITION));
        dobjectToObjectTypeMap.put(DSemanticProperty.class.getName(), new Short(IObjectTypes.SEMANTIC_PROPERTY));
        dobjectToObjectTypeMap.put(DSemanticPropertyOverride.class.getName(), new Short(IObjectTypes.SEMANTIC_PROPERTY_OVERRIDE));
        dobjectToObjectTypeMap.put(DSemanticPropertySet.class.getName(), new Short(IObjectTypes.SEMANTIC_PROPERTY_SET));
        dobjectToObjectTypeMap.put(DFSMConfiguration.class.getName(), new Short(IObjectTypes.FSM_CONFIGURATION));
        dobjectToObjectTypeMap.put(DVPVersionConfiguration.class.getName(), new Short(IObjectTypes.VP_VERSION_CONFIGURATION));
        dobjectToObjectTypeMap.put(DVPVersionConfigItem.class.getName(), new Short(IObjectTypes.VP_VERSION_CONFIG_ITEM));
        dobjectToObjectTypeMap.put(DFSMConfigurationItem.class.getName(), new Short(IObjectTypes.FSM_CONFIGURATION_ITEM));
        dobjectToObjectTypeMap.put(DState.class.getName(), new Short(IObjectTypes.STATE));
        dobjectToObjectTypeMap.put(DStateExitExpression.class.getName(), new Short(IObjectTypes.STATE_EXIT_EXPRESSION));
        dobjectToObjectTypeMap.put(DTransition.class.getName(), new Short(IObjectTypes.TRANSITION));
        dobjectToObjectTypeMap.put(DTransitionInstance.class.getName(), new Short(IObjectTypes.TRANSITION_INSTANCE));
        dobjectToObjectTypeMap.put(DObjectState.class.getName(), new Short(IObjectTypes.OBJECT_STATE));
        dobjectToObjectTypeMap.put(DGeneric.class.getName(), new Short(IObjectTypes.GENERIC));
        dobjectToObjectTypeMap.put(DHierarchy.class.getName(), new Short(IObjectTypes.HIERARCHY));
        dobjectToObjectTypeMap.put(DLabelDataDefinition.class.getName(), new Short(IObjectTypes.LABEL_DATA_DEFINITION));
        dobjectToObjectTypeMap.put(DLabelDesign.class.getName(), new Short(IObjectTypes.LABEL_DESIGN));
        dobjectToObjectTypeMap.put(DLabel.class.getName(), new Short(IObjectTypes.LABEL));
        dobjectToObjectTypeMap.put(DLabelVariable.class.getName(), new Short(IObjectTypes.LABEL_VARIABLE));
        // DLibrary maps to SUBROUTINE, which getClassNameByType names "Subroutine". This is
        // separate from LIBRARY_HOLDER, which comes only from a library-type DAddOn.
        dobjectToObjectTypeMap.put(DLibrary.class.getName(), new Short(IObjectTypes.SUBROUTINE));
        dobjectToObjectTypeMap.put(DList.class.getName(), new Short(IObjectTypes.DS_LIST));
        dobjectToObjectTypeMap.put(DLocation.class.getName(), new Short(IObjectTypes.LOCATION));
        dobjectToObjectTypeMap.put(DLocale.class.getName(), new Short(IObjectTypes.LOCALE));
        dobjectToObjectTypeMap.put(DLocaleVariant.class.getName(), new Short(IObjectTypes.LOCALE_VARIANT));
        dobjectToObjectTypeMap.put(DLot.class.getName(), new Short(IObjectTypes.LOT));
        dobjectToObjectTypeMap.put(DMasterRecipe.class.getName(), new Short(IObjectTypes.MASTER_RECIPE));
        dobjectToObjectTypeMap.put(DTemplateRecipe.class.getName(), new Short(IObjectTypes.TEMPLATE_RECIPE));
        dobjectToObjectTypeMap.put(DMessagePack.class.getName(), new Short(IObjectTypes.MESSAGE_PACK));
        dobjectToObjectTypeMap.put(DMFC.class.getName(), new Short(IObjectTypes.MFC));
        dobjectToObjectTypeMap.put(DRuntimeMFC.class.getName(), new Short(IObjectTypes.RUNTIME_MFC));
        dobjectToObjectTypeMap.put(DTemplateMFC.class.getName(), new Short(IObjectTypes.TEMPLATE_MFC));
        dobjectToObjectTypeMap.put(DOrderStep.class.getName(), new Short(IObjectTypes.ORDER_STEP));
        dobjectToObjectTypeMap.put(DOrderStepInput.class.getName(), new Short(IObjectTypes.ORDER_STEP_INPUT));
        dobjectToObjectTypeMap.put(DOrderStepOutput.class.getName(), new Short(IObjectTypes.ORDER_STEP_OUTPUT));
        dobjectToObjectTypeMap.put(DOrderStepRelationship.class.getName(), new Short(IObjectTypes.ORDER_STEP_RELATIONSHIP));
        dobjectToObjectTypeMap.put(DPallet.class.getName(), new Short(IObjectTypes.PALLET));
        dobjectToObjectTypeMap.put(DPart.class.getName(), new Short(IObjectTypes.PART));
        dobjectToObjectTypeMap.put(DPersistentObject.class.getName(), new Short(IObjectTypes.DS_PERSISTENT_OBJECT));
        dobjectToObjectTypeMap.put(DPort.class.getName(), new Short(IObjectTypes.PORT));
        dobjectToObjectTypeMap.put(DProcessBom.class.getName(), new Short(IObjectTypes.PROCESS_BOM));
        dobjectToObjectTypeMap.put(DProcessBomItem.class.getName(), new Short(IObjectTypes.PROCESS_BOM_ITEM));
        dobjectToObjectTypeMap.put(DProductionLine.class.getName(), new Short(IObjectTypes.PRODUCTION_LINE));
        dobjectToObjectTypeMap.put(DProductionPlan.class.getName(), new Short(IObjectTypes.PRODUCTION_PLAN));
        dobjectToObjectTypeMap.put(DProductionQueue.class.getName(), new Short(IObjectTypes.PRODUCTION_QUEUE));
        dobjectToObjectTypeMap.put(DResourceArc.class.getName(), new Short(IObjectTypes.RESOURCE_ARC));
        dobjectToObjectTypeMap.put(DReportDataDefinition.class.getName(), new Short(IObjectTypes.REPORT_DATA_DEFINITION));
        dobjectToObjectTypeMap.put(DReportDataDefinitionVariable.class.getName(), new Short(IObjectTypes.REPORT_DATA_DEFINITION_VARIABLE));
        dobjectToObjectTypeMap.put(DReportDesign.class.getName(), new Short(IObjectTypes.REPORT_DESIGN));
        dobjectToObjectTypeMap.put(DReport.class.getName(), new Short(IObjectTypes.REPORT));
        dobjectToObjectTypeMap.put(DResourceCondition.class.getName(), new Short(IObjectTypes.RESOURCE_CONDITION));
        // RESOURCE_OBJECT_HISTORY, and further down SITE_INFO, PARTIAL_LOT and
        // TRACKED_OBJECT_STEP_HISTORY, are stored in this table but have no case label of their
        // own in getClassNameByType.
        dobjectToObjectTypeMap.put(DResourceObjectHistory.class.getName(), new Short(IObjectTypes.RESOURCE_OBJECT_HISTORY));
        dobjectToObjectTypeMap.put(DResourceRoute.class.getName(), new Short(IObjectTypes.RESOURCE_ROUTE));
        dobjectToObjectTypeMap.put(DResourceStep.class.getName(), new Short(IObjectTypes.RESOURCE_STEP));
        dobjectToObjectTypeMap.put(DRoute.class.getName(), new Short(IObjectTypes.ROUTE));
        dobjectToObjectTypeMap.put(DRouteArc.class.getName(), new Short(IObjectTypes.ARC));
        dobjectToObjectTypeMap.put(DRouteOperation.class.getName(), new Short(IObjectTypes.OPERATION));
        dobjectToObjectTypeMap.put(DRouteQueue.class.getName(), new Short(IObjectTypes.QUEUE));
        // DRouteStep is the class put under STEP, and the first subtype check in
        // getObjectTypeByDObject casts to DRouteStep on that basis. If another class were put
        // under STEP, that cast would fail for it.
        dobjectToObjectTypeMap.put(DRouteStep.class.getName(), new Short(IObjectTypes.STEP));
        dobjectToObjectTypeMap.put(DRuntimeActivitySet.class.getName(), new Short(IObjectTypes.RUNTIME_ACTIVITY_SET));
        dobjectToObjectTypeMap.put(DRuntimeActivitySetStep.class.getName(), new Short(IObjectTypes.RUNTIME_ACTIVITY_SET_STEP));
        // The DRuntime BOM and plan classes take the T_ codes, and the DTemplate ones further down
        // take the TMPL_ codes, giving names such as "TBomItem" and "TMPLBomItem".
        dobjectToObjectTypeMap.put(DRuntimeAlternateBomItem.class.getName(), new Short(IObjectTypes.T_ALTERNATE_BOM_ITEM));
        dobjectToObjectTypeMap.put(DRuntimeBom.class.getName(), new Short(IObjectTypes.T_BILL_OF_MATERIALS));
        dobjectToObjectTypeMap.put(DRuntimeBomItem.class.getName(), new Short(IObjectTypes.T_BOM_ITEM));
        dobjectToObjectTypeMap.put(DRuntimeConsumptionPlan.class.getName(), new Short(IObjectTypes.T_CONSUMPTION_PLAN));
        dobjectToObjectTypeMap.put(DRuntimeProductionPlan.class.getName(), new Short(IObjectTypes.T_PRODUCTION_PLAN));
        dobjectToObjectTypeMap.put(DShift.class.getName(), new Short(IObjectTypes.SHIFT));
        dobjectToObjectTypeMap.put(DSite.class.getName(), new Short(IObjectTypes.SITE));
        dobjectToObjectTypeMap.put(DSiteInfo.class.getName(), new Short(IObjectTypes.SITE_INFO));
        dobjectToObjectTypeMap.put(DStation.class.getName(), new Short(IObjectTypes.STATION));
        dobjectToObjectTypeMap.put(DStorageUnit.class.getName(), new Short(IObjectTypes.STORAGE_UNIT));
        dobjectToObjectTypeMap.put(DStorageUnitClass.class.getName(), new Short(IObjectTypes.STORAGE_UNIT_CLASS));
        dobjectToObjectTypeMap.put(DStorageZone.class.getName(), new Short(IObjectTypes.STORAGE_ZONE));
        dobjectToObjectTypeMap.put(DSublot.class.getName(), new Short(IObjectTypes.SUBLOT));
        dobjectToObjectTypeMap.put(DTemplateAlternateBomItem.class.getName(), new Short(IObjectTypes.TMPL_ALTERNATE_BOM_ITEM));
        dobjectToObjectTypeMap.put(DTemplateBom.class.getName(), new Short(IObjectTypes.TMPL_BILL_OF_MATERIALS));
        dobjectToObjectTypeMap.put(DTemplateBomItem.class.getName(), new Short(IObjectTypes.TMPL_BOM_ITEM));
        dobjectToObjectTypeMap.put(DTemplateConsumptionPlan.class.getName(), new Short(IObjectTypes.TMPL_CONSUMPTION_PLAN));
        dobjectToObjectTypeMap.put(DTemplateProductionPlan.class.getName(), new Short(IObjectTypes.TMPL_PRODUCTION_PLAN));
        dobjectToObjectTypeMap.put(DTestDefinition.class.getName(), new Short(IObjectTypes.TEST_DEFINITION));
        dobjectToObjectTypeMap.put(DTestInstance.class.getName(), new Short(IObjectTypes.TEST_INSTANCE));
        dobjectToObjectTypeMap.put(DTestResult.class.getName(), new Short(IObjectTypes.TEST_RESULT));
        dobjectToObjectTypeMap.put(DTrackedObjectQueueHistory.class.getName(), new Short(IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY));
        dobjectToObjectTypeMap.put(DTrackedObjectStepHistory.class.getName(), new Short(IObjectTypes.TRACKED_OBJECT_STEP_HISTORY));
        dobjectToObjectTypeMap.put(DUDADefinition.class.getName(), new Short(IObjectTypes.NAMED_UDA_DEFINITION));
        dobjectToObjectTypeMap.put(DUnit.class.getName(), new Short(IObjectTypes.UNIT));
        dobjectToObjectTypeMap.put(DUser.class.getName(), new Short(IObjectTypes.USER));
        dobjectToObjectTypeMap.put(DUserGroup.class.getName(), new Short(IObjectTypes.USER_GROUP));
        dobjectToObjectTypeMap.put(DUserGroupUser.class.getName(), new Short(IObjectTypes.USER_GROUP_USER));
        dobjectToObjectTypeMap.put(DUserSequence.class.getName(), new Short(IObjectTypes.USER_SEQUENCE));
        dobjectToObjectTypeMap.put(DUnitOfMeasure.class.getName(), new Short(IObjectTypes.UNIT_OF_MEASURE));
        dobjectToObjectTypeMap.put(DUoMConversion.class.getName(), new Short(IObjectTypes.UOM_CONVERSION));
        dobjectToObjectTypeMap.put(DWorkCenter.class.getName(), new Short(IObjectTypes.WORK_CENTER));
        dobjectToObjectTypeMap.put(DWorkFlow.class.getName(), new Short(IObjectTypes.WORK_FLOW));
        dobjectToObjectTypeMap.put(DWorkInstruction.class.getName(), new Short(IObjectTypes.WORK_INSTRUCTION));
        dobjectToObjectTypeMap.put(DWorkOrder.class.getName(), new Short(IObjectTypes.ORDER));
        dobjectToObjectTypeMap.put(DWorkOrderItem.class.getName(), new Short(IObjectTypes.ORDER_ITEM));
        dobjectToObjectTypeMap.put(DWorkFlowObject.class.getName(), new Short(IObjectTypes.WORK_FLOW_OBJECT));
        dobjectToObjectTypeMap.put(DWorkSchedule.class.getName(), new Short(IObjectTypes.WORK_SCHEDULE));
        dobjectToObjectTypeMap.put(DChecklistInstance.class.getName(), new Short(IObjectTypes.CHECKLIST_INSTANCE));
        dobjectToObjectTypeMap.put(DChecklistInstanceItem.class.getName(), new Short(IObjectTypes.CHECKLIST_INSTANCE_ITEM));
        dobjectToObjectTypeMap.put(DHoldReservation.class.getName(), new Short(IObjectTypes.HOLD_RESERVATION));
        dobjectToObjectTypeMap.put(DATDefinition.class.getName(), new Short(IObjectTypes.AT_DEFINITION));
        dobjectToObjectTypeMap.put(DATColumnDefinition.class.getName(), new Short(IObjectTypes.AT_COLUMN_DEFINITION));
        dobjectToObjectTypeMap.put(DATIndexDefinition.class.getName(), new Short(IObjectTypes.AT_INDEX_DEFINITION));
        dobjectToObjectTypeMap.put(DATIndexColumnInfo.class.getName(), new Short(IObjectTypes.AT_INDEX_COLUMN_INFO));
        dobjectToObjectTypeMap.put(DATRow.class.getName(), new Short(IObjectTypes.AT_ROW));
        dobjectToObjectTypeMap.put(DPartialLot.class.getName(), new Short(IObjectTypes.PARTIAL_LOT));
        dobjectToObjectTypeMap.put(DNamedFilter.class.getName(), new Short(IObjectTypes.NAMED_FILTER));
        dobjectToObjectTypeMap.put(DCarrierClass.class.getName(), new Short(IObjectTypes.CARRIER_CLASS));
        dobjectToObjectTypeMap.put(DEquipmentClass.class.getName(), new Short(IObjectTypes.EQUIPMENT_CLASS));
        dobjectToObjectTypeMap.put(DPartClass.class.getName(), new Short(IObjectTypes.PART_CLASS));
        dobjectToObjectTypeMap.put(DParameter.class.getName(), new Short(IObjectTypes.PARAMETER));
        dobjectToObjectTypeMap.put(DSpecification.class.getName(), new Short(IObjectTypes.SPECIFICATION));
        dobjectToObjectTypeMap.put(DDCSDefinitionItem.class.getName(), new Short(IObjectTypes.DATA_COLLECTION_ITEM));
        dobjectToObjectTypeMap.put(DChecklistDefinitionItem.class.getName(), new Short(IObjectTypes.CHECKLIST_DEFINITION_ITEM));
        dobjectToObjectTypeMap.put(DProcessOrder.class.getName(), new	Short(IObjectTypes.PROCESS_ORDER));
        dobjectToObjectTypeMap.put(DProcessOrderItem.class.getName(), new	Short(IObjectTypes.PROCESS_ORDER_ITEM));
        dobjectToObjectTypeMap.put(DActivitySetTask.class.getName(), new	Short(IObjectTypes.ACTIVITY_SET_TASK));
        dobjectToObjectTypeMap.put(DEditorTask.class.getName(), new	Short(IObjectTypes.EDITOR_TASK));
        dobjectToObjectTypeMap.put(DFormTask.class.getName(), new	Short(IObjectTypes.FORM_TASK));
        dobjectToObjectTypeMap.put(DTaskGroup.class.getName(), new	Short(IObjectTypes.TASK_GROUP));
        dobjectToObjectTypeMap.put(DTaskGroupTaskRelationship.class.getName(), new	Short(IObjectTypes.TASK_GROUP_TASK_RELATIONSHIP));
        // DTask is listed under TASK, but when getObjectTypeByDObject reaches its DTask branch, it
        // replaces that code with getTaskType(), so callers see the task type instead.
        dobjectToObjectTypeMap.put(DTask.class.getName(), new	Short(IObjectTypes.TASK));
        dobjectToObjectTypeMap.put(DTaskItem.class.getName(), new	Short(IObjectTypes.TASK_ITEM));
        dobjectToObjectTypeMap.put(DDisplayItem.class.getName(), new	Short(IObjectTypes.DISPLAY_ITEM));
        dobjectToObjectTypeMap.put(DWorkCenterClass.class.getName(), new	Short(IObjectTypes.WORK_CENTER_CLASS));
        dobjectToObjectTypeMap.put(DSTADefinition.class.getName(), new Short(
                IObjectTypes.STA_DEFINITION));
        dobjectToObjectTypeMap.put(DSTADefinitionItem.class.getName(), new Short(
                IObjectTypes.STA_DEFINITION_ITEM));
        dobjectToObjectTypeMap.put(DSTADefinitionIndex.class.getName(), new Short(
                IObjectTypes.STA_DEFINITION_INDEX));
        dobjectToObjectTypeMap.put(DLDTemplate.class.getName(), new Short(
                IObjectTypes.LD_TEMPLATE));
        dobjectToObjectTypeMap.put(DLDTagSetDefinition.class.getName(), new Short(
                IObjectTypes.LD_TAG_SET_DEFINITION));
        dobjectToObjectTypeMap.put(DLDTagDefinition.class.getName(), new Short(
                IObjectTypes.LD_TAG_DEFINITION));
        dobjectToObjectTypeMap.put(DLDTagSet.class.getName(), new Short(
                IObjectTypes.LD_TAG_SET));
        dobjectToObjectTypeMap.put(DLDTag.class.getName(), new Short(
                IObjectTypes.LD_TAG));

        // These last four entries correspond to the last four keys of classToObjectMap, so for
        // these classes the name from getClassNameByDObject is a key that getObjectTypeByClassName
        // maps back to the same code.
        dobjectToObjectTypeMap.put(DStateProxy.class.getName(), new Short(
                IObjectTypes.STATE_PROXY));
        dobjectToObjectTypeMap.put(DNamedPath.class.getName(), new Short(
                IObjectTypes.NAMED_PATH));
        dobjectToObjectTypeMap.put(DSublotRelation.class.getName(), new Short(
                IObjectTypes.SUBLOT_RELATION));
        dobjectToObjectTypeMap.put(DInventoryBatchOperation.class.getName(), new Short(
                IObjectTypes.INVENTORY_BATCH_OPERATION));
    }

    /**
     * Returns the live map, not a copy. Entries a caller puts or removes change what
     * getObjectTypeByClassName returns for every later caller until populateClassToObjectMap runs
     * again. The return type is a raw HashMap, so callers receive Object values and must cast
     * them, as getObjectTypeByClassName does through Number.
     */
    public static HashMap getClassToObjectMap() {
        if (classToObjectMap == null)
            populateClassToObjectMap();

        return classToObjectMap;
    }

    /**
     * Tells whether an item-type code is a scalar kind. Codes 1 to 7 and 9 to 11 return true
     * without looking at objectClass. Code 8, the OBJECT code, returns false when objectClass is
     * positive and throws otherwise. Any other code, including 12 and 13, throws
     * IllegalArgumentException. For example, isSimpleType(4, 0) is true, isSimpleType(8, 5) is
     * false, and isSimpleType(8, 0) throws.
     */
    public static boolean isSimpleType(short type, short objectClass) {
        switch (type) {
        // Code 1 is accepted here just as convertToItemTypeString accepts it, although
        // convertToItemTypeNumeric never produces 1.
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 9:
        case 10:
        case 11:
            return true;
        case 8:
            // A zero or negative objectClass is treated as missing for an object item and
            // rejected, with its value in the message.
            if (objectClass > 0)
                return false;
            else
                throw new IllegalArgumentException("Invalid object class : " + objectClass);
        default:
            // There is no case 13 here, unlike convertToItemTypeString, so passing the
            // UOMCONVERSION code raises this exception rather than returning true or false.
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }
}
