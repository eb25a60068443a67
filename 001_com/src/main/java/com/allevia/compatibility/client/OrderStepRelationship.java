/*
 * Wraps a DOrderStepRelationship data object that links its parent order step to a successor step,
 * which is recorded only by name, and exposes the delay and relationship type with property-change
 * events. Every read and write locks on the root lock object. User-defined attributes live in a
 * transient UDAInstance that initialize builds from the data object. getInnerData copies them back
 * before the data object is handed out or serialized, and setInnerData discards and rebuilds them
 * when the data object is replaced. The successor OrderStep is looked up on first request and
 * cached.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IOrderStepRelationshipTypes;
import com.allevia.plantops.common.dataobjects.DOrderStepRelationship;
import com.allevia.plantops.common.utility.GUID;

public class OrderStepRelationship extends Dependent implements IBoundObject, IOrderStepRelationshipTypes, INamedUDA,
		java.io.Serializable{
//Attributes
	private DOrderStepRelationship	mInnerData;
	/**
	 * Cached successor, filled by getSuccessor; it stays null until a lookup succeeds.
	 */
	private OrderStep						successorOrderStep;
	/**
	 * Transient, so readObject rebuilds it from the deserialized data object, and getInnerData
	 * writes its values back into mInnerData.
	 */
	private transient UDAInstance		udaSupport;


//Constructors
	protected OrderStepRelationship(Categorical iParent,
												OrderStep iToOrderStep  )
	{
		// A new relationship starts from an empty data object marked new, gets a generated GUID as
		// its name and type 1, and stores only the successor's name.
		this( new DOrderStepRelationship(), iParent);
		markNew();
		try
		{
			// Goes to super.setName because this class's own setName ignores every call.
			super.setName( new GUID().toString() );
		}
		catch( Exception e )
		{
			// A naming failure is logged and construction continues.
			EventLog.dispatchException(e,this,
					"OrderStepRelationship()");
		}
		// 1 lies inside the range 1..2 that setRelationshipType accepts, so the default is stored.
		setRelationshipType((short) 1);
		mInnerData.setToOrderStepName(iToOrderStep.getName());
	}
	protected OrderStepRelationship (   DOrderStepRelationship  iData, 
			Categorical                     iParent ) 
	{
		super(iData,iParent);
		mInnerData = iData;
		initialize( iData);
	}
	private void readObject(   java.io.ObjectInputStream iIn   ) 
	throws    ClassNotFoundException, java.io.IOException   
	{      
		iIn.defaultReadObject();
		// Rebuilds the transient UDA support after default deserialization.
		initialize( mInnerData );
	}       
	private void writeObject(   java.io.ObjectOutputStream iOut   ) throws java.io.IOException   
	{                                                            
		// Called for its side effect of copying the current UDA values into mInnerData, so that
		// defaultWriteObject writes them.
		getInnerData();
		iOut.defaultWriteObject();
	}           

//Accessors        
	public boolean equals(Object iObject)
	{
		synchronized ( getRootLockObject() )
		{
			boolean is = false;
			if( iObject instanceof  OrderStepRelationship)
			{
				// An unsaved object (key zero or below) is equal only to itself; a saved one
				// equals any relationship with the same key, for example two instances that both
				// have key 42.
				if( getKey()<=0)
				{
					is = (this == (OrderStepRelationship ) iObject);
				}
				else
				{
					is =  (getKey() == ((OrderStepRelationship)iObject).getKey());
				}
			}
			return is;
		}
	}
	public String getClassType()
	{
		return "OrderStepRelationship";
	}
	public int getDelay()
	{
		synchronized ( getRootLockObject() )
		{
			return  mInnerData.getDelay();
		}
	}    

	protected Object getInnerData()
	{
		synchronized ( getRootLockObject() )
		{
			super.getInnerData();
			// The base data is prepared first, then the UDA values are merged in before the data
			// object is returned.
			mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
			return mInnerData;
		}
	}     

	public OrderStep getOrderStep() 
	{
		synchronized ( getRootLockObject() )
		{
			return (OrderStep) getParent();
		}
	}
	public int getRelationshipType()
	{
		synchronized ( getRootLockObject() )
		{
			return  mInnerData.getRelationShipType();
		}
	}   
	public OrderStep getSuccessor()
	{
		synchronized ( getRootLockObject() )
		{
			// The lookup runs only while the cache is empty; if it throws, the exception is
			// logged, null is returned, and the next call tries again.
			if( successorOrderStep == null )
			{
				try 
				{
					//look up the successor step by its name
					successorOrderStep = (OrderStep) _getObject( OrderStep.class,
							 mInnerData.getToOrderStepName()
							);
				}
				catch (AlleviaException de)
				{
					EventLog.logException(de, this, "getSuccessor()");
				}
			}
			return successorOrderStep;
		}
	}   
	public String getSuccessorName( )
	{
		synchronized ( getRootLockObject() )
		{
			return mInnerData.getToOrderStepName();
		}
	}    
	UDAInstance getUDA()
	{
		synchronized (getRootLockObject())
		{
			return udaSupport;
		}
	}      
	public Object getUDA( java.lang.String iName  ) throws com.allevia.compatibility.client.AlleviaException
	{
		synchronized (getRootLockObject())
		{
			return udaSupport.getUDA(    iName );
		}
	}                     

//Modifiers

	private void initialize(DOrderStepRelationship iData)
	{
		udaSupport = new UDAInstance(this,iData.getUserDefinedAttributes());
	}

	public void setDelay(int iSeconds)
	{
		synchronized ( getRootLockObject() )
		{
			// Old and new values are both read through getDelay, so listeners see what the data
			// object actually holds.
			int oldValue = getDelay();
			mInnerData.setDelay(iSeconds);
			firePropertyChange("delay", oldValue, getDelay());
		}
	}

	protected void setInnerData( DOrderStepRelationship iData )
	{
		synchronized ( getRootLockObject() )
		{
			super.setInnerData(iData);
			// Cleans up the UDA support tied to the old data object before replacing it; a null
			// iData leaves no data, no UDA support and fires no refresh.
			if( mInnerData != null )
			{
				udaSupport.cleanup();
				udaSupport = null;
			}
			mInnerData = iData;
			if( mInnerData != null  )
			{
				initialize( mInnerData );      
				fireRefreshed();
			}
		}
	}
	// The name is a generated GUID and is not changeable
	public void setName( java.lang.String i )
	{
	}
	public void setRelationshipType(short iType)
	{
		synchronized ( getRootLockObject() )
		{
			// Types outside 1..2 are ignored with no change and no event; for example,
			// setRelationshipType(3) does nothing.
			if( iType >= 1 &&
				iType <= 2) 
			{
				int oldValue = getRelationshipType();
				mInnerData.setRelationShipType(iType);
				firePropertyChange("relationshipType", oldValue, getRelationshipType());
			}
		}
	}
	public void setUDA( java.lang.Object iValue, java.lang.String iName ) throws com.allevia.compatibility.client.AlleviaException
	{
		synchronized (getRootLockObject())
		{
			udaSupport.setUDA(   iValue,
										  		   iName
										);
		}
	}    


}
