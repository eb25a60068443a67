/*
 * A Box is a client-side handle around a DBox data object for a container that can hold other
 * boxes, lots and units. Each box transaction (open, close, start, complete, hold, ship, scrap,
 * the undo forms, and adding or removing contents) goes to the server's box manager together with
 * the current user. The public overloads fill in missing arguments with null, true or false and
 * end in a synchronized method that turns a thrown domain exception into a returned Response; an
 * empty Response means success. Related objects such as the route, container, work center,
 * production line and step history are looked up only when first asked for and then kept in
 * transient fields. UDA values and account keys live in helper objects that initialize rebuilds
 * whenever the DBox is replaced or deserialized. getInnerData copies those helper values back into
 * the DBox, and writeObject calls it before writing.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IContainerTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackableFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxExtended;
import com.allevia.plantops.common.utility.TrackedObjectUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Methods such as getKey, getServer, getServerImpl, isHistorical, markNew, markUnchanged,
 * disallowTransactionIfHistorical and the fire calls are not defined in this class, so they come
 * from the superclass chain. This class adds the box's contents, its cached references and the box
 * transactions.
 */
public class Box
	extends Keyed
	implements IBoundObject, INamedUDA
{
/**
 * This numeric contstant indicates the number of UDA fields available for a Box.
 */
	public static final int TOTAL_UDA_COLUMN = 5;

/**
 * This numeric contstant indicates the number of UDT fields available for a Box.
 */
	public static final int TOTAL_UDT_COLUMN = 3;

	/**
	 * These are indexes into the three-slot account key array held by AccountSupport: bill is 0,
	 * build is 1 and ship is 2. ACCOUNT_SIZE is the length of that array and USER_ACCOUNT_SIZE is
	 * the single user-account slot. initialize and getInnerData map slots to DBoxExtended fields
	 * by these indexes, so renumbering them would swap the stored keys.
	 */
	private static final int BILL_ACCOUNT = 0, BUILD_ACCOUNT = 1, SHIP_ACCOUNT = 2,
		ACCOUNT_SIZE = 3, USER_ACCOUNT_SIZE = 1;

/**
 * This numeric constant indicates that a Box is of the type normal.
 */
	public static final int BOX_TYPE_NORMAL    = 0;

/**
 * This numeric constant indicates that a Box is of the type group.
 */
	public static final int BOX_TYPE_GROUP     = 1;

/**
 * This numeric constant indicates that a Box is of the type reusable.
 */
	public static final int BOX_TYPE_REUSABLE  = 2;

/**
 * This numeric constant indicates that a Box is of the type tracked reusable.
 */
	public static final int BOX_TYPE_TRACKEDREUSABLE = 3;

/**
 * This array contains all possible types of Boxes as non-localized strings.
 */
	public static final String [] BOX_TYPE = { "Normal", "Group", "Reusable", "TrackedReusable" };

	/**
	 * Holds the cached route. Null means either not fetched yet or not found, so getRoute calls
	 * fetchRoute again on every call while it stays null. Because the field is transient, a
	 * deserialized box starts without a route; initialize, setRoute and setRouteName also clear
	 * it.
	 */
	private transient Route m_route = null;
	/**
	 * Holds the cached work center, filled by getWorkCenterKey through fetchWorkCenter. Once found
	 * it is reused; no method in this class sets it back to null, and initialize leaves it alone.
	 */
	private transient WorkCenter m_workcenter = null;
	/**
	 * Holds the cached production line, used by both getProductionLineKey and
	 * getProductionQueueKey. It is filled once by fetchProductionLine and not cleared anywhere in
	 * this class.
	 */
	private transient ProductionLine m_productionline = null;
	/**
	 * Holds the containing box or carrier, resolved by name in fetchContainer; its declared type
	 * is Keyed because it can be either one.
	 */
	private transient Keyed m_container = null;
	/**
	 * Holds the step history list. It stays null until getBoxHistory runs, and clearBoxHistory
	 * sets it back to null. After fetchBoxHistory has run it is never null, even when the query
	 * fails.
	 */
	private transient Vector m_boxHistoryVector = null;

	/**
	 * Each support loads and caches the contained objects of one class (Box, Lot or Unit) through
	 * a filter on this box's key. The init methods create or re-filter them, and the add and
	 * remove methods keep them in step with the server after each change succeeds.
	 */
	private transient KeyedSupport boxSupport, lotSupport, unitSupport;

	/**
	 * This is the only instance field of this class that is not transient, so serialization writes
	 * just the DBox, and readObject rebuilds every other field from it.
	 */
	private DBox dbox;

	/**
	 * Holds the three account keys and the one user-account key while the box is in use. They
	 * reach dbox only when getInnerData copies them back. initialize rebuilds this helper from
	 * dbox, so any changes not yet copied back are lost on setInnerData.
	 */
	private transient AccountSupport accountSupport;
	/**
	 * Holds UDA and UDT values taken from dbox. setInnerData calls cleanup on the old instance
	 * before initialize replaces it.
	 */
	private transient UDAInstance udaSupport;






	/**
	 * Creates a box that does not exist in the datasource yet. It starts from an empty DBox, and
	 * markNew runs only after the delegated constructor has already called initialize on that
	 * DBox.
	 */
	protected Box(Server server)
	{
		this(new DBox(), server);

		markNew();
	}

	/**
	 * Wraps an existing DBox. this.dbox has to be assigned before initialize runs, because
	 * initialize and the init methods it calls all read it.
	 */
	protected Box(DBox dbox, Server server)
	{
		super(dbox, server);

		this.dbox = dbox;

		initialize();
	}



	/**
	 * Custom serialization support.
	 */
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException
	{
		// After this call the transient helpers are still null, so the object cannot be used until
		// initialize has run.
		s.defaultReadObject();

		// Because the supports are null here, initialize creates fresh KeyedSupport objects
		// instead of re-filtering old ones.
		initialize();

		// The deserialized copy is registered in the box cache of ServerImpl.getDefaultServer(),
		// whichever server it came from.
		ServerImpl.getDefaultServer().getBoxManager().addObjectToCache(this);
	}


	/**
	 * Custom serialization support.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// The return value is ignored: getInnerData writes the UDA values and account keys into
		// this.dbox, which is the object defaultWriteObject then serializes.
		getInnerData();
		s.defaultWriteObject();
	}





	/**
	 * The same literal is passed as the type name to the manager's container and history queries
	 * further down.
	 */
	public String getClassType()
	{
		return "Box";
	}

	public final synchronized String getCategory()
	{
		// This cannot fail on a missing extended-attributes object, because initialize always
		// creates one.
		return dbox.getExtendedAttributes().getCategory();
	}

	public final synchronized String getDescription()
	{
		return dbox.getExtendedAttributes().getDescription();
	}


	protected synchronized Object getInnerData()
	{
		// The superclass copies its own state first; this method then overwrites the UDA map and
		// the account keys in the same DBox.
		super.getInnerData();

		// UDA and UDT values edited through udaSupport reach the DBox only at this point.
		dbox.setUserDefinedAttributes(udaSupport.getInnerData());
		// Flush account keys to inner data if extended attributes exist
		if (dbox.getExtendedAttributes() != null)
		{
			// Example: account keys {10, 20, 30} and user key {40} become bill 10, build 20, ship
			// 30 and user 40 in the extended attributes.
			long[] accountKeys = accountSupport.getAccountKeys();
			DBoxExtended ext = dbox.getExtendedAttributes();
			ext.setBillAccountKey(accountKeys[BILL_ACCOUNT]);
			ext.setBuildAccountKey(accountKeys[BUILD_ACCOUNT]);
			ext.setShipAccountKey(accountKeys[SHIP_ACCOUNT]);
			ext.setUserAccountKey(accountSupport.getUserAccountKeys()[0]);
		}
		return (dbox);
	}

	protected synchronized void setInnerData(DBox dbox)
	{
		// The superclass is updated first, before the UDA helper is torn down.
		super.setInnerData(dbox);

		// A non-null current dbox means an existing object is being refreshed, so the old UDA
		// helper is cleaned up and both helpers are dropped before new ones are built.
		if (this.dbox != null) // an update
		{
			// clean up old support objects
			udaSupport.cleanup();
			udaSupport = null;
		    accountSupport = null;
		}

		// When the new DBox is null, no helpers are rebuilt and no refresh is fired, which leaves
		// udaSupport and accountSupport null.
		this.dbox = dbox;
		if (this.dbox != null)
		{
			initialize();
			// Listeners are notified only after initialize has pointed every helper at the new
			// data, so a listener reading the box sees the new values.
			fireRefreshed();
		}
	}


	private void initialize()
	{
		// Clearing the route makes getRoute look it up again from the new route key and name. The
		// work center, production line, container and history caches are not cleared here.
		m_route = null;
		// The UDA helper is built from the UDA map currently held in dbox.
		udaSupport = new UDAInstance(this, dbox.getUserDefinedAttributes());

		// If there are no extended attributes yet, make sure we create the object.
		if (dbox.getExtendedAttributes() == null)
		{
			// This step guarantees that every getter and setter using getExtendedAttributes has an
			// object to work on.
			dbox.setExtendedAttributes(new DBoxExtended());
		}

		// Initialize account support
		DBoxExtended ext = dbox.getExtendedAttributes();
		// The helper gets three standard slots and one user slot, filled in the same index order
		// that getInnerData later uses to write them back.
		accountSupport = new AccountSupport(this,
					ACCOUNT_SIZE, USER_ACCOUNT_SIZE,
					new long[]  {ext.getBillAccountKey(), ext.getBuildAccountKey(), ext.getShipAccountKey() },
					new long[] {ext.getUserAccountKey() }
		);
		// The supports are set up last because their filters depend on getName and getKey, which
		// read the DBox that was just assigned.
		initBoxSupport();
		initLotSupport();
		initUnitSupport();
	}


	/**
	 * Returns the live helper itself, not a copy, so changes made through it show up in the next
	 * getInnerData.
	 */
	synchronized UDAInstance getUDA()
	{
		return(udaSupport);
	}

	public synchronized Object getUDA(String udaName)
		throws AlleviaException
	{
		// Looks the value up by UDA name; failures reach the caller as the checked exception and
		// are not turned into a Response.
		return(udaSupport.getUDA(udaName));
	}

	public synchronized void setUDA(Object value, String udaName)
		throws AlleviaException
	{
		udaSupport.setUDA(value, udaName);
	}

/**
 * Returns the UDA field value for the indicated column.
 */
	public synchronized String getUDA(int column)
	{
		// The column is turned into a key with the count 5, the same value as TOTAL_UDA_COLUMN;
		// any range checking is left to UDADefinition.
		String uda = udaSupport.getUDAString(
			UDADefinition.getUDAKeyFromIndex(5, column));
		return(uda);
	}

/**
 * Sets the indicated UDA field value to the supplied string.
 */
	public synchronized void setUDA(String value, int column)
	{
		udaSupport.setUDAString(
			UDADefinition.getUDAKeyFromIndex(5, column), value);
	}


/**
 * Returns the UDT field value for the indicated column.
 */
	public synchronized Time getUDT(int column)
	{
		// The count 3 matches TOTAL_UDT_COLUMN; the same key conversion is used by setUDT.
		return(udaSupport.getUDATime(
			UDADefinition.getUDTKeyFromIndex(3, column)));
	}


/**
 * Sets the indicated UDT field value to the supplied Time.
 */
	public synchronized void setUDT(Time value, int column)
	{
		udaSupport.setUDATime(
			UDADefinition.getUDTKeyFromIndex(3, column), value);
	}

/**
 * Returns the size of the row of UDA fields for a box.
 * @return int size of the UDA row
 */
	public int getUDACount()
	{
		return(TOTAL_UDA_COLUMN);
	}

/**
 * Returns the size of the row of UDT fields for a box.
 * @return int size of the UDT row
 */
	public int getUDTCount()
	{
		return(TOTAL_UDT_COLUMN);
	}

	/**
	 * Unlike setRouteName, this fires no property change. The route must not be null, because its
	 * key and name are read at once.
	 */
	public synchronized void setRoute(Route route)
	{
		// Both the key and the name are copied from the route, and m_route is cleared so that
		// getRoute looks up the new route.
		dbox.setRouteKey(route.getRouteKey());
		dbox.setRouteName(route.getName());
		m_route = null;

	}

	/**
	 * Retrieves the symbolic route associated with this box
	 */
	protected synchronized void fetchRoute()
	{
		// A historical box never resolves a route, so m_route stays null and getRoute returns null
		// for it.
		try
		{
			if (!isHistorical())
			{
				// The stored key wins when it is positive. The name is used only when the key is
				// zero or negative, for example the -1 that setRouteName stores.
				if (dbox.getRouteKey() > 0)
				{
					m_route = (Route)getServerImpl().getRouteManager().getObject(dbox.getRouteKey());
				}
				else if (getRouteName() != null)
				{
					m_route = (Route)getServerImpl().getRouteManager().getObject(getRouteName());
				}

				// The resolved route's key and name are written back. Example: after
				// setRouteName("R1") the key is -1, and this step replaces it with R1's real key,
				// so later calls use the key path.
				if (m_route != null)
				{
					dbox.setRouteKey(m_route.getKey());
					dbox.setRouteName(m_route.getName());
				}
			}
		}
		catch (Exception e)
		{
			// Lookup failures are logged and swallowed, and the caller sees a null route.
			EventLog.logException(e, this, "fetchRoute(" + getRouteName() + ")");
		}

		return;
	}

/**
 * Retrieves the symbolic container associated with this box
 */
	protected synchronized void fetchContainer()
	{
		try
		{
			// Only box and carrier containers are looked up, by container name. Any other
			// container type leaves m_container null, so getContainerKey returns -1. This method
			// does not check isHistorical.
			if (dbox.getContainerType() == IContainerTypes.CONTAINER_TYPE_BOX)
			{
				m_container = getServerImpl().getBoxManager().getObject(getContainerName());
			}
			else if (dbox.getContainerType() == IContainerTypes.CONTAINER_TYPE_CARRIER)
			{
				m_container = getServerImpl().getCarrierManager().getObject(getContainerName());
			}
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "fetchContainer()");
		}

		return;
	}

/**
 * Retrieves the symbolic production line associated with this box
 */
	protected synchronized void fetchProductionLine()
	{
		// Nothing is looked up when the box has no production line name or is historical;
		// m_productionline then stays null and its key reads as -1.
		if (getProductionLineName() != null && !isHistorical())
		{
			try
			{
				m_productionline =
					(ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "fetchProductionLine(" + getProductionLineName() + ")");
			}
		}

		return;
	}

/**
 * Retrieves the symbolic WorkCenter associated with this box
 */
	protected synchronized void fetchWorkCenter()
	{
		// Works the same way as fetchProductionLine: no name or a historical box leaves the cache
		// null, and lookup errors are only logged.
		if (getWorkCenterName() != null && !isHistorical())
		{
			try
			{
				m_workcenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "fetchWorkCenter(" + getWorkCenterName() + ")");
			}
		}

		return;
	}


	/**
	 * A non-null name is what the init methods use to decide that the box already exists and can
	 * filter its contents by key.
	 */
	public String getName()
	{
		return(dbox.getName());
	}

	public Response addBox(Box box)
	{
		// The shorter overloads fill in null time, null username and null privilege, and all of
		// them end in the synchronized four-argument form.
		return(addBox(box, (AccessPrivilege)null));
	}

	public Response addBox(Box box, AccessPrivilege privilege)
	{
		return(addBox((Time)null, box, (String)null, privilege));
	}

	public Response addBox(Time time, Box box, String username)
	{
		return(addBox(time, box, username, (AccessPrivilege)null));
	}

	public synchronized Response addBox(Time time, Box box, String username, AccessPrivilege privilege)
	{
		// An empty Response means success. A AlleviaException is turned into its Response rather
		// than rethrown.
		Response response = new Response();

		try
		{
			addBox_(time, box, username, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void addBox_(Time time, Box box, String username, AccessPrivilege privilege)
		throws AlleviaException
	{
		// The current user is taken from the user manager at the moment of the call, not stored on
		// the box.
		User user = getServerImpl().getUserManager().getCurrentUser();

		// The contained-box cache is updated only after the manager accepts the change; if the
		// manager throws, boxSupport is left unchanged.
		getServerImpl().getBoxManager().addBoxToBox(time, user, this, box, username, privilege);
		boxSupport.addObject(box);
	}

	public Response addLot(Lot lot)
	{
		return(addLot(lot, (AccessPrivilege)null));
	}

	public Response addLot(Lot lot, AccessPrivilege privilege)
	{
		return(addLot((Time)null, lot, (String)null, privilege));
	}

	public Response addLot(Time time, Lot lot, String username)
	{
		return(addLot(time, lot, username, (AccessPrivilege)null));
	}

	public Response addLot(Time time, Lot lot, String username, AccessPrivilege privilege)
	{
		// This uses the same wrapping as addBox: an empty Response on success and the exception's
		// own Response on failure. Unlike addBox, this form is not synchronized.
		Response response = new Response();

		try
		{
			addLot_(time, lot, username, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void addLot_(Time time, Lot lot, String username, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// No historical check is made here before the call; the lot is added to lotSupport only
		// after the manager returns normally.
		getServerImpl().getBoxManager().addLotToBox(time, user, this, lot, username, privilege);

		lotSupport.addObject(lot);
	}

	public Response addLotQuantity(Time time, Lot lot, BigDecimal quantity, String operator)
	{
		return(addLotQuantity(time, lot, quantity, operator, (AccessPrivilege)null));
	}

	public Response addLotQuantity(Time time, Lot lot, BigDecimal quantity, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			User user = getServerImpl().getUserManager().getCurrentUser();

			// The quantity goes only to the manager. The local cache records the lot object
			// itself, just as addLot does.
			getServerImpl().getBoxManager().addLotQuantityToBox(time, user, this, lot, quantity, operator, privilege);

			lotSupport.addObject(lot);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

/**
 * Adds the indicated Unit to the current Box.
 */
	public Response addUnit(Unit unit)
	{
		return(addUnit(unit, (AccessPrivilege)null));
	}

/**
 * Adds the indicated Unit to the current Box.
 */
	public Response addUnit(Unit unit, AccessPrivilege privilege)
	{
		return(addUnit((Time)null, unit, (String)null, privilege));
	}

/**
 * Adds the indicated Unit to the current Box.
 */
	public Response addUnit(Time time, Unit unit, String username)
	{
		return(addUnit(time, unit, username, (AccessPrivilege)null));
	}

/**
 * Adds the indicated Unit to the current Box.
 */
	public Response addUnit(Time time, Unit unit, String username, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			addUnit_(time, unit, username, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void addUnit_(Time time, Unit unit, String username, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// The unit is cached in unitSupport only if the manager call succeeds, matching how addBox
		// and addLot behave.
		getServerImpl().getBoxManager().addUnitToBox(time, user, this, unit, username, privilege);

		unitSupport.addObject(unit);
	}

	public Response addToQueue(Queue queue)
	{
		return(addToQueue(queue, (AccessPrivilege)null));
	}

	public Response addToQueue(Queue queue, AccessPrivilege privilege)
	{
		return(addToQueue((Time)null, queue, (String)null, privilege));
	}

	public Response addToQueue(Time time, Queue queue, String operator)
	{
		return(addToQueue(time, queue, operator, (AccessPrivilege)null));
	}

	public synchronized Response addToQueue(Time time, Queue queue, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			addToQueue_(time, queue, operator, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void addToQueue_(Time time, Queue queue, String operator, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box is refused before any server call. Queue changes touch no local cache,
		// so nothing needs updating afterwards.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().addToQueue(time, user, this, queue, operator, privilege);
	}

	public Response changeProductionLine(String productionLine)
	{
		return(changeProductionLine(productionLine, (AccessPrivilege)null));
	}

	public Response changeProductionLine(String productionLine, AccessPrivilege privilege)
	{
		return(changeProductionLine((Time)null, productionLine, (String)null, privilege));
	}

	public Response changeProductionLine(Time time, String productionLine, String operator)
	{
		return(changeProductionLine(time, productionLine, operator, (AccessPrivilege)null));
	}

	public synchronized Response changeProductionLine(Time time, String productionLine, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			changeProductionLine_(time, productionLine, operator, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void changeProductionLine_(Time time, String productionLine, String operator, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box is refused first. The new production line is passed by name, and the
		// cached m_productionline is not updated here.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().changeProductionLine(time, user, this, productionLine, operator, privilege);
	}

	public Response changeRoute(String routeKey)
	{
		return(changeRoute(routeKey, (AccessPrivilege)null));
	}

	public Response changeRoute(String routeKey, AccessPrivilege privilege)
	{
		// The overloads without a reset flag pass false; only the boolean overloads let the caller
		// ask for a reset.
		return(changeRoute((Time)null, routeKey, (String)null, false, privilege));
	}

	public Response changeRoute(String routeKey, boolean reset)
	{
		return(changeRoute(routeKey, reset, (AccessPrivilege)null));
	}

	public Response changeRoute(String routeKey, boolean reset, AccessPrivilege privilege)
	{
		return(changeRoute((Time)null, routeKey, (String)null, reset, privilege));
	}

	public Response changeRoute(Time changeTimestamp, String routeKey, String username, boolean reset)
	{
		return(changeRoute(changeTimestamp, routeKey, username, reset, (AccessPrivilege)null));
	}

	public synchronized Response changeRoute(Time changeTimestamp, String routeKey, String username, boolean reset, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// This form passes the route as a key string; the overload below passes a Route
			// object. Both go through the same historical check.
			changeRoute_(changeTimestamp, routeKey, username, reset, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public synchronized Response changeRoute(Time changeTimestamp, Route route, String username, boolean reset, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			changeRoute_(changeTimestamp, route, username, reset, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void changeRoute_(Time changeTimestamp, String routeKey, String username, boolean reset, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// The cached m_route is not cleared here, so a route that getRoute fetched earlier stays
		// in the cache after this call.
		getServerImpl().getBoxManager().changeRoute(changeTimestamp, user, this, routeKey, username, reset, privilege);
	}

	private void changeRoute_(Time changeTimestamp, Route route, String username, boolean reset, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().changeRoute(changeTimestamp, user, this, route, username, reset, privilege);
	}

	public synchronized void clearBoxHistory()
	{
		// The next call to getBoxHistory queries the manager again.
		m_boxHistoryVector = null;
	}

	public Response close(String operator)
	{
		return(close(operator, (AccessPrivilege)null));
	}

	public Response close(String operator, AccessPrivilege privilege)
	{
		// The overloads without a log flag reach the four-argument form, which passes log as true.
		return(close((Time)null, operator, (String)null, privilege));
	}

	public Response close(String operator, boolean log)
	{
		return(close(operator, log, (AccessPrivilege)null));
	}

	public Response close(String operator, boolean log, AccessPrivilege privilege)
	{
		return(close((Time)null, operator, (String)null, log, privilege));
	}

	public Response close(Time time, String operator, String reason)
	{
		return(close(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response close(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			close_(time, operator, reason, true, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response close(Time time, String operator, String reason, boolean log)
	{
		return(close(time, operator, reason, log, (AccessPrivilege)null));
	}

	public synchronized Response close(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			close_(time, operator, reason, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void close_(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box is refused before the current user is looked up.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().close(time, user, this, operator, reason, log, privilege);
	}

	public Response completeAtOperation(String operatoin, String operator)
	{
		return(completeAtOperation(operatoin, operator, (AccessPrivilege)null));
	}

	public Response completeAtOperation(String operatoin, String operator, AccessPrivilege privilege)
	{
		// These overloads pass null time and null work center, and the forms without a log flag
		// end up passing true.
		return(completeAtOperation((Time)null, operatoin, operator, (String)null, privilege));
	}

	public Response completeAtOperation(String operatoin, String operator, boolean log)
	{
		return(completeAtOperation(operatoin, operator, log, (AccessPrivilege)null));
	}

	public Response completeAtOperation(String operatoin, String operator, boolean log, AccessPrivilege privilege)
	{
		return(completeAtOperation((Time)null, operatoin, operator, (String)null, log, privilege));
	}

	public Response completeAtOperation(Time time, String operatoin, String operator, String workCenter)
	{
		return(completeAtOperation(time, operatoin, operator, workCenter, (AccessPrivilege)null));
	}

	public Response completeAtOperation(Time time, String operatoin, String operator, String workCenter, AccessPrivilege privilege)
	{
		return(completeAtOperation(time, operatoin, operator, workCenter, true, privilege));
	}

	public Response completeAtOperation(Time time, String operatoin, String operator, String workCenter, boolean log)
	{
		return(completeAtOperation(time, operatoin, operator, workCenter, log, (AccessPrivilege)null));
	}

	public synchronized Response completeAtOperation(Time time, String operatoin, String operator, String workCenter, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			completeAtOperation_(time, operatoin, operator, workCenter, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void completeAtOperation_(Time time, String operatoin, String operator, String workCenter, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		// This path makes no historical check itself and goes straight to the manager.
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().completeAtOperation(time, user, this, operatoin, operator, workCenter, log, privilege);
	}

	public Response completeAtRouteStep(String step, String operator)
	{
		return(completeAtRouteStep(step, operator, (AccessPrivilege)null));
	}

	public Response completeAtRouteStep(String step, String operator, AccessPrivilege privilege)
	{
		return(completeAtRouteStep((Time)null, step, operator, (String)null, privilege));
	}

	public Response completeAtRouteStep(String step, String operator, boolean log)
	{
		return(completeAtRouteStep(step, operator, log, (AccessPrivilege)null));
	}

	public Response completeAtRouteStep(String step, String operator, boolean log, AccessPrivilege privilege)
	{
		return(completeAtRouteStep((Time)null, step, operator, (String)null, log, privilege));
	}

	public Response completeAtRouteStep(Time time, String step, String operator, String workCenter)
	{
		return(completeAtRouteStep(time, step, operator, workCenter, (AccessPrivilege)null));
	}

	public Response completeAtRouteStep(Time time, String step, String operator, String workCenter, AccessPrivilege privilege)
	{
		// As with completeAtOperation, log defaults to true when it is not given.
		return(completeAtRouteStep(time, step, operator, workCenter, true, privilege));
	}

	public Response completeAtRouteStep(Time time, String step, String operator, String workCenter, boolean log)
	{
		return(completeAtRouteStep(time, step, operator, workCenter, log, (AccessPrivilege)null));
	}

	public synchronized Response completeAtRouteStep(Time time, String step, String operator, String workCenter, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			completeAtRouteStep_(time, step, operator, workCenter, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void completeAtRouteStep_(Time time, String step, String operator, String workCenter, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// This path also makes no historical check of its own.
		getServerImpl().getBoxManager().completeAtRouteStep(time, user, this, step, operator, workCenter, log, privilege);
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, String workCenter)
	{
		return(completeAtStepAtWorkCenter(step, operator, workCenter, (AccessPrivilege)null));
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, String workCenter, AccessPrivilege privilege)
	{
		// These work-center overloads pass null time and null operation, and they pass no list of
		// new lots.
		return(completeAtStepAtWorkCenter((Time)null, step, operator, workCenter, (String)null, privilege));
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, String workCenter, boolean log)
	{
		return(completeAtStepAtWorkCenter(step, operator, workCenter, log, (AccessPrivilege)null));
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, String workCenter, boolean log, AccessPrivilege privilege)
	{
		return(completeAtStepAtWorkCenter((Time)null, step, operator, workCenter, (String)null, log, privilege));
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, Vector lotsToAdd, String workCenter, boolean log)
	{
		return(completeAtStepAtWorkCenter(step, operator, lotsToAdd, workCenter, log, (AccessPrivilege)null));
	}

	public Response completeAtStepAtWorkCenter(String step, String operator, Vector lotsToAdd, String workCenter, boolean log, AccessPrivilege privilege)
	{
		// The lot-list overloads pass null time and a null operation name through the
		// seven-argument form.
		return(completeAtStepAtWorkCenter((Time)null, step, operator, lotsToAdd, workCenter, (String)null, log, privilege));
	}

	public Response completeAtStepAtWorkCenter(Time time, String step, String operator, String workCenter, String operatoin)
	{
		return(completeAtStepAtWorkCenter(time, step, operator, workCenter, operatoin, (AccessPrivilege)null));
	}

	public Response completeAtStepAtWorkCenter(Time time, String step, String operator, String workCenter, String operatoin, AccessPrivilege privilege)
	{
		return(completeAtStepAtWorkCenter(time, step, operator, workCenter, operatoin, true, privilege));
	}

	public Response completeAtStepAtWorkCenter(Time time, String step, String operator, String workCenter, String operatoin, boolean log)
	{
		return(completeAtStepAtWorkCenter(time, step, operator, workCenter, operatoin, log, (AccessPrivilege)null));
	}

	public synchronized Response completeAtStepAtWorkCenter(Time time, String step, String operator, String workCenter, String operatoin, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			completeAtStepAtWorkCenter_(time, step, operator, null, null, workCenter, operatoin, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response completeAtStepAtWorkCenter(Time time, String step, String operator, Vector newLots, String workCenter, String operatoin, boolean log)
	{
		return(completeAtStepAtWorkCenter(time, step, operator, newLots, workCenter, operatoin, log, (AccessPrivilege)null));
	}

	public synchronized Response completeAtStepAtWorkCenter(Time time, String step, String operator, Vector newLots, String workCenter, String operatoin, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			completeAtStepAtWorkCenter_(time, step, operator, newLots, null, workCenter, operatoin, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response completeAtStepAtWorkCenter(Time time, String step, String operator, Vector newLots, String workCenter, String stepNew, String operatoinNew, boolean log)
	{
		return(completeAtStepAtWorkCenter(time, step, operator, newLots, workCenter, stepNew, operatoinNew, log, (AccessPrivilege)null));
	}

	public synchronized Response completeAtStepAtWorkCenter(Time time, String step, String operator, Vector newLots, String workCenter, String stepNew, String operatoinNew, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// Only this full form hands every argument to the private method in the same order it
			// was received.
			completeAtStepAtWorkCenter_(time, step, operator, newLots, workCenter, stepNew, operatoinNew, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void completeAtStepAtWorkCenter_(Time time, String step, String operator, Vector newLots, String workCenter, String stepNew, String operatoinNew, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		// This is the only completeAt path that checks for a historical box; completeAtOperation_
		// and completeAtRouteStep_ do not.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().completeAtStepAtWorkCenter(time, user, this, step, operator, newLots, workCenter, stepNew, operatoinNew, log, privilege);
	}

	public Response completeRoute(String operator)
	{
		return(completeRoute(operator, (AccessPrivilege)null));
	}

	public Response completeRoute(String operator, AccessPrivilege privilege)
	{
		// The short forms pass a null time and reason and set log to true.
		return(completeRoute((Time)null, operator, (String)null, true, privilege));
	}

	public Response completeRoute(Time time, String operator, String reason, boolean log)
	{
		return(completeRoute(time, operator, reason, log, (AccessPrivilege)null));
	}

	public synchronized Response completeRoute(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			completeRoute_(time, operator, reason, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void completeRoute_(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box is refused before the route is completed.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().completeRoute(time, user, this, operator, reason, log, privilege);
	}

	public Response delete()
	{
		return(delete((AccessPrivilege)null));
	}

	public synchronized Response delete(AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			getServerImpl().getUserManager().getCurrentUser();

			// This form passes null time and null operator to the manager, unlike delete(Time,
			// String, AccessPrivilege).
			getServerImpl().getBoxManager().delete(this, null, null, privilege);
			// Deleted listeners are fired only when the delete went through.
			fireDeleted();
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		catch (Exception e)
		{
			// Unchecked failures are logged as well as turned into a Response, so this overload
			// never throws.
			EventLog.logException(e, this, "delete()");
			response = ErrorHandling.createResponse(this, e);
		}

		return(response);
	}

	public Response delete(Time time, String operator)
	{
		return(delete(time, operator, (AccessPrivilege)null));
	}

	public synchronized Response delete(Time time, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// Listeners hear of the delete only after delete_ returns normally.
			delete_(time, operator, privilege);
			fireDeleted();
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	protected synchronized void delete_(Time time, String operator, AccessPrivilege privilege)
		throws AlleviaException
	{
		try
		{
			// The timestamp and operator are passed on to the same manager delete that the
			// privilege-only form uses.
			getServerImpl().getBoxManager().delete(this, time, operator, privilege);
		}
		catch (Exception e)
		{
			// Any failure, checked or unchecked, is wrapped into a AlleviaException so that the
			// public overload can turn it into a Response.
			throw(ErrorHandling.createAlleviaException(this, e));
		}
	}

	public synchronized boolean equals(Object o)
	{
		boolean isEqual = false;

		// Anything that is not a Box is never equal, and a null argument also fails the instanceof
		// test.
		if (o instanceof Box)
		{
			// A box with a key of zero or below has not been saved, so it equals only itself.
			// Saved boxes compare by key, so two loaded copies with key 42 are equal.
			if (getKey() <= 0)
			{
				isEqual = (this == (Box)o);
			}
			else
			{
				isEqual = (getKey() == ((Box)o).getKey());
			}
		}

		return(isEqual);
	}

	private void fetchBoxHistory()
	{
		// The filter always selects on this box's key; historical boxes add the site number and
		// the historical flag.
		BoxHistoryFilter filter = new BoxHistoryFilter(getServer());

		filter.forBoxKeyEqualTo(getKey());

		try
		{
			if (isHistorical())
			{
				filter.setHistorical(true);
				filter.forSiteNumberEqualTo(getSiteNumber());
			}

			m_boxHistoryVector = getServerImpl().getBoxManager().retrieveFilteredStepHistory(filter);
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "fetchBoxHistory()");
			m_boxHistoryVector = null;
		}

		// Both a failed query and a null result leave an empty Vector cached, so getBoxHistory
		// will not retry until clearBoxHistory is called.
		if (m_boxHistoryVector == null)
		{
			m_boxHistoryVector = new Vector();
		}
	}

	public Response finish(String operator)
	{
		return(finish(operator, (AccessPrivilege)null));
	}

	public Response finish(String operator, AccessPrivilege privilege)
	{
		return(finish((Time)null, operator, (String)null, privilege));
	}

	public Response finish(String operator, boolean log)
	{
		return(finish(operator, log, (AccessPrivilege)null));
	}

	public Response finish(String operator, boolean log, AccessPrivilege privilege)
	{
		return(finish((Time)null, operator, (String)null, log, privilege));
	}


	public Response finish(Time time, String operator, String reason)
	{
		return(finish(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response finish(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// The four-argument form passes log as true, while the five-argument form passes the
			// caller's value.
			finish_(time, operator, reason, true, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response finish(Time time, String operator, String reason, boolean log)
	{
		return(finish(time, operator, reason, log, (AccessPrivilege)null));
	}

	public synchronized Response finish(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			finish_(time, operator, reason, log, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void finish_(Time time, String operator, String reason, boolean log, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box is refused before the current user is looked up.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().finish(time, user, this, operator, reason, log, privilege);
	}

	public synchronized Vector getAllBoxes()
	{
		try
		{
			Vector containedBoxes = new Vector();

			// Normal boxes walk their nested boxes on the client. Every other type asks the
			// manager for all its contents of type BOX in a single call.
			if (isTypeNormal())
			{
				containedBoxes = getContainedBoxes();

				// Only recurse into the directly contained boxes; descendants are appended below
				int directCount = containedBoxes.size();

				// Example: this box holds A and B, and A holds C, which holds D. The result is [A,
				// B, C, D]. If the loop ran over the growing size instead, it would also reach C
				// and append D a second time.
				for (int index = 0; index < directCount; index++)
				{
					Vector childBoxes = ((Box) containedBoxes.get(index)).getAllBoxes();

					for (int childIndex = 0; childIndex < childBoxes.size(); childIndex++)
					{
						containedBoxes.add(childBoxes.get(childIndex));
					}
				}
			}
			else
			{
				// For non-normal boxes the manager's answer is returned as it is, with no
				// recursion on the client.
				containedBoxes = getServerImpl().getBoxManager().getContentsByType(this, IObjectTypes.BOX);
			}

			return(containedBoxes);
		}
		catch (AlleviaException e)
		{
			// Errors are logged and give an empty Vector rather than a partial list.
			EventLog.logException(e, this, "getAllBoxes()");
			return(new Vector());
		}
	}

	public synchronized Vector getAllLots()
	{
		try
		{
			Vector containedLots = new Vector();

			// Starts from the lots held directly, then appends the lots of every nested box
			// through each child's getAllLots. Duplicates are not removed here, unlike in
			// getAllLoadedLots.
			if (isTypeNormal())
			{
				containedLots = getContainedLots();

				 Vector containedBoxes = getContainedBoxes();

				// Only direct child boxes are visited at this level; deeper boxes are reached
				// through the recursive getAllLots calls.
				for (int index = 0; index < containedBoxes.size(); index++)
				{
					Vector childLots = ((Box)containedBoxes.elementAt(index)).getAllLots();

					for (int childIndex = 0; childIndex < childLots.size(); childIndex++)
					{
						containedLots.addElement(childLots.elementAt(childIndex));
					}
				}
			}
			else
			{
				containedLots = getServerImpl().getBoxManager().getContentsByType(this, IObjectTypes.LOT);
			}

			return(containedLots);
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getAllLots()");
			return(new Vector());
		}
	}

/**
 * Returns all Units that are children of the current Box.
 */
	public synchronized Vector getAllUnits()
	{
		try
		{
			Vector containedUnits = new Vector();

			// Works the same way as getAllLots: direct units plus the recursive result of each
			// direct child box for normal boxes, and one manager query otherwise.
			if (isTypeNormal())
			{
				containedUnits = getContainedUnits();

				 Vector containedBoxes = getContainedBoxes();

				for (int index = 0; index < containedBoxes.size(); index++)
				{
					Vector childUnits = ((Box)containedBoxes.get(index)).getAllUnits();

					for (int childIndex = 0; childIndex < childUnits.size(); childIndex++)
					{
						containedUnits.add(childUnits.get(childIndex));
					}
				}
			}
			else
			{
				containedUnits = getServerImpl().getBoxManager().getContentsByType(this, IObjectTypes.UNIT);
			}

			return(containedUnits);
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getAllUnits()");
			return(new Vector());
		}
	}

/**
 * Gets all loaded Lots associated with the current Box.
 */
	public synchronized Vector getAllLoadedLots()
	{
		// Uses only objects already in the support caches, so it makes no datasource query and can
		// miss contents that were never loaded.
		Vector containedLotsIfLoaded = getContainedLotsIfLoaded();
		Vector containedBoxesIfLoaded = getContainedBoxesIfLoaded();

		for (int index = 0; index < containedBoxesIfLoaded.size(); index++)
		{
			Vector childLots = ((Box)containedBoxesIfLoaded.get(index)).getAllLoadedLots();

			for (int childIndex = 0; childIndex < childLots.size(); childIndex++)
			{
				Object lot = childLots.get(childIndex);

				// contains compares with the lot's equals, so a lot that is already listed
				// directly is not added again from a child box.
				if (!containedLotsIfLoaded.contains(lot))
				{
					containedLotsIfLoaded.add(lot);
				}
			}
		}

		return(containedLotsIfLoaded);
	}

/**
 * Returns all loaded Units associated with the current Box.
 */
	public synchronized Vector getAllLoadedUnits()
	{
		// Works the same way as getAllLoadedLots: cached units only, with duplicates from nested
		// boxes skipped.
		Vector containedUnitsIfLoaded = getContainedUnitsIfLoaded();
		Vector containedBoxesIfLoaded = getContainedBoxesIfLoaded();

		for (int index = 0; index < containedBoxesIfLoaded.size(); index++)
		{
			Vector childUnits = ((Box)containedBoxesIfLoaded.get(index)).getAllLoadedUnits();

			for (int childIndex = 0; childIndex < childUnits.size(); childIndex++)
			{
				Object unit = childUnits.get(childIndex);

				if (!containedUnitsIfLoaded.contains(unit))
				{
					containedUnitsIfLoaded.add(unit);
				}
			}
		}

		return(containedUnitsIfLoaded);
	}

	public synchronized Account getBillAccount()
	{
		// Uses the bill index 0 in the AccountSupport key array.
		return (accountSupport.getAccount(BILL_ACCOUNT));
	}

	public synchronized long getBillAccountKey()
	{
		return(accountSupport.getAccountKeys()[BILL_ACCOUNT]);
	}

	public synchronized Vector getBoxHistory()
	{
		// The first call triggers fetchBoxHistory; later calls return the same cached Vector.
		if (m_boxHistoryVector == null)
		{
			fetchBoxHistory();
		}

		return(m_boxHistoryVector);
	}

	public synchronized Vector getBoxQueueHistory()
	{
		try
		{
			// Unlike the step history, the queue history is not cached and is queried on every
			// call. Errors give an empty Vector.
			BoxQueueHistoryFilter boxQueueHistoryFilter = new BoxQueueHistoryFilter(getServer());
			boxQueueHistoryFilter.forBoxKeyEqualTo(getKey());

			if (isHistorical())
			{
				boxQueueHistoryFilter.setHistorical(true);
				boxQueueHistoryFilter.forSiteNumberEqualTo(getSiteNumber());
			}

			return(getServerImpl().getBoxManager().retrieveFilteredQueueHistory(boxQueueHistoryFilter));
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "getBoxQueueHistory()");
			return(new Vector());
		}
	}

	public long getBoxKey()
	{
		return (dbox.getKey());
	}

	public String getBoxName()
	{
		return (getName());
	}

	public synchronized Account getBuildAccount()
	{
		return (accountSupport.getAccount(BUILD_ACCOUNT));
	}

	public synchronized long getBuildAccountKey()
	{
		return(accountSupport.getAccountKeys()[BUILD_ACCOUNT]);
	}

	public synchronized int getCapacity()
	{
		return (dbox.getCapacity());
	}

	public synchronized String getComment()
	{
		return (dbox.getExtendedAttributes().getComment());
	}

	public synchronized Vector getContainedBoxes()
	{
		// The stored box count decides whether to query at all. A count of zero returns a new
		// empty Vector without touching boxSupport; otherwise boxSupport is reset before
		// getAllObjects.
		if (dbox.getBoxCount() > 0)
		{
			boxSupport.reset();
			return(boxSupport.getAllObjects());
		}

		return(new Vector());
	}

/**
 * Gets all the loaded, contained Boxes.
 */
	protected synchronized Vector getContainedBoxesIfLoaded()
	{
		// Returns only what boxSupport already holds and triggers no load. refreshContents and
		// unload depend on this.
		return boxSupport.getCachedObjects();
	}

/**
 * Gets a list of all Lots directly contained by the current Container.
 */
	public synchronized Vector getContainedLots()
	{
		// A lot counts as contained if either the whole-lot count or the partial-lot count is
		// positive, so partly placed lots are listed too.
		if (dbox.getLotCount() > 0 || dbox.getPartialLotCount() > 0)
		{
			lotSupport.reset();
			return(lotSupport.getAllObjects());
		}

		return(new Vector());
	}

/**
 * Gets the loaded Lots directly contained by the current Container.
 */
	private Vector getContainedLotsIfLoaded()
	{
		return lotSupport.getCachedObjects();
	}

/**
 * Gets all the Units directly contained by the current Container.
 */
	public synchronized Vector getContainedUnits()
	{
		// As with lots and boxes, a unit count of zero skips the query entirely.
		if (dbox.getUnitCount() > 0)
		{
			unitSupport.reset();
			return(unitSupport.getAllObjects());
		}

		return(new Vector());
	}

/**
 * Gets the loaded Units directly contained by the current Container.
 */
	protected synchronized Vector getContainedUnitsIfLoaded()
	{
		return unitSupport.getCachedObjects();
	}

	public synchronized Vector getContainerBoxes()
	{
		// Historical boxes and lookup errors both give an empty Vector. The literal "Box" tells
		// the manager which kind of object the key belongs to.
		if (!isHistorical())
		{
			try
			{
				return(getServerImpl().getBoxManager().getContainerBoxes(getKey(), "Box"));
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getContainerBoxes()");
			}
		}

		return(new Vector());
	}

	public synchronized Vector getContainerBoxHistory()
	{
		if (!isHistorical())
		{
			try
			{
				// Uses the same historical and error handling as getContainerBoxes, against the
				// container-history query.
				return(getServerImpl().getBoxManager().getContainerBoxHistory(getKey(), "Box"));
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getContainerBoxHistory()");
			}
		}

		return(new Vector());
	}

	public synchronized Vector getTotalHistory()
	{
		if (!isHistorical())
		{
			try
			{
				// Goes through the utility manager instead of the box manager, with the same
				// historical and error handling.
				return(getServerImpl().getUtilityManager().getTotalHistory(getKey(), "Box"));
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getTotalHistory()");
			}
		}

		return(new Vector());
	}

	public synchronized long getContainerKey()
	{
		// When the container was never resolved, or is neither a box nor a carrier, the result is
		// -1.
		if (m_container == null)
		{
			fetchContainer();
		}

		return (m_container != null) ? m_container.getKey() : -1;
	}

	public synchronized String getContainerName()
	{
		return (dbox.getContainerName());
	}

	public synchronized String getContainerType()
	{
		// Returns a string form of the numeric container type; getLocation compares this string
		// with "Carrier" and "Box".
		return (TrackedObjectUtility.getContainerTypeString(dbox.getContainerType()));
	}

	public synchronized String getCurrentOperationName()
	{
		return (dbox.getOperationName());
	}

	public synchronized String getCurrentStatus()
	{
		return (TrackedObjectUtility.getStatusString(dbox.getStatus()));
	}

	public synchronized String getLocalizedCurrentStatus()
	{
		String currentStatus = null;

		try
		{
			// Any failure in the localized lookup falls back to the plain status string from
			// getCurrentStatus.
			currentStatus = getServerImpl().getMessagesManager().getLocalizedTrxMessage(TrackedObjectUtility.getLocalizedStatusString(dbox.getStatus()));
		}
		catch (Exception e)
		{
			currentStatus = getCurrentStatus();
		}

		return(currentStatus);
	}

	public synchronized Time getFinishedTime()
	{
		// toTime converts the stored finished time held in the extended attributes.
		return(toTime(dbox.getExtendedAttributes().getFinishedTime()));
	}

	public synchronized Time getLastModifiedTime()
	{
		return (toTime(dbox.getExtendedAttributes().getLastModifiedTime()));
	}

	public String getLocation()
	{
		try
		{
			// A location stored on the box always wins; the fallbacks below run only when it is
			// null.
			String location = dbox.getLocationName();

			if (location == null)
			{
				// The fallbacks are tried in a fixed order: carrier container, box container,
				// production queue, work center, then production line. Only the first branch that
				// applies is used, even if it yields null.
				if ("Carrier".equals(getContainerType()))
				{
					Carrier carrier = (Carrier)getServerImpl().getCarrierManager().getObject(getContainerName());
					location = (carrier != null) ? carrier.getLocation() : null;
				}
				else if ("Box".equals(getContainerType()))
				{
					// This recurses up the container chain. Example: a box with no location inside
					// box X reports X's location, or X's container's location if X has none.
					Box box = (Box)getServerImpl().getBoxManager().getObject(getContainerName());
					location = (box != null) ? box.getLocation() : null;
				}
				else if (getProductionQueueName() != null)
				{
					// Queue, work center and line locations are Location objects, so they are
					// turned into strings with toString.
					ProductionQueue aQueue = (ProductionQueue)getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
					Location loc = (aQueue != null) ? aQueue.getLocation() : null;
					location = (loc != null) ? loc.toString() : null;
				}
				else if (getWorkCenterName() != null)
				{
					WorkCenter aWorkCenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
					Location loc = (aWorkCenter != null) ? aWorkCenter.getLocation() : null;
					location = (loc != null) ? loc.toString() : null;
				}
				else if (getProductionLineName() != null)
				{
					ProductionLine aLine = (ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
					Location loc = (aLine != null) ? aLine.getLocation() : null;
					location = (loc != null) ? loc.toString() : null;
				}
			}

			return(location);
		}
		catch (Exception e)
		{
			// Any failure while resolving gives null after the error is logged.
			EventLog.logException(e, this, "getLocation()");
			return(null);
		}
	}

	public synchronized String getPresentOperationName()
	{
		// While the box sits in a queue, the stored step and operation count as previous, so the
		// present getters return null. The previous getters below do the reverse when the box is
		// not queued.
		if (getQueueName() != null)
		{
			return null;
		}

		return(dbox.getOperationName());
	}

	public Step getPresentRouteStep()
		throws AlleviaException
	{
		// Returns null while the box is queued. Otherwise it returns null only when the step name
		// or the route is missing; failures from getStep propagate as the checked exception.
		if (getQueueName() != null)
		{
			return null;
		}

		Step step = null;
		String presentRouteStepName = getRouteStepName();
		Route presentRoute = getRoute();

		if (presentRouteStepName != null && presentRoute != null)
		{
			step = presentRoute.getStep(presentRouteStepName);
		}

		return(step);
	}

	public synchronized String getPresentRouteStepAndOperationName()
	{
		if (getQueueName() != null)
		{
			return null;
		}

		String presentRouteStepName = getRouteStepName();
		String presentOperationName = getCurrentOperationName();
		// An empty string, not null, means not queued but no complete step and operation pair.
		// Example: step "S1" with operation "Drill" gives "S1 (Drill)".
		String name = "";

		if (presentRouteStepName != null && presentOperationName != null)
		{
			name = presentRouteStepName + " (" + presentOperationName + ")";
		}

		return(name);
	}

	public synchronized String getPresentRouteStepName()
	{
		if (getQueueName() != null)
		{
			return null;
		}

		return(getRouteStepName());
	}

	public synchronized String getPreviousNodeName()
	{
		return(dbox.getExtendedAttributes().getPreviousNodeName());
	}

	public synchronized String getPreviousNodeType()
	{
		return(dbox.getExtendedAttributes().getPreviousNodeType());
	}

	public synchronized String getPreviousOperationName()
	{
		// The previous operation exists only while the box is queued, and it is read from the same
		// stored field as the current one.
		if (getQueueName() == null)
		{
			return null;
		}

		return(dbox.getOperationName());
	}

	public Step getPreviousRouteStep()
		throws AlleviaException
	{
		// This mirrors getPresentRouteStep: the same stored step name and route, but it answers
		// only when the box is queued.
		if (getQueueName() == null)
		{
			return null;
		}

		Step step = null;
		String previousRouteStepName = getRouteStepName();
		Route previousRoute = getRoute();

		if (previousRouteStepName != null && previousRoute != null)
		{
			step = previousRoute.getStep(previousRouteStepName);
		}

		return(step);
	}

	public synchronized String getPreviousRouteStepAndOperationName()
	{
		if (getQueueName() == null)
		{
			return null;
		}

		String previousRouteStepName = getRouteStepName();
		String previousOperationName = getCurrentOperationName();
		String name = "";

		if (previousRouteStepName != null && previousOperationName != null)
		{
			name = previousRouteStepName + " (" + previousOperationName + ")";
		}

		return(name);
	}

	public synchronized String getPreviousRouteStepName()
	{
		if (getQueueName() == null)
		{
			return null;
		}

		return(getRouteStepName());
	}

	public synchronized long getProductionLineKey()
	{
		if (m_productionline == null)
		{
			// Triggers the one-time lookup of the production line when the cache is empty; -1
			// means no line was found.
			fetchProductionLine();
		}

		return (m_productionline != null) ? m_productionline.getKey() : -1;
	}

	public synchronized String getProductionLineName()
	{
		return (dbox.getProductionLineName());
	}

/**
 * Gets the key of the production queue associated with the current Box.
 */
	public long getProductionQueueKey()
	{
		// This method is not synchronized. It reuses the production-line cache and searches that
		// line's queues for one whose name matches this box's queue name.
		if (m_productionline == null)
		{
			fetchProductionLine();
		}

		if (m_productionline != null)
		{
			Iterator queues = m_productionline.getProductionQueues().iterator();
			Keyed queue = null;

			while (queues.hasNext())
			{
				queue = (Keyed)queues.next();

				// The first queue whose name matches gives the key. The name is compared on the
				// queue's side, so the queue names are dereferenced.
				if (queue.getName().equals(getProductionQueueName()))
				{
					return(queue.getKey());
				}
			}
		}

		// -1 covers both cases: no production line, and no queue with a matching name.
		return(-1);
	}

	public synchronized String getProductionQueueName()
	{
		return (dbox.getProductionQueueName());
	}

	public synchronized int getQuantity()
	{
		return (dbox.getQuantity());
	}

/**
 * Returns the Queue object associated with this Box.
 */
	public Queue getQueue()
	{
		Route route = getRoute();

		if (route != null)
		{
			// The queue is resolved through the route by queue name; a box with no route has no
			// queue.
			Queue queue = route.getQueue(getQueueName());
			return(queue);
		}

		return(null);
	}

/**
 * Returns the object Id of the Queue in which the current Box resides.
 */
	public long getQueueKey()
	{
		Queue queue = getQueue();
		return(queue != null ? queue.getKey() : -1);
	}

/**
 * Returns the name of the Queue in which the current Box resides.
 */
	public synchronized String getQueueName()
	{
		return(dbox.getQueueName());
	}

	public synchronized String getReason()
	{
		return (dbox.getReason());
	}

	public synchronized Route getRoute()
	{
		if (m_route == null)
		{
			fetchRoute();
		}

		return (m_route);
	}

	public synchronized long getRouteKey()
	{
		// The stored key is used unless it is exactly -1, so a stored 0 is returned as it is. A -1
		// key, as set by setRouteName, falls through to a lookup by name.
		if (dbox.getRouteKey() != -1)
		{
			return (dbox.getRouteKey());
		}
		else
		{
			// fetchRoute also writes the resolved key back into dbox, so later calls take the
			// stored-key path.
			if (m_route == null)
			{
				fetchRoute();
			}

			return (m_route != null) ? m_route.getKey() : -1;
		}
	}

	public synchronized String getRouteName()
	{
		return (dbox.getRouteName());
	}

	public Step getRouteStep()
	{
		Route route = getRoute();

		if (route != null)
		{
			// getStep receives the stored step name, which may be null.
			return(route.getStep(getRouteStepName()));
		}
		else
		{
			return(null);
		}
	}

	public synchronized String getRouteStepAndOperationName()
	{
		String routeStepName = getRouteStepName();
		String operationName = getCurrentOperationName();
		String stepAndOperationName = "";

		// Matches the present and previous variants but ignores whether the box is queued.
		if (routeStepName != null && operationName != null)
		{
			stepAndOperationName = routeStepName + " (" + operationName + ")";
		}

		return(stepAndOperationName);
	}

	public long getRouteStepKey()
	{
		Step step = getRouteStep();
		return(step != null ? step.getKey() : -1);
	}

	public synchronized String getRouteStepName()
	{
		return (dbox.getRouteStepName());
	}

	public synchronized Time getRouteStepStartTime()
	{
		// The single stored entry time means the step start while the box is not queued and the
		// step completion once it is queued, so exactly one of these two getters returns a value.
		return (getQueueName() == null) ?
			   toTime(dbox.getEntryTime()) :
			   null;
	}

	public synchronized Time getRouteStepCompletedTime()
	{
		return (getQueueName() != null) ?
			   toTime(dbox.getEntryTime()) :
			   null;
	}

	public synchronized Account getShipAccount()
	{
		return (accountSupport.getAccount(SHIP_ACCOUNT));
	}

	public synchronized long getShipAccountKey()
	{
		return(accountSupport.getAccountKeys()[SHIP_ACCOUNT]);
	}

	public synchronized Time getShippedTime()
	{
		return (toTime(dbox.getExtendedAttributes().getShippedTime()));
	}

	public synchronized String getTrxState()
	{
		return (TrackedObjectUtility.getStateString(dbox.getState()));
	}

	public synchronized String getLocalizedTrxState()
	{
		String trxState = null;

		try
		{
			// The localized value is fetched through getLocalizedStatusString on the state code;
			// any failure falls back to getTrxState.
			trxState = getServerImpl().getMessagesManager().getLocalizedTrxMessage(TrackedObjectUtility.getLocalizedStatusString(dbox.getState()));
		}
		catch (Exception e)
		{
			trxState = getTrxState();
		}

		return(trxState);
	}

	public synchronized short getType()
	{
		return (dbox.getType());
	}

	public String getBoxTypeString()
	{
		return (TrackedObjectUtility.getBoxTypeString(getType()));
	}

	public synchronized String getLocalizedBoxTypeString()
	{
		String boxType = null;
		String key = null;

		// The numeric type picks a message key. An unknown type leaves the key null, and that null
		// key is still passed to the lookup below.
		switch (getType())
		{
			case BOX_TYPE_NORMAL:
				key = "BOX_TYPE_NORMAL";
				break;

			case BOX_TYPE_GROUP:
				key = "BOX_TYPE_GROUP";
				break;

			case BOX_TYPE_REUSABLE:
				key = "BOX_TYPE_REUSABLE";
				break;

			case BOX_TYPE_TRACKEDREUSABLE:
				key = "BOX_TYPE_TRACKED_REUSABLE";
				break;

			default:
				// No action required
				break;
		}

		try
		{
			// Any lookup failure falls back to the non-localized type string from
			// TrackedObjectUtility.
			boxType = getServerImpl().getMessagesManager().getLocalizedTrxMessage(key);
		}
		catch (Exception e)
		{
			boxType = getBoxTypeString();
		}

		return(boxType);
	}

	public synchronized Account getUserAccount(int i)
	{
		return(accountSupport.getUserAccount(i));
	}

	public synchronized long getUserAccountKey(int i)
	{
		// The only valid index is 0, since USER_ACCOUNT_SIZE is 1. Any other index gives -1
		// instead of an array error. getUserAccount leaves its index check to AccountSupport.
		if (i >= 0 && i < USER_ACCOUNT_SIZE)
		{
			return accountSupport.getUserAccountKeys()[i];
		}
		else
		{
			return -1;
		}
	}

	public synchronized long getWorkCenterKey()
	{
		if (m_workcenter == null)
		{
			fetchWorkCenter();
		}

		// Uses the same lazy lookup as the other keys, with -1 when there is no name, the box is
		// historical, or the lookup fails.
		return (m_workcenter != null) ? m_workcenter.getKey() : -1;
	}

	public synchronized String getWorkCenterName()
	{
		return (dbox.getWorkCenterName());
	}

	public Response hold(String operator)
	{
		return(hold(operator, (AccessPrivilege)null));
	}

	public Response hold(String operator, AccessPrivilege privilege)
	{
		return(hold((Time)null, operator, (String)null, privilege));
	}

	public Response hold(Time time, String operator, String reason)
	{
		return(hold(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response hold(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			hold_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void hold_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		// Hold, pause, quarantine and release make no historical check themselves; they pass the
		// current user straight to the manager.
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().hold(time, user, this, operator, reason, privilege);
	}

	private void initBoxSupport()
	{
		// A box with a null name is treated as new. Its filter gets no container-key condition,
		// since a new box has no contents to select.
		BoxFilter boxFilter = new BoxFilter(getServer());

		// If we are a new box, then we have no contained boxes
		if (getName() != null)
		{
			boxFilter.forContainerBoxKeyEqualTo(getKey());
		}

		// The first call creates the support. Later calls from setInnerData keep the same support
		// object and only swap its filter to the new key.
		if (boxSupport == null)
		{
			this.boxSupport = new KeyedSupport(Box.class, this, boxFilter);
		}
		else
		{
			this.boxSupport.setFilter(boxFilter);
		}
	}

	private void initLotSupport()
	{
		LotFilter filter = new LotFilter(getServer());

		// If we are a new box, then we have no contained lots
		if (getName() != null)
		{
			filter.forContainerBoxKeyEqualTo(getKey());
		}

		if (lotSupport == null)
		{
			this.lotSupport = new KeyedSupport(Lot.class, this, filter);
		}
		else
		{
			this.lotSupport.setFilter(filter);
		}
	}

	private void initUnitSupport()
	{
		UnitFilter unitFilter = new UnitFilter(getServer());

		if (getName() != null)
		{
			unitFilter.forContainerBoxKeyEqualTo(getKey());
		}

		if (unitSupport == null)
		{
			this.unitSupport = new KeyedSupport(Unit.class, this, unitFilter);
		}
		else
		{
			this.unitSupport.setFilter(unitFilter);
		}
	}

	public synchronized boolean isInInitializedState()
	{
		// All four conditions must hold: quantity 0, route key at most 0, status "Created" and
		// state "Normal". getRouteKey may run a route lookup when the stored key is -1.
		if ((getQuantity() == 0) &&
			(getRouteKey() <= 0) &&
			("Created".equals(getCurrentStatus()) &&
			"Normal".equals(getTrxState())))
		{
			return(true);
		}

		return(false);
	}

	public synchronized boolean isContainerBoxHistoryPresent()
	{
		try
		{
			// Manager errors are reported as false, which reads the same as no history.
			return(getServerImpl().getBoxManager().isContainerBoxHistoryPresent(getKey()));
		}
		catch (AlleviaException e)
		{
			return(false);
		}
	}

	public synchronized boolean isTypeGroup()
	{
		// The four type tests compare the stored short with the BOX_TYPE_ constants, so a type
		// outside 0 to 3 makes all of them false.
		return (getType() == BOX_TYPE_GROUP);
	}

	public synchronized boolean isTypeNormal()
	{
		return (getType() == BOX_TYPE_NORMAL);
	}

	public synchronized boolean isTypeReusable()
	{
		return (getType() == BOX_TYPE_REUSABLE);
	}

	public synchronized boolean isTypeTrackedReusable()
	{
		return (getType() == BOX_TYPE_TRACKEDREUSABLE);
	}

	public Response open(String operator)
	{
		return(open(operator, (AccessPrivilege)null));
	}

	public Response open(String operator, AccessPrivilege privilege)
	{
		return(open((Time)null, operator, (String)null, privilege));
	}

	public Response open(Time time, String operator, String reason)
	{
		return(open(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response open(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			open_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void open_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		// Open is refused for historical boxes before the manager is called.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().open(time, user, this, operator, reason, privilege);
	}

	public Response pause(String operator)
	{
		return(pause(operator, (AccessPrivilege)null));
	}

	public Response pause(String operator, AccessPrivilege privilege)
	{
		return(pause((Time)null, operator, (String)null, privilege));
	}

	public Response pause(Time time, String operator, String reason)
	{
		return(pause(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response pause(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			pause_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void pause_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().pause(time, user, this, operator, reason, privilege);
	}

	public Response quarantine(String operator)
	{
		return(quarantine(operator, (AccessPrivilege)null));
	}

	public Response quarantine(String operator, AccessPrivilege privilege)
	{
		return(quarantine((Time)null, operator, (String)null, privilege));
	}

	public Response quarantine(Time time, String operator, String reason)
	{
		return(quarantine(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response quarantine(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			quarantine_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void quarantine_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().quarantine(time, user, this, operator, reason, privilege);
	}


/**
 * Refreshes this Box from the datasource, followed by its loaded contents.
 */
	public synchronized void refresh()
		throws AlleviaException
	{
		if (isHistorical())
		{
			return;
		}

		// The manager reloads this box first, and only then are its already loaded contents
		// reloaded.
		getServerImpl().getBoxManager().refresh(this);
		refreshContents();
	}


/**
 * Reloads the currently loaded contained Boxes, Lots and Units from the datasource.
 */
	public synchronized void refreshContents()
		throws AlleviaException
	{
		if (isHistorical())
		{
			return;
		}

		// Only boxes directly contained and already loaded are refreshed; contents that were never
		// loaded are not fetched.
		Vector boxes = getContainedBoxesIfLoaded();
		if (boxes != null && boxes.size() > 0)
		{
			// The keys of the loaded objects are collected into one Vector, so each type is
			// reloaded with a single filtered query. Example: loaded lots with keys 7 and 9 give a
			// search on [7, 9].
			Vector boxKeys = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(boxes));

			BoxFilter filter = new BoxFilter(getServer());
			filter.addSearchBy(ITrackableFilterAttributes.KEY, (short) 2, boxKeys);
			getServerImpl().getBoxManager().getObjects(filter);
		}

		// Unlike boxes, lots and units are gathered recursively through nested loaded boxes by
		// getAllLoadedLots and getAllLoadedUnits.
		Vector lots = getAllLoadedLots();
		if (lots != null && lots.size() > 0)
		{
			Vector lotKeys = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(lots));

			LotFilter filter = new LotFilter(getServer());
			filter.addSearchBy(ILotFilterAttributes.KEY, (short) 2, lotKeys);
			getServerImpl().getLotManager().getObjects(filter);
		}

		// Units are reloaded through the unit manager with the same key-list approach used for
		// boxes and lots.
		Vector units = getAllLoadedUnits();
		if (units != null && units.size() > 0)
		{
			Vector unitKeys = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(units));
			UnitFilter filter = new UnitFilter(getServer());
			filter.addSearchBy(IUnitFilterAttributes.KEY, (short) 2, unitKeys);
			getServerImpl().getUnitManager().getObjects(filter);
		}
	}

	public Response release(String operator)
	{
		return(release(operator, (AccessPrivilege)null));
	}

	public Response release(String operator, AccessPrivilege privilege)
	{
		return(release((Time)null, operator, (String)null, privilege));
	}

	public Response release(Time time, String operator, String reason)
	{
		return(release(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response release(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			release_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void release_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().release(time, user, this, operator, reason, privilege);
	}

	public Response removeAll()
	{
		return(removeAll((AccessPrivilege)null));
	}

	public Response removeAll(AccessPrivilege privilege)
	{
		return(removeAll((Time)null, (String)null,  privilege));
	}

	/**
	 * This method removes the entire contents from the Box.
	 */
	public Response removeAll(Time time, String operator)
	{
		return(removeAll(time, operator, (AccessPrivilege)null));
	}

	/**
	 * This method removes the entire contents from the Box.
	 */
	public synchronized Response removeAll(Time time, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			removeAll_(time, operator, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void removeAll_(Time time, String operator, AccessPrivilege privilege)
		throws AlleviaException
	{
		Vector firstStepLots = null;

		// Group, reusable and tracked reusable boxes pass their loaded lots to the manager; a
		// normal box passes null.
		if (isTypeGroup() || isTypeReusable() || isTypeTrackedReusable())
		{
			firstStepLots = getContainedLotsIfLoaded();
		}

		User user = getServerImpl().getUserManager().getCurrentUser();

		// All three caches are reset only after the manager succeeds, so a failed removal keeps
		// the local contents.
		getServerImpl().getBoxManager().removeAll(time, user, this, operator, firstStepLots, privilege);
		boxSupport.reset();
		lotSupport.reset();
		unitSupport.reset();
	}

	public Response removeBox(Box box)
	{
		return(removeBox(box, (AccessPrivilege)null));
	}

	public Response removeBox(Box box, AccessPrivilege privilege)
	{
		return(removeBox((Time)null, box, (String)null, privilege));
	}

	public Response removeBox(Time time, Box box, String reason)
	{
		return(removeBox(time, box, reason, (AccessPrivilege)null));
	}

	public synchronized Response removeBox(Time time, Box box, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			removeBox_(time, box, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void removeBox_(Time time, Box box, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().removeBoxFromBox(time, user, this, box, reason, privilege);
		// The box is dropped from the local cache only after the manager accepts the removal.
		boxSupport.removeObject(box);
	}

	public Response removeLot(Lot lot)
	{
		return(removeLot(lot, (AccessPrivilege)null));
	}

	public Response removeLot(Lot lot, AccessPrivilege privilege)
	{
		return(removeLot((Time)null, lot, (String)null, privilege));
	}

	public Response removeLot(Time time, Lot lot, String reason)
	{
		return(removeLot(time, lot, reason, (AccessPrivilege)null));
	}

	public synchronized Response removeLot(Time time, Lot lot, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			removeLot_(time, lot, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void removeLot_(Time time, Lot lot, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// No historical check is made here; the lot leaves lotSupport only after the manager call
		// succeeds.
		getServerImpl().getBoxManager().removeLotFromBox(time, user, this, lot, reason, privilege);

		lotSupport.removeObject(lot);
	}

	public Response removeLotQuantity(Time time, Lot lot, BigDecimal quantity, String operator)
	{
		return(removeLotQuantity(time, lot, quantity, operator, (AccessPrivilege)null));
	}

	public synchronized Response removeLotQuantity(Time time, Lot lot, BigDecimal quantity, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			User user = getServerImpl().getUserManager().getCurrentUser();

			// After a partial removal the lot is still passed to lotSupport.addObject, the same
			// call that addLotQuantity makes.
			getServerImpl().getBoxManager().removeLotQuantityFromBox(time, user, this, lot, quantity, operator, privilege);

			lotSupport.addObject(lot);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

/**
 * Removes the indicated unit from the current Box.
 */
	public Response removeUnit(Unit unit)
	{
		return(removeUnit(unit, (AccessPrivilege)null));
	}

/**
 * Removes the indicated unit from the current Box.
 */
	public Response removeUnit(Unit unit, AccessPrivilege privilege)
	{
		return(removeUnit((Time)null, unit, (String)null, privilege));
	}

/**
 * Removes the indicated unit from the current Box.
 */
	public Response removeUnit(Time time, Unit unit, String reason)
	{
		return(removeUnit(time, unit, reason, (AccessPrivilege)null));
	}

/**
 * Removes the indicated unit from the current Box.
 */
	public synchronized Response removeUnit(Time time, Unit unit, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			removeUnit_(time, unit, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void removeUnit_(Time time, Unit unit, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// As with lots and boxes, the unit is removed from the cache after the server call returns
		// normally.
		getServerImpl().getBoxManager().removeUnitFromBox(time, user, this, unit, reason, privilege);

		unitSupport.removeObject(unit);
	}

	public Response restart()
	{
		return(restart((AccessPrivilege)null));
	}

	public Response restart(AccessPrivilege privilege)
	{
		return(restart((Time)null, (String)null, privilege));
	}

	public Response restart(Time time, String operator)
	{
		return(restart(time, operator, (AccessPrivilege)null));
	}

	public synchronized Response restart(Time time, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			restart_(time, operator, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void restart_(Time time, String operator, AccessPrivilege privilege)
	throws AlleviaException
	{

		// Restart checks nothing on the client before calling the manager.
		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().restart(time, user, this, operator, privilege);
	}

	public Response save()
	{
		return(save((Time)null, (String)null, (AccessPrivilege)null));
	}

	public Response save(Time saveWhen, String operator)
	{
		return(save(saveWhen, operator, (AccessPrivilege)null));
	}

	public synchronized Response save(Time saveWhen, String operator, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			save_(saveWhen, operator, privilege);
			// The box is marked unchanged and listeners are told only after save_ succeeds. Failed
			// saves leave the changed state as it was.
			markUnchanged();
			fireSaved();
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}
		catch (Exception e)
		{
			// Unchecked failures are logged and turned into a Response, so save never throws.
			EventLog.logException(e, this, "save(...)");
			response = ErrorHandling.createResponse(this, e);
		}

		return(response);
	}

	private void save_(Time saveWhen, String operator, AccessPrivilege privilege)
		throws AlleviaException
	{
		// A historical box cannot be saved. The manager receives the box itself and reads its data
		// through it.
		disallowTransactionIfHistorical();
		getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getBoxManager().save(this, saveWhen, operator, privilege);
	}

	public synchronized void setBillAccount(Account billAccount)
	{
		// Only the bill slot in accountSupport changes here; dbox is updated at the next
		// getInnerData.
		accountSupport.setAccount(BILL_ACCOUNT, billAccount);
	}

	public synchronized void setBoxName(String boxName)
	{
		String oldBoxName = getBoxName();

		dbox.setName(boxName);

		// The old value is read before the change and the new value after it, so listeners get the
		// real before and after names.
		firePropertyChange("boxName", oldBoxName, getBoxName());
	}

	public synchronized void setBuildAccount(Account buildAccount)
	{
		accountSupport.setAccount(BUILD_ACCOUNT, buildAccount);
	}

	public synchronized void setCapacity(int capacity)
	{
		int oldCapacity = getCapacity();

		dbox.setCapacity(capacity);

		// The int overload of firePropertyChange is used, following the same before-and-after
		// pattern as setBoxName.
		firePropertyChange("capacity", oldCapacity, getCapacity());
	}

	public final synchronized void setCategory(String category)
	{
		String oldCategory = getCategory();

		// This writes into the extended attributes, which initialize guarantees are present.
		dbox.getExtendedAttributes().setCategory(category);

		firePropertyChange("category", oldCategory, getCategory());
	}

	public final synchronized void setDescription(String description)
	{
		String oldDescription = getDescription();

		dbox.getExtendedAttributes().setDescription(description);

		firePropertyChange("description", oldDescription, getDescription());
	}

	public synchronized void setComment(String comment)
	{
		String oldComment = getComment();

		dbox.getExtendedAttributes().setComment(comment);

		firePropertyChange("comment", oldComment, getComment());
	}

	/**
	 * Sets the symbolic route keyed name associated with this box
	 */
	public synchronized void setRouteName(String routeName)
	{
		String oldRouteName = getRouteName();

		dbox.setRouteName(routeName);
		// The key is set to -1 so that getRouteKey and fetchRoute resolve the route by the new
		// name.
		dbox.setRouteKey(-1);

		firePropertyChange("routeName", oldRouteName, getRouteName());

		// The cache is cleared after the event fires, so a listener that calls getRoute during the
		// event still gets the previously cached route.
		m_route = null;
	}

	public synchronized void setShipAccount(Account shipAccount)
	{
		accountSupport.setAccount(SHIP_ACCOUNT, shipAccount);
	}

	private void setType(short newBoxType)
	{
		short oldBoxType = getType();

		// This is private, so the type changes only through the four setType methods, each passing
		// one BOX_TYPE_ constant.
		dbox.setType(newBoxType);

		firePropertyChange("type", oldBoxType, getType());

	}

	public synchronized void setTypeGroup()
	{
		// The int constant is cast to short to match the DBox field.
		setType((short)BOX_TYPE_GROUP);
	}

	public synchronized void setTypeNormal()
	{
		setType((short)BOX_TYPE_NORMAL);
	}

	public synchronized void setTypeReusable()
	{
		setType((short)BOX_TYPE_REUSABLE);
	}

	public synchronized void setTypeTrackedReusable()
	{
		setType((short)BOX_TYPE_TRACKEDREUSABLE);
	}

	protected void setupDCInstance(DCInstance dcInstance)
	{
		// getRouteKey and getLocation may query the server here when their caches are empty.
		super.setupDCInstance(dcInstance);
		dcInstance.setRouteName(getRouteName());
		dcInstance.setRouteKey(getRouteKey());
		dcInstance.setRouteStepName(getRouteStepName());
		dcInstance.setOperationName(getCurrentOperationName());
		dcInstance.setLocation(getLocation());
	}

	public synchronized void setUserAccount(int i, Account userAccount)
	{
		// The index is passed on unchecked; the only user slot is index 0.
		accountSupport.setUserAccount(i, userAccount);
	}


	public Response scrap(String operator)
	{
		return(scrap(operator,(AccessPrivilege)null));
	}

	public Response scrap(String operator, AccessPrivilege privilege)
	{
		return(scrap((Time)null, operator, (String)null, privilege));
	}

	public Response scrap(Time time, String operator, String reason)
	{
		return(scrap(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response scrap(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			scrap_(time, operator, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void scrap_(Time time, String operator, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		// Scrap is refused for historical boxes; its undo form checks the same thing.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().scrap(time, user, this, operator, reason, privilege);
	}

	public Response ship(String operator)
	{
		return(ship(operator, (AccessPrivilege)null));
	}

	public Response ship(String operator, AccessPrivilege privilege)
	{
		return(ship((Time)null, operator, (String)null, privilege));
	}

	public Response ship(String operator, boolean complete)
	{
		return(ship(operator, complete, (AccessPrivilege)null));
	}

	public Response ship(String operator, boolean complete, AccessPrivilege privilege)
	{
		// The overloads without a complete flag reach the four-argument form, which passes
		// complete as true.
		return(ship((Time)null, operator, (String)null, complete, privilege));
	}

	public Response ship(Time time, String operator, String reason)
	{
		return(ship(time, operator, reason, (AccessPrivilege)null));
	}

	public synchronized Response ship(Time time, String operator, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			ship_(time, operator, reason, true, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response ship(Time time, String operator, String reason, boolean complete)
	{
		return(ship(time, operator, reason, complete, (AccessPrivilege)null));
	}

	public synchronized Response ship(Time time, String operator, String reason, boolean complete, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			ship_(time, operator, reason, complete, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void ship_(Time time, String operator, String reason, boolean complete, AccessPrivilege privilege)
		throws AlleviaException
	{
		// Shipping is refused for historical boxes before the current user is looked up.
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		getServerImpl().getBoxManager().ship(time, user, this, operator, reason, complete, privilege);
	}



	public Response startAtOperation(String operation)
	{
		return 	startAtOperation(operation, (AccessPrivilege)null);
	}

	public Response startAtOperation(String operation, AccessPrivilege privilege)
	{
		return startAtOperation((Time)null, operation, (String)null, privilege);
	}

	public Response startAtOperation(String operation, boolean reset)
	{
		return startAtOperation(operation,reset,(AccessPrivilege)null);
	}

	public Response startAtOperation(String operation, boolean reset, AccessPrivilege privilege)
	{
		return startAtOperation((Time)null, operation, (String)null, reset, privilege);
	}


	public Response startAtOperation(Time time, String operation, String reason)
	{
		return startAtOperation(time, operation, reason, (AccessPrivilege)null);
	}

	public Response startAtOperation(Time time, String operation, String reason, AccessPrivilege privilege)
	{
		// The overloads without a reset flag pass reset as true, unlike changeRoute, which
		// defaults to false.
		return startAtOperation(time, operation, reason, true, privilege);
	}

	public Response startAtOperation(Time time, String operation, String reason, boolean reset)
	{
		return startAtOperation(time, operation, reason, reset, (AccessPrivilege)null);
	}

	public synchronized Response startAtOperation(Time time, String operation, String reason, boolean reset, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			startAtOperation_(time, operation, reason, reset, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}


		return(response);
	}

	private void startAtOperation_(Time time, String operation, String reason, boolean reset, AccessPrivilege privilege)
			throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// No historical check is made here; the operation name and reset flag go straight to the
		// manager.
		getServerImpl().getBoxManager().startAtOperation(time, user, this, operation, reason, reset, privilege);
	}


	public Response startAtRouteStep(String userName)
	{
		return startAtRouteStep(userName, (AccessPrivilege)null);
	}

	public Response startAtRouteStep(String userName, AccessPrivilege privilege)
	{
		return startAtRouteStep((Time)null, userName, (String)null, privilege);
	}

	public Response startAtRouteStep(String userName, boolean reset)
	{
		return startAtRouteStep(userName, reset, (AccessPrivilege)null);
	}

	public Response startAtRouteStep(String userName, boolean reset, AccessPrivilege privilege)
	{
		return startAtRouteStep((Time)null, userName, (String)null, reset, privilege);
	}


	public Response startAtRouteStep(Time time, String userName, String reason)
	{
		return startAtRouteStep(time, userName, reason, (AccessPrivilege)null);
	}

	public Response startAtRouteStep(Time time, String userName, String reason, AccessPrivilege privilege)
	{
		// Here too the reset flag defaults to true.
		return startAtRouteStep(time, userName, reason, true, privilege);
	}

	public Response startAtRouteStep(Time time, String userName, String reason, boolean reset)
	{
		return startAtRouteStep(time, userName, reason, reset, (AccessPrivilege)null);
	}

	public synchronized Response startAtRouteStep(Time time, String userName, String reason, boolean reset, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			startAtRouteStep_(time, userName, reason, reset, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void startAtRouteStep_(Time time, String userName, String reason, boolean reset, AccessPrivilege privilege)
			throws AlleviaException
	{
		User user = getServerImpl().getUserManager().getCurrentUser();

		// The userName argument is passed in the manager's operator position, after the current
		// user.
		getServerImpl().getBoxManager().startAtRouteStep(time, user, this, userName, reason, reset, privilege);
	}


	public Response startAtStepAtWorkCenter(String routeStep, String workCenter)
	{
		return startAtStepAtWorkCenter(routeStep, workCenter, (AccessPrivilege)null);
	}

	public Response startAtStepAtWorkCenter(String routeStep, String workCenter, AccessPrivilege privilege)
	{
		return startAtStepAtWorkCenter((Time)null, routeStep, workCenter, (String)null, privilege);
	}

	public Response startAtStepAtWorkCenter(String routeStep, String workCenter, boolean complete)
	{
		return startAtStepAtWorkCenter(routeStep, workCenter, complete, (AccessPrivilege)null);
	}

	public Response startAtStepAtWorkCenter(String routeStep, String workCenter, boolean complete, AccessPrivilege privilege)
	{
		return startAtStepAtWorkCenter((Time)null, routeStep, workCenter, (String)null, complete, privilege);
	}


	public Response startAtStepAtWorkCenter(Time time, String routeStep, String workCenter, String reason)
	{
		return startAtStepAtWorkCenter(time, routeStep, workCenter, reason, (AccessPrivilege)null);
	}

	public Response startAtStepAtWorkCenter(Time time, String routeStep, String workCenter, String reason, AccessPrivilege privilege)
	{
		// The complete flag defaults to true in the shorter overloads.
		return startAtStepAtWorkCenter(time, routeStep, workCenter, reason, true, privilege);
	}

	public Response startAtStepAtWorkCenter(Time time, String routeStep, String workCenter, String reason, boolean complete)
	{
		return startAtStepAtWorkCenter(time, routeStep, workCenter, reason, complete, (AccessPrivilege)null);
	}

	public synchronized Response startAtStepAtWorkCenter(Time time, String routeStep, String workCenter, String reason, boolean complete, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			startAtStepAtWorkCenter_(time, routeStep, workCenter, reason, complete, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void startAtStepAtWorkCenter_(Time time, String routeStep, String workCenter, String reason, boolean complete, AccessPrivilege privilege)
			throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// Of the three start paths, this is the only one that refuses historical boxes itself.
		getServerImpl().getBoxManager().startAtStepAtWorkCenter(time, user, this, routeStep, workCenter, reason, complete, privilege);
	}

	public Response startRoute(Route route)
	{
		return startRoute(route, (AccessPrivilege)null);
	}

	public Response startRoute(Route route, AccessPrivilege privilege)
	{
		// startRoute without a reset argument passes null time and reason and sets reset to true.
		return startRoute((Time)null, route, (String)null, true, privilege);
	}


	public Response startRoute(Time time, Route route, String reason, boolean reset)
	{
		return startRoute(time, route, reason, reset, (AccessPrivilege)null);
	}

	public synchronized Response startRoute(Time time, Route route, String reason, boolean reset, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			startRoute_(time, route, reason, reset, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void startRoute_(Time time, Route route, String reason, boolean reset, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// The Route object is passed to the manager as given; the cached m_route is not updated
		// here.
		getServerImpl().getBoxManager().startRoute(time, user, this, route, reason, reset, privilege);
	}


	public String toString()
	{
		// A new box with no name yet gives null.
		return (getBoxName());
	}

	public Response undoClose(String userName)
	{
		return(undoClose(userName, (AccessPrivilege)null));
	}

	public Response undoClose(String userName, AccessPrivilege privilege)
	{
		return(undoClose((Time)null, userName, (String)null, privilege));
	}

	public Response undoClose(Time time, String userName, String reason)
	{
		return(undoClose(time, userName, reason, (AccessPrivilege)null));
	}

	public synchronized Response undoClose(Time time, String userName, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// The four-argument forms pass installTime as true; only the boolean overloads let the
			// caller choose.
			undoClose_(time, userName, reason, true, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	public Response undoClose(String userName, boolean installTime)
	{
		return(undoClose(userName, installTime, (AccessPrivilege)null));
	}

	public Response undoClose(String userName, boolean installTime, AccessPrivilege privilege)
	{
		return(undoClose((Time)null, userName, (String)null, installTime, privilege));
	}

	public Response undoClose(Time time, String userName, String reason, boolean installTime)
	{
		return(undoClose(time, userName, reason, installTime, (AccessPrivilege)null));
	}

	public synchronized Response undoClose(Time time, String userName, String reason, boolean installTime, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			undoClose_(time, userName, reason, installTime, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void undoClose_(Time time, String userName, String reason, boolean installTime, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// A historical box is refused before the manager is asked to undo the close.
		getServerImpl().getBoxManager().undoClose(time, user, this, userName, reason, installTime, privilege);
	}

	public Response undoFinish(String userName)
	{
		return(undoFinish(userName, (AccessPrivilege)null));
	}

	public Response undoFinish(String userName, AccessPrivilege privilege)
	{
		return(undoFinish((Time)null, userName, (String)null, privilege));
	}

	public Response undoFinish(Time time, String userName, String reason)
	{
		return(undoFinish(time, userName, reason, (AccessPrivilege)null));
	}

	public synchronized Response undoFinish(Time time, String userName, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			undoFinish_(time, userName, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void undoFinish_(Time time, String userName, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// The undo forms of finish, scrap and ship all refuse historical boxes first.
		getServerImpl().getBoxManager().undoFinish(time, user, this, userName, reason, privilege);
	}

	public Response undoScrap(String userName)
	{
		return(undoScrap(userName, (AccessPrivilege)null));
	}

	public Response undoScrap(String userName, AccessPrivilege privilege)
	{
		return(undoScrap((Time)null, userName, (String)null, privilege));
	}

	public Response undoScrap(Time time, String userName, String reason)
	{
		return(undoScrap(time, userName, reason, (AccessPrivilege)null));
	}

	public synchronized Response undoScrap(Time time, String userName, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			undoScrap_(time, userName, reason, privilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return(response);
	}

	private void undoScrap_(Time time, String userName, String reason, AccessPrivilege privilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// This follows the same order as undoFinish: the historical check, the current user, then
		// the manager call.
		getServerImpl().getBoxManager().undoScrap(time, user, this, userName, reason, privilege);
	}

	public Response undoShip(String userName)
	{
		return(undoShip(userName, (AccessPrivilege)null));
	}

	public Response undoShip(String userName, AccessPrivilege privilege)
	{
		return(undoShip((Time)null, userName, (String)null, privilege));
	}

	public Response undoShip(Time time, String userName, String reason)
	{
		return(undoShip(time, userName, reason, (AccessPrivilege)null));
	}

	public synchronized Response undoShip(Time time, String userName, String reason, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			undoShip_(time, userName, reason, privilege);
		}
		catch (AlleviaException e)
		{
            response = e.getResponse();
        }

        return(response);
	}

	private void undoShip_(Time time, String userName, String reason, AccessPrivilege privilege)
			throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = getServerImpl().getUserManager().getCurrentUser();

		// The same pattern ends the undo family: a historical check, then the manager with the
		// current user.
		getServerImpl().getBoxManager().undoShip(time, user, this, userName, reason, privilege);
	}

	/**
	 * Unloads the current object and, if recursive, its loaded contained objects
	 * to free up resources.
	 */
	public synchronized boolean unload(boolean recursive)
	{
		// The result starts as true and becomes false if any single unload returns false.
		boolean allUnloaded = true;

		if (recursive)
		{
			// Unload boxes
			for (ListIterator iterator = getContainedBoxesIfLoaded().listIterator(); iterator.hasNext(); )
			{
				// &= does not short-circuit, so every loaded child box is unloaded even after one
				// has failed.
				allUnloaded &= ((Box)iterator.next()).unload(true);
			}

			// Each support is reset right after its members are unloaded, so the box no longer
			// holds them.
			boxSupport.reset();

			// Unload lots
			for (ListIterator iterator = getContainedLotsIfLoaded().listIterator(); iterator.hasNext(); )
			{
				allUnloaded &= ((Lot)iterator.next()).unload(true);
			}

			lotSupport.reset();

			// Unload units
			for (ListIterator iterator = getContainedUnitsIfLoaded().listIterator(); iterator.hasNext(); )
			{
				// Units are unloaded through their no-argument unload instead of a recursive flag.
				allUnloaded &= ((Unit)iterator.next()).unload();
			}

			unitSupport.reset();
		}

		// The box unloads itself last, after its contents, whether or not recursive was set.
		allUnloaded &= getServerImpl().getBoxManager().unloadObject(this, null);

		return(allUnloaded);
	}
}
