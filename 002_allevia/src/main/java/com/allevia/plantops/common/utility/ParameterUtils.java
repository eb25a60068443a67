package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DKeyed;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Utility to determine which Data type and Object type is valid for Parameter.
 */
public class ParameterUtils 
{
	
	private static HashSet<Short> runtimeObjectTypeSet = null;
	private static String runtimeObjectTypeCSS = null;	// cache runtimeObjectTypeSet to CSS
	private static HashSet<Short> parameterOwnerObjectTypeSet = null;

	/**
	 * Checks whether the data type is one of the data types allowed for a Parameter.
	 * @param dataType
	 * @return boolean
	 */
	public static boolean isValidDataType(short dataType) 
	{

		// Only these data type codes are accepted; 8 is also the code that getUnifiedType treats
		// as object-typed.
		if (dataType == 4 || dataType == 5
				|| dataType == 6 || dataType == 1
				|| dataType == 2 || dataType == 9
				|| dataType == 10 || dataType == 13
				|| dataType == 8) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Checks whether the object type of the owner is a valid Parameter owner type.
	 * 
	 * @param inOwner DKeyed
	 * @return boolean
	 */
	public static boolean isValidParameterOwner(DKeyed inOwner) {
		short objectType = DataTypeMapper.getObjectTypeByDObject(inOwner);
		return isValidParameterOwnerObjectType(objectType);
	}

	/**
	 * @param objectType short
	 * @return boolean
	 */
	public static boolean isValidParameterOwnerObjectType(short objectType) 
	{
		// Zero and negative object types are rejected before the set is built or consulted.
		if (objectType <= 0) {
			return false;
		}
		// The set is built lazily on first use without locking, so concurrent first callers may
		// each build it.
		if (parameterOwnerObjectTypeSet == null) {
			populateParameterOwnerObjectTypeSet();
		}
		return parameterOwnerObjectTypeSet.contains(new Short(objectType));
	}

	private static void populateParameterOwnerObjectTypeSet()
	{
		final short[] runOwnerObjTypes = {
			IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.ACTIVITY_SET,
			IObjectTypes.ACTIVITY_SET_LINK, IObjectTypes.ACTIVITY_SET_STEP, IObjectTypes.ACTIVITY_SET_TRANSITION,
			IObjectTypes.ACTIVITY_SET_VARIABLE, IObjectTypes.ADD_ON, IObjectTypes.APPLICATION, IObjectTypes.AREA,
			IObjectTypes.AT_DEFINITION, IObjectTypes.BATCH, IObjectTypes.INVENTORY_BATCH,
			IObjectTypes.BILL_OF_MATERIALS, IObjectTypes.BOM_ITEM, IObjectTypes.BOX, IObjectTypes.CARRIER,
			IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CHECKLIST_INSTANCE,
			IObjectTypes.CHECKLIST_INSTANCE_ITEM, IObjectTypes.CONNECTION, IObjectTypes.CONTROL_RECIPE,
			IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, IObjectTypes.DATA_DICTIONARY_CLASS,
			IObjectTypes.DATA_DICTIONARY_ELEMENT, IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.DEFECT_REPAIR_ENTRY,
			IObjectTypes.SITE, IObjectTypes.EQUIPMENT, IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.EVENT_SHEET_HOLDER,
			IObjectTypes.FLEXIBLE_STATE_MODEL, IObjectTypes.DE_ANZA_FORM, IObjectTypes.FSM_CONFIGURATION,
			IObjectTypes.GENERIC, IObjectTypes.HIERARCHY, IObjectTypes.LABEL, IObjectTypes.LABEL_HISTORY,
			IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.LABEL_DESIGN, IObjectTypes.SUBROUTINE,
			IObjectTypes.DS_LIST, IObjectTypes.LOCATION, IObjectTypes.LOT, IObjectTypes.MASTER_RECIPE,
			IObjectTypes.MESSAGE_PACK, IObjectTypes.MFC, IObjectTypes.RUNTIME_MFC, IObjectTypes.ORDER_STEP,
			IObjectTypes.ORDER_STEP_INPUT, IObjectTypes.ORDER_STEP_OUTPUT, IObjectTypes.ORDER_STEP_RELATIONSHIP,
			IObjectTypes.PALLET, IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.DS_PERSISTENT_OBJECT,
			IObjectTypes.PORT, IObjectTypes.PROCESS_BOM, IObjectTypes.PROCESS_BOM_ITEM, IObjectTypes.PROCESS_ORDER,
			IObjectTypes.PROCESS_ORDER_ITEM, IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE,
			IObjectTypes.REPORT, IObjectTypes.REPORT_DATA_DEFINITION, IObjectTypes.REPORT_DESIGN,
			IObjectTypes.RESOURCE_CONDITION,
			IObjectTypes.RESOURCE_ROUTE, IObjectTypes.RESOURCE_STEP, IObjectTypes.ROUTE, IObjectTypes.OPERATION,
			IObjectTypes.STEP, IObjectTypes.EMBEDDED_STEP, IObjectTypes.T_BILL_OF_MATERIALS, IObjectTypes.T_BOM_ITEM,
			IObjectTypes.SEMANTIC_PROPERTY_SET, IObjectTypes.STATION, IObjectTypes.STORAGE_UNIT,
			IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE, IObjectTypes.SUBLOT,
			IObjectTypes.TMPL_BILL_OF_MATERIALS, IObjectTypes.TMPL_BOM_ITEM, IObjectTypes.TEST_DEFINITION,
			IObjectTypes.TEST_INSTANCE, IObjectTypes.TEST_RESULT, IObjectTypes.UNIT, IObjectTypes.USER,
			IObjectTypes.USER_GROUP, IObjectTypes.USER_SEQUENCE, IObjectTypes.WORK_CENTER,
			IObjectTypes.WORK_CENTER_CLASS, IObjectTypes.WORK_FLOW, IObjectTypes.WORK_INSTRUCTION, IObjectTypes.ORDER,
			IObjectTypes.ORDER_ITEM, IObjectTypes.ALTERNATE_BOM_ITEM, IObjectTypes.CONSUMPTION_PLAN,
			IObjectTypes.PRODUCTION_PLAN, IObjectTypes.RUNTIME_ACTIVITY_SET, IObjectTypes.RUNTIME_ACTIVITY_SET_STEP,
			IObjectTypes.T_ALTERNATE_BOM_ITEM, IObjectTypes.T_CONSUMPTION_PLAN, IObjectTypes.T_PRODUCTION_PLAN,
			IObjectTypes.TMPL_ALTERNATE_BOM_ITEM, IObjectTypes.TMPL_CONSUMPTION_PLAN, IObjectTypes.TMPL_PRODUCTION_PLAN,
			IObjectTypes.TASK_GROUP, IObjectTypes.ACTIVITY_SET_TASK, IObjectTypes.EDITOR_TASK, IObjectTypes.FORM_TASK,
			IObjectTypes.SHIFT, IObjectTypes.WORK_SCHEDULE, IObjectTypes.PROCESS_STEP,
			IObjectTypes.LOG_ITEM, IObjectTypes.TEMPLATE_MFC, IObjectTypes.TEMPLATE_RECIPE, IObjectTypes.STATE_PROXY,
			IObjectTypes.NAMED_PATH
		};

		parameterOwnerObjectTypeSet = new HashSet<Short>();
		for (int i = 0; i < runOwnerObjTypes.length; i++) {
			parameterOwnerObjectTypeSet.add(new Short(runOwnerObjTypes[i]));
		}
	}

	/**
	 * Checks if the object type is valid for a Parameter.
	 * @param objectType short
	 * 
	 * @return boolean
	 */
	public static boolean isValidParameterObjectType(short objectType) {
		return DataObjectUtility.isValidParameterObjectType(objectType);
	}

	// runtimeObjectTypeSet
	/**
	 * Method isRuntimeObjectType.
	 * @param objectType short
	 * @return boolean
	 */
	public static boolean isRuntimeObjectType(short objectType)
	{
		if (runtimeObjectTypeSet == null) {
			populateRuntimeObjectTypeSet();
		}
		// The boxed value is needed because the set holds Short objects, and an int would never
		// match.
		return runtimeObjectTypeSet.contains(new Short(objectType));
	}

	public static String getRuntimeObjectTypeCSS()  // cache runtimeObjectTypeSet to CSS
	{
		if (runtimeObjectTypeCSS == null) {
			// Called only to make sure the set is populated before it is iterated.
			isRuntimeObjectType((short)1);	// Trigger initializing runtimeObjectTypeSet 
			StringBuffer buf = new StringBuffer(2048);
			// The order follows HashSet iteration, so the CSS list is not sorted and may differ
			// from the array order.
			Iterator it = runtimeObjectTypeSet.iterator();
			while (it.hasNext()) {
				buf.append(it.next().toString());
				if (it.hasNext())
					buf.append(",");
			}
			runtimeObjectTypeCSS = buf.toString();
		}
		return runtimeObjectTypeCSS;
	}


	
	private static void populateRuntimeObjectTypeSet()
	{
		// Some codes appear twice in this array; the set keeps each one only once.
		final short[] runTimeObjTypes = {
			IObjectTypes.ACTIVITY_SET, IObjectTypes.BATCH, IObjectTypes.INVENTORY_BATCH, IObjectTypes.BOX,
			IObjectTypes.CONSUMED_PART, IObjectTypes.CONTROL_RECIPE, IObjectTypes.PROCESS_STEP_CONTROL_RECIPE,
			IObjectTypes.DC_INSTANCE, IObjectTypes.DEFECT_REPAIR_ENTRY, IObjectTypes.LABEL, IObjectTypes.LABEL_HISTORY,
			IObjectTypes.LOT, IObjectTypes.ORDER_STEP, IObjectTypes.ORDER_STEP_INPUT, IObjectTypes.ORDER_STEP_OUTPUT,
			IObjectTypes.ORDER_STEP_RELATIONSHIP, IObjectTypes.PALLET, IObjectTypes.DS_PERSISTENT_OBJECT,
			IObjectTypes.PROCESS_ORDER, IObjectTypes.PROCESS_ORDER_ITEM, IObjectTypes.PRODUCED_SUBLOT,
			IObjectTypes.REPORT, IObjectTypes.RESOURCE_OBJECT_HISTORY, IObjectTypes.T_ALTERNATE_BOM_ITEM,
			IObjectTypes.T_BILL_OF_MATERIALS, IObjectTypes.T_BOM_ITEM, IObjectTypes.T_CONSUMPTION_PLAN,
			IObjectTypes.T_PRODUCTION_PLAN, IObjectTypes.SUBLOT, IObjectTypes.SUBLOT_RELATION,
			IObjectTypes.TMPL_ALTERNATE_BOM_ITEM, IObjectTypes.TMPL_BILL_OF_MATERIALS, IObjectTypes.TMPL_BOM_ITEM,
			IObjectTypes.TMPL_CONSUMPTION_PLAN, IObjectTypes.TMPL_PRODUCTION_PLAN, IObjectTypes.TEST_INSTANCE,
			IObjectTypes.TEST_RESULT, IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY,
			IObjectTypes.TRACKED_OBJECT_STEP_HISTORY, IObjectTypes.UNIT, IObjectTypes.ORDER, IObjectTypes.ORDER_ITEM,
			IObjectTypes.WORK_FLOW_OBJECT, IObjectTypes.CHECKLIST_INSTANCE, IObjectTypes.CHECKLIST_INSTANCE_ITEM,
			IObjectTypes.HOLD_RESERVATION,
			IObjectTypes.AT_ROW, IObjectTypes.PARENT_AT_ROW, IObjectTypes.PARTIAL_LOT,
			IObjectTypes.T_ALTERNATE_BOM_ITEM, IObjectTypes.T_CONSUMPTION_PLAN, IObjectTypes.T_PRODUCTION_PLAN,
			IObjectTypes.TMPL_ALTERNATE_BOM_ITEM, IObjectTypes.TMPL_CONSUMPTION_PLAN, IObjectTypes.TMPL_PRODUCTION_PLAN,
			IObjectTypes.SCALES, IObjectTypes.LOG_ITEM, IObjectTypes.APPLICATION_LOG_ITEM, IObjectTypes.STATE_PROXY,
			IObjectTypes.NAMED_PATH
		};

		runtimeObjectTypeSet = new HashSet<Short>();	
		for (int i = 0; i < runTimeObjTypes.length; i++) {
			runtimeObjectTypeSet.add(new Short(runTimeObjTypes[i]));
		}
	}

	/**
	 * An object is marked as changed if it has been saved or deleted
	 * 
	 * @param inChgableObject DKeyed
	 * @return boolean
	 */
	public static boolean isObjectChanged(DKeyed inChgableObject) {
		return isObjectSaved(inChgableObject) || isObjectDeleted(inChgableObject);
	}

	/**
	 * Checks the modification flag for a saved or new object
	 * 
	 * @param inSavableObject DKeyed
	 * @return boolean
	 */
	public static boolean isObjectSaved(DKeyed inSavableObject) {
		short mfa = inSavableObject.getModificationFlag();
		// Flags 0 and 2 both count as saved, and 3 counts as deleted, so isObjectChanged covers
		// all three.
		return mfa == IModificationFlags.NEW || mfa == IModificationFlags.CHANGED;
	}

	/**
	 * Checks the modification flag for a deleted object
	 * 
	 * @param inDeletableObject DKeyed
	 * @return boolean
	 */
	public static boolean isObjectDeleted(DKeyed inDeletableObject) {
		short mfa = inDeletableObject.getModificationFlag();
		return mfa == IModificationFlags.DELETED;
	}

	/**
	 * Convert data Type and object Type into unifiedType. <br>
	 * If the dataType indicates an object type, the objectType will be returned, <br>
	 * otherwise the result is the dataType offset by 10000. <br>
	 * 
	 * @param dataType short
	 * @param objectType short
	 * @return short
	 */
	public static short getUnifiedType(short dataType, short objectType) {
		if (dataType == 8) {
			return objectType;
		} else {
			// Example: data type 4 becomes 10004. The cast keeps the result within short range for
			// the codes used here.
			return (short) (dataType + 10000);
		}
	}

	/**
	 * Get dataType from unifiedType. If the unifiedType > 10000, the dataType <br>
	 * is the unifiedType minus 10000. Otherwise the unifiedType refers to an object <br>
	 * type, therefore the resultType is the object data type. <br>
	 * 
	 * @param unifiedType short
	 * @return short
	 */
	public static short getDataTypeFromUnifiedType(short unifiedType) {
		// Exactly 10000 is not above 10000, so it maps to data type 8 here yet gives -1 from
		// getObjectTypeFromUnifiedType.
		if (unifiedType > 10000) {
			return (short) (unifiedType - 10000);
		} else {
			return 8;
		}
	}

	/**
	 * Get objectType from unifiedType. If the unifiedType is below 10000, it will be <br>
	 * directly considered as an objectType. Otherwise -1 is returned.
	 * 
	 * @param unifiedType short
	 * @return short
	 */
	public static short getObjectTypeFromUnifiedType(short unifiedType) {
		if (unifiedType < 10000) {
			return unifiedType;
		} else {
			return -1;
		}
	}
}
