package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for ObjectRetrieval2. Every public method shares one retry scheme: an outer redo loop
 * whose length comes from ProxyFactoryAbstract.getRedoRetry(), and inside it up to MAX_RETRY
 * back-to-back attempts on the port. A call is made only after login; otherwise a RuntimeException
 * is thrown before any remote work.
 */
public class ObjectRetrieval2SOAPImpl
implements ObjectRetrieval2, IServiceSOAPImpl
{

    // Max re-tries attempted on SOAP server after an exception is thrown back.
    private static int MAX_RETRY = 4;
    /**
     * This is checked at the top of every method. While it is false, no port call is made and no
     * retry runs.
     */
    private boolean loggedIn = false;

    /**
     * This is the generated service endpoint that does the remote calls. Its fault type is a
     * wrapper whose getFaultInfo() gives the common AlleviaServerException.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

    /**
     * Retry budget: redoConter runs from -1 up to getRedoRetry() - 1, so there are getRedoRetry()
     * + 1 rounds of up to MAX_RETRY attempts each. With getRedoRetry() == 2 and MAX_RETRY == 4,
     * that is 3 rounds × 4 = 12 attempts at most. Only the first round starts without a sleep. If
     * getRedoRetry() is 0, one round runs and its last failure is thrown. If it is negative, the
     * port is never called and null is returned.
     */
    public DProcessBom getProcessBomByKey(long key, DReadInfo info)
    throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        // Starting at -1 marks the first round. That round skips the random sleep, and it still
        // lets the final-round test (redoConter == getRedoRetry() - 1) hold when getRedoRetry() is
        // 0.
        int redoConter = -1;

        DProcessBom returnData = null;
        Object obj = null;

        Exception lastException = null;

        // getRedoRetry() is read again on every check. A value that changes mid-call changes both
        // the number of rounds and which round rethrows.
        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            // Between rounds the thread sleeps for a random time from getRandomInteger() before
            // retrying. The last failure is logged together with the sleep time and the redo
            // limit.
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    // An interrupt only prints a stack trace, and the retry goes on. Because the
                    // InterruptedException was thrown, the thread's interrupt status is now clear,
                    // so callers further up will not see it.
                    e.printStackTrace();
                }
            }

            int counter = 0;

            // Attempts inside one round follow each other with no delay. The loop leaves early as
            // soon as one attempt succeeds (done).
            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    // The server-side array fix runs again before every attempt on the same
                    // argument objects. It must therefore give the same result when applied
                    // repeatedly.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessBomByKey(key, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // If the client-side fix yields null, the result becomes null even when the
                    // server returned data. The cast uses the runtime class of the reply, so an
                    // object of another class throws ClassCastException. That exception goes to
                    // the generic handler below, and is rethrown unless its message matches a
                    // retryable text.
                    returnData = (returnData != null && obj != null) ? (DProcessBom)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    // Only message ids 0501 and 0502 (case-insensitive) are retried. Any other id,
                    // including a missing one that has been mapped to "", is thrown at once with
                    // no further attempts.
                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        // This branch runs on the last attempt of a round. The fault is rethrown
                        // only in the final round. In earlier rounds the inner loop ends and the
                        // next round starts after the sleep.
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    // Other failures are retried only when the upper-cased message contains the
                    // deadlock, timeout or IllegalStateException text. A null message becomes "",
                    // so it never matches and is thrown at once.
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    // The match is on a substring anywhere in the message, so wrapped messages
                    // that contain these texts are retried as well.
                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                // This counts attempts that failed and were tolerated. A success leaves through
                // done, so it is never counted.
                counter++;

            }

            // This moves to the next round even after a success. The outer loop then ends through
            // done.
            redoConter++;
        }

        // The result is null when the server or the client-side fix returned null.
        return returnData;
    }

    /**
     * This uses the same retry scheme as getProcessBomByKey. Both filter and info are passed
     * through the server-side fix before each attempt.
     */
    public DProcessBom[] getProcessBoms(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessBom[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessBoms(filter, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // The array result is cast through its own runtime array class. A null from
                    // the client-side fix turns the whole result into null.
                    returnData = (returnData != null && obj != null) ? (DProcessBom[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

    /**
     * This uses the same retry scheme as getProcessBomByKey. classHint is passed to the port
     * unchanged.
     */
    public DProcessOrder getProcessOrderByKey(long key, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderByKey(key, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // A null from either the server or the client-side fix gives a null order.
                    returnData = (returnData != null && obj != null) ? (DProcessOrder)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

    /**
     * This uses the same retry scheme as getProcessBomByKey, with the lookup made by name instead
     * of key.
     */
    public DProcessOrder getProcessOrderByName(String name, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderByName(name, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    returnData = (returnData != null && obj != null) ? (DProcessOrder)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

    /**
     * This uses the same retry scheme. The count is a primitive and goes through no client-side
     * fix. If no attempt is made (negative getRedoRetry()), the method returns 0.
     */
    public long getProcessOrderCount(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        // 0 is returned only when the port was never reached. Every path that fails after a call
        // ends in a throw.
        long returnData = 0;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderCount(filter, info);
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

    /**
     * This uses the same retry scheme. The returned item array is passed through the client-side
     * fix and recast to its own runtime class.
     */
    public DProcessOrderItem[] getProcessOrderItems(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrderItem[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderItems(filter, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    returnData = (returnData != null && obj != null) ? (DProcessOrderItem[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

    /**
     * This uses the same retry scheme. filter and info are fixed for the server before each
     * attempt, and classHint is passed through unchanged.
     */
    public DProcessOrder[] getProcessOrders(DFilter filter, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrders(filter, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // A null array from the client-side fix makes the method return null, not an
                    // empty array.
                    returnData = (returnData != null && obj != null) ? (DProcessOrder[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }

}
