package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.ActivityStateChangeEvent;
import com.talvaria.activity.ActivityStateChangeEventListener;
import com.talvaria.activity.ConfigurationItem;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.IActivityRecover;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.transactiongrouping.UserTransaction;
import EDU.oswego.cs.dl.util.concurrent.Mutex;

import java.lang.reflect.Array;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * <p>
 * The NullContainer is useful for writing a persistence provider
 *  which traverses the state machine but does not call other activities
 *  during any step.
 */
public class NullContainer implements IActivity, IActivityRecover {

	/** The state this activity is currently in. */
	protected volatile int currentState = STATE_IDLE;
	 
	/** The registered state change listeners. */
	private transient javax.swing.event.EventListenerList listeners = null;
	
	/** The PNUTs environment of this object. */
	protected Environment environment = null;
	
		/** The step of our containing ActivitySet representing ourself. */
	protected ActivitySetStep activitySetStep;

	/**
	 * lastResponse is the Response passed with the last state change
	 */
	private transient Response lastResponse;

	protected Mutex mutex = new Mutex();
	

	/**
	 * Each row lists a requested state, then the state entered right after it,
	 * then the states from which the request is accepted.
	 */
	public int[][] getStateTransitionMatrix() {
		// Rows are matched on their first entry, so each requested state should appear in only one
		// row. For example, requesting 1 while in state 0 enters 1 and then 2. A row whose
		// follow-up equals the requested state, such as {0, 0, ...}, enters only that state. A new
		// array is built on every call, so callers may change the result without affecting later
		// calls. Subclasses override this to define their own transitions.
		return new int[][] {
				{ 1, 2, 0 },
				{ 0, 0, 2, 7, 9, 10 },
				{ 6, 7, 1, 3, 4, 5 },
				{ 3, 4, 1, 5 },
				{ 5, 1, 4 },
				{ 8, 9, 1, 3, 4, 5, 6, 7 } };
	}

	public NullContainer(int newState) {
		currentState = newState;
	}

	public NullContainer() {
		currentState = STATE_IDLE;
	}

	@Override
	public boolean activityAbort() {
		// Abort is accepted from states 1, 3, 4, 5, 6 and 7, and the activity then moves on to 9.
		return changeState(STATE_ABORTING);
	}

	@Override
	public Response activityExecute() {
		// No work is done here, so the returned Response carries no error information.
		return new Response();
	}

	@Override
	public boolean activityHold() {
		// Hold is accepted from states 1 and 5, and the activity then moves on to 4.
		return changeState(STATE_HOLDING);
	}

	@Override
	public boolean activityReset() {
		// Reset is accepted only from states 2, 7, 9 and 10, and it enters 0 with no follow-up
		// state.
		return changeState(STATE_IDLE);
	}

	@Override
	public boolean activityRestart() {
		try {
			mutex.acquire();
		} catch (InterruptedException e) {
			EventLog.logException(e, this, "ActivityRestart mutex failed");; // We tried...
		}
		// Row {5, 1, 4} accepts this request only from state 4. The activity passes through 5 and
		// then ends in 1.
		try {
			return changeState(STATE_RESTARTING);
		} finally {
			mutex.release();
		}
	}

	@Override
	public boolean activityStart() {
		return activityStart(null);
	}

	@Override
	public boolean activityStart(UserTransaction transaction) {
		return changeState(STATE_RUNNING);
	}

	@Override
	public boolean activityStop() {
		// Stop is accepted from states 1, 3, 4 and 5, and the activity then moves on to 7.
		return changeState(STATE_STOPPING);
	}

	@Override
	public void setConfiguration(ConfigurationItem[] configuration) {
		
	}

	@Override
	public ConfigurationItem[] getConfiguration() {
		return new ConfigurationItem[] { };
	}

	@Override
	public ItemDescriptor[] configurationDescriptors() {
		return null;
	}

	@Override
	public int getState() {
		return currentState;
	}

	@Override
	public Object getConfigurationItem(String key) {
		return null;
	}

	@Override
	public Object getInputItem(String key) {
		return null;
	}

	@Override
	public Response getLastError() {
		// This is the Response from the most recent stateChanged call, or null if the state has
		// never changed.
		return this.lastResponse;
	}

	@Override
	public Object getOutputItem(String name) {
		return null;
	}

	@Override
	public ItemDescriptor[] inputDescriptors() {
		return null;
	}

	@Override
	public ItemDescriptor[] outputDescriptors() {
		return null;
	}

	@Override
	public void setConfigurationItem(String key, Object value) {
	}

	@Override
	public void setInputItem(String key, Object value) {
	}

	@Override
	public void stateChanged(int newState, Response err) {
		// Listeners run while this object's monitor is held. A listener that blocks on another
		// thread needing this monitor would stall every state change.
		synchronized (this) {
			this.lastResponse = err;
			this.currentState = newState;
			fireActivityStateChangeEvent(newState, err);
			// This wakes any thread waiting on this object for a state change, after the listeners
			// have run.
			this.notifyAll();
		}
	}

	@Override
	public String getActivityDescription() {
		return "Null Step";
	}

	@Override
	public Object fireActivityEvaluateScript(String script,
			ScriptArgument[] args) {
		return null;
	}

	//
	// Convenience methods for derived classes
	//

	/**
	 * A convenience method for derived classes, which attempts to transition to
	 * the state specified. If the existence of a transition specifying such is
	 * not found in the state transition matrix, the state is not
	 * entered; otherwise the state is transitioned and <TT>true</TT> is
	 * returned.
	 * 
	 * @param newState
	 *            the specified state
	 * @return <TT>true</TT> if the state is entered, else <TT>false</TT>
	 */
	protected boolean changeState(int newState) {
		return changeState(newState, true);
	}

	/**
	 * A convenience method for derived classes, which attempts to transition to
	 * the state specified. The specified transition is searched for and, if
	 * found, the method notifies external actors, via
	 * fireActivityStateChangeEvent(), of the change. If compression is allowed,
	 * the state listed to follow the specified one is entered as well.
	 * 
	 * @param newState
	 *            the specified state
	 * @param allowCompression
	 *            set to <TT>true</TT> to also enter the follow-up state
	 * @return <TT>true</TT> if the state change was completed, else
	 *         <TT>false</TT>
	 */
	protected boolean changeState(int newState, boolean allowCompression) {
		// The matrix is read before the lock is taken, so an overriding getStateTransitionMatrix
		// runs outside the monitor.
		int[][] transitionMatrix = getStateTransitionMatrix();
		synchronized (this) {
			for (int i = 0; i < transitionMatrix.length; i += 1) {
				int[] subArray = transitionMatrix[i];
				// Look for match of newState
				int possibleState = subArray[0];
				// Only the first row whose requested state matches is examined. If the current
				// state is not listed in that row, the method returns false without checking any
				// later rows.
				if (possibleState != newState)
					continue;
				// The state entered right after newState
				int desiredState = subArray[1];
				for (int j = 2; j < subArray.length; j += 1) {
					if (currentState == subArray[j]) {
						// Each of the two stateChanged calls fires listeners separately. Listeners
						// therefore see the requested state and then the follow-up state, both
						// before this method returns.
						this.stateChanged(possibleState, new Response());
						// With compression disabled, the activity remains in the requested state.
						// For example, a start request leaves the activity in 1 instead of moving
						// on to 2.
						if (allowCompression && possibleState != desiredState)
							this.stateChanged(desiredState, new Response());
						return (true);
					}
				}
				// Didn't find an appropriate state so ....
				return (false);
			}
			// Requester tried an unknown state? Fire back
			return (false);
		}
	}

	public boolean isTerminalState() {
		return (ActivitySetUtility.isTerminalState(getState()));
	}

	/**
	 * Adds the specified listener to the list of listeners that are notified
	 * when an event happens.
	 * 
	 * @param listener the listener type
	 * @param e the listener to be added
	 */
	protected final synchronized void addEventListener(Class listener, EventListener e) {
		// The list is created lazily, so activities without listeners never allocate one. Because
		// the field is transient, it is also null after deserialization.
		if (this.listeners == null)
			this.listeners = new EventListenerList();
		this.listeners.add(listener, e);
	}

	/**
	 * Removes the specified listener from the list of listeners that are notified
	 * when an event happens.
	 * <BR><BR>Note: If the specified listener cannot be found, it is ignored.
	 * 
	 * @param listener the listener type
	 * @param e the listener to be removed
	 */
	protected final synchronized void removeEventListener(Class listener, EventListener e) {
		if (this.listeners != null)
			this.listeners.remove(listener, e);
	}

	/**
	 * Provides an array containing all listeners.
	 * <BR><BR>Note: If no listeners are present, a valid non-null empty array is
	 * returned.
	 * 
	 * @return the array of listeners
	 */
	protected final synchronized Object[] getListenerList() {
		if (this.listeners == null)
			return new Object[0];
		// The returned array alternates listener classes and listener objects, as
		// EventListenerList defines.
		return this.listeners.getListenerList();
	}

	/**
	 * Provides an array containing all listeners matching the specified listener
	 * type.
	 * <BR><BR>Note: If no listeners are present, a valid non-null empty array is
	 * returned.
	 * 
	 * @param l the listener type
	 * 
	 * @return the array of listeners
	 */
	protected final EventListener[] getListeners(Class l) {
		if (this.listeners != null)
			return this.listeners.getListeners(l);
		// When no listener was ever added, this creates an empty array of the requested listener
		// type. That lets the caller cast the result to a typed array, such as
		// ActivityStateChangeEventListener[], without a ClassCastException.
		return (EventListener[]) Array.newInstance(l, 0);
	}

	/**
	 * Adds the specified listener to the list of listeners that are notified
	 * when an ActivityStateChangeEvent occurs.
	 * 
	 * @param l the listener to be added
	 */
	@Override
	public final void addActivityStateChangeEventListener(ActivityStateChangeEventListener l) {
		addEventListener(ActivityStateChangeEventListener.class, l);
	}

	/**
	 * Removes the specified listener from the list of listeners that are notified
	 * when an ActivityStateChangeEvent occurs.
	 * <BR><BR>Note: If the specified listener cannot be found, it is ignored.
	 * 
	 * @param l the listener to be removed
	 */
	@Override
	public final void removeActivityStateChangeEventListener(ActivityStateChangeEventListener l) {
		removeEventListener(ActivityStateChangeEventListener.class, l);
	}

	/**
	 * Fires an ActivityStateChangeEvent to all classes registered via
	 * addActivityStateChangeEventListener().
	 * 
	 * @param newState the new state
	 * @param err response providing error information, or null
	 */
	protected void fireActivityStateChangeEvent(int newState, Response err) {
		ActivityStateChangeEvent evt = new ActivityStateChangeEvent(this, newState, err);
		// The snapshot taken here is not affected by listeners that are added or removed during
		// dispatch.
		ActivityStateChangeEventListener[] list = (ActivityStateChangeEventListener[]) getListeners(ActivityStateChangeEventListener.class);
		for (int i = 0; i < list.length; i += 1)
			list[i].stateChanged(evt);
	}

	/**
	 * Get this object's environment.
	 * @return the PNUTs environment of this object.
	 */
	public Environment getEnvironment() {
		return environment;
	}

		/**
	 * Returns the environment, obtained by delegation if necessary; here it is
	 * the same as getEnvironment().
	 * @return the Environment obtained by delegation if necessary
	 */
	@Override
	public Environment getEnvironmentGeneral(){
		return getEnvironment();
	}

	/**
	 * Set this object's environment.  Note that this may be overridden. 
	 * @param newEnv the new Environment to use
	 */
	@Override
	public void setEnvironment(Environment newEnv) {
		this.environment = newEnv;
	}


	@Override
	public ActivitySetStep getActivitySetStep() {
		return activitySetStep;
		
	}

	@Override
	public void setActivitySetStep(ActivitySetStep aStep) {
		activitySetStep = aStep;
		
	}
	
	/* 
	 * Returns the activity type code of this null activity.
	 */
	@Override
	public int getActivityType() {
		// The value 2 is the type code reported for this activity.
		return 2;
	}

	@Override
	public boolean activityRecover(Environment environment2, int state) {
		// Recovery proceeds only when the caller's state equals the current one. The environment
		// argument is not used.
		if (state != this.currentState)
			return(false);
		int[][] matrix = getStateTransitionMatrix();
		synchronized (this) {
			for (int i = 0; i < matrix.length; i += 1) {
				// Unlike changeState, this does not check which states a row accepts. The
				// recovered state only has to be a requested state with a different follow-up.
				int fromState = matrix[i][0];
				int toState = matrix[i][1];
				// Advance to the state that follows the recovered one
				if (state == fromState && fromState != toState) {
					this.stateChanged(toState, new Response());
					break;
				}
			}
		}
		// This returns true even when no row matched and the state was left unchanged.
		return true;
	}

}
