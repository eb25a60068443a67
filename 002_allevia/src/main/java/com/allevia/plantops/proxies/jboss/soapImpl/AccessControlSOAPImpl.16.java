package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * This class contains implementation for SOAP binding proxy for service Access
 * Control
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

    // Maximum number of retries of a transaction that failed with a database
    // dead lock, a database time out or an IllegalStateException

    private static int           MAX_RETRY = 4;

    /**
     * Generated SOAP client stub for the access control service. Every undoCheckout method sends
     * its request through this port.
     */
    private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
    /**
     * Checked at the start of every public method. While it is false, each call fails with a
     * RuntimeException before any request is sent.
     */
    private boolean              loggedIn  = false;

    /**
     * Asks the server to undo the checkout of a resource condition. A call can be repeated in two
     * nested layers. The inner layer makes up to MAX_RETRY attempts back to back with no wait. The
     * outer layer makes getRedoRetry() further passes, each after a random wait. With
     * getRedoRetry() = 2 and MAX_RETRY = 4, the passes are i = -1, 0, 1, so there are at most 12
     * server calls. Only the server fault IDs "0501" and "0502", and messages naming a database
     * dead lock, a database time out or an IllegalStateException, lead to another attempt. Any
     * other failure is thrown at once. The method returns only after a successful call, so the
     * result is either the converted server value or null.
     */
    @Override
    public DResourceCondition undoCheckoutResourceCondition(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        // This check comes before any request or retry bookkeeping, so a caller that is not logged
        // in never reaches the server.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DResourceCondition serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The loop starts at -1 so the first pass runs without a wait, and the log line reports
        // redo passes counted from 1. If getRedoRetry() is 0, only this first pass runs, and a
        // failure on its last inner attempt is thrown, because then i == getRedoRetry() - 1 == -1.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The wait is taken from the inclusive range given by getMinElapseRetryTime and
                // getMaxElapseRetryTime, and Thread.sleep reads it as milliseconds. If the minimum
                // is larger than the maximum, the IllegalArgumentException is thrown here, outside
                // the try blocks, so it ends the call instead of being retried.
                waitTime = getRandomInteger();
                // Logs the failure that ended the previous pass, together with the pass number,
                // the chosen wait and the configured redo count.
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // If the sleep is interrupted, the stack trace is printed, the rest of the
                    // wait is skipped and the next pass starts at once. The interrupt status is
                    // not restored.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            // The looping flag is tested here as well as in the outer loop, so a success on any
            // attempt ends both loops.
            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted for the server before every attempt, including
                    // repeated ones, right before the port call that sends them.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port
                            .undoCheckoutResourceCondition(id, changedOn, utd);
                    // The reply is adjusted for the client before it is returned. If either the
                    // server reply or the adjusted value is null, the method returns null.
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // The cast uses the runtime class of the server reply. If the adjusted object
                    // is not of that class, the resulting ClassCastException is caught by the
                    // general handler below and rethrown, because its message matches none of the
                    // retry texts.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DResourceCondition) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    // Reached only after a successful call. Clearing the flag here stops both
                    // loops.
                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The SOAP fault is unwrapped into the declared service exception, so callers
                    // receive AlleviaServerException and never the generated fault type. This
                    // handler comes before the general Exception handler, so these faults are
                    // sorted by message ID, not by message text.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    // A fault without a message ID is treated as an empty ID, which means it is
                    // not retried.
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        // For attempts before the last one in a pass, the error is only logged,
                        // and the inner loop tries again at once.
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            // This is the last inner attempt of the pass. The fault is thrown only
                            // on the final outer pass. On earlier passes, looping stays true, so
                            // the outer loop waits and starts a new set of attempts.
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        // Any other message ID is not retried.
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    // Remembered so that the next outer pass can log the failure that caused it.
                    lastReceivedException = ex;
                    // The message is upper-cased so that the substring tests below ignore case. A
                    // null message becomes empty and matches nothing, so it is thrown at once.
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        // Same rule as for the fault IDs above: log and try again at once until
                        // the last attempt of the pass.
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // The exception is thrown only when both loops are used up. Otherwise
                            // the next outer pass handles the retry.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        // Exceptions whose messages do not match are passed on without retrying.
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        // Every path to this line has first set looping to false through a successful call, so the
        // value is the converted server reply or null.
        return serverReturnValue;
    }

    /**
     * Undoes the checkout of a resource route. It uses the same retry rules as
     * undoCheckoutResourceCondition: quick inner attempts, random waits between outer passes, and
     * a throw only after the last attempt of the last pass.
     */
    @Override
    public DResourceRoute undoCheckoutResourceRoute(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DResourceRoute serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass, with i = -1, does not wait. Getting a wait time can throw
        // IllegalArgumentException outside the try blocks.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt cuts the wait short and the next pass starts.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted again before every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutResourceRoute(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Returns null if either the reply or its adjusted value is null. A class
                    // mismatch in the cast is rethrown by the general handler.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DResourceRoute) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The SOAP fault is unwrapped so callers see the declared exception type. Only
                    // IDs "0501" and "0502" are retried.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Throws only on the final outer pass. Earlier passes go on to another
                            // wait.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Case-insensitive match on the message text. A null message is never retried.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when the outer passes are used up.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }

    /**
     * Undoes the checkout of a route. It uses the same two-level retry as the other undoCheckout
     * methods in this class.
     */
    @Override
    public DRoute undoCheckoutRoute(long id, DTimestamp changedOn, DTrxInfo utd)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DRoute serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // This gives getRedoRetry() + 1 passes in all, and only the first one has no wait.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // The wait is in milliseconds. If the sleep is interrupted, the stack trace is
                    // printed and work goes on.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The adjustments for the server are repeated for each attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutRoute(id, changedOn,
                            utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Null in, or null after adjustment, gives null out.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DRoute) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The fault info is taken out, so the caller receives the declared service
                    // exception.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // A fault on the last inner attempt ends the call only on the last
                            // outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Message texts are compared in upper case.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the final outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }

    /**
     * Undoes the checkout of a route operation. It uses the same retry rules as the other
     * undoCheckout methods.
     */
    @Override
    public DRouteOperation undoCheckoutRouteOperation(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DRouteOperation serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass has no wait. The random wait and the log entry come before every later
        // pass.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupted wait does not stop the retries.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted before every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutRouteOperation(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // The cast uses the reply's own runtime class. If it fails, the exception goes
                    // through the general handler.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DRouteOperation) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // Only the fault IDs "0501" and "0502" can lead to another attempt.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when no outer pass remains.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // A case-insensitive substring match decides whether to retry.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when no outer pass remains.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }

    /**
     * Undoes the checkout of a template recipe, using the same two-level retry scheme as the other
     * undoCheckout methods.
     */
    @Override
    public DTemplateRecipe undoCheckoutTemplateRecipe(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DTemplateRecipe serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // At most (getRedoRetry() + 1) * MAX_RETRY calls reach the server.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt skips the rest of the wait.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The adjustments for the server are applied for every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutTemplateRecipe(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Returns null when the reply or its adjusted form is null.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DTemplateRecipe) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The fault is turned back into the declared service exception.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only after the last inner attempt of the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // A null message counts as empty and is not retried.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only after both loops are used up.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }

    /**
     * Undoes the checkout of a test definition, using the same retry behaviour as the other
     * undoCheckout methods.
     */
    @Override
    public DTestDefinition undoCheckoutTestDefinition(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DTestDefinition serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass runs without a wait.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt cuts the wait short, and the next pass runs.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted before each call.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutTestDefinition(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Null in, or null after adjustment, gives null out.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DTestDefinition) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // Unwrapping the fault gives callers the declared exception type.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Message texts are compared in upper case.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }

    /**
     * Returns a random wait time between the minimum and the maximum elapse
     * retry time, both inclusive.
     * 
     * @return random wait time
     */
    private static long getRandomInteger() {
        // Gives a value from start to end, inclusive at both ends. For example, with start = 100
        // and end = 500, range = 401 and fraction is 0 to 400, so the value is 100 to 500. If
        // start equals end, the value is always start.
        long value;
        // The limits are read again on every call, so a change in the factory settings applies to
        // the next wait.
        long start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long end = ProxyFactoryAbstract.getMaxElapseRetryTime();
        // A new Random is created for each call, and it is used only for this single value.
        Random r = new Random();
        // This check comes before the range is computed, so a negative range can never scale the
        // fraction.
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        //get the range
        long range = end - start + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * r.nextDouble());
        value = fraction + start;
        return value;
    }

}
