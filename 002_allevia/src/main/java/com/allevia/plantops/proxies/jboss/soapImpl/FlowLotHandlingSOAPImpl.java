/*
 * Client-side proxy that forwards each flow-lot operation to a SOAP port and wraps every call in
 * the same two-level retry. _login must run first: it builds the port from the stored URL, puts
 * the user name and password on the port's request context, and sets the loggedIn flag that every
 * operation checks before doing anything. Each operation passes its arguments through
 * FixArrayWithNullElement before the remote call and passes the result through it afterwards. It
 * retries immediately, up to MAX_RETRY times, on fault message ids 0501 or 0502 or on messages
 * naming a database deadlock, a timeout or an IllegalStateException. When those attempts run out
 * it waits a random interval from getRandomInteger and starts another round, up to the count from
 * ProxyFactoryAbstract.getRedoRetry(); it rethrows only when the last round fails, and any other
 * failure is rethrown at once with SOAP faults unwrapped into the common AlleviaServerException.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import java.util.Random;

/**
 * Proxy that implements the FlowLotHandling service on the client side using SOAP.
 * 
 * Note: All routines catch com.allevia.plantops.common.services.flowlothandling.AlleviaServerException and re-throw com.allevia.plantops.common.exceptions.AlleviaServerException
 */
public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {
    /**
     * Endpoint address kept from the constructor. It is parsed only inside _login, so a malformed
     * value fails there with MalformedURLException rather than at construction.
     */
    private String url;
    /**
     * Set true only at the end of a completed _login and false by the constructor and _logout.
     * Every operation checks it first and throws an unchecked RuntimeException while it is false,
     * before any use of port.
     */
    private boolean loggedIn;

    /** Used to set the username and password so that SOAP calls have the appropriate user name. */
    private BindingProvider stub;

    /**
     * SOAP port of the FlowLotHandling session bean.
     */
    private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;
    
    /**
     * Stores the address and starts logged out. No service or port exists until _login runs, so
     * every operation on a fresh instance is refused.
     */
    public FlowLotHandlingSOAPImpl(String url) throws Exception {
		loggedIn = false;
		this.url = url;
    }

    /**
     * Builds a new generated service and port for the stored endpoint on every call. Calling it
     * again therefore replaces the port that all operations share and switches later calls to the
     * new credentials.
     */
    public void _login(String userName, String pwd) throws Exception {
        URL endpoint = new URL(this.url);
        // Creating the service from the endpoint URL is where errors in reaching or reading the
        // service description appear, before any field of this instance has changed.
        com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService service  = new com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService(endpoint);
        port = service.getFlowLotHandlingBeanPort();

        // The generated port also implements BindingProvider. Values put in its request context
        // travel with every later request made through this same port object.
        stub = (BindingProvider) port;
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, pwd);

        // Set last, so a first login that throws partway never leaves the flag on with no port
        // behind it.
        loggedIn = true;
    }

	/**
	 * Clears the flag and the stub but keeps the port object. Later operations are stopped by the
	 * loggedIn check alone, and a new _login builds a fresh port and stub.
	 */
	public void _logout() throws Exception {
        stub = null;
        loggedIn = false;
	}

	/**
	 * Attempts per redo round. Attempts within a round follow one another with no pause; only
	 * whole rounds are separated by a random wait.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Upper-case markers searched for in the upper-cased message of a non-fault exception. Only
	 * the first five operations read these constants; the later ones spell the same three strings
	 * inline, so a change here must be repeated in each of them.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Queues a lot on a flow through the remote port and returns the server's DFlowLot, or null
	 * when the port or the client-side FixArrayWithNullElement pass returns null. Worked count: if
	 * getRedoRetry() returns 2, rounds i = -1, 0 and 1 run, each with up to 4 calls, so at most 12
	 * calls are made and a retryable failure reaches the caller only at the fourth attempt of
	 * round 1.
	 */
	public DFlowLot addToQueue(long flowId, long lotId, BigDecimal qty, String comment, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) throws AlleviaServerException {
        if (! loggedIn)
            throw new RuntimeException("Not logged in");
        // Cleared only after a call returns normally. Both loop conditions test it, so one success
        // ends the inner and the outer loop together.
        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        // Last caught exception. It outlives the inner loop so the next round can log the failure
        // that caused its wait.
        Exception e = null;
        // Starting at -1 makes the first pass the plain attempt. With getRedoRetry() at 0 only
        // that pass runs and its final failure is rethrown; with a negative value no call is made
        // and null is returned.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // A fresh pause is drawn for each round. If the configured minimum exceeds the
                // maximum, getRandomInteger throws IllegalArgumentException here, outside any try,
                // so it reaches the caller.
                waitTimeInMilliSeconds = getRandomInteger();
                // e is never null here: a new round starts only after the previous round ended in
                // a catch that stored its failure.
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				// An interrupt cuts the wait short. Only the trace is printed, and the round goes
				// ahead with its calls.
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
			// The counter restarts at 0 each round, so every round gets a full MAX_RETRY attempts.
			for (int j = 0; toContinue && j < MAX_RETRY; j++) {
				try {
					// The value returned by these two passes is discarded, so only what they do to
					// the passed objects reaches the call. They run again on the same objects at
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The two passes and the call share one try, so a failure in any of them is
					// sorted by the same catches.
					result = port.addToQueue(flowId, lotId, qty,
													 comment, dtimestamp, comment_param,
													priorityLevel, trxInfo);
					// The client pass may return a different object. The cast through
					// result.getClass() keeps the declared type and throws ClassCastException if
					// the replacement is not of the result's runtime class.
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from either the call or the pass yields null. A ClassCastException
					// from the cast falls into the generic catch and is rethrown unless its
					// message holds one of the three markers.
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// The SOAP fault wraps the common AlleviaServerException. That inner
					// exception is what is logged and rethrown, so callers see the type declared
					// by this interface.
					AlleviaServerException dsException = ex.getFaultInfo();
					// Kept so that a later round's wait log shows the server error rather than the
					// SOAP wrapper.
					e = dsException;
					// A fault without a DError throws NullPointerException here. Because it is
					// thrown inside a catch clause, it leaves the method directly instead of
					// reaching the sibling catch.
					String messageId = dsException.getDError().getMessageId();
					// A missing id becomes empty, so the comparisons cannot fail and the fault is
					// treated as non-retryable.
					if (messageId == null)
						messageId = "";
					// Only ids 0501 and 0502, compared ignoring case, are retried. Any other
					// server fault is rethrown, unwrapped, on its first occurrence.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For j = 0, 1 and 2 the failure is only logged and the loop tries again.
						// The number j + 1 in the message counts the failed attempts so far in
						// this round.
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// Before the last round the failure is swallowed: j reaches MAX_RETRY,
							// the inner loop ends with toContinue still true, and the outer loop
							// waits and starts a new round.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						// Being thrown from a catch clause, this skips the generic Exception catch
						// below and goes straight to the caller.
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					// A null message becomes empty, so an exception with no text is never retried
					// and is rethrown at once.
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// Both sides are upper case, so the match ignores case and position. A message
					// such as "Database dead lock detected" qualifies just as the bare marker
					// does.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The same last-round rule as for faults, applied to errors matched by
							// message text.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
        }
		// Reached after a success, or with null when the outer loop never ran.
		return result;
	}

    /**
     * Variant of addToQueue that also sends resource, step and line ids. The extra arguments are
     * plain longs, so only dtimestamp and trxInfo pass through FixArrayWithNullElement, and the
     * retry behaviour is the same.
     */
    public DFlowLot addToQueueAtResource(long flowId, long lotId, BigDecimal qty, long resourceId, long stepId, long lineId, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // The loop bound calls getRedoRetry() on every pass, and the catches compare against it
        // again. The last-round test and the loop end agree only while that value stays the same
        // for the whole call.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // No backoff builds up: each round draws from the same range. With a minimum of
                // 100 and a maximum of 300, the third round waits 100 to 300 ms just like the
                // first.
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Thread.sleep takes milliseconds, so the configured minimum and maximum act
					// as milliseconds.
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            // Inner attempts have no pause between them; only the outer round waits.
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The resource, step and line ids are passed unchanged at every attempt, so
					// each retry repeats the exact request.
					result =  port.addToQueueAtResource(flowId, lotId, qty, resourceId,
												  stepId, lineId, dtimestamp, comment_param,
												  priorityLevel, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from the port or from the client pass gives null; otherwise the pass's
					// value replaces the port's object.
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// getFaultInfo yields the common AlleviaServerException carried by the SOAP
					// fault, which is the type this method declares and rethrows.
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// The comparison covers the whole string. An id of "0501" is retried, while
					// "501" or "0503" is rethrown at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// With getRedoRetry() returning 1, the rounds are i = -1 and i = 0,
							// and this throw fires only when attempt j = 3 of round 0 fails.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					// Kept for the next round's wait log, just as the fault branch keeps the
					// unwrapped fault.
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// An exception whose text contains none of the markers is rethrown on its
					// first occurrence, with no retry.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On earlier rounds the failure is only logged, and the outer loop
							// moves on to a wait and a new round.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// Holds the value from the successful attempt, because an attempt that succeeds is the
		// last one to assign it.
		return result;
	}

    /**
     * Adds a quantity to a lot on a flow through the port and returns the updated DFlowLot. The
     * BigDecimal quantity is sent as given; only the timestamp and transaction info pass through
     * FixArrayWithNullElement.
     */
    public DFlowLot addUnit(long flowId, long lotId, BigDecimal quantity, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared only by a successful call, which ends both loops.
        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        // Holds the last failure, fault or message-matched, for the wait log of the next round.
        Exception e = null;
        // Total work is bounded by (getRedoRetry() + 1) rounds of up to MAX_RETRY calls, for
        // example 3 rounds × 4 = 12 calls when getRedoRetry() returns 2.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // Only rounds after the first wait; the first pass (i = -1) calls the port
                // immediately.
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            // Both loops test toContinue, so a success on any attempt returns without a further
            // wait.
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// If a call succeeds but the client pass then throws, that result is not
					// returned: the next attempt overwrites it, or the exception leaves the
					// method.
					result = port.addUnit(flowId, lotId, quantity, dtimestamp, comment_param, priorityLevel, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Replaces the port's object with the one from the client pass only when both
					// are non-null.
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// The unwrapped fault is what gets classified, logged and rethrown; the SOAP
					// wrapper never reaches the caller.
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// A retryable id leads only to logging here; the loop itself supplies the next
					// attempt.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// Thrown only in the last round, after its fourth failure. In any
							// other round the method falls through to the next wait.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						// Non-retryable faults end the method on their first occurrence, in any
						// round.
						throw dsException;
					}
				} catch (Exception ex) {
					// Stored before classification, so even an exception that is rethrown at once
					// is the last one recorded.
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// Any of the three markers makes the error retryable. A message naming a
					// timed-out database, in any letter case, is handled like a deadlock.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The same last-round test as the fault branch, so both kinds of
							// failure share one attempt budget per round.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						// Other errors leave at once.
						throw ex;
					}
				}
			}
		}
		// Returns the converted result of the one successful attempt.
		return result;
	}

	/**
	 * Applies an ECO to a BOM through the port and returns the DECODelta array from the server, or
	 * null when the port or the client pass returns null. Only the timestamp and transaction info
	 * pass through FixArrayWithNullElement; the long ids, strings and short option are sent as
	 * given.
	 */
	public DECODelta[] applyECOFromBom(long bomId, long ecoId, String ecoType, String user, short option, DTimestamp dtimestamp, String comment_param, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Cleared when a call returns, which stops both the inner attempts and the outer rounds.
        boolean toContinue = true;
        DECODelta[] result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // One plain pass plus getRedoRetry() redo passes; for example, 3 passes when it returns 2.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The pause is chosen per round and applies before that round's first attempt
                // only.
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            // Attempts within a round repeat the same arguments, with no delay between them.
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// Arguments are resent unchanged, so every attempt makes the same request.
					result = port.applyECOFromBom(bomId, ecoId, ecoType,   user, option,
												   dtimestamp, comment_param, trxInfo);
					// The whole array is handed to the client pass, which returns its own value.
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The cast goes through the runtime class of the returned array, so the
					// replacement must be a DECODelta[] (or a subtype) or a ClassCastException
					// follows.
					result = (result==null || possibleFixedResult==null) ? null : (DECODelta[]) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// From here on only the unwrapped exception is used.
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Any id other than the two retryable ones, including an empty one, is
					// rethrown at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// On earlier rounds the exhausted attempts are only logged, and the
							// outer loop carries on.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					// Recorded before classification.
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// A null message was made empty above, so it matches no marker and is
					// rethrown.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Thrown only once the final round's fourth attempt has failed.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// Null is possible either from the server or from the client pass.
		return result;
	}

    /**
     * Applies an ECO to one BOM item; nothing is returned, so success is only the absence of an
     * exception. The bomItem object also passes through FixArrayWithNullElement, next to the
     * timestamp and transaction info.
     */
    public void applyECOFromBomItem(long bomId, long ecoId, long bomItemId, long sourceBomItemId, DBomItem bomItem, boolean childEffective, boolean sourceItemOVE, DTimestamp dtimestamp, String comment_param, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // There is no result to track; this flag alone records success.
        boolean toContinue = true;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // Same round structure: a plain pass, then up to getRedoRetry() redo rounds.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // A new random pause for each redo round.
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            // Each round allows MAX_RETRY attempts with no delay between them.
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					// Three objects go through the server pass at every attempt. Its return value
					// is unused, so only changes to the objects themselves are sent.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItem);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// A void call: once it returns, the loops end and the method returns normally.
					port.applyECOFromBomItem(bomId, ecoId, bomItemId,
													 sourceBomItemId, bomItem, childEffective,
													 sourceItemOVE, dtimestamp, comment_param, trxInfo);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// The fault's payload is used both for classification and as the exception
					// rethrown.
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Only ids 0501 and 0502 lead to another attempt.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// Before the last round the method does not throw; the loops continue
							// with a wait.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						// Other faults end the method immediately.
						throw dsException;
					}
				} catch (Exception ex) {
					// Recorded so the next round's wait log has a cause.
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// A deadlock, timeout or IllegalStateException named anywhere in the message
					// makes the error retryable.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Last round, last attempt: the error is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						// Any other error is rethrown without retry.
						throw ex;
					}
				}
			}
        }
	}

	/**
	 * Applies an ECO to a runtime BOM from a list of deltas. It differs from the other operations
	 * in that the array argument is converted and replaced before each call, and a null array is
	 * sent as an empty one.
	 */
	@Override
	public void applyECOFromECODelta(long ecoID, long runtimeBomID, com.allevia.plantops.common.dataobjects.DECODelta[] ecoDeltas, java.lang.String partNumber, java.lang.String partRevision, short effectiveType, boolean deltaIsSnapshot, com.allevia.plantops.common.dataobjects.DTimestamp effectByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before anything else, so callers that are not logged in get an unchecked
		// exception.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// Cleared by a successful call, which ends both loops.
		boolean redo = true;
		// Last failure, carried across rounds for the wait log.
		Exception lastError = null;
		// Starts at -1 so the first pass is the plain attempt; later values are redo rounds.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// A fresh random wait for each redo round, drawn from the configured range.
				long sleepMillis = getRandomInteger();
				// lastError cannot be null here, since a round repeats only after a catch has
				// stored its failure.
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					// An interrupt only shortens the wait; the trace is printed and the round
					// runs.
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// The counter restarts for each round, giving it MAX_RETRY attempts.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// The array's converted form replaces the parameter itself. A retry therefore
					// passes the array produced by the previous attempt through the same step
					// again.
					Object fixedDeltas = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoDeltas);
					// If either the input or the converted value is null, an empty DECODelta array
					// is sent instead, so the port never receives null for this argument.
					if (ecoDeltas != null && fixedDeltas != null)
						ecoDeltas = (com.allevia.plantops.common.dataobjects.DECODelta[]) ecoDeltas.getClass().cast(fixedDeltas);
					else
						ecoDeltas = new com.allevia.plantops.common.dataobjects.DECODelta[0];
					// Return values of these two passes are discarded; only changes made to the
					// objects count.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// A void call, so success is recorded only through the flag below.
					port.applyECOFromECODelta(ecoID, runtimeBomID, ecoDeltas, partNumber, partRevision, effectiveType, deltaIsSnapshot, effectByDate, flowname, trxInfo);
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// Becomes true only for the two retryable ids; any other id has already been
					// thrown on the next lines.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					// The fault info must carry a DError. A missing one throws
					// NullPointerException from inside this catch, which goes straight to the
					// caller.
					String msgId = e.getFaultInfo().getDError().getMessageId();
					// A null id is compared as empty and therefore counts as non-retryable.
					if (msgId == null) msgId = "";
					// Only 0501 and 0502, ignoring case, allow another attempt.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					// Reaching this point means the id matched, since the other branch has already
					// thrown.
					if (anotherTry == true)
					{
						// Attempts 0 to 2 of a round are only logged; the loop then tries again at
						// once.
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							// The fourth failure of a round is logged as exhaustion.
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// Rethrown only in the final round; earlier rounds fall through to the
							// next wait.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Stored before classification, so the next round's log shows it.
					lastError = e;
					String s = e.getMessage();
					// A null message is treated as empty and so as non-retryable.
					if (s == null) s = ""; else s = s.toUpperCase();
					// Substring tests on the upper-cased text make the match ignore case and
					// position.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						// Attempts 0 to 2 only log and loop.
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final round's last failure is rethrown; otherwise the outer loop
							// starts another round.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
	}
	/**
	 * Applies an ECO to a runtime BOM from a part number and revision, returning the DECODelta
	 * array the server sends back, or null when the port or the client pass returns null.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromPart(long ecoID, long runtimeBomID, java.lang.String partNumber, java.lang.String partRevision, short effectByType, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Refused before any remote work when not logged in.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// Cleared only when a call returns normally.
		boolean redo = true;
		// Stays null until a call succeeds; a success can still leave it null.
		com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
		Exception lastError = null;
		// One plain round plus getRedoRetry() redo rounds.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// Random wait between rounds; the first round does not wait.
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// Up to MAX_RETRY immediate attempts per round.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// Timestamp and transaction info pass through FixArrayWithNullElement before
					// every attempt; the strings and ids are sent as they are.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// Each attempt resends the same arguments.
					result = port.applyECOFromPart(ecoID, runtimeBomID, partNumber, partRevision, effectByType, effectiveByDate, flowname, trxInfo);
					// The client pass receives the whole returned array.
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The pass's value must be castable to the returned array's runtime class;
					// otherwise a ClassCastException goes to the generic catch.
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DECODelta[]) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// Ends up true only for ids 0501 and 0502.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					// The fault payload supplies the message id that decides between retrying and
					// rethrowing.
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					// Other ids, including a missing one, are rethrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					// Only retryable faults get here.
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// Thrown in the last round only; in earlier rounds the outer loop
							// waits and tries again.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Kept for the next round's log line.
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					// Deadlock, timeout or IllegalStateException text, in any letter case, makes
					// the error retryable.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The last round's final failure is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		// Returns the array from the successful attempt, or null.
		return result;
	}
	/**
	 * Applies an ECO to a runtime BOM from a template BOM, with lists of item ids to delete and to
	 * add. Both id arrays are converted and replaced before each call, and null arrays are sent as
	 * empty ones.
	 */
	@Override
	public void applyECOFromTemplateBom(long ecoID, long runtimeBomID, long templateBomID, long[] itemsToBeDeletedIDs, long[] itemsToBeAddedIDs, boolean deltaRuleFlag, boolean flowLotFlag, com.allevia.plantops.common.dataobjects.DTimestamp effectByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Refused with an unchecked exception when not logged in.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// The success flag, cleared only after the remote call returns.
		boolean redo = true;
		Exception lastError = null;
		// The outer loop gives one plain round and getRedoRetry() redo rounds.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// A new random pause for each redo round.
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// The inner loop makes up to MAX_RETRY immediate attempts.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// The converted primitive array replaces the parameter, so later attempts pass
					// the previous result through again.
					Object fixedDeletedIDs = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsToBeDeletedIDs);
					// A null input or null converted value becomes an empty long array, so the
					// port never gets null for the deletion list.
					if (itemsToBeDeletedIDs != null && fixedDeletedIDs != null)
						itemsToBeDeletedIDs = (long[]) itemsToBeDeletedIDs.getClass().cast(fixedDeletedIDs);
					else
						itemsToBeDeletedIDs = new long[0];
					// The additions list is handled the same way, independently of the deletions
					// list.
					Object fixedAddedIDs = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsToBeAddedIDs);
					// Example: a null additions list with a non-null deletions list sends an empty
					// additions array and the converted deletions.
					if (itemsToBeAddedIDs != null && fixedAddedIDs != null)
						itemsToBeAddedIDs = (long[]) itemsToBeAddedIDs.getClass().cast(fixedAddedIDs);
					else
						itemsToBeAddedIDs = new long[0];
					// Return values of these passes are discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// A void call; success shows only through the flag being cleared.
					port.applyECOFromTemplateBom(ecoID, runtimeBomID, templateBomID, itemsToBeDeletedIDs, itemsToBeAddedIDs, deltaRuleFlag, flowLotFlag, effectByDate, flowname, trxInfo);
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// Set only for the two retryable ids.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					// The id comes from the DError inside the unwrapped fault.
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					// Any other id ends the method with the unwrapped fault.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// Rethrown only when the last round runs out of attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Stored for the next round's log.
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					// The three markers are matched on the upper-cased message.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The last round's final failure is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
	}
	/**
	 * Changes the BOM of a lot through the port and returns the DFlowLot the server sends back, or
	 * null. Only the timestamp and transaction info pass through FixArrayWithNullElement.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBom(long lotId, long bomId, java.lang.String partNumber, java.lang.String partName, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before any conversion or remote call.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// Ends both loops once a call returns.
		boolean redo = true;
		// Replaced at every successful call, and only the value from the last, successful call is
		// returned.
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		// Rounds run from -1 up to getRedoRetry() - 1.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// Each redo round waits a freshly drawn interval.
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// Attempts within a round do not wait.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The same arguments are sent at every attempt.
					result = port.changeBom(lotId, bomId, partNumber, partName, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from the port or from the client pass yields null.
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// Only becomes true for ids 0501 and 0502.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					// A missing DError would throw NullPointerException from this catch directly
					// to the caller.
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					// Non-retryable ids are rethrown without further attempts.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// Thrown only at the end of the final round.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Recorded before classification.
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					// Text matching uses the upper-cased message, so letter case does not matter.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final round's last failure reaches the caller.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		// Returns the lot from the successful call, or null.
		return result;
	}
	/**
	 * Changes a lot's BOM to a target BOM chosen by part, returning the server's DFlowLot or null.
	 * Unlike changeBom, the targetBom object also passes through FixArrayWithNullElement before
	 * every attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBomFromPart(long lotId, long bomId, java.lang.String partNumber, java.lang.String partRevision, com.allevia.plantops.common.dataobjects.DBom targetBom, boolean isDeltaRuleSnapshot, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Not-logged-in callers get a RuntimeException before any work.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// Cleared once a call returns.
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		// A plain round then getRedoRetry() redo rounds.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// Random wait before each redo round.
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// MAX_RETRY attempts per round.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// Three objects pass through the server pass; its return value is unused, so
					// only changes to the objects reach the call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(targetBom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// All arguments are resent unchanged at every attempt.
					result = port.changeBomFromPart(lotId, bomId, partNumber, partRevision, targetBom, isDeltaRuleSnapshot, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The client pass's value replaces the port's object only when both are
					// non-null.
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// Marks the two retryable ids.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					// Any id other than 0501 or 0502 is rethrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// Only the final round rethrows after its last attempt.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Kept so the next round's wait is logged with its cause.
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					// The markers are searched anywhere in the upper-cased text.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final round's fourth failure is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		// Returns the successful call's DFlowLot or null.
		return result;
	}
	/**
	 * Changes a bulk lot's quantity along with the modified runtime BOM items. The items array is
	 * converted and replaced before each call, and a null array is sent as an empty one; the
	 * result is the server's DFlowLot or null.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBulkLotQuantity(long lotId, long bomId, java.math.BigDecimal oldQuantity, java.math.BigDecimal newQuantity, com.allevia.plantops.common.dataobjects.DRuntimeBomItem[] itemsModified, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		// Cleared by a successful call, ending both loops.
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		// The first pass is the plain attempt; later passes are redo rounds.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				// Each redo round first sleeps a random interval.
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			// The immediate attempts within a round.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// The converted array replaces itemsModified, so a retry passes the previous
					// attempt's array through again.
					Object fixedItems = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsModified);
					// A null input or null conversion result becomes an empty DRuntimeBomItem
					// array.
					if (itemsModified != null && fixedItems != null)
						itemsModified = (com.allevia.plantops.common.dataobjects.DRuntimeBomItem[]) itemsModified.getClass().cast(fixedItems);
					else
						itemsModified = new com.allevia.plantops.common.dataobjects.DRuntimeBomItem[0];
					// Only in-place changes from these passes reach the call, since their return
					// values are dropped.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The old and new quantities are passed as given at every attempt.
					result = port.changeBulkLotQuantity(lotId, bomId, oldQuantity, newQuantity, itemsModified, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from either the port or the client pass gives null.
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					// True only for the two retryable ids.
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					// Other ids are rethrown, unwrapped, on their first occurrence.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// The last round's final fault is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					// Stored for the next round's log.
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					// A deadlock, timeout or IllegalStateException message is retryable.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last round, last attempt: the error is rethrown.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		// Returns the converted result of the successful attempt.
		return result;
	}
	/**
	 * Remote call returning a DFlowLot after sending two timestamps, a remark and the as-of info.
	 * This method tests for the non-retryable case first and throws, so the code after each test
	 * handles only retryable failures.
	 */
	@Override
	public DFlowLot changeExpirationTime(long recipeHeader, long myNode, DTimestamp transactionTimestamp, DTimestamp expirationTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// The only check on the instance's state; a null port after a successful login is not
		// tested.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Cleared by a successful call.
		boolean retry = true;
		// Stays null unless a call succeeds with a non-null converted value.
		DFlowLot retVal = null;
		Exception ex = null;
		// redoRetry starts at -1, so the first round is the plain attempt.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// A random wait drawn anew for each redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// Here i counts attempts within a round and redoRetry counts rounds.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					// Both timestamps and the as-of info pass through FixArrayWithNullElement at
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// The remark and ids are resent unchanged.
					retVal = port.changeExpirationTime(recipeHeader, myNode, transactionTimestamp, expirationTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Replaced only when both the port's value and the converted value are
					// non-null; otherwise null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// Classified and rethrown in place of the SOAP wrapper.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					// A missing DError throws NullPointerException from this catch, straight to
					// the caller.
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// A non-retryable id is rethrown here, so the lines below handle only 0501 and
					// 0502.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Compares against a fresh getRedoRetry() call, so a round counts as final
						// only when redoRetry equals that value minus one.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Stored before the text check.
					ex = ee; 
					String msg = ee.getMessage();
					// A null message becomes empty and matches no marker.
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// Last round: the error reaches the caller.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// Null when the server or the client pass returns null.
		return retVal;
	}
	/**
	 * Changes an on-hand status through the port and returns the server's DFlowLot or null. The
	 * short status value is sent as given; only the timestamp and as-of info pass through
	 * FixArrayWithNullElement.
	 */
	@Override
    public DFlowLot changeOnHandStatus(long recipeHeader, long myNode, short onHandStatus, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Callers that are not logged in get a RuntimeException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared when a call returns.
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// At most getRedoRetry() + 1 rounds.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// Pause before each redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// Up to MAX_RETRY attempts with no pause between them.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// Same arguments at every attempt.
					retVal = port.changeOnHandStatus(recipeHeader, myNode, onHandStatus, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Null when either the port's value or the converted value is null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The unwrapped fault is what the caller eventually sees.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// The non-retryable case is handled first by throwing.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Final round only; earlier rounds continue after a wait.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Recorded for the next round's log.
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					// Upper-casing makes the marker search ignore case.
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// The last round's final error is rethrown.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// Returns the successful call's result.
		return retVal;
	}
	/**
	 * Changes an order item of a lot through the port and returns the server's DFlowLot or null,
	 * using the same retry scheme as the methods before it.
	 */
	@Override
    public DFlowLot changeOrderItem(long orderItem, long requestHeader, long myNode, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Checked before any remote work.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared by the first successful attempt.
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// The round counter runs from -1 to getRedoRetry() - 1.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// Random wait before each redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// MAX_RETRY immediate attempts per round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// Same arguments on every attempt.
					retVal = port.changeOrderItem(orderItem, requestHeader, myNode, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The converted value replaces the port's value only when both are non-null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The common AlleviaServerException inside the SOAP fault.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Ids other than 0501 and 0502 are rethrown at once.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Rethrown only in the last round.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Stored before classification.
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// The value from the successful call, or null.
		return retVal;
	}
	/**
	 * Changes the part of a lot through the port and returns the server's DFlowLot or null; the
	 * new part number and revision strings are sent as given.
	 */
	@Override
    public DFlowLot changePart(long partNode, long processNode, String newPartNo, String newPartRevision, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Refused with an unchecked exception when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The success flag checked by both loops.
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// One plain round plus getRedoRetry() redo rounds.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// A fresh random pause per redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// Attempts within a round, with no delay between them.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// Each attempt resends the same part number and revision.
					retVal = port.changePart(partNode, processNode, newPartNo, newPartRevision, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Null from either source gives null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The fault payload used for classification.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Non-retryable ids leave at once.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Thrown only in the final round.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Recorded for the next round's log.
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// The final failure is rethrown.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// Returns the successful call's result.
		return retVal;
	}
	/**
	 * Sends the same arguments as changePart to a separate port operation, changePartOnly; the
	 * handling on the client side is identical.
	 */
	@Override
    public DFlowLot changePartOnly(long partNode, long processNode, String newPartNo, String newPartRevision, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Not-logged-in callers are refused.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared once a call returns.
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// Rounds start at -1, the plain attempt.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// A random pause before each redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// Up to MAX_RETRY attempts per round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// Same arguments at every attempt.
					retVal = port.changePartOnly(partNode, processNode, newPartNo, newPartRevision, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Null when either the port's value or the converted value is null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The unwrapped fault.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Rethrown at the end of the final round only.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Stored before classification.
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// The last round's final failure is rethrown.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// Returns the successful call's DFlowLot or null.
		return retVal;
	}
	/**
	 * Changes a lot's priority through the port and returns the server's DFlowLot or null; the int
	 * priority is sent as given.
	 */
	@Override
    public DFlowLot changePriority(long keyNode, long processNode, int priority, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared by a successful call.
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// The rounds loop.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				// A random wait before each redo round.
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// Attempts within a round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					// Same arguments at every attempt.
					retVal = port.changePriority(keyNode, processNode, priority, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Null if the port or the client pass returns null.
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The common exception carried by the SOAP fault.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Other ids are rethrown at once.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// Final round only.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// Kept for the next round's log.
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		// Returns the successful call's result.
		return retVal;
	}
	/**
	 * Description: Change the production line for a flow lot.
	 *         
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param productionLineId 
	 * @param reason 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeProductionLine(long lotId,long productionLineId,java.lang.String reason,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		// The check runs before any call, so a caller that is not logged in gets an unchecked
		// exception rather than a AlleviaServerException.
		if (!loggedIn) {
			// Thrown before any remote work, so no conversion or call happens for a caller that is
			// not logged in.
			throw new RuntimeException("Not logged in");
		}
		// Last failure, used in the next round's wait log.
		Exception exception = null;
		// Cleared by a successful call, ending both loops.
		boolean redo = true;
		DFlowLot result = null;
		// Here j counts rounds from -1 and i counts attempts within a round, the reverse of the
		// naming used in several other methods.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// Random pause per redo round, drawn from the configured range.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts, with no pause between them.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Timestamp and transaction info pass through FixArrayWithNullElement at every attempt; their
// return values are dropped.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// The production line id, reason and comment are resent unchanged at every
					// attempt.
					result = port.changeProductionLine(lotId,productionLineId,reason,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// The cast uses result's runtime class, so the converted object must be of that class or a
// ClassCastException follows.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// The payload of the SOAP fault is what gets rethrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					// A fault without a DError throws NullPointerException from this catch,
					// directly to the caller.
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Any id other than 0501 or 0502 is rethrown here.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					// The number in the message counts the failed attempts so far in this round,
					// from 1 to 3.
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Rethrown only when the final round fails.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Stored before the text check.
					exception = ex;
					String msg = ex.getMessage();
					// A null message becomes empty and is not retryable.
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Rethrown unless the text names a deadlock, a timeout or an
					// IllegalStateException.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The final round's last error reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the value from the successful call, or null.
		return result;
	}
	/**
	 * Description: Change the route for a flow lot which already exists.
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param routeId 
	 * @param reason 
	 * @param preserve 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeRoute(long lotId,long routeId,java.lang.String reason,boolean preserve,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		// Refused before any conversion or call when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Last failure, carried into the next round's log.
		Exception exception = null;
		// Cleared by the first successful call.
		boolean redo = true;
		DFlowLot result = null;
		// Rounds: one plain pass, then up to getRedoRetry() redo passes.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// A fresh random wait before each redo round.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Immediate attempts within a round.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// The two passes run again at every attempt on the same objects.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// The preserve flag, reason and comment are resent unchanged.
					result = port.changeRoute(lotId,routeId,reason,preserve,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// Null from either the port or the client pass gives null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// Classification works on the unwrapped fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Other ids end the method.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Thrown only in the final round.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Recorded before classification.
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Only the three markers make the error retryable.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the lot from the successful call.
		return result;
	}
	/**
	 * Description: Change the route for a flow lot, selecting the route by route key.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param routeId 
	 * @param routeKeyId 
	 * @param preserve 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeRouteWithRouteKey(long flowLotId,long routeId,long routeKeyId,boolean preserve,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The last failure, for the wait log.
		Exception exception = null;
		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;
		// The rounds loop, starting with the plain attempt at -1.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// Random wait before each redo round.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts per round.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Timestamp and transaction info pass through FixArrayWithNullElement at every attempt.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// Both the route id and the route key id are sent unchanged.
					result = port.changeRouteWithRouteKey(flowLotId,routeId,routeKeyId,preserve,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// The converted value replaces the port's value only when both are non-null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// The common AlleviaServerException in the fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Non-retryable ids are rethrown at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Rethrown in the final round only.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Stored for the next round's log.
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Rethrown unless one of the three markers appears.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the successful call's result.
		return result;
	}
	/**
	 * Description: Check ECOs for a flow lot against a BOM revision.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param routeId 
	 * @param ecoNumber 
	 * @param bomRevision 
	 * @return list of information of ECO processed.	  
	 */
	@Override
	public DECODelta[] checkECOFromBom(long flowLotId,long routeId,java.lang.String ecoNumber,java.lang.String bomRevision,DTrxInfo info)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The last failure, for the wait log.
		Exception exception = null;
		// Cleared by a successful call.
		boolean redo = true;
		DECODelta[] result = null;
		// Rounds from -1 to getRedoRetry() - 1.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// A random pause before each redo round.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The immediate attempts within a round.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Only the transaction info passes through FixArrayWithNullElement, since no timestamp is sent.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// The ids and strings are resent unchanged.
					result = port.checkECOFromBom(flowLotId,routeId,ecoNumber,bomRevision,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// The returned array is replaced by the converted one when both are non-null; otherwise the result
// is null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// The unwrapped fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Any id other than 0501 or 0502 is rethrown.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Rethrown in the final round only.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Recorded before classification.
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retryable only for the three markers.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The last failure reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the DECODelta array from the successful call, or null.
		return result;
	}
	/**
	 * Description: Check ECOs for a flow lot against a part version.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param partId 
	 * @param ecoNumber 
	 * @param version 
	 * @return list of information of ECO processed.	  
	 */
	@Override
	public DECODelta[] checkECOFromPart(long flowLotId,long partId,java.lang.String ecoNumber,java.lang.String version,DTrxInfo info)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The last failure, for the next round's log.
		Exception exception = null;
		// Cleared by a successful call.
		boolean redo = true;
		DECODelta[] result = null;
		// Rounds, starting with the plain attempt.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// A random pause before each redo round.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts within a round.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Only the transaction info is converted; no timestamp is sent.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// The part id, ECO number and version are resent unchanged.
					result = port.checkECOFromPart(flowLotId,partId,ecoNumber,version,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// Null from either source gives null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// The payload of the SOAP fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Non-retryable ids leave at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Final round only.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Stored before classification.
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Only the three markers make the error retryable.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the array from the successful call, or null.
		return result;
	}
	/**
	 * Description: Close a flow lot.
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param lotStepId 
	 * @param lotStepQty 
	 * @param reason 
	 * @param ignoreErrors 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot close(long lotId,long lotStepId,BigDecimal lotStepQty,java.lang.String reason,boolean ignoreErrors,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The last failure, for the wait log.
		Exception exception = null;
		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;
		// Rounds from -1.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				// A random pause before each redo round.
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts within a round.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Timestamp and transaction info pass through FixArrayWithNullElement at every attempt.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					// The step quantity, reason and ignoreErrors flag are resent unchanged at
					// every attempt.
					result = port.close(lotId,lotStepId,lotStepQty,reason,ignoreErrors,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// Null from either the port or the client pass gives null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					// The unwrapped fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Other ids are rethrown at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Rethrown in the final round only.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					// Stored before classification.
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retryable only for the three markers.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The final failure reaches the caller.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// Returns the lot from the successful call.
		return result;
	}
	/**
	 * Completes a lot at a route step and returns the server's DFlowLot or null. It builds the
	 * rounds with a while loop and a counter advanced by hand at the end of each round, which
	 * gives the same sequence of rounds as the for loops in other methods.
	 */
	public DFlowLot completeAtRouteStep(long lotId, long routeStepId,
			BigDecimal quantity, String userId, String comment, boolean isLast,
			final DTimestamp timestamp, String reason, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	// Cleared by a successful call; the while condition and the inner loop both test it.
    	boolean needRetry = true;
    	// -1 marks the plain first round; the counter is advanced only at the bottom of the while
    	// body.
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	// With getRedoRetry() returning 2, the body runs for counters -1, 0 and 1, and the while
    	// test then fails at 2.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// A random pause before each redo round.
    			long nRetryTimeOut = getRandomInteger();
    			// tempException is never null here, because only a round ended by caught failures
    			// leads to another round.
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	// Up to MAX_RETRY attempts per round, with no pause between them.
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			// Timestamp and info are declared final, but FixArrayWithNullElement works on
	    			// the objects they refer to, so the final modifier does not stop it changing
	    			// them.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			// The same arguments are resent at every attempt.
	    			retValue = port.completeAtRouteStep(lotId, routeStepId, quantity, userId, comment, isLast,timestamp, reason, stepSequence,info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		// The converted value replaces the port's value only when both are non-null.
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		// Ends the inner loop and, through the while condition, the outer one.
		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			// The unwrapped fault is what the caller sees.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			// A missing DError throws NullPointerException from this catch, directly to
	    			// the caller.
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only 0501 and 0502 lead to another attempt.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Rethrown only in the final round.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				// Other ids end the method.
	    				throw exp;
	    			}

	    		} catch (Exception e) {
	    			// Stored before classification.
	    			tempException = e;
	    			String originalErrorMessage = e.getMessage();
	    			if (originalErrorMessage == null) {
	    				originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */
	    			if ((originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0 
	    				 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)) {	

	    				// Attempts 0 to 2 only log.
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(e,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" times.");
	    				else {
	    					EventLog.logException(e,this, ". All retries have failed for this transaction..");
	    					// The final round's last failure reaches the caller.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw e;
							}
	    				}
	    			} else 	{
	    				// Other errors are rethrown.
	    				throw e;
	    			}
	    		}
	    	}	
    		// Advanced after every round, including a successful one; the cleared flag then ends
    		// the while loop.
    		redoRetryCounter ++;
    	}
		// Returns the successful call's result, or null.
		return retValue;
	}
	/**
	 * Completes a lot at a step on a resource and returns the server's DFlowLot or null. The
	 * resource, group and operator ids and the shift code are plain values sent unchanged; the
	 * retry scheme is the while-loop form of completeAtRouteStep.
	 */
	public DFlowLot completeAtStepAtResource(long lotId, long stepId,
			BigDecimal quantity, long resourceId, long resourceGroupId,
			long operatorId, short shiftCode, String userId, boolean isLast,
			final DTimestamp timestamp, String comment, short stepSequence,
				final	DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	// Cleared by a successful call.
    	boolean needRetry = true;
    	// Round counter starting at -1 for the plain attempt.
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	// Runs getRedoRetry() + 1 rounds at most.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// A random pause before each redo round.
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	// Immediate attempts within a round.
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			// Only the timestamp and info objects pass through FixArrayWithNullElement.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			// Thirteen arguments, resent unchanged at every attempt.
	    			retValue = port.completeAtStepAtResource(lotId, stepId, quantity, resourceId, resourceGroupId, operatorId, shiftCode, userId, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		// Null from either source gives null.
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		// Success stops both loops.
		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			// The unwrapped fault.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only the two retryable ids continue.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Final round only.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				// Other ids are rethrown at once.
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		// Recorded for the next round's log.
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			// Attempts 0 to 2 only log.
		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final failure reaches the caller.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			// Other errors are rethrown.
		    			throw e;
		    		}
	    		}
	    	}	
    		// Moves to the next round; a cleared flag ends the loop first.
    		redoRetryCounter ++;
    	}
		// Returns the successful call's result.
		return retValue;
	}
	/**
	 * Completes a lot at a step on a work center, with a list of resource ids. The id array is
	 * converted and replaced before each call and sent as an empty array when null; the result is
	 * the server's DFlowLot or null.
	 */
	public DFlowLot completeAtStepAtWorkCenter(long lotId, long stepId,
			BigDecimal quantity, String userId, String reasonCode,
			long resourceIds[], String shiftCode, String operatorName,
			boolean isLast,final DTimestamp timestamp, String comment,
			short stepSequence,final DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
	   	// Cleared by a successful call.
	   	boolean needRetry = true;
	   	// Round counter starting at -1.
	   	int redoRetryCounter = -1;
	   	DFlowLot retValue = null;
	   	Exception tempException = null;
    	// Up to getRedoRetry() + 1 rounds.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// A random pause before each redo round.
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	// Attempts within a round.
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			//fix the null element in array when sending them to web service
	    			Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(resourceIds); 
		    		// A null input or null conversion result becomes an empty long array, so the
		    		// port never gets null for the resource list.
		    		if (resourceIds != null && obj != null) {
		    			// long[].class.cast throws ClassCastException if the converted value is
		    			// not a long array; that exception then goes to the generic catch.
		    			resourceIds = long[].class.cast(obj);
					} else {
						resourceIds = new long[0];
					}

		    		// Return values of these two passes are dropped.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    		// The replaced resourceIds array is the one sent, and a retry passes it
		    		// through the conversion again.
		    		retValue = port.completeAtStepAtWorkCenter(lotId, stepId, quantity, userId, reasonCode, resourceIds, shiftCode, operatorName, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		// The converted value replaces the port's value only when both are non-null.
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		// Success ends both loops.
		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			// The unwrapped fault, kept for the next round's log.
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only ids 0501 and 0502 continue.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Final round only.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				// Other ids are rethrown.
	    				throw exp;
	    			}

		    	} catch(Exception e){
		    		// Stored before classification.
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}


	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			// Attempts 0 to 2 only log.
		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final failure reaches the caller.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			// Other errors are rethrown.
		    			throw e;
		    		}
	    		}
	    	}	
    		// The next round; a cleared flag ends the loop first.
    		redoRetryCounter ++;
    	}
		// Returns the successful call's result.
		return retValue;
	}
	/**
	 * Completes a whole route for a lot and returns the server's DFlowLot or null, with the
	 * while-loop retry scheme.
	 */
	public DFlowLot completeRoute(long lotId, long routeId,
			BigDecimal quantity, String userId, boolean isLast,
			final DTimestamp timestamp, String comment, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	// Cleared by a successful call.
    	boolean needRetry = true;
    	// -1 is the plain first round.
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	// Rounds continue while the flag is set and the counter is below getRedoRetry().
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// A random pause before each redo round.
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	// Attempts within a round.
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{

	    			// Timestamp and info pass through FixArrayWithNullElement at every attempt.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			// Resends the same arguments at every attempt.
	    			retValue = port.completeRoute(lotId, routeId, quantity, userId, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		// Null from either source gives null.
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		// Success stops both loops.
		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){

	    			// The unwrapped fault.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only the two retryable ids continue.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Final round only.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				// Other ids are rethrown.
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		// Stored for the next round's log.
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final failure reaches the caller.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			// Other errors are rethrown.
		    			throw e;
		    		}
	    		}
	    	}	
    		// Advanced after every round.
    		redoRetryCounter ++;
    	}
		// Returns the successful call's result.
		return retValue;
	}
	/**
	 * Creates output lots from a source lot and returns the server's DLot array or null. The
	 * DOutputLotInfo array is converted and replaced before each call and sent as an empty array
	 * when null.
	 */
	public DLot[] createOutputLots(long fromLotId, long fromRouteId,
			DOutputLotInfo outputLots[], BigDecimal completeQty,
			DTimestamp complTimestamp, String userId, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	// Cleared by a successful call.
    	boolean needRetry = true;
    	// Round counter starting at -1.
    	int redoRetryCounter = -1;
    	DLot[] retValue = null;
    	Exception tempException = null;
    	// At most getRedoRetry() + 1 rounds.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// A random pause before each redo round.
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	// Attempts within a round.
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
		    		//fix the null element in array when sending them to web service
	    			Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputLots); 
		    		// A null input or null conversion result becomes an empty DOutputLotInfo
		    		// array.
		    		if (outputLots != null && obj != null) {
		    			// The replaced array is what later attempts convert and send again.
		    			outputLots = (DOutputLotInfo[]) outputLots.getClass().cast(obj);
					} else {
						outputLots = new DOutputLotInfo[0];
					}

		    			// Return values of these passes are dropped.
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(complTimestamp);
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    		// The completion quantity and other arguments are resent unchanged.
		    		retValue = port.createOutputLots(fromLotId, fromRouteId, outputLots, completeQty, complTimestamp, userId, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		// The converted value must be castable to the returned array's runtime class;
		    		// otherwise a ClassCastException goes to the generic catch.
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DLot[]) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		// Success ends both loops.
		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			// The unwrapped fault.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only 0501 and 0502 continue.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Final round only.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				// Other ids are rethrown.
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		// Stored before classification.
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}


	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final failure reaches the caller.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			// Other errors are rethrown.
		    			throw e;
		    		}
	    		}
	    	}	
    		// The next round.
    		redoRetryCounter ++;
    	}
		// Returns the DLot array from the successful call, or null.
		return retValue;
	}
	/**
	 * Decrements the quantity consumed for a lot at a route step and returns the server's DFlowLot
	 * or null, with the while-loop retry scheme.
	 */
	public DFlowLot decrementQuantityConsumed(long lotId, long routeStepId,
			BigDecimal quantity, DTimestamp timestamp, String reasonCode,
			short stepSequence,final DTrxInfo info) throws AlleviaServerException {
    	// Refused before any work when not logged in.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
	   	// Cleared by a successful call.
	   	boolean needRetry = true;
	    	// -1 marks the plain first round.
	    	int redoRetryCounter = -1;
	    	DFlowLot retValue = null;
	    	Exception tempException = null;
	    	// Up to getRedoRetry() + 1 rounds.
	    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
	    		if (redoRetryCounter!=-1){
	    			// A random pause before each redo round.
	    			long nRetryTimeOut = getRandomInteger();
	    			EventLog.logException(tempException,  this, " Please ignore this error. " +
					"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
	    			try {
	    				Thread.sleep(nRetryTimeOut);
	    			} catch (InterruptedException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    	// Immediate attempts within a round.
		    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
		    		try{
	
		    			// Timestamp and info pass through FixArrayWithNullElement at every
		    			// attempt.
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    			// The quantity and reason code are resent unchanged.
		    			retValue = port.decrementQuantityConsumed( lotId,  routeStepId,  quantity,  timestamp,  reasonCode,  stepSequence, info);
			    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
			    		// Null from either source gives null.
			    		if (retValue != null && objTmp != null) {
			    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
						} else {
							retValue = null;
						}

			    		// Success stops both loops.
			    		needRetry = false;
		    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
		    			// The unwrapped fault.
		    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
		    			tempException = exp;
		    			String errorID=exp.getDError().getMessageId();
		    			if (errorID == null) {
		    				errorID = "";
						}
		    			// Only the two retryable ids continue.
		    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
		    				if (i < MAX_RETRY - 1)
		    					EventLog.logException(exp,this, ". Please ignore this error. " +
		    						"This transaction is being re-executed "+(i+1)+" time(s).");
		    				else {
		    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
		    					// Final round only.
		    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    						throw exp;
								}
		    				}
		    			} else {
		    				// Other ids are rethrown.
		    				throw exp;
		    			}
	    		} catch(Exception e){
	    			// Stored for the next round's log.
	    			tempException = e;
	    			String originalErrorMessage = e.getMessage();
	    			if (originalErrorMessage == null) {
	    				originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e, this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final failure reaches the caller.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else

		    			throw e;
		    		}
		    	}
	    		// Advanced after every round; a cleared flag ends the loop first.
	    		redoRetryCounter ++;
	    	}
			// Returns the successful call's result.
			return retValue;		
		}
	/**
	 * Finishes a lot at an operation with a yield quantity and returns the server's DFlowLot or
	 * null. It uses ii for rounds, i for attempts within a round, and ex0 for the last failure.
	 */
	@Override
	public DFlowLot finish(
		long lotId,
		long operationId,
		BigDecimal yieldQuantity,
		String facilityName,
		boolean canConsumeAll,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;

		// Holds the last failure of either kind, for the wait log of the next round.
		Exception ex0 = null;
		// A plain round at -1 plus getRedoRetry() redo rounds.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Up to MAX_RETRY attempts per round, with no pause between them.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					// The return values of the two passes are dropped.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The yield quantity, facility name and canConsumeAll flag are resent
						// unchanged.
						result = port.finish(
						lotId,
						operationId,
						yieldQuantity,
						facilityName,
						canConsumeAll,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The converted value replaces the port's value only when both are non-null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The server fault wraps the service's AlleviaServerException, and it is the
					// unwrapped exception that gets logged and rethrown. It is also kept in ex0 so
					// the next outer pass can log the cause of its wait.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					// A missing DError throws NullPointerException from this catch, directly to
					// the caller.
					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					// A null id is compared as empty, so it is not retryable.
					if (dErrorId
						== null)
						dErrorId = "";

					// Only 0501 and 0502, ignoring case, continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						// Attempts 0 to 2 only log.
						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Rethrown in the final round only; earlier rounds go on to a wait.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown at once.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Recorded before classification, so the next round's log shows this failure.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					// Stays empty for a null message, which matches no marker.
					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Rethrown unless the upper-cased text names a deadlock, a timeout or an
					// IllegalStateException.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final round's last failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the successful call's result, or null.
		return result;

	}
	/**
	 * Puts a lot on hold at an operation and returns the server's DFlowLot or null, with the same
	 * round and attempt scheme as finish.
	 */
	@Override
	public DFlowLot hold(
		long lotId,
		long operationId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;

		// The last failure, for the wait log.
		Exception ex0 = null;
		// Rounds from -1 to getRedoRetry() - 1.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Attempts within a round.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					// Timestamp and transaction info pass through FixArrayWithNullElement at every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The reason code and ids are resent unchanged.
						result = port.hold(
						lotId,
						operationId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from either source gives null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The unwrapped fault is what the caller sees.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					// Only the two retryable ids continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Final round only.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Stored before classification.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Retryable only for the three markers.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the successful call's result.
		return result;

	}
	/**
	 * Increments the quantity consumed for a lot at an operation and returns the server's DFlowLot
	 * or null, with the same retry scheme as finish.
	 */
	@Override
	public DFlowLot incrementQuantityConsumed(
		long lotId,
		long operationId,
		BigDecimal quantityConsumed,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;

		// The last failure, for the wait log.
		Exception ex0 = null;
		// Rounds starting with the plain attempt.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Attempts within a round.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The consumed quantity is resent unchanged at every attempt.
						result = port.incrementQuantityConsumed(
						lotId,
						operationId,
						quantityConsumed,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from either source gives null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The unwrapped fault.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					// Only 0501 and 0502 continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Final round only.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Stored before classification.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Retryable only for the three markers.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the successful call's result.
		return result;

	}
	/**
	 * Merges two lots through the port and returns the DFlowLot array the server sends back, or
	 * null, with the same retry scheme as finish.
	 */
	@Override
	public DFlowLot[] mergeLot(
		long lotId1,
		long lotId2,
		long operationId,
		long eqId,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		// An array result; it stays null unless a call succeeds with non-null values.
		DFlowLot[] result = null;

		// The last failure, for the wait log.
		Exception ex0 = null;
		// Rounds from -1.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Attempts within a round.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// Both lot ids and the equipment id are resent unchanged.
						result = port.mergeLot(
						lotId1,
						lotId2,
						operationId,
						eqId,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The converted value must be castable to the returned array's runtime class;
					// otherwise a ClassCastException goes to the generic catch.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot[])result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The unwrapped fault.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					// Only the two retryable ids continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Final round only.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Stored before classification.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Retryable only for the three markers.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the array from the successful call, or null.
		return result;

	}
	/**
	 * Quarantines a lot with a reason code and returns the server's DFlowLot or null, with the
	 * same retry scheme as finish.
	 */
	@Override
	public DFlowLot quarantine(
		long lotId,
		long eqId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;

		// The last failure, for the wait log.
		Exception ex0 = null;
		// Rounds from -1.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Attempts within a round.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The same arguments at every attempt.
						result = port.quarantine(
						lotId,
						eqId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from either source gives null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The unwrapped fault.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					// Only the two retryable ids continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Final round only.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Stored before classification.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Retryable only for the three markers.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the successful call's result.
		return result;

	}
	/**
	 * Releases a lot with a reason code and returns the server's DFlowLot or null, with the same
	 * retry scheme as finish.
	 */
	@Override
	public DFlowLot release(
		long lotId,
		long eqId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// Refused before any work when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared by a successful call.
		boolean redo = true;
		DFlowLot result = null;

		// The last failure, for the wait log.
		Exception ex0 = null;
		// Rounds from -1.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				// A random pause before each redo round.
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// Attempts within a round.
			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The same arguments at every attempt.
						result = port.release(
						lotId,
						eqId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null from either source gives null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Success ends both loops.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The unwrapped fault.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					// Only the two retryable ids continue.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Final round only.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						// Other ids are rethrown.
						throw (ex);
						
					}

				} catch (Exception e) {

					// Stored before classification.
					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Retryable only for the three markers.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// The final failure reaches the caller.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						// Other errors are rethrown.
						throw (e);

					}
				}
			}
		}

		// Returns the successful call's result.
		return result;

	}
    /**
     * @see FlowLotHandling#saveFlowLot(DFlowLot, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot saveFlowLot(DFlowLot flowLot, DTimestamp timestamp, String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Cleared by a successful call, ending the while loop and the outer loop.
        boolean retry = true;
        DFlowLot returnValue = null;
        // The last failure, carried into the next round's wait log.
        Exception tempException = null;
        // the first pass (i == -1) is the original attempt, later passes are redo retries
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }

            // Attempt counter for this round. It is advanced only in the two retryable branches;
            // success ends the while loop through the flag, and any other error leaves by
            // throwing.
            int count = 0;
            while (retry && count < MAX_RETRY) {
                try {
                    // The flow lot itself passes through FixArrayWithNullElement along with the
                    // timestamp and transaction info; the return values are dropped.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(flowLot);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Held as Object so that the runtime class of the port's value drives the cast
                    // below.
                    Object rt=port.saveFlowLot(flowLot, timestamp, userId, runMode, trxInfo);
                    Object rt1=FixArrayWithNullElement.fixObjectArraysAttributesForClient(rt);
                    // Null from either the port or the client pass gives null; otherwise the
                    // converted value is cast through the port value's runtime class.
                    returnValue = (rt==null || rt1==null?null:(DFlowLot)rt.getClass().cast(rt1));
                    retry = false;
                }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                    // The SOAP fault is unwrapped so callers receive the common
                    // AlleviaServerException, not the port's wrapper. This catch must stay
                    // before the generic Exception catch, or faults would go to the message-text
                    // check.
                    com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                    tempException = e;
                    // A missing DError throws NullPointerException from this catch, directly to
                    // the caller.
                    String errMsgId = e.getDError().getMessageId();
                    if (errMsgId == null) errMsgId = "";
                    // Only 0501 and 0502, ignoring case, continue.
                    if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                        if (count < MAX_RETRY - 1){
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                        }
                        else{
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrown in the final round only.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                        // With count at 3 in an earlier round, the increment to 4 ends the while
                        // loop and the outer loop starts a new round.
                        count++;
                    }
                    else {
                        // Other ids are rethrown at once.
                        throw e;
                    }
                } catch (Exception e) {
                    // Stored before classification.
                    tempException = e;
                    String exceptionMsg = e.getMessage();
                    if (exceptionMsg == null) {
                    	exceptionMsg = "";
                    }
                    // Upper-casing makes the marker search ignore case.
                    exceptionMsg = exceptionMsg.toUpperCase();
                    if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                        exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                        exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (count < MAX_RETRY - 1){
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                        }
                        else{
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                        // The same counting as the fault branch, so both kinds of failure share
                        // MAX_RETRY attempts per round.
                        count++;
                    }
                    else {
                        // Other errors are rethrown.
                        throw e;
                    }
                }
            }
        }
        // Returns the successful call's result, or null.
        return returnValue;
    }
    /** 
     * @see FlowLotHandling#serializeOneUnit(long, long, String, boolean, DTimestamp, String, short, short, DTrxInfo)
     */
    @Override
    public DFlowLotReturnData serializeOneUnit(long flowLotId, long lotUnitId, String serialNoOrBatchId, boolean serialize, DTimestamp timestamp,  String userId, short runMode, short workflowMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Cleared by a successful call.
        boolean retry = true;
        DFlowLotReturnData returnValue = null;
        // The last failure, for the wait log.
        Exception tempException = null;
        // One plain round at -1, then getRedoRetry() redo rounds.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                // Counts attempts in this round; only the retryable branches advance it.
                int count = 0;
                // Ends on success, or after MAX_RETRY retryable failures.
                while (retry && count < MAX_RETRY) {
                    try {
                        // Timestamp and transaction info pass through FixArrayWithNullElement at
                        // every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // The serial or batch id and the serialize flag are resent unchanged.
                        Object o=port.serializeOneUnit(flowLotId, lotUnitId, serialNoOrBatchId, serialize, timestamp, userId, runMode, workflowMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // The result type is DFlowLotReturnData, not DFlowLot; null from either
                        // the port or the client pass gives null.
                        returnValue = (o==null || o2==null?null:(DFlowLotReturnData)o.getClass().cast(o2));
                        retry = false;
                    } catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        // The unwrapped fault.
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Only the two retryable ids continue.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // Final round only.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Advancing the counter here is what ends the round after its fourth
                            // failure.
                            count++;
                        }
                        else {
                            // Other ids are rethrown.
                            throw e;
                        }
                    } catch (Exception e) {
                    	// Stored before classification.
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // Retryable only for the three markers.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The final failure reaches the caller.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Counts this failure toward the round's limit.
                            count++;
                        }
                        else {
                            {
                                // Other errors are rethrown.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Returns the successful call's result.
        return returnValue;
    }
    /**
     * @see FlowLotHandling#ship(long, long, BigDecimal, String, boolean, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot ship(long flowLotId, long routeId, BigDecimal quantity, String fromUnitId, boolean byQty, DTimestamp timestamp, String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Cleared by a successful call.
        boolean retry = true;
        DFlowLot returnValue = null;
        // The last failure, for the wait log.
        Exception tempException = null;
        // Rounds from -1.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                // Attempt counter for this round, advanced only on retryable failures.
                int count = 0;
                // Loops until success or MAX_RETRY retryable failures.
                while (retry && count < MAX_RETRY) {
                    try {
                        // Timestamp and transaction info pass through FixArrayWithNullElement at
                        // every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // The quantity, source unit and byQty flag are resent unchanged.
                        Object o=port.ship(flowLotId, routeId, quantity, fromUnitId, byQty, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // Null from either source gives null.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        // The unwrapped fault.
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Only the two retryable ids continue.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // Final round only.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // The increment ends the round after its fourth failure.
                            count++;
                        }
                        else {
                            // Other ids are rethrown.
                            throw e;
                        }
                    } catch (Exception e) {
                    	// Stored before classification.
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // Retryable only for the three markers.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The final failure reaches the caller.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Counts this failure toward the round's limit.
                            count++;
                        }
                        else {
                            {
                                // Other errors are rethrown.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Returns the successful call's result.
        return returnValue;
    }
    /**
     * @see FlowLotHandling#splitLot(long, long, String, BigDecimal, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot[] splitLot(long flowLotId, long routeId, String partnerId, BigDecimal quantity, DTimestamp timestamp, 
                              String userId, short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Cleared by a successful call.
        boolean retry = true;
        // An array result; it stays null unless a call succeeds with non-null values.
        DFlowLot[] returnValue = null;
        // The last failure, for the wait log.
        Exception tempException = null;
        // Rounds from -1.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                // Attempt counter for this round.
                int count = 0;
                // Loops until success or MAX_RETRY retryable failures.
                while (retry && count < MAX_RETRY) {
                    try {
                        // Timestamp and transaction info pass through FixArrayWithNullElement at
                        // every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // The partner id and quantity are resent unchanged.
                        Object o=port.splitLot(flowLotId, routeId, partnerId, quantity, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // The converted value must be castable to the returned array's runtime
                        // class; otherwise a ClassCastException goes to the generic catch.
                        returnValue = (o==null || o2==null?null:(DFlowLot[])o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        // The unwrapped fault.
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Only the two retryable ids continue.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // Final round only.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // The increment ends the round after its fourth failure.
                            count++;
                        }
                        else {
                            // Other ids are rethrown.
                            throw e;
                        }
                    } catch (Exception e) {
                    	// Stored before classification.
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // Retryable only for the three markers.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The final failure reaches the caller.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Counts this failure toward the round's limit.
                            count++;
                        }
                        else {
                            {
                                // Other errors are rethrown.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Returns the DFlowLot array from the successful call, or null.
        return returnValue;
    }
    /**
     * @see FlowLotHandling#startAtRouteStep(long, long, BigDecimal, String, boolean, DTimestamp, String, short, DTrxInfo)
     */
    @Override
    public DFlowLot startAtRouteStep(long flowLotId, long routeId, BigDecimal quantity, String sourceFlowLotId,
                                    boolean sourceByQty, DTimestamp timestamp, String userId, 
                                    short runMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a successful call.
        boolean retry = true;
        DFlowLot returnValue = null;
        // The last failure, for the wait log.
        Exception tempException = null;
        // Rounds from -1.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                // Attempt counter for this round.
                int count = 0;
                // Loops until success or MAX_RETRY retryable failures.
                while (retry && count < MAX_RETRY) {
                    try {
                        // Timestamp and transaction info pass through FixArrayWithNullElement at
                        // every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // The quantity, the source lot id string and sourceByQty are resent
                        // unchanged.
                        Object o=port.startAtRouteStep(flowLotId, routeId, quantity, sourceFlowLotId, sourceByQty, timestamp, userId, runMode, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // Null from either source gives null.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }  catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        // The unwrapped fault.
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Only the two retryable ids continue.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // Final round only.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // The increment ends the round after its fourth failure.
                            count++;
                        }
                        else {
                            // Other ids are rethrown.
                            throw e;
                        }
                    } catch (Exception e) {
                    	// Stored before classification.
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // Retryable only for the three markers.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The final failure reaches the caller.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Counts this failure toward the round's limit.
                            count++;
                        }
                        else {
                            {
                                // Other errors are rethrown.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Returns the successful call's result.
        return returnValue;
    }
    /**
     * @see FlowLotHandling#startAtStepAtResource(long, long, BigDecimal, long, long, long, short, boolean, DTimestamp, String, short, DTrxInfo)
     */ 
    @Override
    public DFlowLot startAtStepAtResource(long sourceFlowLotId, long sourceRouteId, BigDecimal sourceQty, 
                                          long routeStepId, long equipmentId, long flowId, short runMode, boolean byQty,
                                          DTimestamp timestamp, String userId, short sourceUnitIdType, 
                                          DTrxInfo trxInfo) throws AlleviaServerException {
        // Refused before any work when not logged in.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a successful call.
        boolean retry = true;
        DFlowLot returnValue = null;
        // The last failure, for the wait log.
        Exception tempException = null;
        // Rounds from -1.
        for (int i=-1; retry && i < ProxyFactoryAbstract.getRedoRetry();  i++) {
            if (i != -1) {
                // A random pause before each redo round.
                long interval = getRandomInteger();
                EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }                
            }
            {
                // Attempt counter for this round.
                int count = 0;
                // Loops until success or MAX_RETRY retryable failures.
                while (retry && count < MAX_RETRY) {
                    try {
                        // Timestamp and transaction info pass through FixArrayWithNullElement at
                        // every attempt.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                        // Twelve arguments, resent unchanged at every attempt.
                        Object o=port.startAtStepAtResource(sourceFlowLotId, sourceRouteId, sourceQty, routeStepId, equipmentId, flowId, runMode, byQty, timestamp, userId, sourceUnitIdType, trxInfo);
                        Object o2=FixArrayWithNullElement.fixObjectArraysAttributesForClient(o);
                        // Null from either source gives null.
                        returnValue = (o==null || o2==null?null:(DFlowLot)o.getClass().cast(o2));
                        retry = false;
                    }   catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException serverException){
                        // The unwrapped fault.
                        com.allevia.plantops.common.exceptions.AlleviaServerException e = serverException.getFaultInfo();
                        tempException = e;
                        String errMsgId = e.getDError().getMessageId();
                        if (errMsgId == null) errMsgId = "";
                        // Only the two retryable ids continue.
                        if (errMsgId.equalsIgnoreCase("0501") || errMsgId.equalsIgnoreCase("0502")) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " time(s).");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // Final round only.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // The increment ends the round after its fourth failure.
                            count++;
                        }
                        else {
                            {
                                // Other ids are rethrown.
                                throw e;
                            }
                        }
                    } catch (Exception e) {
                    	// Stored before classification.
                    	tempException = e;
                        String exceptionMsg = e.getMessage();
                        if (exceptionMsg == null) {
                        	exceptionMsg = "";
                        }
                        exceptionMsg = exceptionMsg.toUpperCase();
                        // Retryable only for the three markers.
                        if (exceptionMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            exceptionMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            exceptionMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                            if (count < MAX_RETRY - 1){
                                EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1)+ " times.");
                            }
                            else{
                                EventLog.logException(e, this, ". All retries have failed for this transaction..");
                                // The final failure reaches the caller.
                                if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                    throw e;
                                }
                            }
                            // Counts this failure toward the round's limit.
                            count++;
                        }
                        else {
                            {
                                // Other errors are rethrown.
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Returns the successful call's result.
        return returnValue;
    }
  /**
   * Starts a lot at a step on a named work center and returns the server's DFlowLot or null. It
   * uses i for rounds, j for attempts, and tests the non-retryable case first in both catches.
   */
  @Override
  public DFlowLot startAtStepAtWorkCenter(long a_flowLotId, long a_stepId,
                                          BigDecimal a_quantity,
                                          String a_processName,
                                          String a_wcName, boolean a_selectOnly,
                                          DTimestamp a_serverTimestamp,
                                          String a_userName,
                                          short a_shiftNumber, DTrxInfo a_info) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the next round's wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // A plain round at -1 plus getRedoRetry() redo rounds.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Up to MAX_RETRY immediate attempts.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // Timestamp and info pass through FixArrayWithNullElement at every attempt; the return
          // values are dropped.
          FixArrayWithNullElement.
              fixObjectArraysAttributesForServer(a_serverTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(a_info);
          // The process and work-center names and the selectOnly flag are resent unchanged.
          dataObj = port.startAtStepAtWorkCenter(a_flowLotId,
              a_stepId,
              a_quantity, a_processName,
              a_wcName, a_selectOnly,
              a_serverTimestamp, a_userName, a_shiftNumber,
              a_info);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          // A missing DError throws NullPointerException from this catch, directly to the caller.
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Other ids are rethrown here, so the code below handles only 0501 and 0502.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Rethrown only in the final round.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Rethrown here unless a marker is present, so the code below handles only retryable
          // errors.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Starts a route from a route template for a lot and returns the server's DFlowLot or null, with
   * the same scheme as startAtStepAtWorkCenter.
   */
  @Override
  public DFlowLot startRoute(long a_routeTemplateId, long a_flowLotId,
                             BigDecimal a_quantity, String a_manufacturingRouteName,
                             boolean a_selectOnly,
                             DTimestamp a_serverTimestamp, String a_userName,
                             short a_shiftNumber, DTrxInfo a_info) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // Rounds from -1.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Attempts within a round.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // Timestamp and info pass through FixArrayWithNullElement at every attempt.
          FixArrayWithNullElement.
              fixObjectArraysAttributesForServer(a_serverTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(a_info);
          // The same arguments at every attempt.
          dataObj = port.startRoute(a_routeTemplateId, a_flowLotId, a_quantity,
                                    a_manufacturingRouteName, a_selectOnly,
                                    a_serverTimestamp, a_userName, a_shiftNumber,
                                    a_info);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Non-retryable ids are rethrown first.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Final round only.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Non-matching errors are rethrown first.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Reverses a close for a lot at a step with a rework quantity and returns the server's DFlowLot
   * or null, using the scheme of startAtStepAtWorkCenter.
   */
  @Override
  public DFlowLot undoClose(long flowLotId, long stepId,
                            BigDecimal reworkQuantity, String comment,
                            DTimestamp userTimestamp, String operator,
                            short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // Rounds from -1.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Attempts within a round.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // The user timestamp and the associated transaction info pass through
          // FixArrayWithNullElement at every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          // The rework quantity and comment are resent unchanged.
          dataObj = port.undoClose(flowLotId, stepId, reworkQuantity, comment,
                                   userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Non-retryable ids are rethrown first.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Final round only.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Non-matching errors are rethrown first.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Reverses a finish for a unit with a rework quantity and returns the server's DFlowLot or null,
   * with the same retry scheme as undoClose.
   */
  @Override
  public DFlowLot undoFinish(long fstepId, long unitId,
                             BigDecimal reworkQuantity, String comment,
                             DTimestamp userTimestamp, String operator,
                             short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // Rounds from -1.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Attempts within a round.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // Both objects pass through FixArrayWithNullElement at every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          // The same arguments at every attempt.
          dataObj = port.undoFinish(fstepId, unitId, reworkQuantity, comment,
                                    userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Non-retryable ids are rethrown first.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Final round only.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Non-matching errors are rethrown first.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Reverses the serialization of one unit and returns the server's DFlowLot or null, with the
   * same retry scheme as undoClose.
   */
  @Override
  public DFlowLot undoSerializeOneUnit(long flowLotId, long stepId, long unitId,
                                       String comment,
                                       DTimestamp userTimestamp, String operator,
                                       short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // Rounds from -1.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Attempts within a round.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // Both objects pass through FixArrayWithNullElement at every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          // The lot, step and unit ids are resent unchanged.
          dataObj = port.undoSerializeOneUnit(flowLotId, stepId, unitId, comment,
                                              userTimestamp, operator, shift,
                                              assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Non-retryable ids are rethrown first.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Final round only.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Non-matching errors are rethrown first.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Reverses a shipment of a quantity and returns the server's DFlowLot or null, with the same
   * retry scheme as undoClose.
   */
  @Override
  public DFlowLot undoShip(long flowLotId, long stepId, BigDecimal quantity,
                           String comment,
                           DTimestamp userTimestamp, String operator,
                           short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    // Refused before any work when not logged in.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // The last failure, for the wait log.
    Exception e1 = null;
    // Cleared by a successful call.
    boolean retry = true;
    DFlowLot dataObj = null;
    // Rounds from -1.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        // A random pause before each redo round.
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      // Attempts within a round.
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // Both objects pass through FixArrayWithNullElement at every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          // The quantity and comment are resent unchanged.
          dataObj = port.undoShip(flowLotId, stepId, quantity, comment,
                                  userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // Null from either source gives null.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Success ends both loops.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          // The unwrapped fault.
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Non-retryable ids are rethrown first.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // Final round only.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          // Stored before classification.
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Non-matching errors are rethrown first.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            // The final failure reaches the caller.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // Returns the successful call's result.
    return dataObj;

  }
  /**
   * Draws the wait between redo rounds, uniformly from the configured minimum to maximum with both
   * ends included. Worked example: min 100 and max 300 give a range of 201, so nextDouble in [0,
   * 1) yields a fraction from 0 to 200 and a result from 100 to 300. With min equal to max the
   * range is 1 and the result is always min.
   */
  static private long getRandomInteger()
  {

    // Both bounds are read on every call, so a changed configuration affects the next wait.
    long min = ProxyFactoryAbstract.getMinElapseRetryTime();
    long max = ProxyFactoryAbstract.getMaxElapseRetryTime();

    // A new Random is built for each draw; the method keeps no state between calls.
    Random random = new Random();

    // add 1 to the range so that max is inclusive
    long randomNumber;
    // Checked before the range is computed. The resulting IllegalArgumentException is unchecked
    // and escapes the operation that asked for the wait.
    if (min > max)
    {
      throw new IllegalArgumentException("Start cannot exceed End.");
    }
    // get the range
    long range = max - min + 1;
    // compute a fraction of the range, 0 <= frac < range
    long fraction = (long) (range * random.nextDouble());
    // Shifting by min moves the fraction from [0, range) into [min, max].
    randomNumber = (fraction + min);

    return randomNumber;
  }
}
