/*
 * Static helpers for data objects. They cover null-safe comparison and key-set diffing, lookup of
 * objects by the string form of named no-argument getters, and fixed tables of IObjectTypes codes
 * that say which types a feature accepts. They also round BigDecimal quantities in place on
 * runtime BOM items and their child plans. The lookups call getters by name on each element's
 * runtime class, so any class with matching public getters works. The table-backed type checks
 * scan their table through the private short contains. The rescaling methods share one rule: a
 * scale outside 0 to 9 changes nothing, and every rounding uses ROUND_HALF_UP.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DRuntimeAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataObjectUtility {

	/**
	 * Linear scan without a null check; every caller in this class passes one of the static final
	 * tables, which are initialized non-null.
	 */
	private static boolean contains(short[] array, short type) {
		for (int i = 0; i < array.length; i++)
			if (array[i] == type)
				return true;
		return false;
	}
	
	/**
	 * A null array is treated as empty, so findAddedKeys with a null old array reports every new
	 * key as added, and findDeletedKeys with a null new array reports every old key as deleted.
	 */
	public static boolean contains(long[] array, long val) {
		if (array == null)
			return false;
		for (int i = 0; i < array.length; i++)
			if (array[i] == val)
				return true;
		return false;
	}

	/**
	 * Null-safe string equality: two nulls are equal, null against a non-null string is not, and
	 * otherwise String.equals decides case-sensitively.
	 */
	public static boolean equals(String s1, String s2) {
		if (s1 == null)
			return s2 == null;
		return s1.equals(s2);
	}

	/**
	 * Set difference new minus old, kept in keysNew order. Example: old {1, 2, 3} and new {2, 3,
	 * 4, 4} give {4, 4}, because repeats in keysNew are not removed. Each key scans keysOld
	 * linearly, so the cost grows with the product of the two lengths.
	 */
	public static long[] findAddedKeys(long[] keysOld, long[] keysNew) {
		List keysAdded = new ArrayList();
		if (keysNew != null && keysNew.length > 0) {
			for (long keyNew : keysNew) {
				// Keys are autoboxed to Long in the raw list before DataConverter.listToLongArray
				// turns the list back into a long array.
				if (!contains(keysOld, keyNew))
					keysAdded.add(keyNew);
			}
		}
		return DataConverter.listToLongArray(keysAdded);
	}

	/**
	 * Mirror of findAddedKeys: old minus new, in keysOld order. With old {1, 2, 3} and new {2, 3,
	 * 4} the result is {1}; a null or empty keysOld hands an empty list to the converter.
	 */
	public static long[] findDeletedKeys(long[] keysOld, long[] keysNew) {
		List keysDeleted = new ArrayList();
		if (keysOld != null && keysOld.length > 0) {
			for (long keyOld : keysOld) {
				if (!contains(keysNew, keyOld))
					keysDeleted.add(keyOld);
			}
		}
		return DataConverter.listToLongArray(keysDeleted);
	}

	// find object by getter and value
	public static Object findObject(List objects, String getterName, String value) throws Exception {
		// Returns the first element whose named getter, rendered with toString, equals value; a
		// null list or no match gives null. Reflection exceptions, such as NoSuchMethodException
		// for a missing getter, propagate to the caller.
		if (objects != null) {
			for (Iterator i = objects.iterator(); i.hasNext();) {
				Object object = i.next();
				// The getter is looked up on each element's own runtime class, so mixed-type lists
				// work as long as every element visited has a public no-argument method of that
				// name; null for parameter types and arguments means none.
				Method getter = object.getClass().getMethod(getterName, null);
				Object getterValue = getter.invoke(object, null);
				// Matching is on text, not on the typed value: a getter returning Long 42 matches
				// "42", and a BigDecimal of 1.50 matches "1.50" but not "1.5". A getter that
				// returns null makes toString throw NullPointerException, so the getters used here
				// must return non-null values.
				if (equals(value, getterValue.toString()))
					return object;
			}
		}
		return null;
	}
	
	// find object by 2 getters and their values
	public static Object findObject(List objects, String getterName1, String value1, String getterName2, String value2, int i) throws Exception {
		if (objects != null) {
			for (Iterator it = objects.iterator(); it.hasNext();) {
				Object object = it.next();
				// Both getters are resolved and invoked before either comparison, so both must
				// exist on every element checked, even one whose first value already fails to
				// match.
				Method getter1 = object.getClass().getMethod(getterName1, null);
				Object getter1Value = getter1.invoke(object, null);
				Method getter2 = object.getClass().getMethod(getterName2, null);
				Object getter2Value = getter2.invoke(object, null);
				// Both values must match; the first element meeting both is returned and later
				// ones are not examined.
				if (equals(value1, getter1Value.toString()) && equals(value2, getter2Value.toString()))
					return object;
			}
		}
		return null;
	}

	// find object by getter and value
	public static Object findObject(Object[] objects, String getterName, String value) throws Exception {
		// Array form of the single-getter search; a null array returns null, but a null element
		// throws NullPointerException when its class is looked up.
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Method getter = objects[i].getClass().getMethod(getterName, null);
				Object getterValue = getter.invoke(objects[i], null);
				if (equals(value, getterValue.toString()))
					return objects[i];
			}
		}
		return null;
	}
	
	// find object by getter and value
	public static DKeyed findObject(DKeyed[] objects, String getterName, String value) throws Exception {
		// Same search as the Object[] overload, typed for DKeyed so callers need no cast on the
		// result.
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Method getter = objects[i].getClass().getMethod(getterName, null);
				Object getterValue = getter.invoke(objects[i], null);
				if (equals(value, getterValue.toString()))
					return objects[i];
			}
		}
		return null;
	}
	
	// find all objects by getter and value, returned as an array of the given class
	public static Object findObjects(DKeyed[] fromObjects, String getterName, String getterValue, Class returnedObjectsClass) throws Exception {
		// Unlike findObject, collects every match, in input order. The result is always an array
		// of returnedObjectsClass, never null: a null or unmatched input gives a zero-length
		// array. Example: five objects of which the second and fourth match give a two-element
		// array holding them in that order.
		List resultObjects = new ArrayList();
		
		if (fromObjects != null) {
			for (int i = 0; i < fromObjects.length; i++) {
				Method getter = fromObjects[i].getClass().getMethod(getterName, null);
				Object getterReturnValue = getter.invoke(fromObjects[i], null);
				if (equals(getterValue, getterReturnValue.toString()))
					resultObjects.add(fromObjects[i]);
			}
		}
		
		// Array.newInstance builds an array of the requested component type, so callers can cast
		// the result to that array type; Array.set throws IllegalArgumentException if a match is
		// not an instance of it.
		Object resultArray = Array.newInstance(returnedObjectsClass, resultObjects.size());
		
		for (int i = 0; i < resultObjects.size(); i++)
			Array.set(resultArray, i, resultObjects.get(i));
		
		return resultArray;
	}
	
	// find object by 2 getters and their values
	public static DKeyed findObject(List<DKeyed> objects, String getterName1, String value1, String getterName2, String value2) throws Exception {
		// Generic-list form of the two-getter search; returns the first DKeyed matching both
		// values, or null.
		if (objects != null) {
			for (DKeyed object : objects) {
				Method getter1 = object.getClass().getMethod(getterName1, null);
				Object getter1Value = getter1.invoke(object, null);
				Method getter2 = object.getClass().getMethod(getterName2, null);
				Object getter2Value = getter2.invoke(object, null);
				if (equals(value1, getter1Value.toString()) && equals(value2, getter2Value.toString()))
					return object;
			}
		}
		return null;
	}

	// find object by 2 getters and their values
	public static DKeyed findObject(DKeyed[] objects, String getterName1, String value1, String getterName2, String value2) throws Exception {
		// Array form of the two-getter search, with the same order of work: both getters run on
		// each element before comparing.
		if (objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Method getter1 = objects[i].getClass().getMethod(getterName1, null);
				Object getter1Value = getter1.invoke(objects[i], null);
				Method getter2 = objects[i].getClass().getMethod(getterName2, null);
				Object getter2Value = getter2.invoke(objects[i], null);
				if (equals(value1, getter1Value.toString()) && equals(value2, getter2Value.toString()))
					return objects[i];
			}
		}
		return null;
	}
	
	// ATColumn
	static final short[] VALID_ATCOLUMN_OBJECT_TYPES = new short[] {
		IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.ACTIVITY_SET, IObjectTypes.APPLICATION,
		IObjectTypes.AREA, IObjectTypes.AT_DEFINITION, IObjectTypes.AT_ROW, IObjectTypes.BATCH,
		IObjectTypes.BILL_OF_MATERIALS, IObjectTypes.BOM_ITEM, IObjectTypes.BOX, IObjectTypes.CARRIER,
		IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CONNECTION, IObjectTypes.CONSUMED_PART,
		IObjectTypes.DATA_DICTIONARY_CLASS, IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.DC_INSTANCE,
		IObjectTypes.DEFECT_REPAIR_ENTRY, IObjectTypes.EQUIPMENT, IObjectTypes.EQUIPMENT_CLASS,
		IObjectTypes.EMBEDDED_STEP, IObjectTypes.HIERARCHY, IObjectTypes.GENERIC, IObjectTypes.INVENTORY_BATCH,
		IObjectTypes.LABEL_DESIGN, IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.LABEL,
		IObjectTypes.LD_TAG_SET_DEFINITION, IObjectTypes.LD_TAG_SET, IObjectTypes.LD_TEMPLATE, IObjectTypes.DS_LIST,
		IObjectTypes.LOCATION, IObjectTypes.LOT, IObjectTypes.MASTER_RECIPE, IObjectTypes.TEMPLATE_RECIPE,
		IObjectTypes.MESSAGE_PACK, IObjectTypes.NAMED_FILTER, IObjectTypes.PALLET,
		IObjectTypes.PARENT_AT_ROW, IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.PORT,
		IObjectTypes.PROCESS_BOM, IObjectTypes.PROCESS_BOM_ITEM, IObjectTypes.PROCESS_ORDER,
		IObjectTypes.PROCESS_ORDER_ITEM, IObjectTypes.PROCESS_STEP, IObjectTypes.PROCESS_STEP_CONTROL_RECIPE,
		IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE, IObjectTypes.REPORT_DATA_DEFINITION,
		IObjectTypes.REPORT_DESIGN, IObjectTypes.REPORT, IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE,
		IObjectTypes.RESOURCE_STEP, IObjectTypes.ROUTE, IObjectTypes.QUEUE, IObjectTypes.STEP, IObjectTypes.OPERATION,
		IObjectTypes.SHIFT, IObjectTypes.SITE,
		IObjectTypes.STATION, IObjectTypes.STORAGE_UNIT, IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE,
		IObjectTypes.SUBLOT, IObjectTypes.TEST_DEFINITION, IObjectTypes.TEST_INSTANCE, IObjectTypes.TEST_RESULT,
		IObjectTypes.USER, IObjectTypes.USER_GROUP, IObjectTypes.UNIT, IObjectTypes.UNIT_OF_MEASURE,
		IObjectTypes.WORK_CENTER, IObjectTypes.WORK_INSTRUCTION, IObjectTypes.ORDER, IObjectTypes.ORDER_ITEM,
		IObjectTypes.WORK_SCHEDULE, IObjectTypes.EVENT_SHEET_HOLDER, IObjectTypes.CONTROL_RECIPE,
		IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, IObjectTypes.ORDER_STEP, IObjectTypes.FLEXIBLE_STATE_MODEL,
		IObjectTypes.SEMANTIC_PROPERTY, IObjectTypes.SEMANTIC_PROPERTY_SET,
		IObjectTypes.WORK_CENTER_CLASS, IObjectTypes.STATE_PROXY, IObjectTypes.NAMED_PATH
	};

	/**
	 * Returns the shared static array itself, not a copy, so a write through it changes what
	 * isValidATColumnObjectType accepts everywhere.
	 */
	public static short[] getValidATColumnObjectTypes() {
		return VALID_ATCOLUMN_OBJECT_TYPES;
	}

	/**
	 * Linear scan of the ATColumn table.
	 */
	public static boolean isValidATColumnObjectType(short type) {
		return DataObjectUtility.contains(getValidATColumnObjectTypes(), type);
	}

	// SemanticProperty
	static final short[] VALID_SEMANTICPROPERTY_OBJECT_TYPES = new short[] {
		IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.ACTIVITY_SET, IObjectTypes.ADD_ON,
		IObjectTypes.APPLICATION, IObjectTypes.AREA, IObjectTypes.AT_DEFINITION, IObjectTypes.BILL_OF_MATERIALS,
		IObjectTypes.CARRIER, IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CONNECTION,
		IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.EQUIPMENT,
		IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.EVENT_SHEET_HOLDER, IObjectTypes.NAMED_FILTER,
		IObjectTypes.HIERARCHY, IObjectTypes.DE_ANZA_FORM, IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.GENERIC,
		IObjectTypes.INVENTORY_BATCH, IObjectTypes.LABEL_DESIGN, IObjectTypes.LIBRARY_HOLDER, IObjectTypes.DS_LIST,
		IObjectTypes.LOCALE, IObjectTypes.LOCATION, IObjectTypes.MASTER_RECIPE, IObjectTypes.MESSAGE_PACK,
		IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.PORT, IObjectTypes.PROCESS_BOM,
		IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE, IObjectTypes.REPORT_DATA_DEFINITION,
		IObjectTypes.REPORT_DESIGN, IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE,
		IObjectTypes.ROUTE, IObjectTypes.OPERATION, IObjectTypes.SHIFT, IObjectTypes.SITE, IObjectTypes.STATION,
		IObjectTypes.SUBROUTINE, IObjectTypes.STORAGE_UNIT, IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE,
		IObjectTypes.TEST_DEFINITION, IObjectTypes.USER, IObjectTypes.USER_GROUP, IObjectTypes.UNIT_OF_MEASURE,
		IObjectTypes.WORK_CENTER, IObjectTypes.WORK_CENTER_CLASS, IObjectTypes.WORK_INSTRUCTION,
		IObjectTypes.WORK_SCHEDULE, IObjectTypes.NAMED_PATH
	}; 
	/**
	 * Same shared-array rule as the ATColumn getter: the static table is returned without copying.
	 */
	public static short[] getValidSemanticPropertyObjectTypes() {
		return VALID_SEMANTICPROPERTY_OBJECT_TYPES;
	}

	/**
	 * True when the type appears in the semantic property table.
	 */
	public static boolean isValidSemanticPropertyObjectTypes(short type) {
		return DataObjectUtility.contains(getValidSemanticPropertyObjectTypes(), type);
	}

	// NamedUDADefinition
	static final short[] VALID_NAMEDUDADEFINITION_TYPES = new short[] {
		IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.ACTIVITY_SET, IObjectTypes.ACTIVITY_SET_LINK,
		IObjectTypes.ACTIVITY_SET_STEP, IObjectTypes.ACTIVITY_SET_TRANSITION, IObjectTypes.ACTIVITY_SET_VARIABLE,
		IObjectTypes.ALTERNATE_BOM_ITEM, IObjectTypes.APPLICATION, IObjectTypes.AREA, IObjectTypes.BATCH,
		IObjectTypes.BILL_OF_MATERIALS, IObjectTypes.BOM_ITEM, IObjectTypes.BOX, IObjectTypes.CARRIER,
		IObjectTypes.CARRIER_CLASS, IObjectTypes.CONNECTION, IObjectTypes.CONSUMPTION_PLAN, IObjectTypes.CONTROL_RECIPE,
		IObjectTypes.DATA_DICTIONARY_CLASS, IObjectTypes.DATA_DICTIONARY_ELEMENT, IObjectTypes.DEFECT_REPAIR_ENTRY,
		IObjectTypes.EQUIPMENT, IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.FLEXIBLE_STATE_MODEL,
		IObjectTypes.INVENTORY_BATCH, IObjectTypes.LABEL, IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.LABEL_DESIGN,
		IObjectTypes.LABEL_VARIABLE, IObjectTypes.LOCATION, IObjectTypes.LOT, IObjectTypes.MASTER_RECIPE,
		IObjectTypes.MFC, IObjectTypes.NAMED_PATH, IObjectTypes.ORDER_STEP, IObjectTypes.ORDER_STEP_INPUT,
		IObjectTypes.ORDER_STEP_OUTPUT,
		IObjectTypes.PALLET, IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.PORT, IObjectTypes.PROCESS_BOM,
		IObjectTypes.PROCESS_BOM_ITEM, IObjectTypes.PROCESS_ORDER_ITEM, IObjectTypes.PROCESS_ORDER,
		IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_PLAN, IObjectTypes.PRODUCTION_QUEUE, IObjectTypes.REPORT,
		IObjectTypes.REPORT_DATA_DEFINITION, IObjectTypes.REPORT_DESIGN, IObjectTypes.RESOURCE_CONDITION,
		IObjectTypes.RESOURCE_ROUTE, IObjectTypes.RESOURCE_STEP, IObjectTypes.ROUTE, IObjectTypes.OPERATION,
		IObjectTypes.QUEUE, IObjectTypes.STEP, IObjectTypes.RUNTIME_ACTIVITY_SET,
		IObjectTypes.RUNTIME_ACTIVITY_SET_STEP, IObjectTypes.SEMANTIC_PROPERTY_SET,
		IObjectTypes.SHIFT, IObjectTypes.SITE, IObjectTypes.STATE_PROXY, IObjectTypes.STATION,
		IObjectTypes.STORAGE_UNIT, IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE, IObjectTypes.SUBLOT,
		IObjectTypes.TASK_GROUP, IObjectTypes.TEST_DEFINITION, IObjectTypes.TEST_INSTANCE, IObjectTypes.TEST_RESULT,
		IObjectTypes.UNIT, IObjectTypes.USER_GROUP, IObjectTypes.USER, IObjectTypes.WORK_CENTER,
		IObjectTypes.WORK_CENTER_CLASS, IObjectTypes.WORK_FLOW, IObjectTypes.WORK_INSTRUCTION, IObjectTypes.ORDER,
		IObjectTypes.ORDER_ITEM, IObjectTypes.WORK_SCHEDULE
	}; 

	/**
	 * Returns the shared named UDA definition table; TEMPLATE_RECIPE is not in it, so code that
	 * reads the table directly does not see the extra type that isValidNamedUDADefinitionType
	 * accepts.
	 */
	public static short[] getValidNamedUDADefinitionTypes() {
		return VALID_NAMEDUDADEFINITION_TYPES;
	}

	public static boolean isValidNamedUDADefinitionType(short type) {
		// type 221 is accepted in addition to the listed types
		if (type == IObjectTypes.TEMPLATE_RECIPE) {
			return true;
		}
		return DataObjectUtility.contains(getValidNamedUDADefinitionTypes(), type);
	}

	// NamedUDA
	static final short[] VALID_NAMEDUDA_OBJECT_TYPES = new short[] {
		IObjectTypes.OBJECT_STATE_HISTORY, IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT,
		IObjectTypes.ACTIVITY_SET, IObjectTypes.APPLICATION, IObjectTypes.AREA, IObjectTypes.BILL_OF_MATERIALS,
		IObjectTypes.CARRIER, IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CONNECTION,
		IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.DATA_DICTIONARY_CLASS, IObjectTypes.EQUIPMENT,
		IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.DE_ANZA_FORM,
		IObjectTypes.GENERIC, IObjectTypes.HIERARCHY, IObjectTypes.LABEL_DESIGN, IObjectTypes.LABEL_DATA_DEFINITION,
		IObjectTypes.LABEL, IObjectTypes.DS_LIST, IObjectTypes.LOCATION, IObjectTypes.MASTER_RECIPE,
		IObjectTypes.TEMPLATE_RECIPE, IObjectTypes.MESSAGE_PACK, IObjectTypes.NAMED_FILTER, IObjectTypes.PALLET,
		IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.PORT, IObjectTypes.PROCESS_BOM,
		IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE, IObjectTypes.REPORT_DATA_DEFINITION,
		IObjectTypes.REPORT_DESIGN, IObjectTypes.REPORT, IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE,
		IObjectTypes.ROUTE,
		IObjectTypes.OPERATION, IObjectTypes.SHIFT, IObjectTypes.SITE, IObjectTypes.STATION, IObjectTypes.SUBROUTINE,
		IObjectTypes.STORAGE_UNIT, IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE,
		IObjectTypes.TEST_DEFINITION, IObjectTypes.USER, IObjectTypes.USER_GROUP, IObjectTypes.WORK_CENTER,
		IObjectTypes.WORK_INSTRUCTION, IObjectTypes.WORK_SCHEDULE, IObjectTypes.PROCESS_ORDER, IObjectTypes.BOX,
		IObjectTypes.CHECKLIST_INSTANCE, IObjectTypes.LOT, IObjectTypes.DS_PERSISTENT_OBJECT,
		IObjectTypes.T_BILL_OF_MATERIALS, IObjectTypes.RUNTIME_ACTIVITY_SET, IObjectTypes.TEST_INSTANCE,
		IObjectTypes.UNIT, IObjectTypes.USER_SEQUENCE, IObjectTypes.BATCH,
		IObjectTypes.SUBLOT, IObjectTypes.ORDER_STEP, IObjectTypes.UNIT_OF_MEASURE, IObjectTypes.WORK_FLOW,
		IObjectTypes.ORDER, IObjectTypes.AT_ROW, IObjectTypes.PARENT_AT_ROW, IObjectTypes.CONTROL_RECIPE,
		IObjectTypes.FLEXIBLE_STATE_MODEL, IObjectTypes.INVENTORY_BATCH, IObjectTypes.SEMANTIC_PROPERTY,
		IObjectTypes.SEMANTIC_PROPERTY_SET, IObjectTypes.TASK_GROUP, IObjectTypes.WORK_CENTER_CLASS,
		IObjectTypes.LD_TEMPLATE, IObjectTypes.LD_TAG_SET_DEFINITION, IObjectTypes.PROCESS_STEP,
		IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, IObjectTypes.STATE_PROXY, IObjectTypes.NAMED_PATH
	}; 

	/**
	 * Shared named UDA table; the activity-set variable and STADefinition item getters return this
	 * same array instance, so a change through any of them shows in all three.
	 */
	public static short[] getValidNamedUDAObjectTypes() {
		return VALID_NAMEDUDA_OBJECT_TYPES;
	}

	/**
	 * Linear scan of the named UDA table.
	 */
	public static boolean isValidNamedUDAObjectType(short type) {
		return DataObjectUtility.contains(getValidNamedUDAObjectTypes(), type);
	}

	// List
	static final short[] VALID_LIST_OBJECT_TYPES = new short[] {
		IObjectTypes.OBJECT_STATE_HISTORY, IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT,
		IObjectTypes.ACTIVITY_SET, IObjectTypes.APPLICATION, IObjectTypes.AREA, IObjectTypes.BILL_OF_MATERIALS,
		IObjectTypes.CARRIER, IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CONNECTION,
		IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.DATA_DICTIONARY_CLASS, IObjectTypes.EQUIPMENT,
		IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.DE_ANZA_FORM, IObjectTypes.GENERIC,
		IObjectTypes.HIERARCHY, IObjectTypes.LABEL_DESIGN, IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.LABEL,
		IObjectTypes.DS_LIST, IObjectTypes.LOCATION, IObjectTypes.MASTER_RECIPE, IObjectTypes.MESSAGE_PACK,
		IObjectTypes.NAMED_FILTER, IObjectTypes.PALLET, IObjectTypes.PART, IObjectTypes.PART_CLASS, IObjectTypes.PORT,
		IObjectTypes.PROCESS_BOM, IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE,
		IObjectTypes.REPORT_DATA_DEFINITION, IObjectTypes.REPORT_DESIGN, IObjectTypes.REPORT,
		IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE, IObjectTypes.ROUTE, IObjectTypes.OPERATION,
		IObjectTypes.SHIFT,
		IObjectTypes.SITE, IObjectTypes.STATION, IObjectTypes.SUBROUTINE, IObjectTypes.STORAGE_UNIT,
		IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE, IObjectTypes.TEST_DEFINITION, IObjectTypes.USER,
		IObjectTypes.USER_GROUP, IObjectTypes.WORK_CENTER, IObjectTypes.WORK_INSTRUCTION, IObjectTypes.WORK_SCHEDULE,
		IObjectTypes.PROCESS_ORDER, IObjectTypes.BOX, IObjectTypes.CHECKLIST_INSTANCE, IObjectTypes.LOT,
		IObjectTypes.DS_PERSISTENT_OBJECT, IObjectTypes.T_BILL_OF_MATERIALS, IObjectTypes.RUNTIME_ACTIVITY_SET,
		IObjectTypes.TEST_INSTANCE, IObjectTypes.UNIT, IObjectTypes.USER_SEQUENCE, IObjectTypes.BATCH,
		IObjectTypes.SUBLOT, IObjectTypes.ORDER_STEP,
		IObjectTypes.UNIT_OF_MEASURE, IObjectTypes.WORK_FLOW, IObjectTypes.ORDER, IObjectTypes.CONTROL_RECIPE,
		IObjectTypes.FLEXIBLE_STATE_MODEL, IObjectTypes.INVENTORY_BATCH, IObjectTypes.SEMANTIC_PROPERTY,
		IObjectTypes.SEMANTIC_PROPERTY_SET, IObjectTypes.TASK_GROUP, IObjectTypes.WORK_CENTER_CLASS,
		IObjectTypes.LD_TEMPLATE, IObjectTypes.LD_TAG_SET_DEFINITION, IObjectTypes.PROCESS_STEP,
		IObjectTypes.PROCESS_STEP_CONTROL_RECIPE, IObjectTypes.TEMPLATE_RECIPE, IObjectTypes.NAMED_PATH
	}; 

	/**
	 * Shared list table, returned without copying.
	 */
	public static short[] getValidListObjectTypes() {
		return VALID_LIST_OBJECT_TYPES;
	}

	/**
	 * Linear scan of the list table.
	 */
	public static boolean isValidListObjectType(short type) {
		return DataObjectUtility.contains(getValidListObjectTypes(), type);
	}
	
	// Parameter
	static final short[] VALID_PARAMETER_OBJECT_TYPES = new short[] {
			IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.ACTIVITY_SET, IObjectTypes.APPLICATION,
			IObjectTypes.AREA, IObjectTypes.AT_ROW, IObjectTypes.PARENT_AT_ROW, IObjectTypes.BILL_OF_MATERIALS,
			IObjectTypes.CARRIER, IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.CONNECTION,
			IObjectTypes.DATA_DICTIONARY_CLASS, IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.EQUIPMENT,
			IObjectTypes.EQUIPMENT_CLASS,
			IObjectTypes.NAMED_FILTER, IObjectTypes.HIERARCHY, IObjectTypes.GENERIC, IObjectTypes.INVENTORY_BATCH,
			IObjectTypes.LABEL_DESIGN, IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.DS_LIST, IObjectTypes.LOCATION,
			IObjectTypes.MASTER_RECIPE, IObjectTypes.TEMPLATE_RECIPE, IObjectTypes.PALLET, IObjectTypes.PART,
			IObjectTypes.PART_CLASS, IObjectTypes.PORT, IObjectTypes.PROCESS_BOM, IObjectTypes.PRODUCTION_LINE,
			IObjectTypes.PRODUCTION_QUEUE, IObjectTypes.REPORT_DATA_DEFINITION, IObjectTypes.REPORT_DESIGN,
			IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE, IObjectTypes.ROUTE, IObjectTypes.OPERATION,
			IObjectTypes.RUNTIME_ACTIVITY_SET,
			IObjectTypes.SHIFT, IObjectTypes.SITE, IObjectTypes.STATION, IObjectTypes.STORAGE_UNIT,
			IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE, IObjectTypes.TEST_DEFINITION, IObjectTypes.USER,
			IObjectTypes.USER_GROUP, IObjectTypes.UNIT_OF_MEASURE, IObjectTypes.WORK_CENTER,
			IObjectTypes.WORK_INSTRUCTION, IObjectTypes.WORK_SCHEDULE, IObjectTypes.PROCESS_ORDER,
			IObjectTypes.FLEXIBLE_STATE_MODEL, IObjectTypes.SEMANTIC_PROPERTY, IObjectTypes.SEMANTIC_PROPERTY_SET,
			IObjectTypes.TASK_GROUP, IObjectTypes.TASK, IObjectTypes.ACTIVITY_SET_TASK, IObjectTypes.EDITOR_TASK,
			IObjectTypes.FORM_TASK, IObjectTypes.WORK_CENTER_CLASS,
			IObjectTypes.LD_TEMPLATE, IObjectTypes.LD_TAG_SET_DEFINITION, IObjectTypes.STATE_PROXY, IObjectTypes.NAMED_PATH
	}; 

	/**
	 * Shared parameter table, returned without copying.
	 */
	public static short[] getValidParameterObjectTypes() {
		return VALID_PARAMETER_OBJECT_TYPES;
	}

	/**
	 * Linear scan of the parameter table.
	 */
	public static boolean isValidParameterObjectType(short type) {
		return DataObjectUtility.contains(getValidParameterObjectTypes(), type);
	}
	
	// Access
	static final short[] VALID_ACCESS_PRIVILEGE_SUPPORTING_TYPES = {
		IObjectTypes.ACCESS_PRIVILEGE, IObjectTypes.ACCOUNT, IObjectTypes.BILL_OF_MATERIALS, IObjectTypes.CARRIER,
		IObjectTypes.CARRIER_CLASS, IObjectTypes.CHECKLIST, IObjectTypes.DATA_COLLECTION_SET, IObjectTypes.EQUIPMENT,
		IObjectTypes.EQUIPMENT_CLASS, IObjectTypes.DE_ANZA_FORM, IObjectTypes.FLEXIBLE_STATE_MODEL,
		IObjectTypes.GENERIC, IObjectTypes.HIERARCHY, IObjectTypes.DS_LIST,
		IObjectTypes.LABEL_DATA_DEFINITION, IObjectTypes.LABEL_DESIGN, IObjectTypes.LOCATION,
		IObjectTypes.MASTER_RECIPE, IObjectTypes.MESSAGE_PACK, IObjectTypes.NAMED_FILTER, IObjectTypes.PART,
		IObjectTypes.PART_CLASS, IObjectTypes.PROCESS_BOM, IObjectTypes.PRODUCTION_LINE, IObjectTypes.PRODUCTION_QUEUE,
		IObjectTypes.RESOURCE_CONDITION, IObjectTypes.RESOURCE_ROUTE, IObjectTypes.ROUTE, IObjectTypes.OPERATION,
		IObjectTypes.STATION, IObjectTypes.SEMANTIC_PROPERTY, IObjectTypes.SEMANTIC_PROPERTY_SET,
		IObjectTypes.SUBROUTINE, IObjectTypes.STORAGE_UNIT, IObjectTypes.STORAGE_UNIT_CLASS, IObjectTypes.STORAGE_ZONE,
		IObjectTypes.TASK, IObjectTypes.TASK_GROUP,
		IObjectTypes.TEST_DEFINITION, IObjectTypes.USER, IObjectTypes.USER_GROUP, IObjectTypes.WORK_CENTER,
		IObjectTypes.WORK_CENTER_CLASS, IObjectTypes.WORK_INSTRUCTION, IObjectTypes.ADD_ON, IObjectTypes.ACTIVITY_SET,
		IObjectTypes.APPLICATION, IObjectTypes.AREA, IObjectTypes.LD_TEMPLATE, IObjectTypes.LD_TAG_SET_DEFINITION,
		IObjectTypes.REPORT_DATA_DEFINITION, IObjectTypes.REPORT_DESIGN, IObjectTypes.SITE, IObjectTypes.SHIFT,
		IObjectTypes.WORK_SCHEDULE
	};

	/**
	 * Alias, not a copy: this field and the next refer to the named UDA array, so the three
	 * getters always return the same contents.
	 */
	static final short[] VALID_ACTIVITY_SET_VARIABLE_OBJECT_TYPES = VALID_NAMEDUDA_OBJECT_TYPES;
	static final short[] VALID_STADEFINITION_ITEM_OBJECT_TYPES = VALID_NAMEDUDA_OBJECT_TYPES;
	
	/**
	 * Shared access privilege table; isValidAccessPrivilegeSupportingType scans it.
	 */
	public static short[] getValidAccessPrivilegeSupportingTypes() {
		return VALID_ACCESS_PRIVILEGE_SUPPORTING_TYPES;
	}
	
	/**
	 * True for null and for zero-length arrays alike; an array holding only null elements counts
	 * as non-empty.
	 */
	public static boolean isNullArray(Object[] objectArray) {
		if (objectArray == null || objectArray.length == 0)
			return true;
		return false;
	}

	public static boolean isValidAccessPrivilegeSupportingType(short type) {
		return DataObjectUtility.contains(getValidAccessPrivilegeSupportingTypes(), type);
	}
	
	/**
	 * Accepts every type code; the argument is not examined.
	 */
	public static boolean isValidApplicationItemObjectType(short type) {
		return true;
	}
	
	/**
	 * Like isValidApplicationItemObjectType, returns true for any type code.
	 */
	public static boolean isValidConfigurationPropertyObjectType(short type) {
		return true;
	}

	public static boolean isValidBigDecimalRescaling(String decimalStr, int scale) throws Exception {
		// Converts the text with DataConverter.toDecimal at the same scale, then applies the
		// BigDecimal check below; conversion exceptions propagate.
		BigDecimal decimal = DataConverter.toDecimal(decimalStr, scale);
		return isValidBigDecimalRescaling(decimal, scale);
	}

	public static boolean isValidBigDecimalRescaling(BigDecimal decimal, int scale) throws Exception {
		try {
			// True when rounding to scale with ROUND_HALF_UP loses nothing. compareTo ignores
			// scale, so 1.250 at scale 2 becomes 1.25 and compares equal, giving true, while 1.255
			// becomes 1.26 and differs, giving false. A scale at or above the current one only
			// appends zeros, so it gives true. A null decimal throws NullPointerException, which
			// is not caught.
			BigDecimal scaledDecimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
			int compareResult = decimal.compareTo(scaledDecimal);
			if (compareResult == 0)
				return true;
			return false;
		}
		catch (ArithmeticException e) {
			// An ArithmeticException from setScale is reported as not rescalable instead of being
			// thrown.
			return false;
		}
	}

	/**
	 * Rounds in place, to the item's own decimal scale, the item's boundary quantities, quantity
	 * and consumed quantity, then its consumed parts, alternate items, consumption plans and
	 * production plans. Null quantities and null child arrays are skipped.
	 */
	public static void scaleRuntimeBomItemAndAllItemsDecimalValues(DRuntimeBomItem bomItem) {
		if (bomItem == null)
			return;
		int scale = bomItem.getDecimalScale();
		// A scale outside 0 to 9 leaves the whole tree untouched; the plan helpers repeat the
		// check, so the rule also holds when they are called directly.
		if (scale < 0 || scale > 9)
			return;

		// BigDecimal is immutable, so each rounded value has to be set back. Example at scale 2:
		// 2.345 becomes 2.35 and 2.344 becomes 2.34; at scale 0, 2.5 becomes 3.
		if (bomItem.getLowerBoundaryQuantity() != null)
			bomItem.setLowerBoundaryQuantity(bomItem.getLowerBoundaryQuantity().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (bomItem.getUpperBoundaryQuantity() != null)
			bomItem.setUpperBoundaryQuantity(bomItem.getUpperBoundaryQuantity().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (bomItem.getQuantity() != null)
			bomItem.setQuantity(bomItem.getQuantity().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (bomItem.getQuantityConsumed() != null)
			bomItem.setQuantityConsumed(bomItem.getQuantityConsumed().setScale(scale, BigDecimal.ROUND_HALF_UP));

		DConsumedPart[] cpItems = bomItem.getConsumedParts();
		for (int i = 0; cpItems != null && i < cpItems.length; i++) {
			DConsumedPart cpItem = cpItems[i];
			// Consumed part and alternate item elements are dereferenced without a null check, so
			// these arrays must not hold nulls; only their individual quantities may be null.
			if (cpItem.getPartQuantity() != null)
				cpItem.setPartQuantity(cpItem.getPartQuantity().setScale(scale, BigDecimal.ROUND_HALF_UP));
			if (cpItem.getScaledQuantity() != null)
				cpItem.setScaledQuantity(cpItem.getScaledQuantity().setScale(scale, BigDecimal.ROUND_HALF_UP));
		}
		
		DRuntimeAlternateBomItem[] abomItems = bomItem.getAlternateBomItems();
		for (int i = 0; abomItems != null && i < abomItems.length; i++) {
			DRuntimeAlternateBomItem abomItem = abomItems[i];
			if (abomItem.getMaxReplacementPercent() != null)
				abomItem.setMaxReplacementPercent(abomItem.getMaxReplacementPercent().setScale(scale, BigDecimal.ROUND_HALF_UP));
			if (abomItem.getRatio() != null)
				abomItem.setRatio(abomItem.getRatio().setScale(scale, BigDecimal.ROUND_HALF_UP));
		}
		
		DRuntimeConsumptionPlan[] crpItems = bomItem.getConsumptionPlans();
		for (int i = 0; crpItems != null && i < crpItems.length; i++) {
			DRuntimeConsumptionPlan crpItem = crpItems[i];
			// Plans are rounded to the BOM item's scale by the helper, which also tolerates null
			// elements.
			DataObjectUtility.scaleRuntimeConsumptionPlanDecimalValues(crpItem, scale);
		}
		
		DRuntimeProductionPlan[] prpItems = bomItem.getProductionPlans();
		for (int i = 0; prpItems != null && i < prpItems.length; i++) {
			DRuntimeProductionPlan prpItem = prpItems[i];
			DataObjectUtility.scaleRuntimeProductionPlanDecimalValues(prpItem, scale);
		}
	}
	
	/**
	 * Rounds the plan's lower, upper and target amounts in place with ROUND_HALF_UP; a null plan,
	 * null amounts and a scale outside 0 to 9 are all no-ops.
	 */
	public static void scaleRuntimeConsumptionPlanDecimalValues(DRuntimeConsumptionPlan crpItem, int scale) {
		if (crpItem == null)
			return;
		if (scale < 0 || scale > 9)
			return;
		
		if (crpItem.getLowerAmount() != null)
			crpItem.setLowerAmount(crpItem.getLowerAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (crpItem.getUpperAmount() != null)
			crpItem.setUpperAmount(crpItem.getUpperAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (crpItem.getTargetAmount() != null)
			crpItem.setTargetAmount(crpItem.getTargetAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
	}

	/**
	 * Same rules as the consumption plan helper, applied to a production plan's lower, upper and
	 * target amounts.
	 */
	public static void scaleRuntimeProductionPlanDecimalValues(DRuntimeProductionPlan prpItem, int scale) {
		if (prpItem == null)
			return;
		if (scale < 0 || scale > 9)
			return;
		
		if (prpItem.getLowerAmount() != null)
			prpItem.setLowerAmount(prpItem.getLowerAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (prpItem.getUpperAmount() != null)
			prpItem.setUpperAmount(prpItem.getUpperAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
		if (prpItem.getTargetAmount() != null)
			prpItem.setTargetAmount(prpItem.getTargetAmount().setScale(scale, BigDecimal.ROUND_HALF_UP));
	}

	/**
	 * Returns the named UDA table through its alias field, so the shared-array rule applies.
	 */
	public static short[] getValidActivitySetVariableObjectTypes() {
		return VALID_ACTIVITY_SET_VARIABLE_OBJECT_TYPES;
	}

	/**
	 * Also the named UDA table through its alias; a write here shows in the named UDA and
	 * activity-set variable getters too.
	 */
	public static short[] getValidSTADefinitionItemObjectTypes() {
		return VALID_STADEFINITION_ITEM_OBJECT_TYPES;
	}
	
	/**
	 * True only for the type codes listed as cases; anything else skips the assignment and stays
	 * false. Because the cases sit in a switch, each constant must be a compile-time constant that
	 * fits in a short, and no two may share a value, or the class would not compile.
	 */
	public static boolean isTopLevelBuildtimeObject(short type) {
		boolean result = false;
		
		switch (type) {
		case IObjectTypes.ACCOUNT:
		case IObjectTypes.BILL_OF_MATERIALS:
		case IObjectTypes.CARRIER:
		case IObjectTypes.CHECKLIST:
		case IObjectTypes.DATA_COLLECTION_SET:
		case IObjectTypes.EQUIPMENT:
		case IObjectTypes.DE_ANZA_FORM:
		case IObjectTypes.GENERIC:
		case IObjectTypes.HIERARCHY:
		case IObjectTypes.SUBROUTINE:
		case IObjectTypes.DS_LIST:
		case IObjectTypes.LOCATION:
		case IObjectTypes.MESSAGE_PACK:
		case IObjectTypes.PART:
		case IObjectTypes.PRODUCTION_LINE:
		case IObjectTypes.PRODUCTION_QUEUE:
		case IObjectTypes.RESOURCE_CONDITION:
		case IObjectTypes.RESOURCE_ROUTE:
		case IObjectTypes.ROUTE:
		case IObjectTypes.OPERATION:
		case IObjectTypes.STATION:
		case IObjectTypes.TEST_DEFINITION:
		case IObjectTypes.NAMED_UDA_DEFINITION:
		case IObjectTypes.USER:
		case IObjectTypes.USER_GROUP:
		case IObjectTypes.WORK_CENTER:
		case IObjectTypes.WORK_INSTRUCTION:
		case IObjectTypes.AT_DEFINITION:
		case IObjectTypes.NAMED_FILTER:
		case IObjectTypes.CARRIER_CLASS:
		case IObjectTypes.EQUIPMENT_CLASS:
		case IObjectTypes.PART_CLASS:
		case IObjectTypes.LOCALE:
		case IObjectTypes.UNIT_OF_MEASURE:
		case IObjectTypes.UOM_CONVERSION:
		case IObjectTypes.APPLICATION:
		case IObjectTypes.ADD_ON:
		case IObjectTypes.ACCESS_PRIVILEGE:
		case IObjectTypes.LABEL_DATA_DEFINITION:
		case IObjectTypes.LABEL_DESIGN:
		case IObjectTypes.LABEL:
		case IObjectTypes.DS_IMAGE:
		case IObjectTypes.MASTER_RECIPE:
		case IObjectTypes.PROCESS_BOM:
		case IObjectTypes.REPORT_DATA_DEFINITION:
		case IObjectTypes.REPORT_DESIGN:
		case IObjectTypes.ACTIVITY_SET:
		case IObjectTypes.FLEXIBLE_STATE_MODEL:
		case IObjectTypes.SEMANTIC_PROPERTY:
		case IObjectTypes.SEMANTIC_PROPERTY_SET:
		case IObjectTypes.FSM_CONFIGURATION:
		case IObjectTypes.DATA_DICTIONARY_CLASS:
		case IObjectTypes.LIBRARY_HOLDER:
		case IObjectTypes.VP_VERSION_CONFIGURATION:
		case IObjectTypes.DATA_DICTIONARY:
		case IObjectTypes.ACTIVITY_SET_TASK:
		case IObjectTypes.EDITOR_TASK:
		case IObjectTypes.FORM_TASK:
		case IObjectTypes.TASK_GROUP:
		case IObjectTypes.TASK:
		case IObjectTypes.WORK_CENTER_CLASS:
		case IObjectTypes.SITE:
		case IObjectTypes.AREA:
		case IObjectTypes.LD_TEMPLATE:
		case IObjectTypes.LD_TAG_SET_DEFINITION:
		case IObjectTypes.SHIFT:
		case IObjectTypes.WORK_SCHEDULE:
		case IObjectTypes.STORAGE_UNIT:
		case IObjectTypes.STORAGE_UNIT_CLASS:
		case IObjectTypes.STORAGE_ZONE:
		case IObjectTypes.TEMPLATE_RECIPE:
			// Every case falls through to this single assignment, and there is no default, so
			// unknown codes keep the initial false.
			result = true;
		}
		return result;
	}

}
