/*
 * Translates the table-qualified column names used in filters into DAttribute descriptors and
 * reports the type code of filter attributes, working from one FilterAttributeMap per object type.
 * getFilterAttributeMap picks one of the private create methods by object type, builds that map on
 * the first request and caches it in a static HashMap that every later caller shares. Each create
 * method registers attribute ids against a column name, a table name and a type code. getAttribute
 * splits a name at its first dot and rewrites the table part for data collection instances, AT
 * rows and STA instances. It then looks the result up in the cached map, and when nothing is
 * registered it falls back to user defined, AT column, DCS column or STA column handling.
 * getDataType reads a registered id's type code from the same cached map.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IATColumnDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IATDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAccessPrivilegeFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAccountFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAddOnFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAlternateBomItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAlternatePartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAlternatePartGroupFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IApplicationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IBOMFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IBaseFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierClassCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IChecklistFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IChecklistInstanceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IConsumedPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IConsumptionPlanFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IDCSDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IDCSInstanceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IDUDAValueListFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IDataDictionaryClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IFlexibleStateModelFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IFormFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IGenericFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IHierarchyFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryContainerHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILDTagSetDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILDTemplateFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILabelDataDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILabelHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILabelVariableFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILibraryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IListFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILocaleFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILocationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILogItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IMasterRecipeFilterAttributes;
import com.allevia.plantops.common.constants.filtering.INamedPathFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IObjectStateFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IObjectStateHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IOrderStepInputFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IOrderStepOutputFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPalletFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPersistentObjectFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPortFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessBomFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessBomItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessOrderItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineProductionQueueFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionPlanFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IReportDataDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IResourceConditionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IResourceObjectHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IResourceRouteFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IRouteOperationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISTAInstanceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISemanticPropertyFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISpecificationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateProxyFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateProxyMemberFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotQuantityHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotStorageHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITaskFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITaskGroupFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITaskItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITemplateRecipeFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITestDefinitionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITestInstanceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITestResultFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectQueueHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectStepHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitOfMeasureFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUoMConversionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserGroupUserFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserSequenceFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IVPVersionConfigFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterProductionQueueFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterRouteStepFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowObjectFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkInstructionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleShiftRelationFilterAttributes;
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
    /**
     * Cache of built maps, keyed by the boxed object type. getFilterAttributeMap fills it lazily,
     * and nothing here clears or replaces an entry. The first map built for a type is therefore
     * the one returned for that type for the life of the class. A change made through any returned
     * map is seen by every later caller. The three AT row types are stored as three keys that
     * point at one shared instance.
     */
    private static HashMap<Short,FilterAttributeMap> filterAttributeMaps
        = new HashMap<Short,FilterAttributeMap>();

    /**
     * Placeholder table name for AT rows. createATRowMap registers its columns under this name,
     * and getAttribute replaces whatever table the caller wrote with it for every AT row object
     * type. SOME_TABLE.atrow_name is therefore looked up as AT_XXX.atrow_name. Both sides read
     * this constant, so changing its value changes them together.
     */
    private static final String ATROW_TABLENAME        = "AT_XXX";
    /**
     * Placeholder table name for data collection instances, used by getAttribute in the same way
     * as ATROW_TABLENAME. createDCSInstanceMap writes the literal DC_XXX rather than this
     * constant, so the two strings have to be kept equal by hand. If they differ, every registered
     * DCS instance lookup misses and falls through to the DCS_COLUMN branch.
     */
    private static final String DCSINSTANCE_TABLENAME  = "DC_XXX";
    /**
     * Used only by the UDA_ table branch of getAttribute, which cuts the column name at the last
     * occurrence of this character.
     */
    private static final char   UNDERSCORE_CHAR         = '_';
            
            
    /*
    * This method accepts a filter and a fully qualified name of an attribute and returns a DAttribute object
     * to represent that column.
    */
    public static DAttribute getAttribute(final DFilter filter, String qualifiedName)
    {
        // Rejects a null name, a name with no dot (indexOf gives -1) and a name whose dot is the
        // first character (indexOf gives 0). LOT.lot_name passes, while lot_name and .lot_name
        // throw. A name with several dots passes and is split at the first one. A trailing dot, as
        // in LOT., passes and leaves an empty column name.
        if (null == qualifiedName || qualifiedName.indexOf(".") <= 0)
            throw new IllegalArgumentException("Must specify non-null qualified column name");
                
        // Only the object type is taken from the filter. It chooses both the map and the special
        // cases below, whatever table the name mentions. A null filter throws NullPointerException
        // at this call.
        short objectType = filter.getObjectType();
        
        // Splitting at the first dot: SUBLOT.sublot_name gives SUBLOT and sublot_name, and A.b.c
        // gives A and b.c.
        String tableName = getTableName(qualifiedName);
        String columnName = getColumnName(qualifiedName);
            
        // Exactly one of the branches below fills the attribute; when none applies, the method
        // throws rather than returning an empty attribute.
        DAttribute attribute = new DAttribute();
        
        // Stays null when the map has no entry for the key, which hands control to the fallback
        // chain after the lookup.
        Object attributeIdObject = null;
        // Special Handling for DCS attributes
        if (objectType == IObjectTypes.DC_INSTANCE)
        {
            // For data collection instance columns the caller's table part is discarded and DC_XXX
            // is used, so DC_ONE.op_name and DC_TWO.op_name both resolve to OPERATION_NAME. Each
            // branch calls getFilterAttributeMap, which builds and caches the map on first use.
            // For an unknown type it throws UnsupportedOperationException before any fallback is
            // tried, even for a uda_ column.
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    DCSINSTANCE_TABLENAME + "." + columnName);
        }
        else if (ATRowTypeHelper.isAnyATRowObjectType(objectType))
        {
            // Every type that ATRowTypeHelper reports as an AT row shares the AT_XXX placeholder.
            // ORDERS.atrow_key is looked up as AT_XXX.atrow_key and yields id 2 from
            // createATRowMap, whichever AT table the caller named.
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    ATROW_TABLENAME + "." + columnName);
        }
        else if (objectType == IObjectTypes.STA_INSTANCE)
        {
            // STA instances use the literal table STA_, which matches the table string passed
            // throughout createSTAInstanceMap. X.site_num becomes STA_.site_num and resolves to
            // SITE_NUMBER. This literal is not a constant, so it has to be changed together with
            // that method.
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(
                    "STA_." + columnName);
        }
        else 
        {
            // All other types are looked up by the name exactly as given, with no case folding or
            // trimming here. The table part must therefore be the table string used in that type's
            // create method. For a LOT filter, LOT.lot_name finds NAME, while the same column
            // under any other table prefix falls through to the checks below.
            attributeIdObject = getFilterAttributeMap(objectType).getDbColumnToAttributeIdMap().get(qualifiedName);
        }
        
        // A registered entry always wins over the prefix rules that follow. A column that a create
        // method registers is never reinterpreted as user defined, AT or DCS, even when its name
        // fits one of those patterns.
        if (attributeIdObject != null)
        {
            // The cast expects the map's values to be Short objects; a value of any other class
            // throws ClassCastException here. Unboxing then gives the primitive id stored in the
            // attribute.
            short attributeIndex = (Short) attributeIdObject;
            attribute.setAttribute(attributeIndex);
        }
        else if (tableName.startsWith("UDA_"))
        {
            // Tables whose name starts with UDA_ (checked case sensitively) hold user defined
            // attributes. The identifier is the column cut before its last underscore:
            // UDA_LOT.color_12 gives color, and UDA_LOT.a_b_c gives a_b. A column with no
            // underscore makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException. This test runs before the column prefix tests, so
            // UDA_LOT.uda_x is handled here.
            attribute.setAttribute(IBaseFilterAttributes.USER_DEFINED_ATTRIBUTE);
            attribute.setAttributeIdentifier(columnName.substring(0, columnName.lastIndexOf(UNDERSCORE_CHAR)));
        }
        else if (tableName.startsWith("AT_"))
        {
            // Any unregistered column of a table whose name starts with AT_ becomes attribute 7,
            // with the bare column name as its identifier. The test looks only at the table name,
            // not at the object type. It therefore also catches unregistered names such as
            // AT_DEFINITION.foo for the AT definition types. A table named UDA_ something never
            // reaches it, because the UDA_ test runs first.
            attribute.setAttribute((short) 7);
            attribute.setAttributeIdentifier(columnName);
        }
        else if(columnName.startsWith("uda_"))
        {
            // Column-level user defined attribute: when no table prefix matched, a column starting
            // with uda_ becomes #uda followed by the rest, so LOT.uda_color gives #udacolor. The
            // test is case sensitive, so LOT.UDA_color is not caught here.
            attribute.setAttribute(IBaseFilterAttributes.USER_DEFINED_ATTRIBUTE);
            attribute.setAttributeIdentifier(getUDAName(columnName));
        }
        else if(columnName.startsWith("udt_"))
        {
            // The same rule for udt_ columns, through getUDTName: WORK_ORDER.udt_shift gives
            // #udtshift.
            attribute.setAttribute(IBaseFilterAttributes.USER_DEFINED_ATTRIBUTE);
            attribute.setAttributeIdentifier(getUDTName(columnName));
        }
        else if (objectType == IObjectTypes.DC_INSTANCE)
        {
            // Unregistered data collection instance columns still resolve, as DCS_COLUMN carrying
            // the bare column name. Together with the STA branch below, this means a DC_INSTANCE
            // or STA_INSTANCE filter never reaches the final throw for a name that passed the
            // first check, apart from the UDA_ substring case.
            attribute.setAttribute(IDCSInstanceFilterAttributes.DCS_COLUMN);
            attribute.setAttributeIdentifier(columnName);
        }
        else if (objectType == IObjectTypes.STA_INSTANCE)
        {
            // The STA instance counterpart of the DCS branch: an unregistered STA_.custom_col
            // becomes STA_COLUMN with the identifier custom_col.
            attribute.setAttribute(ISTAInstanceFilterAttributes.STA_COLUMN);
            attribute.setAttributeIdentifier(columnName);
        }
        else
        {
            // Reached only for other object types, when the name is unregistered and matches none
            // of the prefix rules. An example is LOT.no_such_column for a LOT filter. The message
            // repeats the full qualified name.
            throw new IllegalArgumentException("Invalid column or filtering not supported on column '" + qualifiedName + "'");
        }

        return attribute;
    }

    /**
     * Text before the first dot. getAttribute has already ensured the dot is at index 1 or later,
     * so the result holds at least one character.
     */
    private static String getTableName(String qualifiedName)
    {
        return qualifiedName.substring(0, qualifiedName.indexOf(".")); 
    }
    
    /**
     * Text after the first dot. It keeps any further dots and is empty for a name that ends in a
     * dot.
     */
    private static String getColumnName(String qualifiedName)
    {
        return qualifiedName.substring(qualifiedName.indexOf(".") + 1); 
    }
    
    /**
     * Replaces the four-character uda_ prefix with #uda and keeps the rest unchanged: uda_weight
     * gives #udaweight, and uda_ alone gives #uda. getAttribute calls this only after checking the
     * prefix, so the substring start always lies inside the string.
     */
    private static String getUDAName(String columnName)
    {
        String UDA_NAME_PREFIX = "#uda";
        String UDA_COLUMN_PREFIX = "uda_";
        
        return UDA_NAME_PREFIX + columnName.substring(UDA_COLUMN_PREFIX.length());
    }

    /**
     * The udt_ counterpart of getUDAName: udt_batch gives #udtbatch. The local prefix strings are
     * built on each call; only their text and length matter.
     */
    private static String getUDTName(String columnName)
    {
        String UDT_NAME_PREFIX = "#udt";
        String UDT_COLUMN_PREFIX = "udt_";
        
        return UDT_NAME_PREFIX + columnName.substring(UDT_COLUMN_PREFIX.length());
    }
        
    /**
     * Returns the type code registered for one attribute id of one object type. It goes through
     * getFilterAttributeMap, so it builds and caches the map on first use and passes on
     * UnsupportedOperationException for a type with no case. The fallback ids that getAttribute
     * assigns to user defined, AT, DCS and STA columns are not added to any map. Such an id
     * resolves here only if a create method happens to register the same number.
     */
    public static short getDataType(short object_type, short attributeId)
    {
        FilterAttributeMap faMap = getFilterAttributeMap(object_type);
        
        // This lookup uses the id-to-entry direction of the map, the reverse of the column-to-id
        // direction that getAttribute uses. For the PART type and
        // IPartFilterAttributes.PART_NUMBER, the entry found is the one createPartMap registered
        // with type code 4. An id with no entry gives null, which leads to the exception below.
        Object entry = faMap.getAttributeIdTodbColumnMap().get(new Short(attributeId));
        if (entry == null)
        {
            throw new IllegalArgumentException("Invalid attribute");
        }

        // The cast expects entries of the id map to be FilterAttributeMapEntry objects; anything
        // else throws ClassCastException.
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
        // A cached map is returned as is. Repeated calls for one type return the same instance and
        // never run the switch again.
        if (faMap != null)
        {
            return faMap;
        }
        
        // otherwise create the FilterAttributeMap based on the object type
        switch (object_type)
        {
            // Each case calls a create method that builds a new map. Labels that share a method,
            // such as the form, generic, control recipe, order step and task groups, still get one
            // instance per object type, each cached under its own key. Only the AT row types end
            // up sharing one instance, through the puts after the switch.
            case IObjectTypes.ACCOUNT:
                faMap = createAccountMap();
                break;
            case IObjectTypes.BILL_OF_MATERIALS:
                faMap = createBOMMap();
                break;
            case IObjectTypes.BOM_ITEM:
                faMap = createBOMItemMap();
                break;
            case IObjectTypes.BOX:
                faMap = createBoxMap();
                break;
            case IObjectTypes.CARRIER:
                faMap = createCarrierMap();
                break;
            case IObjectTypes.CHECKLIST:
                faMap = createChecklistMap();
                break;
            case IObjectTypes.CONSUMED_PART:
                faMap = createConsumedPartMap();
                break;
            case IObjectTypes.DATA_COLLECTION_SET:
                faMap = createDCSDefinitionMap();
                break;
            case IObjectTypes.DC_INSTANCE:
                faMap = createDCSInstanceMap();
                break;
            case IObjectTypes.DEFECT_REPAIR_ENTRY:
                faMap = createDefectRepairEntryMap();
                break;
            case IObjectTypes.EQUIPMENT:
                faMap = createEquipmentMap();
                break;
            case IObjectTypes.DE_ANZA_FORM:
            case IObjectTypes.EVENT_SHEET_HOLDER:
                faMap = createFormMap();
                break;
            // GENERIC and NAMED_FILTER share createGenericMap, so a named filter is filtered on
            // the same GENERIC columns as a generic object, with a separate cached copy per type.
            case IObjectTypes.GENERIC:
            case IObjectTypes.NAMED_FILTER:
                faMap = createGenericMap();
                break;
            case IObjectTypes.HIERARCHY:
                faMap = createHierarchyMap();
                break;
            case IObjectTypes.SUBROUTINE:
                faMap = createLibraryMap();
                break;
            case IObjectTypes.DS_LIST:
                faMap = createListMap();
                break;
            case IObjectTypes.LOCATION:
                faMap = createLocationMap();
                break;
            case IObjectTypes.LOT:
                faMap = createLotMap();
                break;
            case IObjectTypes.MESSAGE_PACK:
                faMap = createMessagePackMap();
                break;
            case IObjectTypes.PART:
                faMap = createPartMap();
                break;
            case IObjectTypes.DS_PERSISTENT_OBJECT:
                faMap = createPersistentObjectMap();
                break;
            case IObjectTypes.PRODUCTION_LINE:
                faMap = createProductionLineMap();
                break;
            case IObjectTypes.PRODUCTION_QUEUE:
                faMap = createProductionQueueMap();
                break;
            case IObjectTypes.RESOURCE_CONDITION:
                faMap = createResourceConditionMap();
                break;
            case IObjectTypes.RESOURCE_OBJECT_HISTORY:
                faMap = createResourceObjectHistoryMap();
                break;
            case IObjectTypes.RESOURCE_ROUTE:
                faMap = createResourceRouteMap();
                break;
            case IObjectTypes.RESOURCE_STEP:
                faMap = createResourceStepMap();
                break;
            case IObjectTypes.ROUTE:
                faMap = createRouteMap();
                break;
            case IObjectTypes.ARC:
                faMap = createRouteArcMap();
                break;
            case IObjectTypes.OPERATION:
                faMap = createRouteOperationMap();
                break;
            case IObjectTypes.QUEUE:
                faMap = createRouteQueueMap();
                break;
            case IObjectTypes.STEP:
                faMap = createRouteStepMap();
                break;
            case IObjectTypes.T_BILL_OF_MATERIALS:
                faMap = createRuntimeBOMMap();
                break;
            case IObjectTypes.T_BOM_ITEM:
                faMap = createRuntimeBOMItemMap();
                break;
            case IObjectTypes.SITE_INFO:
                faMap = createSiteInfoMap();
                break;
            case IObjectTypes.STATION:
                faMap = createStationMap();
                break;
            case IObjectTypes.TEST_DEFINITION:
                faMap = createTestDefinitionMap();
                break;
            case IObjectTypes.TEST_INSTANCE:
                faMap = createTestInstanceMap();
                break;
            case IObjectTypes.TEST_RESULT:
                faMap = createTestResultMap();
                break;
            case IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY:
                faMap = createTrackedObjectQueueHistoryMap();
                break;
            case IObjectTypes.TRACKED_OBJECT_STEP_HISTORY:
                faMap = createTrackedObjectStepHistoryMap();
                break;
            case IObjectTypes.UNIT:
                faMap = createUnitMap();
                break;
            case IObjectTypes.USER:
                faMap = createUserMap();
                break;
            case IObjectTypes.USER_GROUP:
                faMap = createUserGroupMap();
                break;
            case IObjectTypes.USER_SEQUENCE:
                faMap = createUserSequenceMap();
                break;
            case IObjectTypes.WORK_CENTER:
                faMap = createWorkCenterMap();
                break;
            case IObjectTypes.WORK_FLOW:
                faMap = createWorkFlowMap();
                break;
            case IObjectTypes.WORK_INSTRUCTION:
                faMap = createWorkInstructionMap();
                break;
            case IObjectTypes.ORDER:
                faMap = createWorkOrderMap();
                break;
            case IObjectTypes.ORDER_ITEM:
                faMap = createWorkOrderItemMap();
                break;
            case IObjectTypes.WORK_FLOW_OBJECT:
                faMap = createWorkFlowObjectMap();
                break;
            case IObjectTypes.CHECKLIST_INSTANCE:
                faMap = createChecklistInstanceMap();
                break;
            case IObjectTypes.HOLD_RESERVATION:
                faMap = createHoldReservationMap();
                break;
            case IObjectTypes.AT_DEFINITION:
                faMap = createATDefinitionMap();
                break;
            case IObjectTypes.AT_COLUMN_DEFINITION:
                faMap = createATColumnDefinitionMap();
                break;
            // These three labels build the same layout. When ATRowTypeHelper reports the requested
            // type as an AT row, the block after the switch caches the instance under all three
            // keys. The first AT row request therefore builds the map for the other two as well.
            case IObjectTypes.AT_ROW:
            case IObjectTypes.PARENT_AT_ROW:
            case IObjectTypes.DEPENDENT_AT_ROW:
                faMap = createATRowMap();
                break;
            case IObjectTypes.CARRIER_CLASS:
                faMap = createCarrierClassMap();
                break;
            case IObjectTypes.EQUIPMENT_CLASS:
                faMap = createEquipmentClassMap();
                break;
            case IObjectTypes.PART_CLASS:
                faMap = createPartClassMap();
                break;
            case IObjectTypes.PARAMETER:
                faMap = createParameterMap();
                break;
            case IObjectTypes.SPECIFICATION:
                faMap = createSpecificationMap();
                break;
            case IObjectTypes.ALTERNATE_BOM_ITEM:
                faMap = createAlternateBomItemMap();
                break;
            case IObjectTypes.T_ALTERNATE_BOM_ITEM:
                faMap = createRuntimeAlternateBomItemMap();
                break;
            case IObjectTypes.CONSUMPTION_PLAN:
                faMap = createConsumptionPlanMap();
                break;
            case IObjectTypes.T_CONSUMPTION_PLAN:
                faMap = createRuntimeConsumptionPlanMap();
                break;
            case IObjectTypes.PRODUCTION_PLAN:
                faMap = createProductionPlanMap();
                break;
            case IObjectTypes.T_PRODUCTION_PLAN:
                faMap = createRuntimeProductionPlanMap();
                break;
            // From here on several object types appear as bare numbers rather than IObjectTypes
            // constants. The switch compiles only while no other label, constant or number, has
            // the same value, since Java rejects duplicate case labels.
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
            case IObjectTypes.LOCALE:
                faMap = createLocaleMap();
                break;
            case IObjectTypes.LOCALE_PACK:
                faMap = createLocalePackMap();
                break;    
            case IObjectTypes.UNIT_OF_MEASURE:
                faMap = createUnitOfMeasureMap();
                break;    
            case IObjectTypes.UOM_CONVERSION:
                faMap = createUoMConversionMap();
                break;    
            case IObjectTypes.APPLICATION:
                faMap = createApplicationMap();
                break;    
            case IObjectTypes.ADD_ON:
                faMap = createAddOnMap();
                break;    
            case IObjectTypes.ACCESS_PRIVILEGE:
                faMap = createAccessPrivilegeMap();
                break;
            case IObjectTypes.USER_GROUP_USER:
                faMap = createUserGroupUserMap();
                break;
            case IObjectTypes.LABEL_DATA_DEFINITION:
                faMap = createLabelDataDefinitionMap();
                break;
            case IObjectTypes.LABEL_DESIGN:
                faMap = createLabelDesignMap();
                break;
            case IObjectTypes.LABEL_VARIABLE:
                faMap = createLabelVariableMap();
                break;
            case IObjectTypes.LABEL:
                faMap = createLabelMap();
                break;
            case IObjectTypes.BATCH:
                faMap = createBatchMap();
                break;
            case IObjectTypes.SUBLOT:
                faMap = createSublotMap();
                break;
            case IObjectTypes.MASTER_RECIPE:
                faMap = createMasterRecipeMap();
                break;
            case IObjectTypes.MFC:
                faMap = createMFCMap();
                break;
            case IObjectTypes.PROCESS_BOM:
                faMap = createProcessBomMap();
                break;
            case IObjectTypes.PROCESS_BOM_ITEM:
                faMap = createProcessBomItemMap();
                break;
            case IObjectTypes.PROCESS_ORDER:
                faMap = createProcessOrderMap();
                break;
            case IObjectTypes.PROCESS_ORDER_ITEM:
                faMap = createProcessOrderItemMap();
                break;
            case IObjectTypes.CONTROL_RECIPE:
            case IObjectTypes.PROCESS_STEP_CONTROL_RECIPE:
                faMap = createControlRecipeMap();
                break;
            case IObjectTypes.ORDER_STEP:
            case IObjectTypes.PROCESS_STEP:
                faMap = createOrderStepMap();
                break;
            case IObjectTypes.REPORT_DATA_DEFINITION:
                faMap = createReportDataDefinitionMap();
                break;
            case IObjectTypes.REPORT_DESIGN:
                faMap = createReportDesignMap();
                break;
            case IObjectTypes.REPORT:
                faMap = createReportMap();
                break;
            case IObjectTypes.ORDER_STEP_INPUT:
                faMap = createOrderStepInputMap();
                break;
            case IObjectTypes.ORDER_STEP_OUTPUT:
                faMap = createOrderStepOutputMap();
                break;
            case IObjectTypes.LABEL_HISTORY:
                faMap = createLabelHistoryMap();
                break;
            case IObjectTypes.ACTIVITY_SET:
                faMap = createActivitySetMap();
                break;
            case IObjectTypes.ACTIVITY_SET_STEP:
                faMap = createActivitySetStepMap();
                break;
            case IObjectTypes.ACTIVITY_SET_TRANSITION:
                faMap = createActivitySetTransitionMap();
                break;
            case IObjectTypes.ACTIVITY_SET_LINK:
                faMap = createActivitySetLinkMap();
                break;
            case IObjectTypes.ACTIVITY_SET_VARIABLE:
                faMap = createActivitySetVariableMap();
                break;
            case IObjectTypes.FLEXIBLE_STATE_MODEL:
                faMap = createFlexibleStateModelMap();
                break;
            case IObjectTypes.SEMANTIC_PROPERTY:
                faMap = createSemanticPropetyMap();
                break;
            case IObjectTypes.SEMANTIC_PROPERTY_SET:
                faMap = createSemanticPropetySetMap();
                break;
            case IObjectTypes.FSM_CONFIGURATION:
                faMap = createFSMConfigMap();
                break;
            case IObjectTypes.STATE:
                faMap = createStateMap();
                break;
            case IObjectTypes.FSM_CONFIGURATION_ITEM:
                faMap = createFSMItemMap();
                break;
            case IObjectTypes.RUNTIME_ACTIVITY_SET:
                faMap = createRuntimeActivitySetMap();
                break;
            case IObjectTypes.RUNTIME_ACTIVITY_SET_STEP:
                faMap = createRuntimeActivitySetStepMap();
                break;
            case IObjectTypes.DATA_DICTIONARY_CLASS:
                faMap = createDataDictionaryClassMap();
                break;
            case IObjectTypes.DATA_DICTIONARY_ELEMENT:
                faMap = createDataDictionaryElementMap();
                break;
            case IObjectTypes.OBJECT_STATE:
                faMap = createObjectStateMap();
                break;
            case IObjectTypes.OBJECT_STATE_HISTORY:
                faMap = createObjectStateHistoryMap();
                break;
            case IObjectTypes.LIBRARY_HOLDER:
                faMap = createLibraryHolderMap();
                break;
            // 148, 149 and 150 all use the semantic property list layout, and each number still
            // builds and caches its own instance. 151 uses the property set list layout.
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
            case IObjectTypes.VP_VERSION_CONFIGURATION:
                faMap = createVPVersionConfigMap();
                break;
            // 157 builds the UDA_LIST map. Its table name starts with UDA_, which changes how
            // getAttribute treats its unregistered columns.
            case 157:
                faMap = createUDAListMap();
                break;
            case IObjectTypes.ACTIVITY_SET_TASK:
            case IObjectTypes.EDITOR_TASK:
            case IObjectTypes.FORM_TASK:
            case IObjectTypes.TASK:
                faMap = createTaskMap();
                break;
            case IObjectTypes.TASK_GROUP:
                faMap = createTaskGroupMap();
                break;
            case IObjectTypes.TASK_ITEM:
                faMap = createTaskItemMap();
                break;
            case IObjectTypes.WORK_CENTER_CLASS:
                faMap = createWorkCenterClassMap();
                break;
            case IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER:
                faMap = createWorkCenterClassWorkCenterMap();
                break;
            case IObjectTypes.SITE:
                faMap = createSiteMap();
                break;
            case IObjectTypes.AREA:
                faMap = createAreaMap();
                break;
            case IObjectTypes.LD_TEMPLATE:
                faMap = createLDTemplateMap();
                break;
            case IObjectTypes.LD_TAG_SET_DEFINITION:
                faMap = createLDTagSetDefinitionMap();
                break;
            // Cases 177 to 182 are plant model link tables. Each one registers parent_key,
            // child_key and site_num on its own table.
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
            case IObjectTypes.STA_INSTANCE:
                faMap = createSTAInstanceMap();
                break;
            case IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO:
                faMap = createProcessStepProducedSublotInfoMap();
                break;
            case IObjectTypes.ALTERNATE_PART:
                faMap = createAlternatePartMap();
                break;
            case IObjectTypes.ALTERNATE_PART_GROUP:
                faMap = createAlternatePartGroupMap();
                break;
            case IObjectTypes.RUNTIME_MFC:
                faMap = createRuntimeMFCMap();
                break;
            case IObjectTypes.PRODUCED_SUBLOT_INFO:
                faMap = createProducedSublotInfoMap();
                break;
            case IObjectTypes.SHIFT:
                faMap = createShiftMap();
                break;
            case IObjectTypes.WORK_SCHEDULE:
                faMap = createWorkScheduleMap();
                break;
            // 203 is the work schedule and shift relation, which has no key column of its own.
            case 203:
                faMap = createWorkScheduleShiftRelationMap();
                break;
            case IObjectTypes.LOG_ITEM:
                faMap = createLogItemMap();
                break;
            case IObjectTypes.CONNECTION:
                faMap = createConnectionMap();
                break;
            case IObjectTypes.PALLET:
                faMap = createPalletMap();
                break;
            case IObjectTypes.STORAGE_UNIT:
                faMap = createStorageUnitMap();
                break;
            case IObjectTypes.STORAGE_UNIT_CLASS:
                faMap = createStorageUnitClassMap();
                break;
            // 210 and 212 are the storage unit class membership table and the storage zone to
            // storage unit link.
            case 210:
                faMap = createStorageUnitClassStorageUnitMap();
                break;
            case IObjectTypes.STORAGE_ZONE:
                faMap = createStorageZoneMap();
                break;
            case 212:
                faMap = createStorageZoneStorageUnitMap();
                break;
            case IObjectTypes.PRODUCED_SUBLOT:
                faMap = createProducedSublotMap();
                break;
            case IObjectTypes.PORT:
                faMap = createPortMap();
                break;
            // 215 to 218 are further parent and child link tables. 217 reaches
            // createWorkCenterStorageZoneMap, whose entries read WORK_CENTER_STORAGE_UNIT.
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
            case IObjectTypes.CONNECTION_DIRECTION:
                faMap = createConnectionDirectionMap();
                break;
            case IObjectTypes.TEMPLATE_MFC:
                faMap = createTemplateMFCMap();
                break;
            case IObjectTypes.TEMPLATE_RECIPE:
                faMap = createTemplateRecipeMap();
                break;
            case IObjectTypes.APPLICATION_LOG_ITEM:
                faMap = createAppMessageLevelMap();
                break;
            // 223 to 225 link carriers to production lines, work centers and storage zones.
            case 223:
                faMap = createProductionLineCarrierMap();
                break;
            case 224:
                faMap = createWorkCenterCarrierMap();
                break;
            case 225:
                faMap = createStorageZoneCarrierMap();
                break;
            case IObjectTypes.SUBLOT_STORAGE_HISTORY:
                faMap = createSublotStorageHistoryMap();
                break;
            case IObjectTypes.INVENTORY_CONTAINER_HISTORY:
                faMap = createInventoryContainerHistoryMap();
                break;
            case IObjectTypes.SUBLOT_RELATION:
                faMap = createSublotRelationMap();
                break;
            case IObjectTypes.SUBLOT_QUANTITY_HISTORY:
                faMap = createSublotQuantityHistoryMap();
                break;
            case IObjectTypes.STATE_PROXY:
                faMap = createStateProxyMap();
                break;
            // 232 is the state proxy member type, built with the IStateProxyMemberFilterAttributes
            // constants.
            case 232:
                faMap = createStateProxyMemberMap();
                break;
            case IObjectTypes.INVENTORY_BATCH:
                faMap = createInventoryBatchMap();
                break;
            case IObjectTypes.NAMED_PATH:
                faMap = createNamedPathMap();
                break;
            case IObjectTypes.INVENTORY_BATCH_OPERATION:
                faMap = createInventoryBatchOperationMap();
                break;
            // 239 to 244 are assignment tables. The work center ones (240 and 242) use interface
            // constants; the others use literal ids.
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
            // Any type without a case throws here and nothing is cached, so every later call for
            // that type throws again. Supporting a new type needs a case in this switch and a
            // create method. getAttribute and getDataType then pick it up through this method.
            default:
                throw new UnsupportedOperationException("Unsupported object type : " + object_type);
        }
        
        // all AT row object types share one map
        if (ATRowTypeHelper.isAnyATRowObjectType(object_type))
        {
            // When the helper classes the type as an AT row, the map is stored under all three AT
            // row keys, whichever of them triggered the build. Later requests for any of them then
            // return the same instance.
            filterAttributeMaps.put(IObjectTypes.AT_ROW, faMap);
            filterAttributeMaps.put(IObjectTypes.PARENT_AT_ROW, faMap);
            filterAttributeMaps.put(IObjectTypes.DEPENDENT_AT_ROW, faMap);            
        }
        else
        {
            // Every other type is cached under its own key only, even when its create method is
            // shared with other labels.
            filterAttributeMaps.put(new Short(object_type), faMap);
        }
        return faMap; 
    }

    // Creates the attribute map for FSM configuration items.
    private static FilterAttributeMap createFSMItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        // Reached from the FSM_CONFIGURATION_ITEM case. All four columns are in FSM_CONFIG_ITEM,
        // so getAttribute finds them under keys such as FSM_CONFIG_ITEM.fsm_relationship_name. KEY
        // reads fsm_key, a column name that createStateMap and createFlexibleStateModelMap also
        // register, each under its own table. Only the table prefix keeps those lookups apart.
        filterAttributeMap.add(IFSMConfigItemFilterAttributes.KEY, "fsm_key",
            "FSM_CONFIG_ITEM",  (short) 2);    
        filterAttributeMap.add(IFSMConfigItemFilterAttributes.FSM_CONFIG_KEY, "fsm_config_key",
                "FSM_CONFIG_ITEM", (short) 2);    
        filterAttributeMap.add(IFSMConfigItemFilterAttributes.FSM_RELATIONSHIP_NAME, "fsm_relationship_name",
                "FSM_CONFIG_ITEM",  (short) 4);    
        filterAttributeMap.add(IFSMConfigItemFilterAttributes.SITE_NUMBER, "site_num",
                "FSM_CONFIG_ITEM", (short) 1);    
        
        return filterAttributeMap; 
    }    

    /**
     * Reached from the ACCESS_PRIVILEGE case. Every column is in ACCESS_PRIVILEGE, so a filter
     * name such as ACCESS_PRIVILEGE.category resolves to CATEGORY. An unregistered
     * ACCESS_PRIVILEGE.uda_level becomes the user defined attribute #udalevel instead of an error.
     * The four time columns, including the effectivity pair, all carry the same type code.
     */
    private static FilterAttributeMap createAccessPrivilegeMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.KEY, "access_privilege_key",
                "ACCESS_PRIVILEGE", (short) 2);    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.NAME, "access_privilege_name",
            "ACCESS_PRIVILEGE",  (short) 4);    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.SITE_NUMBER, "site_num",
                "ACCESS_PRIVILEGE", (short) 1);    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.DESCRIPTION, "description",
            "ACCESS_PRIVILEGE",  (short) 4);                    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.CATEGORY, "category",
            "ACCESS_PRIVILEGE",  (short) 4);                    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.CREATION_TIME, "creation_time",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.EFFECTIVITY_START, "effectivity_start",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        filterAttributeMap.add(IAccessPrivilegeFilterAttributes.EFFECTIVITY_END, "effectivity_end",
            "ACCESS_PRIVILEGE",  (short) 6);                    
        
        return filterAttributeMap;
    }

    private static FilterAttributeMap createAccessPrivilegeGroupMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();
        
        // Reached from case 239. The ids are literal shorts rather than constants from an
        // attribute interface, so callers see the bare numbers: ACCESS_PRIVILEGE_GROUP.group_key
        // gives id 3. The table has no name, time or site_num entries, so those names throw unless
        // they take a uda_ or udt_ form.
        filterAttributeMap.add((short) 2, "access_privilege_key",
                "ACCESS_PRIVILEGE_GROUP", (short) 2);    
        filterAttributeMap.add((short) 3, "group_key",
            "ACCESS_PRIVILEGE_GROUP",  (short) 2);    
        filterAttributeMap.add((short) 4, "group_type",
                "ACCESS_PRIVILEGE_GROUP", (short) 1);    
               
        return filterAttributeMap;
    }

    /**
     * Reached from the ACCOUNT case. Every entry reads the ACCOUNT table, so each qualified name
     * for this type starts with ACCOUNT.
     */
    private static FilterAttributeMap createAccountMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add(IAccountFilterAttributes.KEY, "account_key", "ACCOUNT", (short)2);
        filterAttributeMap.add(IAccountFilterAttributes.NAME, "account_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CATEGORY, "category", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.DESCRIPTION, "description", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CREATION_TIME, "creation_time", "ACCOUNT", (short)6);
        filterAttributeMap.add(IAccountFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "ACCOUNT", (short)6);
        filterAttributeMap.add(IAccountFilterAttributes.SITE_NUMBER, "site_num", "ACCOUNT", (short)1);
        filterAttributeMap.add(IAccountFilterAttributes.ACCOUNT_ID, "account_id", "ACCOUNT", (short)4);
        // Three parallel contact blocks follow, with the prefixes ca0_, ca1_ and ca2_ and the same
        // sixteen suffixes, mapped to the CONTACT0_, CONTACT1_ and CONTACT2_ constants.
        // ACCOUNT.ca2_email, for example, resolves to CONTACT2_EMAIL. Keeping the blocks parallel
        // means a new contact field is added three times.
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_PERSON_NAME, "ca0_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_PERSON_POSITION, "ca0_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_ADDRESS_NAME, "ca0_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_ADDRESS1, "ca0_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_ADDRESS2, "ca0_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_CITY, "ca0_city", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_STATE, "ca0_state", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_POSTAL_CODE, "ca0_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_COUNTRY, "ca0_country", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_PHONE, "ca0_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_FAX, "ca0_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_TIMEZONE, "ca0_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_EMAIL, "ca0_email", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_WEBSITE, "ca0_website", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_SHIP_TO_METHOD, "ca0_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT0_SHIP_FROM_METHOD, "ca0_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_PERSON_NAME, "ca1_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_PERSON_POSITION, "ca1_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_ADDRESS_NAME, "ca1_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_ADDRESS1, "ca1_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_ADDRESS2, "ca1_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_CITY, "ca1_city", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_STATE, "ca1_state", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_POSTAL_CODE, "ca1_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_COUNTRY, "ca1_country", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_PHONE, "ca1_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_FAX, "ca1_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_TIMEZONE, "ca1_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_EMAIL, "ca1_email", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_WEBSITE, "ca1_website", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_SHIP_TO_METHOD, "ca1_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT1_SHIP_FROM_METHOD, "ca1_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_PERSON_NAME, "ca2_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_PERSON_POSITION, "ca2_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_ADDRESS_NAME, "ca2_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_ADDRESS1, "ca2_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_ADDRESS2, "ca2_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_CITY, "ca2_city", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_STATE, "ca2_state", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_POSTAL_CODE, "ca2_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_COUNTRY, "ca2_country", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_PHONE, "ca2_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_FAX, "ca2_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_TIMEZONE, "ca2_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_EMAIL, "ca2_email", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_WEBSITE, "ca2_website", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_SHIP_TO_METHOD, "ca2_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add(IAccountFilterAttributes.CONTACT2_SHIP_FROM_METHOD, "ca2_ship_from_method", "ACCOUNT", (short)4);

        return filterAttributeMap;
    }
    /**
     * Reached from the ADD_ON case. It registers eight ADDON columns; TYPE and CLASS_NAME go
     * beyond the shared name, category, description and time set. createLibraryHolderMap reads the
     * same ADDON columns through literal ids. Each object type keeps its own cached map, so the
     * two do not share entries.
     */
    private static FilterAttributeMap createAddOnMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add(IAddOnFilterAttributes.KEY, "addon_key", "ADDON", (short)2);
        filterAttributeMap.add(IAddOnFilterAttributes.NAME, "addon_name", "ADDON", (short)4);
        filterAttributeMap.add(IAddOnFilterAttributes.CATEGORY, "category", "ADDON", (short)4);
        filterAttributeMap.add(IAddOnFilterAttributes.DESCRIPTION, "description", "ADDON", (short)4);
        filterAttributeMap.add(IAddOnFilterAttributes.CREATION_TIME, "creation_time", "ADDON", (short)6);
        filterAttributeMap.add(IAddOnFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "ADDON", (short)6);
        filterAttributeMap.add(IAddOnFilterAttributes.TYPE, "type", "ADDON", (short)1);
        filterAttributeMap.add(IAddOnFilterAttributes.CLASS_NAME, "class_name", "ADDON", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ACTIVITY_SET. It uses literal ids in a scheme several maps share: 2 key, 3
        // name, 4 site_num, 5 description, 6 category, 7 creation time and 8 last modified time.
        // Ids 9 and 10 are the effectivity pair and 11 is the revision.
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

        // Reached from ACTIVITY_SET_STEP. It keeps 2, 3 and 4 for key, name and site_num. Ids 5 to
        // 7 are three further key columns, hold_addon_key, hold_activity_set_key and image_key,
        // all with the key code.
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

        // Reached from ACTIVITY_SET_LINK. Here id 3 is activity_set_key, not a name column, so the
        // shared numbering holds only for 2 and 4. An id has meaning only within one object type's
        // map.
        filterAttributeMap.add((short)2, "activity_set_link_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)3, "activity_set_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_LINK", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetTransitionMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ACTIVITY_SET_TRANSITION. Id 5, which is description in maps such as
        // createRouteMap, is activity_set_key here. An id has to be read together with the object
        // type that produced it.
        filterAttributeMap.add((short)2, "activity_set_transition_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)3, "activity_set_transition_name", "ACTIVITY_SET_TRANSITION", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_TRANSITION", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createActivitySetVariableMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ACTIVITY_SET_VARIABLE. It has the same four-entry shape as the transition
        // map on its own table, so ACTIVITY_SET_VARIABLE.activity_set_key gives 5.
        filterAttributeMap.add((short)2, "activity_set_variable_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)3, "activity_set_variable_name", "ACTIVITY_SET_VARIABLE", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_VARIABLE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternateBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ALTERNATE_BOM_ITEM. BOM_ITEM_KEY reads bom_part_list_key, the key column of
        // BOM_PART_LIST. A name ALTERNATE_BOM_ITEM.bom_item_key therefore has no entry, matches no
        // prefix rule, and makes getAttribute throw.
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.KEY, "alternate_bom_item_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.NAME, "alternate_bom_item_name", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.SITE_NUMBER, "site_num", "ALTERNATE_BOM_ITEM", (short)1);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.BOM_ITEM_KEY, "bom_part_list_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.BOM_KEY, "bom_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.PART_NUMBER, "part_number", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add(IAlternateBomItemFilterAttributes.PART_REVISION, "part_revision", "ALTERNATE_BOM_ITEM", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternatePartMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ALTERNATE_PART. PARENT_KEY and PARENT_TYPE read parent_key and parent_type,
        // a pair also registered in createAlternatePartGroupMap. part_number and part_revision are
        // the two columns the group map does not have.
        filterAttributeMap.add(IAlternatePartFilterAttributes.KEY, "alternate_part_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add(IAlternatePartFilterAttributes.NAME, "alternate_part_name", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add(IAlternatePartFilterAttributes.SITE_NUMBER, "site_num", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add(IAlternatePartFilterAttributes.PARENT_KEY, "parent_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add(IAlternatePartFilterAttributes.PARENT_TYPE, "parent_type", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add(IAlternatePartFilterAttributes.PART_NUMBER, "part_number", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add(IAlternatePartFilterAttributes.PART_REVISION, "part_revision", "ALTERNATE_PART", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAlternatePartGroupMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from ALTERNATE_PART_GROUP. It is the alternate part layout without the two part
        // columns, registered on ALTERNATE_PART_GROUP.
        filterAttributeMap.add(IAlternatePartGroupFilterAttributes.KEY, "alternate_part_group_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add(IAlternatePartGroupFilterAttributes.NAME, "alternate_part_group_name", "ALTERNATE_PART_GROUP", (short)4);
        filterAttributeMap.add(IAlternatePartGroupFilterAttributes.SITE_NUMBER, "site_num", "ALTERNATE_PART_GROUP", (short)1);
        filterAttributeMap.add(IAlternatePartGroupFilterAttributes.PARENT_KEY, "parent_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add(IAlternatePartGroupFilterAttributes.PARENT_TYPE, "parent_type", "ALTERNATE_PART_GROUP", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createApplicationMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from APPLICATION. It registers only the shared set of key, name, category,
        // description, the two time columns and site_num; APPLICATION.application_key resolves to
        // KEY.
        filterAttributeMap.add(IApplicationFilterAttributes.KEY, "application_key", "APPLICATION", (short)2);
        filterAttributeMap.add(IApplicationFilterAttributes.NAME, "application_name", "APPLICATION", (short)4);
        filterAttributeMap.add(IApplicationFilterAttributes.CATEGORY, "category", "APPLICATION", (short)4);
        filterAttributeMap.add(IApplicationFilterAttributes.DESCRIPTION, "description", "APPLICATION", (short)4);
        filterAttributeMap.add(IApplicationFilterAttributes.CREATION_TIME, "creation_time", "APPLICATION", (short)6);
        filterAttributeMap.add(IApplicationFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "APPLICATION", (short)6);
        filterAttributeMap.add(IApplicationFilterAttributes.SITE_NUMBER, "site_num", "APPLICATION", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from AREA. Apart from LOCATION_NAME every entry reads AREA, including the
        // location_key and work_schedule_key columns.
        filterAttributeMap.add(IAreaFilterAttributes.KEY, "area_key", "AREA", (short)2);
        filterAttributeMap.add(IAreaFilterAttributes.NAME, "area_name", "AREA", (short)4);
        filterAttributeMap.add(IAreaFilterAttributes.CATEGORY, "category", "AREA", (short)4);
        filterAttributeMap.add(IAreaFilterAttributes.DESCRIPTION, "description", "AREA", (short)4);
        filterAttributeMap.add(IAreaFilterAttributes.CREATION_TIME, "creation_time", "AREA", (short)6);
        filterAttributeMap.add(IAreaFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "AREA", (short)6);
        filterAttributeMap.add(IAreaFilterAttributes.SITE_NUMBER, "site_num", "AREA", (short)1);
        filterAttributeMap.add(IAreaFilterAttributes.LOCATION_KEY, "location_key", "AREA", (short)2);
        // LOCATION_NAME is registered on the LOCATION table, so its lookup key is
        // LOCATION.location, and AREA.location has no entry. The site, equipment, production line
        // and work center maps register the same cross-table entry.
        filterAttributeMap.add(IAreaFilterAttributes.LOCATION_NAME, "location", "LOCATION", (short)4);
        filterAttributeMap.add(IAreaFilterAttributes.WORK_SCHEDULE_KEY, "work_schedule_key", "AREA", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from case 218. AREA_AREA links two areas. parent_key and child_key carry the
        // same code and table, so only the column chosen tells the two ends apart.
        filterAttributeMap.add(IAreaAreaFilterAttributes.PARENT_KEY, "parent_key", "AREA_AREA", (short)2);
        filterAttributeMap.add(IAreaAreaFilterAttributes.CHILD_KEY, "child_key", "AREA_AREA", (short)2);
        filterAttributeMap.add(IAreaAreaFilterAttributes.SITE_NUMBER, "site_num", "AREA_AREA", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaProductionLineMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from case 178. It has the same parent_key, child_key and site_num shape, on
        // AREA_PRODUCTION_LINE.
        filterAttributeMap.add(IAreaProductionLineFilterAttributes.PARENT_KEY, "parent_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add(IAreaProductionLineFilterAttributes.CHILD_KEY, "child_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add(IAreaProductionLineFilterAttributes.SITE_NUMBER, "site_num", "AREA_PRODUCTION_LINE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createAreaStorageZoneMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from case 215. It has the same link shape, on AREA_STORAGE_ZONE.
        filterAttributeMap.add(IAreaStorageZoneFilterAttributes.PARENT_KEY, "parent_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add(IAreaStorageZoneFilterAttributes.CHILD_KEY, "child_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add(IAreaStorageZoneFilterAttributes.SITE_NUMBER, "site_num", "AREA_STORAGE_ZONE", (short)1);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createConsumptionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from CONSUMPTION_PLAN. BOM_ITEM_KEY reads bom_part_list_key as in the alternate
        // BOM item map, and ROUTE_STEP_KEY adds the route_step_key column.
        // createRuntimeConsumptionPlanMap is the runtime counterpart, on TBOM_CONSUMPTION_PLAN
        // with literal ids and tbom_ key columns.
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.KEY, "consumption_plan_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.NAME, "consumption_plan_name", "CONSUMPTION_PLAN", (short)4);
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.SITE_NUMBER, "site_num", "CONSUMPTION_PLAN", (short)1);
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.BOM_ITEM_KEY, "bom_part_list_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.BOM_KEY, "bom_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add(IConsumptionPlanFilterAttributes.ROUTE_STEP_KEY, "route_step_key", "CONSUMPTION_PLAN", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProductionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from PRODUCTION_PLAN. Column for column it follows the consumption plan layout,
        // with the PRODUCTION_PLAN table and its own constants. createRuntimeProductionPlanMap is
        // the runtime counterpart.
        filterAttributeMap.add(IProductionPlanFilterAttributes.KEY, "production_plan_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add(IProductionPlanFilterAttributes.NAME, "production_plan_name", "PRODUCTION_PLAN", (short)4);
        filterAttributeMap.add(IProductionPlanFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_PLAN", (short)1);
        filterAttributeMap.add(IProductionPlanFilterAttributes.BOM_ITEM_KEY, "bom_part_list_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add(IProductionPlanFilterAttributes.BOM_KEY, "bom_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add(IProductionPlanFilterAttributes.ROUTE_STEP_KEY, "route_step_key", "PRODUCTION_PLAN", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessBomMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from PROCESS_BOM. It extends the BOM columns with EXTENDED_REVISION on
        // bom_ext_revision, PRODUCED_PART_KEY, the effectivity pair, TARGET_QUANTITY with code 10,
        // and ORDER_ITEM_KEY. createMasterRecipeMap exposes a bom_key column under PROCESS_BOM_KEY
        // on its own table.
        filterAttributeMap.add(IProcessBomFilterAttributes.KEY, "bom_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add(IProcessBomFilterAttributes.BOM_NAME, "bom_name", "PROCESS_BOM", (short)4);
        filterAttributeMap.add(IProcessBomFilterAttributes.EXTENDED_REVISION, "bom_ext_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add(IProcessBomFilterAttributes.BOM_REVISION, "bom_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add(IProcessBomFilterAttributes.CATEGORY, "category", "PROCESS_BOM", (short)4);
        filterAttributeMap.add(IProcessBomFilterAttributes.DESCRIPTION, "description", "PROCESS_BOM", (short)4);
        filterAttributeMap.add(IProcessBomFilterAttributes.PRODUCED_PART_KEY, "produced_part_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add(IProcessBomFilterAttributes.CREATION_TIME, "creation_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add(IProcessBomFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add(IProcessBomFilterAttributes.SITE_NUMBER, "site_num", "PROCESS_BOM", (short)1);
        filterAttributeMap.add(IProcessBomFilterAttributes.EFFECTIVITY_START, "effectivity_start", "PROCESS_BOM", (short)6);
        filterAttributeMap.add(IProcessBomFilterAttributes.EFFECTIVITY_END, "effectivity_end", "PROCESS_BOM", (short)6);
        filterAttributeMap.add(IProcessBomFilterAttributes.TARGET_QUANTITY, "target_quantity", "PROCESS_BOM", (short)10);
        filterAttributeMap.add(IProcessBomFilterAttributes.ORDER_ITEM_KEY, "order_item_key", "PROCESS_BOM", (short)2);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessOrderMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from PROCESS_ORDER. It uses literal ids in the shared 2 to 8 scheme, with
        // order_number as the name column at 3. Nothing else is registered, so a name such as
        // PROCESS_ORDER.order_state throws unless it takes a uda_ or udt_ form.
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

        // Reached from PROCESS_ORDER_ITEM. QUANTITY uses code 10 like the other process
        // quantities, and PART_ASSOCIATION_TYPE sits beside part_number and part_revision.
        // ORDER_KEY reads order_key, the key column that createProcessOrderMap registers on
        // PROCESS_ORDER.
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.CATEGORY, "category", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.DESCRIPTION, "description", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.KEY, "order_item_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PROCESS_ORDER_ITEM", (short)6);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.ORDER_KEY, "order_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.PART_ASSOCIATION_TYPE, "part_association_type", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.PART_NUMBER, "part_number", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.PART_REVISION, "part_revision", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.SITE_NUMBER, "site_num", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.QUANTITY, "quantity", "PROCESS_ORDER_ITEM", (short)10);
        filterAttributeMap.add(IProcessOrderItemFilterAttributes.NAME, "order_item_name", "PROCESS_ORDER_ITEM", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createProcessBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from PROCESS_BOM_ITEM. The three quantity columns, lower_boundary_quantity,
        // quantity and upper_boundary_quantity, all use code 10. BOM_KEY reads bom_key on this
        // table, not on PROCESS_BOM.
        filterAttributeMap.add(IProcessBomItemFilterAttributes.KEY, "bom_item_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.NAME, "bom_item_name", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.CATEGORY, "category", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.DESCRIPTION, "description", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PROCESS_BOM_ITEM", (short)6);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.SITE_NUMBER, "site_num", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.PART_NUMBER, "part_number", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.PART_REVISION, "part_revision", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.BOM_KEY, "bom_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.PROCESSING_TYPE, "processing_type", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.REPLACEMENT_TYPE, "replacement_type", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.LOWER_BOUNDARY_QUANTITY, "lower_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.QUANTITY, "quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add(IProcessBomItemFilterAttributes.UPPER_BOUNDARY_QUANTITY, "upper_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createPersistentObjectMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from DS_PERSISTENT_OBJECT. It registers SITE_ID on a site_id column with code 4
        // in place of site_num. createSiteInfoMap is the only other map that registers site_id.
        // CLASS_NAME reads class_name, as in the add-on map.
        filterAttributeMap.add(IPersistentObjectFilterAttributes.KEY, "object_key", "DS_PERSISTENT_OBJECT", (short)2);
        filterAttributeMap.add(IPersistentObjectFilterAttributes.NAME, "object_name", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add(IPersistentObjectFilterAttributes.SITE_ID, "site_id", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add(IPersistentObjectFilterAttributes.CREATION_TIME, "creation_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add(IPersistentObjectFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add(IPersistentObjectFilterAttributes.CLASS_NAME, "class_name", "DS_PERSISTENT_OBJECT", (short)4);

        return filterAttributeMap;
    }
    private static FilterAttributeMap createUserSequenceMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        // Reached from USER_SEQUENCE. It registers four columns and no category or time entries,
        // so USER_SEQUENCE.creation_time makes getAttribute throw.
        filterAttributeMap.add(IUserSequenceFilterAttributes.KEY, "user_seq_key", "USER_SEQUENCE", (short)2);
        filterAttributeMap.add(IUserSequenceFilterAttributes.NAME, "user_seq_name", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add(IUserSequenceFilterAttributes.DESCRIPTION, "description", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add(IUserSequenceFilterAttributes.SITE_NUMBER, "site_num", "USER_SEQUENCE", (short)1);

        return filterAttributeMap;
    }
	/**
	 * Returns FilterAttributeMap instance used for tracked object queue history.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectQueueHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from M_TRACKED_OBJECT_QUEUE_HISTORY; every entry reads TOBJ_QUEUE_HISTORY. The
		// history row carries tobj_key and tobj_type, and begin and end each have a comment, a
		// time and a user name.
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.KEY, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.SITE_NUMBER, "site_num", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.TRACKED_OBJECT_KEY, "tobj_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.TRACKED_OBJECT_TYPE, "tobj_type", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.BEGIN_COMMENT, "begin_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.BEGIN_TIME, "begin_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.BEGIN_USER_NAME, "begin_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.BOX_REVISION, "box_revision", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.END_COMMENT, "end_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.END_TIME, "end_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.END_USER_NAME, "end_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		// Ids 14 and 15 are literals among named constants. 15 is pause_duration, and 14 names the
		// same column as KEY.
		faMap.add((short) 14, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 15, "pause_duration", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.PRODUCTION_QUEUE_NAME, "p_queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.QUEUE_NAME, "queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add(ITrackedObjectQueueHistoryFilterAttributes.ROUTE_NAME, "route_name", "TOBJ_QUEUE_HISTORY", (short) 4);

		return faMap;
	}
	/**
	 * Returns FilterAttributeMap instance used for tracked object step history.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectStepHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from TRACKED_OBJECT_STEP_HISTORY. The table is TRACKED_OBJECT_HISTORY, not the
		// queue history table, so the keys read TRACKED_OBJECT_HISTORY.start_time and so on. Its
		// key column tobj_history_key is also what TEST_INSTANCE exposes as
		// TRACKED_OBJECT_HISTORY_KEY. Start and complete each have comment, count, pause duration,
		// time and user name; complete adds quantity and reason.
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.KEY, "tobj_history_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.SITE_NUMBER, "site_num", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.TRACKED_OBJECT_KEY, "tobj_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.TRACKED_OBJECT_TYPE, "tobj_type", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.BOX_REVISION, "box_revision", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_COMMENT, "complete_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_COUNT, "complete_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_PAUSE_DURATION, "complete_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_QUANTITY, "complete_quantity", "TRACKED_OBJECT_HISTORY", (short) 5);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_REASON, "complete_reason", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_TIME, "complete_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.COMPLETE_USER_NAME, "complete_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.OPERATION_NAME, "op_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.PRODUCTION_LINE_NAME, "p_line_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.ROUTE_NAME, "route_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.START_COMMENT, "start_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.START_COUNT, "start_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.START_PAUSE_DURATION, "start_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.START_TIME, "start_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.START_USER_NAME, "start_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add(ITrackedObjectStepHistoryFilterAttributes.WORK_CENTER_NAME, "wc_name", "TRACKED_OBJECT_HISTORY", (short) 4);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from BATCH. createInventoryBatchMap registers ten of the same BATCH columns
		// under its own constants. The two object types build and cache separate maps, so editing
		// one leaves the other unchanged. POTENCY and QUANTITY use code 10.
		faMap.add(IBatchFilterAttributes.NAME, "batch_name", "BATCH", (short) 4);
		faMap.add(IBatchFilterAttributes.CATEGORY, "category", "BATCH", (short) 4);
		faMap.add(IBatchFilterAttributes.DESCRIPTION, "description", "BATCH", (short) 4);
		faMap.add(IBatchFilterAttributes.CREATION_TIME, "creation_time", "BATCH", (short) 6);
		faMap.add(IBatchFilterAttributes.KEY, "batch_key", "BATCH", (short) 4);
		faMap.add(IBatchFilterAttributes.PART_KEY, "part_key", "BATCH", (short) 2);
		faMap.add(IBatchFilterAttributes.EXPIRATION_TIME, "expiration_time", "BATCH", (short) 6);
		faMap.add(IBatchFilterAttributes.SITE_NUMBER, "site_num", "BATCH", (short) 1);
		faMap.add(IBatchFilterAttributes.POTENCY, "potency", "BATCH", (short) 10);
		faMap.add(IBatchFilterAttributes.QUANTITY, "quantity", "BATCH", (short) 10);
		faMap.add(IBatchFilterAttributes.OBJECT_TYPE, "object_type", "BATCH", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from INVENTORY_BATCH. The first ten entries repeat the BATCH layout of
		// createBatchMap with IInventoryBatchFilterAttributes constants.
		faMap.add(IInventoryBatchFilterAttributes.NAME, "batch_name", "BATCH", (short) 4);
		faMap.add(IInventoryBatchFilterAttributes.CATEGORY, "category", "BATCH", (short) 4);
		faMap.add(IInventoryBatchFilterAttributes.DESCRIPTION, "description", "BATCH", (short) 4);
		faMap.add(IInventoryBatchFilterAttributes.CREATION_TIME, "creation_time", "BATCH", (short) 6);
		faMap.add(IInventoryBatchFilterAttributes.KEY, "batch_key", "BATCH", (short) 4);
		faMap.add(IInventoryBatchFilterAttributes.PART_KEY, "part_key", "BATCH", (short) 2);
		faMap.add(IInventoryBatchFilterAttributes.EXPIRATION_TIME, "expiration_time", "BATCH", (short) 6);
		faMap.add(IInventoryBatchFilterAttributes.SITE_NUMBER, "site_num", "BATCH", (short) 1);
		faMap.add(IInventoryBatchFilterAttributes.POTENCY, "potency", "BATCH", (short) 10);
		faMap.add(IInventoryBatchFilterAttributes.QUANTITY, "quantity", "BATCH", (short) 10);

		// Inventory-specific columns follow: container key and type, management_style and
		// removed_time. The literal id 17 is also registered on creation_time, which CREATION_TIME
		// above already reads.
		faMap.add(IInventoryBatchFilterAttributes.CONTAINER_KEY, "container_key", "BATCH", (short) 2);
		faMap.add(IInventoryBatchFilterAttributes.CONTAINER_TYPE, "container_type", "BATCH", (short) 4);
		faMap.add(IInventoryBatchFilterAttributes.MANAGEMENT_STYLE, "management_style", "BATCH", (short) 1);
		faMap.add(IInventoryBatchFilterAttributes.REMOVED_TIME, "removed_time", "BATCH", (short) 6);
		faMap.add((short) 17, "creation_time", "BATCH", (short) 6);
		faMap.add(IInventoryBatchFilterAttributes.OBJECT_TYPE, "object_type", "BATCH", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch Operation data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchOperationMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from INVENTORY_BATCH_OPERATION. Source and target are described by parallel
		// columns: batch key and type, container key and type, sublot key, and source_type or
		// target_type. source_contributor_id exists on the source side only. The actual and goal
		// quantities use code 10. osi_key, oso_key and order_step_key are order step columns, and
		// id 21 is a literal for source_part_key.
		faMap.add(IInventoryBatchOperationFilterAttributes.INVENTORY_BATCH_OPERATION_KEY, "inv_batch_operation_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SITE_NUMBER, "site_num", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.ACTUAL_SOURCE_QUANTITY, "actual_source_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add(IInventoryBatchOperationFilterAttributes.ACTUAL_TARGET_QUANTITY, "actual_target_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add(IInventoryBatchOperationFilterAttributes.ACTUAL_TRANSFORM_QUANTITY, "actual_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add(IInventoryBatchOperationFilterAttributes.COMPLETE_TIME, "complete_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add(IInventoryBatchOperationFilterAttributes.GOAL_QUANTITY, "goal_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add(IInventoryBatchOperationFilterAttributes.GOAL_TRANSFORM_QUANTITY, "goal_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add(IInventoryBatchOperationFilterAttributes.NAMED_PATH_KEY, "named_path_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.OPERATION_TYPE, "inv_batch_operation_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.ORDER_STEP_INPUT_KEY, "osi_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.ORDER_STEP_KEY, "order_step_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.ORDER_STEP_OUTPUT_KEY, "oso_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.PRODUCED_SUBLOT_KEY, "produced_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_BATCH_KEY, "source_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_BATCH_TYPE, "source_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_CONTAINER_KEY, "source_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_CONTAINER_TYPE, "source_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_CONTRIBUTOR_ID, "source_contributor_id", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add((short) 21, "source_part_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_SUBLOT_KEY, "source_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.SOURCE_TYPE, "source_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.START_TIME, "start_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add(IInventoryBatchOperationFilterAttributes.STATUS, "status", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_BATCH_KEY, "target_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_BATCH_TYPE, "target_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_CONTAINER_KEY, "target_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_CONTAINER_TYPE, "target_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_SUBLOT_KEY, "target_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add(IInventoryBatchOperationFilterAttributes.TARGET_TYPE, "target_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add(IInventoryBatchOperationFilterAttributes.WITHDRAWAL_SUBLOT_KEY, "withdrawal_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for BOM data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from BILL_OF_MATERIALS. Every entry reads BOM, so BOM.bom_revision resolves to
		// BOM_REVISION. BOM_TYPE uses the same code as the name columns.
		faMap.add(IBOMFilterAttributes.KEY, "bom_key", "BOM", (short) 2);
		faMap.add(IBOMFilterAttributes.BOM_NAME, "bom_name", "BOM", (short) 4);
		faMap.add(IBOMFilterAttributes.BOM_REVISION, "bom_revision", "BOM", (short) 4);
		faMap.add(IBOMFilterAttributes.CATEGORY, "category", "BOM", (short) 4);
		faMap.add(IBOMFilterAttributes.DESCRIPTION, "description", "BOM", (short) 4);
		faMap.add(IBOMFilterAttributes.CREATION_TIME, "creation_time", "BOM", (short) 6);
		faMap.add(IBOMFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "BOM", (short) 6);
		faMap.add(IBOMFilterAttributes.SITE_NUMBER, "site_num", "BOM", (short) 1);
		faMap.add(IBOMFilterAttributes.BOM_TYPE, "bom_type", "BOM", (short) 4);

		return faMap;
	}
	/**
	 * Returns FilterAttributeMap instance used for Bill of Material Item data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMItemMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from BOM_ITEM. It uses literal ids on BOM_PART_LIST in the shared 2 to 8 scheme,
		// without creation time at 7. Ids 9 to 12 are quantity, part number, part revision and
		// bom_key. Its key bom_part_list_key is the column other maps register as BOM_ITEM_KEY.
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

		// Reached from BOX. Literal ids span two tables: the box's own columns on BOX and its
		// routing position on TRACKED_OBJECT_STATUS. box_type is registered early but holds id 39.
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

		// Ids 16 to 31, 33 to 35, 37 and 38 read TRACKED_OBJECT_STATUS, so their lookup keys start
		// with that table. TRACKED_OBJECT_STATUS.route_name gives 25, while BOX.route_name has no
		// entry. createLotMap and createUnitMap register the same status columns through named
		// constants.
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
		// Back on BOX: container_key at 36, the four count columns at 40 to 43, and trx_id at 44.
		// Id 32 is not registered.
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

		// Reached from CARRIER. NAME reads a column called carrier and PARENT_CARRIER_NAME one
		// called parent, so the lookup keys are CARRIER.carrier and CARRIER.parent. COMMENT reads
		// dscomment, the column name WORK_ORDER and TEST_INSTANCE also use. LOCATION_NAME stays on
		// CARRIER, unlike the area and site maps.
		faMap.add(ICarrierFilterAttributes.KEY, "carrier_key", "CARRIER", (short) 2);
		faMap.add(ICarrierFilterAttributes.NAME, "carrier", "CARRIER", (short) 4);
		faMap.add(ICarrierFilterAttributes.CATEGORY, "category", "CARRIER", (short) 4);
		faMap.add(ICarrierFilterAttributes.DESCRIPTION, "description", "CARRIER", (short) 4);
		faMap.add(ICarrierFilterAttributes.CREATION_TIME, "creation_time", "CARRIER", (short) 6);
		faMap.add(ICarrierFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CARRIER", (short) 6);
		faMap.add(ICarrierFilterAttributes.SITE_NUMBER, "site_num", "CARRIER", (short) 1);
		faMap.add(ICarrierFilterAttributes.CARRIER_TYPE, "carrier_type", "CARRIER", (short) 1);

		faMap.add(ICarrierFilterAttributes.COMMENT, "dscomment", "CARRIER", (short) 4);

		faMap.add(ICarrierFilterAttributes.LOCATION_NAME, "location", "CARRIER", (short) 4);

		faMap.add(ICarrierFilterAttributes.PARENT_CARRIER_NAME, "parent", "CARRIER", (short) 4);
		faMap.add(ICarrierFilterAttributes.PARENT_CARRIER_KEY, "parent_key", "CARRIER", (short) 2);

		faMap.add(ICarrierFilterAttributes.SUBLOT_ACCESS_TYPE, "sublot_access_type", "CARRIER", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for carrier class data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from CARRIER_CLASS; it registers the shared seven columns on CARRIER_CLASS.
		// carrier_class_key is also registered as a column of PART and of ORDER_STEP_OUTPUT.
		faMap.add(ICarrierClassFilterAttributes.KEY, "carrier_class_key", "CARRIER_CLASS", (short) 2);
		faMap.add(ICarrierClassFilterAttributes.NAME, "carrier_class_name", "CARRIER_CLASS", (short) 4);
		faMap.add(ICarrierClassFilterAttributes.CATEGORY, "category", "CARRIER_CLASS", (short) 4);
		faMap.add(ICarrierClassFilterAttributes.DESCRIPTION, "description", "CARRIER_CLASS", (short) 4);
		faMap.add(ICarrierClassFilterAttributes.CREATION_TIME, "creation_time", "CARRIER_CLASS", (short) 6);
		faMap.add(ICarrierClassFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CARRIER_CLASS", (short) 6);
		faMap.add(ICarrierClassFilterAttributes.SITE_NUMBER, "site_num", "CARRIER_CLASS", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for carrier class carrier data.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassCarrierMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from case 84. CARRIER_CLASS_CARRIER has its own key, carrier_class_carrier_key.
		// carrier_class_key and carrier_key are registered here on this table, separate from the
		// same column names on CARRIER_CLASS and CARRIER.
		faMap.add(ICarrierClassCarrierFilterAttributes.CARRIER_CLASS_CARRIER_KEY, "carrier_class_carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add(ICarrierClassCarrierFilterAttributes.SITE_NUM, "site_num", "CARRIER_CLASS_CARRIER", (short) 1);
		faMap.add(ICarrierClassCarrierFilterAttributes.CARRIER_CLASS_KEY, "carrier_class_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add(ICarrierClassCarrierFilterAttributes.CARRIER_KEY, "carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Checklist data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from CHECKLIST; it registers the shared seven columns. createRouteStepMap
		// registers a checklist_key column on ROUTE_STEP.
		faMap.add(IChecklistFilterAttributes.KEY, "checklist_key", "CHECKLIST", (short) 2);
		faMap.add(IChecklistFilterAttributes.NAME, "checklist_name", "CHECKLIST", (short) 4);
		faMap.add(IChecklistFilterAttributes.CATEGORY, "category", "CHECKLIST", (short) 4);
		faMap.add(IChecklistFilterAttributes.DESCRIPTION, "description", "CHECKLIST", (short) 4);
		faMap.add(IChecklistFilterAttributes.CREATION_TIME, "creation_time", "CHECKLIST", (short) 6);
		faMap.add(IChecklistFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CHECKLIST", (short) 6);
		faMap.add(IChecklistFilterAttributes.SITE_NUMBER, "site_num", "CHECKLIST", (short) 1);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Checklist InstanceData.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistInstanceMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from CHECKLIST_INSTANCE. The name column is instance_name, while CHECKLIST_NAME
		// reads checklist_name separately. OBJECT_KEY, OBJECT_TYPE, ROUTE_KEY and ROUTE_STEP_NAME
		// are also filterable on this table.
		faMap.add(IChecklistInstanceFilterAttributes.KEY, "checklist_instance_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add(IChecklistInstanceFilterAttributes.NAME, "instance_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CATEGORY, "category", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DESCRIPTION, "description", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CREATION_TIME, "creation_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add(IChecklistInstanceFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add(IChecklistInstanceFilterAttributes.SITE_NUMBER, "site_num", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add(IChecklistInstanceFilterAttributes.OBJECT_KEY, "object_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add(IChecklistInstanceFilterAttributes.ROUTE_KEY, "route_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add(IChecklistInstanceFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CHECKLIST_NAME, "checklist_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CHECKBOX_COUNT, "checkbox_count", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_ITEM_COUNT, "data_item_count", "CHECKLIST_INSTANCE", (short) 1);
		// The heading columns follow one pattern: a description heading, checkbox_1 and checkbox_2
		// headings, data_1 to data_5 headings, and a comment heading, all with the name code.
		faMap.add(IChecklistInstanceFilterAttributes.DESCRIPTION_HEADING, "description_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CHECKBOX_1_HEADING, "checkbox_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.CHECKBOX_2_HEADING, "checkbox_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_1_HEADING, "data_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_2_HEADING, "data_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_3_HEADING, "data_3_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_4_HEADING, "data_4_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.DATA_5_HEADING, "data_5_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.COMMENT_HEADING, "comment_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.USER_NAME, "user_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add(IChecklistInstanceFilterAttributes.OBJECT_TYPE, "object_type", "CHECKLIST_INSTANCE", (short) 4);

		return faMap;
	}
	/**
	 * Returns a FilterAttributeMap instance used for Consumed Part data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createConsumedPartMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		// Reached from CONSUMED_PART. TBOM_ITEM_KEY reads tbom_part_list_key, the key column of
		// TBOM_PART_LIST in createRuntimeBOMItemMap. Two tracked object keys, tobj_key and
		// consumed_part_tobj_key, are registered under separate ids. QUANTITY uses code 5, as
		// TRACKED_OBJECT_HISTORY.complete_quantity does.
		faMap.add(IConsumedPartFilterAttributes.KEY, "consumed_part_key", "CONSUMED_PART", (short) 2);
		faMap.add(IConsumedPartFilterAttributes.SITE_NUMBER, "site_num", "CONSUMED_PART", (short) 1);
		faMap.add(IConsumedPartFilterAttributes.PART_NUMBER, "part_number", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.PART_REVISION, "part_revision", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.TBOM_ITEM_KEY, "tbom_part_list_key", "CONSUMED_PART", (short) 2);
		faMap.add(IConsumedPartFilterAttributes.PART_BATCH, "part_batch", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.PART_SERIAL, "part_serial", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.PART_INVOICE, "part_invoice", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.CREATION_TIME, "creation_time", "CONSUMED_PART", (short) 6);
		faMap.add(IConsumedPartFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CONSUMED_PART", (short) 6);
		faMap.add(IConsumedPartFilterAttributes.QUANTITY, "quantity", "CONSUMED_PART", (short) 5);
		faMap.add(IConsumedPartFilterAttributes.PLACEMENT, "placement", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.STATUS, "status", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.TRACKED_OBJECT_KEY, "tobj_key", "CONSUMED_PART", (short) 2);
		faMap.add(IConsumedPartFilterAttributes.TRACKED_OBJECT_TYPE, "tobj_type", "CONSUMED_PART", (short) 4);
		faMap.add(IConsumedPartFilterAttributes.CONSUMED_PART_TRACKED_OBJECT_KEY, "consumed_part_tobj_key", "CONSUMED_PART", (short) 2);

		return faMap;
	}
  private static FilterAttributeMap createSiteMap() {
    // Reached from SITE. It has the same shape as the area map: location_key and work_schedule_key
    // on SITE, and LOCATION_NAME on LOCATION. SITE.location has no entry, while LOCATION.location
    // does.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(ISiteFilterAttributes.KEY, "site_key", "SITE", (short) 2);
    map.add(ISiteFilterAttributes.NAME, "site_name", "SITE", (short) 4);
    map.add(ISiteFilterAttributes.CATEGORY, "category", "SITE", (short) 4);
    map.add(ISiteFilterAttributes.DESCRIPTION, "description", "SITE", (short) 4);
    map.add(ISiteFilterAttributes.CREATION_TIME, "creation_time", "SITE", (short) 6);
    map.add(ISiteFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "SITE", (short) 6);
    map.add(ISiteFilterAttributes.SITE_NUMBER, "site_num", "SITE", (short) 1);
    map.add(ISiteFilterAttributes.LOCATION_KEY, "location_key", "SITE", (short) 2);
    map.add(ISiteFilterAttributes.LOCATION_NAME, "location", "LOCATION", (short) 4);
    map.add(ISiteFilterAttributes.WORK_SCHEDULE_KEY, "work_schedule_key", "SITE", (short) 2);
    return map;
  }
  private static FilterAttributeMap createShiftMap() {
    // Reached from SHIFT; it registers the shared seven columns on SHIFT. A shift_key column is
    // also registered on APP_USER, APP_GROUP and WORK_SCHEDULE_SHIFT_REL, each under its own
    // table.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(IShiftFilterAttributes.KEY, "shift_key", "SHIFT", (short) 2);
    map.add(IShiftFilterAttributes.NAME, "shift_name", "SHIFT", (short) 4);
    map.add(IShiftFilterAttributes.CATEGORY, "category", "SHIFT", (short) 4);
    map.add(IShiftFilterAttributes.DESCRIPTION, "description", "SHIFT", (short) 4);
    map.add(IShiftFilterAttributes.CREATION_TIME, "creation_time", "SHIFT", (short) 6);
    map.add(IShiftFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "SHIFT", (short) 6);
    map.add(IShiftFilterAttributes.SITE_NUMBER, "site_num", "SHIFT", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSiteAreaMap() {
    // Reached from case 177; a parent and child link on SITE_AREA.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(ISiteAreaFilterAttributes.PARENT_KEY, "parent_key", "SITE_AREA", (short) 2);
    map.add(ISiteAreaFilterAttributes.CHILD_KEY, "child_key", "SITE_AREA", (short) 2);
    map.add(ISiteAreaFilterAttributes.SITE_NUMBER, "site_num", "SITE_AREA", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSiteInfoMap() {
    // Reached from SITE_INFO. It uses three literal ids, with site_num as the first entry at 2,
    // whereas most maps place it at 4 or under a named SITE_NUMBER constant.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "site_num", "SITE_INFO", (short) 1);
    map.add((short) 3, "site_id", "SITE_INFO", (short) 4);
    map.add((short) 4, "site_hostname", "SITE_INFO", (short) 4);
    return map;
  }
  private static FilterAttributeMap createSpecificationMap() {
    // Reached from SPECIFICATION. Six limit columns each use code 5: upper and lower boundary,
    // upper and lower spec limit, and upper and lower control limit.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(ISpecificationFilterAttributes.KEY, "specification_key", "SPECIFICATION", (short) 2);
    map.add(ISpecificationFilterAttributes.SITE_NUMBER, "site_num", "SPECIFICATION", (short) 1);
    map.add(ISpecificationFilterAttributes.NAME, "specification_name", "SPECIFICATION", (short) 4);
    map.add(ISpecificationFilterAttributes.UPPER_BOUNDARY, "upper_boundary", "SPECIFICATION", (short) 5);
    map.add(ISpecificationFilterAttributes.UPPER_SPEC_LIMIT, "upper_spec_limit", "SPECIFICATION", (short) 5);
    map.add(ISpecificationFilterAttributes.UPPER_CONTROL_LIMIT, "upper_control_limit", "SPECIFICATION", (short) 5);
    map.add(ISpecificationFilterAttributes.LOWER_CONTROL_LIMIT, "lower_control_limit", "SPECIFICATION", (short) 5);
    map.add(ISpecificationFilterAttributes.LOWER_SPEC_LIMIT, "lower_spec_limit", "SPECIFICATION", (short) 5);
    map.add(ISpecificationFilterAttributes.LOWER_BOUNDARY, "lower_boundary", "SPECIFICATION", (short) 5);

    return map;
  }
  private static FilterAttributeMap createSTAInstanceMap() {
    // Reached from STA_INSTANCE. The table string STA_ must equal the literal getAttribute uses
    // when it rewrites STA names. Otherwise every lookup misses and each column comes back as
    // STA_COLUMN. OBJECT_STATE_HISTORY_KEY reads the key column of OBJECT_STATE_HISTORY.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(ISTAInstanceFilterAttributes.KEY, "sta_instance_key", "STA_", (short) 2);
    map.add(ISTAInstanceFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "STA_", (short) 6);
    map.add(ISTAInstanceFilterAttributes.SITE_NUMBER, "site_num", "STA_", (short) 1);
    map.add(ISTAInstanceFilterAttributes.OBJECT_STATE_HISTORY_KEY, "object_state_history_key", "STA_", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStationMap() {
    // Reached from STATION. NAME reads a column called station. Besides location_key,
    // WORK_CENTER_KEY reads wc_key and FORM_KEY reads form_key, all on STATION.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(IStationFilterAttributes.KEY, "station_key", "STATION", (short) 2);
    map.add(IStationFilterAttributes.NAME, "station", "STATION", (short) 4);
    map.add(IStationFilterAttributes.CATEGORY, "category", "STATION", (short) 4);
    map.add(IStationFilterAttributes.DESCRIPTION, "description", "STATION", (short) 4);
    map.add(IStationFilterAttributes.CREATION_TIME, "creation_time", "STATION", (short) 6);
    map.add(IStationFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "STATION", (short) 6);
    map.add(IStationFilterAttributes.SITE_NUMBER, "site_num", "STATION", (short) 1);
    map.add(IStationFilterAttributes.LOCATION_KEY, "location_key", "STATION", (short) 2);
    map.add(IStationFilterAttributes.WORK_CENTER_KEY, "wc_key", "STATION", (short) 2);
    map.add(IStationFilterAttributes.FORM_KEY, "form_key", "STATION", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageUnitMap() {
    // Reached from STORAGE_UNIT. SUBLOT_CAPACITY and LOGICALLY_EMPTY_QUANTITY use code 10, and the
    // duration and type columns use code 1. PART_CLASS_KEY reads part_class_key on this table.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(IStorageUnitFilterAttributes.KEY, "storage_unit_key", "STORAGE_UNIT", (short) 2);
    map.add(IStorageUnitFilterAttributes.NAME, "storage_unit_name", "STORAGE_UNIT", (short) 4);
    map.add(IStorageUnitFilterAttributes.CATEGORY, "category", "STORAGE_UNIT", (short) 4);
    map.add(IStorageUnitFilterAttributes.DESCRIPTION, "description", "STORAGE_UNIT", (short) 4);
    map.add(IStorageUnitFilterAttributes.CREATION_TIME, "creation_time", "STORAGE_UNIT", (short) 6);
    map.add(IStorageUnitFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "STORAGE_UNIT",
        (short) 6);
    map.add(IStorageUnitFilterAttributes.SITE_NUMBER, "site_num", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.LOCATION_KEY, "location_key", "STORAGE_UNIT", (short) 2);
    map.add(IStorageUnitFilterAttributes.DURABILITY_TYPE, "durability_type", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.MAX_STORAGE_DURATION, "max_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.MIN_STORAGE_DURATION, "min_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.MOBILITY_TYPE, "mobility_type", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.PART_CLASS_KEY, "part_class_key", "STORAGE_UNIT", (short) 2);
    map.add(IStorageUnitFilterAttributes.SUBLOT_ACCESS_TYPE, "sublot_access_type", "STORAGE_UNIT", (short) 1);
    map.add(IStorageUnitFilterAttributes.SUBLOT_CAPACITY, "sublot_capacity", "STORAGE_UNIT", (short) 10);
    map.add(IStorageUnitFilterAttributes.LOGICALLY_EMPTY_QUANTITY, "logically_empty_quantity", "STORAGE_UNIT",
        (short) 10);
    return map;
  }
  private static FilterAttributeMap createStorageUnitClassMap() {
    // Reached from STORAGE_UNIT_CLASS; it registers the shared seven columns on
    // STORAGE_UNIT_CLASS.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(IStorageUnitClassFilterAttributes.KEY, "storage_unit_class_key", "STORAGE_UNIT_CLASS", (short) 2);
    map.add(IStorageUnitClassFilterAttributes.NAME, "storage_unit_class_name", "STORAGE_UNIT_CLASS", (short) 4);
    map.add(IStorageUnitClassFilterAttributes.CATEGORY, "category", "STORAGE_UNIT_CLASS", (short) 4);
    map.add(IStorageUnitClassFilterAttributes.DESCRIPTION, "description", "STORAGE_UNIT_CLASS", (short) 4);
    map.add(IStorageUnitClassFilterAttributes.CREATION_TIME, "creation_time", "STORAGE_UNIT_CLASS", (short) 6);
    map.add(IStorageUnitClassFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "STORAGE_UNIT_CLASS",
        (short) 6);
    map.add(IStorageUnitClassFilterAttributes.SITE_NUMBER, "site_num", "STORAGE_UNIT_CLASS", (short) 1);
    return map;
  }
  private static FilterAttributeMap createStorageUnitClassStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    // Reached from case 210. The membership table is named STORAGE_UNIT_CLASS_SU and its key
    // storage_unit_class_su_key; callers' qualified names must use exactly these strings.
    map.add(IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_CLASS_STORAGE_UNIT_KEY, "storage_unit_class_su_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    map.add(IStorageUnitClassStorageUnitFilterAttributes.SITE_NUM, "site_num", "STORAGE_UNIT_CLASS_SU", (short) 1);
    map.add(IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_CLASS_KEY, "storage_unit_class_key", "STORAGE_UNIT_CLASS_SU",
        (short) 2);
    map.add(IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_KEY, "storage_unit_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageZoneMap() {
    // Reached from STORAGE_ZONE. It registers the shared seven columns plus location_key, with no
    // location name entry.
    FilterAttributeMap map = new FilterAttributeMap();
    map.add(IStorageZoneFilterAttributes.KEY, "storage_zone_key", "STORAGE_ZONE", (short) 2);
    map.add(IStorageZoneFilterAttributes.NAME, "storage_zone_name", "STORAGE_ZONE", (short) 4);
    map.add(IStorageZoneFilterAttributes.CATEGORY, "category", "STORAGE_ZONE", (short) 4);
    map.add(IStorageZoneFilterAttributes.DESCRIPTION, "description", "STORAGE_ZONE", (short) 4);
    map.add(IStorageZoneFilterAttributes.CREATION_TIME, "creation_time", "STORAGE_ZONE", (short) 6);
    map.add(IStorageZoneFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "STORAGE_ZONE", (short) 6);
    map.add(IStorageZoneFilterAttributes.SITE_NUMBER, "site_num", "STORAGE_ZONE", (short) 1);
    map.add(IStorageZoneFilterAttributes.LOCATION_KEY, "location_key", "STORAGE_ZONE", (short) 2);
    return map;
  }
  private static FilterAttributeMap createStorageZoneCarrierMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    // Reached from case 225; a parent and child link on STORAGEZONE_CARRIER, a table name written
    // without the underscore that STORAGE_ZONE has.
    map.add(IStorageZoneCarrierFilterAttributes.PARENT_KEY, "parent_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add(IStorageZoneCarrierFilterAttributes.CHILD_KEY, "child_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add(IStorageZoneCarrierFilterAttributes.SITE_NUMBER, "site_num", "STORAGEZONE_CARRIER", (short) 1);
    return map;
  }
  private static FilterAttributeMap createStorageZoneStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    // Reached from case 212; a parent and child link on STORAGEZONE_STORAGEUNIT.
    map.add(IStorageZoneStorageUnitFilterAttributes.PARENT_KEY, "parent_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add(IStorageZoneStorageUnitFilterAttributes.CHILD_KEY, "child_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add(IStorageZoneStorageUnitFilterAttributes.SITE_NUMBER, "site_num", "STORAGEZONE_STORAGEUNIT", (short) 1);
    return map;
  }
  private static FilterAttributeMap createSublotMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    // Reached from SUBLOT. CARRIER_KEY and CONTAINER_KEY both read container_key. The quantity
    // columns use code 10, and the time columns, including audit_trx_time and the joined start and
    // end, use code 6. LOADED_TIME_LONG reads loaded_time_long with code 2, beside LOADED_TIME.
    map.add(ISublotFilterAttributes.KEY, "sublot_key", "SUBLOT", (short) 2);
    map.add(ISublotFilterAttributes.NAME, "sublot_name", "SUBLOT", (short) 4);
    map.add(ISublotFilterAttributes.CATEGORY, "category", "SUBLOT", (short) 4);
    map.add(ISublotFilterAttributes.DESCRIPTION, "description", "SUBLOT", (short) 4);
    map.add(ISublotFilterAttributes.CREATION_TIME, "creation_time", "SUBLOT", (short) 6);
    map.add(ISublotFilterAttributes.BATCH_KEY, "batch_key", "SUBLOT", (short) 2);
    map.add(ISublotFilterAttributes.CARRIER_KEY, "container_key", "SUBLOT", (short) 2);
    map.add(ISublotFilterAttributes.CONTAINER_KEY, "container_key", "SUBLOT", (short) 2);
    map.add(ISublotFilterAttributes.CONTAINER_TYPE, "container_type", "SUBLOT", (short) 4);
    map.add(ISublotFilterAttributes.INVENTORY_CONTAINER_ENTRY_TIME, "inv_container_entry_time", "SUBLOT", (short) 6);
    map.add(ISublotFilterAttributes.LOGICALLY_EMPTY, "logically_empty", "SUBLOT", (short) 1);
    map.add(ISublotFilterAttributes.SITE_NUMBER, "site_num", "SUBLOT", (short) 1);
    map.add(ISublotFilterAttributes.LOGICALLY_EMPTY_QUANTITY, "logically_empty_quantity", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.QUANTITY, "quantity", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.INITIAL_QUANTITY, "initial_quantity", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.POTENCY, "potency", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.QUANTITY_CONSUMED, "quantity_consumed", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.QUANTITY_SCRAPPED_CONSUMED, "quantity_scrapped_consumed", "SUBLOT", 
    		(short) 10);
    map.add(ISublotFilterAttributes.AUDIT_TIME, "audit_trx_time", "SUBLOT",
      (short) 6);
    map.add(ISublotFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "SUBLOT",
      (short) 6);
    map.add(ISublotFilterAttributes.EXPIRATION_TIME, "expiration_time", "SUBLOT", (short) 6);
    map.add(ISublotFilterAttributes.BATCH_TYPE, "batch_type", "SUBLOT", (short) 1);
    map.add(ISublotFilterAttributes.JOINED_START_TIME, "joined_start_time", "SUBLOT", 
		(short) 6);
    map.add(ISublotFilterAttributes.JOINED_END_TIME, "joined_end_time", "SUBLOT", 
		(short) 6);
    map.add(ISublotFilterAttributes.LOADED_TIME, "loaded_time", "SUBLOT", 
		(short) 6);
    map.add(ISublotFilterAttributes.LOADED_TIME_LONG, "loaded_time_long", "SUBLOT", 
		(short) 2);
    map.add(ISublotFilterAttributes.WORKING_SUBLOT, "is_working_sublot", "SUBLOT", 
        (short) 1);
    return map;

  }
  private static FilterAttributeMap createSublotQuantityHistoryMap() {
	FilterAttributeMap map = new FilterAttributeMap();
	 
	// Reached from SUBLOT_QUANTITY_HISTORY. The table string is SUBLOT_QUANTITY_HISTORY_V, so
	// lookups must use that name. There is no key or site_num entry; only sublot_key, the begin
	// and end times, and transfer_type are filterable.
	map.add(ISublotQuantityHistoryFilterAttributes.SUBLOT_KEY, "sublot_key", "SUBLOT_QUANTITY_HISTORY_V", (short) 2);
	map.add(ISublotQuantityHistoryFilterAttributes.BEGIN_TIME, "begin_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add(ISublotQuantityHistoryFilterAttributes.END_TIME, "end_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add(ISublotQuantityHistoryFilterAttributes.TRANSFER_TYPE, "transfer_type", "SUBLOT_QUANTITY_HISTORY_V", (short) 4);
    
    return map;
  }
  private static FilterAttributeMap createSublotRelationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    // Reached from SUBLOT_RELATION. Source and target each have a batch key, a batch type and a
    // sublot key, and QUANTITY uses code 10. osi_key and inv_batch_operation_key are column names
    // also registered in the inventory batch operation map.
    map.add(ISublotRelationFilterAttributes.SUBLOT_RELATION_KEY, "sublot_relation_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.SITE_NUMBER, "site_num", "SUBLOT_RELATION", (short) 1);
    map.add(ISublotRelationFilterAttributes.SOURCE_BATCH_KEY, "source_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.SOURCE_BATCH_TYPE, "source_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add(ISublotRelationFilterAttributes.TARGET_BATCH_KEY, "target_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.TARGET_BATCH_TYPE, "target_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add(ISublotRelationFilterAttributes.SOURCE_SUBLOT_KEY, "source_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.TARGET_SUBLOT_KEY, "target_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.QUANTITY, "quantity", "SUBLOT_RELATION", 
    		(short) 10);
    map.add(ISublotRelationFilterAttributes.TYPE, "type", "SUBLOT_RELATION", (short) 1);
    map.add(ISublotRelationFilterAttributes.ORDER_STEP_INPUT_KEY, "osi_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.CONTRIBUTOR_ID, "contributor_id", "SUBLOT_RELATION", (short) 4);
    map.add(ISublotRelationFilterAttributes.PART_KEY, "part_key", "SUBLOT_RELATION", (short) 2);
    map.add(ISublotRelationFilterAttributes.INVENTORY_BATCH_OPERATION_KEY, "inv_batch_operation_key", "SUBLOT_RELATION", (short) 2);
    return map;
  }
  private static FilterAttributeMap createSublotStorageHistoryMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    // Reached from SUBLOT_STORAGE_HISTORY. Entry and exit each have a shift key, a time and a user
    // name, the same six columns createInventoryContainerHistoryMap registers on its own table.
    // The row's key entry comes after the entry and exit columns.
    map.add(ISublotStorageHistoryFilterAttributes.SUBLOT_KEY, "sublot_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add(ISublotStorageHistoryFilterAttributes.INVENTORY_CONTAINER_KEY, "inventory_container_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add(ISublotStorageHistoryFilterAttributes.INVENTORY_CONTAINER_TYPE, "inventory_container_type", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add(ISublotStorageHistoryFilterAttributes.ENTRY_SHIFT_KEY, "entry_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add(ISublotStorageHistoryFilterAttributes.ENTRY_TIME, "entry_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add(ISublotStorageHistoryFilterAttributes.ENTRY_USER_NAME, "entry_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add(ISublotStorageHistoryFilterAttributes.EXIT_SHIFT_KEY, "exit_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add(ISublotStorageHistoryFilterAttributes.EXIT_TIME, "exit_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add(ISublotStorageHistoryFilterAttributes.EXIT_USER_NAME, "exit_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add(ISublotStorageHistoryFilterAttributes.KEY, "sublot_storage_history_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add(ISublotStorageHistoryFilterAttributes.SITE_NUMBER, "site_num", "SUBLOT_STORAGE_HISTORY", (short) 1);
	return map;
  }
  private static FilterAttributeMap createRuntimeBOMMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    // Reached from T_BILL_OF_MATERIALS. Literal ids on TBOM: 2 is the key, 4 to 8 follow the
    // shared scheme, and 9 and 10 are bom_name and bom_revision, where most literal maps put the
    // name at 3. 12 and 13 are tobj_key and tobj_type. Ids 3 and 11 are not registered.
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
    // Reached from T_ALTERNATE_BOM_ITEM. Ids 7 and 8 read part_number and part_revision from PART,
    // not from TBOM_ALTERNATE_BOM_ITEM, so their lookup keys are PART.part_number and
    // PART.part_revision.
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
    // Reached from T_CONSUMPTION_PLAN. It is the runtime form of the consumption plan: literal
    // ids, tbom_part_list_key and tbom_key at 5 and 6, and route_step_key at 7.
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
    // Reached from T_PRODUCTION_PLAN. It has the same seven-id shape as the runtime consumption
    // plan, on TBOM_PRODUCTION_PLAN.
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
    // Reached from T_BOM_ITEM. Literal ids read TBOM_PART_LIST, except 10 and 11, which read
    // part_number and part_revision from PART, as in the runtime alternate item map. Ids 13 to 17
    // add consumption, status and tracked object columns. quantity and quantity_consumed share
    // code 3 with BOM_PART_LIST.quantity.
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
    // Reached from QUEUE. Literal ids read ROUTE_QUEUE, with site_num at 4 registered last. Ids 6
    // to 13 are queue settings, all code 1, including pixel_x and pixel_y, which ROUTE_STEP also
    // registers.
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
    // Reached from STEP. Literal ids 2 to 23 read ROUTE_STEP, with site_num at 4 registered last.
    // op_key, inst_list_key, dcs_list_key, form_key and checklist_key share names with key columns
    // of other maps. dependencies, reasons and route_step_type use the name code, and the flags,
    // durations and sizes use code 1.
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
        // Reached from ORDER_ITEM. Apart from STATE and STATUS, every entry reads
        // WORK_ORDER_ITEMS. This covers the five quantity columns, the planned and actual times,
        // and four account keys that mirror those of the work order, lot and unit maps.
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.KEY, "order_item_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.NAME, "order_item",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.BOM_NAME, "bom_name",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.BOM_REVISION, "bom_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.CREATION_TIME, "creation_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.FINISHED_TIME, "finished_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.LAST_MODIFIED_TIME,
                "last_modified_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.NOTE_KEY, "note_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.ORDER_KEY, "order_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.ORDER_STATE, "order_state",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PART_NUMBER, "part_number",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PART_REVISION, "part_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PLANNED_FINISH_TIME,
                "planned_finish_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PLANNED_LINE, "planned_line",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PLANNED_ROUTE, "planned_route",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.PLANNED_START_TIME,
                "planned_start_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.QUANTITY_CLOSED, "quantity_closed",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.QUANTITY_FINISHED,
                "quantity_finished", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.QUANTITY_IN_PROGRESS,
                "quantity_in_progress", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.QUANTITY_ORDERED, "quantity_ordered",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.QUANTITY_SHIPPED, "quantity_shipped",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.SHIPPED_TIME, "shipped_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.SITE_NUMBER, "site_num",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.TOBJ_STATUS_KEY,
                "tobj_status_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.BILL_ACCOUNT_KEY,
                "bill_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.BUILD_ACCOUNT_KEY,
                "build_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.SHIP_ACCOUNT_KEY,
                "ship_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.USER_ACCOUNT_0,
                "user_account_0", "WORK_ORDER_ITEMS", (short) 2);
        // STATE and STATUS are registered on TRACKED_OBJECT_STATUS, so their keys are
        // TRACKED_OBJECT_STATUS.state and TRACKED_OBJECT_STATUS.status. TOBJ_STATUS_KEY, by
        // contrast, reads WORK_ORDER_ITEMS.tobj_status_key.
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.STATE, "state",
                "TRACKED_OBJECT_STATUS", (short) 4);
        workOrderItemMap.add(IWorkOrderItemFilterAttributes.STATUS, "status",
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
        // Reached from WORK_SCHEDULE; it registers the shared seven columns on WORK_SCHEDULE.
        // createWorkCenterMap reads work_schedule_name from this same table.
        workScheduleMap.add(IWorkScheduleFilterAttributes.KEY, "work_schedule_key",
                "WORK_SCHEDULE", (short) 2);
        workScheduleMap.add(IWorkScheduleFilterAttributes.NAME, "work_schedule_name",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add(IWorkScheduleFilterAttributes.CATEGORY, "category", "WORK_SCHEDULE",
                (short) 4);
        workScheduleMap.add(IWorkScheduleFilterAttributes.DESCRIPTION, "description",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add(IWorkScheduleFilterAttributes.CREATION_TIME, "creation_time",
                "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add(IWorkScheduleFilterAttributes.LAST_MODIFIED_TIME,
                "last_modified_time", "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add(IWorkScheduleFilterAttributes.SITE_NUMBER, "site_num", "WORK_SCHEDULE", (short) 1);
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
        // Reached from case 203. It registers only the two link columns and site_num; the relation
        // has no key entry of its own.
        workScheduleShiftRelationMap.add(IWorkScheduleShiftRelationFilterAttributes.SITE_NUM, "site_num",
                "WORK_SCHEDULE_SHIFT_REL", (short) 1);
        workScheduleShiftRelationMap.add(IWorkScheduleShiftRelationFilterAttributes.WORK_SCHEDULE_KEY,
                "work_schedule_key", "WORK_SCHEDULE_SHIFT_REL", (short) 2);
        workScheduleShiftRelationMap.add(IWorkScheduleShiftRelationFilterAttributes.SHIFT_KEY,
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
        // Reached from USER_GROUP. The table is APP_GROUP, so USER_GROUP filters use names like
        // APP_GROUP.group_name. PRIVILEGE uses code 1, and SHIFT_KEY reads shift_key.
        userGroupMap.add(IUserGroupFilterAttributes.KEY, "group_key", "APP_GROUP",
                (short) 2);
        userGroupMap.add(IUserGroupFilterAttributes.NAME, "group_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add(IUserGroupFilterAttributes.SITE_NUMBER, "site_num", "APP_GROUP",
                (short) 1);
        userGroupMap.add(IUserGroupFilterAttributes.DESCRIPTION, "description", "APP_GROUP",
                (short) 4);
        userGroupMap.add(IUserGroupFilterAttributes.CATEGORY, "category", "APP_GROUP",
                (short) 4);
        userGroupMap.add(IUserGroupFilterAttributes.CREATION_TIME, "creation_time", "APP_GROUP",
                (short) 6);
        userGroupMap.add(IUserGroupFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time",
                "APP_GROUP", (short) 6);
        userGroupMap.add(IUserGroupFilterAttributes.DISPLAY_NAME, "display_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add(IUserGroupFilterAttributes.PRIVILEGE, "privilege", "APP_GROUP",
                (short) 1);
        userGroupMap.add(IUserGroupFilterAttributes.SHIFT_KEY, "shift_key", "APP_GROUP",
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
        // Reached from DATA_DICTIONARY_CLASS. NAME reads a column called name, so its key is
        // DATA_DICT_CLASS.name. Beyond the shared columns it exposes bean_name, name_space,
        // category_id and message_pack_key.
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.KEY,
                "data_dict_class_key", "DATA_DICT_CLASS", (short) 2);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.NAME, "name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.SITE_NUMBER, "site_num", "DATA_DICT_CLASS",
                (short) 1);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.DESCRIPTION,
                "description", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.CATEGORY,
                "category", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.CREATION_TIME,
                "creation_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.LAST_MODIFIED_TIME,
                "last_modified_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.BEAN_NAME, "bean_name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.NAME_SPACE, "name_space",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.CATEGORY_ID,
                "category_id", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add(IDataDictionaryClassFilterAttributes.MESSAGE_PACK_KEY,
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
        // Reached from DATA_DICTIONARY_ELEMENT. Literal ids 2 to 4 cover key, name and site_num on
        // DATA_DICT_ELEM; nothing else is filterable.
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
        // Reached from DC_INSTANCE. Every entry uses the DC_XXX placeholder, because getAttribute
        // rewrites all DC_INSTANCE names to it and ignores the caller's table. Columns not listed
        // here still resolve in getAttribute, as DCS_COLUMN.
        map.add(IDCSInstanceFilterAttributes.KEY, "dc_instance_key", "DC_XXX",
            (short) 2);
        map.add(IDCSInstanceFilterAttributes.CREATION_TIME, "creation_time", "DC_XXX",
            (short) 6);
        map.add(IDCSInstanceFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "DC_XXX",
            (short) 6);
        map.add(IDCSInstanceFilterAttributes.SITE_NUMBER, "site_num", "DC_XXX", (short) 1);
        map.add(IDCSInstanceFilterAttributes.FINISHED, "is_finished", "DC_XXX",
            (short) 1);
        map.add(IDCSInstanceFilterAttributes.LOCATION_NAME, "dslocation", "DC_XXX",
            (short) 4);
        map.add(IDCSInstanceFilterAttributes.OPERATION_NAME, "op_name", "DC_XXX", (short) 4);
        map.add(IDCSInstanceFilterAttributes.OBJECT_KEY, "object_key", "DC_XXX", (short) 2);
        map.add(IDCSInstanceFilterAttributes.OBJECT_TYPE, "object_type", "DC_XXX", (short) 4);
        map.add(IDCSInstanceFilterAttributes.OBJECT_NAME, "object_name", "DC_XXX", (short) 4);
        map.add(IDCSInstanceFilterAttributes.ROUTE_NAME, "route_name", "DC_XXX", (short) 4);
        map.add(IDCSInstanceFilterAttributes.ROUTE_KEY, "route_key", "DC_XXX", (short) 2);
        map.add(IDCSInstanceFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "DC_XXX",
            (short) 4);
        map.add(IDCSInstanceFilterAttributes.USER_NAME, "user_name", "DC_XXX", (short) 4);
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
        // Reached from LABEL. It uses literal ids with site_num at 11 rather than 4. 3 is
        // description, and 4 and 5 are the design name and revision. reprint_counter and scrapped
        // are registered with code 2.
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
        // Reached from LABEL_HISTORY. It registers action, time, user, printer, workstation,
        // result and guid, plus the history key and label_key. site_num is registered twice, under
        // SITE_NUMBER and under the literal id 6.
        labelHistoryMap.add(ILabelHistoryFilterAttributes.ACTION, "action",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.ACTION_TIME, "action_time",
                "LABEL_HISTORY", (short) 6);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.USER_NAME, "user_name", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.PRINTER, "printer", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.WORKSTATION, "workstation",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.RESULT, "result", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.GUID, "guid", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.LABEL_HISTORY_KEY, "label_history_key",
                "LABEL_HISTORY", (short) 2);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.LABEL_KEY, "label_key", "LABEL_HISTORY",
            (short) 2);
        labelHistoryMap.add(ILabelHistoryFilterAttributes.SITE_NUMBER, "site_num", "LABEL_HISTORY",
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
        // Reached from RUNTIME_ACTIVITY_SET_STEP. Literal ids 2 to 4 read RT_ACTIVITY_SET_STEP,
        // and the name column is simply called name.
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
        // Reached from RUNTIME_ACTIVITY_SET. Its literal ids have gaps: 10, 11 and 13 to 15 are
        // not registered, and the times sit at 12 and 16 instead of 7 and 8. activity_set_key at 5
        // is the key column of the ACTIVITY_SET map.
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
        // Reached from STATE. It registers four columns on STATE; FSM_KEY reads fsm_key, the key
        // column of createFlexibleStateModelMap.
        stateMap.add(IStateFilterAttributes.KEY, "state_key", "STATE",
          (short) 2);
        stateMap.add(IStateFilterAttributes.NAME, "state_name", "STATE",
          (short) 4);
        stateMap.add(IStateFilterAttributes.FSM_KEY, "fsm_key", "STATE",
          (short) 2);
        stateMap.add(IStateFilterAttributes.SITE_NUMBER, "site_num",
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
        // Reached from OBJECT_STATE. It registers OBJECT_TYPE, OBJECT_KEY, STATE_KEY and
        // OBJECT_STATE_HISTORY_KEY, the last two being key columns of the state and object state
        // history maps. There is no key entry of its own.
        objectStateMap.add(IObjectStateFilterAttributes.SITE_NUMBER, "site_num", "OBJECT_STATE",
          (short) 1);
        objectStateMap.add(IObjectStateFilterAttributes.OBJECT_TYPE,
          "object_type", "OBJECT_STATE", (short) 2);
        objectStateMap.add(IObjectStateFilterAttributes.OBJECT_KEY,
          "object_key", "OBJECT_STATE", (short) 2);
        objectStateMap.add(IObjectStateFilterAttributes.STATE_KEY, "state_key",
          "OBJECT_STATE", (short) 2);
        objectStateMap.add(IObjectStateFilterAttributes.OBJECT_STATE_HISTORY_KEY, "object_state_history_key",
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
        // Reached from OBJECT_STATE_HISTORY. The three time columns, entry_time, entry_time_u and
        // exit_time, share code 6. FSM_RELATIONSHIP_NAME and STATE_NAME are registered as
        // name-code columns, not keys.
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.OBJECT_TYPE, "object_type",
            "OBJECT_STATE_HISTORY", (short) 1);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.OBJECT_KEY, "object_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.FSM_RELATIONSHIP_NAME, "fsm_relationship_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.STATE_NAME, "state_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.ENTRY_TIME, "entry_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.ENTRY_TIME_U, "entry_time_u",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.EXIT_TIME, "exit_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.KEY, "object_state_history_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add(IObjectStateHistoryFilterAttributes.SITE_NUMBER, "site_num",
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
        // Reached from four cases, ACTIVITY_SET_TASK, EDITOR_TASK, FORM_TASK and TASK, each
        // caching its own copy. All entries read TASK. The image keys, message_pack_key and
        // task_permitted_privilege_key are key columns with code 2.
        taskMap.add(ITaskFilterAttributes.KEY, "task_key", "TASK", (short) 2);
        taskMap.add(ITaskFilterAttributes.NAME, "task_name", "TASK", (short) 4);
        taskMap.add(ITaskFilterAttributes.TASK_TYPE, "task_type", "TASK", (short) 1);
        taskMap.add(ITaskFilterAttributes.LARGE_IMAGE_KEY, "large_image_key", "TASK", (short) 2);
        taskMap.add(ITaskFilterAttributes.SMALL_IMAGE_KEY, "small_image_key", "TASK", (short) 2);
        taskMap.add(ITaskFilterAttributes.MESSAGE_PACK_KEY, "message_pack_key", "TASK", (short) 2);
        taskMap.add(ITaskFilterAttributes.TASKPERMITTEDPRIVILEGEKEY,
            "task_permitted_privilege_key", "TASK", (short) 2);
        taskMap.add(ITaskFilterAttributes.CREATION_TIME, "creation_time", "TASK", (short) 6);
        taskMap.add(ITaskFilterAttributes.CATEGORY, "category", "TASK", (short) 4);
        taskMap.add(ITaskFilterAttributes.SHORT_DESCRIPTION, "short_description", "TASK", (short) 4);
        taskMap.add(ITaskFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TASK", (short) 6);
        taskMap.add(ITaskFilterAttributes.SITE_NUMBER, "site_num", "TASK", (short) 1);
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
        // Reached from TASK_GROUP. It has the task map's columns except task_type and the
        // permitted privilege key, on TASK_GROUP.
        taskGroupMap.add(ITaskGroupFilterAttributes.KEY, "task_group_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add(ITaskGroupFilterAttributes.NAME, "task_group_name", "TASK_GROUP", (short) 4);
        taskGroupMap.add(ITaskGroupFilterAttributes.SITE_NUMBER, "site_num", "TASK_GROUP", (short) 1);
        taskGroupMap.add(ITaskGroupFilterAttributes.CATEGORY, "category", "TASK_GROUP", (short) 4);
        taskGroupMap.add(ITaskGroupFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TASK_GROUP", (short) 6);
        taskGroupMap.add(ITaskGroupFilterAttributes.MESSAGE_PACK_KEY, "message_pack_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add(ITaskGroupFilterAttributes.SHORT_DESCRIPTION, "short_description", "TASK_GROUP", (short) 4);
        taskGroupMap.add(ITaskGroupFilterAttributes.LARGE_IMAGE_KEY, "large_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add(ITaskGroupFilterAttributes.SMALL_IMAGE_KEY, "small_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add(ITaskGroupFilterAttributes.CREATION_TIME, "creation_time", "TASK_GROUP", (short) 6);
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
        // Reached from TASK_ITEM. It registers only key columns plus site_num: form, activity set,
        // two images, three access privilege keys and filter_key. ACTIVITY_STE_KEY reads
        // activity_set_key. There is no key entry for the item itself.
        taskItemMap.add(ITaskItemFilterAttributes.FORM_KEY, "form_key", "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.ACTIVITY_STE_KEY, "activity_set_key", "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.SMALL_IMAGE_KEY, "small_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.LARGE_IMAGE_KEY, "large_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.ACCESS_PRIVILEGE_KEY_1, "access_privilege_key_1",
            "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.ACCESS_PRIVILEGE_KEY_2, "access_privilege_key_2",
            "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.ACCESS_PRIVILEGE_KEY_3, "access_privilege_key_3",
            "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.FILTER_KEY, "filter_key", "TASK_ITEM", (short) 2);
        taskItemMap.add(ITaskItemFilterAttributes.SITE_NUMBER, "site_num", "TASK_ITEM", (short) 1);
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
        // Reached from LD_TEMPLATE. It registers the shared seven columns on LD_TEMPLATE plus
        // definition, with the name code.
        ldTemplateMap.add(ILDTemplateFilterAttributes.KEY, "template_key",
                "LD_TEMPLATE", (short) 2);
        ldTemplateMap.add(ILDTemplateFilterAttributes.NAME, "template_name",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add(ILDTemplateFilterAttributes.CATEGORY, "category",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add(ILDTemplateFilterAttributes.DESCRIPTION, "description",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add(ILDTemplateFilterAttributes.CREATION_TIME, "creation_time",
                "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add(ILDTemplateFilterAttributes.LAST_MODIFIED_TIME,
                "last_modified_time", "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add(ILDTemplateFilterAttributes.SITE_NUMBER, "site_num",
                "LD_TEMPLATE", (short) 1);
        ldTemplateMap.add(ILDTemplateFilterAttributes.DEFINITION, "definition",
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
        // Reached from LD_TAG_SET_DEFINITION. It registers the shared seven columns on
        // LD_TAGSET_DEFINITION, a table name without the underscore between TAG and SET that the
        // object type constant has.
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.KEY,
                "tagset_definition_key", "LD_TAGSET_DEFINITION", (short) 2);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.NAME,
                "tagset_definition_name", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.CATEGORY,
                "category", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.DESCRIPTION,
                "description", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.CREATION_TIME,
                "creation_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.LAST_MODIFIED_TIME,
                "last_modified_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add(ILDTagSetDefinitionFilterAttributes.SITE_NUMBER, "site_num",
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
        // Reached from PROCESS_STEP_PRODUCED_SUBLOT_INFO. Literal ids read PRODUCED_SUBLOT_INFO,
        // the same table createProducedSublotInfoMap uses. batch_key is id 5 here and id 6 there,
        // because each object type numbers shared columns on its own.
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
        // Reached from PRODUCED_SUBLOT. It registers three key columns with literal ids: the row's
        // own key at 2, produced_sublot_info_key at 5 and sublot_key at 6.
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
        // Reached from LOG_ITEM. Every entry reads CONSOLIDATED_LOG. The literal id 3 registers a
        // column whose text is the table name, so its lookup key is
        // CONSOLIDATED_LOG.CONSOLIDATED_LOG. The remaining entries are the level, message,
        // sequence and three src_ columns.
        logItemMap.add((short) 2, "log_entry_key",
                "CONSOLIDATED_LOG", (short) 2);
        logItemMap.add((short) 3, "CONSOLIDATED_LOG",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.LOG_LEVEL, "log_level",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.SRC_IP_ADDRESS, "src_ip_address",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.SRC_ID, "src_id",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.SRC_TYPE, "src_type",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.LOG_MESSAGE, "log_msg",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.LOG_ENTRY_SEQ, "log_entry_seq",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add(ILogItemFilterAttributes.SITE_NUMBER, "site_num",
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
        // Reached from PRODUCED_SUBLOT_INFO. Literal ids 2 and 5 both read
        // produced_sublot_info_key; batch_key is at 6, control_recipe_key at 7 and oso_key at 8.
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
        // Reached from STATE_PROXY. It registers the shared seven columns on STATE_PROXY. Its key
        // column state_proxy_key is also registered on STATE_PROXY_MEMBER.
        retMap.add(IStateProxyFilterAttributes.KEY, "state_proxy_key", "STATE_PROXY",
          (short) 2);
        retMap.add(IStateProxyFilterAttributes.NAME, "state_proxy_name", "STATE_PROXY",
          (short) 4);
        retMap.add(IStateProxyFilterAttributes.SITE_NUMBER, "site_num", "STATE_PROXY",
          (short) 1);
        retMap.add(IStateProxyFilterAttributes.CATEGORY, "category", "STATE_PROXY",
          (short) 4);
        retMap.add(IStateProxyFilterAttributes.DESCRIPTION, "description", "STATE_PROXY",
          (short) 4);
        retMap.add(IStateProxyFilterAttributes.CREATION_TIME, "creation_time",
          "STATE_PROXY", (short) 6);
        retMap.add(IStateProxyFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time",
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
        // Reached from case 232. It registers state_proxy_key, object_key and object_type on
        // STATE_PROXY_MEMBER beside its own key; ASSOCIATION_STATUS uses code 1.
        retMap.add(IStateProxyMemberFilterAttributes.KEY, "state_proxy_member_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add(IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, "state_proxy_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add(IStateProxyMemberFilterAttributes.OBJECT_KEY, "object_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add(IStateProxyMemberFilterAttributes.OBJECT_TYPE, "object_type",
            "STATE_PROXY_MEMBER", (short) 1);
        retMap.add(IStateProxyMemberFilterAttributes.ASSOCIATION_STATUS, "association_status",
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
        // Reached from EQUIPMENT. Three tables feed this map: EQUIPMENT for the equipment's own
        // columns, RESOURCE_OBJECT_STATUS for its status entries, and LOCATION for the location
        // name.
        map.add(IEquipmentFilterAttributes.KEY, "equip_key", "EQUIPMENT", (short) 2);
        map.add(IEquipmentFilterAttributes.NAME, "equip_name", "EQUIPMENT", (short) 4);
        map.add(IEquipmentFilterAttributes.SITE_NUMBER, "site_num", "EQUIPMENT", (short) 1);
        map.add(IEquipmentFilterAttributes.DESCRIPTION, "description", "EQUIPMENT", (short) 4);
        map.add(IEquipmentFilterAttributes.CATEGORY, "category", "EQUIPMENT", (short) 4);
        map.add(IEquipmentFilterAttributes.CREATION_TIME, "creation_time", "EQUIPMENT", (short) 6);
        map.add(IEquipmentFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "EQUIPMENT", (short) 6);
        // These eight entries read RESOURCE_OBJECT_STATUS, so their keys are
        // RESOURCE_OBJECT_STATUS.priority and so on. The production line, work center and work
        // flow maps register the same eight columns.
        map.add(IEquipmentFilterAttributes.PRIORITY, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add(IEquipmentFilterAttributes.STATUS, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IEquipmentFilterAttributes.STATE, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IEquipmentFilterAttributes.STEP_START_TIME, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IEquipmentFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IEquipmentFilterAttributes.RESOURCE_ROUTE_NAME, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IEquipmentFilterAttributes.RESOURCE_STEP_NAME, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IEquipmentFilterAttributes.RESOURCE_CONDITION, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IEquipmentFilterAttributes.TOOL, "tool", "EQUIPMENT", (short) 1);
        map.add(IEquipmentFilterAttributes.WORK_CENTER_KEY, "wc_key", "EQUIPMENT", (short) 2);
        map.add(IEquipmentFilterAttributes.PRODUCTION_LINE_KEY, "p_line_key", "EQUIPMENT", (short) 2);
        map.add(IEquipmentFilterAttributes.LOCATION_KEY, "location_key", "EQUIPMENT", (short) 2);
        // Only the location name comes from LOCATION; location_key, wc_key and p_line_key stay on
        // EQUIPMENT. The effectivity columns use the VALIDITY_ constants, and CAPACITY uses code
        // 10.
        map.add(IEquipmentFilterAttributes.LOCATION_NAME, "location", "LOCATION", (short) 4);
        map.add(IEquipmentFilterAttributes.VALIDITY_START_TIME, "effectivity_start", "EQUIPMENT", (short) 6);
        map.add(IEquipmentFilterAttributes.VALIDITY_END_TIME, "effectivity_end", "EQUIPMENT", (short) 6);
        map.add(IEquipmentFilterAttributes.VALIDITY_FIRST_VPVERSION_LEVEL, "first_vpversion_level", "EQUIPMENT", (short) 1);
        map.add(IEquipmentFilterAttributes.WORK_SCHEDULE_KEY, "work_schedule_key", "EQUIPMENT", (short) 2);
        map.add(IEquipmentFilterAttributes.CAPACITY, "capacity", "EQUIPMENT", (short) 10);
        map.add(IEquipmentFilterAttributes.SUBLOT_ACCESS_TYPE, "sublot_access_type", "EQUIPMENT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production lines.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from PRODUCTION_LINE. It has the same three-table layout as the equipment map,
        // with the same eight RESOURCE_OBJECT_STATUS entries and the location name on LOCATION.
        // Unlike the equipment and work center maps, it registers no location_key entry.
        map.add(IProductionLineFilterAttributes.KEY, "p_line_key", "PRODUCTION_LINE", (short) 2);
        map.add(IProductionLineFilterAttributes.NAME, "p_line_name", "PRODUCTION_LINE", (short) 4);
        map.add(IProductionLineFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_LINE", (short) 1);
        map.add(IProductionLineFilterAttributes.DESCRIPTION, "description", "PRODUCTION_LINE", (short) 4);
        map.add(IProductionLineFilterAttributes.CATEGORY, "category", "PRODUCTION_LINE", (short) 4);
        map.add(IProductionLineFilterAttributes.CREATION_TIME, "creation_time", "PRODUCTION_LINE", (short) 6);
        map.add(IProductionLineFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PRODUCTION_LINE", (short) 6);
        map.add(IProductionLineFilterAttributes.PRIORITY, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add(IProductionLineFilterAttributes.STATUS, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IProductionLineFilterAttributes.STATE, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IProductionLineFilterAttributes.STEP_START_TIME, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IProductionLineFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IProductionLineFilterAttributes.RESOURCE_ROUTE_NAME, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IProductionLineFilterAttributes.RESOURCE_STEP_NAME, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IProductionLineFilterAttributes.RESOURCE_CONDITION, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IProductionLineFilterAttributes.LOCATION_NAME, "location", "LOCATION", (short) 4);
        map.add(IProductionLineFilterAttributes.VALIDITY_START_TIME, "effectivity_start", "PRODUCTION_LINE", (short) 6);
        map.add(IProductionLineFilterAttributes.VALIDITY_END_TIME, "effectivity_end", "PRODUCTION_LINE", (short) 6);
        map.add(IProductionLineFilterAttributes.VALIDITY_FIRST_VPVERSION_LEVEL, "first_vpversion_level", "PRODUCTION_LINE", (short) 1);
        map.add(IProductionLineFilterAttributes.WORK_SCHEDULE_KEY, "work_schedule_key", "PRODUCTION_LINE", (short) 2);
        map.add(IProductionLineFilterAttributes.CAPACITY, "capacity", "PRODUCTION_LINE", (short) 10);
        map.add(IProductionLineFilterAttributes.SUBLOT_ACCESS_TYPE, "sublot_access_type", "PRODUCTION_LINE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work centers.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from WORK_CENTER. It has the same layout as the equipment map.
        // PRODUCTIONLINE_KEY reads p_line_key, and location_key stays on WORK_CENTER.
        map.add(IWorkCenterFilterAttributes.KEY, "wc_key", "WORK_CENTER", (short) 2);
        map.add(IWorkCenterFilterAttributes.NAME, "wc_name", "WORK_CENTER", (short) 4);
        map.add(IWorkCenterFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER", (short) 1);
        map.add(IWorkCenterFilterAttributes.DESCRIPTION, "description", "WORK_CENTER", (short) 4);
        map.add(IWorkCenterFilterAttributes.CATEGORY, "category", "WORK_CENTER", (short) 4);
        map.add(IWorkCenterFilterAttributes.CREATION_TIME, "creation_time", "WORK_CENTER", (short) 6);
        map.add(IWorkCenterFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "WORK_CENTER", (short) 6);
        map.add(IWorkCenterFilterAttributes.PRIORITY, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add(IWorkCenterFilterAttributes.STATUS, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkCenterFilterAttributes.STATE, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkCenterFilterAttributes.STEP_START_TIME, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IWorkCenterFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IWorkCenterFilterAttributes.RESOURCE_ROUTE_NAME, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkCenterFilterAttributes.RESOURCE_STEP_NAME, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkCenterFilterAttributes.RESOURCE_CONDITION, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkCenterFilterAttributes.PRODUCTIONLINE_KEY, "p_line_key", "WORK_CENTER", (short) 2);
        map.add(IWorkCenterFilterAttributes.LOCATION_KEY, "location_key", "WORK_CENTER", (short) 2);
        map.add(IWorkCenterFilterAttributes.LOCATION_NAME, "location", "LOCATION", (short) 4);
        map.add(IWorkCenterFilterAttributes.WORK_SCHEDULE_KEY, "work_schedule_key", "WORK_CENTER", (short) 2);
        // WORK_SCHEDULE_NAME is the one entry on WORK_SCHEDULE, next to work_schedule_key on
        // WORK_CENTER; its key is WORK_SCHEDULE.work_schedule_name.
        map.add(IWorkCenterFilterAttributes.WORK_SCHEDULE_NAME, "work_schedule_name", "WORK_SCHEDULE", (short) 4);
        map.add(IWorkCenterFilterAttributes.CAPACITY, "capacity", "WORK_CENTER", (short) 10);
        map.add(IWorkCenterFilterAttributes.SUBLOT_ACCESS_TYPE, "sublot_access_type", "WORK_CENTER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work flows.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkFlowMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from WORK_FLOW. It registers the shared seven columns on WORKFLOW plus the eight
        // status entries on RESOURCE_OBJECT_STATUS, with no location or capacity columns.
        map.add(IWorkFlowFilterAttributes.KEY, "workflow_key", "WORKFLOW", (short) 2);
        map.add(IWorkFlowFilterAttributes.NAME, "workflow_name", "WORKFLOW", (short) 4);
        map.add(IWorkFlowFilterAttributes.SITE_NUMBER, "site_num", "WORKFLOW", (short) 1);
        map.add(IWorkFlowFilterAttributes.DESCRIPTION, "description", "WORKFLOW", (short) 4);
        map.add(IWorkFlowFilterAttributes.CATEGORY, "category", "WORKFLOW", (short) 4);
        map.add(IWorkFlowFilterAttributes.CREATION_TIME, "creation_time", "WORKFLOW", (short) 6);
        map.add(IWorkFlowFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "WORKFLOW", (short) 6);
        map.add(IWorkFlowFilterAttributes.PRIORITY, "priority", "RESOURCE_OBJECT_STATUS", (short) 1);
        map.add(IWorkFlowFilterAttributes.STATUS, "status", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkFlowFilterAttributes.STATE, "state", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkFlowFilterAttributes.STEP_START_TIME, "start_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IWorkFlowFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "RESOURCE_OBJECT_STATUS", (short) 6);
        map.add(IWorkFlowFilterAttributes.RESOURCE_ROUTE_NAME, "resource_route_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkFlowFilterAttributes.RESOURCE_STEP_NAME, "resource_step_name", "RESOURCE_OBJECT_STATUS", (short) 4);
        map.add(IWorkFlowFilterAttributes.RESOURCE_CONDITION, "resource_condition_name", "RESOURCE_OBJECT_STATUS", (short) 4);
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
        // Reached from WORK_FLOW_OBJECT. It registers four columns. OBJECT_TYPE has code 4 here,
        // and WORKFLOW_KEY reads the key column of createWorkFlowMap.
        map.add(IWorkFlowObjectFilterAttributes.OBJECT_KEY, "object_key", "WORKFLOW_OBJECT", (short) 2);
        map.add(IWorkFlowObjectFilterAttributes.OBJECT_TYPE, "object_type", "WORKFLOW_OBJECT", (short) 4);
        map.add(IWorkFlowObjectFilterAttributes.WORKFLOW_KEY, "workflow_key", "WORKFLOW_OBJECT", (short) 2);
        map.add(IWorkFlowObjectFilterAttributes.SITE_NUMBER, "site_num", "WORKFLOW_OBJECT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production queues.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from PRODUCTION_QUEUE. Literal ids 2 to 8 read PRODUCTION_QUEUE in the shared
        // scheme.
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
        // Reached from LOCATION. NAME reads a column called location, so LOCATION.location is the
        // key that the area, site, equipment, production line and work center maps also register
        // for LOCATION_NAME.
        map.add(ILocationFilterAttributes.KEY, "location_key", "LOCATION", (short) 2);
        map.add(ILocationFilterAttributes.NAME, "location", "LOCATION", (short) 4);
        map.add(ILocationFilterAttributes.SITE_NUMBER, "site_num", "LOCATION", (short) 1);
        map.add(ILocationFilterAttributes.DESCRIPTION, "description", "LOCATION", (short) 4);
        map.add(ILocationFilterAttributes.CATEGORY, "category", "LOCATION", (short) 4);
        map.add(ILocationFilterAttributes.CREATION_TIME, "creation_time", "LOCATION", (short) 6);
        map.add(ILocationFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LOCATION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from EQUIPMENT_CLASS; it registers the shared seven columns on EQUIPMENT_CLASS.
        map.add(IEquipmentClassFilterAttributes.KEY, "equipment_class_key", "EQUIPMENT_CLASS", (short) 2);
        map.add(IEquipmentClassFilterAttributes.NAME, "equipment_class_name", "EQUIPMENT_CLASS", (short) 4);
        map.add(IEquipmentClassFilterAttributes.SITE_NUMBER, "site_num", "EQUIPMENT_CLASS", (short) 1);
        map.add(IEquipmentClassFilterAttributes.DESCRIPTION, "description", "EQUIPMENT_CLASS", (short) 4);
        map.add(IEquipmentClassFilterAttributes.CATEGORY, "category", "EQUIPMENT_CLASS", (short) 4);
        map.add(IEquipmentClassFilterAttributes.CREATION_TIME, "creation_time", "EQUIPMENT_CLASS", (short) 6);
        map.add(IEquipmentClassFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "EQUIPMENT_CLASS", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment class members.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentClassEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 85. On EQUIPMENT_CLASS_EQUIPMENT, EQUIPMENT_KEY reads equip_key, not
        // equipment_key.
        map.add(IEquipmentClassEquipmentFilterAttributes.EQUIPMENT_CLASS_EQUIPMENT_KEY, "equipment_class_equipment_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        map.add(IEquipmentClassEquipmentFilterAttributes.SITE_NUM, "site_num", "EQUIPMENT_CLASS_EQUIPMENT", (short) 1);
        map.add(IEquipmentClassEquipmentFilterAttributes.EQUIPMENT_CLASS_KEY, "equipment_class_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        map.add(IEquipmentClassEquipmentFilterAttributes.EQUIPMENT_KEY, "equip_key", "EQUIPMENT_CLASS_EQUIPMENT", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from WORK_CENTER_CLASS; it registers the shared seven columns on
        // WORK_CENTER_CLASS.
        map.add(IWorkCenterClassFilterAttributes.KEY, "work_center_class_key", "WORK_CENTER_CLASS", (short) 2);
        map.add(IWorkCenterClassFilterAttributes.NAME, "work_center_class_name", "WORK_CENTER_CLASS", (short) 4);
        map.add(IWorkCenterClassFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_CLASS", (short) 1);
        map.add(IWorkCenterClassFilterAttributes.DESCRIPTION, "description", "WORK_CENTER_CLASS", (short) 4);
        map.add(IWorkCenterClassFilterAttributes.CATEGORY, "category", "WORK_CENTER_CLASS", (short) 4);
        map.add(IWorkCenterClassFilterAttributes.CREATION_TIME, "creation_time", "WORK_CENTER_CLASS", (short) 6);
        map.add(IWorkCenterClassFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "WORK_CENTER_CLASS", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center class members.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterClassWorkCenterMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from WORK_CENTER_CLASS_WORK_CENTER. The table is WORK_CENTER_CLASS_WC, and
        // WORKCENTER_KEY reads wc_key.
        map.add(IWorkCenterClassWorkCenterFilterAttributes.WORKCENTER_CLASS_WORKCENTER_KEY, "work_center_class_wc_key", "WORK_CENTER_CLASS_WC", (short) 2);
        map.add(IWorkCenterClassWorkCenterFilterAttributes.SITE_NUM, "site_num", "WORK_CENTER_CLASS_WC", (short) 1);
        map.add(IWorkCenterClassWorkCenterFilterAttributes.WORKCENTER_CLASS_KEY, "work_center_class_key", "WORK_CENTER_CLASS_WC", (short) 2);
        map.add(IWorkCenterClassWorkCenterFilterAttributes.WORKCENTER_KEY, "wc_key", "WORK_CENTER_CLASS_WC", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for resource conditions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceConditionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from RESOURCE_CONDITION. Its name column, resource_condition_name, is also the
        // column the status and history maps register for RESOURCE_CONDITION.
        map.add(IResourceConditionFilterAttributes.KEY, "resource_condition_key", "RESOURCE_CONDITION", (short) 2);
        map.add(IResourceConditionFilterAttributes.NAME, "resource_condition_name", "RESOURCE_CONDITION", (short) 4);
        map.add(IResourceConditionFilterAttributes.SITE_NUMBER, "site_num", "RESOURCE_CONDITION", (short) 1);
        map.add(IResourceConditionFilterAttributes.DESCRIPTION, "description", "RESOURCE_CONDITION", (short) 4);
        map.add(IResourceConditionFilterAttributes.CATEGORY, "category", "RESOURCE_CONDITION", (short) 4);
        map.add(IResourceConditionFilterAttributes.CREATION_TIME, "creation_time", "RESOURCE_CONDITION", (short) 6);
        map.add(IResourceConditionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "RESOURCE_CONDITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for resource routes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceRouteMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from RESOURCE_ROUTE; it registers the shared seven columns. resource_route_name
        // also appears on RESOURCE_OBJECT_STATUS and RESOURCE_OBJECT_HISTORY.
        map.add(IResourceRouteFilterAttributes.KEY, "resource_route_key", "RESOURCE_ROUTE", (short) 2);
        map.add(IResourceRouteFilterAttributes.NAME, "resource_route_name", "RESOURCE_ROUTE", (short) 4);
        map.add(IResourceRouteFilterAttributes.SITE_NUMBER, "site_num", "RESOURCE_ROUTE", (short) 1);
        map.add(IResourceRouteFilterAttributes.DESCRIPTION, "description", "RESOURCE_ROUTE", (short) 4);
        map.add(IResourceRouteFilterAttributes.CATEGORY, "category", "RESOURCE_ROUTE", (short) 4);
        map.add(IResourceRouteFilterAttributes.CREATION_TIME, "creation_time", "RESOURCE_ROUTE", (short) 6);
        map.add(IResourceRouteFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "RESOURCE_ROUTE", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for the steps of a resource route.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createResourceStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from RESOURCE_STEP. Only literal ids 2 to 4 are registered: key, name and
        // site_num on RESOURCE_STEP.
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
        // Reached from RESOURCE_OBJECT_HISTORY. RESOURCE_KEY and RESOURCE_TYPE read robj_key and
        // robj_type. Start and complete each have comment, time and user name; complete adds count
        // and reason, and queue_time is a separate time column. The route, step and condition are
        // registered as name columns.
        map.add(IResourceObjectHistoryFilterAttributes.KEY, "robj_history_key", "RESOURCE_OBJECT_HISTORY", (short) 2);
        map.add(IResourceObjectHistoryFilterAttributes.SITE_NUMBER, "site_num", "RESOURCE_OBJECT_HISTORY", (short) 1);
        map.add(IResourceObjectHistoryFilterAttributes.RESOURCE_KEY, "robj_key", "RESOURCE_OBJECT_HISTORY", (short) 2);
        map.add(IResourceObjectHistoryFilterAttributes.RESOURCE_TYPE, "robj_type", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.COMPLETE_COMMENT, "complete_comment", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.COMPLETE_COUNT, "complete_count", "RESOURCE_OBJECT_HISTORY", (short) 1);
        map.add(IResourceObjectHistoryFilterAttributes.COMPLETE_REASON, "complete_reason", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.COMPLETE_TIME, "complete_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add(IResourceObjectHistoryFilterAttributes.COMPLETE_USER_NAME, "complete_user_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.RESOURCE_CONDITION, "resource_condition_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.RESOURCE_ROUTE_NAME, "resource_route_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.RESOURCE_STEP_NAME, "resource_step_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.QUEUE_TIME, "queue_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add(IResourceObjectHistoryFilterAttributes.START_COMMENT, "start_comment", "RESOURCE_OBJECT_HISTORY", (short) 4);
        map.add(IResourceObjectHistoryFilterAttributes.START_TIME, "start_time", "RESOURCE_OBJECT_HISTORY", (short) 6);
        map.add(IResourceObjectHistoryFilterAttributes.START_USER_NAME, "start_user_name", "RESOURCE_OBJECT_HISTORY", (short) 4);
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
        // Reached from case 179; a parent and child link on PRODUCTION_LINE_WORK_CENTER.
        map.add(IProductionLineWorkCenterFilterAttributes.PARENT_KEY, "parent_key", "PRODUCTION_LINE_WORK_CENTER", (short) 2);
        map.add(IProductionLineWorkCenterFilterAttributes.CHILD_KEY, "child_key", "PRODUCTION_LINE_WORK_CENTER", (short) 2);
        map.add(IProductionLineWorkCenterFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_LINE_WORK_CENTER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 180; a parent and child link on PRODUCTION_LINE_PRODUCTION_QUEUE.
        map.add(IProductionLineProductionQueueFilterAttributes.PARENT_KEY, "parent_key", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 2);
        map.add(IProductionLineProductionQueueFilterAttributes.CHILD_KEY, "child_key", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 2);
        map.add(IProductionLineProductionQueueFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_LINE_PRODUCTION_QUEUE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - storage unit links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineStorageUnitMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 216; a parent and child link on PRODUCTION_LINE_STORAGE_UNIT.
        map.add(IProductionLineStorageUnitFilterAttributes.PARENT_KEY, "parent_key", "PRODUCTION_LINE_STORAGE_UNIT", (short) 2);
        map.add(IProductionLineStorageUnitFilterAttributes.CHILD_KEY, "child_key", "PRODUCTION_LINE_STORAGE_UNIT", (short) 2);
        map.add(IProductionLineStorageUnitFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_LINE_STORAGE_UNIT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for production line - carrier links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProductionLineCarrierMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 223; a parent and child link on PRODUCTION_LINE_CARRIER.
        map.add(IProductionLineCarrierFilterAttributes.PARENT_KEY, "parent_key", "PRODUCTION_LINE_CARRIER", (short) 2);
        map.add(IProductionLineCarrierFilterAttributes.CHILD_KEY, "child_key", "PRODUCTION_LINE_CARRIER", (short) 2);
        map.add(IProductionLineCarrierFilterAttributes.SITE_NUMBER, "site_num", "PRODUCTION_LINE_CARRIER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - equipment links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 181; a parent and child link on WORK_CENTER_EQUIPMENT.
        map.add(IWorkCenterEquipmentFilterAttributes.PARENT_KEY, "parent_key", "WORK_CENTER_EQUIPMENT", (short) 2);
        map.add(IWorkCenterEquipmentFilterAttributes.CHILD_KEY, "child_key", "WORK_CENTER_EQUIPMENT", (short) 2);
        map.add(IWorkCenterEquipmentFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_EQUIPMENT", (short) 1);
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
        // Reached from case 217. The constants come from IWorkCenterStorageUnitFilterAttributes,
        // and every entry reads WORK_CENTER_STORAGE_UNIT, so lookups must use that table name.
        map.add(IWorkCenterStorageUnitFilterAttributes.PARENT_KEY, "parent_key", "WORK_CENTER_STORAGE_UNIT", (short) 2);
        map.add(IWorkCenterStorageUnitFilterAttributes.CHILD_KEY, "child_key", "WORK_CENTER_STORAGE_UNIT", (short) 2);
        map.add(IWorkCenterStorageUnitFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_STORAGE_UNIT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - carrier links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterCarrierMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 224; a parent and child link on WORK_CENTER_CARRIER.
        map.add(IWorkCenterCarrierFilterAttributes.PARENT_KEY, "parent_key", "WORK_CENTER_CARRIER", (short) 2);
        map.add(IWorkCenterCarrierFilterAttributes.CHILD_KEY, "child_key", "WORK_CENTER_CARRIER", (short) 2);
        map.add(IWorkCenterCarrierFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_CARRIER", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 240; a parent and child link on WORK_CENTER_PRODUCTION_QUEUE, using
        // interface constants.
        map.add(IWorkCenterProductionQueueFilterAttributes.PARENT_KEY, "parent_key", "WORK_CENTER_PRODUCTION_QUEUE", (short) 2);
        map.add(IWorkCenterProductionQueueFilterAttributes.CHILD_KEY, "child_key", "WORK_CENTER_PRODUCTION_QUEUE", (short) 2);
        map.add(IWorkCenterProductionQueueFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_PRODUCTION_QUEUE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment - equipment links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentEquipmentMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 182. Both ends of EQUIPMENT_EQUIPMENT are equipment, so parent_key and
        // child_key differ only by column.
        map.add(IEquipmentEquipmentFilterAttributes.PARENT_KEY, "parent_key", "EQUIPMENT_EQUIPMENT", (short) 2);
        map.add(IEquipmentEquipmentFilterAttributes.CHILD_KEY, "child_key", "EQUIPMENT_EQUIPMENT", (short) 2);
        map.add(IEquipmentEquipmentFilterAttributes.SITE_NUMBER, "site_num", "EQUIPMENT_EQUIPMENT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment - production queue links.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentProductionQueueMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 241. It has the same link shape with literal ids 2 to 4, on
        // EQUIPMENT_PRODUCTION_QUEUE.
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
        // Reached from ROUTE. Literal ids 2 to 8 read ROUTE in the shared scheme; many other maps
        // register a route_key column on their own tables.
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
        // Reached from ARC. Literal ids 2 to 4 read ROUTE_ARC.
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
        // Reached from OPERATION. NAME reads op_name, a column name also registered on
        // TRACKED_OBJECT_STATUS, TRACKED_OBJECT_HISTORY, DC_XXX and TEST_INSTANCE. The VALIDITY_
        // constants read the effectivity pair and first_vpversion_level.
        map.add(IRouteOperationFilterAttributes.KEY, "op_key", "ROUTE_OPERATION", (short) 2);
        map.add(IRouteOperationFilterAttributes.NAME, "op_name", "ROUTE_OPERATION", (short) 4);
        map.add(IRouteOperationFilterAttributes.SITE_NUMBER, "site_num", "ROUTE_OPERATION", (short) 1);
        map.add(IRouteOperationFilterAttributes.DESCRIPTION, "description", "ROUTE_OPERATION", (short) 4);
        map.add(IRouteOperationFilterAttributes.CATEGORY, "category", "ROUTE_OPERATION", (short) 4);
        map.add(IRouteOperationFilterAttributes.CREATION_TIME, "creation_time", "ROUTE_OPERATION", (short) 6);
        map.add(IRouteOperationFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "ROUTE_OPERATION", (short) 6);
        map.add(IRouteOperationFilterAttributes.VALIDITY_START_TIME, "effectivity_start", "ROUTE_OPERATION", (short) 6);
        map.add(IRouteOperationFilterAttributes.VALIDITY_END_TIME, "effectivity_end", "ROUTE_OPERATION", (short) 6);
        map.add(IRouteOperationFilterAttributes.VALIDITY_FIRST_VPVERSION_LEVEL, "first_vpversion_level", "ROUTE_OPERATION", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work center assignments of route steps.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkCenterRouteStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 242. It registers route_key, route_step_key and wc_key on
        // WORK_CENTER_ROUTE_STEP; there is no key entry for the assignment itself.
        map.add(IWorkCenterRouteStepFilterAttributes.ROUTE_KEY, "route_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add(IWorkCenterRouteStepFilterAttributes.ROUTESTEP_KEY, "route_step_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add(IWorkCenterRouteStepFilterAttributes.WORKCENTER_KEY, "wc_key", "WORK_CENTER_ROUTE_STEP", (short) 2);
        map.add(IWorkCenterRouteStepFilterAttributes.SITE_NUMBER, "site_num", "WORK_CENTER_ROUTE_STEP", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for equipment assignments of route steps.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createEquipmentRouteStepMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 243. It uses literal ids, with site_num at 5, because 2 to 4 hold the
        // route, route step and equipment keys.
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
        // Reached from case 244. Literal ids 2 to 4 read ROUTE_PRODUCTION_LINE.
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
        // Reached from PARAMETER. Literal ids 2 to 8 follow the shared scheme, then owner_key and
        // owner_type are at 9 and 10, and trx_id is at 23. Ids 11 to 22 are not registered.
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
        // Reached from case 81. Literal ids 2 to 4 read PARAMETER_ROUTE_STEP: parameter_key,
        // route_step_key and site_num.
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
        // Reached from HOLD_RESERVATION. No site_num entry is registered. queue_key and tobj_key
        // have code 2, reason has the name code, and creation_time has code 6.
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
        // Reached from LOT. Columns on LOT cover the lot itself, its accounts and its container,
        // while the routing entries come from TRACKED_OBJECT_STATUS. LOCATION_NAME reads
        // LOT.location, unlike the area and site maps, which use the LOCATION table.
        map.add(ILotFilterAttributes.KEY, "lot_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.NAME, "lot_name", "LOT", (short) 4);
        map.add(ILotFilterAttributes.SITE_NUMBER, "site_num", "LOT", (short) 1);
        map.add(ILotFilterAttributes.DESCRIPTION, "description", "LOT", (short) 4);
        map.add(ILotFilterAttributes.CATEGORY, "category", "LOT", (short) 4);
        map.add(ILotFilterAttributes.CREATION_TIME, "creation_time", "LOT", (short) 6);
        map.add(ILotFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LOT", (short) 6);
        map.add(ILotFilterAttributes.BILL_ACCOUNT_KEY, "bill_account_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.BUILD_ACCOUNT_KEY, "build_account_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.SHIP_ACCOUNT_KEY, "ship_account_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.USER_ACCOUNT_KEY, "user_account_0", "LOT", (short) 2);
        map.add(ILotFilterAttributes.CONTAINER_NAME, "container_name", "LOT", (short) 4);
        map.add(ILotFilterAttributes.CONTAINER_TYPE, "container_type", "LOT", (short) 4);
        map.add(ILotFilterAttributes.LOCATION_NAME, "location", "LOT", (short) 4);
        // From here the routing entries read TRACKED_OBJECT_STATUS: operation, production line,
        // production queue, route queue, route, route step, work center and equipment, each as a
        // key and a name, plus state, status and the step times. TRACKED_OBJECT_STATUS.route_name
        // therefore resolves, while LOT.route_name does not.
        map.add(ILotFilterAttributes.ROUTE_OPERATION_KEY, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.ROUTE_OPERATION_NAME, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.PRODUCTION_LINE_KEY, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.PRODUCTION_LINE_NAME, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.PRODUCTION_QUEUE_KEY, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.PRODUCTION_QUEUE_NAME, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.ROUTE_QUEUE_KEY, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.ROUTE_QUEUE_NAME, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.ROUTE_KEY, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.ROUTE_NAME, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.ROUTE_STEP_KEY, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.STATE, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.STATUS, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add(ILotFilterAttributes.STEP_START_TIME, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add(ILotFilterAttributes.TBOM_KEY, "tbom_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.TRACKED_OBJECT_STATUS_KEY, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.WORK_CENTER_KEY, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.WORK_CENTER_NAME, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.CONTAINER_KEY, "container_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.EQUIPMENT_KEY, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(ILotFilterAttributes.EQUIPMENT_NAME, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(ILotFilterAttributes.LOT_TYPE, "lot_type", "LOT", (short) 1);
        map.add(ILotFilterAttributes.FINISHED_TIME, "finished_time", "LOT", (short) 6);
        map.add(ILotFilterAttributes.PART_NUMBER, "part_number", "LOT", (short) 4);
        map.add(ILotFilterAttributes.PART_REVISION, "part_revision", "LOT", (short) 4);
        map.add(ILotFilterAttributes.PRIORITY, "priority", "LOT", (short) 1);
        map.add(ILotFilterAttributes.PROMISED_TIME, "promised_time", "LOT", (short) 6);
        map.add(ILotFilterAttributes.SHIPPED_TIME, "shipped_time", "LOT", (short) 6);
        map.add(ILotFilterAttributes.STAND_ALONE, "stand_alone", "LOT", (short) 1);
        map.add(ILotFilterAttributes.ORDER_ITEM_KEY, "order_item_key", "LOT", (short) 2);
        map.add(ILotFilterAttributes.ORDER_KEY, "order_key", "LOT", (short) 2);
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
        // Reached from UNIT. It splits entries between UNIT and TRACKED_OBJECT_STATUS in the same
        // way as the lot map; LOCATION_NAME reads UNIT.location.
        map.add(IUnitFilterAttributes.KEY, "unit_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.SITE_NUMBER, "site_num", "UNIT", (short) 1);
        map.add(IUnitFilterAttributes.DESCRIPTION, "description", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.CATEGORY, "category", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.CREATION_TIME, "creation_time", "UNIT", (short) 6);
        map.add(IUnitFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "UNIT", (short) 6);
        map.add(IUnitFilterAttributes.BILL_ACCOUNT_KEY, "bill_account_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.BUILD_ACCOUNT_KEY, "build_account_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.SHIP_ACCOUNT_KEY, "ship_account_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.USER_ACCOUNT_KEY, "user_account_0", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.CONTAINER_NAME, "container_name", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.CONTAINER_TYPE, "container_type", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.LOCATION_NAME, "location", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.ROUTE_OPERATION_KEY, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.ROUTE_OPERATION_NAME, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.PRODUCTION_LINE_KEY, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.PRODUCTION_LINE_NAME, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.PRODUCTION_QUEUE_KEY, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.PRODUCTION_QUEUE_NAME, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.ROUTE_QUEUE_KEY, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.ROUTE_QUEUE_NAME, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.ROUTE_KEY, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.ROUTE_NAME, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.ROUTE_STEP_KEY, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.STATE, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.STATUS, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.STEP_COMPLETE_TIME, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add(IUnitFilterAttributes.STEP_START_TIME, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
        map.add(IUnitFilterAttributes.TBOM_KEY, "tbom_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.TRACKED_OBJECT_STATUS_KEY, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.WORK_CENTER_KEY, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.WORK_CENTER_NAME, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IUnitFilterAttributes.CONTAINER_KEY, "container_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.EQUIPMENT_KEY, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
        map.add(IUnitFilterAttributes.EQUIPMENT_NAME, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);
        // Unit-specific columns on UNIT follow. LOT_KEY reads parent_lot_key, and
        // ORIGINAL_UNIT_SITE_NUMBER reads original_site_num. LIFECYCLE and OLD_LIFECYCLE read
        // life_cycle and old_life_cycle, with codes 4 and 1.
        map.add(IUnitFilterAttributes.SERIAL_NUMBER, "serial_number", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.FINISHED_TIME, "finished_time", "UNIT", (short) 6);
        map.add(IUnitFilterAttributes.LOT_KEY, "parent_lot_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.LIFECYCLE, "life_cycle", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.ORDER_ITEM_KEY, "order_item_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.ORDER_KEY, "order_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.ORIGINAL_UNIT_KEY, "original_unit_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.ORIGINAL_UNIT_SITE_NUMBER, "original_site_num", "UNIT", (short) 1);
        map.add(IUnitFilterAttributes.PARENT_UNIT_KEY, "parent_unit_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.PART_NUMBER, "part_number", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.PART_REVISION, "part_revision", "UNIT", (short) 4);
        map.add(IUnitFilterAttributes.PRESERIALIZED_LOT_KEY, "preserialized_lot_key", "UNIT", (short) 2);
        map.add(IUnitFilterAttributes.PRIORITY, "priority", "UNIT", (short) 1);
        map.add(IUnitFilterAttributes.SHIPPED_TIME, "shipped_time", "UNIT", (short) 6);
        map.add(IUnitFilterAttributes.STAND_ALONE, "stand_alone", "UNIT", (short) 1);
        map.add(IUnitFilterAttributes.REVIVED_COUNT, "revived_count", "UNIT", (short) 1);
        map.add(IUnitFilterAttributes.OLD_LIFECYCLE, "old_life_cycle", "UNIT", (short) 1);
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
        // Reached from ORDER. NAME reads order_number on WORK_ORDER, and COMMENT reads dscomment.
        map.add(IWorkOrderFilterAttributes.KEY, "order_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.NAME, "order_number", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.SITE_NUMBER, "site_num", "WORK_ORDER", (short) 1);
        map.add(IWorkOrderFilterAttributes.DESCRIPTION, "description", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.CATEGORY, "category", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.CREATION_TIME, "creation_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.CONTACT_PERSON, "contact_person", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.CUSTOMER, "customer", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.CLOSED_TIME, "closed_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.COMMENT, "dscomment", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.ENTERED_TIME, "entered_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.FINISHED_TIME, "finished_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.INST_LIST_KEY, "inst_list_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.NOTE_KEY, "note_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.ORDER_CLOSE_TYPE, "order_close_type", "WORK_ORDER", (short) 1);
        map.add(IWorkOrderFilterAttributes.ORDER_STATE, "order_state", "WORK_ORDER", (short) 4);
        map.add(IWorkOrderFilterAttributes.PROMISED_TIME, "promised_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.SHIPPED_TIME, "shipped_time", "WORK_ORDER", (short) 6);
        map.add(IWorkOrderFilterAttributes.SHIPPING_METHOD, "shipping_method", "WORK_ORDER", (short) 4);
        // STATUS and STATE read TRACKED_OBJECT_STATUS, while TOBJ_STATUS_KEY stays on WORK_ORDER,
        // as in the work order item map. The lot and unit maps instead read tobj_status_key from
        // TRACKED_OBJECT_STATUS.
        map.add(IWorkOrderFilterAttributes.STATUS, "status", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IWorkOrderFilterAttributes.STATE, "state", "TRACKED_OBJECT_STATUS", (short) 4);
        map.add(IWorkOrderFilterAttributes.TOBJ_STATUS_KEY, "tobj_status_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.BILL_ACCOUNT_KEY, "bill_account_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.BUILD_ACCOUNT_KEY, "build_account_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.SHIP_ACCOUNT_KEY, "ship_account_key", "WORK_ORDER", (short) 2);
        map.add(IWorkOrderFilterAttributes.USER_ACCOUNT_0, "user_account_0", "WORK_ORDER", (short) 2);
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
        // Reached from PART. All entries read PART. EXTENDED_REVISION reads part_ext_revision.
        // carrier_class_key is the column name CARRIER_CLASS uses for its key, and
        // STORAGE_CLASS_ENFORCED and MIXING_TYPE use code 1.
        map.add(IPartFilterAttributes.KEY, "part_key", "PART", (short) 2);
        map.add(IPartFilterAttributes.SITE_NUMBER, "site_num", "PART", (short) 1);
        map.add(IPartFilterAttributes.DESCRIPTION, "description", "PART", (short) 4);
        map.add(IPartFilterAttributes.CATEGORY, "category", "PART", (short) 4);
        map.add(IPartFilterAttributes.CREATION_TIME, "creation_time", "PART", (short) 6);
        map.add(IPartFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PART", (short) 6);
        map.add(IPartFilterAttributes.PART_NUMBER, "part_number", "PART", (short) 4);
        map.add(IPartFilterAttributes.PART_REVISION, "part_revision", "PART", (short) 4);
        map.add(IPartFilterAttributes.BOM_TRACKED_MODE, "bom_tracked_mode", "PART", (short) 1);
        map.add(IPartFilterAttributes.CONSUMPTION_TYPE, "consumption_type", "PART", (short) 4);
        map.add(IPartFilterAttributes.EFFECTIVITY_START, "effectivity_start", "PART", (short) 6);
        map.add(IPartFilterAttributes.EFFECTIVITY_END, "effectivity_end", "PART", (short) 6);
        map.add(IPartFilterAttributes.BILL_ACCOUNT_KEY, "bill_account_key", "PART", (short) 2);
        map.add(IPartFilterAttributes.BUILD_ACCOUNT_KEY, "build_account_key", "PART", (short) 2);
        map.add(IPartFilterAttributes.SHIP_ACCOUNT_KEY, "ship_account_key", "PART", (short) 2);
        map.add(IPartFilterAttributes.USER_ACCOUNT_KEY, "user_account_0", "PART", (short) 2);
        map.add(IPartFilterAttributes.EXTENDED_REVISION, "part_ext_revision", "PART", (short) 4);
        map.add(IPartFilterAttributes.REPLACEMENT_TYPE, "replacement_type", "PART", (short) 4);
        map.add(IPartFilterAttributes.MIXING_TYPE, "mixing_type", "PART", (short) 1);
        map.add(IPartFilterAttributes.CARRIER_CLASS_KEY, "carrier_class_key", "PART", (short) 2);
        map.add(IPartFilterAttributes.STORAGE_CLASS_ENFORCED, "storage_class_enforced", "PART", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for part classes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPartClassMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from PART_CLASS. Literal ids 2 to 8 read PART_CLASS in the shared scheme.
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
        // Reached from case 86. It uses literal ids, with the membership key at 5 and site_num at
        // 2; 3 and 4 are part_class_key and part_key.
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
        // Reached from TEST_DEFINITION. Three list key columns follow the shared columns:
        // test_result_code_list_key, defect_code_list_key and repair_code_list_key.
        map.add(ITestDefinitionFilterAttributes.KEY, "test_definition_key", "TEST_DEFINITION", (short) 2);
        map.add(ITestDefinitionFilterAttributes.NAME, "test_definition_name", "TEST_DEFINITION", (short) 4);
        map.add(ITestDefinitionFilterAttributes.SITE_NUMBER, "site_num", "TEST_DEFINITION", (short) 1);
        map.add(ITestDefinitionFilterAttributes.DESCRIPTION, "description", "TEST_DEFINITION", (short) 4);
        map.add(ITestDefinitionFilterAttributes.CATEGORY, "category", "TEST_DEFINITION", (short) 4);
        map.add(ITestDefinitionFilterAttributes.CREATION_TIME, "creation_time", "TEST_DEFINITION", (short) 6);
        map.add(ITestDefinitionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TEST_DEFINITION", (short) 6);
        map.add(ITestDefinitionFilterAttributes.TEST_RESULT_CODE_LIST_KEY, "test_result_code_list_key", "TEST_DEFINITION", (short) 2);
        map.add(ITestDefinitionFilterAttributes.DEFECT_CODE_LIST_KEY, "defect_code_list_key", "TEST_DEFINITION", (short) 2);
        map.add(ITestDefinitionFilterAttributes.REPAIR_CODE_LIST_KEY, "repair_code_list_key", "TEST_DEFINITION", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for test instances.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTestInstanceMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from TEST_INSTANCE. Route, route step, operation, location and production line
        // are registered as name columns on TEST_INSTANCE. tobj_history_key and
        // test_definition_key are the key column names of TRACKED_OBJECT_HISTORY and
        // TEST_DEFINITION. TEST_PASSED, TEST_VALID and the two counts use code 1.
        map.add(ITestInstanceFilterAttributes.KEY, "test_instance_key", "TEST_INSTANCE", (short) 2);
        map.add(ITestInstanceFilterAttributes.NAME, "test_instance_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.SITE_NUMBER, "site_num", "TEST_INSTANCE", (short) 1);
        map.add(ITestInstanceFilterAttributes.DESCRIPTION, "description", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.CATEGORY, "category", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.CREATION_TIME, "creation_time", "TEST_INSTANCE", (short) 6);
        map.add(ITestInstanceFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TEST_INSTANCE", (short) 6);
        map.add(ITestInstanceFilterAttributes.USER_NAME, "user_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.ROUTE_NAME, "route_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.LOCATION_NAME, "location", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.ROUTE_STEP_NAME, "route_step_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.OPERATION_NAME, "op_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.OBJECT_KEY, "object_key", "TEST_INSTANCE", (short) 2);
        map.add(ITestInstanceFilterAttributes.TEST_PASSED, "test_passed", "TEST_INSTANCE", (short) 1);
        map.add(ITestInstanceFilterAttributes.TEST_VALID, "test_valid", "TEST_INSTANCE", (short) 1);
        map.add(ITestInstanceFilterAttributes.OBJECT_NAME, "object_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.OBJECT_TYPE, "object_type", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.TEST_END_TIME, "test_end_time", "TEST_INSTANCE", (short) 6);
        map.add(ITestInstanceFilterAttributes.TEST_START_TIME, "test_start_time", "TEST_INSTANCE", (short) 6);
        map.add(ITestInstanceFilterAttributes.TEST_DEFINITION_KEY, "test_definition_key", "TEST_INSTANCE", (short) 2);
        map.add(ITestInstanceFilterAttributes.COMMENT, "dscomment", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.TRACKED_OBJECT_HISTORY_KEY, "tobj_history_key", "TEST_INSTANCE", (short) 2);
        map.add(ITestInstanceFilterAttributes.PRODUCTION_LINE_NAME, "p_line_name", "TEST_INSTANCE", (short) 4);
        map.add(ITestInstanceFilterAttributes.TEST_EQUIPMENT_KEY, "test_equip_key", "TEST_INSTANCE", (short) 2);
        map.add(ITestInstanceFilterAttributes.COMPLETE_COUNT, "complete_count", "TEST_INSTANCE", (short) 1);
        map.add(ITestInstanceFilterAttributes.PASS_COUNT, "pass_count", "TEST_INSTANCE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for test results.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTestResultMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from TEST_RESULT. test_instance_key is the key column name of TEST_INSTANCE; the
        // result code and comment are name-code columns.
        map.add(ITestResultFilterAttributes.KEY, "test_result_key", "TEST_RESULT", (short) 2);
        map.add(ITestResultFilterAttributes.SITE_NUMBER, "site_num", "TEST_RESULT", (short) 1);
        map.add(ITestResultFilterAttributes.TEST_INSTANCE_KEY, "test_instance_key", "TEST_RESULT", (short) 2);
        map.add(ITestResultFilterAttributes.TEST_RESULT_CODE, "test_result_code", "TEST_RESULT", (short) 4);
        map.add(ITestResultFilterAttributes.TEST_RESULT_COMMENT, "test_result_comment", "TEST_RESULT", (short) 4);
        map.add(ITestResultFilterAttributes.CREATION_TIME, "creation_time", "TEST_RESULT", (short) 6);
        map.add(ITestResultFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TEST_RESULT", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for defect repair entries.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDefectRepairEntryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from DEFECT_REPAIR_ENTRY. Only the key at 2 and site_num at 4 are registered; id
        // 3 is not, so there is no name filter.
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
        // Reached from DATA_COLLECTION_SET, on DCS_DEFINITION. getAttribute gives this type no
        // table rewrite, unlike DC_INSTANCE, so names must use DCS_DEFINITION.
        map.add(IDCSDefinitionFilterAttributes.KEY, "dcs_definition_key", "DCS_DEFINITION", (short) 2);
        map.add(IDCSDefinitionFilterAttributes.NAME, "dcs_definition_name", "DCS_DEFINITION", (short) 4);
        map.add(IDCSDefinitionFilterAttributes.SITE_NUMBER, "site_num", "DCS_DEFINITION", (short) 1);
        map.add(IDCSDefinitionFilterAttributes.DESCRIPTION, "description", "DCS_DEFINITION", (short) 4);
        map.add(IDCSDefinitionFilterAttributes.CATEGORY, "category", "DCS_DEFINITION", (short) 4);
        map.add(IDCSDefinitionFilterAttributes.CREATION_TIME, "creation_time", "DCS_DEFINITION", (short) 6);
        map.add(IDCSDefinitionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "DCS_DEFINITION", (short) 6);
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
        // Reached from two labels that share this layout, each with its own cached copy. TYPE
        // reads FORM.type with code 1, whereas the generic map's TYPE uses the name code.
        map.add(IFormFilterAttributes.KEY, "form_key", "FORM", (short) 2);
        map.add(IFormFilterAttributes.NAME, "form_name", "FORM", (short) 4);
        map.add(IFormFilterAttributes.SITE_NUMBER, "site_num", "FORM", (short) 1);
        map.add(IFormFilterAttributes.DESCRIPTION, "description", "FORM", (short) 4);
        map.add(IFormFilterAttributes.CATEGORY, "category", "FORM", (short) 4);
        map.add(IFormFilterAttributes.CREATION_TIME, "creation_time", "FORM", (short) 6);
        map.add(IFormFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "FORM", (short) 6);
        map.add(IFormFilterAttributes.TYPE, "type", "FORM", (short) 1);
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
        // Reached from GENERIC and NAMED_FILTER. TYPE reads GENERIC.type with code 4.
        map.add(IGenericFilterAttributes.KEY, "generic_key", "GENERIC", (short) 2);
        map.add(IGenericFilterAttributes.NAME, "generic_name", "GENERIC", (short) 4);
        map.add(IGenericFilterAttributes.SITE_NUMBER, "site_num", "GENERIC", (short) 1);
        map.add(IGenericFilterAttributes.DESCRIPTION, "description", "GENERIC", (short) 4);
        map.add(IGenericFilterAttributes.CATEGORY, "category", "GENERIC", (short) 4);
        map.add(IGenericFilterAttributes.CREATION_TIME, "creation_time", "GENERIC", (short) 6);
        map.add(IGenericFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "GENERIC", (short) 6);
        map.add(IGenericFilterAttributes.TYPE, "type", "GENERIC", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for libraries (subroutines).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLibraryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from SUBROUTINE. It registers the shared columns on LIBRARY plus type, with code
        // 1.
        map.add(ILibraryFilterAttributes.KEY, "library_key", "LIBRARY", (short) 2);
        map.add(ILibraryFilterAttributes.NAME, "library_name", "LIBRARY", (short) 4);
        map.add(ILibraryFilterAttributes.SITE_NUMBER, "site_num", "LIBRARY", (short) 1);
        map.add(ILibraryFilterAttributes.DESCRIPTION, "description", "LIBRARY", (short) 4);
        map.add(ILibraryFilterAttributes.CATEGORY, "category", "LIBRARY", (short) 4);
        map.add(ILibraryFilterAttributes.CREATION_TIME, "creation_time", "LIBRARY", (short) 6);
        map.add(ILibraryFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LIBRARY", (short) 6);
        map.add(ILibraryFilterAttributes.TYPE, "type", "LIBRARY", (short) 1);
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
        // Reached from LIBRARY_HOLDER. Literal ids 2 to 10 read ADDON, the table createAddOnMap
        // reads through interface constants; ADDON.class_name is id 10 here.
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
        // Reached from HIERARCHY; it registers the shared seven columns on HIERARCHY.
        map.add(IHierarchyFilterAttributes.KEY, "hierarchy_key", "HIERARCHY", (short) 2);
        map.add(IHierarchyFilterAttributes.NAME, "hierarchy_name", "HIERARCHY", (short) 4);
        map.add(IHierarchyFilterAttributes.SITE_NUMBER, "site_num", "HIERARCHY", (short) 1);
        map.add(IHierarchyFilterAttributes.DESCRIPTION, "description", "HIERARCHY", (short) 4);
        map.add(IHierarchyFilterAttributes.CATEGORY, "category", "HIERARCHY", (short) 4);
        map.add(IHierarchyFilterAttributes.CREATION_TIME, "creation_time", "HIERARCHY", (short) 6);
        map.add(IHierarchyFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "HIERARCHY", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for lists.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from DS_LIST. LIST_TYPE, OBJECT_TYPE and ALLOW_DUPLICATES are code 1 columns of
        // DS_LIST.
        map.add(IListFilterAttributes.KEY, "list_key", "DS_LIST", (short) 2);
        map.add(IListFilterAttributes.NAME, "list_name", "DS_LIST", (short) 4);
        map.add(IListFilterAttributes.SITE_NUMBER, "site_num", "DS_LIST", (short) 1);
        map.add(IListFilterAttributes.DESCRIPTION, "description", "DS_LIST", (short) 4);
        map.add(IListFilterAttributes.CATEGORY, "category", "DS_LIST", (short) 4);
        map.add(IListFilterAttributes.CREATION_TIME, "creation_time", "DS_LIST", (short) 6);
        map.add(IListFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "DS_LIST", (short) 6);
        map.add(IListFilterAttributes.LIST_TYPE, "list_type", "DS_LIST", (short) 1);
        map.add(IListFilterAttributes.OBJECT_TYPE, "object_type", "DS_LIST", (short) 1);
        map.add(IListFilterAttributes.ALLOW_DUPLICATES, "allow_duplicates", "DS_LIST", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for user defined attribute value lists.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUDAListMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from case 157. The table UDA_LIST starts with UDA_, so getAttribute treats any
        // column not registered here, such as UDA_LIST.foo_bar, as the user defined attribute foo
        // instead of failing.
        map.add(IDUDAValueListFilterAttributes.KEY, "uda_list_key", "UDA_LIST", (short) 2);
        map.add(IDUDAValueListFilterAttributes.NAME, "uda_list_name", "UDA_LIST", (short) 4);
        map.add(IDUDAValueListFilterAttributes.SITE_NUMBER, "site_num", "UDA_LIST", (short) 1);
        map.add(IDUDAValueListFilterAttributes.DESCRIPTION, "description", "UDA_LIST", (short) 4);
        map.add(IDUDAValueListFilterAttributes.CATEGORY, "category", "UDA_LIST", (short) 4);
        map.add(IDUDAValueListFilterAttributes.CREATION_TIME, "creation_time", "UDA_LIST", (short) 6);
        map.add(IDUDAValueListFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "UDA_LIST", (short) 6);
        map.add(IDUDAValueListFilterAttributes.STRING_VALUE, "string_value", "UDA_LIST", (short) 4);
        map.add(IDUDAValueListFilterAttributes.UDA_NAME, "uda_name", "UDA_LIST", (short) 4);
        map.add(IDUDAValueListFilterAttributes.UDA_KEY, "uda_key", "UDA_LIST", (short) 1);
        map.add(IDUDAValueListFilterAttributes.UDA_OBJECT_KEY, "uda_object_key", "UDA_LIST", (short) 2);
        map.add(IDUDAValueListFilterAttributes.MEASURED_VALUE, "measured_value", "UDA_LIST", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for message packs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createMessagePackMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from MESSAGE_PACK. Literal ids 2 to 8 read MESSAGE_PACK. A message_pack_key
        // column is also registered on DATA_DICT_CLASS, TASK, TASK_GROUP and LOCALE_PACK.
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
        // Reached from LOCALE; it registers the shared seven columns on LOCALE.
        map.add(ILocaleFilterAttributes.KEY, "locale_key", "LOCALE", (short) 2);
        map.add(ILocaleFilterAttributes.NAME, "locale_name", "LOCALE", (short) 4);
        map.add(ILocaleFilterAttributes.SITE_NUMBER, "site_num", "LOCALE", (short) 1);
        map.add(ILocaleFilterAttributes.DESCRIPTION, "description", "LOCALE", (short) 4);
        map.add(ILocaleFilterAttributes.CATEGORY, "category", "LOCALE", (short) 4);
        map.add(ILocaleFilterAttributes.CREATION_TIME, "creation_time", "LOCALE", (short) 6);
        map.add(ILocaleFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LOCALE", (short) 6);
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
        // Reached from LOCALE_PACK. It uses literal ids: message_pack_key at 2, locale_key at 3
        // and site_num at 4. There is no key entry for the pack itself.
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
        // Reached from UNIT_OF_MEASURE. TYPE and SYSTEM are name-code columns, and SYSTEM_DEFINED
        // is a code 1 column, as in the semantic property map.
        map.add(IUnitOfMeasureFilterAttributes.KEY, "unit_of_measure_key", "UNIT_OF_MEASURE", (short) 2);
        map.add(IUnitOfMeasureFilterAttributes.NAME, "unit_of_measure_name", "UNIT_OF_MEASURE", (short) 4);
        map.add(IUnitOfMeasureFilterAttributes.SITE_NUMBER, "site_num", "UNIT_OF_MEASURE", (short) 1);
        map.add(IUnitOfMeasureFilterAttributes.DESCRIPTION, "description", "UNIT_OF_MEASURE", (short) 4);
        map.add(IUnitOfMeasureFilterAttributes.CATEGORY, "category", "UNIT_OF_MEASURE", (short) 4);
        map.add(IUnitOfMeasureFilterAttributes.CREATION_TIME, "creation_time", "UNIT_OF_MEASURE", (short) 6);
        map.add(IUnitOfMeasureFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "UNIT_OF_MEASURE", (short) 6);
        map.add(IUnitOfMeasureFilterAttributes.TYPE, "type", "UNIT_OF_MEASURE", (short) 4);
        map.add(IUnitOfMeasureFilterAttributes.SYSTEM, "system", "UNIT_OF_MEASURE", (short) 4);
        map.add(IUnitOfMeasureFilterAttributes.SYSTEM_DEFINED, "system_defined", "UNIT_OF_MEASURE", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for unit of measure conversions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUoMConversionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from UOM_CONVERSION. target_symbol is its only column beyond the shared seven.
        map.add(IUoMConversionFilterAttributes.KEY, "uom_conversion_key", "UOM_CONVERSION", (short) 2);
        map.add(IUoMConversionFilterAttributes.NAME, "uom_conversion_name", "UOM_CONVERSION", (short) 4);
        map.add(IUoMConversionFilterAttributes.SITE_NUMBER, "site_num", "UOM_CONVERSION", (short) 1);
        map.add(IUoMConversionFilterAttributes.DESCRIPTION, "description", "UOM_CONVERSION", (short) 4);
        map.add(IUoMConversionFilterAttributes.CATEGORY, "category", "UOM_CONVERSION", (short) 4);
        map.add(IUoMConversionFilterAttributes.CREATION_TIME, "creation_time", "UOM_CONVERSION", (short) 6);
        map.add(IUoMConversionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "UOM_CONVERSION", (short) 6);
        map.add(IUoMConversionFilterAttributes.TARGET_SYMBOL, "target_symbol", "UOM_CONVERSION", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for users.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from USER. The table is APP_USER, so names look like APP_USER.user_name. Beyond
        // the shared columns it registers password, login and expiry columns, email,
        // security_realm and shift_key; counts and durations use code 1.
        map.add(IUserFilterAttributes.KEY, "user_key", "APP_USER", (short) 2);
        map.add(IUserFilterAttributes.NAME, "user_name", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.SITE_NUMBER, "site_num", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.DESCRIPTION, "description", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.CATEGORY, "category", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.CREATION_TIME, "creation_time", "APP_USER", (short) 6);
        map.add(IUserFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "APP_USER", (short) 6);
        map.add(IUserFilterAttributes.FIRST_NAME, "first_name", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.LAST_NAME, "last_name", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.PASSWORD_MODIFIABLE, "password_modifiable", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.STATUS, "status", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.STATUS_CHANGE_TIME, "status_change_time", "APP_USER", (short) 6);
        map.add(IUserFilterAttributes.PASSWORD, "password", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.INITIAL_FORM_KEY, "initial_form_key", "APP_USER", (short) 2);
        map.add(IUserFilterAttributes.IMAGE_KEY, "image_key", "APP_USER", (short) 2);
        map.add(IUserFilterAttributes.NOTE_KEY, "note_key", "APP_USER", (short) 2);
        map.add(IUserFilterAttributes.USER_EXPIRATION, "user_expiration", "APP_USER", (short) 6);
        map.add(IUserFilterAttributes.PASSWORD_EXPIRATION, "password_expiration", "APP_USER", (short) 6);
        map.add(IUserFilterAttributes.PASSWORD_DURATION, "password_duration", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.PASSWORD_HISTORY, "password_history", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.LOGIN_COUNT, "login_count", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.EMAIL, "email", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.SECURITY_MASK, "security_mask", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.FAILED_LOGIN_ATTEMPT_COUNT, "failed_login_attempt_count", "APP_USER", (short) 1);
        map.add(IUserFilterAttributes.SECURITY_REALM, "security_realm", "APP_USER", (short) 4);
        map.add(IUserFilterAttributes.SHIFT_KEY, "shift_key", "APP_USER", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for user group memberships.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserGroupUserMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from USER_GROUP_USER. APP_USER_GROUP_LIST registers user_key and group_key, the
        // key column names of APP_USER and APP_GROUP, plus role and its own key.
        map.add(IUserGroupUserFilterAttributes.SITE_NUM, "site_num", "APP_USER_GROUP_LIST", (short) 1);
        map.add(IUserGroupUserFilterAttributes.USER_KEY, "user_key", "APP_USER_GROUP_LIST", (short) 2);
        map.add(IUserGroupUserFilterAttributes.GROUP_KEY, "group_key", "APP_USER_GROUP_LIST", (short) 2);
        map.add(IUserGroupUserFilterAttributes.ROLE, "role", "APP_USER_GROUP_LIST", (short) 4);
        map.add(IUserGroupUserFilterAttributes.APP_USER_GROUP_LIST_KEY, "app_user_group_list_key", "APP_USER_GROUP_LIST", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for work instructions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkInstructionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from WORK_INSTRUCTION. Besides the VALIDITY_ columns used by equipment and route
        // operations, it registers vpversion_string with the name code.
        map.add(IWorkInstructionFilterAttributes.KEY, "work_instruction_key", "WORK_INSTRUCTION", (short) 2);
        map.add(IWorkInstructionFilterAttributes.NAME, "work_instruction_name", "WORK_INSTRUCTION", (short) 4);
        map.add(IWorkInstructionFilterAttributes.SITE_NUMBER, "site_num", "WORK_INSTRUCTION", (short) 1);
        map.add(IWorkInstructionFilterAttributes.DESCRIPTION, "description", "WORK_INSTRUCTION", (short) 4);
        map.add(IWorkInstructionFilterAttributes.CATEGORY, "category", "WORK_INSTRUCTION", (short) 4);
        map.add(IWorkInstructionFilterAttributes.CREATION_TIME, "creation_time", "WORK_INSTRUCTION", (short) 6);
        map.add(IWorkInstructionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "WORK_INSTRUCTION", (short) 6);
        map.add(IWorkInstructionFilterAttributes.VALIDITY_START_TIME, "effectivity_start", "WORK_INSTRUCTION", (short) 6);
        map.add(IWorkInstructionFilterAttributes.VALIDITY_END_TIME, "effectivity_end", "WORK_INSTRUCTION", (short) 6);
        map.add(IWorkInstructionFilterAttributes.VALIDITY_FIRST_VPVERSION_LEVEL, "first_vpversion_level", "WORK_INSTRUCTION", (short) 1);
        map.add(IWorkInstructionFilterAttributes.VALIDITY_VPVERSION_STRING, "vpversion_string", "WORK_INSTRUCTION", (short) 4);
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
        // Reached from VP_VERSION_CONFIG. OBJECT_TYPE reads object_type with code 1.
        map.add(IVPVersionConfigFilterAttributes.KEY, "vp_version_config_key", "VP_VERSION_CONFIG", (short) 2);
        map.add(IVPVersionConfigFilterAttributes.NAME, "vp_version_config_name", "VP_VERSION_CONFIG", (short) 4);
        map.add(IVPVersionConfigFilterAttributes.SITE_NUMBER, "site_num", "VP_VERSION_CONFIG", (short) 1);
        map.add(IVPVersionConfigFilterAttributes.DESCRIPTION, "description", "VP_VERSION_CONFIG", (short) 4);
        map.add(IVPVersionConfigFilterAttributes.CATEGORY, "category", "VP_VERSION_CONFIG", (short) 4);
        map.add(IVPVersionConfigFilterAttributes.CREATION_TIME, "creation_time", "VP_VERSION_CONFIG", (short) 6);
        map.add(IVPVersionConfigFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "VP_VERSION_CONFIG", (short) 6);
        map.add(IVPVersionConfigFilterAttributes.OBJECT_TYPE, "object_type", "VP_VERSION_CONFIG", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for application log items (message levels).
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createAppMessageLevelMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from APPLICATION_LOG_ITEM. Literal ids 2 to 8 read APP_MESSAGE_LEVEL, then
        // application_key and parent_key are at 9 and 10.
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
        // Reached from AT_DEFINITION. The table name AT_DEFINITION starts with AT_, so
        // getAttribute turns an unregistered AT_DEFINITION column into attribute 7 rather than an
        // error.
        map.add(IATDefinitionFilterAttributes.KEY, "at_definition_key", "AT_DEFINITION", (short) 2);
        map.add(IATDefinitionFilterAttributes.NAME, "at_definition_name", "AT_DEFINITION", (short) 4);
        map.add(IATDefinitionFilterAttributes.SITE_NUMBER, "site_num", "AT_DEFINITION", (short) 1);
        map.add(IATDefinitionFilterAttributes.DESCRIPTION, "description", "AT_DEFINITION", (short) 4);
        map.add(IATDefinitionFilterAttributes.CATEGORY, "category", "AT_DEFINITION", (short) 4);
        map.add(IATDefinitionFilterAttributes.CREATION_TIME, "creation_time", "AT_DEFINITION", (short) 6);
        map.add(IATDefinitionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "AT_DEFINITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for application table column definitions.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createATColumnDefinitionMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from AT_COLUMN_DEFINITION. This table name also starts with AT_, with the same
        // effect on unregistered columns. REFERENCED_TYPE and REFERENCED_KEY use codes 1 and 2.
        map.add(IATColumnDefinitionFilterAttributes.KEY, "at_column_definition_key", "AT_COLUMN_DEFINITION", (short) 2);
        map.add(IATColumnDefinitionFilterAttributes.NAME, "at_column_definition_name", "AT_COLUMN_DEFINITION", (short) 4);
        map.add(IATColumnDefinitionFilterAttributes.SITE_NUMBER, "site_num", "AT_COLUMN_DEFINITION", (short) 1);
        map.add(IATColumnDefinitionFilterAttributes.REFERENCED_TYPE, "referenced_type", "AT_COLUMN_DEFINITION", (short) 1);
        map.add(IATColumnDefinitionFilterAttributes.REFERENCED_KEY, "referenced_key", "AT_COLUMN_DEFINITION", (short) 2);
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
        // Reached from AT_ROW, PARENT_AT_ROW and DEPENDENT_AT_ROW. Every entry uses
        // ATROW_TABLENAME, because getAttribute rewrites AT row names to it. Ids 2, 3, 4 and 6
        // cover key, name, site_num and creation_time; 5 is not registered.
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
        // Reached from LABEL_DATA_DEFINITION; it registers the shared seven columns.
        map.add(ILabelDataDefinitionFilterAttributes.KEY, "label_data_definition_key", "LABEL_DATA_DEFINITION", (short) 2);
        map.add(ILabelDataDefinitionFilterAttributes.NAME, "label_data_definition_name", "LABEL_DATA_DEFINITION", (short) 4);
        map.add(ILabelDataDefinitionFilterAttributes.SITE_NUMBER, "site_num", "LABEL_DATA_DEFINITION", (short) 1);
        map.add(ILabelDataDefinitionFilterAttributes.DESCRIPTION, "description", "LABEL_DATA_DEFINITION", (short) 4);
        map.add(ILabelDataDefinitionFilterAttributes.CATEGORY, "category", "LABEL_DATA_DEFINITION", (short) 4);
        map.add(ILabelDataDefinitionFilterAttributes.CREATION_TIME, "creation_time", "LABEL_DATA_DEFINITION", (short) 6);
        map.add(ILabelDataDefinitionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LABEL_DATA_DEFINITION", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for label designs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelDesignMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from LABEL_DESIGN. Literal ids 2 to 8 read LABEL_DESIGN; a label_design_name
        // column is also registered on LABEL, at id 4.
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
        // Reached from LABEL_VARIABLE. DEFAULT_VALUE and TYPE use the name code, and MAXIMUM_SIZE
        // uses code 1.
        map.add(ILabelVariableFilterAttributes.KEY, "label_variable_key", "LABEL_VARIABLE", (short) 2);
        map.add(ILabelVariableFilterAttributes.NAME, "label_variable_name", "LABEL_VARIABLE", (short) 4);
        map.add(ILabelVariableFilterAttributes.SITE_NUMBER, "site_num", "LABEL_VARIABLE", (short) 1);
        map.add(ILabelVariableFilterAttributes.DESCRIPTION, "description", "LABEL_VARIABLE", (short) 4);
        map.add(ILabelVariableFilterAttributes.CATEGORY, "category", "LABEL_VARIABLE", (short) 4);
        map.add(ILabelVariableFilterAttributes.CREATION_TIME, "creation_time", "LABEL_VARIABLE", (short) 6);
        map.add(ILabelVariableFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "LABEL_VARIABLE", (short) 6);
        map.add(ILabelVariableFilterAttributes.DEFAULT_VALUE, "default_value", "LABEL_VARIABLE", (short) 4);
        map.add(ILabelVariableFilterAttributes.MAXIMUM_SIZE, "maximum_size", "LABEL_VARIABLE", (short) 1);
        map.add(ILabelVariableFilterAttributes.TYPE, "type", "LABEL_VARIABLE", (short) 4);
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
        // Reached from REPORT_DATA_DEFINITION. No NAME constant is registered; the name and
        // revision come from the REPORT_DATA_DEFINITION_NAME and REPORT_DATA_DEFINITION_REVISION
        // constants on their own columns.
        map.add(IReportDataDefinitionFilterAttributes.KEY, "report_data_definition_key", "REPORT_DATA_DEFINITION", (short) 2);
        map.add(IReportDataDefinitionFilterAttributes.SITE_NUMBER, "site_num", "REPORT_DATA_DEFINITION", (short) 1);
        map.add(IReportDataDefinitionFilterAttributes.DESCRIPTION, "description", "REPORT_DATA_DEFINITION", (short) 4);
        map.add(IReportDataDefinitionFilterAttributes.CATEGORY, "category", "REPORT_DATA_DEFINITION", (short) 4);
        map.add(IReportDataDefinitionFilterAttributes.CREATION_TIME, "creation_time", "REPORT_DATA_DEFINITION", (short) 6);
        map.add(IReportDataDefinitionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "REPORT_DATA_DEFINITION", (short) 6);
        map.add(IReportDataDefinitionFilterAttributes.REPORT_DATA_DEFINITION_NAME, "report_data_definition_name", "REPORT_DATA_DEFINITION", (short) 4);
        map.add(IReportDataDefinitionFilterAttributes.REPORT_DATA_DEFINITION_REVISION, "report_data_definition_revision", "REPORT_DATA_DEFINITION", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for report designs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createReportDesignMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from REPORT_DESIGN. Literal ids 2 to 8 read REPORT_DESIGN.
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
        // Reached from REPORT. Literal ids 2 to 8 read REPORT.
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
        // Reached from MASTER_RECIPE. REVISION and EXTENDED_REVISION read master_recipe_revision
        // and master_recipe_ext_revision. PROCESS_BOM_KEY reads bom_key, the key column name of
        // PROCESS_BOM.
        map.add(IMasterRecipeFilterAttributes.KEY, "master_recipe_key", "MASTER_RECIPE", (short) 2);
        map.add(IMasterRecipeFilterAttributes.NAME, "master_recipe_name", "MASTER_RECIPE", (short) 4);
        map.add(IMasterRecipeFilterAttributes.SITE_NUMBER, "site_num", "MASTER_RECIPE", (short) 1);
        map.add(IMasterRecipeFilterAttributes.DESCRIPTION, "description", "MASTER_RECIPE", (short) 4);
        map.add(IMasterRecipeFilterAttributes.CATEGORY, "category", "MASTER_RECIPE", (short) 4);
        map.add(IMasterRecipeFilterAttributes.CREATION_TIME, "creation_time", "MASTER_RECIPE", (short) 6);
        map.add(IMasterRecipeFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "MASTER_RECIPE", (short) 6);
        map.add(IMasterRecipeFilterAttributes.ROUTE_KEY, "route_key", "MASTER_RECIPE", (short) 2);
        map.add(IMasterRecipeFilterAttributes.EFFECTIVITY_START, "effectivity_start", "MASTER_RECIPE", (short) 6);
        map.add(IMasterRecipeFilterAttributes.EFFECTIVITY_END, "effectivity_end", "MASTER_RECIPE", (short) 6);
        map.add(IMasterRecipeFilterAttributes.REVISION, "master_recipe_revision", "MASTER_RECIPE", (short) 4);
        map.add(IMasterRecipeFilterAttributes.EXTENDED_REVISION, "master_recipe_ext_revision", "MASTER_RECIPE", (short) 4);
        map.add(IMasterRecipeFilterAttributes.PROCESS_BOM_KEY, "bom_key", "MASTER_RECIPE", (short) 2);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for template recipes.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTemplateRecipeMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from TEMPLATE_RECIPE. It registers the shared seven columns plus route_key.
        map.add(ITemplateRecipeFilterAttributes.KEY, "template_recipe_key", "TEMPLATE_RECIPE", (short) 2);
        map.add(ITemplateRecipeFilterAttributes.NAME, "template_recipe_name", "TEMPLATE_RECIPE", (short) 4);
        map.add(ITemplateRecipeFilterAttributes.SITE_NUMBER, "site_num", "TEMPLATE_RECIPE", (short) 1);
        map.add(ITemplateRecipeFilterAttributes.DESCRIPTION, "description", "TEMPLATE_RECIPE", (short) 4);
        map.add(ITemplateRecipeFilterAttributes.CATEGORY, "category", "TEMPLATE_RECIPE", (short) 4);
        map.add(ITemplateRecipeFilterAttributes.CREATION_TIME, "creation_time", "TEMPLATE_RECIPE", (short) 6);
        map.add(ITemplateRecipeFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "TEMPLATE_RECIPE", (short) 6);
        map.add(ITemplateRecipeFilterAttributes.ROUTE_KEY, "route_key", "TEMPLATE_RECIPE", (short) 2);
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
        // Reached from CONTROL_RECIPE and PROCESS_STEP_CONTROL_RECIPE, each caching its own copy.
        // Literal ids 2 to 8 come first, then object_type at 11 and produced_part_key,
        // target_quantity and bom_key at 13 to 15. Ids 9, 10 and 12 are not registered.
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
        // Reached from MFC. Literal ids 2 to 4 read MFC.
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
        // Reached from RUNTIME_MFC. The name column on RT_MFC is simply called name.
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
        // Reached from TEMPLATE_MFC. Literal ids 2 to 4 read TEMPLATE_MFC.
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
        // Reached from ORDER_STEP and PROCESS_STEP, each caching its own copy. Literal ids 2 to 8
        // come first, then 11 to 14 for sequence_number, sibling_number, object_type and
        // step_index, all code 1.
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
        // Reached from ORDER_STEP_INPUT. SUBLOT_KEY reads attach_sublot_key, and the planned and
        // actual quantities use code 10. osi_key is the column the inventory batch operation and
        // sublot relation maps also register.
        map.add(IOrderStepInputFilterAttributes.KEY, "osi_key", "ORDER_STEP_INPUT", (short) 2);
        map.add(IOrderStepInputFilterAttributes.NAME, "osi_name", "ORDER_STEP_INPUT", (short) 4);
        map.add(IOrderStepInputFilterAttributes.SITE_NUMBER, "site_num", "ORDER_STEP_INPUT", (short) 1);
        map.add(IOrderStepInputFilterAttributes.ORDER_STEP_KEY, "order_step_key", "ORDER_STEP_INPUT", (short) 2);
        map.add(IOrderStepInputFilterAttributes.OBJECT_TYPE, "object_type", "ORDER_STEP_INPUT", (short) 1);
        map.add(IOrderStepInputFilterAttributes.SUBLOT_KEY, "attach_sublot_key", "ORDER_STEP_INPUT", (short) 2);
        map.add(IOrderStepInputFilterAttributes.PART_KEY, "part_key", "ORDER_STEP_INPUT", (short) 2);
        map.add(IOrderStepInputFilterAttributes.PROCESSING_TYPE, "processing_type", "ORDER_STEP_INPUT", (short) 1);
        map.add(IOrderStepInputFilterAttributes.PLANNED_QUANTITY, "planned_quantity", "ORDER_STEP_INPUT", (short) 10);
        map.add(IOrderStepInputFilterAttributes.ACTUAL_QUANTITY, "actual_quantity", "ORDER_STEP_INPUT", (short) 10);
        map.add(IOrderStepInputFilterAttributes.CONTRIBUTOR_ID, "contributor_id", "ORDER_STEP_INPUT", (short) 4);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for order step outputs.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createOrderStepOutputMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from ORDER_STEP_OUTPUT. It follows the input map without the sublot, processing
        // type and contributor columns, and adds carrier_class_key and storage_unit_class_key.
        // oso_key is also registered on PRODUCED_SUBLOT_INFO.
        map.add(IOrderStepOutputFilterAttributes.KEY, "oso_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add(IOrderStepOutputFilterAttributes.NAME, "oso_name", "ORDER_STEP_OUTPUT", (short) 4);
        map.add(IOrderStepOutputFilterAttributes.SITE_NUMBER, "site_num", "ORDER_STEP_OUTPUT", (short) 1);
        map.add(IOrderStepOutputFilterAttributes.ORDER_STEP_KEY, "order_step_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add(IOrderStepOutputFilterAttributes.OBJECT_TYPE, "object_type", "ORDER_STEP_OUTPUT", (short) 1);
        map.add(IOrderStepOutputFilterAttributes.PLANNED_QUANTITY, "planned_quantity", "ORDER_STEP_OUTPUT", (short) 10);
        map.add(IOrderStepOutputFilterAttributes.ACTUAL_QUANTITY, "actual_quantity", "ORDER_STEP_OUTPUT", (short) 10);
        map.add(IOrderStepOutputFilterAttributes.PART_KEY, "part_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add(IOrderStepOutputFilterAttributes.CARRIER_CLASS_KEY, "carrier_class_key", "ORDER_STEP_OUTPUT", (short) 2);
        map.add(IOrderStepOutputFilterAttributes.STORAGE_UNIT_CLASS_KEY, "storage_unit_class_key", "ORDER_STEP_OUTPUT", (short) 2);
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
        // Reached from FLEXIBLE_STATE_MODEL. The table is FSM and the key column is fsm_key.
        map.add(IFlexibleStateModelFilterAttributes.KEY, "fsm_key", "FSM", (short) 2);
        map.add(IFlexibleStateModelFilterAttributes.NAME, "fsm_name", "FSM", (short) 4);
        map.add(IFlexibleStateModelFilterAttributes.SITE_NUMBER, "site_num", "FSM", (short) 1);
        map.add(IFlexibleStateModelFilterAttributes.DESCRIPTION, "description", "FSM", (short) 4);
        map.add(IFlexibleStateModelFilterAttributes.CATEGORY, "category", "FSM", (short) 4);
        map.add(IFlexibleStateModelFilterAttributes.CREATION_TIME, "creation_time", "FSM", (short) 6);
        map.add(IFlexibleStateModelFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "FSM", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for flexible state model configurations.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createFSMConfigMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from FSM_CONFIGURATION. It registers the shared seven columns on FSM_CONFIG; its
        // key fsm_config_key is also registered on FSM_CONFIG_ITEM.
        map.add(IFSMConfigFilterAttributes.KEY, "fsm_config_key", "FSM_CONFIG", (short) 2);
        map.add(IFSMConfigFilterAttributes.NAME, "fsm_config_name", "FSM_CONFIG", (short) 4);
        map.add(IFSMConfigFilterAttributes.SITE_NUMBER, "site_num", "FSM_CONFIG", (short) 1);
        map.add(IFSMConfigFilterAttributes.DESCRIPTION, "description", "FSM_CONFIG", (short) 4);
        map.add(IFSMConfigFilterAttributes.CATEGORY, "category", "FSM_CONFIG", (short) 4);
        map.add(IFSMConfigFilterAttributes.CREATION_TIME, "creation_time", "FSM_CONFIG", (short) 6);
        map.add(IFSMConfigFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "FSM_CONFIG", (short) 6);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic properties.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemanticPropetyMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from SEMANTIC_PROPERTY. SYSTEM_DEFINED and TYPE, the latter on semantic_type,
        // use code 1.
        map.add(ISemanticPropertyFilterAttributes.KEY, "semantic_property_key", "SEMANTIC_PROPERTY", (short) 2);
        map.add(ISemanticPropertyFilterAttributes.NAME, "semantic_property_name", "SEMANTIC_PROPERTY", (short) 4);
        map.add(ISemanticPropertyFilterAttributes.SITE_NUMBER, "site_num", "SEMANTIC_PROPERTY", (short) 1);
        map.add(ISemanticPropertyFilterAttributes.DESCRIPTION, "description", "SEMANTIC_PROPERTY", (short) 4);
        map.add(ISemanticPropertyFilterAttributes.CATEGORY, "category", "SEMANTIC_PROPERTY", (short) 4);
        map.add(ISemanticPropertyFilterAttributes.CREATION_TIME, "creation_time", "SEMANTIC_PROPERTY", (short) 6);
        map.add(ISemanticPropertyFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "SEMANTIC_PROPERTY", (short) 6);
        map.add(ISemanticPropertyFilterAttributes.SYSTEM_DEFINED, "system_defined", "SEMANTIC_PROPERTY", (short) 1);
        map.add(ISemanticPropertyFilterAttributes.TYPE, "semantic_type", "SEMANTIC_PROPERTY", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for semantic property sets.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createSemanticPropetySetMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from SEMANTIC_PROPERTY_SET. Literal ids 2 to 8 read SEMANTIC_PROPERTY_SET.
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
        // Reached from cases 148, 149 and 150. On SEM_PROP_LIST, parent_key is at 2 and
        // semantic_property_key at 3.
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
        // Reached from case 151. It has the same shape on SEM_PROP_SET_LIST, with
        // semantic_property_set_key at 3.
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
        // Reached from CONNECTION. OWNER_KEY and OWNER_TYPE read owner_key and owner_type, a pair
        // also registered on PORT and PARAMETER; ENABLED uses code 1.
        map.add(IConnectionFilterAttributes.KEY, "connection_key", "CONNECTION", (short) 2);
        map.add(IConnectionFilterAttributes.NAME, "connection_name", "CONNECTION", (short) 4);
        map.add(IConnectionFilterAttributes.SITE_NUMBER, "site_num", "CONNECTION", (short) 1);
        map.add(IConnectionFilterAttributes.DESCRIPTION, "description", "CONNECTION", (short) 4);
        map.add(IConnectionFilterAttributes.CATEGORY, "category", "CONNECTION", (short) 4);
        map.add(IConnectionFilterAttributes.CREATION_TIME, "creation_time", "CONNECTION", (short) 6);
        map.add(IConnectionFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "CONNECTION", (short) 6);
        map.add(IConnectionFilterAttributes.OWNER_KEY, "owner_key", "CONNECTION", (short) 2);
        map.add(IConnectionFilterAttributes.OWNER_TYPE, "owner_type", "CONNECTION", (short) 1);
        map.add(IConnectionFilterAttributes.ENABLED, "enabled", "CONNECTION", (short) 1);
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
        // Reached from CONNECTION_DIRECTION. Its literal ids skip 3: the key is at 2, site_num at
        // 4, then connection_key, destination_port_key and source_port_key at 5 to 7.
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
        // Reached from PORT. It has the same layout as the connection map, on PORT.
        map.add(IPortFilterAttributes.KEY, "port_key", "PORT", (short) 2);
        map.add(IPortFilterAttributes.NAME, "port_name", "PORT", (short) 4);
        map.add(IPortFilterAttributes.SITE_NUMBER, "site_num", "PORT", (short) 1);
        map.add(IPortFilterAttributes.DESCRIPTION, "description", "PORT", (short) 4);
        map.add(IPortFilterAttributes.CATEGORY, "category", "PORT", (short) 4);
        map.add(IPortFilterAttributes.CREATION_TIME, "creation_time", "PORT", (short) 6);
        map.add(IPortFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PORT", (short) 6);
        map.add(IPortFilterAttributes.OWNER_KEY, "owner_key", "PORT", (short) 2);
        map.add(IPortFilterAttributes.OWNER_TYPE, "owner_type", "PORT", (short) 1);
        map.add(IPortFilterAttributes.ENABLED, "enabled", "PORT", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for named paths.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createNamedPathMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from NAMED_PATH. SOURCE_CONNECTABLE_KEY and DESTINATION_CONNECTABLE_KEY read
        // source_key and destination_key, and ENABLED uses code 1.
        map.add(INamedPathFilterAttributes.KEY, "named_path_key", "NAMED_PATH", (short) 2);
        map.add(INamedPathFilterAttributes.NAME, "named_path_name", "NAMED_PATH", (short) 4);
        map.add(INamedPathFilterAttributes.SITE_NUMBER, "site_num", "NAMED_PATH", (short) 1);
        map.add(INamedPathFilterAttributes.DESCRIPTION, "description", "NAMED_PATH", (short) 4);
        map.add(INamedPathFilterAttributes.CATEGORY, "category", "NAMED_PATH", (short) 4);
        map.add(INamedPathFilterAttributes.CREATION_TIME, "creation_time", "NAMED_PATH", (short) 6);
        map.add(INamedPathFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "NAMED_PATH", (short) 6);
        map.add(INamedPathFilterAttributes.SOURCE_CONNECTABLE_KEY, "source_key", "NAMED_PATH", (short) 2);
        map.add(INamedPathFilterAttributes.DESTINATION_CONNECTABLE_KEY, "destination_key", "NAMED_PATH", (short) 2);
        map.add(INamedPathFilterAttributes.ENABLED, "enabled", "NAMED_PATH", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for pallets.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createPalletMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from PALLET. It registers container_key and container_type, as on LOT, UNIT and
        // the inventory batch map, plus pallet_type with code 1.
        map.add(IPalletFilterAttributes.KEY, "pallet_key", "PALLET", (short) 2);
        map.add(IPalletFilterAttributes.NAME, "pallet_name", "PALLET", (short) 4);
        map.add(IPalletFilterAttributes.SITE_NUMBER, "site_num", "PALLET", (short) 1);
        map.add(IPalletFilterAttributes.DESCRIPTION, "description", "PALLET", (short) 4);
        map.add(IPalletFilterAttributes.CATEGORY, "category", "PALLET", (short) 4);
        map.add(IPalletFilterAttributes.CREATION_TIME, "creation_time", "PALLET", (short) 6);
        map.add(IPalletFilterAttributes.LAST_MODIFIED_TIME, "last_modified_time", "PALLET", (short) 6);
        map.add(IPalletFilterAttributes.CONTAINER_KEY, "container_key", "PALLET", (short) 2);
        map.add(IPalletFilterAttributes.CONTAINER_TYPE, "container_type", "PALLET", (short) 4);
        map.add(IPalletFilterAttributes.PALLET_TYPE, "pallet_type", "PALLET", (short) 1);
        return map;
    }
    /**
     * Creates and returns FilterAttributeMap for inventory container history.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createInventoryContainerHistoryMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        // Reached from INVENTORY_CONTAINER_HISTORY. The container and its parent each have a key
        // and type pair. Entry and exit each have a shift key, a time and a user name, the same
        // layout createSublotStorageHistoryMap uses.
        map.add(IInventoryContainerHistoryFilterAttributes.KEY, "inventory_container_history_key",
                "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add(IInventoryContainerHistoryFilterAttributes.SITE_NUMBER, "site_num", "INVENTORY_CONTAINER_HISTORY", (short) 1);
        map.add(IInventoryContainerHistoryFilterAttributes.INVENTORY_CONTAINER_KEY, "inventory_container_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add(IInventoryContainerHistoryFilterAttributes.INVENTORY_CONTAINER_TYPE, "inventory_container_type", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add(IInventoryContainerHistoryFilterAttributes.INVENTORY_CONTAINER_PARENT_KEY, "inventory_container_parent_key",
                "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add(IInventoryContainerHistoryFilterAttributes.INVENTORY_CONTAINER_PARENT_TYPE, "inventory_container_parent_type",
                "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add(IInventoryContainerHistoryFilterAttributes.ENTRY_SHIFT_KEY, "entry_shift_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add(IInventoryContainerHistoryFilterAttributes.ENTRY_TIME, "entry_time", "INVENTORY_CONTAINER_HISTORY", (short) 6);
        map.add(IInventoryContainerHistoryFilterAttributes.ENTRY_USER_NAME, "entry_user_name", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        map.add(IInventoryContainerHistoryFilterAttributes.EXIT_SHIFT_KEY, "exit_shift_key", "INVENTORY_CONTAINER_HISTORY", (short) 2);
        map.add(IInventoryContainerHistoryFilterAttributes.EXIT_TIME, "exit_time", "INVENTORY_CONTAINER_HISTORY", (short) 6);
        map.add(IInventoryContainerHistoryFilterAttributes.EXIT_USER_NAME, "exit_user_name", "INVENTORY_CONTAINER_HISTORY", (short) 4);
        return map;
    }
}
