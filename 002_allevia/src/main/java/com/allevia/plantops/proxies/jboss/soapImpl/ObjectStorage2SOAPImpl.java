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
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import java.util.Random;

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

    /**
     * Removes a data dictionary class through the port, retrying on transient failures. Any other
     * failure is rethrown on the first attempt.
     */
    @Override
    public void removeDataDictionaryClass(long nEventTimeAsLong, DTimestamp oLockTime, String sClassName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        // This is checked once before any retry, so a call made before login fails at once with an
        // unchecked exception.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // This holds the last failure so the redo log line can report why a new round is starting.
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // Because j starts at -1, there are getRedoRetry() + 1 rounds. For example, if
        // getRedoRetry() returns 2, then j takes the values -1, 0 and 1, which gives 3 rounds of 4
        // attempts, or at most 12 calls. If it returns 0, there is a single round and its last
        // failure is thrown because j == -1 == 0 - 1.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            // The first round starts at once. Only later rounds pause for a random delay before
            // trying again.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt only cuts the pause short. It is printed and not passed on, and
                    // the next round still runs.
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            // Attempts within one round run back to back with no pause between them.
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    // The arguments are prepared again on every attempt, inside the try. A failure
                    // here is classified the same way as a failure from the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeDataDictionaryClass(nEventTimeAsLong, oLockTime, sClassName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    // The server error carried in the SOAP fault is unwrapped, so callers see the
                    // same exception type as the ObjectStorage2 interface declares.
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    // A missing message id is treated as an empty string. It therefore matches
                    // neither retryable id and is thrown at once.
                    if(sMessageId == null)
                       sMessageId = "";
                    // Only these two server message ids count as transient, and the comparison
                    // ignores case. Every other server error ends the call on its first
                    // occurrence.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        // The failure is swallowed unless this is the last attempt of the round,
                        // and the inner loop then tries again.
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // On the last attempt, the error is thrown only in the final redo
                            // round. In earlier rounds the inner loop ends and the outer loop
                            // starts a new round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        // A throw from this catch is not caught by the generic catch below, so
                        // non-retryable server errors leave the method unchanged.
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    // The message is upper-cased so that the substring checks below match
                    // regardless of the case the sender used.
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // Only deadlocks, timeouts and messages that mention IllegalStateException are
                    // retried. A null message becomes an empty string and is rethrown.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // ee is never reassigned, so it can be rethrown here as it is. The
                            // final-round rule is the same as for server faults.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes an equipment class using the same retry rules as removeDataDictionaryClass:
     * retryable errors get up to MAX_RETRY attempts per round and getRedoRetry() + 1 rounds.
     */
    @Override
    public void removeEquipmentClass(long nEventTimeAsLong, DTimestamp oLockTime, String sClassName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // If getRedoRetry() is 3, there are 4 rounds of up to 4 attempts each, with random pauses
        // before rounds 2 to 4.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeEquipmentClass(nEventTimeAsLong, oLockTime, sClassName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Message ids 0501 and 0502 are retried. Any other id, including a missing
                    // one, is thrown on its first occurrence.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // The error is thrown only on the last attempt of the last round.
                            // Otherwise a failure on the last attempt just starts the next round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // The message text is matched in upper case, so a new retryable condition has
                    // to be added here in upper case.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes a flexible state model by name through the port, with the same two-level retry as
     * the other remove methods.
     */
    @Override
    public void removeFlexibleStateModel(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        // The login check happens once, so loggedIn is not checked again between retries.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                // The random delay spreads out the redo rounds, and its length is included in the
                // log line.
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    // Both objects are prepared again on every attempt, so the preparation has to
                    // tolerate being applied repeatedly to the same object.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeFlexibleStateModel(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // Before the last round, exhausting MAX_RETRY attempts only logs the
                            // failure. The caller sees no exception until every round has failed.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // Any exception not matched here, including a null pointer from the port, is
                    // rethrown immediately without a retry.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes a label data tag set definition by name, retrying transient failures with the same
     * round and attempt limits as the other methods.
     */
    @Override
    public void removeLDTagSetDefinition(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // The success flag is checked in both loop conditions, so a successful call ends both
        // loops without a break.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLDTagSetDefinition(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Server faults are classified by message id, while other exceptions are
                    // classified by message text further down.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // j reaches getRedoRetry() - 1 only in the final round, and only then
                            // does the last failure escape.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes a label template by name, using the shared retry pattern.
     */
    @Override
    public void removeLDTemplate(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLDTemplate(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Only the two transient server message ids lead to a repeat, and every other
                    // id is thrown at once.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // In rounds before the final one, this failure is only logged and
                            // becomes the reason reported when the next round starts.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes a label data definition by name, using the shared retry pattern.
     */
    @Override
    public void removeLabelDataDefinition(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    // Success is recorded only after the port returns. An exception thrown here
                    // leaves bIsToBeRedone set, so the call is tried again if the failure is
                    // retryable.
                    port.removeLabelDataDefinition(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // This uses the same substring rules as the other methods, and the checks are
                    // made on the upper-cased message.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    /**
     * Removes a label design by name, using the shared retry pattern.
     */
    @Override
    public void removeLabelDesign(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                // This pause runs only from the second round on, after a full round of failed
                // attempts.
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLabelDesign(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // The ids are compared ignoring case, and a missing id never matches.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // The last failure escapes only when this is both the final attempt
                            // and the final round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }
    // removeLocale(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeLocale(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Fails fast with an unchecked exception, so callers get no retry and no logging when not
        // logged in.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        // Cleared only after the port call returns, which ends both loops. It stays true for every
        // failure that is retried.
        boolean trx_failed = true;
        // Kept so that each redo round can log the error that caused it.
        Exception last_trx_exception = null;

        // Starts at -1 so the first round is the plain attempt and is not counted as a redo. With
        // getRedoRetry() = 2 the outer loop runs for -1, 0 and 1, which is three rounds of up to 4
        // attempts each, so at most 12 port calls. Errors are rethrown only in the round where
        // i_redo_retry equals getRedoRetry() - 1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            // The first round has no pause. Each later round logs the previous error and then
            // waits.
            if (i_redo_retry != -1) {
                // The value is passed to Thread.sleep, which counts in milliseconds.
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt during this wait is printed and then ignored, and the next
                    // round still runs.
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Ends early once the call succeeds, because trx_failed becomes false.
            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Both arguments are run through the array fix before every attempt, not once
                    // before the loops, so each retry sends them through it again.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    // Success falls through to clearing trx_failed. Any exception skips that line,
                    // so the loops keep going.
                    port.removeLocale(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    // The service fault wraps the application exception. The wrapped exception is
                    // what gets logged, stored and rethrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null message id becomes an empty string so the comparisons below cannot
                    // hit a null. An empty id matches no retry code and is rethrown.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only message ids 0501 and 0502, in any letter case, are retried. Every other
                    // server fault goes straight to the caller.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        // Before the last attempt of a round, the error is logged and the inner
                        // loop tries again.
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            // On the last attempt of a round, the error is logged. It is rethrown
                            // only in the final redo round. In earlier rounds the inner loop ends
                            // and the next redo round begins.
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // When it is not the final round, nothing is thrown here, and the
                            // outer loop continues because trx_failed is still true.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Exceptions rethrown by the catch above are not caught here. This handler
                    // only sees exceptions raised inside the try.
                    String serverMessage = e.getMessage();
                    // Upper-cased so the substring checks ignore letter case. A null message
                    // becomes an empty string, matches nothing, and is rethrown.
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Only messages containing one of these three phrases are treated as transient
                    // and retried.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Same rule as the server-fault branch: log and try again until the last
                        // attempt of the round.
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only when both the attempts and the redo rounds are used
                            // up. Otherwise the next redo round starts.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removeLocaleVariant(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeLocaleVariant(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call and without any retry.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        // Same two-level retry as removeLocale. Only a successful port call clears this flag.
        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The round with i_redo_retry = -1 is the first attempt. There are getRedoRetry() + 1
        // rounds in total.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                // A random wait between rounds. Thread.sleep takes milliseconds.
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Up to MAX_RETRY attempts in each round.
            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // The arguments are re-fixed before every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeLocaleVariant(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    // The message id is read from the wrapped fault, and a null id is treated as
                    // an empty string.
                    String serverMessageID = c.getDError().getMessageId();
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried. Other ids go to the caller at once.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Exceptions thrown from the catch above never reach this handler.
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // A case-insensitive substring match on the three transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only when this is also the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removeMasterRecipe(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeMasterRecipe(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // getRedoRetry() + 1 rounds, with a pause before every round after the first.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // The array fix is applied again on each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeMasterRecipe(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    // A null id is treated as an empty string, so it is never retried.
                    String serverMessageID = c.getDError().getMessageId();
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Retries only for ids 0501 and 0502.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round. Otherwise the next round
                            // follows.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Errors rethrown by the server-fault catch do not come here.
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Only these three message phrases count as transient.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removeNamedPath(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeNamedPath(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeNamedPath(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removeObjectStateHistory(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeObjectStateHistory(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeObjectStateHistory(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removePartClass(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removePartClass(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removePartClass(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
    // removePort(long anId, DTimestamp timestamp, String name, DTrxInfo trxinfo)
    @Override
    public void removePort(long anId, DTimestamp timestamp, String name, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above. This method passes a name, not a group, to the port.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removePort(anId, timestamp, name, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
	@Override
	public void removeProcessBom(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		// Every remote call requires loggedIn to be set. Without it an unchecked RuntimeException
		// is thrown before any call is made.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The outer loop starts at -1, so it makes getRedoRetry()+1 passes, and only passes after
		// the first sleep before running. Each pass makes up to MAX_RETRY calls, so a redo retry
		// of 2 allows 3 passes of 4 calls, 12 calls at most. Both loops stop once needRetry is
		// cleared by a call that succeeds.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				// The pause length comes from getRandomInteger() and is taken as milliseconds by
				// Thread.sleep. It is written to the log entry below together with the redo limit.
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				// lastException is the error from the last call of the previous pass. It is logged
				// so that each redo attempt is recorded.
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// An interrupt during the back-off is printed and swallowed, so the retry goes on
				// at once and the thread's interrupt status is not restored.
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					// This runs inside the try, once per attempt, so a failure here is classified
					// and retried the same way as a failure of the remote call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeProcessBom(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					// The fault is kept so the next outer pass can log what caused the redo.
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					// A null message id becomes "" so the comparisons below cannot throw. Such a
					// fault counts as no inconsistency and is rethrown.
					_messageID = (_messageID == null) ? "" : _messageID;
					// Only the server faults with message id 0501 or 0502 are retried. Every other
					// server fault is rethrown at once, unwrapped to the declared
					// AlleviaServerException.
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					// Every call but the last of a pass logs that it will run again. The last call
					// of a pass logs that all retries failed.
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						// The error is rethrown only on the final outer pass. On an earlier pass
						// the exhausted inner loop ends and the next outer pass starts after a
						// sleep. When getRedoRetry() is 0, the single pass with i = -1 is the
						// final one.
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					// Matching on the upper-cased message makes these checks case-insensitive. A
					// null message becomes "", matches nothing and is rethrown at once. Any other
					// failure, including a runtime one, is rethrown on the first occurrence with
					// no retry.
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeReport(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. There are getRedoRetry()+1
		// outer passes of up to MAX_RETRY calls each, and a retryable error is thrown only after
		// the last call of the final pass.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReport(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeReportDataDefinition(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. Only message ids 0501 and 0502,
		// or a dead lock, time-out or IllegalStateException message, are retried.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReportDataDefinition(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeReportDesign(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. Any other error propagates on
		// its first occurrence.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReportDesign(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeRuntimeActivitySet(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. A sleep comes before every
		// outer pass except the first.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeRuntimeActivitySet(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeSemanticProperty(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. The arguments are reprocessed
		// before every call.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeSemanticProperty(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeSemanticPropertySet(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. A retryable error escapes only
		// once every pass has been used.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeSemanticPropertySet(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}
	@Override
	public void removeShift(
		final long databaseId,
		final DTimestamp today,
		final String shiftId,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		// This check happens before any attempt, so no call reaches port while logged out, and the
		// caller gets an unchecked exception rather than AlleviaServerException.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Clearing retry on success ends both loops at once. If retry stays true after the last
		// round, every attempt failed with a retryable error.
		boolean retry = true;
		// This holds the most recent failure, so the wait message at the start of the next outer
		// round can log what caused the redo. It is still null in the first round, but it is only
		// logged from the second round on.
		Exception ex = null;
		// nRedo starts at -1, so the first round runs with no wait. With getRedoRetry() = R, the
		// rounds run for nRedo = -1 to R-1, which is R+1 rounds in total. For example, R = 2 gives
		// 3 rounds of 4 attempts, or 12 calls at most.
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				// The wait happens only between outer rounds and never between inner attempts,
				// which follow each other immediately.
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					// If the sleep is interrupted, the trace is printed and the next round starts
					// anyway. The interruption does not end the retries.
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					// These two calls run again before every attempt, not once per method call, so
					// whatever they do to the arguments is in place for each call on port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeShift(databaseId, today,shiftId, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					// The SOAP fault wrapper is unwrapped here. Anything thrown from this block is
					// the server-side AlleviaServerException declared by the method, and it does
					// not fall into the Exception catch below, because a sibling catch never sees
					// what an earlier catch throws.
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					// A missing message id becomes "", so the comparison below cannot throw, and
					// the error counts as non-retryable.
					messageId = (messageId==null) ? "" : messageId;
					// Only these two message ids are retried. Any other server fault is thrown
					// right away, with no further attempts in either loop.
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// The exception is rethrown only on the last attempt of the last
							// round. On an earlier round the inner loop just ends, and the outer
							// loop waits and starts a new round with retry still true.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					// A null message becomes "" and so counts as non-retryable. Upper-casing makes
					// the substring checks below case-insensitive.
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					// Other exceptions are retried only when their message contains one of these
					// phrases. The third phrase matches the class name when it appears in the
					// message text, not the exception type itself.
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// This is the same last-round rule as for server faults. Getting here
							// from an earlier round leads into the next outer round instead of an
							// exception.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						// A non-retryable exception is rethrown as it is. Checked exceptions other
						// than AlleviaServerException can leave this method this way, because
						// the compiler's precise rethrow only sees what the try block can throw.
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeSite on
	 * port with siteId.
	 */
	@Override
	public void removeSite(
		final long databaseId,
		final DTimestamp today,
		final String siteId,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		// This has the same round count as removeShift: getRedoRetry() + 1 outer rounds of
		// MAX_RETRY attempts each.
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeSite(databaseId, today,siteId, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStateProxy
	 * on port with uri.
	 */
	@Override
	public void removeStateProxy(
		final long databaseId,
		final DTimestamp today,
		final String uri,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStateProxy(databaseId, today,uri, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStorageUnit
	 * on port with fullPath.
	 */
	@Override
	public void removeStorageUnit(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageUnit(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling
	 * removeStorageUnitClass on port with fullPath.
	 */
	@Override
	public void removeStorageUnitClass(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageUnitClass(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStorageZone
	 * on port with fullPath.
	 */
	@Override
	public void removeStorageZone(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageZone(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeTask on
	 * port with uri.
	 */
	@Override
	public void removeTask(
		final long databaseId,
		final DTimestamp today,
		final String uri,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeTask(databaseId, today,uri, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}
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
	@Override
	public DKeySet saveAccessPrivilege(DAccessPrivilege pAccessPrivilege, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    // Outer loop: redo retries after a random pause; inner loop: immediate retries on transient errors.
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      // Only later passes pause. The log records the last failure kept in exception, so the
	      // redo entry shows its cause.
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        // An interrupt only cuts the pause short. The thread keeps retrying and the interrupt
	        // status is not restored.
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
	      // redoRetry in this condition lets a success end both the inner and the outer loop.
	      for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DAccessPrivilege p0 = pAccessPrivilege;
				// The arguments are adjusted inside the try on every attempt. On a retry, the same
				// objects that were already adjusted are passed through again.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveAccessPrivilege__return = port.saveAccessPrivilege(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveAccessPrivilege__return);
				// The raw result is cast through its own runtime class. The method returns null if
				// either the raw result or the adjusted one is null.
				result = (_saveAccessPrivilege__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveAccessPrivilege__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				// A missing message id becomes an empty string, which matches no retry code, so
				// that fault is thrown at once.
				if(errorCode == null) {
					errorCode = "";
				}
	
				// Only codes 0501 and 0502, compared ignoring case, are retried. Any other server
				// fault goes straight to the caller.
				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					// Attempts before the last one in the pass are logged and the loop goes round
					// again.
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// When a pass is used up, the fault is thrown only on the final redo pass.
						// On earlier passes control falls out to the outer loop, which pauses and
						// starts a new pass. If getRedoRetry() is 0, i is -1 here, so the first
						// exhausted pass throws.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}
			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				// A null message becomes empty and matches none of the markers, so that exception
				// is rethrown and not retried. Uppercasing makes the marker match independent of
				// case.
				message = (message==null)?"":message.toUpperCase();
				// Only messages containing a deadlock marker, a timeout marker or an
				// IllegalStateException name are treated as transient. Everything else propagates
				// immediately.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// This uses the same final-pass rule as the fault branch: earlier passes
						// fall through to a paused redo.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
	      }
	    }
		// Reached only after a successful call, because exhausting the last pass throws.
		return result;
	}
	@Override
	public DKeySet saveActivitySet(DActivitySet pActivitySet, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    // Up to getRedoRetry()+1 passes, with a random pause before each pass after the first.
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }

		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DActivitySet p0 = pActivitySet;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveActivitySet__return = port.saveActivitySet(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveActivitySet__return);
				// Null if either the raw or the adjusted result is null.
				result = (_saveActivitySet__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveActivitySet__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
				AlleviaServerException fault = ignore.getFaultInfo();
				exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				// Only 0501 and 0502 are retried. A null id was mapped to an empty string and is
				// thrown.
				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Rethrown only on the final redo pass. Otherwise a new paused pass
						// follows.
						if (i== (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			} catch(Exception e) {
				exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				// Retried only for the deadlock, timeout or IllegalStateException markers. A null
				// message is rethrown.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i== (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
		  }
		}
		return result;
	}
	@Override
	public long saveAddOn(DAddOn pAddOn, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoRetry = true;
		long result = 0;
		Exception exception = null;
		// Same two-level retry as the other save methods: first pass immediate, later passes
		// paused.
		for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
			if(i!=-1){
				long r = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
			}
			for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
				try {

					com.allevia.plantops.common.dataobjects.DAddOn p0 = pAddOn;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
					com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
					String p2 = txDescription;
					com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
					long _saveAddOn__return = port.saveAddOn(p0, p1, p2, p3);
					// Assigned only on success. The initial 0 is never returned, because failure
					// on the last pass throws.
					result = _saveAddOn__return;
					redoRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
					AlleviaServerException fault = ignore.getFaultInfo();
					exception = fault;
					String errorCode = fault.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (ii < (MAX_RETRY - 1)) {
							EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (ii + 1) + " time(s).");
						} else {
							EventLog.logException(fault, this, ". All retries have failed for this transaction..");
							// Exhausting a non-final redo pass leaves the inner loop without
							// throwing, so the outer loop retries.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw fault;
						}
					} else {
						throw fault;
					}

				} catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					// Only deadlock, timeout or IllegalStateException messages are retried.
					if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw e;
					} else {
						if (ii < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (ii + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
						}
					}

				}
			}
		}

		return result;
	}
	@Override
	public DKeySet saveApplication(DApplication pApplication, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DApplication p0 = pApplication;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveApplication__return = port.saveApplication(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveApplication__return);
				// Cast through the raw result's runtime class; null if either value is null.
				result = (_saveApplication__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveApplication__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only when i is the last redo pass.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}

			}
		  }
		}
		return result;
	}
	@Override
	public DApplication saveApplicationAndReturnDataObject(DApplication pApplication, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DApplication result = null;
	    Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DApplication p0 = pApplication;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DApplication _saveApplicationAndReturnDataObject__return = port.saveApplicationAndReturnDataObject(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveApplicationAndReturnDataObject__return);
				// Null if either the raw or the adjusted object is null.
				result = (_saveApplicationAndReturnDataObject__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DApplication)_saveApplicationAndReturnDataObject__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only on the last redo pass.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}
			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
	      }
	    }
		return result;
	}
	@Override
	public void saveApplicationConfigs(DGlobalPropertyConfig applicationConfigs[], DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
		Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				// Unlike the other parameters, the adjusted array replaces the parameter itself.
				// Later attempts therefore start from the already adjusted array.
				Object p0_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForServer(applicationConfigs);
				// If either the input or the adjusted value is null, the array becomes null and is
				// then replaced just below.
				applicationConfigs = (p0_fixed_object != null && applicationConfigs != null ? (com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig[])applicationConfigs.getClass().cast(p0_fixed_object) : null);
				if (applicationConfigs == null) {
					// The port always receives an array. For example, a null input is sent as a
					// zero-length array.
					applicationConfigs = new DGlobalPropertyConfig[0];
				}
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				// No result to adjust. Success only clears redoRetry.
				port.saveApplicationConfigs(applicationConfigs, p1, p2, p3);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only when the last redo pass is exhausted.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				// A null message is rethrown. Only the three transient markers are retried.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}

			}
		  }
		}
	}
    /**
     * Saves an area through the remote port and returns the long the port returns. Retryable
     * failures are retried up to MAX_RETRY times within a round, and the whole round is repeated
     * after a pause. The last such failure of the last round is rethrown. Any other failure is
     * thrown at once.
     */
    @Override
    public long saveArea(DArea area, DTimestamp timestamp, String note,
            DTrxInfo trxInfo) throws AlleviaServerException {

        // The check happens before the loops, so a call made while not logged in is never retried
        // or logged as a retry.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        long returnValue = 0;
        // Holds the last failure so the next redo round can log what caused it. It is still null
        // only when no attempt has failed.
        Exception throwable = null;

        // countRedo starts at -1 so the first round runs without logging or sleeping. Rounds -1
        // through getRedoRetry() - 1 give getRedoRetry() + 1 rounds in all. The loop stops at the
        // first success.
        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            // Only rounds after the first pause, so a failure is never followed by an immediate
            // resend from a new round.
            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                // The pause length comes from getRandomInteger. If the sleep is interrupted, the
                // stack trace is printed and the round goes ahead at once without rethrowing.
                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Inner retry loop. success ends it, so no further call is made after a save is
            // accepted.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    // The arguments are prepared for the server inside the loop, so each attempt
                    // prepares them again before it sends them.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(area);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // success is set only after the port returns. An exception here leaves it
                    // false and moves control to the handlers below.
                    returnValue = port.saveArea(area, timestamp, note, trxInfo);

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    // The generated SOAP fault wrapper is unwrapped to the service-level
                    // AlleviaServerException. That is the type declared by this method and the
                    // one rethrown to callers.
                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;

                    String messageId = exception.getDError().getMessageId();
                    // A null message id becomes empty, so the comparisons below cannot fail with a
                    // NullPointerException. An empty id counts as non-retryable.
                    if (messageId == null) {
                        messageId = "";
                    }

                    // Only message ids 0501 and 0502, compared without case, are retried. Every
                    // other server fault is thrown at once below.
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        // Attempts before the last one in this round log the failure and loop
                        // again. The count in the message is 1-based.
                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A failed last attempt is rethrown only in the final redo round. In
                            // earlier rounds it falls through, the inner loop ends and the outer
                            // loop starts the next round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        // This throw, like the others in this catch, is not caught by the catch
                        // (Exception) clause below, so it leaves the method directly.
                        throw exception;
                    }

                } catch (Exception e) {

                    // Handles any other exception from the fix-up or the port call. Its text
                    // decides whether it is retried.
                    throwable = e;

                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message becomes empty and so is never retried.
                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    // Retried only when the message contains one of these markers. This includes
                    // the text of an IllegalStateException class name carried inside the message.
                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Same rule as for server faults: the exception is rethrown only after
                            // the last attempt of the final redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions without a retry marker are thrown at once, with no further
                        // attempts or rounds.
                        throw e;
                    }

                }
            }
        }

        // Reached only after a successful call, or, when getRedoRetry() is below zero, without any
        // call being made. In that case the result stays at 0.
        return returnValue;
    }
    /**
     * Saves a CUD support object and returns nothing. It uses the same redo and retry rules as
     * saveArea: 0501 and 0502 faults and deadlock, timeout and IllegalStateException messages are
     * retried, and everything else is thrown at once.
     */
    @Override
    public void saveCUDSupport(DCUDSupport cUDSupport, DTimestamp timestamp,
            String note, DTrxInfo trxInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        Exception throwable = null;

        // Same round scheme as saveArea: the first round has no pause, and each later round logs
        // the last failure and sleeps.
        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Preparation and the remote call are repeated together on each attempt.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(cUDSupport);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // There is no result, so success right after the call is the only sign of
                    // completion.
                    port.saveCUDSupport(cUDSupport, timestamp, note, trxInfo);
                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault escapes only on the last attempt of the final
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // A retryable exception escapes only on the last attempt of the final
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }
    }
    /**
     * Saves a carrier class and returns the key set from the port, converted for the client. The
     * retry rules are the same as for saveArea.
     */
    @Override
    public DKeySet saveCarrierClass(DCarrierClass carrier,
            DTimestamp timestamp, String note, DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays null unless a call succeeds and both the returned value and its client conversion
        // are non-null.
        DKeySet returnValue = null;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(carrier);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // The port result is passed through the client-side fix-up before it is
                    // returned.
                    returnValue = port.saveCarrierClass(carrier, timestamp,
                            note, trxInfo);

                    // If the fix-up yields null, or the port returned null, the method returns
                    // null rather than the raw port value.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);
                    if (returnValue != null && oo != null) {
                        // The cast goes through the runtime class of the port result, so a
                        // converted object of another type raises ClassCastException. That
                        // exception goes to the generic handler below, and since its message has
                        // no retry marker it is thrown at once.
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DKeySet) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;

                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // Rethrown only in the last redo round. Earlier rounds move on to the
                            // next round after a pause.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Same final-round rule for exceptions matched by message text.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // Holds the converted key set from the successful attempt.
        return returnValue;
    }
    /**
     * Saves a connection and returns the connection object sent back by the port, converted for
     * the client. Retries follow saveArea.
     */
    @Override
    public DConnection saveConnection(DConnection connection,
            DTimestamp timestamp, String note, DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays null until a call succeeds with a non-null result and a non-null conversion.
        DConnection returnValue = null;
        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(connection);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    returnValue = port.saveConnection(connection, timestamp,
                            note, trxInfo);
                    // The server's returned connection is converted for client use before it is
                    // handed back.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);

                    // A null from either the port or the conversion gives a null result. The cast
                    // checks the converted object against the runtime class of the port result.
                    if (returnValue != null && oo != null) {
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DConnection) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault is raised only on the final attempt of the final
                            // redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // The same final-round condition applies to retryable exceptions
                            // matched by message text.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // This is the converted connection, not the argument that was passed in.
        return returnValue;
    }
    /**
     * Saves a data dictionary class and returns the long result from the port without conversion.
     * Retries follow saveArea.
     */
    @Override
    public long saveDataDictionaryClass(DDataDictionaryClass ddc,
            DTimestamp timestamp, String note, DTrxInfo info)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays 0 unless a call succeeds.
        long returnValue = 0;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {
                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The three arguments are prepared again on every attempt before the remote call.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(ddc);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(info);

                    returnValue = port.saveDataDictionaryClass(ddc, timestamp,
                            note, info);

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // Only the last round lets a retryable fault escape. Earlier rounds
                            // pause and try again.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Only the last round lets a retryable exception escape.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        return returnValue;
    }
    /**
     * Saves an equipment class and returns the key set from the port after client conversion,
     * handled the same way as saveCarrierClass. Retries follow saveArea.
     */
    @Override
    public DKeySet saveEquipmentClass(DEquipmentClass ec,
            DTimestamp timestamp, String note, DTrxInfo info)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        DKeySet returnValue = null;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(ec);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(info);

                    returnValue = port.saveEquipmentClass(ec, timestamp, note,
                            info);

                    // The conversion result replaces the port value only when both are non-null.
                    // Otherwise the method returns null.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);
                    if (returnValue != null && oo != null) {
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DKeySet) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault escapes only on the last attempt of the final redo
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // A retryable exception escapes only on the last attempt of the final
                            // redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // This is null when the server or the conversion produced nothing.
        return returnValue;
    }
	@Override
	public DKeySet saveFSMConfiguration(DFSMConfiguration arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		// Checked before any attempt, so no server call is made until login has set this flag.
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		

		// j starts at -1, so the first pass runs with no pause and the loop makes getRedoRetry() +
		// 1 passes. For example, with a redo retry of 2 and MAX_RETRY of 4, there can be up to 3 x
		// 4 = 12 calls. With a redo retry of 0 there is exactly one pass. With a negative value
		// the body never runs and null is returned.
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// Pause only between passes. The logged exception is the last failure of the previous
			// pass.
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				// An interrupt only cuts this pause short. The next pass still runs.
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			// runLoop is cleared after a successful call, which ends this loop and the outer loop
			// together.
			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				// The inputs are fixed again on every attempt, before each call to the port.
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveFSMConfiguration(arg0, arg1, arg2,
							arg3);
					// The client-side fix works on Object. The cast restores the declared type,
					// and a null from either side gives a null result.
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult)); 

					// Reached only when the call and the result fix both complete without
					// throwing.
					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						// A null message id is treated as empty, so it falls into the
						// non-retryable branch instead of failing on equalsIgnoreCase.
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						// Only these two message ids are retried. Any other server fault is thrown
						// at once, without further attempts or redo passes.
						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							// Before the last attempt of a pass, the fault is only logged and the
							// loop goes on.
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								// The last attempt of a non-final pass falls out of the inner
								// loop, so the outer loop pauses and starts a new pass. Only the
								// final pass throws.
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					// A null message becomes empty, so none of the markers below match and the
					// exception is thrown.
					if (message == null) {
						message = "";
					} else {
						// The markers are upper case, so the message is upper-cased first. This
						// makes the match case-insensitive.
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// If none of the three markers appears, the exception is thrown at once and no
					// further attempts are made.
					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									// Same rule as for server faults: the exception is thrown only
									// when both the inner and outer limits are used up.
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			}
		}
		
		// Once the loops end, this is the fixed server result, or null when the call returned
		// null.
		return result;		
	}
	/**
	 * Same two-level retry and error classification as saveFSMConfiguration.
	 */
	@Override
	public DKeySet saveFlexibleStateModel(DFlexibleStateModel arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					// The inputs are fixed on every attempt, right before this call.
					result = this.port.saveFlexibleStateModel(arg0, arg1,arg2, arg3);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}
	/**
	 * Same retry rules as saveFSMConfiguration. The result is the returned state model and not a
	 * key set.
	 */
	@Override
	public DFlexibleStateModel saveFlexibleStateModel2(DFlexibleStateModel arg0, DTimestamp arg1, String arg2,
			short arg3, DTrxInfo arg4) throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DFlexibleStateModel result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					// arg3 is a short and is sent without fixing. arg4 is the transaction info and
					// is fixed.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					
					result = this.port.saveFlexibleStateModel2(arg0, arg1, arg2, arg3, arg4);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}
	/**
	 * Same two-level retry and error classification as saveFSMConfiguration.
	 */
	@Override
	public DKeySet saveLDTagSetDefinition(DLDTagSetDefinition arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveLDTagSetDefinition(arg0, arg1, arg2, arg3);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}
	/**
	 * Same retry rules as saveFSMConfiguration. The result is a primitive long, so it gets no
	 * client-side fix.
	 */
	@Override
	public long saveLDTemplate(DLDTemplate arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		// Zero is returned if no call succeeds without throwing, which happens when the redo limit
		// is negative.
		long result = 0;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveLDTemplate(arg0, arg1, arg2, arg3);

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;			
	}
	/**
	 * Same retry rules as saveFSMConfiguration. Here the timestamp is arg2 and the transaction
	 * info is arg4.
	 */
	@Override
	public DKeySet saveLabelDataDefinition(DLabelDataDefinition arg0, String arg1, DTimestamp arg2, String arg3,
			DTrxInfo arg4) throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					// arg1 and arg3 are strings and are sent without fixing.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					
					result = this.port.saveLabelDataDefinition(arg0, arg1, arg2,arg3, arg4);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}
     @Override
     public long saveLabelDesign(DLabelDesign dLabelDesign,DTimestamp dtiLast,String strLabelDesignName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         // iredo_retry starts at -1, so getRedoRetry() = R gives R+1 rounds: -1 through R-1. For
         // example, R = 2 allows 3 rounds of up to 4 attempts, which is 12 port calls and 2
         // sleeps. With R = 0 there is still one round. A negative R skips the loop, and the port
         // is never called, so the method returns 0.
         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             // The first round (-1) starts at once. Only the redo rounds wait and log.
             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 // serviceException holds the failure that ended the previous round, so the redo
                 // log line shows the cause of that round.
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             // The attempt count starts again in each redo round, so every round gets the full
             // MAX_RETRY attempts.
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 // The array fix-ups sit inside the try, so they run again before every attempt.
                 // An exception they raise is sorted by the same retry rules as a failing port
                 // call.
                 try{
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLabelDesign);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                 // brepeat becomes false only after a successful call. That single flag ends both
                 // loops.
                 lRst=port.saveLabelDesign(dLabelDesign,dtiLast,strLabelDesignName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    // A missing message id is treated as empty. It matches neither retryable id,
                    // so the fault is rethrown without a retry.
                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        // On the last inner attempt the fault is thrown only in the final redo
                        // round. In an earlier round the inner loop ends and the next redo round
                        // starts after a pause.
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    // This branch handles non-fault failures, such as transport or runtime errors,
                    // and the failures of the fix-up calls.
                    serviceException = e;
                    String s = e.getMessage();
                    // A null message becomes empty and matches none of the markers, so it is
                    // rethrown without a retry. The upper-casing makes the marker match
                    // case-insensitive.
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    // Only messages that contain a deadlock, a timeout or an IllegalStateException
                    // marker are retried. Every other exception propagates unchanged on its first
                    // occurrence.
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        // e is never reassigned, so rethrowing it keeps the method's declared
                        // throws clause valid even though the catch type is Exception.
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             // This has the same last-round rule as the fault branch: it throws
                             // only when no redo round is left.
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                // The counter also advances after a retryable failure. The loop ends once the
                // count reaches MAX_RETRY or after a success.
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // Reaching this line means the port call succeeded, because every exhausted path has already
     // thrown. The only exception is a negative redo count, which returns 0 without a call.
     return lRst;
}
    @Override
    public long saveLocale(DLocale dLocale,DTimestamp dtiLast,String strLocaleName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         // The rounds run from -1 up to getRedoRetry()-1, and only rounds after the first sleep
         // for a random time.
         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLocale);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // On success the result is kept as returned. This method applies no
                    // client-side fix-up to it.
                    lRst=port.saveLocale(dLocale,dtiLast,strLocaleName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            // The fault reaches the caller only when both the inner attempts and
                            // the redo rounds are used up.
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             // The exception is rethrown only in the final redo round. In earlier
                             // rounds the outer loop tries again.
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return lRst;
}
    @Override
    public long saveLocaleVariant(DLocaleVariant dLocaleVariant,DTimestamp dtiLast,String strLocaleVariantName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         long lRst= 0;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dLocaleVariant);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // brepeat is cleared right after the call, so a success in any round ends both
                    // loops.
                    lRst=port.saveLocaleVariant(dLocaleVariant,dtiLast,strLocaleVariantName,trxInfo);
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            // Throwing here is limited to the final redo round, so an earlier
                            // round moves on to the next pause and round.
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return lRst;
}
    @Override
    public DKeySet saveMasterRecipe(DMasterRecipe dMasterRecipe,DTimestamp dtiLast,String strMasterRecipeName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DKeySet dksRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dMasterRecipe);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dksRst=port.saveMasterRecipe(dMasterRecipe,dtiLast,strMasterRecipeName,trxInfo);
                    // The client fix-up runs inside the try, so a failure in it is retried like a
                    // failed save. This can send the same save to the port again.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dksRst);
                    // A null reply or a null fix-up result both give null. Casting with the
                    // reply's own runtime class keeps the result the same concrete type as the
                    // reply.
                    if (dksRst != null && oRst != null) {
                        dksRst = (DKeySet) dksRst.getClass().cast(oRst);
                    } else {
                        dksRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // This is null when the port returned null, when the fix-up yielded null, or when a negative
     // redo count skipped every attempt.
     return dksRst;
}
    @Override
    public DKeySet saveNamedPath(DNamedPath dNamedPath,DTimestamp dtiLast,String strNamedPathName,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DKeySet dksRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dNamedPath);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dksRst=port.saveNamedPath(dNamedPath,dtiLast,strNamedPathName,trxInfo);
                    // A fix-up failure here is caught below and retried, just like a failed port
                    // call.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dksRst);
                    if (dksRst != null && oRst != null) {
                        dksRst = (DKeySet) dksRst.getClass().cast(oRst);
                    } else {
                        dksRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     return dksRst;
}
    @Override
    public DObjectStateHistory saveObjectStateHistory(DObjectStateHistory dObjectStateHistory,DTimestamp dtiLast,String strObjectStateHistoryName,short sColor,DTrxInfo trxInfo) throws AlleviaServerException{
         if (loggedIn==false){
             throw new RuntimeException("Not logged in");
         }
         boolean brepeat =true;
         int iretry=0;
         int iredo_retry= -1;
         Exception  serviceException = null;
         AlleviaServerException databaseException;
         DObjectStateHistory dosRst=null;

         while(brepeat && iredo_retry <ProxyFactoryAbstract.getRedoRetry()){

             if(iredo_retry != -1) {
                 long lLoggedWaitTime = getRandomInteger();
                 EventLog.logException(serviceException,this," Please ignore this error. This transaction is redo retry "+( iredo_retry +1)+" times.("+lLoggedWaitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                 try {
                     Thread.sleep(lLoggedWaitTime);
                 } catch (InterruptedException ex) {
                     ex.printStackTrace();
                 }
             }
             iretry=0;
             while(brepeat && iretry <MAX_RETRY){
                 try{
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dObjectStateHistory);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtiLast);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    dosRst=port.saveObjectStateHistory(dObjectStateHistory,dtiLast,strObjectStateHistoryName,sColor,trxInfo);
                    // The fix-up result replaces the reply only when both are non-null. Otherwise
                    // null is returned.
                    Object oRst = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dosRst);
                    if (dosRst != null && oRst != null) {
                        dosRst = (DObjectStateHistory) dosRst.getClass().cast(oRst);
                    } else {
                        dosRst = null;
                    }
                    brepeat = false;
                 }
                catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException jbosse){
                    databaseException = jbosse.getFaultInfo();
                    serviceException=databaseException;
                    String s = databaseException.getDError().getMessageId();

                    if (s == null){
                        s = "";
                    }
                    // Only message ids 0501 and 0502 are retried
                    if(s.equalsIgnoreCase("0501") || s.equalsIgnoreCase("0502") ) {
                        if(iretry <MAX_RETRY-1) {
                            EventLog.logException(databaseException,this,". Please ignore this error. This transaction is being re-executed " + (iretry+1) + " time(s).");
                        } else {
                            EventLog.logException(databaseException,this,". All retries have failed for this transaction..");
                            if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                throw databaseException;
                            }
                        }
                    } else {
                        throw databaseException;
                    }
                }
                catch(Exception e){
                    serviceException = e;
                    String s = e.getMessage();
                    if(null == s){
                        s="";
                    } else {
                        s=s.toUpperCase();
                    }
                    if(!((s.indexOf("DATABASE DEAD LOCK") >= 0) || (s.indexOf("DATABASE TIMED OUT") >= 0) ||
                          (s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))){
                        throw e;
                    } else {
                        if(iretry < MAX_RETRY-1){
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(iretry+1)+" times.");
                        } else {
                             EventLog.logException(e,this,". All retries have failed for this transaction..");
                             if(iredo_retry == ProxyFactoryAbstract.getRedoRetry()-1) {
                                 throw e;
                             }
                        }
                    }
                }
                iretry++;

         }//While iretry
                    iredo_retry++;
        }//while iredo_retry
     // This is null when no attempt ran or when the reply or its fix-up was null.
     return dosRst;
}
	@Override
	public DKeySet savePartClass(DPartClass dpc, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DKeySet returnValue = null;

		Exception lastEx = null;
    
  	// j starts at -1, so the first pass runs with no pause and is not counted as a redo. If
  	// getRedoRetry() is 0, there is one pass. If it is negative, the loop body never runs, the
  	// port is never called, and null is returned.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 // The pause happens only before a redo pass. Its length in milliseconds comes from
  		 // getRandomInteger(). lastEx is the failure that ended the previous pass, so it is logged
  		 // along with the pause length.
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            // If the sleep is interrupted, the stack trace is printed and the redo goes ahead
            // anyway. The interrupt does not stop the retries.
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			// trxRetry becomes false only after a call succeeds. That stops both loops, so a
			// success in any pass returns at once.
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DPartClass tmpValue1 = dpc;
		        // tmpValue1 is the same object as dpc, not a copy. The fix-up is applied to the
		        // caller's object again on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.savePartClass(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // If either the raw reply or the client-side fixed reply is null, the method
		        // returns null. Otherwise the fixed object is cast back to the runtime class of
		        // the raw reply.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DKeySet) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  // The SOAP fault wraps the real server exception. That inner exception is what
		    	  // gets retried, logged and rethrown.
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        // A null message id is turned into an empty string so the comparison below does
		        // not fail. An empty id is not retryable and is thrown straight away.
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // After the last inner attempt of any pass except the final one, nothing is
		        	  // thrown. The inner loop ends with trxRetry still true, and the outer loop
		        	  // moves on to a redo. Only the final pass rethrows, so the loops never end
		        	  // without either a result or an exception.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          // Any other server message id is thrown on the first failure, with no retry and
		          // no redo.
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        // The message is upper-cased so the search terms below match whatever case the
		        // message uses. A null message matches nothing and is thrown straight away.
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // This is the same rule as for server faults. Only the last attempt of the
		          	  // final redo pass rethrows. Earlier passes fall through to the next redo.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          // Any other exception ends the save on the first failure.
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    // This is reached only after a successful call, because every failure path on the final pass
    // throws.
    return returnValue;
	}
	/**
	 * This follows the same retry scheme as savePartClass. Up to (getRedoRetry() + 1) * MAX_RETRY
	 * calls are made, and a random pause comes before each redo pass.
	 */
	@Override
	public DPort savePort(DPort dp, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DPort returnValue = null;
    
		Exception lastEx = null;
		
  	// The first pass (j = -1) runs without a pause. A negative redo count skips the call entirely
  	// and returns null.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DPort tmpValue1 = dp;
		        // The fix-up works on the caller's own dp object and is repeated on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.savePort(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // A null raw or fixed reply gives null. Otherwise the fixed reply is cast to the
		        // raw reply's runtime class.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DPort) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault. Earlier passes
		        	  // go on to a pause and a redo.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception. Other messages
		          	  // are thrown on the first failure.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}
	/**
	 * This follows the same retry scheme as savePartClass, applied to a DProcessBom.
	 */
	@Override
	public DKeySet saveProcessBom(DProcessBom dpb, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DKeySet returnValue = null;
		Exception lastEx = null;

    
  	// The first pass has no pause. If getRedoRetry() is negative, no call is made and null is
  	// returned.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DProcessBom tmpValue1 = dpb;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveProcessBom(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // A null raw or fixed reply gives null. Otherwise the fixed reply is cast to the
		        // raw reply's runtime class.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DKeySet) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}
	/**
	 * This follows the same retry scheme, but it returns a primitive long as it comes back from
	 * the port, with no client-side array fix-up.
	 */
	@Override
	public long saveReport(DReport dr, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// 0 is returned only if the loops never run, which happens when getRedoRetry() is negative.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	// The first pass has no pause. Each later pass sleeps for a random number of milliseconds
  	// first.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReport tmpValue1 = dr;
		        // The fix-up changes the caller's dr object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReport(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}
	/**
	 * This follows the same retry scheme as saveReport. The long result is returned unchanged.
	 */
	@Override
	public long saveReportDataDefinition(DReportDataDefinition drdDefn, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// This value stays 0 only when a negative redo count stops the loops from running at all.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReportDataDefinition tmpValue1 = drdDefn;
		        // The fix-up changes the caller's drdDefn object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReportDataDefinition(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}
	/**
	 * This follows the same retry scheme as saveReport. The long result is returned unchanged.
	 */
	@Override
	public long saveReportDesign(DReportDesign dDesign, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// This value stays 0 only when a negative redo count stops the loops from running at all.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReportDesign tmpValue1 = dDesign;
		        // The fix-up changes the caller's dDesign object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReportDesign(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}
    /**
     * Saves the activity set through port, retrying in two nested loops. The inner loop makes up
     * to MAX_RETRY attempts. The outer loop repeats that whole inner cycle after a random pause.
     * Example: with getRedoRetry() at 2, the outer loop runs for j = -1, 0 and 1, giving up to 3 *
     * 4 = 12 calls. Only a failure on the last inner attempt of the last outer pass reaches the
     * caller. Any other error is thrown at once.
     */
    public long saveRuntimeActivitySet(DRuntimeActivitySet activitySet, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Returned unchanged if no attempt succeeds without throwing. With getRedoRetry() below 0
		// the outer loop never runs, and 0 comes back without any call.
		long ret = 0;
		boolean isGoodTrx = false;
		// Holds the most recent failure, so the next outer pass can log what caused the redo.
		Exception ds2 = null ; 
		// Starting j at -1 makes the first pass run without a pause. It also gives getRedoRetry()
		// extra passes after it. The isGoodTrx test stops both loops as soon as one call succeeds.
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				// The random pause spreads out repeated passes. The same code runs in every save
				// method here.
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only prints a stack trace. The pass still goes ahead, and the
					// thread's interrupt status is not restored.
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				// These calls run again on every attempt, before each call to port, not only once.
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(activitySet);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveRuntimeActivitySet(activitySet, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				// A missing id is treated as empty, so it counts as not retryable and is thrown at
				// once.
				if(messageId == null)
					messageId = "";
				// Only these two message ids are retried, ignoring case. Every other id goes
				// straight to the caller.
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					// Attempts before the last one only log and loop again.
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						// On the last inner attempt, the error is thrown only on the last outer
						// pass. Otherwise the inner loop ends and the outer loop pauses and starts
						// a new pass.
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				// The message is upper-cased so the substring checks below ignore case. A null
				// message becomes empty and therefore is not retried.
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				// Only messages containing one of these three phrases are retried. Any other
				// exception is rethrown at once, whatever attempt it is.
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					// Same rule as for the service fault: the error is thrown only on the final
					// outer pass.
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
    /**
     * Saves one semantic property. The retry rules are the same as in saveRuntimeActivitySet:
     * inner MAX_RETRY attempts, outer passes from getRedoRetry(), and the same retryable ids and
     * messages.
     */
    public long saveSemanticProperty(DSemanticProperty property, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Stays 0 if every attempt fails without the final throw, or if the outer loop never runs.
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(property);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSemanticProperty(property, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
    /**
     * Saves a semantic property set. The retry and error rules are the same as in
     * saveRuntimeActivitySet.
     */
    public long saveSemanticPropertySet(DSemanticPropertySet propertySet, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(propertySet);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSemanticPropertySet(propertySet, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
    /**
     * Saves a shift and returns the shift the server gives back. The retry rules are the same as
     * in saveRuntimeActivitySet. Only this method passes shortParam to the port.
     */
    public DShift saveShift(DShift shift, DTimestamp timestamp, String stringParam, short shortParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Stays null unless a call succeeds with a non-null reply.
		DShift ret = null;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(shift);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveShift(shift, timestamp, stringParam, shortParam, trxInfo);
				// The reply is passed through the client-side fix before it is returned.
				Object obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient ( ret );
				// If either the reply or the fixed object is null, null is returned. Otherwise the
				// fixed object is cast to the reply's own runtime class, so an object of another
				// type fails the cast. That failure lands in the general handler, where its
				// message text decides whether it is retried.
				ret = (ret != null && obj != null) ?  (ret.getClass().cast(obj)) : (DShift) null;
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
    /**
     * Saves a site. The retry and error rules are the same as in saveRuntimeActivitySet.
     */
    public long saveSite(DSite site, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(site);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSite(site, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
    /**
     * Saves a state proxy and returns the server's reply after the client-side fix. The null and
     * cast rules are the same as in saveShift. The retry rules are the same as in
     * saveRuntimeActivitySet.
     */
    public DStateProxy saveStateProxy(DStateProxy stateProxy, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		DStateProxy ret = null;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(stateProxy);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveStateProxy(stateProxy, timestamp, stringParam, trxInfo);
				Object obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient ( ret );
				// A null reply or a null result from the fix both give null. The cast uses the
				// reply's runtime class.
				ret = (ret != null && obj != null) ?  (ret.getClass().cast(obj)) : (DStateProxy) null;
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }
	/**
	 * Saves a storage unit with two nested retry loops. The outer loop is the redo round. The
	 * inner loop is up to MAX_RETRY attempts. Only the two listed message ids, and messages naming
	 * a deadlock, a database timeout or IllegalStateException, are retried. Any other failure is
	 * rethrown at once.
	 */
	@Override
	public DStorageUnit saveStorageUnit(DStorageUnit dsu,
			DTimestamp instantAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageUnit retval = null;
		Exception existingException = null;
		// The counter starts at -1, so the first round is not a redo and has no wait. With
		// getRedoRetry() = 2 the rounds are -1, 0 and 1: three rounds of up to 4 attempts, so at
		// most 12 calls. With getRedoRetry() = 0 there is one round, and its last attempt throws.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			// Before each redo round, the last retryable failure is logged together with the wait
			// that follows it.
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			// shouldRetry is shared with the outer loop, so one success ends both loops.
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					// The argument fix-ups run again on every attempt, before each call to the
					// port, not once per save.
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dsu);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(instantAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageUnit(dsu, instantAttributes, mode,
							trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// A null reply, or a null from the client-side fix-up, gives a null result.
					// Otherwise the fixed object is cast back to the reply's own runtime class.
					retval = (retval == null || obj == null) ? null : (DStorageUnit) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					// A missing message id becomes empty so that the comparisons below cannot fail
					// on null. An empty id is then rethrown as not retryable.
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						// On attempts before the last one the failure is only logged, and the
						// inner loop tries again.
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// When the last attempt of a round fails, it throws only in the final
							// redo round. In earlier rounds the inner loop ends and the outer loop
							// waits and starts a new round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					// The match is on substrings, so these phrases retry wherever they appear in
					// the message.
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// Same end-of-round rule as for the service fault: it throws only in
							// the final redo round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// This is reached only after a success. In the final round, the last failed attempt has
		// already thrown.
		return retval;
	}
	/**
	 * Same two-level retry as saveStorageUnit, applied to a storage unit class.
	 */
	@Override
	public DStorageUnitClass saveStorageUnitClass(DStorageUnitClass dsuc,
			DTimestamp instantAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageUnitClass retval = null;
		Exception existingException = null;
		// There are getRedoRetry() + 1 rounds of up to MAX_RETRY attempts. Only round -1 starts
		// without a wait.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dsuc);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(instantAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageUnitClass(dsuc, instantAttributes,
							mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// A null reply, or a null client-side fix-up, yields null. Otherwise the fixed
					// object is cast to the reply's runtime class.
					retval = (retval == null || obj == null) ? null
							: (DStorageUnitClass) retval.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It gives up only on the last attempt of the final redo round.
							// Earlier rounds go on after a wait.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// This uses the same final-round condition as the service-fault branch
							// above.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}
	/**
	 * Same two-level retry as saveStorageUnit, applied to a storage zone.
	 */
	@Override
	public DStorageZone saveStorageZone(DStorageZone storageZone,
			DTimestamp timestampAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageZone retval = null;
		Exception existingException = null;
		// The first round (-1) runs without a pause. Each later round sleeps first.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(storageZone);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestampAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageZone(storageZone,
							timestampAttributes, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// The null handling and the cast back to the reply's runtime class match the
					// other object-returning saves.
					retval = (retval == null || obj == null) ? null : (DStorageZone) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only when this is both the last attempt and the last redo
							// round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}
	/**
	 * Same two-level retry, applied to a task. The result is the key set that the port returns.
	 */
	@Override
	public DKeySet saveTask(DTask dt, DTimestamp ti, String mode,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DKeySet retval = null;
		Exception existingException = null;
		// There are getRedoRetry() + 1 rounds in all, each with at most MAX_RETRY attempts.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dt);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTask(dt, ti, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// Null from the port or from the client-side fix-up gives a null key set.
					retval = (retval == null || obj == null) ? null : (DKeySet) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// Only the final redo round turns exhausted attempts into a thrown
							// error.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}
	/**
	 * Same two-level retry, applied to a task group. The result is a primitive long, so no
	 * client-side fix-up or cast is done.
	 */
	@Override
	public long saveTaskGroup(DTaskGroup dtg, DTimestamp ti, String mode,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		// The value 0 is only an initial value. Every path that leaves the loops without success
		// throws first.
		long retval = 0;
		Exception existingException = null;
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dtg);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTaskGroup(dtg, ti, mode, trxInfo);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only on the last attempt of the final redo round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}
	/**
	 * Same two-level retry, applied to a template recipe. The result is the key set that the port
	 * returns.
	 */
	@Override
	public DKeySet saveTemplateRecipe(DTemplateRecipe dtr, DTimestamp ti,
			String mode, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DKeySet retval = null;
		Exception existingException = null;
		// The first round is -1 and has no wait. There are getRedoRetry() rounds after it.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dtr);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTemplateRecipe(dtr, ti, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// Null from the port or from the fix-up yields null. Otherwise the result is
					// cast to the reply's runtime class.
					retval = (retval == null || obj == null) ? null : (DKeySet) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only when the final redo round has used up all MAX_RETRY
							// attempts.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// This uses the same final-round rule as for service faults.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}
	@Override
	public DUoMConversion saveUoMConversion(DUoMConversion dUoMConversion, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DUoMConversion rtn = null;
		Exception ex = null;
		// redoCount starts at -1, so the first pass is not counted as a redo. With getRedoRetry()
		// = 2 the outer loop runs for redoCount -1, 0 and 1, so there are three rounds of up to 4
		// attempts each, 12 port calls at most.
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// The first round runs at once. Every later round first logs the last exception and
			// sleeps a random time between the configured min and max elapse retry times.
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt during the wait is only printed. The redo round still runs and
					// the thread's interrupt status is not restored.
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
			// Both counters are reset at the start of every redo round, so each round gets the
			// full MAX_RETRY attempts.
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					// The return values of these three calls are overwritten and never used. Only
					// the in-place effect on the arguments matters, so the calls must stay ahead
					// of the port call.
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dUoMConversion);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveUoMConversion(dUoMConversion, dts, passToken, dTrxInfo);
					// A null rtn, or a null result from the client-side fix, makes the method
					// return null, even when the server sent back an object.
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					rtn = (rtn!=null && temp!=null) ? (DUoMConversion)rtn.getClass().cast(temp) : null;
		    		// Clearing flag ends the inner loop and then the outer loop. Only a successful
		    		// call reaches this line.
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// A missing id becomes "" and is rethrown at once. If getDError() returns
					// null, the NullPointerException here escapes from the catch block and is not
					// retried.
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);							
							// A round that runs out of attempts throws only in the last redo
							// round. In earlier rounds it falls through, and the outer loop starts
							// a new round after the wait.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}
					}else
					{							
						throw ex1;
					}
				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					// Other failures are retried only when the upper-cased message contains one of
					// these three phrases. A null message never matches and is rethrown.
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);							
							// Same rule as for server faults. The exception is thrown only when
							// both the attempts and the redo rounds are used up.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}		
			retryCount = 0;
			redoCount++;
		}
		// The loops either succeed or throw, except when getRedoRetry() is 0 or less. In that case
		// the body never runs and null is returned without calling the server.
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. The result is a primitive long, so no
	 * client-side fix is applied to it.
	 */
	@Override
	public long  saveUserGroup(DUserGroup dUserGroup, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		// 0 is returned only if the loop never runs, which happens when getRedoRetry() is 0 or
		// less.
		long rtn = 0;
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()){
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					// The return values are discarded; only the in-place fixes to the arguments
					// are used.
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dUserGroup);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveUserGroup(dUserGroup, dts, passToken, dTrxInfo);
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					// If the fault has no message id, the fault is rethrown with no retry.
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							// The fault is thrown only after the last attempt of the last redo
							// round.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}						
					}else
					{							
						throw ex1;
					}				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}
		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. The returned key set goes through the
	 * client-side fix before it is returned.
	 */
	@Override
	public DKeySet saveVPVersionConfiguration(DVPVersionConfiguration dVPVersionConfiguration, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;			
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dVPVersionConfiguration);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveVPVersionConfiguration(dVPVersionConfiguration, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// The method returns null when the server's result or the fixed result is
					// null.
					rtn = (rtn!=null && temp!=null) ? (DKeySet)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}					
					}else
					{							
						throw ex1;
					}				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Array variant. Unlike the single-object methods, the array argument is replaced by the fixed
	 * result before it is sent.
	 */
	@Override
	public DKeySet[] saveVPVersionConfigurationArray(DVPVersionConfiguration[] dVPVersionConfigurationArray, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet[]  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dVPVersionConfigurationArray);
					// A null input array, or a null fix result, is sent as an empty array rather
					// than null. This runs on every attempt, so later attempts pass along the
					// array chosen by the first one.
					if (dVPVersionConfigurationArray==null || temp==null)
						dVPVersionConfigurationArray = new DVPVersionConfiguration[0];
					else dVPVersionConfigurationArray = (DVPVersionConfiguration[])dVPVersionConfigurationArray.getClass().cast(temp);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveVPVersionConfigurationArray(dVPVersionConfigurationArray, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// A null array from the server, or from the client-side fix, is returned as
					// null, not as an empty array.
					rtn = (rtn!=null && temp!=null) ? (DKeySet [])rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1;
						}					
					}else
					{							
						throw ex1;
					}			
				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}	
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveVPVersionConfiguration, applied to a single work center
	 * class.
	 */
	@Override
	public DKeySet saveWorkCenterClass(DWorkCenterClass dwcc, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dwcc);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveWorkCenterClass(dwcc, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					rtn = (rtn!=null && temp!=null) ? (DKeySet)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}					
					}else
					{							
						throw ex1;
					}								}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}	
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. copyOption is passed through unchanged and
	 * is not fixed.
	 */
	@Override
	public DWorkSchedule saveWorkSchedule(DWorkSchedule dWorkSchedule, DTimestamp dts, String passToken, short copyOption, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DWorkSchedule  rtn = null;
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dWorkSchedule);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveWorkSchedule(dWorkSchedule, dts, passToken, copyOption, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// The method returns null when the server's result or the fixed result is
					// null.
					rtn = (rtn!=null && temp!=null) ? (DWorkSchedule)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1;
						}					
					}else
					{							
						throw ex1;
					}				
					}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}
		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
    // this method generates a random wait time (long format)
    // between the min and max elapse retry times
	private static long getRandomInteger (){
		// Both bounds are read on every call, so a configuration change takes effect at the next
		// wait.
		long min = ProxyFactoryAbstract.getMinElapseRetryTime();
		long max = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random r = new Random();
		  // min equal to max is allowed and always gives exactly min.
		  if (min > max) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		  }
		  //get the range
		  long range = max - min + 1;
		  // compute a fraction of the range, 0 <= frac < range
		  long fraction = (long)(range * r.nextDouble());
		  // The result lies in [min, max] inclusive. For example, with min = 1000 and max = 3000
		  // the range is 2001, and a nextDouble() of 0.5 gives 1000 + 1000 = 2000. A negative min
		  // can produce a negative wait, which makes Thread.sleep throw IllegalArgumentException.
		  long randomNumber =  (fraction + min);
		  return randomNumber;
	}
}
