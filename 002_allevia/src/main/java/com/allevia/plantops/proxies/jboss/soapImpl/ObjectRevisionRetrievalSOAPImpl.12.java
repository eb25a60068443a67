package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * Proxy for the object revision retrieval service. Each call is sent through the SOAP port inside
 * a two-level retry loop, and the call fails at once if the proxy is not logged in.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
	private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
	/**
	 * Number of attempts in each inner pass. Only the last attempt of the last outer pass rethrows
	 * a retryable failure.
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;
	
	@Override
	public DWorkCenterClass[] getWorkCenterClassRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		boolean shouldTryMoreTimes = true;
		int retryCnt = -1;
		Exception except = null;
		DWorkCenterClass[] dObjReturn = null;
		// The outer loop runs getRedoRetry() + 1 passes, because retryCnt starts at -1, and each
		// pass makes up to MAX_RETRY attempts. For example, a redo retry of 2 allows 3 × 4 = 12
		// calls. If getRedoRetry() is negative the loop never runs and null is returned. Otherwise
		// the loop only ends by success or by a throw.
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			// The first pass starts at once. Later passes log the last failure and wait a random
			// time first, so callers that clash do not retry in step.
			if (retryCnt != -1)
			{
				long holdTime = getRandomInteger();
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					// An interrupt only cuts the wait short. It is printed and the retries go on.
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			int i = 0;
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// Runs before every attempt, so each retry sends readInfo in the form the
					// server side expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dObjReturn = port.getWorkCenterClassRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					// The client-side fix returns a plain Object, which is cast back to the array
					// type. The result is null if either the server reply or the fixed value is
					// null.
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					// The service fault wraps the real server exception. That wrapped exception is
					// what gets stored, logged and rethrown.
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					// A null message id counts as empty, so it never matches and the fault is
					// rethrown at once.
					retryerror = retryerror == null ? "" : retryerror;
					// Only these two server message ids are retried. Any other server fault goes
					// to the caller on the first try.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						// Attempts before the last one in a pass are only logged. The loop then
						// continues to the next attempt.
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// After the last attempt of a pass, the failure is thrown only on the
							// final outer pass. Otherwise the next outer pass starts after a wait.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					except = e;
					String err = e.getMessage();
					// Matching is done on the upper-cased message, so case does not matter. A null
					// message never matches.
					err = (err == null) ? "" : err.toUpperCase();
					// Only deadlock, timeout and IllegalStateException text in the message is
					// retried. Every other exception is rethrown at once.
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				i++;
			}
			retryCnt++;
		}
		return dObjReturn;
	}

	/**
	 * Same retry scheme as getWorkCenterClassRevisions, calling getWorkCenterRevisions on the
	 * port.
	 */
	@Override
	public DWorkCenter[] getWorkCenterRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		boolean shouldTryMoreTimes = true;
		int retryCnt = -1;
		Exception except = null;
		DWorkCenter[] dObjReturn = null;
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				long holdTime = getRandomInteger();
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			int i = 0;
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					// Runs before every attempt, so each retry sends readInfo in the server-side
					// form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dObjReturn = port.getWorkCenterRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					retryerror = retryerror == null ? "" : retryerror;
					// Only these two message ids are retried. Other server faults are rethrown at
					// once.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Throw only after the last attempt of the final outer pass.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					except = e;
					String err = e.getMessage();
					err = (err == null) ? "" : err.toUpperCase();
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				i++;
			}
			retryCnt++;
		}
		return dObjReturn;
	}

	/**
	 * Same retry scheme as getWorkCenterClassRevisions, calling getWorkInstructionRevisions on the
	 * port.
	 */
	@Override
	public DWorkInstruction[] getWorkInstructionRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo) throws
			AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		boolean shouldTryMoreTimes = true;
		int retryCnt = -1;
		Exception except = null;
		DWorkInstruction[] dObjReturn = null;
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				long holdTime = getRandomInteger();
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			int i = 0;
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dObjReturn = port.getWorkInstructionRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					retryerror = retryerror == null ? "" : retryerror;
					// Only these two message ids are retried. Other server faults are rethrown at
					// once.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Throw only after the last attempt of the final outer pass.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					except = e;
					String err = e.getMessage();
					err = (err == null) ? "" : err.toUpperCase();
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				i++;
			}
			retryCnt++;
		}
		return dObjReturn;
	}

	/**
	 * Same retry scheme as getWorkCenterClassRevisions, calling getWorkScheduleRevisions on the
	 * port.
	 */
	@Override
	public DWorkSchedule[] getWorkScheduleRevisions(long objectId, short revisionId, int countOfPrevious, DReadInfo readInfo)
			throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		boolean shouldTryMoreTimes = true;
		int retryCnt = -1;
		Exception except = null;
		DWorkSchedule[] dObjReturn = null;
		while (shouldTryMoreTimes && retryCnt < ProxyFactoryAbstract.getRedoRetry())
		{
			if (retryCnt != -1)
			{
				long holdTime = getRandomInteger();
				EventLog.logException(except, this,
						" Please ignore this error. This transaction is redo retry " + (retryCnt + 1) + " times.(" +
								holdTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(holdTime);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			int i = 0;
			while (shouldTryMoreTimes && i < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dObjReturn = port.getWorkScheduleRevisions(objectId, revisionId, countOfPrevious, readInfo);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dObjReturn);
					dObjReturn = (dObjReturn == null || o == null)? null : dObjReturn.getClass().cast(o);
					shouldTryMoreTimes = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{
					AlleviaServerException dse2 = dse.getFaultInfo();
					except = dse2;
					String retryerror = dse2.getDError().getMessageId();
					retryerror = retryerror == null ? "" : retryerror;
					// Only these two message ids are retried. Other server faults are rethrown at
					// once.
					if (retryerror.equalsIgnoreCase("0501") ||
							retryerror.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(dse2, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Throw only after the last attempt of the final outer pass.
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw dse2;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw dse2;
					}
				}
				catch (Exception e)
				{
					except = e;
					String err = e.getMessage();
					err = (err == null) ? "" : err.toUpperCase();
					if (err.indexOf("DATABASE DEAD LOCK") >= 0 ||
							err.indexOf("DATABASE TIMED OUT") >= 0 ||
							err.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						}
						else
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (retryCnt == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw e;
							}
						}
					}
					else
					{
						//Rethrow all other exceptions
						throw e;
					}
				}
				i++;
			}
			retryCnt++;
		}
		return dObjReturn;
	}
	
	//Utility methods
	private static long getRandomInteger()
	{
		// Returns a wait time in milliseconds, chosen from min to max with both ends included. For
		// example, min 100 and max 200 give a range of 101, a fraction from 0 to 100, and a result
		// from 100 to 200.
		long MIN = ProxyFactoryAbstract.getMinElapseRetryTime();
		long MAX = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random random = new Random();
		long iStart = MIN;
		long iEnd = MAX;
		// A min greater than max is a configuration error. It surfaces as an
		// IllegalArgumentException from the retry wait.
		if (iStart > iEnd)
		{
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		//get the range
		long range = iEnd - iStart + 1;
		//compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * random.nextDouble());
		return (long) (fraction + iStart);
	}

}
