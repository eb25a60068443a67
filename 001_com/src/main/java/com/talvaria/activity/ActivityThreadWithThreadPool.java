/*
 * Runs an activity on a shared fixed-size pool instead of on its own thread. The inherited
 * startThread still starts a thread, but run() only submits a RunActivityExecution task and
 * returns. That task resumes the user transaction and executes the activity. While the result is
 * null and the state is still running, it resubmits itself; otherwise it passes the result to
 * runAfterActivityExecute.
 */
package com.talvaria.activity;

import com.allevia.compatibility.client.Response;
import com.talvaria.activityset.ActivitySetContainerWithThreadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityThreadWithThreadPool extends ActivityThread {

    /**
     * Static, so one pool of numberOfThreads() threads serves every instance.
     */
    private static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(ActivitySetContainerWithThreadPool.numberOfThreads());

    public ActivityThreadWithThreadPool(IActivity _activity, String thread_name, int _state, boolean _needRecover) {
        super(_activity, thread_name, _state, _needRecover);

        // Type 1 is rejected because only the inherited run() has the wait for user input.
        if (1 == _activity.getActivityType())
            throw new IllegalArgumentException("GUI activities are not supported.");
    }

    public synchronized void run() {
            THREAD_POOL.submit(new RunActivityExecution());
    }

    private class RunActivityExecution implements Runnable {

        public void run() {

            if (ActivityThreadWithThreadPool.this.utx != null)
                ActivityThreadWithThreadPool.this.utx.resume();

            final Response response = ActivityThreadWithThreadPool.this.activity.activityExecute();

            if (response == null && getState() == IActivity.STATE_RUNNING) {
                // The transaction is suspended before resubmitting, because the next attempt may
                // run on a different pool thread and resumes it again.
                if (ActivityThreadWithThreadPool.this.utx != null)
                    ActivityThreadWithThreadPool.this.utx.suspend();
                THREAD_POOL.submit(this);
            } else {
                ActivityThreadWithThreadPool.this.runAfterActivityExecute(response);
            }
        }

    }
}
