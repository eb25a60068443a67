package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Service methods that query part classes, paths and ports, each retried on
 * transient server failures.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	private static int MAX_RETRY = 4;

	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	@Override
	public com.allevia.plantops.common.dataobjects.DPartClass[] getPartClasses(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every call fails fast with a RuntimeException before any remote call while loggedIn is
		// false, so no retry or logging happens in that case.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPartClass[] result = null;
		Exception ex = null;
		boolean success = false;
		// The outer pass starts at -1 so the first pass runs without a pause; each further pass is
		// a "redo" after a delay. The total number of passes is getRedoRetry() + 1, and each pass
		// makes up to MAX_RETRY calls. For example, with MAX_RETRY = 4 and getRedoRetry() = 2,
		// there are at most 3 passes, 12 remote calls and 2 sleeps. With getRedoRetry() = 0 the
		// method still runs exactly one pass.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// The pause and the "redo" log entry only come after a whole pass has used up its
			// inner retries. ex then holds the last failure from that pass.
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, the trace is printed and the next pass starts
					// at once. The interrupt is not passed on to the caller.
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// The inner loop stops as soon as one call succeeds. A failure that does not count as
			// retryable is rethrown at once and leaves both loops.
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					// The arguments are prepared for the server again on every attempt, so the
					// same filter and readInfo objects pass through this step once per try.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPartClasses(filter, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					// The client-side result is cast back to the runtime class of the array the
					// server returned. A null from the server, or a null from the client-side
					// step, makes the method return null rather than an empty array.
					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPartClass[]) result
							.getClass().cast(obj)
							: null;

					// This is the only place success is set. Setting it ends both loops and lets
					// result be returned.
					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					// This failure is kept in ex so that the next "redo" log entry can report it.
					ex = exception;

					String messId = exception.getDError().getMessageId();
					// A null message id is treated as empty, so it never matches and the fault is
					// rethrown without a retry.
					messId = messId == null ? "" : messId;
					// Only server faults with message id 0501 or 0502 are retried. The comparison
					// ignores case, and every other fault goes straight to the caller.
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						// Before the last inner attempt the fault is only logged, and the loop
						// tries again with no pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// A retryable fault is thrown only on the last inner attempt of the
							// last pass. On an earlier pass it is logged, and the outer loop
							// pauses and starts a new pass.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					// The message is upper-cased, so the text checks below ignore case. A null
					// message becomes empty and is never retried.
					message = (message == null ? "" : message).toUpperCase();
					// Only messages that mention a database deadlock, a database timeout or an
					// IllegalStateException are retried. Every other exception is rethrown at
					// once.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// As with server faults, the exception reaches the caller only when
							// both the inner and the outer retry budgets are spent.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// This is reached only after a successful call, so result is the converted server answer,
		// which may be null.
		return result;
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DPath[] getPaths(
			long parentSpindleId,
			short parentSpindleType,
			long childSpindleId,
			short childSpindleType,
			long contextSpindleId,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// The same retry scheme as getPartClasses applies here. Only readInfo is prepared for the
		// server, because the other arguments are primitives.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPath[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each, with a pause before
		// every pass except the first.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPaths(parentSpindleId, parentSpindleType,
							childSpindleId, childSpindleType,
							contextSpindleId, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPath[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					// Only server faults 0501 and 0502 are retried. Any other id, or a null id, is
					// thrown to the caller at once.
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// The fault is thrown only when the last inner attempt of the last
							// pass fails.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// Null is returned when the server answered with null.
		return result;
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DPath[] getPathsByStatus(
			boolean status,
			long parentSpindleId,
			short parentSpindleType,
			long childSpindleId,
			short childSpindleType,
			long contextSpindleId,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as getPaths, with the status flag passed through
		// unchanged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPath[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPathsByStatus(status, parentSpindleId,
							parentSpindleType, childSpindleId,
							childSpindleType, contextSpindleId, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPath[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPorts(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as getPartClasses. Both filter and readInfo are prepared
		// again before each call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPorts(filter, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPortsByKeys(
			long[] keys)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as the other queries. The key array is the only argument.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					// The key array goes through the same server preparation as the object
					// arguments, and the value it returns is used for the call.
					Object fv = FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(keys);
					// A null keys array, or a null from the preparation step, is replaced by an
					// empty array, so the server never receives null. keys is reassigned here, so
					// later attempts start from the prepared or empty array instead of the
					// caller's original.
					keys = (keys != null) && (fv != null) ? (long[]) keys
							.getClass().cast(fv)
							: new long[0];

					result = port.getPortsByKeys(keys);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPortsForOwner(
			long spindleId,
			short spindleType,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as the other queries, with the owner's id and type passed
		// through unchanged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPortsForOwner(spindleId, spindleType,
							readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// Null is returned when the server answered with null.
		return result;
	}

}
