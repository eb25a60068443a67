/*
 * Runs an activity set container on one fixed-size thread pool shared by all instances, instead of
 * a dedicated thread. run() clears the cached result and submits a RunStateChanges task. While the
 * container is running without a result, that task hands off to RunActivityExecute, which keeps
 * resubmitting itself until activityExecute() returns a response or the state changes.
 * RunStateChanges then calls runStateChanges(), resubmitting itself while isThreadAvailable()
 * holds and otherwise releasing mutex.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.core.eventlog.EventLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivitySetContainerWithThreadPool extends ActivitySetContainer {

    public final static String NUMBER_OF_THREADS_SYSTEM_PROPERTY = "ActivitySetContainerWithThreadPool.numberOfThreads";

    /**
     * Sized once, when the class loads, from numberOfThreads().
     */
    private final static ExecutorService THREAD_POOL = Executors.newFixedThreadPool(numberOfThreads());

    /**
     * Null until activityExecute() gets a response in the current cycle; run() resets it.
     */
    private Response activityExecuteResult = null;

    private class RunActivityExecute implements Runnable {

        public void run() {
            if (null == activityExecute() && getState() == STATE_RUNNING) {
                // there's still no result, submit it again!
                THREAD_POOL.submit(this);
            } else {
                // we got some result, or the container is no longer running
                new RunStateChanges().run();
            }
        }
    }

    private class RunStateChanges implements Runnable {

        public void run() {
            if (getState() == STATE_RUNNING && activityExecuteResult == null) {
                // there's still no result, execute the activity
                THREAD_POOL.submit(new RunActivityExecute());
            } else {
                try {
                    ActivitySetContainerWithThreadPool.this.runStateChanges();
                } catch (Exception ex) {
                    EventLog.logException(ex, this, "run()");
                    // Released here too, because this path returns before the release at the end
                    // of the task.
                    mutex.release();
                    // after a failure we don't resubmit
                    return;
                }

                if (isThreadAvailable()) {
                    // In a terminal state the task calls its own run() on the current thread
                    // instead of going back to the pool.
                    if (getState() == STATE_COMPLETE || getState() == STATE_STOPPED || getState() == STATE_ABORTED
                            || getState() == STATE_ERROR) {
                        // the container reached a terminal state
                        run();
                    } else {
                        // resubmit to the thread pool
                        THREAD_POOL.submit(this);
                    }
                    return;
                }
                mutex.release();
            }
        }
    }

    /**
     * Only the presence of the property counts, so a non-numeric value still turns pooling on,
     * with one thread.
     */
    public static boolean useThreadPooling() {
        return System.getProperty(NUMBER_OF_THREADS_SYSTEM_PROPERTY) != null;
    }

    public static int numberOfThreads() {
        try {
            // An unset property also ends in NumberFormatException, so it yields 1; for example
            // "4" gives 4 and "abc" gives 1.
            return Integer.valueOf(System.getProperty(NUMBER_OF_THREADS_SYSTEM_PROPERTY));
        } catch (NumberFormatException ex) {
            // fall through
        }
        return 1;
    }

    public ActivitySetContainerWithThreadPool(ActivitySet activitySet) {
        super(activitySet);
    }

    public ActivitySetContainerWithThreadPool(RuntimeActivitySet runtimeActivitySet) {
        super(runtimeActivitySet);
    }

    @Override
    public synchronized void run() {
        activityExecuteResult = null;
        THREAD_POOL.submit(new RunStateChanges());
    }

    @Override
    public synchronized Response activityExecute() {
        // Caches the response, so the activity runs at most once per cycle and later calls return
        // the stored value.
        if (activityExecuteResult == null) {
            activityExecuteResult = runActivityExecute();
        }
        return activityExecuteResult;
    }

    @Override
    protected void waitForWakeup(long time) {

        // hold this container's lock, so the wait does not overlap with the
        // synchronized calls made from the thread pool
        synchronized (this) {
            // The requested time is not passed on; the wait always uses 1.
            super.waitForWakeup(1);
        }
    }
}
