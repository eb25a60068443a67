/*
 * Forwards each WorkOrderHandling operation to a JAX-WS port of the work-order service at the
 * endpoint given to the constructor, and retries selected failures. _login must run first: it
 * builds the port from the stored endpoint, puts the user and password in the port's request
 * context and sets loggedIn, and every operation throws a RuntimeException while that flag is
 * false. Each operation passes its object arguments through fixObjectArraysAttributesForServer
 * before the remote call, and passes the result through fixObjectArraysAttributesForClient after
 * it. The retry has two levels: up to MAX_RETRY back-to-back attempts per pass, then up to
 * getRedoRetry() further passes, each after a random pause from getRandomInteger. Retries happen
 * only for server faults with message id 0501 or 0502, or for other exceptions whose message
 * contains one of the three marker constants; anything else is rethrown at once.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkOrderHandling;
import com.allevia.plantops.coreserver.sessionbeans.workorderhandling.WorkOrderHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * Implements the common WorkOrderHandling interface by delegating to the generated port type with
 * the same simple name. That is why the port field and each fault catch spell the generated type
 * out in full. One instance holds one endpoint and one set of credentials.
 */
public class WorkOrderHandlingSOAPImpl implements
		WorkOrderHandling,
		IServiceSOAPImpl {

	/**
	 * @param ep
	 * @throws Exception
	 */
	public WorkOrderHandlingSOAPImpl(String ep) throws Exception {
		// Only stores the endpoint string. Nothing is parsed or contacted until _login, so a
		// malformed address shows up there as a MalformedURLException from new URL.
		url = ep;
	}

	/**
	 * Attempts per pass in every operation's inner loop. With the value 4 the attempts run as ii =
	 * 0..3, and the branch that logs that all retries have failed is reached at ii = 3, which is
	 * MAX_RETRY - 1.
	 */
	private static int MAX_RETRY = 4 ;
	/**
	 * Endpoint address from the constructor. _login turns it into the URL handed to
	 * WorkOrderHandlingBeanService, so it must be a string that new URL accepts.
	 */
	private String url;
	/**
	 * Gate tested first by every operation. _login sets it only after the port and credentials are
	 * in place, and _logout clears it.
	 */
	private boolean loggedIn = false;
	/**
	 * The port seen as a BindingProvider, kept so the credentials can be placed in its request
	 * context. The operations themselves call port, not stub.
	 */
	private BindingProvider stub;
	/**
	 * Generated service port that every operation delegates to. Its methods throw the generated
	 * fault wrapper, which the operations unwrap into the common AlleviaServerException before
	 * rethrowing.
	 */
	private com.allevia.plantops.common.services.workorderhandling.WorkOrderHandling port;
	
	/**
	 * Matched against the upper-cased message of a non-fault exception, so it is written as the
	 * upper-case form of the class name. A message containing java.lang.IllegalStateException in
	 * any mix of case contains this text after toUpperCase and is retried.
	 */
	protected final static String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
	/**
	 * Matched as a literal substring of the upper-cased message, so these texts must stay upper
	 * case. For example, 'Database dead lock detected' becomes 'DATABASE DEAD LOCK DETECTED' and
	 * matches.
	 */
	protected final static String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	/**
	 * Same substring rule. A message containing 'database timed out' is retried, while one that
	 * only says 'timeout' is not, because the match is literal.
	 */
	protected final static String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	
	
	/**
	 * Must run before any operation. Each call builds a new service and port from the stored
	 * endpoint, so calling it again replaces the port and credentials that later operations use.
	 */
	public void _login(String user, String pass) throws Exception {
		// new URL throws MalformedURLException for an unparsable endpoint. That exception leaves
		// the method before port or loggedIn change, so both keep their previous values.
		URL addr = new URL(url);
		port = new WorkOrderHandlingBeanService(addr)
				.getWorkOrderHandlingBeanPort();
		// A JAX-WS port proxy also implements BindingProvider, and that interface is the only way
		// this code reaches the request context.
		stub = (BindingProvider) port;
		// USERNAME_PROPERTY and PASSWORD_PROPERTY are the standard JAX-WS keys for HTTP basic
		// authentication. They go with every later request made through this port.
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, pass);
		// Set last, so an exception from any earlier step leaves the flag as it was.
		loggedIn = true;
	}
	
	/**
	 * Drops the BindingProvider reference and clears the flag, so every operation throws 'Not
	 * logged in' until _login runs again. The port field stays set, but the operations cannot
	 * reach it while loggedIn is false.
	 */
	public void _logout() throws Exception {
		stub = null;
		loggedIn = false;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#addWorkOrderItem(long, com.allevia.plantops.common.dataobjects.DWorkOrderItem, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrderItem addWorkOrderItem(long arg0, DWorkOrderItem arg1,
			DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Precondition for every operation: _login must have succeeded. The unchecked
		// RuntimeException is thrown before any argument is touched or any remote call is made.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// Stays null unless an attempt succeeds. It is also what the method returns when no pass
		// runs at all, which happens only if getRedoRetry() is below zero, because then jj <
		// getRedoRetry() already fails for jj = -1.
		DWorkOrderItem _ret = null;
		// Despite its name, true means 'not yet done'. Both loop conditions test it, and a
		// successful attempt sets it to false, which leaves both loops.
		boolean isFinished = true;
		// Holds the last failure seen, only so that the log line at the start of the next pass can
		// report it. The method never throws it from this variable.
		Exception checkedException = null;
		// Outer redo loop. jj starts at -1 so the first pass runs with no pause. With
		// getRedoRetry() = 2 the passes are jj = -1, 0 and 1: three passes of up to MAX_RETRY = 4
		// attempts, so at most 12 calls. The final failure is thrown on pass jj = 1, because that
		// equals getRedoRetry() - 1.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			// Every pass after the first starts with a pause. getRandomInteger and Thread.sleep
			// run outside the try below, so an IllegalArgumentException from either ends the
			// operation without a retry: getRandomInteger throws when min exceeds max, and
			// Thread.sleep throws on a negative wait.
			if(jj!=-1){
				long waitTime = getRandomInteger();
				// Logged before the pause, with the pass number jj + 1, the chosen wait in
				// milliseconds and the configured pass limit.
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					// An interrupt only cuts the pause short. The stack trace is printed, and the
					// pass goes on to its attempts.
					e1.printStackTrace();
				}				
			}
			// Inner loop of up to MAX_RETRY attempts with no pause between them; only whole passes
			// are separated by waits.
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// The ForServer pass runs inside the try and again before every attempt, so
					// each retry passes the same objects through it once more. An exception it
					// raises is classified exactly like a failure of the remote call. Only the
					// object arguments arg1, arg2 and arg5 go through it; the long, String and
					// short go out unchanged.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					// Remote call through the port that _login set up.
					_ret = port.addWorkOrderItem(arg0, arg1, arg2, arg3, arg4, arg5);
	
					// The ForClient pass is applied to the result. If the result or the pass
					// returns null, the method's result is null. Otherwise the returned object is
					// cast to the runtime class of the original result, and a mismatch raises
					// ClassCastException inside the try, where the generic catch classifies it by
					// its message.
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrderItem) _ret
							.getClass().cast(useReturn) : null;
					// Reached only when the call and both passes have completed. Clearing the flag
					// ends the inner loop and then the outer one, so no later attempt or pause
					// happens.
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					// The SOAP fault wrapper must stay ahead of the generic catch, or that catch
					// would take it too. Its fault info is the AlleviaServerException this
					// method declares, and that object is what gets thrown, not the wrapper.
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// A null message id becomes the empty string, which matches neither retryable
					// id, so the fault is rethrown at once. An exception raised while this handler
					// runs leaves the method directly, because the sibling catch below covers only
					// the try block.
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					// Only message ids 0501 and 0502, compared ignoring case, count as retryable
					// faults.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// On attempts ii = 0..2 the failure is logged and the loop moves to the
						// next attempt. On ii = 3, the last attempt of the pass, it is logged as
						// exhausted instead.
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							// Thrown only on the last pass, jj = getRedoRetry() - 1. On earlier
							// passes the inner loop simply ends, and the outer loop pauses and
							// starts a new pass. With getRedoRetry() = 0 the last pass is jj = -1,
							// so the first exhausted pass throws.
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						// Any other fault id is not retried and reaches the caller on its first
						// occurrence.
						throw faultInfo;
					}
				} catch (Exception e) {
					// Rethrowing e compiles under a throws clause that names only
					// AlleviaServerException because e is never reassigned. The compiler can
					// then limit it to the types the try block really throws. Keep e effectively
					// final, or the rethrows below stop compiling.
					checkedException = e;
					// A null message becomes the empty string and so matches none of the three
					// markers, which makes such an exception non-retryable.
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// Retryable only if the upper-cased message contains one of the three marker
					// constants anywhere. The attempt counting and the last-pass throw then follow
					// the same ii and jj rules as the fault branch above.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Same last-pass rule as for faults. Only jj = getRedoRetry() - 1
							// rethrows; an earlier pass falls through to the pause and a fresh set
							// of MAX_RETRY attempts.
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						// Exceptions that do not match, including runtime exceptions from the
						// port, go straight to the caller.
						throw e;
					}
				}
			}
		}
		// Reached with a value only after a successful attempt. Whenever getRedoRetry() is zero or
		// more, a retry chain that keeps failing throws on its last pass instead of arriving here.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#changePriority(long, int, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder changePriority(long arg0, int arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same login gate and two-level retry as addWorkOrderItem. Here arg1 is a plain int, so
		// only the DTimestamp and DTrxInfo arguments go through the ForServer pass.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		// If the first attempt of the first pass succeeds, isFinished is false before jj reaches
		// 0, so no pause, no redo log line and no call to getRandomInteger happen.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// arg0, arg1, arg3 and arg4 are primitives or a String and are forwarded as
					// given.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					_ret = port.changePriority(arg0, arg1, arg2, arg3, arg4, arg5);
	
					// The returned DWorkOrder is replaced by what the ForClient pass returns, cast
					// to the result's own runtime class, whenever both are non-null.
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
	
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// Example: fault id '0501' on every attempt with getRedoRetry() = 1 gives
					// passes jj = -1 and 0. That is eight calls and one pause, with the fault
					// thrown at jj = 0, ii = 3.
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// A message such as 'Could not commit: database timed out' contains DATABASE
					// TIMED OUT after upper-casing and is retried. 'Connection refused' matches
					// nothing and is rethrown on the first attempt.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// The changed work order as returned by the service after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#close(long, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder close(long arg0, String arg1, boolean arg2,
			DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6)
			throws AlleviaServerException {
		// Parameters here are id, String, boolean, timestamp, String, short and transaction info,
		// so the ForServer pass goes to arg3 and arg6, not arg2 and arg5 as in the six-argument
		// operations.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		// getRedoRetry() is read again on each loop test, so the limit in force when a pass begins
		// is the one that decides whether that pass runs.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
	
					// The boolean arg2 and the strings are forwarded untouched alongside the
					// processed timestamp and transaction info.
					_ret = port
							.close(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// Message id of the unwrapped fault decides retry versus immediate rethrow;
					// the wrapper object itself is never rethrown.
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							// Thrown on the final pass only. A success on any attempt of any pass,
							// even the last attempt of the last pass, returns the result instead.
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// A deadlock or timeout message that recurs on all four attempts of a pass is
					// logged four times, three as re-executions and one as exhausted, before the
					// next pass begins.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Result of close after the ForClient pass, or null when the service or the pass gives
		// null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#completeAtRouteStep(long, java.lang.String, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder completeAtRouteStep(long arg0, String arg1, String arg2,
			boolean arg3, DTimestamp arg4, String arg5, short arg6,
			DTrxInfo arg7) throws AlleviaServerException {
		// Eight-argument operation in which the DTimestamp is arg4 and the DTrxInfo is arg7, so
		// those two, not arg3 and arg6, go through the ForServer pass.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		// With getRedoRetry() = 3 the passes are jj = -1, 0, 1 and 2: at most 16 calls, three
		// random pauses, and the last-pass throw at jj = 2.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);
	
					// arg1, arg2, arg3, arg5 and arg6 are strings, a boolean and a short, sent
					// exactly as received.
					_ret = port.completeAtRouteStep(arg0, arg1, arg2, arg3, arg4,
							arg5, arg6, arg7);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// Same fault unwrapping as every operation; the thrown object is the common
					// AlleviaServerException from getFaultInfo().
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// Because the match is a substring search, a wrapper exception whose message
					// merely quotes one of the markers is retried just like the underlying
					// failure.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Work order state after completion at the route step, as returned and passed through
		// ForClient.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#finish(long, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder finish(long arg0, String arg1, boolean arg2,
			DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6)
			throws AlleviaServerException {
		// Same parameter layout as close and ship: id, String, boolean, timestamp, String, short,
		// transaction info.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				// The exception logged here is the one that ended the previous pass, recorded in
				// checkedException by whichever catch handled it.
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// Only the timestamp and the transaction info are object arguments here.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
	
					_ret = port.finish(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// An empty or null message id is never retried, since neither equals 0501 or
					// 0502.
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// A message that contains java.lang.IllegalStateException, for example from a
					// wrapper that quotes the class name, is retried because the test is a
					// case-insensitive substring search.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Finished work order from the service, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#hold(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder hold(long arg0, String arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same layout as open, quarantine, release and undoClose: id, String, timestamp, String,
		// short, transaction info.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Sleeps for the number of milliseconds that getRandomInteger returned,
					// between getMinElapseRetryTime() and getMaxElapseRetryTime() inclusive.
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					// Remote hold call, made once per attempt with the same arguments each time.
					_ret = port.hold(arg0, arg1, arg2, arg3, arg4, arg5);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// The log text counts from 1, so the message after the first failed
						// attempt says it is re-executed 1 time(s).
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Held work order from the service after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#open(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder open(long arg0, String arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same gate, argument handling and retry rules as hold; only the remote method differs.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// The ForServer pass runs before every attempt, so the same argument objects
					// are processed again before each retry.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					_ret = port.open(arg0, arg1, arg2, arg3, arg4, arg5);
	
					// A null result from the service is returned as null without reaching the
					// cast.
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					// Only the two listed ids lead to a retry. Every other server fault, whatever
					// its cause, ends the call at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Opened work order after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#quarantine(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder quarantine(long arg0, String arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same scheme as hold and open; the string arg1 and the short arg4 pass through unchanged.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
					// Called right after the ForServer pass, with the arguments in the order
					// received.
					_ret = port.quarantine(arg0, arg1, arg2, arg3, arg4, arg5);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					// Message id read from the DError inside the fault info; null is treated as
					// the empty string.
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// Retry by message text applies to every non-fault exception, whether it comes
					// from the port, from the ForServer or ForClient pass, or from the cast of the
					// result.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Quarantined work order after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#release(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder release(long arg0, String arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same gate and retry scheme; like the other operations, it keeps no state between calls
		// except the shared port and login flag.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		// The outer loop ends early once isFinished is false, so a pass that succeeds is always
		// the last one.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					// Remote release call through the shared port.
					_ret = port.release(arg0, arg1, arg2, arg3, arg4, arg5);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							// On the last pass the exhausted fault is thrown. Otherwise control
							// leaves the inner loop and the outer loop pauses before trying again.
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Released work order after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#removeWorkOrder(long, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public void removeWorkOrder(long arg0, DTimestamp arg1, String arg2,
			DTrxInfo arg3) throws AlleviaServerException {
		// A void operation: there is no result to process, so success is the call returning
		// without an exception, after which the loops end and the method returns.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// arg1 is the timestamp and arg3 the transaction info; the long id and the
					// String go out unchanged.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
	
					// On success nothing is read back; clearing isFinished is the only effect.
					port.removeWorkOrder(arg0, arg1, arg2, arg3);
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						// Non-retryable fault ids surface immediately, so a caller sees the first
						// such fault, not a later one.
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						// Non-matching exceptions are rethrown as caught; the throws clause stays
						// AlleviaServerException for the reason given in addWorkOrderItem.
						throw e;
					}
				}
			}
		}
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#removeWorkOrderItem(long, long, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public void removeWorkOrderItem(long arg0, long arg1, DTimestamp arg2,
			String arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Takes two long ids; only the DTimestamp arg2 and the DTrxInfo arg4 are object arguments
		// for the ForServer pass.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		boolean isFinished = true;
		Exception checkedException = null;
		// With getRedoRetry() = 0 there is a single pass of up to four attempts and no pause, and
		// the exhausted failure is thrown at jj = -1.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
	
					// Void call; a normal return ends both loops.
					port.removeWorkOrderItem(arg0, arg1, arg2, arg3, arg4);
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// The same three marker texts decide retry here as in every other operation.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#saveWorkOrder(com.allevia.plantops.common.dataobjects.DWorkOrder, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder saveWorkOrder(DWorkOrder arg0, DTimestamp arg1,
			String arg2, short arg3, DTrxInfo arg4)
			throws AlleviaServerException {
		// Besides addWorkOrderItem, the only operation that sends a data object of its own: the
		// DWorkOrder arg0 goes through the ForServer pass along with the timestamp and transaction
		// info.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// Any value these calls return is ignored, so the objects passed in are
					// exactly what the port receives.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
	
					// The String arg2 and the short arg3 are sent as given.
					_ret = port.saveWorkOrder(arg0, arg1, arg2, arg3, arg4);
	
					// The saved work order that comes back goes through the ForClient pass and
					// replaces the service's object when both are non-null.
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// Retried and non-retried cases behave here exactly as in the other
					// operations.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Saved work order from the service after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#ship(long, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder ship(long arg0, String arg1, boolean arg2,
			DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6)
			throws AlleviaServerException {
		// Same parameter layout as close and finish; only arg3 and arg6 are objects.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		// Passes repeat only while attempts keep failing with a retryable fault id or a message
		// containing one of the marker texts.
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
	
					// Remote ship call through the shared port.
					_ret = port.ship(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								// Thrown once jj reaches getRedoRetry() - 1 and the last attempt
								// of that pass has failed.
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Shipped work order after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#startAtRouteStep(long, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder startAtRouteStep(long arg0, String arg1, boolean arg2,
			DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6)
			throws AlleviaServerException {
		// Same layout as ship: id, String, boolean, timestamp, String, short, transaction info.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// arg3 and arg6 are processed before each attempt; the other five arguments
					// are primitives or strings.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
	
					// Remote start call with the arguments in the order received.
					_ret = port.startAtRouteStep(arg0, arg1, arg2, arg3, arg4,
							arg5, arg6);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// An upper-cased message naming a database deadlock, a timeout or an
					// IllegalStateException is retried; anything else is rethrown.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Work order after the start at the route step, after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#substituteUnits(long, long, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder[] substituteUnits(long arg0, long arg1,
			DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// The only operation here that returns an array; otherwise the same gate, argument
		// handling and retry rules apply.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// Stays null until an attempt succeeds.
		DWorkOrder[] _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					// Two long ids plus timestamp, String, short and transaction info; only arg2
					// and arg5 were passed through the ForServer pass.
					_ret = port.substituteUnits(arg0, arg1, arg2, arg3, arg4,
							arg5);
	
					// The ForClient pass receives the whole array. The cast uses the runtime class
					// of the returned array, so whatever the pass returns must be an instance of
					// that array class.
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder[]) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					// Same three markers as elsewhere; a null message is never retried.
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Array of work orders from the service after the ForClient pass, or null.
		return _ret;
	}

	/**
	* @see com.allevia.plantops.common.services.WorkOrderHandling#undoClose(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
	*/
	public DWorkOrder undoClose(long arg0, String arg1, DTimestamp arg2,
			String arg3, short arg4, DTrxInfo arg5)
			throws AlleviaServerException {
		// Same scheme as open and hold, calling undoClose on the port.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		DWorkOrder _ret = null;
		boolean isFinished = true;
		Exception checkedException = null;
		for(int jj = -1; (isFinished && jj < ProxyFactoryAbstract.getRedoRetry()); jj++){
			if(jj!=-1){
				long waitTime = getRandomInteger();
				EventLog.logException(checkedException, this, " Please ignore this error. This transaction is redo retry "+(jj+1)+" times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int ii = 0 ; (isFinished && ii < MAX_RETRY) ;ii++){
				try {
					// Timestamp and transaction info are processed before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
	
					_ret = port.undoClose(arg0, arg1, arg2, arg3, arg4, arg5);
	
					Object useReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_ret);
					_ret = (_ret != null && useReturn != null) ? (DWorkOrder) _ret
							.getClass().cast(useReturn) : null;
					isFinished = false;
				} catch (com.allevia.plantops.common.services.workorderhandling.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					checkedException = faultInfo;
					String msgId = (faultInfo.getDError().getMessageId()==null)?"":faultInfo.getDError().getMessageId();
					// Ids 0501 and 0502 are retried; others are rethrown immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if(ii<MAX_RETRY-1){
							EventLog.logException(faultInfo, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" time(s).");
						}else{
							EventLog.logException(faultInfo, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw faultInfo;
							}
						}
					}else{
						throw faultInfo;
					}
				} catch (Exception e) {
					checkedException = e;
					String msgId = (e.getMessage()==null)?"":e.getMessage().toUpperCase();
					if(msgId.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgId.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0){
						if(ii<MAX_RETRY-1){
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(ii+1)+" times.");
						}else{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(jj==ProxyFactoryAbstract.getRedoRetry()-1){
								throw e;
							}
						}
					}else{
						throw e;
					}
				}
			}
		}
		// Reopened work order after the ForClient pass, or null.
		return _ret;
	}
	

	/**
	 * Picks the pause before each redo pass: a whole number of milliseconds spread evenly from
	 * getMinElapseRetryTime() to getMaxElapseRetryTime(), both ends included. Despite its name it
	 * returns a long.
	 */
	private static long getRandomInteger()
	{
	    // Both bounds are read on every call, so a change to them takes effect at the next pause.
	    long min = ProxyFactoryAbstract.getMinElapseRetryTime();
	    long max = ProxyFactoryAbstract.getMaxElapseRetryTime();
	    
	    // A new Random is created on each call, using its default seed.
	    Random r = new Random();
	    
	    // Equal bounds are allowed: the range is then 1, so the result is always min.
	    if ( min > max )
	    {
	      // Raised inside the redo loop but outside its try, so it ends the current operation
	      // rather than being retried.
	      throw new IllegalArgumentException("Start cannot exceed End.");
	    }
	    //get the range
	    long range = max - min + 1;
	    // compute a fraction of the range, 0 <= frac < range
	    long fraction = (long)(range * r.nextDouble());
	    // nextDouble() lies in [0, 1), so range * nextDouble() truncates to 0..range-1, and adding
	    // min gives min..max. With min = 100 and max = 500 the range is 401: a draw of 0.5 gives
	    // 200 and a wait of 300, and a draw just under 1 gives 400 and a wait of 500.
	    long randomNumber =  (fraction + min); 
	    // Used directly as the Thread.sleep argument, so a negative min can produce a negative
	    // wait, which Thread.sleep rejects with IllegalArgumentException.
	    return randomNumber;
	}   
}
