package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * A class that proxies service interface ObjectRevisionRetrieval.
 */
public class ObjectRevisionRetrievalSOAPImpl
        implements ObjectRevisionRetrieval, IServiceSOAPImpl
{	

    /**
     * Number of back-to-back calls made in one redo pass. With a redo count of 2, a call that
     * keeps failing with a retryable error reaches the server at most 2 * 4 = 8 times.
     */
    private static int                                                                MAX_RETRY = 4;
    /**
     * Every public method checks this first and throws "Not logged in" while it is false. Nothing
     * shown here sets it to true.
     */
    private boolean                                                                   loggedIn  = false;

    /**
     * Generated SOAP port that every method delegates to. It must be set before any call is made.
     */
    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;

    /**
     * Fetches port revisions through the SOAP port, using two nested retry loops. The outer "redo"
     * loop runs up to ProxyFactoryAbstract.getRedoRetry() passes and sleeps before each pass
     * except the first. The inner loop makes up to MAX_RETRY calls with no pause between them.
     * Only a fault with message id 0501 or 0502, or an exception whose text contains a deadlock,
     * timeout or IllegalStateException marker, is retried. Any other error is thrown on the first
     * failure. If getRedoRetry() is zero or negative, the port is never called and null is
     * returned.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DPort[] getPortRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Stays null unless a call succeeds. It is also null when the port or the client-side
        // fix-up yields null.
        com.allevia.plantops.common.dataobjects.DPort result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            // -1 marks the first pass, which skips the sleep. It counts up by one after each pass
            // that ends without success.
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // getRedoRetry() is read again on every check, so a change to it takes effect between
            // passes. Example: a value of 3 allows passes with new_retry at -1, 0 and 1, then the
            // loop stops.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                // Every pass after the first pauses for a random time. This spreads out clients
                // that hit the same deadlock.
                if (new_retry != -1)
                {
                    // The value is used directly as a sleep time in milliseconds.
                    long tmpSleepTime = getRandomInteger();
                    // tmpException holds the last error from the previous pass. That pass only
                    // ends without a throw if its last attempt failed with a retryable error, so
                    // the value is never null here.
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    // An interrupt only cuts the pause short. The interrupted status is cleared by
                    // the exception, and the redo pass still runs.
                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    // Once a call succeeds, retry becomes false. That ends this loop and the outer
                    // while loop at once.
                    try
                    {
                        // readInfo is prepared again before every attempt, not once before the
                        // loop. Each attempt therefore sends it in server form.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getPortRevisions(objectId, classId, limitRownum, readInfo);
                        // The client-side fix-up can return an object other than the server array.
                        // Its result replaces the array.
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Class.cast keeps the runtime array type of the server result. If either
                        // the result or the fix-up output is null, the method returns null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DPort[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        // Kept so the next redo pass can log the error that caused it.
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        // A fault without a message id is treated as an empty code. That avoids a
                        // NullPointerException and makes the fault non-retryable.
                        if ( errorCode == null ) errorCode = "";

                        // Only these two codes count as retryable server faults, compared without
                        // regard to case. Any other code is thrown to the caller without a retry.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            // Before the last inner attempt, the failure is only logged and the
                            // loop goes on.
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // After the last inner attempt, the fault is thrown only on the
                                // final redo pass. On earlier passes the loop ends, new_retry is
                                // advanced, and a new pass begins after the sleep.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            // A fault thrown from this catch is not caught by the general catch
                            // below, so it reaches the caller unchanged.
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // This catch must stay after the SOAP fault catch. Java forbids a subclass
                        // catch after its superclass, and the fault would otherwise lose its code
                        // check.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        // The markers below are upper case, so the text is raised to upper case to
                        // make the match case-insensitive.
                        errorText = errorText.toUpperCase();
                        // The message is matched against text markers for a database deadlock, a
                        // database timeout, or a wrapped IllegalStateException. Any of these makes
                        // the error retryable.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            // Retries go on until the last inner attempt, as in the fault branch
                            // above.
                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                // As with faults, the error is rethrown only when the last redo
                                // pass has also used up its attempts.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            // Non-retryable errors stop both loops at once and keep their original
                            // type.
                            throw e;
                        }
                    }
                }//end of for Max retries

                // Reached after a success or after a pass that used up its attempts. After a
                // success, the while check ends the loop because retry is false.
                new_retry++;
            }//end of while new retry

        } else {
            // Thrown before any call to the port, so nothing is sent while logged out.
            throw new java.lang.RuntimeException("Not logged in");
        }
        // Null if the redo count allowed no pass, or if the call or the client fix-up gave null.
        return result;
    }

    /**
     * Fetches process BOM revisions, with the same two-level retry rules as getPortRevisions. Up
     * to getRedoRetry() passes of MAX_RETRY calls are made, and only the listed fault codes and
     * message markers are retried.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DProcessBom[] getProcessBomRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        com.allevia.plantops.common.dataobjects.DProcessBom result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // The loop stops at once when getRedoRetry() is zero or negative, and null is
            // returned.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    long tmpSleepTime = getRandomInteger();
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // readInfo is converted before every attempt, including retries.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getProcessBomRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // Null if either the server result or the client fix-up is null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProcessBom[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        if ( errorCode == null ) errorCode = "";

                        // Only codes 0501 and 0502 are retried. Other codes are thrown at once.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // On earlier redo passes the error is swallowed, and the next pass
                                // starts after a random sleep.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        // This general catch must follow the SOAP fault catch.
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        errorText = errorText.toUpperCase();
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }//end of for Max retries

                new_retry++;
            }//end of while new retry

        } else {
            throw new java.lang.RuntimeException("Not logged in");
        }
        return result;
    }

    /**
     * Fetches production line revisions, with the same retry rules as getPortRevisions. A call
     * that keeps failing is made at most getRedoRetry() * MAX_RETRY times.
     */
    @Override
    public DProductionLine[] getProductionLineRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        DProductionLine result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // No calls are made if getRedoRetry() is zero or negative.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    long tmpSleepTime = getRandomInteger();
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // readInfo is converted before every attempt.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getProductionLineRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // The runtime array type of the server result is kept. The return value is
                        // null if either side is null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProductionLine[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        if ( errorCode == null ) errorCode = "";

                        // Only codes 0501 and 0502 are retried.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // The error reaches the caller only after the final redo pass.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        errorText = errorText.toUpperCase();
                        // Matching is done on upper-case text, so case does not matter.
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }//end of for Max retries

                new_retry++;
            }//end of while new retry

        } else {
            throw new java.lang.RuntimeException("Not logged in");
        }
        return result;
    }

    /**
     * Fetches production queue revisions, with the same two-level retry rules as getPortRevisions.
     */
    @Override
    public DProductionQueue[] getProductionQueueRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        DProductionQueue result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // No calls are made if getRedoRetry() is zero or negative.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    long tmpSleepTime = getRandomInteger();
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        // readInfo is converted before every attempt.
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getProductionQueueRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // The return value is null if either the server result or the fix-up
                        // output is null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DProductionQueue[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        if ( errorCode == null ) errorCode = "";

                        // Only codes 0501 and 0502 are retried.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // The error reaches the caller only after the final redo pass.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        errorText = errorText.toUpperCase();
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }//end of for Max retries

                new_retry++;
            }//end of while new retry

        } else {
            throw new java.lang.RuntimeException("Not logged in");
        }
        return result;
    }

    /**
     * Fetches report data definition revisions, with the same retry rules as getPortRevisions.
     */
    @Override
    public DReportDataDefinition[] getReportDataDefinitionRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        DReportDataDefinition result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // No calls are made if getRedoRetry() is zero or negative.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    long tmpSleepTime = getRandomInteger();
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getReportDataDefinitionRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // The return value is null if either the server result or the fix-up
                        // output is null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DReportDataDefinition[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        if ( errorCode == null ) errorCode = "";

                        // Only codes 0501 and 0502 are retried.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // The error reaches the caller only after the final redo pass.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        errorText = errorText.toUpperCase();
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }//end of for Max retries

                new_retry++;
            }//end of while new retry

        } else {
            throw new java.lang.RuntimeException("Not logged in");
        }
        return result;
    }

    /**
     * Fetches report design revisions, with the same retry rules as getPortRevisions.
     */
    @Override
    public DReportDesign[] getReportDesignRevisions(long objectId, short classId, int limitRownum, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        DReportDesign result[];
        if( loggedIn )
        {
            // variables to control retry
            boolean retry = true;
            int new_retry = -1;
            Exception tmpException = null;
            result = null;
            // No calls are made if getRedoRetry() is zero or negative.
            while ((retry && (new_retry < ProxyFactoryAbstract.getRedoRetry())))
            {
                if (new_retry != -1)
                {
                    long tmpSleepTime = getRandomInteger();
                    EventLog.logException( tmpException, this," Please ignore this error. This transaction is redo retry " + (new_retry + 1) + " times.(" + tmpSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

                    try {
                        Thread.sleep( tmpSleepTime );
                    } catch( InterruptedException ie ) {
                        ie.printStackTrace();
                    }

                }//end of if

                // main loop start
                for (int i = 0; retry && i < MAX_RETRY; i++)
                {
                    try
                    {
                        com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                        result = port.getReportDesignRevisions(objectId, classId, limitRownum, readInfo);
                        Object test1 = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient( result );
                        // The return value is null if either the server result or the fix-up
                        // output is null.
                        result = ( result != null && test1 != null ) ? (com.allevia.plantops.common.dataobjects.DReportDesign[]) result.getClass().cast(test1) : null;
                        retry = false;
                    }
                    catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException sfe)
                    {
                        //get the fault information from the soap server
                        com.allevia.plantops.common.exceptions.AlleviaServerException fault = sfe.getFaultInfo();
                        tmpException = fault;
                        //here we will check if this is a retryable exception or not.
                        // if the exception is retryable, then retry, otherwise throw exception
                        // to the client.
                        String errorCode = fault.getDError().getMessageId();
                        if ( errorCode == null ) errorCode = "";

                        // Only codes 0501 and 0502 are retried.
                        if ( errorCode.equalsIgnoreCase( "0501" ) || errorCode.equalsIgnoreCase( "0502" ))
                        {
                            if (i < MAX_RETRY - 1)
                            {
                                EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                            } else {
                                EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                                // The error reaches the caller only after the final redo pass.
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw fault;
                            }
                        } else {
                            throw fault;
                        }//end of if fault error code
                    }
                    catch( Exception e )
                    {
                        tmpException = e;
                        String errorText = e.getMessage();
                        if ( errorText == null ) errorText = "";
                        errorText = errorText.toUpperCase();
                        if( ( errorText.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) ||
                                 ( errorText.indexOf( "DATABASE TIMED OUT" ) >= 0 ) ||
                                 ( errorText.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                        {

                            if( i < ( MAX_RETRY - 1 ))
                            {
                                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) +" times.");
                            }
                            else
                            {
                                EventLog.logException( e, this, ". All retries have failed for this transaction..");
                                if (new_retry == ProxyFactoryAbstract.getRedoRetry() - 1)
                                    throw e;
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }//end of for Max retries

                new_retry++;
            }//end of while new retry

        } else {
            throw new java.lang.RuntimeException("Not logged in");
        }
        return result;
    }

}
