package com.talvaria.activity;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.transactiongrouping.UserTransaction;

/**
 * A thread containing an activity.
 */
public class ActivityThread implements java.lang.Runnable {
    /**
     * The thread.
     */
    protected volatile Thread thread = null;

    /**
     * The activity.
     */
    protected IActivity activity = null;

    /**
     * The name of this thread.
     */
    protected String thread_name = "ActivityThread";

    /**
     * The state of this thread.
     */
    protected volatile int state = IActivity.STATE_IDLE;

    /**
     * The thread on which this thread was created.
     */
    protected Thread parentThread = null;

    /**
     * The user transaction associated with this thread.
     */
    protected UserTransaction utx = null;

	/**
	 * Flag read by the GUI wait in run(); 1 keeps a GUI activity inside an activity set waiting
	 * for input and 3 makes run() produce a canceled error response instead of executing.
	 */
	protected int activitySetGUISign = 1;

    /**
     * Indicates that this thread still needs to be recovered even though it may be in a running state.
     */
    private volatile boolean needsRecovery = false;

    /**
     * Creates a new instance.
     *
     * @param _activity The activity for this instance of the activity thread.
     */
    public ActivityThread(IActivity _activity) {
        // Captures the creating thread, not the worker thread that startThread() creates later.
        parentThread = Thread.currentThread();
        activity = _activity;
    }

    /**
     * Creates a new instance.
     *
     * @param _activity    The activity for this instance of the activity thread.
     * @param thread_name The name of the thread.
     */
    public ActivityThread(IActivity _activity, String thread_name) {
        this(_activity);
        this.thread_name = thread_name;
    }

    /**
     * Creates a new instance.
     *
     * @param _activity     The activity for this instance of the activity thread.
     * @param thread_name  The name of the thread.
     * @param _state       The state of the activity.
     * @param _needRecover Whether or not this thread needs to be recovered even though it may be in a running state.
     */
    public ActivityThread(IActivity _activity, String thread_name, int _state, boolean _needRecover) {
        this(_activity, thread_name);
        state = _state;
        needsRecovery = _needRecover;
    }

    /**
     * Set the user transaction for this activity thread's activity.
     *
     * @param _utx The user transaction to use with this activity.
     */
    public void setUserTransaction(UserTransaction _utx) {
        utx = _utx;
    }

    /**
     * Start this thread.
     *
     * @return TRUE if this thread was started, FALSE otherwise.
     */
    public boolean start() {
        boolean result = false;

        // A thread that already exists is never started twice; this check is made before taking
        // the lock.
        if (thread != null)
            return result;

        synchronized (this) {
            switch (state) {
                case IActivity.STATE_IDLE:
                    // The worker is started before state becomes 1, but the lock is still held, so
                    // its wait loop in run() cannot test state until this block ends.
                    startThread();
                    state = IActivity.STATE_RUNNING;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;
                default:
            }
        }

        return result;
    }

    /**
     * Stop this thread.
     *
     * @return TRUE if this thread was stopped, FALSE otherwise.
     */
    public boolean stop() {
        boolean result = false;

        synchronized (this) {
            switch (state) {
                // From state 3 or 4 the worker may be suspended, so it is resumed to let it reach
                // runAfterActivityExecute and move 6 to 7; without a worker 6 moves to 7 here.
                case IActivity.STATE_HOLDING:
                case IActivity.STATE_HELD:
                    state = IActivity.STATE_STOPPING;
                    if (thread != null)
                        thread.resume();
                    activity.stateChanged(state, null);
                    notifyAll();
                    if (thread == null)
                        runAfterActivityExecute(null);
                    result = true;
                    break;
                case IActivity.STATE_RESTARTING:
                    state = IActivity.STATE_STOPPING;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;
                case IActivity.STATE_RUNNING:
                    state = IActivity.STATE_STOPPING;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;
                default:
            }
        }

        return result;
    }

    /**
     * Hold this thread.
     *
     * @return TRUE if this thread was held, FALSE otherwise.
     */
    public boolean hold() {
        boolean result = false;

        // Only a running worker can be held; without a thread there is nothing to suspend.
        if (thread == null)
            return result;

        synchronized (this) {
            switch (state) {
                case IActivity.STATE_RUNNING:
                case IActivity.STATE_RESTARTING:
                    state = IActivity.STATE_HOLDING;
                    activity.stateChanged(state, null);

                    // A GUI activity waiting for user input is left in state 3 instead of being
                    // suspended, since it is already blocked in wait() in run().
                    if (!isWaitingForUserInput()) {
                        thread.suspend();
                        state = IActivity.STATE_HELD;
                        activity.stateChanged(state, null);
                    }

                    notifyAll();
                    result = true;
                    break;
                default:
            }
        }

        return result;
    }

    /**
     * Restart this thread.
     *
     * @return TRUE if this thread was restarted, FALSE otherwise.
     */
    public boolean restart() {
        boolean result = false;

        synchronized (this) {
            switch (state) {
                case IActivity.STATE_HELD:
                    // State 5 is reported before the worker resumes or a new one starts, then
                    // state returns to 1.
                    state = IActivity.STATE_RESTARTING;
                    activity.stateChanged(state, null);
                    if (thread != null)
                        thread.resume();
                    else
                        startThread();
                    state = IActivity.STATE_RUNNING;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;
                default:
            }
        }

        return result;
    }

    /**
     * Abort this thread.
     *
     * @return TRUE if this thread was aborted, FALSE otherwise.
     */
    public boolean abort() {
        boolean result = false;

        if (thread == null)
            return result;

        synchronized (this) {
            switch (state) {
                case IActivity.STATE_STOPPED:
                case IActivity.STATE_HELD:
                case IActivity.STATE_RESTARTING:
                case IActivity.STATE_STOPPING:
                case IActivity.STATE_HOLDING:
                case IActivity.STATE_RUNNING:
                    // State 8 is reported before the hard stop, and 9 after it; the thread
                    // reference is cleared so start() and recover() can use a new worker.
                    state = IActivity.STATE_ABORTING;
                    activity.stateChanged(state, null);
                    thread.stop();
                    state = IActivity.STATE_ABORTED;
                    thread = null;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;
                default:
            }
        }

        return result;
    }


    public boolean reset() {
        boolean result = false;

        synchronized (this) {
            switch (state) {
                // Only states 9, 10, 7 and 2 can return to 0; the GUI flag is also set back to 1
                // so a later run waits for input again.
                case IActivity.STATE_ABORTED:
                case IActivity.STATE_ERROR:
                case IActivity.STATE_STOPPED:
                case IActivity.STATE_COMPLETE:
                    state = IActivity.STATE_IDLE;
					activitySetGUISign = 1;
                    activity.stateChanged(state, null);
                    notifyAll();
                    result = true;
                    break;

                default:
                    result = false;
            }
        }

        return result;
    }
	
	public int getActivitySetGUISign() {
		return activitySetGUISign;
	}
	
	/**
	 * notifyAll wakes a worker waiting in run() so it can test the new flag value again.
	 */
	public void setActivitySetGUISign(int activitySetGUISign) {
		synchronized (this) {
			this.activitySetGUISign = activitySetGUISign;
			notifyAll();
		}
	}

    /**
     * Cancel this thread.
     */
    public void cancel() {
    }

    /**
     * Get the state of this thread.
     */
    public int getState() {
        return this.state;
    }

    /**
     * The lock gives a consistent view of the thread reference while it is tested.
     */
    public boolean isAlive() {
        synchronized (this) {
            return thread != null && thread.isAlive();
        }
    }

    /**
     * The field is cleared before interrupting, so the wait loop in run() ends even when woken.
     * The worker gets one second to finish before it is stopped hard.
     */
    public void shutdown() {
        if (this.thread == null)
            return;

        try {
            Thread t = this.thread;
            this.thread = null;

            t.interrupt();
            t.join(1000);
            if (t.isAlive())
                t.stop();
        } catch (Throwable t) {
            // ignore
        }
    }

	private boolean isGUIActivitySet() {
		// Type 1 with an activity set step means a GUI activity contained in an activity set.
		if (this.activity != null && 1 == this.activity.getActivityType() && null != this.activity.getActivitySetStep()) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isWaitingForUserInput() {
		return this.isGUIActivitySet() && this.activitySetGUISign == 1;
	}

    /**
     * Called by a thread to execute its activity.
     */
    public void run() {
        try {
            if (this.utx != null)
                this.utx.resume();

            // The user transaction is resumed on the worker before any wait, so the activity runs
            // inside it.
            synchronized (this) {
				/*
				 * A GUI activity contained by an activity set waits here for user input.
				 */
				while(this.isWaitingForUserInput() && this.state == IActivity.STATE_RUNNING && this.thread != null) {
					this.wait();
				}
			}

            Response response = null;

			/*
			 * Except for calling the actual "activityExecute()" method, following code snippet handles such scenario:
			 * Activity set IS CANCELED in the GUI activity scenario.
			 */
			final boolean isGUIActivitySet = this.isGUIActivitySet();
			// When the flag is 3 no execution occurs and a canceled error response is passed on.
			// If state has left 1, response stays null.
			if(!isGUIActivitySet || this.activitySetGUISign != 3) {
				if(this.state == IActivity.STATE_RUNNING) {
					response = this.activity.activityExecute();
				}
			} else {
				response = ActivityUtility.createErrorResponse(this.activity.getEnvironmentGeneral(), new Exception("Canceled"));
			}
			this.runAfterActivityExecute(response);
		} catch (Throwable t) {
			EventLog.logException(t, this, "run()");
			if (this.thread == Thread.currentThread())
				this.runAfterActivityExecute(null);
		}
	}

    /**
     * Suspends and releases the user transaction, then maps the finish onto the state. From 1 it
     * goes to 2, or to 10 on a null or error response. From 3 it goes to 4, and from 6 to 7.
     */
    protected void runAfterActivityExecute(Response response) {
        if (utx != null) {
            utx.suspend();
            utx = null;
        }

        synchronized (this) {
            switch (state) {
                case IActivity.STATE_RUNNING:
                    state = IActivity.STATE_COMPLETE;

                    if (null == response || response.isError()) {
                        state = IActivity.STATE_ERROR;
                    }

                    activity.stateChanged(state, response);
                    notifyAll();
                    break;
                case IActivity.STATE_HOLDING:
                    state = IActivity.STATE_HELD;
                    activity.stateChanged(state, null);
                    notifyAll();
                    break;
                case IActivity.STATE_STOPPING:
                    if (null == response)
                        response = ActivityUtility.createErrorResponse(activity.getEnvironmentGeneral(), new Exception("Stopping"));

                    state = IActivity.STATE_STOPPED;
                    activity.stateChanged(state, response);
                    notifyAll();
                    break;
                default:
            }

            // Cleared in every case so start() and recover() see no active worker.
            this.thread = null;
        }
    }

    /**
     * Returns true at once if no recovery is pending, and false while a worker exists. A nonzero
     * newState replaces the stored state before the recovery switch runs.
     */
    public boolean recover(Environment environment, int newState) {
        synchronized (this) {
            boolean result = false;

            if (!this.needsRecovery) {
                return true;
            }

            if (this.thread != null) {
                return result;
            }

            activity.setEnvironment(environment);

            if (0 != newState) {
                this.state = newState;
            }

            switch (this.state) {
                case IActivity.STATE_RUNNING:
                case IActivity.STATE_STOPPING:
                    // In states 1 and 6 a new worker runs the activity again; in state 6 it then
                    // finishes at 7 in runAfterActivityExecute.
                    startThread();
                    break;
                case IActivity.STATE_HOLDING:
                    this.state = IActivity.STATE_HELD;
                    this.activity.stateChanged(this.state, null);
                    this.notifyAll();
                    break;
                case IActivity.STATE_RESTARTING:
                    this.state = IActivity.STATE_RUNNING;
                    this.activity.stateChanged(this.state, null);
                    this.notifyAll();
                    startThread();
                    break;
                case IActivity.STATE_ABORTING:
                    this.state = IActivity.STATE_ABORTED;
                    this.activity.stateChanged(this.state, null);
                    this.notifyAll();
                    break;
                default:
            }

            // Recovery runs once; later calls return true without changing anything.
            this.needsRecovery = false;

            return true;
        }
    }

    private void startThread() {
        thread = new Thread(this, thread_name);
        thread.setDaemon(true);
        thread.start();
    }
}
