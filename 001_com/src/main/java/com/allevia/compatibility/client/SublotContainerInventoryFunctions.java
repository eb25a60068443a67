/*
 * Gives each sublot container one shared helper that finds the container's inventory batch through
 * the server's inventory batch manager and passes receive, ship, transfer and transform steps on
 * to that batch. Instances are cached in a static map keyed by the container's key and object
 * type, so repeated lookups for the same container return the same object. When a step supplies a
 * sublot or part and the container has no batch yet, a batch is created first, unless the
 * container's access type is RANDOM. The public step methods catch AlleviaException, log it, and
 * hand back its Response instead of throwing. Static helpers classify access and object types and
 * work out a container's current quantity.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.utility.GUID;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One instance serves one container; callers obtain it through getInstance, not the protected
 * constructor.
 */
public class SublotContainerInventoryFunctions
{
	/**
	 * Process-wide cache of helpers, keyed by "<key>_<objectType>". This class only adds entries
	 * and never removes them, so a cached helper stays bound to the first container object
	 * registered under its key.
	 */
	private static Hashtable<String, SublotContainerInventoryFunctions> containerMap = new Hashtable<String, SublotContainerInventoryFunctions>();
	/**
	 * The container this helper acts for; every batch lookup and error message is built from it.
	 */
	private ISublotContainer sublotContainer = null;

	/**
	 * Protected so that instances are made by getInstance, which registers them in the shared map.
	 */
	protected SublotContainerInventoryFunctions(ISublotContainer subContainer)
	{
		sublotContainer = subContainer;
	}

	//--------------------------- Static Functions ----------------------------

	public static SublotContainerInventoryFunctions getInstance(ISublotContainer subContainer) throws AlleviaException
	{
		//check the container
		if(subContainer == null)
		{
			// A null container is rejected with error 0127, and nothing is cached.
			AlleviaException ex = ErrorHandling.createAlleviaException("0127", new String[]{"Sublot Container"}, ServerImpl.getDefaultServer());

			throw ex;
		}else if(subContainer instanceof Carrier)
		{
			// Carriers are checked further: only an inventory-type carrier may have inventory
			// functions. Other container kinds pass without a type check.
			Carrier carrier = (Carrier)subContainer;
			if(!carrier.isTypeInventory())
			{
				AlleviaException ex = ErrorHandling.createAlleviaException("9223", new String[]{subContainer.getName()}, ServerImpl.getDefaultServer());

				throw ex;
			}
		}

		// The object type is part of the key, so containers of different object types can share a
		// key without colliding. For example, key "A1" with object type 3 gives "A1_3". A
		// container that is not Keyed fails here with a ClassCastException.
		String key = ((Keyed)subContainer).getKey() + "_" + subContainer.getObjectType();

		// The first get needs no lock, since Hashtable methods are synchronized. A second get
		// under the class lock stops two threads from creating and storing separate helpers for
		// the same key.
		SublotContainerInventoryFunctions instance = containerMap.get(key);
		if(instance == null)
		{
			synchronized(SublotContainerInventoryFunctions.class)
			{
				instance = containerMap.get(key);
				if(instance == null)
				{
					// A later caller passing a different object with the same key receives this
					// helper, which keeps this first container.
					instance = new SublotContainerInventoryFunctions(subContainer);

					containerMap.put(key, instance);
				}
			}
		}
		return instance;
	}

	// access types: 0 = RANDOM, 1 = FIFO, 2 = LIFO
	public static boolean isEmpty(short sublotAccessType, ISublotContainer subContainer)
	{
		// For RANDOM access, emptiness means there are no contained sublots. FIFO and LIFO
		// containers count as empty when they have no inventory batch. Any other access-type value
		// is reported as empty.
		if(sublotAccessType == ICarrierSublotAccessTypes.RANDOM){
			return subContainer.getContainedSublots().isEmpty();
		}else if((sublotAccessType == ICarrierSublotAccessTypes.FIFO) || (sublotAccessType == ICarrierSublotAccessTypes.LIFO))
		{
			return (subContainer.getInventoryBatch() == null);
		}else return true;
	}

	// object types that are sublot containers
	public static boolean isISublotContainerType(short objectType)
	{
		 boolean isSubContainerType = false;

		 // True for exactly six object types: carrier, equipment, production line, work center,
		 // connection and storage unit. Every other value falls through and returns false.
		 switch(objectType){
			 case IObjectTypes.CARRIER:
			 case IObjectTypes.EQUIPMENT:
			 case IObjectTypes.PRODUCTION_LINE:
			 case IObjectTypes.WORK_CENTER:
			 case IObjectTypes.CONNECTION:
			 case IObjectTypes.STORAGE_UNIT: isSubContainerType = true;
				 			 break;
		 }

		 return isSubContainerType;

	 }


	//------------------------- Public Functions ------------------------------
	//-------------------------------------------------------------------------Create Functions........

	public synchronized InventoryBatch createInventoryBatch(Time timeStamp, String name, Part part, short style, boolean isSimulated,
										    String uname, AccessPrivilege access_privilege) throws AlleviaException
	{
		// A null name is replaced by a generated container-based name, so the manager always
		// receives a name.
		if(name == null) name = generateInventoryBatchName();

		// Batch creation belongs to the inventory batch manager of the container's own server;
		// this helper only supplies the container and defaults. The method is synchronized on this
		// helper.
		return ((Keyed)sublotContainer).getServerImpl().getInventoryBatchManager().createInventoryBatch(timeStamp, sublotContainer, name, part, style,
																isSimulated, uname, access_privilege);


	}
	//-------------------------------------------------------------------------Remove Functions...

	public synchronized Response removeInventoryBatch(Time timeStamp, String reason, String note, boolean isSimulated,
											   String uname, AccessPrivilege access_privilege)
	{
		// If the container has no batch, this empty Response is returned unchanged, and no manager
		// call is made.
		Response response = new Response();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch();
			if(inventoryBatch == null) return response;
			((Keyed)sublotContainer).getServerImpl().getInventoryBatchManager().removeInventoryBatchFromContainer(timeStamp, sublotContainer,
														   inventoryBatch,
														   reason, note, isSimulated, uname, access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "removeInventoryBatch");
			// On failure the caller gets the exception's Response rather than an exception.
			response = dse.getResponse();
		}

		return response;
	}

	//--------------------------Access Functions-------------------------------

	public InventoryBatch getInventoryBatch()
	{

		InventoryBatch inventoryBatch = null;
		try{
			// Any exception is logged and swallowed, so a null result can mean either that there
			// is no batch or that the lookup failed. Many methods below use this null to decide
			// whether to create a batch.
			inventoryBatch = ((Keyed)sublotContainer).getServerImpl().getInventoryBatchManager().getInventoryBatchByContainer(sublotContainer);
		}catch(Exception ex)
		{

			EventLog.logException(ex, this, "getInventoryBatch");
		}

		return inventoryBatch;
	}

	//--------------------------Internal Functions-----------------------------
	protected String generateInventoryBatchName()
	{
		String name = null;

		try{
			// The container name plus a fresh GUID keeps generated names distinct per container.
			// If GUID creation throws, the current time as a long is used as the suffix.
			name = sublotContainer.getName() + "_" + new GUID().toString();
		}catch(Exception e)
		{
			name = sublotContainer.getName() + "_" + new Time().toLong();
		}

		return name;
	}

	// mixing type 2 -> style 2; FIFO container (1) -> style 0; LIFO container (2) -> style 1
	protected short generateManagementStyle(ISublotContainer subContainer, Part part) throws AlleviaException
	{
		// The result stays -1 when the part's mixing type is not 2 and the access type is neither
		// FIFO nor LIFO.
		int managementStyle = -1;

		// The mixing type is checked first and wins over the access type. For example, mixing type
		// 2 on a FIFO container gives style 2, while mixing type 0 on a LIFO container gives style
		// 1.
		if(part.getMixingType() == 2)
		{
			managementStyle = 2;
		}else if(subContainer.getSublotAccessType() == ICarrierSublotAccessTypes.FIFO)
		{
			managementStyle = 0;
		}else if(subContainer.getSublotAccessType() == ICarrierSublotAccessTypes.LIFO)
		{
			managementStyle = 1;
		}
		return (short)managementStyle;
	}

	/**
	 * Returns the existing batch or creates one from the sublot's part. Callers use it when a
	 * sublot arrives that may be the first one in the container.
	 */
	private InventoryBatch getInventoryBatch(Sublot sublot, String calledFrom) throws AlleviaException
	{
		InventoryBatch inventoryBatch = getInventoryBatch();
		try{
			if(inventoryBatch == null)
			{//this is check when there is no inventory batch in the inventory in memory, so that we can create one based on the sublot.

				// A null sublot with no batch fails with 9310. Because this throw sits inside the
				// try, the catch below logs it and rewraps it with the container as context.
				if(sublot == null)
				{
					AlleviaException ex = ErrorHandling.createAlleviaException("9310", new String[]{((Keyed)sublotContainer).getName()}, ((Keyed)sublotContainer).getServer());

					throw ex;
				}else if(sublotContainer.getSublotAccessType() == ICarrierSublotAccessTypes.RANDOM)
				{
					//if all access type is random, then don't not allowed to call this functions...
					//note: after go back to the caller, the caller can catch the exception and continue to do other stuff
					AlleviaException ex = ErrorHandling.createAlleviaException("9332", new String[]{calledFrom, sublotContainer.getName(), getSublotAccessTypeString(sublotContainer.getSublotAccessType())}, ((Keyed)sublotContainer).getServer());

					throw ex;
				}

				// The new batch takes the sublot's part and a style derived from that part and the
				// container's access type. It is created as simulated, with a null time stamp,
				// user and privilege.
				Part part = sublot.getPart();
				//create new inventory batch...
				inventoryBatch = createInventoryBatch(null, generateInventoryBatchName(), part,
												generateManagementStyle(sublotContainer, part), true, null, null);
			}
		}catch(Exception e)
		{
			EventLog.logException(e, this, "getInventoryBatch(sublot)");
			throw ErrorHandling.createAlleviaException((Keyed)sublotContainer, e);
		}
		return inventoryBatch;
	}

	/**
	 * The same as the sublot version, but the part is given directly. Passing a null part means
	 * "use the existing batch only": with no batch, the call fails with 9310 instead of creating
	 * one.
	 */
	private InventoryBatch getInventoryBatch(Part part, String calledFrom) throws AlleviaException
	{
		InventoryBatch inventoryBatch = getInventoryBatch();
		try{
			if(inventoryBatch == null)
			{//this is check when there is no inventory batch in the inventory in memory, so that we can create one based on the part.
				if(part == null)
				{
					AlleviaException ex = ErrorHandling.createAlleviaException("9310", new String[]{((Keyed)sublotContainer).getName()}, ((Keyed)sublotContainer).getServer());

					throw ex;
				}else if(sublotContainer.getSublotAccessType() == ICarrierSublotAccessTypes.RANDOM)
				{
					//if all access type is random, then don't not allowed to call this functions...
					//note: after go back to the caller, the caller can catch the exception and continue to do other stuff
					AlleviaException ex = ErrorHandling.createAlleviaException("9332", new String[]{calledFrom, sublotContainer.getName(), getSublotAccessTypeString(sublotContainer.getSublotAccessType())}, ((Keyed)sublotContainer).getServer());

					throw ex;
				}
				//create new inventory batch...
				inventoryBatch = createInventoryBatch(null, generateInventoryBatchName(), part,
												generateManagementStyle(sublotContainer, part), true, null, null);
			}
		}catch(Exception e)
		{
			EventLog.logException(e, this, "getInventoryBatch(part)");

			throw ErrorHandling.createAlleviaException((Keyed)sublotContainer, e);
		}
		return inventoryBatch;
	}

	//------------------- Public In Progress Functions ------------------------
												//--- 1. incoming transfer ---

	public Vector<ISublotContainer> getInProgressIncomingTransfer()
	{
		Vector<ISublotContainer> vecSublotContainer = new Vector<ISublotContainer>();
		try{
			// The cast picks the Part overload, since a bare null would be ambiguous. With no
			// batch the lookup throws, and an empty vector is returned.
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "getInProgressIncomingTransfer");

			//get a list of container/summary  inventory batches, which related to the inventory batch, used of incoming transfer..
			Vector<InventoryBatch> vecInvenBtch = inventoryBatch.getInProgressIncomingTransfer();
			// Each related in-progress batch is reduced to the container that holds it.
			for(InventoryBatch inv:vecInvenBtch)
			{
				vecSublotContainer.add(inv.getContainer());
			}
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressIncomingTransfer");
		}
		return vecSublotContainer;

	}
												//--- 2. outgoing transfer ---
	public Vector<ISublotContainer> getInProgressOutgoingTransfer()
	{
		Vector<ISublotContainer> vecSublotContainer = new Vector<ISublotContainer>();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null,  "getInProgressOutgoingTransfer");
			//get a list of container/summary  inventory batches, which related to the inventory batch, used of outgoing transfer..
			Vector<InventoryBatch> vecInvenBtch = inventoryBatch.getInProgressOutgoingTransfer();
			for(InventoryBatch inv:vecInvenBtch)
			{
				vecSublotContainer.add(inv.getContainer());
			}
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressOutgoingTransfer");
		}
		return vecSublotContainer;
	}

												//--- 3. incoming transform ---
	public Vector<ISublotContainer> getInProgressIncomingTransform()
	{
		Vector<ISublotContainer> vecSublotContainer = new Vector<ISublotContainer>();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "getInProgressIncomingTransform");
			//get a list of container/summary  inventory batches, which related to the inventory batch, used of incoming transform..
			Vector<InventoryBatch> vecInvenBtch = inventoryBatch.getInProgressIncomingTransform();
			for(InventoryBatch inv:vecInvenBtch)
			{
				vecSublotContainer.add(inv.getContainer());
			}
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressIncomingTransform");
		}
		return vecSublotContainer;
	}
												//--- 4. outgoing transform ---
	public Vector<ISublotContainer> getInProgressOutgoingTransform()
	{
		Vector<ISublotContainer> vecSublotContainer = new Vector<ISublotContainer>();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "getInProgressOutgoingTransform");
			//get a list of container/summary  inventory batches, which related to the inventory batch, used of outgoing transform..
			Vector<InventoryBatch> vecInvenBtch = inventoryBatch.getInProgressOutgoingTransform();
			for(InventoryBatch inv:vecInvenBtch)
			{
				vecSublotContainer.add(inv.getContainer());
			}
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressOutgoingTransform");
		}
		return vecSublotContainer;
	}
											//--- 5. receive ---
	public Vector<SublotRelation> getInProgressReceive()
	{
		Vector<SublotRelation> vecSubRelation = new Vector<SublotRelation>();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "getInProgressReceive");
			//get a list of inprogress sublot-relation objects, which related to the inventory batch, used of receive..
			vecSubRelation = inventoryBatch.getInProgressReceive();

		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressReceive");
		}
		return vecSubRelation;
	}
										//--- 6. ship ---
	public Vector<Sublot> getInProgressShip()
	{
		Vector<Sublot> vecSublot = new Vector<Sublot>();
		try{
			// Only an existing batch is used; if there is none, the exception is logged and an
			// empty vector is returned.
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "getInProgressShip");
			//get a list of inprogress sublots, which related to the inventory batch, used of ship..
			vecSublot = inventoryBatch.getInProgressShip();
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "getInProgressShip");
		}
		return vecSublot;
	}

	/**
	 * Builds the text shown in error 9332. Access types other than RANDOM, FIFO and LIFO map to
	 * null.
	 */
	private String getSublotAccessTypeString(short sublotAccessType)
	{
		String accessType = null;

		switch(sublotAccessType){
			case ICarrierSublotAccessTypes.RANDOM: accessType = "RANDOM";
								  break;
			case ICarrierSublotAccessTypes.FIFO:	 accessType = "FIFO";
					  break;
			case ICarrierSublotAccessTypes.LIFO:	 accessType = "LIFO";
					  break;
		}

		return accessType;
	}

	//-------------------------Public Route Functions--------------------------
		//-------------------------Sublot--------------------------
	public Response startReceive(Time timeStamp, Sublot sublotObj,
			 					 MeasuredValue quantity,
			 					 boolean isSimulated, String uname,
			 					 AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// Starting a receive from a sublot may create this container's first batch,
					// using the sublot's part.
					InventoryBatch inventoryBatch = getInventoryBatch(sublotObj, "startReceive");
					response = inventoryBatch.startReceive(timeStamp, sublotObj,
														   quantity, isSimulated, uname,
														   access_privilege);

				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "startReceive");
					response = dse.getResponse();
				}
				return response;
			}

	public Response startReceive(Time timeStamp, Part partObj, String wafer_id,
						 MeasuredValue quantity,
						 boolean isSimulated, String uname,
						 AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// The part-based overload creates a missing batch from partObj. wafer_id goes
					// on to the batch unchanged.
					InventoryBatch inventoryBatch = getInventoryBatch(partObj,"startReceive");
					response = inventoryBatch.startReceive(timeStamp, partObj, wafer_id,
									quantity, isSimulated, uname, access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "startReceive");
					response = dse.getResponse();
				}
				return response;
			}

	public Response completeReceive(Time timeStamp, SublotRelation subRelObj,
							 MeasuredValue quantity,
							 boolean isSimulated, String uname,
							 AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// Completing a receive never creates a batch; the receive must already have
					// been started on an existing one.
					InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "completeReceive");
					response = inventoryBatch.completeReceive(timeStamp, subRelObj, quantity, isSimulated, uname,
															access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "completeReceive");
					response = dse.getResponse();
				}
				return response;
			}

	public Response receive(Time timeStamp, Sublot sublotObj, MeasuredValue quantity,
							  String note, boolean isSimulated, String uname,
							  AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// A one-step receive of a sublot, with the same lazy batch creation as
					// startReceive.
					InventoryBatch inventoryBatch = getInventoryBatch(sublotObj, "receive");
					response = inventoryBatch.receive(timeStamp, sublotObj, quantity,
													  note, isSimulated, uname,
													  access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "receive");
					response = dse.getResponse();

				}

				return response;
			}

		public Response receive(Time timeStamp, Part part, String waferId, MeasuredValue quantity,
								   String note, boolean isSimulated, String uname,
								   AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// A one-step receive by part. A null part with no existing batch produces the
					// 9310 Response.
					InventoryBatch inventoryBatch = getInventoryBatch(part, "receive");
					response = inventoryBatch.receive(timeStamp, part, waferId, quantity,
											    note, isSimulated, uname,
											    access_privilege);

				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "receive");
					response = dse.getResponse();

				}

				return response;
			}

		public Response startShip(Time timeStamp, String reason, String note,
						   MeasuredValue quantity, boolean isSimulated,
						   String uname, AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// Shipping draws from an existing batch only, since there is no part to create
					// one from.
					InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "startShip");
					response = inventoryBatch.startShip(timeStamp, reason, note, quantity,
													isSimulated, uname, access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "startShip");
					response = dse.getResponse();

				}
				return response;

			}

		public Response completeShip(Time timeStamp, String reason, String note,
					  MeasuredValue quantity1, MeasuredValue quantity2,
					  boolean isSimulated, String uname, AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// Completes the ship started by startShip on the same existing batch; the two
					// quantities are passed on unchanged.
					InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "completeShip");
					response = inventoryBatch.completeShip(timeStamp, reason, note, quantity1, quantity2,
														isSimulated, uname, access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "completeShip");
					response = dse.getResponse();

				}
				return response;
			}

		public Response completeShip(Time timeStamp, Sublot sublotObj, MeasuredValue quantity1, MeasuredValue quantity2,
						  boolean isSimulated, String uname, AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					// The sublot overload still resolves the batch with a null part, so the sublot
					// plays no part in finding or creating it.
					InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "completeShip");

					response = inventoryBatch.completeShip(timeStamp, sublotObj, quantity1, quantity2,
														isSimulated, uname, access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "completeShip");
					response = dse.getResponse();

				}
				return response;
			}

		public Response ship(Time timeStamp, String reason, String note,
					  MeasuredValue quantity1, MeasuredValue quantity2,
					  boolean isSimulated, String uname, AccessPrivilege access_privilege)
			{
				Response response = new Response();
				try{
					InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "ship");
					response = inventoryBatch.ship(timeStamp, reason, note, quantity1, quantity2,
														isSimulated, uname, access_privilege);
				}catch(AlleviaException dse)
				{
					EventLog.logException(dse, this, "ship");
					response = dse.getResponse();

				}
				return response;
			}

	//---------------------------Transfer--------------------------------------

	public Response startTransfer(Time timeStamp, ISublotContainer fromSublotContainer,
						   MeasuredValue quantity, String reason, String note,
						   boolean isSimulated, NamedPath pathObj, String uname,
						   AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			//the from container must be in inventory
			validateInventoryBatchExistence(fromSublotContainer);

			// This container's batch is found, or created with the source batch's part, so both
			// ends of the transfer carry the same part.
			InventoryBatch inventoryBatch = getInventoryBatch(fromSublotContainer.getInventoryBatch().getPart(), "startTransfer");
			response = inventoryBatch.startTransfer(timeStamp, fromSublotContainer.getInventoryBatch(), quantity,
										  reason, note, isSimulated, pathObj,  uname,
										  access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "startTransfer");
			response = dse.getResponse();
		}
		return response;

	}

	public Response completeTransfer(Time timeStamp, ISublotContainer toSublotContainer,
						      MeasuredValue quantityTransfer, MeasuredValue quantityDelta,
						      boolean isSimulated, String uname, AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "completeTransfer");
			// The target container's batch is passed as is; only this container's existing batch
			// is looked up.
			response = inventoryBatch.completeTransfer(timeStamp, toSublotContainer.getInventoryBatch(),
												quantityTransfer, quantityDelta, isSimulated,
												uname, access_privilege);

		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "completeTransfer");
			response = dse.getResponse();
		}
		return response;
	}

	public Response transfer(Time timeStamp, ISublotContainer toSublotContainer,
					  MeasuredValue quantityTransfer, MeasuredValue quantityDelta,
					  String reason, String note, String uname,
					  boolean isSimulated, NamedPath toPathObj, String toUname,
					  AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			//the to container must be in inventory
			validateInventoryBatchExistence(toSublotContainer);

			// If this container has no batch, one is created with the target batch's part before
			// the transfer runs.
			InventoryBatch inventoryBatch = getInventoryBatch(toSublotContainer.getInventoryBatch().getPart(), "transfer");
			response = inventoryBatch.transfer(timeStamp, toSublotContainer.getInventoryBatch(),
									quantityTransfer, quantityDelta, reason, note, uname,
									isSimulated, toPathObj, toUname, access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "transfer");
			response = dse.getResponse();
		}
		return response;
	}

	//---------------------------Transform--------------------------------------
	public Response startTransform(Time timeStamp, ISublotContainer toSublotContainer,
					   MeasuredValue quantityTransform, MeasuredValue quantityOutput,
					   String reason, String note, Part toPartObj, boolean isSimulated,
					   NamedPath toPathObj, String toUname,
					   AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			//the to container must be in inventory
			validateInventoryBatchExistence(toSublotContainer);
			InventoryBatch inventoryBatch = getInventoryBatch(toPartObj, "startTransform");
			response = inventoryBatch.startTransform(timeStamp, toSublotContainer.getInventoryBatch(),
										quantityTransform, quantityOutput, reason, note,
										toPartObj, isSimulated, toPathObj, toUname,
										access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "startTransform");
			response = dse.getResponse();
		}
		return response;
	}

	public Response completeTransform(Time timeStamp, ISublotContainer fromSublotContainer,
						   MeasuredValue quantityTransform, MeasuredValue quantityOutTransform,
						   MeasuredValue quantityScrap,
						   boolean isSimulated, String uname,
						   AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			// Completion only uses existing batches, its own and the source container's.
			InventoryBatch inventoryBatch = getInventoryBatch((Part)null, "completeTransform");
			response = inventoryBatch.completeTransform(timeStamp, fromSublotContainer.getInventoryBatch(),
										 quantityTransform, quantityOutTransform,
										 quantityScrap,isSimulated, uname,
										 access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "completeTransform");
			response = dse.getResponse();
		}
		return response;
	}



	public Response transform(Time timeStamp, ISublotContainer fromSublotContainer,
					   MeasuredValue quantityTransform, MeasuredValue quantityOutTransform,
					   MeasuredValue quantityScrap, String reason, String note, String comment,
					   Part toPartObj, boolean isSimulated,
					   NamedPath toPathObj, String toUname,
					   AccessPrivilege access_privilege)
	{
		Response response = new Response();
		try{
			//the from container must be in inventory
			validateInventoryBatchExistence(fromSublotContainer);
			InventoryBatch inventoryBatch = getInventoryBatch(toPartObj, "transform");
			response = inventoryBatch.transform(timeStamp, fromSublotContainer.getInventoryBatch(),
										quantityTransform, quantityOutTransform, quantityScrap,
										reason, note, comment, toPartObj, isSimulated,
										toPathObj, toUname, access_privilege);
		}catch(AlleviaException dse)
		{
			EventLog.logException(dse, this, "transform");
			response = dse.getResponse();
		}
		return response;
	}

	//--------------------------Internal Functions-----------------------------
	private void validateInventoryBatchExistence(ISublotContainer subContainer) throws AlleviaException
	{
		// Throws 9310 when the container has no batch. This check is made against the default
		// server, not the container's own server.
		if(subContainer.getInventoryBatch() == null)
		{
			AlleviaException ex = ErrorHandling.createAlleviaException("9310", new String[]{subContainer.getName()}, ServerImpl.getDefaultServer() );
			throw ex;
		}
	}

	public static MeasuredValue getCurrentQuantity(ISublotContainer subContainer)
	{
		// RANDOM containers report null rather than a quantity.
		if(subContainer.getSublotAccessType() == ICarrierSublotAccessTypes.RANDOM)
		{//random access containers report no current quantity
		return null;
		}

		MeasuredValue currentQty = null;
		try{
			((Keyed)subContainer).clearRuntimeDCSCache();

			InventoryBatch inventoryBatch = subContainer.getInventoryBatch();
			// When a batch exists, its quantity is taken as the container total, and individual
			// sublots are not summed.
			if(inventoryBatch != null)
			{
				currentQty = inventoryBatch.getQuantity();

			}else
			{//no inventory batch: go to the sublot-level to check the real current quantity
				Vector<Sublot> vec = subContainer.getContainedSublots();

				currentQty = getCurrentQuantity(vec);
			}
		}catch(Throwable t)
		{
			// Any Throwable is logged with the container in the message and null is returned, so
			// callers must handle a null quantity.
			EventLog.logException(t, SublotContainerInventoryFunctions.class, "getCurrentQuantity(" + subContainer+")");
		}

		return currentQty;
	}

	/**
	 * Sums the quantities of the given sublots. A null vector or an empty vector both give null,
	 * not zero.
	 */
	private static MeasuredValue getCurrentQuantity(Vector<Sublot> vec) throws Exception
	{//collect the current quantity based on sublot...using in memory

		MeasuredValue currentQty = null;
		if(vec == null) return null;

		for(Sublot sub: vec)
		{
			MeasuredValue qty = sub.getQuantity();

			// The first sublot's quantity is the starting total, and each later one is added with
			// MeasuredValue.add. For example, sublots of 5 and 3 give 8.
			if(currentQty == null) currentQty = qty;
			else currentQty = (MeasuredValue)currentQty.add(qty);
		}
		return currentQty;

	}
}
