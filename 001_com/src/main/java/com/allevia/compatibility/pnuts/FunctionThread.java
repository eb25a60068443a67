package com.allevia.compatibility.pnuts;

import com.allevia.core.eventlog.EventLog;

import pnuts.lang.Context;
import pnuts.lang.PnutsFunction;

/**
 * A Pnuts function call that runs on a thread of the environment's function thread pool.
 * Scripts get it back from runFunctionThread and can wait for it and read its result.
 */
public class FunctionThread implements Runnable
{
  private PnutsFunction function;
  private Context context;
  private Object[] args;
  private Environment environment;

  private Object result;
  private Throwable error;
  private boolean done = false;
  private long startTime;
  private long endTime;

  /**
   * @param function Function to call
   * @param context Context of the calling script; the call gets its own copy of it
   * @param args Arguments of the call, may be null for none
   * @param environment Environment the call belongs to
   */
  public FunctionThread(PnutsFunction function, Context context, Object[] args, Environment environment)
  {
    if (function == null)
    {
      throw new IllegalArgumentException("PnutsFunction cannot be null");
    }
    this.function = function;
    // Pnuts contexts are not thread safe, so the pooled call works on its own copy.
    this.context = new Context(context);
    this.args = (args != null) ? args : new Object[0];
    this.environment = environment;
  }

  public void run()
  {
    synchronized (this)
    {
      startTime = System.currentTimeMillis();
    }
    // The call runs outside the lock, so isDone, getResult and join never block while the function
    // runs. The outcome is published afterwards in one synchronized block.
    Object value = null;
    Throwable failure = null;
    try
    {
      value = function.call(args, context);
    }
    catch (Throwable t)
    {
      // A failure is logged and kept as the error, not rethrown, so a pool worker running this
      // survives it.
      failure = t;
      EventLog.logException(t, this,
        "run(): function " + function.getName());
    }
    synchronized (this)
    {
      result = value;
      error = failure;
      endTime = System.currentTimeMillis();
      // done is set after result, error and endTime, so a woken waiter always sees all of them.
      done = true;
      notifyAll();
    }
  }

  public PnutsFunction getFunction()
  {
    return function;
  }

  public Environment getEnvironment()
  {
    return environment;
  }

  /** True once the function has returned or thrown. */
  public synchronized boolean isDone()
  {
    return done;
  }

  /** The function's return value, null until done. */
  public synchronized Object getResult()
  {
    return result;
  }

  /** What the function threw, or null. */
  public synchronized Throwable getError()
  {
    return error;
  }

  /** Run time in milliseconds, 0 until done. */
  public synchronized long getDuration()
  {
    return done ? endTime - startTime : 0;
  }

  /**
   * Waits until the function is done.
   * @param timeout Longest wait in milliseconds, 0 waits without limit
   * @return True if the function is done
   */
  public synchronized boolean join(long timeout) throws InterruptedException
  {
    // The deadline is fixed once, so an early wakeup shortens the remaining wait instead of
    // restarting it. For example, a timeout of 500 and a wakeup after 200 waits 300 more.
    long until = System.currentTimeMillis() + timeout;
    while (!done)
    {
      long left = until - System.currentTimeMillis();
      if (timeout > 0 && left <= 0)
      {
        break;
      }
      // wait(0) has no limit, which is used when timeout is 0 or negative.
      wait(timeout > 0 ? left : 0);
    }
    return done;
  }
}
