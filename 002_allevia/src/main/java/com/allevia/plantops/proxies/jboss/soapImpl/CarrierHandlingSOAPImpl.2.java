package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed proxy for the carrier handling service. Each method retries on known transient
 * server errors.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl
{
    /**
     * Each public method checks this flag first and throws a RuntimeException while it is false,
     * before any server contact or retry.
     */
    private boolean loggedIn = false;
    /**
     * Generated SOAP port that all calls go through. Its faults arrive as the generated
     * AlleviaServerException wrapper, not the common one.
     */
    private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;

    @Override
    public DConnection addSublotsToConnection( long connectionId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DConnection obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    // The pause length comes from getRandomInteger(), so concurrent clients that
                    // failed together do not all redo at the same moment. The value is also
                    // written into the log line above.
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    // An interrupted sleep does not abort the call. The stack trace is printed and
                    // the retry goes ahead with a shorter wait.
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // The array is passed through the server-side fixer and cast back using its
                    // own runtime class. A null input, or a null fixer result, is sent as an empty
                    // array instead, so the server never receives null here.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        // The reassignment changes the parameter itself. Later retries start from
                        // the already fixed array, not the caller's original.
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        sublotIds = new long[0];
                    }

                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addSublotsToConnection( connectionId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // The reply is passed through the client-side fixer. If either the reply or
                    // the fixed copy is null, the method returns null rather than a partly fixed
                    // object.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DConnection ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // A successful call clears saveCall, which ends the inner loop and, through
                    // its condition, the outer loop too. The result is returned without any
                    // further attempts.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // The generated wrapper is unwrapped to the common exception type. That
                    // unwrapped type is what gets logged and rethrown, so callers only see the
                    // declared AlleviaServerException.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Only these two message ids count as transient. Any other id, or a missing
                    // one (turned into "" above), is rethrown at once with no retry.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // On attempts before the last one, the fault is only logged and the inner
                        // loop tries again immediately, with no sleep.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // A transient fault is rethrown only on the final outer pass. On
                            // earlier passes the inner loop ends without setting saveCall to
                            // false, so the outer loop sleeps and starts a new round of MAX_RETRY
                            // attempts.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // The message is upper-cased first, so these substrings match in any case. A
                    // null message becomes "" and never matches, so such exceptions propagate
                    // immediately.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Same rule as for server faults: before the final outer pass, an
                            // exhausted transient error is swallowed here and the whole call is
                            // redone after a pause.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    @Override
    public DEquipment addSublotsToEquipment( long toEquipmentId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DEquipment obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // A null sublotIds is sent as an empty array. The fixed array replaces the
                    // parameter for all later attempts.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        sublotIds = new long[0];
                    }

                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addSublotsToEquipment( toEquipmentId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // The equipment reply is returned only when both it and its client-fixed copy
                    // are non-null.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DEquipment ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Only the two listed message ids are retried. Every other server fault
                    // propagates on the first occurrence.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // A transient fault is rethrown only on the last outer pass. Earlier
                            // passes fall through to a delayed redo.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // Case-insensitive substring checks on the exception message. A null message
                    // never qualifies for a retry.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    @Override
    public DProductionLine addSublotsToProductionLine( long toProductionLineId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DProductionLine obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // A null sublotIds, or a null fixer result, becomes an empty array before the
                    // call.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        sublotIds = new long[0];
                    }

                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addSublotsToProductionLine( toProductionLineId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Returns null whenever the reply or its client-fixed form is null.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DProductionLine ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Rethrows only when the outer redo loop is on its final pass.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Exhausted transient errors are rethrown on the final outer pass and
                            // otherwise redone after a pause.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    @Override
    public DStorageUnit addSublotsToStorageUnit( long toStorageId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DStorageUnit obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // The sublot array is normalized here as well: null becomes empty, and the
                    // fixed copy replaces the parameter.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        sublotIds = new long[0];
                    }

                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addSublotsToStorageUnit( toStorageId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // The storage unit reply is only kept if both it and the fixed copy exist.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DStorageUnit ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Retries happen only for the two listed ids. A missing id is treated as ""
                    // and rethrown.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // The final outer pass is the only place a transient server fault
                            // leaves this method.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Before the final outer pass, a transient failure here leads to
                            // another full round of attempts.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    @Override
    public DWorkCenter addSublotsToWorkCenter( long toWorkCenterId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DWorkCenter obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Null sublotIds is replaced by an empty array, and that replacement is kept
                    // across retries.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        sublotIds = new long[0];
                    }

                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addSublotsToWorkCenter( toWorkCenterId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Null reply or null fixed copy yields a null return value.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DWorkCenter ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Retries are limited to the two listed ids. All other faults propagate
                    // immediately.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Only the last outer pass rethrows an exhausted transient fault.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Earlier passes swallow the exhausted error and redo after a pause.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    @Override
    public DCarrier addToQueue( long carrierId, String queueName, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DCarrier obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    obj2RetOrExcp = port.addToQueue( carrierId, queueName, whenMadeArriva, newState, newLockState, trxInfo );
                    // The carrier is returned only when both the reply and its client-fixed copy
                    // are non-null, otherwise null.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DCarrier ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Only the two listed message ids trigger a retry. Anything else, including a
                    // null id, is thrown at once.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // A transient server fault leaves the method only on the final outer
                            // pass.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // The message is upper-cased and checked for the transient markers. A null
                    // message never matches.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Before the final outer pass, the exhausted error is logged and the
                            // call is redone after a pause.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }

    /**
     * Attempts per outer pass. The last index, MAX_RETRY - 1 (3), is the one where a transient
     * failure is either rethrown or handed to the next outer pass.
     */
    private static int MAX_RETRY = 4;
}
