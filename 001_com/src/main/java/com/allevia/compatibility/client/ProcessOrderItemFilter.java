package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProcessOrderItemFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class filters ProcessOrderItems by some search conditions.<br>
 * It can only be used as a sub filter.
 */
public class ProcessOrderItemFilter extends Filter implements IProcessOrderItemFilterAttributes, Serializable {

	/**
	 * The object type code passed here is the one repeated as the last argument of every
	 * current-state call below, so all of them must change together.
	 */
	public ProcessOrderItemFilter(Server server) {
		super(IObjectTypes.PROCESS_ORDER_ITEM, server);
	}

	/**
	 * Only the default fields are restored; any state the base class rebuilds is left to the base
	 * class.
	 */
	private void readObject(ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	/**
	 * getInnerData() runs first so the base filter's pending constraints are pushed into its
	 * serialized data before the fields are written.
	 */
	private void writeObject(ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}
	
	/**
	 * Returning true marks this filter as usable only nested inside another filter, never executed
	 * on its own.
	 */
	@Override
	protected boolean isSubFilterOnly() {
		return true;
	}
	
	/**
	 * Adds a constraint to this filter that the category of a process order item
	 * starts with searchString.
	 * @param searchString the categoryName to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCategoryStartingWith(String searchString) {
		// Attribute 6 is shared with forCategoryContaining; only the second code differs, and that
		// code is the same one used for "starting with" on the description.
		addSearchBy(CATEGORY, (short) 8, searchString);
		return this;
	}
	
	/**
	 * Adds a constraint to this filter that the category of a process order item
	 * contains searchString.
	 * @param searchString the categoryName to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCategoryContaining(String searchString) {
		// Same attribute as forCategoryStartingWith. Operator 10 is used for every "containing"
		// search in this class.
		addSearchBy(CATEGORY, (short) 10, searchString);
		return this;
	}
	
	/**
	 * Adds a constraint to this filter that the description of a process order item
	 * starts with searchString.
	 * @param searchString the description to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forDescriptionStartingWith(String searchString) {
		// Attribute 5 is the description; operator 8 matches the one in forCategoryStartingWith.
		addSearchBy(DESCRIPTION, (short) 8, searchString);
		return this;
	}
	
	/**
	 * Adds a constraint to this filter that the description of a process order item
	 * contains searchString.
	 * @param searchString the description to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forDescriptionContaining(String searchString) {
		// Attribute 5 with operator 10, mirroring forCategoryContaining.
		addSearchBy(DESCRIPTION, (short) 10, searchString);
		return this;
	}
	
	/**
	 * Adds an order key equality constraint to this filter.<br>
	 * @param orderKey the orderKey to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forOrderKeyEqualTo(long orderKey) {
		// Passed as a long, so the long overload of addSearchBy is chosen. Operator 1 is used by
		// every equality method here.
		addSearchBy(ORDER_KEY, (short) 1, orderKey);
		return this;
	}

	/**
	 * Filter to search for things that are/are not associated with parts
	 * @param searchValue the part association type to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forPartAssociationTypeEqualTo(int searchValue) {
		// The int is passed unchanged. Its allowed values are defined by the server, not checked
		// here.
		addSearchBy(PART_ASSOCIATION_TYPE, (short) 1, searchValue);
		return this;
	}

	/**
	 * Adds a part number equality constraint to this filter.<br>
	 * @param partNumber the target part number to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forPartNumberEqualTo(String partNumber) {
		// Part number and part revision (11) are separate attributes, so a match on both needs
		// both calls.
		addSearchBy(PART_NUMBER, (short) 1, partNumber);
		return this;
	}
	
	/**
	 * Adds a part revision equality constraint to this filter.<br>
	 * @param partRevision the target part revision to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forPartRevisionEqualTo(String partRevision) {
		// Combine this with forPartNumberEqualTo; a revision on its own can match several parts.
		addSearchBy(PART_REVISION, (short) 1, partRevision);
		return this;
	}
	
	/**
	 * Adds a site id equality constraint to this filter.<br>
	 * @param siteId the site id to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forSiteIdEqualTo(String siteId) {
		// Site id has its own helper with no attribute code, unlike forSiteNumberEqualTo, which
		// uses attribute 4.
		addSearchSiteIdBy((short) 1, siteId);
		return this;
	}

	/**
	 * Adds a site number equality constraint to this filter.<br>
	 * @param siteNumber the site number to search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forSiteNumberEqualTo(int siteNumber) {
		// Each call adds another constraint; calling twice with different numbers is not turned
		// into an OR here.
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}
	

	// methods for searching for currentStates ***********************************************************************************
	// all methods -ForCurrentState- are only typesafe wrappers for methods of Filter

	/**
	 * Adds a current state "starting with" constraint to this filter.<br>
	 * @param model the model of this current state
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateStartingWith(String model, String searchString) {
		// Attribute 2 and type code 112 are passed with the model so the base class can scope the
		// state lookup. Both must stay in step with the constructor's type code.
		super._forCurrentStateStartingWith(KEY, model, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state equality constraint to this filter.<br>
	 * @param model the model of this current state
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateEqualTo(String model, String searchString) {
		// Same attribute and type codes as the other current-state wrappers. Only the base method
		// picks the comparison.
		super._forCurrentStateEqualTo(KEY, model, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state "containing" constraint to this filter.<br>
	 * @param model the model of this current state
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateContaining(String model, String searchString) {
		// Delegates to the base "containing" variant with the same fixed codes.
		super._forCurrentStateContaining(KEY, model, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state inequality constraint to this filter.<br>
	 * @param model the model of this current state
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateNotEqualTo(String model, String searchString) {
		// Delegates to the base "not equal" variant with the same fixed codes.
		super._forCurrentStateNotEqualTo(KEY, model, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state "in" constraint to this filter.<br>
	 * @param model the model of this current state
	 * @param searchStrings the search strings
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateIn(String model, String[] searchStrings) {
		// The whole array is handed to the base class; empty or null arrays are handled there, not
		// here.
		super._forCurrentStateIn(KEY, model, searchStrings, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	// methods for searching for currentStates in all models ***********************************************************************************
	// all methods -ForCurrentState- are only typesafe wrappers for methods of Filter

	/**
	 * Adds a current state "starting with" constraint to this filter.<br>
	 * The search will be performed in all available models.
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateStartingWith(String searchString) {
		// This overload has no model argument, so the base class searches every model.
		super._forCurrentStateStartingWith(KEY, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state equality constraint to this filter.<br>
	 * The search will be performed in all available models.
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateEqualTo(String searchString) {
		// All-models variant of the equality search; same attribute and type codes.
		super._forCurrentStateEqualTo(KEY, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state "containing" constraint to this filter.<br>
	 * The search will be performed in all available models.
	 * @param searchString the search string
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateContaining(String searchString) {
		// All-models variant of the "containing" search.
		super._forCurrentStateContaining(KEY, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state inequality constraint to this filter.<br>
	 * The search will be performed in all available models
	 * @param searchString the search string
	 * @return a reference to this
	 */
	public ProcessOrderItemFilter forCurrentStateNotEqualTo(String searchString) {
		// All-models variant of the "not equal" search.
		super._forCurrentStateNotEqualTo(KEY, searchString, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a current state "in" constraint to this filter.<br>
	 * The search will be performed in all available models
	 * @param searchStrings the search strings
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forCurrentStateIn(String[] searchStrings) {
		// All-models variant of the "in" search; the array is passed through unchanged.
		super._forCurrentStateIn(KEY, searchStrings, IObjectTypes.PROCESS_ORDER_ITEM);
		return this;
	}

	/**
	 * Adds a quantity "greater than or equal" constraint to this filter.
	 * @param strQuantity The quantity to use in the search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forQuantityGreaterThanOrEqualTo(MeasuredValue strQuantity) {
		// Attribute 13 is the quantity, also used by orderByQuantity. Operators 4 to 7 give the
		// four range comparisons.
		addSearchBy(QUANTITY,(short) 6,strQuantity);
		return this;
	}

	/**
	 * Adds a quantity "greater than" constraint to this filter.
	 * @param strQuantity The quantity to use in the search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forQuantityGreaterThan(MeasuredValue strQuantity) {
		// Strict lower bound; pair it with forQuantityLessThan for an open range.
		addSearchBy(QUANTITY,(short) 4,strQuantity);
		return this;
	}

	/**
	 * Adds a quantity "less than" constraint to this filter.
	 * @param strQuantity The quantity to use in the search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forQuantityLessThan(MeasuredValue strQuantity) {
		// Strict upper bound on the same attribute 13.
		addSearchBy(QUANTITY,(short) 5,strQuantity);
		return this;
	}

	/**
	 * Adds a quantity "less than or equal" constraint to this filter.
	 * @param strQuantity The quantity to use in the search
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter forQuantityLessThanOrEqualTo(MeasuredValue strQuantity) {
		// Inclusive upper bound; with forQuantityGreaterThanOrEqualTo it gives a closed range.
		addSearchBy(QUANTITY,(short) 7,strQuantity);
		return this;
	}

	/**
	 * Adds ordering by quantity to this filter.
	 * @param ascending true if ordering in ascending order
	 * @return a reference to <code>this</code>
	 */
	public ProcessOrderItemFilter orderByQuantity(boolean ascending) {
		// Direction code 1 is ascending and 2 is descending, the same mapping used by every
		// orderBy method in these filters.
		addOrderBy(QUANTITY, (ascending ? (short) 1 : (short) 2));
		return this;
	}
}
