package com.allevia.compatibility.pnuts;

/**
 * Run statistics of one function started through the function thread pool.
 */
public class FunctionThreadStatistics
{
  private String functionName;
  private int count;
  private int failures;
  private long totalTime;
  /**
   * Long.MAX_VALUE lets the first run set the minimum. getMinTime hides it until a run has been
   * recorded.
   */
  private long minTime = Long.MAX_VALUE;
  private long maxTime;

  public FunctionThreadStatistics(String functionName)
  {
    this.functionName = functionName;
  }

  /**
   * Records one finished run.
   * @param duration Run time in milliseconds
   * @param failed True when the function threw
   */
  synchronized void addRun(long duration, boolean failed)
  {
    // Only code in this package can record runs, because addRun is package private.
    count++;
    if (failed)
    {
      failures++;
    }
    totalTime += duration;
    minTime = Math.min(minTime, duration);
    maxTime = Math.max(maxTime, duration);
  }

  public String getFunctionName()
  {
    return functionName;
  }

  public synchronized int getCount()
  {
    return count;
  }

  public synchronized int getFailures()
  {
    return failures;
  }

  public synchronized long getTotalTime()
  {
    return totalTime;
  }

  /** Shortest run, 0 before the first run. */
  public synchronized long getMinTime()
  {
    return count == 0 ? 0 : minTime;
  }

  public synchronized long getMaxTime()
  {
    return maxTime;
  }

  public synchronized long getAverageTime()
  {
    // Integer division truncates: runs of 10 and 15 ms give 12.
    return count == 0 ? 0 : totalTime / count;
  }

  public synchronized String toString()
  {
    return functionName + ": count=" + count + " failures=" + failures + " total=" + totalTime
      + "ms min=" + getMinTime() + "ms max=" + maxTime + "ms avg=" + getAverageTime() + "ms";
  }
}
