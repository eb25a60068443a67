package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateFilterAttributes;

public class StateFilter extends Filter implements IStateFilterAttributes,
		java.io.Serializable {

	/**
	 * 
	 * @param s
	 */
	public StateFilter(Server s) {
		// Like the model's override metadata, type 133 identifies states; this filter is only
		// usable as a sub filter.
		super(IObjectTypes.STATE, s);
	}

	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * @see com.allevia.compatibility.client.Filter#isSubFilterOnly()
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}

	/**
	 * Creates a sub filter on FSM configuration items and attaches it to this
	 * filter, to find states with certain relationships.
	 * 
	 * @return the filter for interested FSM Configuration Items.
	 * 
	 */
	private FSMConfigurationItemFilter getFSMConfigurationItemFilter() {
		// Each call creates and attaches a new sub filter, so chaining two relationship conditions
		// adds two separate sub filters.
		FSMConfigurationItemFilter fsmCIFilter = new FSMConfigurationItemFilter(
				getServer());
		fsmCIFilter.setObjectSource(getObjectSource());
		this.addSearchBy(FSM_KEY,
				(short) 2, IFSMConfigItemFilterAttributes.KEY,
				fsmCIFilter);
		return fsmCIFilter;
	}

	/**
	 * Add name equal to filter, return this object so this instance can be
	 * reused as well.
	 * 
	 */
	public StateFilter forNameEqualTo(String name) {
		// The first short selects the name attribute and the second the comparison; each call adds
		// a condition to the same filter.
		this.addSearchBy(NAME, (short) 1, name);
		return this;
	}

	/**
	 * Add name not equal to filter, return this object so this instance can be
	 * reused as well.
	 * 
	 */
	public StateFilter forNameNotEqualTo(String name) {
		this.addSearchBy(NAME, (short) 3, name);
		return this;
	}

	/**
	 * Add name in filter, return this object so this instance can be reused as
	 * well.
	 * 
	 */
	public StateFilter forNameIn(String[] names) {
		this.addSearchBy(NAME, (short) 2, names);
		return this;
	}

	/**
	 * Add name startsWith filter, return this object so this instance can be
	 * reused as well.
	 * 
	 */
	public StateFilter forNameStartingWith(String name) {
		this.addSearchBy(NAME, (short) 8, name);
		return this;
	}

	/**
	 * Add name containing filter, return this object so this instance can be
	 * reused as well.
	 * 
	 */
	public StateFilter forNameContaining(String name) {
		this.addSearchBy(NAME, (short) 10, name);
		return this;
	}

	protected StateFilter forFSMRelationshipNameStartingWith(String name) {
		this.getFSMConfigurationItemFilter()
				.forFSMRelationshipNameStartingWith(name);
		return this;
	}

	protected StateFilter forFSMRelationshipNameEqualTo(String name) {
		this.getFSMConfigurationItemFilter().forFSMRelationshipNameEqualTo(
				name);
		return this;
	}

	protected StateFilter forFSMRelationshipNameContaining(String name) {
		this.getFSMConfigurationItemFilter().forFSMRelationshipNameContaining(
				name);
		return this;
	}
}
