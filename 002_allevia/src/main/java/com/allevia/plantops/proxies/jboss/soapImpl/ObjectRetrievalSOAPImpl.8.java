package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed object retrieval service. Each call is retried on deadlock,
 * timeout and selected server errors.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval,IServiceSOAPImpl {
	/**
	 * Checked before every call; a call made while this is false throws RuntimeException before
	 * the port is touched.
	 */
	private boolean loggedIn = false;
	/**
	 * Number of immediate attempts inside one redo pass. Within a pass there is no pause between
	 * attempts.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Generated service port that all six methods delegate to.
	 */
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * Returns the boxes of a container, retrying as described in the class comment. Returns null
	 * when the port returns null or the client-side array fix yields null.
	 */
	@Override
	public DBox[] getContainerBoxes(long containerId, String boxTypeName,
			DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DBox [ ] rtn=null;
		boolean ok = false;
		Exception exception = null;
		// Starts at -1 so the first pass runs without a delay. There are getRedoRetry()+1 passes
		// of up to MAX_RETRY attempts each. For example, with getRedoRetry() = 2 that is 3 passes
		// and at most 12 port calls. If getRedoRetry() is -1 or less, no call is made and null is
		// returned.
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				// Random pause before each redo pass, so that callers which failed together do not
				// collide again straight away.
				long delayTime = getRandomInteger();
				// Logs the last failure kept from the previous pass.
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					// Prepared on every attempt, because info is passed to the server again each
					// time.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getContainerBoxes(containerId, boxTypeName, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					// Casts through the runtime class of the port result, so the fixed object must
					// be of the same array type.
					rtn = rtn != null && client != null ? (DBox []) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					// A missing message id becomes "", so the fault is rethrown at once instead of
					// failing with a NullPointerException.
					messageID = messageID == null? "": messageID;
					// Only server faults 0501 and 0502 are retried. Any other fault propagates at
					// once, without further attempts.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					// While attempts remain in this pass, logs and tries again immediately.
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						// The fault is thrown only on the last attempt of the last pass. Otherwise
						// the loop moves on to the next delayed redo pass.
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					// The check is case-insensitive because the message is upper-cased; a null
					// message never matches and is rethrown.
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Only deadlock, timeout and IllegalStateException text in the message makes a
					// failure retryable.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// As with server faults, the exception escapes only after the final pass
						// is used up.
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		// Null when the port returned null, when the client fix returned null, or when no pass
		// ran.
		return rtn;
	}

	/**
	 * Returns a container's contents with the given recursion and box/part filters. Retry and null
	 * rules are the same as in getContainerBoxes.
	 */
	@Override
	public DBoxContents getContentsByType(long containerId, boolean recursive,
			boolean includeBoxes, boolean includeParts, DReadInfo info)
			throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DBoxContents rtn=null;
		boolean ok = false;
		Exception exception = null;
		// Same pass layout: the first pass has no delay, then getRedoRetry() delayed passes of
		// MAX_RETRY attempts.
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long delayTime = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					// Applied before every attempt, as info is sent again each time.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getContentsByType(containerId, recursive, includeBoxes, includeParts, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					rtn = rtn != null && client != null ? (DBoxContents) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					messageID = messageID == null? "": messageID;
					// Only faults 0501 and 0502 are retried; an empty or other id is rethrown.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						// Rethrown only once the last redo pass has also used up its attempts.
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Any failure whose message lacks the retryable phrases is rethrown without
					// retrying.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * Returns cross references for the item type and key. Retry and null rules are the same as in
	 * getContainerBoxes.
	 */
	@Override
	public DXRefResults getCrossReferences(short itemType, long itemKey,
			DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DXRefResults rtn=null;
		boolean ok = false;
		Exception exception = null;
		// The first pass has no delay; each later pass sleeps a random time first.
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long delayTime = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getCrossReferences(itemType, itemKey, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					rtn = rtn != null && client != null ? (DXRefResults) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					messageID = messageID == null? "": messageID;
					// Server faults other than 0501 and 0502 end the call at once.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Non-server failures are retried only for deadlock, timeout or
					// IllegalStateException text.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * Returns the part currently at the given box plant placement. Retry and null rules are the
	 * same as in getContainerBoxes.
	 */
	@Override
	public DPart getCurrentPart(String containingBoxPlantPlacement,
			DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DPart rtn=null;
		boolean ok = false;
		Exception exception = null;
		// Up to (getRedoRetry()+1) × MAX_RETRY port calls in total.
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long delayTime = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getCurrentPart(containingBoxPlantPlacement, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					rtn = rtn != null && client != null ? (DPart) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					messageID = messageID == null? "": messageID;
					// Only faults 0501 and 0502 are retried.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Rethrown unless the message names a deadlock, a timeout or an
					// IllegalStateException.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * Looks up a DCS definition by key. Retry and null rules are the same as in getContainerBoxes.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByKey(long dcsDefKey, DReadInfo info)
			throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DDCSDefinition rtn=null;
		boolean ok = false;
		Exception exception = null;
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long delayTime = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getDCSDefinitionByKey(dcsDefKey, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					rtn = rtn != null && client != null ? (DDCSDefinition) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					messageID = messageID == null? "": messageID;
					// Only faults 0501 and 0502 are retried.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Rethrown unless the message names a deadlock, a timeout or an
					// IllegalStateException.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		return rtn;
	}

	/**
	 * Looks up a DCS definition by name. Retry and null rules are the same as in
	 * getContainerBoxes.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByName(String defName,
			DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DDCSDefinition rtn=null;
		boolean ok = false;
		Exception exception = null;
		for (int redoRetry=-1; !ok && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long delayTime = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+delayTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int retry=0; !ok && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					rtn = port.getDCSDefinitionByName(defName, info);
					Object client = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
					rtn = rtn != null && client != null ? (DDCSDefinition) rtn.getClass().cast(client) : null;
				   ok = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException exo) {
					AlleviaServerException de = exo.getFaultInfo();
					exception = de;
					String messageID = de.getDError().getMessageId();
					messageID = messageID == null? "": messageID;
					// Only faults 0501 and 0502 are retried.
					if (!(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))) {
			        	throw de;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(de,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" time(s).");
					} else {
						EventLog.logException(de,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw de;
						}
					}
				}
				catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();
					int indexOf1 = message.indexOf("DATABASE DEAD LOCK");
					int indexOf2 = message.indexOf("DATABASE TIMED OUT");
					int indexOf3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
					// Rethrown unless the message names a deadlock, a timeout or an
					// IllegalStateException.
					if (indexOf1 < 0 && indexOf2 < 0 && indexOf3 < 0) {
						throw e;
					}
					if (retry < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(retry+1)+" times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
							throw e;
						}
					}
				}
			}
		}
		return rtn;
	}
	
}
