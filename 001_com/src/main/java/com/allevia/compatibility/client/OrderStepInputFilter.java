package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IOrderStepInputFilterAttributes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Query builder for OrderStepInputs. Every for/orderBy method adds a criterion and returns this,
 * so calls can be chained.
 */
public class OrderStepInputFilter extends Filter implements IOrderStepInputFilterAttributes, Serializable {

	public OrderStepInputFilter(Server server) {
		
		// 119 is the same object type code that OrderStepInput.initialize stamps on its records.
		// The filter is also restricted to it explicitly.
		super(IObjectTypes.ORDER_STEP_INPUT, server);
		forObjectTypeEqualTo(IObjectTypes.ORDER_STEP_INPUT);
	}

	/**
	 * 
	 * @param in
	 *            java.io.ObjectInputStream
	 * @exception java.lang.ClassNotFoundException
	 * @exception java.io.IOException
	 *  
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	/**
	 * 
	 * @param out
	 *            java.io.ObjectOutputStream
	 * @exception java.io.IOException
	 *  
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// getInnerData() is called before default serialization, as in OrderStepInput.writeObject.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Retrieve a count of the number of elements that match the Filter
	 * criteria.
	 * 
	 * @return the number of matching elements.
	 * 
	 */
	@Override
	public long getCount() throws AlleviaException {
		// Runs the full query and counts the results on the client. The cost is that of exec(),
		// not a server-side count.
		return exec().size();
	}

	/**
	 * Retrieve the elements that match the Filter criteria.
	 * 
	 * @return a Vector of matching elements.
	 * 
	 */
	@Override
	public Vector exec() throws AlleviaException {
		return getServer().getOrderStepManager().getOrderStepInputs(this);
	}

	/**
	 * Restricts the returned OrderStepInput objects to those that share the
	 * specified order step key.
	 * 
	 * @param orderStepKey
	 *            the key of the parent order step.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forOrderStepKeyEqualTo(long orderStepKey) {
		// Attribute 5 with operator 1. The same operator code is used by the other equality
		// criteria here.
		addSearchBy(ORDER_STEP_KEY, (short) 1, orderStepKey);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified FSM state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param fsmName
	 *            the name of the FSM.
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateStartingWith(String fsmName, String value) {
		// Attribute 2 identifies the current state. The trailing 119 limits the state lookup to
		// order step inputs.
		super._forCurrentStateStartingWith(KEY, fsmName, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified FSM state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param fsmName
	 *            the name of the FSM.
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateEqualTo(String fsmName, String value) {
		super._forCurrentStateEqualTo(KEY, fsmName, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified FSM state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param fsmName
	 *            the name of the FSM.
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateContaining(String fsmName, String value) {
		super._forCurrentStateContaining(KEY, fsmName, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently NOT
	 * in the specified FSM state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param fsmName
	 *            the name of the FSM.
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateNotEqualTo(String fsmName, String value) {
		super._forCurrentStateNotEqualTo(KEY, fsmName, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently one
	 * of the specified FSM states. <em>state </em>and the values provided
	 * must not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param fsmName
	 *            the name of the FSM.
	 * @param values
	 *            the values of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateIn(String fsmName, String[] values) {
		super._forCurrentStateIn(KEY, fsmName, values, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently NOT
	 * in the specified FSM state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateNotEqualTo(String value) {
		super._forCurrentStateNotEqualTo(KEY, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently one
	 * of the specified FSM states. <em>state </em>and the values provided
	 * must not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param values
	 *            the values of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateIn(String[] values) {
		super._forCurrentStateIn(KEY, values, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified STA state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param value
	 *            the value of the STA state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateStartingWith(String value) {
		super._forCurrentStateStartingWith(KEY, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified STA state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateEqualTo(String value) {
		super._forCurrentStateEqualTo(KEY, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that are currently in
	 * the specified STA state. <em>state </em>and the values provided must
	 * not be the same. Note that this is a FSM specific choice.
	 * 
	 * @param value
	 *            the value of the FSM state.
	 * @return a reference to the same Filter instance.
	 */
	public OrderStepInputFilter forCurrentStateContaining(String value) {
		super._forCurrentStateContaining(KEY, value, IObjectTypes.ORDER_STEP_INPUT);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have a planned
	 * quantity greater than or equal to the specified value.
	 * 
	 * @param mv
	 *            the planned quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forPlannedQuantityGreaterThanOrEqualTo(MeasuredValue mv) {
		// Attribute 11 is the planned quantity. Operators 4, 5, 6 and 7 give greater than, less
		// than, greater or equal and less or equal, as the sibling methods show.
		addSearchBy(PLANNED_QUANTITY, (short) 6, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have a planned
	 * quantity greater than the specified value.
	 * 
	 * @param mv
	 *            the planned quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forPlannedQuantityGreaterThan(MeasuredValue mv) {
		addSearchBy(PLANNED_QUANTITY, (short) 4, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have a planned
	 * quantity less than the specified value.
	 * 
	 * @param mv
	 *            the planned quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forPlannedQuantityLessThan(MeasuredValue mv) {
		addSearchBy(PLANNED_QUANTITY, (short) 5, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have a planned
	 * quantity less than or equal to the specified value.
	 * 
	 * @param mv
	 *            the planned quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forPlannedQuantityLessThanOrEqualTo(MeasuredValue mv) {
		addSearchBy(PLANNED_QUANTITY, (short) 7, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have an actual
	 * quantity greater than or equal to the specified value.
	 * 
	 * @param mv
	 *            the actual quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forActualQuantityGreaterThanOrEqualTo(MeasuredValue mv) {
		// Attribute 12 is the actual quantity, with the same operator codes as the planned
		// quantity.
		addSearchBy(ACTUAL_QUANTITY, (short) 6, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have an actual
	 * quantity greater than the specified value.
	 * 
	 * @param mv
	 *            the actual quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forActualQuantityGreaterThan(MeasuredValue mv) {
		addSearchBy(ACTUAL_QUANTITY, (short) 4, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have an actual
	 * quantity less than the specified value.
	 * 
	 * @param mv
	 *            the actual quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forActualQuantityLessThan(MeasuredValue mv) {
		addSearchBy(ACTUAL_QUANTITY, (short) 5, mv);
		return this;
	}

	/**
	 * Restricts the returned OrderStepInputs to those that have an actual
	 * quantity less than or equal to the specified value.
	 * 
	 * @param mv
	 *            the actual quantity.
	 * @return the same Filter instance.
	 */
	public OrderStepInputFilter forActualQuantityLessThanOrEqualTo(MeasuredValue mv) {
		addSearchBy(ACTUAL_QUANTITY, (short) 7, mv);
		return this;
	}

	/**
	 * Sorts all returned objects based on planned quanity.
	 * 
	 * @param ascending
	 *            if true set sort ascending, false sort descending.
	 * @return the same Filter instance.
	 * 
	 */
	public OrderStepInputFilter orderByPlannedQuantity(boolean ascending) {
		// Sort direction code: 1 is ascending and 2 is descending.
		addOrderBy(PLANNED_QUANTITY, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * Sorts all returned objects based on actual quanity.
	 * 
	 * @param ascending
	 *            if true set sort ascending, false sort descending.
	 * @return the same Filter instance.
	 * 
	 */
	public OrderStepInputFilter orderByActualQuantity(boolean ascending) {
		addOrderBy(ACTUAL_QUANTITY, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * Restricts the returned objects to those that have the passed
	 * contributor ID.
	 * 
	 * @param contributorId
	 *            the contributor ID to search by
	 * @return the same Filter instance.
	 * 
	 */
	public OrderStepInputFilter forContributorIDEqualTo(String contributorId) {
		addSearchBy(CONTRIBUTOR_ID, (short) 1, contributorId);
		return this;
	}

	/**
	 * Called by the constructor. Restricts results to the given object type through attribute 6.
	 */
	protected OrderStepInputFilter forObjectTypeEqualTo(short objectType) {
		addSearchBy(OBJECT_TYPE, (short) 1, objectType);
		return this;
	}
}
