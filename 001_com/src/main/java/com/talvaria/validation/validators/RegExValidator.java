package com.talvaria.validation.validators;

import com.talvaria.validation.Validator;

import java.util.regex.Pattern;

/**
 * This Validator class will examine a String using the given regex.
 * The regex expression must fulfill the syntax and grammar of 
 * java.util.regex.Pattern.
 * The validation pattern has to be given with the validationConfig
 * parameter of the constructor.
 * <br>
 * The proposed validation message uses the optional parameter
 * {0} which is the string value to be examined.
 * 
 * @see java.util.regex.Pattern
 *
 */
public class RegExValidator extends Validator {
	/**
	 * Holds the last String value checked, so that {0} in the message can refer to it.
	 */
	private String value;
	
	public RegExValidator(Object value, String validationConfig, String warnMsg, String errorMsg) {
		super(value, validationConfig, warnMsg, errorMsg);
	}

	protected int _validate(Object value) {
		// An empty or missing pattern accepts everything.
		if ((this.validationConfig == null) || (this.validationConfig.equals("")))
			return Validator.VALID; // no expression available, so no examination
	
		// Values that are not strings, including null, are accepted without a check, and the
		// stored value is left unchanged.
		if (!(value instanceof String))
			return Validator.VALID; // only expection is for a string
		
		// The value is stored before matching so that getValidationMessage can put it into the
		// message.
		this.value = (String)value;
		
		// Compile regular expression
		Pattern pattern = Pattern.compile(validationConfig);
		
		// Match regex against input
		if (pattern.matcher((String)value).matches())
			return Validator.VALID;
		else
			return Validator.ERROR;
	}

	/**
	 * The same parameter list serves the error and the warning text, although this validator only
	 * ever returns ERROR.
	 */
	protected String getValidationMessage(String errorMessage) {
		return replacePlaceholders(errorMessage, new String[] {this.value} );
	}
}
