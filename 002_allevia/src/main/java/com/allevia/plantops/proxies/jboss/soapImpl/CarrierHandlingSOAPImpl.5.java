package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for CarrierHandling. Every operation checks the login flag, then calls the web
 * service port inside a two-level retry loop. Only selected transient failures are retried, and
 * every other failure is rethrown at once.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

    /** Maximum number of retry attempts for individual logic */
    private static int MAX_RETRY = 4;

    /** Whether this proxy has been logged in. */
    private boolean loggedIn = false;

    /* Web service port */
    private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;

    /**
     * Runs the quarantine call with retries. With R = ProxyFactoryAbstract.getRedoRetry(), the
     * outer loop runs for retry = -1..R-1, which is R+1 passes of up to MAX_RETRY calls each. For
     * example, R = 2 allows at most 3 * 4 = 12 calls. If R is negative the loop never runs and
     * null is returned without calling the port.
     */
    @Override
    public DCarrier quarantine(long industryId, String equipId, DTimestamp tstamp, String subLotId, short quantity, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        // Starting at -1 makes the first pass skip the sleep and gives the redo passes the numbers
        // 0..R-1 in the log text.
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        // Holds the last retryable failure so the redo log entry can report what caused the redo.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // The sleep happens only before a redo pass, never before the first attempt. The
            // random delay spreads out clients that failed together.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               // An interrupt only cuts the sleep short. The redo pass still runs, and the
               // interrupt flag is not restored.
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // The loop stops on the first success because b_retry turns false. If all MAX_RETRY
            // attempts fail on a non-final pass, b_retry stays true and the outer loop starts a
            // redo pass.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Both arguments are prepared again before every attempt, including retries,
                    // so each call sends them in the form the server side expects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.quarantine(industryId, equipId, tstamp, subLotId, quantity, trxInfo);
                    // Converts the server result back to client form. A null from either the call
                    // or the conversion makes the method return null.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Casting through the runtime class of the original result keeps the converted
                    // object's type tied to what the port returned.
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    faultInfo = e.getFaultInfo();
                    exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    // A missing message id is treated as an empty code, which means it is not
                    // retryable.
                    if (errCode == null) errCode = "";
                    // Only server codes 0501 and 0502 are retried. Any other server fault is
                    // rethrown immediately with no retry and no sleep. The match ignores case.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Earlier attempts are logged as re-executions, and the last attempt of a pass
                    // is logged as exhausted.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The fault is thrown only on the final pass (retry == R-1). On earlier
                        // passes the inner loop simply ends and the outer loop redoes the call.
                        // When R = 0 the single pass has retry == -1 == R-1, so it throws after 4
                        // attempts.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    // A null message counts as empty and therefore as not retryable. Upper-casing
                    // makes the substring test case-insensitive.
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // As with server faults, exhausting the attempts throws only on the
                           // final redo pass.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    // Non-transient exceptions propagate unchanged on the first occurrence.
                    throw e;
                }
            }
            // This counts a completed pass. After a success b_retry is false, so the outer loop
            // exits regardless of this value.
            retry++;
        }
        // On success this is the converted port result, which may be null. It is also null when
        // the loop never ran.
        return result;
    }

    /**
     * Same retry scheme as quarantine, applied to the release call, with the same R+1 passes of up
     * to MAX_RETRY attempts.
     */
    @Override
    public DCarrier release(long industryId, String equipId, DTimestamp tstamp, String subLotId, short quantity, DTrxInfo trxInfo)
            throws AlleviaServerException  {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Sleep only before redo passes, using a random delay.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Arguments are prepared again before every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.release(industryId, equipId, tstamp, subLotId, quantity, trxInfo);
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Only 0501 and 0502 server faults are retried. Everything else is rethrown at
                    // once.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // Throws only after the final pass is exhausted. Otherwise the outer loop
                        // redoes the call.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Generic exceptions are retried only for deadlock, timeout or
                    // IllegalStateException messages, matched case-insensitively.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    throw e;
                }
            }
            retry++;
        }
        return result;
    }

    /**
     * Same retry scheme as quarantine, applied to removeAll.
     */
    @Override
    public DCarrier removeAll(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // carrierId and addressId are passed through unchanged. Only tstamp and
                    // trxInfo are prepared before the call.
                    result = port.removeAll(industryId, tstamp, carrierId, addressId, trxInfo);
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable server faults propagate on the first failure.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The fault is raised only when the last redo pass has used up its
                        // attempts.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    throw e;
                }
            }
            retry++;
        }
        return result;
    }

    /**
     * Same retry scheme as quarantine, but the result is a DStorageUnit.
     */
    @Override
    public DStorageUnit removeAllFromStorageUnit(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        int retry = -1;
        DStorageUnit result = null;
        AlleviaServerException faultInfo = null;
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.removeAllFromStorageUnit(industryId, tstamp, carrierId, addressId, trxInfo);
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The cast goes through the runtime class of the returned DStorageUnit, and
                    // the result is null if either value is null.
                    result = result != null && result1 != null ? (DStorageUnit) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Only 0501 and 0502 server faults are retried.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The fault is raised only on the final redo pass.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    throw e;
                }
            }
            retry++;
        }
        return result;
    }

    /**
     * Same retry scheme as quarantine, but the result is a DConnection.
     */
    @Override
    public DConnection removeAllSublotsFromConnection(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        int retry = -1;
        DConnection result = null;
        AlleviaServerException faultInfo = null;
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.removeAllSublotsFromConnection(industryId, tstamp, carrierId, addressId, trxInfo);
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The result is null if either the port result or its client conversion is
                    // null.
                    result = result != null && result1 != null ? (DConnection) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Only 0501 and 0502 server faults are retried.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The fault is raised only on the final redo pass.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    throw e;
                }
            }
            retry++;
        }
        return result;
    }

    /**
     * Same retry scheme as quarantine, but the result is a DEquipment.
     */
    @Override
    public DEquipment removeAllSublotsFromEquipment(long industryId, DTimestamp tstamp, String carrierId, short addressId,
            DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        boolean b_retry = true;
        int retry = -1;
        DEquipment result = null;
        AlleviaServerException faultInfo = null;
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            if (retry != -1) {
               long sleepTime =  getRandomInteger();
               EventLog.logException( (Exception) exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.removeAllSublotsFromEquipment(industryId, tstamp, carrierId, addressId, trxInfo);
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The result is null if either the port result or its client conversion is
                    // null.
                    result = result != null && result1 != null ? (DEquipment) result.getClass().cast(result1) : null;
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Only 0501 and 0502 server faults are retried.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The fault is raised only on the final redo pass.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // Transient exceptions are rethrown only when the final pass is
                           // exhausted. Otherwise the outer loop sleeps and redoes the call.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        continue;
                    }
                    throw e;
                }
            }
            retry++;
        }
        return result;
    }
}
