/*
 * Builds search criteria for locations. Each for method records one criterion on the Filter base
 * and returns this, so calls can be chained. Name criteria go through addSearchBy. Current-state
 * criteria go through the base state helpers, keyed on KEY and tagged with the LOCATION object
 * type. Overloads that take flexibleStateModelName name a state model, while the single-argument
 * overloads pass none.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILocationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LocationFilter extends Filter implements
		ILocationFilterAttributes, Serializable {
	/**
	 * @invisible
	 */
	public LocationFilter(Server server) {
		// Fixes the object type to LOCATION for everything this filter later searches.
		super(IObjectTypes.LOCATION, server);
	}

	private void readObject(ObjectInputStream ois)
			throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
	}

	/**
	 * Calls getInnerData before default serialization, so that the base filter's current criteria
	 * are written out.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		this.getInnerData();
		oos.defaultWriteObject();
	}

	public LocationFilter forNameEqualTo(String value) {
		// Passes operator code 1, the same code that the equality methods of LogItemFilter use.
		addSearchBy(NAME, (short) 1, value);
		return this;
	}

	public LocationFilter forCurrentStateStartingWith(
			String flexibleStateModelName, String value) {
		// State criteria match on the location's KEY column, with the model name and the object
		// type passed along to the base helper.
		super._forCurrentStateStartingWith(KEY,
				flexibleStateModelName, value, IObjectTypes.LOCATION);
		return this;
	}

	public LocationFilter forCurrentStateEqualTo(
			String flexibleStateModelName, String value) {
		super._forCurrentStateEqualTo(KEY, flexibleStateModelName,
				value, IObjectTypes.LOCATION);
		return this;
	}

	public LocationFilter forCurrentStateContaining(
			String flexibleStateModelName, String value) {
		super._forCurrentStateContaining(KEY, flexibleStateModelName,
				value, IObjectTypes.LOCATION);
		return this;

	}

	public LocationFilter forCurrentStateNotEqualTo(
			String flexibleStateModelName, String value) {
		super._forCurrentStateNotEqualTo(KEY, flexibleStateModelName,
				value, IObjectTypes.LOCATION);
		return this;

	}
	
	/**
	 * The whole values array is passed as one criterion.
	 */
	public LocationFilter forCurrentStateIn(
			String flexibleStateModelName, String values[]) {
		super._forCurrentStateIn(KEY, flexibleStateModelName,
				values, IObjectTypes.LOCATION);
		return this;

	}

	/**
	 * Has no model name, unlike the overload above, so the base helper receives only the key
	 * column, the value and the object type.
	 */
	public LocationFilter forCurrentStateNotEqualTo(String value) {
		super._forCurrentStateNotEqualTo(KEY, value,
				IObjectTypes.LOCATION);
		return this;

	}
	
	public LocationFilter forCurrentStateIn(String values[]) {
		super._forCurrentStateIn(KEY, values,
				IObjectTypes.LOCATION);
		return this;

	}

	public LocationFilter forCurrentStateStartingWith(
			String value) {
		super._forCurrentStateStartingWith(KEY, value,IObjectTypes.LOCATION);
		return this;
	}

	public LocationFilter forCurrentStateEqualTo(
			String value) {
		super._forCurrentStateEqualTo(KEY, value,IObjectTypes.LOCATION);
		return this;
	}

	public LocationFilter forCurrentStateContaining(
			String value) {
		super._forCurrentStateContaining(KEY, value,IObjectTypes.LOCATION);
		return this;

	}
	
}
