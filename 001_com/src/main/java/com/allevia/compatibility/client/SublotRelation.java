package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.BatchManager;
import com.allevia.compatibility.manager.InventoryBatchManager;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This object will hold the information about the
 * relation between two Sublot objects.  It also associates the order step input to the relation.
 */
public class SublotRelation extends AbstractClient implements IBoundBase,Serializable
{
	private DSublotRelation dSublotRelation = null;
	transient private InventoryBatchOperation operation = null;

    transient private ServerImpl server = null;
    private OrderStepInput orderStepInput = null;


		public SublotRelation(DSublotRelation sr,Server serv)
		{
			super(sr,serv);
			dSublotRelation=sr;
            this.server = (ServerImpl) serv;
		}
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
       in.defaultReadObject();
       // The server reference is transient, so after deserialization this object is bound to the
       // default server rather than the one it was created with.
       this.server = ServerImpl.getDefaultServer();
    }
    private void writeObject(ObjectOutputStream out) throws IOException
    {
       out.defaultWriteObject();
       return;
    }

	
	public boolean equals(Object ob)
	{
		// Equality compares only the keys of the wrapped data objects, so two wrappers around
		// separately fetched copies of the same record are equal; hashCode is not overridden to
		// match.
		if (ob instanceof  SublotRelation && ((SublotRelation) ob).dSublotRelation.getKey() == dSublotRelation.getKey())
			return true;
		else
			return false;
	}

	/**
	 * The present class is Sublot.
	 */
	public String getClassType()
	{
		return "Sublot";
	}
		
	public OrderStepInput getOrderStepInput()
	{
        try
        {
            // The order step input is fetched once and cached; if the lookup fails, the field
            // stays null and the next call tries again.
            if (this.orderStepInput==null)
              orderStepInput = server.getOrderStepManager().getOrderStepInput(dSublotRelation.getOrderStepInputKey());
        }
        catch (Exception e)
        {
            EventLog.logException(e,this,"getOrderStepInput()");
        }

		return orderStepInput;
	}

  /**
   * Returns the key stored in the database for this SublotRelation.
   *
   * @return  The key uniquely identifying the SublotRelation.
   */
    public long getKey()
    {
		return dSublotRelation.getKey();
	}

	/***
	* Returns a MeasuredValue for the quantity of the target sublot
	*/
	public MeasuredValue getQuantity()
	{
		try
		{
            // Any failure building the measured value is logged and null is returned, so callers
            // must handle null.
            return ManagerSupport.createMeasuredValue(dSublotRelation.getQuantity(),server);
		}
		catch (Exception e)
		{
				EventLog.logException(e,this,"getQuantity()");
		}
		
		return null;
	}

	/**
	 * Returns the source batch object
	 *
	 * @return  The source batch object
	 */
	public Batch getSourceBatch()
	{
		Keyed result = null;
		try
		{
			// The source batch is resolved only when its type code is 105; for any other type this
			// returns null without a lookup.
			if (dSublotRelation.getSourceBatchType() == IObjectTypes.BATCH)
				result = server.getBatchManager().getObject(dSublotRelation.getSourceBatchKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getSourceBatch()");
		}
		
		return (result != null) ? (Batch) result : null;
	}
	
	/**
	 * Returns the source inventory batch object
	 *
	 * @return InventoryBatch
	 */
	public InventoryBatch getSourceInventoryBatch()
	{
		Keyed result = null;
		try
		{
			// The source is resolved as an inventory batch only for type code 233, so this and
			// getSourceBatch never both return an object for the same relation.
			if (dSublotRelation.getSourceBatchType() == IObjectTypes.INVENTORY_BATCH)
				result = server.getInventoryBatchManager().getObject(dSublotRelation.getSourceBatchKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getSourceInventoryBatch()");
		}
		
		return (result != null) ? (InventoryBatch) result : null;
	}
		
	/**
	 * Gets the type of object that the source batch refers to
	 */
	public short getSourceBatchType()
	{
		return dSublotRelation.getSourceBatchType();
	}
	
	/**
	 * Gets the String representation of the type of object that the source batch refers to
	 */
	public String getSourceBatchTypeString()
	{
		return DataTypeMapper.getClassNameByType(dSublotRelation.getSourceBatchType());
	}

	/**
	 * Returns the source sublot object
	 *
	 * @return  The source sublot object
	 */
	public Sublot getSourceSublot()
	{
		Keyed result = null;
		try
		{
			// A failed lookup is logged and gives null, so null can mean either no sublot or an
			// error.
			result = server.getSublotManager().getObject(dSublotRelation.getSourceSublotKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getSourceSublot()");
		}
		
		return (result != null) ? (Sublot) result : null;
	}

	/**
	 * Returns the target sublot object
	 *
	 * @return  The target sublot object
	 */
	public Sublot getSublot()
	{
		Keyed result = null;
		try
		{
			// This reads the relation's own sublot key, which is a separate field from the target
			// sublot key used by getTargetSublot.
			result = server.getSublotManager().getObject(dSublotRelation.getSublotKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getSublot()");
		}
		
		return (result != null) ? (Sublot) result : null;
	}

	/**
	 * Returns the target batch object
	 *
	 * @return  The target batch object
	 */
	public Batch getTargetBatch()
	{
		Keyed result = null;
		try
		{
			// The same 105 type test as on the source side applies here to the target batch key.
			if (dSublotRelation.getTargetBatchType() == IObjectTypes.BATCH)
				result = server.getBatchManager().getObject(dSublotRelation.getTargetBatchKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getTargetBatch()");
		}
		
		return (result != null) ? (Batch) result : null;
	}
	
	/**
	 * Returns the target as an inventory batch only when the target type code is 233; otherwise,
	 * or on a logged failure, it returns null.
	 */
	public InventoryBatch getTargetInventoryBatch()
	{
		Keyed result = null;
		try
		{
			if (dSublotRelation.getTargetBatchType() == IObjectTypes.INVENTORY_BATCH)
				result = server.getInventoryBatchManager().getObject(dSublotRelation.getTargetBatchKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getTargetInventoryBatch()");
		}
		
		return (result != null) ? (InventoryBatch) result : null;
	}
		
	/**
	 * Gets the type of object that the target batch refers to
	 */
	public short getTargetBatchType()
	{
		return dSublotRelation.getTargetBatchType();
	}
	
	/**
	 * Gets the String representation of the type of object that the target batch refers to
	 */
	synchronized public String getTargetBatchTypeString()
	{
		return DataTypeMapper.getClassNameByType(dSublotRelation.getTargetBatchType());
	}

	/**
	 * Returns the target sublot object.
	 *
	 * @return  The target sublot object
	 */
	synchronized public Sublot getTargetSublot()
	{
		Keyed result = null;
		try
		{
			result = server.getSublotManager().getObject(dSublotRelation.getTargetSublotKey());
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getTargetSublot()");
		}
		
		return (result != null) ? (Sublot) result : null;
	}
	
	/**
	 * Returns a MeasuredValue for the transformation quantity of the source batch or sublot
	 */
	synchronized public MeasuredValue getTransformQuantity()
	{
		try
		{
			return ManagerSupport.createMeasuredValue(dSublotRelation.getTransformQuantity(),server);
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getTransformQuantity()");
		}
		
		return null;
	}

	/**
	 * Returns the SublotRelation type
	 */
	synchronized public short getType()
	{
		return dSublotRelation.getType();
	}
	
	/**
	 * Method getSourcePart.
	 * @return Part, or null when the relation has no source part
	 */
	synchronized public Part getSourcePart()
		throws AlleviaException
	{
		long partKey = dSublotRelation.getSourcePartKey();

		// A key of zero or less means there is no source part; lookup errors are thrown to the
		// caller here instead of being logged.
		if (partKey > 0)
			return (Part) server.getPartManager().getObject(partKey);
		else 
			return null;
	}
	
	/**
	 * Method getContributorId.
	 * @return String
	 */
	synchronized public String getContributorId()
	{
		return dSublotRelation.getSourcePartContributorId();
	}
	
	
	/**
	 * Looks up a container through the manager registered for its type; a type or key of zero or
	 * less gives null, and failures are logged and give null.
	 */
	private ISublotContainer getContainer(long containerKey, short containerType) 
	{
		try
		{
			// The manager result is cast to ISublotContainer, so the type must map to a manager
			// whose objects implement it.
			if ((containerType > 0) && (containerKey > 0))
				return (ISublotContainer) (server.getObjectManager(containerType)).getObject(containerKey);
			else
				return null;
		}
		catch (Exception e)
		{
			EventLog.logException(e,this,"getContainer()");
		}
		return null;
	}

	protected Object getInnerData()
	{
		return dSublotRelation;
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.IBoundBase#getName()
	 */
	public String getName()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.IBoundBase#isAudit()
	 */
	public boolean isAudit()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.IBoundBase#isHistorical()
	 */
	public boolean isHistorical()
	{
		return false;
	}
	
	/**
	 * Gets the inventory batch opeartion for which sublot is a target. 
	 * @return com.allevia.compatibility.client.InventoryBatchOperation
	 */
	public InventoryBatchOperation getInventoryBatchOperation()
	{
		// The operation is cached in a transient field, so it is fetched again after
		// deserialization.
		if (this.operation == null)
			this.operation = getServerImpl().getInventoryBatchManager().getInventoryBatchOperationByKey(this.dSublotRelation.getInventoryBatchOperationKey());
		return this.operation;
	}
}
