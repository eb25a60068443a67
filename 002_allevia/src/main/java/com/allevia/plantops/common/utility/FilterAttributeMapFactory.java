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
        faMap = filterAttributeMaps.get(new Short(object_type));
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
        labelHistoryMap.add((short) 10, "label_history_key",
                "LABEL_HISTORY", (short) 2);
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
    /***************************************************************************
     * The following methods map the filter attributes of plant model resources (equipment,
     * production lines, work centers, work flows) and of the objects that describe their classes,
     * conditions and history to database tables. The status attributes shared by all resources are
     * read from the resource status table.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for equipment.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "equip_key", "EQUIPMENT", (short) 2);
        map.add((short) 3, "equip_name", "EQUIPMENT", (short) 4);
        map.add((short) 4, "site_num", "EQUIPMENT", (short) 1);
        map.add((short) 5, "description", "EQUIPMENT", (short) 4);
        map.add((short) 6, "category", "EQUIPMENT", (short) 4);
        map.add((short) 7, "creation_time", "EQUIPMENT", (short) 6);
        map.add((short) 8, "last_modified_time", "EQUIPMENT", (short) 6);
        map.add((short) 9, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add((short) 10, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 11, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 12, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 13, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 14, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 15, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 16, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 19, "tool", "EQUIPMENT", (short) 1);
        map.add((short) 20, "wc_key", "EQUIPMENT", (short) 2);
        map.add((short) 21, "p_line_key", "EQUIPMENT", (short) 2);
        map.add((short) 22, "location_key", "EQUIPMENT", (short) 2);
        map.add((short) 23, "location", "LOCATION", (short) 4);
        map.add((short) 24, "effectivity_start", "EQUIPMENT", (short) 6);
        map.add((short) 25, "effectivity_end", "EQUIPMENT", (short) 6);
        map.add((short) 26, "first_vpversion_level", "EQUIPMENT", (short) 1);
        map.add((short) 28, "work_schedule_key", "EQUIPMENT", (short) 2);
        map.add((short) 30, "capacity", "EQUIPMENT", (short) 10);
        map.add((short) 31, "sublot_access_type", "EQUIPMENT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production lines.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "p_line_key", "PRODUCTION_LINE", (short) 2);
        map.add((short) 3, "p_line_name", "PRODUCTION_LINE", (short) 4);
        map.add((short) 4, "site_num", "PRODUCTION_LINE", (short) 1);
        map.add((short) 5, "description", "PRODUCTION_LINE", (short) 4);
        map.add((short) 6, "category", "PRODUCTION_LINE", (short) 4);
        map.add((short) 7, "creation_time", "PRODUCTION_LINE", (short) 6);
        map.add((short) 8, "last_modified_time", "PRODUCTION_LINE", (short) 6);
        map.add((short) 9, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add((short) 10, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 11, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 12, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 13, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 14, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 15, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 16, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 20, "location", "LOCATION", (short) 4);
        map.add((short) 21, "effectivity_start", "PRODUCTION_LINE", (short) 6);
        map.add((short) 22, "effectivity_end", "PRODUCTION_LINE", (short) 6);
        map.add((short) 23, "first_vpversion_level", "PRODUCTION_LINE", (short) 1);
        map.add((short) 25, "work_schedule_key", "PRODUCTION_LINE", (short) 2);
        map.add((short) 26, "capacity", "PRODUCTION_LINE", (short) 10);
        map.add((short) 27, "sublot_access_type", "PRODUCTION_LINE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work centers.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "wc_key", "WORK_CENTER", (short) 2);
        map.add((short) 3, "wc_name", "WORK_CENTER", (short) 4);
        map.add((short) 4, "site_num", "WORK_CENTER", (short) 1);
        map.add((short) 5, "description", "WORK_CENTER", (short) 4);
        map.add((short) 6, "category", "WORK_CENTER", (short) 4);
        map.add((short) 7, "creation_time", "WORK_CENTER", (short) 6);
        map.add((short) 8, "last_modified_time", "WORK_CENTER", (short) 6);
        map.add((short) 9, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add((short) 10, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 11, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 12, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 13, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 14, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 15, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 16, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 19, "p_line_key", "WORK_CENTER", (short) 2);
        map.add((short) 20, "location_key", "WORK_CENTER", (short) 2);
        map.add((short) 21, "location", "LOCATION", (short) 4);
        map.add((short) 22, "work_schedule_key", "WORK_CENTER", (short) 2);
        map.add((short) 23, "work_schedule_name", "WORK_SCHEDULE", (short) 4);
        map.add((short) 24, "capacity", "WORK_CENTER", (short) 10);
        map.add((short) 25, "sublot_access_type", "WORK_CENTER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work flows.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkFlowMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "workflow_key", "WORKFLOW", (short) 2);
        map.add((short) 3, "workflow_name", "WORKFLOW", (short) 4);
        map.add((short) 4, "site_num", "WORKFLOW", (short) 1);
        map.add((short) 5, "description", "WORKFLOW", (short) 4);
        map.add((short) 6, "category", "WORKFLOW", (short) 4);
        map.add((short) 7, "creation_time", "WORKFLOW", (short) 6);
        map.add((short) 8, "last_modified_time", "WORKFLOW", (short) 6);
        map.add((short) 9, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add((short) 10, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 11, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 12, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 13, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add((short) 14, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 15, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add((short) 16, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for the objects of a work flow. The object type is
     * the class name.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkFlowObjectMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "object_key", "WORKFLOW_OBJECT", (short) 2);
        map.add((short) 3, "object_type", "WORKFLOW_OBJECT", (short) 4);
        map.add((short) 4, "workflow_key", "WORKFLOW_OBJECT", (short) 2);
        map.add((short) 5, "site_num", "WORKFLOW_OBJECT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production queues.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "p_queue_key", "PRODUCTION_QUEUE", (short) 2);
        map.add((short) 3, "p_queue_name", "PRODUCTION_QUEUE", (short) 4);
        map.add((short) 4, "site_num", "PRODUCTION_QUEUE", (short) 1);
        map.add((short) 5, "description", "PRODUCTION_QUEUE", (short) 4);
        map.add((short) 6, "category", "PRODUCTION_QUEUE", (short) 4);
        map.add((short) 7, "creation_time", "PRODUCTION_QUEUE", (short) 6);
        map.add((short) 8, "last_modified_time", "PRODUCTION_QUEUE", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for locations.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLocationMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "location_key", "LOCATION", (short) 2);
        map.add((short) 3, "location", "LOCATION", (short) 4);
        map.add((short) 4, "site_num", "LOCATION", (short) 1);
        map.add((short) 5, "description", "LOCATION", (short) 4);
        map.add((short) 6, "category", "LOCATION", (short) 4);
        map.add((short) 7, "creation_time", "LOCATION", (short) 6);
        map.add((short) 8, "last_modified_time", "LOCATION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "equipment_class_key", "EQUIPMENT_CLASS", (short) 2);
        map.add((short) 3, "equipment_class_name", "EQUIPMENT_CLASS", (short) 4);
        map.add((short) 4, "site_num", "EQUIPMENT_CLASS", (short) 1);
        map.add((short) 5, "description", "EQUIPMENT_CLASS", (short) 4);
        map.add((short) 6, "category", "EQUIPMENT_CLASS", (short) 4);
        map.add((short) 7, "creation_time", "EQUIPMENT_CLASS", (short) 6);
        map.add((short) 8, "last_modified_time", "EQUIPMENT_CLASS", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment class members.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentClassEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 5, "equipment_class_equipment_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        map.add((short) 2, "site_num", "EQUIPMENT_CLASS_EQUIPMENT", (short) 1);
        map.add((short) 3, "equipment_class_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        map.add((short) 4, "equip_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "work_center_class_key", "WORK_CENTER_CLASS", (short) 2);
        map.add((short) 3, "work_center_class_name", "WORK_CENTER_CLASS", (short) 4);
        map.add((short) 4, "site_num", "WORK_CENTER_CLASS", (short) 1);
        map.add((short) 5, "description", "WORK_CENTER_CLASS", (short) 4);
        map.add((short) 6, "category", "WORK_CENTER_CLASS", (short) 4);
        map.add((short) 7, "creation_time", "WORK_CENTER_CLASS", (short) 6);
        map.add((short) 8, "last_modified_time", "WORK_CENTER_CLASS", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center class members.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterClassWorkCenterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 5, "work_center_class_wc_key", "WORK_CENTER_CLASS_WC", (short) 2);
        map.add((short) 2, "site_num", "WORK_CENTER_CLASS_WC", (short) 1);
        map.add((short) 3, "work_center_class_key", "WORK_CENTER_CLASS_WC", (short) 2);
        map.add((short) 4, "wc_key", "WORK_CENTER_CLASS_WC", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for resource conditions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceConditionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "resource_condition_key", "RESOURCE_CONDITION", (short) 2);
        map.add((short) 3, "resource_condition_name", "RESOURCE_CONDITION", (short) 4);
        map.add((short) 4, "site_num", "RESOURCE_CONDITION", (short) 1);
        map.add((short) 5, "description", "RESOURCE_CONDITION", (short) 4);
        map.add((short) 6, "category", "RESOURCE_CONDITION", (short) 4);
        map.add((short) 7, "creation_time", "RESOURCE_CONDITION", (short) 6);
        map.add((short) 8, "last_modified_time", "RESOURCE_CONDITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for resource routes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceRouteMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "resource_route_key", "RESOURCE_ROUTE", (short) 2);
        map.add((short) 3, "resource_route_name", "RESOURCE_ROUTE", (short) 4);
        map.add((short) 4, "site_num", "RESOURCE_ROUTE", (short) 1);
        map.add((short) 5, "description", "RESOURCE_ROUTE", (short) 4);
        map.add((short) 6, "category", "RESOURCE_ROUTE", (short) 4);
        map.add((short) 7, "creation_time", "RESOURCE_ROUTE", (short) 6);
        map.add((short) 8, "last_modified_time", "RESOURCE_ROUTE", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for the steps of a resource route.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "resource_step_key", "RESOURCE_STEP", (short) 2);
        map.add((short) 3, "resource_step_name", "RESOURCE_STEP", (short) 4);
        map.add((short) 4, "site_num", "RESOURCE_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for resource history. The resource type is its class
     * name.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceObjectHistoryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "robj_history_key", "RESOURCE_OBJECT_HISTORY", (short) 2);
        map.add((short) 4, "site_num", "RESOURCE_OBJECT_HISTORY", (short) 1);
        map.add((short) 5, "robj_key", "RESOURCE_OBJECT_HISTORY", (short) 2);
        map.add((short) 6, "robj_type", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 7, "complete_comment", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 8, "complete_count", "RESOURCE_OBJECT_HISTORY", (short) 1);
        map.add((short) 9, "complete_reason", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 10, "complete_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add((short) 11, "complete_user_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 12, "resource_condition_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 13, "resource_route_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 14, "resource_step_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 15, "queue_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add((short) 16, "start_comment", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add((short) 17, "start_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add((short) 18, "start_user_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of the parent/child link tables of the plant
     * model to database tables. Every link uses the parent key, the child key and the site number.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for production line - work center links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineWorkCenterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "PRODUCTION_LINE_WORK_CENTER", (short) 2);
        map.add((short) 3, "child_key", "PRODUCTION_LINE_WORK_CENTER", (short) 2);
        map.add((short) 4, "site_num", "PRODUCTION_LINE_WORK_CENTER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 3, "child_key", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 4, "site_num", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - storage unit links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineStorageUnitMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "PRODUCTION_LINE_STORAGE_UNIT", (short) 2);
        map.add((short) 3, "child_key", "PRODUCTION_LINE_STORAGE_UNIT", (short) 2);
        map.add((short) 4, "site_num", "PRODUCTION_LINE_STORAGE_UNIT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - carrier links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineCarrierMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "PRODUCTION_LINE_CARRIER", (short) 2);
        map.add((short) 3, "child_key", "PRODUCTION_LINE_CARRIER", (short) 2);
        map.add((short) 4, "site_num", "PRODUCTION_LINE_CARRIER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - equipment links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "WORK_CENTER_EQUIPMENT", (short) 2);
        map.add((short) 3, "child_key", "WORK_CENTER_EQUIPMENT", (short) 2);
        map.add((short) 4, "site_num", "WORK_CENTER_EQUIPMENT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - storage unit links (object type
     * 217).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterStorageZoneMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "WORK_CENTER_STORAGE_UNIT", (short) 2);
        map.add((short) 3, "child_key", "WORK_CENTER_STORAGE_UNIT", (short) 2);
        map.add((short) 4, "site_num", "WORK_CENTER_STORAGE_UNIT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - carrier links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterCarrierMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "WORK_CENTER_CARRIER", (short) 2);
        map.add((short) 3, "child_key", "WORK_CENTER_CARRIER", (short) 2);
        map.add((short) 4, "site_num", "WORK_CENTER_CARRIER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "WORK_CENTER_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 3, "child_key", "WORK_CENTER_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 4, "site_num", "WORK_CENTER_PRODUCTION_QUEUE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment - equipment links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "EQUIPMENT_EQUIPMENT", (short) 2);
        map.add((short) 3, "child_key", "EQUIPMENT_EQUIPMENT", (short) 2);
        map.add((short) 4, "site_num", "EQUIPMENT_EQUIPMENT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "EQUIPMENT_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 3, "child_key", "EQUIPMENT_PRODUCTION_QUEUE", (short) 2);
        map.add((short) 4, "site_num", "EQUIPMENT_PRODUCTION_QUEUE", (short) 1);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of routes, their operations and the
     * assignments of route steps to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for routes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRouteMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "route_key", "ROUTE", (short) 2);
        map.add((short) 3, "route_name", "ROUTE", (short) 4);
        map.add((short) 4, "site_num", "ROUTE", (short) 1);
        map.add((short) 5, "description", "ROUTE", (short) 4);
        map.add((short) 6, "category", "ROUTE", (short) 4);
        map.add((short) 7, "creation_time", "ROUTE", (short) 6);
        map.add((short) 8, "last_modified_time", "ROUTE", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for the arcs of a route.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRouteArcMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "route_arc_key", "ROUTE_ARC", (short) 2);
        map.add((short) 3, "route_arc_name", "ROUTE_ARC", (short) 4);
        map.add((short) 4, "site_num", "ROUTE_ARC", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for route operations.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRouteOperationMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "op_key", "ROUTE_OPERATION", (short) 2);
        map.add((short) 3, "op_name", "ROUTE_OPERATION", (short) 4);
        map.add((short) 4, "site_num", "ROUTE_OPERATION", (short) 1);
        map.add((short) 5, "description", "ROUTE_OPERATION", (short) 4);
        map.add((short) 6, "category", "ROUTE_OPERATION", (short) 4);
        map.add((short) 7, "creation_time", "ROUTE_OPERATION", (short) 6);
        map.add((short) 8, "last_modified_time", "ROUTE_OPERATION", (short) 6);
        map.add((short) 12, "effectivity_start", "ROUTE_OPERATION", (short) 6);
        map.add((short) 13, "effectivity_end", "ROUTE_OPERATION", (short) 6);
        map.add((short) 14, "first_vpversion_level", "ROUTE_OPERATION", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center assignments of route steps.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterRouteStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "route_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add((short) 3, "route_step_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add((short) 4, "wc_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add((short) 5, "site_num", "WORK_CENTER_ROUTE_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment assignments of route steps.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentRouteStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "route_key", "EQUIPMENT_ROUTE_STEP", (short) 2);
        map.add((short) 3, "route_step_key", "EQUIPMENT_ROUTE_STEP", (short) 2);
        map.add((short) 4, "equip_key", "EQUIPMENT_ROUTE_STEP", (short) 2);
        map.add((short) 5, "site_num", "EQUIPMENT_ROUTE_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line assignments of routes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRouteProductionLineMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "route_key", "ROUTE_PRODUCTION_LINE", (short) 2);
        map.add((short) 3, "p_line_key", "ROUTE_PRODUCTION_LINE", (short) 2);
        map.add((short) 4, "site_num", "ROUTE_PRODUCTION_LINE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for parameters. A parameter is found by the key and
     * object type of its owner.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createParameterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parameter_key", "PARAMETER", (short) 2);
        map.add((short) 3, "parameter_name", "PARAMETER", (short) 4);
        map.add((short) 4, "site_num", "PARAMETER", (short) 1);
        map.add((short) 5, "description", "PARAMETER", (short) 4);
        map.add((short) 6, "category", "PARAMETER", (short) 4);
        map.add((short) 7, "creation_time", "PARAMETER", (short) 6);
        map.add((short) 8, "last_modified_time", "PARAMETER", (short) 6);
        map.add((short) 9, "owner_key", "PARAMETER", (short) 2);
        map.add((short) 10, "owner_type", "PARAMETER", (short) 1);
        map.add((short) 23, "trx_id", "PARAMETER", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for route step assignments of parameters.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createParameterRouteStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parameter_key", "PARAMETER_ROUTE_STEP", (short) 2);
        map.add((short) 3, "route_step_key", "PARAMETER_ROUTE_STEP", (short) 2);
        map.add((short) 4, "site_num", "PARAMETER_ROUTE_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for hold reservations. Id 2 is the key of the queue
     * the object is held in, and id 5 is the held object.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createHoldReservationMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "queue_key", "HOLD_RESERVATION", (short) 2);
        map.add((short) 3, "reason", "HOLD_RESERVATION", (short) 4);
        map.add((short) 4, "creation_time", "HOLD_RESERVATION", (short) 6);
        map.add((short) 5, "tobj_key", "HOLD_RESERVATION", (short) 2);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of tracked objects (lots and units) and work
     * orders to database tables. The routing position and status of a tracked object are read from
     * the tracked object status table.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for lots.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLotMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "lot_key", "LOT", (short) 2);
        map.add((short) 3, "lot_name", "LOT", (short) 4);
        map.add((short) 4, "site_num", "LOT", (short) 1);
        map.add((short) 5, "description", "LOT", (short) 4);
        map.add((short) 6, "category", "LOT", (short) 4);
        map.add((short) 7, "creation_time", "LOT", (short) 6);
        map.add((short) 8, "last_modified_time", "LOT", (short) 6);
        map.add((short) 9, "bill_account_key", "LOT", (short) 2);
        map.add((short) 10, "build_account_key", "LOT", (short) 2);
        map.add((short) 11, "ship_account_key", "LOT", (short) 2);
        map.add((short) 12, "user_account_0", "LOT", (short) 2);
        map.add((short) 13, "container_name", "LOT", (short) 4);
        map.add((short) 14, "container_type", "LOT", (short) 4);
        map.add((short) 15, "location", "LOT", (short) 4);
        map.add((short) 16, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 17, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 18, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 19, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 20, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 21, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 22, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 23, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 24, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 25, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 26, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 27, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 28, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 29, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 30, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add((short) 31, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add((short) 32, "tbom_key", "LOT", (short) 2);
        map.add((short) 33, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 34, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 35, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 36, "container_key", "LOT", (short) 2);
        map.add((short) 37, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 38, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 39, "lot_type", "LOT", (short) 1);
        map.add((short) 40, "finished_time", "LOT", (short) 6);
        map.add((short) 41, "part_number", "LOT", (short) 4);
        map.add((short) 42, "part_revision", "LOT", (short) 4);
        map.add((short) 43, "priority", "LOT", (short) 1);
        map.add((short) 44, "promised_time", "LOT", (short) 6);
        map.add((short) 45, "shipped_time", "LOT", (short) 6);
        map.add((short) 46, "stand_alone", "LOT", (short) 1);
        map.add((short) 47, "order_item_key", "LOT", (short) 2);
        map.add((short) 48, "order_key", "LOT", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for units. A unit is searched by SERIAL_NUMBER (39),
     * not by the keyed NAME id.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUnitMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "unit_key", "UNIT", (short) 2);
        map.add((short) 4, "site_num", "UNIT", (short) 1);
        map.add((short) 5, "description", "UNIT", (short) 4);
        map.add((short) 6, "category", "UNIT", (short) 4);
        map.add((short) 7, "creation_time", "UNIT", (short) 6);
        map.add((short) 8, "last_modified_time", "UNIT", (short) 6);
        map.add((short) 9, "bill_account_key", "UNIT", (short) 2);
        map.add((short) 10, "build_account_key", "UNIT", (short) 2);
        map.add((short) 11, "ship_account_key", "UNIT", (short) 2);
        map.add((short) 12, "user_account_0", "UNIT", (short) 2);
        map.add((short) 13, "container_name", "UNIT", (short) 4);
        map.add((short) 14, "container_type", "UNIT", (short) 4);
        map.add((short) 15, "location", "UNIT", (short) 4);
        map.add((short) 16, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 17, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 18, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 19, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 20, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 21, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 22, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 23, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 24, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 25, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 26, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 27, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 28, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 29, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 30, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add((short) 31, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add((short) 32, "tbom_key", "UNIT", (short) 2);
        map.add((short) 33, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 34, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 35, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 36, "container_key", "UNIT", (short) 2);
        map.add((short) 37, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add((short) 38, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 39, "serial_number", "UNIT", (short) 4);
        map.add((short) 40, "finished_time", "UNIT", (short) 6);
        map.add((short) 41, "parent_lot_key", "UNIT", (short) 2);
        map.add((short) 42, "life_cycle", "UNIT", (short) 4);
        map.add((short) 43, "order_item_key", "UNIT", (short) 2);
        map.add((short) 44, "order_key", "UNIT", (short) 2);
        map.add((short) 45, "original_unit_key", "UNIT", (short) 2);
        map.add((short) 46, "original_site_num", "UNIT", (short) 1);
        map.add((short) 47, "parent_unit_key", "UNIT", (short) 2);
        map.add((short) 48, "part_number", "UNIT", (short) 4);
        map.add((short) 49, "part_revision", "UNIT", (short) 4);
        map.add((short) 50, "preserialized_lot_key", "UNIT", (short) 2);
        map.add((short) 51, "priority", "UNIT", (short) 1);
        map.add((short) 52, "shipped_time", "UNIT", (short) 6);
        map.add((short) 53, "stand_alone", "UNIT", (short) 1);
        map.add((short) 54, "revived_count", "UNIT", (short) 1);
        map.add((short) 55, "old_life_cycle", "UNIT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work orders. State and status are read from the
     * tracked object status table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkOrderMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "order_key", "WORK_ORDER", (short) 2);
        map.add((short) 3, "order_number", "WORK_ORDER", (short) 4);
        map.add((short) 4, "site_num", "WORK_ORDER", (short) 1);
        map.add((short) 5, "description", "WORK_ORDER", (short) 4);
        map.add((short) 6, "category", "WORK_ORDER", (short) 4);
        map.add((short) 7, "creation_time", "WORK_ORDER", (short) 6);
        map.add((short) 8, "last_modified_time", "WORK_ORDER", (short) 6);
        map.add((short) 9, "contact_person", "WORK_ORDER", (short) 4);
        map.add((short) 10, "customer", "WORK_ORDER", (short) 4);
        map.add((short) 11, "closed_time", "WORK_ORDER", (short) 6);
        map.add((short) 12, "dscomment", "WORK_ORDER", (short) 4);
        map.add((short) 13, "entered_time", "WORK_ORDER", (short) 6);
        map.add((short) 14, "finished_time", "WORK_ORDER", (short) 6);
        map.add((short) 15, "inst_list_key", "WORK_ORDER", (short) 2);
        map.add((short) 16, "note_key", "WORK_ORDER", (short) 2);
        map.add((short) 17, "order_close_type", "WORK_ORDER", (short) 1);
        map.add((short) 18, "order_state", "WORK_ORDER", (short) 4);
        map.add((short) 19, "promised_time", "WORK_ORDER", (short) 6);
        map.add((short) 20, "shipped_time", "WORK_ORDER", (short) 6);
        map.add((short) 21, "shipping_method", "WORK_ORDER", (short) 4);
        map.add((short) 22, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 23, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add((short) 24, "tobj_status_key", "WORK_ORDER", (short) 2);
        map.add((short) 25, "bill_account_key", "WORK_ORDER", (short) 2);
        map.add((short) 26, "build_account_key", "WORK_ORDER", (short) 2);
        map.add((short) 27, "ship_account_key", "WORK_ORDER", (short) 2);
        map.add((short) 28, "user_account_0", "WORK_ORDER", (short) 2);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of parts and part classes to database
     * tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for parts. A part is searched by PART_NUMBER (9), not
     * by the keyed NAME id.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPartMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "part_key", "PART", (short) 2);
        map.add((short) 4, "site_num", "PART", (short) 1);
        map.add((short) 5, "description", "PART", (short) 4);
        map.add((short) 6, "category", "PART", (short) 4);
        map.add((short) 7, "creation_time", "PART", (short) 6);
        map.add((short) 8, "last_modified_time", "PART", (short) 6);
        map.add((short) 9, "part_number", "PART", (short) 4);
        map.add((short) 10, "part_revision", "PART", (short) 4);
        map.add((short) 13, "bom_tracked_mode", "PART", (short) 1);
        map.add((short) 16, "consumption_type", "PART", (short) 4);
        map.add((short) 17, "effectivity_start", "PART", (short) 6);
        map.add((short) 18, "effectivity_end", "PART", (short) 6);
        map.add((short) 19, "bill_account_key", "PART", (short) 2);
        map.add((short) 20, "build_account_key", "PART", (short) 2);
        map.add((short) 21, "ship_account_key", "PART", (short) 2);
        map.add((short) 22, "user_account_0", "PART", (short) 2);
        map.add((short) 25, "part_ext_revision", "PART", (short) 4);
        map.add((short) 26, "replacement_type", "PART", (short) 4);
        map.add((short) 27, "mixing_type", "PART", (short) 1);
        map.add((short) 28, "carrier_class_key", "PART", (short) 2);
        map.add((short) 29, "storage_class_enforced", "PART", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for part classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPartClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "part_class_key", "PART_CLASS", (short) 2);
        map.add((short) 3, "part_class_name", "PART_CLASS", (short) 4);
        map.add((short) 4, "site_num", "PART_CLASS", (short) 1);
        map.add((short) 5, "description", "PART_CLASS", (short) 4);
        map.add((short) 6, "category", "PART_CLASS", (short) 4);
        map.add((short) 7, "creation_time", "PART_CLASS", (short) 6);
        map.add((short) 8, "last_modified_time", "PART_CLASS", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for part class members.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPartClassPartMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 5, "part_class_part_key", "PART_CLASS_PART", (short) 2);
        map.add((short) 2, "site_num", "PART_CLASS_PART", (short) 1);
        map.add((short) 3, "part_class_key", "PART_CLASS_PART", (short) 2);
        map.add((short) 4, "part_key", "PART_CLASS_PART", (short) 2);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of tests and data collection definitions to
     * database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for test definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTestDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "test_definition_key", "TEST_DEFINITION", (short) 2);
        map.add((short) 3, "test_definition_name", "TEST_DEFINITION", (short) 4);
        map.add((short) 4, "site_num", "TEST_DEFINITION", (short) 1);
        map.add((short) 5, "description", "TEST_DEFINITION", (short) 4);
        map.add((short) 6, "category", "TEST_DEFINITION", (short) 4);
        map.add((short) 7, "creation_time", "TEST_DEFINITION", (short) 6);
        map.add((short) 8, "last_modified_time", "TEST_DEFINITION", (short) 6);
        map.add((short) 9, "test_result_code_list_key", "TEST_DEFINITION", (short) 2);
        map.add((short) 10, "defect_code_list_key", "TEST_DEFINITION", (short) 2);
        map.add((short) 11, "repair_code_list_key", "TEST_DEFINITION", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for test instances.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTestInstanceMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "test_instance_key", "TEST_INSTANCE", (short) 2);
        map.add((short) 3, "test_instance_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 4, "site_num", "TEST_INSTANCE", (short) 1);
        map.add((short) 5, "description", "TEST_INSTANCE", (short) 4);
        map.add((short) 6, "category", "TEST_INSTANCE", (short) 4);
        map.add((short) 7, "creation_time", "TEST_INSTANCE", (short) 6);
        map.add((short) 8, "last_modified_time", "TEST_INSTANCE", (short) 6);
        map.add((short) 9, "user_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 10, "route_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 11, "location", "TEST_INSTANCE", (short) 4);
        map.add((short) 12, "route_step_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 13, "op_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 14, "object_key", "TEST_INSTANCE", (short) 2);
        map.add((short) 15, "test_passed", "TEST_INSTANCE", (short) 1);
        map.add((short) 16, "test_valid", "TEST_INSTANCE", (short) 1);
        map.add((short) 17, "object_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 18, "object_type", "TEST_INSTANCE", (short) 4);
        map.add((short) 19, "test_end_time", "TEST_INSTANCE", (short) 6);
        map.add((short) 20, "test_start_time", "TEST_INSTANCE", (short) 6);
        map.add((short) 21, "test_definition_key", "TEST_INSTANCE", (short) 2);
        map.add((short) 22, "dscomment", "TEST_INSTANCE", (short) 4);
        map.add((short) 23, "tobj_history_key", "TEST_INSTANCE", (short) 2);
        map.add((short) 24, "p_line_name", "TEST_INSTANCE", (short) 4);
        map.add((short) 25, "test_equip_key", "TEST_INSTANCE", (short) 2);
        map.add((short) 26, "complete_count", "TEST_INSTANCE", (short) 1);
        map.add((short) 27, "pass_count", "TEST_INSTANCE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for test results.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTestResultMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "test_result_key", "TEST_RESULT", (short) 2);
        map.add((short) 4, "site_num", "TEST_RESULT", (short) 1);
        map.add((short) 5, "test_instance_key", "TEST_RESULT", (short) 2);
        map.add((short) 6, "test_result_code", "TEST_RESULT", (short) 4);
        map.add((short) 7, "test_result_comment", "TEST_RESULT", (short) 4);
        map.add((short) 8, "creation_time", "TEST_RESULT", (short) 6);
        map.add((short) 9, "last_modified_time", "TEST_RESULT", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for defect repair entries.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDefectRepairEntryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "defect_repair_entry_key", "DEFECT_REPAIR_ENTRY", (short) 2);
        map.add((short) 4, "site_num", "DEFECT_REPAIR_ENTRY", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for data collection set definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDCSDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "dcs_definition_key", "DCS_DEFINITION", (short) 2);
        map.add((short) 3, "dcs_definition_name", "DCS_DEFINITION", (short) 4);
        map.add((short) 4, "site_num", "DCS_DEFINITION", (short) 1);
        map.add((short) 5, "description", "DCS_DEFINITION", (short) 4);
        map.add((short) 6, "category", "DCS_DEFINITION", (short) 4);
        map.add((short) 7, "creation_time", "DCS_DEFINITION", (short) 6);
        map.add((short) 8, "last_modified_time", "DCS_DEFINITION", (short) 6);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of forms, libraries, lists and other system
     * objects to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for forms and event sheet holders (object types 13
     * and 87).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createFormMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "form_key", "FORM", (short) 2);
        map.add((short) 3, "form_name", "FORM", (short) 4);
        map.add((short) 4, "site_num", "FORM", (short) 1);
        map.add((short) 5, "description", "FORM", (short) 4);
        map.add((short) 6, "category", "FORM", (short) 4);
        map.add((short) 7, "creation_time", "FORM", (short) 6);
        map.add((short) 8, "last_modified_time", "FORM", (short) 6);
        map.add((short) 9, "type", "FORM", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for generic objects and named filters (object types
     * 14 and 66). The type is a class name.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createGenericMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "generic_key", "GENERIC", (short) 2);
        map.add((short) 3, "generic_name", "GENERIC", (short) 4);
        map.add((short) 4, "site_num", "GENERIC", (short) 1);
        map.add((short) 5, "description", "GENERIC", (short) 4);
        map.add((short) 6, "category", "GENERIC", (short) 4);
        map.add((short) 7, "creation_time", "GENERIC", (short) 6);
        map.add((short) 8, "last_modified_time", "GENERIC", (short) 6);
        map.add((short) 9, "type", "GENERIC", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for libraries (subroutines).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLibraryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "library_key", "LIBRARY", (short) 2);
        map.add((short) 3, "library_name", "LIBRARY", (short) 4);
        map.add((short) 4, "site_num", "LIBRARY", (short) 1);
        map.add((short) 5, "description", "LIBRARY", (short) 4);
        map.add((short) 6, "category", "LIBRARY", (short) 4);
        map.add((short) 7, "creation_time", "LIBRARY", (short) 6);
        map.add((short) 8, "last_modified_time", "LIBRARY", (short) 6);
        map.add((short) 9, "type", "LIBRARY", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for library holders, which are add-ons of the library
     * type.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLibraryHolderMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "addon_key", "ADDON", (short) 2);
        map.add((short) 3, "addon_name", "ADDON", (short) 4);
        map.add((short) 4, "site_num", "ADDON", (short) 1);
        map.add((short) 5, "description", "ADDON", (short) 4);
        map.add((short) 6, "category", "ADDON", (short) 4);
        map.add((short) 7, "creation_time", "ADDON", (short) 6);
        map.add((short) 8, "last_modified_time", "ADDON", (short) 6);
        map.add((short) 9, "type", "ADDON", (short) 1);
        map.add((short) 10, "class_name", "ADDON", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for hierarchies.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createHierarchyMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "hierarchy_key", "HIERARCHY", (short) 2);
        map.add((short) 3, "hierarchy_name", "HIERARCHY", (short) 4);
        map.add((short) 4, "site_num", "HIERARCHY", (short) 1);
        map.add((short) 5, "description", "HIERARCHY", (short) 4);
        map.add((short) 6, "category", "HIERARCHY", (short) 4);
        map.add((short) 7, "creation_time", "HIERARCHY", (short) 6);
        map.add((short) 8, "last_modified_time", "HIERARCHY", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for lists.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "list_key", "DS_LIST", (short) 2);
        map.add((short) 3, "list_name", "DS_LIST", (short) 4);
        map.add((short) 4, "site_num", "DS_LIST", (short) 1);
        map.add((short) 5, "description", "DS_LIST", (short) 4);
        map.add((short) 6, "category", "DS_LIST", (short) 4);
        map.add((short) 7, "creation_time", "DS_LIST", (short) 6);
        map.add((short) 8, "last_modified_time", "DS_LIST", (short) 6);
        map.add((short) 9, "list_type", "DS_LIST", (short) 1);
        map.add((short) 10, "object_type", "DS_LIST", (short) 1);
        map.add((short) 11, "allow_duplicates", "DS_LIST", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for user defined attribute value lists.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUDAListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "uda_list_key", "UDA_LIST", (short) 2);
        map.add((short) 3, "uda_list_name", "UDA_LIST", (short) 4);
        map.add((short) 4, "site_num", "UDA_LIST", (short) 1);
        map.add((short) 5, "description", "UDA_LIST", (short) 4);
        map.add((short) 6, "category", "UDA_LIST", (short) 4);
        map.add((short) 7, "creation_time", "UDA_LIST", (short) 6);
        map.add((short) 8, "last_modified_time", "UDA_LIST", (short) 6);
        map.add((short) 10, "string_value", "UDA_LIST", (short) 4);
        map.add((short) 12, "uda_name", "UDA_LIST", (short) 4);
        map.add((short) 13, "uda_key", "UDA_LIST", (short) 1);
        map.add((short) 14, "uda_object_key", "UDA_LIST", (short) 2);
        map.add((short) 17, "measured_value", "UDA_LIST", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for message packs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createMessagePackMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "message_pack_key", "MESSAGE_PACK", (short) 2);
        map.add((short) 3, "message_pack_name", "MESSAGE_PACK", (short) 4);
        map.add((short) 4, "site_num", "MESSAGE_PACK", (short) 1);
        map.add((short) 5, "description", "MESSAGE_PACK", (short) 4);
        map.add((short) 6, "category", "MESSAGE_PACK", (short) 4);
        map.add((short) 7, "creation_time", "MESSAGE_PACK", (short) 6);
        map.add((short) 8, "last_modified_time", "MESSAGE_PACK", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for locales.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLocaleMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "locale_key", "LOCALE", (short) 2);
        map.add((short) 3, "locale_name", "LOCALE", (short) 4);
        map.add((short) 4, "site_num", "LOCALE", (short) 1);
        map.add((short) 5, "description", "LOCALE", (short) 4);
        map.add((short) 6, "category", "LOCALE", (short) 4);
        map.add((short) 7, "creation_time", "LOCALE", (short) 6);
        map.add((short) 8, "last_modified_time", "LOCALE", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for locale packs, the messages of a message pack in
     * one locale.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLocalePackMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "message_pack_key", "LOCALE_PACK", (short) 2);
        map.add((short) 3, "locale_key", "LOCALE_PACK", (short) 2);
        map.add((short) 4, "site_num", "LOCALE_PACK", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for units of measure.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUnitOfMeasureMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "unit_of_measure_key", "UNIT_OF_MEASURE", (short) 2);
        map.add((short) 3, "unit_of_measure_name", "UNIT_OF_MEASURE", (short) 4);
        map.add((short) 4, "site_num", "UNIT_OF_MEASURE", (short) 1);
        map.add((short) 5, "description", "UNIT_OF_MEASURE", (short) 4);
        map.add((short) 6, "category", "UNIT_OF_MEASURE", (short) 4);
        map.add((short) 7, "creation_time", "UNIT_OF_MEASURE", (short) 6);
        map.add((short) 8, "last_modified_time", "UNIT_OF_MEASURE", (short) 6);
        map.add((short) 10, "type", "UNIT_OF_MEASURE", (short) 4);
        map.add((short) 11, "system", "UNIT_OF_MEASURE", (short) 4);
        map.add((short) 12, "system_defined", "UNIT_OF_MEASURE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for unit of measure conversions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUoMConversionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "uom_conversion_key", "UOM_CONVERSION", (short) 2);
        map.add((short) 3, "uom_conversion_name", "UOM_CONVERSION", (short) 4);
        map.add((short) 4, "site_num", "UOM_CONVERSION", (short) 1);
        map.add((short) 5, "description", "UOM_CONVERSION", (short) 4);
        map.add((short) 6, "category", "UOM_CONVERSION", (short) 4);
        map.add((short) 7, "creation_time", "UOM_CONVERSION", (short) 6);
        map.add((short) 8, "last_modified_time", "UOM_CONVERSION", (short) 6);
        map.add((short) 9, "target_symbol", "UOM_CONVERSION", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for users.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "user_key", "APP_USER", (short) 2);
        map.add((short) 3, "user_name", "APP_USER", (short) 4);
        map.add((short) 4, "site_num", "APP_USER", (short) 1);
        map.add((short) 5, "description", "APP_USER", (short) 4);
        map.add((short) 6, "category", "APP_USER", (short) 4);
        map.add((short) 7, "creation_time", "APP_USER", (short) 6);
        map.add((short) 8, "last_modified_time", "APP_USER", (short) 6);
        map.add((short) 9, "first_name", "APP_USER", (short) 4);
        map.add((short) 10, "last_name", "APP_USER", (short) 4);
        map.add((short) 11, "password_modifiable", "APP_USER", (short) 1);
        map.add((short) 12, "status", "APP_USER", (short) 1);
        map.add((short) 13, "status_change_time", "APP_USER", (short) 6);
        map.add((short) 14, "password", "APP_USER", (short) 4);
        map.add((short) 15, "initial_form_key", "APP_USER", (short) 2);
        map.add((short) 16, "image_key", "APP_USER", (short) 2);
        map.add((short) 17, "note_key", "APP_USER", (short) 2);
        map.add((short) 18, "user_expiration", "APP_USER", (short) 6);
        map.add((short) 19, "password_expiration", "APP_USER", (short) 6);
        map.add((short) 20, "password_duration", "APP_USER", (short) 1);
        map.add((short) 21, "password_history", "APP_USER", (short) 1);
        map.add((short) 22, "login_count", "APP_USER", (short) 1);
        map.add((short) 23, "email", "APP_USER", (short) 4);
        map.add((short) 24, "security_mask", "APP_USER", (short) 1);
        map.add((short) 25, "failed_login_attempt_count", "APP_USER", (short) 1);
        map.add((short) 26, "security_realm", "APP_USER", (short) 4);
        map.add((short) 27, "shift_key", "APP_USER", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for user group memberships.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserGroupUserMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "site_num", "APP_USER_GROUP_LIST", (short) 1);
        map.add((short) 3, "user_key", "APP_USER_GROUP_LIST", (short) 2);
        map.add((short) 4, "group_key", "APP_USER_GROUP_LIST", (short) 2);
        map.add((short) 5, "role", "APP_USER_GROUP_LIST", (short) 4);
        map.add((short) 6, "app_user_group_list_key", "APP_USER_GROUP_LIST", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work instructions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkInstructionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "work_instruction_key", "WORK_INSTRUCTION", (short) 2);
        map.add((short) 3, "work_instruction_name", "WORK_INSTRUCTION", (short) 4);
        map.add((short) 4, "site_num", "WORK_INSTRUCTION", (short) 1);
        map.add((short) 5, "description", "WORK_INSTRUCTION", (short) 4);
        map.add((short) 6, "category", "WORK_INSTRUCTION", (short) 4);
        map.add((short) 7, "creation_time", "WORK_INSTRUCTION", (short) 6);
        map.add((short) 8, "last_modified_time", "WORK_INSTRUCTION", (short) 6);
        map.add((short) 9, "effectivity_start", "WORK_INSTRUCTION", (short) 6);
        map.add((short) 10, "effectivity_end", "WORK_INSTRUCTION", (short) 6);
        map.add((short) 11, "first_vpversion_level", "WORK_INSTRUCTION", (short) 1);
        map.add((short) 12, "vpversion_string", "WORK_INSTRUCTION", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for version configurations. Id 9 is the object type
     * the configuration applies to.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createVPVersionConfigMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "vp_version_config_key", "VP_VERSION_CONFIG", (short) 2);
        map.add((short) 3, "vp_version_config_name", "VP_VERSION_CONFIG", (short) 4);
        map.add((short) 4, "site_num", "VP_VERSION_CONFIG", (short) 1);
        map.add((short) 5, "description", "VP_VERSION_CONFIG", (short) 4);
        map.add((short) 6, "category", "VP_VERSION_CONFIG", (short) 4);
        map.add((short) 7, "creation_time", "VP_VERSION_CONFIG", (short) 6);
        map.add((short) 8, "last_modified_time", "VP_VERSION_CONFIG", (short) 6);
        map.add((short) 9, "object_type", "VP_VERSION_CONFIG", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for application log items (message levels).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createAppMessageLevelMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "app_message_level_key", "APP_MESSAGE_LEVEL", (short) 2);
        map.add((short) 3, "app_message_level_name", "APP_MESSAGE_LEVEL", (short) 4);
        map.add((short) 4, "site_num", "APP_MESSAGE_LEVEL", (short) 1);
        map.add((short) 5, "description", "APP_MESSAGE_LEVEL", (short) 4);
        map.add((short) 6, "category", "APP_MESSAGE_LEVEL", (short) 4);
        map.add((short) 7, "creation_time", "APP_MESSAGE_LEVEL", (short) 6);
        map.add((short) 8, "last_modified_time", "APP_MESSAGE_LEVEL", (short) 6);
        map.add((short) 9, "application_key", "APP_MESSAGE_LEVEL", (short) 2);
        map.add((short) 10, "parent_key", "APP_MESSAGE_LEVEL", (short) 2);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of application tables to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for application table definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createATDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "at_definition_key", "AT_DEFINITION", (short) 2);
        map.add((short) 3, "at_definition_name", "AT_DEFINITION", (short) 4);
        map.add((short) 4, "site_num", "AT_DEFINITION", (short) 1);
        map.add((short) 5, "description", "AT_DEFINITION", (short) 4);
        map.add((short) 6, "category", "AT_DEFINITION", (short) 4);
        map.add((short) 7, "creation_time", "AT_DEFINITION", (short) 6);
        map.add((short) 8, "last_modified_time", "AT_DEFINITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for application table column definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createATColumnDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "at_column_definition_key", "AT_COLUMN_DEFINITION", (short) 2);
        map.add((short) 3, "at_column_definition_name", "AT_COLUMN_DEFINITION", (short) 4);
        map.add((short) 4, "site_num", "AT_COLUMN_DEFINITION", (short) 1);
        map.add((short) 7, "referenced_type", "AT_COLUMN_DEFINITION", (short) 1);
        map.add((short) 8, "referenced_key", "AT_COLUMN_DEFINITION", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for application table rows (object types 64, 168 and
     * 169). The rows live in one table per definition, so the map uses the AT_XXX placeholder. Any
     * other column is a data column, id 7.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createATRowMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "atrow_key", ATROW_TABLENAME, (short) 2);
        map.add((short) 3, "atrow_name", ATROW_TABLENAME, (short) 4);
        map.add((short) 4, "site_num", ATROW_TABLENAME, (short) 1);
        map.add((short) 6, "creation_time", ATROW_TABLENAME, (short) 6);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of labels and reports to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for label data definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelDataDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "label_data_definition_key", "LABEL_DATA_DEFINITION", (short) 2);
        map.add((short) 3, "label_data_definition_name", "LABEL_DATA_DEFINITION", (short) 4);
        map.add((short) 4, "site_num", "LABEL_DATA_DEFINITION", (short) 1);
        map.add((short) 5, "description", "LABEL_DATA_DEFINITION", (short) 4);
        map.add((short) 6, "category", "LABEL_DATA_DEFINITION", (short) 4);
        map.add((short) 7, "creation_time", "LABEL_DATA_DEFINITION", (short) 6);
        map.add((short) 8, "last_modified_time", "LABEL_DATA_DEFINITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for label designs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelDesignMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "label_design_key", "LABEL_DESIGN", (short) 2);
        map.add((short) 3, "label_design_name", "LABEL_DESIGN", (short) 4);
        map.add((short) 4, "site_num", "LABEL_DESIGN", (short) 1);
        map.add((short) 5, "description", "LABEL_DESIGN", (short) 4);
        map.add((short) 6, "category", "LABEL_DESIGN", (short) 4);
        map.add((short) 7, "creation_time", "LABEL_DESIGN", (short) 6);
        map.add((short) 8, "last_modified_time", "LABEL_DESIGN", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for label variables.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelVariableMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "label_variable_key", "LABEL_VARIABLE", (short) 2);
        map.add((short) 3, "label_variable_name", "LABEL_VARIABLE", (short) 4);
        map.add((short) 4, "site_num", "LABEL_VARIABLE", (short) 1);
        map.add((short) 5, "description", "LABEL_VARIABLE", (short) 4);
        map.add((short) 6, "category", "LABEL_VARIABLE", (short) 4);
        map.add((short) 7, "creation_time", "LABEL_VARIABLE", (short) 6);
        map.add((short) 8, "last_modified_time", "LABEL_VARIABLE", (short) 6);
        map.add((short) 9, "default_value", "LABEL_VARIABLE", (short) 4);
        map.add((short) 11, "maximum_size", "LABEL_VARIABLE", (short) 1);
        map.add((short) 12, "type", "LABEL_VARIABLE", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for report data definitions. They are searched by
     * their own name and revision, 9 and 10.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createReportDataDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "report_data_definition_key", "REPORT_DATA_DEFINITION", (short) 2);
        map.add((short) 4, "site_num", "REPORT_DATA_DEFINITION", (short) 1);
        map.add((short) 5, "description", "REPORT_DATA_DEFINITION", (short) 4);
        map.add((short) 6, "category", "REPORT_DATA_DEFINITION", (short) 4);
        map.add((short) 7, "creation_time", "REPORT_DATA_DEFINITION", (short) 6);
        map.add((short) 8, "last_modified_time", "REPORT_DATA_DEFINITION", (short) 6);
        map.add((short) 9, "report_data_definition_name", "REPORT_DATA_DEFINITION", (short) 4);
        map.add((short) 10, "report_data_definition_revision", "REPORT_DATA_DEFINITION", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for report designs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createReportDesignMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "report_design_key", "REPORT_DESIGN", (short) 2);
        map.add((short) 3, "report_design_name", "REPORT_DESIGN", (short) 4);
        map.add((short) 4, "site_num", "REPORT_DESIGN", (short) 1);
        map.add((short) 5, "description", "REPORT_DESIGN", (short) 4);
        map.add((short) 6, "category", "REPORT_DESIGN", (short) 4);
        map.add((short) 7, "creation_time", "REPORT_DESIGN", (short) 6);
        map.add((short) 8, "last_modified_time", "REPORT_DESIGN", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for reports.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createReportMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "report_key", "REPORT", (short) 2);
        map.add((short) 3, "report_name", "REPORT", (short) 4);
        map.add((short) 4, "site_num", "REPORT", (short) 1);
        map.add((short) 5, "description", "REPORT", (short) 4);
        map.add((short) 6, "category", "REPORT", (short) 4);
        map.add((short) 7, "creation_time", "REPORT", (short) 6);
        map.add((short) 8, "last_modified_time", "REPORT", (short) 6);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of recipes, material flow connections and
     * order steps to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for master recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createMasterRecipeMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "master_recipe_key", "MASTER_RECIPE", (short) 2);
        map.add((short) 3, "master_recipe_name", "MASTER_RECIPE", (short) 4);
        map.add((short) 4, "site_num", "MASTER_RECIPE", (short) 1);
        map.add((short) 5, "description", "MASTER_RECIPE", (short) 4);
        map.add((short) 6, "category", "MASTER_RECIPE", (short) 4);
        map.add((short) 7, "creation_time", "MASTER_RECIPE", (short) 6);
        map.add((short) 8, "last_modified_time", "MASTER_RECIPE", (short) 6);
        map.add((short) 9, "route_key", "MASTER_RECIPE", (short) 2);
        map.add((short) 10, "effectivity_start", "MASTER_RECIPE", (short) 6);
        map.add((short) 11, "effectivity_end", "MASTER_RECIPE", (short) 6);
        map.add((short) 12, "master_recipe_revision", "MASTER_RECIPE", (short) 4);
        map.add((short) 13, "master_recipe_ext_revision", "MASTER_RECIPE", (short) 4);
        map.add((short) 14, "bom_key", "MASTER_RECIPE", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for template recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTemplateRecipeMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "template_recipe_key", "TEMPLATE_RECIPE", (short) 2);
        map.add((short) 3, "template_recipe_name", "TEMPLATE_RECIPE", (short) 4);
        map.add((short) 4, "site_num", "TEMPLATE_RECIPE", (short) 1);
        map.add((short) 5, "description", "TEMPLATE_RECIPE", (short) 4);
        map.add((short) 6, "category", "TEMPLATE_RECIPE", (short) 4);
        map.add((short) 7, "creation_time", "TEMPLATE_RECIPE", (short) 6);
        map.add((short) 8, "last_modified_time", "TEMPLATE_RECIPE", (short) 6);
        map.add((short) 9, "route_key", "TEMPLATE_RECIPE", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for control recipes and process step control recipes
     * (object types 113 and 191).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createControlRecipeMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "control_recipe_key", "CONTROL_RECIPE", (short) 2);
        map.add((short) 3, "control_recipe_name", "CONTROL_RECIPE", (short) 4);
        map.add((short) 4, "site_num", "CONTROL_RECIPE", (short) 1);
        map.add((short) 5, "description", "CONTROL_RECIPE", (short) 4);
        map.add((short) 6, "category", "CONTROL_RECIPE", (short) 4);
        map.add((short) 7, "creation_time", "CONTROL_RECIPE", (short) 6);
        map.add((short) 8, "last_modified_time", "CONTROL_RECIPE", (short) 6);
        map.add((short) 11, "object_type", "CONTROL_RECIPE", (short) 1);
        map.add((short) 13, "produced_part_key", "CONTROL_RECIPE", (short) 2);
        map.add((short) 14, "target_quantity", "CONTROL_RECIPE", (short) 10);
        map.add((short) 15, "bom_key", "CONTROL_RECIPE", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for material flow connections of master recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createMFCMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "mfc_key", "MFC", (short) 2);
        map.add((short) 3, "mfc_name", "MFC", (short) 4);
        map.add((short) 4, "site_num", "MFC", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for material flow connections of control recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRuntimeMFCMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "rt_mfc_key", "RT_MFC", (short) 2);
        map.add((short) 3, "name", "RT_MFC", (short) 4);
        map.add((short) 4, "site_num", "RT_MFC", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for material flow connections of template recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTemplateMFCMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "template_mfc_key", "TEMPLATE_MFC", (short) 2);
        map.add((short) 3, "template_mfc_name", "TEMPLATE_MFC", (short) 4);
        map.add((short) 4, "site_num", "TEMPLATE_MFC", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for order steps and process steps (object types 114
     * and 188).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createOrderStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "order_step_key", "ORDER_STEP", (short) 2);
        map.add((short) 3, "order_step_name", "ORDER_STEP", (short) 4);
        map.add((short) 4, "site_num", "ORDER_STEP", (short) 1);
        map.add((short) 5, "description", "ORDER_STEP", (short) 4);
        map.add((short) 6, "category", "ORDER_STEP", (short) 4);
        map.add((short) 7, "creation_time", "ORDER_STEP", (short) 6);
        map.add((short) 8, "last_modified_time", "ORDER_STEP", (short) 6);
        map.add((short) 11, "sequence_number", "ORDER_STEP", (short) 1);
        map.add((short) 12, "sibling_number", "ORDER_STEP", (short) 1);
        map.add((short) 13, "object_type", "ORDER_STEP", (short) 1);
        map.add((short) 14, "step_index", "ORDER_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for order step inputs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createOrderStepInputMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "osi_key", "ORDER_STEP_INPUT", (short) 2);
        map.add((short) 3, "osi_name", "ORDER_STEP_INPUT", (short) 4);
        map.add((short) 4, "site_num", "ORDER_STEP_INPUT", (short) 1);
        map.add((short) 5, "order_step_key", "ORDER_STEP_INPUT", (short) 2);
        map.add((short) 6, "object_type", "ORDER_STEP_INPUT", (short) 1);
        map.add((short) 8, "attach_sublot_key", "ORDER_STEP_INPUT", (short) 2);
        map.add((short) 9, "part_key", "ORDER_STEP_INPUT", (short) 2);
        map.add((short) 10, "processing_type", "ORDER_STEP_INPUT", (short) 1);
        map.add((short) 11, "planned_quantity", "ORDER_STEP_INPUT", (short) 10);
        map.add((short) 12, "actual_quantity", "ORDER_STEP_INPUT", (short) 10);
        map.add((short) 13, "contributor_id", "ORDER_STEP_INPUT", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for order step outputs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createOrderStepOutputMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "oso_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add((short) 3, "oso_name", "ORDER_STEP_OUTPUT", (short) 4);
        map.add((short) 4, "site_num", "ORDER_STEP_OUTPUT", (short) 1);
        map.add((short) 5, "order_step_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add((short) 6, "object_type", "ORDER_STEP_OUTPUT", (short) 1);
        map.add((short) 8, "planned_quantity", "ORDER_STEP_OUTPUT", (short) 10);
        map.add((short) 9, "actual_quantity", "ORDER_STEP_OUTPUT", (short) 10);
        map.add((short) 10, "part_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add((short) 12, "carrier_class_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add((short) 13, "storage_unit_class_key", "ORDER_STEP_OUTPUT", (short) 2);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of flexible state models and semantic
     * properties to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for flexible state models.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createFlexibleStateModelMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "fsm_key", "FSM", (short) 2);
        map.add((short) 3, "fsm_name", "FSM", (short) 4);
        map.add((short) 4, "site_num", "FSM", (short) 1);
        map.add((short) 5, "description", "FSM", (short) 4);
        map.add((short) 6, "category", "FSM", (short) 4);
        map.add((short) 7, "creation_time", "FSM", (short) 6);
        map.add((short) 8, "last_modified_time", "FSM", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for flexible state model configurations.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createFSMConfigMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "fsm_config_key", "FSM_CONFIG", (short) 2);
        map.add((short) 3, "fsm_config_name", "FSM_CONFIG", (short) 4);
        map.add((short) 4, "site_num", "FSM_CONFIG", (short) 1);
        map.add((short) 5, "description", "FSM_CONFIG", (short) 4);
        map.add((short) 6, "category", "FSM_CONFIG", (short) 4);
        map.add((short) 7, "creation_time", "FSM_CONFIG", (short) 6);
        map.add((short) 8, "last_modified_time", "FSM_CONFIG", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic properties.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemanticPropetyMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "semantic_property_key", "SEMANTIC_PROPERTY", (short) 2);
        map.add((short) 3, "semantic_property_name", "SEMANTIC_PROPERTY", (short) 4);
        map.add((short) 4, "site_num", "SEMANTIC_PROPERTY", (short) 1);
        map.add((short) 5, "description", "SEMANTIC_PROPERTY", (short) 4);
        map.add((short) 6, "category", "SEMANTIC_PROPERTY", (short) 4);
        map.add((short) 7, "creation_time", "SEMANTIC_PROPERTY", (short) 6);
        map.add((short) 8, "last_modified_time", "SEMANTIC_PROPERTY", (short) 6);
        map.add((short) 12, "system_defined", "SEMANTIC_PROPERTY", (short) 1);
        map.add((short) 13, "semantic_type", "SEMANTIC_PROPERTY", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic property sets.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemanticPropetySetMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "semantic_property_set_key", "SEMANTIC_PROPERTY_SET", (short) 2);
        map.add((short) 3, "semantic_property_set_name", "SEMANTIC_PROPERTY_SET", (short) 4);
        map.add((short) 4, "site_num", "SEMANTIC_PROPERTY_SET", (short) 1);
        map.add((short) 5, "description", "SEMANTIC_PROPERTY_SET", (short) 4);
        map.add((short) 6, "category", "SEMANTIC_PROPERTY_SET", (short) 4);
        map.add((short) 7, "creation_time", "SEMANTIC_PROPERTY_SET", (short) 6);
        map.add((short) 8, "last_modified_time", "SEMANTIC_PROPERTY_SET", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic property lists (object types 148 to
     * 150).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemPropListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "SEM_PROP_LIST", (short) 2);
        map.add((short) 3, "semantic_property_key", "SEM_PROP_LIST", (short) 2);
        map.add((short) 4, "site_num", "SEM_PROP_LIST", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic property set lists.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemPropSetListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "parent_key", "SEM_PROP_SET_LIST", (short) 2);
        map.add((short) 3, "semantic_property_set_key", "SEM_PROP_SET_LIST", (short) 2);
        map.add((short) 4, "site_num", "SEM_PROP_SET_LIST", (short) 1);
        return map;
    }
    /***************************************************************************
     * The following methods map the filter attributes of connections, ports, named paths and
     * inventory containers to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for connections.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createConnectionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "connection_key", "CONNECTION", (short) 2);
        map.add((short) 3, "connection_name", "CONNECTION", (short) 4);
        map.add((short) 4, "site_num", "CONNECTION", (short) 1);
        map.add((short) 5, "description", "CONNECTION", (short) 4);
        map.add((short) 6, "category", "CONNECTION", (short) 4);
        map.add((short) 7, "creation_time", "CONNECTION", (short) 6);
        map.add((short) 8, "last_modified_time", "CONNECTION", (short) 6);
        map.add((short) 9, "owner_key", "CONNECTION", (short) 2);
        map.add((short) 10, "owner_type", "CONNECTION", (short) 1);
        map.add((short) 11, "enabled", "CONNECTION", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for connection directions. Id 5 is the connection the
     * direction belongs to.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createConnectionDirectionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "connection_direction_key", "CONNECTION_DIRECTION", (short) 2);
        map.add((short) 4, "site_num", "CONNECTION_DIRECTION", (short) 1);
        map.add((short) 5, "connection_key", "CONNECTION_DIRECTION", (short) 2);
        map.add((short) 6, "destination_port_key", "CONNECTION_DIRECTION", (short) 2);
        map.add((short) 7, "source_port_key", "CONNECTION_DIRECTION", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for ports.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPortMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "port_key", "PORT", (short) 2);
        map.add((short) 3, "port_name", "PORT", (short) 4);
        map.add((short) 4, "site_num", "PORT", (short) 1);
        map.add((short) 5, "description", "PORT", (short) 4);
        map.add((short) 6, "category", "PORT", (short) 4);
        map.add((short) 7, "creation_time", "PORT", (short) 6);
        map.add((short) 8, "last_modified_time", "PORT", (short) 6);
        map.add((short) 9, "owner_key", "PORT", (short) 2);
        map.add((short) 10, "owner_type", "PORT", (short) 1);
        map.add((short) 11, "enabled", "PORT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for named paths.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createNamedPathMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "named_path_key", "NAMED_PATH", (short) 2);
        map.add((short) 3, "named_path_name", "NAMED_PATH", (short) 4);
        map.add((short) 4, "site_num", "NAMED_PATH", (short) 1);
        map.add((short) 5, "description", "NAMED_PATH", (short) 4);
        map.add((short) 6, "category", "NAMED_PATH", (short) 4);
        map.add((short) 7, "creation_time", "NAMED_PATH", (short) 6);
        map.add((short) 8, "last_modified_time", "NAMED_PATH", (short) 6);
        map.add((short) 12, "source_key", "NAMED_PATH", (short) 2);
        map.add((short) 13, "destination_key", "NAMED_PATH", (short) 2);
        map.add((short) 14, "enabled", "NAMED_PATH", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for pallets.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPalletMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "pallet_key", "PALLET", (short) 2);
        map.add((short) 3, "pallet_name", "PALLET", (short) 4);
        map.add((short) 4, "site_num", "PALLET", (short) 1);
        map.add((short) 5, "description", "PALLET", (short) 4);
        map.add((short) 6, "category", "PALLET", (short) 4);
        map.add((short) 7, "creation_time", "PALLET", (short) 6);
        map.add((short) 8, "last_modified_time", "PALLET", (short) 6);
        map.add((short) 9, "container_key", "PALLET", (short) 2);
        map.add((short) 10, "container_type", "PALLET", (short) 4);
        map.add((short) 11, "pallet_type", "PALLET", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for inventory container history.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createInventoryContainerHistoryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "inventory_container_history_key",
                "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add((short) 4, "site_num", "INVENTORY_CONTAINER_HISTORY", (short) 1);
        map.add((short) 5, "inventory_container_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add((short) 6, "inventory_container_type", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add((short) 7, "inventory_container_parent_key",
                "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add((short) 8, "inventory_container_parent_type",
                "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add((short) 9, "entry_shift_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add((short) 10, "entry_time", "INVENTORY_CONTAINER_HISTORY", (short) 6);
        map.add((short) 11, "entry_user_name", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add((short) 12, "exit_shift_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add((short) 13, "exit_time", "INVENTORY_CONTAINER_HISTORY", (short) 6);
        map.add((short) 14, "exit_user_name", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        return map;
    }
}
