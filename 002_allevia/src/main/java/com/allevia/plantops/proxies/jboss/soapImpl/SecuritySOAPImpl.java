/*
 * Client-side proxy for the security web service: each public method forwards one call to a SOAP
 * port and wraps it in a two-level retry scheme. _login must run first. It builds the port from
 * the WSDL address given to the constructor, attaches the user name and password, and sets the
 * loggedIn flag that every remote-call method checks before doing anything. Before sending, each
 * call passes its data-object arguments through FixArrayWithNullElement, and it passes the
 * returned object through it afterwards. An inner loop retries up to MAX_RETRY times on fault ids
 * 0501/0502 or on messages naming a database deadlock, a database timeout or an
 * IllegalStateException. An outer loop repeats that batch after a random pause from
 * getRandomInteger, and the last failure is rethrown only in the final outer round.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.Security;
import com.allevia.plantops.coreserver.sessionbeans.security.SecurityBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * Implements the shared Security interface, so it can be handed out wherever a Security service is
 * expected. The generated port type with the same simple name is always written with its full
 * package name in this class to keep the two apart.
 */
public class SecuritySOAPImpl implements Security, IServiceSOAPImpl  {

    /**
     * Attempts per outer round. k runs 0..3, so four calls are made before a round gives up, and
     * comparisons with MAX_RETRY - 1 pick out the fourth attempt.
     */
    private static int MAX_RETRY = 4;

	/**
	 * WSDL location as given to the constructor. It is only parsed into a URL when _login runs, so
	 * a malformed value surfaces there rather than at construction.
	 */
	private String url;
	/**
	 * Gate checked by every remote-call method. It is set only by _login and cleared only by
	 * _logout, never by the remote login() or logout().
	 */
	private boolean loggedIn = false;
	/**
	 * Same object as port, viewed as a BindingProvider so its request context (which holds the
	 * credentials) can be reached; _logout sets it to null.
	 */
	private BindingProvider stub;

	/**
	 * Generated SOAP port that carries every remote call. Its methods throw the generated fault
	 * wrapper, whose getFaultInfo yields the common AlleviaServerException.
	 */
	private com.allevia.plantops.common.services.security.Security port;

	/**
	 * These three markers are searched for in the upper-cased message of any non-fault exception.
	 * A message containing any of them makes the failure retryable; any other message is rethrown
	 * at once. They are written in upper case because the message is upper-cased before the
	 * search.
	 */
	protected static final String DB_DEADLOCK_FAILURE =	"DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE =	"DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION =	"JAVA.LANG.ILLEGALSTATEEXCEPTION";
	
	/**
	 * Only stores the path; no connection or parsing happens here, and nothing in this body
	 * throws.
	 */
	public SecuritySOAPImpl(String fullpath) throws Exception {
		url = fullpath;
	}// Security Constructor

    /**
     * Must be called before any other method. Each call builds a fresh service and port from the
     * stored URL, so calling it again with other credentials replaces the previous port rather
     * than changing it. The credentials go into the request context under the standard JAX-WS user
     * name and password keys, which the runtime sends as HTTP basic authentication on later
     * requests through this port.
     */
    public void _login(String user, String password) throws Exception {
        URL wsdlfile = new URL(url);
        // Creating the service reads the WSDL at this URL, so network or parsing problems surface
        // from _login, not from the later remote calls.
        SecurityBeanService service = new SecurityBeanService(wsdlfile);
        port = service.getSecurityBeanPort();             
        // A JAX-WS port proxy also implements BindingProvider, which is what lets this cast
        // succeed and gives access to the request context.
        stub = (BindingProvider)port;
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
        // Set only after port and credentials are in place; if URL parsing or service creation
        // throws, the flag keeps its earlier value.
        loggedIn = true;
		
    }//_login

	/**
	 * Clears only local state and sends nothing to the server; use logout() for the remote call.
	 * port stays assigned, but every remote-call method refuses to run until _login is called
	 * again.
	 */
	public void _logout() throws Exception {
        stub = null;		
		loggedIn = false;
	}//_logout
	
	/**
	 * Sends the performer's e-signature check through the port and returns the resulting ticket.
	 * The result is null when the server returns null or when normalisation yields null. The retry
	 * scheme here is the template every other remote method repeats. With getRedoRetry() = 2 the
	 * outer index takes -1, 0 and 1: three rounds of four attempts, at most twelve calls, with a
	 * random pause before the second and third rounds.
	 */
	public DUserTicket 
		authPerformerEsignature(
			long performerId,
			java.lang.String userName,
			java.lang.String plainTextEsig,
			java.lang.String secureHashedEsig,
			com.allevia.plantops.common.dataobjects.DTimestamp ts,
			java.lang.String ipAddress,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		// Thrown before any remote work, as an unchecked exception, so callers that catch only
		// AlleviaServerException will not see it handled.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Stays null until an attempt completes without throwing.
		DUserTicket rs= null;
		// Cleared by a successful attempt. Both loop conditions test it, so one success ends the
		// inner and outer loops together.
		boolean again_flag = true;
		// Holds the most recent failure so the pause log at the start of the next outer round can
		// report what caused the redo.
		Exception ex = null;

		long sleep_sec = 0;
		
		// Starting at -1 makes the first round run without a pause and adds getRedoRetry() extra
		// rounds after it, giving getRedoRetry() + 1 rounds in total.
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				// Pause length lies in [getMinElapseRetryTime(), getMaxElapseRetryTime()]. It is
				// computed outside any try, so an IllegalArgumentException from an inverted range
				// leaves the method directly.
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Thread.sleep reads the value as milliseconds.
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					// An interrupt only ends the pause early. The stack trace is printed and the
					// round goes ahead as normal.
					e.printStackTrace();
				} 								
			}

			// Up to four attempts in this round, with no pause between them. A non-retryable
			// failure escapes both loops at once through a throw.
			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// Both argument objects are normalised again before every attempt. Because
					// this happens inside the try, an exception from the normaliser is classified
					// by the same rules as a failed remote call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (ts);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// A fault from the service arrives here as the generated wrapper exception and
					// goes to the first catch; transport and runtime errors go to the second.
					rs= port.authPerformerEsignature (performerId  , userName  , plainTextEsig  , secureHashedEsig  , ts  , ipAddress  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					// The normalised object is cast back to the runtime class of the received
					// result. If either the received result or its normalised form is null, the
					// method's result becomes null.
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					// Unwraps the server-side error object from the SOAP fault, so its DError
					// message id can decide whether to retry.
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					// A missing message id becomes the empty string, which matches neither
					// retryable code, so such a fault is rethrown at once.
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					// Only message ids 0501 and 0502, compared case-insensitively, are retried.
					// Every other fault is rethrown immediately without further attempts or
					// pauses.
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						// With MAX_RETRY at 4, attempts one to three (k = 0, 1, 2) only log, and
						// the loop tries again straight away.
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							// On the fourth failed attempt the fault is rethrown only in the last
							// outer round, where i == getRedoRetry() - 1. In earlier rounds the
							// inner loop ends with again_flag still true, so the outer loop pauses
							// and starts a new round.
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					// A null message becomes empty so the marker search still runs. Upper-casing
					// makes the match case-insensitive: for example
					// "java.lang.IllegalStateException: x" becomes
					// "JAVA.LANG.ILLEGALSTATEEXCEPTION: X" and matches the third marker.
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					// Rethrown immediately unless the message contains at least one of the three
					// markers.
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						// Same last-round rule as for faults: the exception escapes only when i
						// equals getRedoRetry() - 1; otherwise the next outer round begins after a
						// pause.
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		// Reached once a success has cleared again_flag, or if the outer loop condition was false
		// from the start.
		return rs;
	}// authPerformerEsignature 
	
	/**
	 * Same retry scheme as authPerformerEsignature, applied to the approver's e-signature check.
	 * Here trxInfo comes before the date argument, and both are normalised before each attempt.
	 */
	public DUserTicket 
		authVerifierEsignature(
			long approverId,
			java.lang.String userName,
			java.lang.String plainTextEsig,
			java.lang.String secureHashedEsig,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo,
			com.allevia.plantops.common.dataobjects.DTimestamp date,
			java.lang.String ipAddress)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUserTicket rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		// Each extra round costs one random pause plus up to four further requests.
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (date);
					// Argument order follows the port's signature: trxInfo before date, unlike the
					// performer variant where the timestamp comes first.
					rs= port.authVerifierEsignature (approverId ,  userName  , plainTextEsig  , secureHashedEsig  , trxInfo  , date  , ipAddress  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					// A null ticket from the server, or a null normalised form, yields null here
					// rather than an exception.
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							// When getRedoRetry() is 0, the only round has i == -1, which equals
							// getRedoRetry() - 1, so the fourth failure is thrown in that first
							// round.
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1)  ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// authVerifierEsignature 
	
	/**
	 * Checks an application user name and password through the port and returns the ticket. Only
	 * trxInfo goes through the normaliser; the two strings are sent as they are. These credentials
	 * are separate from the ones _login placed in the request context.
	 */
	public DUserTicket 
		authenticateAppUser(
			java.lang.String username,
			java.lang.String password,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUserTicket rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		// With getRedoRetry() = 0 there is a single round of four attempts and no pause at all.
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// The request is sent again in full on every attempt, so one call to this
					// method can issue up to 4 × (getRedoRetry() + 1) requests.
					rs= port.authenticateAppUser (username ,  password  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					// Same null rule as the other ticket-returning methods: the ticket survives
					// only if both it and its normalised form are non-null.
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// authenticateAppUser 
	
	/**
	 * Same call shape as authenticateAppUser, routed to the port operation of the same name. Each
	 * retried attempt sends the whole request again.
	 */
	public DUserTicket 
		authenticateAppUserAndCreateLogEntry(
			java.lang.String username,
			java.lang.String password,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUserTicket rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		// Pauses happen only between rounds, never between the four attempts inside a round.
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// One remote request per attempt. The result of the last successful attempt is
					// the one returned.
					rs= port.authenticateAppUserAndCreateLogEntry (username ,  password  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// authenticateAppUserAndCreateLogEntry 
	
	/**
	 * Sends the signature check for the given user name with its plain and hashed e-signature
	 * values. Only trxInfo is normalised, and the returned ticket goes through the same
	 * client-side normalisation as in the other ticket methods.
	 */
	public DUserTicket 
		authenticateLoggedOnUserSignature(
			java.lang.String userName,
			java.lang.String plainTextEsig,
			java.lang.String secureHashedEsig,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUserTicket rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// Strings pass through unchanged; only the data object trxInfo was prepared
					// above.
					rs= port.authenticateLoggedOnUserSignature (userName  , plainTextEsig  , secureHashedEsig  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// authenticateLoggedOnUserSignature 
	
	/**
	 * Variant of authenticateLoggedOnUserSignature that also passes a timestamp and an IP address.
	 * ts and trxInfo are both normalised before each attempt.
	 */
	public DUserTicket 
		authenticateLoggedOnUserSignatureWithTime(
			java.lang.String userName,
			java.lang.String plainTextEsig,
			java.lang.String secureHashedEsig,
			com.allevia.plantops.common.dataobjects.DTimestamp ts,
			java.lang.String ipAddress,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUserTicket rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (ts);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// Argument order here puts ts and ipAddress before trxInfo, matching the
					// port's operation.
					rs= port.authenticateLoggedOnUserSignatureWithTime (userName  , plainTextEsig  , secureHashedEsig  , ts  , ipAddress  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUserTicket)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// authenticateLoggedOnUserSignatureWithTime 
	
	/**
	 * Fetches the current user described by readInfo and returns it as a DUser. The null rules are
	 * the same as for the ticket methods: a null response or a null normalised form yields null.
	 */
	public DUser 
		getCurrentUser(
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DUser rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// readInfo is the only argument and the only object prepared before the send.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (readInfo);
					rs= port.getCurrentUser (readInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					// The cast target is the runtime class of the received DUser, so a subclass
					// sent by the server keeps its type after normalisation.
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DUser)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// getCurrentUser 
	
	/**
	 * Remote login operation on the port. It still needs _login first, because it refuses to run
	 * while loggedIn is false, and it does not change that flag. With no arguments or result there
	 * is nothing to normalise, so only the retry scheme applies.
	 */
	public void 
		login()
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// Success here is just completion without an exception.
					port.login ();
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

	}// login 
	
	/**
	 * Remote logout. It leaves loggedIn and the port untouched, so the proxy stays usable for
	 * further calls until _logout is called.
	 */
	public void 
		logout()
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// Goes through the same retry rules as the other calls, so a 0501/0502 fault
					// or a marked message causes logout to be sent again.
					port.logout ();
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

	}// logout 
	
	/**
	 * Removes the group with the given id, passing ts and exceptionsAllowed through to the port.
	 * There is no result, so success is completion without an exception.
	 */
	public void 
		removeGroup(
			long groupId,
			com.allevia.plantops.common.dataobjects.DTimestamp ts,
			java.lang.String exceptionsAllowed,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (ts);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// exceptionsAllowed is sent as given; only the data objects ts and trxInfo
					// were normalised first.
					port.removeGroup (groupId  , ts  , exceptionsAllowed  , trxInfo  );
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

	}// removeGroup 
	
	/**
	 * Removes the user with the given id; structure and retry rules match removeGroup, with the
	 * timestamp named time.
	 */
	public void 
		removeUser(
			long userId,
			com.allevia.plantops.common.dataobjects.DTimestamp time,
			java.lang.String exceptionsAllowed,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// A retried attempt sends the same removal again with the same arguments.
					port.removeUser (userId  , time  , exceptionsAllowed  , trxInfo  );
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

	}// removeUser 
	
	/**
	 * Saves a crew built from the crewUser array and returns the DCrew the server sends back,
	 * normalised for the client.
	 */
	public DCrew 
		saveCrew(
			com.allevia.plantops.common.dataobjects.DCrewUser[] crewUser,
			com.allevia.plantops.common.dataobjects.DTimestamp time,
			java.lang.String exceptionsAllowed,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		DCrew rs= null;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// The array is normalised and cast back to its own runtime array class. If the
					// input is null, or the normaliser returns null, an empty array is sent
					// instead: a null crewUser goes out as a zero-length DCrewUser array.
					Object fixed_a= FixArrayWithNullElement.fixObjectArraysAttributesForServer (crewUser);
					// Because the crewUser parameter is reassigned, later attempts start from the
					// normalised or empty array, not from the caller's original reference.
					if ( crewUser != null && fixed_a != null ) crewUser = (com.allevia.plantops.common.dataobjects.DCrewUser[])crewUser.getClass().cast(fixed_a);
					else crewUser = new  com.allevia.plantops.common.dataobjects.DCrewUser[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					rs= port.saveCrew (crewUser  , time  , exceptionsAllowed  , trxInfo  );
					Object fixed_rs= FixArrayWithNullElement.fixObjectArraysAttributesForClient (rs);			
					// The DCrew result follows the same rule as the tickets: a null response or a
					// null normalised form yields null.
					rs = rs != null && fixed_rs!=null ? (com.allevia.plantops.common.dataobjects.DCrew)rs.getClass().cast(fixed_rs) : null;							
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// saveCrew 
	
	/**
	 * Saves a user group and returns the long the port gives back. rs starts at 0 and is replaced
	 * only by a completed call.
	 */
	public long 
		saveGroup(
			com.allevia.plantops.common.dataobjects.DUserGroup group,
			com.allevia.plantops.common.dataobjects.DTimestamp time,
			java.lang.String exceptionsAllowed,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		long rs= 0;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// group, time and trxInfo are each normalised before every attempt;
					// exceptionsAllowed is a string and is sent unchanged.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (group);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (time);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					// A primitive long comes back, so no client-side normalisation or cast is
					// needed for the result.
					rs= (port.saveGroup (group  , time  , exceptionsAllowed  , trxInfo  ));
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// saveGroup 
	
	/**
	 * Saves a user and returns the long from the port; the argument preparation and retry rules
	 * match saveGroup.
	 */
	public long 
		saveUser(
			com.allevia.plantops.common.dataobjects.DUser user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			java.lang.String exceptionsAllowed,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
					throws AlleviaServerException {

		if (!loggedIn) throw new RuntimeException("Not logged in");
		long rs= 0;
		boolean again_flag = true;
		Exception ex = null;

		long sleep_sec = 0;
		
		for ( int i = -1; again_flag && ( i < ProxyFactoryAbstract.getRedoRetry() ); i ++ ) {
			// Wait a random interval before redoing the transaction
			if ( i!= -1) {
				sleep_sec =  getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "  + "This transaction is redo retry " 
				     + ( i+1 ) +  " times.(" + sleep_sec +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleep_sec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 								
			}

			for ( int k = 0; again_flag && ( k < MAX_RETRY ); k ++ ) {
				try {
					// The user object is normalised in place before every attempt, together with
					// timestamp and trxInfo.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (user);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer (trxInfo);
					rs= (port.saveUser (user  , timestamp  , exceptionsAllowed  , trxInfo  ));
					again_flag = false;
				} catch ( com.allevia.plantops.common.services.security.AlleviaServerException ex1) {
					AlleviaServerException  ex2 = ex1.getFaultInfo();
					ex = ex2;
					String  msgId = ex2.getDError().getMessageId(); msgId = msgId == null ? "" : msgId;
					if ( msgId.equalsIgnoreCase("0501" ) || msgId.equalsIgnoreCase("0502" ) ) {
						if ( k < (MAX_RETRY -1) ) {
							EventLog.logException(ex2, this, ". Please ignore this error. "  +
							"This transaction is being re-executed " + ( k+1) + " time(s).");							
						} else {
							EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
							if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex2;
						}
					} else throw ex2;
				} catch (Exception ex3) {
					ex = ex3;
					String msg = ex3.getMessage(); msg = msg == null ? "" : msg;
					msg = msg.toUpperCase();
					if ( (msg.indexOf(DB_DEADLOCK_FAILURE) < 0 ) && (msg.indexOf(DB_TIMEDOUT_FAILURE) < 0) 
							&& (msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) ) throw ex3;
					if ( k < (MAX_RETRY -1) ) {
						EventLog.logException(ex3, this, ". Please ignore this error. "  +
						"This transaction is being re-executed " + ( k+1) + " times.");						 
					} else {
						EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
						if ( i == (ProxyFactoryAbstract.getRedoRetry()-1) ) throw ex3;
					}
				} 
			}

		}

		return rs;
	}// saveUser 
	

	/**
	 * Draws a pause length uniformly from the closed range [min, max] configured on
	 * ProxyFactoryAbstract. Adding 1 to the range and truncating range * nextDouble() (nextDouble
	 * lies in [0, 1)) makes max reachable. With min 100 and max 500, range is 401, the product
	 * lies in [0, 401) and truncates to 0..400, so the result runs from 100 to 500.
	 */
	private static long getRandomInteger()
	{
		long startInterval = ProxyFactoryAbstract.getMinElapseRetryTime();
		long endInterval = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random random = new Random();
		// Checked after both bounds are read. An inverted configuration throws
		// IllegalArgumentException, which propagates out of whichever remote method is pausing.
		if(startInterval > endInterval)
			throw new IllegalArgumentException("Start cannot exceed End.");
		// With equal bounds, range is 1, the truncated product is always 0, and the result is
		// always the lower bound.
		long range = (endInterval - startInterval) + 1;
		return (long)(range * random.nextDouble()) + startInterval;
	}

}//SecuritySOAPImpl
