package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.coreserver.sessionbeans.objectstorage2.ObjectStorage2BeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * SOAP-backed proxy for the object storage service. Remove operations are retried
 * on database contention and redo errors.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {	
	/**
	 * Number of calls made in each redo round. Together with ProxyFactoryAbstract.getRedoRetry()
	 * it bounds the total number of calls.
	 */
	private static int MAX_RETRY = 4;

	private String url;
	private boolean loggedIn = false;
	private BindingProvider stub;
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

	/**
	 * Markers searched for in upper-cased exception messages to decide whether a failure is
	 * retryable.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Only stores the URL. No connection is made until _login is called.
	 */
	public ObjectStorage2SOAPImpl(String url) throws Exception {
		this.url = url;
	}

	@Override
	public void _login(String user, String password) throws Exception {
		// Builds a new port for the stored URL and puts the credentials in its request context.
		// Each call made through the port then carries the user and password. Calling this again
		// replaces the previous port.
		URL serviceUrl = new URL(this.url);
		port = new ObjectStorage2BeanService(serviceUrl).getObjectStorage2BeanPort();
		stub = (BindingProvider) port;
		stub.getRequestContext().put("javax.xml.ws.security.auth.username", user);
		stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);
		loggedIn = true;
	}

	@Override
	public void _logout() throws Exception {
		// Clears the stub and the logged-in flag, so later remove calls fail with "Not logged in"
		// until _login runs again. The port field is not cleared here.
		stub = null;
		loggedIn = false;
	}

	@Override
	public void removeAccessPrivilege(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		// Every remove operation requires a prior _login; otherwise port would not have been set
		// up.
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// The outer loop starts at -1 so the first round runs without a pause. With a redo count
		// of 2, rounds run for -1, 0 and 1, each making up to MAX_RETRY calls, so at most 3 x 4 =
		// 12 calls. The loop stops as soon as a call succeeds and clears retry.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				// Each redo round after the first waits before retrying. The log records the last
				// exception seen, the round number and the pause length.
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					// The array fix-up runs before every attempt, not once, so each retry sends
					// arguments prepared the same way as the first call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeAccessPrivilege(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					// The fault detail is taken from the SOAP fault wrapper. It is this detail,
					// not the wrapper, that is kept as exLast and rethrown, so callers see the
					// service-level exception type.
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					// Only message ids 0501 and 0502 are retried, compared without case. A null id
					// was turned into "" above, so it falls to the else branch and is thrown at
					// once.
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is thrown to the caller only on the last inner
							// attempt of the last redo round. Earlier rounds just log it and move
							// on to the next round after a pause. With a redo count of 0, the
							// first round is already the last (redoRetry == -1), so the fault is
							// thrown after 4 attempts.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					// Other exceptions are retried only when their message contains one of the
					// three markers. The message is upper-cased first, so the match ignores case.
					// A null message becomes "" and matches nothing, so it is thrown without
					// retry.
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}

	
	@Override
	public void removeActivitySet(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeActivitySet(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


	@Override
	public void removeAddOn(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeAddOn(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


	@Override
	public void removeApplication(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeApplication(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


	@Override
	public void removeArea(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeArea(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


	@Override
	public void removeCarrierClass(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeCarrierClass(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


	@Override
	public void removeConnection(long objectKey, DTimestamp lastUpdated, String sessionVerifierKey, DTrxInfo dtxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		AlleviaServerException dsSrvEx;
		boolean retry = true;
		Exception exLast = null;
		// Same retry scheme as removeAccessPrivilege. Rounds start at -1 so the first runs without
		// a pause, and each round makes up to MAX_RETRY calls.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				long sleep = getRandomInteger();
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastUpdated);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtxInfo);
					port.removeConnection(objectKey, lastUpdated, sessionVerifierKey, dtxInfo);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e1) {
					dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					if (code==null) {
						code = "";				
					}
					
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only on the final inner attempt of the
							// final redo round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						throw dsSrvEx;
					}
				} catch(Exception e2) {
					exLast = e2;
					String sExMessage = e2.getMessage();
					if(sExMessage == null) {
						sExMessage = "";				
					} else {
						sExMessage = sExMessage.toUpperCase();
					}
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
	}


}
