package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Allows a group of Batches to be searched based on certain attributes.
 */
public class BatchFilter extends Filter implements IBatchFilterAttributes 
{
	/**
	 * Constructor
	 * @param server Server to which this filter is to be applied.
	 */
	public BatchFilter( Server server )
	{
		super( IObjectTypes.BATCH, server );
		
		// This constructor always restricts the search to object type 105, the type Batch assigns
		// when none is set. Use the two-argument constructor with false to leave the type
		// unrestricted.
		forObjectTypeEqualTo( IObjectTypes.BATCH );
	}
	
	/**
	 * Constructor
	 * @param server Server to which this filter is to be applied.
	 * @param addBatchType whether to restrict the filter to the batch object type.
	 */
	public BatchFilter(Server server, boolean addBatchType)
	{
		super( IObjectTypes.BATCH, server );
		
		// When false, no object type condition is added, so the search is not limited to type 105.
		if (addBatchType)
			forObjectTypeEqualTo( IObjectTypes.BATCH );
	}

	private void readObject(ObjectInputStream in)
	throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The result is discarded; the call refreshes inherited state before the default
		// serialization writes the fields.
		super.getInnerData();
		out.defaultWriteObject();
	}
		
	public BatchFilter forBatchKeyEqualTo( long batchKey )
	{
		addSearchBy( KEY, (short) 1, batchKey );
		return this;
	}


	public BatchFilter forNameEqualTo( String name )
	{
		addSearchBy( NAME, (short) 1, name );
		return this;
	}

	public BatchFilter forNameStartingWith( String name )
	{
		// Operator codes are shared by name, category and description: 1 equals, 8 starting with,
		// 10 containing.
		addSearchBy( NAME, (short) 8, name );
		return this;
	}
	
	public BatchFilter forNameContaining( String name )
	{
		addSearchBy( NAME, (short) 10, name );
		return this;
	}
	
	
	public BatchFilter forCategoryStartingWith( String category )
	{
		addSearchBy( CATEGORY, (short) 8, category );
		return this;
	}

	
	public BatchFilter forCategoryEqualTo( String category )
	{
		addSearchBy( CATEGORY, (short) 1, category );
		return this;
	}

	
	public BatchFilter forCategoryContaining( String category )
	{
		addSearchBy( CATEGORY, (short) 10, category );
		return this;
	}


	public BatchFilter forCreationTimeGreaterThanOrEqualTo( Time date )
	{
		// Time operators: 6 is greater than or equal, 5 is less than. 15 and 14 are the
		// time-of-day forms of the same comparisons.
		addSearchBy( CREATION_TIME, (short) 6, date );
		return this;
	}

	
	public BatchFilter forCreationTimeOfDayGreaterThanOrEqualTo( Time date )
	{
		addSearchBy( CREATION_TIME, (short) 15, date );
		return this;
	}


	public BatchFilter forCreationTimeLessThan( Time date )
	{
		addSearchBy( CREATION_TIME, (short) 5, date );
		return this;
	}
	
	public BatchFilter forCreationTimeOfDayLessThan( Time date )
	{
		addSearchBy( CREATION_TIME, (short) 14, date );
		return this;
	}
	
	
	public BatchFilter forDescriptionStartingWith( String description )
	{
		addSearchBy( DESCRIPTION, (short) 8, description );
		return this;
	}

	
	public BatchFilter forDescriptionEqualTo( String description )
	{
		addSearchBy( DESCRIPTION, (short) 1, description );
		return this;
	}

	
	public BatchFilter forDescriptionContaining( String description )
	{
		addSearchBy( DESCRIPTION, (short) 10, description );
		return this;
	}


	/**
	 * Protected because the constructors use it to pin the object type.
	 */
	protected BatchFilter forObjectTypeEqualTo( short objectType )
	{
		addSearchBy( OBJECT_TYPE, (short) 1, objectType );
		return this;
	}


	public BatchFilter forPartKeyEqualTo( long key )
	{
		addSearchBy( PART_KEY, (short) 1, key );
		return this;
	}

	/**
	 * @param partFilter the filter selecting the parts; ignored if null
	 * @return restrict the filter to return only those batches that 
	 * 	       reference a part in the PartFilter
	 */
	public BatchFilter forPartsIn( PartFilter partFilter )
	{
		// A null filter leaves this filter unchanged rather than matching nothing.
		if ( partFilter != null )
			addSearchBy( PART_KEY, (short) 2, IPartFilterAttributes.KEY, partFilter );
		return this;
	}


	public BatchFilter forCurrentStateStartingWith( String stateMachine, String state )
	{
		// Every current-state method passes 105 as the object type, independent of which
		// constructor was used.
		super._forCurrentStateStartingWith( KEY, stateMachine, state, IObjectTypes.BATCH );
		return this;
	}
	
	
	public BatchFilter forCurrentStateEqualTo( String stateMachine, String state )
	{
		super._forCurrentStateEqualTo( KEY, stateMachine, state, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateContaining( String stateMachine, String state )
	{
		super._forCurrentStateContaining( KEY, stateMachine, state, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateNotEqualTo( String stateMachine, String state )
	{
		super._forCurrentStateNotEqualTo( KEY, stateMachine, state, IObjectTypes.BATCH );
		return this;
	}


	/**
	 * Restrict filter to find only those batches that are in specified states.
	 * @param stateMachine Name of the state machine to search for states on.
	 * @param states An array of strings, each of which represents a state the batchs must be in.
	 * @return This filter.
	 */
	public BatchFilter 
		forCurrentStateIn( String stateMachine, String[] states )
	{
		super._forCurrentStateIn( KEY, stateMachine, states, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateNotEqualTo( String state )
	{
		super._forCurrentStateNotEqualTo( KEY, state, IObjectTypes.BATCH );
		return this;
	}


	/**
	 * Restrict filter to find only those batches that are in specified states.
	 * @param states An array of strings, each of which represents a state the list of batches must be in.
	 * @return This filter.
	 */
	public BatchFilter 
		forCurrentStateIn( String[] states )
	{
		super._forCurrentStateIn( KEY, states, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateStartingWith( String state )
	{
		super._forCurrentStateStartingWith( KEY, state, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateEqualTo( String state )
	{
		super._forCurrentStateEqualTo( KEY, state, IObjectTypes.BATCH );
		return this;
	}


	public BatchFilter forCurrentStateContaining( String state )
	{
		super._forCurrentStateContaining( KEY, state, IObjectTypes.BATCH );
		return this;
	}
	

	public BatchFilter forExpirationTimeGreaterThanOrEqualTo( Time date )
	{
		addSearchBy( EXPIRATION_TIME, (short) 6, date );
		return this;
	}

	
	public BatchFilter forExpirationTimeOfDayGreaterThanOrEqualTo( Time date )
	{
		addSearchBy( EXPIRATION_TIME, (short) 15, date );
		return this;
	}


	public BatchFilter forExpirationTimeLessThan( Time date )
	{
		addSearchBy( EXPIRATION_TIME, (short) 5, date );
		return this;
	}
	
	public BatchFilter forExpirationTimeOfDayLessThan( Time date )
	{
		addSearchBy( EXPIRATION_TIME, (short) 14, date );
		return this;
	}
	

	public BatchFilter forPotencyGreaterThanOrEqualTo( MeasuredValue potency )
	{
		// Measured-value operators add 4 for greater than and 7 for less than or equal, alongside
		// 5 and 6.
		addSearchBy( POTENCY, (short) 6, potency );
		return this;
	}
	
	public BatchFilter forPotencyGreaterThan( MeasuredValue potency )
	{
		addSearchBy( POTENCY, (short) 4, potency );
		return this;
	}

	
	public BatchFilter forPotencyLessThan( MeasuredValue potency )
	{
		addSearchBy( POTENCY, (short) 5, potency );
		return this;
	}

	
	public BatchFilter forPotencyLessThanOrEqualTo( MeasuredValue potency )
	{
		addSearchBy( POTENCY, (short) 7, potency );
		return this;	
	}


	public BatchFilter forQuantityGreaterThanOrEqualTo( MeasuredValue quantity )
	{
		addSearchBy( QUANTITY, (short) 6, quantity );
		return this;
	}
	
	public BatchFilter forQuantityGreaterThan( MeasuredValue quantity )
	{
		addSearchBy( QUANTITY, (short) 4, quantity );
		return this;
	}
	
	
	public BatchFilter forQuantityLessThan( MeasuredValue quantity )
	{
		addSearchBy( QUANTITY, (short) 5, quantity );
		return this;
	}

	
	public BatchFilter forQuantityLessThanOrEqualTo( MeasuredValue quantity )
	{
		addSearchBy( QUANTITY, (short) 7, quantity );
		return this;	
	}


	public BatchFilter orderByBatchName( boolean ascending )
	{
		// The ascending flag maps to order code 1 and descending to 2.
		addOrderBy( NAME, ascending ? (short) 1 : (short) 2 );
		return this;
	}

	
	public BatchFilter orderByCategory( boolean ascending )
	{
		addOrderBy( CATEGORY, ascending ? (short) 1 : (short) 2 );
		return this;
	}

	
	public BatchFilter orderByDescription( boolean ascending )
	{
		addOrderBy( DESCRIPTION, ascending ? (short) 1 : (short) 2 );
		return this;
	}
	

	public BatchFilter orderByPotency( boolean ascending )
	{
		addOrderBy( POTENCY, ascending ? (short) 1 : (short) 2 );
		return this;
	}
	

	public BatchFilter orderByQuantity( boolean ascending )
	{
		addOrderBy( QUANTITY, ascending ? (short) 1 : (short) 2 );
		return this;	
	}


	public BatchFilter forSiteIdEqualTo(String siteId)
	{
		// Site id goes through its own search method, while site number (below) uses attribute 4.
		addSearchSiteIdBy( (short) 1, siteId );
		return this;
	}


	public BatchFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy( SITE_NUMBER, (short) 1, siteNumber );
		return this;
	}

	
	public BatchFilter forBatchesInSpecifiedSourceBatches(SublotRelationFilter sublotRelationFilter)
	{
		// Both relation methods tie the batch key (attribute 2) to the relation filter. They
		// differ only in the relation attribute: SOURCE_BATCH_KEY here, TARGET_BATCH_KEY for targets.
		addSearchBy( KEY, (short) 2, ISublotRelationFilterAttributes.SOURCE_BATCH_KEY, sublotRelationFilter );
		return this;
	}


	public BatchFilter forBatchesInSpecifiedTargetBatches(SublotRelationFilter sublotRelationFilter)
	{
		addSearchBy( KEY, (short) 2, ISublotRelationFilterAttributes.TARGET_BATCH_KEY, sublotRelationFilter );
		return this;
	}


}
