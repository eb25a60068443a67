package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side implementation of ObjectRetrieval2 that forwards each read to the SOAP port and
 * retries failed calls in two nested loops: an inner burst of immediate re-executions, and an
 * outer redo round that sleeps before each new burst.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2,IServiceSOAPImpl {
    /**
     * Every public method calls through this port, so it must be set before any call reaches the
     * port.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
    /**
     * Every public method checks this flag first and throws a RuntimeException while it is false,
     * before touching the port.
     */
    private boolean loggedIn = false;
    /**
     * Number of attempts in one inner burst. Together with ProxyFactoryAbstract.getRedoRetry() it
     * bounds the total calls: with a redo value R there are R+1 outer rounds of up to 4 calls
     * each, so R = 2 allows at most 12 calls and 2 sleeps.
     */
    private static int MAX_RETRY = 4;

    /**
     * Reads one semantic property set by key. It retries only on fault message ids 0501/0502 or on
     * messages naming a database deadlock, a database timeout or java.lang.IllegalStateException.
     * Any other failure is rethrown at once.
     */
    @Override
	public DSemanticPropertySet getSemanticPropertySetByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		// This check runs before the retry loops, so a missing login is never retried or logged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Both loops test this flag, so setting it to false after a successful call ends the inner
		// and the outer loop together.
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet resultObject = null;
        // Holds the failure that ended the previous burst, so the redo log line at the start of
        // the next round can report it.
        Exception lastException = null;
        // x starts at -1 so the first round runs without a sleep. Rounds run for x = -1 .. R-1,
        // that is R+1 rounds. Only the round where x == R-1 may rethrow after its burst is used
        // up. With R = 0 that is the first round itself, so there is no redo at all.
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                // Only redo rounds sleep. On these rounds lastException is the failure that ended
                // the previous burst.
                if (x != -1)
                {
                  // The delay comes from getRandomInteger(), so concurrent callers that hit the
                  // same lock are less likely to retry in step.
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  // An interrupt cuts the sleep short and is only printed. Catching it clears the
                  // thread's interrupt status, and the redo round still runs.
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            // Inner burst: up to MAX_RETRY immediate attempts with no delay between them. The
            // burst stops early on success or when it rethrows.
            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	// This runs on every attempt, so readInfo is adjusted again before each
			         	// re-send.
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySetByKey(key, readInfo);
			         	// The converted object may differ from the raw reply, so the result is
			         	// rebuilt from it below.
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // If either the reply or the converted object is null, the method returns
                        // null. Otherwise the converted object must be an instance of the reply's
                        // own runtime class. If it is not, a ClassCastException reaches the
                        // generic handler, which rethrows it unless its message matches a
                        // retryable text.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet)resultObject.getClass().cast(fixedResultObject) : null;
                        // Reached only when the port call and the conversion both succeed. This
                        // flag is what ends both loops.
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    // The SOAP fault wraps the service's own exception. That inner exception is
                    // what gets logged and rethrown, not the wrapper.
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    // A missing message id is turned into an empty string, which never matches
            		    // a retryable code and so is rethrown at once.
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        // Only message ids 0501 and 0502 count as retryable faults, compared
                        // without regard to case. Any other id is thrown on the first failure.
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          // Every attempt except the last in a burst only logs and lets the loop
                          // run again.
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // On the last attempt of a burst, the fault is thrown only in the
                            // final outer round. In earlier rounds the inner loop ends and the
                            // outer loop sleeps and starts a new burst.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    // A fault rethrown by the handler above is not caught here, because sibling
                    // catch clauses do not catch each other's throws. This handler only sees
                    // failures thrown inside the try block, including runtime exceptions.
                    lastException = ee;
                    // Retryability is decided by the message text alone, not by the exception
                    // type. The comparison is in upper case, so the match ignores case, and a null
                    // message is treated as empty and never matches.
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    // The texts are plain substrings, so a message that merely contains
                    // "java.lang.IllegalStateException" counts as retryable, whatever the actual
                    // exception class is.
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0 && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       // Same burst rule as for faults: log and re-run until the last attempt of
                       // the burst.
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          // As with faults, a final failure is thrown only in the last outer
                          // round. Earlier rounds fall through to a redo with a sleep.
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        // Every path that uses up all rounds throws inside the last one. So when the loops end
        // normally, a call has succeeded, and this value is the converted reply, or null.
        return resultObject;
	}
    
    /**
     * Same retry scheme as getSemanticPropertySetByKey, but the lookup is by name.
     */
    @Override
	public DSemanticPropertySet getSemanticPropertySetByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet resultObject = null;
        Exception lastException = null;
        // R+1 rounds from x = -1. Only the round where x == R-1 may rethrow.
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            // Inner burst of up to MAX_RETRY immediate attempts.
            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySetByName(name, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// Returns null when the reply or its converted form is null.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    // Retryable only if the message contains one of these texts, ignoring case.
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    
    /**
     * Same retry scheme, returning an array of matching property sets. The filter is prepared for
     * the server along with readInfo.
     */
    @Override
	public DSemanticPropertySet[] getSemanticPropertySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet[] resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	// Both arguments are adjusted again before every attempt.
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySets(filter, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// The array is cast back to the reply's own runtime array class. A null
						// reply or a null converted form gives null, not an empty array.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet[])resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    
    /**
     * Same retry scheme as the other reads, fetching one shift by key.
     */
    @Override
	public DShift getShiftByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShiftByKey(key, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DShift)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    
    /**
     * Same retry scheme, fetching one shift by name.
     */
    @Override
	public DShift getShiftByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShiftByName(name, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DShift)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    
    /**
     * Same retry scheme, returning the shifts that match the filter. The filter is prepared for
     * the server along with readInfo.
     */
    @Override
	public DShift[] getShifts(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift[] resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShifts(filter, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// A null reply or a null converted form gives null, not an empty array.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DShift[])resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    
    /**
     * Same retry scheme, fetching one site by key.
     */
    @Override
	public DSite getSiteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSite resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSiteByKey(key, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DSite)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
}
