package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-side implementation of ObjectRevisionRetrieval. Every call goes to the generated
 * web-service port and is wrapped in the same two-level retry loop, so a change to the retry rules
 * has to be made in all six methods.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
	/**
	 * Number of attempts in the inner loop. It is static and not final, so all instances share it.
	 */
	private static int MAX_RETRY = 4;
    /**
     * Every public method checks this flag first and throws a RuntimeException while it is false,
     * before touching the port.
     */
    private boolean loggedIn = false;

    /**
     * Generated web-service stub. Its AlleviaServerException is a wrapper whose fault info is
     * unwrapped into the common exception type before it is rethrown.
     */
    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;

    /**
     * Counts the objects matching filter. With getRedoRetry() = R, up to (R + 1) * MAX_RETRY calls
     * are made. For example, R = 2 gives outer passes -1, 0 and 1, so 3 * 4 = 12 calls and 2
     * random pauses.
     */
    public long getObjectCount( DFilter filter, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        // The check comes before any retry, so a caller that is not logged in gets no retries and
        // no log entries.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        long returnVal = 0;
        Exception lastException = null;
        // The outer loop starts at -1 so that the first pass runs without a pause. With R = 0 only
        // that pass runs, and the last inner failure then equals R - 1 = -1 and throws.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // Before every redo pass after the first, the last failure is logged and the thread
            // waits a random time from getRandomInteger(). An interrupt only ends the wait early;
            // the redo still runs and the interrupt is not passed on.
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Inner loop: up to MAX_RETRY immediate attempts with no pause between them. doRetry
            // becomes false on success, which also ends the outer loop.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                    // The arguments are prepared for the server again on every attempt, not once
                    // before the loop.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    returnVal = port.getObjectCount(filter, dreadinfo);
                    // This is reached only when the port call returned without throwing. Any
                    // exception leaves doRetry true, so the loop moves on to the next attempt.
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    // The common exception carried as fault info is what gets logged and rethrown,
                    // not the generated wrapper.
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    // A missing message id is treated as empty, so it matches no retry code and is
                    // rethrown at once.
                    if (errorCode == null) errorCode = "";
                    // Only server messages 0501 and 0502, compared ignoring case, are retried.
                    // Every other server fault ends the call at once.
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        // On attempts 1 to MAX_RETRY - 1 the fault is logged and the loop tries
                        // again. On the last attempt it falls through to the else branch.
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // The fault is thrown only when the inner attempts of the final outer
                            // pass are used up. Otherwise the outer loop pauses and starts a fresh
                            // set of MAX_RETRY attempts.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        // Non-retryable server faults skip both loops and reach the caller
                        // unchanged.
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    // The message is upper-cased so that the checks below match regardless of
                    // case. A null message becomes empty and so is never retried.
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    // Other failures are retried only when the message contains one of these three
                    // texts. It does not matter whether the text comes from a database lock, a
                    // timeout or an IllegalStateException that shows up in the message.
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // The same rule as for server faults: the exception is thrown only
                            // after the last inner attempt of the last outer pass.
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        // Any other exception propagates at once without further attempts.
                        throw e;
                    }
                }
            }
        }
        // Reached only after a successful call, because every path that exhausts the retries
        // throws first.
        return returnVal;
    }

    /**
     * Counts the revisions of objectId between revisionFrom and revisionTo. It uses the same login
     * check and the same retry and rethrow rules as getObjectCount. Only dreadinfo is prepared for
     * the server.
     */
    public long getObjectRevisionCount( long objectId, short revisionFrom, short revisionTo, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        long returnVal = 0;
        Exception lastException = null;
        // Outer redo loop: pass -1 runs without a pause, and the later passes wait a random time
        // first.
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Up to MAX_RETRY immediate attempts per pass. Retries happen only on messages 0501
            // and 0502 or on the three database message texts.
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try{
            	    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    returnVal = port.getObjectRevisionCount(objectId, revisionFrom, revisionTo, dreadinfo);
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    if (errorCode == null) errorCode = "";
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // A count is returned only on success. When every attempt fails, an exception is thrown
        // instead.
        return returnVal;
    }

    /**
     * Returns the summary rows matching filter. The call is retried like getObjectCount, and the
     * result is additionally converted for the client.
     */
    public DRow[] getObjectSummaries( DFilter filter, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        DRow[] objectSummaries = null;
        Exception lastException = null;
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    // The server may return null. That is carried through as a null result, not
                    // treated as an error.
                    objectSummaries = port.getObjectSummaries(filter, dreadinfo);
                    // The client-side conversion runs inside the try block, so an exception thrown
                    // here is retried or rethrown by the same rules as a failed port call.
                    Object fixedSummaries = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objectSummaries);
                    // If either the raw or the converted array is null, the result is null.
                    // Otherwise the converted object is cast to the runtime class of the returned
                    // array, which throws ClassCastException if the conversion produced a
                    // different array type.
                    objectSummaries = (objectSummaries==null||fixedSummaries==null?null:(DRow[])objectSummaries.getClass().cast(fixedSummaries));
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    if (errorCode == null) errorCode = "";
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Null when the server or the conversion returned null.
        return objectSummaries;
    }

    /**
     * Returns up to count revisions of the pallet model, starting from modelRevision. Only
     * dreadinfo is prepared for the server, and the result is converted and cast like the result
     * of getObjectSummaries.
     */
    public DPallet[] getPalletRevisions( long modelId, short modelRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        DPallet[] pallets = null;
        Exception lastException = null;
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
 	        for (int j = 0; doRetry && j < MAX_RETRY; j++) {
	            try{
            		FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    pallets = port.getPalletRevisions(modelId, modelRevision, count, dreadinfo);
                    Object fixedPallets = FixArrayWithNullElement.fixObjectArraysAttributesForClient(pallets);
            	    // Null if either the server result or the converted result is null. Otherwise
            	    // the converted object is cast back to the returned array's own class.
            	    pallets = (pallets==null||fixedPallets==null?null:(DPallet[])pallets.getClass().cast(fixedPallets));
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    if (errorCode == null) errorCode = "";
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return pallets;
    }

    /**
     * Returns up to count part class revisions, starting from partClassRevision. The retry,
     * conversion and null rules are the same as in getPalletRevisions.
     */
    public DPartClass[] getPartClassRevisions( long partClassId, short partClassRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        DPartClass[] dpcs = null;
        Exception lastException = null;
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    dpcs = port.getPartClassRevisions(partClassId, partClassRevision, count, dreadinfo);
                    Object fixedDpcs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dpcs);
                    // Null if either array is null. The cast uses the runtime class of the server
                    // result.
                    dpcs = (dpcs==null||fixedDpcs==null?null:(DPartClass[])dpcs.getClass().cast(fixedDpcs));
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    if (errorCode == null) errorCode = "";
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return dpcs;
    }

    /**
     * Returns up to count part revisions for partNumId, starting from partRevision. The retry,
     * conversion and null rules are the same as in getPalletRevisions.
     */
    public DPart[] getPartRevisions( long partNumId, short partRevision, int count, DReadInfo dreadinfo )
        throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean doRetry = true;
        DPart[] dpas = null;
        Exception lastException = null;
        for (int i = -1; doRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; doRetry && j < MAX_RETRY; j++) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo);
                    dpas = port.getPartRevisions(partNumId, partRevision, count, dreadinfo);
                    Object fixedDpas = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dpas);
                    // Null if either array is null. The cast uses the runtime class of the server
                    // result.
                    dpas = (dpas==null||fixedDpas==null?null:(DPart[])dpas.getClass().cast(fixedDpas));
                    doRetry = false;
                } catch( com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse ) {
                    AlleviaServerException ex = dse.getFaultInfo();
                    lastException = ex;
                    String errorCode = ex.getDError().getMessageId();
                    if (errorCode == null) errorCode = "";
                    if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        } else {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
                        }
                    } else {
                        throw ex;
                    }
                } catch(Exception e) {
                    lastException = e;
                    String eMessage = e.getMessage();
                    if (eMessage == null) eMessage = "";
                    else eMessage = eMessage.toUpperCase();
                    if (eMessage.indexOf("DATABASE DEAD LOCK")>=0 || eMessage.indexOf("DATABASE TIMED OUT")>=0 || eMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                        if (j<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return dpas;
    }
}
