package com.allevia.compatibility.pnuts;

import com.allevia.core.eventlog.EventLog;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * A fixed number of worker threads that run the FunctionThreads assigned to them, in order of
 * assignment. Workers are daemons and are started on first use. Optionally keeps run statistics
 * per function name.
 */
public class FunctionThreadPool
{
  private final int size;
  private final LinkedList queue = new LinkedList();
  private Thread[] workers;
  private boolean statisticsEnabled = false;
  /** Function name to FunctionThreadStatistics. */
  private final Hashtable statistics = new Hashtable();

  /**
   * @param size Number of worker threads, at least one
   */
  public FunctionThreadPool(int size)
  {
    this.size = Math.max(1, size);
  }

  /**
   * Queues a function call to run on the next free worker.
   * @param thrd The call to run
   */
  public void assign(FunctionThread thrd)
  {
    synchronized (queue)
    {
      // Workers start under the queue lock, so concurrent first assigns create them only once.
      startWorkers();
      queue.addLast(thrd);
      // One notify per queued call is enough, since each woken worker takes exactly one entry.
      queue.notify();
    }
  }

  private void startWorkers()
  {
    if (workers != null)
    {
      return;
    }
    workers = new Thread[size];
    for (int i = 0; i < size; i++)
    {
      workers[i] = new Thread(new Runnable()
      {
        public void run()
        {
          work();
        }
      }, "FunctionThreadPool-" + (i + 1));
      workers[i].setDaemon(true);
      workers[i].start();
    }
  }

  private void work()
  {
    while (true)
    {
      FunctionThread next;
      synchronized (queue)
      {
        // The loop covers spurious wakeups and another worker taking the entry first.
        while (queue.isEmpty())
        {
          try
          {
            queue.wait();
          }
          catch (InterruptedException e)
          {
            // An interrupted worker ends for good and is not replaced, since workers is already
            // set.
            return;
          }
        }
        next = (FunctionThread)queue.removeFirst();
      }
      try
      {
        // This runs outside the queue lock, so other workers can take entries meanwhile. The catch
        // keeps the worker alive whatever escapes run or record.
        next.run();
        if (isStatisticsEnabled())
        {
          record(next);
        }
      }
      catch (Throwable t)
      {
        EventLog.writeError("FunctionThreadPool: " + t);
      }
    }
  }

  private void record(FunctionThread thrd)
  {
    String name = thrd.getFunction().getName();
    if (name == null)
    {
      // All unnamed functions share one statistics entry.
      name = "<anonymous>";
    }
    FunctionThreadStatistics stats;
    // Lookup and insert under one lock make two workers finishing the same function share one
    // entry.
    synchronized (statistics)
    {
      stats = (FunctionThreadStatistics)statistics.get(name);
      if (stats == null)
      {
        stats = new FunctionThreadStatistics(name);
        statistics.put(name, stats);
      }
    }
    // addRun locks the entry itself, so it runs outside the map lock.
    stats.addRun(thrd.getDuration(), thrd.getError() != null);
  }

  /**
   * @return The statistics of every function run while collection was enabled.
   */
  public FunctionThreadStatistics[] getStatistics()
  {
    synchronized (statistics)
    {
      return (FunctionThreadStatistics[])statistics.values().toArray(
        new FunctionThreadStatistics[statistics.size()]);
    }
  }

  public synchronized boolean isStatisticsEnabled()
  {
    return statisticsEnabled;
  }

  /**
   * Enabling collection discards earlier statistics.
   */
  public synchronized void setStatisticsEnabled(boolean enable)
  {
    // Clearing only on the change from off to on keeps statistics when collection is enabled
    // twice.
    if (enable && !statisticsEnabled)
    {
      statistics.clear();
    }
    statisticsEnabled = enable;
  }
}
