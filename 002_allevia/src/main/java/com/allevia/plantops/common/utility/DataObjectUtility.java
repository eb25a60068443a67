package com.allevia.plantops.common.utility;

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
	 * Callers pass only the non-null constant tables below, so there is no null check here, unlike
	 * the long overload.
	 */
	private static boolean contains(short[] array, short type) {
		for (int i = 0; i < array.length; i++)
			if (array[i] == type)
				return true;
		return false;
	}
	
	public static boolean contains(long[] array, long val) {
		if (array == null)
			return false;
		for (int i = 0; i < array.length; i++)
			if (array[i] == val)
				return true;
		return false;
	}

	public static boolean equals(String s1, String s2) {
		if (s1 == null)
			return s2 == null;
		return s1.equals(s2);
	}

	/**
	 * Returns keys present in keysNew but not in keysOld. With a null or empty keysNew the result
	 * is empty. Duplicates in keysNew are reported once per occurrence, e.g. old {1} and new {2,2}
	 * give {2,2}.
	 */
	public static long[] findAddedKeys(long[] keysOld, long[] keysNew) {
		List keysAdded = new ArrayList();
		if (keysNew != null && keysNew.length > 0) {
			for (long keyNew : keysNew) {
				if (!contains(keysOld, keyNew))
					keysAdded.add(keyNew);
			}
		}
		return DataConverter.listToLongArray(keysAdded);
	}

	/**
	 * The mirror of findAddedKeys: it returns keys in keysOld that are missing from keysNew. Each
	 * lookup is a linear scan, so the cost is old length times new length.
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
		if (objects != null) {
			for (Iterator i = objects.iterator(); i.hasNext();) {
				Object object = i.next();
				// The getter is looked up on each element's runtime class, so the list may mix
				// types as long as each one has a public no-argument method with this name. A
				// missing method throws NoSuchMethodException, and a getter that returns null
				// throws at toString.
				Method getter = object.getClass().getMethod(getterName, null);
				Object getterValue = getter.invoke(object, null);
				// Values are compared as strings, so a numeric getter matches on its decimal text,
				// e.g. 5L matches "5". A null value never matches, because toString never returns
				// null here. The first match wins.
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

	// find object by getter and value
	public static Object findObject(Object[] objects, String getterName, String value) throws Exception {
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
		List resultObjects = new ArrayList();
		
		if (fromObjects != null) {
			for (int i = 0; i < fromObjects.length; i++) {
				Method getter = fromObjects[i].getClass().getMethod(getterName, null);
				Object getterReturnValue = getter.invoke(fromObjects[i], null);
				// Unlike findObject, every match is collected, in array order. If nothing matches,
				// an empty array of the requested class is returned rather than null.
				if (equals(getterValue, getterReturnValue.toString()))
					resultObjects.add(fromObjects[i]);
			}
		}
		
		// returnedObjectsClass must be a supertype of every matched element, or Array.set throws
		// IllegalArgumentException.
		Object resultArray = Array.newInstance(returnedObjectsClass, resultObjects.size());
		
		for (int i = 0; i < resultObjects.size(); i++)
			Array.set(resultArray, i, resultObjects.get(i));
		
		return resultArray;
	}
	
	// find object by 2 getters and their values
	public static DKeyed findObject(List<DKeyed> objects, String getterName1, String value1, String getterName2, String value2) throws Exception {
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
		98, 1, 123, 93, 171, 60, 64, 105, 2, 3, 4, 5, 67, 6, 206, 7,
		141, 8, 9, 10, 12, 68, 11, 15, 14, 233, 101, 100, 103, 173, 175, 172, 17, 18, 19, 107, 221, 20, 66, 207,
		168, 21, 69, 214, 109, 110, 111, 112, 188, 191, 23, 24, 115, 117, 118, 26, 28, 29, 30, 33, 34, 32, 198, 170,
		38, 208, 209, 211, 106, 41, 42, 43, 48, 49, 47, 91, 51, 53, 54, 55, 199, 87, 113, 191, 114, 128, 129, 130,
		166, 231, 234
	};

	public static short[] getValidATColumnObjectTypes() {
		return VALID_ATCOLUMN_OBJECT_TYPES;
	}

	public static boolean isValidATColumnObjectType(short type) {
		return DataObjectUtility.contains(getValidATColumnObjectTypes(), type);
	}

	// SemanticProperty
	static final short[] VALID_SEMANTICPROPERTY_OBJECT_TYPES = new short[] {
		98, 1, 123, 96, 93, 171, 60, 2, 5, 67, 6, 206, 8, 12,
		68, 87, 66, 15, 13, 100, 14, 233, 101, 147, 17, 88, 18, 107, 20, 21, 69, 214, 109, 23, 24, 115, 117, 26, 28,
		30, 32, 198, 170, 38, 16, 208, 209, 211, 41, 48, 49, 91, 51, 166, 53, 199, 234
	}; 
	public static short[] getValidSemanticPropertyObjectTypes() {
		return VALID_SEMANTICPROPERTY_OBJECT_TYPES;
	}

	public static boolean isValidSemanticPropertyObjectTypes(short type) {
		return DataObjectUtility.contains(getValidSemanticPropertyObjectTypes(), type);
	}

	// NamedUDADefinition
	static final short[] VALID_NAMEDUDADEFINITION_TYPES = new short[] {
		98, 1, 123, 126, 124, 125, 127, 72, 93, 171, 105, 2, 3, 4, 5,
		67, 206, 75, 113, 141, 142, 10, 12, 68, 128, 233, 103, 100, 101, 102, 18, 19, 107, 108, 234, 114, 119, 120,
		207, 21, 69, 214, 109, 110, 112, 111, 23, 78, 24, 118, 115, 117, 26, 28, 29, 30, 32, 33, 34, 137, 138, 130,
		198, 170, 231, 38, 208, 209, 211, 106, 161, 41, 42, 43, 47, 49, 48, 51, 166, 52, 53, 54, 55, 199
	}; 

	public static short[] getValidNamedUDADefinitionTypes() {
		return VALID_NAMEDUDADEFINITION_TYPES;
	}

	public static boolean isValidNamedUDADefinitionType(short type) {
		// type 221 is accepted in addition to the listed types
		if (type == 221) {
			return true;
		}
		return DataObjectUtility.contains(getValidNamedUDADefinitionTypes(), type);
	}

	// NamedUDA
	static final short[] VALID_NAMEDUDA_OBJECT_TYPES = new short[] {
		144, 98, 1, 123, 93, 171, 2, 5, 67, 6, 206, 8, 141, 12, 68, 13,
		14, 15, 101, 100, 103, 17, 18, 107, 221, 20, 66, 207, 21, 69, 214, 109, 23, 24, 115, 117, 118, 26, 28, 30,
		32, 198, 170, 38, 16, 208, 209, 211, 41, 48, 49, 51, 53, 199, 111, 4, 57, 19, 22, 35, 137, 42, 47, 50, 105,
		106, 114, 91, 52, 54, 64, 168, 113, 128, 233, 129, 130, 161, 166, 172, 173, 188, 191, 231, 234
	}; 

	public static short[] getValidNamedUDAObjectTypes() {
		return VALID_NAMEDUDA_OBJECT_TYPES;
	}

	public static boolean isValidNamedUDAObjectType(short type) {
		return DataObjectUtility.contains(getValidNamedUDAObjectTypes(), type);
	}

	// List
	static final short[] VALID_LIST_OBJECT_TYPES = new short[] {
		144, 98, 1, 123, 93, 171, 2, 5, 67, 6, 206, 8, 141, 12, 68, 13, 14,
		15, 101, 100, 103, 17, 18, 107, 20, 66, 207, 21, 69, 214, 109, 23, 24, 115, 117, 118, 26, 28, 30, 32, 198,
		170, 38, 16, 208, 209, 211, 41, 48, 49, 51, 53, 199, 111, 4, 57, 19, 22, 35, 137, 42, 47, 50, 105, 106, 114,
		91, 52, 54, 113, 128, 233, 129, 130, 161, 166, 172, 173, 188, 191, 221, 234
	}; 

	public static short[] getValidListObjectTypes() {
		return VALID_LIST_OBJECT_TYPES;
	}

	public static boolean isValidListObjectType(short type) {
		return DataObjectUtility.contains(getValidListObjectTypes(), type);
	}
	
	// Parameter
	static final short[] VALID_PARAMETER_OBJECT_TYPES = new short[] {
			98, 1, 123, 93, 171, 64, 168, 2, 5, 67, 6, 206, 141, 8, 12, 68,
			66, 15, 14, 233, 101, 100, 17, 18, 107, 221, 207, 21, 69, 214, 109, 23, 24, 115, 117, 26, 28, 30, 32, 137,
			198, 170, 38, 208, 209, 211, 41, 48, 49, 91, 51, 53, 199, 111, 128, 129, 130, 161, 163, 158, 159, 160, 166,
			172, 173, 231, 234
	}; 

	public static short[] getValidParameterObjectTypes() {
		return VALID_PARAMETER_OBJECT_TYPES;
	}

	public static boolean isValidParameterObjectType(short type) {
		return DataObjectUtility.contains(getValidParameterObjectTypes(), type);
	}
	
	// Access
	static final short[] VALID_ACCESS_PRIVILEGE_SUPPORTING_TYPES = {
		98, 1, 2, 5, 67, 6, 8, 12, 68, 13, 128, 14, 15, 17,
		100, 101, 18, 107, 20, 66, 21, 69, 109, 23, 24, 26, 28, 30, 32, 38, 129, 130, 16, 208, 209, 211, 163, 161,
		41, 48, 49, 51, 166, 53, 96, 123, 93, 171, 172, 173, 115, 117, 170, 198, 199
	};

	/**
	 * Both aliases share the NamedUDA array instance, so they always match it exactly.
	 */
	static final short[] VALID_ACTIVITY_SET_VARIABLE_OBJECT_TYPES = VALID_NAMEDUDA_OBJECT_TYPES;
	static final short[] VALID_STADEFINITION_ITEM_OBJECT_TYPES = VALID_NAMEDUDA_OBJECT_TYPES;
	
	public static short[] getValidAccessPrivilegeSupportingTypes() {
		return VALID_ACCESS_PRIVILEGE_SUPPORTING_TYPES;
	}
	
	public static boolean isNullArray(Object[] objectArray) {
		if (objectArray == null || objectArray.length == 0)
			return true;
		return false;
	}

	public static boolean isValidAccessPrivilegeSupportingType(short type) {
		return DataObjectUtility.contains(getValidAccessPrivilegeSupportingTypes(), type);
	}
	
	/**
	 * Every type is accepted; there is no table for this check.
	 */
	public static boolean isValidApplicationItemObjectType(short type) {
		return true;
	}
	
	public static boolean isValidConfigurationPropertyObjectType(short type) {
		return true;
	}

	public static boolean isValidBigDecimalRescaling(String decimalStr, int scale) throws Exception {
		// Conversion happens before the check, so a string that cannot be parsed throws rather
		// than returning false.
		BigDecimal decimal = DataConverter.toDecimal(decimalStr, scale);
		return isValidBigDecimalRescaling(decimal, scale);
	}

	/**
	 * True only when rounding to scale loses no value. compareTo ignores trailing zeros, so 1.50
	 * checked against scale 1 gives true, while 1.55 against scale 1 rounds to 1.6 and gives
	 * false. A negative scale still rounds, e.g. 150 against -2 gives 2E+2, so the result is
	 * false.
	 */
	public static boolean isValidBigDecimalRescaling(BigDecimal decimal, int scale) throws Exception {
		try {
			BigDecimal scaledDecimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
			int compareResult = decimal.compareTo(scaledDecimal);
			if (compareResult == 0)
				return true;
			return false;
		}
		catch (ArithmeticException e) {
			return false;
		}
	}

	public static void scaleRuntimeBomItemAndAllItemsDecimalValues(DRuntimeBomItem bomItem) {
		if (bomItem == null)
			return;
		int scale = bomItem.getDecimalScale();
		// Scales outside 0..9 leave every value unchanged, including all child items.
		if (scale < 0 || scale > 9)
			return;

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
			// A null element in the array would throw here; only the array itself is checked for
			// null.
			DConsumedPart cpItem = cpItems[i];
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
			DataObjectUtility.scaleRuntimeConsumptionPlanDecimalValues(crpItem, scale);
		}
		
		DRuntimeProductionPlan[] prpItems = bomItem.getProductionPlans();
		for (int i = 0; prpItems != null && i < prpItems.length; i++) {
			DRuntimeProductionPlan prpItem = prpItems[i];
			DataObjectUtility.scaleRuntimeProductionPlanDecimalValues(prpItem, scale);
		}
	}
	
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

	public static short[] getValidActivitySetVariableObjectTypes() {
		return VALID_ACTIVITY_SET_VARIABLE_OBJECT_TYPES;
	}

	public static short[] getValidSTADefinitionItemObjectTypes() {
		return VALID_STADEFINITION_ITEM_OBJECT_TYPES;
	}
	
	public static boolean isTopLevelBuildtimeObject(short type) {
		boolean result = false;
		
		// Types not listed, for example 3, 4 and 7, fall through and return false. Each listed
		// case falls through to the single assignment.
		switch (type) {
		case 1:
		case 2:
		case 5:
		case 6:
		case 8:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 20:
		case 21:
		case 23:
		case 24:
		case 26:
		case 28:
		case 30:
		case 32:
		case 38:
		case 41:
		case 46:
		case 48:
		case 49:
		case 51:
		case 53:
		case 60:
		case 66:
		case 67:
		case 68:
		case 69:
		case 88:
		case 91:
		case 92:
		case 93:
		case 96:
		case 98:
		case 100:
		case 101:
		case 103:
		case 104:
		case 107:
		case 109:
		case 115:
		case 117:
		case 123:
		case 128:
		case 129:
		case 130:
		case 131:
		case 141:
		case 147:
		case 152:
		case 155:
		case 158:
		case 159:
		case 160:
		case 161:
		case 163:
		case 166:
		case 170:
		case 171:
		case 172:
		case 173:
		case 198:
		case 199:
		case 208:
		case 209:
		case 211:
		case 221:
			result = true;
		}
		return result;
	}

}
