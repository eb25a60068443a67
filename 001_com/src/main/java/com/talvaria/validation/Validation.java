package com.talvaria.validation;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.datadictionary.ExtendedBeanInfo;
import com.talvaria.datadictionary.ExtendedPropertyDescriptor;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is responsible to get the necessary information to instantiate the right Validators
 * to validate the appropriated property, to analyze the result and to build up ValidationMessages
 * when necessary and to offer some access methods to get the ValidationMessages.
 */
public class Validation {

	/**
	 * Per-property validator built on first use; only properties whose descriptor names a
	 * validator class get an entry here.
	 */
	private Hashtable validatorCache;
	/**
	 * Holds an entry for every property ever validated, even unknown ones, so it doubles as the
	 * "already looked up" marker.
	 */
	private Hashtable mandatoryCache;
	private Object validationObject;
	private ServerImpl server;
	/**
	 * At most one message per property; a later validation of the same property replaces or
	 * removes it.
	 */
	private Hashtable validationMessageCache;
	private int mandatoryErrorLevel;
	private ExtendedBeanInfo beanInfo;
	
	public Validation(Object parentObject, ServerImpl server, ExtendedBeanInfo beanInfo, int mandatoryErrorLevel) {
		this.validationObject = parentObject;
		this.server = server;
		this.beanInfo = beanInfo;
		this.mandatoryErrorLevel = mandatoryErrorLevel;
		this.mandatoryCache = new Hashtable();
		this.validatorCache = new Hashtable();
		this.validationMessageCache = new Hashtable();
	}

	/**
	 * Validates the value for the property
	 * @param property The name of the property to validate.
	 * @param value The value of the property to validate
	 * @return Validator.VALID, Validator.ERROR, Validator.WARNING, or the result of the used validator.
	 * 
	 * @see com.talvaria.validation.Validator.NONE
	 * @see com.talvaria.validation.Validator.VALID
	 * @see com.talvaria.validation.Validator.ERROR
	 * @see com.talvaria.validation.Validator.WARNING
	 * @see com.talvaria.validation.ValidationMessage.FORMAT_ERROR
	 * @see com.talvaria.validation.ValidationMessage.MANDATORY_ERROR
	 * @see com.talvaria.validation.ValidationMessage.VALIDATON_ERROR
	 */
	public int validate(String property, Object value) {
		
		// Without a parent object there is nothing to validate, so every value passes and no
		// message is stored.
		if (this.validationObject == null)
			return Validator.VALID;

		Validator validator = null;
		boolean isMandatory = false;	
		
		// The mandatory cache decides whether the descriptor lookup runs at all, so the validator
		// cache is only read after it.
		if (mandatoryCache.containsKey(property)) {
			isMandatory = ((Boolean)mandatoryCache.get(property)).booleanValue();
			if (this.validatorCache.containsKey(property))
				validator = (Validator)this.validatorCache.get(property);
		} else {
			// A property with no descriptor is cached as not mandatory and with no validator, so
			// later calls skip the lookup.
			ExtendedPropertyDescriptor pd = beanInfo.getExtendedPropertyDescriptor(property);	
			if (pd != null) {
				
				isMandatory = pd.isMandatory();
				Class validatorClass = pd.getValidatorClass();

				if (validatorClass != null) {		
					String validationErrorMsg   = pd.getValidationErrorMessage();		
					String validationWarningMsg = pd.getValidationWarningMessage();
					String validatorConfig = pd.getValidationConfiguration();
					// The factory returns null when the class cannot be built; the property then
					// stays without a validator for the life of this object.
					validator = ValidatorFactory.createValidator(validatorClass, this.validationObject, 
							                                           validatorConfig, validationWarningMsg, validationErrorMsg);
				}
			}	
			mandatoryCache.put(property, new Boolean(isMandatory));
			if (validator != null)
				this.validatorCache.put(property, validator);
		}
			
		int severity = Validator.VALID;
		String valMsg = null;
		int reason = ValidationMessage.VALIDATON_ERROR;
			
		// A missing mandatory value is reported before any validator runs, so the validator never
		// sees null or "" for a mandatory property.
		if ((isMandatory) && ((value == null ) || (value.equals("")))){
			String propertyName = property;
			ExtendedPropertyDescriptor pd = beanInfo.getExtendedPropertyDescriptor(property);
			if (pd != null)
				propertyName = pd.getDisplayName();
			// Can be null when the localized message is missing; the stored message text is then
			// null.
			valMsg = getMessage("MANDATORY_ERROR", propertyName);
			// The severity comes from the constructor, so a missing mandatory value may count as
			// ERROR, WARNING or even VALID.
			severity = this.mandatoryErrorLevel;
			reason = ValidationMessage.MANDATORY_ERROR;
		} else if (validator != null) {		
			severity = validator.validate(value, property);
			valMsg = validator.getValidationMessage();
		}

		// Any other severity, including NONE, clears an earlier message for this property.
		if ((severity == Validator.ERROR) || (severity == Validator.WARNING)) {
			ValidationMessage vm = new ValidationMessage(valMsg, severity, property, reason );
			validationMessageCache.put(property, vm);
		} else
			validationMessageCache.remove(property);

		return severity;
	}
	
	/**
	 * Returns null when the message id is unknown or the lookup throws; the failure is only
	 * logged.
	 */
	private String getMessage(String msgID, String param) {
		String msg = null;
		try {
			msg = server.getMessagesManager().getLocalizedUIMessage(msgID);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getMessage()" );
		}
		if (msg == null)
			return null; // message not found
		else {
			Object[] params = new Object[1];
			params[0] = (Object) param;
			// The single parameter fills {0}, e.g. a pattern "{0} is required" with "Name" gives
			// "Name is required".
			return MessageFormat.format(msg, params);
		}
		
	}	

	/**
	 * Returns an Array of the valid ValidationMessages currently available.
	 * @return Array of currently valid ValidationMessages
	 * 
	 * @see ValidationMessage
	 */	
	public Object[] getValidationMessages() {
		Vector msgobjects = new Vector();
		// The array order follows the hashtable's key order, not the order of validation.
		for (Enumeration h = this.validationMessageCache.keys();h.hasMoreElements();){
			msgobjects.add(this.validationMessageCache.get(h.nextElement()));
		}
		return msgobjects.toArray();
	}

	/**
	 * Returns an Hashtable with the valid ValidationMessages currently available.
	 * @return Hashtable which contains the valid ValidationMessages.
	 * 
	 * @see ValidationMessage
	 */	
	public Hashtable getValidationMessagesHash() {
		// This is the live cache, so changes made through it also change what this object reports.
		return this.validationMessageCache;
	}

	/**
	 * Returns the ValidationMessage for the given property.
	 * @param property The name of the property for which the ValidationMessage shall be returned.
	 * @return Valid ValidationMessage for the given property or null.
	 * 
	 * @see ValidationMessage
	 */	
	public ValidationMessage getValidationMessage(String property) {
		return (ValidationMessage)validationMessageCache.get(property);
	}
}
