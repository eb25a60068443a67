package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.util.HashMap;

/**
 * FilterAttributeMapFactory is a factory class that creates the FilterAttributeMaps
 * for each of the object types.  It is also has the ability to translate a Fully Qualified
 * column name to a DAttribute to represent that type. User Defined attributes and Attribute
 * table columns are handled specially.
 */
public class FilterAttributeMapFactory
{
    private static HashMap<Short,FilterAttributeMap> filterAttributeMaps
        = new HashMap<Short,FilterAttributeMap>();

    private static final String ATROW_TABLENAME        = "AT_XXX";
    private static final String DCSINSTANCE_TABLENAME  = "DC_XXX";
    private static final char   UNDERSCORE_CHAR         = '_';
            
            
    /*
    * This method accepts a filter and a fully qualified name of an attribute and returns a DAttribute object
     * to represent that column.
    */
    public static DAttribute getAttribute(final DFilter filter, String qualifiedName)
    {
        if (null == qualifiedName || qualifiedName.indexOf(".") <= 0)
            throw new IllegalArgumentException("Must specify non-null qualified column name");
                
        short objectType = filter.getObjectType();
        
        String tableName = getTableName(qualifiedName);
        String columnName = getColumnName(qualifiedName);
            
        DAttribute attribute = new DAttribute();
        
        Object attributeIdObject = null;
        // Special Handling for DCS attributes
        if (objectType == 9)
        {
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    DCSINSTANCE_TABLENAME + "." + columnName);
        }
        else if (ATRowTypeHelper.isAnyATRowObjectType(objectType))
        {
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    ATROW_TABLENAME + "." + columnName);
        }
        else if (objectType == 186)
        {
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    "STA_." + columnName);
        }
        else 
        {
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(qualifiedName);
        }
        
        if (attributeIdObject != null)
        {
            short attributeIndex = (Short) attributeIdObject;
            attribute.setAttribute(attributeIndex);
        }
        else if (tableName.startsWith("UDA_"))
        {
            attribute.setAttribute((short) 1);
            attribute.setAttributeIdentifier(columnName.substring(0, columnName.lastIndexOf(UNDERSCORE_CHAR)));
        }
        else if (tableName.startsWith("AT_"))
        {
            attribute.setAttribute((short) 7);
            attribute.setAttributeIdentifier(columnName);
        }
        else if(columnName.startsWith("uda_"))
        {
            attribute.setAttribute((short) 1);
            attribute.setAttributeIdentifier(getUDAName(columnName));
        }
        else if(columnName.startsWith("udt_"))
        {
            attribute.setAttribute((short) 1);
            attribute.setAttributeIdentifier(getUDTName(columnName));
        }
        else if (objectType == 9)
        {
            attribute.setAttribute((short) 17);
            attribute.setAttributeIdentifier(columnName);
        }
        else if (objectType == 186)
        {
            attribute.setAttribute((short) 6);
            attribute.setAttributeIdentifier(columnName);
        }
        else
        {
            throw new IllegalArgumentException("Invalid column or filtering not supported on column '" + qualifiedName + "'");
        }

        return attribute;
    }

    private static String getTableName(String qualifiedName)
    {
        return qualifiedName.substring(0, qualifiedName.indexOf(".")); 
    }
    
    private static String getColumnName(String qualifiedName)
    {
        return qualifiedName.substring(qualifiedName.indexOf(".") + 1); 
    }
    
    private static String getUDAName(String columnName)
    {
        String UDA_NAME_PREFIX = "#uda";
        String UDA_COLUMN_PREFIX = "uda_";
        
        return UDA_NAME_PREFIX + columnName.substring(UDA_COLUMN_PREFIX.length());
    }

    private static String getUDTName(String columnName)
    {
        String UDT_NAME_PREFIX = "#udt";
        String UDT_COLUMN_PREFIX = "udt_";
        
        return UDT_NAME_PREFIX + columnName.substring(UDT_COLUMN_PREFIX.length());
    }
        
    public static short getDataType(short object_type, short attributeId)
    {
        FilterAttributeMap faMap = getFilterAttributeMap(object_type);
        
        Object entry = faMap.getAttributeIdTodbColumnMap().get(new Short(attributeId));
        if (entry == null)
        {
            throw new IllegalArgumentException("Invalid attribute");
        }

        FilterAttributeMapEntry faEntry = (FilterAttributeMapEntry)entry;
        return faEntry.getAttributeType();
    }
        
    /*
    * For a supplied object type, return a FilterAttributeMap.
    */ 
    public static FilterAttributeMap getFilterAttributeMap(short object_type)
    {
        FilterAttributeMap faMap = null;
                
        // find the FilterAttributeMap if it has already been created.
        faMap = (FilterAttributeMap) filterAttributeMaps.get(new Short(object_type));
        if (faMap != null)
        {
            return faMap;
        }
        
        // otherwise create the FilterAttributeMap based on the object type
        switch (object_type)
        {
            case 1:
                faMap = createAccountMap();
                break;
            case 2:
                faMap = createBOMMap();
                break;
            case 3:
                faMap = createBOMItemMap();
                break;
            case 4:
                faMap = createBoxMap();
                break;
            case 5:
                faMap = createCarrierMap();
                break;
            case 6:
                faMap = createChecklistMap();
                break;
            case 7:
                faMap = createConsumedPartMap();
                break;
            case 8:
                faMap = createDCSDefinitionMap();
                break;
            case 9:
                faMap = createDCSInstanceMap();
                break;
            case 10:
                faMap = createDefectRepairEntryMap();
                break;
            case 12:
                faMap = createEquipmentMap();
                break;
            case 13:
            case 87:
                faMap = createFormMap();
                break;
            case 14:
            case 66:
                faMap = createGenericMap();
                break;
            case 15:
                faMap = createHierarchyMap();
                break;
            case 16:
                faMap = createLibraryMap();
                break;
            case 17:
                faMap = createListMap();
                break;
            case 18:
                faMap = createLocationMap();
                break;
            case 19:
                faMap = createLotMap();
                break;
            case 20:
                faMap = createMessagePackMap();
                break;
            case 21:
                faMap = createPartMap();
                break;
            case 22:
                faMap = createPersistentObjectMap();
                break;
            case 23:
                faMap = createProductionLineMap();
                break;
            case 24:
                faMap = createProductionQueueMap();
                break;
            case 26:
                faMap = createResourceConditionMap();
                break;
            case 27:
                faMap = createResourceObjectHistoryMap();
                break;
            case 28:
                faMap = createResourceRouteMap();
                break;
            case 29:
                faMap = createResourceStepMap();
                break;
            case 30:
                faMap = createRouteMap();
                break;
            case 31:
                faMap = createRouteArcMap();
                break;
            case 32:
                faMap = createRouteOperationMap();
                break;
            case 33:
                faMap = createRouteQueueMap();
                break;
            case 34:
                faMap = createRouteStepMap();
                break;
            case 35:
                faMap = createRuntimeBOMMap();
                break;
            case 36:
                faMap = createRuntimeBOMItemMap();
                break;
            case 37:
                faMap = createSiteInfoMap();
                break;
            case 38:
                faMap = createStationMap();
                break;
            case 41:
                faMap = createTestDefinitionMap();
                break;
            case 42:
                faMap = createTestInstanceMap();
                break;
            case 43:
                faMap = createTestResultMap();
                break;
            case 44:
                faMap = createTrackedObjectQueueHistoryMap();
                break;
            case 45:
                faMap = createTrackedObjectStepHistoryMap();
                break;
            case 47:
                faMap = createUnitMap();
                break;
            case 48:
                faMap = createUserMap();
                break;
            case 49:
                faMap = createUserGroupMap();
                break;
            case 50:
                faMap = createUserSequenceMap();
                break;
            case 51:
                faMap = createWorkCenterMap();
                break;
            case 52:
                faMap = createWorkFlowMap();
                break;
            case 53:
                faMap = createWorkInstructionMap();
                break;
            case 54:
                faMap = createWorkOrderMap();
                break;
            case 55:
                faMap = createWorkOrderItemMap();
                break;
            case 56:
                faMap = createWorkFlowObjectMap();
                break;
            case 57:
                faMap = createChecklistInstanceMap();
                break;
            case 59:
                faMap = createHoldReservationMap();
                break;
            case 60:
                faMap = createATDefinitionMap();
                break;
            case 61:
                faMap = createATColumnDefinitionMap();
                break;
            case 64:
            case 168:
            case 169:
                faMap = createATRowMap();
                break;
            case 67:
                faMap = createCarrierClassMap();
                break;
            case 68:
                faMap = createEquipmentClassMap();
                break;
            case 69:
                faMap = createPartClassMap();
                break;
            case 70:
                faMap = createParameterMap();
                break;
            case 71:
                faMap = createSpecificationMap();
                break;
            case 72:
                faMap = createAlternateBomItemMap();
                break;
            case 73:
                faMap = createRuntimeAlternateBomItemMap();
                break;
            case 75:
                faMap = createConsumptionPlanMap();
                break;
            case 76:
                faMap = createRuntimeConsumptionPlanMap();
                break;
            case 78:
                faMap = createProductionPlanMap();
                break;
            case 79:
                faMap = createRuntimeProductionPlanMap();
                break;
            case 81:
                faMap = createParameterRouteStepMap();
                break;
            case 84:
                faMap = createCarrierClassCarrierMap();
                break;
            case 85:
                faMap = createEquipmentClassEquipmentMap();
                break;
            case 86:
                faMap = createPartClassPartMap();
                break;
            case 88:
                faMap = createLocaleMap();
                break;
            case 90:
                faMap = createLocalePackMap();
                break;    
            case 91:
                faMap = createUnitOfMeasureMap();
                break;    
            case 92:
                faMap = createUoMConversionMap();
                break;    
            case 93:
                faMap = createApplicationMap();
                break;    
            case 96:
                faMap = createAddOnMap();
                break;    
            case 98:
                faMap = createAccessPrivilegeMap();
                break;
            case 99:
                faMap = createUserGroupUserMap();
                break;
            case 100:
                faMap = createLabelDataDefinitionMap();
                break;
            case 101:
                faMap = createLabelDesignMap();
                break;
            case 102:
                faMap = createLabelVariableMap();
                break;
            case 103:
                faMap = createLabelMap();
                break;
            case 105:
                faMap = createBatchMap();
                break;
            case 106:
                faMap = createSublotMap();
                break;
            case 107:
                faMap = createMasterRecipeMap();
                break;
            case 108:
                faMap = createMFCMap();
                break;
            case 109:
                faMap = createProcessBomMap();
                break;
            case 110:
                faMap = createProcessBomItemMap();
                break;
            case 111:
                faMap = createProcessOrderMap();
                break;
            case 112:
                faMap = createProcessOrderItemMap();
                break;
            case 113:
            case 191:
                faMap = createControlRecipeMap();
                break;
            case 114:
            case 188:
                faMap = createOrderStepMap();
                break;
            case 115:
                faMap = createReportDataDefinitionMap();
                break;
            case 117:
                faMap = createReportDesignMap();
                break;
            case 118:
                faMap = createReportMap();
                break;
            case 119:
                faMap = createOrderStepInputMap();
                break;
            case 120:
                faMap = createOrderStepOutputMap();
                break;
            case 122:
                faMap = createLabelHistoryMap();
                break;
            case 123:
                faMap = createActivitySetMap();
                break;
            case 124:
                faMap = createActivitySetStepMap();
                break;
            case 125:
                faMap = createActivitySetTransitionMap();
                break;
            case 126:
                faMap = createActivitySetLinkMap();
                break;
            case 127:
                faMap = createActivitySetVariableMap();
                break;
            case 128:
                faMap = createFlexibleStateModelMap();
                break;
            case 129:
                faMap = createSemanticPropetyMap();
                break;
            case 130:
                faMap = createSemanticPropetySetMap();
                break;
            case 131:
                faMap = createFSMConfigMap();
                break;
            case 133:
                faMap = createStateMap();
                break;
            case 136:
                faMap = createFSMItemMap();
                break;
            case 137:
                faMap = createRuntimeActivitySetMap();
                break;
            case 138:
                faMap = createRuntimeActivitySetStepMap();
                break;
            case 141:
                faMap = createDataDictionaryClassMap();
                break;
            case 142:
                faMap = createDataDictionaryElementMap();
                break;
            case 143:
                faMap = createObjectStateMap();
                break;
            case 144:
                faMap = createObjectStateHistoryMap();
                break;
            case 147:
                faMap = createLibraryHolderMap();
                break;
            case 148:
                faMap = createSemPropListMap();
                break;
            case 149:
                faMap = createSemPropListMap();
                break;
            case 150:
                faMap = createSemPropListMap();
                break;
            case 151:
                faMap = createSemPropSetListMap();
                break;
            case 152:
                faMap = createVPVersionConfigMap();
                break;
            case 157:
                faMap = createUDAListMap();
                break;
            case 158:
            case 159:
            case 160:
            case 163:
                faMap = createTaskMap();
                break;
            case 161:
                faMap = createTaskGroupMap();
                break;
            case 164:
                faMap = createTaskItemMap();
                break;
            case 166:
                faMap = createWorkCenterClassMap();
                break;
            case 167:
                faMap = createWorkCenterClassWorkCenterMap();
                break;
            case 170:
                faMap = createSiteMap();
                break;
            case 171:
                faMap = createAreaMap();
                break;
            case 172:
                faMap = createLDTemplateMap();
                break;
            case 173:
                faMap = createLDTagSetDefinitionMap();
                break;
            case 177:
                faMap = createSiteAreaMap();
                break;
            case 178:
                faMap = createAreaProductionLineMap();
                break;
            case 179:
                faMap = createProductionLineWorkCenterMap();
                break;
            case 180:
                faMap = createProductionLineProductionQueueMap();
                break;
            case 181:
                faMap = createWorkCenterEquipmentMap();
                break;
            case 182:
                faMap = createEquipmentEquipmentMap();
                break;
            case 186:
                faMap = createSTAInstanceMap();
                break;
            case 190:
                faMap = createProcessStepProducedSublotInfoMap();
                break;
            case 194:
                faMap = createAlternatePartMap();
                break;
            case 195:
                faMap = createAlternatePartGroupMap();
                break;
            case 196:
                faMap = createRuntimeMFCMap();
                break;
            case 197:
                faMap = createProducedSublotInfoMap();
                break;
            case 198:
                faMap = createShiftMap();
                break;
            case 199:
                faMap = createWorkScheduleMap();
                break;
            case 203:
                faMap = createWorkScheduleShiftRelationMap();
                break;
            case 205:
                faMap = createLogItemMap();
                break;
            case 206:
                faMap = createConnectionMap();
                break;
            case 207:
                faMap = createPalletMap();
                break;
            case 208:
                faMap = createStorageUnitMap();
                break;
            case 209:
                faMap = createStorageUnitClassMap();
                break;
            case 210:
                faMap = createStorageUnitClassStorageUnitMap();
                break;
            case 211:
                faMap = createStorageZoneMap();
                break;
            case 212:
                faMap = createStorageZoneStorageUnitMap();
                break;
            case 213:
                faMap = createProducedSublotMap();
                break;
            case 214:
                faMap = createPortMap();
                break;
            case 215:
                faMap = createAreaStorageZoneMap();
                break;
            case 216:
                faMap = createProductionLineStorageUnitMap();
                break;
            case 217:
                faMap = createWorkCenterStorageZoneMap();
                break;
            case 218:
                faMap = createAreaAreaMap();
                break;
            case 219:
                faMap = createConnectionDirectionMap();
                break;
            case 220:
                faMap = createTemplateMFCMap();
                break;
            case 221:
                faMap = createTemplateRecipeMap();
                break;
            case 222:
                faMap = createAppMessageLevelMap();
                break;
            case 223:
                faMap = createProductionLineCarrierMap();
                break;
            case 224:
                faMap = createWorkCenterCarrierMap();
                break;
            case 225:
                faMap = createStorageZoneCarrierMap();
                break;
            case 226:
                faMap = createSublotStorageHistoryMap();
                break;
            case 227:
                faMap = createInventoryContainerHistoryMap();
                break;
            case 228:
                faMap = createSublotRelationMap();
                break;
            case 229:
                faMap = createSublotQuantityHistoryMap();
                break;
            case 231:
                faMap = createStateProxyMap();
                break;
            case 232:
                faMap = createStateProxyMemberMap();
                break;
            case 233:
                faMap = createInventoryBatchMap();
                break;
            case 234:
                faMap = createNamedPathMap();
                break;
            case 236:
                faMap = createInventoryBatchOperationMap();
                break;
            case 239:
                faMap = createAccessPrivilegeGroupMap();
                break;
            case 240:
                faMap = createWorkCenterProductionQueueMap();
                break;
            case 241:
                faMap = createEquipmentProductionQueueMap();
                break;
            case 242:
                faMap = createWorkCenterRouteStepMap();
                break;
            case 243:
                faMap = createEquipmentRouteStepMap();
                break;
            case 244:
                faMap = createRouteProductionLineMap();
                break;
            default:
                throw new UnsupportedOperationException("Unsupported object type : " + object_type);
        }
        
        // all AT row object types share one map
        if (ATRowTypeHelper.isAnyATRowObjectType(object_type))
        {
            filterAttributeMaps.put((short) 64, faMap);
            filterAttributeMaps.put((short) 168, faMap);
            filterAttributeMaps.put((short) 169, faMap);            
        }
        else
        {
            filterAttributeMaps.put(new Short(object_type), faMap);
        }
        return faMap; 
    }

    // Creates the attribute map for FSM configuration items.
    private static FilterAttributeMap createFSMItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        filterAttributeMap.add((short) 2, "fsm_key",
            "FSM_CONFIG_ITEM",  (short) 2);    
        filterAttributeMap.add((short) 9, "fsm_config_key",
                "FSM_CONFIG_ITEM", (short) 2);    
        filterAttributeMap.add((short) 10, "fsm_relationship_name",
                "FSM_CONFIG_ITEM",  (short) 4);    
        filterAttributeMap.add((short) 4, "site_num",
                "FSM_CONFIG_ITEM", (short) 1);    
        
        return filterAttributeMap; 
    }    

    private static FilterAttributeMap createAccessPrivilegeMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        filterAttributeMap.add((short) 2, "access_privilege_key",
                "ACCESS_PRIVILEGE", (short) 2);    
        filterAttributeMap.add((short) 3, "access_privilege_name",
            "ACCESS_PRIVILEGE",  (short) 4);    
        filterAttributeMap.add((short) 4, "site_num",
                "ACCESS_PRIVILEGE", (short) 1);    
        filterAttributeMap.add((short) 5, "description",
            "ACCESS_PRIVILEGE",  (short) 4);                    
        filterAttributeMap.add((short) 6, "category",
            "ACCESS_PRIVILEGE",  (short) 4);                    
        filterAttributeMap.add((short) 7, "creation_time",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add((short) 8, "last_modified_time",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add((short) 9, "effectivity_start",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add((short) 10, "effectivity_end",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        
        return filterAttributeMap;
    }

    private static FilterAttributeMap createAccessPrivilegeGroupMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        filterAttributeMap.add((short) 2, "access_privilege_key",
                "ACCESS_PRIVILEGE_GROUP", (short) 2);    
        filterAttributeMap.add((short) 3, "group_key",
            "ACCESS_PRIVILEGE_GROUP",  (short) 2);    
        filterAttributeMap.add((short) 4, "group_type",
                "ACCESS_PRIVILEGE_GROUP", (short) 1);    
               
        return filterAttributeMap;
    }
    
}
