package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-side implementation of ObjectStorage2. Each remove call goes through the generated port and
 * is retried in two nested loops, so a failure the code treats as transient (listed message ids,
 * or deadlock or timeout text) does not reach the caller until every round is used up.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {
    /**
     * Generated web-service port that every call here is sent to. The wrapper methods do not check
     * it for null.
     */
    private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;
    /**
     * Every public method refuses to run until this is true. It is checked once on entry, not
     * again between retries.
     */
    private boolean loggedIn = false;

    /**
     * Attempts per redo round. It is static and not final, so a change affects every instance.
     * Example: with 4 attempts and getRedoRetry() returning 2, the rounds are r = -1, 0 and 1,
     * which is at most 3 x 4 = 12 port calls.
     */
    private static int MAX_RETRY = 4;

    /**
     * Removes a task group on the server and retries transient failures. An inner loop makes up to
     * MAX_RETRY quick attempts. An outer loop repeats that set after a random pause, up to
     * getRedoRetry() more times. Only the last attempt of the last round may pass a transient
     * failure on to the caller. Any other failure is passed on at once.
     */
    @Override
    public void removeTaskGroup(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared only after a successful port call. Both loop conditions test it, so the single
        // assignment ends the inner loop and the outer loop together.
        boolean doAgain = true;
        // Holds the most recent failure so the next redo round can log it before it sleeps. It can
        // only be null when r is -1, and that round skips the logging.
        Exception lastExecption = null;

        // r starts at -1 so the first round runs without a pause. Rounds run from r = -1 up to
        // getRedoRetry() - 1. Example: getRedoRetry() = 3 gives four rounds and three pauses.
        // getRedoRetry() is read again on each check, so the loop follows its current value.
        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt during the pause is printed and swallowed. The interrupt flag
                    // is not restored, and the round goes ahead.
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Quick retries inside one round, with no delay between attempts.
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    // Arrays are adjusted before every attempt, retries included, so each resend
                    // passes through the same server-side preparation.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Only this call is expected to throw. If the array fix-up above throws, the
                    // same classification applies to it.
                    port.removeTaskGroup(key, ts, desc, trxInfo);
                    doAgain = false;
                    // Combined with doAgain = false, this ends both loops right after the first
                    // success.
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    // The server-side exception carried in the fault is what gets logged and
                    // rethrown, not the SOAP wrapper.
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    // A missing id is treated as empty, so the comparison below cannot throw on
                    // null. Such a fault counts as non-retryable.
                    if (messageId == null) messageId = "";
                    // Only these two message ids are retried. Any other server error is rethrown
                    // on the first attempt.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        // Before the last attempt of a round, the failure is logged and the loop
                        // goes on.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            // In an earlier round the fault is swallowed here, and the outer loop
                            // pauses and starts a new round.
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    // A null message becomes empty, so it matches no pattern and is rethrown at
                    // once.
                    if (msg == null) msg = "";
                    // Upper-casing turns the checks below into case-insensitive substring matches.
                    // This also lets the class name IllegalStateException match when it appears in
                    // the message text.
                    msg = msg.toUpperCase();
                    // These three patterns are the only text-based transient cases. Changing the
                    // wording of server messages changes what gets retried.
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            // Same rule as for the fault: the failure reaches the caller only
                            // after the last attempt of the last round.
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        // Non-transient failures end all retrying right away.
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a template recipe with the same two-level retry as removeTaskGroup. It retries
     * message ids 0501 and 0502 and the deadlock, timeout and IllegalStateException texts, and
     * throws only after the last attempt of the last round.
     */
    @Override
    public void removeTemplateRecipe(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    // Applied again before each attempt, as in removeTaskGroup.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeTemplateRecipe(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a UoM conversion with the same two-level retry as removeTaskGroup. Transient
     * failures are retried MAX_RETRY times per round across getRedoRetry() + 1 rounds. Any other
     * failure is thrown at once.
     */
    @Override
    public void removeUoMConversion(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeUoMConversion(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a user group with the same two-level retry as removeTaskGroup. The only exit without
     * an exception is a successful port call.
     */
    @Override
    public void removeUserGroup(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeUserGroup(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a VP version configuration with the same two-level retry as removeTaskGroup. The
     * random pause comes only between rounds, never between attempts within a round.
     */
    @Override
    public void removeVPVersionConfiguration(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeVPVersionConfiguration(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a work center class with the same two-level retry as removeTaskGroup. The login flag
     * is checked once, before any attempt.
     */
    @Override
    public void removeWorkCenterClass(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeWorkCenterClass(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }

    /**
     * Removes a work schedule with the same two-level retry as removeTaskGroup. Each retry resends
     * the same key, ts, desc and trxInfo.
     */
    @Override
    public void removeWorkSchedule(long key, DTimestamp ts, String desc, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean doAgain = true;
        Exception lastExecption = null;

        for (int r = -1; doAgain && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
            if (r != -1) { //before each redo round, log the last failure and wait a random delay
                long rand = getRandomInteger();
                EventLog.logException(lastExecption, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times." + "(" + rand + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(rand);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; doAgain && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(ts);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    port.removeWorkSchedule(key, ts, desc, trxInfo);
                    doAgain = false;
                    break;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException dse) {
                    AlleviaServerException dsse = dse.getFaultInfo();
                    lastExecption = dsse;
                    String messageId = dsse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw dsse; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw dsse;
                    }
                } catch (Exception exp) {
                    lastExecption = exp;
                    String msg = exp.getMessage();
                    if (msg == null) msg = "";
                    msg = msg.toUpperCase();
                    if(msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(exp, this, ". All retries have failed for this transaction..");
                            if (r == ProxyFactoryAbstract.getRedoRetry() - 1) throw exp; //if already redo retry failed, must execute successfully in last i
                        }
                    } else {
                        throw exp;
                    }
                }
            }
        }
    }
}
