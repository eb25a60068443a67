/*
 * Builds a search over semantic-property records on top of the filter base class: each for...
 * method appends a criterion (attribute, operator code, operand) through addSearchBy, each
 * orderBy... method appends a sort entry, and all return this so calls can chain. Operator codes
 * follow the method names: 1 for every equal-to method, 8 for starting-with, 10 for containing, 6
 * and 5 for creation time greater-or-equal and less-than, and 13 and 14 for time of day. Sort
 * direction is 1 when ascending and 2 otherwise. Writing refreshes the inner data before default
 * serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISemanticPropertyFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SemanticPropertyFilter extends com.allevia.compatibility.client.Filter
	implements ISemanticPropertyFilterAttributes, Serializable {

	public SemanticPropertyFilter(Server server) {
		// Tells the base filter that its results are semantic properties.
		super(IObjectTypes.SEMANTIC_PROPERTY, server);
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData(); // make sure the inner data is current before serializing
		out.defaultWriteObject();
	}

	public SemanticPropertyFilter forSystemDefineEqualTo(String val) {
	    // The system-defined and type criteria take a string operand and pass it through as given;
	    // no conversion happens here.
	    addSearchBy(SYSTEM_DEFINED, (short) 1, val);
    	return this;
    }
	public SemanticPropertyFilter forTypeEqualTo(String val) {
	    addSearchBy(TYPE, (short) 1, val);
    	return this;
    }
	public SemanticPropertyFilter forNameEqualTo(String name) {
	    addSearchBy(NAME, (short) 1, name);
    	return this;
    }
	public SemanticPropertyFilter forNameStartingWith(String starting) {
	    addSearchBy(NAME, (short) 8, starting);
    	return this;
    }
	public SemanticPropertyFilter forNameContaining(String containing) {
	    addSearchBy(NAME, (short) 10, containing);
    	return this;
    }
    public SemanticPropertyFilter forCategoryContaining(String containing) {
	    addSearchBy(CATEGORY, (short) 10, containing);
    	return this;
    }
    public SemanticPropertyFilter forCategoryEqualTo(String name) {
	    addSearchBy(CATEGORY, (short) 1, name);
    	return this;
    }
    public SemanticPropertyFilter forCategoryStartingWith(String starting) {
	    addSearchBy(CATEGORY, (short) 8, starting);
    	return this;
    }
	
	public SemanticPropertyFilter forDescriptionContaining(String val) {
	    addSearchBy(DESCRIPTION, (short) 10, val);
    	return this;
    }
	public SemanticPropertyFilter forDescriptionEqualTo(String val) {
	    addSearchBy(DESCRIPTION, (short) 1, val);
    	return this;
    }
	public SemanticPropertyFilter forDescriptionStartingWith(String starting) {
	    addSearchBy(DESCRIPTION, (short) 8, starting);
    	return this;
    }
	
	public SemanticPropertyFilter forCreationTimeGreaterThanOrEqualTo(Time val) {
	    // Time criteria pass the Time object itself as the operand, not a string.
	    addSearchBy(CREATION_TIME, (short) 6, val);
    	return this;
    }
	public SemanticPropertyFilter forCreationTimeLessThan(Time val) {
	    addSearchBy(CREATION_TIME, (short) 5, val);
    	return this;
    }
   	public SemanticPropertyFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
	    addSearchBy(CREATION_TIME, (short) 13, time);
    	return this;
    }
    public SemanticPropertyFilter forCreationTimeOfDayLessThan(Time time) {
	    addSearchBy(CREATION_TIME, (short) 14, time);
    	return this;
    }

    public SemanticPropertyFilter orderByCategory(boolean ascending) {
		addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
    	return this;
    }
	
    public SemanticPropertyFilter orderByDescription(boolean ascending) {
		addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
    	return this;
    }
	
	public SemanticPropertyFilter orderByName(boolean ascending) {
		addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
    	return this;
    }

}
