package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUnit;
import java.io.Serializable;
import java.util.Vector;

public class Unit extends Keyed implements IBoundObject, INamedUDA, Serializable
{
    /**
     * Transient, so it is rebuilt lazily by getUnitHistory after deserialization.
     */
    private transient Vector m_unitHistoryVector = null;

    /**
     * Items queued for removeConsumedPart(); the list is cleared after each removal attempt.
     */
    private Vector m_toBeRemovedConsumedItems = new Vector();

    private DUnit dunit;

	private transient AccountSupport accountSupport;

	private transient WorkInstructionListSupport wiSupport;

    /**
     * Historical units are looked up with their site number as well as the key; live units by key
     * alone. On any exception the error is logged and an empty Vector is returned, so callers
     * cannot tell a failure from a unit with no items.
     */
    public Vector getUnconsumedBomItems()
    {
        synchronized(getRootLockObject())
        {
            Vector unconsumedItems = null;

            try
            {
                if(isHistorical())
                {
                    unconsumedItems = getServerImpl().getTBomManager().getHdbUnconsumedBomItems(
                        this.getKey(), this.getSiteNumber());
                }
                else
                {
                    unconsumedItems =
                        getServerImpl().getTBomManager().getUnconsumedBomItems(this.getKey());
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getUnconsumedBomItems()");

                unconsumedItems = new Vector();
            }

            return unconsumedItems;
        }
    }

    /**
     * Same historical/live split and the same empty-Vector-on-failure rule as
     * getUnconsumedBomItems.
     */
    public Vector getUnconsumedRecordedBomItems()
    {
        synchronized(getRootLockObject())
        {
            Vector unconsumedItems = null;

            try
            {
                if(isHistorical())
                {
                    unconsumedItems = getServerImpl().getTBomManager().
                                                    getHdbUnconsumedRecordedBomItems(
                                                    this.getKey(), this.getSiteNumber());
                }
                else
                {
                    unconsumedItems = getServerImpl().getTBomManager().
                                                    getUnconsumedRecordedBomItems(this.getKey());
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getUnconsumedRecordedBomItems()");

                unconsumedItems = new Vector();
            }

            return unconsumedItems;
        }
    }

	/**
	 * Lazily fetched on first call and cached in a transient field, so a deserialized instance
	 * fetches again. The cache is never cleared here, so later calls return the first result even
	 * after refresh().
	 */
	public Vector getUnitHistory()
	{
		synchronized(getRootLockObject())
		{
			if(m_unitHistoryVector == null)
			{
				fetchUnitHistory();
			}

			return m_unitHistoryVector;
		}
	}

	/**
	 * Built fresh on every call, with no caching. A historical unit also filters by site number
	 * and marks the filter historical; any exception is logged and yields an empty Vector.
	 */
	public Vector getUnitQueueHistory()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				UnitQueueHistoryFilter filter = new UnitQueueHistoryFilter(this.getServer());
				filter.forUnitKeyEqualTo(this.getKey());

				if(this.isHistorical())
				{
					filter.setHistorical(true);
					filter.forSiteNumberEqualTo(this.getSiteNumber());
				}

				return this.getServerImpl().getUnitManager().retrieveFilteredQueueHistory(filter);
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getUnitQueueHistory()");

				return new Vector();
			}
		}

	}

	public long getUnitKey()
	{
		return this.getKey();
	}


    /**
     * Returns a new Vector, so changes by the caller do not alter the unit's list. wiSupport is
     * transient and must be set before this is called.
     */
    public Vector getWorkInstructions()
    {
        synchronized(getRootLockObject())
        {
            return new Vector(wiSupport.getAllObjects());
        }
    }

	public Response hold(String reason)
	{
		return hold(null, reason, null);
	}
	public Response hold(
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return hold(null, reason, null, accessPrivilege);
	}

	/**
	 * Returns an empty Response on success; a AlleviaException is turned into its own Response
	 * rather than thrown.
	 */
	public Response hold(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				hold_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response hold(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				hold_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}
			return response;
		}
	}

	/**
	 * Every state-changing helper calls disallowTransactionIfHistorical first, so historical units
	 * are refused before any manager call is made.
	 */
	private void hold_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUnitManager().hold(time, this, reason, comment);
	}

	private void hold_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUnitManager().hold(time, this, reason, comment, accessPrivilege);
	}

	public Response holdAtQueue(Queue queue, String reason)
	{
		return holdAtQueue(null, queue, reason,null);
	}
	public Response holdAtQueue(
		Queue queue,
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return holdAtQueue(null, queue, reason,null, accessPrivilege);
	}

	/**
	 * The queue's parent must be a Route, or the cast throws before the lock is taken; a null
	 * queue throws NullPointerException. Errors from the hold itself come back in the Response.
	 */
	public Response holdAtQueue(Time time, Queue queue, String reason,String comment)
	{

		// Route key and queue name are read outside the root lock.
		Route route = (Route) queue.getParent();
		long routeKey = route.getRouteKey();
		String queueName = queue.getName();

		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeKey, queueName, reason, comment);
		}

		return response;
	}
	public Response holdAtQueue(
		Time time,
		Queue queue,
		String reason,
		String comment,AccessPrivilege accessPrivilege)
	{
		// Same rule as the overload without a privilege: the queue's parent must be a Route.
		Route route = (Route) queue.getParent();
		long routeKey = route.getRouteKey();
		String queueName = queue.getName();

		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeKey, queueName, reason, comment, accessPrivilege);
		}

		return response;
	}

	public Response holdAtQueue(String routeKey, String queue, String reason)
	{
		return holdAtQueue(null, routeKey, queue, reason,null);
	}
	public Response holdAtQueue(String routeKey,String queue, String reason,AccessPrivilege accessPrivilege)
	{
		return holdAtQueue(null, routeKey, queue, reason,null, accessPrivilege);
	}

	/**
	 * Despite the parameter name in the two-string convenience overloads (routeKey), the value is
	 * passed on as a route name.
	 */
	public Response holdAtQueue(
		Time time,
		String routeName,
		String queueName,
		String reason,String comment)
	{
		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeName, queueName, reason,comment);
		}

		return response;
	}
	public Response holdAtQueue(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeName, queueName, reason,comment,accessPrivilege);
		}

		return response;
	}

	/**
	 * Each hold-at-queue variant wraps this unit in a one-element Vector because the manager works
	 * on a batch of units. A historical unit is refused with a AlleviaException whose Response
	 * is returned.
	 */
	private Response holdAtQueue_(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeName,
				queueName,
				reason,
				comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	private Response holdAtQueue_(
		Time time,
		long routeKey,
		String queueName,
		String reason,
		String comment)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeKey,
				queueName,
				reason,
				comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	private Response holdAtQueue_(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeName,
				queueName,
				reason,
				comment,
				accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	private Response holdAtQueue_(
		Time time,
		long routeKey,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeKey,
				queueName,
				reason,
				comment,
				accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * State 0 is the only value treated as consumed.
	 */
	public boolean isConsumed()
	{
		synchronized(getRootLockObject())
		{
			return 0 == dunit.getState();
		}
	}

	/**
	 * Any AlleviaException is swallowed and reported as false, the same result as "no history".
	 */
	public boolean isContainerBoxHistoryPresent()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				return this.getServerImpl().getBoxManager().isContainerBoxHistoryPresent(this.getKey());
			}
			catch (AlleviaException e)
			{
				return false;
			}
		}
	}


	/**
	 * Only an inventory status of exactly 1 counts here, and only 0 for isInventoryStatusWIP; any
	 * other value makes both return false.
	 */
	public boolean isInventoryStatusRIP()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getInventoryStatus() == 1) ? true : false);
		}
	}

	public boolean isInventoryStatusWIP()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getInventoryStatus() == 0) ? true : false);
		}
	}

	/**
	 * Only an on-hand status of exactly 1 counts here, and only 0 for isOnHandStatusGood; other
	 * values make both false.
	 */
	public boolean isOnHandStatusBad()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getOnHandStatus() == 1) ? true : false);
		}
	}

	public boolean isOnHandStatusGood()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getOnHandStatus() == 0) ? true : false);
		}
	}

	public Response pause(String reason)
	{
		return pause(null, reason, null);
	}
	public Response pause(
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return pause(null, reason, null, accessPrivilege);
	}

	public Response pause(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				pause_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response pause(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				pause_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	private void pause_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().pause(time, user, this, reason, comment);
	}

	private void pause_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().pause(time, user, this, reason, comment, accessPrivilege);
	}

	public Response quarantine(String reason)
	{
		return quarantine(null, reason, null);
	}
	public Response quarantine(String reason, AccessPrivilege accessPrivilege)
	{
		return quarantine(null, reason, null, accessPrivilege);
	}

	public Response quarantine(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				quarantine_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response quarantine(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				quarantine_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	private void quarantine_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().quarantine(time, user, this, reason, comment);
	}

	private void quarantine_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().quarantine(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}

	/**
	 * Historical units are never refreshed. Failures are only logged, so the caller gets no sign
	 * that the data may be stale.
	 */
	public void refresh()
	{
		synchronized(getRootLockObject())
		{
			if(isHistorical() == false)
			{
				try
				{
					this.getServerImpl().getUnitManager().refresh(this);
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "refresh()");
				}
			}
		}
	}

	public Response release(String reason)
	{
		return release(null, reason, null);
	}

	public Response release(String reason, AccessPrivilege accessPrivilege)
	{
		return release(null, reason, null, accessPrivilege);
	}

	public Response release(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				release_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response release(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				release_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	private void release_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().release(time, user, this, reason, comment);
	}

	private void release_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().release(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}

	public Response removeConsumedPart()
	{
		// Passes the instance's own pending list, which removeConsumedPart_ empties in its finally
		// block afterwards. A failed call therefore loses the pending items as well.
		return removeConsumedPart(null, m_toBeRemovedConsumedItems, null);
	}
	public Response removeConsumedPart(AccessPrivilege accessPrivilege)
	{
		return removeConsumedPart(null, m_toBeRemovedConsumedItems, null, accessPrivilege);
	}

	/**
	 * Unlike the other public mutators, this does not take the root lock itself; callers that need
	 * mutual exclusion must hold it.
	 */
	protected Response removeConsumedPart(Time time, Vector removedBomItems, String reason)
	{
		Response response = new Response();

		try
		{
			removeConsumedPart_(time, removedBomItems, reason);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	protected Response removeConsumedPart(
		Time time,
		Vector removedBomItems,
		String reason,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			removeConsumedPart_(time, removedBomItems, reason, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	private void removeConsumedPart_(Time time, Vector removedBomItems, String reason)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			this.getServerImpl().getTBomManager().removeConsumedPart(
				this,
				time,
				user,
				removedBomItems,
				reason,
				null);
		}
		finally
		{
			// Runs even when the unit is historical or the manager call throws, so the pending
			// list is emptied after every attempt, successful or not.
			clearToBeRemovedConsumedItems();
		}
	}

	private void removeConsumedPart_(
		Time time,
		Vector removedBomItems,
		String reason,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			this.getServerImpl().getTBomManager().removeConsumedPart(
				this,
				time,
				user,
				removedBomItems,
				reason,
				accessPrivilege);
		}
		finally
		{
			// Same rule as the overload without a privilege: the pending list is emptied whatever
			// the outcome.
			clearToBeRemovedConsumedItems();
		}
	}


    public void removeWorkInstruction(WorkInstruction wi)
    {
        synchronized(getRootLockObject())
        {
            wiSupport.removeObject(wi);
        }
    }


	public Response restart()
	{
		return restart(null,(String) null);
	}

	public Response restart(AccessPrivilege accessPrivilege)
	{
		return restart(null, (String) null, accessPrivilege);
	}

	public Response restart(Time time, String reason)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				restart_(time, reason);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response restart(Time time, String reason, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				restart_(time, reason, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	private void restart_(Time time, String reason) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().restart(time, user, this, reason);
	}

	private void restart_(Time time, String reason, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().restart(time, user, this, reason, accessPrivilege);
	}


    public Response revive(String reason)
	{
		return revive(null,reason,null);
	}

	public Response revive(String reason, AccessPrivilege accessPrivilege)
	{
		return revive(null,reason,null, accessPrivilege);
	}

    public Response revive(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// The revived unit comes back as the Response result, so callers should read that
				// object rather than this one.
				response.setResult(revive_(time, reason,comment));
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
    public Response revive(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				response.setResult(revive_(time, reason,comment, accessPrivilege));
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

    /**
     * No historical check is made before reviving; the result is the Unit returned by the unit
     * manager, which the public wrapper stores in the Response.
     */
    private Unit revive_(Time time, String reason, String comment) throws AlleviaException
	{
		User user = this.getServerImpl().getUserManager().getCurrentUser();

		return this.getServerImpl().getUnitManager().revive(
			time,
			user,
			this,
			getSiteId(),
			reason, 
              comment);
	}
    private Unit revive_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		User user = this.getServerImpl().getUserManager().getCurrentUser();

		return this.getServerImpl().getUnitManager().revive(
			time,
			user,
			this,
			getSiteId(),
			reason,   
                   comment,
			accessPrivilege);
	}

	public Response save()
	{
		return save((Time) null,(String) null);
	}

	public Response save(AccessPrivilege accessPrivilege)
	{
		return save(null,(String) null, accessPrivilege);
	}

	public Response save(Checklist checklist)
	{
		return save(null, checklist, null);
	}

	public Response save(Checklist checklist, AccessPrivilege accessPrivilege)
	{
		return save(null, checklist, null, accessPrivilege);
	}

	/**
	 * No root lock is taken here, unlike save(Time, String).
	 */
	public Response save(Time time, Checklist checklist, String comment)
	{
		Response response = new Response();

		try
		{
			save_(time, checklist, comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	public Response save(Time time, Checklist checklist, String comment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			save_(time, checklist, comment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * Saves only the checklist, not the unit itself. The unit is neither marked unchanged nor are
	 * listeners notified, and a null checklist fails with a NullPointerException that the public
	 * wrapper does not catch.
	 */
	protected void save_(Time time, Checklist checklist, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

        this.getServerImpl().getUserManager().getCurrentUser();
		Response r = checklist.save(time, comment);
		// The checklist reports failure through its Response; turning it into an exception lets
		// the public wrapper return that same Response.
		if(r.isError())
		{
			throw new AlleviaException(r);
		}
	}

	protected void save_(
		Time time,
		Checklist checklist,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUserManager().getCurrentUser();
		Response r = checklist.save(time, comment, accessPrivilege);
		if(r.isError())
		{
			throw new AlleviaException(r);
		}
	}

	public Response save(Time time, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// markUnchanged and fireSaved run only if save_ returns without a
				// AlleviaException; on that exception the unit keeps its changed state and no
				// event fires.
				save_(time, comment);
                // Runs inside the root lock, so listeners notified by fireSaved run while the lock
                // is still held.
                this.markUnchanged();
	            this.fireSaved();
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response save(Time time, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// Same order as the overload without a privilege: the unit is marked unchanged and
				// listeners are notified only after save_ returns normally.
				save_(time, comment, accessPrivilege);
                this.markUnchanged();
	            this.fireSaved();
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	/**
	 * A AlleviaException is rethrown so the caller reports it. Any other exception is only
	 * logged and returns normally, so save(Time, String) still marks the unit unchanged and fires
	 * the saved event.
	 */
	private void save_(Time time, String comment) throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			this.getServerImpl().getUnitManager().save(this, time, comment, null);
		}
		catch (AlleviaException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "save_(...)");
		}
	}

	private void save_(Time time, String comment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			this.getServerImpl().getUnitManager().save(this, time, comment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "save_(...)");
		}
	}

	public Response scrap(String reason)
	{
		return scrap(null, reason, null);
	}

	public Response scrap(String reason, AccessPrivilege accessPrivilege)
	{
		return scrap(null, reason, null, accessPrivilege);
	}

	public Response scrap(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				scrap_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}

	public Response scrap(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				scrap_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void scrap_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().scrap(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}

	private void scrap_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().scrap(time, user, this, reason, comment);
	}

	/**
	 * Always sets the account at index 0 of the account support. accountSupport is transient and
	 * must be set before this is called.
	 */
	public void setBillAccount(Account account)
	{
		synchronized(getRootLockObject())
		{
			this.accountSupport.setAccount(0, account);
		}
	}

}
