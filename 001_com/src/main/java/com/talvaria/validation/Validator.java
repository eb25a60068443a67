package com.talvaria.validation;

/**
 * The Validator class is an abstract class that defines all necessary states to do a validation.
 * It also defines the api.
 * <br>
 * Usually one validator is responsible to check one property of a dependent object. But one validator
 * can check more than one property in a more complex error situation. 
 * <br>
 * Various existing subclasses of Validator can be used to validate different types of error conditions. 
 * If no default validator is sufficient then a new class has to be created that inherits Validator 
 * to support additional and more specific error cases.<br>
 * The subclasses are responsible to define the error condition, validate the value and return a warning, an
 * error, or no error (valid) value. The Validator class is used to provide error/warning information such
 * like the message and the severity to the user. Furthermore the validator is called if the validation is
 * requested by the user.
 */
public abstract class Validator {
	/**
	 * Escaped braces because these strings are put into regular expressions passed to replaceAll.
	 */
	private final String PLACEHOLDER_START = "\\{";
	private final String PLACEHOLDER_END   = "\\}";

	/** NONE represents no validation is necessary neither positive nor negative */
	public static final int NONE  = -1; // no validation executed
	/** VALID represents a valid validation */
	public static final int VALID  = 0; // identical with no error
	/** WARNING represents a warning validation */
	public static final int WARNING = 1; // identical with a warning
	/** ERROR represents a validation error */
	public static final int ERROR = 2; // identical with an error

	/** The object whose property is validated */
	protected Object bean;
	/** This string can be used as configuration data for the validator */
	protected String validationConfig;

	private String warnMsg;
	private String errorMsg;
	protected String property;
	/**
	 * Starts as VALID so getValidationMessage returns null before the first validate call.
	 */
	protected int validationResult = VALID;
	
	/**
	 * Blocks no-argument creation; subclasses must go through the four-argument constructor that
	 * the factory looks up.
	 */
	@SuppressWarnings("unused")
	private Validator() {
	}

	/**
	 * Creates a new Validator instance. Used validator subclasses have to implement this
	 * constructor. The dependent property will not change so it is set per constructor 
	 * to ensure this matching. The useage of a single line string as property configuration
	 * can make the usage more readable especially for regular expressions.
	 * 
	 * @param bean The object of a property. This can't be always an atomar object like String, Integer, ...
	 * @param validationConfig
	 *            Optional one line configuration string for the used validator
	 * @param warnMsg
	 *            Optional message when an warning occures. Possible message
	 *            parameters are passed as {0} ... {n}.
	 * @param errorMsg
	 *            Optional message when an error occures. Possible message parameters
	 *            are passed as {0} ... {n}.
	 */
	protected Validator(Object bean, String validationConfig, String warnMsg, String errorMsg) {
		this.bean = bean;
		this.validationConfig = validationConfig;
		this.warnMsg = warnMsg;
		this.errorMsg = errorMsg;
	}

	/**
	 * Returns the resolved errror/warning message. 
	 * Subclasses have to replace possible message parameters.
	 * <br>
	 * This method is invoked by the caller to get the necessary error/warning information 
	 * if a validate() call with this validator returns ERROR or WARNING.
	 *  
	 * @return The resolved validation warning or error message, or null if the last validation
	 *         returned neither ERROR nor WARNING.
	 * 
	 * @see Validator#ERROR
	 * @see Validator#WARNING
	 */
	public final String getValidationMessage() {
		// The message chosen depends on the result of the last validate call, so this must be
		// called after validate and before the next one.
		switch (this.validationResult) {
		case Validator.ERROR:
			return getValidationMessage(this.errorMsg);
		case Validator.WARNING:
			return getValidationMessage(this.warnMsg);
		default:
			return null;		
	}
	}

	/**
	 * Validates the property value.<br>
	 * Stores the given property name and then calls _validate(Object) to validate the given
	 * value. The given property must not necessary the same one that has been used in the 
	 * constructor (property string).<br>
	 * The result is kept so that getValidationMessage() can return the 
	 * resolved message afterwards.
	 * 
	 * @param value
	 *            The property value that must be validated.
	 * @param property
	 *            The name of the validated property.
	 * @return The resulting status of the validation. Could be VALID,
	 *         WARNING, or ERROR.
	 * 
	 * @see Validator#NONE
	 * @see Validator#VALID
	 * @see Validator#WARNING
	 * @see Validator#ERROR
	 */
	// Reason for a possible parameter: 
	// To allow any fast reference to related object information for
	// this property to allow different validations depending on it.
	public final int validate(Object value, String property) {
		setProperty(property);
		// The result is stored before it is returned so that getValidationMessage can pick the
		// error or warning text.
		return this.validationResult = _validate(value);
	}
	
	private void setProperty(String property) {
		this.property = property;
	}

	protected String getProperty() {
		return this.property;
	}
		
	/**
	 * Replaces all message placeholders with the appropriate parameters. Placeholders start with { and end
	 * with } and the placeholder number is a continous number. 
	 * <br>
	 * Every unused messageparameter will be removed the the warning or error message correctly.
	 * The parameter.length should be identical with the parameter counting in the message.
	 * 
	 * @param message The error/warning message with exactly defined placeholder parameters.
	 * @param parameters The resolved parameters that must be exactly in the order the placeholders are set. 
	 * @return The message with all placeholders replaced, or null if the message is null.
	 */
	protected final String replacePlaceholders(String message, String[] parameters) {
		if (message == null)
			return null;

		String key;
		// The parameter array must not be null. Parameter i replaces every "{i}", and a null
		// parameter becomes an empty string.
		for (int i = 0; i < parameters.length; i++) {
			key = parameters[i] == null ? "" : parameters[i];
			// {x} is a placeholder and x a number
			message = message.replaceAll(PLACEHOLDER_START + i + PLACEHOLDER_END, java.util.regex.Matcher.quoteReplacement(key));
		}
		
		// Replace all unsolved other message parameters.
		return message.replaceAll(PLACEHOLDER_START+"[0-9]+"+PLACEHOLDER_END, "");
	}

	/**
	 * Creates and returns the warning or error message. Subclasses have to overwrite this method to
	 * adapt the error message to the validation error. 
	 * 
	 * @param errorMessage The "pure" error or warning message. Possible error message parameters are
	 * formated to the errorMsg. Errors and warnings are distiguished.
	 * @return Returns the resolved errorMessage.
	 */
	protected abstract String getValidationMessage(String errorMessage);		
	
	/**
	 * Validates the property value. Subclasses have to implement validation details here.
	 * <br>
	 * This method is invoked by the caller to validate the property value. If this method 
	 * returns ERROR or WARNING the caller has to invoke then the getValidationMessage()
	 * method to receive the error or warning message.
	 * 
	 * @param value The property value that must be validated.
	 * @return The resulting status of the validation. Could be VALID, WARNING, or ERROR.
	 * 
	 * @see Validator#NONE
	 * @see Validator#VALID
	 * @see Validator#WARNING
	 * @see Validator#ERROR
	 */
	protected abstract int _validate(Object value);
}
