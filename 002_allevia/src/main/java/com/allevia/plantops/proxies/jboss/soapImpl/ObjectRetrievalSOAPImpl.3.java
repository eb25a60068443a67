package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed object retrieval proxy. The lookup and listing operations for
 * boxes and carriers are each wrapped in a retry loop that tolerates
 * transient server faults.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {
	/**
	 * Attempts per pass of the outer redo loop. Each method runs up to (getRedoRetry() + 1) passes
	 * of MAX_RETRY attempts, so with a redo count of 2 that is 3 passes of 4 attempts, 12 calls in
	 * all.
	 */
	private static int MAX_RETRY = 4;
	private boolean						loggedIn		= false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port = null;

	/**
	 * Fetches one box by key. A fault is retried only when its message id is 0501 or 0502, or its
	 * message names a database deadlock, a database timeout or an IllegalStateException. Any other
	 * fault is rethrown at once.
	 */
	public DBox getBoxByKey(long boxKey, short lock, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		// doRetry drops to 0 on the first successful call. That ends both loops, so one success
		// stops all further attempts.
		int doRetry = 1;
		// j starts at -1 so the first pass neither sleeps nor logs. The outer loop runs for j = -1
		// through getRedoRetry() - 1. If getRedoRetry() is below zero, the body never runs and
		// null is returned without calling the port.
		int j = -1;
		DBox retObj = null;
		Exception excep = null;
		// The redo count is read again on each test, so a change to it during a call alters how
		// many passes remain.
		while (doRetry != 0 && j < ProxyFactoryAbstract.getRedoRetry()) {
			// Only passes after the first wait, each for a fresh random delay. The log cites
			// excep, the fault that ended the previous pass.
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					// An interrupt during the wait is only printed. The next pass still runs and
					// the thread's interrupt flag is not restored.
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					// The request object is prepared again before every attempt, not once before
					// the loops.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getBoxByKey(boxKey, lock, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The adjusted result replaces the raw one only when both are non-null. Either
					// being null yields null, and the cast keeps the runtime class of the value
					// the port returned.
					retObj = (retObj == null || fixedObject == null)?null:(DBox)retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch ( com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					// A null message id is treated as empty, so it never matches a retryable id
					// and the fault is rethrown.
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						// Before the last attempt of a pass, the fault is logged and the loop goes
						// on. On the last attempt the pass ends. The fault is rethrown only if
						// this is the final pass, where j equals getRedoRetry() - 1. With a redo
						// count of 0 that is the first pass, since j is -1.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					// The message is upper-cased first, so these phrases match in any letter case.
					// A null message becomes empty and is rethrown.
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
			
		return (retObj);
	}

	/**
	 * Fetches one box by name. The retry rules and limits are the same as in getBoxByKey.
	 */
	public DBox getBoxByName(String name, short lock, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		DBox retObj = null;
		Exception excep = null;
		// The passes run j = -1 through getRedoRetry() - 1, and only passes after the first sleep
		// first.
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getBoxByName(name, lock, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// A null from either the port or the client-side adjustment gives a null
					// result.
					retObj = (retObj == null || fixedObject == null)?null:(DBox)retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Only a failure on the last attempt of the final pass escapes. An
							// earlier pass that exhausts its attempts falls through to the next
							// redo pass.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (retObj);
	}

	/**
	 * Returns the server's row count for the filter, using the same retry rules as getBoxByKey. If
	 * every pass ends without a successful call and without a throw, 0 is returned.
	 */
	public long getBoxCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		long totalRows = 0;
		Exception excep = null;
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					// Both the filter and the read info are prepared on every attempt, before the
					// count is requested.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					totalRows = port.getBoxCount(filter, info);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The final fault is rethrown here, so the count of 0 set at the start
							// is returned only when no pass ran.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (totalRows);
	}

	/**
	 * Lists boxes matching the filter, using the same retry rules as getBoxByKey.
	 */
	public DBox[] getBoxes(DFilter filter, short lock, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		DBox[] retObj = null;
		Exception excep = null;
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getBoxes(filter, lock, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The adjusted array is cast back to the runtime array type of the port's
					// result. A null from either the port or the adjustment yields null.
					retObj = (retObj == null || fixedObject == null)?null:(DBox[])retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Rethrow happens only on the final redo pass. Earlier exhausted
							// passes wait and start over.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (retObj);
	}

	/**
	 * Fetches one carrier by key, using the same retry rules as getBoxByKey.
	 */
	public DCarrier getCarrierByKey(long carrierKey, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		DCarrier retObj = null;
		Exception excep = null;
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getCarrierByKey(carrierKey, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// Either the port result or its adjusted form being null makes the whole
					// result null.
					retObj = (retObj == null || fixedObject == null)?null:(DCarrier)retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The fault escapes only when the final pass's last attempt fails.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (retObj);
	}

	/**
	 * Fetches one carrier by name, using the same retry rules as getBoxByKey.
	 */
	public DCarrier getCarrierByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		DCarrier retObj = null;
		Exception excep = null;
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getCarrierByName(name, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The result is null whenever the port or the adjustment returns null.
					retObj = (retObj == null || fixedObject == null)?null:(DCarrier)retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// A retryable fault is rethrown only after the last attempt of the
							// final pass.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (retObj);
	}

	/**
	 * Lists carriers matching the filter, using the same retry rules as getBoxByKey.
	 */
	public DCarrier[] getCarriers(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException ("Not logged in");
		}

		int doRetry = 1;
		int j = -1;
		DCarrier[] retObj = null;
		Exception excep = null;
		while (doRetry != 0  && j < ProxyFactoryAbstract.getRedoRetry()) {
			if (j != -1){
				long randomNumber = getRandomInteger();
				EventLog.logException(excep, this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumber);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; doRetry != 0 && i < MAX_RETRY; i++) {
				try {					
					// The filter and the read info are both prepared again before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					retObj = port.getCarriers(filter, info);
					Object fixedObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The result keeps the runtime array type of the port's result, or is null
					// when either value is null.
					retObj = (retObj == null || fixedObject == null)?null:(DCarrier[])retObj.getClass().cast(fixedObject);
					doRetry = 0;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					excep = ex;
					String messageId = ex.getDError().getMessageId();
					if(messageId == null) messageId = "";
					if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows. Any earlier pass that uses up its
							// attempts sleeps and retries.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				} catch (Exception ex) {
					excep = ex;
					String str = ex.getMessage();
					if(str == null) str = "";
					str = str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") < 0 && str.indexOf("DATABASE TIMED OUT") < 0 && str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw ex;
					} else {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)){
								throw ex;								
							}
						}
					}
				}
			}
			j++;
		}
		
		return (retObj);
	}

}
