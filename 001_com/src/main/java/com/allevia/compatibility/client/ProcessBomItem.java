/*
 * Client-side model of one line in a process BOM, wrapping a DProcessBomItem data object behind
 * setters that fire property-change events. Quantities, alternate parts, alternate part groups and
 * user-defined attributes are kept in transient helper objects that initialize builds from the
 * data object. getInnerData copies their state back into it, so writeObject calls it before
 * writing and readObject calls initialize after reading. Most reads and writes synchronize on the
 * root lock object from the base class. The referenced Part is looked up lazily from the server's
 * part manager and cached until the part number or revision is changed.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IProcessBomItemProcessingTypes;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;
import com.allevia.plantops.common.dataobjects.DProcessBomItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 * The alternates of this item are two separate lists, single parts and part groups, and callers
 * see them merged through getAlternateParts.
 */
public class ProcessBomItem extends Dependent implements IBoundObject, IChildren, ILinkObject, INamedUDA, IProcessBomItemProcessingTypes, Serializable
{
	/**
	 * The data object that holds the serialized state; the helpers below hold live copies of parts
	 * of it until getInnerData writes them back.
	 */
	private DProcessBomItem mInnerData;

    /**
     * Transient, so these fields are null right after deserialization until readObject calls
     * initialize.
     */
    private transient MeasuredValueSupport lowerBoundaryQuantitySupport;
    private transient MeasuredValueSupport quantitySupport;
    private transient MeasuredValueSupport upperBoundaryQuantitySupport;
    /**
     * Unlike the quantity and UDA helpers, the two list helpers are created once and afterwards
     * only refreshed.
     */
    private transient AlternatePartListSupport alternatePartListSupport;
	private transient AlternatePartGroupListSupport alternatePartGroupListSupport;
    private transient UDAInstance udaSupport;
    /**
     * Cached result of fetchPart. It is cleared by setPartNumber and setPartRevision, and a null
     * value makes getPart look the part up again.
     */
    private transient Part part = null;

	protected ProcessBomItem( Categorical categorical )
	{
		// The new data object goes through the other constructor first, so all helpers exist
		// before the quantity is set below.
		this( new DProcessBomItem(), categorical);
		markNew();     
		try
		{
			// New items default to scaling on and a quantity of zero. A failure here is logged and
			// the constructor still returns the item.
			this.setDoScaling(true);
			this.setQuantity(toMeasuredValue(BigDecimal.valueOf(0),0,null));
		}
		catch(Exception e)
		{
			EventLog.dispatchException( e, this, "ProcessBomItem()" );
		}			
	}	
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{			
		in.defaultReadObject();														
        // The transient helpers are rebuilt from the restored data object; without this call every
        // quantity, alternate or UDA access would fail on a null helper.
        initialize(mInnerData);
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{			
		// Pre-cache the inner data before serializing.
		getInnerData();
		out.defaultWriteObject();					
	}

	protected ProcessBomItem( DProcessBomItem data, Categorical categorical )
	{
		// The base class gets the same data object, and the field is assigned before initialize so
		// later accessors see it.
		super(data, categorical);
		this.mInnerData = data;
		this.initialize(mInnerData);
	}

	public String getClassType()
	{
		return "ProcessBomItem";
	}

	UDAInstance getUDA()
	{
		// Package-private access to the UDA helper itself, unlike the public name-based lookups
		// below.
		synchronized( getRootLockObject() )
		{
			return udaSupport;
		}
	}

	public Object getUDA(String uda_name) throws AlleviaException   
	{
		synchronized( getRootLockObject() )
		{
			return udaSupport.getUDA( uda_name );	
		}
	}
	
	public void setUDA( Object value, String uda_name ) throws AlleviaException
	{
		synchronized( getRootLockObject() )
		{
			udaSupport.setUDA( value, uda_name );	
		}			
	}

	protected Object getInnerData()
	{
		synchronized( getRootLockObject() )
		{
		    // The base class refreshes its own part of the data first, then each helper's current
		    // state overwrites the matching field of mInnerData.
		    super.getInnerData();
    
			mInnerData.setLowerBoundaryQuantity( lowerBoundaryQuantitySupport.getInnerData() );
			mInnerData.setQuantity( quantitySupport.getInnerData() );
            mInnerData.setUpperBoundaryQuantity( upperBoundaryQuantitySupport.getInnerData() );
            // The alternate list helpers return their data as arrays, cast here to the element
            // types the data object expects.
            mInnerData.setAlternateParts( (DAlternatePart[])alternatePartListSupport.getInnerData() );
			mInnerData.setAlternatePartGroups( (DAlternatePartGroup[])alternatePartGroupListSupport.getInnerData() );
			mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());      
			
			return mInnerData;
		}
	}

	protected void setInnerData(DProcessBomItem newData)
	{
		synchronized( getRootLockObject() )
		{
			super.setInnerData(newData);
			// The quantity and UDA helpers belong to the old data, so the UDA helper is cleaned up
			// and they are dropped. The alternate list helpers are kept and refreshed by
			// initialize.
			if ( mInnerData != null )
			{
				udaSupport.cleanup();		
				lowerBoundaryQuantitySupport = null;
				quantitySupport = null;
				upperBoundaryQuantitySupport = null;
				udaSupport = null;			
			}
			mInnerData = newData;
			// With null new data nothing is rebuilt and no refresh event is fired.
			if ( mInnerData != null )
			{
				initialize(mInnerData);
				fireRefreshed();
			}
		}		
	}
	
	private void initialize(DProcessBomItem innerData)
	{
        // The three quantity helpers and the UDA helper are built anew on every call, each bound
        // to this item and the matching part of the given data.
        lowerBoundaryQuantitySupport = new MeasuredValueSupport(this,innerData.getLowerBoundaryQuantity());
		quantitySupport = new MeasuredValueSupport(this,innerData.getQuantity());
        upperBoundaryQuantitySupport = new MeasuredValueSupport(this,innerData.getUpperBoundaryQuantity());
		// The first call creates the alternate list helpers, and later calls refresh them with the
		// new arrays, so the same helper objects carry across data replacement.
		if (alternatePartListSupport == null)
		{
			alternatePartListSupport = new AlternatePartListSupport(this,innerData.getAlternateParts());	
		}
		else
		{
            alternatePartListSupport.refresh(innerData.getAlternateParts());
		}
		if (alternatePartGroupListSupport == null)
		{
			alternatePartGroupListSupport = new AlternatePartGroupListSupport(this,innerData.getAlternatePartGroups());	
		}
		else
		{
            alternatePartGroupListSupport.refresh(innerData.getAlternatePartGroups());
		}
		udaSupport = new UDAInstance( this,innerData.getUserDefinedAttributes() );
	}
    
	// The only child entry is the list of alternates.
	public List getChildren()
	{
		synchronized( getRootLockObject() )
		{
			// A fresh list is built on each call, holding one entry that is itself the merged list
			// of alternates.
			List _kids = new Vector();		
			_kids.add(getAlternateParts());
			return _kids;
		}
	}

	public void getLinkedObject(List links)
	{
		// Resolving the part here may query the server through getPart. Units of measure are added
		// only for quantities that are not null.
		appendLinks( links, getPart() );
        appendLinks( links, getAlternateParts() );
        
        if ( (getLowerBoundaryQuantity()) != null)
        {
            appendLinks( links, (UnitOfMeasure)(getLowerBoundaryQuantity().getUnitOfMeasure()));
        }
        
        if ( (getQuantity()) != null )
        {
            appendLinks( links, (UnitOfMeasure)(getQuantity().getUnitOfMeasure()));
        }
        
        if ( (getUpperBoundaryQuantity()) != null )
        {
            appendLinks( links, (UnitOfMeasure)(getUpperBoundaryQuantity().getUnitOfMeasure()));
        }
	}

	protected Part fetchPart()
	{
		synchronized( getRootLockObject() )
		{
			Part part = null;
			try
			{
				String revision = getPartRevision();
				String number = getPartNumber();      
				// A non-empty revision selects that exact revision; with no revision, a non-empty
				// number gets the current revision. For example number "P-100" with revision ""
				// calls getCurrentPart("P-100"). With neither value set the result is null and the
				// server is not called.
				if( revision != null && revision.length() > 0 )
				{
				    part = getServerImpl().getPartManager().getPart( number, revision );
				}
				else if ( number != null && number.length() > 0 )
				{
				    part = getServerImpl().getPartManager().getCurrentPart( number );                    
				}
            }
			catch (AlleviaException e)
			{
				// Lookup failures are logged and give a null part instead of an exception, and a
				// null result is not cached.
				EventLog.logException(e,this,"fetchPart("+ toString() + ")");
			}
			return part;
		}
	}

	public String getBomItemName()
	{
		return mInnerData.getName();
	}

	public long getBomKey()
	{
		return mInnerData.getBomKey();
	}

	public String getCategory()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getCategory();
		}
	}

	public String getDescription()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getDescription();
		}
	}

	public MeasuredValue getLowerBoundaryQuantity()
	{
		synchronized( getRootLockObject() )
		{
			return lowerBoundaryQuantitySupport.getObject();
		}
	}

	public Part getPart()
	{
		// This is not synchronized, so two threads may both fetch before one stores the result.
		if (part == null) part = fetchPart();
		return part;
	}

	public String getPartNumber()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getPartNumber();
		}
	}

	public String getPartRevision()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getPartRevision();
		}
	}    

	public String getPartName()
	{       
		// The name and description come from the resolved Part, and both are null when no part can
		// be found.
		Part realPart = getPart();
		if( realPart != null )
		{
			return realPart.getName();
		}
		return null;        
	}   

	public String getPartDescription()
	{       
		Part realPart = getPart();
		if( realPart != null )
		{
			return realPart.getDescription();
		}
		return null;        
	}   

	public short getProcessingType()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getProcessingType();
		}
	}

	public MeasuredValue getQuantity()
	{
		return quantitySupport.getObject();
	}

	public String getReplacementType()
	{
		synchronized( getRootLockObject() )
		{
			return mInnerData.getReplacementType();
		}
	}
    
    public boolean getDoScaling()
    {
        synchronized( getRootLockObject() )
        {
            return mInnerData.isDoScaling();
        }
    }

    public MeasuredValue getUpperBoundaryQuantity()
    {
        synchronized( getRootLockObject() )
        {
            return upperBoundaryQuantitySupport.getObject();	
        }
    }

	protected void setBomKey(long key)
	{
		// Like the other setters, this reads the old value, stores the new one, and fires the
		// change with the value read back from storage.
		long oldValue = getBomKey();
		mInnerData.setBomKey(key);
		firePropertyChange("bomKey",oldValue, getBomKey());
	}

	public void setBomItemName(String value )
	{
		synchronized( getRootLockObject() )
		{
			String oldValue = getBomItemName();
			mInnerData.setName(value);
			firePropertyChange("bomItemName",oldValue, getName());
		}
	}

	public void setCategory( String newCategory )
	{
		synchronized( getRootLockObject() )
		{
			String oldValue = getCategory();
			mInnerData.setCategory(newCategory);
			firePropertyChange("category",oldValue, getCategory());
		}
	}

	public void setDescription( String newDescription )
	{
		synchronized( getRootLockObject() )
		{
			String oldValue = getDescription();
			mInnerData.setDescription(newDescription);
			firePropertyChange("description",oldValue, getDescription());
		}
	}

	public void setLowerBoundaryQuantity( MeasuredValue newObject )
		throws Exception
	{
		synchronized( getRootLockObject() )
		{
			MeasuredValue oldValue = getLowerBoundaryQuantity();
			lowerBoundaryQuantitySupport.setObject(newObject);
			firePropertyChange("lowerBoundaryQuantity",oldValue, getLowerBoundaryQuantity());
		}
	}

	public void setPartNumber( String newPartNumber )
	{
		// The cached part is cleared before the number changes, so the next getPart resolves the
		// new number.
		part = null;
		String oldValue = getPartNumber();
		mInnerData.setPartNumber(newPartNumber);
		firePropertyChange("partNumber",oldValue, getPartNumber());
	}

	public void setPartRevision( String newPartRevision )
	{
		part = null;
		String oldValue = getPartRevision();
		mInnerData.setPartRevision(newPartRevision);
		firePropertyChange("partRevision",oldValue, getPartRevision());
	}

	public void setProcessingType( short newProcessingType )
	{
		synchronized( getRootLockObject() )
		{
			// An invalid code throws before anything is stored, so the old value stays in place
			// and no event fires.
			if ( isValidProcessingType(newProcessingType) )
			{
				short oldValue = getProcessingType();
				mInnerData.setProcessingType(newProcessingType);
				firePropertyChange("processingType",oldValue, getProcessingType());
			}
			else
			{
				throw new java.lang.IllegalArgumentException("Invalid Processing Type");
			}
		}
	}

	// Valid processing type codes are 0 through 5.
	private boolean isValidProcessingType( short value )
	{
		// Accepts exactly six values: five named constants and the literal 1.
		if ( (value == INPUT)
			|| (value == 1)
			|| (value == PRODUCED_PRODUCT)
			|| (value == PRODUCED_COPRODUCT)
			|| (value == PRODUCED_INTERMEDIATE)
			|| (value == PRODUCED_BY_PRODUCT)
		)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void setQuantity( MeasuredValue newObject )
		throws Exception
	{
		synchronized( getRootLockObject() )
		{
			// The helper converts and stores the new value, and the event reports the value read
			// back from the helper rather than the argument.
			MeasuredValue oldValue = getQuantity();
			quantitySupport.setObject(newObject);
			firePropertyChange("quantity",oldValue, getQuantity());
		}			
	}

	public void setReplacementType( String newReplacementType )
	{
		synchronized( getRootLockObject() )
		{
			String oldValue = getReplacementType();
			mInnerData.setReplacementType(newReplacementType);
			firePropertyChange("replacementType",oldValue, getReplacementType());
		}
	}
    
    public void setDoScaling(boolean newDoScaling)
    {
        synchronized(getRootLockObject())
        {
            boolean oldValue = getDoScaling();
            mInnerData.setDoScaling(newDoScaling);
            firePropertyChange("doScaling",oldValue,getDoScaling());
        }
    }

    public void setUpperBoundaryQuantity( MeasuredValue newObject )
    throws Exception
    {
        synchronized( getRootLockObject() )
        {
            MeasuredValue oldValue = getUpperBoundaryQuantity();
            upperBoundaryQuantitySupport.setObject(newObject);
            firePropertyChange("upperBoundaryQuantity",oldValue, getUpperBoundaryQuantity());
        }
    }
    
    // Builds a name "<base><n> for <bom item name>" with the first unused n.
    private String generateName(String base_name)
    {
        // Parts and groups are both checked through getAlternatePart, so they share one numbering
        // space. For example, if item "Mix" already has "Alternate 1 for Mix", the loop tries 2
        // and returns "Alternate 2 for Mix" when that name is free.
        String name_suffix = " for " + getBomItemName();
        int next = 1;
        while (getAlternatePart( base_name + next + name_suffix ) != null)
        {
            next++;
        }
        
        return base_name + next + name_suffix;
    }
	
	public AlternatePart addAlternatePart(Part part) throws Exception
	{
		synchronized( getRootLockObject() )
		{
			// A null part still creates an alternate, with a generated name but no number or
			// revision.
			if( part != null )
			{
				return addAlternatePart( part.getPartNumber(), part.getPartRevision() );
			}
			
			return addAlternatePart( null, null );
		}
	}

	private AlternatePart addAlternatePart( String partNumber, String partRevision )
		throws Exception
	{
        // A generated name is used, with no replacement percent and no conversion factor.
        return addAlternatePart( generateName("Alternate "), partNumber, partRevision, null, null );
    }

	public AlternatePart addAlternatePart( String name, String partNumber, String partRevision, 
											MeasuredValue replacementPercent, UoMConversion conversionFactor )
		throws Exception
	{
		synchronized( getRootLockObject() )
		{
			AlternatePart retval = new AlternatePart(this);

			retval.setAlternatePartName(name);
			retval.setPartNumber(partNumber);
			retval.setPartRevision(partRevision);
			// The optional settings are applied only when given, so null leaves the alternate's
			// own defaults.
			if (replacementPercent != null)
			{
				retval.setMaxReplacementPercent(replacementPercent);
			}
			if (conversionFactor != null)
			{
				retval.setConversionFactor(conversionFactor);
			}
			// The alternate is constructed with this item as its parent and only then added to the
			// list helper.
			alternatePartListSupport.addObject(retval);
			return retval;
		}			
	}

	public AlternatePartGroup addAlternatePartGroup()
	{
		synchronized( getRootLockObject() )
		{
            return addAlternatePartGroup( generateName("Alternate Group "), null );
		}
	}	
	
	public AlternatePartGroup addAlternatePartGroup(String name, MeasuredValue replacementPercent)
	{
		synchronized( getRootLockObject() )
		{
			// A group is built the same way as a single alternate, but it has no part number or
			// conversion factor.
			AlternatePartGroup retval = new AlternatePartGroup(this);
			retval.setAlternatePartName(name);
			if (replacementPercent != null)
			{
				retval.setMaxReplacementPercent(replacementPercent);
			}
			alternatePartGroupListSupport.addObject(retval);
			return retval;
		}					
	}	
	
	public List<IAlternatePart> getAlternateParts()
	{
		synchronized( getRootLockObject() )
		{
			// Single alternates come first, then groups. Changing this new list does not change
			// the item's alternates.
			List<IAlternatePart> alternates = new Vector<IAlternatePart>();
			alternates.addAll( alternatePartListSupport.getAllObjects() );
			alternates.addAll( alternatePartGroupListSupport.getAllObjects() );
			return alternates;
		}
	}
	
	public void removeAlternate(IAlternatePart alternate)
	{
		synchronized( getRootLockObject() )
		{
			// The concrete type picks the list; any other type, or null, is ignored without an
			// error.
			if (alternate instanceof AlternatePart)
			{
				alternatePartListSupport.removeObject(alternate);
			}
			else if (alternate instanceof AlternatePartGroup)
			{
				alternatePartGroupListSupport.removeObject(alternate);
			}
		}
	}
	
	protected IAlternatePart getAlternatePart(String name)
	{
		synchronized(getRootLockObject())
		{
			// Single alternates are searched before groups, so when both have the same name the
			// single alternate wins.
			Object alt = alternatePartListSupport.getObject(name);
			if (alt == null)
			{
				alt = alternatePartGroupListSupport.getObject(name);
			}
			return alt instanceof IAlternatePart ? (IAlternatePart)alt : null;    		
		}
	}

	protected void markUnchanged()
	{
		synchronized( getRootLockObject() )
		{
			super.markUnchanged();
			// UDA changes are reset along with the base state; the null check covers the time when
			// setInnerData has dropped the helper.
			if (udaSupport != null) udaSupport.markUnchanged();
		}
	}    
	
	public String toString()
	{
		return getName();
	}
}
