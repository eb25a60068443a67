package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FunctionsImpl;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.Activity;
import com.talvaria.activity.ActivityThread;
import com.talvaria.activity.ActivityThreadWithThreadPool;
import com.talvaria.activity.ActivityUtility;
import com.talvaria.activity.ConfigurationItem;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.transactiongrouping.UserTransaction;

/**
 * Runs an {@link Activity} as the activity of a regular step of an activity set. The activity is
 * run on an ActivityThread (on the shared pool when activity-set thread pooling is on); the
 * thread reports the states, which this container keeps and passes to its listeners.
 * <p>
 * The editor exports a configured container (no-argument constructor, activity class and
 * configuration) as the step's ACTIVITY blob; at run time a container is created for the step
 * and takes over that configuration.
 */
public class ActivityContainer extends NullContainer {

	private String activityClass = null;

	private Activity activity = null;

	private ActivityThread activityThread = null;

	/** Position of this container among the containers of its run; part of the thread name. */
	private int index = 0;

	/** Last configuration set; reapplied when the activity class changes. */
	private ConfigurationItem[] ciArray = null;

	/**
	 * This constructor is used by the editor. It has no activity until setActivityClass is called.
	 */
	public ActivityContainer() {
		super();
	}

	/**
	 * The container of a step's activity in one run: the activity is loaded and gets the
	 * configuration stored with the step.
	 *
	 * @throws ClassNotFoundException if the activity class cannot be loaded
	 */
	public ActivityContainer(String activityClassName, ActivitySetStep step, int index) throws ClassNotFoundException {
		super();
		this.index = index;
		this.activityClass = activityClassName;
		// An unknown class is thrown out of this constructor, unlike setActivityClass, which only
		// logs it.
		this.activity = Activity.makeInstance(activityClassName);
		setActivitySetStep(step);
		IActivity configured = (step != null) ? step.getRefActivity() : null;
		// The step's stored activity may be this very container. Its configuration is then already
		// its own and is not copied.
		if (configured != null && configured != this)
			setConfiguration(configured.getConfiguration());
	}

	public String getActivityClass() {
		return activityClass;
	}

	/** An unknown class leaves no activity; it is logged only. */
	public void setActivityClass(String className) {
		this.activityClass = className;
		try {
			activity = Activity.makeInstance(className);
			// A new activity instance starts bare, so the last configuration and environment are
			// applied to it again.
			if (ciArray != null)
				setConfiguration(ciArray);
			if (environment != null)
				setEnvironment(environment);
		} catch (ClassNotFoundException e) {
			// With no activity, the item getters return null, start returns false, and the thread
			// methods do nothing.
			activity = null;
			EventLog.logException(e, ActivityContainer.class, "load(" + className + ")");
		}
	}

	public Activity getActivity() {
		return activity;
	}

	// Actions, carried out by the thread

	/** The thread is created (and the activity started up) on the first start after a shutdown. */
	private ActivityThread getActivityThread(int state, boolean recover) {
		// startup runs once for each thread that is built, and a thread is built only when none
		// exists.
		if (activityThread == null && activity != null) {
			String baseName = activity.getBaseName();
			// For example, base name "Weigh" and index 2 give "WeighThread2"; a blank base name
			// gives "ActivityThread2".
			String name = (baseName == null || baseName.trim().length() == 0) ? "ActivityThread" : baseName + "Thread";
			name += index;
			if (ActivitySetContainerWithThreadPool.useThreadPooling())
				activityThread = new ActivityThreadWithThreadPool(this, name, state, recover);
			else
				activityThread = new ActivityThread(this, name, state, recover);
			activity.startup();
		}
		return activityThread;
	}

	public boolean activityStart(UserTransaction transaction) {
		// The new thread begins in the container's last known state.
		ActivityThread thread = getActivityThread(currentState, false);
		if (thread == null)
			return false;
		if (transaction != null)
			thread.setUserTransaction(transaction);
		return thread.start();
	}

	public boolean activityStop() {
		// Without a thread nothing was started, so these requests return false.
		return activityThread != null && activityThread.stop();
	}

	public boolean activityAbort() {
		return activityThread != null && activityThread.abort();
	}

	public boolean activityHold() {
		return activityThread != null && activityThread.hold();
	}

	public boolean activityRestart() {
		return activityThread != null && activityThread.restart();
	}

	/** The activity is reset only when the thread accepts the reset. */
	public boolean activityReset() {
		// A refused reset leaves the activity untouched.
		if (activityThread == null || !activityThread.reset())
			return false;
		activity.reset();
		return true;
	}

	/**
	 * Picks up a run interrupted in recoverStatus: a new thread in that state carries on (for
	 * example a running activity is executed again).
	 */
	public boolean activityRecover(Environment environment, int recoverStatus) {
		if (activity == null)
			return false;
		// A live old thread blocks recovery, so that two threads never run the same activity.
		if (activityThread != null && activityThread.isAlive())
			return false;
		// The dead thread is dropped so that a new one is built in recoverStatus, and startup runs
		// again.
		activityThread = null;
		currentState = recoverStatus;
		ActivityThread thread = getActivityThread(recoverStatus, true);
		return thread.recover(environment, 0);
	}

	/** Stops the thread and shuts the activity down; the next start uses a new thread. */
	public void shutdown() {
		// The activity is shut down first. Clearing the thread makes the next start build a new
		// one.
		if (activity != null)
			activity.shutdown();
		if (activityThread != null) {
			activityThread.shutdown();
			activityThread = null;
		}
	}

	/** Called by the thread, with the thread's view of the result. */
	public Response activityExecute() {
		if (activity == null)
			return ActivityUtility.createErrorResponse(environment, new Exception("Activity cannot be null"));
		return activity.activityExecute();
	}

	public int getState() {
		// While a thread exists, its state counts; otherwise the last recorded state does.
		return (activityThread != null) ? activityThread.getState() : currentState;
	}

	// Items and configuration of the activity

	public ConfigurationItem[] getConfiguration() {
		// Without an activity the configuration is empty, while the descriptors below are null.
		return (activity != null) ? activity.getConfiguration() : new ConfigurationItem[0];
	}

	public void setConfiguration(ConfigurationItem[] configuration) {
		ciArray = configuration;
		if (activity != null)
			activity.setConfiguration(configuration);
	}

	public Object getConfigurationItem(String name) {
		return (activity != null) ? activity.getConfigurationItem(name) : null;
	}

	public void setConfigurationItem(String name, Object value) {
		if (activity != null)
			activity.setConfigurationItem(name, value);
	}

	public ItemDescriptor[] configurationDescriptors() {
		return (activity != null) ? activity.configurationDescriptors() : null;
	}

	public ItemDescriptor[] inputDescriptors() {
		return (activity != null) ? activity.inputDescriptors() : null;
	}

	public ItemDescriptor[] outputDescriptors() {
		return (activity != null) ? activity.outputDescriptors() : null;
	}

	public Object getInputItem(String name) {
		return (activity != null) ? activity.getInputItem(name) : null;
	}

	public void setInputItem(String name, Object value) {
		if (activity != null)
			activity.setInputItem(name, value);
	}

	public Object getOutputItem(String name) {
		return (activity != null) ? activity.getOutputItem(name) : null;
	}

	/** The activity's last error, or else the response of the last state change. */
	public Response getLastError() {
		Response error = (activity != null) ? activity.getLastError() : null;
		return (error != null) ? error : super.getLastError();
	}

	public String getActivityDescription() {
		// With no activity and no class set, this reads "Activity null".
		return (activity != null) ? activity.getActivityDescription() : "Activity " + activityClass;
	}

	/** The environment is handed to the activity with its server, this parent and the functions. */
	public void setEnvironment(Environment env) {
		super.setEnvironment(env);
		// A null environment is kept by the container only; the activity keeps its previous one.
		if (activity != null && env != null) {
			activity.setEnvironment(env);
			activity.setServer(env.getServer());
			activity.setParent(this);
			// Functions are given only when the environment has a root context.
			if (env.getRootContext() != null)
				activity.setFunctions(new FunctionsImpl(env.getRootContext()));
		}
	}
}
