package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DBatch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * A Batch is an entity that represents a finite amount of material identified by a name.
 * A Sublot is a subdivision of a Batch.  You can transfer, transition or add data to any 
 * Sublot that may be  a part of this Batch.
 */
 public class Batch extends Categorical 
                    implements IBoundObject, INamedUDA, IStatefulObject 
{
	private DBatch dBatch = null;				
	private Vector cachedSublots = null;
	// UDAs
	private transient UDAInstance udaSupport; 
	private transient PartSupport partSupport;
	public static final int TOTAL_UDA_COLUMN = 0;
	public static final int TOTAL_UDT_COLUMN = 0;
	
	
	
	protected Batch( Server server )
	{
		this( new DBatch(), server );
		dBatch.setObjectType(IObjectTypes.BATCH);
		markNew();
	}		
	
	
	/**
	 * Creates a Batch wrapping the given data object.
	 * @param dBatch of data which will maintain the information
	 * @param server the current server session.
	 */
	protected Batch( DBatch dBatch, Server server )
	{
		super( dBatch, server );
		this.dBatch = dBatch;
		initialize();
	}
	
	private void readObject(ObjectInputStream in)
	throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// udaSupport and partSupport are transient, so they must be rebuilt after default
		// deserialization. The batch is then registered with the default server's batch cache,
		// whichever server it was written from.
		initialize();
		
		// Add to the batch cache
		ServerImpl.getDefaultServer().getBatchManager().addObjectToCache(this);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// update the transient state prior to serialization
		getInnerData();
		out.defaultWriteObject();
	}
	
	/**
	 * Applies the given transition to this BoundObject historically at the specified time.
	 *
	 * An empty Response means the transition succeeded.
	 * @param targetTime 	The time for which the transition applies
	 * @param stateModel 	The state model (e.g Flexible1, Flexible2, ...)
	 * @param transitionName Name of the transition
	 * @param comment 		User comment for transition
	 * @param privilege 	User access privilege
	 * @return 				The Response of the transition
	 */
	@Override
	public Response applyTransition( Time targetTime, String stateModel, 
	                                 String transitionName, String comment, 
	                                 AccessPrivilege privilege )
	{
		// Null is passed for the STA, so both overloads run through the synchronized one.
		return applyTransition( targetTime, stateModel, transitionName, null, 
		                        comment, privilege );
	}
	
	@Override
	public synchronized Response applyTransition(Time targetTime, String stateModel, 
	                                             String transitionName, STAInstance sta, 
	                                             String comment, AccessPrivilege privilege)
	{
		return super.applyTransition( targetTime, stateModel, transitionName, sta, 
		                              comment, privilege );
	}


	@Override
	public Response changeState(Time targetTime, String stateModel, String state, 
	                            String comment, AccessPrivilege privilege)
	{
		// Null is passed for the STA, so both overloads run through the synchronized one.
		return changeState( targetTime, stateModel, state, null, comment, privilege );
	}
	
	
	@Override
	public synchronized Response changeState(Time targetTime, String stateModel, String state, 
	                                         STAInstance sta, String comment, AccessPrivilege privilege)
	{
		return super.changeState( targetTime, stateModel, state, sta, comment, privilege );
	}

	/**
	 * Changes the FlexibleStateModel for this Batch at the specified time
	 * @param targetTime
	 * @param stateModel
	 * @param newMachineStateModel
	 * @param newStateName
	 * @param privilege
	 */
	@Override
	public synchronized Response changeFSM( Time targetTime, String stateModel, 
	                                        FlexibleStateModel newMachineStateModel,
	                                        String newStateName, AccessPrivilege privilege )
	{
		return super.changeFSM( targetTime, stateModel, newMachineStateModel,
		                        newStateName, privilege );
	}

	@Override
	public synchronized Vector getCurrentStates()
	{
		return super.getCurrentStates();
	}
	

	@Override
	public synchronized ObjectState getCurrentState( String stateModel )
	{
		return super.getCurrentState( stateModel );
	}

	
	/** Get current name of the specified state model. 
	* @param stateModel Name of the state model
	* @return Name of the current state of the specified state model */
	@Override
	public synchronized String getCurrentStateName( String stateModel )
	{
		return super.getCurrentStateName( stateModel );
	}
	

	@Override
	public synchronized String getCurrentLocalizedStateName( String stateModel )
	{
		return super.getCurrentLocalizedStateName( stateModel );
	}
	

	@Override
	public synchronized void addTransitionEventListener( 
		ITransitionEventListener listener )
	{
		super.addTransitionEventListener( listener );
	}

	@Override
	public synchronized void removeTransitionEventListener( 
		ITransitionEventListener listener )
	{
		super.removeTransitionEventListener( listener );
	}
	
		
	@Override
	public Response testPreTransitionEventListeners( String stateModel, String transitionName )
	{
		// Null is passed for the STA, matching the overload below.
		return super.testPreTransitionEventListeners( stateModel, transitionName, null );
	}
	
	@Override
	public Response testPreTransitionEventListeners( String stateModel, String transitionName, 
		                                             STAInstance sta )
	{
		return super.testPreTransitionEventListeners( stateModel, transitionName, sta );
	}
	
	@Override
	public synchronized FlexibleStateModel getFlexibleStateModel( String stateModel ) 
	{
		return super.getFlexibleStateModel( stateModel );
	}
	

	@Override
	public synchronized boolean isSemanticPropertyDefinedForCurrentState( String stateModel, SemanticProperty semanticProperty )
	{
		return super.isSemanticPropertyDefinedForCurrentState( stateModel, semanticProperty );
	}
	
	public synchronized void clearSublotCache() 
	{ 
		cachedSublots = null;
	}


	/** The names to use when reading or writing the object to properties.
	* @return the name of the class Type
	*/
	@Override
	public String getClassType() { return "Batch"; }

	
	/** Returns the data object after updating its UDAs.
	* @return the DBatch data object
	*/	
	@Override
	protected synchronized Object getInnerData() 
	{ 
		// The parent state is refreshed first. The current UDA values are then copied into the
		// DBatch, so the returned object carries them.
		super.getInnerData();
		dBatch.setUserDefinedAttributes( udaSupport.getInnerData() );
		return dBatch; 
	}

	protected synchronized void setInnerData( DBatch dBatch ) 
	{ 
		super.setInnerData( dBatch ); 
		// The old UDA support and cached sublots belong to the replaced data object, so they are
		// dropped only when one existed.
		if ( this.dBatch != null )
		{
			udaSupport.cleanup();
			udaSupport = null; 
			clearSublotCache();
		}
		
		this.dBatch = dBatch;
		// With null data, initialize is skipped and udaSupport stays null. getInnerData, getUDA
		// and setUDA then throw NullPointerException until non-null data is set.
		if ( this.dBatch != null )
		{
			initialize();
			fireRefreshed();
		}
	}



	private void initialize()
	{
		// An explicit positive object type is kept. Only zero or negative values are replaced by
		// 105, the type BatchFilter searches on by default.
		if ( dBatch.getObjectType() <= 0 )
			dBatch.setObjectType( IObjectTypes.BATCH );
		udaSupport = new UDAInstance( this, dBatch.getUserDefinedAttributes() );
		partSupport = new PartSupport( this, dBatch.getPartKey() );
	}

	/**
	* Refreshes the information about the Batch.
	*/
	@Override
	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getBatchManager().refresh( this );
	}
	
	/** Saves the Batch to the database.
	* An empty Response means the save was successful.
	* @return An empty Response means the save was successful.
	*/
	public Response save()
	{
		return save( null, null, null );
	}
	
	
	/** Saves the Batch to the database.
	* @param targetTime Time which the Object should be saved to.
	* @param privilege User Access Privileges.
	* @param comment User specified comment.
	*/
	@Override
	protected synchronized void save_( Time targetTime, String comment, 
		AccessPrivilege privilege ) throws AlleviaException
	{
		// This check runs before the manager call, so a historical batch is refused before
		// anything is written.
		disallowTransactionIfHistorical();
		getServerImpl().getBatchManager().save( this, targetTime, comment, privilege );
	}

	
	/**
	* Returns the UDA Instance.
	* @return the UDA instance of this Batch
	*/	
	synchronized UDAInstance getUDA() { return udaSupport; }
	
	@Override
	public synchronized Object getUDA( String uda ) throws AlleviaException
	{ 
		return udaSupport.getUDA( uda );
	}
	
	@Override
	public synchronized void setUDA( Object o, String uda ) throws AlleviaException
	{ 
		udaSupport.setUDA( o, uda );
	}	
	
	@Override
	public synchronized boolean equals( Object o )
	{
		boolean result = false;
		if ( o instanceof Batch )
		{
			// Unsaved batches (key -1) are equal only to themselves. Saved batches are equal by
			// key, so two instances of the same stored batch compare equal.
			if ( getKey() == -1 )
				result = ( this == ( (Batch) o ) );
			else
				result = ( getKey() == ( (Batch) o ).getKey() );
		}
		return result;
	}

	@Override
	public String toString() { return getName(); }

	
	/** Unloads the object from the Cache.
	* @return True if the object was unloaded, otherwise return false.
	*/
	public synchronized boolean unload() 
	{ 
		// historical objects are not unloaded from the cache
		if ( isHistorical() ) return true;
		// Historical batches never reach the manager; the line above reports them as unloaded.
		return getServerImpl().getBatchManager().unloadObject( this ); 
	}

	
	/**
	 * This Method creates the defined Sublots for this Batch.
	 * @param targetTime The historical date at which the changes of the batch should take place.
	 * @param sublots A Vector of sublots.
	 * @param comment A comment can be entered about the Sublots to be created.
	 * @param privilege The User Access Specifier.
	 * @return Any Exceptions or Information Messages will be defined with in the 
	 *         Response Vector.
	 */
	public synchronized Response createSublots( Time targetTime, Vector sublots,
	                                            String comment, AccessPrivilege privilege )
	{
		return getServerImpl().getBatchManager().createSublots( targetTime, this, sublots, 
		                                                            comment, privilege );
	}


	/**
	* Transfers Sublots from the current batch to the specified Carrier.
	* @param targetTime The historical date at which the changes of the batch should take place.
	* @param sublots The Vector of Sublots which should be transfered.
	* @param comment User specified comment.
	* @param quantity The quantity that should be transfered to the carrier.
	* @param carrier The Carrier the Sublots should be tranfered to.
	* @param matchBy Specifies if the Sublots should be tranfered by "Orginial Part" 
	       or "Current Part".
	* @param privilege The User Access Specifier.
	* @return Any Exceptions or Information Messages will be defined with in the 
	         Response Vector.
	* @deprecated See transferSublots
	*/
	@Deprecated
	public Response transferSublots( Time targetTime, Vector sublots, String comment, 
	                                 MeasuredValue quantity, Carrier carrier, 
	                                 String matchBy, AccessPrivilege privilege )
	{
		return getServerImpl().getBatchManager().transferSublots( targetTime, this,  
			sublots, comment, quantity, carrier, matchBy, privilege );	
	}
	
	
	/**
	* Transfers Sublots from the current batch to the specified sublot container.
	* @param targetTime The historical date at which the changes of the batch should take place.
	* @param sublots The Vector of Sublots which should be transfered.
	* @param comment User specified comment.
	* @param quantity The quantity that should be transfered to the carrier.
	* @param container The sublot container that the Sublots should be tranfered to.
	* @param matchBy Specifies if the Sublots should be tranfered by "Orginial Part" 
	       or "Current Part".
	* @param privilege The User Access Specifier.
	* @return Any Exceptions or Information Messages will be defined with in the 
	         Response Vector.
	*/
	public Response transferSublots( Time targetTime, Vector sublots, String comment, 
	                                 MeasuredValue quantity, ISublotContainer container, 
	                                 String matchBy, AccessPrivilege privilege )
	{
		return getServerImpl().getBatchManager().transferSublots( targetTime, 
			this,  sublots, comment, quantity, container, matchBy, privilege );	
	}


	/** Changes the Name of batch.
	* @param targetTime historical time which the changes should take place.
	* @param theOldBatchName The current batch name.  
	* @param theNewBatchName The new batch name.
	* @param privilege The Username.
	* @return A Response will be defined with any problems occurring with the
	       Change Batch Name method or any information.
	*/
	public synchronized Response changeName( Time targetTime, String theOldBatchName, 
	                                         String theNewBatchName, AccessPrivilege privilege )
	{
		// An empty Response signals success. A manager failure is returned as its Response instead
		// of being thrown.
		Response response = new Response();
		try
		{
			getServerImpl().getBatchManager().changeBatchName( 
					targetTime, this, theOldBatchName, theNewBatchName, privilege );
		}	
		catch( AlleviaException dwe )
		{
			response = dwe.getResponse();
		}
		return response;
	}
	
	
	/** Changes the expiration time for the Batch.
	 * @param targetTime historical time which the changes should take place.
	 * @param expirationTime The new expiration time.
	 * @param comment The comment for the changes.
	 * @param privilege The Username.
	 * @return A Response will be defined with any problems occurring with the
	       Change Expiration Time method or any information.
	 */
	public synchronized Response changeExpirationTime( Time targetTime, Time expirationTime, 
	                                                   String comment, AccessPrivilege privilege )
	{
		// An empty Response signals success. A manager failure is returned as its Response instead
		// of being thrown.
		Response response = new Response();
		try
		{
			getServerImpl().getBatchManager().changeExpirationTime( 
					targetTime, this, expirationTime, comment, privilege );
		}	
		catch( AlleviaException dwe )
		{
			response = dwe.getResponse();
		}
		return response;
	}
	
	
	/**
	 * Gets a range of next sublot sequence numbers for this batch without actually creating sublots.
	 * @param numValues How many sequence values to get.
	 * @param privilege privileges
	 * @return A Response containing the sequence values.
	 */
	public synchronized Response getNextSublotSequenceValues( int numValues, AccessPrivilege privilege )
	{
		return getServerImpl().getBatchManager().getNextSublotSequenceValues( this, numValues, privilege );
	}
	
	
	/**
	 * Returns a vector of Sublots related to this Batch.
	 * @return A vector of Sublots will be returned.
	 */
	public synchronized Vector getSublots()
	{
		// The list is fetched once and reused until clearSublotCache runs, or setInnerData
		// replaces existing data. The same Vector is returned each time, so changes a caller makes
		// to it change the cache.
		if ( cachedSublots == null )
		{
			SublotFilter filter = (SublotFilter)FilterSupport.createFilter( Sublot.class, getServerImpl() );
			cachedSublots = getFilteredSublots( filter );
		}
		return cachedSublots;
	}

	/**
	 * Returns a vector of Sublots related to this Batch.
	 * @param filter the filter to apply
	 * @return A vector of Sublots will be returned.
	 */
	public synchronized Vector getFilteredSublots( SublotFilter filter )
	{
		// The caller's filter is modified in place to restrict it to this batch's key.
		filter.forBatchKeyEqualTo( getKey() );
		Vector sublots = new Vector();
		try
		{
			sublots.addAll( getServerImpl().getSublotManager().getObjects( filter ) );
		}
		catch ( AlleviaException de )
		{
			// A failed query is logged and yields an empty Vector, not an exception. getSublots
			// then caches that empty result.
			EventLog.logException( de, this, "getFilteredSublots()" );
		}
		return sublots;
	}
	
	
 	/** The current quantity of the Batch.
	* @return MeasuredValue The current quantity of the Batch.
	*/
	public synchronized MeasuredValue getQuantity() 
	{ 
		return toMeasuredValue( dBatch.getQuantity() ); 
	}

	
 	/** The current potency of the Batch.
	 * @return MeasuredValue The current potency of the Batch.
	 */
	public MeasuredValue getPotency() 
	{ 
		return toMeasuredValue( dBatch.getPotency() ); 
	}


	/** The current Expiration Date of the Batch.
	 * @return The expiration date of the Batch.
	 */
	public Time getExpirationTime()
	{
		return toTime( dBatch.getExpirationTime() );
	}
	

	/** The object type of the Batch.
	 * @return the object type of the underlying data object.
	 */
	public short getObjectType()
	{
		return dBatch.getObjectType();
	}	
	

	/**
	 * Get the Part of this Batch
	 * @return Part
	 */
	public synchronized Part getPart() 
	{ 
		return (Part)partSupport.getObject(); 
	}

	public String getPartNumber()
	{
		String result = null;
		// Each part accessor returns null when the batch has no part.
		Part part = getPart();
		if ( part != null )
			result = part.getPartNumber();
		return result;
	}
	
	public String getPartRevision()
	{
		String result = null;
		Part part = getPart();
		if ( part != null )
			result = part.getPartRevision();
		return result;
	}
	
	public String getPartName()
	{
		String result = null;
		Part part = getPart();
		if ( part != null )
			result = part.getName();
		return result;
	}
	
	public String getPartDescription()
	{
		String result = null;
		Part part = getPart();
		if ( part != null )
			result = part.getDescription();
		return result;
	}

	/** Sets the potency and fires a "potency" property change.
	* @param potency potency
	*/
	public synchronized void setPotency( MeasuredValue potency ) 
	{  
		// The old value is read before the change so the event carries both old and new potency.
		MeasuredValue oldPotency = getPotency();
		dBatch.setPotency( toMeasuredValue( potency ) );
		firePropertyChange( "potency", oldPotency, getPotency() );
	}

	
	/** Sets the Complete flag.
	* @param complete true if the object is complete
	*/	
	public synchronized void setComplete( boolean complete ) 
	{ 
		dBatch.setComplete( complete );	
	}

	
	/** Does nothing; the batch name is not changed here.
	* @param name String
	*/
	@Override
	public void setName( String name ) {}
	
	
	/** Sets the ExpirationDate of the Batch.
	* @param time Time 
	*/
	public void setExpirationTime( Time time )
	{
		dBatch.setExpirationTime( toTimestamp( time ) );
	}
	
	
	/**
	 * Get the total quantity consumed on all sublots for this Batch.
	 */
	public MeasuredValue getTotalQuantityConsumed()
	{
		// The result is null when the batch has no sublots. The first sublot's value serves as the
		// accumulator, and the return of add is ignored, so the sum depends on add changing
		// returnValue itself.
		MeasuredValue returnValue = null;
		Vector sublots = getSublots();
		try
		{
			for ( int i=0; i<sublots.size(); i++ )
			{
				Sublot sublot = (Sublot)sublots.get(i);
				if ( returnValue == null )
					returnValue = sublot.getQuantityConsumed();
				else
					returnValue.add (sublot.getQuantityConsumed());
			}
		}
		catch(Exception e)
		{
			// An exception stops the loop, and the partial total gathered so far is returned.
			EventLog.logException( e, this, "getTotalQuantityConsumed(" + this.toString() + ")" );
		}
		return returnValue;
	}

	/**
	 * Get the total quantity scrapped on all sublots for this Batch.
	 */
	public MeasuredValue getTotalQuantityScrappedConsumed()
	{
		// Same rules as getTotalQuantityConsumed: null with no sublots, and a partial total if an
		// exception is thrown.
		MeasuredValue returnValue = null;
		Vector sublots = getSublots();
		try
		{
			for ( int i=0; i<sublots.size(); i++ )
			{
				Sublot sublot = (Sublot)sublots.get(i);
				if ( returnValue == null )
					returnValue = sublot.getQuantityScrappedConsumed();
				else
					returnValue.add( sublot.getQuantityScrappedConsumed() );
			}
		}
		catch(Exception e)
		{
			EventLog.logException( e, this, "getTotalQuantityScrappedConsumed(" + this.toString() + ")" );
		}
		return returnValue;
	}

	//---------------------------------------------------------------------------
	//-----------                  inner classes                    -------------
	//---------------------------------------------------------------------------
	class PartSupport extends ReferenceObjectSupport
	{
		protected PartSupport( AbstractClient parent, long theKey )
		{
			super( Part.class, parent, theKey );
		}
	}

}
