package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the unit-handling web service. Every call checks login, then runs two nested retry
 * loops around the port call. The outer loop counts redo rounds, and the inner loop allows up to
 * MAX_RETRY attempts per round. With a redo count of 2 that gives 3 rounds of 4 attempts, or at
 * most 12 calls to the port.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl
{
    /**
     * This is the number of attempts per redo round, not the number of extra retries. Attempt
     * index i runs from 0 to MAX_RETRY-1, and only the attempt at MAX_RETRY-1 is treated as the
     * last one in a round.
     */
    private static int MAX_RETRY = 4;

    private com.allevia.plantops.common.services.unithandling.UnitHandling port;

    /**
     * Starts false. Every service method checks this flag first and throws before any port call
     * while it is still false.
     */
    private boolean loggedIn = false;

    /*
    * ***********************************************************************
    * *                                                                     *
    * *      createStandAloneUnitsWithRouteKey                              *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] createStandAloneUnitsWithRouteKey(int quantity, String tmplateName, String type, String classification, String xref, long routeKey, int primaryPriority, DTimestamp queueTime, DTimestamp scheduledTime, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // This check fails fast with an unchecked exception, so it is not subject to any of the
        // retry logic below.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // This flag stops both loops once a call succeeds. It is the only way out of the loops
        // other than a throw or running out of rounds.
        boolean needRedo = true;
        DUnit[] ret = null;
        // This holds the last failure, so the next redo round can log what caused it.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Round j=-1 is the first pass and runs without a pause. Only later rounds sleep
            // first, for a random time from getRandomInteger(). When the redo count is 0, only the
            // j=-1 round runs. When the redo count is below zero, no round runs and the method
            // returns null without calling the port.
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt here is printed and swallowed. The interrupt status is cleared,
					// and the redo round goes ahead after the shortened pause.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
					// The server-side fixes run again on every attempt, so they are applied to the
					// same argument objects repeatedly.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(queueTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
					ret = port.createStandAloneUnitsWithRouteKey(quantity, tmplateName, type, classification, xref, routeKey, primaryPriority, queueTime, scheduledTime, refType, refEntityId, trxInfo);
					
					// The returned array is replaced by the client-side fixed copy. A null result,
					// or a null from the fix, yields null. If the fix returns an object of a
					// different class, the cast throws ClassCastException. That exception lands in
					// the generic catch below and is rethrown, because its message will not match
					// the retry patterns.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // needRedo is cleared only after the result has been converted. A failure
					 // during conversion still counts as a failed attempt.
					 ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;
					 needRedo = false;
					
	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                // The wrapped fault is unwrapped and stored, so the redo log and any rethrow
	                // refer to the server's own AlleviaServerException.
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                ex = fe;
                    String msgID = fe.getDError().getMessageId();

	                // A missing message id is treated as empty, so the comparisons below cannot
	                // fail on null, and such faults are rethrown at once.
	                if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    // On attempts 0 to 2 (with MAX_RETRY = 4), the error is logged and the
	                    // inner loop tries again. The last attempt either ends the round or
	                    // throws.
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // The fault is thrown only in the final redo round, where j equals the
	                        // redo count minus one. In earlier rounds the inner loop ends and the
	                        // outer loop starts a new round after a pause.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    // Any other server message id is final. It is thrown immediately without
	                    // retry or redo.
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	// This catch does not see exceptions rethrown from the server-fault catch
	            	// above, because sibling catch clauses do not catch each other's throws.
	            	ex = e;
		            String msg = e.getMessage();
		            // The message is uppercased so the substring tests below ignore case. A null
		            // message becomes empty and so never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Only deadlock, timeout and IllegalStateException text, found anywhere in the
		            // message, lead to a retry. All other exceptions propagate on the first
		            // occurrence.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Same rule as for server faults: only the last redo round rethrows.
                            // Earlier rounds fall through to a paused redo.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
	            }
	        }
		}
        // ret is null here only if every round ended without success and without a throw, or if
        // the conversion produced null.
        return ret;
    }


     /*
    ****************************************************************************
    *
    * destructiveSample
    *
    ****************************************************************************
    */
   public DUnit destructiveSample(long sampleAnalysisDefId, String unitType, DTimestamp scheduledTime, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Same login guard and retry structure as createStandAloneUnitsWithRouteKey, applied to a
        // single DUnit result.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needRedo = true;
        DUnit ret = null;
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
                    // There is no array argument here, so only the timestamp and transaction info
                    // are prepared for the server.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					ret = port.destructiveSample(sampleAnalysisDefId, unitType, scheduledTime, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // A null result or a null from the fix yields null. The cast requires the
					 // fixed object to be the same class as the returned unit.
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;
	
                    needRedo = false;

	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                ex = fe;
					String msgID = fe.getDError().getMessageId();
	
	                if (msgID == null)
                        msgID = "";
                    
                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // The fault is rethrown only when this is both the last attempt and
	                        // the last redo round.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	ex = e;
		            String msg = e.getMessage();
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
	            }
	        }
		}
        return ret;
    }
     /*
     * ***********************************************************************
     * *                                                                     *
     * *      finish                                                         *
     * *                                                                     *
     * *********************************************************************** */
    public DUnit finish(long unitId, String unitType, boolean finishParent, DTimestamp time, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Same login guard and two-level retry as the other operations.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

         boolean needRedo = true;
        DUnit ret = null;
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
	                FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
	                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // finishParent is passed through unchanged on every attempt.
	                ret = port.finish(unitId, unitType, finishParent, time, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;
	
					needRedo = false;
					
	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                ex = fe;
                    String msgID = fe.getDError().getMessageId();

	                if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // In earlier redo rounds the exhausted round ends quietly, and the
	                        // loop pauses before starting over.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	ex = e;
		            String msg = e.getMessage();
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
	            }
	        }
		}
        return ret;
    }
    
    /*
    * ***********************************************************************
    * *                                                                     *
    * *      hold                                                           *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit hold(long unitId, String type, DTimestamp effectiveTime, String refType, short refEntityId, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Same login guard and two-level retry as the other operations.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needRedo = true;
        DUnit ret = null;
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Each retry resends the same effectiveTime and trxInfo objects that were
					// already prepared for the server.
					ret = port.hold(unitId, type, effectiveTime, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;

                    needRedo = false;

                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            // The fault is rethrown only when this is both the last attempt and
                            // the last redo round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                        }
                    }
                    else
                    {
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
                }
            }
		}
        return ret;
    }

    /*
    * ***********************************************************************
    * *                                                                     *
    * *      holdAtQueue                                                    *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] holdAtQueue(long[] unitIds, String queueType, String queueName, String unitType, DTimestamp scheduledTime, String reason, short holdPriority, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Same two-level retry as the other operations. In addition, the unit id array is prepared
        // for the server before each call.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needRedo = true;
        DUnit[] ret = null;
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					// unitIds is reassigned inside the loop, so later attempts and redo rounds
					// send the already-fixed array, not the caller's original. A null array, or a
					// null from the fix, becomes an empty array, so the port never receives null
					// ids.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					unitIds = unitIds!=null && fixed!=null ? (long[])unitIds.getClass().cast(fixed) : new long[]{};
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					ret = port.holdAtQueue(unitIds, queueType, queueName, unitType, scheduledTime, reason, holdPriority, trxInfo);

	                // fixed is reused for the result conversion. Its earlier value, the fixed id
	                // array, is no longer needed at this point.
	                fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;
					
					needRedo = false;

                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            // The fault is rethrown only when this is both the last attempt and
                            // the last redo round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                            
                        }
                    }
                    else
                    {
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
                }
            }
		}
        return ret;
    }

    /*
    * ***********************************************************************
    * *                                                                     *
    * *      holdAtQueueWithRouteKey                                        *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] holdAtQueueWithRouteKey(long[] unitIds, long routeKey, String queueType, String queueName, DTimestamp scheduledTime, String reason, short holdPriority, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Same behavior as holdAtQueue, with a route key passed through unchanged.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean needRedo = true;
        DUnit[] ret = null;
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            if (j!=-1) {
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					// A null array, or a null from the fix, is replaced by an empty array. The
					// replacement persists across retries because the parameter itself is
					// overwritten.
					unitIds = unitIds!=null && fixed!=null ? (long[])unitIds.getClass().cast(fixed) : new long[]{};
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					ret = port.holdAtQueueWithRouteKey(unitIds, routeKey, queueType, queueName, scheduledTime, reason, holdPriority, trxInfo);
					
					fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;

                    needRedo = false;
                    
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                            
                        }
                    }
                    else
                    {
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                // The exception is rethrown only in the final redo round. Earlier
                                // rounds pause and redo the whole sequence, including the argument
                                // fixes.
                                throw e;
                            }
                        }
		            } else {
		                throw e;
		            }
                }
            }
		}
        return ret;
    }


}
