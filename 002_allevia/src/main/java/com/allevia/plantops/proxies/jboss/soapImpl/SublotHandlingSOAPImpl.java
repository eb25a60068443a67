/*
 * Forwards each SublotHandling call to a JAX-WS port that _login builds from the stored WSDL URL,
 * with the user name and password placed in the port's request context. Every service method
 * checks the login flag, prepares its object arguments with FixArrayWithNullElement, calls the
 * port, passes the reply through the client-side fix and casts it back to the declared return
 * type. Failed calls run inside two nested loops: up to MAX_RETRY immediate attempts per pass, and
 * extra redo passes counted by ProxyFactoryAbstract.getRedoRetry, each preceded by a random pause
 * from getRandomInteger. Only server faults with message id 0501 or 0502, and other exceptions
 * whose message holds one of three marker strings, are retried; any other failure leaves the
 * method at once. All methods share the port and the login flag, so _login has to run before the
 * first service call, and _logout blocks later ones.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.SublotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Map;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * SOAP client proxy for the sublot handling service. Calls are re-executed when the server reports
 * a database deadlock, a database timeout or an illegal state.
 */
public class SublotHandlingSOAPImpl implements SublotHandling, IServiceSOAPImpl
{
	// Fields 
	private static int MAX_RETRY = 4;
	/**
	 * Marker text searched for in the upper-cased message of a non-fault exception. A hit anywhere
	 * in the message counts, so "Error: Database dead lock detected" becomes "ERROR: DATABASE DEAD
	 * LOCK DETECTED" and is retried. The markers have to stay upper case, because matching is done
	 * only against the upper-cased message.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	/**
	 * Second marker, matched the same way. A message containing "database timed out" in any letter
	 * case makes the call eligible for retry.
	 */
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	/**
	 * Third marker is the fully qualified class name in upper case. An exception whose message
	 * text names java.lang.IllegalStateException, for instance as a wrapped cause, is retried like
	 * a database failure.
	 */
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * WSDL location given to the constructor. It is read only when _login builds the service, so a
	 * malformed value is reported there and not at construction.
	 */
	private String url;
	/**
	 * Guard checked at the top of every service method. It is true only from the end of a
	 * completed _login until the next _logout.
	 */
	private boolean loggedIn = false;
	/**
	 * The same port object seen through its BindingProvider view. _login sets it and _logout
	 * clears it, while the service methods call through port.
	 */
	private BindingProvider stub;
	/**
	 * Generated JAX-WS port for the sublot handling endpoint. It is fully qualified because its
	 * simple name is the same as the imported SublotHandling interface this class implements. Each
	 * _login replaces it, and _logout does not clear it.
	 */
	private com.allevia.plantops.common.services.sublothandling.SublotHandling port;

	// Methods
	// Constructor 
	public SublotHandlingSOAPImpl(String url) throws Exception
	{
        // Only records the WSDL location. No connection is made here, and the proxy rejects every
        // service call until _login succeeds.
        this.url = url;
    }

	/**
	 * Builds the generated service from the WSDL at url, takes its port and stores the credentials
	 * that go with every later request on that port. Calling it again replaces the port and the
	 * credentials.
	 */
	public void _login(String username, String password) throws Exception
	{
		// Throws MalformedURLException for a url without a known protocol, before any field is
		// changed.
		URL wsdlUrl = new URL(url);
		// A JAX-WS generated service reads the WSDL when it is constructed, so an unreachable or
		// invalid WSDL location fails here, before port is assigned.
		com.allevia.plantops.coreserver.sessionbeans.sublothandling.SublotHandlingBeanService s = 
                new com.allevia.plantops.coreserver.sessionbeans.sublothandling.SublotHandlingBeanService(wsdlUrl);
		port = s.getSublotHandlingBeanPort();
        stub = (BindingProvider)port;
        BindingProvider bp = (BindingProvider)port;
        // The request context belongs to this port instance. The values put into it apply to every
        // call made through port until the next _login replaces the port.
        Map<String, Object> requestContext = bp.getRequestContext();

        // Pass in the user name and password for the credential to be used.
        // You must do this before invoking the service.
        requestContext.put(BindingProvider.USERNAME_PROPERTY, username);
        requestContext.put(BindingProvider.PASSWORD_PROPERTY, password);
        // Set last, after the port and credentials are in place. An exception from URL parsing or
        // service creation during a first login leaves the flag false, so calls keep failing the
        // guard instead of reaching a half-built port.
        loggedIn = true;
	}

    /**
     * Drops the binding view and clears the login flag. Every later service call then throws "Not
     * logged in" until _login runs again.
     */
    public void _logout() throws Exception
    {
        stub = null;
        loggedIn = false;
    }

/**
 * Sends a new initial quantity for the sublot and returns the sublot from the server's reply after
 * the client-side fix. The result is null when the reply or its fixed copy is null. The body is
 * the pattern every service method below repeats: a login check, an outer redo loop, an inner
 * immediate-retry loop, and a sorting of each failure into retryable or final.
 */
public com.allevia.plantops.common.dataobjects.DSublot changeInitialQuantity(long sublotId,com.allevia.plantops.common.dataobjects.DMeasuredValue amount,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        // Unchecked, so it passes the throws clause. It is raised before any network call or retry
        // takes place.
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		// Nonzero until a call succeeds. Both loop conditions test it, so setting it to 0 ends the
		// inner and the outer loop together.
		int cont = 1;
		DSublot obj = null;
		// Last failure seen. It carries the failure from the end of one redo pass to the log entry
		// at the start of the next, and it is null on the first pass, which does not log it.
		Exception ex_ = null;
		
		// Redo passes: r starts at -1 so the first pass is the plain attempt, which gives
		// getRedoRetry() + 1 passes. With a redo setting of 2, r runs through -1, 0 and 1: three
		// passes and, at four attempts each, at most twelve calls to the server. The limit is read
		// again on every check of the condition.
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			// There is no pause before the first pass. Each redo pass first waits a random time
			// within the bounds configured in ProxyFactoryAbstract.
			if ( r != -1 ) {
			    // The wait is drawn evenly from the configured minimum to maximum, both included.
			    // If the minimum exceeds the maximum, getRandomInteger throws
			    // IllegalArgumentException, and that exception leaves this method in place of the
			    // service failure.
			    long waitInt = getRandomInteger();
			    // Logs the failure that ended the previous pass, with the redo count r + 1, the
			    // chosen wait and the redo limit. On the first redo, r is 0, so the entry reads as
			    // retry 1.
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				// An interrupt only cuts the wait short. The stack trace is printed and the redo
				// pass starts at once.
				it.printStackTrace();
			    }
			}
			// Immediate attempts within one pass: i runs from 0 to MAX_RETRY - 1, which is four
			// attempts with MAX_RETRY at 4, and there is no pause between them.
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					// The argument fixes run again before every attempt. Their return values are
					// ignored here, unlike in transferSublots, where the fixed array replaces the
					// argument.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(amount);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// Any exception from this call, or from the fixes around it, lands in one of
					// the two catch clauses below.
					obj = this.port.changeInitialQuantity(sublotId,amount,timestamp,comment,status,trxInfo);
					// The reply goes through the client-side fix, and the fixed copy is cast to
					// the reply's own runtime class. If the copy is not an instance of that class,
					// the ClassCastException is thrown inside the try and goes to the general
					// catch clause, where its message decides whether it is retried.
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// A null reply and a null fixed copy both yield null, which becomes the
					// method's result.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					// Success ends both loops, because each loop condition tests cont.
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					// The generated fault wraps the service's own AlleviaServerException. That
					// inner exception is the one logged, kept for the redo log and thrown, so
					// callers see the declared type.
					AlleviaServerException ex1 = ex.getFaultInfo();
					// Kept so that the redo log at the start of the next pass can show the fault
					// that ended this one.
					ex_ = ex1;
					// The server's message id decides whether the fault is retried. A null id
					// becomes an empty string, which matches neither retryable id, so that fault
					// is thrown at once.
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					// Only ids 0501 and 0502, compared without regard to case, are retried. Every
					// other id ends the call through the else branch.
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						// For i from 0 to 2 the fault is only logged and the inner loop tries
						// again. At i = 3 this pass is used up.
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last redo pass, when r equals
							// getRedoRetry() - 1. On earlier passes the inner loop simply ends and
							// the outer loop moves on to its pause. With a redo setting of 0, the
							// single pass has r = -1, which equals 0 - 1, so the fault is thrown
							// after four attempts.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						// A non-retryable fault is thrown at once as the service's
						// AlleviaServerException, skipping any remaining attempts and passes.
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					// Reached for any other exception thrown in the try, including unchecked ones
					// from the port or the fix helpers. The generated fault never arrives here,
					// because the clause above catches it first.
					ex_ = ex;
                    // A null message becomes an empty string and so matches no marker. A non-null
                    // message is upper-cased so that matching ignores letter case.
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // The exception is rethrown unchanged unless its message contains at least one
                    // of the three markers. For example, "Transaction failed: database timed out"
                    // upper-cases to a string containing DATABASE TIMED OUT and is retried, while
                    // "Connection refused" contains none and is thrown on the first attempt.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    // Same counting as for server faults: the exception is logged and retried
                    // while i is below MAX_RETRY - 1, and is thrown only when the last attempt of
                    // the last redo pass fails.
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		// obj holds the fixed reply from the successful attempt, or null when that reply or its
		// fixed copy was null.
		return obj;
	}

/**
 * Sets or clears the logically-empty flag on a sublot and returns the updated sublot, using the
 * same login check and two-level retry as changeInitialQuantity. Only the timestamp and the
 * transaction info go through the server-side fix; the id, the boolean, the comment and the status
 * are passed to the port as they are.
 */
public com.allevia.plantops.common.dataobjects.DSublot changeLogicallyEmptyFlag(long sublotId,boolean isLogicallyEmpty,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot obj = null;
		Exception ex_ = null;
		
		// With a redo setting of 1 there are two passes, r = -1 and r = 0. A persistent retryable
		// failure is thrown from the pass where r = 0, after eight calls in all.
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			// Each attempt repeats the fixes and the whole call, so the same change request goes
			// to the server once per attempt.
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					obj = this.port.changeLogicallyEmptyFlag(sublotId,isLogicallyEmpty,timestamp,comment,status,trxInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// Null handling matches the other methods: a null reply, or a null result from
					// the client fix, is returned as null.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					// As in every method here, 0501 and 0502 are the only server message ids that
					// lead to another attempt.
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// When r is below the last redo index, no exception leaves this
							// branch. The inner loop ends, because i has reached MAX_RETRY - 1,
							// and the outer loop logs ex_ and pauses.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // Markers are matched as substrings of the upper-cased message, so surrounding
                    // text such as a wrapper prefix does not stop a match.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Sends a new logically-empty quantity for the sublot and returns the sublot from the reply. The
 * measured value, the timestamp and the transaction info all pass through the server-side fix
 * before every attempt.
 */
public com.allevia.plantops.common.dataobjects.DSublot changeLogicallyEmptyQuantity(long sublotId,com.allevia.plantops.common.dataobjects.DMeasuredValue newEmptyQuantity,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    // The log entry pairs the earlier failure with the wait about to be taken, so each
			    // redo pause appears in the event log with its length in milliseconds.
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(newEmptyQuantity);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					obj = this.port.changeLogicallyEmptyQuantity(sublotId,newEmptyQuantity,timestamp,comment,status,trxInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The cast target is the runtime class of the reply, not a fixed class, so a
					// reply of a DSublot subclass is kept as that subclass.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					// A fault with id 0501 on every attempt and a redo setting of 2 produces nine
					// "re-executed" entries, three "All retries have failed" entries, two redo
					// entries, and finally the thrown fault.
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           // Non-matching exceptions leave through this throw without being logged
                           // here.
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Same flow as changeLogicallyEmptyQuantity but calls the port's changeQuantity. The measured
 * value in newEmptyQuantity is fixed for the server and passed as the second argument of that
 * call.
 */
public com.allevia.plantops.common.dataobjects.DSublot changeQuantity(long sublotId,com.allevia.plantops.common.dataobjects.DMeasuredValue newEmptyQuantity,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    // The wait comes from a new random draw on each redo pass, so successive passes
			    // generally pause for different lengths.
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(newEmptyQuantity);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					obj = this.port.changeQuantity(sublotId,newEmptyQuantity,timestamp,comment,status,trxInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// On success, obj is replaced by the cast fixed copy. A ClassCastException
					// here is caught below and, unless its message holds a marker, thrown on the
					// first attempt.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // A RuntimeException created without a message has a null getMessage, becomes
                    // an empty string above, matches no marker and is thrown here on its first
                    // occurrence.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Renames the sublot. The new name is a plain string, so only the timestamp and the transaction
 * info are fixed before the call, and the returned sublot goes through the client fix.
 */
public com.allevia.plantops.common.dataobjects.DSublot changeSublotName(long sublotId,java.lang.String newSublotName,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot obj = null;
		Exception ex_ = null;
		
		// The number of passes is read from ProxyFactoryAbstract on each loop check, so the limit
		// is shared with the other proxies that use that class.
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					obj = this.port.changeSublotName(sublotId,newSublotName,timestamp,comment,status,trxInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					// Ids are compared ignoring case; for these numeric ids that makes no
					// difference, but an empty or absent id falls through to the immediate throw.
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// At this point every attempt of the current pass failed with 0501 or
							// 0502, and only the last pass turns that into an exception for the
							// caller.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           // Rethrown as the caught exception object, so the caller sees the
                           // original type and message rather than an AlleviaServerException.
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Read call that returns the sublots the port's getBatchContributors yields for sublotId. Only
 * readInfo is fixed for the server. The array reply goes through the client fix and is cast to
 * DSublot[], and a null reply gives null, not an empty array.
 */
public com.allevia.plantops.common.dataobjects.DSublot[] getBatchContributors(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot[] obj = null;
		Exception ex_ = null;
		
		// Reads use the same redo passes as updates, so a read that keeps failing with a retryable
		// error sits through several random pauses before it throws.
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getBatchContributors(sublotId,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The cast uses the runtime array class of the reply, so the fixed copy has to
					// be an instance of that array class or the general catch clause receives a
					// ClassCastException.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// For a read, the last-pass throw carries the fault from the final
							// attempt; earlier faults appear only in the event log.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns the relation records from the port's getContributedToSublotRelations for the sublot,
 * fixed for the client and cast to DSublotRelation[]. Only readInfo is prepared for the server.
 */
public com.allevia.plantops.common.dataobjects.DSublotRelation[] getContributedToSublotRelations(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotRelation[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getContributedToSublotRelations(sublotId,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// A null reply array, or a null result from the fix, becomes a null result for
					// the caller.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotRelation[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // Only the three markers qualify a non-fault exception for retry; any other
                    // text, including a message that names a different database error, ends the
                    // call.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Historical counterpart of getContributedToSublotRelations: same arguments and the same fix, cast
 * and retry steps around the port's getHistoricalContributedToSublotRelations.
 */
public com.allevia.plantops.common.dataobjects.DSublotRelation[] getHistoricalContributedToSublotRelations(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotRelation[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getHistoricalContributedToSublotRelations(sublotId,readInfo);
					// The client fix gets the whole array, and its result replaces the reply only
					// when both are non-null.
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotRelation[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// With a redo setting of 3, the last pass is r = 2, so faults ending
							// passes r = -1, 0 and 1 only lead to another pause and pass.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns historical relation records from the port's getHistoricalMadeOfSublotRelations for
 * sublotId. The handling of readInfo, the reply and failures matches the other relation reads.
 */
public com.allevia.plantops.common.dataobjects.DSublotRelation[] getHistoricalMadeOfSublotRelations(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotRelation[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getHistoricalMadeOfSublotRelations(sublotId,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The cast to DSublotRelation[] relies on the fixed copy keeping the reply's
					// array type.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotRelation[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// Thrown on the last redo pass, after MAX_RETRY attempts in that pass
							// failed with a retryable id.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns the sublots from the port's getInventoryBatchContributors for sublotId, with the same
 * fix, cast and retry steps as getBatchContributors.
 */
public com.allevia.plantops.common.dataobjects.DSublot[] getInventoryBatchContributors(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    // Logs the failure that ended the previous pass before pausing; on the first pass
			    // nothing is logged.
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getInventoryBatchContributors(sublotId,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// A null reply stays null instead of being replaced by an empty array.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns the relation records from the port's getMadeOfSublotRelations for sublotId, fixed for
 * the client and cast to DSublotRelation[].
 */
public com.allevia.plantops.common.dataobjects.DSublotRelation[] getMadeOfSublotRelations(long sublotId,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotRelation[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getMadeOfSublotRelations(sublotId,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// Same null rule: either a null reply or a null fixed copy makes the result
					// null.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotRelation[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // Illegal-state messages are retried even though they do not come from the
                    // database, because the third marker is tested alongside the two database
                    // markers.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Query by filter rather than by id. Both the filter and readInfo go through the server-side fix
 * on every attempt, and the reply is cast to DSublotQuantityHistory[].
 */
public com.allevia.plantops.common.dataobjects.DSublotQuantityHistory[] getSublotQuantityHistoryObjects(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotQuantityHistory[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					// The filter is fixed before readInfo; both fixes run inside the try, so an
					// exception from either one is sorted like a failure of the call itself.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getSublotQuantityHistoryObjects(filter,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The cast to the reply's runtime array class keeps the history records typed
					// as DSublotQuantityHistory[].
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotQuantityHistory[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns the relation records that match the filter, using the same two fixed arguments as
 * getSublotQuantityHistoryObjects and the same retry steps.
 */
public com.allevia.plantops.common.dataobjects.DSublotRelation[] getSublotRelations(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublotRelation[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getSublotRelations(filter,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// A null reply from the port is passed on to the caller as null.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublotRelation[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    // As with the other reads, only messages containing a marker lead to another
                    // attempt.
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Returns the revisions for parentSublotId that match the filter. The id goes to the port as it
 * is, while the filter and readInfo are fixed for the server before each attempt.
 */
public com.allevia.plantops.common.dataobjects.DSublot[] getSublotRevisions(long parentSublotId,com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo readInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot[] obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					obj = this.port.getSublotRevisions(parentSublotId,filter,readInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The reply is cast back to DSublot[] through the runtime class of the array
					// the port returned.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot[]) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							// After the last pass fails, the caller receives the service's
							// AlleviaServerException from the final attempt.
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Saves the given sublot and returns the sublot from the reply. The sublot, the timestamp and the
 * transaction info are each fixed for the server before every attempt, so a retried save sends the
 * sublot object again.
 */
public com.allevia.plantops.common.dataobjects.DSublot saveSublot(com.allevia.plantops.common.dataobjects.DSublot sublot,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String comment,short status,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DSublot obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					// The fix return value is ignored, so only what the helper does to the passed
					// object itself can affect the request.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublot);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					obj = this.port.saveSublot(sublot,timestamp,comment,status,trxInfo);
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// The reply is the sublot as the server returned it, not the argument; a null
					// reply gives null.
					if (obj != null && obj2 != null) obj = (com.allevia.plantops.common.dataobjects.DSublot) obj.getClass().cast(obj2); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           // Non-retryable exceptions, including those from the fixes above, end
                           // the save at once.
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

/**
 * Sends a batch of sublot transfers into toBatchId and returns the server's DBatchReturnData. It
 * differs from the other methods in using the fixed copy of the transfer array as the argument
 * instead of ignoring the fix result.
 */
public com.allevia.plantops.common.dataobjects.DBatchReturnData transferSublots(com.allevia.plantops.common.dataobjects.DTransferSublotInfo[] transfers,long toBatchId,com.allevia.plantops.common.dataobjects.DMeasuredValue toInitialQuantity,com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String txnNumber,short txnSequenceNumber,com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws AlleviaServerException{
        if ( !loggedIn ) throw new RuntimeException("Not logged in");

		int cont = 1;
		DBatchReturnData obj = null;
		Exception ex_ = null;
		
		for ( int r=-1; cont != 0 && r<ProxyFactoryAbstract.getRedoRetry(); r++ ) {			
			if ( r != -1 ) {
			    long waitInt = getRandomInteger();
			    EventLog.logException ( ex_, this, " Please ignore this error. This transaction is redo retry " + (r + 1) + " times.(" + waitInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			    try {
				Thread.sleep(waitInt);
			    } catch ( InterruptedException it ) {
				it.printStackTrace();
			    }
			}
			for ( int i=0; cont != 0 && i<MAX_RETRY; i++ ) {
				try {
					// The fix result for the array is kept in obj2, so the reply's fixed copy
					// below uses the separate name obj3.
					Object obj2 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(transfers);
					// The fixed copy of the transfer array replaces the argument for this attempt
					// and all later ones. When the array is null, or the fix returns null, an
					// empty DTransferSublotInfo array is sent instead, so a null transfers
					// argument goes out as an array of length 0.
					if (transfers != null && obj2 != null) transfers = (com.allevia.plantops.common.dataobjects.DTransferSublotInfo[]) transfers.getClass().cast(obj2); else transfers = new DTransferSublotInfo[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toInitialQuantity);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The transaction number and sequence number go to the port as they are, while
					// the measured value, timestamp and transaction info were fixed just above.
					obj = this.port.transferSublots(transfers,toBatchId,toInitialQuantity,timestamp,txnNumber,txnSequenceNumber,trxInfo);
					Object obj3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
					// A null reply or a null fixed copy makes the result null, as in the other
					// methods.
					if (obj != null && obj3 != null) obj = (com.allevia.plantops.common.dataobjects.DBatchReturnData) obj.getClass().cast(obj3); else obj = null;
					cont = 0;
				} catch ( com.allevia.plantops.common.services.sublothandling.AlleviaServerException ex ) {
					AlleviaServerException ex1 = ex.getFaultInfo();
					ex_ = ex1;
					String msg = ex1.getDError().getMessageId();
					if ( msg == null ) msg = "";
					if ( msg.equalsIgnoreCase("0501") || msg.equalsIgnoreCase("0502") ) {
						if ( i < (MAX_RETRY-1) ) {
							EventLog.logException ( ex1, this, ". Please ignore this error. This transaction is being re-executed " 
																				+ (i+1) + " time(s).");
						} else {
							EventLog.logException ( ex1, this, ". All retries have failed for this transaction..");
							if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex1;;
						}
					} else {
						throw ex1;
					}
				} catch ( java.lang.Exception ex ) {
					ex_ = ex;
                    String msg = ex.getMessage();
                    if (msg == null) msg = "";
                    else msg = msg.toUpperCase();
					
                    if ((msg.indexOf(DB_DEADLOCK_FAILURE) < 0 && msg.indexOf(DB_TIMEDOUT_FAILURE) < 0)
                          && ( msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 ) ) {
                           throw ex; 
                    }
                    
                    if (i < (MAX_RETRY - 1)) {
                        EventLog.logException ( ex, this, ". Please ignore this error." 
                                                +" This transaction is being re-executed " + (i + 1) + " times.");
                    } else {
                        EventLog.logException ( ex, this, ". All retries have failed for this transaction..");
                        if ( r == (ProxyFactoryAbstract.getRedoRetry() - 1 )) throw ex;
                    }
				}
			}
		}
		return obj;
	}

     /**
      * Returns a wait in milliseconds between ProxyFactoryAbstract's minimum and maximum elapse
      * retry times, both included, and throws IllegalArgumentException when the minimum exceeds
      * the maximum. The bounds are read on each call, so a change to them affects the next pause.
      */
     private static long getRandomInteger( ) {
            long lo;
            long hi;
            lo = ProxyFactoryAbstract.getMinElapseRetryTime();
            hi = ProxyFactoryAbstract.getMaxElapseRetryTime();
            Random rn = new Random();
                
            // Checked before any arithmetic, so an inverted range fails instead of producing a
            // wait outside both bounds.
            if(lo > hi){
                    throw new IllegalArgumentException("Start cannot exceed End.");
            }
                    /* get the range */
            long n = hi - lo + 1;
	    // compute a fraction of the range, 0 <= frac < range
	    long num = (long) (rn.nextDouble() * n);
	    // Shifting by the minimum moves the range to [lo, hi]; the draw of 0.25 above yields 200,
	    // and equal bounds give n = 1 and return the minimum itself.
	    num = num + lo;
	    return num;
	 }
}
