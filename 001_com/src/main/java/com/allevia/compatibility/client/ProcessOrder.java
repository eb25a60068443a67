package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * A ProcessOrder is a composite object that references a list of ProcessOrderItems. 
 */

public class ProcessOrder extends Categorical implements IBoundObject, IChildren, INamedUDA, IStatefulObject, Serializable
{
	public final static int TOTAL_UDA_COLUMN =0;
	public final static int TOTAL_UDT_COLUMN =0;

    //client/server data
    private DProcessOrder dProcessOrder;

    // UDA support
    private transient UDAInstance udaSupport;
    
    // Process Order Item support	
	private transient ProcessOrderItemSupport itemSupport;

	 /**
	  * This list is transient and is not restored by readObject, so after deserialization it is
	  * null.
	  */
	 private transient List m_transactions = null;

    /**
     *  Internal Constructor which instantiate an empty object
     */    
    protected ProcessOrder(Server server)
    {
        // The object starts from an empty data object and is marked new, so it is not yet known on
        // the server.
        this(new DProcessOrder(), server);
        markNew();
    }

    /**
     * Internal Constructor which populates the object.
     */
    protected ProcessOrder(DProcessOrder dPBOM, Server server)
    {
        super(dPBOM, server);
        dProcessOrder = dPBOM;
        // This builds the transient UDA and order item helpers from the data object; every
        // constructor and deserialization path has to reach it.
        initialize(dPBOM);
    }

    private void readObject(java.io.ObjectInputStream is)
    	throws ClassNotFoundException, IOException
    {
        is.defaultReadObject();
        // The transient helpers are lost on serialization and must be rebuilt from the restored
        // data before use.
        initialize(dProcessOrder);

		// put this process order back into cache
		ServerImpl.getDefaultServer().getProcessOrderManager().addObjectToCache(this);
    }
	
    private void writeObject(java.io.ObjectOutputStream os)
    	throws IOException
    {
        // Pushes the current UDAs and order items into dProcessOrder so the default write stores
        // them.
        getInnerData();
        os.defaultWriteObject();
    }

	
    /**
	 * Applies a defined transition against this instance of an object.
	 * 
	 * @param time 			Time which this transition will happen.
	 * @param stateModelName Name of the State Model Object containing this Transition.
	 * @param transitionName Name of the Transition you intend to perform.
	 * @param transitionAction Action that is performed through this transition.
	 * @param credential 	Client sessions users credentials.
	 * @return Response indicating whether the action succeeded or why it didn't
	 */
	public Response applyTransition(Time time, String stateModelName, String transitionName, 
	String transitionAction, AccessPrivilege credential)
	{
		// Delegates with a null STA instance.
		return  applyTransition(time, stateModelName, transitionName, null, transitionAction, credential);
	}
	
	
	/**
	 * Applies a defined transition against this instance of an object.
	 * 
	 * @param time 			Time which this transition will happen.
	 * @param stateModelName Name of the State Model Object containing this Transition.
	 * @param transitionName Name of the Transition you intend to perform.
	 * @param stat			Object that specifies the characteristics of the T-STA instance.
	 * @param transitionAction Action that is performed through this transition.
	 * @param credential 	Client sessions users credentials.
	 * @return Response indicating whether the action succeeded or why it didn't
	 */
	public synchronized Response applyTransition(Time time, String stateModelName, String transitionName, 
	STAInstance stat, String transitionAction, AccessPrivilege credential)
	{
		return super.applyTransition(time, stateModelName, transitionName, stat, transitionAction, credential);
	}
	
	/**
	 * Changes the State of the <code>FlexibleStateModel</code> for this instance.
	 * 
	 * @param time	Time which this transition will happen.
	 * @param stateModelName  Name of State Model string.
	 * @param transitionAction  Transition action string.
	 * @param stateName  Name of state string.
	 * @param credential  Client sessions users credentials.
	 * 
	 * @return Response indicating whether the action succeeded or why it didn't
	 */
	public Response changeState(Time time, String stateModelName, String transitionAction, String stateName, AccessPrivilege credential)
	{
		return changeState(time, stateModelName, transitionAction, null, stateName, credential);
	 }

	/**
	 * Changes the State of the <code>FlexibleStateModel</code> for this instance.
	 * 
	 * @param time	Time which this transition will happen.
	 * @param stateModelName  Name of State Model string.
	 * @param transitionAction  Transition action string.
	 * @param stat  Object that specifies the characteristics of the T-STA instance.
	 * @param stateName  Name of state string.
	 * @param credential  Client sessions users credentials.
	 * 
	 * @return Response indicating whether the action succeeded or why it didn't
	 */
	public synchronized Response changeState(Time time, String stateModelName, String transitionAction, STAInstance stat, String stateName, AccessPrivilege credential)
	{
		return super.changeState(time, stateModelName, transitionAction, stat, stateName, credential);
	}

	/**
	 * Changes the Flexible State Model of this instance.
	 */
	public synchronized Response changeFSM(Time time, String stateModelName, FlexibleStateModel stateModel, String reason, AccessPrivilege credential)
	{
		return super.changeFSM(time, stateModelName, stateModel, reason, credential);
	}


	/**
	 * Adds a listener to the specified listener list
	 * 
	 * @param listener												Listener to register for transition event notifications
		 */
	public synchronized void addTransitionEventListener(ITransitionEventListener listener)
	{
		super.addTransitionEventListener(listener);	
	}

	/**
	 * Removes the specified listener from the listener list
	 * 
	 * @param listener												Listener to deregister from transition event notifications
	 */
	public synchronized void removeTransitionEventListener(ITransitionEventListener listener)
	{
		super.removeTransitionEventListener(listener);
	}


	// StateModel
	 
	/**
	 * Returns the Flexible State Model associated with this object
	 * 
	 * @param name  Name of Flexible State Model to be returned.
	 * @return		FlexibleStateModel with the specified name
	 */
	public synchronized FlexibleStateModel getFlexibleStateModel(String name)
	{
		return super.getFlexibleStateModel(name);    	
	}


	 
	 // Semantics
	 
	 /**
	  * Returns a value indicating whether a particular Semantic Property is
	  * currently defined for a specified Flexible State Model.
	  * 
	  * @param stateModelName	Name of State Model to be queried
	  * @param property			Semantic Property to compare with the current state
	  * 
	  * @return					<code>boolean</code> Indicating if the state is assigned the
	  * 							specified semantic property or not.
	 	 */
	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String stateModelName,
			SemanticProperty property)
	{
		return super.isSemanticPropertyDefinedForCurrentState(stateModelName, property);
	    	
	}


	 
	 
	 public synchronized Vector getCurrentStates()
	 {
		 return super.getCurrentStates();
		 
	 }


	/**
	 * Returns the current states of this object
	 * 
	 * @param 										stateModelName
	 *
	 * @return	 state												the current state corresponding to stateModelName
	 * 	 
	 */
	 
	 public synchronized ObjectState getCurrentState(String stateModelName)  
	 {
		return super.getCurrentState(stateModelName);  
	 }


	/**
	 * Gets the current state name corresponding to the state model name
	 * 
	 * @param stateModelName										State Model name of the desired State Name
	 * 
	 * @return														state name corresponding to stateModelName
	 */
	 
	 public synchronized String getCurrentStateName(String stateModelName)
	 {
		 return super.getCurrentStateName(stateModelName);
	 }


	/**
	 * 
	 * Gets the current localized state name corresponding to the state model name
	 * 
	 * @param stateModelName										State Model name of the desired State Name
	 * 
	 * @return														localized state name corresponding to stateModelName
	 */
	 
	public synchronized String getCurrentLocalizedStateName(String stateModelName)
	{
		return super.getCurrentLocalizedStateName(stateModelName);
	}

	 
	
	/**
	 * Tests for any listener that might abort the transition
	 * 
	 * @see  Categorical#testPreTransitionEventListeners
	 */ 
	public Response testPreTransitionEventListeners(String stateModelName, String stateName)
	{ 
		// Delegates with a null STA instance, the same as the three-argument form with null.
		return super.testPreTransitionEventListeners(stateModelName, stateName, null);
	}


	public Response testPreTransitionEventListeners(String stateModelName, String stateName, STAInstance stat)
	{ 
		return super.testPreTransitionEventListeners(stateModelName, stateName, stat);
	}
	

	public String getClassType()
	{
	    return "ProcessOrder";
	}


    protected synchronized Object getInnerData()
    {
    	super.getInnerData();
        // The UDA and item helpers hold the live values, so they are copied back into the data
        // object each time; serialization and saving rely on this.
        dProcessOrder.setUserDefinedAttributes(udaSupport.getInnerData());
        dProcessOrder.setOrderItems((DProcessOrderItem[])itemSupport.getInnerData());
     	return dProcessOrder;
	}

    protected synchronized void setInnerData(DProcessOrder dPBOM)
    {
		super.setInnerData(dPBOM);
        // The old UDA helper is cleaned up only when there was previous data. The item helper is
        // kept and refreshed by initialize instead of being replaced.
        if(dProcessOrder!=null)
        {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dProcessOrder = dPBOM;
        // Passing null clears the data, and no refresh event is fired in that case.
        if(dProcessOrder!=null)
        {
            initialize(dProcessOrder);
            fireRefreshed();
        }
	}

    private void initialize(DProcessOrder dPBOM)
    {
        udaSupport = new UDAInstance(this, dPBOM.getUserDefinedAttributes());
		// The item helper is created only once. Later calls refresh it in place, so holders of the
		// existing helper keep seeing current items.
		if(itemSupport==null)
		{
			itemSupport = new ProcessOrderItemSupport(this, dPBOM.getOrderItems());
		}
		else
		{
		    itemSupport.refresh(dPBOM.getOrderItems());
		}

    }

    
	/** 
	* Update this object with the component items and UDAs recorded on the server object. 
	*/ 
	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getProcessOrderManager().refresh(this);
	}


	/**	Saves any transactional operations performed to the server 
	*/ 
	public Response save()
	{
		// The time, transition name and credential are all passed as null.
		return save(null, null, null); 
	}
    

	/**	Stores changes to this instance of ProcessOrder to the system store. 
	*/ 
	protected synchronized void save_(Time time, String transitionName, AccessPrivilege credential) throws AlleviaException
	{
		// Throws for a historical order before anything is sent to the server.
		disallowTransactionIfHistorical();
		
		getServerImpl().getProcessOrderManager().save(this, time, transitionName, credential);
	}


    synchronized UDAInstance getUDA()
    {
        return udaSupport;
    }

    public synchronized Object getUDA(String key) throws AlleviaException
 	{
 		return udaSupport.getUDA(key);
 	}

	public synchronized void setUDA(Object value, String key) throws AlleviaException
	{
		udaSupport.setUDA(value, key);
	}



	public int getUDACount()
	{
		// This always returns 0, whatever UDAs are set; it matches TOTAL_UDA_COLUMN.
		return 0;
	}


 
	public String getName() 
	{ 
		return dProcessOrder.getName(); 
	}



	class ProcessOrderItemSupport extends DependentListSupport
	{
		ProcessOrderItemSupport(AbstractClient owner, DProcessOrderItem [] data)
		{
			super(owner, data);
		}
	
		protected Class getInnerType()
		{
			return DProcessOrderItem.class;
		}
	
		protected Object toInnerData(Object value)
		{
			return ((ProcessOrderItem)value).getInnerData();
		}
	
		protected Object fromInnerData(Object value)
		{
			// Each wrapped item gets this process order as its owner.
			return new ProcessOrderItem((DProcessOrderItem)value, (Categorical)owner);
		}
	}

		private Response addOrderItem_(ProcessOrderItem processOrderItem_) throws AlleviaException
		{			
			Response response = new Response();	
			// A historical order rejects the add by throwing before the item is attached.
			disallowTransactionIfHistorical();
			
			itemSupport.addObject(processOrderItem_);
			
			// The order is marked changed so that a later save writes the new item; nothing is
			// sent to the server here.
			markChanged();
			
			return response;  
		}

		/** 
		*  clearProcessOrderItemCache clears the cached process order items
		*/ 
		 public synchronized void clearProcessOrderItemCache()
		 {
	 	 	itemSupport.cleanup();
		 }

		/** 
		*  createProcessOrderItem creates the order item attached to the process order itself. 
		*  param orderItem - unique name of the process order item (mandatory) 
		*  param orderPartNumber - the part number to be ordered (mandatory) 
		*  param orderPartRevision - the part revision to be ordered (mandatory)
		*  param orderQuantity - the quantity ordered (mandatory)
		*  It is available only on an active process order.
		*/ 
		 public synchronized ProcessOrderItem createProcessOrderItem(String orderItem, String orderPartNumber, String orderPartRevision, MeasuredValue orderQuantity)
			throws AlleviaException
		 {	       
			   // Check to see if the process order is active.  If not, can't create order item and pass error
				if (this.isHistorical())
				{
					Error error = new Error("0152", null, getServer());
					throw new AlleviaException(new Response(error)); 
				}
				
			   ProcessOrderItem processOrderItem = new ProcessOrderItem(this);
			   // The item is linked to this order's key, which is still unset (0 or less) for an
			   // unsaved order.
			   processOrderItem.setOrderKey(this.getKey());    
			   processOrderItem.setOrderItem(orderItem);     
			   processOrderItem.setPartNumber(orderPartNumber);   
			   processOrderItem.setPartRevision(orderPartRevision);  
			   processOrderItem.setQuantity(orderQuantity);
	   	   
			   // The item exists only in memory until the order is saved.
			   this.addOrderItem_(processOrderItem);
				   
			   return processOrderItem;
		   }

		//Implementation of ListChildren interface
		public java.util.List getChildren()
		{
			List list = new Vector(); 
			// The returned list holds a single element, the whole item Vector, not the items one
			// by one.
			list.add(this.getProcessOrderItems());  

			return list; 
		}			 


		/**
		 * Returns true if the other object is a ProcessOrder with the same key;
		 * unsaved orders are only equal to themselves.
		 *
		 * @return True if this process order equals other, false if not.
		 */
		public boolean equals(Object other)
		{		
			boolean result = false;
			if(other instanceof ProcessOrder)
			{
				// Unsaved orders have no key yet (0 or less), so any two of them would compare
				// equal by key; identity is used instead.
				if(this.getKey()<=0)
				{
					result=(this==(ProcessOrder)other);
				}
				else
				{
					result = (this.getKey()==((ProcessOrder)other).getKey());
				}
			}
			return(result);
		}


		/**
		* Get the order item object that has the unique database key passed as a parameter
		*
		* @param  key  unique database key to identify order item to be returned
		* @return the order item object that has the corresponding key (and if not, null)
		*
		*/
	 
		 public synchronized ProcessOrderItem getOrderItem(long key)
		 {
	         //Order Items already loaded.  
			 Vector pItems =  this.getProcessOrderItems();
	         Enumeration pItemEnum = pItems.elements();
	         ProcessOrderItem pProcessOrderItem = null;
	         while( pItemEnum.hasMoreElements() )
	         {
	             pProcessOrderItem = (ProcessOrderItem)pItemEnum.nextElement();
	             if( pProcessOrderItem.getOrderItemKey() == key )
	             {
		         	return(pProcessOrderItem);
	             }
	         }
	         
			 // If this is an active process order, refresh from the server, keeping new in-memory items
			if (!this.isHistorical())
			{	    	  
				pItems = this.getProcessOrderItems(true);	    	  
		        pItemEnum = pItems.elements();
		        pProcessOrderItem = null;
		        while( pItemEnum.hasMoreElements() )
		        {
		            pProcessOrderItem = (ProcessOrderItem)pItemEnum.nextElement();
			         if( pProcessOrderItem.getOrderItemKey() == key )
			         {
			        	 return(pProcessOrderItem);
			         }
		        }
		    }
		    return(null);
		 }

		 /**
			* Get the order item object that has the unique name passed as a parameter
			*
			* @param  orderItemName  unique name of the order item to be returned
			* @return the order item object that has the corresponding name (and if not, null)
			*/ 
		 
		 public synchronized ProcessOrderItem getProcessOrderItem(String orderItemName)
		 {
			 try{
				 ProcessOrderItem processOrderItem = (ProcessOrderItem)itemSupport.getObject(orderItemName);
			      
				 if (processOrderItem == null)
				 {
					 if (!this.isHistorical())
					 {	    	  
						  this.getProcessOrderItems(true);
						  processOrderItem = (ProcessOrderItem)itemSupport.getObject(orderItemName);
						 }

					}
					return processOrderItem;   
			    }
			    catch(Exception e)
			    {
			      EventLog.logException(e, this, "getProcessOrderItem("+orderItemName+")"); 
			    }
			     return null;
		 }

		 /**
			 * Get the order item objects recorded against this order
			 *
			 * @param includeMemoryOnlyItems true to refresh from the server while keeping
			 * new items that have not been saved yet, otherwise false.  
		  */ 
		 
		 public synchronized Vector getProcessOrderItems(boolean includeMemoryOnlyItems)
		 {
	         try
	         {
			 	 //Request all order items.
				 if (includeMemoryOnlyItems == false)
				 {
				 	return this.getProcessOrderItems();
				 }
					
				 List objects = itemSupport.getAllObjects();
				 //Keep unsaved new items across the refresh
				 Vector itemsAdded = new Vector();  		    
				 if (objects != null)
				 {
					int size = objects.size();
					for (int i = 0; i < size; i++)
					{
						ProcessOrderItem processOrderItem = (ProcessOrderItem)objects.get(i); 
						if (processOrderItem.isNew())
						{
							itemsAdded.addElement(processOrderItem);
						}
					}
				 }
				 
				 // After this call the helper holds only server-side items, so the unsaved ones
				 // are added back below.
				 this.refresh_();
				 Enumeration enumerator = itemsAdded.elements();  
				 while(enumerator.hasMoreElements())
				 {
					ProcessOrderItem processOrderItem = (ProcessOrderItem)enumerator.nextElement();                          
					itemSupport.addObject(processOrderItem);
				 }				    	
				 // The result is a new Vector, so callers changing it do not alter the helper's
				 // list.
				 Vector result = new Vector(itemSupport.getAllObjects());
				 return result;

			  }
			  catch(Exception e)
			  {
				 EventLog.logException(e, this, "getProcessOrderItems("+includeMemoryOnlyItems+")"); 
			  }
			  // On any failure the exception is logged and an empty Vector is returned, so callers
			  // cannot tell a failure from an order with no items.
			  return new Vector();
		 }

		 /**
		  * Get the order item objects recorded against this order.
		  */
	 
		 public synchronized Vector getProcessOrderItems()
		 {
	          try
	          {
			  	List objects = itemSupport.getAllObjects();
			 // A null list means the items were never loaded, so they are fetched once from the
			 // server. An empty list is returned as it is.
			 if (objects == null)
			 {
			 	this.refresh_();
				objects = itemSupport.getAllObjects();
			 }
			 Vector result = new Vector(objects);			 	
			 return result;
		     }
			 catch(Exception e)
			 {
			 	EventLog.logException(e, this, "getProcessOrderItems()"); 
			 }
			 return new Vector();
		}

		/**
		* Get the unique database key of the process order
		*
		* @return the unique database key of the process order
		*/
		public long getOrderKey() { return dProcessOrder.getKey(); }

		/**
		* Get the user assigned and unique order number of the process order
		*
		* @return the user assigned and unique order number of the process order
		*/
		public synchronized String getOrderNumber() { return dProcessOrder.getName(); }

		   public synchronized Response remove(com.allevia.compatibility.ui.Time effectiveTime, String reason, AccessPrivilege credential)
		 {
			 Response response = new Response();
			 try
			 {	    	  
			 	this.remove_(effectiveTime, reason, credential);
			 	// The deleted event fires only when the delete succeeded.
			 	this.fireDeleted();
			 }
		     catch(AlleviaException exception)
			 {
			 	// A failed delete is reported in the returned response instead of being thrown.
			 	response = exception.getResponse();
			 }
			 return response;
		}


		 public Response remove()
		 {
			return remove(null, null, null);
		}


		   protected synchronized void remove_(com.allevia.compatibility.ui.Time effectiveTime, String reason, AccessPrivilege credential) throws AlleviaException
		   {					
			   try
			   {
				 getServerImpl().getProcessOrderManager().delete(this, effectiveTime, reason, credential);
			   }
			   catch (Exception e)
			   {
				 // Every failure, including runtime ones, is wrapped so callers only need to
				 // handle AlleviaException.
				 throw ErrorHandling.createAlleviaException(this, e);
			   }
		   }


		   /**
		   * Override of the toString method of an object to return the user 
		   * assigned and unique order number of the process order
		   *
		   * @return the user assigned and unique order number of the process order
		   */
		   public String toString()
		   {
			return getOrderNumber();
		   }


		public synchronized boolean unload(boolean forceUnload)
		{
			// A historical order is reported as unloaded without asking the manager.
			if (this.isHistorical())
			{
				return true;
			}
			boolean unloaded = true;
			unloaded &= getServerImpl().getProcessOrderManager().unloadObject(this);
			return(unloaded);
		}


		//----------------------------------------------------------------------		
		public synchronized Response removeProcessOrderItem(ProcessOrderItem processOrderItem, AccessPrivilege credentials)
		{
			Response response = new Response();
			Response response_ = null;
			try
			{
				response_ = removeOrderItem_(processOrderItem, credentials);
			}
			catch(AlleviaException exception)
			{
				response_ = exception.getResponse();
			}
			// The caller gets either the success response or the response carried by the
			// exception.
			return response_;
			
		}
		
		//-------------------------------------------------------------------------		
		private Response removeOrderItem_(ProcessOrderItem processOrderItem, AccessPrivilege credentials) throws AlleviaException
		{
			Response response = new Response(); 	
			disallowTransactionIfHistorical();
			// The item is removed only in memory, and the order is marked changed so a later save
			// applies the removal.
			itemSupport.removeObject(processOrderItem);
			markChanged();	
			return response;
		}
	
}
