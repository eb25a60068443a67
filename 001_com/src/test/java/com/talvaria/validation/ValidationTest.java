/*
 * Checks ExtendedBeanInfoFactory and Validation on an Area, using a server reached over RMI. The
 * bean info is cached per class, comes from a stored data dictionary class, and marks name as
 * mandatory and description as optional. A RegExValidator set on the name element then decides
 * each result: an empty value gives the level passed to Validation (WARNING) with a mandatory
 * reason, a non-matching value gives ERROR, and a matching value is VALID and clears the message.
 * The last test checks that a dollar sign in a value is copied literally into the message.
 */
package com.talvaria.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.DataDictionaryElement;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.talvaria.datadictionary.ExtendedBeanInfo;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;
import com.talvaria.datadictionary.ExtendedPropertyDescriptor;
import com.talvaria.validation.validators.RegExValidator;

/**
 * The extended bean info of a client object, built with its data dictionary class and message pack
 * on the stand-in (over RMI), and the validation of its property values by those settings.
 */
public class ValidationTest {

	@Test
	public void beanInfoOfAClientObjectValidatesItsValues() throws Throwable {
		try (StandInFixture standIn = StandInFixture.rmi("dduser")) {
			ServerImpl server = standIn.server;
			standIn.storeClientLocale();

			ExtendedBeanInfoFactory beanInfos = ExtendedBeanInfoFactory.getInstance(server);
			ExtendedBeanInfo info = beanInfos.getExtendedBeanInfo(Area.class);
			assertNotNull(info);
			// A second request for the same class returns the same cached instance.
			assertSame(info, beanInfos.getExtendedBeanInfo(Area.class));
			assertFalse(info.getDataDictionaryClass().isNew());
			ExtendedPropertyDescriptor name = info.getExtendedPropertyDescriptor("name");
			assertTrue(name.isMandatory());
			assertFalse(info.getExtendedPropertyDescriptor("description").isMandatory());

			DataDictionaryElement element = name.getDataDictionaryElement();
			element.setValidatorClassName(RegExValidator.class.getName());
			element.setValidationConfiguration("[A-Z][A-Za-z]*");
			// The last argument is the result for a missing mandatory value, as the empty-name
			// check below shows.
			Validation validation = new Validation(server.getAreaManager().createArea("Assembly"), server, info, Validator.WARNING);
			assertEquals(Validator.WARNING, validation.validate("name", ""));
			assertEquals(ValidationMessage.MANDATORY_ERROR, validation.getValidationMessage("name").getErrorReason());
			assertEquals(Validator.ERROR, validation.validate("name", "assembly"));
			// Only one message is held for name: validating the property again replaces its
			// earlier message.
			assertEquals(1, validation.getValidationMessages().length);
			assertEquals(Validator.VALID, validation.validate("name", "Assembly"));
			assertNull(validation.getValidationMessage("name"));
			// description is not mandatory, so an empty value passes.
			assertEquals(Validator.VALID, validation.validate("description", ""));
		}
	}

	@Test
	public void messageShowsAValueWithADollarSign() {
		RegExValidator validator = new RegExValidator(null, "[0-9]+", null, "Not a number: {0}");
		// The pattern accepts digits only, and 12$ contains a dollar sign.
		assertEquals(Validator.ERROR, validator.validate("12$", "price"));
		// The value goes into {0} unchanged; a regex replacement would read $ as a group
		// reference.
		assertEquals("Not a number: 12$", validator.getValidationMessage());
	}
}
