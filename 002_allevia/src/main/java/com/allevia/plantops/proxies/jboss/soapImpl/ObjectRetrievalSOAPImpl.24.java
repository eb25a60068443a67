package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Client side of the object retrieval SOAP service. Each call is re-executed on server
// errors 0501/0502, database deadlocks, timeouts and illegal state errors, and the whole
// series of attempts is redone after a random pause.
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl
	{
	/**
	 * Attempts per series. Together with ProxyFactoryAbstract.getRedoRetry() = R, one call makes
	 * at most MAX_RETRY * (R + 1) attempts. For example, 4 * (2 + 1) = 12 attempts with 2 pauses.
	 */
	static private int MAX_RETRY = 4;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
	/**
	 * Every public call checks this flag first and throws a RuntimeException while it is false.
	 */
	private boolean loggedIn = false;
	
	/**
	 * Fetches queue histories through the port, with the retry rules described on the class. The
	 * filter and read info are prepared for the server on every attempt. A null result, or a null
	 * from the client-side fix, is returned as null.
	 */
	public DTrackedObjectQueueHistory[]	getTrackedObjectQueueHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DTrackedObjectQueueHistory[] value = null;
		Exception lastRedoRetryException = null;
		// The index starts at -1, so the first series runs with no pause. R more series follow
		// only while retry is still true. If R is below -1 the loop never runs and null is
		// returned without a call.
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			// Every series after the first waits a random time from getRandomInteger() and logs
			// the failure that ended the series before it.
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					// If the sleep is interrupted, the stack trace is printed and the redo starts
					// at once.
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			// Leaving this loop with retry still true means every attempt in the series failed
			// with a retryable error. The outer loop then redoes the series.
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					// The local name refers to the same object. The fix is applied to the caller's
					// filter in place before it is sent.
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getTrackedObjectQueueHistories(tmp_filter,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					// Only a result that is non-null after the client fix is cast back to the
					// declared array type.
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					// Success stops both loops, because each loop condition tests retry.
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					// Kept so the pause log at the start of the next series can name the cause.
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					// A fault with no message id is treated as an empty id. It does not match 0501
					// or 0502, so it is rethrown at once.
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						// The last attempt of a series logs the failure instead of the
						// re-execution. It throws only when this is also the last series (index R
						// - 1). Otherwise control falls through to the next redo series.
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// With R = 0 only the series at index -1 runs, and -1 == R - 1, so the
							// first exhausted series throws.
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						// Server faults with any other id are not retried. The fault info is
						// thrown, not the SOAP wrapper.
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					// Any other exception, including runtime errors from the port, ends up here.
					lastRedoRetryException = e;
					String str = e.getMessage();
					// Upper-casing makes the text match case-insensitive. A null message becomes
					// empty, so the exception is rethrown.
					str = str == null ? "" : str.toUpperCase();
					// Only a deadlock, a database timeout or an IllegalStateException named in the
					// message is retried. The match is on the message text, not on the exception
					// type.
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server faults: only the last attempt of the last
							// series throws.
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						// Exceptions that cannot be retried go back to the caller unchanged on the
						// first attempt.
						throw e;
						}
					}
				}
			}
		// Reached after success, or with null if the loops never ran.
		return value;
	}
	/**
	 * Same retry and conversion rules as getTrackedObjectQueueHistories, for step histories.
	 */
	public DTrackedObjectStepHistory[]	getTrackedObjectStepHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DTrackedObjectStepHistory[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getTrackedObjectStepHistories(tmp_filter,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules as getTrackedObjectQueueHistories. The type id array is prepared for the
	 * server here as well.
	 */
	public DUDADefinition[] getUDADefinitions(short[] objTypeIds, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUDADefinition[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					// a missing id array is sent as an empty one
					Object tmp_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objTypeIds);
					// A null id array, or a null from the server fix, is replaced by an empty
					// array. The replacement is stored back into the parameter, so later attempts
					// send the already-fixed array.
					if(objTypeIds!=null && tmp_fixed!=null){
						objTypeIds =( short[]) objTypeIds.getClass().cast(tmp_fixed);
					}
					else
					{
						objTypeIds=new short[0];
					}
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUDADefinitions(objTypeIds,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUDADefinition[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules, for one unit looked up by key. Only the read info needs preparing.
	 */
	public DUnit getUnitByKey(long untID, short objTypeID, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUnit value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnitByKey(untID,objTypeID,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					// The server may return no unit. In that case null is returned.
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUnit) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules, returning a plain count. No client-side fix is applied to the result.
	 */
	public int getUnitCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		// Stays 0 only when the loops never run, because every other path either sets it or
		// throws.
		int value = 0;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnitCount(tmp_filter,tmp_readInfo);
					
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry and conversion rules as getTrackedObjectQueueHistories, for units of one object
	 * type.
	 */
	public DUnit[]	getUnits(DFilter filter, short objTypeID, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUnit[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnits(tmp_filter,objTypeID,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUnit[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	}
