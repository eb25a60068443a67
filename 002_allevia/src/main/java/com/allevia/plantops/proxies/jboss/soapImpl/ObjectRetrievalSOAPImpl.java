package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.coreserver.sessionbeans.objectretrieval.ObjectRetrievalBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

// SOAP proxy for object retrieval; remote calls are retried on transient server failures.
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * This is the endpoint address. It is only parsed when _login runs, so a malformed URL fails
	 * there and not in the constructor.
	 */
	private String url;
	private boolean loggedIn = false;
	private BindingProvider stub;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * This is the number of immediate attempts in each redo round. The redo round count comes from
	 * ProxyFactoryAbstract.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * These markers are compared against the upper-cased exception message, so they must stay in
	 * upper case.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * This stores the URL only. No connection is made until _login.
	 */
	public ObjectRetrievalSOAPImpl(String url) throws Exception {
		super();

		this.url = url;

	}

	/**
	 * This builds a new port for each login and puts the credentials into its request context.
	 * loggedIn is set last, so any failure before that point leaves the previous login state
	 * unchanged.
	 */
	@Override
	public void _login(String userName, String password) throws Exception {

		URL endpointUrl = new URL(url);
		ObjectRetrievalBeanService service = new ObjectRetrievalBeanService(endpointUrl);
		port = service.getObjectRetrievalBeanPort();
		stub = (BindingProvider) port;
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

		loggedIn = true;
	}

	/**
	 * Only stub is cleared here; port keeps its reference. Calls are blocked anyway, because every
	 * method checks loggedIn first.
	 */
	@Override
	public void _logout() throws Exception {
		this.stub = null;
		loggedIn = false;
	}

	/**
	 * Every call fails with a RuntimeException before any remote work if _login has not completed.
	 */
	@Override
	public DATDefinition getATDefinitionByKey(long definitionKey, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DATDefinition result = null;
		boolean retry = true;
		Exception lastException = null;

		// The outer loop makes getRedoRetry() + 1 rounds, with j running from -1 up to
		// getRedoRetry() - 1, and each round makes up to MAX_RETRY calls. With a redo count of 2
		// that is 3 rounds of 4 calls, so at most 12 calls. If the redo count is negative, the
		// loop body never runs and the method returns null.
		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// The first round (j == -1) starts at once. Every later round waits a random delay
			// first, so competing callers do not all redo at the same moment.
			if (j != -1) {

				// The same delay is written to the log next to the redo count, so the log shows
				// how long each round waited.
				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The inner attempts follow each other with no delay. Once a call succeeds, retry is
			// false, which ends both loops.
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {
					// The argument is prepared again on every attempt, not once before the loop. A
					// retried call therefore sends it in the same prepared form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATDefinitionByKey(definitionKey, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// If either the raw result or the converted one is null, the method returns
					// null. Otherwise the converted object is cast back to the runtime class of
					// the raw result.
					result = result != null && fixedResult != null ? (DATDefinition) result.getClass().cast(fixedResult) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					// A server fault arrives wrapped in the web service exception. The fault info
					// holds the error that callers see and that gets rethrown.
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// A null id counts as an empty string, so it never matches and is rethrown at
					// once.
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Running out of inner attempts rethrows only in the last redo round.
							// In any earlier round, the loop moves on to the next delayed round.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								// The continue ends the inner loop, because i then reaches
								// MAX_RETRY, and control returns to the outer loop with retry
								// still true.
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					// The message is upper-cased so that the upper-case marker constants match it
					// in any case. A null message becomes an empty string, which matches nothing
					// and is rethrown.
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					// Any other exception is retried only when its message contains one of the
					// three markers. Everything else leaves the method straight away with no
					// further attempts.
					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		// This is reached after a successful call. It is also reached, still holding its initial
		// value, when the loops make no attempt at all.
		return result;
	}

	/**
	 * Same retry scheme as getATDefinitionByKey: up to MAX_RETRY immediate attempts per round,
	 * with delayed redo rounds between them.
	 */
	@Override
	public DATDefinition getATDefinitionByName(String definitionName, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DATDefinition result = null;
		boolean retry = true;
		Exception lastException = null;

		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {

				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATDefinitionByName(definitionName, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (DATDefinition) result.getClass().cast(fixedResult) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		return result;
	}

	/**
	 * Same retry scheme as getATDefinitionByKey. Both the filter and the read info are prepared
	 * before each attempt.
	 */
	@Override
	public DATDefinition[] getATDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DATDefinition[] result = null;
		boolean retry = true;
		Exception lastException = null;

		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {

				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {
					// The filter is prepared before info. Both are prepared again on every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATDefinitions(filter, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (DATDefinition[]) result.getClass().cast(fixedResult) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		return result;
	}

	/**
	 * Same retry scheme as getATDefinitionByKey. The row id array may be replaced before the call.
	 */
	@Override
	public DBlobData[] getATRowBlobs(long[] rowIDs, short blobType, boolean reference, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DBlobData[] result = null;
		boolean retry = true;
		Exception lastException = null;

		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {

				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {

					// If rowIDs is null, or the preparation returns null, an empty array is sent
					// instead. Because rowIDs is reassigned, later attempts start from the
					// replaced array.
					Object rowIDsTmp = FixArrayWithNullElement.fixObjectArraysAttributesForServer(rowIDs);
					if (rowIDs != null && rowIDsTmp != null)
						rowIDs = (long[]) rowIDsTmp;
					else
						rowIDs = new long[]{};

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATRowBlobs(rowIDs, blobType, reference, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (DBlobData[]) result.getClass().cast(fixedResult) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		return result;
	}

	/**
	 * Same retry scheme as getATDefinitionByKey. The count is a primitive, so no client-side
	 * conversion is applied to it.
	 */
	@Override
	public long getATRowCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The method returns 0 only when no attempt runs. Otherwise it either returns the server
		// count or throws.
		long result = 0;
		boolean retry = true;
		Exception lastException = null;

		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {

				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATRowCount(filter, info);
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		return result;
	}

	/**
	 * Same retry scheme as getATDefinitionByKey. Only the read info needs preparing, because the
	 * keys are primitives.
	 */
	@Override
	public DXRefResults getATRowCrossReferences(long defDataSetKey, long datKey, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DXRefResults result = null;
		boolean retry = true;
		Exception lastException = null;

		for (int j = -1; retry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {

				long delayMillis = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. " + "This transaction is redo retry " + (j + 1) + " times." + "(" + delayMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getATRowCrossReferences(defDataSetKey, datKey, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (DXRefResults) result.getClass().cast(fixedResult) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					AlleviaServerException e = ex.getFaultInfo();
					lastException = e;
					String errCode = e.getDError().getMessageId();
					if (errCode == null)
						errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					lastException = e;
					String errMessage = e.getMessage();
					if (errMessage == null)
						errMessage = "";
					else
						errMessage = errMessage.toUpperCase();

					if (errMessage.indexOf(DB_DEADLOCK_FAILURE) < 0 && errMessage.indexOf(DB_TIMEDOUT_FAILURE) < 0
							&& errMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0) {
						throw e;

					} else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. " + "This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							} else {
								continue;
							}
						}
					}
				}

			}
		}
		return result;
	}
}
