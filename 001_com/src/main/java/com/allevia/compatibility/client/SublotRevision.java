/*
 * Gives a read-only view of one sublot record, wrapping a DSublot, its user-defined attributes and
 * lazily fetched related objects. Batch, carrier, pallet and part are fetched on first use under
 * the root lock, through either the live or the site-specific historical manager, depending on
 * isHistorical. Made-of and contributed-to relation vectors are cached after the first lookup and
 * dropped when setInnerData swaps in new data. The from/to time frame is used only by the
 * historical contributed-to lookup. Saving always throws, so changes cannot be written back
 * through this class.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.BatchManager;
import com.allevia.compatibility.manager.CarrierManager;
import com.allevia.compatibility.manager.PalletManager;
import com.allevia.compatibility.manager.PartManager;
import com.allevia.compatibility.manager.SublotManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.filtering.IObjectStateHistoryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This object represents a historical version of the Sublot object.
 * A sublot record represents a lot.
 */
public class SublotRevision extends Categorical implements IBoundObject, Serializable
{
	/**
	 * Both column counts are 0, so getUDACount returns 0 and getUDA(int) passes 0 as the column
	 * total when turning an index into a key.
	 */
	public final static int TOTAL_UDA_COLUMN = 0;
    public final static int TOTAL_UDT_COLUMN = 0;
	private DSublot dSublot;
    /**
     * Transient, so it is rebuilt by initialize after deserialization; it is built from the
     * DSublot's attributes and pushed back into the DSublot by getInnerData.
     */
    transient private UDAInstance udaSupport;
    /**
     * Filled on the first getMadeOfSublotrelations call and reused until setInnerData clears it;
     * not transient, so a cached vector travels with a serialized object.
     */
    private Vector cachedMadeOfSublots = null;
    private Vector cachedContributedSublots = null;

	// Time frame used when looking up historical contributed-to relations.
	private Time from = null;
	private Time to   = null;

    /**
     * Transient caches, each filled by its fetch method on first get; after deserialization they
     * start null and are fetched again.
     */
    private transient Batch    m_Batch    = null;
    private transient Carrier  m_Carrier  = null;
    private transient Part     m_Part     = null;
    private transient Pallet m_Pallet = null;


	/**
	 * Starts from an empty DSublot and then calls markNew, since building from a DSublot does not
	 * by itself set the new state.
	 */
	protected SublotRevision(Server server, Time from, Time to)
	{
		this(new DSublot(), server, from, to);

        // Although we got a DSublot from the constructor, we are never initalized st a "TallyState.NEW".
        this.markNew();
	}
	
	protected SublotRevision(DSublot item,Server server)
	{
		this(item,server,null,null);
	}
	
	/**
	 * initialize must come after dSublot is assigned, because it reads the user-defined attributes
	 * from that DSublot.
	 */
	protected SublotRevision(DSublot item, Server server, Time from, Time to)
	{
		super(item, server);
		dSublot = item;

		this.from = from;
		this.to = to;
		
        initialize();
	}
    /**
     * udaSupport is transient, so it is rebuilt from the deserialized DSublot before the object is
     * used.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        initialize();
    }
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        Object fixThingsUp = this.getInnerData();
        out.defaultWriteObject();
        return;
    }

   synchronized public Vector getCurrentStates()
   {
      return super.getCurrentStates();
   }
   public ObjectState getCurrentState(String aspectName)
   {
      return super.getCurrentState(aspectName);
   }

   /**
    * Returns null when no current state exists for the aspect, rather than throwing.
    */
   public FlexibleStateModel getFlexibleStateModel(String aspectName)
   {
      ObjectState os = getCurrentState(aspectName);

      if(os != null)
      {
          return os.getFlexibleStateModel();
      }

      return null;
   }

   public boolean isSemanticPropertyDefinedForCurrentState(String aspectName, SemanticProperty sp)
   {
      return super.isSemanticPropertyDefinedForCurrentState(aspectName, sp);
   }


 	/**
	 * The present class is Sublot.
	 */
	public String getClassType()
	{
		return "Sublot";
	}

    synchronized UDAInstance getUDA()
    {
        return udaSupport;
    }

	synchronized public Object getUDA(String attrName) throws AlleviaException
	{
		return udaSupport.getUDA(attrName);
	}

	synchronized public String getUDA(int index)
	{
		String key = UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
        return udaSupport.getUDAString(key);
	}
                                       
    public int getUDACount()
    {
    	return TOTAL_UDA_COLUMN;
    }

    /**
     * Copies the current UDA values back into dSublot before returning it, so callers see
     * attribute edits made through udaSupport.
     */
    protected synchronized Object getInnerData()
   {
       super.getInnerData();
       dSublot.setUserDefinedAttributes(udaSupport.getInnerData());
       return dSublot;
   }

    /**
     * Order matters: the old UDA support is cleaned up and the relation caches are dropped before
     * dSublot is replaced, so nothing built from the old record is served for the new one.
     */
    protected synchronized void setInnerData(DSublot innerData)
    {
        super.setInnerData(innerData);
        if (dSublot != null)
        {
            udaSupport.cleanup();
            udaSupport = null;
            cachedMadeOfSublots = null;
            cachedContributedSublots = null;
        }

        dSublot = innerData;

        // Passing null leaves udaSupport null and fires no refresh.
        if (dSublot != null)
        {
            initialize();
        	fireRefreshed();
        }
    }
    private void initialize()
    {
        udaSupport = new UDAInstance(this,dSublot.getUserDefinedAttributes());
    }

	/**
	 *         description="Refetches the Sublot."

	 */
    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getSublotManager().refresh(this);
    }

	/**
	 *          description="Returns the batch KEY that the Sublot belongs to"
	 */
	synchronized public long getBatchKey()
	{
		return dSublot.getBatchKey();
	}
		
	/**
	 *          description="Returns the batch that the Sublot belongs to"
	 */
	synchronized public Batch getBatch()
	{
		// Holds both this object's monitor and the root lock; fetchBatch checks for null again
		// inside the lock, so concurrent callers fetch at most once.
		synchronized (getRootLockObject()) 
        {
            if (m_Batch == null)
            {
                fetchBatch();
            }
            return m_Batch;
        }
	}

    protected void fetchBatch()
    {
        synchronized (getRootLockObject()) 
        {
            try
            {
                if (m_Batch == null)
                {
                    // Live objects look the batch up by key alone; historical ones also pass the
                    // site number to the Hdb lookup.
                    if(!isHistorical())
                    {
                        m_Batch = getServerImpl().getBatchManager().getBatch(dSublot.getBatchKey());
                    }
                    else
                    {
                        m_Batch = getServerImpl().getBatchManager().getHdbBatch(getBatchKey(), getSiteNumber());
                    }
                }
            }
            catch (Exception e)
            {
                // On failure m_Batch stays null, so getBatch returns null and the next call tries
                // the fetch again.
                EventLog.logException(e,this,"fetchBatch()");
            }
        }
    }

	/**
	 *          description="Returns the Carrier that the Sublot belongs to"
	 */
	synchronized public Carrier getCarrier()
	{
		synchronized (getRootLockObject()) 
        {
            if (m_Carrier == null)
            {
                fetchCarrier();
            }
            return m_Carrier;
        }
	}

    protected void fetchCarrier()
    {
        synchronized (getRootLockObject()) 
        {
            try
            {
                if (m_Carrier == null)
                {
                    if(!isHistorical())
                    {
                        m_Carrier = getServerImpl().getCarrierManager().getCarrier(dSublot.getCarrierKey());
                    }
                    else
                    {
                        m_Carrier = getServerImpl().getCarrierManager().getHdbCarrier(dSublot.getCarrierKey(), getSiteNumber());
                    }
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e,this,"fetchCarrier()");
            }
        }
    }

	/**
	 *          description="Returns the Pallet that the Sublot belongs to"
	 */
	synchronized public Pallet getPallet()
	{
		synchronized (getRootLockObject()) 
        {
            if (m_Pallet == null)
            {
                fetchPallet();
            }
            return m_Pallet;
        }
	}

    protected void fetchPallet()
    {
        synchronized (getRootLockObject()) 
        {
            try
            {
            	if (m_Pallet == null)
                {
					if(!isHistorical())
					{
						m_Pallet = getServerImpl().getPalletManager().getPallet(dSublot.getContainerKey());
					}
					else
					{
						m_Pallet = getServerImpl().getPalletManager().getHdbPallet(dSublot.getContainerKey(), getSiteNumber());
					}
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e,this,"fetchPallet()");
            }
        }
    }


    /**
     * Reaches the part key through getBatch().getPart(); if the batch is null the resulting
     * exception is caught here and m_Part stays null.
     */
    protected void fetchPart()
    {
        synchronized (getRootLockObject()) 
        {
            try
            {
                if (m_Part == null)
                {
                    if(!isHistorical())
                    {
                        m_Part = getServerImpl().getPartManager().getPart(getBatch().getPart().getPartKey());
                    }
                    else
                    {
                        m_Part = getServerImpl().getPartManager().getHdbPart(getBatch().getPart().getPartKey(), getSiteNumber());
                    }
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e,this,"fetchPart()");
            }
        }
    }
	/**
	 *         description="returns the quantity in the sublot"
	 */
	synchronized public MeasuredValue getQuantity()
	{
		return toMeasuredValue(dSublot.getQuantity());
	}
	
	public String toString()
	{
		return this.getName();
	}
	
	/**
	 *         description="Returns the part that this sublot is based on."
	 */
	public Part getPart()
	{
		return getBatch().getPart();
	}

	/**
	 *         description="returns the potency of the sublot"
	 */
	synchronized public MeasuredValue getPotency()
	{
		// Uses the sublot's own potency when set and otherwise falls back to the batch potency, so
		// a sublot with a null potency shows its batch's value.
		return dSublot.getPotency() == null ? getBatch().getPotency() : toMeasuredValue(dSublot.getPotency());
	}

	/**
	 *         description="Returns the sublot expiration time."
	 */
	synchronized public Time getExpirationTime()
	{
		return getBatch().getExpirationTime();
	}

	/**
	 *         description="Returns the quantity at which the sublot is considered logically empty"
	 */
	synchronized public MeasuredValue getLogicallyEmptyQuantity()
	{
		return toMeasuredValue(dSublot.getLogicallyEmptyQuantity());
	}

	/**
	 *         description="Returns the initial quantity of the sublot"
	 */
	synchronized public MeasuredValue getInitialQuantity()
	{
		return toMeasuredValue(dSublot.getInitialQuantity());
	}

	/**
	 *          description="Returns the Sublot Relations of the Sublots that this sublot is made from (i.e. its "parents")"
	 */
	synchronized public Vector getMadeOfSublotrelations()
	{
        boolean inHistoricalMode = false;
        if(this.isHistorical())
        {
            inHistoricalMode = true;
        }
        
		if (cachedMadeOfSublots == null)
		{
			// The choice between the historical and live lookup is made only on the first call;
			// later calls return the cached vector whatever the current mode is.
			if(inHistoricalMode)
	            cachedMadeOfSublots = getServerImpl().getSublotManager().getHistoricalMadeOfSublotRelations(dSublot.getKey());
            else
				cachedMadeOfSublots = getServerImpl().getSublotManager().getMadeOfSublotRelations(dSublot.getKey());
		}
		return cachedMadeOfSublots;
	}
	
	/**
	 *          description="Returns the Sublot Relations of all the Sublots for which this one is the parent."
	 */
	synchronized public Vector getContributedToSublotRelations()
	{
        boolean inHistoricalMode = false;
        if(this.isHistorical()) 
        {
            inHistoricalMode = true;
        }
        
		if (cachedContributedSublots == null)
		{
			if(inHistoricalMode)
            {
				// Only the historical lookup is bounded by the from/to times given at
				// construction.
				cachedContributedSublots = getServerImpl().getSublotManager().getHistoricalContributedToSublotRelationsInTimeFrame(dSublot.getKey(),from,to);
            }
			else
				cachedContributedSublots = getServerImpl().getSublotManager().getContributedToSublotRelations(dSublot.getKey());
		}
		return cachedContributedSublots;
	}
	
	/**
	 *         description="This method will indicate whether the sublot is logically empty, by
	 *                      checking whether the Sublot quantity is less than or equal to the logically
	 *                     empty quantity."
	 */
	synchronized public boolean isLogicallyEmpty()
	{
        boolean possiblyLogicallyEmpty = false;
        try                     
        {
            // True when the stored flag is set or the quantity compares at or below the empty
            // quantity, e.g. 2 against 5 gives a negative compareTo and so true; any exception
            // leaves the result false.
            possiblyLogicallyEmpty = dSublot.isLogicallyEmpty()
            || getQuantity().compareTo(getLogicallyEmptyQuantity()) <= 0;
        }catch(Exception e){}
        return possiblyLogicallyEmpty;
	}

	/**
	 *      description="Provides a measure of equality between two sublots."

	 */
	synchronized public boolean equals(Object obj)
	{
		boolean result = false;

		if (obj instanceof SublotRevision)
		{
			// A key of -1 means the record has not been stored yet, so two unsaved revisions are
			// equal only when they are the same instance.
			if(this.getKey() == -1)
			{
				// the object has not resided in the database yet, so compare by identity.
			   result = (this == (SublotRevision) obj);
			}
			else
			{
				result = ( this.getKey() == ((SublotRevision) obj).getKey() );
			}
		}

		return result;
	}

	/**
	 *          description="Returns the quantity of the sublot that has been consumed."
	 */
	synchronized public MeasuredValue getQuantityConsumed()
	{
		return toMeasuredValue(dSublot.getQuantityConsumed());
	}
	
	/**
	 *          description="Returns the quantity of the sublot that has been specified as the scrap quantity"
	 *                      "for operations that consumed this sublot."
	 */
	synchronized public MeasuredValue getQuantityScrappedConsumed()
	{
		return toMeasuredValue(dSublot.getQuantityScrappedConsumed());
	}
	
	protected void save_(Time updateTime, String reason, AccessPrivilege priv) throws AlleviaException
	{
		// Always throws, which keeps revisions read-only.
		throw new RuntimeException("Not allowed to do this operation.");
	}
	
			/**
		 * Implement Keyed interface
		 * gets all the Parameter for the object.
		 */
		synchronized public Parameter[] getParameters()
		    throws Exception
		{
		    Parameter[] ph = null;
		    Keyed.ParameterListSupport supporter;

		 	// Throws NotSupportedException when parameters are not supported; a failure while
		 	// loading is dispatched to the event log and null is returned.
		 	if(isParameterSupported())
		 	{
				try
				{
					DParameter[] dbcs = getServerImpl().getParameterManager().getParametersForSublotRevision(this);
					supporter = new Keyed.ParameterListSupport(this, dbcs);
					ph = (Parameter[]) Utility.toArray(Parameter.class, supporter.getAllObjects());

				}
				catch (Exception e)
				{
					EventLog.dispatchException(e,this,"getParametersSupport()");
				}
		 	}
		 	else
		 	{
		 		throw new com.allevia.compatibility.client.NotSupportedException(this, "getParameters()");
		 	}
			 return ph;
		}
		
		public synchronized Vector<ObjectStateHistory> getObjectStateHistories(String aspectName) {
			Vector retVal = new Vector<>();
			try
			{
	 		 		ObjectStateHistoryFilter
		    		ohf = new ObjectStateHistoryFilter(getServer());
		    		
	 		 		// Historical objects search with object source 3 and are limited to their own
	 		 		// site number; live objects use source 1 with no site limit.
	 		 		if(isHistorical())
	 		 		{
	 		 			ohf.setObjectSource((short) 3);
	 		 		 	ohf.addSearchBy(IObjectStateHistoryFilterAttributes.SITE_NUMBER, (short) 1, this.getSiteNumber());
	 		 		}
	 		 		else
	 		 		{
	 		 			ohf.setObjectSource((short) 1);
	 		 		}
	 		 		
	 		 		if(aspectName != null)
					{
	 		 			ObjectState os = this.getCurrentState(aspectName);
	 		 			
	 		 			// An aspect with no current state yields an empty vector rather than an
	 		 			// unrestricted search.
	 		 			if(os == null)
	 		 			{
	 		 				return retVal;
	 		 			}
	 		 			
	 		 			ohf.forObjectStateHistoryKeyEqualTo(os.getObjectStateHistoryKey());
					}
					else  // Has to return ALL States, not only the current one....
					{
						Vector osHistArr = this.getCurrentStates();
						
						if(osHistArr == null || osHistArr.isEmpty())
						{
							return retVal;
						}
						// Collects the history keys of the current states by calling the named getter on each.
						ohf.forObjectStateHistoryKeyIn(DataConverter.toLongArray(osHistArr.toArray(), "getObjectStateHistoryKey"));
					}
					
					// Any exception above is logged and an empty vector is returned, so callers
					// cannot tell a failure from having no history.
					retVal = (Vector) getServerImpl().getObjectStateHistoryManager().getObjects(ohf);
			}catch(Exception e)
			{
				EventLog.logException(e,this,"getObjectStateHistory()");
			}
			return retVal;
		}		
}
