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

    private static FilterAttributeMap createAccountMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "account_key", "ACCOUNT", (short)2);
        filterAttributeMap.add((short)3, "account_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)6, "category", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)5, "description", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ACCOUNT", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ACCOUNT", (short)6);
        filterAttributeMap.add((short)4, "site_num", "ACCOUNT", (short)1);
        filterAttributeMap.add((short)9, "account_id", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)10, "ca0_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)11, "ca0_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)12, "ca0_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)13, "ca0_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)14, "ca0_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)15, "ca0_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)16, "ca0_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)17, "ca0_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)18, "ca0_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)19, "ca0_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)20, "ca0_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)21, "ca0_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)22, "ca0_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)23, "ca0_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)24, "ca0_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)25, "ca0_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)26, "ca1_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)27, "ca1_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)28, "ca1_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)29, "ca1_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)30, "ca1_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)31, "ca1_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)32, "ca1_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)33, "ca1_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)34, "ca1_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)35, "ca1_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)36, "ca1_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)37, "ca1_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)38, "ca1_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)39, "ca1_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)40, "ca1_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)41, "ca1_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)42, "ca2_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)43, "ca2_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)44, "ca2_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)45, "ca2_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)46, "ca2_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)47, "ca2_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)48, "ca2_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)49, "ca2_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)50, "ca2_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)51, "ca2_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)52, "ca2_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)53, "ca2_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)54, "ca2_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)55, "ca2_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)56, "ca2_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)57, "ca2_ship_from_method", "ACCOUNT", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAddOnMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "addon_key", "ADDON", (short)2);
        filterAttributeMap.add((short)3, "addon_name", "ADDON", (short)4);
        filterAttributeMap.add((short)6, "category", "ADDON", (short)4);
        filterAttributeMap.add((short)5, "description", "ADDON", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ADDON", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ADDON", (short)6);
        filterAttributeMap.add((short)9, "type", "ADDON", (short)1);
        filterAttributeMap.add((short)10, "class_name", "ADDON", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_key", "ACTIVITY_SET", (short)2);
        filterAttributeMap.add((short)3, "activity_set_name", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)6, "category", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)5, "description", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)9, "effectivity_start", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)10, "effectivity_end", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)11, "activity_set_revision", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetStepMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_step_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)3, "activity_set_step_name", "ACTIVITY_SET_STEP", (short)4);
        filterAttributeMap.add((short)5, "hold_addon_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)6, "hold_activity_set_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)7, "image_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_STEP", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetLinkMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_link_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)3, "activity_set_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_LINK", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetTransitionMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_transition_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)3, "activity_set_transition_name", "ACTIVITY_SET_TRANSITION", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_TRANSITION", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetVariableMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_variable_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)3, "activity_set_variable_name", "ACTIVITY_SET_VARIABLE", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_VARIABLE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternateBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_bom_item_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)3, "alternate_bom_item_name", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)7, "part_number", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)8, "part_revision", "ALTERNATE_BOM_ITEM", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternatePartMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_part_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add((short)3, "alternate_part_name", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add((short)5, "parent_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add((short)6, "parent_type", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add((short)7, "part_number", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add((short)8, "part_revision", "ALTERNATE_PART", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternatePartGroupMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_part_group_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add((short)3, "alternate_part_group_name", "ALTERNATE_PART_GROUP", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_PART_GROUP", (short)1);
        filterAttributeMap.add((short)5, "parent_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add((short)6, "parent_type", "ALTERNATE_PART_GROUP", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createApplicationMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "application_key", "APPLICATION", (short)2);
        filterAttributeMap.add((short)3, "application_name", "APPLICATION", (short)4);
        filterAttributeMap.add((short)6, "category", "APPLICATION", (short)4);
        filterAttributeMap.add((short)5, "description", "APPLICATION", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "APPLICATION", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "APPLICATION", (short)6);
        filterAttributeMap.add((short)4, "site_num", "APPLICATION", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "area_key", "AREA", (short)2);
        filterAttributeMap.add((short)3, "area_name", "AREA", (short)4);
        filterAttributeMap.add((short)6, "category", "AREA", (short)4);
        filterAttributeMap.add((short)5, "description", "AREA", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "AREA", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "AREA", (short)6);
        filterAttributeMap.add((short)4, "site_num", "AREA", (short)1);
        filterAttributeMap.add((short)9, "location_key", "AREA", (short)2);
        filterAttributeMap.add((short)10, "location", "LOCATION", (short)4);
        filterAttributeMap.add((short)11, "work_schedule_key", "AREA", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_AREA", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_AREA", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_AREA", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaProductionLineMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_PRODUCTION_LINE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaStorageZoneMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_STORAGE_ZONE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createConsumptionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "consumption_plan_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)3, "consumption_plan_name", "CONSUMPTION_PLAN", (short)4);
        filterAttributeMap.add((short)4, "site_num", "CONSUMPTION_PLAN", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)7, "route_step_key", "CONSUMPTION_PLAN", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProductionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "production_plan_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)3, "production_plan_name", "PRODUCTION_PLAN", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PRODUCTION_PLAN", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)7, "route_step_key", "PRODUCTION_PLAN", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessBomMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "bom_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add((short)9, "bom_name", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)15, "bom_ext_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)10, "bom_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)6, "category", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)12, "produced_part_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add((short)7, "creation_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_BOM", (short)1);
        filterAttributeMap.add((short)13, "effectivity_start", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)14, "effectivity_end", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)16, "target_quantity", "PROCESS_BOM", (short)10);
        filterAttributeMap.add((short)17, "order_item_key", "PROCESS_BOM", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessOrderMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)6, "category", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)2, "order_key", "PROCESS_ORDER", (short)2);
        filterAttributeMap.add((short)3, "order_number", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_ORDER", (short)1);
        filterAttributeMap.add((short)7, "creation_time", "PROCESS_ORDER", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_ORDER", (short)6);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessOrderItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)6, "category", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)2, "order_item_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_ORDER_ITEM", (short)6);
        filterAttributeMap.add((short)9, "order_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add((short)12, "part_association_type", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add((short)10, "part_number", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)11, "part_revision", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add((short)13, "quantity", "PROCESS_ORDER_ITEM", (short)10);
        filterAttributeMap.add((short)3, "order_item_name", "PROCESS_ORDER_ITEM", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "bom_item_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)3, "bom_item_name", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)6, "category", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_BOM_ITEM", (short)6);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)10, "part_number", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)11, "part_revision", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)12, "bom_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)13, "processing_type", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)14, "replacement_type", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)15, "lower_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add((short)16, "quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add((short)17, "upper_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createPersistentObjectMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "object_key", "DS_PERSISTENT_OBJECT", (short)2);
        filterAttributeMap.add((short)3, "object_name", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add((short)8, "site_id", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add((short)5, "creation_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add((short)6, "last_modified_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add((short)7, "class_name", "DS_PERSISTENT_OBJECT", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createUserSequenceMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "user_seq_key", "USER_SEQUENCE", (short)2);
        filterAttributeMap.add((short)3, "user_seq_name", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add((short)5, "description", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add((short)4, "site_num", "USER_SEQUENCE", (short)1);

        return filterAttributeMap;
    }
	/**
	 * Returns FilterAttributeMap instance used for tracked object queue history.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectQueueHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 4, "site_num", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 5, "tobj_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 6, "tobj_type", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 7, "begin_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 8, "begin_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add((short) 9, "begin_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 10, "box_revision", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 11, "end_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 12, "end_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add((short) 13, "end_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 14, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 15, "pause_duration", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 16, "p_queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 17, "queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 18, "route_name", "TOBJ_QUEUE_HISTORY", (short) 4);

		return faMap;
	}
	/**
	 * Returns FilterAttributeMap instance used for tracked object step history.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectStepHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "tobj_history_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add((short) 4, "site_num", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 5, "tobj_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add((short) 6, "tobj_type", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 7, "box_revision", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 8, "complete_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 9, "complete_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 10, "complete_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 11, "complete_quantity", "TRACKED_OBJECT_HISTORY", (short) 5);
		faMap.add((short) 12, "complete_reason", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 13, "complete_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add((short) 14, "complete_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 15, "op_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 16, "p_line_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 17, "route_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 18, "route_step_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 19, "start_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 20, "start_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 21, "start_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 22, "start_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add((short) 23, "start_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 24, "wc_name", "TRACKED_OBJECT_HISTORY", (short) 4);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 3, "batch_name", "BATCH", (short) 4);
		faMap.add((short) 6, "category", "BATCH", (short) 4);
		faMap.add((short) 5, "description", "BATCH", (short) 4);
		faMap.add((short) 7, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 2, "batch_key", "BATCH", (short) 4);
		faMap.add((short) 9, "part_key", "BATCH", (short) 2);
		faMap.add((short) 10, "expiration_time", "BATCH", (short) 6);
		faMap.add((short) 4, "site_num", "BATCH", (short) 1);
		faMap.add((short) 11, "potency", "BATCH", (short) 10);
		faMap.add((short) 12, "quantity", "BATCH", (short) 10);
		faMap.add((short) 13, "object_type", "BATCH", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 3, "batch_name", "BATCH", (short) 4);
		faMap.add((short) 6, "category", "BATCH", (short) 4);
		faMap.add((short) 5, "description", "BATCH", (short) 4);
		faMap.add((short) 7, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 2, "batch_key", "BATCH", (short) 4);
		faMap.add((short) 9, "part_key", "BATCH", (short) 2);
		faMap.add((short) 10, "expiration_time", "BATCH", (short) 6);
		faMap.add((short) 4, "site_num", "BATCH", (short) 1);
		faMap.add((short) 11, "potency", "BATCH", (short) 10);
		faMap.add((short) 12, "quantity", "BATCH", (short) 10);

		faMap.add((short) 15, "container_key", "BATCH", (short) 2);
		faMap.add((short) 16, "container_type", "BATCH", (short) 4);
		faMap.add((short) 14, "management_style", "BATCH", (short) 1);
		faMap.add((short) 13, "removed_time", "BATCH", (short) 6);
		faMap.add((short) 17, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 18, "object_type", "BATCH", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch Operation data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchOperationMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "inv_batch_operation_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 3, "site_num", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 4, "actual_source_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 5, "actual_target_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 6, "actual_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 7, "complete_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add((short) 8, "goal_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 9, "goal_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 10, "named_path_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 11, "inv_batch_operation_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 12, "osi_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 13, "order_step_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 14, "oso_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 15, "produced_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 16, "source_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 17, "source_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 18, "source_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 19, "source_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 20, "source_contributor_id", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add((short) 21, "source_part_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 21, "source_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 22, "source_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 23, "start_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add((short) 24, "status", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add((short) 25, "target_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 26, "target_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 27, "target_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 28, "target_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 29, "target_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 30, "target_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 31, "withdrawal_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for BOM data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "bom_key", "BOM", (short) 2);
		faMap.add((short) 9, "bom_name", "BOM", (short) 4);
		faMap.add((short) 10, "bom_revision", "BOM", (short) 4);
		faMap.add((short) 6, "category", "BOM", (short) 4);
		faMap.add((short) 5, "description", "BOM", (short) 4);
		faMap.add((short) 7, "creation_time", "BOM", (short) 6);
		faMap.add((short) 8, "last_modified_time", "BOM", (short) 6);
		faMap.add((short) 4, "site_num", "BOM", (short) 1);
		faMap.add((short) 11, "bom_type", "BOM", (short) 4);

		return faMap;
	}
	/**
	 * Returns FilterAttributeMap instance used for Bill of Material Item data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMItemMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "bom_part_list_key", "BOM_PART_LIST", (short) 2);
		faMap.add((short) 3, "bom_item_name", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 6, "category", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 5, "description", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 8, "last_modified_time", "BOM_PART_LIST", (short) 6);
		faMap.add((short) 4, "site_num", "BOM_PART_LIST", (short) 1);
		faMap.add((short) 9, "quantity", "BOM_PART_LIST", (short) 3);
		faMap.add((short) 10, "part_number", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 11, "part_revision", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 12, "bom_key", "BOM_PART_LIST", (short) 2);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Box data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBoxMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "box_key", "BOX", (short) 2);
		faMap.add((short) 3, "box_name", "BOX", (short) 4);
		faMap.add((short) 6, "category", "BOX", (short) 4);
		faMap.add((short) 5, "description", "BOX", (short) 4);
		faMap.add((short) 7, "creation_time", "BOX", (short) 6);
		faMap.add((short) 8, "last_modified_time", "BOX", (short) 6);
		faMap.add((short) 4, "site_num", "BOX", (short) 1);
		faMap.add((short) 39, "box_type", "BOX", (short) 1);
		faMap.add((short) 9, "bill_account_key", "BOX", (short) 2);
		faMap.add((short) 10, "build_account_key", "BOX", (short) 2);
		faMap.add((short) 11, "ship_account_key", "BOX", (short) 2);

		faMap.add((short) 12, "user_account_0", "BOX", (short) 2);
		faMap.add((short) 13, "container_name", "BOX", (short) 4);
		faMap.add((short) 14, "container_type", "BOX", (short) 4);

		faMap.add((short) 15, "location", "BOX", (short) 4);

		faMap.add((short) 16, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 17, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 18, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 19, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 20, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 21, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 22, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 23, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 26, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 27, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 24, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 25, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 28, "state", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 29, "status", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 30, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);

		faMap.add((short) 31, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
		faMap.add((short) 33, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 37, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 38, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 34, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 35, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 36, "container_key", "BOX", (short) 2);
		faMap.add((short) 43, "unit_count", "BOX", (short) 1);
		faMap.add((short) 40, "box_count", "BOX", (short) 1);
		faMap.add((short) 41, "lot_count", "BOX", (short) 1);
		faMap.add((short) 42, "partial_lot_count", "BOX", (short) 1);
		faMap.add((short) 44, "trx_id", "BOX", (short) 4);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Carrier data.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "carrier_key", "CARRIER", (short) 2);
		faMap.add((short) 3, "carrier", "CARRIER", (short) 4);
		faMap.add((short) 6, "category", "CARRIER", (short) 4);
		faMap.add((short) 5, "description", "CARRIER", (short) 4);
		faMap.add((short) 7, "creation_time", "CARRIER", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CARRIER", (short) 6);
		faMap.add((short) 4, "site_num", "CARRIER", (short) 1);
		faMap.add((short) 9, "carrier_type", "CARRIER", (short) 1);

		faMap.add((short) 10, "dscomment", "CARRIER", (short) 4);

		faMap.add((short) 11, "location", "CARRIER", (short) 4);

		faMap.add((short) 12, "parent", "CARRIER", (short) 4);
		faMap.add((short) 13, "parent_key", "CARRIER", (short) 2);

		faMap.add((short) 14, "sublot_access_type", "CARRIER", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for carrier class data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "carrier_class_key", "CARRIER_CLASS", (short) 2);
		faMap.add((short) 3, "carrier_class_name", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 6, "category", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 5, "description", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 7, "creation_time", "CARRIER_CLASS", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CARRIER_CLASS", (short) 6);
		faMap.add((short) 4, "site_num", "CARRIER_CLASS", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for carrier class carrier data.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassCarrierMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 5, "carrier_class_carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add((short) 2, "site_num", "CARRIER_CLASS_CARRIER", (short) 1);
		faMap.add((short) 3, "carrier_class_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add((short) 4, "carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Checklist data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "checklist_key", "CHECKLIST", (short) 2);
		faMap.add((short) 3, "checklist_name", "CHECKLIST", (short) 4);
		faMap.add((short) 6, "category", "CHECKLIST", (short) 4);
		faMap.add((short) 5, "description", "CHECKLIST", (short) 4);
		faMap.add((short) 7, "creation_time", "CHECKLIST", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CHECKLIST", (short) 6);
		faMap.add((short) 4, "site_num", "CHECKLIST", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Checklist InstanceData.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistInstanceMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "checklist_instance_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 3, "instance_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 6, "category", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 5, "description", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 7, "creation_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add((short) 4, "site_num", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 9, "object_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 10, "route_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 11, "route_step_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 12, "checklist_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 13, "checkbox_count", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 14, "data_item_count", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 16, "description_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 17, "checkbox_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 18, "checkbox_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 19, "data_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 20, "data_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 21, "data_3_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 22, "data_4_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 23, "data_5_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 24, "comment_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 25, "user_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 26, "object_type", "CHECKLIST_INSTANCE", (short) 4);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Consumed Part data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createConsumedPartMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "consumed_part_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 4, "site_num", "CONSUMED_PART", (short) 1);
		faMap.add((short) 13, "part_number", "CONSUMED_PART", (short) 4);
		faMap.add((short) 14, "part_revision", "CONSUMED_PART", (short) 4);
		faMap.add((short) 9, "tbom_part_list_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 11, "part_batch", "CONSUMED_PART", (short) 4);
		faMap.add((short) 10, "part_serial", "CONSUMED_PART", (short) 4);
		faMap.add((short) 12, "part_invoice", "CONSUMED_PART", (short) 4);
		faMap.add((short) 7, "creation_time", "CONSUMED_PART", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CONSUMED_PART", (short) 6);
		faMap.add((short) 15, "quantity", "CONSUMED_PART", (short) 5);
		faMap.add((short) 16, "placement", "CONSUMED_PART", (short) 4);
		faMap.add((short) 17, "status", "CONSUMED_PART", (short) 4);
		faMap.add((short) 19, "tobj_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 20, "tobj_type", "CONSUMED_PART", (short) 4);
		faMap.add((short) 21, "consumed_part_tobj_key", "CONSUMED_PART", (short) 2);

		return faMap;
	}
  private static FilterAttributeMap createSiteMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "site_key", "SITE", (short) 2);
    map.add((short) 3, "site_name", "SITE", (short) 4);
    map.add((short) 6, "category", "SITE", (short) 4);
    map.add((short) 5, "description", "SITE", (short) 4);
    map.add((short) 7, "creation_time", "SITE", (short) 6);
    map.add((short) 8, "last_modified_time", "SITE", (short) 6);
    map.add((short) 4, "site_num", "SITE", (short) 1);
    map.add((short) 9, "location_key", "SITE", (short) 2);
    map.add((short) 10, "location", "LOCATION", (short) 4);
    map.add((short) 11, "work_schedule_key", "SITE", (short) 2);
    return map;
  }
  private static FilterAttributeMap createShiftMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "shift_key", "SHIFT", (short) 2);
    map.add((short) 3, "shift_name", "SHIFT", (short) 4);
    map.add((short) 6, "category", "SHIFT", (short) 4);
    map.add((short) 5, "description", "SHIFT", (short) 4);
    map.add((short) 7, "creation_time", "SHIFT", (short) 6);
    map.add((short) 8, "last_modified_time", "SHIFT", (short) 6);
    map.add((short) 4, "site_num", "SHIFT", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSiteAreaMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "parent_key", "SITE_AREA", (short) 2);
    map.add((short) 3, "child_key", "SITE_AREA", (short) 2);
    map.add((short) 4, "site_num", "SITE_AREA", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSiteInfoMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "site_num", "SITE_INFO", (short) 1);
    map.add((short) 3, "site_id", "SITE_INFO", (short) 4);
    map.add((short) 4, "site_hostname", "SITE_INFO", (short) 4);
    return map;
  }
  private static FilterAttributeMap createSpecificationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "specification_key", "SPECIFICATION", (short) 2);
    map.add((short) 4, "site_num", "SPECIFICATION", (short) 1);
    map.add((short) 3, "specification_name", "SPECIFICATION", (short) 4);
    map.add((short) 5, "upper_boundary", "SPECIFICATION", (short) 5);
    map.add((short) 6, "upper_spec_limit", "SPECIFICATION", (short) 5);
    map.add((short) 7, "upper_control_limit", "SPECIFICATION", (short) 5);
    map.add((short) 8, "lower_control_limit", "SPECIFICATION", (short) 5);
    map.add((short) 9, "lower_spec_limit", "SPECIFICATION", (short) 5);
    map.add((short) 10, "lower_boundary", "SPECIFICATION", (short) 5);

    return map;
  }
  private static FilterAttributeMap createSTAInstanceMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sta_instance_key", "STA_", (short) 2);
    map.add((short) 5, "last_modified_time", "STA_", (short) 6);
    map.add((short) 4, "site_num", "STA_", (short) 1);
    map.add((short) 7, "object_state_history_key", "STA_", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "station_key", "STATION", (short) 2);
    map.add((short) 3, "station", "STATION", (short) 4);
    map.add((short) 6, "category", "STATION", (short) 4);
    map.add((short) 5, "description", "STATION", (short) 4);
    map.add((short) 7, "creation_time", "STATION", (short) 6);
    map.add((short) 8, "last_modified_time", "STATION", (short) 6);
    map.add((short) 4, "site_num", "STATION", (short) 1);
    map.add((short) 9, "location_key", "STATION", (short) 2);
    map.add((short) 10, "wc_key", "STATION", (short) 2);
    map.add((short) 11, "form_key", "STATION", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_unit_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 3, "storage_unit_name", "STORAGE_UNIT", (short) 4);
    map.add((short) 6, "category", "STORAGE_UNIT", (short) 4);
    map.add((short) 5, "description", "STORAGE_UNIT", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_UNIT", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_UNIT",
        (short) 6);
    map.add((short) 4, "site_num", "STORAGE_UNIT", (short) 1);
    map.add((short) 9, "location_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 15, "durability_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 14, "max_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add((short) 13, "min_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add((short) 16, "mobility_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 12, "part_class_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 10, "sublot_access_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 11, "sublot_capacity", "STORAGE_UNIT", (short) 10);
    map.add((short) 17, "logically_empty_quantity", "STORAGE_UNIT",
        (short) 10);
    return map;
  }
  private static FilterAttributeMap createStorageUnitClassMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_unit_class_key", "STORAGE_UNIT_CLASS", (short) 2);
    map.add((short) 3, "storage_unit_class_name", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 6, "category", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 5, "description", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_UNIT_CLASS", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_UNIT_CLASS",
        (short) 6);
    map.add((short) 4, "site_num", "STORAGE_UNIT_CLASS", (short) 1);
    return map;
  }
  private static FilterAttributeMap createStorageUnitClassStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 5, "storage_unit_class_su_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    map.add((short) 2, "site_num", "STORAGE_UNIT_CLASS_SU", (short) 1);
    map.add((short) 3, "storage_unit_class_key", "STORAGE_UNIT_CLASS_SU",
        (short) 2);
    map.add((short) 4, "storage_unit_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageZoneMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_zone_key", "STORAGE_ZONE", (short) 2);
    map.add((short) 3, "storage_zone_name", "STORAGE_ZONE", (short) 4);
    map.add((short) 6, "category", "STORAGE_ZONE", (short) 4);
    map.add((short) 5, "description", "STORAGE_ZONE", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_ZONE", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_ZONE", (short) 6);
    map.add((short) 4, "site_num", "STORAGE_ZONE", (short) 1);
    map.add((short) 9, "location_key", "STORAGE_ZONE", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageZoneCarrierMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    map.add((short) 2, "parent_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add((short) 3, "child_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add((short) 4, "site_num", "STORAGEZONE_CARRIER", (short) 1);
    return map;
  }
  private static FilterAttributeMap createStorageZoneStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    map.add((short) 2, "parent_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add((short) 3, "child_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add((short) 4, "site_num", "STORAGEZONE_STORAGEUNIT", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSublotMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sublot_key", "SUBLOT", (short) 2);
    map.add((short) 3, "sublot_name", "SUBLOT", (short) 4);
    map.add((short) 6, "category", "SUBLOT", (short) 4);
    map.add((short) 5, "description", "SUBLOT", (short) 4);
    map.add((short) 7, "creation_time", "SUBLOT", (short) 6);
    map.add((short) 9, "batch_key", "SUBLOT", (short) 2);
    map.add((short) 10, "container_key", "SUBLOT", (short) 2);
    map.add((short) 18, "container_key", "SUBLOT", (short) 2);
    map.add((short) 19, "container_type", "SUBLOT", (short) 4);
    map.add((short) 20, "inv_container_entry_time", "SUBLOT", (short) 6);
    map.add((short) 11, "logically_empty", "SUBLOT", (short) 1);
    map.add((short) 4, "site_num", "SUBLOT", (short) 1);
    map.add((short) 12, "logically_empty_quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 13, "quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 14, "initial_quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 15, "potency", "SUBLOT", 
    		(short) 10);
    map.add((short) 16, "quantity_consumed", "SUBLOT", 
    		(short) 10);
    map.add((short) 17, "quantity_scrapped_consumed", "SUBLOT", 
    		(short) 10);
    map.add((short) 21, "audit_trx_time", "SUBLOT",
      (short) 6);
    map.add((short) 8, "last_modified_time", "SUBLOT",
      (short) 6);
    map.add((short) 22, "expiration_time", "SUBLOT", (short) 6);
    map.add((short) 23, "batch_type", "SUBLOT", (short) 1);
    map.add((short) 24, "joined_start_time", "SUBLOT", 
		(short) 6);
    map.add((short) 25, "joined_end_time", "SUBLOT", 
		(short) 6);
    map.add((short) 26, "loaded_time", "SUBLOT", 
		(short) 6);
    map.add((short) 27, "loaded_time_long", "SUBLOT", 
		(short) 2);
    map.add((short) 28, "is_working_sublot", "SUBLOT", 
        (short) 1);
    return map;

  }
  private static FilterAttributeMap createSublotQuantityHistoryMap() {
	FilterAttributeMap map = new FilterAttributeMap();
	 
	map.add((short) 9, "sublot_key", "SUBLOT_QUANTITY_HISTORY_V", (short) 2);
	map.add((short) 10, "begin_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add((short) 11, "end_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add((short) 12, "transfer_type", "SUBLOT_QUANTITY_HISTORY_V", (short) 4);
    
    return map;
  }
  private static FilterAttributeMap createSublotRelationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sublot_relation_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 3, "site_num", "SUBLOT_RELATION", (short) 1);
    map.add((short) 8, "source_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 9, "source_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 11, "target_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 12, "target_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 10, "source_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 13, "target_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 7, "quantity", "SUBLOT_RELATION", 
    		(short) 10);
    map.add((short) 14, "type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 5, "osi_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 4, "contributor_id", "SUBLOT_RELATION", (short) 4);
    map.add((short) 6, "part_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 15, "inv_batch_operation_key", "SUBLOT_RELATION", (short) 2);
    return map;
  }
  private static FilterAttributeMap createSublotStorageHistoryMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 5, "sublot_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 6, "inventory_container_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 7, "inventory_container_type", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 8, "entry_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 9, "entry_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add((short) 10, "entry_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 11, "exit_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 12, "exit_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add((short) 13, "exit_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 2, "sublot_storage_history_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 4, "site_num", "SUBLOT_STORAGE_HISTORY", (short) 1);
	return map;
  }
  private static FilterAttributeMap createRuntimeBOMMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_key", "TBOM", (short) 2);
    map.add((short) 9, "bom_name", "TBOM", (short) 4);
    map.add((short) 10, "bom_revision", "TBOM", (short) 4);
    map.add((short) 6, "category", "TBOM", (short) 4);
    map.add((short) 5, "description", "TBOM", (short) 4);
    map.add((short) 7, "creation_time", "TBOM", (short) 6);
    map.add((short) 8, "last_modified_time", "TBOM", (short) 6);
    map.add((short) 4, "site_num", "TBOM", (short) 1);
    map.add((short) 12, "tobj_key", "TBOM", (short) 2);
    map.add((short) 13, "tobj_type", "TBOM", (short) 4);
    return map;
  }
  /**
   * Create the filter attribute map for RuntimeAlternateBOMItems
   */
  private static FilterAttributeMap createRuntimeAlternateBomItemMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_alternate_bom_item_key", "TBOM_ALTERNATE_BOM_ITEM",
        (short) 2);
    map.add((short) 3, "alternate_bom_item_name", "TBOM_ALTERNATE_BOM_ITEM",
        (short) 4);
    map.add((short) 4, "site_num", "TBOM_ALTERNATE_BOM_ITEM", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_ALTERNATE_BOM_ITEM", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_ALTERNATE_BOM_ITEM", (short) 2);
    map.add((short) 7, "part_number", "PART", (short) 4);
    map.add((short) 8, "part_revision", "PART", (short) 4);

    return map;
  }
  private static FilterAttributeMap createRuntimeConsumptionPlanMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_consumption_plan_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 3, "consumption_plan_name", "TBOM_CONSUMPTION_PLAN", (short) 4);
    map.add((short) 4, "site_num", "TBOM_CONSUMPTION_PLAN", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 7, "route_step_key", "TBOM_CONSUMPTION_PLAN", (short) 2);

    return map;
  }
  private static FilterAttributeMap createRuntimeProductionPlanMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_production_plan_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 3, "production_plan_name", "TBOM_PRODUCTION_PLAN", (short) 4);
    map.add((short) 4, "site_num", "TBOM_PRODUCTION_PLAN", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 7, "route_step_key", "TBOM_PRODUCTION_PLAN", (short) 2);

    return map;
  }
  private static FilterAttributeMap createRuntimeBOMItemMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_part_list_key", "TBOM_PART_LIST", (short) 2);
    map.add((short) 3, "bom_item_name", "TBOM_PART_LIST", (short) 4);
    map.add((short) 6, "category", "TBOM_PART_LIST", (short) 4);
    map.add((short) 5, "description", "TBOM_PART_LIST", (short) 4);
    map.add((short) 7, "creation_time", "TBOM_PART_LIST", (short) 6);
    map.add((short) 8, "last_modified_time", "TBOM_PART_LIST", (short) 6);
    map.add((short) 4, "site_num", "TBOM_PART_LIST", (short) 1);
    map.add((short) 9, "quantity", "TBOM_PART_LIST", (short) 3);
    map.add((short) 13, "quantity_consumed", "TBOM_PART_LIST", (short) 3);
    map.add((short) 14, "record_consumption", "TBOM_PART_LIST", (short) 1);
    map.add((short) 15, "status", "TBOM_PART_LIST", (short) 4);
    map.add((short) 16, "tobj_key", "TBOM_PART_LIST", (short) 2);
    map.add((short) 17, "tobj_type", "TBOM_PART_LIST", (short) 4);
    map.add((short) 10, "part_number", "PART", (short) 4);
    map.add((short) 11, "part_revision", "PART", (short) 4);
    map.add((short) 12, "tbom_key", "TBOM_PART_LIST", (short) 2);

    return map;
  }
  private static FilterAttributeMap createRouteQueueMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "queue_key", "ROUTE_QUEUE", (short) 2);
    map.add((short) 3, "queue_name", "ROUTE_QUEUE", (short) 4);
    map.add((short) 5, "route_key", "ROUTE_QUEUE", (short) 2);
    map.add((short) 6, "queue_duration", "ROUTE_QUEUE", (short) 1);
    map.add((short) 7, "est_duration_to_completion",
        "ROUTE_QUEUE", (short) 1);
    map.add((short) 8, "capacity", "ROUTE_QUEUE", (short) 1);
    map.add((short) 9, "pixel_x", "ROUTE_QUEUE", (short) 1);
    map.add((short) 10, "pixel_y", "ROUTE_QUEUE", (short) 1);
    map.add((short) 11, "queue_type", "ROUTE_QUEUE", (short) 1);
    map.add((short) 12, "p_queue_assigned", "ROUTE_QUEUE", (short) 1);
    map.add((short) 13, "auto_start", "ROUTE_QUEUE", (short) 1);
    map.add((short) 4, "site_num", "ROUTE_QUEUE", (short) 1);

    return map;
  }
  private static FilterAttributeMap createRouteStepMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "route_step_key", "ROUTE_STEP", (short) 2);
    map.add((short) 3, "route_step_name", "ROUTE_STEP", (short) 4);
    map.add((short) 5, "route_step_type", "ROUTE_STEP", (short) 4);
    map.add((short) 6, "route_key", "ROUTE_STEP", (short) 2);
    map.add((short) 7, "op_key", "ROUTE_STEP", (short) 2);
    map.add((short) 8, "cycle_duration", "ROUTE_STEP", (short) 1);
    map.add((short) 9, "cycle_duration_type", "ROUTE_STEP", (short) 1);
    map.add((short) 10, "failure", "ROUTE_STEP", (short) 1);
    map.add((short) 11, "value_added", "ROUTE_STEP", (short) 1);
    map.add((short) 12, "pixel_x", "ROUTE_STEP", (short) 1);
    map.add((short) 13, "pixel_y", "ROUTE_STEP", (short) 1);
    map.add((short) 14, "inst_list_key", "ROUTE_STEP", (short) 2);
    map.add((short) 15, "dcs_list_key", "ROUTE_STEP", (short) 2);
    map.add((short) 16, "form_key", "ROUTE_STEP", (short) 2);
    map.add((short) 17, "label_width", "ROUTE_STEP", (short) 1);
    map.add((short) 18, "border_flag", "ROUTE_STEP", (short) 1);
    map.add((short) 19, "checklist_key", "ROUTE_STEP", (short) 2);
    map.add((short) 20, "dependencies", "ROUTE_STEP", (short) 4);
    map.add((short) 21, "enforcement", "ROUTE_STEP", (short) 1);
    map.add((short) 22, "reasons", "ROUTE_STEP", (short) 4);
    map.add((short) 23, "work_center_assigned", "ROUTE_STEP", (short) 1);
    map.add((short) 4, "site_num", "ROUTE_STEP", (short) 1);

    return map;
  }
    /**
     * Creates and returns FilterAttributeMap for the execution WorkOrderItem
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkOrderItemMap() {
        final FilterAttributeMap workOrderItemMap = new FilterAttributeMap();
        workOrderItemMap.add((short) 2, "order_item_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 3, "order_item",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 5, "bom_name",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 6, "bom_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 7, "creation_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 8, "finished_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 9,
                "last_modified_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 10, "note_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 11, "order_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 12, "order_state",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 13, "part_number",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 14, "part_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 15,
                "planned_finish_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 16, "planned_line",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 17, "planned_route",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 18,
                "planned_start_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 19, "quantity_closed",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 20,
                "quantity_finished", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 21,
                "quantity_in_progress", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 22, "quantity_ordered",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 23, "quantity_shipped",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 24, "shipped_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 4, "site_num",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 27,
                "tobj_status_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 28,
                "bill_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 29,
                "build_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 30,
                "ship_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 31,
                "user_account_0", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 25, "state",
                "TRACKED_OBJECT_STATUS", (short) 4);
        workOrderItemMap.add((short) 26, "status",
                "TRACKED_OBJECT_STATUS", (short) 4);
        return workOrderItemMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution WorkSchedule
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkScheduleMap() {
        final FilterAttributeMap workScheduleMap = new FilterAttributeMap();
        workScheduleMap.add((short) 2, "work_schedule_key",
                "WORK_SCHEDULE", (short) 2);
        workScheduleMap.add((short) 3, "work_schedule_name",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add((short) 6, "category", "WORK_SCHEDULE",
                (short) 4);
        workScheduleMap.add((short) 5, "description",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add((short) 7, "creation_time",
                "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add((short) 8,
                "last_modified_time", "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add((short) 4, "site_num", "WORK_SCHEDULE", (short) 1);
        return workScheduleMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution WorkScheduleShiftRel
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkScheduleShiftRelationMap() {
        final FilterAttributeMap workScheduleShiftRelationMap = new FilterAttributeMap();
        workScheduleShiftRelationMap.add((short) 2, "site_num",
                "WORK_SCHEDULE_SHIFT_REL", (short) 1);
        workScheduleShiftRelationMap.add((short) 3,
                "work_schedule_key", "WORK_SCHEDULE_SHIFT_REL", (short) 2);
        workScheduleShiftRelationMap.add((short) 4,
                "shift_key", "WORK_SCHEDULE_SHIFT_REL", (short) 2);
        return workScheduleShiftRelationMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution UserGroup table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserGroupMap() {
        final FilterAttributeMap userGroupMap = new FilterAttributeMap();
        userGroupMap.add((short) 2, "group_key", "APP_GROUP",
                (short) 2);
        userGroupMap.add((short) 3, "group_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 4, "site_num", "APP_GROUP",
                (short) 1);
        userGroupMap.add((short) 5, "description", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 6, "category", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 7, "creation_time", "APP_GROUP",
                (short) 6);
        userGroupMap.add((short) 8, "last_modified_time",
                "APP_GROUP", (short) 6);
        userGroupMap.add((short) 9, "display_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 11, "privilege", "APP_GROUP",
                (short) 1);
        userGroupMap.add((short) 12, "shift_key", "APP_GROUP",
                (short) 2);
        return userGroupMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution
     * DataDictionaryClass table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDataDictionaryClassMap() {
        final FilterAttributeMap dataDictionaryClassMap = new FilterAttributeMap();
        dataDictionaryClassMap.add((short) 2,
                "data_dict_class_key", "DATA_DICT_CLASS", (short) 2);
        dataDictionaryClassMap.add((short) 3, "name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 4, "site_num", "DATA_DICT_CLASS",
                (short) 1);
        dataDictionaryClassMap.add((short) 5,
                "description", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 6,
                "category", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 7,
                "creation_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add((short) 8,
                "last_modified_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add((short) 10, "bean_name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 11, "name_space",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 12,
                "category_id", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 13,
                "message_pack_key", "DATA_DICT_CLASS", (short) 2);
        return dataDictionaryClassMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution
     * DataDictionaryElement table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDataDictionaryElementMap() {
        final FilterAttributeMap dataDictionaryElementMap = new FilterAttributeMap();
        dataDictionaryElementMap.add((short) 2,
                "data_dict_elem_key", "DATA_DICT_ELEM", (short) 2);
        dataDictionaryElementMap.add((short) 3, "name",
                "DATA_DICT_ELEM", (short) 4);
        dataDictionaryElementMap.add((short) 4, "site_num", "DATA_DICT_ELEM",
                (short) 1);
        return dataDictionaryElementMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the execution dcs instance
     * objects.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDCSInstanceMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "dc_instance_key", "DC_XXX",
            (short) 2);
        map.add((short) 5, "creation_time", "DC_XXX",
            (short) 6);
        map.add((short) 6, "last_modified_time", "DC_XXX",
            (short) 6);
        map.add((short) 4, "site_num", "DC_XXX", (short) 1);
        map.add((short) 7, "is_finished", "DC_XXX",
            (short) 1);
        map.add((short) 8, "dslocation", "DC_XXX",
            (short) 4);
        map.add((short) 9, "op_name", "DC_XXX", (short) 4);
        map.add((short) 10, "object_key", "DC_XXX", (short) 2);
        map.add((short) 11, "object_type", "DC_XXX", (short) 4);
        map.add((short) 12, "object_name", "DC_XXX", (short) 4);
        map.add((short) 14, "route_name", "DC_XXX", (short) 4);
        map.add((short) 18, "route_key", "DC_XXX", (short) 2);
        map.add((short) 15, "route_step_name", "DC_XXX",
            (short) 4);
        map.add((short) 16, "user_name", "DC_XXX", (short) 4);
        return map;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LABEL and entities that relate to LABEL to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LABEL.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelMap() {
        final FilterAttributeMap labelMap = new FilterAttributeMap();
        labelMap.add((short) 2, "label_key", "LABEL", (short) 2);
        labelMap.add((short) 11, "site_num", "LABEL", (short) 1);
        labelMap.add((short) 3, "description", "LABEL", (short) 4);
        labelMap.add((short) 4, "label_design_name", "LABEL", (short) 4);
        labelMap.add((short) 5, "label_design_revision", "LABEL", (short) 4);
        labelMap.add((short) 6, "guid", "LABEL", (short) 4);
        labelMap.add((short) 7, "object_type", "LABEL", (short) 4);
        labelMap.add((short) 8, "object_key", "LABEL", (short) 2);
        labelMap.add((short) 9, "reprint_counter", "LABEL", (short) 2);
        labelMap.add((short) 10, "scrapped", "LABEL", (short) 2);
        return labelMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the entity LABEL_HISTORY.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelHistoryMap() {
        final FilterAttributeMap labelHistoryMap = new FilterAttributeMap();
        labelHistoryMap.add((short) 7, "action",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add((short) 13, "action_time",
                "LABEL_HISTORY", (short) 6);
        labelHistoryMap.add((short) 8, "user_name", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 11, "printer", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 12, "workstation",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add((short) 14, "result", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 16, "guid", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 5, "label_key", "LABEL_HISTORY",
            (short) 2);
        labelHistoryMap.add((short) 4, "site_num", "LABEL_HISTORY",
            (short) 1);
        labelHistoryMap.add((short) 6, "site_num", "LABEL_HISTORY",
            (short) 1);
        return labelHistoryMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * RuntimeActivitySetStep and entities that relate to RuntimeActivitySetStep
     * to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * RuntimeActivitySetStep.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRuntimeActivitySetStepMap() {
        final FilterAttributeMap runtimeActivitySetStepMap = new FilterAttributeMap();
        runtimeActivitySetStepMap.add((short) 2,
                "rt_activity_set_step_key", "RT_ACTIVITY_SET_STEP", (short) 2);
        runtimeActivitySetStepMap.add((short) 3, "name",
                "RT_ACTIVITY_SET_STEP", (short) 4);
        runtimeActivitySetStepMap.add((short) 4, "site_num",
                "RT_ACTIVITY_SET_STEP", (short) 1);
        return runtimeActivitySetStepMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * RuntimeActivitySet and entities that relate to RuntimeActivitySet to
     * database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity RuntimeActivitySet.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRuntimeActivitySetMap() {
        final FilterAttributeMap runtimeActivitySetMap = new FilterAttributeMap();
        runtimeActivitySetMap.add((short) 2,
                "rt_activity_set_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 3, "name",
                "RT_ACTIVITY_SET", (short) 4);
        runtimeActivitySetMap.add((short) 5,
                "activity_set_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 6, "state",
                "RT_ACTIVITY_SET", (short) 1);
        runtimeActivitySetMap.add((short) 7, "station_key",
                "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 8, "creator_key",
                "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 9,
                "last_modifier_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 12, "creation_time",
                "RT_ACTIVITY_SET", (short) 6);
        runtimeActivitySetMap.add((short) 16, "last_modified_time",
          "RT_ACTIVITY_SET", (short) 6);
        runtimeActivitySetMap.add((short) 4, "site_num",
                "RT_ACTIVITY_SET", (short) 1);
        return runtimeActivitySetMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * State and entities that relate to State to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity State.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateMap() {
        final FilterAttributeMap stateMap = new FilterAttributeMap();
        stateMap.add((short) 2, "state_key", "STATE",
          (short) 2);
        stateMap.add((short) 3, "state_name", "STATE",
          (short) 4);
        stateMap.add((short) 9, "fsm_key", "STATE",
          (short) 2);
        stateMap.add((short) 4, "site_num",
          "STATE", (short) 1);
        return stateMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ObjectState and entities that relate to ObjectState to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity ObjectState.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createObjectStateMap() {
        final FilterAttributeMap objectStateMap = new FilterAttributeMap();
        objectStateMap.add((short) 4, "site_num", "OBJECT_STATE",
          (short) 1);
        objectStateMap.add((short) 9,
          "object_type", "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 11,
          "object_key", "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 10, "state_key",
          "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 12, "object_state_history_key",
            "OBJECT_STATE", (short) 2);
        return objectStateMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ObjectStateHistory and entities that relate to ObjectStateHistory to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity ObjectStateHistory.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createObjectStateHistoryMap() {
        final FilterAttributeMap objectStateHistoryMap = new FilterAttributeMap();
        objectStateHistoryMap.add((short) 5, "object_type",
            "OBJECT_STATE_HISTORY", (short) 1);
        objectStateHistoryMap.add((short) 9, "object_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add((short) 6, "fsm_relationship_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add((short) 7, "state_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add((short) 8, "entry_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 11, "entry_time_u",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 10, "exit_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 2, "object_state_history_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add((short) 4, "site_num",
          "OBJECT_STATE_HISTORY", (short) 1);
        return objectStateHistoryMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * Task and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity Task.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskMap() {
        final FilterAttributeMap taskMap = new FilterAttributeMap();
        taskMap.add((short) 2, "task_key", "TASK", (short) 2);
        taskMap.add((short) 3, "task_name", "TASK", (short) 4);
        taskMap.add((short) 9, "task_type", "TASK", (short) 1);
        taskMap.add((short) 10, "large_image_key", "TASK", (short) 2);
        taskMap.add((short) 12, "small_image_key", "TASK", (short) 2);
        taskMap.add((short) 11, "message_pack_key", "TASK", (short) 2);
        taskMap.add((short) 13,
            "task_permitted_privilege_key", "TASK", (short) 2);
        taskMap.add((short) 7, "creation_time", "TASK", (short) 6);
        taskMap.add((short) 6, "category", "TASK", (short) 4);
        taskMap.add((short) 14, "short_description", "TASK", (short) 4);
        taskMap.add((short) 8, "last_modified_time", "TASK", (short) 6);
        taskMap.add((short) 4, "site_num", "TASK", (short) 1);
        return taskMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * TaskGroup and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity TaskGroup.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskGroupMap() {
        final FilterAttributeMap taskGroupMap = new FilterAttributeMap();
        taskGroupMap.add((short) 2, "task_group_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 3, "task_group_name", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 4, "site_num", "TASK_GROUP", (short) 1);
        taskGroupMap.add((short) 6, "category", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 8, "last_modified_time", "TASK_GROUP", (short) 6);
        taskGroupMap.add((short) 12, "message_pack_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 9, "short_description", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 10, "large_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 11, "small_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 7, "creation_time", "TASK_GROUP", (short) 6);
        return taskGroupMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * TaskItem and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity TaskItem.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskItemMap() {
        final FilterAttributeMap taskItemMap = new FilterAttributeMap();
        taskItemMap.add((short) 9, "form_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 10, "activity_set_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 12, "small_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 11, "large_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 13, "access_privilege_key_1",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 14, "access_privilege_key_2",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 15, "access_privilege_key_3",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 16, "filter_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 4, "site_num", "TASK_ITEM", (short) 1);
        return taskItemMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LogicalDevice template and entities that relate to LDTemplate to database
     * tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LogicalDevice
     * template.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLDTemplateMap() {
        final FilterAttributeMap ldTemplateMap = new FilterAttributeMap();
        ldTemplateMap.add((short) 2, "template_key",
                "LD_TEMPLATE", (short) 2);
        ldTemplateMap.add((short) 3, "template_name",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 6, "category",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 5, "description",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 7, "creation_time",
                "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add((short) 8,
                "last_modified_time", "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add((short) 4, "site_num",
                "LD_TEMPLATE", (short) 1);
        ldTemplateMap.add((short) 9, "definition",
                "LD_TEMPLATE", (short) 4);
        return ldTemplateMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LDTagSetDefinition template and entities that relate to LDTagSetDefinition
     * to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LDTagSetDefinition
     * template.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLDTagSetDefinitionMap() {
        final FilterAttributeMap tagSetDefinitionMap = new FilterAttributeMap();
        tagSetDefinitionMap.add((short) 2,
                "tagset_definition_key", "LD_TAGSET_DEFINITION", (short) 2);
        tagSetDefinitionMap.add((short) 3,
                "tagset_definition_name", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 6,
                "category", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 5,
                "description", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 7,
                "creation_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add((short) 8,
                "last_modified_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add((short) 4, "site_num",
            "LD_TAGSET_DEFINITION", (short) 1);
        return tagSetDefinitionMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ProcessStepProducedSublotInfo and entities that relate to
     * ProcessStepProducedSublotInfo to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProcessStepProducedSublotInfo.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProcessStepProducedSublotInfoMap() {
        final FilterAttributeMap psProducedSublotInfoMap = new FilterAttributeMap();
        psProducedSublotInfoMap.add((short) 2,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 5,
                "batch_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 8,
                "order_item_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 9,
                "control_recipe_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        return psProducedSublotInfoMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ProcessStepProducedSublot and entities that relate to
     * ProcessStepProducedSublot to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProcessStepProducedSublot.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProducedSublotMap() {
        final FilterAttributeMap psProducedSublotMap = new FilterAttributeMap();
        psProducedSublotMap.add((short) 2,
                "produced_sublot_key", "PRODUCED_SUBLOT", (short) 2);
        psProducedSublotMap.add(
                (short) 5,
                "produced_sublot_info_key", "PRODUCED_SUBLOT", (short) 2);
        psProducedSublotMap.add(
                (short) 6,
                "sublot_key", "PRODUCED_SUBLOT", (short) 2);
        return psProducedSublotMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LogItem and entities that relate to LogItem to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LogItem.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLogItemMap() {
        final FilterAttributeMap logItemMap = new FilterAttributeMap();
        logItemMap.add((short) 2, "log_entry_key",
                "CONSOLIDATED_LOG", (short) 2);
        logItemMap.add((short) 3, "CONSOLIDATED_LOG",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 2, "log_level",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 5, "src_ip_address",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 3, "src_id",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 6, "src_type",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 8, "log_msg",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 7, "log_entry_seq",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 4, "site_num",
                "CONSOLIDATED_LOG", (short) 4);
        return logItemMap;
    }
    /***************************************************************************
     * The following methods are all used to map certain attributes of the
     * entity ProducedSublotInfo and entities that relate to ProducedSublotInfo to database
     * tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProducedSublotInfo.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProducedSublotInfoMap() {
        final FilterAttributeMap producedSublotInfoMap = new FilterAttributeMap();
        producedSublotInfoMap.add((short) 2,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 5,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 6,
                "batch_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 7,
                "control_recipe_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 8,
                "oso_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        return producedSublotInfoMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the entity
     * StateProxy.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateProxyMap() {
        final FilterAttributeMap retMap = new FilterAttributeMap();
        retMap.add((short) 2, "state_proxy_key", "STATE_PROXY",
          (short) 2);
        retMap.add((short) 3, "state_proxy_name", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 4, "site_num", "STATE_PROXY",
          (short) 1);
        retMap.add((short) 6, "category", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 5, "description", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 7, "creation_time",
          "STATE_PROXY", (short) 6);
        retMap.add((short) 8, "last_modified_time",
          "STATE_PROXY", (short) 6);
        return retMap;
    }
    /**
     * Creates and returns FilterAttributeMap for the entity
     * StateProxyMember.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateProxyMemberMap() {
        final FilterAttributeMap retMap = new FilterAttributeMap();
        retMap.add((short) 2, "state_proxy_member_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 7, "state_proxy_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 5, "object_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 6, "object_type",
            "STATE_PROXY_MEMBER", (short) 1);
        retMap.add((short) 8, "association_status",
            "STATE_PROXY_MEMBER", (short) 1);
        return retMap;
    }
}
