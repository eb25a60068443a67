package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IOrderStepOutputFilterAttributes;

/**
 * Filter over order step outputs. Every criterion method adds to this same filter and returns it,
 * so calls can be chained before exec() or getCount() runs the query.
 */
public class OrderStepOutputFilter extends Filter implements IOrderStepOutputFilterAttributes, java.io.Serializable{ 
	/**
	 * OrderStepOutputFilter
	 * @param server com.allevia.compatibility.client.Server
	 *   the Server this OrderStepOutputFilter can be used for
	 */
	public OrderStepOutputFilter(Server server)
	{
		// The type code 120 is passed to the base filter here and again to every current-state
		// criterion below; those values must stay the same.
		super(IObjectTypes.ORDER_STEP_OUTPUT, server);
		// The object type criterion is added at construction, so every query from this filter is
		// restricted to type 120 before any caller criteria are added.
		forObjectTypeEqualTo(IObjectTypes.ORDER_STEP_OUTPUT);
	}
	/**
	 * Note: Used only for custom serialization.
	 */
	private void readObject(java.io.ObjectInputStream stream) throws ClassNotFoundException, java.io.IOException
	{
		stream.defaultReadObject();
	}
	/**
	 * Note: Used only for custom serialization.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		// getInnerData() is called for its side effect before the default write, so the base
		// filter's state is brought up to date before the fields are serialized.
		getInnerData();
		stream.defaultWriteObject();
	}
	/** 
	 * Get the number of C_ORDER_STEP_OUTPUT objects matching this OrderStepOutputFilter.
	 * @return long
	 *   count of the objects matching the filter.
	 */
	public long getCount() throws AlleviaException
	{
		// The count is found by running the full query and taking the size of the result, so it
		// costs as much as exec() and loads every matching object.
		return exec().size();
	}    
	/**
	 * Execute this OrderStepOutputFilter to return the matching C_ORDER_STEP_OUTPUT objects.
	 * @return Vector
	 *   A Vector of C_ORDER_STEP_OUTPUT objects.
	 */
	public java.util.Vector exec() throws AlleviaException
	{
		// The query itself is run by the server's order step manager, which receives this filter
		// with all the criteria added so far.
		return getServer().getOrderStepManager().getOrderStepOutputs(this);
	}    


	/**
	 * Only return outputs belonging to the order step with the given key.
	 * @param iKey
	 *   OrderStep's iKey.
	 */
	public OrderStepOutputFilter forOrderStepKeyEqualTo(long iKey)
	{
		// Attribute 5 holds the owning order step key, and operator 1 is used as equality. The
		// same operator code is used for the object type criterion.
		addSearchBy(ORDER_STEP_KEY,(short) 1, iKey);
		return this;
	}                
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The lowerbound to search By
	 * @param iUpperBound
	 *   The upperbound to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateStartingWith(String iLowerBound, String iUpperBound)
	{
		// Attribute 2 is the current state. This overload passes a lower and an upper bound, where
		// the one-argument forms pass a single value.
		super._forCurrentStateStartingWith(KEY, iLowerBound, iUpperBound,
				IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}    
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The lowerbound to search By
	 * @param iUpperBound
	 *   The upperbound to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateEqualTo(String iLowerBound, String iUpperBound)
	{
		super._forCurrentStateEqualTo(KEY, iLowerBound, iUpperBound,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}    
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The lowerbound to search By
	 * @param iUpperBound
	 *   The upperbound to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateContaining(String iLowerBound, String iUpperBound)
	{
		super._forCurrentStateContaining(KEY,  iLowerBound, iUpperBound,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}              

	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state not equal to the one specified.
	 * @param iLowerBound
	 *   The lowerbound to search By
	 * @param iUpperBound
	 *   The upperbound to search by 
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateNotEqualTo(String iLowerBound, String iUpperBound)
	{
		super._forCurrentStateNotEqualTo(KEY,  iLowerBound, iUpperBound, IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}


	/**
	 * Adds a number of search values to the filter. The resulting filter can be used to search with a in-list     
	 * for each value in the array.
	 * @param iLowerBound
	 *   The lowerbound to search by
	 * @param iUpperBounds
	 *   An array of values to be added to the filter
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateIn(String iLowerBound, String[] iUpperBounds)
	{
		// Each entry of iUpperBounds is paired with the same iLowerBound to build one in-list
		// criterion.
		super._forCurrentStateIn(KEY,  iLowerBound, iUpperBounds,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	} 


	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state not equal to the one specified.
	 * @param iState
	 *   The state to be excluded. Note that the state specified is the UIName
	 *   parameter, NOT the CoreName parameter found in the State and Phases dataobjects.
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateNotEqualTo(String iState)
	{
		// The state is matched by its UIName, not its CoreName, as the Javadoc above explains.
		super._forCurrentStateNotEqualTo(KEY, iState,
				IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}        
	/**
	 * Adds a number of search values to the filter. The resulting filter can be used to search with a in-list     
	 * for each value in the array.
	 * @param iStates
	 *   An array of states to be added to the filter
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateIn(String[] iStates)
	{
		super._forCurrentStateIn(KEY, iStates,
				IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}  
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The value to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateStartingWith(String iLowerBound)
	{
		super._forCurrentStateStartingWith(KEY, iLowerBound,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}    
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The value to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateEqualTo(String iLowerBound)
	{
		super._forCurrentStateEqualTo(KEY, iLowerBound,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}    
	/**
	 * Adds one search value to the filter. The resulting filter can be used to search for C_ORDER_STEP_OUTPUT objects
	 * that have a current state as specified.
	 * @param iLowerBound
	 *   The value to search by
	 * @return OrderStepOutputFilter
	 *   This filter, modified to include the new criteria.
	 */
	public OrderStepOutputFilter forCurrentStateContaining(String iLowerBound)
	{
			super._forCurrentStateContaining(KEY,  iLowerBound,IObjectTypes.ORDER_STEP_OUTPUT);
		return this;
	}              

	/**
	 * Attribute 8 is the planned quantity. Operator codes used here are 4 greater than, 5 less
	 * than, 6 greater or equal, and 7 less or equal.
	 */
	public OrderStepOutputFilter forPlannedQuantityGreaterThanOrEqualTo(  MeasuredValue iThreshold )     
	{
		addSearchBy (PLANNED_QUANTITY,(short) 6, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forPlannedQuantityGreaterThan(  MeasuredValue iThreshold )
	{
		addSearchBy (PLANNED_QUANTITY,(short) 4, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forPlannedQuantityLessThan(  MeasuredValue iThreshold )
	{
		addSearchBy (PLANNED_QUANTITY,(short) 5, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forPlannedQuantityLessThanOrEqualTo(  MeasuredValue iThreshold )     
	{
		addSearchBy (PLANNED_QUANTITY,(short) 7, iThreshold);
		return this;
	}                               

	/**
	 * Attribute 9 is the actual quantity and uses the same operator codes as the planned quantity
	 * methods.
	 */
	public OrderStepOutputFilter forActualQuantityGreaterThanOrEqualTo(  MeasuredValue iThreshold )     
	{
		addSearchBy (ACTUAL_QUANTITY,(short) 6, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forActualQuantityGreaterThan(  MeasuredValue iThreshold )
	{
		addSearchBy (ACTUAL_QUANTITY,(short) 4, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forActualQuantityLessThan(  MeasuredValue iThreshold )
	{
		addSearchBy (ACTUAL_QUANTITY,(short) 5, iThreshold);
		return this;
	}                               
	public OrderStepOutputFilter forActualQuantityLessThanOrEqualTo(  MeasuredValue iThreshold )     
	{
		addSearchBy (ACTUAL_QUANTITY,(short) 7, iThreshold);
		return this;
	}                               


	/**
	 * This is protected and is called by the constructor. A second call would add another type
	 * criterion to the filter.
	 */
	protected OrderStepOutputFilter forObjectTypeEqualTo(  short iType  )  
	{      
		addSearchBy( OBJECT_TYPE, 
				(short)  (1),
				iType );                                                        
		return this;
	}

	/**
	 * Sort direction is 1 for ascending and 2 for descending. The outer cast has no effect because
	 * the conditional already yields a short.
	 */
	public OrderStepOutputFilter orderByPlannedQuantity(   boolean iAscending   )  
	{      
		addOrderBy( PLANNED_QUANTITY, 
				(iAscending ? (short) 1 :
					(short) 2));                                                        
		return this;
	}


	public OrderStepOutputFilter orderByActualQuantity(   boolean iAscending   )  
	{      
		addOrderBy( ACTUAL_QUANTITY, 
				(iAscending ? (short) 1 :
					(short) 2));                                                        
		return this;
	}

	
}
