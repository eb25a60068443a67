package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * This class is a client-side proxy for the unit handling service. Every call forwards to the port
 * and wraps it in the same two-level retry: immediate attempts inside paused redo passes.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {
    /**
     * This is the number of immediate attempts within one redo pass; the last one ends the pass.
     */
    private static int MAX_RETRY = 4;
    private boolean loggedIn = false;
    private com.allevia.plantops.common.services.unithandling.UnitHandling port;

    /**
     * This applies an engineering change order from a part, retrying busy and deadlock failures.
     * It returns the server's deltas, or null when the server returns none.
     */
    public DECODelta[] applyECOFromPart(long partKey, java.lang.String ecoName, java.lang.String userName,
            short relAction, DTimestamp appTime, java.lang.String transGroup, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // This check runs before any attempt, so a call made before login fails with a
        // RuntimeException and never reaches the port.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        DECODelta[] ret0 = null;
        Exception except = null;
        // Outer loop redoes the whole transaction after a random pause; inner loop retries it immediately
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // The pause length comes from getRandomInteger(), so clients that failed together
                // are less likely to retry at the same moment.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // An interrupted sleep is only printed; the redo then goes ahead without the
                    // rest of the pause.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // The outgoing objects are adjusted before every attempt, including retries,
                    // so each call sends them in server form.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret0 = port.applyECOFromPart(partKey, ecoName, userName, relAction, appTime, transGroup, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // The cleaned result is cast back to the runtime class of the server reply.
                    // The result is null if the reply or the cleaned value is null.
                    ret0 = ret0 == null || o == null ? null : (DECODelta[])ret0.getClass().cast(o);
    
                    // Clearing localRetry stops both loops, so a success on any attempt returns
                    // right away.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    // The last failure is kept so the next redo pass can log what caused it.
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // A missing message id becomes an empty string so the comparison below cannot
                    // fail on null; such a fault counts as not retryable.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only server message ids 0501 and 0502, in any letter case, are retried. Any
                    // other fault is rethrown at once without further attempts.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The exception escapes only on the last attempt of the last pass,
                            // where redoTimes equals getRedoRetry() - 1. On earlier passes the
                            // inner loop ends with localRetry still true, and the outer loop
                            // starts a paused redo. With a redo retry of 0, the first pass
                            // (redoTimes -1) is also the last, so the error is thrown there.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // The message is upper-cased so the marker texts below match whatever case the
                    // server used. A null message becomes empty, which matches no marker, so that
                    // exception is rethrown at once.
                    message = message == null ? "" : message.toUpperCase();
                    // Only deadlock, timeout and IllegalStateException failures are retried,
                    // detected by text in the message. Any other exception goes straight to the
                    // caller.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // The result is null only if the server returned null or its cleaned form was null; every
        // failure path throws instead.
        return ret0;
    }


    /**
     * This applies engineering change orders from a template BOM and returns nothing. The retry
     * and rethrow rules are the same as in applyECOFromPart.
     */
    public void applyECOFromTemplateBom(long partKey, long specialBomStepKey, long[] assemblyAltKeys, long[] ecoKeys, boolean fetchWhereUsed, boolean includeChildrenUnits, DTimestamp appTime, java.lang.String transGroup, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        Exception except = null;
        // The redo and retry structure matches applyECOFromPart: getRedoRetry() + 1 passes of up
        // to MAX_RETRY attempts.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    Object o3 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(assemblyAltKeys);
                    // A null key array, or a null cleaned result, is sent as an empty array, never
                    // as null. Because the parameter is reassigned, later attempts reuse the
                    // already adjusted array.
                    assemblyAltKeys = assemblyAltKeys == null || o3 == null ? new long[0] : (long[])assemblyAltKeys.getClass().cast(o3);
                    Object o4 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoKeys);
                    // Same as above: null ecoKeys are sent as an empty array.
                    ecoKeys = ecoKeys == null || o4 == null ? new long[0] : (long[])ecoKeys.getClass().cast(o4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.applyECOFromTemplateBom(partKey, specialBomStepKey, assemblyAltKeys, ecoKeys, fetchWhereUsed, includeChildrenUnits, appTime, transGroup, trxInfo);

                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    messageNum = messageNum == null ? "" : messageNum;
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The failure is rethrown only on the final attempt of the final pass.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    message = message == null ? "" : message.toUpperCase();
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * This cancels all hold reservations on a unit and returns the unit as cleaned for the client,
     * or null.
     */
    public DUnit cancelAllHoldReservations(long id, DTimestamp expireTime, java.lang.String comment, short transId, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        DUnit ret0 = null;
        Exception except = null;
        // The first pass has no pause; later passes sleep for a random time before retrying.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret0 = port.cancelAllHoldReservations(id, expireTime, comment, transId, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only message ids 0501 and 0502 are retried; everything else is rethrown
                    // immediately.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The failure escapes only when the final attempt of the final redo
                            // pass has failed.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    message = message == null ? "" : message.toUpperCase();
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        return ret0;
    }


    /**
     * This is the queue-scoped form of cancelAllHoldReservations. It retries the same failures and
     * returns the cleaned unit, or null.
     */
    public DUnit cancelAllHoldReservationsAtQueue(long id, java.lang.String queueId, java.lang.String reason, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        DUnit ret0 = null;
        Exception except = null;
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret0 = port.cancelAllHoldReservationsAtQueue(id, queueId, reason, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    messageNum = messageNum == null ? "" : messageNum;
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The error is thrown only at the last attempt of the last pass;
                            // otherwise another redo follows.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    message = message == null ? "" : message.toUpperCase();
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        return ret0;
    }


    /**
     * This is like cancelAllHoldReservationsAtQueue but selects the queue by route key.
     */
    public DUnit cancelAllHoldReservationsAtQueueWithRouteKey(long id, long routeId, java.lang.String reason, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        DUnit ret0 = null;
        Exception except = null;
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret0 = port.cancelAllHoldReservationsAtQueueWithRouteKey(id, routeId, reason, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    messageNum = messageNum == null ? "" : messageNum;
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The error is thrown only at the last attempt of the last pass;
                            // otherwise another redo follows.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    message = message == null ? "" : message.toUpperCase();
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        return ret0;
    }


    /**
     * This cancels holds for several units at one queue and returns the updated units, or null.
     */
    public DUnit[] cancelHoldAtQueue(long[] holdUnitId, java.lang.String holdQueueId, java.lang.String reason, java.lang.String accountNum, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean localRetry = true;
        DUnit[] ret0 = null;
        Exception except = null;
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForServer(holdUnitId);
                    // A null unit id array is sent as an empty array. The reassignment carries the
                    // adjusted array into any retry.
                    holdUnitId = holdUnitId == null || o == null ? new long[0] : (long[])holdUnitId.getClass().cast(o);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret0 = port.cancelHoldAtQueue(holdUnitId, holdQueueId, reason, accountNum, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    // The same variable is reused for the reply, so it no longer refers to the
                    // outgoing ids after this line.
                    o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    ret0 = ret0 == null || o == null ? null : (DUnit[])ret0.getClass().cast(o);
    
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    messageNum = messageNum == null ? "" : messageNum;
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The error is thrown only at the last attempt of the last pass;
                            // otherwise another redo follows.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    message = message == null ? "" : message.toUpperCase();
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        return ret0;
    }
}
