package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// SOAP proxy for the ObjectRetrieval2 service. Each call is retried on transient server errors
// (inner loop) and the whole transaction is redone after a random pause (outer loop).
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Number of immediate attempts per pass. Together with the redo count it bounds the total
	 * calls.
	 */
	private static int MAX_RETRY = 4;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
	/**
	 * Every call checks this flag first and throws before touching the port when it is false.
	 */
	private boolean loggedIn = false;

	@Override
	public DEquipmentClass getEquipmentClassByName(String name, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DEquipmentClass result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// The outer loop starts at -1 so the first pass runs at once, and each later pass is a
		// redo that first sleeps a random time. The total number of calls is at most
		// (getRedoRetry() + 1) * MAX_RETRY. For example, with a redo count of 2 that is 3 passes
		// of 4 calls, so 12 calls in all. With a redo count of 0 only the -1 pass runs.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			// Skipped on the first pass. Later passes log the last retryable error, then wait
			// before starting a fresh round of inner retries.
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Inner retry loop. It stops as soon as one call succeeds, because notDone then
			// becomes false. That also ends the outer loop, so the first success is returned.
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// The request is adjusted for the server before every attempt, including
					// retries, not just once before the loop.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getEquipmentClassByName(name,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Keeps the declared result type. A null reply, or a null from the client
					// adjustment, gives a null result rather than a cast failure.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					// Only the message ids "0501" and "0502" are retried, compared without regard
					// to case. A null id becomes "", which matches neither, so the fault is
					// rethrown at once. It then escapes both loops without any redo.
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					// For attempts 0 to MAX_RETRY-2 the error is only logged and the loop tries
					// again.
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// On the last inner attempt the error is thrown only during the last outer
						// pass, where j equals getRedoRetry()-1. Earlier passes fall through to
						// the next redo instead. With a redo count of 0, that last pass is j = -1.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					// Matching is done on the upper-cased message, so the checks below are
					// case-insensitive. A null message becomes "" and is rethrown as
					// non-retryable.
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Any other exception is retried only when its message mentions a deadlock, a
					// database timeout or an IllegalStateException. Everything else is rethrown at
					// once, with no further attempts.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Same rule as for server faults: give up only after the last inner
						// attempt of the last outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		// Reached only after a successful call. Every failure path in the last attempt throws
		// before this point.
		return result;
	}

	@Override
	public DEquipmentClass[] getEquipmentClasses(DFilter filter, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DEquipmentClass[] result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry as getEquipmentClassByName. The first pass has no sleep, and there
		// are at most (getRedoRetry() + 1) * MAX_RETRY calls.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// Both the filter and the read info are adjusted for the server on every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getEquipmentClasses(filter,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array, or a null from the client adjustment, yields null. Otherwise
					// the result keeps the array type.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. Any other fault,
					// including a null id, is thrown right away.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Thrown only on the last inner attempt of the last outer pass. Otherwise
						// control goes on to the next redo.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Only messages naming a deadlock, a database timeout or an
					// IllegalStateException are retried. Other errors are thrown at once.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public DFSMConfiguration getFSMConfigurationByKey(long pKey, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry. It looks the configuration up by key, and the key is passed
		// unchanged on every attempt.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurationByKey(pKey,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply stays null. Otherwise the adjusted object is cast back to the
					// reply's own class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. A null id counts as ""
					// and is thrown.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Give up only in the final outer pass. Earlier passes sleep and redo.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Other exceptions are retried only for a deadlock, a database timeout or an
					// IllegalStateException text in the message.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public DFSMConfiguration getFSMConfigurationByName(String name,
			DReadInfo what) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry, looking the configuration up by name.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurationByName(name,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply, or a null from the client adjustment, gives null.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. Any other fault ends the
					// call at once.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only during the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text. Any other error is thrown at once.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public DFSMConfiguration[] getFSMConfigurations(DFilter filter,
			DReadInfo what) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration[] result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry, reading configurations that match the filter.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// The filter and the read info are both adjusted on every attempt, before the
					// call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurations(filter,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array, or a null from the client adjustment, gives null. Otherwise
					// the result is cast back to the reply's array class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only in the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public DFlexibleStateModel getFlexibleStateModelByKey(long pKey, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFlexibleStateModel result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		// Same two-level retry, looking the state model up by key. The first pass, with j = -1,
		// has no sleep.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFlexibleStateModelByKey(pKey,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply stays null. Otherwise the reply is cast back to its own class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only in the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
}
