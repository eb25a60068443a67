package com.talvaria.validation;

/**
 * The ValidationMessage class collects all information about an existing error/warning.
 * It describes that error/warning exactly:
 * <ul>
 * <li>The ValidationMessage stores for which property the error/warning was raised.
 * <li>The ValidationMessage stores the errror/warning message.
 * <li>The ValidationMessage stores the severity.
 * <li>The ValidationMessage stores the type of the error.
 * </ul>
 */
public class ValidationMessage {
	/** FORMAT_ERROR represents an error due to an invalid value format (like letters instead of numbers). */
	public static final int FORMAT_ERROR     = 0;
	/** VALIDATON_ERROR represents an error due to an invalid value. */	
	public static final int VALIDATON_ERROR  = 1;
	/** MANDATORY_ERROR represents an error due to missing mandatory information. */
	public static final int MANDATORY_ERROR  = 2;

	/**
	 * Immutable after construction; equality compares all four fields.
	 */
	private String message;
	private int severity;
	private String property;
	private int errorReason;
	
	/**
	 * Creates a ValidationMessage class instance.
	 * @param message The error/warning message.
	 * @param severity The severity. Possible values are Validator.NONE, Validator.VALID, Validator.ERROR, or Validator.WARNING.
	 * @param property The name of the property that has been validated.
	 * @param errorReason The type of the error. Possible values are ValidationMessage.FORMAT_ERROR, ValidationMessage.MANDATORY_ERROR, ValidationMessage.VALIDATON_ERROR.
	 * 
	 * @see com.talvaria.validation.Validator.NONE
	 * @see com.talvaria.validation.Validator.VALID
	 * @see com.talvaria.validation.Validator.ERROR
	 * @see com.talvaria.validation.Validator.WARNING
	 * @see com.talvaria.validation.ValidationMessage.FORMAT_ERROR
	 * @see com.talvaria.validation.ValidationMessage.MANDATORY_ERROR
	 * @see com.talvaria.validation.ValidationMessage.VALIDATON_ERROR
	 */	
	public ValidationMessage(String message, int severity, String property, int errorReason ) {
		this.message = message;
		this.severity = severity;
		this.property = property;
		this.errorReason = errorReason;
	}
 	/**
 	 * Returns the type of the error.
 	 * @return Possible values are ValidationMessage.FORMAT_ERROR, ValidationMessage.MANDATORY_ERROR, ValidationMessage.VALIDATON_ERROR
 	 * 
	 * @see com.talvaria.validation.ValidationMessage.FORMAT_ERROR
	 * @see com.talvaria.validation.ValidationMessage.MANDATORY_ERROR
	 * @see com.talvaria.validation.ValidationMessage.VALIDATON_ERROR
 	 */
	public int getErrorReason() {
		return errorReason;
	}
	/**
	 * Returns the error/warning message.
	 * @return The error/warning message.
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * Returns the name of the property for which the validation message is valid.
	 * @return The name of the property for which the validation message is valid.
	 */
	public String getProperty() {
		return property;
	}
	/**
	 * Returns the severity of the error/warning.
	 * @return The severity of the error/warning.
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * Returns the error/warning message.
	 * @return The error/warning message.
	 */
	public String toString() {
		return message;
	}
	
	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// hashCode is not overridden, so equal messages may still hash differently.
		if ((o != null) && (o instanceof ValidationMessage)) {
			ValidationMessage vm = (ValidationMessage)o;
			return (vm.getErrorReason() == this.getErrorReason())
			&& (stringEquals(vm.getMessage(), this.getMessage()))
			&& (stringEquals(vm.getProperty(), this.getProperty()))
			&& (vm.getSeverity() == this.getSeverity());
		} else {
			return false;
		}
		
	}

	/**
	 * Treats two nulls as equal and a null against a non-null as unequal.
	 */
	private boolean stringEquals(String str1, String str2) {
		if ((str1 == null) && (str2 == null)) {
			return true;
		}
		return str1 != null && str1.equals(str2);
	}
}
