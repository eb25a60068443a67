package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.ActivitySetVariable;
import com.allevia.compatibility.client.Error;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.ActivityStateChangeEvent;
import com.talvaria.activity.ActivityStateChangeEventListener;
import com.talvaria.activity.ActivityUtility;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.IActivityRecover;
import com.talvaria.activity.IActivitySet;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.transactiongrouping.UserTransaction;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pnuts.lang.Context;
import pnuts.lang.Pnuts;

/**
 * Runs an activity set: the state machine of one run (a {@link RuntimeActivitySet}). A run starts
 * at the initial step; each active step's activity (a container from
 * {@link ActivitySetUtility#createContainer}) is started with the values of the set variables
 * named like its inputs, and when it completes its outputs are copied into the variables of the
 * same name. A transition whose condition (Pnuts, default
 * {@link TransitionUtility#getDefaultCondition()}) holds deactivates its incoming steps and
 * activates its outgoing steps. The run completes when the final step ends; it fails when all
 * active steps have ended and no transition can fire.
 * <p>
 * Requests (start, hold, stop, ...) only enter the requested state; a worker (a thread of its
 * own, see run(), or the pool of {@link ActivitySetContainerWithThreadPool}) carries it out and
 * enters the state that follows. The worker holds the mutex while it is active; it ends in the
 * held, idle and terminal states. Progress is stored through the {@link Persistence} of the
 * run's persistence type.
 */
public class ActivitySetContainer extends NullContainer implements IActivitySet, IParentRuntimeStep, Runnable {

	/** The longest wait (ms) for a step's state change before the worker looks again. */
	protected static final long WAKEUP_INTERVAL = 500;

	private final ActivitySet activitySet;

	private RuntimeActivitySet runtimeActivitySet;

	/** The step of a parent set running this set as a macro step; null at top level. */
	private RuntimeActivitySetStep parentRuntimeStep;

	/** Input values set before the start; they become the initial values of input variables. */
	private final Hashtable inputItems = new Hashtable();

	/** The active worker; null when no worker is active. */
	private volatile Thread thread;

	/** The transaction of the start request, resumed on the worker. */
	private UserTransaction utx;

	/** Whether the run has been started (or recovered) and its initial step activated. */
	private boolean runStarted = false;

	/** The result of the run once it has ended; null while it goes on. */
	private volatile Response runResponse;

	/** Lock the worker waits on; step state changes notify it. */
	private final Object wakeupLock = new Object();

	/**
	 * Keeps a wakeup that came while the worker was not waiting, so the next wait returns at once
	 * instead of sleeping.
	 */
	private boolean wakeupPending = false;

	/** Wakes the worker whenever the activity of an active step changes state. */
	private final ActivityStateChangeEventListener stepListener = new ActivityStateChangeEventListener() {
		// prepareStep registers this listener on each step's activity; releaseStep removes it.
		public void stateChanged(ActivityStateChangeEvent event) {
			wakeup();
		}
	};

	/** A container for a new run of the set, created at the first start. */
	public ActivitySetContainer(ActivitySet activitySet) {
		super();
		this.activitySet = activitySet;
	}

	/** A container for an existing run, e.g. one read back from storage to be recovered. */
	public ActivitySetContainer(RuntimeActivitySet runtimeActivitySet) {
		super();
		this.runtimeActivitySet = runtimeActivitySet;
		this.activitySet = runtimeActivitySet.getActivitySet();
		// The run points back to this container until a reset detaches it.
		runtimeActivitySet.setParentContainer(this);
	}

	public ActivitySet getActivitySet() {
		return activitySet;
	}

	public RuntimeActivitySet getRuntimeActivitySet() {
		return runtimeActivitySet;
	}

	public void setParentRuntimeStep(RuntimeActivitySetStep parentStep) {
		this.parentRuntimeStep = parentStep;
	}

	public RuntimeActivitySetStep getParentRuntimeStep() {
		return parentRuntimeStep;
	}

	// Listeners

	public void addTransitionEventListener(TransitionEventListener l) {
		addEventListener(TransitionEventListener.class, l);
	}

	public void removeTransitionEventListener(TransitionEventListener l) {
		removeEventListener(TransitionEventListener.class, l);
	}

	public void addRuntimeStepEventListener(RuntimeStepEventListener l) {
		addEventListener(RuntimeStepEventListener.class, l);
	}

	public void removeRuntimeStepEventListener(RuntimeStepEventListener l) {
		removeEventListener(RuntimeStepEventListener.class, l);
	}

	/** kind: 0 begin/1 end preparation, 2/3 evaluation, 4/5 execute, 6 activate, 7 deactivate. */
	private void fireTransitionEvent(int kind, ActivitySetTransition transition, Object result, boolean success) {
		// Without listeners no event object is built. Otherwise one event is shared by all
		// listeners.
		TransitionEventListener[] list = (TransitionEventListener[]) getListeners(TransitionEventListener.class);
		if (list.length == 0)
			return;
		TransitionEvent e = new TransitionEvent(runtimeActivitySet, transition, result, success);
		for (int i = 0; i < list.length; i++) {
			switch (kind) {
			case 0: list[i].onBeginPreparation(e); break;
			case 1: list[i].onEndPreparation(e); break;
			case 2: list[i].onBeginEvaluation(e); break;
			case 3: list[i].onEndEvaluation(e); break;
			case 4: list[i].onBeginExecute(e); break;
			case 5: list[i].onEndExecute(e); break;
			case 6: list[i].onActivate(e); break;
			// Any kind other than 0 to 6 is taken as a deactivation.
			default: list[i].onDeactivate(e); break;
			}
		}
	}

	/** kind: 0 before/1 after activation, 2 before/3 after deactivation, 4 state changed. */
	private void fireStepEvent(int kind, RuntimeActivitySetStep step) {
		RuntimeStepEventListener[] list = (RuntimeStepEventListener[]) getListeners(RuntimeStepEventListener.class);
		if (list.length == 0)
			return;
		// The step's state is read once, when the event is built.
		RuntimeStepEvent e = new RuntimeStepEvent(runtimeActivitySet, step, step.getState());
		for (int i = 0; i < list.length; i++) {
			switch (kind) {
			case 0: list[i].onBeforeStepActivated(e); break;
			case 1: list[i].onAfterStepActivated(e); break;
			case 2: list[i].onBeforeStepDeactivated(e); break;
			case 3: list[i].onAfterStepDeactivated(e); break;
			default: list[i].onStepStateChanged(e); break;
			}
		}
	}

	// Requests

	public boolean activityStart(UserTransaction transaction) {
		// A refused request changes nothing and starts no worker.
		if (!changeState(STATE_RUNNING, false))
			return false;
		// Set before the worker starts so that run() resumes it on the worker thread.
		utx = transaction;
		startWorker();
		return true;
	}

	public boolean activityHold() {
		// No new worker is started. The active worker picks up HOLDING on its next round, woken by
		// stateChanged.
		return changeState(STATE_HOLDING, false);
	}

	/** Waits for the worker of the hold to end, then a new worker restarts the held steps. */
	public boolean activityRestart() {
		if (!changeState(STATE_RESTARTING, false))
			return false;
		// The hold's worker ends once the set is HELD, so a new one is needed. startWorker blocks
		// on the mutex until the old one has released it.
		startWorker();
		return true;
	}

	public boolean activityStop() {
		if (!changeState(STATE_STOPPING, false))
			return false;
		startWorker();
		return true;
	}

	public boolean activityAbort() {
		if (!changeState(STATE_ABORTING, false))
			return false;
		startWorker();
		return true;
	}

	/** Back to idle from an ended run; the next start begins a new run. */
	public boolean activityReset() {
		if (!changeState(STATE_IDLE, false))
			return false;
		// The steps are released while the run can still find their containers.
		releaseSteps();
		synchronized (this) {
			if (runtimeActivitySet != null)
				runtimeActivitySet.setParentContainer(null);
			// Without a run, the next start builds a new RuntimeActivitySet in startRun.
			runtimeActivitySet = null;
			runStarted = false;
			runResponse = null;
		}
		return true;
	}

	/**
	 * Continues a stored run in the given state: the active steps are read back through the
	 * persistence and their activities recovered; a worker carries on unless the run was idle,
	 * held or ended.
	 */
	public boolean activityRecover(Environment environment, int state) {
		// Recovery needs a stored run and no active worker.
		if (runtimeActivitySet == null || isThreadAvailable())
			return false;
		setEnvironment(environment);
		Persistence persistence = getPersistence();
		List keys = persistence.getActivatedStepKeys(runtimeActivitySet);
		// A null key list counts as no active steps.
		for (Iterator it = (keys != null) ? keys.iterator() : new ArrayList().iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = persistence.loadRuntimeStepByKey(runtimeActivitySet, ((Long) it.next()).longValue());
			if (step != null)
				runtimeActivitySet.addActiveStep(step);
		}
		// Restored after the active steps are added back.
		persistence.restore(runtimeActivitySet);
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = (RuntimeActivitySetStep) it.next();
			IActivity activity = prepareStep(step);
			// Activities that can recover carry on in their step's stored state.
			if (activity instanceof IActivityRecover)
				((IActivityRecover) activity).activityRecover(environment, step.getState());
		}
		// This keeps the worker from activating the initial step again.
		runStarted = true;
		stateChanged(state, null);
		// The idle, held and terminal states need no worker.
		if (state == STATE_RUNNING || state == STATE_HOLDING || state == STATE_RESTARTING || state == STATE_STOPPING || state == STATE_ABORTING)
			startWorker();
		return true;
	}

	/** Also wakes the worker, so it acts on a request at once. */
	public void stateChanged(int newState, Response response) {
		super.stateChanged(newState, response);
		// Every state change wakes the worker, so a request does not wait out WAKEUP_INTERVAL.
		wakeup();
	}

	// IActivitySet

	/** Hands the environment to the activities of the active steps. */
	public void activitySetStart_() {
		if (runtimeActivitySet == null)
			return;
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();) {
			IActivity activity = getContainer((RuntimeActivitySetStep) it.next());
			if (activity == null)
				continue;
			activity.setEnvironment(environment);
			if (activity instanceof IActivitySet)
				((IActivitySet) activity).activitySetStart_();
		}
	}

	/** Ends the worker and shuts down the activities of the active steps. */
	public void activitySetStop_() {
		synchronized (this) {
			// Clearing the thread ends the worker loop after its current round; the wakeup cuts
			// its wait short.
			thread = null;
		}
		wakeup();
		releaseSteps();
	}

	// The worker

	/** Starts a worker unless one is active; it waits for the mutex of an ending worker. */
	protected void startWorker() {
		synchronized (this) {
			if (isThreadAvailable())
				return;
		}
		// The mutex is taken outside the lock. An ending worker still needs this lock (endWorker,
		// enterState) before its finally releases the mutex, so holding the lock here could hang
		// both.
		try {
			// Taken on the caller's thread and released in run()'s finally on the worker.
			mutex.acquire();
		} catch (InterruptedException e) {
			EventLog.logException(e, this, "startWorker()");
			return;
		}
		Thread worker = new Thread(this, getBaseName() + "Thread");
		// A daemon worker does not keep the JVM alive.
		worker.setDaemon(true);
		synchronized (this) {
			// Set before start(), so the first check in run() sees a worker.
			thread = worker;
		}
		worker.start();
	}

	/** Whether a worker is active. */
	protected boolean isThreadAvailable() {
		return thread != null;
	}

	/**
	 * The worker: runs the set while it is running, then carries out the state changes until
	 * nothing is left to do.
	 */
	public void run() {
		try {
			if (utx != null)
				utx.resume();
			while (isThreadAvailable()) {
				// This returns once the run ends or the state leaves RUNNING, for example on a
				// hold request.
				if (getState() == STATE_RUNNING && runResponse == null)
					activityExecute();
				runStateChanges();
				// No wait in a terminal state. On the next round the default branch ends the
				// worker.
				if (isThreadAvailable() && !ActivitySetUtility.isTerminalState(getState()))
					waitForWakeup(WAKEUP_INTERVAL);
			}
		} catch (Throwable t) {
			EventLog.logException(t, this, "run()");
			// The worker ends on any error; the mutex is still released below.
			endWorker();
		} finally {
			mutex.release();
		}
	}

	/** Runs the set until it ends or leaves the running state; null in the latter case. */
	public Response activityExecute() {
		Response response = null;
		// A null response means the run goes on in RUNNING.
		while (response == null && getState() == STATE_RUNNING)
			response = runActivityExecute();
		return response;
	}

	/**
	 * One round of the run: starts it if needed, takes over the states of the active steps and
	 * fires the transitions that can fire. Returns the result of the run once it has ended, null
	 * while it goes on (after waiting for a step to change when nothing happened).
	 */
	protected Response runActivityExecute() {
		// An ended run returns its stored result every time.
		if (runResponse != null)
			return runResponse;
		try {
			if (!runStarted) {
				Response error = startRun();
				if (error != null)
					return endRun(error);
			}
			updateActiveSteps();
			Response result = getRunResult();
			if (result != null)
				return endRun(result);
			// After a firing, the next round takes over the states of the newly started steps at
			// once.
			if (fireTransitions())
				return null;
			// A dead end is checked only when nothing fired this round.
			result = getDeadlockResult();
			if (result != null)
				return endRun(result);
			waitForWakeup(WAKEUP_INTERVAL);
			return null;
		} catch (Exception e) {
			EventLog.logException(e, this, "runActivityExecute()");
			// Any exception ends the run with an error response.
			return endRun(createError(e));
		}
	}

	private Response endRun(Response result) {
		runResponse = result;
		return result;
	}

	/**
	 * Carries out the requested state once: ends a finished run (2 or 10), holds (3 to 4),
	 * restarts (5 to 1), stops (6 to 7) or aborts (8 to 9) the active steps; in the other states
	 * the worker ends.
	 */
	protected void runStateChanges() throws Exception {
		int state = getState();
		switch (state) {
		case STATE_RUNNING:
			// An error result ends in ERROR; any other result ends in COMPLETE.
			if (runResponse != null)
				enterState(STATE_RUNNING, runResponse.isError() ? STATE_ERROR : STATE_COMPLETE, runResponse);
			break;
		case STATE_HOLDING:
			// Until all steps are held the state stays HOLDING, and the next round tries again.
			if (forActiveSteps(STATE_HOLDING))
				enterState(STATE_HOLDING, STATE_HELD, null);
			break;
		case STATE_RESTARTING:
			// A restart does not wait for the steps; it goes straight back to RUNNING.
			forActiveSteps(STATE_RESTARTING);
			enterState(STATE_RESTARTING, STATE_RUNNING, null);
			break;
		case STATE_STOPPING:
			if (forActiveSteps(STATE_STOPPING)) {
				Response response = runResponse;
				// A stop before the run has ended gets an error response, so a stopped run never
				// reads as successful.
				if (response == null)
					response = createError(new Exception("Stopping"));
				enterState(STATE_STOPPING, STATE_STOPPED, response);
			}
			break;
		case STATE_ABORTING:
			if (forActiveSteps(STATE_ABORTING))
				enterState(STATE_ABORTING, STATE_ABORTED, null);
			break;
		default:
			synchronized (this) {
				// Checked again under the lock, so a state changed in between keeps this worker
				// going.
				if (getState() == state)
					endWorker();
			}
			break;
		}
	}

	/** Enters newState if the state is still expected; ended runs are stored. */
	private void enterState(int expected, int newState, Response response) {
		synchronized (this) {
			// If another request changed the state since it was read, this change is dropped.
			if (currentState != expected)
				return;
			if (ActivitySetUtility.isTerminalState(newState) && runtimeActivitySet != null)
				getPersistence().saveRuntimeSet(runtimeActivitySet, null);
			stateChanged(newState, response);
		}
	}

	private void endWorker() {
		synchronized (this) {
			thread = null;
		}
		if (utx != null) {
			// Suspended on the same worker thread that resumed it in run().
			utx.suspend();
			utx = null;
		}
	}

	/**
	 * Waits up to time ms for a step state change (or a request) since the last wait.
	 */
	protected void waitForWakeup(long time) {
		synchronized (wakeupLock) {
			try {
				// A pending wakeup skips the wait. A timeout or interrupt is harmless, because
				// every caller loops and looks again.
				if (!wakeupPending)
					wakeupLock.wait(time);
			} catch (InterruptedException e) {
				// woken up
			}
			// Cleared after each wait, so one wakeup releases one wait.
			wakeupPending = false;
		}
	}

	private void wakeup() {
		synchronized (wakeupLock) {
			wakeupPending = true;
			wakeupLock.notifyAll();
		}
	}

	// The run

	private Persistence getPersistence() {
		// Persistence type 0 is used while there is no run.
		return ActivitySetUtility.getPersistence(runtimeActivitySet != null ? runtimeActivitySet.getPersistenceType() : 0);
	}

	private ServerImpl getServer() {
		// The environment's server wins over the set's own.
		if (environment != null && environment.getServer() != null)
			return environment.getServer();
		return activitySet.getServerImpl();
	}

	/**
	 * Creates the run if needed, gives the variables their inputs or defaults and activates the
	 * initial step. Returns an error response if the run cannot start.
	 */
	private Response startRun() {
		if (activitySet == null)
			return createError(new Exception("No activity set"));
		ServerImpl server = getServer();
		// The run is created only once; a recovered run is kept.
		if (runtimeActivitySet == null)
			runtimeActivitySet = server.getRuntimeActivitySetManager().createRuntimeActivitySet(activitySet);
		runtimeActivitySet.setParentContainer(this);

		// Inputs are validated only when there is an environment.
		if (environment != null) {
			Response validation = ActivityUtility.validateItems(true, environment, inputDescriptors(), inputItems, null);
			if (validation.isError())
				return validation;
		}
		for (Iterator it = activitySet.getVariables().iterator(); it.hasNext();) {
			ActivitySetVariable variable = (ActivitySetVariable) it.next();
			Object value;
			// A supplied input wins. An input variable with no supplied value gets its default, as
			// other variables do.
			if (variable.isInputVariable() && inputItems.containsKey(variable.getName()))
				value = inputItems.get(variable.getName());
			else
				value = ActivitySetUtility.getValueByString(server, variable.getDataType(), variable.getDefaultValue(),
						variable.getPersistenceClass());
			runtimeActivitySet.setValue(variable.getName(), value);
		}

		ActivitySetStep initial = activitySet.getInitialStep();
		if (initial == null)
			return createError(new Exception("Activity set " + activitySet.getName() + " has no initial step"));
		// Set before activation. If anything below throws, the run ends with an error instead of
		// starting over.
		runStarted = true;
		RuntimeActivitySetStep first = runtimeActivitySet.activateStep(initial);
		fireStepEvent(0, first);
		// The start is recorded before the initial step's activity is started.
		getPersistence().startActivitySet(runtimeActivitySet, first, null);
		startStep(first);
		fireStepEvent(1, first);
		return null;
	}

	private IActivity getContainer(RuntimeActivitySetStep step) {
		ActivitySetStep buildtimeStep = step.getActivitySetStep();
		if (buildtimeStep == null)
			return null;
		try {
			return runtimeActivitySet.getActivityContainer(buildtimeStep);
		} catch (ClassNotFoundException e) {
			EventLog.logException(e, this, "getContainer(" + buildtimeStep.getName() + ")");
			return null;
		}
	}

	/** Wires the step's activity to this run: environment, parent step and state listener. */
	private IActivity prepareStep(RuntimeActivitySetStep step) {
		IActivity activity = getContainer(step);
		if (activity == null)
			return null;
		activity.setEnvironment(environment);
		if (activity instanceof IParentRuntimeStep)
			((IParentRuntimeStep) activity).setParentRuntimeStep(step);
		// Removed first, so that preparing a step again (recover, later rounds) never registers
		// the listener twice.
		activity.removeActivityStateChangeEventListener(stepListener);
		activity.addActivityStateChangeEventListener(stepListener);
		return activity;
	}

	/** Starts the step's activity with the values of the variables named like its inputs. */
	private void startStep(RuntimeActivitySetStep step) {
		IActivity activity = prepareStep(step);
		if (activity == null) {
			// A step without an activity is marked ERROR, so the dead-end check can end the run.
			setStepState(step, STATE_ERROR);
			return;
		}
		ItemDescriptor[] inputs = activity.inputDescriptors();
		for (int i = 0; inputs != null && i < inputs.length; i++) {
			String name = inputs[i].getName();
			// Only inputs with a variable of the same name are filled; the others keep their
			// values.
			if (hasVariable(name))
				activity.setInputItem(name, runtimeActivitySet.getValue(name));
		}
		// A refused start is only logged. The step then follows whatever state its activity
		// reports.
		if (!activity.activityStart())
			EventLog.Write("ActivitySetContainer: step " + step.getName() + " did not start from state " + activity.getState());
	}

	private boolean hasVariable(String name) {
		for (Iterator it = activitySet.getVariables().iterator(); it.hasNext();) {
			if (((ActivitySetVariable) it.next()).getName().equals(name))
				return true;
		}
		return false;
	}

	/** Stores the new state of the runtime step and tells the step listeners. */
	private void setStepState(RuntimeActivitySetStep step, int state) {
		step.setState(state);
		getPersistence().setStepState(runtimeActivitySet, step, state, null);
		fireStepEvent(4, step);
	}

	/**
	 * Takes over the state of each active step's activity; a completed activity first has its
	 * outputs copied into the variables of the same name.
	 */
	private void updateActiveSteps() {
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = (RuntimeActivitySetStep) it.next();
			IActivity activity = getContainer(step);
			if (activity == null)
				continue;
			int state = activity.getState();
			// This runs every round, and the flag copies a step's outputs only once.
			if (state == STATE_COMPLETE && !step.isDataContextUpdated()) {
				ItemDescriptor[] outputs = activity.outputDescriptors();
				for (int i = 0; outputs != null && i < outputs.length; i++) {
					String name = outputs[i].getName();
					if (hasVariable(name))
						runtimeActivitySet.setValue(name, activity.getOutputItem(name));
				}
				step.setDataContextUpdated(true);
			}
			// Written only on change, so persistence and listeners see each change once.
			if (state != step.getState())
				setStepState(step, state);
		}
	}

	/** The result once the final step has ended (its activity's error, if any); else null. */
	private Response getRunResult() {
		ActivitySetStep terminal = activitySet.getTerminalStep();
		RuntimeActivitySetStep step = (terminal != null) ? runtimeActivitySet.getActiveRuntimeStep(terminal) : null;
		// There is a result only when the final step is active and has ended.
		if (step == null || !step.isTerminalState())
			return null;
		if (step.getState() == STATE_COMPLETE)
			return new Response();
		IActivity activity = getContainer(step);
		Response error = (activity != null) ? activity.getLastError() : null;
		// A final step that ended other than COMPLETE gives its activity's error, or a generic one
		// naming the state.
		return (error != null && error.isError()) ? error : createError(new Exception("Final step ended in state " + step.getState()));
	}

	/**
	 * The error of a run that cannot go on: every active step has ended (or none is left) and no
	 * transition fired. It collects the errors of the steps; null while a step is still going.
	 */
	private Response getDeadlockResult() {
		List active = runtimeActivitySet.getActiveSteps();
		Response result = new Response();
		for (Iterator it = active.iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = (RuntimeActivitySetStep) it.next();
			// Any step still going means the run may yet continue.
			if (!step.isTerminalState())
				return null;
			IActivity activity = getContainer(step);
			Response error = (activity != null) ? activity.getLastError() : null;
			if (error != null && error.isError())
				result.addResponse(error);
		}
		// Steps that all ended cleanly with no transition, or no active steps at all, still give
		// an error.
		if (!result.isError())
			result.addResponse(createError(new Exception("Activity set " + activitySet.getName() + " cannot continue")));
		return result;
	}

	/** Fires every transition following an active step whose condition holds. */
	private boolean fireTransitions() throws ClassNotFoundException {
		// The set evaluates a transition shared by several active steps only once, in first-seen
		// order.
		Set transitions = new LinkedHashSet();
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();) {
			ActivitySetStep step = ((RuntimeActivitySetStep) it.next()).getActivitySetStep();
			if (step != null)
				transitions.addAll(activitySet.getOutgoingTransitions(step));
		}
		boolean fired = false;
		// All transitions are collected first, so steps started by a firing transition add none in
		// this round.
		for (Iterator it = transitions.iterator(); it.hasNext();) {
			ActivitySetTransition transition = (ActivitySetTransition) it.next();
			if (evaluate(transition)) {
				executeTransition(transition);
				fired = true;
			}
		}
		return fired;
	}

	/** Evaluates the transition's condition in a Pnuts context of the run; errors count as false. */
	private boolean evaluate(ActivitySetTransition transition) throws ClassNotFoundException {
		TransitionUtility helper = TransitionUtility.newInstance();
		helper.setActivitySet(activitySet);
		helper.setTransition(transition);
		helper.setRuntimeActivitySet(runtimeActivitySet);
		String condition = transition.getCondition();
		if (condition == null || condition.trim().length() == 0)
			condition = helper.getDefaultCondition();
		fireTransitionEvent(2, transition, null, false);
		Context context = ActivitySetUtility.getPnutsContext(helper);
		Object result = null;
		try {
			result = Pnuts.eval(condition, context);
		} catch (RuntimeException e) {
			EventLog.logException(e, this, "evaluate(" + transition.getName() + ": " + condition + ")");
		}
		// Only Boolean.TRUE fires the transition. For example, 1 or the string "true" do not.
		boolean success = Boolean.TRUE.equals(result);
		fireTransitionEvent(3, transition, result, success);
		return success;
	}

	/** Deactivates the active incoming steps and activates and starts the outgoing steps. */
	private void executeTransition(ActivitySetTransition transition) {
		Persistence persistence = getPersistence();
		List from = new ArrayList();
		for (Iterator it = activitySet.getIncomingSteps(transition).iterator(); it.hasNext();) {
			Object element = it.next();
			RuntimeActivitySetStep step = (element instanceof ActivitySetStep)
					? runtimeActivitySet.getActiveRuntimeStep((ActivitySetStep) element) : null;
			// Incoming steps that are not active are skipped.
			if (step != null)
				from.add(step);
		}
		fireTransitionEvent(0, transition, null, true);
		persistence.prepareTransition(runtimeActivitySet, transition, from, null);
		fireTransitionEvent(1, transition, null, true);

		fireTransitionEvent(4, transition, null, true);
		for (Iterator it = from.iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = (RuntimeActivitySetStep) it.next();
			fireStepEvent(2, step);
			// The step is released before it is deactivated, so its container can still be found.
			releaseStep(step);
			runtimeActivitySet.deactivateStep(step);
			fireStepEvent(3, step);
		}
		fireTransitionEvent(7, transition, null, true);

		List to = new ArrayList();
		for (Iterator it = activitySet.getOutgoingSteps(transition).iterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof ActivitySetStep) {
				// The outgoing steps are activated before persistence records the transition, and
				// started only after it.
				RuntimeActivitySetStep step = runtimeActivitySet.activateStep((ActivitySetStep) element);
				fireStepEvent(0, step);
				to.add(step);
			}
		}
		// the savepoint persistence may replace the contents of the from list
		persistence.executeTransition(runtimeActivitySet, transition, new ArrayList(from), to, null);
		for (Iterator it = to.iterator(); it.hasNext();) {
			RuntimeActivitySetStep step = (RuntimeActivitySetStep) it.next();
			startStep(step);
			fireStepEvent(1, step);
		}
		// Listeners hear of the activation before the end of the execution.
		fireTransitionEvent(6, transition, null, true);
		fireTransitionEvent(5, transition, null, true);
	}

	/** Detaches the step's activity from this run and shuts it down. */
	private void releaseStep(RuntimeActivitySetStep step) {
		IActivity activity = getContainer(step);
		if (activity == null)
			return;
		activity.removeActivityStateChangeEventListener(stepListener);
		// A plain activity is shut down; a nested set ends its own worker and steps.
		if (activity instanceof ActivityContainer)
			((ActivityContainer) activity).shutdown();
		else if (activity instanceof IActivitySet)
			((IActivitySet) activity).activitySetStop_();
	}

	private void releaseSteps() {
		if (runtimeActivitySet == null)
			return;
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();)
			releaseStep((RuntimeActivitySetStep) it.next());
	}

	/**
	 * Passes a hold (3), restart (5), stop (6) or abort (8) to the activities of the active
	 * steps that accept it. Returns true when all of them have got there: held or ended for a
	 * hold, ended (or never started) for a stop or abort.
	 */
	private boolean forActiveSteps(int request) {
		// Without a run there is nothing to wait for.
		if (runtimeActivitySet == null)
			return true;
		boolean done = true;
		for (Iterator it = runtimeActivitySet.getActiveSteps().iterator(); it.hasNext();) {
			IActivity activity = getContainer((RuntimeActivitySetStep) it.next());
			// A step without an activity never holds up the request.
			if (activity == null)
				continue;
			int state = activity.getState();
			switch (request) {
			case STATE_HOLDING:
				// Only running or restarting activities are asked to hold.
				if (state == STATE_RUNNING || state == STATE_RESTARTING)
					activity.activityHold();
				state = activity.getState();
				// An idle activity counts as held.
				done &= (state == STATE_HELD || state == STATE_IDLE || ActivitySetUtility.isTerminalState(state));
				break;
			case STATE_RESTARTING:
				if (state == STATE_HELD)
					activity.activityRestart();
				break;
			case STATE_STOPPING:
			case STATE_ABORTING:
				// Activities that are idle, have ended or are already in the requested state are
				// not asked again.
				if (state != STATE_IDLE && state != request && !ActivitySetUtility.isTerminalState(state)) {
					if (request == STATE_STOPPING)
						activity.activityStop();
					else
						activity.activityAbort();
				}
				state = activity.getState();
				done &= (state == STATE_IDLE || ActivitySetUtility.isTerminalState(state));
				break;
			default:
				break;
			}
		}
		// The new states are taken over, with outputs of completed steps copied.
		updateActiveSteps();
		return done;
	}

	private Response createError(Throwable t) {
		Response response = new Response();
		response.addError(new Error(t, getServer()));
		return response;
	}

	// Items

	public ItemDescriptor[] inputDescriptors() {
		return (activitySet != null) ? ActivitySetUtility.getDescriptor(activitySet, false, true, false) : null;
	}

	public ItemDescriptor[] outputDescriptors() {
		return (activitySet != null) ? ActivitySetUtility.getDescriptor(activitySet, false, false, true) : null;
	}

	/** Before the start an input; while the run exists the variable of that name is set too. */
	public void setInputItem(String name, Object value) {
		// The input is always stored. While a run exists, the variable of that name is set too.
		ActivityUtility.putItem(inputItems, name, value);
		if (runtimeActivitySet != null && hasVariable(name))
			runtimeActivitySet.setValue(name, value);
	}

	public Object getInputItem(String name) {
		// This is the value that was set, not the run's current variable value.
		return inputItems.get(name);
	}

	/** The value of the run's variable of that name. */
	public Object getOutputItem(String name) {
		return (runtimeActivitySet != null) ? runtimeActivitySet.getValue(name) : null;
	}

	public String getActivityDescription() {
		return "Activity Set " + ((activitySet != null) ? activitySet.getName() : "");
	}

	public String getBaseName() {
		// This is also the worker thread's prefix: a set named "Batch" gives
		// "ActivitySetBatchThread".
		return "ActivitySet" + ((activitySet != null) ? activitySet.getName() : "");
	}
}
