/*
 * Runs an activity set inside an event sheet and turns its state changes into sheet events. The
 * ActivitySetContainer is built lazily by getContainer from the holder's set, loaded by name
 * through the server's activity-set manager, and this object registers as its state listener. Only
 * activityStart, setInputItem and start_ create the container; the other controls act on an
 * existing one and otherwise return false, 0 or null. stateChanged dispatches state n to the child
 * named ActivityEventContainer.events[n]. releaseContainer drops the run when the set changes, on
 * stop_ and on disable.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.ActivitySetHolder;
import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.activity.ActivityStateChangeEvent;
import com.talvaria.activity.ActivityStateChangeEventListener;
import com.talvaria.activity.IActivity;
import com.talvaria.activityset.ActivitySetContainer;
import com.talvaria.activityset.ActivitySetContainerWithThreadPool;
import com.talvaria.transactiongrouping.UserTransaction;

/**
 * Runs an activity set as a node of an event sheet. The state changes of the run are
 * mapped to the ActivityEventDefinitions of this container (onIdle ... onError).
 */
public class ActivitySetEventContainer extends EventDefinitionContainer implements ActivityStateChangeEventListener
{
	/**
	 * Never null: setActivitySet replaces a null argument with a fresh empty holder owned by this
	 * container.
	 */
	private ActivitySetHolder activitySet = new ActivitySetHolder(this);
	/**
	 * Excluded from serialized state; getContainer rebuilds it from the holder on demand.
	 */
	private transient ActivitySetContainer container = null;

	public ActivitySetEventContainer()
	{
		super(ActivityEventDefinition.class);
	}

	public String getBaseName()
	{
		return "esActivitySet";
	}

	public String[] getEvents()
	{
		return ActivityEventContainer.events;
	}

	/** The activity set run by this container. */
	public ActivitySetHolder getActivitySet()
	{
		return activitySet;
	}

	/** Selects the activity set; a running set is stopped first. */
	public void setActivitySet(ActivitySetHolder newActivitySet)
	{
		ActivitySetHolder old = activitySet;
		// The old run is stopped and unhooked before the swap, so it no longer feeds stateChanged
		// for a set that has been replaced.
		releaseContainer();
		activitySet = newActivitySet != null ? newActivitySet : new ActivitySetHolder(this);
		changes.firePropertyChange("activitySet", old, activitySet);
	}

	public String getActivitySetName()
	{
		return activitySet.getActivitySetName();
	}

	public void setActivitySetName(String name)
	{
		// Only the name is stored here; loadActivitySet fetches the set itself on first use.
		setActivitySet(new ActivitySetHolder(name, this));
	}

	/** Loads the activity set by name unless the holder already has it. */
	private ActivitySet loadActivitySet() throws Exception
	{
		ActivitySet set = activitySet.getActivitySet();
		String name = activitySet.getActivitySetName();
		// A null or blank name with no set yields null. For example, a name of "  " trims to
		// length 0, so getContainer creates nothing.
		if (set == null && name != null && name.trim().length() > 0)
		{
			set = (ActivitySet) getEventSheet().getServer().getActivitySetManager().getObject(name);
			// The loaded set is cached in the holder, so later calls skip the manager lookup.
			activitySet.setActivitySet(set);
		}
		return set;
	}

	private synchronized ActivitySetContainer getContainer()
	{
		// While disabled, no container is built; an existing one is returned, but setEnabledImpl
		// releases it on disable.
		if (container == null && isEnabled())
		{
			try
			{
				ActivitySet set = loadActivitySet();
				if (set != null)
				{
					// useThreadPooling chooses between the pooled and the plain container; both
					// receive the same set, environment and listener.
					container = ActivitySetContainerWithThreadPool.useThreadPooling()
							? new ActivitySetContainerWithThreadPool(set) : new ActivitySetContainer(set);
					container.setEnvironment(getEnvironment());
					container.addActivityStateChangeEventListener(this);
				}
			}
			catch (Exception e)
			{
				// After a failure the field stays null, so the next call tries to load and build
				// again.
				logException(e, this, "getContainer(" + activitySet + ")");
			}
		}
		return container;
	}

	private synchronized void releaseContainer()
	{
		if (container != null)
		{
			// The order is to unregister, stop the run, then clear the field, so the next
			// getContainer starts from a fresh container.
			container.removeActivityStateChangeEventListener(this);
			container.activitySetStop_();
			container = null;
		}
	}

	private Environment getEnvironment()
	{
		return getEventSheet() != null ? getEventSheet().getEnvironment() : null;
	}

	public boolean activityStart()
	{
		return activityStart(null);
	}

	public boolean activityStart(UserTransaction ut)
	{
		ActivitySetContainer c = getContainer();
		// Start is the one control that creates the container; a null container short-circuits to
		// false.
		return c != null && isEnabled() && c.activityStart(ut);
	}

	public boolean activityHold()
	{
		// Hold, restart, stop, abort and reset never build a container, so before a start they
		// return false.
		return container != null && isEnabled() && container.activityHold();
	}

	public boolean activityRestart()
	{
		return container != null && isEnabled() && container.activityRestart();
	}

	public boolean activityStop()
	{
		return container != null && isEnabled() && container.activityStop();
	}

	public boolean activityAbort()
	{
		return container != null && isEnabled() && container.activityAbort();
	}

	public boolean activityReset()
	{
		return container != null && isEnabled() && container.activityReset();
	}

	/** State of the run; 0 (idle) when nothing runs. */
	public int getState()
	{
		return container != null ? container.getState() : 0;
	}

	public Response getLastError()
	{
		return container != null ? container.getLastError() : null;
	}

	public void setInputItem(String name, Object value)
	{
		// Building the container here lets inputs be set before activityStart is called.
		ActivitySetContainer c = getContainer();
		if (c != null)
			c.setInputItem(name, value);
	}

	public Object getOutputItem(String name)
	{
		return container != null ? container.getOutputItem(name) : null;
	}

	/** Maps a state change of the run to the event of the same index in ActivityEventContainer.events. */
	public void stateChanged(ActivityStateChangeEvent event)
	{
		int state = event.getState();
		// States outside the events array are ignored; state 2, for example, fires the child named
		// ActivityEventContainer.events[2].
		if (state >= 0 && state < ActivityEventContainer.events.length)
		{
			ScriptArgument[] args = null;
			// Only the error state passes an argument, the failed Response, to the event script.
			if (state == IActivity.STATE_ERROR)
				args = new ScriptArgument[] { new ScriptArgument("Response", event.getResponse()) };
			EventComponent ec = getChild(ActivityEventContainer.events[state]);
			// A missing child, a non-EventDefinition child or a missing sheet drops the event
			// silently.
			if (ec instanceof EventDefinition && getEventSheet() != null)
				getEventSheet().processEvent((EventDefinition) ec, args);
		}
	}

	protected void start_()
	{
		ActivitySetContainer c = getContainer();
		if (c != null)
			c.activitySetStart_();
	}

	protected void stop_()
	{
		releaseContainer();
	}

	protected void setEnabledImpl(boolean oldValue, boolean newValue)
	{
		// Enabling does not restart the run; the container is rebuilt on the next start_,
		// activityStart or setInputItem.
		if (!newValue)
			releaseContainer();
	}
}
