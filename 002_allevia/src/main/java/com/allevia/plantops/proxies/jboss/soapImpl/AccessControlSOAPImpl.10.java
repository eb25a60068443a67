package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// SOAP proxy for the access control service. Each checkout operation retries the
// server call on transient failures (message ids 0501/0502, dead locks, time-outs).
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

    /**
     * This value is static and not final, so one value is shared by every instance. It caps the
     * attempts within each outer pass.
     */
    private static int MAX_RETRY = 4;
    /**
     * Each checkout method checks this flag and throws an unchecked RuntimeException, not the
     * declared server exception, when it is false.
     */
    private boolean loggedIn = false;
    private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

    /**
     * Checks out a form by id with the retry rules described on the class. A server fault's
     * wrapper is unwrapped with getFaultInfo() before it is rethrown, so callers see the common
     * AlleviaServerException.
     */
    public DForm checkoutForm(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DForm retVal = null;
        Exception thrownException = null;
        // The outer pass starts at -1 so the first pass runs without a sleep, giving
        // getRedoRetry() + 1 passes in all. Each pass makes up to MAX_RETRY calls. With a redo
        // retry of 2 that is 3 passes of 4 calls, so at most 12 server calls. If getRedoRetry() is
        // below 0, the loop body never runs and null is returned without any call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                // The sleep is random so that clients that failed together do not all call again
                // at the same moment. thrownException holds the failure that ended the previous
                // pass, so the log names the cause of this redo.
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    // The arguments are adjusted again before every attempt, not once before the
                    // loop, so each call, including retries, sends them in server form.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutForm(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null when either the server result or the adjusted copy is
                    // null. getClass().cast keeps the runtime class of the returned object rather
                    // than the declared type.
                    retVal = retVal != null && tmp != null ? (DForm) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        // A fault without a message id is treated as "", which is not one of the
                        // retryable ids, so it is thrown at once.
                        dweErrorMessageID = "";
                    }
                    // Only faults with message id 0501 or 0502 (case is ignored) are retried.
                    // Every other server fault leaves the method on the first attempt.
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    // On attempts 0 to MAX_RETRY - 2 the fault is only logged and the call is
                    // repeated at once, without a sleep. The wait happens only between outer
                    // passes.
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // Leaving the inner loop here starts the next outer pass, which sleeps a
                    // random time first. Only the last outer pass, where redoLoopCount equals
                    // getRedoRetry() - 1, rethrows. With a redo retry of 0 the single pass at -1
                    // is already the last one, so the fault is thrown after MAX_RETRY calls.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        // A null message is treated as "" so the text checks below cannot fail,
                        // and such an exception is rethrown at once.
                        oraclelocationError = "";
                    }
                    // The text is upper-cased first, so these matches ignore case. Only a dead
                    // lock, a time-out or an IllegalStateException named in the message makes a
                    // failure retryable.
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    // Any other exception, including one from adjusting the arguments or the
                    // result, ends the method without a retry.
                    throw ee;
                }
            }
        }
        // The value is null only when the call returned null, the adjusted copy was null, or no
        // call was made.
        return retVal;
    }

    /**
     * Checks out a generic object. It uses the same two-level retry as checkoutForm: up to
     * MAX_RETRY quick calls per pass, and a random sleep between passes.
     */
    public DGeneric checkoutGeneric(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DGeneric retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutGeneric(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DGeneric) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }

    /**
     * Checks out a hierarchy. It uses the same retry rules as checkoutForm and the same retryable
     * ids and message texts.
     */
    public DHierarchy checkoutHierarchy(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DHierarchy retVal = null;
        Exception thrownException = null;
        // Up to (getRedoRetry() + 1) * MAX_RETRY calls are made before a retryable failure is
        // thrown.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutHierarchy(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DHierarchy) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }

    /**
     * Checks out a label data definition. It uses the same retry rules as checkoutForm.
     */
    public DLabelDataDefinition checkoutLabelDataDefinition(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLabelDataDefinition retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLabelDataDefinition(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLabelDataDefinition) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }

    /**
     * Checks out a label design. It uses the same retry rules as checkoutForm.
     */
    public DLabelDesign checkoutLabelDesign(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLabelDesign retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLabelDesign(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLabelDesign) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }

    /**
     * Checks out a library. It uses the same retry rules as checkoutForm.
     */
    public DLibrary checkoutLibrary(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLibrary retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLibrary(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLibrary) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }

}
