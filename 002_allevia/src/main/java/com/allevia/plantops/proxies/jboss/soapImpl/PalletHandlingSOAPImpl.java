package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.PalletHandling;
import com.allevia.plantops.coreserver.sessionbeans.pallethandling.PalletHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * Client-side proxy for PalletHandling that forwards each call to the SOAP port created in _login.
 * Every business method wraps its call in the same two-level retry: an inner loop of MAX_RETRY
 * immediate attempts, and an outer loop that sleeps a random time between rounds.
 */
public class PalletHandlingSOAPImpl implements PalletHandling, IServiceSOAPImpl{
	
	/**
	 * Number of immediate attempts in each inner round. With MAX_RETRY at 4 and getRedoRetry() at
	 * 2, the outer loop runs for redoRetries -1, 0 and 1, so at most 3 rounds of 4, or 12 calls to
	 * the server.
	 */
	private static int MAX_RETRY = 4;
	
	/**
	 * Endpoint address. It is parsed only in _login, so a malformed value fails there and not in
	 * the constructor.
	 */
	private String url = null;
	/**
	 * Checked first by every business method. Calls made before _login, or after _logout, throw
	 * before any retry logic runs.
	 */
	private boolean loggedIn = false;
	private BindingProvider stub;
	/**
	 * Generated SOAP port. Its faults come as the pallethandling AlleviaServerException, which
	 * each method unwraps into the common AlleviaServerException through getFaultInfo().
	 */
	private com.allevia.plantops.common.services.pallethandling.PalletHandling port;
	
	/**
	 * These three markers are matched against the upper-cased exception message, so they must stay
	 * upper case for the substring test to find them.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
	
	public PalletHandlingSOAPImpl(String url) throws Exception{
		this.url = url;
	}
	
	@Override
	public void _login(String user, String pwd) throws Exception {
		// A bad URL string throws here, before loggedIn is set, so a failed login leaves the proxy
		// in the not-logged-in state.
		URL u = new URL(this.url);

		PalletHandlingBeanService service = new PalletHandlingBeanService(u);
		// port contains the business methods
		this.port = service.getPalletHandlingBeanPort();

		// credentials for the calls made through the port
		stub = (BindingProvider) this.port;
		// User and password go into the port's request context, so every later call through this
		// port carries them. Logging in again builds a new service and port with the new
		// credentials.
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, pwd);

		// Set last, so loggedIn becomes true only after the port and its credentials are in place.
		this.loggedIn = true;
	}
	
	@Override
	public void _logout() throws Exception {
		// Only the stub reference and the flag are cleared. The loggedIn guard is what blocks
		// later calls until _login builds a port again.
		this.stub = null;
		this.loggedIn = false;
	}

	@Override
	public DPallet addPalletsToPallet(long hierParntPltKey, long[] hierChildPltKeys, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo) throws AlleviaServerException {
		// This guard sits outside the retry loops, so calling before login throws an unchecked
		// RuntimeException at once and is never retried or logged.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		// Stays null if no round completes a call. That includes the case where getRedoRetry() is
		// below 0: the outer loop body never runs and null is returned without contacting the
		// server.
		DPallet result = null;
		// Holds the most recent failure so that the next outer round can log what caused the redo
		// before it sleeps.
		Exception lastExeption = null;
		
		// redoRetries starts at -1 so the first round runs without a sleep. Rounds total
		// getRedoRetry() + 1. The retry flag stops both loops as soon as one call succeeds.
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				// The delay is drawn from the configured min..max range in milliseconds. If min is
				// greater than max, the IllegalArgumentException is thrown here, outside the try,
				// so it leaves the method unretried.
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					// An interrupt only prints a stack trace, and the next round then starts.
					// Thread.sleep clears the thread's interrupt status when it throws, so callers
					// do not see that status afterwards.
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			// An inner round makes up to MAX_RETRY back-to-back calls with no delay between them.
			// The retry flag is shared with the outer loop, so a success ends both.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					// The child key array is normalised before each attempt. A null array, or a
					// null result from the fix, is sent as an empty long[] so the port never
					// receives null.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(hierChildPltKeys);
					// The cast uses the argument's runtime class, so the fixed object must still
					// be a long[]; anything else throws ClassCastException. That exception lands
					// in the generic catch, and because its message does not match the retry
					// markers it is rethrown.
					hierChildPltKeys = (obj == null || hierChildPltKeys == null) ? new long[0] : ((hierChildPltKeys.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// This is the only remote call. Everything above it prepares the arguments,
					// and everything below it adapts the reply for the client.
					result = this.port.addPalletsToPallet(hierParntPltKey, hierChildPltKeys, time, commentTxt, historyEvtCd, trxInfo);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply, or a null from the client-side fix, yields null. Otherwise the
					// fixed object must be of the reply's own class, or the cast fails.
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					// Reached only when the call and the reply conversion both succeeded. Clearing
					// the flag ends the inner loop and the outer loop.
					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					// The server's fault detail replaces the SOAP wrapper. It is what gets logged
					// and what gets rethrown to the caller.
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					// A null message id becomes "" so the comparison below cannot throw. An empty
					// id never matches, so such faults are rethrown at once.
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only message ids 0501 and 0502, in any letter case, are retried. Every other
					// server fault goes straight to the caller on the first failure.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						// On every attempt but the last in the round, the fault is only logged,
						// and the loop calls the server again immediately.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							// The fault is rethrown only on the last attempt of the last outer
							// round. After an earlier round, the inner loop simply ends, and the
							// outer loop sleeps and starts a new round.
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						// Non-retryable server faults propagate unchanged and skip any further
						// rounds.
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					// A null message becomes "". That matches no marker, so such an exception is
					// rethrown immediately.
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						// The same schedule as for server faults: log and retry immediately within
						// the round, and on the round's last attempt either fall through to the
						// next outer round or throw.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							// Compares with getRedoRetry() - 1, the last value the outer loop
							// reaches. Example: with getRedoRetry() at 2, the throw happens only
							// when redoRetries is 1 and i is 3.
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						// Any exception whose message lacks all three markers is passed on as it
						// is, with no retry.
						throw e;
					}
				}
			}
		}

		// Returns null if getRedoRetry() is below 0. Otherwise, every failing path that runs out
		// of rounds throws before this point.
		return result;
	}

	/**
	 * Same retry scheme as addPalletsToPallet. It also passes staInst and the status names
	 * through, and staInst is fixed for the server before each attempt.
	 */
	@Override
	public DPallet addPalletsToPalletWithTransition(long hierParntPltKey, long[] hierChildPltKeys, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo, String statusNmFrom, String statusNmTo, DSTAInstance staInst) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		// Runs getRedoRetry() + 1 rounds, and only the rounds after the first sleep.
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(hierChildPltKeys);
					// A null child key array, or a null from the fix, is sent as an empty long[].
					// The reassignment means later attempts reuse the fixed array.
					hierChildPltKeys = (obj == null || hierChildPltKeys == null) ? new long[0] : ((hierChildPltKeys.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// staInst is fixed for the server alongside time and trxInfo before every
					// attempt, including retries.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(staInst);

					result = this.port.addPalletsToPalletWithTransition(hierParntPltKey, hierChildPltKeys, time, commentTxt, historyEvtCd, trxInfo, statusNmFrom, statusNmTo, staInst);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply keeps its own runtime class. A null reply, or a null from the fix,
					// gives null.
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other fault id, including a missing
					// one, is rethrown at once.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							// Thrown only on the final attempt of the final round. Otherwise the
							// next outer round follows after a random sleep.
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Same retry scheme, for sublot keys. The lot array is normalised like the pallet key arrays.
	 */
	@Override
	public DPallet addSublotsToPallet(long pallet, long[] lot, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					// A null lot array, or a null from the fix, becomes an empty long[] for the
					// server call.
					lot = (obj == null || lot == null) ? new long[0] : ((lot.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					result = this.port.addSublotsToPallet(pallet, lot, time, commentTxt, historyEvtCd, trxInfo);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault reaches the
					// caller on its first occurrence.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							// Thrown only when both the inner and the outer retry budgets are used
							// up.
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Same retry scheme as addSublotsToPallet, with staInst and the status names passed through.
	 */
	@Override
	public DPallet addSublotsToPalletWithTransition(long pallet, long[] lot, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo, String statusNmFrom, String statusNmTo, DSTAInstance staInst) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					// A null lot array is sent as an empty long[], never as null.
					lot = (obj == null || lot == null) ? new long[0] : ((lot.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// staInst is prepared for the server before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(staInst);

					result = this.port.addSublotsToPalletWithTransition(pallet, lot, time, commentTxt, historyEvtCd, trxInfo, statusNmFrom, statusNmTo, staInst);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Read by key, wrapped in the same retry scheme. Only readInfo is fixed for the server.
	 */
	@Override
	public DPallet getPalletByKey(long pltKey, DReadInfo readInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					// readInfo is fixed before every attempt, so retries send the same prepared
					// object.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					result = this.port.getPalletByKey(pltKey, readInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply gives null, so a missing pallet reaches the caller as null and
					// not as an exception from this proxy.
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Read by name, with the same retry scheme as getPalletByKey.
	 */
	@Override
	public DPallet getPalletByName(String pltNm, DReadInfo readInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					result = this.port.getPalletByName(pltNm, readInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Filtered read that returns an array, with the same retry scheme. Both filter and readInfo
	 * are fixed for the server.
	 */
	@Override
	public DPallet[] getPallets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		// Stays null until a round succeeds, and a null reply from the server also stays null
		// here, not an empty array.
		DPallet[] result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					result = this.port.getPallets(filter, readInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The cast uses the reply's array class, so the client-side fix must return an
					// array of that same type.
					result = ( (result == null || obj == null)? null : (DPallet[]) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Void removal with the same retry scheme. No reply needs converting, so success is simply
	 * reaching the line that clears the retry flag.
	 */
	@Override
	public void removePallet(long pltKey, DTimestamp time, String commentTxt, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// If this call throws a retryable error, the whole removal is sent again on
					// the next attempt.
					this.port.removePallet(pltKey, time, commentTxt, trxInfo);

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		// Also reached with no server call at all when getRedoRetry() is below 0.
		return;
	}

	/**
	 * Removes one child pallet. It takes a single key, so there is no array normalisation step.
	 */
	@Override
	public DPallet removePalletFromPallet(long hierParntPltKey, long hierChildPltKey, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					result = this.port.removePalletFromPallet(hierParntPltKey, hierChildPltKey, time, commentTxt, historyEvtCd, trxInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Single-child removal with staInst and the status names, using the same retry scheme.
	 */
	@Override
	public DPallet removePalletFromPalletWithTransition(long hierParntPltKey, long hierChildPltKey, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo, String statusNmFrom, String statusNmTo, DSTAInstance staInst) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// staInst is prepared for the server before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(staInst);

					result = this.port.removePalletFromPalletWithTransition(hierParntPltKey, hierChildPltKey, time, commentTxt, historyEvtCd, trxInfo, statusNmFrom, statusNmTo, staInst);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Removes several child pallets. Their key array is normalised like in addPalletsToPallet.
	 */
	@Override
	public DPallet removePalletsFromPallet(long pallet, long[] hierChldPltKeys, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(hierChldPltKeys);
					// A null child key array is sent as an empty long[].
					hierChldPltKeys = (obj == null || hierChldPltKeys == null) ? new long[0] : ((hierChldPltKeys.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					result = this.port.removePalletsFromPallet(pallet, hierChldPltKeys, time, commentTxt, historyEvtCd, trxInfo);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Multi-child removal with staInst and the status names, using the same retry scheme.
	 */
	@Override
	public DPallet removePalletsFromPalletWithTransition(long pallet, long[] hierChldPltKeys, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo, String statusNmFrom, String statusNmTo, DSTAInstance staInst) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(hierChldPltKeys);
					// A null child key array is sent as an empty long[].
					hierChldPltKeys = (obj == null || hierChldPltKeys == null) ? new long[0] : ((hierChldPltKeys.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(staInst);

					result = this.port.removePalletsFromPalletWithTransition(pallet, hierChldPltKeys, time, commentTxt, historyEvtCd, trxInfo, statusNmFrom, statusNmTo, staInst);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Removes sublots. The lot array is normalised before each attempt.
	 */
	@Override
	public DPallet removeSublotsFromPallet(long pallet, long[] lot, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					// A null lot array is sent as an empty long[].
					lot = (obj == null || lot == null) ? new long[0] : ((lot.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					result = this.port.removeSublotsFromPallet(pallet, lot, time, commentTxt, historyEvtCd, trxInfo);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Sublot removal with staInst and the status names, using the same retry scheme.
	 */
	@Override
	public DPallet removeSublotsFromPalletWithTransition(long pallet, long[] lot, DTimestamp time, String commentTxt, short historyEvtCd, DTrxInfo trxInfo, String statusNmFrom, String statusNmTo, DSTAInstance staInst) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					// A null lot array is sent as an empty long[].
					lot = (obj == null || lot == null) ? new long[0] : ((lot.getClass()).cast(obj));
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(staInst);

					result = this.port.removeSublotsFromPalletWithTransition(pallet, lot, time, commentTxt, historyEvtCd, trxInfo, statusNmFrom, statusNmTo, staInst);
					obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Saves the given pallet and returns the server's version. The pallet itself is fixed for the
	 * server before each attempt.
	 */
	@Override
	public DPallet savePallet(DPallet pallet, DTimestamp time, String commentTxt, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses the call before any retry when not logged in.
		if(!this.loggedIn)
			throw new RuntimeException("Not logged in");
		
		/************** RETRY BLOCK BEGINNING *****************/
		boolean retry = true;
		DPallet result = null;
		Exception lastExeption = null;
		
		for (int redoRetries = -1; retry && redoRetries < ProxyFactoryAbstract.getRedoRetry(); redoRetries++) {
			// If this isn't our first time through the transaction, sleep for a
			// random amount of time to ensure the collision doesn't occur again.
			if (redoRetries != -1) {
				long rt = getRandomInteger();

				// Write out that we are sleeping, along with the previous
				// exception that caused this redo retry.
				EventLog.logException(lastExeption, this,
					" Please ignore this error. This transaction is redo retry " + (redoRetries + 1) + " times.(" + rt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// Sleep the thread
				try {
					Thread.sleep(rt);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				
				try {
					// The pallet argument is prepared in place before every attempt, so a retry
					// resends the same prepared object.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(pallet);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					result = this.port.savePallet(pallet, time, commentTxt, trxInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = ( (result == null || obj == null)? null : (DPallet) ((result.getClass()).cast(obj)) );

					retry = false;
				} catch (com.allevia.plantops.common.services.pallethandling.AlleviaServerException e) {
					
					AlleviaServerException ls_oe_e = e.getFaultInfo();
			        lastExeption = ls_oe_e;
					
					String vendorErrorCode = ls_oe_e.getDError().getMessageId();
					vendorErrorCode = (vendorErrorCode == null) ? "" : vendorErrorCode;

					// Only ids 0501 and 0502 are retried. Any other server fault is rethrown
					// immediately.
					if (vendorErrorCode.equalsIgnoreCase("0501") || vendorErrorCode.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(ls_oe_e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							
						} else {
							EventLog.logException(ls_oe_e, this,
									". All retries have failed for this transaction..");
							if(redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ls_oe_e;
						}
					} else {
						throw ls_oe_e;
					}
				} catch (Exception e) {
					lastExeption = e;
					String s = e.getMessage();
					String msgtext = (s == null) ? "" : s.toUpperCase();

					//If we have these exceptions, we want to continue with redoing
					// the transaction; otherwise pass the exception on up the chain
					if (		(msgtext.indexOf(DB_DEADLOCK_FAILURE) > -1) ||	
								(msgtext.indexOf(DB_TIMEDOUT_FAILURE) > -1) ||	
								(msgtext.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1)
							) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							if (redoRetries == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw e;
						}							
					} else {
						throw e;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Generate a random integer to represent a time to wait in miliseconds.
	 * 
	 * @return  long  randomly generated value
	 */
	private static long getRandomInteger() {
		// Min and max are read on every call, so a change in configuration applies to the next
		// sleep.
		long iMin = ProxyFactoryAbstract.getMinElapseRetryTime();
		long iMax = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random rand = new Random();
		
		// min equal to max is allowed and always gives that value. min greater than max throws,
		// and the exception escapes the calling service method because the call sits outside its
		// try.
		if (iMin > iMax)  throw new IllegalArgumentException (
            "Start cannot exceed End.");
        // The +1 makes max reachable. Example: min 100 and max 500 give a range of 401, and range
        // * nextDouble() lies in [0, 401), so the result is 100 to 500 inclusive.
        long range = iMax - iMin + 1;
        // compute a fraction of the range, 0 <= frac < range
        return (long)(range * rand.nextDouble()) + iMin;
	}
}
