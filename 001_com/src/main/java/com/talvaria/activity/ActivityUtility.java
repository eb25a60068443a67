package com.talvaria.activity;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.utility.ErrorHandling;

import java.util.HashSet;
import java.util.Hashtable;

/**
 * The class containing utility methods.
 *
 */
public class ActivityUtility {
	/**
	 * The class types with validation.
	 */
	private static HashSet SPECIAL_WHOLE_NUM_VALIDATE_INFO = new HashSet();
	/**
	 * Each set lists boxed types that take a range check instead of the isInstance type check.
	 */
	private static HashSet SPECIAL_DECIMAL_NUM_VALIDATE_INFO = new HashSet();

	static {
		SPECIAL_WHOLE_NUM_VALIDATE_INFO.add(Long.class);
		SPECIAL_WHOLE_NUM_VALIDATE_INFO.add(Integer.class);
		SPECIAL_WHOLE_NUM_VALIDATE_INFO.add(Short.class);
		SPECIAL_WHOLE_NUM_VALIDATE_INFO.add(Byte.class);

		SPECIAL_DECIMAL_NUM_VALIDATE_INFO.add(Float.class);
		SPECIAL_DECIMAL_NUM_VALIDATE_INFO.add(Double.class);
	}

	/**
	 * Error kinds for addValidationError: 0 gives error 9101 and 1 gives error 9100.
	 */
	private static int VALIDATION_ERROR_TYPE_MISS_REQUIRED_VALUE = 0;
	private static int VALIDATION_ERROR_TYPE_MISS_REQUIRED_TYPE_MISS_MATCHED = 1;

	/**
	 * Puts an item into a hashtable.
	 *
	 * @param _table The hashtable.
	 * @param _key   The key for the item to set/replace.
	 * @param _value The item to set/replace.
	 */
	public static void putItem(Hashtable _table, String _key, Object _value) {
		// A null value removes the key, because a Hashtable cannot hold null values.
		if (null == _value) {
			_table.remove(_key);
		} else {
			_table.put(_key, _value);
		}
	}

	/**
	 * Create a Response with an error.
	 *
	 * @param _env The environment.
	 * @param _t   The throwable.
	 * @return The response containing the error.
	 */
	public static Response createErrorResponse(Environment _env, Throwable _t) {
		// Without an environment there is no server for the Error, so the result is null. Callers
		// in this code pass it on as a null response.
		if (null == _env) {
			return null;
		}

		Response result = null;
		result = new Response();
		com.allevia.compatibility.client.Error tmp = new com.allevia.compatibility.client.Error(_t, _env.getServer());
		result.addError(tmp);

		return result;
	}

	private static void wholeRangeCheck(Environment _env, Object _value, Class _typeClass, Response _response, String _itemDisplayName) {
		long valueNUM = getWholeNUMValue(_value);
		long maxValue = getWholeMaxValue(_typeClass);
		long minValue = getWholeMinValue(_typeClass);

		// Range check with bounds widened to long. For example, 40000 given for a Short.class
		// property exceeds 32767 and adds error 9103.
		if (maxValue >= valueNUM && valueNUM >= minValue) {
			return;
		} else {

			/*
			 * error 9103
			 */
			AlleviaException dex = ErrorHandling.createAlleviaException("9103", new String[]{_itemDisplayName, valueNUM + ""}, _env.getServer());
			com.allevia.compatibility.client.Error error = new com.allevia.compatibility.client.Error(dex, _env.getServer());
			_response.addError(error);
		}
	}

	private static long getWholeNUMValue(Object _value) {
		Class valueClass = _value.getClass();

		if (valueClass == Long.class) {
			return ((Long) _value).longValue();
		}

		if (valueClass == Integer.class) {
			return ((Integer) _value).longValue();
		}

		if (valueClass == Short.class) {
			return ((Short) _value).longValue();
		}

		// Any value that is not Long, Integer or Short is taken as Byte; callers only pass members
		// of the whole-number set.
		return ((Byte) _value).longValue();
	}

	private static long getWholeMaxValue(Class _typeClass) {
		if (_typeClass == Long.class) {
			return Long.MAX_VALUE;
		}

		if (_typeClass == Integer.class) {
			return Integer.MAX_VALUE;
		}

		if (_typeClass == Short.class) {
			return Short.MAX_VALUE;
		}

		return Byte.MAX_VALUE;
	}

	private static long getWholeMinValue(Class _typeClass) {
		if (_typeClass == Long.class) {
			return Long.MIN_VALUE;
		}

		if (_typeClass == Integer.class) {
			return Integer.MIN_VALUE;
		}

		if (_typeClass == Short.class) {
			return Short.MIN_VALUE;
		}

		return Byte.MIN_VALUE;
	}

	private static void decimalRangeCheck(Environment _env, Object _value, Class _typeClass, Response _response, String _itemDisplayName) {
		double valueNUM = getDecimalNUMValue(_value);
		double maxValue = getDecimalMaxValue(_typeClass);

		// Only the magnitude is compared with MAX_VALUE, so there is no lower bound. A Double of
		// 1e39 for a Float.class property exceeds about 3.4e38 and fails.
		if (maxValue >= Math.abs(valueNUM)) {
			return;
		} else {

			/*
			 * error 9103
			 */
			AlleviaException dex = ErrorHandling.createAlleviaException("9103", new String[]{_itemDisplayName, valueNUM + ""}, _env.getServer());
			com.allevia.compatibility.client.Error error = new com.allevia.compatibility.client.Error(dex, _env.getServer());
			_response.addError(error);
		}
	}

	private static double getDecimalNUMValue(Object _value) {
		Class valueClass = _value.getClass();

		if (valueClass == Double.class) {
			return ((Double) _value).doubleValue();
		}

		return ((Float) _value).doubleValue();
	}

	private static double getDecimalMaxValue(Class _typeClass) {
		if (_typeClass == Double.class) {
			return Double.MAX_VALUE;
		} else {
			return Float.MAX_VALUE;
		}
	}

	private static double getDecimalMinValue(Class _typeClass) {
		if (_typeClass == Double.class) {
			return Double.MIN_VALUE;
		} else {
			return Float.MIN_VALUE;
		}
	}

	/**
	 * Validate the activity's properties.
	 *
	 * @param _env                The environment.
	 * @param _rules              The item rules for the activity's properties.
	 * @param _subklass           The hashtable containing the activity's properties.
	 * @param _inputsOfCurrentSet only used for indicate the input params,
	 *                            in case of activity but it is for activity set actually.
	 * @return The errors encountered while validating the activity's
	 *         properties.
	 */
	public static Response validateItems(boolean isActivitySet, Environment _env, ItemDescriptor[] _rules, Hashtable _subklass, String[] _inputsOfCurrentSet) {
		Response result = null;
		result = new Response();

		// Get list of children
		HashSet children = new HashSet();
		boolean parseChildren = true;
		// With no inputs and no activity set, children is null and every rule is mandatory.
		// Otherwise only rules named in the inputs are mandatory, so an activity set with no
		// inputs has none.
		if ((null == _inputsOfCurrentSet) && (!isActivitySet)) {
			parseChildren = false;
			children = null;
		} else if (null != _inputsOfCurrentSet) {
			for (int c = 0; c < _inputsOfCurrentSet.length; c++) {
				if (parseChildren) {
					children.add(_inputsOfCurrentSet[c]);
				}
			}
		}

		// Walk rules and validate each item.
		for (int i = 0; i < _rules.length; i++) {
			String itemName = _rules[i].getDisplayName();

			if (null == children) {
				ActivityUtility.validateItem(_env, result, _rules[i], _subklass.get(itemName), true);
			} else {
				if (children.contains(itemName)) {
					ActivityUtility.validateItem(_env, result, _rules[i], _subklass.get(itemName), true);
				} else {
					ActivityUtility.validateItem(_env, result, _rules[i], _subklass.get(itemName), false);
				}
			}
		}

		return result;
	}

	/**
	 * Insure that the item is valid.
	 *
	 * @param _env         The environment.
	 * @param _response    The response to which errors may be added.
	 * @param _param       The descriptor of the item to be validated.
	 * @param _subklass    The value of the item to be validated.
	 * @param _isMandatory This item input may optional or mandatory
	 */
	private static void validateItem(Environment _env, Response _response, ItemDescriptor _param, Object _subklass, boolean _isMandatory) {
		Class valueClass = _param.getPropertyType();

		// A missing mandatory value adds error 9101. A missing optional value adds nothing.
		if (_isMandatory && (_subklass == null)) {
			/*
			 * error 9101
			 */
			addValidationError(_env, _response, _param, VALIDATION_ERROR_TYPE_MISS_REQUIRED_VALUE, _subklass);
		}

		if (null == _subklass) {
			return;
		}

		Class specialWholeTypeClass = _param.getPropertyType();
		Class specialDecimalTypeClass = _param.getPropertyType();
		// Range checking applies only when both the declared type and the actual value are in the
		// same numeric set, so an Integer value for a Long property passes isInstance here. A
		// value crossing from whole to decimal falls through to the type check.
		if (SPECIAL_WHOLE_NUM_VALIDATE_INFO.contains(specialWholeTypeClass) &&
				SPECIAL_WHOLE_NUM_VALIDATE_INFO.contains(_subklass.getClass())) {
			wholeRangeCheck(_env, _subklass, specialWholeTypeClass, _response, _param.getName());
			return;
		}

		if (SPECIAL_DECIMAL_NUM_VALIDATE_INFO.contains(specialDecimalTypeClass) &&
				SPECIAL_DECIMAL_NUM_VALIDATE_INFO.contains(_subklass.getClass())) {
			decimalRangeCheck(_env, _subklass, specialDecimalTypeClass, _response, _param.getName());
			return;
		}

		// Any other value that is not an instance of the declared type adds error 9100 with the
		// actual class name.
		if (!_param.getPropertyType().isInstance(_subklass)) {
			/*
			 * error 9100
			 */
			addValidationError(_env, _response, _param, VALIDATION_ERROR_TYPE_MISS_REQUIRED_TYPE_MISS_MATCHED, _subklass);
		}
	}

	private static void addValidationError(Environment _env, Response _response, ItemDescriptor _param, int _errorType, Object _subklass) {
		com.allevia.compatibility.client.Error error = null;

		if (_errorType == VALIDATION_ERROR_TYPE_MISS_REQUIRED_VALUE) {
			/*
			 * error 9101
			 */
			AlleviaException dex = ErrorHandling.createAlleviaException("9101", new String[]{_param.getName()}, _env.getServer());
			error = new com.allevia.compatibility.client.Error(dex, _env.getServer());
		} else if (_errorType == VALIDATION_ERROR_TYPE_MISS_REQUIRED_TYPE_MISS_MATCHED) {
			/*
			 * error 9100
			 */
			AlleviaException dex = ErrorHandling.createAlleviaException("9100", new String[]{_param.getName(), _subklass.getClass().getName()}, _env.getServer());
			error = new com.allevia.compatibility.client.Error(dex, _env.getServer());
		}

		// An unknown error kind adds a null error.
		_response.addError(error);
	}
}
