/*
 * Fluent builder for FSM configuration searches: each for method passes one attribute (NAME,
 * CATEGORY, DESCRIPTION or CREATION_TIME), a numeric operator code and a value to addSearchBy, and
 * each orderBy method passes an attribute and direction code to addOrderBy. Every method returns
 * this, so conditions chain in one expression. Codes are shared across attributes: the equal-to,
 * starting-with and containing methods use 1, 8 and 10 for every text attribute, while the
 * creation-time methods use 6, 5, 13 and 14.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for FSMConfiguration objects.
 * 
 * @see com.allevia.compatibility.client.FSMConfiguration
 * @see com.allevia.plantops.common.constants.filtering.IFSMConfigFilterAttributes
 */
public class FSMConfigurationFilter extends Filter implements
	IFSMConfigFilterAttributes, Serializable {

	/**
	 * Creates a new Filter instance for the specified Server.
	 */
	public FSMConfigurationFilter(Server server) {
		// Binds the filter to the FSM_CONFIGURATION object type for the given server.
		super(IObjectTypes.FSM_CONFIGURATION, server);
	}
	private void readObject(ObjectInputStream aStream) throws
								   ClassNotFoundException, IOException {

		aStream.defaultReadObject();
	}
	private void writeObject(ObjectOutputStream aStream)
	throws IOException{
		// Called before default serialization as in the other filter classes; its return value is
		// unused here.
		getInnerData();
		aStream.defaultWriteObject();
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forNameEqualTo(String equalTo) {
		// Returns this, e.g. new
		// FSMConfigurationFilter(s).forNameStartingWith("A").orderByName(true) builds one search
		// in one expression.
		addSearchBy(NAME, (short) 1, equalTo);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forNameStartingWith(String startingWith) {
		addSearchBy(NAME, (short) 8, startingWith);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forNameContaining(String containing) {
		addSearchBy(NAME, (short) 10, containing);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCategoryContaining(String containing) {
		// Uses the same code, 10, as forNameContaining and forDescriptionContaining; only the
		// attribute differs.
		addSearchBy(CATEGORY, (short) 10, containing);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCategoryEqualTo(String equalTo) {
		addSearchBy(CATEGORY, (short) 1, equalTo);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCategoryStartingWith(String startingWith) {
		addSearchBy(CATEGORY, (short) 8, startingWith);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forDescriptionContaining(String containing) {
		addSearchBy(DESCRIPTION, (short) 10, containing);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forDescriptionEqualTo(String equalTo) {
		addSearchBy(DESCRIPTION, (short) 1, equalTo);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forDescriptionStartingWith(String startingWith) {
		addSearchBy(DESCRIPTION, (short) 8, startingWith);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCreationTimeGreaterThanOrEqualTo(Time aValue) {
		// The Time object is passed as the value unchanged; no conversion to a timestamp happens
		// here.
		addSearchBy(CREATION_TIME, (short) 6, aValue);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCreationTimeLessThan(Time aValue) {
		// Chaining this with forCreationTimeGreaterThanOrEqualTo passes two CREATION_TIME
		// constraints, one per call.
		addSearchBy(CREATION_TIME, (short) 5, aValue);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time aValue) {
		// Same CREATION_TIME attribute as the date methods, but with codes 13 and 14 in place of 6
		// and 5.
		addSearchBy(CREATION_TIME, (short) 13, aValue);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter forCreationTimeOfDayLessThan(Time aValue) {
		addSearchBy(CREATION_TIME, (short) 14, aValue);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter orderByCategory(boolean ascending) {
		// ascending true passes 1 and false passes 2, e.g. orderByCategory(false) adds CATEGORY
		// with 2.
		addOrderBy(CATEGORY, ascending? (short) 1 : (short) 2);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter orderByDescription(boolean ascending) {
		addOrderBy(DESCRIPTION, ascending? (short) 1 : (short) 2);
		return this;
	}

	public com.allevia.compatibility.client.FSMConfigurationFilter orderByName(boolean ascending) {
		// Sort keys are passed in call order, so orderByName(true).orderByCategory(false) gives
		// addOrderBy NAME first.
		addOrderBy(NAME, ascending? (short) 1 : (short) 2);
		return this;
	}
}
