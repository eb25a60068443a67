package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP implementation of the Object Retrieval service.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Every public method checks this before touching the port and throws RuntimeException while
	 * it is false.
	 */
	private boolean loggedIn = false;

	// Number of immediate re-executions within one redo round
	private static int MAX_RETRY = 4;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	/**
	 * Retries only the errors it treats as transient: fault ids 0501/0502, or messages naming a
	 * database deadlock, a timeout or an IllegalStateException. Any other error is rethrown on its
	 * first occurrence.
	 */
	public DBlobData[] getSTAInstanceBlobs(long[] blobKeys, short tagSearchResultAttributeID, boolean includeBlobData, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DBlobData[] returnValue = null;
		// Overwritten on every caught error, so the pause log shows the most recent failure of the
		// previous round.
		Exception firstException = null;

		// Outer loop: redo rounds after a random pause; inner loop: immediate re-executions
		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			// The first round starts immediately. Only later rounds pause first.
			if (j != -1) {

				// The pause length comes from getRandomInteger(), so concurrent callers that
				// failed together do not all retry at the same moment.
				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					// An interrupt is only printed, and the loop goes on to the next attempt.
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					// The converted keys are stored back into blobKeys, so later attempts reuse
					// the converted array. A null input or a null conversion result is sent as an
					// empty array, never as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForServer(blobKeys);
					if (blobKeys != null && ob != null) {
						blobKeys = (long[]) blobKeys.getClass().cast(ob);
					} else {
						blobKeys = new long[0];
					}
					// The result is discarded, so only in-place changes to readInfo reach the
					// port. This runs again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstanceBlobs(blobKeys, tagSearchResultAttributeID, includeBlobData, readInfo);


					// A null from the port, or from the conversion, yields null to the caller.
					ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DBlobData[]) returnValue.getClass().cast(ob);
					} else {
						returnValue = null;
					}



					// Clearing this flag is the only normal exit from both loops. It is reached
					// only after a complete call and conversion.
					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					// Decisions use the fault detail carried by the wrapper, and that detail is
					// what gets rethrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					// A missing id becomes empty, so it fails both comparisons below and is
					// rethrown at once instead of being retried.
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Attempts before the last one only log, and the inner loop continues.
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							// The last attempt of a round rethrows only in the final round.
							// Otherwise the outer loop starts a new round after a pause. With
							// getRedoRetry() of 0, j stays -1, which equals 0 - 1, so the first
							// round is also the final one.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					// Exceptions thrown from the fault handler above are not caught here, so this
					// branch sees only other failures, such as transport or conversion errors.
					firstException = exception;
					String exceptionMessage;
					// A null message becomes empty, so it matches none of the markers and is
					// rethrown.
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					// Matching is by substring anywhere in the message, so wrapped messages that
					// contain a marker are retried too.
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							// Same rule as for fault ids: give up only on the last attempt of the
							// final round.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw exception;
							}


						}
					}
				}
			}
		}
		// Reached with a value only after a successful call, or as null when no round ran.
		return returnValue;
	}

	/**
	 * Same retry rules as getSTAInstanceBlobs. The count is 0 if no round runs.
	 */
	public long getSTAInstanceCount(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		long returnValue = 0;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					// Return values are ignored, so only in-place changes to filter and readInfo
					// are sent. Both are prepared again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstanceCount(filter, readInfo);



					// The count needs no client-side conversion, so success is marked directly
					// after the call.
					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only on the last attempt of the final round. Earlier
								// rounds fall through to the next paused round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule as for fault ids.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Same retry rules as getSTAInstanceBlobs, with filter prepared in place before each attempt.
	 */
	public DSTAInstance[] getSTAInstances(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSTAInstance[] returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstances(filter, readInfo);


					// The array is converted for the client. A null from the port or from the
					// conversion is returned as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSTAInstance[]) returnValue.getClass().cast(ob);
					} else
						returnValue = null;


					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;

	}

	/**
	 * Same retry rules as getSTAInstanceBlobs, with filter prepared in place before each attempt.
	 */
	public DSemanticProperty[] getSemanticProperties(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty[] returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticProperties(filter, readInfo);


					// A null from the port or from the conversion is returned as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty[]) returnValue.getClass().cast(ob);
					} else
						returnValue = null;


					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;

	}

	/**
	 * Same retry rules as getSTAInstanceBlobs. The key is passed unchanged on every attempt.
	 */
	public DSemanticProperty getSemanticPropertyByKey(long semanticPropertyKey, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticPropertyByKey(semanticPropertyKey, readInfo);


					// The single result is converted like the arrays. Null stays null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty) returnValue.getClass().cast(ob);
					} else
						returnValue = null;



					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;


	}

	/**
	 * Same retry rules as getSTAInstanceBlobs. nameString is passed as given on every attempt.
	 */
	public DSemanticProperty getSemanticPropertyByName(String nameString, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticPropertyByName(nameString, readInfo);


					// The single result is converted like the arrays. Null stays null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty) returnValue.getClass().cast(ob);
					} else
						returnValue = null;



					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;
	}
}
