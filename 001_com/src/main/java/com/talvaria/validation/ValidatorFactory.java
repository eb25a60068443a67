package com.talvaria.validation;

import com.allevia.core.eventlog.EventLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The ValidatorFactory class contains a utility method to create a Validator instance.
 * Exceptions will be catched and logged.
 */
public class ValidatorFactory {
	
	/**
	 * Returns an initialized Validator class instance.
	 * To use this method the Validator class has to provide a constructor with the same parameters like the
	 * Validator in the constructor documentation. 
	 * 
	 * @param strClassName The name of a Validator class
	 * @param parentObject The object whose property must be validated
	 * @param validationConfig This string can be used as a one line configuration data for the validator
	 * @param warnMsg Optional detailed warning message when an warning occures
	 * @param errorMsg Optional detailed error message when an error occures
	 * @return instance of Validator class or null (errors are catched by this method!)
	 *
	 * @see #createValidator(Class, Object, String, String, String)
	 */	
	public static Validator createValidator(String strClassName, Object parentObject, String validationConfig, String warnMsg, String errorMsg) {		
		Validator validator = null;
		Class    validationClazz = null;
		
		try {
			// Only a ClassNotFoundException is caught here; other failures are caught and logged
			// by the Class overload.
			validationClazz = Class.forName(strClassName);		
			validator = createValidator(validationClazz, parentObject, validationConfig, warnMsg, errorMsg );		
		} catch (ClassNotFoundException e) {
			EventLog.logException(e, ValidatorFactory.class, "createValidator");
		}
		
		return validator;
	}

	/**
	 * Returns an initialized Validator class instance.
	 * To use this method the Validator class has to provide a constructor with the same parameters like the
	 * Validator in the constructor documentation. 
	 * 
	 * @param validationClazz A valid class that extends Validator (have to have that one necessary constructor).
	 * @param bean The object whose property must be validated
	 * @param validationConfig This string can be used as a one line configuration data for the validator
	 * @param warnMsg Optional detailed warning message when an warning occures
	 * @param errorMsg Optional detailed error message when an error occures
	 * @return instance of Validator class or null (errors are catched by this method!)
	 *
	 */		
	public static Validator createValidator(Class validationClazz, Object bean, String validationConfig, String warnMsg, String errorMsg) {
		Validator validator = null;
		Exception e = null;
		
		// The validator class must declare exactly this (Object, String, String, String)
		// constructor; an inherited constructor is not found.
		Class[] constructorParamList = new Class[] {Object.class, String.class, String.class, String.class};
		try {
			Constructor constructor = 
			validationClazz.getDeclaredConstructor(constructorParamList);
			Object[] params = new Object[] {bean, validationConfig, warnMsg, errorMsg};

			// A class that is not a Validator subclass gets past the checks above and then throws
			// ClassCastException here, which is not caught.
			validator = (Validator)constructor.newInstance(params);			
		} catch (SecurityException e1) {
			e = e1;
		} catch (NoSuchMethodException e1) {
			e = e1;	
		} catch (IllegalArgumentException e1) {
			e = e1;	
		} catch (InstantiationException e1) {
			e = e1;	
		} catch (IllegalAccessException e1) {
			e = e1;
		} catch (InvocationTargetException e1) {
			e = e1;	
		}

		// Every listed failure is only logged, and the caller gets null.
		if (e != null) {
			EventLog.logException(e, ValidatorFactory.class, "createValidator(Class, ...)");
		}
		
		return validator;
	}
}
