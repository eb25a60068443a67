/*
 * Client-side proxy for the system web service: most remote methods forward their arguments to a
 * SOAP port and wrap the call in a two-level retry. The constructor builds the port from the
 * endpoint URL. _login replaces that port with a new one whose request context carries a username
 * and password, and _logout removes them again, so each later call goes through whatever port
 * those steps left in the shared field. Before a call, arguments pass through
 * FixArrayWithNullElement's server-side fixer, and results pass through its client-side fixer.
 * Failures marked as transient, by fault message id or by exception text, are retried up to
 * MAX_RETRY times per round, and rounds repeat after a random pause from getRandomInteger. Any
 * other failure, or a transient one on the last attempt of the last round, is thrown to the
 * caller.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.system.SystemRemote;
import com.allevia.plantops.coreserver.sessionbeans.system.SystemBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

public class SystemSOAPImpl implements com.allevia.plantops.common.services.System, IServiceSOAPImpl {
	/**
	 * Attempts per round: with 4, an inner loop tries the call at most four times (i = 0..3) and
	 * treats i == 3 as the round's last attempt. It is static, so all instances share it.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Endpoint address given to the constructor and parsed again by each _login; a malformed value
	 * makes both throw when new URL(...) parses it.
	 */
	private String url = null;
	/**
	 * Set by _login and cleared by _logout; none of the remote methods below reads it, so it does
	 * not gate any call.
	 */
	private boolean loggedIn = false;
	/**
	 * From _login until _logout this holds the same object as port, viewed as a BindingProvider.
	 * It is null before the first login and after logout, which is how _logout knows whether there
	 * are credentials to remove.
	 */
	private BindingProvider stub = null;
	/**
	 * Port that every remote method calls. Each _login replaces it, so credentials put on an older
	 * port's request context do not carry over, and _logout leaves it in place.
	 */
	private SystemRemote port = null;

	/**
	 * Substrings searched for in upper-cased exception messages. Because the constants are upper
	 * case too, the match ignores the message's case. A message containing any one of the three
	 * counts as transient and is retried.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Builds the port from the endpoint URL and puts no username or password on its request
	 * context. Until _login runs, calls go out through this port exactly as the service created
	 * it.
	 */
	public SystemSOAPImpl(String url) throws Exception {
		this.url = url;
		URL wsURL = new URL(this.url);
		SystemBeanService systemBeanService = new SystemBeanService(wsURL);
		port = systemBeanService.getSystemBeanPort();
	}
	
	/**
	 * Creates a fresh port from the stored URL and stores the username and password in its request
	 * context, so each later call on port sends them. Because the port is new, logging in again
	 * with other credentials replaces the earlier ones rather than adding to them.
	 */
	@SuppressWarnings("deprecation")
	public void _login(String username, String password) throws Exception {
		URL wsURL = new URL(this.url);
		SystemBeanService systemBeanService = new SystemBeanService(wsURL);
		port = systemBeanService.getSystemBeanPort();
		
		// A JAX-WS service port also implements BindingProvider, which exposes its per-port
		// request context; from here on, stub and port refer to the same object.
		stub = (BindingProvider) port; 
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
		loggedIn = true;
	}
	
	/**
	 * Removes the credentials from the port's request context, then clears the stub reference and
	 * the flag. The port field is left as it is.
	 */
	public void _logout() throws Exception {
		// stub is null when _login never ran or _logout already ran, so there is nothing to
		// remove; a second _logout in a row skips this block.
		if (stub != null) {
			stub.getRequestContext().remove(BindingProvider.USERNAME_PROPERTY);
			stub.getRequestContext().remove(BindingProvider.PASSWORD_PROPERTY);
		}
		stub = null;
		loggedIn = false;
	}


	/**
	 * Forwards a password change and returns nothing. It uses the retry scheme shared by the
	 * remote methods below, which is explained step by step here. The timestamp and
	 * transaction-info arguments go through the server-side fixer before every attempt, repeats
	 * included, so the fixer runs again on objects it has already handled.
	 */
	public void changePassword(String string0, String string1, String string2, DTimestamp dtimestamp3, String string4, DTrxInfo dtrxinfo5) throws AlleviaServerException {
		boolean done = false;
		Exception lastException = null;
		// Outer rounds run for iGlobal = -1 up to getRedoRetry() - 1, which is getRedoRetry() + 1
		// rounds, and they stop early once done is set. With getRedoRetry() = 2 the rounds are -1,
		// 0 and 1. Each round allows MAX_RETRY = 4 attempts, so at most 12 calls reach the server.
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			// Round -1 is the first pass and starts at once. Every later round first logs the
			// failure that ended the previous round, then waits a random time.
			if (iGlobal != -1) {
				// Pause length in milliseconds for Thread.sleep, drawn between the factory's
				// minimum and maximum elapse times. If the minimum exceeds the maximum,
				// getRandomInteger throws IllegalArgumentException here; this is outside the try,
				// so it goes straight to the caller.
				long random = getRandomInteger();
				// lastException still holds the exception from the previous round's last attempt,
				// because a successful attempt would have set done and ended both loops.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			// Inner attempts restart at i = 0 in every round, so the re-execution counts in the
			// log start over each round.
			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					// The fixer's return value is discarded here; the same argument objects are
					// then sent to the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtrxinfo5);
					port.changePassword(string0, string1, string2, dtimestamp3, string4, dtrxinfo5);
					// Reached only when the call returns without throwing. Setting done ends the
					// inner loop and, through its condition, the outer loop too.
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					// The service-level exception wraps the application exception. Unwrapping it
					// means the caller receives an AlleviaServerException carrying its DError, not
					// the transport wrapper.
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					// A missing message id is treated as an empty one. It matches neither
					// retryable code, so it is thrown at once.
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502, compared without regard to case, count as
					// retryable. Any other id goes to the else branch and is thrown without
					// further attempts.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						// For i = 0, 1 and 2 the failure is logged and the loop tries again
						// straight away, with no pause; only the move to a new round waits.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// After the fourth failed attempt the error is thrown only in the
							// final round. In earlier rounds the inner loop simply ends, and the
							// outer loop pauses and starts the next round. With getRedoRetry() = 2
							// this throw fires only when iGlobal is 1.
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						// A non-retryable id leaves both loops at its first occurrence, whatever
						// the round.
						throw faultInfo;
					}
				} catch (Exception ex) {
					// This branch catches everything else thrown in the try, such as runtime
					// exceptions from the web service stack or the fixer. An exception rethrown
					// from the branch above is not caught again here.
					lastException = ex;
					String msg = ex.getMessage();
					// A null message becomes an empty string, which contains none of the markers,
					// so that exception is rethrown without retry.
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					// Example: the message "Lock wait: database dead lock detected" becomes "LOCK
					// WAIT: DATABASE DEAD LOCK DETECTED", which contains DB_DEADLOCK_FAILURE, so
					// the call is retried. The message "connection refused" matches nothing and is
					// thrown at once.
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrown unchanged, so the caller sees the exception from the
								// last attempt of the last round.
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
	}


	/**
	 * Sends a string and a string array to the server under the same retry scheme as
	 * changePassword, and returns nothing.
	 */
	public void diagnose(String string0, String[] astring1) throws AlleviaServerException {
		boolean done = false;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					Object objectReturnFix = null;
					// For array arguments the fixer's result replaces the array. From the next
					// attempt on, the replaced array is the one that gets fixed again.
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(astring1);
					// The null check comes first because getClass() on a null array would throw.
					// If the argument or the fixer's result is null, an empty String[] is sent, so
					// the server never gets a null array here. The cast checks at run time that
					// the fixer returned the argument's exact array type; otherwise it throws
					// ClassCastException, which the generic branch rethrows unless its message
					// holds a marker.
					if(astring1 != null && objectReturnFix != null)
						astring1 = (String[])astring1.getClass().cast(objectReturnFix);
					else
						astring1 = new String[0];
					port.diagnose(string0, astring1);
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
	}


	/**
	 * Same call pattern as diagnose, but it returns the int the server answers with. The method
	 * returns only after a successful attempt or when no round runs at all.
	 */
	public int diagnose2(String string0, String[] astring1) throws AlleviaServerException {
		boolean done = false;
		// Returned as is only when no round runs, which happens when getRedoRetry() is -1 or less
		// and the outer condition fails at once.
		int toReturn = 0;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(astring1);
					if(astring1 != null && objectReturnFix != null)
						astring1 = (String[])astring1.getClass().cast(objectReturnFix);
					else
						astring1 = new String[0];
					// toReturn is assigned only when the call returns. An attempt that throws
					// leaves the earlier value in place.
					toReturn = port.diagnose2(string0, astring1);
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Fetches blobs for the given keys, with a flag and read info, under the retry scheme. The key
	 * array is fixed like the object arrays elsewhere, and a null key array is sent as an empty
	 * long[].
	 */
	public DBlobData[] getAddOnBlobs(long[] along0, boolean flag1, DReadInfo dreadinfo2) throws AlleviaServerException {
		boolean done = false;
		DBlobData[] toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					Object objectReturnFix = null;
					// The fixer takes an Object, so the primitive long[] is passed as a single
					// object and its result is cast back to long[].
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(along0);
					if(along0 != null && objectReturnFix != null)
						along0 = (long[])along0.getClass().cast(objectReturnFix);
					else
						along0 = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo2);
					toReturn = port.getAddOnBlobs(along0, flag1, dreadinfo2);
					// After the call, the result goes through the client-side fixer. If the server
					// returned null, or the fixer yields null, the method returns null rather than
					// an empty array, unlike the argument path above.
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DBlobData[])toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Reads all add-ons for the given read info. Only that one argument is fixed, and the returned
	 * array is fixed for the client, with null kept as null.
	 */
	public DAddOn[] getAllAddOns(DReadInfo dreadinfo0) throws AlleviaServerException {
		boolean done = false;
		DAddOn[] toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo0);
					toReturn = port.getAllAddOns(dreadinfo0);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DAddOn[])toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}

	/**
	 * Asks the server for its node name. There is no argument to fix, but the String result still
	 * passes through the client-side fixer, and the cast back to String throws if the fixer
	 * returns another type.
	 */
	@Override
	public String getAppServerNodeName() throws AlleviaServerException {
		boolean done = false;
		String toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					toReturn = port.getAppServerNodeName();
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					// A null name from the server, or a null from the fixer, is returned as null.
					if(toReturn != null && objectReturnFix != null)
						toReturn = (String)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Reads database information for the given read info under the retry scheme; a null reply is
	 * returned as null.
	 */
	public DDBInfo getDBInfo(DReadInfo dreadinfo0) throws AlleviaServerException {
		boolean done = false;
		DDBInfo toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo0);
					toReturn = port.getDBInfo(dreadinfo0);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DDBInfo)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Unlike the other remote methods, this one calls the port once, with no fixer and no retry.
	 * It declares no checked exception, so anything the port throws reaches the caller unchanged,
	 * and the read info is sent exactly as given.
	 */
	public String getEncryptedPassword(String string0, DReadInfo dreadinfo1) {
		boolean done = false;
		String toReturn = null;
		
		
		toReturn = port.getEncryptedPassword(string0, dreadinfo1);
		return toReturn;
	}


	/**
	 * Looks up one locale by its numeric key. The key is a primitive and needs no fixing; only the
	 * read info is fixed before each attempt.
	 */
	public DLocale getLocaleByKey(long long0, DReadInfo dreadinfo2) throws AlleviaServerException {
		boolean done = false;
		DLocale toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo2);
					toReturn = port.getLocaleByKey(long0, dreadinfo2);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DLocale)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Reads one log item by numeric key under the retry scheme. Like the other single objects
	 * here, the result passes through the client-side fixer and comes back null if the server or
	 * the fixer gave null.
	 */
	public DLogItem getLogItemByKey(long long0, DReadInfo dreadinfo2) throws AlleviaServerException {
		boolean done = false;
		DLogItem toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo2);
					toReturn = port.getLogItemByKey(long0, dreadinfo2);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DLogItem)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Works like getLogItemByKey but looks the item up by a string, which is sent without fixing.
	 */
	public DLogItem getLogItemByName(String string0, DReadInfo dreadinfo1) throws AlleviaServerException {
		boolean done = false;
		DLogItem toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo1);
					toReturn = port.getLogItemByName(string0, dreadinfo1);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DLogItem)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Reads log items that match a filter. The filter and the read info are both fixed before
	 * every attempt, and the array result is fixed for the client, with null kept as null.
	 */
	public DLogItem[] getLogItems(DFilter dfilter0, DReadInfo dreadinfo1) throws AlleviaServerException {
		boolean done = false;
		DLogItem[] toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					// Both objects are fixed again on each repeated attempt, because the try body
					// runs from the top every time.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dfilter0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo1);
					toReturn = port.getLogItems(dfilter0, dreadinfo1);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DLogItem[])toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Fetches the server's system error message pack for the given read info, under the retry
	 * scheme.
	 */
	public DMessagePack getSystemErrorMessages(DReadInfo dreadinfo0) throws AlleviaServerException {
		boolean done = false;
		DMessagePack toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo0);
					toReturn = port.getSystemErrorMessages(dreadinfo0);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DMessagePack)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Fetches the UI message pack. It differs from getSystemErrorMessages only in which port
	 * method it calls.
	 */
	public DMessagePack getUIMessages(DReadInfo dreadinfo0) throws AlleviaServerException {
		boolean done = false;
		DMessagePack toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo0);
					toReturn = port.getUIMessages(dreadinfo0);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DMessagePack)toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Reads user session snapshots for two timestamps and a read info, fixing all three before
	 * each attempt. The result array is fixed for the client, and a null result stays null.
	 */
	public DUserSessionSnapshot[] getUserSessionSnapshots(DTimestamp dtimestamp0, DTimestamp dtimestamp1, DReadInfo dreadinfo2) throws AlleviaServerException {
		boolean done = false;
		DUserSessionSnapshot[] toReturn = null;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dreadinfo2);
					toReturn = port.getUserSessionSnapshots(dtimestamp0, dtimestamp1, dreadinfo2);
					Object objectReturnFix = null;
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(toReturn);
					if(toReturn != null && objectReturnFix != null)
						toReturn = (DUserSessionSnapshot[])toReturn.getClass().cast(objectReturnFix);
					else
						toReturn = null;
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Saves one log item and returns the long from the server. Each retried attempt sends the
	 * whole save again with the same fixed arguments, and the value returned comes from the
	 * attempt that succeeded.
	 */
	public long saveLogItem(DLogItem dlogitem0, DTimestamp dtimestamp1, String string2, DTrxInfo dtrxinfo3) throws AlleviaServerException {
		boolean done = false;
		// Returned as is only when no round runs, because every other path either assigns it from
		// a successful call or throws.
		long toReturn = 0L;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dlogitem0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtrxinfo3);
					toReturn = port.saveLogItem(dlogitem0, dtimestamp1, string2, dtrxinfo3);
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}


	/**
	 * Saves an array of log items in one call under the retry scheme and returns the server's long
	 * result.
	 */
	public long saveLogItems(DLogItem[] adlogitem0, DTimestamp dtimestamp1, String string2, DTrxInfo dtrxinfo3) throws AlleviaServerException {
		boolean done = false;
		long toReturn = 0L;
		Exception lastException = null;
		for (int iGlobal = -1; done == false && iGlobal < ProxyFactoryAbstract.getRedoRetry(); iGlobal++) {

			if (iGlobal != -1) {
				long random = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (iGlobal + 1) + " times.(" + random + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(random);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

			for (int i = 0; done == false && i < MAX_RETRY; i++) {
				try {
					Object objectReturnFix = null;
					// A null item array, or a null from the fixer, is sent as an empty DLogItem[],
					// so the server gets a save with no items rather than a null array.
					objectReturnFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(adlogitem0);
					if(adlogitem0 != null && objectReturnFix != null)
						adlogitem0 = (DLogItem[])adlogitem0.getClass().cast(objectReturnFix);
					else
						adlogitem0 = new DLogItem[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtrxinfo3);
					toReturn = port.saveLogItems(adlogitem0, dtimestamp1, string2, dtrxinfo3);
					done = true;
				} catch (com.allevia.plantops.common.services.system.AlleviaServerException fb) {
					AlleviaServerException faultInfo = fb.getFaultInfo();
					lastException = faultInfo;
					String messageID = faultInfo.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception ex) {
					lastException = ex;
					String msg = ex.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (iGlobal == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return toReturn;
	}
	
	/**
	 * Returns a random pause in the inclusive range from the factory's minimum to its maximum
	 * elapse retry time. The range counts both ends, and nextDouble is below 1, so the fraction
	 * runs from 0 to range - 1. Example: min 100 and max 500 give a range of 401. A draw of 0.5
	 * gives a fraction of 200 and a result of 300, and a draw just under 1 gives 400 + 100 = 500.
	 */
	private static long getRandomInteger() {
		long start = ProxyFactoryAbstract.getMinElapseRetryTime();
		long end = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random random = new Random();
		// The check runs after both bounds are read. start equal to end is allowed; it gives a
		// range of 1 and a fraction of 0, so the result is start.
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range
		long range = end - start + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * random.nextDouble());
		long randomNumber = fraction + start;
		return randomNumber;
	}

}
