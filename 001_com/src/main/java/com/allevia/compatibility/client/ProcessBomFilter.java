/*
 * Builds a search query for process BOMs by chaining criteria onto one object. Each for... method
 * appends one attribute, operator code and value through the inherited addSearchBy and returns
 * this same filter, so calls can be strung together. Each orderBy... method adds a sort key the
 * same way through addOrderBy. Current-state criteria go to the base class's _forCurrentState...
 * helpers instead, with the KEY attribute and the process BOM object type. The criteria are held
 * by the Filter base class, and serialization refreshes that state through getInnerData before
 * writing it.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProcessBomFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Every public method here returns this, so the caller keeps one filter instance and keeps adding
 * to it; nothing is copied.
 */
public class ProcessBomFilter extends Filter implements IProcessBomFilterAttributes,Serializable
{
	// 109 is the process BOM class number; the numeric arguments below are the
	// server's filter attribute and operator codes.
	public ProcessBomFilter( Server server )
	{
		super( IObjectTypes.PROCESS_BOM, server );
	}
	
	/**
	 * Only default deserialization runs; the class adds no transient state that would need
	 * rebuilding.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();				
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{			
		// Pre-cache the inner data before serializing.
		getInnerData();
		out.defaultWriteObject();				
	}
	
  public ProcessBomFilter forBomNameEqualTo(String bomName)
	{
    // Operator code 1 is the code passed by every ...EqualTo method in this class, for strings,
    // part keys and order item keys alike.
    addSearchBy(BOM_NAME, (short) 1, bomName);
    return this;
	}
    
  public ProcessBomFilter forBomNameStartingWith(String bomName)
	{
    // Code 8 is shared by every ...StartingWith method here, and code 10 by every ...Containing
    // method.
    addSearchBy(BOM_NAME, (short) 8, bomName);
    return this;
	}

    public ProcessBomFilter forBomNameEndsWith(String bomName)
	{
    // Code 9 appears only in this method; revision, category and description have no ends-with
    // variant here.
    addSearchBy(BOM_NAME, (short) 9, bomName);
    return this;
	}

    public ProcessBomFilter forBomNameContaining(String bomName)
	{
    addSearchBy(BOM_NAME, (short) 10, bomName);
    return this;
	}

	public ProcessBomFilter forBomRevisionEqualTo(String bomRevision)
	{
		addSearchBy(BOM_REVISION, (short) 1, bomRevision);
		return this;
	}
	
	public ProcessBomFilter forBomRevisionStartingWith(String bomRevision)
	{
		addSearchBy(BOM_REVISION, (short) 8, bomRevision);
		return this;
	}
	
	public ProcessBomFilter forBomRevisionContaining(String bomRevision)
	{
		addSearchBy(BOM_REVISION, (short) 10, bomRevision);
		return this;
	}

	public ProcessBomFilter forCategoryStartingWith(String newValue)
	{
		addSearchBy(
			CATEGORY,			
			(short) 8,
			newValue);			
		return this;
	}
	
	public ProcessBomFilter forCategoryContaining(String newValue)
	{
		addSearchBy(CATEGORY,
			    (short) 10,
			    newValue);
		return this;
	}
	
	public ProcessBomFilter forDescriptionStartingWith(String newValue)
	{
		addSearchBy(DESCRIPTION,
			    (short) 8,
			    newValue);
		return this;
	}

	public ProcessBomFilter forDescriptionContaining(String newValue)
	{
		addSearchBy(DESCRIPTION,
			    (short) 10,
			    newValue);
		return this;
	}

	public ProcessBomFilter forPartEqualTo( Part part )
	{
		// A null part adds no criterion, and the filter comes back unchanged rather than failing.
		if(part != null)
		{
			// The match is made on the part's key, not on its number or revision.
			addSearchBy( PRODUCED_PART_KEY, (short) 1, part.getKey() );
		}
		return this;
	}
	
    public ProcessBomFilter forSiteNumberEqualTo(String number)
    {
        addSearchBy(SITE_NUMBER, (short) 1, number);
        return this;
    }

    public ProcessBomFilter forCreationTimeLessThan(Time time)
    {
        // Whole creation-time bounds use codes 5 and 6, while the time-of-day variants below use
        // 14 and 15; the last-modified methods reuse the same four codes.
        addSearchBy(CREATION_TIME, (short) 5, time);
        return this;
    }

    public ProcessBomFilter forCreationTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(CREATION_TIME, (short) 6, time);
        return this;
    }

    public ProcessBomFilter forCreationTimeOfDayLessThan(Time time)
    {
        addSearchBy(CREATION_TIME, (short) 14, time);
        return this;
    }

    public ProcessBomFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(CREATION_TIME, (short) 15, time);
        return this;
    }

    public ProcessBomFilter forLastModifiedTimeLessThan(Time time)
    {
        addSearchBy(LAST_MODIFIED_TIME, (short) 5, time);
        return this;
    }

    public ProcessBomFilter forLastModifiedTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(LAST_MODIFIED_TIME, (short) 6, time);
        return this;
    }

    public ProcessBomFilter forLastModifiedTimeOfDayLessThan(Time time)
    {
        addSearchBy(LAST_MODIFIED_TIME, (short) 14, time);
        return this;
    }

    public ProcessBomFilter forLastModifiedTimeOfDayGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(LAST_MODIFIED_TIME, (short) 15, time);
        return this;
    }

    public ProcessBomFilter forCurrentStateStartingWith (String newValue)
    {
        // Current-state criteria are not added through addSearchBy; the base helper is given the
        // KEY attribute and the object type, and it decides how the state text is matched.
        super._forCurrentStateStartingWith( KEY, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    public ProcessBomFilter forCurrentStateEqualTo (String newValue)
    {
        super._forCurrentStateEqualTo( KEY, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    public ProcessBomFilter forCurrentStateContaining (String newValue)
    {
        super._forCurrentStateContaining( KEY, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    public ProcessBomFilter forCurrentStateNotEqualTo (String newValue)
    {
        super._forCurrentStateNotEqualTo( KEY, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    /**
     * The array of states is handed to the base helper as is.
     */
    public ProcessBomFilter forCurrentStateIn (String newValue [])
    {
        super._forCurrentStateIn( KEY, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }
	
	public ProcessBomFilter forCurrentStateNotEqualTo(
		String category,
		String newValue)
		{
		// The overloads that take a category pass it to the base helper in addition to the state
		// value.
		super._forCurrentStateNotEqualTo(
			KEY, category, newValue, IObjectTypes.PROCESS_BOM);
		return this;
		}
	
	public ProcessBomFilter forCurrentStateIn(
		String category,
		String newValue[])
	{
		super._forCurrentStateIn(
			KEY, category, newValue, IObjectTypes.PROCESS_BOM);
		return this;
	}
	
	   public ProcessBomFilter forCurrentStateStartingWith (String category, String newValue)
    {
        super._forCurrentStateStartingWith( KEY, category, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    public ProcessBomFilter forCurrentStateEqualTo (String category, String newValue)
    {
        super._forCurrentStateEqualTo( KEY, category, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }

    public ProcessBomFilter forCurrentStateContaining (String category, String newValue)
    {
        super._forCurrentStateContaining( KEY, category, newValue, IObjectTypes.PROCESS_BOM );
        return this;
    }
    
    public ProcessBomFilter forEffectivityStartTimeOfDayLessThan( Time newValue )
    {
        // Effectivity start and end are filtered only by time of day here, with no whole-time
        // comparisons.
        addSearchBy( 
            EFFECTIVITY_START,
            (short) 14,
            newValue );
        return this;
    }
    
    public ProcessBomFilter forEffectivityEndTimeOfDayLessThanOrEqualTo( Time newValue )
    {
        // This less-than-or-equal variant uses code 16, not the 14 used by the less-than start
        // method above.
        addSearchBy( 
            EFFECTIVITY_END,
            (short) 16,
            newValue );
        return this;
    }
    
    public ProcessBomFilter forEffectivityStartTimeOfDayGreaterThanOrEqualTo( Time newValue )
    {
        addSearchBy( 
            EFFECTIVITY_START,
            (short) 15,
            newValue );
        return this;
    }
    
    public ProcessBomFilter forEffectivityEndTimeOfDayGreaterThanOrEqualTo( Time newValue )
    {
        // The end-time greater-than-or-equal criterion reuses code 15, the same code as the
        // start-time version.
        addSearchBy( 
            EFFECTIVITY_END,
            (short) 15,
            newValue );
        return this;
    }    
    
    public ProcessBomFilter forExtendedRevisionEqual( String extendedRevision )
    {
        // Matches the extended revision exactly with code 1; no partial-match variant is offered.
        addSearchBy( EXTENDED_REVISION, (short) 1, extendedRevision );
        return this;
    }
    
    public ProcessBomFilter forTargetQuantityGreaterThanOrEqualTo( MeasuredValue value )
    {
        // Target quantity criteria take a MeasuredValue, and the four comparisons use codes 4
        // through 7.
        addSearchBy(
            TARGET_QUANTITY,
            (short) 6, value );
        return this;
    }

    public ProcessBomFilter forTargetQuantityGreaterThan( MeasuredValue value )
    {
        addSearchBy(
            TARGET_QUANTITY,
            (short) 4, value );
        return this;
    }

    public ProcessBomFilter forTargetQuantityLessThan( MeasuredValue value )
    {
        addSearchBy(
            TARGET_QUANTITY,
            (short) 5, value );
        return this;
    }

    public ProcessBomFilter forTargetQuantityLessThanOrEqualTo( MeasuredValue value )
    {
        addSearchBy(
            TARGET_QUANTITY,
            (short) 7,
            value );
        return this;
    }

    public ProcessBomFilter forProcessOrderItem( ProcessOrderItem newValue )
    {
        // A null order item adds no criterion, the same as forPartEqualTo.
        if( newValue != null )
        {
            addSearchBy(
                ORDER_ITEM_KEY,
                (short) 1, newValue.getKey() );
        }
        return this;
    }

    public ProcessBomFilter forStandardBomType()
    {
        // Takes no argument: it compares the order item key using code 7 against the literal 0.
        addSearchBy(
            ORDER_ITEM_KEY,
            (short) 7, 0 );
        return this;
    }

	  public ProcessBomFilter orderByBomName(boolean ascending)
    {			
        // Sort direction maps to code 1 when ascending and 2 otherwise, and every orderBy method
        // here uses that same mapping.
        addOrderBy(
			BOM_NAME,
			ascending ? (short) 1 : (short) 2
			);
        return this;
    }
    
    public ProcessBomFilter orderByBomRevision( boolean ascending )
	{
      addOrderBy(
          BOM_REVISION,
          ascending ? (short) 1 : (short) 2 );
      return this;
	}

    public ProcessBomFilter orderByCategory( boolean ascending )
	{
      addOrderBy(
          CATEGORY,
          ascending ? (short) 1 : (short) 2);
      return this;
	}

    public ProcessBomFilter orderByDescription( boolean ascending )
	{
      addOrderBy(
          DESCRIPTION,
		  ascending ? (short) 1 : (short) 2
	  );
      return this;
  	}
    
    public ProcessBomFilter orderByTargetQuantity( boolean ascending )
	{
      addOrderBy(
          TARGET_QUANTITY,
		  ascending ? (short) 1 : (short) 2
	  );
      return this;
  	}
}
