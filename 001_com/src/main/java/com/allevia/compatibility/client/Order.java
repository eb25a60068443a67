package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.TrackedObjectUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 *  Represents an order. 
 */
public class Order extends Categorical implements IBoundObject, IChildren, INamedUDA, Serializable 
{	
	/** Order UDA data */
	public static final int TOTAL_UDA_COLUMN = 10;

	/** Order UDT data */
	public static final int TOTAL_UDT_COLUMN = 3;	
	
	
	// The indexes of the various accounts of this order
	private final static int BILL_ACCOUNT = 0;
	private final static int BUILD_ACCOUNT = 1;
	private final static int SHIP_ACCOUNT = 2;

	// The total number of system accounts
	private final static int ACCOUNT_SIZE = 3;
	
	// The total number of user accounts
	private final static int USER_ACCOUNT_SIZE = 1;
	
	private DWorkOrder dworkOrder;
    /**
     * The helpers are transient. They are rebuilt from dworkOrder by initialize, after
     * construction, after setInnerData and after deserialization.
     */
    private transient UDAInstance udaSupport;
    private transient AccountSupport accountSupport;
    private transient OrderItemSupport itemSupport;
    private transient WorkInstructionListSupport wiSupport;
    
    /**
     * This field is never read in the code shown here.
     */
    private transient List m_transactions = null;
    /**
     * Set once lots have been fetched, and never cleared in this class. It decides whether
     * getLotsIfLoaded and refreshLotsIfLoaded query the server again.
     */
    private transient boolean m_lotsLoaded = false;

	
	protected Order(Server server)
	{
		this(new DWorkOrder(), server);
		// The order is marked new before any item is added, so addOrderItem_ keeps items locally
		// instead of calling the server.
		markNew();
        // Close type 0 is BuildToOrder (see getCloseType), so new orders default to that.
        dworkOrder.setCloseType((short) 0);
	}
	
	protected Order(DWorkOrder dworkOrder, Server server)
	{
		super(dworkOrder, server);
		
		this.dworkOrder = dworkOrder;
		initialize(dworkOrder);
	}
	
	/**
     * Object stream override to reattach this object to the object model following a deserialization.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        // The transient helpers are null after defaultReadObject. initialize must run before the
        // object is cached or used, or every getter would fail.
        in.defaultReadObject();
        initialize(dworkOrder);
        // The object is re-registered in the order manager cache of the default server, not the
        // server it was serialized from.
        ServerImpl.getDefaultServer().getOrderManager().addObjectToCache(this);
    }
    
    /**
     * Required by the Serializable interface.
     * Updates the inner data object before an object stream
     * writes this object.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // The returned value is ignored. The call is made for its side effect of copying helper
        // state into dworkOrder, which is the only non-transient state that gets written.
        getInnerData();
        out.defaultWriteObject();
    }
	
	/**
	 * Returns the type of object represented by this object.
	 * 
	 * @return  java.lang.String  The object type.
	 */
	public String getClassType()
	{
		return "Order";
	}
	
	/**
	 * Copies the state held in the helper objects back into dworkOrder before it is handed out.
	 * Callers that read dworkOrder directly, without going through here, see stale UDA, item,
	 * instruction and account values.
	 */
	protected synchronized Object getInnerData()
	{		
        super.getInnerData();
        
		dworkOrder.setUserDefinedAttributes(udaSupport.getInnerData());
		
        dworkOrder.setOrderItems((DWorkOrderItem[])itemSupport.getInnerData());

        dworkOrder.setWorkInstructionKeys(wiSupport.getInnerData());
		// The changed flag is copied along with the keys so that the save can tell whether the
		// instruction list needs writing.
		dworkOrder.setWorkInstructionKeysChanged(wiSupport.isChanged());

        // Keys are read back by index, so changing the order of the array built in initialize
        // would swap the bill, build and ship accounts on save.
        long[] keys = accountSupport.getAccountKeys();
        dworkOrder.setBillAccountKey(keys[BILL_ACCOUNT]);
        dworkOrder.setBuildAccountKey(keys[BUILD_ACCOUNT]);
        dworkOrder.setShipAccountKey(keys[SHIP_ACCOUNT]);
        // Only index 0 is written back, which matches USER_ACCOUNT_SIZE of 1. Raising that size
        // would leave the extra user accounts unsaved.
        dworkOrder.setUserAccountKey(accountSupport.getUserAccountKeys()[0]);

        return dworkOrder;
	}
	
    protected synchronized void setInnerData(DWorkOrder dworkOrder)
    {
        super.setInnerData(dworkOrder);

        // The old helpers are cleaned up only when inner data was set before. On the first call
        // the fields may still be unset, and calling cleanup on them would fail.
        if (this.dworkOrder != null)
        {
        	// udaSupport and wiSupport are cleaned up before they are dropped, because initialize
        	// builds new ones. accountSupport is only nulled, and itemSupport is kept and
        	// refreshed in initialize, so listeners attached to the item list stay valid.
        	udaSupport.cleanup();
            wiSupport.cleanup();
            udaSupport = null;
            wiSupport = null;
            accountSupport = null;
        }

        this.dworkOrder = dworkOrder;

        // Passing null detaches the inner data. The helpers stay null until another non-null
        // object is set, so getters called in that state would fail.
        if (this.dworkOrder != null)
        {
            initialize(this.dworkOrder);
            // Listeners are told about the change only after initialize has rebuilt the helpers
            // from the new data, so they read the new values.
            fireRefreshed();
        }
    }

    private void initialize(DWorkOrder din)
    {
        udaSupport = new UDAInstance(this, din.getUserDefinedAttributes());

        // itemSupport is created once and refreshed afterwards. This keeps the same list object
        // across setInnerData calls, while the other helpers are rebuilt each time.
        if (itemSupport == null)
            itemSupport = new OrderItemSupport(this, din.getOrderItems());
        else
            itemSupport.refresh(din.getOrderItems());

        wiSupport = new WorkInstructionListSupport(this, din.getWorkInstructionKeys());
        
        // The key array order must match BILL_ACCOUNT, BUILD_ACCOUNT and SHIP_ACCOUNT (0, 1, 2),
        // because getInnerData and the getters index it with those constants. Its length must
        // equal ACCOUNT_SIZE.
        accountSupport = new AccountSupport(this, ACCOUNT_SIZE, USER_ACCOUNT_SIZE, new long[] { din.getBillAccountKey(), din.getBuildAccountKey(), din.getShipAccountKey() }, new long[] {din.getUserAccountKey()});
    }
   
   /**
	* Refreshes the order from persistent storage.
	*/
	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getOrderManager().refresh(this);
	}
	
   /**
	* Saves the order data object to persistent storage.
	*/
	protected synchronized void save_(Time startTime, String transactionComment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		// Throws before the manager is called if this is a historical order, so nothing is written
		// for it.
		disallowTransactionIfHistorical();
		getServerImpl().getOrderManager().save(this, startTime, transactionComment, accessPrivilege);
	}

    UDAInstance getUDA()
    {
        return udaSupport;
    }
	
	public synchronized Object getUDA(String uda)
        throws AlleviaException
	{
		return udaSupport.getUDA(uda);
	}
	
	public synchronized void setUDA(Object data, String uda)
		throws AlleviaException
	{
		udaSupport.setUDA(data, uda);
	}
	
    public synchronized String getUDA(int index)
    {
        // The index is mapped to a key within the TOTAL_UDA_COLUMN (10) slots. Range handling is
        // left to UDADefinition.
        String udaKey = UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index);
        return udaSupport.getUDAString(udaKey);
    }

	public synchronized void setUDA(String uda, int index)
	{
		String udaKey = UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index);
		udaSupport.setUDAString(udaKey, uda);
	}

	public synchronized Time getUDT(int index)
	{
		// The same mapping as above, within the TOTAL_UDT_COLUMN (3) time slots.
		String udtKey = UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index);
		return udaSupport.getUDATime(udtKey);
	}
	
    public synchronized void setUDT(Time udt, int index)
	{
		String udtKey = UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index);
		udaSupport.setUDATime(udtKey, udt);
	}
	
	public int getUDACount()
	{
		return TOTAL_UDA_COLUMN;
	}
	
	public int getUDTCount()
	{
		return TOTAL_UDT_COLUMN;
	}
	
	/**
	 *  Gets the name of this order.
	 * 
	 *  @return  java.lang.String  The name of this order.
	 */
	public String getName()
	{
		return dworkOrder.getName();
	}
    
    /**
     * Adds a lot to this order. Does nothing.
     * 
     * @param lot The lot.
     * @return Response  An empty response.
     */
     public Response addLot(Lot lot)
     {
         // This does nothing and always reports success.
         return new Response();
     }

     public void addLot_(Lot lot)
         throws AlleviaException
     {
        return;
     }

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  int  The quantity of the item.
	 */
	public Response addOrderItem(String orderItem, String part, String bomName, String bomRevision, int quantity)
	{
		return addOrderItem(orderItem, part, bomName, bomRevision, DataConverter.toDecimal(quantity));
	}

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 */
	public Response addOrderItem(String orderItem, String part, String bomName, String bomRevision, BigDecimal quantity)
	{
		return addOrderItem(orderItem, part, null, bomName, bomRevision, quantity);
	}

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param partRevision  java.lang.String  The revision of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  int  The quantity of the item.
	 */
	public Response addOrderItem(String orderItem, String part, String partRevision, String bomName, String bomRevision, int quantity)
	{
		return addOrderItem(orderItem, part, partRevision, bomName, bomRevision, DataConverter.toDecimal(quantity));
	}

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param partRevision  java.lang.String  The revision of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 */
	public synchronized Response addOrderItem(String orderItem, String part, String partRevision, String bomName, String bomRevision, BigDecimal quantity)
	{
        // Historical orders are rejected with error 0152 before any item object is built. The same
        // check repeats in every public addOrderItem that builds or attaches an item.
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            oi.setPartNumber(part);
            oi.setPartRevision(partRevision);
            // The bom is set only when both name and revision are given. A name without a revision
            // is silently ignored.
            if (bomName!=null && bomRevision!=null)
            {
                oi.setBomName(bomName);
                oi.setBomRevision(bomRevision);
            }
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, null);
		}
		catch (AlleviaException e)
		{
			// A AlleviaException is turned into its Response, so callers see errors only in the
			// return value.
			response = e.getResponse();
		}
		return response;
	}
	
    /**
	 * Adds an order item with the default transaction comment and a signature to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param partRevision  java.lang.String  The revision of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public synchronized Response addOrderItem(String orderItem, String part, String partRevision, String bomName, String bomRevision, BigDecimal quantity, AccessPrivilege accessPrivilege)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            oi.setPartNumber(part);
            oi.setPartRevision(partRevision);
            if (bomName!=null && bomRevision!=null)
            {
                oi.setBomName(bomName);
                oi.setBomRevision(bomRevision);
            }
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	
	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param partRevision  java.lang.String  The revision of the part to assign to the item.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  int  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public Response addOrderItem(String orderItem, String part, String partRevision, String bomName, String bomRevision, int quantity, AccessPrivilege accessPrivilege)
	{
		return addOrderItem(orderItem, part, partRevision, bomName, bomRevision, DataConverter.toDecimal(quantity), accessPrivilege);
	}

    /**
     * Adds an order item with the default transaction comment to this order.
     *
     * @param orderItem  java.lang.String  The name of the order item to add.
     * @param part  java.lang.String  The name of the part to assign to the item.
     * @param bomName java.lang.String  The name of the bom to add to the item.
     * @param bomRevision java.lang.String  The revision of the bom to add to the item.
     * @param quantity  java.math.BigDecimal  The quantity of the item.
     * @param accessPrivilege  AccessPrivilege  The signature.
     */
    public Response addOrderItem(String orderItem, String part, String bomName, String bomRevision, BigDecimal quantity, AccessPrivilege accessPrivilege)
    {
        return addOrderItem(orderItem, part, null, bomName, bomRevision, quantity, accessPrivilege);
    }

   /**
    * Adds an order item with the default transaction comment to this order.
    *
    * @param orderItem  java.lang.String  The name of the order item to add.
    * @param part  java.lang.String  The name of the part to assign to the item.
    * @param bomName java.lang.String  The name of the bom to add to the item.
    * @param bomRevision java.lang.String  The revision of the bom to add to the item.
    * @param quantity  int  The quantity of the item.
    * @param accessPrivilege  AccessPrivilege  The signature.
    */
   public Response addOrderItem(String orderItem, String part, String bomName, String bomRevision, int quantity, AccessPrivilege accessPrivilege)
   {
       return addOrderItem(orderItem, part, bomName, bomRevision, DataConverter.toDecimal(quantity), accessPrivilege);
   }

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param quantity  int  The quantity of the item.
	 */
	public Response addOrderItem(String orderItem, String part, int quantity)
	{
		return addOrderItem(orderItem, part, DataConverter.toDecimal(quantity));
	}

	/**
	 * Adds an order item with the default transaction comment and a signature to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param quantity  int  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public Response addOrderItem(String orderItem, String part, int quantity, AccessPrivilege accessPrivilege)
	{
		return addOrderItem(orderItem, part, DataConverter.toDecimal(quantity), accessPrivilege);
	}

	/**
	 * Adds an order item with the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 */
	public synchronized Response addOrderItem(String orderItem, String part, BigDecimal quantity)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            oi.setPartNumber(part);
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds an order item with the default transaction comment and a signature to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param part  java.lang.String  The name of the part to assign to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public synchronized Response addOrderItem(String orderItem, String part, BigDecimal quantity, AccessPrivilege accessPrivilege)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            oi.setPartNumber(part);
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds an order item with a bom and the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  int  The quantity of the item.
	 */
	public Response addOrderItem(String orderItem, String bomName, String bomRevision, int quantity)
	{
		return addOrderItem(orderItem, bomName, bomRevision, DataConverter.toDecimal(quantity));
	}

	/**
	 * Adds an order item with a bom, the default transaction comment and a signature to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  int  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public Response addOrderItem(String orderItem, String bomName, String bomRevision, int quantity, AccessPrivilege accessPrivilege)
	{
		return addOrderItem(orderItem, bomName, bomRevision, DataConverter.toDecimal(quantity), accessPrivilege);
	}

	/**
	 * Adds an order item with a bom and the default transaction comment to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 */
	public synchronized Response addOrderItem(String orderItem, String bomName, String bomRevision, BigDecimal quantity)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            // This form sets no part number, only the bom when both of its values are present.
            if (bomName!=null && bomRevision!=null)
            {
                oi.setBomName(bomName);
                oi.setBomRevision(bomRevision);
            }
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds an order item with a bom, the default transaction comment and a signature to this order.
	 *
	 * @param orderItem  java.lang.String  The name of the order item to add.
	 * @param bomName java.lang.String  The name of the bom to add to the item.
	 * @param bomRevision java.lang.String  The revision of the bom to add to the item.
	 * @param quantity  java.math.BigDecimal  The quantity of the item.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public synchronized Response addOrderItem(String orderItem, String bomName, String bomRevision, BigDecimal quantity, AccessPrivilege accessPrivilege)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			OrderItem oi = new OrderItem(this);
			oi.setOrderKey(this.getKey());
            oi.setOrderItem(orderItem);
            if (bomName!=null && bomRevision!=null)
            {
                oi.setBomName(bomName);
                oi.setBomRevision(bomRevision);
            }
			oi.setQuantityOrdered(quantity);

			response = addOrderItem_(oi, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds an existing order item object to this order.
	 *
	 * @param orderItem  OrderItem  The order item to add.
	 */
	public synchronized Response addOrderItem(OrderItem orderItem)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			// The given item is re-parented and re-keyed to this order before it is added, which
			// overrides any earlier parent.
			orderItem.setParent(this);
			orderItem.setOrderKey(this.getKey());

			response = addOrderItem_(orderItem, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds an existing order item object to this order with a signature.
	 *
	 * @param orderItem  OrderItem  The order item to add.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public synchronized Response addOrderItem(OrderItem orderItem, AccessPrivilege accessPrivilege)
	{
        if (isHistorical())
        {
            Error error = new Error("0152",null,getServer());
            return new Response(error);
        }
       
        Response response = new Response();
		try
		{
			orderItem.setParent(this);
			orderItem.setOrderKey(this.getKey());

			response = addOrderItem_(orderItem, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Adds the order item to this order. A new order only keeps the item locally
	 * until it is saved.
	 *
	 * @param orderItem  OrderItem  The order item to add.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	protected synchronized Response addOrderItem_(OrderItem orderItem, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		Response response = new Response();
		
		disallowTransactionIfHistorical();
		
		// A saved order adds the item on the server first and caches it locally only if the
		// response is ok. A new order has no server row yet, so the item is kept locally and
		// written out with the next save.
		if(!isNew())
		{
			// The two null arguments to the manager are passed as they stand for every add made
			// from this class.
			response = getServerImpl().getOrderManager().addOrderItem(null, this, orderItem, null, accessPrivilege);
			if(response.isOk())
				itemSupport.addObject(orderItem);
		}
		else
		{
			itemSupport.addObject(orderItem);
			// markChanged makes the next save include the locally added item.
			markChanged();
		}

		return response;
	}
	
	/**
	 * Adds a work instruction object to this order.
	 * 
	 * @param wiObject The work instruction object.
	 */
	public synchronized void addWorkInstruction(WorkInstruction wiObject)
	{
        // On a historical order the call does nothing and reports no error.
        if (isHistorical())
            return;
        
		wiSupport.addObject(wiObject);
	}
	
	/**
	 * Changes the priority of this order.
	 *
	 * @param priority  int  The new priority.
	 * @return Response  Object indicating success/failure.
	 */
	public Response changePriority(int priority)
	{
		return changePriority(null, priority, null);
	}

	/**
	 * Changes the priority of the order with a signature.
	 *
	 * @param priority  int  The new priority.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response changePriority(int priority, AccessPrivilege accessPrivilege)
	{
		return changePriority(null, priority, null, accessPrivilege);
	}
	
	/**
	 * Changes the priority of the order with a transaction comment.
	 *
	 * @param startTime The transaction start time.
	 * @param priority int The new priority.
	 * @param transactionComment java.lang.String The trx comment.
	 * @return Response Object indicating success/failure.
	 */
	public synchronized Response changePriority(Time startTime, int priority, String transactionComment)
	{
		Response response = new Response();
		try
		{
			response = changePriority_(startTime, priority, transactionComment, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	/**
	 * Changes the priority of the order with a transaction comment and signature.
	 *
	 * @param startTime The transaction start time.
	 * @param priority int The new priority.
	 * @param transactionComment java.lang.String The trx comment.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public synchronized Response changePriority(Time startTime, int priority, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = changePriority_(startTime, priority, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized Response changePriority_(Time startTime, int priority, String transactionComment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		// Every transaction method calls this guard first, so a historical order fails with an
		// exception before any server call.
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().changePriority(startTime, this, priority, transactionComment, accessPrivilege);
	}
	
	/**
	 * Closes the order, with no transaction comment.
	 *
	 * @param reason  java.lang.String  The close reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(String reason)
	{
		return close(null, reason, null);
	}
	
	/**
	 * Closes the order, with no transaction comment as a transaction with a signature.
	 *
	 * @param reason  java.lang.String  The close reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(String reason, AccessPrivilege accessPrivilege)
	{
		return close(null, reason, null, accessPrivilege);
	}

	/**
	 * Closes the order, with no transaction comment as a transaction.
	 *
	 * @param reason  java.lang.String  The close reason code.
	 * @param validateOnly  boolean  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(String reason, boolean validateOnly)
	{
		return close(null, reason, null, validateOnly);
	}
	
	/**
	 * Closes the order, with no transaction comment as a transaction with a signature.
	 *
	 * @param reason  java.lang.String  The close reason code.
	 * @param validateOnly  boolean  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return close(null, reason, null, validateOnly, accessPrivilege);
	}
	/**
	 * Closes the order as a transaction.
	 *
	 * @param startTime java.lang.Time The starting time of the transaction.
	 * @param reason java.lang.String The reason code for the close order.
	 * @param transactionComment java.lang.String
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			// The no-flag forms pass validateOnly as true, so they only run validation and do not
			// close. The same applies to completeAt*, finish, ship and the startAt* forms that
			// take no flag.
			response = close_(startTime, reason, transactionComment, true, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Closes the order as a transaction with a signature.
	 *
	 * @param startTime java.lang.Time The starting time of the transaction.
	 * @param reason java.lang.String The reason code for the close order.
	 * @param transactionComment java.lang.String
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = close_(startTime, reason, transactionComment, true, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Closes the order as a transaction.
	 *
	 * @param startTime java.lang.Time The starting time of the transaction.
	 * @param reason java.lang.String The reason code for the close order.
	 * @param transactionComment java.lang.String
	 * @param validateOnly
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(Time startTime, String reason, String transactionComment, boolean validateOnly)
	{
		Response response = new Response();
		try
		{
			response = close_(startTime, reason, transactionComment, validateOnly, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	/**
	 * Closes the order as a transaction with a signature.
	 *
	 * @param startTime java.lang.Time The starting time of the transaction.
	 * @param reason java.lang.String The reason code for the close order.
	 * @param transactionComment java.lang.String
	 * @param validateOnly  boolean  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response close(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = close_(startTime, reason, transactionComment, validateOnly, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	protected synchronized Response close_(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().close(startTime, this, reason, transactionComment, validateOnly, accessPrivilege);
	}
	
	/**
	 * Completes the order at the operation passed in with no transaction comment.
	 *
	 * @param operation  java.lang.String  The operation to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtOperation(String operation, String reason)
	{
		return completeAtOperation(null, operation, reason, null);
	}

	/**
	 * Completes the order at the operation passed in with no transaction comment and signature.
	 *
	 * @param operation  java.lang.String  The operation to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtOperation(String operation, String reason, AccessPrivilege accessPrivilege)
	{
		return completeAtOperation(null, operation, reason, null, accessPrivilege);
	}

	/**
	 * Completes the order at the operation passed in as a transaction with no transaction comment.
	 *
	 * @param operation  java.lang.String  The operation to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtOperation(String operation, String reason, boolean validateOnly)
	{
		return completeAtOperation(null, operation, reason, null, validateOnly);
	}

	/**
	 * Completes the order at the operation passed in as a transaction with no transaction comment and a signature.
	 *
	 * @param operation  java.lang.String  The operation to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtOperation(String operation, String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return completeAtOperation(null, operation, reason, null, validateOnly, accessPrivilege);
	}
	
	/**
	 * Completes the order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the operation.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @return Response Object indicating success/failure.
	 */
	 public Response completeAtOperation(Time startTime, String operation, String reason, String transactionComment)
	 {
		 // Delegates with validateOnly true, so this form only validates.
		 return completeAtOperation(startTime, operation, reason, transactionComment, true);

	 }
	 
	 /**
	  * Completes the order at the operation passed in.
	  *
	  * @param startTime java.util.Time The start time of the transaction.
	  * @param operation java.lang.String The name of the operation to complete the order at.
	  * @param reason java.lang.String The reason code for completing the order at the operation.
	  * @param transactionComment java.lang.String The transaction comment.
	  * @param accessPrivilege  AccessPrivilege  The signature.
	  * @return Response Object indicating success/failure.
	  */
	  public Response completeAtOperation(Time startTime, String operation, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	  {
		  return completeAtOperation(startTime, operation, reason, transactionComment, true, accessPrivilege);
	  }


	/**
	 * Completes the order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the operation.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	public Response completeAtOperation(Time startTime, String operation, String reason, String transactionComment, boolean validateOnly)
	{
		Response response = new Response();
		try
		{
			response = completeAtOperation_(startTime, operation, reason, transactionComment, validateOnly, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	 /**
	  * Completes the order at the operation passed in.
	  *
	  * @param startTime java.util.Time The start time of the transaction.
	  * @param operation java.lang.String The name of the operation to complete the order at.
	  * @param reason java.lang.String The reason code for completing the order at the operation.
	  * @param transactionComment java.lang.String The transaction comment.
	  * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	  * @param accessPrivilege  AccessPrivilege  The signature.
	  * @return Response Object indicating success/failure.
	  */
	 public Response completeAtOperation(Time startTime, String operation, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
	 {
		 Response response = new Response();
		 try
		 {
			 response = completeAtOperation_(startTime, operation, reason, transactionComment, validateOnly, accessPrivilege);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	 /**
	 * Completes the order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the operation.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	protected synchronized Response completeAtOperation_(Time startTime,
														 String operation,
														 String reason,
														 String transactionComment,
														 boolean validateOnly,
														 AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().completeAtOperation(startTime, this, operation, reason, transactionComment, validateOnly, accessPrivilege);
	}
	
	/**
	 * Completes the order at the route step passed in with no transaction comment.
	 *
	 * @param routeStep  java.lang.String  The route step to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtRouteStep(String routeStep, String reason)
	{
		return completeAtRouteStep(null, routeStep, reason, null);
	}

	/**
	 * Completes the order at the route step passed in with no transaction comment with a signature.
	 *
	 * @param routeStep  java.lang.String  The route step to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtRouteStep(String routeStep, String reason, AccessPrivilege accessPrivilege)
	{
		return completeAtRouteStep(null, routeStep, reason, null, accessPrivilege);
	}

	/**
	 * Completes the order at the route step passed in as a transaction with no transaction comment.
	 *
	 * @param routeStep  java.lang.String  The route step to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtRouteStep(String routeStep, String reason, boolean validateOnly)
	{
		return completeAtRouteStep(null, routeStep, reason, null, validateOnly);
	}

	/**
	 * Completes the order at the route step passed in as a transaction with no transaction comment and a signature.
	 *
	 * @param routeStep  java.lang.String  The route step to complete the order at.
	 * @param reason  java.lang.String  The reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response completeAtRouteStep(String routeStep, String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return completeAtRouteStep(null, routeStep, reason, null, validateOnly, accessPrivilege);
	}

	/**
	 * Completes the order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the route step.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @return Response Object indicating success/failure.
	 */
	 public Response completeAtRouteStep(Time startTime, String routeStep, String reason, String transactionComment)
	 {
		 // Delegates with validateOnly true, so this form only validates.
		 return completeAtRouteStep(startTime, routeStep, reason, transactionComment, true);
	 }

	 /**
	  * Completes the order at the route step passed in.
	  *
	  * @param startTime java.util.Time The start time of the transaction.
	  * @param routeStep java.lang.String The name of the route step to complete the order at.
	  * @param reason java.lang.String The reason code for completing the order at the route step.
	  * @param transactionComment java.lang.String The transaction comment.
	  * @param accessPrivilege  AccessPrivilege  The signature.
	  * @return Response Object indicating success/failure.
	  */
	 public Response completeAtRouteStep(Time startTime, String routeStep, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	 {
		 return completeAtRouteStep(startTime, routeStep, reason, transactionComment, true, accessPrivilege);
	 }



	/**
	 * Completes the order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the route step.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	public Response completeAtRouteStep(Time startTime, String routeStep, String reason, String transactionComment, boolean validateOnly)
	{
		Response response = new Response();
		try
		{
			response = completeAtRouteStep_(startTime, routeStep, reason, transactionComment, validateOnly, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Completes the order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to complete the order at.
	 * @param reason java.lang.String The reason code for completing the order at the route step.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response completeAtRouteStep(Time startTime, String routeStep, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = completeAtRouteStep_(startTime, routeStep, reason, transactionComment, validateOnly, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	protected synchronized Response completeAtRouteStep_(Time startTime,
														 String routeStep,
														 String reason,
														 String transactionComment,
														 boolean validateOnly,
														 AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().completeAtRouteStep(startTime, this, routeStep, reason, transactionComment, validateOnly, accessPrivilege);
	}
	
	public List getChildren()
	{
		List children = new java.util.Vector();
		// The whole item vector is added as a single element, so the list returned always holds
		// exactly one entry.
		children.add(getOrderItems());
		
		return children;
	}
	
	/**
	 * Tests this object against another for equality.
	 * 
	 * @param o The object to compare this object against.
	 */
	public synchronized boolean equals(Object o)
	{
		boolean result = false;
		
		if(o instanceof Order)
		{
			// A key of zero or less means the order has no persistent identity yet, so only the
			// same instance counts as equal. Two unsaved orders never compare equal, even with
			// matching fields.
			if(this.getKey() <= 0)
				result = this == (Order)o;
			else
				result = this.getKey() == ((Order)o).getKey();
		}
		return result;
	}

	/**
	 * Finishes the order for production with no transaction comment.
	 *
	 * @param reason  java.lang.String  The finish reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response finish(String reason)
	{
		return finish(null, reason, null);
	}

	/**
	 * Finishes the order for production with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The finish reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response finish(String reason, AccessPrivilege accessPrivilege)
	{
		return finish(null, reason, null, accessPrivilege);
	}

	/**
	 * Finishes the order for production as a transaction with no transaction comment.
	 *
	 * @param reason  java.lang.String  The finish reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response finish(String reason, boolean validateOnly)
	{
		return finish(null, reason, null, validateOnly);
	}

	/**
	 * Finishes the order for production as a transaction with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The finish reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response finish(String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return finish(null, reason, null, validateOnly, accessPrivilege);
	}

	/**
	 * Finishes the order for production.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The reason code for finishing the order.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @return Response Object indicating success/failure.
	 */
	public Response finish(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			// validateOnly is passed as true, so this only validates the finish.
			response = finish_(startTime, reason, transactionComment, true, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	/**
	 * Finishes the order for production.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The reason code for finishing the order.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response finish(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = finish_(startTime, reason, transactionComment, true, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Finishes the order for production.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The reason code for finishing the order.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	public Response finish(Time startTime, String reason, String transactionComment, boolean validateOnly)
	{
		Response response = new Response();
		try
		{
			response = finish_(startTime, reason, transactionComment, validateOnly, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Finishes the order for production.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The reason code for finishing the order.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response finish(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = finish_(startTime, reason, transactionComment, validateOnly, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized Response finish_(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().finish(startTime, this, reason, transactionComment, validateOnly, accessPrivilege);
	}
	
	/**
	 * Returns the address name of this order.
	 *
	 * @return java.lang.String The address name.
	 */
	public synchronized String getAddressName()
	{
		return dworkOrder.getAddressName();
	}
	
	/**
	 * Returns the address line one of this order.
	 *
	 * @return java.lang.String The first line of the address.
	 */
	public synchronized String getAddress1()
	{
		return dworkOrder.getAddress1();
	}
	
	/**
	 * Returns the address line two of this order.
	 *
	 * @return java.lang.String The second line of the address.
	 */
	public synchronized String getAddress2()
	{
		return dworkOrder.getAddress2();
	}
	
	/**
	 * Returns the address state of this order.
	 *
	 * @return java.lang.String The state name.
	 */
	public synchronized String getAddressState()
	{
		return dworkOrder.getAddressState();
	}

	/**
	 * Returns all the units in an order, current or historical depending on this order.
	 * 
	 * @return A vector of Unit objects.
	 */
	public synchronized Vector getAllUnits()
	{
		try
		{
			UnitFilter filter = new UnitFilter(this.getServer());
			filter.forOrderKeyEqualTo(this.getOrderKey());
			filter.setHistorical(this.isHistorical());
			// As in getLots, a historical query is also filtered by site. Any failure is logged
			// and gives null, not an empty vector.
			if(this.isHistorical())
				filter.forSiteNumberEqualTo(getSiteNumber());
			return (Vector)getServerImpl().getUnitManager().getObjects(filter);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "getAllUnits()");
			return null;
		}
	}

	/**
	 * Gets the bill to account for this order.
	 * 
	 * @return Account The bill to account for this order.
	 */
	public synchronized Account getBillAccount()
	{
		return accountSupport.getAccount(BILL_ACCOUNT);
	}

	/**
	 * Gets the bill to account key for this order.
	 * 
	 * @return long The bill to account key for this order.
	 */
	public synchronized long getBillAccountKey()
	{
		return accountSupport.getAccountKeys()[BILL_ACCOUNT];
	}

	/**
	 * Gets the build to account for this order.
	 * 
	 * @return Account The build to account for this order.
	 */
	public synchronized Account getBuildAccount()
	{
		return accountSupport.getAccount(BUILD_ACCOUNT);
	}

	/**
	 * Gets the build to account key for this order.
	 * 
	 * @return long The build to account key for this order.
	 */
	public synchronized long getBuildAccountKey()
	{
		return accountSupport.getAccountKeys()[BUILD_ACCOUNT];
	}

	/**
	 * Returns the city of this order.
	 *
	 * @return java.lang.String The city name.
	 */
	public synchronized String getCity()
	{
		return dworkOrder.getCity();
	}

	/**
	 * Gets the time at which the order was closed.
	 *
	 * @return java.util.Time The closed time.
	 */
	public synchronized Time getClosedTime()
	{
		return toTime(dworkOrder.getClosedTime());
	}

	/**
	 * Returns the close type.
	 * @return java.lang.String The close type value.
	 */
	public synchronized String getCloseType()
	{
		String closeType = null;
		// Any close type other than 0 is reported as BuildToStock, including values that were
		// never set through setBuildToStockCloseType.
		switch (dworkOrder.getCloseType())
		{
			case 0:
				closeType = "BuildToOrder";
				break;
			default:
				closeType = "BuildToStock";
				break;
		}

		return closeType;
	}

	/**
	 * Returns a localized string containing the name of the close type.
	 *
	 * @return The localized name of the close type.
	 */
	public synchronized String getLocalizedCloseType()
	{
		String curStatus = null;
		switch (dworkOrder.getCloseType())
		{
			case 0:
				curStatus = "ORDER_CLOSE_TYPE_BUILD_TO_ORDER";
				break;
			default:
				curStatus = "ORDER_CLOSE_TYPE_BUILD_TO_STOCK";
				break;
		}

		String localCloseType = null;
		try
		{
			// If the lookup throws, the plain close type name is returned instead of a localized
			// one.
			localCloseType = getServerImpl().getMessagesManager().getLocalizedTrxMessage(curStatus);
		}
		catch (Exception e)
		{
			localCloseType = getCloseType();
		}
		return localCloseType;
	}
	
	/**
	 * Returns the comment for this order.
	 *
	 * @return java.lang.String The order comment.
	 */
	public synchronized String getComment()
	{
		return dworkOrder.getComment();
	}
	
	/**
	 * Returns the contact person of this order.
	 *
	 * @return java.lang.String The contact person.
	 */
	public synchronized String getContactPerson()
	{
		return dworkOrder.getContactPerson();
	}
	
	/**
	 * Returns the contact phone of this order.
	 *
	 * @return java.lang.String The order contact phone.
	 */
	public synchronized String getContactPhone()
	{
		return dworkOrder.getContactPhone();
	}

	/**
	 * Gets the current status of the order.
	 *
	 * @return java.lang.String The current status of the order.
	 */
	public synchronized String getCurrentStatus()
	{
		return TrackedObjectUtility.getStatusString(dworkOrder.getStatus());
	}

	/**
	 * Returns the a localized message for the current status of this order.
	 *
	 * @return java.lang.sring The localized message of the current status of this order.
	 */
	public synchronized String getLocalizedCurrentStatus()
	{
		String localStatus = null;
		try
		{
			// Falls back to the unlocalized status string if the message lookup fails.
			localStatus = getServerImpl().getMessagesManager().getLocalizedTrxMessage(TrackedObjectUtility.getLocalizedStatusString(dworkOrder.getStatus()));
		}
		catch (Exception e)
		{
			localStatus = getCurrentStatus();
		}
		return localStatus;
	}

	/**
	* Returns the customer of this order.
	*
	* @return java.lang.String The customer.
	 */	
	public synchronized String getCustomer()
	{
		return dworkOrder.getCustomer();
	}

	/**
	 * Returns the email address of this order.
	 *
	 * @return java.lang.String The e-mail address.
	 */
	public synchronized String getEMailAddress()
	{
		return dworkOrder.getEmailAddress();
	}

	/**
	 * Gets the entered time set at order creation.
	 * 
	 * @return Time The entered time of the order.
	 */
	public synchronized Time getEnteredTime()
	{
		return toTime(dworkOrder.getEnteredTime());
	}
		
	/**
	 * Gets the estimated remaining duration for this order.
	 *
	 * @return int	 Always -1.
	 */
	public synchronized int getEstRemainingDuration()
	{
		// No branch ever assigns duration, so this always returns -1.
		int duration = -1;
		if (!isHistorical())
		{
		}
		return duration;
	}
	
	/**
	 * Gets the time at which the order was finished.
	 *
	 * @return Time The finished time.
	 */
	public synchronized Time getFinishedTime()
	{
		return toTime(dworkOrder.getFinishedTime());
	}
	
	/**
	 * Gets the key for this order's instruction list.
	 *
	 * @return long The key of this order's instruction list.
	 */
	public synchronized long getInstListKey()
	{
		return dworkOrder.getWorkInstructionListKey();
	}

	/**
	 * Returns a vector of all lots currently loaded for the order.
	 * 
	 * @return Vector The loaded lots, empty for a historical order.
	 */
	public synchronized Vector getLoadedLots()
	{
		// Historical orders report no loaded lots and make no server call.
		if (isHistorical())
			return new Vector();
		else
			return getServerImpl().getLotManager().getLoadedLotsForOrder(this.getKey());
	}

	/**
	 * Returns a vector of all units currently loaded for the order.
	 * 
	 * @return Vector The loaded units, empty for a historical order.
	 */
	public synchronized Vector getLoadedUnits()
	{
		// Historical orders report no loaded units and make no server call.
		if (isHistorical())
			return new Vector();
		else
			return getServerImpl().getUnitManager().getLoadedUnitsForOrder(this.getKey());
	}

	/**
	 * Not supported.
	 * 
	 * @return Vector Always null.
	 * @exception com.allevia.compatibility.client.AlleviaException Declared only.
	 */
	public Vector getLotKeys() throws AlleviaException
	{
		// Always null. The declared exception is never thrown.
		return null;
	}
    
    /**
     * Returns a vector of lots on the order, current or historical depending on this order.
     *
     * @return Vector  The lots on this order.
     */
    public synchronized Vector getLots()
    {
    	try
    	{
        	LotFilter filter = new LotFilter(this.getServer());
        	filter.forOrderKeyEqualTo(this.getOrderKey());
        	filter.setHistorical(this.isHistorical());
        	// Historical lookups are also narrowed to this order's site number. Live lookups are
        	// filtered only by order key.
        	if(this.isHistorical())
        		filter.forSiteNumberEqualTo(getSiteNumber());
        	
        	Vector lots =(Vector)getServerImpl().getLotManager().getObjects(filter);
        	// The flag is set only after a successful query. A failure logs the error and returns
        	// null, leaving the flag unchanged.
        	m_lotsLoaded = true;
        	return lots;
    	}
    	catch(Exception e)
    	{ 
    		EventLog.logException(e, this, "getLots()");
    		return null;
    	}
    }

	/**
	 * Returns a vector of lots on the order, but only if the lots of the order
	 * have been loaded before.
	 *
	 * @return Vector  The lots on this order, or null.
	 */
	public synchronized Vector getLotsIfLoaded()
	{
		// When lots were loaded before, this queries the server again through getLots rather than
		// returning a cached copy. Otherwise it returns null, not an empty vector.
		return m_lotsLoaded ? getLots() : null;
	}
	
	/**
	 * Gets the note for this order.
	 * 
	 * @return java.lang.String The order note.
	 */
	public synchronized String getNote()
	{
		return dworkOrder.getNote();
	}
	
	/**
	 * Gets the order item based on its unique order item key passed in.
	 * 
	 * @param key The unique key of the order item to get.
	 * @return The order item with the key passed in.
	 */
	public synchronized OrderItem getOrderItem(long key)
	{
		Vector orderItems = getOrderItems();
		for(Enumeration e = orderItems.elements(); e.hasMoreElements();)
		{
			OrderItem i = (OrderItem) e.nextElement();
			if(i.getOrderItemKey() == key)
				return i;
		}
		
		// one more check against the refreshed order items
		if(!isHistorical())
		{
			// A miss on the cached items triggers one refresh, which keeps unsaved new items. A
			// historical order is never refreshed, so an item missing from its cache gives null.
			orderItems = this.getOrderItems(true);
			for(Enumeration e = orderItems.elements(); e.hasMoreElements();)
			{
				OrderItem i = (OrderItem) e.nextElement();
				if(i.getOrderItemKey() == key)
					return i;
			}			
		}
			
		return null;
	}
	
	/**
	 * Returns the OrderItem with the passed in order item name.
	 *
	 * @param orderItemName java.lang.String The name of the order item to retrieve.
	 * @return OrderItem The order item object with the passed in order item name.
	 */
	public synchronized OrderItem getOrderItem(String orderItemName)
	{
		try
		{
			OrderItem oi = (OrderItem)itemSupport.getObject(orderItemName);
			if(oi == null)
			{
				// A historical order is not refreshed here, so a name missing from its cache gives
				// null. A live order gets one refresh and one more lookup before null is returned.
				if(!isHistorical())
				{
					refresh_();
					oi = (OrderItem)itemSupport.getObject(orderItemName);
				}
			}
				
			return oi;
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, new StringBuffer("getOrderItem(").append(orderItemName).append(")").toString());
			return null;
		}
	}
			
	/**
	 * Returns a Vector of OrderItem objects of this Order.
	 *
	 * @return Vector
	 */
	public synchronized Vector getOrderItems()
	{
		try
		{
			List items = itemSupport.getAllObjects();
			if(items == null)
			{
				refresh_();
				items = itemSupport.getAllObjects();
			}
			
			// A null list from the helper triggers one refresh. The result is copied into a new
			// Vector so callers can change it without touching the helper's list.
			return new Vector(items);
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getOrderItems()");
			// Failures are logged and give an empty vector, so callers cannot tell an error from
			// an order with no items.
			return new Vector();
		}
	}
	
	/**
	 * Returns a Vector of OrderItem objects associated with this order.
	 *
	 * @param localOnly boolean If true, the order items are refreshed from the server
	 *                  and the newly added local order items are kept.
	 * @return Vector All order items associated with this order.
	 */
	public synchronized Vector getOrderItems(boolean localOnly)
	{
		try
		{
			// Despite its name, localOnly true is the path that refreshes from the server. False
			// simply returns the current list without refreshing.
			if(!localOnly)
				return getOrderItems();

			List items = itemSupport.getAllObjects();
			Vector v = new Vector();
			if(items != null)
				for(Iterator iterator = items.iterator(); iterator.hasNext();)
				{
					OrderItem orderItem = (OrderItem)iterator.next();
					// Only items still marked new are kept aside. They exist nowhere but in this
					// object, so the refresh below would otherwise drop them. Items that already
					// have server rows come back from the refresh.
					if(orderItem.isNew())
						v.addElement(orderItem);
				}

			// The refresh must run after the new items are collected and before they are re-added.
			// If it ran first, the new items would already be gone.
			refresh_();
			// The loop has an empty body because the update clause re-adds each saved new item
			// after refresh_(). Without it, items that were added locally but never saved would be
			// lost, since refresh_() replaces the item list with server data.
			for(Enumeration e = v.elements(); e.hasMoreElements(); itemSupport.addObject(e.nextElement()));
			return new Vector(itemSupport.getAllObjects());
		} 
		catch(Exception e)
		{
			EventLog.logException(e, this, (new StringBuffer("getOrderItems(")).append(localOnly).append(")").toString());
			return new Vector();
		}
	}
	
    /**
     * Gets the order key (id number).
     * 
     * @return  The order key (id number).
     */
    public synchronized long getOrderKey()
    {
        return dworkOrder.getKey();
    }

	/**
	 * Gets the order number of the order.
	 * 
	 * @return The order number of the order.
	 */
	public synchronized String getOrderNumber() 
	{
		return dworkOrder.getName();
	}
	
	/**
	 * Gets the order state.
	 * 
	 * @return The order state.
	 */
	public synchronized String getOrderState() 
	{
		return dworkOrder.getOrderState();
	}
	
	/**
	 * Gets the promised time at which the order should be completed at.
	 * 
	 * @return Time The promised time for the order.
	 */
	public synchronized Time getPromisedTime()
	{
		return toTime(dworkOrder.getPromisedTime());
	}

	/**
	 * Gets the ship to account for this order.
	 * 
	 * @return Account The ship to account for this order.
	 */
	public synchronized Account getShipAccount()
	{
		return accountSupport.getAccount(SHIP_ACCOUNT);
	}

	/**
	 * Gets the ship to account key for this order.
	 * 
	 * @return long The ship to account key for this order.
	 */
	public synchronized long getShipAccountKey()
	{
		return accountSupport.getAccountKeys()[SHIP_ACCOUNT];
	}

	/**
	 * Gets the order's shipping method.
	 * 
	 * @return java.lang.String The order's shipping method.
	 */
	public synchronized String getShippingMethod()
	{
		return dworkOrder.getShippingMethod();
	}

	/**
	 * Gets the time at which the order was shipped.
	 *
	 * @return Time The shipped time.
	 */
	public synchronized Time getShippedTime()
	{
		return toTime(dworkOrder.getShippedTime());
	}

	/**
	 * Gets the time at which the order was started.
	 *
	 * @return Time The start time.
	 */
	public synchronized Time getStartTime()
	{
		return toTime(dworkOrder.getStartTime());
	}

	/**
	 * Gets the state of the order.
	 *
	 * @return java.lang.String The transactional state of the order.
	 */
	public synchronized String getTrxState()
	{
		return TrackedObjectUtility.getStateString(dworkOrder.getState());
	}

	/**
	 * Gets the localized state of the order.
	 *
	 * @return java.lang.String The localized state of the order.
	 */
	public synchronized String getLocalizedTrxState()
	{
		String localTrxState = null;
		try
		{
			// Falls back to the unlocalized state string if the message lookup fails.
			localTrxState = getServerImpl().getMessagesManager().getLocalizedTrxMessage(TrackedObjectUtility.getLocalizedStateString(dworkOrder.getState()));
		}
		catch (Exception e)
		{
			localTrxState = getTrxState();
		}
		return localTrxState;
	}

	/**
	 * Gets the user account for this order.
	 * 
	 * @return Account The user account for this order.
	 */
	public synchronized Account getUserAccount(int index)
	{
		// Unlike getUserAccountKey, the index is passed on unchecked, so range handling is up to
		// AccountSupport.
		return accountSupport.getUserAccount(index);
	}

	/**
	 * Gets the user account key for this order.
	 * 
	 * @return long The user account key for this order, or -1 for an invalid index.
	 */
	public synchronized long getUserAccountKey(int index)
	{
		long key = -1;
		// Indexes outside 0 to USER_ACCOUNT_SIZE-1 give -1 instead of throwing. With a size of 1,
		// only index 0 is valid.
		if ((index >= 0) && (index < USER_ACCOUNT_SIZE)) 
			key = accountSupport.getUserAccountKeys()[index];
		
		return key;
	}

	/**
	 * Returns the vector of all work instructions assigned to this order.
	 * 
	 * @return Vector The vector of all work instructions.
	 */
	public synchronized Vector getWorkInstructions()
	{
		List items = wiSupport.getAllObjects();
		return new Vector(items);
	}
	
	/**
	 * Returns all work instruction keys for this order.
	 * 
	 * @return Vector The list of work instruction keys as Long objects.
	 */
	public synchronized Vector getWorkInstSets()
	{
		return Converter.longArrayToLongVector(wiSupport.getInnerData());
	}

	/**
	 *  Returns the zip code of this order.
	 *
	 *  @return java.lang.String The zip code of this order.
	 */
	public synchronized String getZipCode()
	{
		return dworkOrder.getZipCode();
	}

	/**
	 * Holds the order with no transaction comment.
	 * 
	 * @param reason  java.lang.String  The hold reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response hold(String reason)
	{
		return hold(null, reason, null);
	}

	/**
	 * Holds the order with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The hold reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response hold(String reason, AccessPrivilege accessPrivilege)
	{
		return hold(null, reason, null, accessPrivilege);
	}

	/**
	 * Holds the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The hold reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @return Response Object indicating success/failure.
	 */
	public Response hold(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			response = hold_(startTime, reason, transactionComment, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Holds the order with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The hold reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response hold(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = hold_(startTime, reason, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized Response hold_(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().hold(startTime, this, reason, transactionComment, accessPrivilege);
	}

	/**
	 * Opens the order with no transaction comment.
	 *
	 * @param reason  java.lang.String  The open reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response open(String reason)
	{
		return open(null, reason, null);
	}

	/**
	 * Opens the order with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The open reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response open(String reason, AccessPrivilege accessPrivilege)
	{
		return open(null, reason, null, accessPrivilege);
	}

	/**
	 * Opens the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The open reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @return Response Object indicating success/failure.
	 */
	public Response open(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			response = open_(startTime, reason, transactionComment, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Opens the order with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The open reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response open(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = open_(startTime, reason, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	protected synchronized Response open_(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().open(startTime, this, reason, transactionComment, accessPrivilege);
	}
	
	/**
	 * Quarantines the order with no transaction comment.
	 *
	 * @param reason  java.lang.String  The quarantine reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response quarantine(String reason)
	{
		// The one-argument call goes to the signature form with a null signature.
		return quarantine(reason, null);
	}
	
	/**
	 * Quarantines the order with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The quarantine reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response quarantine(String reason, AccessPrivilege accessPrivilege)
	{
		return quarantine(null, reason, null, accessPrivilege);
	}

	/**
	 * Quarantines the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The quarantine reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @return Response Object indicating success/failure.
	 */
	public Response quarantine(Time startTime, String reason, String transactionComment)
	{
		return quarantine(startTime, reason, transactionComment, null);
	}
	
	/**
	 * Quarantines the order with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The quarantine reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response quarantine(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = quarantine_(startTime, reason, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	/**
	 * Removes the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The transaction reason.
	 * @return Response  Object indicating success/failure.
	 */
	public Response remove(Time startTime, String reason)
	{
		return remove(startTime, reason, null);
	}

	/**
	 * Removes the order with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The transaction reason.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public synchronized Response remove(Time startTime, String reason, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		
		try
		{
			// The response stays empty on success because remove_ returns nothing. Errors come
			// back only through the exception.
			remove_(startTime, reason, accessPrivilege);
			// Deleted listeners are fired only when the removal went through.
			fireDeleted();
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		
		return response;
	}
	
	/**
	 * Removes the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param transactionReason java.lang.String The transaction reason.
	 * @throws AlleviaException Thrown if an error occurs removing the order.
	 */
	protected synchronized void remove_(Time startTime, String transactionReason, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		try
		{
			getServerImpl().getOrderManager().delete(this, startTime, transactionReason, accessPrivilege);
		}
		catch (Exception e)
		{
			// Any failure, including unchecked ones, is wrapped into a AlleviaException so the
			// caller's catch turns it into a Response.
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}
	
	protected synchronized Response quarantine_(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	throws AlleviaException
	{
		disallowTransactionIfHistorical();
		
		return getServerImpl().getOrderManager().quarantine(startTime, this, reason, transactionComment, accessPrivilege);
	}

	/**
	 * Refreshes the lots of this order if they have been loaded before.
	 */
	public synchronized void refreshLotsIfLoaded()
	{
		// Historical orders are skipped, and so are orders whose lots were never fetched. Each lot
		// is refreshed one at a time.
		if (!isHistorical())
		{
			Vector lots = getLotsIfLoaded();
			if (lots!=null)
				for(int i = 0; i < lots.size(); ++i)
					((Lot)lots.elementAt(i)).refresh();
		}
	}
	
	/**
	 * Releases the order with no transaction comment.
	 *
	 * @param reason  java.lang.String  The release reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response release(String reason)
	{
		return release(reason, null);
	}

	/**
	 * Releases the order with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The release reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response release(String reason, AccessPrivilege accessPrivilege)
	{
		return release(null, reason, null, accessPrivilege);
	}

	/**
	 * Releases the order.
	 *
	 * @param startTime
	 * @param reason
	 * @param transactionComment
	 * @return Response
	 */
	public Response release(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			response = release_(startTime, reason, transactionComment, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Releases the order with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The release reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response release(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = release_(startTime, reason, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	protected synchronized Response release_(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	throws AlleviaException
	{
		disallowTransactionIfHistorical();
		
		return getServerImpl().getOrderManager().release(startTime, this, reason, transactionComment, accessPrivilege);
	}

	/**
	 * Removes the order item passed in with no transaction comment.
	 *
	 * @param orderItem OrderItem The order item to remove.
	 * @return Response  Object indicating success/failure.
	 */
	public Response removeOrderItem(OrderItem orderItem)
	{
		Response response = new Response();
		try
		{
			response = removeOrderItem_(orderItem, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
    * Removes the order item passed in with a signature.
    *
    * @param orderItem OrderItem The order item to remove.
    * @param accessPrivilege  AccessPrivilege  The signature.
    * @return Response  Object indicating success/failure.
    */
	public Response removeOrderItem(OrderItem orderItem, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = removeOrderItem_(orderItem, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized Response removeOrderItem_(OrderItem orderItem, AccessPrivilege accessPrivilege)
	throws AlleviaException
	{
		Response response = new Response();

		disallowTransactionIfHistorical();
		// Goes to the server only when both the order and the item have been persisted (item key
		// greater than 0). Otherwise the item exists only locally, so dropping it from the list
		// and marking the order changed is enough.
		if(!isNew() && orderItem.getKey() > 0)
		{
			response = getServerImpl().getOrderManager().removeOrderItem(null, this, orderItem, null, accessPrivilege);
			// The item is dropped locally only if the server response is ok, as in addOrderItem_.
			if(response.isOk())
				itemSupport.removeObject(orderItem);
		}
		else
		{
			itemSupport.removeObject(orderItem);
			markChanged();
		}

		return response;
	}
	
	/**
	 * Removes a work instruction from this order.
	 * 
	 * @param wi The work instruction object.
	 */
	public synchronized void removeWorkInstruction(WorkInstruction wi)
	{
		// Unlike addWorkInstruction, this is not guarded against historical orders.
		wiSupport.removeObject(wi);
	}
	
	/**
	 * Saves the current state of the order.
	 * 
	 * @return Response  Object indicating success/failure.
	 */
	public Response save()
	{
		return save(null, null, null);
	}

	/**
	 * Sets the address name on the order.
	 *
	 * @param addressName java.lang.String The address name.
	 */
	public synchronized void setAddressName(String addressName) 
	{
		String oldAddressName = getAddressName();
		
		dworkOrder.setAddressName(addressName);
		
		// The event compares values read back through the getter before and after the change, so
		// listeners get exactly what is stored.
		firePropertyChange("addressName", oldAddressName, getAddressName());
	}

	/**
	 * Sets the first address line on the order.
	 *
	 * @param addressString java.lang.String The first address line.
	 */
	public synchronized void setAddress1(String addressString) 
	{
		String oldAddress = getAddress1();
		
		dworkOrder.setAddress1(addressString);
		
		firePropertyChange("address1", oldAddress, getAddress1());
	}

	/**
	 * Sets the second address line on the order.
	 *
	 * @param addressString java.lang.String The second address line.
	 */
	public synchronized void setAddress2(String addressString) 
	{
		String oldAddress2 = getAddress2();
		
		dworkOrder.setAddress2(addressString);
		
		firePropertyChange("address2", oldAddress2, getAddress2());
	}

	/**
	 * Sets the address state for the order.
	 *
	 * @param stateString java.lang.String The address state.
	 */
	public synchronized void setAddressState(String stateString) 
	{
		String oldState = getAddressState();
		
		dworkOrder.setAddressState(stateString);
		
		firePropertyChange("addressState", oldState, getAddressState());
	}

	/**
	 * Set the bill account.
	 * 
	 * @param account Account The bill account.
	 */
	public synchronized void setBillAccount(Account account)
	{
	    accountSupport.setAccount(BILL_ACCOUNT, account);
	}

	/**
	 * Set the build account.
	 * 
	 * @param account Account The build account.
	 */
	public synchronized void setBuildAccount(Account account)
	{
  	    accountSupport.setAccount(BUILD_ACCOUNT, account);
	}

	/**
	 * Sets the close type to BuildToOrder.
	 */
	public synchronized void setBuildToOrderCloseType()
	{
		// 0 here matches case 0 in getCloseType.
		dworkOrder.setCloseType((short) 0);
	}

	/**
	 * Sets the close type to BuildToStock.
	 */
	public synchronized void setBuildToStockCloseType()
	{
		// Any non-zero value reads back as BuildToStock, and 1 is the one used here.
		dworkOrder.setCloseType((short) 1);
	}

	/**
	 * Sets the city of this order.
	 *
	 * @param cityString java.lang.String The city name.
	 */
	public synchronized void setCity(String cityString) 
	{
		String oldCityString = getCity();
		
		dworkOrder.setCity(cityString);
		
		firePropertyChange("city", oldCityString, getCity());
	}

	/**
	 * Sets the order's contact person.
	 *
	 * @param contactPersonString java.lang.String The contact person.
	 */
	public synchronized void setContactPerson(String contactPersonString) 
	{
		String oldContactPersonString = getContactPerson();
		
		dworkOrder.setContactPerson(contactPersonString);
		
		firePropertyChange("contactPerson", oldContactPersonString, getContactPerson());
	}

	/**
	 * Sets the order's contact phone.
	 *
	 * @param contactPhoneString java.lang.String The contact phone.
	 */
	public synchronized void setContactPhone(String contactPhoneString) 
	{
		String oldContactPhoneString = getContactPhone();
		
		dworkOrder.setContactPhone(contactPhoneString);
		
		firePropertyChange("contactPhone", oldContactPhoneString, getContactPhone());
	}

	/**
	 * Sets the comment of the order.
	 *
	 * @param commentString java.lang.String The order comment.
	 */
	public synchronized void setComment(String commentString) 
	{
		String oldCommentString = getComment();
		
		dworkOrder.setComment(commentString);
		
		firePropertyChange("comment", oldCommentString, getComment());
	}

	/**
	 * Sets the order's customer.
	 *
	 * @param customerString java.lang.String The customer.
	 */
	public synchronized void setCustomer(String customerString) 
	{
		String oldCustomerString = getCustomer();
		
		dworkOrder.setCustomer(customerString);
		
		firePropertyChange("customer", oldCustomerString, getCustomer());
	}

	/**
	 * Sets the order's email address.
	 *
	 * @param eMailString java.lang.String The e-mail address.
	 */
	public synchronized void setEMailAddress(String eMailString) 
	{
		String oldEMailString = getEMailAddress();
		
		dworkOrder.setEmailAddress(eMailString);
		
		firePropertyChange("eMailAddress", oldEMailString, getEMailAddress());
	}

	/**
	 * Set the order entered time.
	 * 
	 * @param enteredTime java.util.Time The order entered time.
	 */
	public synchronized void setEnteredTime(Time enteredTime)
	{
		// This setter and the other setters that call markChanged fire no property event, unlike
		// the address setters.
		dworkOrder.setEnteredTime(toTimestamp(enteredTime));
		
		markChanged();
	}

	/** 
	 * Sets the note for this order.
	 * @param note java.lang.String - The order note.
	 */
	public synchronized void setNote(String note)
	{
		dworkOrder.setNote(note);
		
		markChanged();
	}

	/**
	 * Set the order number of the order.
	 * 
	 * @param orderNumber The order number.
	 */
	public synchronized void setOrderNumber(String orderNumber)
	{
        dworkOrder.setName(orderNumber);
		
		markChanged();
	}

	/**
	  * Sets the order state.
	  * @param orderState - The order state.
	  */
	public synchronized void setOrderState(String orderState) 
	{
		dworkOrder.setOrderState(orderState);
		
		markChanged();
	}

	/**
	  * Sets the order promised time.
	  * @param promisedTime - Time The order promised time.
	  */
	public synchronized void setPromisedTime(Time promisedTime)
	{
		Time oldPromisedTime = getPromisedTime();
		
		dworkOrder.setPromisedTime(toTimestamp(promisedTime));
		
		firePropertyChange("promisedTime", oldPromisedTime, getPromisedTime());
	}

	/**
	  * Sets the order ship-to.
	  * @param account - The ship to account.
	  */
	public synchronized void setShipAccount(Account account)
	{
		accountSupport.setAccount(SHIP_ACCOUNT, account);
	}
    	
	/**
	 * Sets the order's shipping method.
	 * 
	 * @param method The shipping method.
	 */
	public synchronized void setShippingMethod(String method)
	{
		dworkOrder.setShippingMethod(method);
		
		markChanged();
	}
	
	/**
	 * Sets the zip code of this order.
	 * 
	 * @param zipCode The zip code.
	 */
	public synchronized void setZipCode(String zipCode)
	{
		String oldZipCode = getZipCode();

		dworkOrder.setZipCode(zipCode);
		
		firePropertyChange("zipCode", oldZipCode, getZipCode());
	}
    
	/**
	 * Set the user account.
	 * 
	 * @param index The user account index.
	 * @param account Account The user account.
	 */
	public synchronized void setUserAccount(int index, Account account)
	{
	    // The index is passed through unchecked, the same as in getUserAccount.
	    accountSupport.setUserAccount(index, account);
	}

	/**
	 * Ships the order with no transaction comment.
	 *
	 * @param reason  java.lang.String  The ship reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response ship(String reason)
	{
		return ship(null, reason, null);
	}

	/**
	 * Ships the order with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The ship reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response ship(String reason, AccessPrivilege accessPrivilege)
	{
	    return ship(null, reason, null, accessPrivilege);
	}

	/**
	 * Ships the order as a transaction with no transaction comment.
	 *
	 * @param reason  java.lang.String  The ship reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response ship(String reason, boolean validateOnly)
	{
		return ship(null, reason, null, validateOnly);
	}

	/**
	 * Ships the order as a transaction with no transaction comment and a signature.
	 *
	 * @param reason  java.lang.String  The ship reason code.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response ship(String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return ship(null, reason, null, validateOnly, accessPrivilege);
	}

	/**
	 * Ships the order as a transaction.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The ship reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @return Response Object indicating success/failure.
	 */
	 public Response ship(Time startTime, String reason, String transactionComment)
	 {
		 Response response = new Response();
		 try
		 {
			 // validateOnly is passed as true, so this only validates the shipment.
			 response = ship_(startTime, reason, transactionComment, true, null);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	/**
	 * Ships the order as a transaction with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The ship reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	 public Response ship(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	 {
		 Response response = new Response();
		 try
		 {
			 response = ship_(startTime, reason, transactionComment, true, accessPrivilege);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	/**
	 * Ships the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The ship reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	 public Response ship(Time startTime, String reason, String transactionComment, boolean validateOnly)
	 {
		 Response response = new Response();
		 try
		 {
			 response = ship_(startTime, reason, transactionComment, validateOnly, null);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	/**
	 * Ships the order.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param reason java.lang.String The ship reason code.
	 * @param transactionComment java.lang.String The comment associated with the transaction.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	 public Response ship(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
	 {
		 Response response = new Response();
		 try
		 {
			 response = ship_(startTime, reason, transactionComment, validateOnly, accessPrivilege);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	
    protected synchronized Response ship_(Time startTime, String reason, String transactionComment, boolean validateOnly, AccessPrivilege accessPrivilege)
		throws AlleviaException
    {
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().ship(startTime, this, reason, transactionComment, validateOnly, accessPrivilege);
	}
    
    /**
	 * Starts an order at the operation passed in with no transaction comment.
	 *
	 * @param operation  java.lang.String  The operation to start the order at.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtOperation(String operation)
	{
		return startAtOperation(operation, null);
	}

	/**
	 * Starts an order at the operation passed in with no transaction comment and a signature.
	 *
	 * @param operation  java.lang.String  The operation to start the order at.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtOperation(String operation, AccessPrivilege accessPrivilege)
	{
		return startAtOperation(null, operation, null, accessPrivilege);
	}

	/**
	 * Starts an order at the operation passed in as a transaction with no transaction comment.
	 *
	 * @param operation  java.lang.String  The operation to start the order at.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtOperation(String operation, boolean validateOnly)
	{
		return startAtOperation(operation, validateOnly, null);
	}

	/**
	 * Starts an order at the operation passed in as a transaction with no transaction comment and a signature.
	 *
	 * @param operation  java.lang.String  The operation to start the order at.
	 * @param validateOnly  If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtOperation(String operation, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return startAtOperation(null, operation, null, validateOnly, accessPrivilege);
	}

	/**
	 * Starts an order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the operation.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtOperation(Time startTime, String operation, String reason)
	 {
		 // The cast picks the AccessPrivilege overload over the boolean one.
		 return startAtOperation(startTime, operation, reason, (AccessPrivilege)null);
	 }

	/**
	 * Starts an order at the operation passed in with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the operation.
	 * @param accessPrivilege  AccessPrivilege  The signature.
 	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtOperation(Time startTime, String operation, String reason, AccessPrivilege accessPrivilege)
	 {
		 // The forms without a flag end up here with validateOnly true, so they only validate.
		 return startAtOperation(startTime, operation, reason, true, accessPrivilege);
	 }

	/**
	 * Starts an order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the operation.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	public Response startAtOperation(Time startTime, String operation, String reason, boolean validateOnly)
	{
		return startAtOperation(startTime, operation, reason, validateOnly, null);
	}

	/**
	 * Starts an order at the operation passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param operation java.lang.String The name of the operation to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the operation.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response startAtOperation(Time startTime, String operation, String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = startAtOperation_(startTime, operation, reason, validateOnly, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}
	
	protected synchronized Response startAtOperation_(Time startTime,
													  String operation,
													  String reason,
													  boolean validateOnly,
													  AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();
		
		return getServerImpl().getOrderManager().startAtOperation(startTime, this, operation, reason, validateOnly, accessPrivilege);
	}
	
	/**
	 * Starts an order at the route step passed in with no transaction comment.
	 *
	 * @param routeStep  java.lang.String  The route step to start the order at.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtRouteStep(String routeStep)
	{
		return startAtRouteStep(routeStep, null);
	}

	/**
	 * Starts an order at the route step passed in with a signature.
	 *
	 * @param routeStep  java.lang.String  The route step to start the order at.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response startAtRouteStep(String routeStep, AccessPrivilege accessPrivilege)
	{
		return startAtRouteStep(null, routeStep, null, accessPrivilege);
	}

	/**
	 * Starts an order at the route step passed in as a transaction with no transaction comment.
	 *
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtRouteStep(String routeStep, boolean validateOnly)
	 {
		 return startAtRouteStep(routeStep, validateOnly, null);
	 }

	/**
	 * Starts an order at the route step passed in as a transaction with no transaction comment.
	 *
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	public Response startAtRouteStep(String routeStep, boolean validateOnly, AccessPrivilege accessPrivilege)
	{
		return startAtRouteStep(null, routeStep, null, validateOnly, accessPrivilege);
	}

	/**
	 * Starts an order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the route step.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtRouteStep(Time startTime, String routeStep, String reason)
	 {
		 // The cast picks the AccessPrivilege overload over the boolean one.
		 return startAtRouteStep(startTime, routeStep, reason, (AccessPrivilege)null);
	 }

	/**
	 * Starts an order at the route step passed in with a signature.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the route step.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtRouteStep(Time startTime, String routeStep, String reason, AccessPrivilege accessPrivilege)
	 {
		 // The forms without a flag end up here with validateOnly true, so they only validate.
		 return startAtRouteStep(startTime, routeStep, reason, true, accessPrivilege);
	 }

	/**
	 * Starts an order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the route step.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtRouteStep(Time startTime, String routeStep, String reason, boolean validateOnly)
	 {
		 return startAtRouteStep(startTime, routeStep, reason, validateOnly, null);
	 }

	/**
	 * Starts an order at the route step passed in.
	 *
	 * @param startTime java.util.Time The start time of the transaction.
	 * @param routeStep java.lang.String The name of the route step to start the order at.
	 * @param reason java.lang.String The reason code for starting the order at the route step.
	 * @param validateOnly boolean If true, the validation checks prior to the actual task is done.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response Object indicating success/failure.
	 */
	 public Response startAtRouteStep(Time startTime, String routeStep, String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
	 {
		 Response response = new Response();
		 try
		 {
			 response = startAtRouteStep_(startTime, routeStep, reason, validateOnly, accessPrivilege);
		 }
		 catch (AlleviaException e)
		 {
			 response = e.getResponse();
		 }
		 return response;
	 }

	protected synchronized Response startAtRouteStep_(Time startTime, String routeStep, String reason, boolean validateOnly, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().startAtRouteStep(startTime, this, routeStep, reason, validateOnly, accessPrivilege);
	}

	/**
	 * Performs the substitution of units to the target order for the current user.
	 * 
	 * @param time The transaction time.
	 * @param targetOrder The order receiving the units.
	 * @param reason The transaction reason.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 */
	public synchronized Response substituteUnits(Time time, Order targetOrder, String reason, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			// The historical check sits inside the try so that its exception becomes the returned
			// Response.
			disallowTransactionIfHistorical();
			// The substitution is recorded against the user currently logged in to the server.
			User user = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getOrderManager().substituteUnits(time, user, this, targetOrder, reason, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	
	public String toString()
	{
		return getOrderNumber();
	}
	
	/**
	 * Undoes the close of the order.
	 *
	 * @param reason  java.lang.String  The undo close reason code.
	 * @return Response  Object indicating success/failure.
	 */
	public Response undoClose(String reason)
	{
		return undoClose(null, reason, null);
	}

	/**
	 * Undoes the close of the order with a signature.
	 *
	 * @param reason  java.lang.String  The undo close reason code.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response undoClose(String reason, AccessPrivilege accessPrivilege)
	{
		return undoClose(null, reason, null, accessPrivilege);
	}

	/**
	 * Undoes the close of the order.
	 *
	 * @param startTime The start time of the transaction.
	 * @param reason java.lang.String The undo close reason code.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @return Response  Object indicating success/failure.
	 */
	public Response undoClose(Time startTime, String reason, String transactionComment)
	{
		Response response = new Response();
		try
		{
			response = undoClose_(startTime, reason, transactionComment, null);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Undoes the close of the order with a signature.
	 *
	 * @param startTime The start time of the transaction.
	 * @param reason java.lang.String The undo close reason code.
	 * @param transactionComment java.lang.String The transaction comment.
	 * @param accessPrivilege  AccessPrivilege  The signature.
	 * @return Response  Object indicating success/failure.
	 */
	public Response undoClose(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();
		try
		{
			response = undoClose_(startTime, reason, transactionComment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized Response undoClose_(Time startTime, String reason, String transactionComment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		return getServerImpl().getOrderManager().undoClose(startTime, this, reason, transactionComment, accessPrivilege);
	}
		
	/**
	 * Unloads all the loaded lots and units of this order, as well 
	 * as the order object itself.
	 * @returns Returns true if this object and all lots and units unloaded successfully, false otherwise.
	 */
	public synchronized boolean unload(boolean cleanUpAutoRemoveObjects)
	{
		// A historical order is reported as unloaded without doing anything.
		if(isHistorical())
			return true;
		
		boolean success = true;
		
		//unload each lot from the order
		if (cleanUpAutoRemoveObjects)
		{
			ListIterator lots = getLoadedLots().listIterator();
			while(lots.hasNext())
				success &= ((Lot)lots.next()).unload(true);
			
			//unload each unit from the order
			ListIterator units = getLoadedUnits().listIterator();
			while(units.hasNext())
				success &= ((Unit)units.next()).unload();
		}

		//unload this object
		success &= getServerImpl().getOrderManager().unloadObject(this);
		
		return success;
	}

    /**
     * Keeps the order's items as OrderItem objects and converts them to and from DWorkOrderItem
     * arrays.
     */
    class OrderItemSupport extends DependentListSupport
    {
        OrderItemSupport(AbstractClient owner, DWorkOrderItem[] data)
        {
            super(owner, data);
        }

        protected Class getInnerType()
        {
            return DWorkOrderItem.class;
        }

        protected Object toInnerData(Object data)
        {
            // Converts back to data by way of the item's own getInnerData, so each item copies its
            // helper state first.
            return ((OrderItem)data).getInnerData();
        }

        protected Object fromInnerData(Object data)
        {
            // Wraps each item's data in an OrderItem whose parent is the owning order.
            return new OrderItem((DWorkOrderItem)data, (Categorical)owner);
        }
    }
}
