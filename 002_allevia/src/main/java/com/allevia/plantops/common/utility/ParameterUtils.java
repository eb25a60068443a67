package com.allevia.plantops.common.utility;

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
			98, 1, 123, 126, 124, 125, 127, 96, 93, 171, 60, 105, 233, 2, 3, 4, 5, 67, 6, 57, 58, 206, 113,
			191, 141, 142, 8, 10, 170, 12, 68, 87, 128, 13, 131, 14, 15, 103, 122, 100, 101, 16, 17, 18, 19, 107,
			20, 108, 196, 114, 119, 120, 121, 207, 21, 69, 22, 214, 109, 110, 111, 112, 23, 24, 118, 115, 117, 26,
			28, 29, 30, 32, 34, 11, 35, 36, 130, 38, 208, 209, 211, 106, 39, 40, 41, 42, 43, 47, 48, 49, 50, 51,
			166, 52, 53, 54, 55, 72, 75, 78, 137, 138, 73, 76, 79, 74, 77, 80, 161, 158, 159, 160, 198, 199, 188,
			205, 220, 221, 231, 234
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
			123, 105, 233, 4, 7, 113, 191, 9, 10, 103, 122, 19, 114, 119, 120, 121, 207, 22, 111, 112, 213,
			118, 27, 73, 35, 36, 76, 79, 106, 228, 74, 39, 40, 77, 80, 42, 43, 44, 45, 47, 54, 55, 56, 57, 58, 59,
			64, 168, 65, 73, 76, 79, 74, 77, 80, 204, 205, 222, 231, 234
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
		return mfa == 0 || mfa == 2;
	}

	/**
	 * Checks the modification flag for a deleted object
	 * 
	 * @param inDeletableObject DKeyed
	 * @return boolean
	 */
	public static boolean isObjectDeleted(DKeyed inDeletableObject) {
		short mfa = inDeletableObject.getModificationFlag();
		return mfa == 3;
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
