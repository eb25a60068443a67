package com.allevia.plantops.proxies;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DState;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reflection helpers that swap the single-null-element form of an empty data object array for null
 * (client side) or a zero-length array (server side), walking nested data objects recursively.
 */
public class FixArrayWithNullElement {
	private static final String DATAOBJECTS_PACKAGE_NAME = "com.allevia.plantops.common.dataobjects";
	

	/**
	 * Fix Data Object array attributes returned by server API call on client side.
	 * Empty Data Object array attributes arrive as an array with a single null
	 * element (e.g. {null}); such attributes are set to null, and such a top level
	 * array makes this method return null.
	 * @param argObj data object or data object array
	 * @return argObj, or null if argObj is an array with a single null element
	 */
	public static Object fixObjectArraysAttributesForClient(Object argObj) {
		// On any reflection failure the partly fixed argObj is still returned, because the catch
		// block only prints the stack trace.
		Object result = null; 
		result = argObj;
		
		try {
			if (argObj == null) {
				return result;
			}
			
			//  not dataobject, or dataobject array
			if (!isDataObject(argObj) && !isDataObjectArray(argObj)) {
				return result;
			}
			
			Object[] objArray = null;
			if (argObj.getClass().isArray()) {
				// The cast holds because argObj already passed isDataObjectArray, so it is never a
				// primitive array.
				objArray = (Object[])argObj;
				
				//check if query return empty data
				if (isArrayWithNullElement(objArray)) {
					return null;
				}
			} else {
				// A single object is wrapped so one loop handles both shapes of input.
				objArray = new Object[1];
				objArray[0] = argObj;
			}
			
			for (int i = 0;  i < objArray.length; i++) {
				ArrayList<String> getMOAttMethodNames = getGetMethodNamesThatReturnsObjectArraysAttributes(objArray[i]);
				for (int methodCount = 0; methodCount < getMOAttMethodNames.size(); methodCount++) {
					String getMethodName = getMOAttMethodNames.get(methodCount);
					// The getter names come from getMethods(), so getMethod finds the same public
					// no-argument methods again.
					Method getMethod = objArray[i].getClass().getMethod(getMethodName, null);
					Object mOAttributeValue = getMethod.invoke(objArray[i], (Object[])null);
					
					if (mOAttributeValue != null && mOAttributeValue.getClass().isArray()) {
						//an array attribute with a single null element is set to null
						if (isArrayWithNullElement(mOAttributeValue)) {
							// Turns "getX" into "setX"; the setter must take exactly the getter's
							// array type, or getMethod throws and the rest of this object is
							// skipped.
							String setMethodName = "s" + getMethodName.substring(1);
							
							//invoke setXXX(null) method
							objArray[i].getClass().getMethod(setMethodName, mOAttributeValue.getClass()).invoke(objArray[i], new Object[] {null});
						} else if (isDataObjectArray(mOAttributeValue)) {
							//recursive call
							fixObjectArraysAttributesForClient(mOAttributeValue);
						}
					}
				}
				
				//loop through the attributes that are data objects as well
				ArrayList<String> getDOAttMethodNames = getGetMethodNamesThatReturnsDataObjectAttributes(objArray[i]);
				for (int methodCount = 0; methodCount < getDOAttMethodNames.size(); methodCount++) {
					String getMethodName = getDOAttMethodNames.get(methodCount);
					Method getMethod = objArray[i].getClass().getMethod(getMethodName, null);
					Object doAttributeValue = getMethod.invoke(objArray[i], (Object[])null);
					
					// Array-typed getters are never in this list, so this check only excludes
					// values whose runtime type is an array.
					if (doAttributeValue != null && !doAttributeValue.getClass().isArray()) {
						//data object attribute
						//recursive call
						fixObjectArraysAttributesForClient(doAttributeValue);
					} 
				}
			} 

		} catch(Exception e) {
			// A failure in one attribute stops the walk over the remaining attributes and elements
			// without reporting it to the caller.
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Before passing a data object or array of data objects to the API, 
	 * makes sure the instance doesn't have any array attributes (e.g. DProcessActivity[])
	 * that are null or hold a single null element (e.g. {null}); such attributes
	 * are replaced with zero element arrays.
	 * @param argObj data object or data object array
	 * @return argObj, or a new zero element array if argObj is an array with a single null element
	 */
	public static Object fixObjectArraysAttributesForServer(Object argObj) {
		Object result = null;
		result = argObj;
		
		try {
			if (argObj == null) {
				return result;
			}
			
			//if not dataobject or dataobject array
			if (!isDataObject(argObj) && !isDataObjectArray(argObj)) {
				return result;
			}
			
			Object[] objArray = null; 
			
			if (argObj.getClass().isArray()) {
				objArray = (Object[])argObj;
				
				//check if argObj is an array with a single null element
				if (isArrayWithNullElement(objArray)) {
					//create a new zero element array object; used to replace the one element 
					//array with a single null element;
					return Array.newInstance(argObj.getClass().getComponentType(), 0);
				}
			} else {
				objArray = new Object[1];
				objArray[0] = argObj;
			}
			
			for (int i = 0; i < objArray.length; i++) {
				ArrayList<String> getMOAttMethodNames = getGetMethodNamesThatReturnsObjectArraysAttributes(objArray[i]);
				for (int methodCount = 0; methodCount < getMOAttMethodNames.size(); methodCount++) {
					String getMethodName = getMOAttMethodNames.get(methodCount);
					Method getMethod = objArray[i].getClass().getMethod(getMethodName, null);
					Object mOAttributeValue = getMethod.invoke(objArray[i], (Object[])null);
					
					if (mOAttributeValue == null) {
						//invoke setXXX() to set attribute value to zero element array object
						String setMethodName = "s" + getMethodName.substring(1);
						// A null array attribute becomes, for example, a DState[0] built from the
						// getter's declared return type, since there is no value to read the type
						// from.
						objArray[i].getClass().getMethod(setMethodName, getMethod.getReturnType()).invoke(objArray[i], Array.newInstance(getMethod.getReturnType().getComponentType(), 0));
					} else if (mOAttributeValue.getClass().isArray()) {
						//an array attribute with a single null element is replaced by a zero element array
						if (isArrayWithNullElement(mOAttributeValue)) {
							String setMethodName = "s" + getMethodName.substring(1);
							
							//invoke setXXX() with a zero element array
							objArray[i].getClass().getMethod(setMethodName, mOAttributeValue.getClass()).invoke(objArray[i], Array.newInstance(mOAttributeValue.getClass().getComponentType(), 0));
						} else if (isDataObjectArray(mOAttributeValue)) {
							//recursive call
							fixObjectArraysAttributesForServer(mOAttributeValue);
						}
					} 
				}
				
				//loop through the attributes that are data objects as well
				ArrayList<String> getDOAttMethodNames = getGetMethodNamesThatReturnsDataObjectAttributes(objArray[i]);
				for (int methodCount = 0; methodCount < getDOAttMethodNames.size(); methodCount++) {
					String getMethodName = getDOAttMethodNames.get(methodCount);
					Method getMethod = objArray[i].getClass().getMethod(getMethodName, null);
					Object doAttributeValue = getMethod.invoke(objArray[i], (Object[])null);
					
					if (doAttributeValue != null && !doAttributeValue.getClass().isArray()) {
						//recursive call
						fixObjectArraysAttributesForServer(doAttributeValue);
					} 
				}
				
				
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	
	/**
	 * searches all public get methods of a DO object that return an array of non primitive type,
	 * return get method names; results are cached per class name
	 * @param argObj
	 * @return DOMainObject Atts get method name list, if no such method, return empty list  
	 */
	private static synchronized ArrayList<String> getGetMethodNamesThatReturnsObjectArraysAttributes(Object argObj) {
		// The results are cached by class name and the same list instance is returned to every
		// caller, so callers must not modify it.
		Method[] m;
		ArrayList<String> result = null;
		try {
			if (isDataObject(argObj)) {
				result = classNameToMethodNamesObjectArraysCache.get(argObj.getClass().getName());
				if (result == null) {
					result = new ArrayList<String>();
					m = argObj.getClass().getMethods();
					for (int i = 0; m != null && i < m.length; i++ ) {
						if (m[i].getName().startsWith("get")){
							Class propertyType = m[i].getReturnType();
							if (propertyType.isArray()) {
								if (!propertyType.getComponentType().isPrimitive()) {
									result.add(m[i].getName());
								}
							}
						}
					}
					// This lookup runs once per class; synchronized on the class keeps the
					// check-then-put on the shared HashMap from racing.
					classNameToMethodNamesObjectArraysCache.put(argObj.getClass().getName(), result);
				}
			}
			if (result == null) {
				// Non data objects get a fresh empty list, so callers never receive null unless
				// getMethods throws.
				result = new ArrayList<String>();
			}
		
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * searches all public get methods of a DO object that return a DO but not an array,
	 * return get method names; results are cached per class name
	 * @param argObj
	 * @return get DO Atts method name list, if no such method, return empty list
	 */
	private static synchronized ArrayList<String> getGetMethodNamesThatReturnsDataObjectAttributes(Object argObj) {
		Method[] m;
		ArrayList<String> result = null;
		try {
			if (isDataObject(argObj)) {
				result = classNameToMethodNamesDataObjectCache.get(argObj.getClass().getName());
				if (result == null) {
					result = new ArrayList<String>();
					m = argObj.getClass().getMethods();
					for (int i = 0; m != null && i < m.length; i++ ) {
						if (m[i].getName().startsWith("get")){
							Class propertyType = m[i].getReturnType();
							if (!propertyType.isArray()) {
								// Passing the Class itself, not an instance, so the package prefix
								// test applies to the declared return type.
								if (isDataObject(propertyType)) {
									result.add(m[i].getName());
								}
							}
						}
					}
					classNameToMethodNamesDataObjectCache.put(argObj.getClass().getName(), result);
				}
			}
			
			if (result == null) {
				result = new ArrayList<String>();
			}
		
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * True only for an object array of length one whose single element is null; an empty array or
	 * {null, null} gives false.
	 */
	private static boolean isArrayWithNullElement(Object argObj) {
		if ((argObj!= null) && argObj.getClass().isArray()) {
			if (!isArrayPrimitiveType(argObj)) {
				Object[] objarray = (Object[])argObj;
				if (objarray.length == 1 && objarray[0] == null)
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Guards the Object[] cast in isArrayWithNullElement, which would throw for a primitive array.
	 */
	private static boolean isArrayPrimitiveType(Object argObj) {
		if ((argObj instanceof boolean[]) ||
			(argObj instanceof byte[]) ||
			(argObj instanceof char[]) ||
			(argObj instanceof double[]) ||
			(argObj instanceof float[]) ||
			(argObj instanceof int[]) ||
			(argObj instanceof long[]) ||
			(argObj instanceof short[])) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks if argObj is a allevia dataobject, or the argObj of class type allevia dataobject
	 * @param argObj dataobject, or class 
	 * @return
	 * @throws Exception
	 */
	public static boolean isDataObject(Object argObj) throws Exception {
		//only a dataobject, or a dataobject class, is accepted here; arrays return false
		if (argObj == null)
			return false;
		
		Class argObjClass;
		if (argObj instanceof Class)
			argObjClass = (Class)argObj;
		else
			argObjClass = argObj.getClass();
		
		if (argObjClass.isArray())
			return false;

		// A data object is recognized only by the package prefix of its class name, so subpackages
		// with that prefix also match.
		if (argObjClass.getName().startsWith(DATAOBJECTS_PACKAGE_NAME))
			return true;
		else
			return false;
	}
	
	/**
	 * Checks if argObj is an array of allevia dataobject
	 * @param argObj array of dataobject, or class 
	 * @return
	 * @throws Exception
	 */
	public static boolean isDataObjectArray(Object argObj) throws Exception {
		//only an array of dataobjects, or such an array class, is accepted here
		if (argObj == null)
			return false;
		
		Class argObjClass;
		if (argObj instanceof Class)
			argObjClass = (Class)argObj;
		else
			argObjClass = argObj.getClass();
		
		// Only one array level is checked; a two-dimensional array's component type is itself an
		// array whose name starts with "[", so it fails the prefix test.
		if (argObjClass.isArray()
			&& argObjClass.getComponentType().getName().startsWith(DATAOBJECTS_PACKAGE_NAME)) {
			return true;
		} else {
			return false;
		}
	}
	
	private static HashMap<String, ArrayList<String>> classNameToMethodNamesObjectArraysCache = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> classNameToMethodNamesDataObjectCache = new HashMap<String, ArrayList<String>>();

	
	/**
	 * Exercises both directions on a state model with a {null} attribute, a top-level {null} array
	 * and an empty parameter array.
	 */
	public static void main(String[] args) {
		//testToCallFixArraysAttributes
		try {
			DFlexibleStateModel stateModel = null;
			DState state1 = null;
			DState state2 = null;
			stateModel = new DFlexibleStateModel();
			state1 = new DState();
			state2 = new DState();
			DSemanticPropertyOverride[] overrideValues = new DSemanticPropertyOverride[1];
			overrideValues[0] = null;
			
			state1.setOverrideValues(overrideValues);
			DState[] dstates = new DState[] {state1, state2};
			stateModel.setStates(dstates);
			stateModel.setDefaultState(state2);
		
			DParameter[] dps = new DParameter[] {null};

			DParameter dp = new DParameter();
			DParameter[] dps2 = new DParameter[] {};
			
			dp.setParameters(dps2);
			
			fixObjectArraysAttributesForServer(stateModel);
			
			Object fixedDps = fixObjectArraysAttributesForClient(dps);
			DParameter[] dpsAfterFix = null;
			if (dps != null && fixedDps != null) {
				Class<? extends DParameter[]> c = dps.getClass();
				dpsAfterFix = c.cast(fixedDps);
			}
			
			fixObjectArraysAttributesForServer(dp);
			
			System.out.println("Done");
		} catch( Exception e) {
			e.printStackTrace();
		}
	}
}
