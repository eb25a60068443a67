package com.allevia.plantops.common.utility;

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

public class DataTypeMapper {
    /**
     * Plain HashMaps filled at class load; the code here never changes them after that, so reads
     * need no locking unless a caller changes the map returned by getClassToObjectMap.
     */
    private static HashMap classToObjectMap = null;
    private static HashMap dobjectToObjectTypeMap = null;

    static {
        populateClassToObjectMap();
        populateObjectToObjectTypeMap();
    }
    /**
     * Parses an item type name, ignoring case, into its numeric code; for example "string" and
     * "STRING" both return 4. Any other name, including the empty string, throws
     * IllegalArgumentException, and a null argument throws NullPointerException.
     */
    public static short convertToItemTypeNumeric(String type) {

        if (type.equalsIgnoreCase("BOOLEAN")) {
            return 9;
        } else if (type.equalsIgnoreCase("INTEGER")) {
            return 2;
        } else if (type.equalsIgnoreCase("DATETIME")) {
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
            return 10;
        } else if (type.equalsIgnoreCase("JAVAOBJECT")) {
            return 11;
        } else if (type.equalsIgnoreCase("OBJECT")) {
            return 8;
        } else if (type.equalsIgnoreCase("UOMCONVERSION")) {
            return 13;
        } else {
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }

    /**
     * Reverse of convertToItemTypeNumeric. Codes 1 and 2 both return "INTEGER", so converting 1 to
     * a string and back gives 2, not 1. Code 12 and any code not listed throw
     * IllegalArgumentException.
     */
    public static String convertToItemTypeString(short type) {
        switch (type) {
        case 1:
        case 2:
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
            return "OBJECT";
        case 9:
            return "BOOLEAN";
        case 10:
            return "MEASUREDVALUE";
        case 11:
            return "JAVAOBJECT";
        case 13:
            return "UOMCONVERSION";
        default:
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }

    /**
     * Returns "" for any processing type outside 0 to 3, so callers cannot tell an unknown code
     * from a missing value by catching an exception.
     */
    public static String getBomItemProcessingTypeString(short processingType) {
        String result = "";

        switch (processingType) {
        case 0: {
            result = "INPUT";
            break;
        }
        case 1: {
            result = "OPTIONAL";
            break;
        }
        case 2: {
            result = "OUTPUT";
            break;
        }
        case 3: {
            result = "INTERMEDIATE";
            break;
        }
        default:
            break;
        }

        return result;
    }

    /**
     * Combines the object-type lookup with the name lookup. An unmapped class gives type 0, which
     * in turn gives "".
     */
    public static String getClassNameByDObject(DKeyed dobj) {
        short objectType = getObjectTypeByDObject(dobj);

        return getClassNameByType(objectType);
    }

    /**
     * Returns the logical class name for an object type code, or "" for a code with no case. Some
     * results are simple names, some keep a "D" prefix, and 237 and 238 return fully qualified
     * library class names. The cases are not in numeric order, so check the whole switch before
     * adding a new code.
     */
    public static String getClassNameByType(short objectType) {
        String className = "";
        switch (objectType) {
        case 1:
            className = "Account";
            break;
        case 2:
            className = "BillOfMaterials";
            break;
        case 3:
            className = "BomItem";
            break;
        case 4:
            className = "Box";
            break;
        case 5:
            className = "Carrier";
            break;
        case 6:
            className = "Checklist";
            break;
        case 7:
            className = "ConsumedPart";
            break;
        case 8:
            className = "DataCollectionSet";
            break;
        case 9:
            className = "DCInstance";
            break;
        case 10:
            className = "DefectRepairEntry";
            break;
        case 11:
            className = "EmbeddedStep";
            break;
        case 12:
            className = "Equipment";
            break;
        case 13:
            className = "DeAnzaForm";
            break;
        case 14:
            className = "Generic";
            break;
        case 15:
            className = "Hierarchy";
            break;
        case 16:
            className = "Subroutine";
            break;
        case 17:
            className = "DsList";
            break;
        case 18:
            className = "Location";
            break;
        case 19:
            className = "Lot";
            break;
        case 20:
            className = "MessagePack";
            break;
        case 21:
            className = "Part";
            break;
        case 22:
            className = "DsPersistentObject";
            break;
        case 23:
            className = "ProductionLine";
            break;
        case 24:
            className = "ProductionQueue";
            break;
        case 25:
            className = "ResourceArc";
            break;
        case 26:
            className = "ResourceCondition";
            break;
        case 28:
            className = "ResourceRoute";
            break;
        case 29:
            className = "ResourceStep";
            break;
        case 30:
            className = "Route";
            break;
        case 31:
            className = "Arc";
            break;
        case 32:
            className = "Operation";
            break;
        case 33:
            className = "Queue";
            break;
        case 34:
            className = "Step";
            break;
        case 35:
            className = "TBillOfMaterials";
            break;
        case 36:
            className = "TBomItem";
            break;
        case 38:
            className = "Station";
            break;
        case 39:
            className = "TMPLBillOfMaterials";
            break;
        case 40:
            className = "TMPLBomItem";
            break;
        case 41:
            className = "TestDefinition";
            break;
        case 42:
            className = "TestInstance";
            break;
        case 43:
            className = "TestResult";
            break;
        case 44:
            className = "MTrackedObjectQueueHistory";
            break;
        case 46:
            className = "NamedUDADefinition";
            break;
        case 47:
            className = "Unit";
            break;
        case 48:
            className = "User";
            break;
        case 49:
            className = "UserGroup";
            break;
        case 50:
            className = "UserSequence";
            break;
        case 51:
            className = "WorkCenter";
            break;
        case 52:
            className = "WorkFlow";
            break;
        case 53:
            className = "WorkInstruction";
            break;
        case 54:
            className = "Order";
            break;
        case 55:
            className = "OrderItem";
            break;
        case 56:
            className = "DWorkFlowObject";
            break;
        case 57:
            className = "ChecklistInstance";
            break;
        case 58:
            className = "DChecklistInstanceItem";
            break;
        case 59:
            className = "HoldReservation";
            break;
        case 60:
            className = "ATDefinition";
            break;
        case 61:
            className = "ATColumnDefinition";
            break;
        case 62:
            className = "ATIndexDefinition";
            break;
        case 63:
            className = "ATIndexColumnInfo";
            break;
        case 64:
            className = "ATRow";
            break;
        case 66:
            className = "NamedFilter";
            break;
        case 67:
            className = "CarrierClass";
            break;
        case 68:
            className = "EquipmentClass";
            break;
        case 69:
            className = "PartClass";
            break;
        case 70:
            className = "Parameter";
            break;
        case 71:
            className = "Specification";
            break;
        case 72:
            className = "AlternateBomItem";
            break;
        case 73:
            className = "TAlternateBomItem";
            break;
        case 74:
            className = "TMPLAlternateBomItem";
            break;
        case 75:
            className = "ConsumptionPlan";
            break;
        case 76:
            className = "TConsumptionPlan";
            break;
        case 77:
            className = "TMPLConsumptionPlan";
            break;
        case 78:
            className = "ProductionPlan";
            break;
        case 79:
            className = "TProductionPlan";
            break;
        case 80:
            className = "TMPLProductionPlan";
            break;
        case 82:
            className = "DataCollectionItem";
            break;
        case 83:
            className = "ChecklistDefinitionItem";
            break;
        case 87:
        	className = "EventSheetHolder";
        	break;
        case 88:
            className = "Locale";
            break;
        case 89:
            className = "LocaleVariant";
            break;
        case 90:
            className = "DLocalePack";
            break;
        case 91:
            className = "UnitOfMeasure";
            break;
        case 92:
            className = "UoMConversion";
            break;
        case 93:
        	className = "Application";
            break;
        case 94:
        	className = "ApplicationItem";
            break;
        case 95:
        	className = "ConfigurationProperty";
            break;
        case 96:
        	className = "AddOn";
            break;
        case 97:
        	className = "DCUDSupport";
            break;
        case 98:
        	className = "AccessPrivilege";
            break;
        case 99:
        	className = "UserGroupUser";
            break;
        case 100:
            className = "LabelDataDefinition";
            break;
        case 101:
            className = "LabelDesign";
            break;
        case 102:
            className = "LabelVariable";
            break;
        case 103:
            className = "Label";
            break;
        case 104:
            className = "DsImage";
            break;
        case 105:
            className = "Batch";
            break;
        case 106:
            className = "Sublot";
            break;
        case 107:
            className = "MasterRecipe";
            break;
        case 108:
            className = "MFC";
            break;
        case 109:
            className = "ProcessBom";
            break;
        case 110:
            className = "ProcessBomItem";
            break;
        case 111:
            className = "ProcessOrder";
            break;
        case 112:
            className = "ProcessOrderItem";
            break;
        case 113:
            className = "ControlRecipe";
            break;
        case 114:
            className = "OrderStep";
            break;
        case 115:
            className = "ReportDataDefinition";
            break;
        case 116:
            className = "ReportDataDefinitionVariable";
            break;
        case 117:
            className = "ReportDesign";
            break;
        case 118:
            className = "Report";
            break;
        case 119:
            className = "OrderStepInput";
            break;
        case 120:
            className = "OrderStepOutput";
            break;
        case 121:
            className = "OrderStepRelationship";
            break;
        case 122:
            className = "LabelHistory";
            break;
        case 123:
            className = "ActivitySet";
            break;
        case 124:
            className = "ActivitySetStep";
            break;
        case 125:
            className = "ActivitySetTransition";
            break;
        case 126:
            className = "ActivitySetLink";
            break;
        case 127:
            className = "ActivitySetVariable";
            break;
        case 128:
            className = "FlexibleStateModel";
            break;
        case 129:
            className = "SemanticProperty";
            break;
        case 130:
            className = "SemanticPropertySet";
            break;
        case 131:
            className = "FSMConfiguration";
            break;
        case 132:
            className = "DActivitySetStepBlobData";
            break;
        case 133:
            className = "State";
            break;
        case 134:
            className = "Transition";
            break;
        case 135:
            className = "SemanticPropertyOverride";
            break;
        case 136:
            className = "FSMConfigurationItem";
            break;
        case 137:
            className = "RuntimeActivitySet";
            break;
        case 138:
            className = "RuntimeActivitySetStep";
            break;
        case 139:
            className = "StateExitExpression";
            break;
        case 140:
            className = "TransitionInstance";
            break;
        case 141:
            className = "DataDictionaryClass";
            break;
        case 142:
            className = "DataDictionaryElement";
            break;
        case 143:
            className = "ObjectState";
            break;
        case 144:
            className = "ObjectStateHistory";
            break;
        case 147:
            className = "LibraryHolder";
            break;
        case 152:
            className = "VPVersionConfiguration";
            break;
        case 153:
        	className = "VPVersionConfigItem";
        	break;
        case 154:
            className = "PropagationDefinition";
            break;
        case 155:
            className = "DataDictionary";
            break;
        case 158:
            className = "ActivitySetTask";
            break;
        case 159:
            className = "EditorTask";
            break;
        case 160:
            className = "FormTask";
            break;
        case 161:
            className = "TaskGroup";
            break;
        case 163:
            className = "Task";
            break;
        case 164:
            className = "TaskItem";
            break;
        case 165:
            className = "DisplayItem";
            break;
        case 162:
            className = "TaskGroupTaskRelationship";
            break;
        case 166:
            className = "WorkCenterClass";
            break;
        case 167:
            className = "DWorkCenterClassWorkCenter";
            break;
        case 168:
            className = "ParentATRow";
            break;
        case 169:
            className = "DependentATRow";
            break;
        case 170:
            className = "Site";
            break;
        case 171:
            className = "Area";
            break;
        case 172:
            className = "LDTemplate";
            break;
        case 173:
            className = "LDTagSetDefinition";
            break;
        case 174:
            className = "LDTagDefinition";
            break;
        case 175:
            className = "LDTagSet";
            break;
        case 176:
            className = "LDTag";
            break;
        case 183:
            className = "STADefinition";
            break;
        case 184:
            className = "STADefinitionItem";
            break;
        case 185:
            className = "STADefinitionIndex";
            break;
        case 186:
            className = "STAInstance";
            break;
        case 187:
            className = "STAInstanceItem";
            break;
        case 188:
            className = "ProcessStep";
            break;
        case 192:
            className = "PlannedConsumption";
            break;
        case 193:
            className = "PlannedProduction";
            break;
        case 190:
            className = "ProcessStepProducedSublotInfo";
            break;
        case 189:
            className = "ProcessStepConsumedSublotInfo";
            break;
        case 191:
            className = "ProcessStepControlRecipe";
            break;
        case 194:
            className = "AlternatePart";
            break;
        case 195:
            className = "AlternatePartGroup";
            break;
        case 196:
            className = "RuntimeMFC";
            break;
        case 197:
            className = "ProducedSublotInfo";
            break;
        case 213:
        	className = "ProducedSublot";
        	break;
        case 198:
            className = "Shift";
        	break;
        case 199:
            className = "WorkSchedule";
            break;
        case 200:
            className = "WorkDay";
            break;
        case 201:
            className = "ExceptionDay";
            break;
        case 202:
            className = "WorkEvent";
            break;
        case 204:
            className = "Scales";
            break;
        case 205:
            className = "LogItem";
            break;
        case 206:
            className = "Connection";
            break;
        case 207:
            className = "Pallet";
            break;
        case 208:
            className = "StorageUnit";
            break;
        case 209:
            className = "StorageUnitClass";
            break;
        case 211:
            className = "StorageZone";
            break;
        case 214:
            className = "Port";
            break;
        case 219:
            className = "ConnectionDirection";
            break;
        case 221:
        	className = "TemplateRecipe";
        	break;
        case 220:
        	className = "TemplateMFC";
        	break;
        case 222:
            className= "ApplicationLogItem";
            break;
        case 226:
        		className = "SublotStorageHistory";
        		break;
        case 227:
				className = "InventoryContainerHistory";
				break;
        case 228:
				className = "SublotRelation";
				break;
        case 229:
				className = "DSublotQuantityHistory";
				break;
        case 231:
				className = "StateProxy";
				break;
        case 233:
				className = "InventoryBatch";
				break;
        case 234:
                className = "NamedPath";
                break;
        case 236:
                className = "InventoryBatchOperation";
                break;
        case 237:
        	className = "net.sf.jasperreports.engine.JasperReport";
            break;
        case 238:
        	className = "net.sf.jasperreports.engine.JRDataSource";
            break;

        default:
            break;
        }
        return className;
    }

    /**
     * Reverse lookup from a logical class name to its type code. The match is exact and
     * case-sensitive, and an unknown name returns 0. Several names share a code, for example
     * "ClientForm" and "DeAnzaForm" both map to 13, so this is not a strict inverse of
     * getClassNameByType.
     */
    public static short getObjectTypeByClassName(String className) {
        Object o;
        short objectType;

        if (classToObjectMap == null)
            populateClassToObjectMap();

        o = classToObjectMap.get(className);
        // The instanceof test turns both a missing entry (null) and a value of an unexpected type
        // into 0 rather than throwing.
        if (o instanceof Number) {
            objectType = ((Number) o).shortValue();
        } else {
            objectType = 0;
        }

        return objectType;
    }

    /**
     * Each call replaces the map with a new instance. A name that is put more than once keeps its
     * last value; the repeated puts here always use the same value, so the result does not depend
     * on their order.
     */
    private static void populateClassToObjectMap() {
        classToObjectMap = new HashMap();

        classToObjectMap.put("UnitOfMeasure", new Short((short) 91));
        classToObjectMap.put("AccessPrivilege",	new Short((short) 98));
        classToObjectMap.put("DefectRepairEntry", new Short((short) 10));
        classToObjectMap.put("DsPersistentObject", new Short((short) 22));
        classToObjectMap.put("Lot", new Short((short) 19));
        classToObjectMap.put("TBillOfMaterials", new Short((short) 35));
        classToObjectMap.put("Unit", new Short((short) 47));
        classToObjectMap.put("UserSequence", new Short((short) 50));
        classToObjectMap.put("ChecklistInstance", new Short((short) 57));
        classToObjectMap.put("Account", new Short((short) 1));
        classToObjectMap.put("ActivitySet",	new Short((short) 123));
        classToObjectMap.put("ActivitySetStep",	new Short((short) 124));
        classToObjectMap.put("ActivitySetLink",	new Short((short) 126));
        classToObjectMap.put("ActivitySetVariable",	new Short((short) 127));
        classToObjectMap.put("ActivitySetTransition",	new Short((short) 125));
        classToObjectMap.put("RuntimeActivitySet",	new Short((short) 137));
        classToObjectMap.put("RuntimeActivitySetStep", new Short((short) 138));
        classToObjectMap.put("AddOn", new Short((short) 96));
        classToObjectMap.put("LibraryHolder", new Short((short) 147));
        classToObjectMap.put("AlternateBomItem", new Short((short) 72));
        classToObjectMap.put("AlternatePart", new Short((short) 194));
        classToObjectMap.put("AlternatePartGroup", new Short((short) 195));
        classToObjectMap.put("Application", new Short((short) 93));
        classToObjectMap.put("ApplicationLogItem", new Short((short) 222));
        classToObjectMap.put("Area", new Short((short) 171));
        classToObjectMap.put("ATDefinition", new Short((short) 60));
        classToObjectMap.put("ATRow", new Short((short) 64));
        classToObjectMap.put("ParentATRow", new Short((short) 168));
        classToObjectMap.put("DependentATRow", new Short((short) 169));
        classToObjectMap.put("Batch", new Short((short) 105));
        classToObjectMap.put("BillOfMaterials",	new Short((short) 2));
        classToObjectMap.put("BomItem", new Short((short) 3));
        classToObjectMap.put("Box", new Short((short) 4));
        classToObjectMap.put("Carrier",	new Short((short) 5));
        classToObjectMap.put("CarrierClass", new Short((short) 67));
        classToObjectMap.put("Checklist", new Short((short) 6));
        classToObjectMap.put("Checklist", new Short((short) 6));
        classToObjectMap.put("Connection", new Short((short) 206));
        classToObjectMap.put("ConsumptionPlan",	new Short((short) 75));
        classToObjectMap.put("ControlRecipe", new	Short((short) 113));
        classToObjectMap.put("ProcessStepControlRecipe", new	Short((short) 191));
        classToObjectMap.put("DataDictionaryClass",	new Short((short) 141));
        classToObjectMap.put("DataDictionaryElement",	new Short((short) 142));
        classToObjectMap.put("DataCollectionSet", new Short((short) 8));
        classToObjectMap.put("DCInstance", new Short((short) 9));
        classToObjectMap.put("DefectRepairEntry", new Short((short) 10));
        classToObjectMap.put("EmbeddedStep", new Short((short) 11));
        classToObjectMap.put("Equipment", new Short((short) 12));
        classToObjectMap.put("EquipmentClass", new Short((short) 68));
        classToObjectMap.put("ExceptionDay", new Short((short) 201));
        classToObjectMap.put("DeAnzaForm", new Short((short) 13));
        classToObjectMap.put("FlexibleStateModel",	new Short((short) 128));
        classToObjectMap.put("InventoryBatch",	new Short((short) 233));
        classToObjectMap.put("PropagationDefinition", new Short((short) 154));
        classToObjectMap.put("SemanticProperty", new Short((short) 129));
        classToObjectMap.put("SemanticPropertyOverride", new Short((short) 135));
        classToObjectMap.put("SemanticPropertySet",	new Short((short) 130));
        classToObjectMap.put("FSMConfiguration", new Short((short) 131));
        classToObjectMap.put("VPVersionConfiguration", new Short((short) 152));
        classToObjectMap.put("VPVersionConfigItem", new Short((short) 153));
        classToObjectMap.put("FSMConfigurationItem", new Short((short) 136));
        classToObjectMap.put("State", new Short((short) 133));
        classToObjectMap.put("StateExitExpression",	new Short((short) 139));
        classToObjectMap.put("Transition", new Short((short) 134));
        classToObjectMap.put("TransitionInstance", new Short((short) 140));
        classToObjectMap.put("ObjectState", new Short((short) 143));
        classToObjectMap.put("EventSheetHolder", new Short((short) 87));
        classToObjectMap.put("Generic", new Short((short) 14));
        classToObjectMap.put("Hierarchy", new Short((short) 15));
        classToObjectMap.put("DsList", new Short((short) 17));
        classToObjectMap.put("Label", new Short((short) 103));
        classToObjectMap.put("LabelDataDefinition", new Short((short) 100));
        classToObjectMap.put("LabelVariable", new Short((short) 102));
        classToObjectMap.put("Location", new Short((short) 18));
        classToObjectMap.put("Locale", new Short((short) 88));
        classToObjectMap.put("LocaleVariant", new Short((short) 89));
        classToObjectMap.put("Lot", new Short((short) 19));
        classToObjectMap.put("MasterRecipe", new	Short((short) 107));
        classToObjectMap.put("LabelDesign", new Short((short) 101));
        // These are alias names: they share codes 13, 16 and 20 with other names, so the lookup by
        // name can produce a code whose getClassNameByType name is different.
        classToObjectMap.put("ClientForm", new	Short((short) 13));
        classToObjectMap.put("ClientLibrary", new	Short((short) 16));
        classToObjectMap.put("DsImage", new Short((short) 104));
        classToObjectMap.put("DsMessages", new Short((short) 20));
        classToObjectMap.put("MessagePack", new Short((short) 20));
        classToObjectMap.put("MFC", new	Short((short) 108));
        classToObjectMap.put("RuntimeMFC", new	Short((short) 196));
        classToObjectMap.put("OrderStep", new	Short((short) 114));
        classToObjectMap.put("OrderStepInput", new	Short((short) 119));
        classToObjectMap.put("OrderStepOutput", new	Short((short) 120));
        classToObjectMap.put("OrderStepRelationship",	new Short((short) 121));
        classToObjectMap.put("NamedFilter", new Short((short) 66));
        classToObjectMap.put("Pallet", new Short((short) 207));
        classToObjectMap.put("Part", new Short((short) 21));
        classToObjectMap.put("PartClass", new Short((short) 69));
        classToObjectMap.put("Port", new Short((short) 214));
        classToObjectMap.put("ProcessBom", new	Short((short) 109));
        classToObjectMap.put("ProcessBomItem", new	Short((short) 110));
        classToObjectMap.put("ProductionLine", new Short((short) 23));
        classToObjectMap.put("ProductionPlan",	new Short((short) 78));
        classToObjectMap.put("ProductionQueue",	new Short((short) 24));
        classToObjectMap.put("ReportDataDefinition", new	Short((short) 115));
        classToObjectMap.put("ReportDataDefinitionVariable", new	Short((short) 116));
        classToObjectMap.put("ReportDesign", new	Short((short) 117));
        classToObjectMap.put("Report", new	Short((short) 118));
        classToObjectMap.put("ResourceCondition", new Short((short) 26));
        classToObjectMap.put("ResourceRoute",	new Short((short) 28));
        classToObjectMap.put("ResourceStep", new Short((short) 29));
        classToObjectMap.put("Route", new Short((short) 30));
        classToObjectMap.put("Operation", new Short((short) 32));
        classToObjectMap.put("Queue", new Short((short) 33));
        classToObjectMap.put("Step", new Short((short) 34));
        classToObjectMap.put("TAlternateBomItem", new Short((short) 73));
        classToObjectMap.put("TBillOfMaterials", new Short((short) 35));
        classToObjectMap.put("TBomItem", new Short((short) 36));
        classToObjectMap.put("TConsumptionPlan", new Short((short) 76));
        classToObjectMap.put("TProductionPlan",	new Short((short) 79));
        classToObjectMap.put("Shift", new Short((short) 198));
        classToObjectMap.put("Site", new Short((short) 170));
        classToObjectMap.put("Station", new Short((short) 38));
        classToObjectMap.put("StorageUnit",	new Short((short) 208));
        classToObjectMap.put("StorageUnitClass",	new Short((short) 209));
        classToObjectMap.put("StorageZone",	new Short((short) 211));
        classToObjectMap.put("Subroutine", new Short((short) 16));
        classToObjectMap.put("Sublot", new Short((short) 106));
        classToObjectMap.put("TMPLAlternateBomItem", new	Short((short) 74));
        classToObjectMap.put("TMPLBillOfMaterials",	new Short((short) 39));
        classToObjectMap.put("TMPLBomItem", new Short((short) 40));
        classToObjectMap.put("TMPLConsumptionPlan",	new Short((short) 77));
        classToObjectMap.put("TMPLProductionPlan",	new Short((short) 80));
        classToObjectMap.put("TestDefinition", new Short((short) 41));
        classToObjectMap.put("TestInstance", new Short((short) 42));
        classToObjectMap.put("TestResult", new Short((short) 43));
        classToObjectMap.put("Unit", new Short((short) 47));
        classToObjectMap.put("User", new Short((short) 48));
        classToObjectMap.put("UoMConversion", new Short((short) 92));
        classToObjectMap.put("WorkCenter", new Short((short) 51));
        classToObjectMap.put("WorkCenterClass", new Short((short) 166));
        classToObjectMap.put("WorkDay", new Short((short) 200));
        classToObjectMap.put("WorkEvent", new Short((short) 202));
        classToObjectMap.put("WorkFlow", new Short((short) 52));
        classToObjectMap.put("WorkSchedule", new Short((short) 199));
        classToObjectMap.put("UserGroup", new Short((short) 49));
        classToObjectMap.put("UserGroupUser", new Short((short) 99));
        classToObjectMap.put("WorkInstruction", new	Short((short) 53));
        classToObjectMap.put("Order", new Short((short) 54));
        classToObjectMap.put("OrderItem", new Short((short) 55));

        classToObjectMap.put("Parameter",	new Short((short) 70));
        classToObjectMap.put("Specification", new Short((short) 71));
        classToObjectMap.put("NamedUDADefinition",	new Short((short) 46));
        classToObjectMap.put("ProcessOrder",	new Short((short) 111));
        classToObjectMap.put("ProcessOrderItem", new Short((short) 112));
        classToObjectMap.put("ObjectStateHistory", new Short((short) 144));
        classToObjectMap.put("ActivitySetTask", new Short((short) 158));
        classToObjectMap.put("EditorTask", new Short((short) 159));
        classToObjectMap.put("FormTask", new Short((short) 160));
        classToObjectMap.put("TaskGroup", new Short((short) 161));
        classToObjectMap.put("Task", new Short((short) 163));
        classToObjectMap.put("TaskItem", new Short((short) 164));
        classToObjectMap.put("DisplayItem", new Short((short) 165));
        classToObjectMap.put("TaskGroupTaskRelationship", new Short((short) 162));
        classToObjectMap.put("STADefinition", new Short((short) 183));
        classToObjectMap.put("STADefinitionItem", new Short((short) 184));
        classToObjectMap.put("STADefinitionIndex", new Short((short) 185));
        classToObjectMap.put("STAInstance", new Short((short) 186));
        classToObjectMap.put("STAInstanceItem", new Short((short) 187));
        classToObjectMap.put("LDTemplate", new Short((short) 172));
        classToObjectMap.put("LDTagSetDefinition",	new Short((short) 173));
        classToObjectMap.put("LDTagDefinition",	new Short((short) 174));
        classToObjectMap.put("LDTagSet", new Short((short) 175));
        classToObjectMap.put("LDTag", new Short((short) 176));
        classToObjectMap.put("ProcessStep", new Short((short) 188));
        classToObjectMap.put("PlannedConsumption",	new Short((short) 192));
        classToObjectMap.put("PlannedProduction", new Short((short) 193));
        classToObjectMap.put("ProcessStepProducedSublotInfo", new Short((short) 190));
        classToObjectMap.put("ProcessStepConsumedSublotInfo", new Short((short) 189));
        classToObjectMap.put("ProducedSublot", new Short((short) 213));
        classToObjectMap.put("TemplateRecipe", new Short((short) 221));
        classToObjectMap.put("TemplateMFC", new Short((short) 220));

        classToObjectMap.put("StateProxy", new Short((short) 231));
        classToObjectMap.put("NamedPath", new Short((short) 234));
        classToObjectMap.put("SublotRelation", new Short((short) 228));
        classToObjectMap.put("InventoryBatchOperation", new Short((short) 236));
    }

    /**
     * Returns the text after the last '.'; a name that contains no dot is returned unchanged,
     * because lastIndexOf returns -1 and substring then starts at 0.
     */
    public static String stripClassName(String fullClassName) {
        return fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    }

    /**
     * Maps a data object to its numeric object type, using its class first and then, for a few
     * classes, a subtype field. A null argument throws NullPointerException at getClass().
     */
    public static short getObjectTypeByDObject(DKeyed dobj) {
        Object o;
        short objectType;

        // The static initializer has already filled the map, so this only matters if the map is
        // ever reset to null.
        if (dobjectToObjectTypeMap == null)
            populateObjectToObjectTypeMap();

        // The lookup key is the exact runtime class name, so a subclass of a mapped class is not
        // found and yields 0 unless it is registered itself.
        o = dobjectToObjectTypeMap.get(dobj.getClass().getName());
        // A class with no entry maps to 0, which is also what getObjectTypeByClassName returns for
        // an unknown name, so 0 means "unmapped" on both paths.
        objectType = (o == null) ? 0 : ((Short) o).shortValue();

        // some object types depend on the subtype of the object, not only on its class
        if (objectType == 34) {
            if (((DRouteStep) dobj).getType() == 2)
                objectType = 11;
        } else if (dobj instanceof DForm) {
            // A form whose getType() is 3 is reported as 87 ("EventSheetHolder") instead of the
            // class default 13.
            if (((DForm) dobj).getType() == 3)
                objectType = 87;
        } else if (dobj instanceof DAddOn) {
            // An add-on whose getType() is 3 is reported as 147 ("LibraryHolder") instead of the
            // class default 96.
            if (((DAddOn) dobj).getType() == 3)
                objectType = 147;
        } else if (dobj instanceof DTask)
        	objectType = ((DTask) dobj).getTaskType();

        return objectType;
    }

    /**
     * Keys are fully qualified class names taken from the class literals, so moving or renaming a
     * data class keeps its entry valid.
     */
    private static void populateObjectToObjectTypeMap() {
        dobjectToObjectTypeMap = new HashMap<>();

        dobjectToObjectTypeMap.put(DAccessPrivilege.class.getName(), new Short((short) 98));
        dobjectToObjectTypeMap.put(DAccount.class.getName(), new Short((short) 1));
        dobjectToObjectTypeMap.put(DActivitySet.class.getName(), new Short((short) 123));
        dobjectToObjectTypeMap.put(DActivitySetLink.class.getName(), new Short((short) 126));
        dobjectToObjectTypeMap.put(DActivitySetStep.class.getName(), new Short((short) 124));
        dobjectToObjectTypeMap.put(DActivitySetTransition.class.getName(), new Short((short) 125));
        dobjectToObjectTypeMap.put(DActivitySetVariable.class.getName(), new Short((short) 127));
        dobjectToObjectTypeMap.put(DAddOn.class.getName(), new Short((short) 96));
        dobjectToObjectTypeMap.put(DAlternateBomItem.class.getName(), new Short((short) 72));
        dobjectToObjectTypeMap.put(DAlternatePart.class.getName(), new Short((short) 194));
        dobjectToObjectTypeMap.put(DAlternatePartGroup.class.getName(), new Short((short) 195));
        dobjectToObjectTypeMap.put(DApplicationLogItem.class.getName(), new Short((short) 222));
        dobjectToObjectTypeMap.put(DBatch.class.getName(), new Short((short) 105));
        dobjectToObjectTypeMap.put(DBom.class.getName(), new Short((short) 2));
        dobjectToObjectTypeMap.put(DBomItem.class.getName(), new Short((short) 3));
        dobjectToObjectTypeMap.put(DBox.class.getName(), new Short((short) 4));
        dobjectToObjectTypeMap.put(DCarrier.class.getName(), new Short((short) 5));
        dobjectToObjectTypeMap.put(DApplication.class.getName(), new Short((short) 93));
        dobjectToObjectTypeMap.put(DApplicationItem.class.getName(), new Short((short) 94));
        dobjectToObjectTypeMap.put(DArea.class.getName(), new Short((short) 171));
        dobjectToObjectTypeMap.put(DChecklistDefinition.class.getName(), new Short((short) 6));
        dobjectToObjectTypeMap.put(DConnection.class.getName(), new Short((short) 206));
        dobjectToObjectTypeMap.put(DConfigurationProperty.class.getName(), new Short((short) 95));
        dobjectToObjectTypeMap.put(DConsumedPart.class.getName(), new Short((short) 7));
        dobjectToObjectTypeMap.put(DConsumptionPlan.class.getName(), new Short((short) 75));
        dobjectToObjectTypeMap.put(DControlRecipe.class.getName(), new Short((short) 113));
        dobjectToObjectTypeMap.put(DDataDictionaryClass.class.getName(), new Short((short) 141));
        dobjectToObjectTypeMap.put(DDataDictionaryElement.class.getName(), new Short((short) 142));
        dobjectToObjectTypeMap.put(DDCSDefinition.class.getName(), new Short((short) 8));
        dobjectToObjectTypeMap.put(DDCSInstance.class.getName(), new Short((short) 9));
        dobjectToObjectTypeMap.put(DDefectRepairEntry.class.getName(), new Short((short) 10));
        dobjectToObjectTypeMap.put(DEquipment.class.getName(), new Short((short) 12));
        dobjectToObjectTypeMap.put(DForm.class.getName(), new Short((short) 13));
        dobjectToObjectTypeMap.put(DFlexibleStateModel.class.getName(), new Short((short) 128));
        dobjectToObjectTypeMap.put(DInventoryBatch.class.getName(), new Short((short) 233));
        dobjectToObjectTypeMap.put(DPropagationDefinition.class.getName(), new Short((short) 154));
        dobjectToObjectTypeMap.put(DSemanticProperty.class.getName(), new Short((short) 129));
        dobjectToObjectTypeMap.put(DSemanticPropertyOverride.class.getName(), new Short((short) 135));
        dobjectToObjectTypeMap.put(DSemanticPropertySet.class.getName(), new Short((short) 130));
        dobjectToObjectTypeMap.put(DFSMConfiguration.class.getName(), new Short((short) 131));
        dobjectToObjectTypeMap.put(DVPVersionConfiguration.class.getName(), new Short((short) 152));
        dobjectToObjectTypeMap.put(DVPVersionConfigItem.class.getName(), new Short((short) 153));
        dobjectToObjectTypeMap.put(DFSMConfigurationItem.class.getName(), new Short((short) 136));
        dobjectToObjectTypeMap.put(DState.class.getName(), new Short((short) 133));
        dobjectToObjectTypeMap.put(DStateExitExpression.class.getName(), new Short((short) 139));
        dobjectToObjectTypeMap.put(DTransition.class.getName(), new Short((short) 134));
        dobjectToObjectTypeMap.put(DTransitionInstance.class.getName(), new Short((short) 140));
        dobjectToObjectTypeMap.put(DObjectState.class.getName(), new Short((short) 143));
        dobjectToObjectTypeMap.put(DGeneric.class.getName(), new Short((short) 14));
        dobjectToObjectTypeMap.put(DHierarchy.class.getName(), new Short((short) 15));
        dobjectToObjectTypeMap.put(DLabelDataDefinition.class.getName(), new Short((short) 100));
        dobjectToObjectTypeMap.put(DLabelDesign.class.getName(), new Short((short) 101));
        dobjectToObjectTypeMap.put(DLabel.class.getName(), new Short((short) 103));
        dobjectToObjectTypeMap.put(DLabelVariable.class.getName(), new Short((short) 102));
        dobjectToObjectTypeMap.put(DLibrary.class.getName(), new Short((short) 16));
        dobjectToObjectTypeMap.put(DList.class.getName(), new Short((short) 17));
        dobjectToObjectTypeMap.put(DLocation.class.getName(), new Short((short) 18));
        dobjectToObjectTypeMap.put(DLocale.class.getName(), new Short((short) 88));
        dobjectToObjectTypeMap.put(DLocaleVariant.class.getName(), new Short((short) 89));
        dobjectToObjectTypeMap.put(DLot.class.getName(), new Short((short) 19));
        dobjectToObjectTypeMap.put(DMasterRecipe.class.getName(), new Short((short) 107));
        dobjectToObjectTypeMap.put(DTemplateRecipe.class.getName(), new Short((short) 221));
        dobjectToObjectTypeMap.put(DMessagePack.class.getName(), new Short((short) 20));
        dobjectToObjectTypeMap.put(DMFC.class.getName(), new Short((short) 108));
        dobjectToObjectTypeMap.put(DRuntimeMFC.class.getName(), new Short((short) 196));
        dobjectToObjectTypeMap.put(DTemplateMFC.class.getName(), new Short((short) 220));
        dobjectToObjectTypeMap.put(DOrderStep.class.getName(), new Short((short) 114));
        dobjectToObjectTypeMap.put(DOrderStepInput.class.getName(), new Short((short) 119));
        dobjectToObjectTypeMap.put(DOrderStepOutput.class.getName(), new Short((short) 120));
        dobjectToObjectTypeMap.put(DOrderStepRelationship.class.getName(), new Short((short) 121));
        dobjectToObjectTypeMap.put(DPallet.class.getName(), new Short((short) 207));
        dobjectToObjectTypeMap.put(DPart.class.getName(), new Short((short) 21));
        dobjectToObjectTypeMap.put(DPersistentObject.class.getName(), new Short((short) 22));
        dobjectToObjectTypeMap.put(DPort.class.getName(), new Short((short) 214));
        dobjectToObjectTypeMap.put(DProcessBom.class.getName(), new Short((short) 109));
        dobjectToObjectTypeMap.put(DProcessBomItem.class.getName(), new Short((short) 110));
        dobjectToObjectTypeMap.put(DProductionLine.class.getName(), new Short((short) 23));
        dobjectToObjectTypeMap.put(DProductionPlan.class.getName(), new Short((short) 78));
        dobjectToObjectTypeMap.put(DProductionQueue.class.getName(), new Short((short) 24));
        // Some codes are registered here but have no case in getClassNameByType, so for those
        // classes getClassNameByDObject returns "".
        dobjectToObjectTypeMap.put(DResourceArc.class.getName(), new Short((short) 25));
        dobjectToObjectTypeMap.put(DReportDataDefinition.class.getName(), new Short((short) 115));
        dobjectToObjectTypeMap.put(DReportDataDefinitionVariable.class.getName(), new Short((short) 116));
        dobjectToObjectTypeMap.put(DReportDesign.class.getName(), new Short((short) 117));
        dobjectToObjectTypeMap.put(DReport.class.getName(), new Short((short) 118));
        dobjectToObjectTypeMap.put(DResourceCondition.class.getName(), new Short((short) 26));
        dobjectToObjectTypeMap.put(DResourceObjectHistory.class.getName(), new Short((short) 27));
        dobjectToObjectTypeMap.put(DResourceRoute.class.getName(), new Short((short) 28));
        dobjectToObjectTypeMap.put(DResourceStep.class.getName(), new Short((short) 29));
        dobjectToObjectTypeMap.put(DRoute.class.getName(), new Short((short) 30));
        dobjectToObjectTypeMap.put(DRouteArc.class.getName(), new Short((short) 31));
        dobjectToObjectTypeMap.put(DRouteOperation.class.getName(), new Short((short) 32));
        dobjectToObjectTypeMap.put(DRouteQueue.class.getName(), new Short((short) 33));
        dobjectToObjectTypeMap.put(DRouteStep.class.getName(), new Short((short) 34));
        dobjectToObjectTypeMap.put(DRuntimeActivitySet.class.getName(), new Short((short) 137));
        dobjectToObjectTypeMap.put(DRuntimeActivitySetStep.class.getName(), new Short((short) 138));
        dobjectToObjectTypeMap.put(DRuntimeAlternateBomItem.class.getName(), new Short((short) 73));
        dobjectToObjectTypeMap.put(DRuntimeBom.class.getName(), new Short((short) 35));
        dobjectToObjectTypeMap.put(DRuntimeBomItem.class.getName(), new Short((short) 36));
        dobjectToObjectTypeMap.put(DRuntimeConsumptionPlan.class.getName(), new Short((short) 76));
        dobjectToObjectTypeMap.put(DRuntimeProductionPlan.class.getName(), new Short((short) 79));
        dobjectToObjectTypeMap.put(DShift.class.getName(), new Short((short) 198));
        dobjectToObjectTypeMap.put(DSite.class.getName(), new Short((short) 170));
        dobjectToObjectTypeMap.put(DSiteInfo.class.getName(), new Short((short) 37));
        dobjectToObjectTypeMap.put(DStation.class.getName(), new Short((short) 38));
        dobjectToObjectTypeMap.put(DStorageUnit.class.getName(), new Short((short) 208));
        dobjectToObjectTypeMap.put(DStorageUnitClass.class.getName(), new Short((short) 209));
        dobjectToObjectTypeMap.put(DStorageZone.class.getName(), new Short((short) 211));
        dobjectToObjectTypeMap.put(DSublot.class.getName(), new Short((short) 106));
        dobjectToObjectTypeMap.put(DTemplateAlternateBomItem.class.getName(), new Short((short) 74));
        dobjectToObjectTypeMap.put(DTemplateBom.class.getName(), new Short((short) 39));
        dobjectToObjectTypeMap.put(DTemplateBomItem.class.getName(), new Short((short) 40));
        dobjectToObjectTypeMap.put(DTemplateConsumptionPlan.class.getName(), new Short((short) 77));
        dobjectToObjectTypeMap.put(DTemplateProductionPlan.class.getName(), new Short((short) 80));
        dobjectToObjectTypeMap.put(DTestDefinition.class.getName(), new Short((short) 41));
        dobjectToObjectTypeMap.put(DTestInstance.class.getName(), new Short((short) 42));
        dobjectToObjectTypeMap.put(DTestResult.class.getName(), new Short((short) 43));
        dobjectToObjectTypeMap.put(DTrackedObjectQueueHistory.class.getName(), new Short((short) 44));
        dobjectToObjectTypeMap.put(DTrackedObjectStepHistory.class.getName(), new Short((short) 45));
        dobjectToObjectTypeMap.put(DUDADefinition.class.getName(), new Short((short) 46));
        dobjectToObjectTypeMap.put(DUnit.class.getName(), new Short((short) 47));
        dobjectToObjectTypeMap.put(DUser.class.getName(), new Short((short) 48));
        dobjectToObjectTypeMap.put(DUserGroup.class.getName(), new Short((short) 49));
        dobjectToObjectTypeMap.put(DUserGroupUser.class.getName(), new Short((short) 99));
        dobjectToObjectTypeMap.put(DUserSequence.class.getName(), new Short((short) 50));
        dobjectToObjectTypeMap.put(DUnitOfMeasure.class.getName(), new Short((short) 91));
        dobjectToObjectTypeMap.put(DUoMConversion.class.getName(), new Short((short) 92));
        dobjectToObjectTypeMap.put(DWorkCenter.class.getName(), new Short((short) 51));
        dobjectToObjectTypeMap.put(DWorkFlow.class.getName(), new Short((short) 52));
        dobjectToObjectTypeMap.put(DWorkInstruction.class.getName(), new Short((short) 53));
        dobjectToObjectTypeMap.put(DWorkOrder.class.getName(), new Short((short) 54));
        dobjectToObjectTypeMap.put(DWorkOrderItem.class.getName(), new Short((short) 55));
        dobjectToObjectTypeMap.put(DWorkFlowObject.class.getName(), new Short((short) 56));
        dobjectToObjectTypeMap.put(DWorkSchedule.class.getName(), new Short((short) 199));
        dobjectToObjectTypeMap.put(DChecklistInstance.class.getName(), new Short((short) 57));
        dobjectToObjectTypeMap.put(DChecklistInstanceItem.class.getName(), new Short((short) 58));
        dobjectToObjectTypeMap.put(DHoldReservation.class.getName(), new Short((short) 59));
        dobjectToObjectTypeMap.put(DATDefinition.class.getName(), new Short((short) 60));
        dobjectToObjectTypeMap.put(DATColumnDefinition.class.getName(), new Short((short) 61));
        dobjectToObjectTypeMap.put(DATIndexDefinition.class.getName(), new Short((short) 62));
        dobjectToObjectTypeMap.put(DATIndexColumnInfo.class.getName(), new Short((short) 63));
        dobjectToObjectTypeMap.put(DATRow.class.getName(), new Short((short) 64));
        dobjectToObjectTypeMap.put(DPartialLot.class.getName(), new Short((short) 65));
        dobjectToObjectTypeMap.put(DNamedFilter.class.getName(), new Short((short) 66));
        dobjectToObjectTypeMap.put(DCarrierClass.class.getName(), new Short((short) 67));
        dobjectToObjectTypeMap.put(DEquipmentClass.class.getName(), new Short((short) 68));
        dobjectToObjectTypeMap.put(DPartClass.class.getName(), new Short((short) 69));
        dobjectToObjectTypeMap.put(DParameter.class.getName(), new Short((short) 70));
        dobjectToObjectTypeMap.put(DSpecification.class.getName(), new Short((short) 71));
        dobjectToObjectTypeMap.put(DDCSDefinitionItem.class.getName(), new Short((short) 82));
        dobjectToObjectTypeMap.put(DChecklistDefinitionItem.class.getName(), new Short((short) 83));
        dobjectToObjectTypeMap.put(DProcessOrder.class.getName(), new	Short((short) 111));
        dobjectToObjectTypeMap.put(DProcessOrderItem.class.getName(), new	Short((short) 112));
        dobjectToObjectTypeMap.put(DActivitySetTask.class.getName(), new	Short((short) 158));
        dobjectToObjectTypeMap.put(DEditorTask.class.getName(), new	Short((short) 159));
        dobjectToObjectTypeMap.put(DFormTask.class.getName(), new	Short((short) 160));
        dobjectToObjectTypeMap.put(DTaskGroup.class.getName(), new	Short((short) 161));
        dobjectToObjectTypeMap.put(DTaskGroupTaskRelationship.class.getName(), new	Short((short) 162));
        dobjectToObjectTypeMap.put(DTask.class.getName(), new	Short((short) 163));
        dobjectToObjectTypeMap.put(DTaskItem.class.getName(), new	Short((short) 164));
        dobjectToObjectTypeMap.put(DDisplayItem.class.getName(), new	Short((short) 165));
        dobjectToObjectTypeMap.put(DWorkCenterClass.class.getName(), new	Short((short) 166));
        dobjectToObjectTypeMap.put(DSTADefinition.class.getName(), new Short(
                (short) 183));
        dobjectToObjectTypeMap.put(DSTADefinitionItem.class.getName(), new Short(
                (short) 184));
        dobjectToObjectTypeMap.put(DSTADefinitionIndex.class.getName(), new Short(
                (short) 185));
        dobjectToObjectTypeMap.put(DLDTemplate.class.getName(), new Short(
                (short) 172));
        dobjectToObjectTypeMap.put(DLDTagSetDefinition.class.getName(), new Short(
                (short) 173));
        dobjectToObjectTypeMap.put(DLDTagDefinition.class.getName(), new Short(
                (short) 174));
        dobjectToObjectTypeMap.put(DLDTagSet.class.getName(), new Short(
                (short) 175));
        dobjectToObjectTypeMap.put(DLDTag.class.getName(), new Short(
                (short) 176));

        dobjectToObjectTypeMap.put(DStateProxy.class.getName(), new Short(
                (short) 231));
        dobjectToObjectTypeMap.put(DNamedPath.class.getName(), new Short(
                (short) 234));
        dobjectToObjectTypeMap.put(DSublotRelation.class.getName(), new Short(
                (short) 228));
        dobjectToObjectTypeMap.put(DInventoryBatchOperation.class.getName(), new Short(
                (short) 236));
    }

    /**
     * Returns the live static map, not a copy, so any change a caller makes is seen by every later
     * getObjectTypeByClassName call.
     */
    public static HashMap getClassToObjectMap() {
        if (classToObjectMap == null)
            populateClassToObjectMap();

        return classToObjectMap;
    }

    /**
     * Type 8 is complex and requires a positive object class; a zero or negative object class is
     * rejected, not reported as simple. Type 13 and unknown types throw IllegalArgumentException,
     * even though convertToItemTypeString accepts 13.
     */
    public static boolean isSimpleType(short type, short objectClass) {
        switch (type) {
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
            if (objectClass > 0)
                return false;
            else
                throw new IllegalArgumentException("Invalid object class : " + objectClass);
        default:
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }
}
