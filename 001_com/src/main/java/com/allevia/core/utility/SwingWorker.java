package com.allevia.core.utility;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a new thread and then finished() on the event dispatch thread. get() waits
 * for the value that construct() returned; interrupt() stops the worker thread.
 */
public abstract class SwingWorker {
	/** The value returned by construct(), set once the worker ends. */
	private Object value;
	/** The worker thread; cleared when construct() returns. */
	private ThreadVar threadVar;

	/** Holds the worker thread under a lock so interrupt() and the thread itself can clear it. */
	private static class ThreadVar {
		private Thread thread;

		ThreadVar(Thread t) {
			thread = t;
		}

		synchronized Thread get() {
			return thread;
		}

		synchronized void clear() {
			thread = null;
		}
	}

	/** The value computed by the worker thread, null before it ends. */
	public synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	/** Computes the value; runs on the worker thread. */
	public abstract Object construct();

	/** Runs on the event dispatch thread after construct() has returned. */
	public void finished() {
	}

	/** Interrupts the worker thread, if it still runs. */
	public void interrupt() {
		// Cleared even when the thread has already ended; get() then stops waiting and returns the
		// value as it is, possibly null.
		Thread t = threadVar.get();
		if (t != null) {
			t.interrupt();
		}
		threadVar.clear();
	}

	/**
	 * Waits for the worker thread to end and returns the value from construct(); returns null if
	 * the calling thread is interrupted while waiting.
	 */
	public Object get() {
		// After join the worker has cleared threadVar in its finally block, so the next pass
		// returns the value.
		while (true) {
			Thread t = threadVar.get();
			if (t == null) {
				return getValue();
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				// Restores the interrupt status for the caller.
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	/** Creates the worker thread; start() runs it. */
	public SwingWorker() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				finished();
			}
		};
		Runnable doConstruct = new Runnable() {
			public void run() {
				// The clear runs in finally so get() ends even if construct() throws; then the
				// value stays null and finished() is not scheduled.
				try {
					setValue(construct());
				} finally {
					threadVar.clear();
				}
				SwingUtilities.invokeLater(doFinished);
			}
		};
		// The thread is named after the subclass.
		Thread t = new Thread(doConstruct, getClass().getName());
		threadVar = new ThreadVar(t);
	}

	/** Starts the worker thread. */
	public void start() {
		// Once construct() has returned the thread is cleared, so start() then does nothing.
		Thread t = threadVar.get();
		if (t != null) {
			t.start();
		}
	}
}
