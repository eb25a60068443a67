package com.talvaria.activity;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.transactiongrouping.UserTransaction;

/**
 * An activity component with a lifecycle: start, stop, abort, reset, hold and restart requests
 * move it between the STATE_ constants, and listeners are told of each change.
 */
public interface IActivity extends IActivityConfiguration {

	/**
	 * State constant specifying that the Activity is in the idle state.
	 */
	static final int STATE_IDLE = 0;

	/**
	 * State constant specifying that the Activity is in the running state.
	 */
	static final int STATE_RUNNING = 1;

	/**
	 * State constant specifying that the Activity is in the complete state.
	 */
	static final int STATE_COMPLETE = 2;

	/**
	 * State constant specifying that the Activity is waiting to enter the held state.
	 */
	static final int STATE_HOLDING = 3;

	/**
	 * State constant specifying that the Activity is in the held state.
	 */
	static final int STATE_HELD = 4;

	/**
	 * State constant specifying that the Activity is in the restarting state.
	 */
	static final int STATE_RESTARTING = 5;

	/**
	 * State constant specifying that the Activity is waiting to enter the stopped state.
	 */

	static final int STATE_STOPPING = 6;

	/**
	 * State constant for the stopped state.
	 */

	static final int STATE_STOPPED = 7;

	/**
	 * State constant for the aborting state, i.e. waiting to enter the aborted state.
	 */
	static final int STATE_ABORTING = 8;

	/**
	 * State constant for the aborted state.
	 */
	static final int STATE_ABORTED = 9;

	/**
	 * State constant for the error state.
	 */
	static final int STATE_ERROR = 10;

	/**
	 * Receives the new state as one of the STATE_ constants above, with the response that
	 * accompanied the change.
	 */
	void stateChanged(int newState, Response response);

	String getActivityDescription();

	Object fireActivityEvaluateScript(String script, ScriptArgument[] scriptArguments);

	/**
	 * Starts the activity inside the given user transaction; the overload without one starts it on
	 * its own.
	 */
	boolean activityStart(UserTransaction userTransaction);

	boolean activityStart();

	boolean activityStop();

	boolean activityAbort();

	boolean activityReset();

	boolean activityHold();

	boolean activityRestart();

	void setInputItem(String name, Object value);

	Object getInputItem(String name);

	Object getOutputItem(String name);

	void addActivityStateChangeEventListener(ActivityStateChangeEventListener l);

	void removeActivityStateChangeEventListener(ActivityStateChangeEventListener l);

	Environment getEnvironmentGeneral();

	void setEnvironment(Environment env);

	ActivitySetStep getActivitySetStep();

	void setActivitySetStep(ActivitySetStep activitySetStep);

	Response activityExecute();

	int getState();

	Response getLastError();
	
	/**
	 * GUI signature modes for an activity set; these values are separate from the STATE_
	 * constants.
	 */
	int ACTIVITYSET_GUI_NO_SIGN = 1;
	
	int ACTIVITYSET_GUI_COMPLETE_SIGN = 2;
	
	int ACTIVITYSET_GUI_CANCEL_SIGN = 3;
	
	ConfigurationItem[] getConfiguration();
	
	void setConfiguration(ConfigurationItem[] configuration);
	
	int getActivityType();
	
	/**
	 * Script event names, one for each STATE_ constant, in the same order from idle to error.
	 */
	static final String ON_IDLE = "onIdle";
	
	static final String ON_RUNNING = "onRunning";
	
	static final String ON_COMPLETE = "onComplete";
	
	static final String ON_HOLDING = "onHolding";
	
	static final String ON_HELD = "onHeld";
	
	static final String ON_RESTARTING = "onRestarting";
	
	static final String ON_STOPPING = "onStopping";
	
	static final String ON_STOPPED = "onStopped";
	
	static final String ON_ABORTING = "onAborting";
	
	static final String ON_ABORTED = "onAborted";
	
	static final String ON_ERROR = "onError";
}
