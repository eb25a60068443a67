package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/*
 * SOAP proxy for the object retrieval service. Each call is retried on
 * transient server or database failures.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	/**
	 * Number of immediate attempts within one redo pass. The attempts in a pass run back to back,
	 * with no sleep between them.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every public method checks this flag first and throws before touching the port while it is
	 * false.
	 */
	private boolean loggedIn = false;

	/**
	 * The generated SOAP port that all calls go through. Its fault type is a different class from
	 * the common AlleviaServerException, so each method unwraps it.
	 */
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port = null;

	/**
	 * Fetches a carrier class by name. The retry shape below is the same in every method of this
	 * class. At most (getRedoRetry() + 1) redo passes run, each with up to MAX_RETRY attempts. For
	 * example, with getRedoRetry() = 2 that is up to 3 x 4 = 12 server calls. Only the last
	 * attempt of the last pass rethrows a retryable failure. A non-retryable failure is rethrown
	 * at once.
	 */
	@Override
	public DCarrierClass getCarrierClassByName(String carrierClassName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;
		DCarrierClass result = null;
		// Starts at -1 so the first increment makes it 0, which marks the first pass. If
		// getRedoRetry() is below 0, the loop body never runs and null is returned.
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;
		int retry;
		Exception lastException = null;

		// The bound is read again on every pass, so a change to the redo count takes effect
		// between passes.
		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			// Only a pass after the first waits. lastException is then the failure from the final
			// attempt of the previous pass.
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The wait length comes from getRandomInteger(), used as milliseconds.
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Checking tryObjectMethod here stops the inner loop after a success. Because the same
			// flag ends the outer loop, a success also ends the outer loop.
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// readInfo is passed through the fix-up again on each attempt, because the
					// same object is reused for every try.
					result = port.getCarrierClassByName(carrierClassName, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null converted object turns the whole result into null, even if the server
					// returned something. The cast keeps the runtime class of the server result.
					if (result != null && tempObject != null)
						result = (DCarrierClass) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Only message ids 0501 and 0502, compared case-insensitively, count as
					// retryable server faults. A null id becomes empty, so it is rethrown.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Before the last attempt of a pass, the fault is only logged and the loop
						// tries again.
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							// On the last attempt of a pass, the fault is rethrown only when this
							// is the final redo pass. Otherwise control falls out of the inner
							// loop and the outer loop starts the next pass after a wait.
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						// Any other server fault ends the call at once, with no redo.
						throw dex;
					}

				} catch (Exception e) {
					lastException = e;
					// This catch comes after the SOAP fault catch, so it sees only other failures,
					// including runtime exceptions from the port or the fix-up calls. A null
					// message becomes empty and so is never retried.
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// The message is matched as uppercase text. Deadlock, database timeout and a
					// wrapped IllegalStateException are treated as transient. They use the same
					// attempt and pass rules as faults 0501 and 0502.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// Reached after a success, or with null if no pass ran.
		return result;
	}

	/**
	 * Fetches carrier classes that match the filter. It uses the same pass and attempt limits as
	 * getCarrierClassByName.
	 */
	@Override
	public DCarrierClass[] getCarrierClasses(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DCarrierClass[] result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both filter and readInfo are reused on every attempt, so both are fixed
					// before each call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCarrierClasses(filter, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null converted array gives a null result rather than an empty array.
					if (result != null && tempObject != null)
						result = (DCarrierClass[]) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// The same retryable ids apply: 0501 or 0502. Anything else is thrown at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}

	/**
	 * Fetches an activity set for checkout by key. It uses the same retry rules as the methods
	 * above. The key is passed unchanged on every attempt.
	 */
	@Override
	public DActivitySet getCheckoutActivitySetByKey(long activitySetKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DActivitySet result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			// Passes after the first log the previous failure and sleep before trying again.
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutActivitySetByKey(activitySetKey, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DActivitySet) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}

	/**
	 * Fetches an add-on for checkout by key. It uses the same retry rules as the methods above.
	 */
	@Override
	public DAddOn getCheckoutAddOnByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DAddOn result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutAddOnByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DAddOn) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}

	/**
	 * Fetches an application for checkout by key. It uses the same retry rules as the methods
	 * above.
	 */
	@Override
	public DApplication getCheckoutApplicationByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DApplication result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutApplicationByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DApplication) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}

	/**
	 * Fetches a data dictionary class for checkout by key. It uses the same retry rules as the
	 * methods above.
	 */
	@Override
	public DDataDictionaryClass getCheckoutDataDictionaryClassByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DDataDictionaryClass result = null;

		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutDataDictionaryClassByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DDataDictionaryClass) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// The result is non-null only after a successful attempt whose conversion also returned
		// non-null.
		return result;
	}
}
