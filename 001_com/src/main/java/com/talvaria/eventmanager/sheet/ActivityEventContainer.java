/*
 * Wraps an Activity loaded by class name as a node in an event sheet, passing IActivity calls on
 * to it and turning its state changes into named child events that the sheet processes. Lifecycle
 * calls go through an ActivityThread that is created on first start, and most of them are refused
 * while the node is disabled. When the thread reports a state through stateChanged, listeners are
 * notified first, then a matching child event such as "onRunning" is fired. start_ binds the
 * environment before startup, and stop_ shuts everything down and drops the thread so the next
 * start builds a new one.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.Activity;
import com.talvaria.activity.ActivityStateChangeEvent;
import com.talvaria.activity.ActivityStateChangeEventListener;
import com.talvaria.activity.ActivityThread;
import com.talvaria.activity.ConfigurationItem;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.transactiongrouping.UserTransaction;

/**
 * ActivityEventContainer is responsible for modeling an Activity as
 * a logical node of a EventSheet hierarchy.  It is responsible for
 * mapping Activity Events to ActivityEventDefinitions.
 */
public class ActivityEventContainer extends EventDefinitionContainer implements IActivity
{
	/**
	 * Events that are fired from the Activity.
	 */
	public static final String []events = {
		"onIdle",
		"onRunning",
		"onComplete",
		"onHolding",
		"onHeld",
		"onRestarting",
		"onStopping",
		"onStopped",
		"onAborting",
		"onAborted",
		"onError",
	};
	
	/**
	 * The underlying Activity instance.
	 */
	private Activity    activity = null;
	/**
	 * Last name passed to setActivityClass, kept even when loading that class failed.
	 */
	private String      activityClass = null;
	/**
	 * Created lazily by activityStart and set back to null by stop_, so it exists only between a
	 * start and a stop.
	 */
	private ActivityThread activityThread = null;
	/**
	 * Last configuration given to setConfiguration; setActivityClass reapplies it to a newly
	 * loaded activity, so configuration may be set before the class.
	 */
	private ConfigurationItem []ciArray = null;
	/**
	 * Cached environment; getEnvironment fills it from the event sheet on first use.
	 */
	private Environment environment = null;
	
	/**
	 * Constructs a ActivityEventContainer with no Activity.  
	 *
	 * <p>You must call setActivityClass() before starting.
	 */
	public ActivityEventContainer()
	{
		// fireEvent only acts on children that are ActivityEventDefinition instances.
		super(ActivityEventDefinition.class);
	}
	
	/**
	 * Constructs a ActivityEventContainer with the name of an Activity.
	 */
	public ActivityEventContainer(String activityClass)
	{
		super(ActivityEventDefinition.class);
		// Loads the activity at once; if the class is not found the failure is logged and activity
		// stays null.
		setActivityClass(activityClass);
	}
	
	public boolean activityAbort()
	{
		try {
			// Exceptions from abort are printed and reported as false; the other lifecycle calls
			// here do not catch.
			if (activityThread != null && isEnabled())
				return activityThread.abort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public Response activityExecute()
	{
		// The enabled check comes before the null check, so a disabled node with no activity
		// reports "Not Enabled" rather than the null-activity error.
		if (activity != null && isEnabled())
			return activity.activityExecute();
		else
		if (!isEnabled())
		{
			Exception error = new Exception("Not Enabled");
			com.allevia.compatibility.client.Error err =
				new com.allevia.compatibility.client.Error(error, getEventSheet().getServer());
			Response response = new Response();
			response.addError(err);
			return response; 
		}
		else
		{
			Exception error = new Exception("Activity cannot be null");
			com.allevia.compatibility.client.Error err =
				new com.allevia.compatibility.client.Error(error, getEventSheet().getServer());
			Response response = new Response();
			response.addError(err);
			return response; 
		}
	}

	public boolean activityHold()
	{
		if (activityThread != null && isEnabled())
			return activityThread.hold();
		else
			return false;
	}

	
	public boolean activityReset()
	{
		if (activityThread != null && isEnabled())
		{
			// The activity itself is reset only when the thread accepted the reset.
			boolean reset = activityThread.reset();
			if (reset)
				activity.reset();
			return reset;
		}
		else
			return false;
	}

	public boolean activityRestart()
	{
		if (activityThread != null && isEnabled())
			return activityThread.restart();
		else
			return false;
	}

	public boolean activityStart()
	{
		// The first start creates the thread; later starts reuse it until stop_ clears it.
		if (activityThread == null && isEnabled())
			createActivityThread();

		if (activityThread != null && isEnabled())
			return activityThread.start();
		else
			return false;
	}


	public boolean activityStart(UserTransaction ut)
	{
		if (activityThread == null && isEnabled())
			createActivityThread();

		if (activityThread != null && isEnabled())
		{
			// A null transaction leaves any transaction set by an earlier start in place.
			if (ut != null)
				activityThread.setUserTransaction(ut);
			
			return activityThread.start();
		}
		else
			return false;
	}

	public boolean activityStop()
	{
		if (activityThread != null && isEnabled())
			return activityThread.stop();
		else
			return false;
	}

	/**
	 * @see com.talvaria.activity.IActivity#configurationDescriptors()
	 */
	public ItemDescriptor[] configurationDescriptors()
	{
		if (activity != null)
			return activity.configurationDescriptors();
		else
			return null;
	}
	
	/**
	 * Fires an event of the specified name.
	 *
	 * <p>The event is only fired if an event of the specified name
	 *    exists as a child of this node.
	 */
	protected void fireEvent(String name, ScriptArgument []args_)
	{
		// Determine if the specified event exists.
		EventComponent eventComponent = getChild(name);
		
		// Get the parent EventSheet
		EventSheet eventSheet = getEventSheet();
		
		// Names with no child, children of another type, or a node outside any sheet are ignored
		// without error.
		if (eventComponent instanceof ActivityEventDefinition && eventSheet != null )
		{
			// Fire the event
			eventSheet.processEvent((ActivityEventDefinition) eventComponent, args_);
		}
	}

	/**
	 * Returns the class name of the underlying activity.
	 */
	public String getActivityClass()
	{
		return activityClass;
	}

	public String getBaseName()
	{
		// The default name also sets the thread name, giving "esActivityThread" when no activity
		// is loaded.
		if (activity != null)
			return activity.getBaseName();
		else
			return "esActivity";
	}

	/**
	 * @see com.talvaria.activity.IActivity#getConfiguration()
	 */
	public ConfigurationItem[] getConfiguration()
	{
		// Returns an empty array when no activity is loaded, while the descriptor methods return
		// null in that case.
		if (activity != null)
			return activity.getConfiguration();
		else
			return new ConfigurationItem[0];
	}

	/**
	 * @see com.talvaria.activity.IActivity#getConfigurationItem(String)
	 */
	public Object getConfigurationItem(String name )
	{
		if (activity != null)
			return activity.getConfigurationItem(name);
		else
			return null;
	}

	/**
	 * Returns the array of event names that may be received from
	 * the underlying activity.
	 */
	public String[] getEvents()
	{
		if (activity != null)
		{
			String []activityEvents = activity.getActivityEvents();
			String []allEvents      = ActivityEventContainer.events; 
			
			// Standard events come first, then the activity's own; with 11 standard and 2 activity
			// events the result holds 13. With no extra events the shared static array itself is
			// returned.
			if (activityEvents != null && activityEvents.length > 0)
			{
				allEvents = new String[ActivityEventContainer.events.length + activityEvents.length]; 
				System.arraycopy(ActivityEventContainer.events, 0, allEvents, 0, ActivityEventContainer.events.length);
				System.arraycopy(activityEvents, 0, allEvents, ActivityEventContainer.events.length, activityEvents.length);
			}
			
			return allEvents;
		}
		else
			return ActivityEventContainer.events;
	}
	
	/**
	 * @see com.talvaria.activity.IActivity#getInputItem(String)
	 */
	public Object getInputItem(String name)
	{
		if (activity != null)
			return activity.getInputItem(name);
		else
			return null;
	}

	/**
	 * @see com.talvaria.activity.IActivity#getLastError()
	 */
	public Response getLastError()
	{
		if (activity != null)
			return activity.getLastError();
		else
			return null;
	}

	/**
	 * @see com.talvaria.activity.IActivity#getOutputItem(String)
	 */
	public Object getOutputItem(String name)
	{
		if (activity != null)
			return activity.getOutputItem(name);
		else
			return null;
	}

	/**
	 * @see com.talvaria.activity.IActivity#inputDescriptors()
	 */
	public ItemDescriptor[] inputDescriptors()
	{
		if (activity != null)
			return activity.inputDescriptors();
		else
			return null;
	}

	/**
	 * @see com.talvaria.activity.IActivity#outputDescriptors()
	 */
	public ItemDescriptor[] outputDescriptors()
	{
		if (activity != null)
			return activity.outputDescriptors();
		else
			return null;
	}
	
	/**
	 * Sets the class name of the underlying Activity.
	 */
	public void setActivityClass(String activityClass)
	{
		this.activityClass = activityClass;
		try
		{
			// A cached configuration is pushed into each newly made instance.
			activity = Activity.makeInstance(activityClass);
			if (ciArray != null)
				setConfiguration(ciArray);
		}
		catch (ClassNotFoundException e)
		{
			// Clears any earlier activity so calls no longer reach the old class, while
			// activityClass still holds the name that failed.
			activity = null;
			EventLog.logException(e, ActivityEventContainer.class, "load(" + activityClass + ")");
		}
	}
	
	/**
	 * @see com.talvaria.activity.IActivity#setConfiguration(ConfigurationItem[])
	 */
	public void setConfiguration(ConfigurationItem []ci)
	{
		// Cached even with no activity so setActivityClass can apply it later.
		this.ciArray = ci;
		if (activity != null)
			activity.setConfiguration(ci);
	}

	/**
	 * @see com.talvaria.activity.IActivity#setConfigurationItem(String, Object)
	 */
	public void setConfigurationItem(String name, Object val)
	{
		// The old value is read before the change so the property event carries both old and new;
		// with no activity nothing is set and no event fires.
		Object prv = getConfigurationItem(name);

		if (activity != null)
		{
			activity.setConfigurationItem(name, val);
			changes.firePropertyChange(name, prv, val);
		}
	}
	
	/**
	 * @see com.talvaria.activity.IActivity#setInputItem(String, Object)
	 */
	public void setInputItem(String name, Object val)
	{
		if (activity != null)
			activity.setInputItem(name, val);
	}

	/**
	 * Starts up the underlying activity, resolving the environment
	 * first if it has not been set.
	 */
	protected void start_()
	{
		{
			if (activity != null)
			{
				// With no cached environment, getEnvironment fetches and binds it, throwing
				// IllegalStateException if the sheet has none; otherwise the cached one is bound
				// again.
				if (environment == null)
					getEnvironment();
				else
					setEnvironment(environment);
					
				// Initialize the activity
				activity.startup();
			}
		}
	}

	/**
	 * @see com.talvaria.activity.IActivity#stateChanged(int, Response)
	 */
	public void stateChanged(int state, Response response)
	{
		// Fire the state changed event
		fireActivityStateChangeEvent(state, response);
		
		// Each state maps to the same-named entry in events; a state not listed here reaches only
		// the listeners.
		switch (state)
		{
			case STATE_IDLE :
				fireEvent("onIdle", null);
				break;
			
			case STATE_RUNNING :
				fireEvent("onRunning", null);
				break;
			
			case STATE_COMPLETE :
				fireEvent("onComplete", null);
				break;
			
			case STATE_HOLDING :
				fireEvent("onHolding", null);
				break;
				
			case STATE_HELD :
				fireEvent("onHeld", null);
				break;
			
			case STATE_RESTARTING :
				fireEvent("onRestarting", null);
				break;
			
			case STATE_STOPPING :
				fireEvent("onStopping", null);
				break;
			
			case STATE_STOPPED :
				fireEvent("onStopped", null);
				break;
			
			case STATE_ABORTING :
				fireEvent("onAborting", null);
				break;
			
			case STATE_ABORTED :
				fireEvent("onAborted", null);
				break;
			
			case STATE_ERROR :
			{
				// onError is the only event given an argument: the Response, under the name
				// "Response".
				ScriptArgument []args = new ScriptArgument[1];
				
				args[0] = new ScriptArgument("Response", response);
				fireEvent("onError", args);
				break;
			}
		}
	}

	/**
	 * Stops the running activity.
	 */
	protected void stop_()
	{
		// The activity is shut down before its thread, and the thread reference is dropped so a
		// later activityStart creates a new one.
		if (activity != null)
			activity.shutdown();

		if (activityThread != null)
			activityThread.shutdown();
		activityThread = null;
	}
	
	protected void setEnabledImpl(boolean oldValue, boolean newValue)
	{
	}

	public int getState()
	{
		// Returns 0 when no thread exists, that is before the first start or after a stop.
		if (activityThread != null)
			return activityThread.getState();
		else
			return 0;
	}

	public String getActivityDescription()
	{
		if (activity != null)
			return activity.getActivityDescription();
		else
			return null;
	}

	/**
	 * Evaluates a named script on the Activity.
	 * This method is called by the Activity to cause a named Script
	 * defined on the Activity to be executed.
	 */
	public Object fireActivityEvaluateScript(String name, ScriptArgument []args)
	{
		// Get the parent EventSheet
		EventSheet eventSheet = getEventSheet();

		// Get the script symbol definition
		EventDefinition edSymbol = (EventDefinition) getChild(name);

		// Fire the event
		eventSheet.processEvent(edSymbol, args);
		
		// Don't support returning objects
		return null;
	}

	public void addActivityStateChangeEventListener(ActivityStateChangeEventListener listener_)
	{
		// Stored under the listener class key that fireActivityStateChangeEvent reads back.
		addEventListener(ActivityStateChangeEventListener.class, listener_);
	}

	public void removeActivityStateChangeEventListener(ActivityStateChangeEventListener listener_)
	{
		removeEventListener(ActivityStateChangeEventListener.class, listener_);
	}

	/**
	 * Fires the specified event to all listeners.
	 */
	protected void fireActivityStateChangeEvent(int state_, Response response_)
	{
		// listener mechanism
		ActivityStateChangeEvent event = new ActivityStateChangeEvent(this, state_, response_);
		
		ActivityStateChangeEventListener []listeners = 
			(ActivityStateChangeEventListener []) getListeners(ActivityStateChangeEventListener.class);
		
		// Listeners run in order on the caller's thread, before stateChanged fires the child
		// event.
		for (int n = 0; n < listeners.length; n++)
			listeners[n].stateChanged(event);		
	}

	public Environment getEnvironment()
	{
		if (environment == null)
		{
			// Needs an event sheet. A null result is stored too, so each call tries again and
			// throws until the sheet has an environment.
			environment = getEventSheet().getEnvironment();
			if (activity != null && environment != null)
			{
				activity.setEnvironment(environment);
				activity.setServer(environment.getServer());	
				activity.setParent(this);
			}
		}
		
		if (environment == null)
			throw new IllegalStateException("Environment not set.");
		
		return environment;
	}

	private void createActivityThread()
	{
		if (activityThread == null)
		{
			// A base name "Pump" gives the thread name "PumpThread"; a null or blank name gives
			// "ActivityThread".
			String name = getBaseName();
			
			StringBuffer buffer = new StringBuffer();
			
			if (name != null && name.trim().length() != 0)
				buffer.append(name).append("Thread");
			else
				buffer.append("ActivityThread");
			
			// Create the activity thread
			activityThread = new ActivityThread(this, buffer.toString());
		}
	}

	public void setEnvironment(Environment env)
	{
		this.environment = env;
		// A null environment is stored but not pushed to the activity, so the activity keeps any
		// earlier binding.
		if (activity != null && environment != null)
		{
			activity.setEnvironment(environment);
			activity.setServer(environment.getServer());	
			activity.setParent(this);
		}
	}

	/**
	 * No step is kept: the getter always returns null and the setter discards its argument.
	 */
	public ActivitySetStep getActivitySetStep()
	{
		return null;
	}
	
	public void setActivitySetStep(ActivitySetStep step)
	{
		
	}

	public int getActivityType()
	{
		// Fixed type code for this container.
		return 2;
	}
	
	public Environment getEnvironmentGeneral()
	{
		// Same as getEnvironment, including the IllegalStateException when no environment can be
		// found.
		return getEnvironment();
	}

	public Activity getActivity()
	{
		return activity;
	}
}
