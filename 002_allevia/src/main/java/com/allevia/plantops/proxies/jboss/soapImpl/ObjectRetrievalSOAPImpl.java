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
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import java.util.Random;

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

	   /**
	    * Calls the port at most (getRedoRetry() + 1) × MAX_RETRY times. It returns the port's
	    * result only after a call succeeds, or null if getRedoRetry() is negative and the loop
	    * never runs. Faults that match no retry rule are rethrown at once.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DATRow[] getATRows(com.allevia.plantops.common.dataobjects.DFilter filter,final boolean foo, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   // The login check comes before any retry bookkeeping, so an unauthenticated call never
		   // reaches the port or the event log.
		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DATRow[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 is the first pass and has no wait. Each later pass is a redo after a whole
		   // inner loop failed on a retryable fault. The loop stops as soon as foundException
		   // turns false.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   // Only redo passes wait, so the first attempt is never delayed.
			   if (i!=-1) {
				   long t = getRandomInteger();
				   // ex still holds the fault that ended the previous pass, so this entry records
				   // the fault that caused the redo.
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   // If the sleep is interrupted, the redo goes ahead early. Catching
				   // InterruptedException clears the thread's interrupt status.
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   // This loop shares foundException with the outer loop, so one success ends both
			   // loops.
			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   // The server-side fix runs again before every attempt, not only the first,
					   // so each retry sends arguments prepared the same way.
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   // This is the only remote call. Everything that follows it in the try block
					   // runs only when the call returned without a fault.
					   lRet = port.getATRows(filter,foo,readinfo);
					   // The client-side fix is applied to whatever came back, including null.
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // If either the raw result or the fixed result is null, the method returns
					   // null. Otherwise the fixed object is cast to the raw result's runtime
					   // class. A mismatch throws ClassCastException, which the generic catch
					   // below handles by its message rule.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DATRow[])lRet.getClass().cast(obj):null;
					   // Reached only after the call and the fix succeed. This ends both loops.
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   // The wrapped fault detail is what gets logged, rethrown and kept in ex.
					   // The port's wrapper exception itself is never exposed to callers.
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   // A null message id is treated as empty, so it matches neither retry code
					   // and is rethrown.
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two message ids are retried, compared without regard to case.
					   // Any other server fault is rethrown on the first occurrence.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   // Every inner attempt but the last logs the fault and tries again with
						   // no wait.
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // On the last inner attempt the fault is thrown only during the
							   // final redo pass. When getRedoRetry() is 0 that pass is i = -1, so
							   // exhaustion throws at once. Otherwise the outer loop waits and
							   // starts a new pass. A fault thrown here is not caught by the
							   // sibling catch below.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   // This catch also sees runtime exceptions from the port or the fix helpers,
					   // not only checked ones.
					   ex = e;
					   sMessage = e.getMessage();
					   // The message is upper-cased so the substring tests below ignore case. A
					   // null message becomes empty and is rethrown.
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   // Retry is decided by substrings in the message text alone, whatever the
					   // exception type.
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   // This follows the same attempt and pass rule as the server-fault
						   // branch above.
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // The throw happens only when both the inner and outer budgets are
							   // used up.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   // When control reaches here after the loop has run, the last call succeeded. A fault on
		   // the final attempt of the final pass throws instead.
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix,
	    * because the key is a primitive.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount getAccountByKey(final long key, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccountByKey(key,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two ids are retried. Any other server fault is rethrown at
					   // once.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass. Earlier passes fall
							   // through to a random wait and a new pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount getAccountByName(final java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccountByName(name,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   // Only these two ids are retried. Any other server fault is rethrown at
					   // once.
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DAccount[] getAccounts(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DAccount[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getAccounts(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DAccount[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Only readinfo goes through the server fix.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBom getBOMByKey(final long key, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBom lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMByKey(key,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBom)lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBomItem[] getBOMItems(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBomItem[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMItems(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBomItem[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
	   /**
	    * Uses the same retry scheme as getATRows. Both filter and readinfo are fixed before each
	    * attempt.
	    */
	   @Override
	   public com.allevia.plantops.common.dataobjects.DBom[] getBOMs(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readinfo) 
	   throws com.allevia.plantops.common.exceptions.AlleviaServerException{

		   if(!loggedIn)
		       throw new java.lang.RuntimeException("Not logged in");
		   com.allevia.plantops.common.dataobjects.DBom[] lRet = null;
		   boolean foundException = true;
		   Exception ex= null;
		   String sMessage = null;
		   Object obj = null;
		   // Pass -1 has no wait. Later passes are redos after a fully failed inner loop.
		   for(int i=-1; foundException && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			   if (i!=-1) {
				   long t = getRandomInteger();
				   EventLog.logException(ex, this , " Please ignore this error. This transaction is redo retry " + (i+1) + " times."  + "("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");	  
				   try {
					   java.lang.Thread.sleep(t);
				   } catch (java.lang.InterruptedException e) {
					   e.printStackTrace();
				   }
			   }

			   for(int j = 0; foundException && j < MAX_RETRY; j++) {
				   try {
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);   
					   com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
       
					   lRet = port.getBOMs(filter,readinfo);
					   obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(lRet);
					   // A null from either the port or the fix yields null, not an empty array.
					   lRet = (lRet!=null && obj!=null)?(com.allevia.plantops.common.dataobjects.DBom[])lRet.getClass().cast(obj):null;
					   foundException = false;
				   } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ee) {
					   com.allevia.plantops.common.exceptions.AlleviaServerException e = ee.getFaultInfo();
					   ex = e;
					   sMessage = e.getDError().getMessageId();
					   sMessage = sMessage != null ? sMessage : "";
					   if(sMessage.equalsIgnoreCase("0501")||sMessage.equalsIgnoreCase("0502")) {
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only on the final redo pass.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }
					   } else throw e;
				   } catch(Exception e) {
					   ex = e;
					   sMessage = e.getMessage();
					   sMessage = sMessage != null ? sMessage.toUpperCase() : "";
					   if( sMessage.indexOf("DATABASE DEAD LOCK") >= 0
			                || sMessage.indexOf("DATABASE TIMED OUT") >= 0
			    		  || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
						   if(j < MAX_RETRY-1) {
							   EventLog.logException(e, this , ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						   } else {
							   EventLog.logException(e, this , ". All retries have failed for this transaction..");
							   // This throws only when both the inner and outer budgets are used
							   // up.
							   if ( i == (ProxyFactoryAbstract.getRedoRetry() -1) ) throw e;
						   }	
					   } else throw e;
				   }
			   }
		   }
		   return lRet;
	   }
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
	/**
	 * Every lookup in this class uses the same two-level retry. The inner loop makes up to
	 * MAX_RETRY immediate calls. The outer loop repeats that block after a pause, and its first
	 * pass runs with i = -1 so that pass does not sleep. That gives getRedoRetry() + 1 passes in
	 * total. For example, if getRedoRetry() is 2, the passes are i = -1, 0, 1, so there can be 3 ×
	 * 4 = 12 calls. The final failure is thrown only when i is 1.
	 */
	@Override
	public DCarrier[] getCarriersAtLocation(long loc_k, boolean transitive, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DCarrier[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		// The success flag ends both loops, so no further pass runs after the first good call.
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// Only the redo passes log the previous failure and sleep. tmpException holds the last
			// error from the pass before, so the log names what caused the redo.
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The interrupt is logged and swallowed, so the redo pass still runs after an
					// interrupted sleep.
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// count is reset on every redo pass, so each pass gets its full MAX_RETRY attempts.
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// The request is re-prepared on every attempt, always before the port call,
					// rather than once before the loops.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getCarriersAtLocation(loc_k, transitive, readInfo);
					// The reply is converted back for the client before it is returned. A null
					// from that conversion makes the method return null even when the server sent
					// data. The cast keeps the runtime array or element type of the server reply.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null) ? (DCarrier[]) returnValue.getClass().cast(tmp)
							: null;
					// This is set only after the call and the conversion both succeed. A failure
					// in the conversion goes through the same retry handling as a failure in the
					// call.
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					// A null message id is treated as "". That never matches a retryable code, so
					// such a fault is rethrown at once.
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					// Only fault codes 0501 and 0502 are retried. Any other server fault leaves
					// the method immediately, with no redo pass.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						// The last inner attempt is logged as a total failure rather than as a
						// re-execution.
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							// On any pass before the last, the error is not thrown. The inner loop
							// ends, and the outer loop sleeps and starts a new pass.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					// Matching is done on the upper-cased message, so it is case-insensitive. A
					// null message never matches, so the exception is rethrown at once.
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					// Only these message fragments count as recoverable. Any other text is
					// rethrown on the first occurrence.
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// This is reached only after a successful call. Every path that exhausts the retries
		// throws on the last pass instead of returning.
		return returnValue;
	}
	@Override
	public DCarrier[] getCarriersByCarrierClassKey(long carrierClass_k, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same guard as getCarriersAtLocation: an unchecked exception while not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DCarrier[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		// Same retry scheme as getCarriersAtLocation: getRedoRetry() + 1 passes of up to MAX_RETRY
		// calls each, with sleeps only between passes.
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// This is repeated on each attempt and must come before the port call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getCarriersByCarrierClassKey(carrierClass_k, readInfo);
					// A null from the client conversion turns the result into null.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null) ? (DCarrier[]) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	@Override
	public DChecklistDefinition getChecklistDefinitionByKey(long key, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same guard and retry scheme as getCarriersAtLocation, returning a single definition
		// instead of an array.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistDefinitionByKey(key, readInfo);
					// A null from the conversion yields a null definition, even if the server
					// returned one.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	@Override
	public DChecklistDefinition getChecklistDefinitionByName(String name, DReadInfo readInfo)
			throws AlleviaServerException {
		// The name is passed through unchanged. Only readInfo is prepared for the server.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// A retryable failure repeats this call with the same name and readInfo.
					returnValue = port.getChecklistDefinitionByName(name, readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	@Override
	public DChecklistDefinition[] getChecklistDefinitions(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same retry scheme as the other lookups.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// Both request objects are prepared on every attempt, before the call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistDefinitions(filter, readInfo);
					// The array reply goes through the same client conversion. A null conversion
					// result gives null rather than an empty array.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition[]) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	@Override
	public long getChecklistInstanceCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// Same retry scheme as the other lookups.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The result is a primitive, so it gets no client conversion. It stays 0 until a call
		// succeeds.
		long returnValue = 0;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// Filter and readInfo are both prepared before each call, as in
					// getChecklistDefinitions.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistInstanceCount(filter, readInfo);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// This is returned only after a successful call. Exhausted retries throw on the last pass
		// instead.
		return returnValue;
	}
    @Override
    public DChecklistInstance[] getChecklistInstances(DFilter record, DReadInfo readInfo)
    		throws AlleviaServerException {
    	if (!loggedIn) {
    		throw new RuntimeException("Not logged in");
    	}
    	DChecklistInstance[] returnValue = null;
    	boolean redoRetry = true;
    	Exception lastException = null;
    	long waitTime = 0;
    	// Outer redo loop. j starts at -1 so the first round runs with no wait.
    	// ProxyFactoryAbstract.getRedoRetry() adds that many further rounds. With a redo value of
    	// 2 there are rounds -1, 0 and 1, up to 3 × 4 = 12 port calls. With a value of 0 only
    	// round -1 runs, and its last failure is rethrown at once.
    	for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		// Only rounds after the first wait before running. Each wait is logged with the
    		// exception that ended the previous round, so lastException is never null here.
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
    					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				// If the sleep is interrupted, the stack trace is printed and the next round
    				// starts without the full wait.
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e1) {
    				e1.printStackTrace();
    			}
    		}
	
	    	// redoRetry becomes false after the first call that succeeds. Both loops test it, so a
	    	// success ends all retrying.
	    	for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
	    		try {
				// preprocess to fix parameter null element issue once it is sent to server
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(record);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	        
		    		returnValue = port.getChecklistInstances(record, readInfo);
        
		    		// The reply is adjusted for the client before it is returned. Whenever either
		    		// the reply or the adjusted value is null, the method returns null.
		    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
			
	          		// The adjusted object is cast back first to the reply's own runtime class,
	          		// then to the declared array type. A value of any other type fails here with a
	          		// ClassCastException.
	          		returnValue = returnValue != null && onClient != null ? DChecklistInstance[].class.cast(returnValue
	          			.getClass().cast(onClient)) : null;
	          		redoRetry = false;
	    		}
          	
          	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
          		// The SOAP fault wraps the service exception. The unwrapped exception is what gets
          		// logged, remembered for the redo log, and rethrown.
          		AlleviaServerException dse = e.getFaultInfo();
          		lastException = dse;
          		String messageId = dse.getDError().getMessageId();
          		// A null message id is treated as empty, so the comparisons below never see null.
          		messageId = messageId == null ? "" : messageId;
                          
          		// Only message ids 0501 and 0502 are retried, in either case. Any other server
          		// fault is thrown at once without using up retries.
          		if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry internal
          			// Re-executions only log. After the last inner attempt the round ends, and the
          			// fault is thrown only if this was the final redo round. Otherwise the outer
          			// loop waits and starts a new round.
          			if (i < MAX_RETRY - 1) {
          				EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
                  			+ (i + 1) + " time(s).");
          			}
          			else {
          				EventLog.logException(dse, this, ". All retries have failed for this transaction..");
          				// This matches the last value j reaches in the outer loop, so a retryable
          				// failure on the very last attempt is always thrown rather than falling
          				// through to return null.
          				if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
                  				throw dse;
          				}
	          		}
	          	}
	          	else {
	          		throw dse;
	          	}
	          }
          	catch (Exception e) {
          		lastException = e;
          		// The message is upper-cased so the checks below match regardless of case. A null
          		// message becomes empty and so is never retried.
          		String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          		// Only deadlock, timeout, or IllegalStateException text in the message makes other
          		// exceptions retryable. Exceptions thrown from the fault handler above are not
          		// caught here.
          		if (message.indexOf("DATABASE DEAD LOCK") >= 0
          			|| (message.indexOf("DATABASE TIMED OUT") >= 0)
          			|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
          			if (i < MAX_RETRY - 1) {
          				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
          					+ (i + 1) + " times.");
          			}
          			else {
          				EventLog.logException(e, this, ". All retries have failed for this transaction..");
          				// Same final-round rule as for server faults: the exception is thrown only
          				// after the last attempt of the last redo round.
          				if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
          					throw e;
          				}
          			}
          		}
          		else {
          			throw e;
          		}
          	}
	   	}
    	}
    // This is reached only after a successful call, so a null result means the server or the
    // client adjustment gave null.
    return returnValue;

}
    @Override
    public DATDefinition getCheckoutATDefinitionByKey(long atKey, DReadInfo readInfo) throws AlleviaServerException {
    	if (!loggedIn) {
    	  throw new RuntimeException("Not logged in");
        }
    	    DATDefinition returnValue = null;
    	    boolean redoRetry = true;
    	    Exception lastException = null;
    	    long waitTime = 0;
    	    // The first round runs with no wait. Each later round waits and logs the exception
    	    // that ended the previous one.
    	    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
    	
    		for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    			try {
    			// preprocess to fix parameter null element issue once it is sent to server
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    				returnValue = port.getCheckoutATDefinitionByKey(atKey, readInfo);
				
	    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
	    		// The adjusted reply must be of the reply's runtime class and assignable to
	    		// DATDefinition. Otherwise a ClassCastException is thrown, which the handler below
	    		// rethrows unless its message matches a retry text.
	    		returnValue = returnValue != null && onClient != null ? DATDefinition.class.cast(returnValue.getClass()
	  				.cast(onClient)) : null;
	  			redoRetry = false;
					
	    		}
	    	  
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
	    		AlleviaServerException dse = e.getFaultInfo();
	    		lastException = dse;
	    		String messageId = dse.getDError().getMessageId();
	    		messageId = messageId == null ? "" : messageId;
		
	  			// Only fault ids 0501 and 0502 are retried. Other faults are thrown immediately.
	  			if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	  				if (i < MAX_RETRY - 1) { // internal
	  					EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " time(s).");
	  				}
					else {
	  					EventLog.logException(dse, this, ". All retries have failed for this transaction..");
	  					// A retryable fault escapes only at the end of the last redo round.
	  					// Earlier rounds fall through to the next outer iteration.
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw dse;
	  					}
				    }
			  }
	  			else {
	  				throw dse;
	  			}
	  		}
          		catch (Exception e) {
          			lastException = e;
          			String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          			// Non-fault exceptions are retried only for deadlock, timeout, or
          			// IllegalStateException text in the message.
          			if (message.indexOf("DATABASE DEAD LOCK") >= 0
          				|| (message.indexOf("DATABASE TIMED OUT") >= 0)
          				|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
          				if (i < MAX_RETRY - 1) {
          					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
          						+ (i + 1) + " times.");
          				}	        	
          				else {
          					EventLog.logException(e, this, ". All retries have failed for this transaction..");
          					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
          							throw e;
                  				}
          				}
          			}
	          		else {
	          			throw e;
	          		}
	          	}
	   	}
      	}
      return returnValue;
}
    @Override
    public DChecklistDefinition getCheckoutChecklistDefinitionByKey(long checklistKey, DReadInfo readInfo)
    		throws AlleviaServerException {
    	if (!loggedIn) {
    		throw new RuntimeException("Not logged in");
    	}
    	DChecklistDefinition returnValue = null;
    	boolean redoRetry = true;
    	Exception lastException = null;
    	long waitTime = 0;
    	for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
    	
    		for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    			try {
    			// preprocess to fix parameter null element issue once it is sent to server
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    				returnValue = port.getCheckoutChecklistDefinitionByKey(checklistKey, readInfo);
				
	    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
	    		// The result is null whenever the reply or its client adjustment is null.
	    		returnValue = returnValue != null && onClient != null ? DChecklistDefinition.class
	    				.cast(returnValue.getClass().cast(onClient)) : null;
	    		redoRetry = false;
					
	    		}
          		catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
          			AlleviaServerException dse = e.getFaultInfo();
          			lastException = dse;
	    		String messageId = dse.getDError().getMessageId();
	    		messageId = messageId == null ? "" : messageId;
		
	  			if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	  				if (i < MAX_RETRY - 1) { // internal
	  					EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " time(s).");
	  				}
	  				else {
	  					EventLog.logException(dse, this, ". All retries have failed for this transaction..");
	  					// The fault is thrown only if this is the last attempt of the last round.
	  					// Otherwise the next round starts after a wait.
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw dse;
	  					}
	  				}
	  			}
	  			else {
	  				throw dse;
	  			}
	  		}
	  		catch (Exception e) {
	  			lastException = e;
	  			String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
	  			// Upper-cased message text decides retry. A null message is never retried.
	  			if (message.indexOf("DATABASE DEAD LOCK") >= 0
	  				|| (message.indexOf("DATABASE TIMED OUT") >= 0)
	  				|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
	  				if (i < MAX_RETRY - 1) {
	  					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " times.");
	  				}
	  				else {
	  					EventLog.logException(e, this, ". All retries have failed for this transaction..");
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw e;
	  					}
	  				}
	  			}
	  			else {
	  				throw e;
	  			}
	  		}
    		}
    	}
    	return returnValue;
     }
    @Override
    public DDCSDefinition getCheckoutDCSDefinitionByKey(long dcsKey, DReadInfo readInfo) throws AlleviaServerException {
    	    if (!loggedIn) {
    	      throw new RuntimeException("Not logged in");
    	    }
    	    DDCSDefinition returnValue = null;
    	    boolean redoRetry = true;
    	    Exception lastException = null;
    	    long waitTime = 0;
    	    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
        		if (j != -1) {
        			waitTime = getRandomInteger();
        			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
    						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        			try {
        				Thread.sleep(waitTime);
        			}
        			catch (InterruptedException e) {
        				e.printStackTrace();
        			}
        		}
    	
    	      for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    	        try {
    			// preprocess to fix parameter null element issue once it is sent to server
    	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    	        	returnValue = port.getCheckoutDCSDefinitionByKey(dcsKey, readInfo);
				
    	        	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
    	        	// The cast succeeds only if the adjusted reply is a DDCSDefinition of the
    	        	// reply's runtime class.
    	        	returnValue = returnValue != null && onClient != null ? DDCSDefinition.class.cast(returnValue.getClass()
    	        			.cast(onClient)) : null;
    	        	redoRetry = false;
					
    	        }
    	        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
    	        	AlleviaServerException dse = e.getFaultInfo();
    	        	lastException = dse;
    	        	String messageId = dse.getDError().getMessageId();
    	        	messageId = messageId == null ? "" : messageId;
		
    	        	// Fault ids 0501 and 0502, in any case, are the only server faults that are
    	        	// retried.
    	        	if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
    	        		if (i < MAX_RETRY - 1) { // internal
    	        			EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
    	        				+ (i + 1) + " time(s).");
    	        		}
    	        		else {
    	        			EventLog.logException(dse, this, ". All retries have failed for this transaction..");
    	        			if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
    	        				throw dse;
    	        			}
    	        		}
    	        	}
    	        	else {
    	        		throw dse;
    	        	}
    	        }
    	        catch (Exception e) {
    	          	lastException = e;
    	          	String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
    	        	if (message.indexOf("DATABASE DEAD LOCK") >= 0
    	            	|| (message.indexOf("DATABASE TIMED OUT") >= 0)
    	            	|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
    	        		if (i < MAX_RETRY - 1) {
    	        			EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
    	        				+ (i + 1) + " times.");
    	        		}
    	        		else {
    	        			EventLog.logException(e, this, ". All retries have failed for this transaction..");
    	        			// A retryable exception is thrown only on the final attempt of the
    	        			// final redo round.
    	        			if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
    	        				throw e;
    	        			}
    	        		}
	          		}
	          		else {
	          			throw e;
	          		}
	          	}
	   	}
      	}
      return returnValue;
}
    @Override
    public DForm getCheckoutFormByKey(long formKey, DReadInfo readInfo) throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DForm returnValue = null;
    boolean redoRetry = true;
    Exception lastException = null;
    long waitTime = 0;
    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
		if (j != -1) {
			waitTime = getRandomInteger();
			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			try {
				Thread.sleep(waitTime);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	
      for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
        try {
		// preprocess to fix parameter null element issue once it is sent to server
        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
        	returnValue = port.getCheckoutFormByKey(formKey, readInfo);
				
        	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
        	// A null reply or a null adjusted reply gives null. A mismatched type throws
        	// ClassCastException.
        	returnValue = returnValue != null && onClient != null ? DForm.class.cast(returnValue.getClass().cast(
           		onClient)) : null;
          	redoRetry = false;
					
        }
      catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
        AlleviaServerException dse = e.getFaultInfo();
        lastException = dse;
        String messageId = dse.getDError().getMessageId();
        messageId = messageId == null ? "" : messageId;
		
        if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
          if (i < MAX_RETRY - 1) { // internal
           	EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
              	+ (i + 1) + " time(s).");
           }
    	else {
           	EventLog.logException(dse, this, ". All retries have failed for this transaction..");
           	// The fault leaves the method only at the end of the last round.
           	if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           		throw dse;
           	}
          }
        }
      else {
        throw dse;
      }
    }
          catch (Exception e) {
          	lastException = e;
            String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
            // Only deadlock, timeout, or IllegalStateException text in the message is retried.
            if (message.indexOf("DATABASE DEAD LOCK") >= 0
            	|| (message.indexOf("DATABASE TIMED OUT") >= 0)
            	|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
            	if (i < MAX_RETRY - 1) {
            		EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
            			+ (i + 1) + " times.");
           	}	        	
           	else {
           		EventLog.logException(e, this, ". All retries have failed for this transaction..");
           		if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           			throw e;
           		}
           	}
          }
          else {
            throw e;
          }
          }
   	}
  	}
  return returnValue;
}
    @Override
      public DGeneric getCheckoutGenericByKey(long genericKey, DReadInfo readInfo) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      DGeneric returnValue = null;
      boolean redoRetry = true;
      Exception lastException = null;
      long waitTime = 0;
      for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    	if (j != -1) {
    		waitTime = getRandomInteger();
    		EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    		try {
    			Thread.sleep(waitTime);
    			}
    		catch (InterruptedException e) {
    			e.printStackTrace();
    			}
    		}
      	
        for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
          try {
		// preprocess to fix parameter null element issue once it is sent to server
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		   	returnValue = port.getCheckoutGenericByKey(genericKey, readInfo);
				
		  	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		  	// Gives null unless both the reply and its client adjustment are non-null.
		  	returnValue = returnValue != null && onClient != null ? DGeneric.class.cast(returnValue.getClass().cast(
		    	onClient)) : null;
		    redoRetry = false;
		}
	    catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
	      AlleviaServerException dse = e.getFaultInfo();
	      lastException = dse;
	      String messageId = dse.getDError().getMessageId();
	      messageId = messageId == null ? "" : messageId;
		
	      if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	        if (i < MAX_RETRY - 1) { // internal
	         	EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                	+ " time(s).");
           }
          else {
        	EventLog.logException(dse, this, ". All retries have failed for this transaction..");
            // The fault is thrown only when this is the final redo round. Otherwise the loop waits
            // and retries.
            if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           		throw dse;
            }
           }
        }
        else {
          throw dse;
        }
      }
          catch (Exception e) {
        	lastException = e;
            String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
            // Any other message text is thrown on the first occurrence.
            if (message.indexOf("DATABASE DEAD LOCK") >= 0
              || (message.indexOf("DATABASE TIMED OUT") >= 0)
              || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
             	if (i < MAX_RETRY - 1) {
             		EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                 		+ " times.");
             	}	        	
             	else {
             		EventLog.logException(e, this, ". All retries have failed for this transaction..");
             		if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
             			throw e;
             		}
             	}
           }
           else {
              throw e;
          }
          }
       }
     }
     // Reached only after a successful attempt. Every exhausted path throws before getting here.
     return returnValue;
  }
	/**
	 * Fetches a checked-out hierarchy through the SOAP port. Failures with message id 0501 or
	 * 0502, or with a deadlock, timeout or IllegalStateException in the message, are retried. Any
	 * other failure is rethrown on the spot.
	 */
	@Override
	public DHierarchy getCheckoutHierarchyByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		// The check happens before any remote call, and the unchecked exception is not retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DHierarchy dHierarchy = null;
		Exception exceptionForRedoRetry = null;
		// Each pass of this outer loop runs up to MAX_RETRY back-to-back attempts. It starts at -1
		// so the first pass runs without any pause, which gives getRedoRetry()+1 passes in all.
		// With getRedoRetry() of 2, the passes are -1, 0 and 1, for at most 3 x 4 = 12 calls to
		// the port. If getRedoRetry() is negative, no call is made and null is returned.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			// Pauses only between passes. The failure from the previous pass is logged with the
			// pass number and the pause length.
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					// This runs before every attempt, including retries, so each call sends
					// readInfo in the form the server expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dHierarchy = port.getCheckoutHierarchyByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dHierarchy);
					// Both the server reply and the fixed-up copy must be non-null. Otherwise the
					// method returns null rather than failing. The cast uses the runtime class of
					// the reply, so the fixed object must be of that class.
					dHierarchy = dHierarchy != null && dataObjFixedAttributes != null ? dHierarchy.getClass().cast(dataObjFixedAttributes) : null;
					// Clearing the flag ends both loops, so the value just stored is what gets
					// returned.
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					// Kept so the next outer pass can log the failure that caused it.
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					// A missing message id becomes empty so the comparisons below cannot fail on
					// null. An empty id is not retryable and is rethrown.
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// The last inner attempt rethrows only on the last outer pass. On any
							// earlier pass it falls out of the inner loop so the outer loop can
							// pause and start a new round. With getRedoRetry() of 0, the only pass
							// is -1, which equals 0-1, so this throws at once.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					// The message is upper-cased so these retry markers match in any case. A null
					// message becomes empty and counts as not retryable.
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dHierarchy;
	}
	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a library.
	 */
	@Override
	public DLibrary getCheckoutLibraryByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DLibrary dLibrary = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dLibrary = port.getCheckoutLibraryByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLibrary);
					dLibrary = dLibrary != null && dataObjFixedAttributes != null ? dLibrary.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dLibrary;
	}
	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a list.
	 */
	@Override
	public DList getCheckoutListByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DList dList = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dList = port.getCheckoutListByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dList);
					dList = dList != null && dataObjFixedAttributes != null ? dList.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dList;
	}
	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a named filter.
	 */
	@Override
	public DNamedFilter getCheckoutNamedFilterByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DNamedFilter dNamedFilter = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dNamedFilter = port.getCheckoutNamedFilterByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dNamedFilter);
					dNamedFilter = dNamedFilter != null && dataObjFixedAttributes != null ? dNamedFilter.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dNamedFilter;
	}
	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a resource condition.
	 */
	@Override
	public DResourceCondition getCheckoutResourceConditionByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DResourceCondition dResourceCondition = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dResourceCondition = port.getCheckoutResourceConditionByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResourceCondition);
					dResourceCondition = dResourceCondition != null && dataObjFixedAttributes != null ? dResourceCondition.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dResourceCondition;
	}
	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a resource route.
	 */
	@Override
	public DResourceRoute getCheckoutResourceRouteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DResourceRoute dResourceRoute = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dResourceRoute = port.getCheckoutResourceRouteByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResourceRoute);
					dResourceRoute = dResourceRoute != null && dataObjFixedAttributes != null ? dResourceRoute.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dResourceRoute;
	}
    @Override
    public DRoute getCheckoutRouteByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DRoute ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // The counter starts at -1 so the first round runs with no sleep. With getRedoRetry() = 2
        // the rounds are i = -1, 0 and 1, which gives at most 3 × 4 = 12 port calls. A negative
        // getRedoRetry() means the loop never runs, and the method returns null without calling
        // the server.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            // Only rounds after the first wait. The log reports lastException, which is the
            // failure that ended the previous round.
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            // doLoop is shared with the outer loop. Clearing it on success stops both loops. If
            // every attempt in a round fails with a retryable error, doLoop stays true and the
            // next round begins.
            while (doLoop && j < MAX_RETRY) {
                try {
                    // Arguments are prepared for the server on every attempt, inside the try. A
                    // failure here goes through the same retry rules as a failure of the call
                    // itself.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutRouteByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null reply or a null result from the client-side fix both yield null.
                    // Casting through ret.getClass() keeps the runtime type of the reply.
                    ret = ret != null && tmp != null ? (DRoute) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    // The unwrapped fault info is what gets logged, retried on and rethrown.
                    // Callers never see the SOAP wrapper.
                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    // A null id is treated as non-retryable and rethrown at once.
                    if (msgId == null) msgId = "";
                    // Only ids 0501 and 0502, compared case-insensitively, lead to another
                    // attempt. Any other id is rethrown without retry.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        // When attempts remain in this round, the error is logged and the loop
                        // tries again immediately.
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // The error is thrown only when the last attempt of the last round
                            // fails. Exhausting an earlier round just falls through to the next
                            // sleep-and-retry round. When getRedoRetry() is 0 the first round is
                            // also the last, so i = -1 matches and the error is thrown.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message matches nothing and is rethrown at once.
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Non-fault failures are retried only when their text names a deadlock, a
                    // timeout or an IllegalStateException. All others propagate on the first
                    // occurrence.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // This follows the same last-round rule as the fault branch. Only the
                            // final attempt of the final round rethrows.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        // This is reached with a value only after a successful attempt, because the final round
        // always throws on failure. It can still be null when the server or the client-side fix
        // returned null.
        return ret;

    }
    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. The first round has no
     * sleep. Each round has up to MAX_RETRY attempts, and only the last attempt of the last round
     * rethrows.
     */
    @Override
    public DRouteOperation getCheckoutRouteOperationByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DRouteOperation ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // Starting at -1 gives getRedoRetry() + 1 rounds in total, and only rounds after the first
        // sleep.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutRouteOperationByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The result is null if either the reply or the fixed copy is null.
                    ret = ret != null && tmp != null ? (DRouteOperation) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }
    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. The first round has no
     * sleep. Each round has up to MAX_RETRY attempts, and only the last attempt of the last round
     * rethrows.
     */
    @Override
    public DTestDefinition getCheckoutTestDefinitionByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DTestDefinition ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // Starting at -1 gives getRedoRetry() + 1 rounds in total, and only rounds after the first
        // sleep.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutTestDefinitionByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The result is null if either the reply or the fixed copy is null.
                    ret = ret != null && tmp != null ? (DTestDefinition) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }
    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey and returns an array.
     */
    @Override
    public DLocation[] getChildLocations(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DLocation[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getChildLocations(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null rather than
                    // an empty array.
                    ret = ret != null && tmp != null ? (DLocation[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }
    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. Here two arguments are
     * prepared for the server before each attempt.
     */
    @Override
    public DConsumedPart[] getConsumedParts(DFilter filter, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DConsumedPart[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    // The filter is prepared before readInfo. If either step throws, the failure
                    // is judged by the general Exception rules.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getConsumedParts(filter, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null.
                    ret = ret != null && tmp != null ? (DConsumedPart[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }
    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. posLabel is passed
     * through as given and is not prepared for the server.
     */
    @Override
    public DTrackedObjectStepHistory[] getContainerBoxHistory(long key, String posLabel, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DTrackedObjectStepHistory[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // Only readInfo goes through the server-side fix. key and posLabel are sent
                    // unchanged on every attempt.
                    ret = this.port.getContainerBoxHistory(key, posLabel, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null.
                    ret = ret != null && tmp != null ? (DTrackedObjectStepHistory[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }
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
	/**
	 * The caller must be logged in. Otherwise this fails with a RuntimeException before any call
	 * to the port.
	 */
	public DDCSDefinition[] getDCSDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDCSDefinition[] result = null;
		// Outer rounds run i from -1 to getRedoRetry() - 1, so there are getRedoRetry() + 1 rounds
		// of up to MAX_RETRY calls each. For example, a redo retry of 2 allows up to 3 × 4 = 12
		// calls. The loop stops as soon as a call succeeds and clears tryagain.
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			// The first round (i == -1) starts at once. Every later round first logs the failure
			// that ended the previous round and then pauses for a random delay, so that competing
			// clients spread out their re-executions.
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					// An interrupt during the pause is only printed. The round still goes ahead
					// and the interrupt status is not restored.
					ex.printStackTrace();
				}
			}
			// Inner attempts repeat straight away with no pause. Only the outer rounds wait
			// between tries.
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					// The filter and read info are adjusted for the server on every attempt, not
					// once, so each re-execution sends them in the same prepared form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSDefinitions(filter, info);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The client-side adjustment may return a new object, which is cast back to
					// the array type of the server result. A null from either the call or the
					// adjustment yields null, not an empty array.
					result = (result == null || tempResult == null) ? null : ((DDCSDefinition[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					// The SOAP fault wrapper is unwrapped so callers and the log see the common
					// AlleviaServerException carried in the fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					// A missing message id is treated as empty, so it falls through to the
					// immediate rethrow below.
					if (msgId == null) {
						msgId = "";
					}

					// Only message ids "0501" and "0502" are retried, compared without regard to
					// case. Any other server fault is rethrown on the first occurrence.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last inner attempt the failure is logged and the loop tries
						// again. On the last inner attempt the round ends, and the fault is thrown
						// only in the final outer round. Otherwise the next round starts after its
						// delay.
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							// When getRedoRetry() is 0 this holds in the only round (i == -1), so
							// the fault surfaces after MAX_RETRY attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					// A non-fault exception is retried only when its message, upper-cased,
					// contains one of the three markers below. A null message never matches, so it
					// is rethrown at once.
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					// Matching is by substring on the upper-cased message, so the check ignores
					// case and also matches text embedded inside a longer wrapped message.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// This is reached only after a successful call, because the last failing attempt of the
		// final round throws. The value may still be null when the server returned null.
		return result;
	}
	/**
	 * Follows the same two-level retry as getDCSDefinitions. In addition, the key array is
	 * adjusted for the server and reassigned before each call.
	 */
	public DBlobData[] getDCSInstanceBlobs(long[] dcsinstanceKeys, short slot, boolean checksumOnly, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DBlobData[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					Object tempdcsinstanceKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(dcsinstanceKeys);
					// A null key array, or a null result from the adjustment, is sent as an empty
					// long array, so the server never receives null keys.
					if ((dcsinstanceKeys == null) || (tempdcsinstanceKeys == null)) {
						dcsinstanceKeys = new long[0];
					} else {
						// The parameter itself is replaced, so later attempts adjust the array
						// that was already adjusted, not the caller's original array.
						dcsinstanceKeys = ((long[]) dcsinstanceKeys.getClass().cast(tempdcsinstanceKeys));
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstanceBlobs(dcsinstanceKeys, slot, checksumOnly, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DBlobData[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Same retryable ids as in getDCSDefinitions. Any other id is thrown
					// immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}
	/**
	 * Follows the same retry rules as getDCSDefinitions. The result is a primitive with no
	 * client-side adjustment.
	 */
	public long getDCSInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		// The default of 0 is never returned from a failed call, because exhausting every attempt
		// in the final round throws.
		long result = 0L;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstanceCount(filter, info);
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}
	/**
	 * Follows the same retry and array-adjustment rules as getDCSDefinitions, for instance
	 * records.
	 */
	public DDCSInstance[] getDCSInstances(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDCSInstance[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstances(filter, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDCSInstance[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}
	/**
	 * Follows the same retry and array-adjustment rules as getDCSDefinitions, for defect repair
	 * entries matched by a filter.
	 */
	public DDefectRepairEntry[] getDefectRepairEntries(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDefectRepairEntry[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDefectRepairEntries(filter, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDefectRepairEntry[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}
	/**
	 * Follows the same retry rules as getDCSDefinitions. The test instance id is a primitive, so
	 * only the read info is adjusted before the call.
	 */
	public DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(long testInstanceId, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDefectRepairEntry[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDefectRepairEntriesByTestInstanceKey(testInstanceId, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDefectRepairEntry[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getDefectRepairEntryByKey(long,com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DDefectRepairEntry getDefectRepairEntryByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!loggedIn)
        {
            // Every public method refuses to reach the port until loggedIn is true, and it fails
            // with an unchecked exception rather than a AlleviaServerException.
            throw new RuntimeException("Not logged in");
        }
        DDefectRepairEntry defectRepairEntry = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		// exRedoRetry starts at -1 so the first outer pass runs without a pause. With
		// getRedoRetry() = 2 the passes run with -1, 0 and 1, which is 3 passes of up to MAX_RETRY
		// (4) calls each, so at most 12 calls. If getRedoRetry() is negative the loop body never
		// runs and the method returns null without calling the port.
		int exRedoRetry = -1;
		// needToRetry turns false only after a successful call. A non-retryable error or the final
		// exhausted pass leaves this method by throwing, so the loop condition is not what ends
		// those cases.
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	// The pause happens only between outer passes. The MAX_RETRY inner attempts run back
        	// to back with no delay.
        	if(exRedoRetry!= -1)
        	{
        		// The delay comes from getRandomInteger(), so concurrent callers that failed
        		// together do not all retry at the same moment.
        		long intervalmilliseconds = getRandomInteger();
        		// lastException is the error from the last inner attempt of the previous pass. It
        		// is only logged here and never thrown.
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		// An interrupt during the pause is swallowed and the retry goes on. The
            		// thread's interrupt flag is left cleared.
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
	        {
				try
				{
				    // Request-side array fixing runs again before every attempt, including
				    // retries, on the same readInfo object.
				    com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					defectRepairEntry = port.getDefectRepairEntryByKey(key, readInfo);
					// The client-side fix may return a different object, so its result replaces
					// the port's result. A null from either side makes the method return null.
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(defectRepairEntry);
	                if(defectRepairEntry != null && tmpObject != null)
	                    defectRepairEntry = (DDefectRepairEntry)defectRepairEntry.getClass().cast(tmpObject);
	                else
	                    defectRepairEntry = null;
	
					// Clearing needToRetry together with break ends both the inner and the outer
					// loop. A plain break alone would start another outer pass and call the port
					// again.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // The SOAP fault wrapper is unwrapped so that callers always get the service's
				    // own AlleviaServerException, never the generated fault type. This catch
				    // must stay before catch (Exception), because Java rejects a more specific
				    // catch placed after a more general one.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					// A missing message id is treated as empty, so it counts as non-retryable
					// instead of failing with a NullPointerException.
					if (errCode == null)
			        {
						errCode = "";
			        }
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Every other server fault is rethrown at once.
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        {
						// i < MAX_RETRY-1 means another inner attempt is left, so the error is
						// only logged and the for loop tries again.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass, where exRedoRetry
							// equals getRedoRetry()-1. On any earlier pass the break hands control
							// to the outer loop, which pauses and starts a fresh set of MAX_RETRY
							// attempts. If getRedoRetry() is 0 this check holds on the first pass,
							// since -1 == 0-1, so no pause ever happens.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						// A throw from this catch block is not caught by the catch (Exception)
						// below it. A sibling catch clause never handles exceptions raised in
						// another catch.
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					// A null message is turned into an empty string, so it matches none of the
					// markers and the exception is rethrown.
					String errorMessage = ex.getMessage();
					// The message is upper-cased so the marker text below matches in any case. The
					// check is a substring match anywhere in the message.
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						// The client-side branch keeps the same inner and outer retry limits as
						// the server-fault branch.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// Same rule as the server-fault branch: throw only on the final outer
							// pass, and otherwise break out so the outer loop can pause and redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	// This is reached only after a break out of the inner loop on the last attempt. A
        	// success also passes through here, but needToRetry is already false by then.
        	exRedoRetry++;
        }
        
        // The result is null if the port or the client-side fix gave null.
        return defectRepairEntry;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipment(
     *   com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DEquipment[] getEquipment(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        // Same contract as getDefectRepairEntryByKey: login check, up to MAX_RETRY immediate
        // attempts per pass, and getRedoRetry()+1 passes separated by random pauses.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	// There is no pause before the first pass, because exRedoRetry is still -1.
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		// The interrupt is swallowed and the retry goes on.
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
        	{
				try
				{
				    // Both filter and readInfo are fixed for the server before every attempt, not
				    // just the first.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipment(filter, readInfo);
					// A null array from the port, or a null from the client fix, leaves equipment
					// null and not empty.
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;
					// This ends both loops after the first success.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // Unwrap the fault so callers always see the service's own exception type.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass. On earlier passes
							// the break lets the outer loop pause and redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						// Server faults other than 0501 and 0502 are never retried.
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// This follows the same final-pass rule as the server-fault branch.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	// Counts completed outer passes, and the while condition checks it against
        	// getRedoRetry().
        	exRedoRetry++;
        }
        
        return equipment;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentByKey(
     *   long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment getEquipmentByKey(long key,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods in this class.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed again before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentByKey(key, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment)equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;
					// Success ends both the inner and the outer loop.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // Unwrap to the service exception type before checking the message id.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only when this is the last outer pass. Otherwise
							// control falls back to the outer loop for a paused redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// This follows the same final-pass rule for client-side deadlock,
							// timeout and illegal-state messages.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentByName(
     *   java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment getEquipmentByName(java.lang.String name,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods. The name is passed to the port as given,
        // including a null.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
        	{
				try
				{
				    // readInfo is fixed for the server before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentByName(name, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment)equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					// Success ends both loops, so no further passes call the port.
					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        return equipment;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentsAtLocation(
     *   long, boolean, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment[] getEquipmentsAtLocation(long key, boolean bRecurse,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods. bRecurse is passed to the port unchanged on
        // every attempt.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed again before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentsAtLocation(key, bRecurse, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                // A null array, or a null from the client fix, gives a null result rather than
	                // an empty array.
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass. Earlier passes
							// break out for a paused redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentsByEquipmentClassKey(
     *   long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment[] getEquipmentsByEquipmentClassKey(long key,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods in this class.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed for the server before every attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentsByEquipmentClassKey(key, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					// Success ends both the inner and the outer loop.
					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }
   /*
 ******************************************************************************
  Name:         getFlowLotByKey
  Purpose:      Get flow lot by key.
  Parameters:   one_flowKey     -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      the flow lot object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot getFlowLotByKey(long one_flowKey, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        // This is an unchecked exception, not AlleviaServerException, so callers catching only
        // the declared type will not see it.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Remains null if getRedoRetry() is below zero, because then the outer loop body never
        // runs and the port is never called.
        DFlowLot flowlot = null;
        // A single flag ends both loops. It is cleared only after the port call and the
        // client-side fix-up both complete without throwing.
        boolean transaction_failed = true;
        // Holds the most recent failure so the next redo pass can log what caused it. It is still
        // null on the first pass, which never logs.
        Exception e = null;
        // Starting at -1 makes the first pass an ordinary call with no sleep. The passes after it
        // are the redo retries, numbered 1 to getRedoRetry() in the log.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                // The pause is drawn fresh for each redo pass and written into the log text
                // together with the configured redo count.
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    // Catching InterruptedException leaves the thread's interrupt status cleared.
                    // The redo pass still goes ahead after a shortened sleep.
                    exc.printStackTrace();
                }
            }
            // Inner attempts run back to back. Only the outer loop waits between groups of
            // attempts.
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Runs on the same DReadInfo before every attempt, so any change it makes is
                    // applied again on each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    flowlot = port.getFlowLotByKey(one_flowKey, one_define, one_dreadinfo);
                    // The fix-up result may be null even when the server returned an object. In
                    // that case the method returns null.
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(flowlot);
                    // The cast keeps the static type DFlowLot. A null from either the server or
                    // the fix-up yields null.
                    flowlot = (flowlot != null && temp != null) ? flowlot.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    // The SOAP fault wraps the declared AlleviaServerException. The wrapped one
                    // is what gets logged and rethrown, never the port exception itself.
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    // A null message id is mapped to "" so it falls through to the immediate
                    // rethrow below instead of failing in the comparison.
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Only message ids 0501 and 0502 are retried. Any other server error is
                    // rethrown at once, with no further attempts or redo passes.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        // Before the last inner attempt, the failure is logged and the loop moves
                        // on to the next attempt.
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The error propagates only when the last inner attempt of the last
                            // redo pass fails. Otherwise the outer loop starts another pass. If
                            // getRedoRetry() is 0, the single pass at i = -1 is also the last one.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    // The message is upper-cased so that the substring checks below match
                    // regardless of case. A null message becomes "" and so is never retried.
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Only deadlock, timeout and IllegalStateException texts found anywhere in the
                    // message count as retryable. Every other exception, including runtime ones
                    // from the fix-up or cast, is rethrown immediately.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            // Same end-of-attempts rule as for server faults. The exception
                            // escapes only on the final redo pass.
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        // Reached only after a successful attempt, unless the redo count made the loop body skip
        // entirely.
        return flowlot;
    }
  /*
 ******************************************************************************
  Name:         getFlowLotByName
  Purpose:      Get flow lot by name.
  Parameters:   one_name        -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      the flow lot object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot getFlowLotByName(String one_name, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        // Checked before any argument is touched. A missing login fails even for null arguments.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DFlowLot flowlot = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass does not
        // sleep.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Applied to the read info before each attempt, because the loop may resend
                    // the same object several times.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    flowlot = port.getFlowLotByName(one_name, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(flowlot);
                    // Returns null when either the server reply or its client fix-up is null.
                    flowlot = (flowlot != null && temp != null) ? flowlot.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Only server message ids 0501 and 0502 lead to another attempt. Every other
                    // id ends the call at once.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The server fault escapes only from the last inner attempt of the
                            // final redo pass.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Retryable only when the upper-cased message contains one of these three
                    // markers.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return flowlot;
    }
  /*
 ******************************************************************************
  Name:         getFlowLotCount
  Purpose:      Get flow lot count.
  Parameters:   one_dfilter     -  input
                one_dreadinfo   -  input

  Returns:      long
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public long getFlowLotCount(DFilter one_dfilter, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Stays 0 if the loop body never runs, so 0 is returned without any call to the server.
        long retval = 0;
        boolean transaction_failed = true;
        Exception e = null;
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Both the filter and the read info are prepared before every attempt, in this
                    // order, ahead of the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    // A primitive count needs no client-side fix-up, so success is marked directly
                    // after the call.
                    retval = port.getFlowLotCount(one_dfilter, one_dreadinfo);
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The last inner attempt of a non-final redo pass only logs. The outer
                            // loop then sleeps and tries again.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return retval;
    }
  /*
 ******************************************************************************
  Name:         getFlowLots
  Purpose:      Get flow lots.
  Parameters:   one_dfilter     -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      array of flow lot objects
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot [] getFlowLots(DFilter one_dfilter, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DFlowLot [] retval = null;
        boolean transaction_failed = true;
        Exception e = null;
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // The filter and the read info are each re-prepared on every attempt because
                    // both objects are resent unchanged.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    retval = port.getFlowLots(one_dfilter, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retval);
                    // The array's own runtime class is used for the cast, so the fix-up must
                    // return an array of the same type.
                    retval = (retval != null && temp != null) ? retval.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // Rethrows only when this is also the final redo pass, that is i
                            // equals getRedoRetry()-1.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return retval;
    }
  /*
 ******************************************************************************
  Name:         getFormByKey
  Purpose:      Get a form object by supplying its key.
  Parameters:   one_formKey     -   input
                one_dreadinfo   -   input

  Returns:      the form object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm getFormByKey(long one_formKey, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Counts from -1 so that the first pass runs at once without a pause.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getFormByKey(one_formKey, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // A null from the server or from the fix-up yields a null form.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Message ids 0501 and 0502 are the only server errors that are retried.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Exceptions that are not server faults are retried only for the three
                    // upper-cased message markers.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return dform;
    }
  /*
 ******************************************************************************
  Name:         getFormByName
  Purpose:      Get a form object by supplying its name.
  Parameters:   one_name      -   input
                one_define    -   input
                one_dreadinfo -   input

  Returns:      the form object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm getFormByName(String one_name, int one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Same pass structure: one immediate pass, then getRedoRetry() redo passes, each preceded
        // by a pause.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getFormByName(one_name, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // Returns null when either the server reply or the fix-up result is null.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The error reaches the caller only after all attempts in all passes
                            // have been used.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return dform;
    }
  /*
 ******************************************************************************
  Name:         getForms
  Purpose:      Get forms from database.
  Parameters:   one_dfilter     -   input
                one_dreadinfo   -   input

  Returns:      array of form objects
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm [] getForms(DFilter one_dfilter, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm [] dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // The loop ends early as soon as one attempt succeeds, so later passes neither sleep nor
        // log.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // The filter is prepared before the read info, matching the order used in
                    // getFlowLots and getFlowLotCount.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getForms(one_dfilter, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // The cast goes through the array's runtime class, so the fix-up must return a
                    // DForm array.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // A null message was mapped to "" above, so exceptions without a message are
                    // always rethrown immediately.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // An exception on the last inner attempt of an earlier pass is only
                            // logged. It is kept in e for the next pass's log entry.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw ex;
                            }
                        }
                    }
                    else
                    {
                        throw ex;
                    }
                }
            }
        }
        return dform;
    }
  @Override
  public DGeneric getGenericByKey(long key, DReadInfo readInfo)
      throws AlleviaServerException {
    // The login check comes before any retry state is set up, so an unauthenticated call fails at
    // once and is not retried.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Setting retry to false on success ends both loops. Retryable failures keep it true, and any
    // other failure leaves the method by a throw.
    boolean retry = true;
    int index = 0;
    // Starts at -1 so the first round runs without a sleep. The outer loop runs while redoRetries
    // < getRedoRetry(), so with a redo limit R there are R + 1 rounds. With R = 2 the rounds are
    // -1, 0 and 1, which is up to 3 * MAX_RETRY = 12 port calls.
    int redoRetries = -1;
    long backoffCount = -1;
    // Holds the most recent failure so the next redo round can log what caused it.
    Exception thisException = null;

    DGeneric retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      // Every round after the first logs the previous failure and sleeps a random time before
      // retrying.
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // An interrupt during the sleep is caught, and the next round then starts at once.
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      // The attempt counter restarts each round, so every redo round gets the full MAX_RETRY
      // attempts.
      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // This runs before every attempt, not once per call, so each retry sends readInfo in the
          // same prepared form.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenericByKey(key, readInfo);
          // The reply is passed through the client-side array fix. The result is null when either
          // the reply or the fixed object is null. Otherwise the fixed object is cast to the
          // reply's own runtime class.
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DGeneric) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          // The checked exception carried as the fault info is what gets rethrown. The SOAP
          // wrapper itself is never rethrown.
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          // A missing message id becomes "", so the comparison below cannot fail with a
          // NullPointerException. An empty id is treated as not retryable.
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            // Attempts 0 to MAX_RETRY - 2 only log the failure, and the loop tries again. The
            // final attempt of a round goes to the else branch.
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              // The exception is rethrown only when the last attempt of the last redo round fails.
              // Before that, the inner loop ends and the outer loop starts another round.
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            // Fault message ids other than 0501 and 0502 are rethrown on the first occurrence,
            // with no retry.
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // The message is upper-cased so the match is case-insensitive. A null message becomes
          // "", which matches nothing and is rethrown.
          msg = (msg == null) ? "" : msg.toUpperCase();
          // The last text matches messages that contain the IllegalStateException class name.
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // Same rule as for the fault case: the exception is thrown only when the last
                // round runs out of attempts.
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          // This also runs after a success. It has no effect then, because retry is already false.
          index++;
        }
      }

      // If every round ends without a success or a throw, the loop exits and the method returns
      // null.
      redoRetries++;
    }

    // This is null when the server returned nothing or the client-side fix yielded null.
    return retObject;
  }
  @Override
  public DGeneric getGenericByName(String name, DReadInfo readInfo)
      throws AlleviaServerException {
    // Same login check and two-level retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The rounds run at -1, 0 and so on up to getRedoRetry() - 1, and only the first round skips
    // the backoff sleep.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DGeneric retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The same readInfo is prepared again before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenericByName(name, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DGeneric) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              // The exception is thrown only on the last attempt of the final redo round.
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            // Unknown fault ids are not retried.
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // Null messages become "" and are rethrown as not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }
  @Override
  public DGeneric[] getGenerics(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, applied to a filtered array lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // One round plus getRedoRetry() redo rounds, each with up to MAX_RETRY attempts.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DGeneric[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // Both the filter and readInfo are prepared before each attempt. Each call sends two
          // arguments, so both must be prepared.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenerics(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The fixed array is cast back to the runtime array type of the reply. Either side being
          // null gives null.
          retObject = (retObject != null && clientObject != null) ? (DGeneric[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only when the final redo round has used all of its
                // attempts.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // This is a case-insensitive match on the message, and a null message is not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }
  @Override
  public DUserGroup getGroupByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The first round starts at -1 and runs without a backoff sleep.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // readInfo is prepared again before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroupByKey(key, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The result is null unless both the reply and its fixed form are non-null.
          retObject = (retObject != null && clientObject != null) ? (DUserGroup) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only on the last attempt of the last redo round.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and leads to an immediate rethrow.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }
  @Override
  public DUserGroup getGroupByName(String name, DReadInfo readInfo)
      throws AlleviaServerException {
    // Same login check and retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The rounds run from -1 up to getRedoRetry() - 1, and only later rounds sleep first.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // readInfo is prepared again before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroupByName(name, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DUserGroup) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only after the final redo round fails completely.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // The message is matched without regard to case, and a null message is not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }
  @Override
  public DUserGroup[] getGroups(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, for a filtered group lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The first round runs at -1 with no sleep, and later rounds back off for a random time.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The filter and readInfo are both prepared before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroups(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The array result is cast back to the reply's runtime type, or is null.
          retObject = (retObject != null && clientObject != null) ? (DUserGroup[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only on the last attempt of the last redo round.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and is rethrown without retry.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }
  @Override
  public DHierarchy[] getHierarchies(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, for a filtered hierarchy lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // One initial round plus getRedoRetry() redo rounds, each with up to MAX_RETRY attempts.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DHierarchy[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The filter and readInfo are both prepared before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getHierarchies(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The array result is cast back to the reply's runtime type, or is null.
          retObject = (retObject != null && clientObject != null) ? (DHierarchy[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only when the final redo round runs out of attempts.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and is rethrown without retry.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    // This is null if the reply or its fixed form was null.
    return retObject;
  }
  /**
   * Looks up one hierarchy by key. Returns null when the server or the reply fix yields nothing.
   * Throws the service exception when the error is not retriable or every attempt is used up.
   */
  public DHierarchy getHierarchyByKey(long hierarchyKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DHierarchy ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    // The first pass runs with redoRetryCount at -1, so the loop makes getRedoRetry() + 1 passes
    // in all. With getRedoRetry() = 2 the passes run at -1, 0 and 1, each with up to MAX_RETRY
    // attempts: 3 x 4 = 12 calls at most. If getRedoRetry() is negative the loop never runs and
    // null is returned without calling the port.
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      // No pause before the first pass. Every later pass logs the last failure and sleeps first,
      // so a retriable error is not replayed at once.
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        // redoException here is the failure that ended the previous pass. It is always set by
        // then, because a pass only ends without success after a caught exception.
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // An interrupt only prints the trace. The pass still goes ahead after the sleep is cut
          // short.
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      // The attempt count starts again on every pass, so each pass gets a full MAX_RETRY attempts.
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          // The read info is passed through the server-side array fix again on every attempt, not
          // once before the loop.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getHierarchyByKey(hierarchyKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply, or a null from the client-side fix, gives null. That counts as success:
          // it is returned at once and not retried. Otherwise the fixed object is cast to the
          // reply's own runtime class.
          ret = ret != null && temp != null ? (DHierarchy)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          // The SOAP fault wraps the service exception. The wrapped one is what gets retried,
          // logged and thrown.
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          // A missing message id becomes empty text, so the compare below cannot fail on null and
          // the error counts as not retriable.
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // The error is thrown only on the last attempt of the last pass. On any earlier pass
            // the inner loop just ends and the outer loop pauses and starts a new pass.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          // A null message becomes empty text and so is never retried. Other messages are
          // upper-cased so the match ignores letter case.
          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              // The same last-pass rule as for server faults applies: give up only when both
              // counters are at their last value.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        // Reached after a retriable failure that did not throw. After a success the loop test sees
        // redoTransaction false and stops.
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * The same retry pattern as getHierarchyByKey, keyed by name.
   */
  public DHierarchy getHierarchyByName(String hierarchyName, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DHierarchy ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getHierarchyByName(hierarchyName, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy is returned as null with no retry.
          ret = ret != null && temp != null ? (DHierarchy)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * Returns the libraries matching the filter, with the same retry pattern. Both the filter and
   * the read info go through the server-side array fix before each attempt.
   */
  public DLibrary[] getLibraries(DFilter pFilter, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary[] ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pFilter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraries(pFilter, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // The cast uses the reply's runtime array class, so the fixed copy must be an array of
          // the same type.
          ret = ret != null && temp != null ? (DLibrary[])ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // Throw only on the last attempt of the last pass. Earlier passes fall through to a
            // pause and a new pass.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * Looks up one library by key, with the same retry pattern.
   */
  public DLibrary getLibraryByKey(long pLibraryKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraryByKey(pLibraryKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy ends the loop and returns null.
          ret = ret != null && temp != null ? (DLibrary)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * Looks up one library by name and library type key, with the same retry pattern.
   */
  public DLibrary getLibraryByName(String pLibraryName, int pLibraryTypeKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraryByName(pLibraryName, pLibraryTypeKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = ret != null && temp != null ? (DLibrary)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // Throw only when both the attempt and pass counters are at their final value.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * Looks up one list by key, with the same retry pattern.
   */
  public DList getListByKey(long pListKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DList ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getListByKey(pListKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy is returned as null with no retry.
          ret = ret != null && temp != null ? (DList)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }
  /**
   * Looks up one list by name, with the same retry pattern.
   */
  public DList getListByName(String pListName, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DList ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getListByName(pListName, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = ret != null && temp != null ? (DList)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              // Thrown only on the last attempt of the last pass. Otherwise the outer loop pauses
              // and tries again.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    // Null either when the server gave no list or when getRedoRetry() left no pass to run.
    return ret;
  }
    /**
     * Returns the lists matching the filter. The retry rules are the same as in every method of
     * this class and are described here once.
     */
    @Override
    public DList[] getLists(DFilter arg_filter, DReadInfo arg_info) throws AlleviaServerException 
    {
    	// A call made before login fails at once with an unchecked exception and never reaches the
    	// port.
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DList[] dList = null;
    	// Despite its name, this holds the most recent failure, because every catch overwrites it.
    	// It is only read to log the cause of the previous round.
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	// The outer loop counts redo rounds. It starts at -1, so it runs getRedoRetry()+1 rounds.
    	// With getRedoRetry() == 2, the rounds are -1, 0 and 1, each with up to MAX_RETRY (4)
    	// attempts, so there are at most 12 calls. It stops as soon as one call succeeds.
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		// Only the rounds after the first wait and log before trying again. The first round
    		// runs straight away.
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					// If the sleep is interrupted, the stack trace is printed and the round
					// carries on without waiting the full time. The interrupt is not passed on.
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		// The inner loop makes up to MAX_RETRY quick attempts with no pause between them.
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				// The arguments are prepared again on every attempt, not once before the
    				// loops, so each retry sends them in the form the server expects.
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dList = this.port.getLists(arg_filter, arg_info);
    				
    				// The reply is converted for client use, and the converted object replaces the
    				// raw reply.
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dList);
    				
    				
    				// If either the reply or its converted form is null, the method returns null
    				// rather than throwing. The cast to the reply's own runtime class keeps the
    				// declared type.
    				dList = (dList!= null &&  d != null ) ? ((DList[])dList.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					// The transport fault is unwrapped, and its fault info is what gets logged and
					// rethrown.
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					// A missing message id becomes an empty string, so it matches neither
					// retryable id and the fault is rethrown at once.
					if (msgID == null)
						msgID="";
					
					// Only these two message ids are retried. The match ignores case.
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						// Attempts before the last one in a round are only logged, and the inner
						// loop goes on.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// After the last attempt of a round, the fault is thrown only in the
							// final redo round (index getRedoRetry()-1). In earlier rounds the
							// inner loop ends, and the outer loop waits and starts a new round.
							// When getRedoRetry() returns 0, the only round has index -1, which
							// equals 0-1, so the fault is thrown after the first four attempts.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					// The message is upper-cased so the substring checks below ignore case. A null
					// message becomes empty and is not retried.
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					// Only failures whose text contains one of these phrases are retried. Any
					// other exception is rethrown on its first occurrence.
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Same rule as for the service fault: the exception is raised only on
							// the last attempt of the final redo round.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	// This is reached only after a successful call. Every exhausted path throws before the
    	// loops end.
    	return dList;
    
    }
    /**
     * Reads one locale by name with the same retry rules as getLists. Only the read info is
     * prepared for the server.
     */
    @Override
    public DLocale getLocaleByName(String arg_name, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocale dLocale = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocale = this.port.getLocaleByName(arg_name, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocale);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocale = (dLocale!= null &&  d != null ) ? ((DLocale)dLocale.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the final redo
							// round. Otherwise a new round follows after the wait.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocale;
    
    }
    /**
     * Reads the locales matching the filter with the same retry rules as getLists. Both the filter
     * and the read info are prepared again on every attempt.
     */
    @Override
    public DLocale[] getLocales(DFilter filter, DReadInfo info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocale[] DLocales = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
    				
    				DLocales = this.port.getLocales(filter, info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(DLocales);
    				
    				
    				// The array is cast back to its own runtime class. A null reply or a null
    				// converted form gives null.
    				DLocales = (DLocales!= null &&  d != null ) ? ((DLocale[])DLocales.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return DLocales;
    
    }
    /**
     * Reads one location by key with the same retry rules as getLists. The key is passed as given.
     */
    @Override
    public DLocation getLocationByKey(long arg_key, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation dLocation = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocation = this.port.getLocationByKey(arg_key, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocation);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocation = (dLocation!= null &&  d != null ) ? ((DLocation)dLocation.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocation;
    
    }
    /**
     * Reads one location by name with the same retry rules as getLists.
     */
    @Override
    public DLocation getLocationByName(String arg_locationName, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation dLocation = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocation = this.port.getLocationByName(arg_locationName, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocation);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocation = (dLocation!= null &&  d != null ) ? ((DLocation)dLocation.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocation;
    
    }
    /**
     * Reads the locations matching the filter with the same retry rules as getLists.
     */
    @Override
    public DLocation[] getLocations(DFilter filter, DReadInfo info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation[] DLocations = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
    				
    				DLocations = this.port.getLocations(filter, info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(DLocations);
    				
    				
    				// The array is cast back to its own runtime class. A null reply or a null
    				// converted form gives null.
    				DLocations = (DLocations!= null &&  d != null ) ? ((DLocation[])DLocations.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								// Re- throw Exception
								throw ex;										
						}						
					} 
					else
					{
						// Re- throw Exception
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return DLocations;
    
    }
    /**
     * Reads one lot by key and key subtype with the same retry rules as getLists. Only the read
     * info is prepared for the server.
     */
    @Override
    public DLot getLotByKey(long arg_key, short arg_keySubType, DReadInfo arg_readInfo) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLot dLot = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_readInfo);
    				
    				dLot = this.port.getLotByKey(arg_key, arg_keySubType, arg_readInfo);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLot);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLot = (dLot!= null &&  d != null ) ? ((DLot)dLot.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the final redo
							// round.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLot;
    
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByName(java.lang.String, short, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DLot getLotByName (String name, short arg, 
    	      com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    	      throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DLot dataObject = null;
  		Exception throwable = null;
  		// Outer redo loop: j starts at -1, so there are getRedoRetry() + 1 passes. With
  		// getRedoRetry() = 2 that is passes -1, 0 and 1, up to 4 * 3 = 12 calls, and a pause only
  		// before the 2nd and 3rd pass. If getRedoRetry() is 0 there is a single pass and no pause.
  		// If it is negative no call is made and null is returned.
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		// The first pass starts at once. Later passes log the error that ended the previous
	  		// pass, then wait a random time so competing clients do not retry in step.
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				// An interrupt only prints the trace and the redo goes on. Thread.sleep clears
	  				// the thread's interrupt status when it throws this.
	  				e.printStackTrace();
	  			}
	  		}
		  	// Inner retry loop: up to MAX_RETRY immediate attempts with no pause. not_done is
		  	// cleared after the first success, which ends both loops.
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// The request objects are fixed inside the loop, so every attempt, not only
					// the first, sends the adjusted form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
		    		
		    		dataObject = port.getLotByName (name, arg, readInfoContext);
					// The reply is cleaned for the client before it is returned. A null reply or a
					// null cleaned result gives null. Otherwise the cleaned object is cast to the
					// reply's own runtime class. A ClassCastException here lands in the generic
					// catch below and is rethrown unless its message matches a retry marker.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DLot)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    // The SOAP fault wraps the service exception. Only the unwrapped fault info is
		    	    // logged and thrown, so callers see the declared exception type.
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            // A missing message id becomes empty, so it never matches the retry codes and
		            // the fault is rethrown at once.
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only message ids 0501 and 0502 count as transient. Any other server error
	                // ends the call at once, on any pass.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                // On an attempt before the last one of this pass, the error is only logged
		                // and the loop tries again.
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // After the last attempt the fault is thrown only on the final redo
		                    // pass. On an earlier pass control drops to the outer loop, which
		                    // pauses and starts a new round of MAX_RETRY attempts.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		// Messages are upper-cased so the three markers above match whatever the case.
		    		message = message.toUpperCase();
		    		// A message is retryable only if it holds a deadlock, timeout or
		    		// IllegalStateException marker. Every other exception, including runtime ones
		    		// from the fix-up helpers, is rethrown on the first occurrence.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    // This follows the same rule as the fault branch: throw only after the
		    			    // last attempt of the last redo pass, otherwise go on to the next
		    			    // pass.
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	// This is reached only after a success. Every exhausted path throws on the final pass,
    	// except when getRedoRetry() is negative, which leaves the initial null.
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotCount(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public long getLotCount(com.allevia.plantops.common.dataobjects.DFilter expr, 
    						com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
	    						throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// The logged-in check comes before any retry work, so calls made before login fail at once
    	// with an unchecked exception and are never retried.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
		long dataObject = 0;
  		Exception throwable = null;
  		// This uses the same redo and retry scheme as getLotByName: getRedoRetry() + 1 passes of
  		// up to MAX_RETRY attempts each.
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both the filter and the read info are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		// A count is a primitive, so there is no client-side cleaning step. The 0 set
		    		// above is returned only when getRedoRetry() is negative.
		    		dataObject = port.getLotCount(expr, readInfoContext);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried. Any other server error is rethrown at
	                // once.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass. An earlier pass
		                    // falls through to a pause and a new pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// The same three upper-case markers decide whether a generic exception is
		    		// retried.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLots(com.allevia.plantops.common.dataobjects.DFilter, short, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DLot[] getLots(com.allevia.plantops.common.dataobjects.DFilter expr, 
    					  short arg, 
    					  com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    					  throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DLot[] dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both request objects are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		dataObject = port.getLots(expr, arg, readInfoContext);
					// The array result is cleaned for the client and cast back to its runtime
					// array class. If either the reply or the cleaned result is null, the call
					// returns null rather than an empty array.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DLot[])dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried. Others are rethrown at once.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// The same marker test as the other methods decides whether to retry.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePackByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack getMessagePackByKey(long arg, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    		 throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// Only the read info is fixed here, since the key is a primitive.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getMessagePackByKey(arg, readInfoContext);
					// A null reply or a null cleaned result returns null. Otherwise the cleaned
					// object is cast to the reply's class.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePackByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack getMessagePackByName(String arg, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// The name string is sent as given. Only the read info is fixed before each
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getMessagePackByName(arg, readInfoContext);
					// A null reply or a null cleaned result returns null.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePacks(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack[] getMessagePacks(com.allevia.plantops.common.dataobjects.DFilter expr, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    										throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack[] dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both the filter and the read info are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		dataObject = port.getMessagePacks(expr, readInfoContext);
					// A null reply or a null cleaned array returns null, not an empty array.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack[])dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getNamedFilterByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DNamedFilter getNamedFilterByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    												throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DNamedFilter dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// Only the read info is fixed, since the key is a primitive.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getNamedFilterByKey(key, readInfoContext);
					// A null reply or a null cleaned result returns null.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DNamedFilter)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
	@Override
	public DNamedFilter getNamedFilterByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		// Starting at -1 makes the first outer pass run without a sleep. The outer loop then runs
		// getRedoRetry() + 1 times. If getRedoRetry() is negative the loop body never runs and the
		// method returns null.
		int redoCount = -1;
		
		DNamedFilter result = null;
		
		Exception lastException = null;

		// The loop ends either on success, which clears again, or when the redo budget is spent. A
		// retryable error on the final attempt is thrown before that happens, so running out of
		// passes does not return a stale null.
		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				// Waits between outer passes only. Inner retries follow each other with no delay.
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {
					// The argument is adjusted again on every attempt, so the adjustment must
					// tolerate being applied to an object it has already processed.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
			
					result = port.getNamedFilterByName(name, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);

					// The adjusted copy replaces the port result only if it is an instance of the
					// same runtime class. A null from the port, or from the adjustment, gives a
					// null result rather than an exception.
					result = (result != null && fixed != null) ? (DNamedFilter) result.getClass().cast(fixed)
							: null;

					// Clearing this ends both loops. Nothing else leaves them normally.
					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					// This reads the message id through getDError() with no null check, so the
					// fault is expected to carry an error object.
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						// With an empty code neither retry code matches, so a fault that has no
						// message id is thrown at once.
						errorCode = "";
					}
					
					// Only the server codes 0501 and 0502, compared case-insensitively, are
					// retried. Every other fault goes straight back to the caller.
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {
						// Attempts 1 to MAX_RETRY-1 are only logged. The last inner attempt either
						// hands over to the next outer pass or, on the final pass, throws.
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							// This is true only on the last outer pass, since redoCount reaches at
							// most getRedoRetry()-1 inside the loop. When getRedoRetry() is 0 that
							// pass is the first one (-1 == -1), so a retryable fault is thrown
							// after 4 attempts.
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex) {
					lastException = ex;
					
					// A null message counts as empty, which matches none of the markers below, so
					// the exception is rethrown.
					String message = ex.getMessage();
					if(message==null){
						message="";
					}else{
						// The comparison is case-insensitive because the message is upper-cased
						// and matched against upper-case markers.
						message = message.toUpperCase();
					}
					// Only a database deadlock, a database timeout, or a message that mentions
					// IllegalStateException is retried. Matching is by substring anywhere in the
					// message.
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
							&& message.indexOf("DATABASE TIMED OUT")<0 
							&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
							) {
						// some other exception
						again = false;
						throw ex;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							
							// This is the same final-pass rule as for server faults. Both kinds of
							// error share one inner counter and one outer counter.
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		
		// The result can be null on success, when the server returns nothing or the adjustment
		// yields null.
		return result;
	}
	@Override
	public DNamedFilter[] getNamedFilters(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DNamedFilter[] resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getNamedFilters(filter, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					// The array result is kept only when the adjusted object is itself an array of
					// the same runtime class.
					resultValue = (resultValue != null && fixed != null) ? (DNamedFilter[]) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	@Override
	public DUserSequenceValue getNextUserSequenceValues(long sequenceKey, int numberOfValues, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DUserSequenceValue resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getNextUserSequenceValues(sequenceKey, numberOfValues, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DUserSequenceValue) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	@Override
	public DDataSet getObjectAttributes(DAttribute[] attributes, DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DDataSet resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					// Unlike the other arguments, the adjusted attribute array is kept and used. A
					// retry therefore adjusts the already adjusted array again.
					Object fixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForServer(attributes);
					// a missing attribute array is sent as an empty one
					if (attributes != null && fixedAttributes != null) {
						attributes = (DAttribute[]) attributes.getClass().cast(fixedAttributes);
					} else {
						// A null array, or a null adjustment result, is sent as an empty array and
						// never as null.
						attributes = new DAttribute[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getObjectAttributes(attributes, filter, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DDataSet) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	@Override
	public long getObjectCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		// This is returned unchanged as 0 if no call ever succeeds without throwing, for example
		// when getRedoRetry() is negative.
		long resultValue = 0;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {

			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getObjectCount(filter, info);

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	@Override
	public DPart getPartByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DPart resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getPartByKey(key, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DPart) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	/**
	 * Returns the quantity-on-hand rows for a part at the given warehouse and zone. Returns null
	 * when the port returns null or the client-side array fix yields null.
	 */
	@Override
	public DPartQuantityOnHand[] getPartQuantityOnHandAtLocation(long aPartKey, String aWarehouseName, String aZoneName, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		// This check runs before any retry bookkeeping, so a call made before login never reaches
		// the port or the event log.
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPartQuantityOnHand[] t = null;
		Exception oLastException = null;
		
		// The round counter starts at -1 so that the first round runs without sleeping. The loop
		// runs getRedoRetry()+1 rounds in all. With getRedoRetry() = 2 the rounds are -1, 0 and 1,
		// which allows up to 3 × 4 = 12 port calls. If getRedoRetry() is negative, no round runs
		// and the method returns null without calling the port.
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			// Only later rounds pause. The sleep length comes from getRandomInteger() in
			// milliseconds, so concurrent callers that failed together do not all retry at the
			// same moment.
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					// If the thread is interrupted, the stack trace is printed and the redo round
					// goes ahead anyway. The interrupt is not re-raised.
					ie.printStackTrace();
				}
			}
			// The attempt counter is reset each round, so every redo round gets a full MAX_RETRY
			// attempts.
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					// The request objects are normalised again on every attempt, right before the
					// call, so each retry sends them in the form the server expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPartQuantityOnHandAtLocation(aPartKey, aWarehouseName, aZoneName, readInfo);
					// The returned array is passed through the client-side fix before it is handed
					// back. The fixed result is cast back to the runtime class of the port's
					// value, so the declared element type is kept.
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					// A null from either the port or the fix makes the whole result null. An empty
					// array is returned as is.
					if ((t != null) && (toReturn != null))
					{
						t = (DPartQuantityOnHand[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					// Clearing this flag is the only success path. It ends both loops at once.
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					// The SOAP fault carries the real server exception as its fault info, and that
					// is what gets logged and rethrown. It is also kept in oLastException so that
					// the next redo round can log it before sleeping.
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					// A missing message id is treated as empty, so it fails the retryable check
					// below and is rethrown at once.
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					// Only message ids 0501 and 0502 (case-insensitive) are retried. Any other
					// server error is rethrown on the first occurrence, without another attempt.
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						// The first MAX_RETRY-1 failures of a round are only logged, and the loop
						// tries again straight away.
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							// After the last attempt of a round, the error is thrown only if this
							// is the final redo round. Otherwise the inner loop ends and the outer
							// loop sleeps and starts a new round.
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					// The message is upper-cased so that the substring tests below match
					// regardless of the case used by the server or the transport.
					vErrorMsg = vErrorMsg.toUpperCase();
					// Deadlock, timeout and IllegalStateException text in the message are the only
					// transport-level failures that get retried. The rule is the same per-round
					// and final-round rule as for the server fault ids.
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						// Any other exception, including one with a null message, propagates right
						// away without a retry.
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		// This is reached only after success, or when no round ran. A retryable failure in the
		// last round is always thrown before this point.
		return t;
	}
	/**
	 * Reads parts that match the filter. Retry and null-result rules are the same as in
	 * getPartQuantityOnHandAtLocation.
	 */
	@Override
	public DPart[] getParts(DFilter aFilter, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPart[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					// Both the filter and readInfo are normalised before every attempt, because
					// both are sent to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(aFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getParts(aFilter, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPart[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads the parts of the given part class key. Retry and null-result rules are the same as in
	 * getPartQuantityOnHandAtLocation.
	 */
	@Override
	public DPart[] getPartsByPartClassKey(long aClassKey, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPart[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPartsByPartClassKey(aClassKey, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPart[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads a single persistent object by key. A null from the port or from the client-side fix
	 * gives null.
	 */
	@Override
	public DPersistentObject getPersistentObjectByKey(long aClassKey, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjectByKey(aClassKey, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads a single persistent object by interface name. Retry and null-result rules are the same
	 * as in getPersistentObjectByKey.
	 */
	@Override
	public DPersistentObject getPersistentObjectByName(String aInterfaceName, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjectByName(aInterfaceName, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads the persistent objects that match the filter. The filter and readInfo are both
	 * normalised before every attempt.
	 */
	@Override
	public DPersistentObject[] getPersistentObjects(DFilter aFilter, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(aFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjects(aFilter, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Fetches one production line by key. Returns null when the server returns null or the
	 * client-side array fix yields null. Total calls to the port are at most (getRedoRetry() + 1)
	 * * MAX_RETRY. For example, a redo setting of 2 gives 3 rounds of 4 attempts, so 12 calls.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine getProductionLineByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Starts at -1 so the first round runs without the pause and the "redo retry" log. Rounds
		// then take the values -1 .. getRedoRetry() - 1.
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine result = null;
		Exception ee = null;
		// Ends either on success (redo cleared) or after getRedoRetry() + 1 rounds. A retryable
		// error on the last attempt of the last round is thrown from inside the loop, so normal
		// exit here always means success.
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			// The pause and log apply only between rounds. ee holds the last error seen in the
			// previous round.
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Each round starts a fresh inner count. Without this reset every round after the
			// first would skip the inner loop.
			localSQLApplLvlPC = 0;
			// Both loops test redo, so success ends the inner and outer loops together.
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					// Run before every attempt, including retries, so info is in server form each
					// time it is sent.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine r = port.getProductionLineByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					// Cast to the runtime class of r so the result keeps the declared return type.
					// If either r or the fixed value is null, the result is null.
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					// Set only after the port call and the client fix both succeed. An exception
					// before this point leaves redo true and lets the loops retry.
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					// Only server faults with message id 0501 or 0502 are retried, compared
					// without regard to case. A null id is replaced with an empty string, so it
					// never matches.
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						// True on every attempt but the last of a round. The last attempt logs the
						// failure instead, and throws only on the final round.
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							// On the final round, localPC equals getRedoRetry() - 1. On earlier
							// rounds the failure ends only the inner loop, and the outer loop
							// starts a new round.
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						// Counted for both the logged and the final cases, so the inner loop ends
						// after MAX_RETRY attempts.
						localSQLApplLvlPC += 1;
					} else {
						// Any other server fault is thrown at once. It is not caught by the
						// sibling catch below, so it leaves the method without a retry.
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					// Other exceptions are classed by their message text, upper-cased so the match
					// ignores case. A null message becomes empty and is never retried.
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					// Retried only when the message names a database deadlock, a database timeout,
					// or contains the text of the IllegalStateException class name.
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// As for server faults: thrown only when the inner round is exhausted
							// on the final outer round.
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						// Non-matching exceptions propagate immediately, whatever round or attempt
						// is running.
						throw e;
					}
				}
			}
			// Advanced even after success. That does no harm, because redo is already false.
			localPC += 1;
		}
		// Reached only after a successful attempt.
		return result;
	}
	/**
	 * Same retry scheme as getProductionLineByKey, looking the line up by name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine getProductionLineByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine r = port.getProductionLineByName(name, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/**
	 * Returns matching production lines, with the same retry scheme as getProductionLineByKey.
	 * Both filter and info are converted before every attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine[] getProductionLines(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine[] result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					// The filter is prepared as well as info, because both are sent to the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine[] r = port.getProductionLines(filter, info);
					// Fix for arrays which stand in fields of an array of objects.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					// The array class of r is used for the cast, so the result stays a
					// DProductionLine array. Null on a null reply.
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/**
	 * Fetches one production queue by key, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue getProductionQueueByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue r = port.getProductionQueueByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/**
	 * Fetches one production queue by name, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue getProductionQueueByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue r = port.getProductionQueueByName(name, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/**
	 * Returns matching production queues, with the same retry scheme as getProductionLineByKey.
	 * Both filter and info are prepared before every attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue[] getProductionQueues(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue[] result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue[] r = port.getProductionQueues(filter, info);
					// Fix for arrays which stand in fields of an array of objects.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/**
	 * Fetches one resource condition by key, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DResourceCondition getResourceConditionByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DResourceCondition result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DResourceCondition r = port.getResourceConditionByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}
	/* ObjectRetrieval service methods */
	
	@Override
	public DResourceCondition getResourceConditionByName(String name,
			DReadInfo info) throws AlleviaServerException {
		
		// Fails fast with an unchecked exception before any remote call or retry bookkeeping.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
			
		// Cleared only after a successful call. It stops both the inner and outer loops, so at
		// most one result is ever stored.
		boolean doAgain = true;
		int t=0,loop=0;
		
		DResourceCondition rtnValue = null;
		// Holds the last failure so the next redo pass can log what triggered it.
		Exception exc = null;
		
		// Starting at -1 makes the first pass run without a pause. With getRedoRetry() of R there
		// are R+1 passes, each up to MAX_RETRY calls; R=2 allows up to 12 calls. If R is below -1
		// the loop never runs and the method returns null.
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				// The random delay spreads out competing redo attempts. Any interruption of the
				// sleep is only printed, and the redo goes ahead.
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Inner retries run back to back with no pause. Pausing happens only between outer
			// passes.
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
			            // Runs on every attempt, so the request is adjusted again before each call
			            // and never only once up front.
			            FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					DResourceCondition obj = port.getResourceConditionByName(name, info);

			            // If the client-side adjustment yields null, the whole result is reported
			            // as null even when the server returned an object. Casting through
			            // obj.getClass() keeps the runtime type returned by the port.
			            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
			            if (obj!=null && temp!=null) {
			            	obj = (DResourceCondition)obj.getClass().cast(temp);
			            } else {
			            	obj = null;
			            }
					rtnValue = obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					// Unwraps the service fault into the declared AlleviaServerException, so
					// callers never see the generated wrapper type.
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc=tmpex;
					// A null message id becomes empty, which matches neither retryable id, so the
					// fault is rethrown at once.
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					// Only message ids 0501 and 0502 are retried, compared case-insensitively.
					// Every other server fault ends the call on the first occurrence.
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Throws only on the last inner attempt of the last outer pass. On
							// earlier passes, exhausting the inner loop falls through to a paused
							// redo.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc=ex;
					// The message is uppercased so the substring checks below ignore case. A null
					// message can never match and is rethrown.
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// Same final-pass rule as for server faults. Only the last pass lets the
						// error escape.
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Reached with a value only after a success. Otherwise the last failure was thrown above,
		// apart from the case where the loops never run.
		return rtnValue;
	}
	/**
	 * Same two-level retry scheme as getResourceConditionByName, applied to a filtered list query.
	 */
	@Override
	public DResourceCondition[] getResourceConditions(DFilter filter,
			DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean doAgain = true;
		int t=0,loop=0;
		
		DResourceCondition[] rtnValue = null;
		Exception exc = null;
	
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
		            // Both filter and info are adjusted before every attempt, not just the first.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					DResourceCondition[] obj = port.getResourceConditions(filter, info);

		            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
		            if (obj!=null && temp!=null) {
		            	// The result keeps its runtime array type. A null adjustment result turns
		            	// the whole array into null.
		            	obj = (DResourceCondition[])obj.getClass().cast(temp);
		            } else {
		            	obj = null;
		            }
					rtnValue = obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc = tmpex;
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					// As above, only the 0501 and 0502 ids are retried.
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Escapes only when both retry levels are exhausted.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc = ex;
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Null when the port or the client-side adjustment returned null.
		return rtnValue;
	}
	/**
	 * Same retry scheme as getResourceConditionByName, for history records selected by filter.
	 */
	@Override
	public DResourceObjectHistory[] getResourceObjectHistories(DFilter filter,
			DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
			
		boolean doAgain = true;
		int t=0,loop=0;

		DResourceObjectHistory[] rtnValue=null;
		Exception exc = null;
		
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
					// Re-adjusted on each attempt, together with info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					DResourceObjectHistory[] obj = port.getResourceObjectHistories(filter, info);

		            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
		            if (obj!=null && temp!=null) {
		            	obj = (DResourceObjectHistory[])obj.getClass().cast(temp);
		            } else {
		            	obj = null;
		            }
					rtnValue=obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc = tmpex;
					// A null id is treated as empty and rethrown without retry.
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Escapes only on the final attempt of the final pass.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc = ex;
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Null when the service or the adjustment produced nothing.
		return rtnValue;
	}
	/**
	 * Lookup by key with the same retry scheme. Only info needs adjusting, because key is a
	 * primitive.
	 */
	@Override
	public DResourceRoute getResourceRouteByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
			
		boolean doAgain = true;
		int t=0,loop=0;
		
		DResourceRoute rtnValue=null;
		Exception exc=null;
	
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					// The key is passed through unchanged on every attempt.
					DResourceRoute obj = port.getResourceRouteByKey(key, info);

		            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
		            if (obj!=null && temp!=null) {
		            	obj = (DResourceRoute)obj.getClass().cast(temp);
		            } else {
		            	obj = null;
		            }
					rtnValue=obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc=tmpex;
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Only the final attempt of the final pass throws.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc=ex;
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Null when nothing was found or the adjustment returned null.
		return rtnValue;
	}
	/**
	 * Lookup by name with the same retry scheme as the other methods.
	 */
	@Override
	public DResourceRoute getResourceRouteByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
			
		boolean doAgain = true;
		int t=0,loop=0;
		
		DResourceRoute rtnValue=null;
		Exception exc = null;
	
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					// The name is passed unchanged on each attempt. Only info is adjusted for the
					// server.
					DResourceRoute obj = port.getResourceRouteByName(name, info);

		            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
		            if (obj!=null && temp!=null) {
		            	obj = (DResourceRoute)obj.getClass().cast(temp);
		            } else {
		            	obj = null;
		            }
					rtnValue=obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc=tmpex;
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Only the final attempt of the final pass throws.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc=ex;
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Null when nothing was returned or the adjustment yielded null.
		return rtnValue;
	}
	/**
	 * Filtered route list using the same retry scheme.
	 */
	@Override
	public DResourceRoute[] getResourceRoutes(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
			
		boolean doAgain = true;
		int t=0,loop=0;
		
		DResourceRoute[] rtnValue=null;
		Exception exc=null;
		
		for (loop = -1; doAgain && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop!=-1){
				long pp = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times.(" + pp + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			
				try { 
					Thread.sleep(pp);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (t = 0; doAgain && t < MAX_RETRY; t++) {
				try{
		            // Both arguments are adjusted before every attempt.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					DResourceRoute[] obj = port.getResourceRoutes(filter, info);

		            Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(obj);
		            if (obj!=null && temp!=null) {
		            	// Keeps the runtime array type returned by the port.
		            	obj = (DResourceRoute[])obj.getClass().cast(temp);
		            } else {
		            	obj = null;
		            }
					rtnValue=obj;
					doAgain = false;	
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException sexc) {
					AlleviaServerException tmpex = sexc.getFaultInfo();
					exc=tmpex;
					String mID = tmpex.getDError().getMessageId();
					if (mID==null)
						mID="";
					
					if ((mID.equalsIgnoreCase("0501")) || (mID.equalsIgnoreCase("0502"))){
						if (t<MAX_RETRY-1){
							EventLog.logException(tmpex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " time(s).");
						} else {
							EventLog.logException(tmpex, this, ". All retries have failed for this transaction..");
							// Only the final attempt of the final pass throws.
							if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
								throw tmpex;
							}
						}
					} else {
						throw tmpex;
					}
				} catch (Exception ex) {
					exc=ex;
					String deadlock=ex.getMessage();
					if (deadlock==null)
						deadlock="";
					else
						deadlock=deadlock.toUpperCase();
					// only deadlock, timeout and illegal state errors are retried
					if ((deadlock.indexOf("DATABASE DEAD LOCK")<0) && (deadlock.indexOf("DATABASE TIMED OUT")<0) && (deadlock.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0))
						throw ex;
					if (t<MAX_RETRY-1){
						EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (t+1) + " times.");
					} else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if (loop==ProxyFactoryAbstract.getRedoRetry()-1){
							throw ex;
						}
					}
				}
			}
		}
		// Null when the port or the adjustment returned null.
		return rtnValue;
	}
	@Override
	public DRoute getRouteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRoute returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// The loop starts at -1 so the first round runs without a pause. With getRedoRetry() = 2
 		// the rounds are -1, 0 and 1, which gives up to 3 * 4 = 12 server calls. With 0 there is
 		// only the -1 round. With a negative value no call is made and null is returned.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		// This only runs on a repeat round. myException still holds the failure from the end
 	 		// of the previous round, so the log entry reports it.
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// If the sleep is interrupted, the trace is printed and the next round starts
					// at once. The interrupt is consumed here and not passed on.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		// success is shared with the outer loop, so one good answer ends both loops.
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteByKey(key, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The result is null if either the server result or its fixed copy is null. The
				// cast uses the runtime class of the server result, so a fixed value of another
				// class raises ClassCastException.
				returnValue = (returnValue != null && fixedValue != null) ? (DRoute) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	// The checked fault is unwrapped. The exception that gets logged, kept and
            	// rethrown is the common AlleviaServerException, not the SOAP wrapper.
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	// A missing id becomes empty so the comparisons below cannot fail on null. An
            	// empty id is treated as not retryable.
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only message ids 0501 and 0502, in any case, are retried. Any other fault is
            	// thrown at once and no further attempts are made.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	// On the last inner attempt the fault is thrown only in the final outer
                    	// round. In earlier rounds control falls out of the inner loop into the
                    	// pause and the next round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	// The failure is kept so the next redo log entry can report it.
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		// The message is upper-cased so the substring checks below match regardless of
            		// case. A null message becomes empty and never matches.
            		message = message.toUpperCase();
            	}
                // Deadlock, timeout and messages that name IllegalStateException are treated as
                // passing failures and retried. Every other exception is rethrown at once.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	// As with server faults, exhausting the inner attempts only ends the call
                    	// in the final outer round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		// The result is null when the server returned null or the fixed copy was null. It is also
		// null when getRedoRetry() is negative, because then no attempt is made.
		return returnValue;
	}
	@Override
	public DRoute getRouteByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRoute returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same two-level retry as getRouteByKey: one unpaused round, then getRedoRetry() paused
 		// rounds of up to MAX_RETRY attempts each.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interruption is swallowed here, and the retry continues.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteByName(name, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from the server or from the client fix gives null. Otherwise the fixed
				// value must have the runtime class of the server result.
				returnValue = (returnValue != null && fixedValue != null) ? (DRoute) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried. Other server faults end the call
            	// immediately.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the last inner attempt of the final outer
                    	// round.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Matching is on upper-cased message text, so a change to the server wording
                // changes which failures are retried.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	// The last inner attempt fails here, and the call only gives up in the
                    	// final outer round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation getRouteOperationByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme: round -1 runs without a pause, then rounds 0 to getRedoRetry()-1 each
 		// run after a wait.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// Interruption does not cancel the retry. It only shortens this wait.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperationByKey(key, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from either the server or the client fix yields null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Ids other than 0501 and 0502 are thrown without retry.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only on the final outer round. Earlier rounds go on
                    	// to a paused repeat.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Only these three message fragments make a general exception retryable.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation getRouteOperationByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme as the other lookups. The number of server calls is bounded by
 		// (getRedoRetry()+1) * MAX_RETRY.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interrupted wait is swallowed, and the retry proceeds.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperationByName(name, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from either the server or the client fix yields null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the inner attempts of the final outer
                    	// round are used up.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // The upper-cased message is matched against the three retryable fragments.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation[] getRouteOperations(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation[] returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same two-level retry. With array results, null stands for both no call at all and a null
 		// answer from the server.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// Interruption is swallowed, and the next round starts early.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
				// Both arguments are prepared again on every attempt, so the same objects are
				// fixed repeatedly across retries.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperations(filter, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The array is cast back to the runtime array class of the server result. It
				// becomes null if either side is null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation[]) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Ids other than 0501 and 0502 are thrown without retry.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only in the final outer round. Otherwise a paused
                    	// repeat follows.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Only deadlock, timeout or IllegalStateException text makes this failure
                // retryable.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteQueue[] getRouteQueues(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteQueue[] returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme as getRouteOperations, up to (getRedoRetry()+1) * MAX_RETRY calls.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interruption is swallowed, and the retry continues.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
				// The filter and readInfo are both prepared again before each attempt.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteQueues(filter, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The fixed array must match the runtime class of the server result. Null on
				// either side gives null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteQueue[]) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the final outer round's attempts are
                    	// spent.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Matching uses the upper-cased message text.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	/**
	 * Returns the route steps from the port. The result is null when the port returns null or when
	 * the client-side fix yields null.
	 */
	public DRouteStep[] getRouteSteps(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		DRouteStep[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// row_redo starts at -1, so there are getRedoRetry() + 1 passes. For example, with
		// getRedoRetry() = 2 the passes are -1, 0 and 1. That gives up to 3 × MAX_RETRY = 12 port
		// calls and 2 sleeps. If getRedoRetry() is negative, no pass runs and the initial result
		// is returned.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here
				// Only passes after the first one sleep and log. The first pass (-1) calls the
				// port at once.
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	// Logs the failure that ended the previous pass. This happens before the
		        	// delay, so the log shows the chosen sleep time.
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		// A random delay from getRandomInteger(), in milliseconds. It spreads out
		        		// callers that failed at the same moment.
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		// An interrupt is only printed. The redo pass still goes ahead straight
		        		// away.
		        		ie.printStackTrace();
		        	}
				}

				// doRetry is also checked here, so a success ends the inner loop and then the
				// outer loop.
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						// The server-side fixes run again on every attempt and sit inside the try.
						// Any exception they throw goes through the same retry classification as
						// the port call.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRouteSteps(filter, readInfo);
						// Results are converted for the client before the method returns. The cast
						// through result's own runtime class keeps the fixed object at the exact
						// array type the port returned.
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            result = ((obj==null) || (result==null)) ?null: (DRouteStep[]) result.getClass().cast(obj);                

						// Only a complete call and conversion reach this line. Any exception
						// leaves doRetry true.
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		// The service's own AlleviaServerException is unwrapped from the SOAP
	             		// fault, so callers see the declared exception type.
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		// A null message id becomes "". It then matches no retryable id and is
	             		// thrown at once.
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only message ids 0501 and 0502 are retried, compared without regard to
	             		// case. Every other server error goes up to the caller at once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			// On the last attempt of a pass the error is thrown only during
	                			// the final redo pass. Otherwise the inner loop ends with doRetry
	                			// still true, and the outer loop sleeps and starts a new pass.
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						// This catch does not receive the server exceptions thrown from the catch
						// above. It only handles other failures, such as transport or runtime
						// errors.
						lastExceptionThrown = e;
						String message = e.getMessage();
			            // A null message becomes "", which matches none of the markers below, so
			            // such an exception is always thrown at once.
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Matching is on the upper-cased message text. Only messages containing
						// "DATABASE DEAD LOCK", "DATABASE TIMED OUT" or
						// "JAVA.LANG.ILLEGALSTATEEXCEPTION" are retried.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		// This point is reached after a success, or without any call when getRedoRetry() is
		// negative.
		return result;
	}
	/**
	 * Returns the routes from the port, with the same retry rules and null handling as
	 * getRouteSteps.
	 */
	public DRoute[] getRoutes(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRoute[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each. The first pass
		// runs without a delay.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRoutes(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRoute[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried. Other ids, and a null id, are thrown
	             		// at once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Other failures are retried only when the message contains one of these
						// markers. A null message is never retried.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	/**
	 * Reads one runtime BOM by uid. Only readInfo is prepared for the server, because there is no
	 * filter.
	 */
	public DRuntimeBom getRuntimeBomByKey(long uid, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBom result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						// This prepares readInfo again on each attempt, inside the try.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomByKey(uid, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null when the port returns null or the client-side fix
			            // yields null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBom) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 lead to a retry. Other ids go up to the caller at
	             		// once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// The retryable markers here are the same as in the other methods.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	/**
	 * Returns the count from the port. The count is a primitive, so no client-side fix is applied.
	 */
	public long getRuntimeBomCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		// This stays 0 only when no pass runs, which happens when getRedoRetry() is negative. Any
		// completed call overwrites it.
		long result = 0;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomCount(filter, readInfo);
						// This marks success straight after the port call, because there is no
						// result to convert.
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	/**
	 * Returns the runtime BOM items, with the same retry and null rules as getRouteSteps.
	 */
	public DRuntimeBomItem[] getRuntimeBomItems(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBomItem[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomItems(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBomItem[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	/**
	 * Returns the runtime BOMs, with the same retry and null rules as getRouteSteps.
	 */
	public DRuntimeBom[] getRuntimeBoms(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBom[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBoms(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBom[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	@Override
	public DStation getStationByKey(long stationKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DStation retVal = null;
        
        Exception doNotRedo = null;
        
        boolean error = true;
        
        // The outer pass starts at -1 so the first pass runs at once with no wait. Total passes
        // are getRedoRetry() + 1, each with up to MAX_RETRY calls. For example, with
        // getRedoRetry() at 2, passes run for i = -1, 0 and 1: up to 12 calls and two sleeps.
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	// Every pass after the first logs the last failure and sleeps for getRandomInteger()
        	// milliseconds before calling again.
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		// doNotRedo holds the failure from the pass before, so this log shows what caused
        		// the redo.
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
	        // Inner attempts follow each other with no pause; only the outer passes wait. The loop
	        // ends as soon as a call sets error to false.
	        for (int n=0; error && n<MAX_RETRY; n++) {
		        try {
		        	// The request is adjusted before every attempt, retries included, so each call
		        	// sends readInfo in the server form.
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		
		        	DStation dStation = port.getStationByKey(stationKey, readInfo);
	            
		        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dStation);
		        	// The cast uses the runtime class of the returned object, so the adjusted
		        	// value keeps that exact type. If either the reply or the adjusted value is
		        	// null, the result is null.
		        	retVal = (dStation!=null && o!=null ? (DStation)dStation.getClass().cast(o) : null);
	            
		        	// Clearing error stops both loops, so retVal from this attempt is what gets
		        	// returned.
		        	error = false;
		        }
		        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					// The checked fault wraps the service exception; the wrapped one is what gets
					// logged and rethrown, so callers see the declared type.
					AlleviaServerException dse = e.getFaultInfo();
					doNotRedo = dse;
		
					String msgId = dse.getDError().getMessageId();
					// A null id becomes "" so the comparisons below do not fail on null and treat
					// the fault as not retriable.
					if (msgId == null) msgId = "";
		
					// Only these two message ids are retried; any other server fault is thrown at
					// once, with no further attempts.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last inner attempt the fault is logged and the loop goes on.
						// On the last attempt the pass ends.
						if (n < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass, i = getRedoRetry()
							// - 1. On earlier passes the inner loop ends, error stays true, and
							// the next pass starts after a sleep. When getRedoRetry() is 0 the
							// only pass has i = -1 and throws here.
							if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					}
					else
						throw dse;
		        }
		        catch (Exception e) {
		        	doNotRedo = e;
					// A null message becomes "", and the text is upper-cased so the matches below
					// ignore case.
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
		
					// Only failures whose message has one of these three phrases are retried;
					// anything else is thrown at once.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
						}
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
							// As with server faults, only the last outer pass throws. Earlier
							// passes fall through to the next redo.
							if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
		            else
		        		throw e;
		        }
	        }
        }

        // The value is returned only after some attempt has set error to false; every ending
        // without success throws before this line.
        return retVal;
    }
	@Override
	public DStation getStationByName(String stationName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DStation retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	// Runs before every attempt, the same as the keyed lookup.
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DStation dStation = port.getStationByName(stationName, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dStation);
	        	// A null reply or a null adjusted value yields null.
	        	retVal = (dStation!=null && o!=null ? (DStation)dStation.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
    @Override
    public DStation[] getStations(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        DStation[] retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        
	        try {
	            // The filter is adjusted as well as readInfo, since both are sent to the server.
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);        
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	            
	            DStation[] stations = port.getStations(filter, readInfo);
	
	            Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(stations);
	        	// The cast keeps the runtime array type of the reply. A null array, or a null
	        	// adjusted value, yields null.
	        	retVal = (stations!=null && o!=null ? (DStation[])stations.getClass().cast(o) : null);
	
	            error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	@Override
	public DTestDefinition getTestDefinitionByKey(long testDefinitionKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition dTestDefinition = port.getTestDefinitionByKey(testDefinitionKey, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestDefinition);
	        	retVal = (dTestDefinition!=null && o!=null ? (DTestDefinition)dTestDefinition.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	@Override
	public DTestDefinition getTestDefinitionByName(String testDefinitionName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition retVal = null;
        
    	Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        	
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition dTestDefinition = port.getTestDefinitionByName(testDefinitionName, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestDefinition);
	        	retVal = (dTestDefinition!=null && o!=null ? (DTestDefinition)dTestDefinition.getClass().cast(o) : null);
            
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
    }
	/*
	 * Returns the TestDefinitions matching the filter
	 * 
	 * @param filter A filter containing the filtering criteria
	 * 
	 * @param readInfo How much information to retrieve
	 */
	@Override
	public DTestDefinition[] getTestDefinitions(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestDefinition[] retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
			
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        
	        try {
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);        
	            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestDefinition[] testDef  = port.getTestDefinitions(filter, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(testDef);
	        	// A null array from the port, or a null adjusted value, yields null.
	        	retVal = (testDef!=null && o!=null ? (DTestDefinition[])testDef.getClass().cast(o) : null);
			
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }

        }
        
        return retVal;
      }
	/*
	 * Returns the test instance with the key passed in.
	 * 
	 * @param testInstanceKey The key of test instance to return
	 * 
	 * @param readInfo How much information to retrieve
	 */
	@Override
	public DTestInstance getTestInstanceByKey(long testInstanceKey, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        DTestInstance retVal = null;
        
   		Exception doNotRedo = null;
		
		boolean error = true;
		
        for (int i=-1; error && i<ProxyFactoryAbstract.getRedoRetry(); i++ ) {
        	if (i != -1) {
        		long backOffInterval = getRandomInteger();
        		EventLog.logException(doNotRedo, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + backOffInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")"); 
        		try {
					Thread.sleep(backOffInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
			
	        for (int n=0; error && n<MAX_RETRY; n++) {
	        try {
	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	
	        	DTestInstance dTestInstance = port.getTestInstanceByKey(testInstanceKey, readInfo);
	        	
	        	Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestInstance);
	        	// The result keeps the runtime class of the reply; a null reply or a null adjusted
	        	// value yields null.
	        	retVal = (dTestInstance!=null && o!=null ? (DTestInstance)dTestInstance.getClass().cast(o) : null);        
	        
	        	error = false;
	        }catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
				AlleviaServerException dse = e.getFaultInfo();
				doNotRedo = dse;
	
				String msgId = dse.getDError().getMessageId();
				if (msgId == null) msgId = "";
	
				if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");
					}
					else {
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw dse;
					}
				}
				else
					throw dse;
	        }
	        catch (Exception e) {
	        	doNotRedo = e;
				String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
	
				if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					if (n < MAX_RETRY - 1) {
						EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");
					}
					else {
						EventLog.logException(e, this, ". All retries have failed for this transaction.."); 
						if (i==ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
	            else
	        		throw e;
	        }
	        }
        }
        
        return retVal;
         }
	@Override
	public long getTestInstanceCount(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// When the flag is false no port call is made at all.
		if (loggedIn) {
			// This stays 0 only if the outer loop never runs, which happens when getRedoRetry()
			// returns less than -1. In that case 0 is returned without contacting the server.
			long iResult = 0;
			boolean blnDeadLock = true;
			// Holds the last failure so the next outer pass can log what caused the redo.
			Exception ex = null;
			// Outer loop redoes the transaction after a random pause; inner loop retries on deadlock or timeout.
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				// The first pass (k = -1) runs at once. Only redo passes log and sleep first.
				if (k != -1) {
					// A random pause spreads out callers that deadlocked against each other, so
					// they are less likely to collide again on the redo.
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						// An interrupt only cuts the pause short. The redo still runs.
						e1.printStackTrace();
					}
				}
				// blnDeadLock doubles as the success flag. Setting it false ends both loops.
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						// The inputs are reprocessed on every attempt, so each retry sends the
						// same objects through the same server-side fix.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestInstanceCount(dFilter, dReadInfo);
						// This is reached only when the port call returned without throwing.
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						// A fault with no message id becomes "", which matches neither code and is
						// rethrown at once.
						sMessage = sMessage == null ? "" : sMessage;
						// Only these two message ids are retried. Any other server fault ends the
						// call immediately.
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							// Attempts 1 to 3 log and loop again. The 4th attempt reports that
							// retries are exhausted.
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// The fault is thrown only on the last outer pass, where k equals
								// getRedoRetry() - 1. On earlier passes the inner loop ends and
								// the outer loop pauses and redoes. If getRedoRetry() returns 0,
								// the only pass has k = -1, which equals 0 - 1, so that pass
								// throws.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						// The message is uppercased so the substring tests below ignore case. A
						// null message becomes "" and is rethrown.
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						// Deadlock, timeout and IllegalStateException texts are treated as
						// transient. They get the same inner and outer retries as fault ids 0501
						// and 0502.
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							// Any other exception propagates unchanged on its first occurrence.
							throw ex2;
						}
					}
				}
			}
			// Once the loops finish without throwing, this holds the value from the successful
			// port call.
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTestInstance[] getTestInstances(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same retry scheme as getTestInstanceCount, with an added client-side fix of the returned
		// array.
		if (loggedIn) {
			DTestInstance[] iResult = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						// A null reply skips the client fix and is returned as null.
						iResult = port.getTestInstances(dFilter, dReadInfo);
						if (iResult != null) {
							// The fix may return a different object or null. A null here turns the
							// whole result into null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								// Casting through iResult.getClass() keeps the runtime array type
								// the port returned.
								iResult = (com.allevia.plantops.common.dataobjects.DTestInstance[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						// Only fault ids 0501 and 0502 are retried. A null id counts as "".
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only when k is the final redo index. Otherwise the outer
								// loop pauses and redoes the call.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						// A match is made on uppercased message text. A null message never
						// matches.
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTestResult getTestResultByKey(long resultKey, DReadInfo dReadInfo) throws AlleviaServerException {
		// Single-object lookup by key. Only dReadInfo is prepared for the server, because the key
		// is a primitive.
		if (loggedIn) {
			DTestResult dTestResult = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						dTestResult = port.getTestResultByKey(resultKey, dReadInfo);
						// A null reply stays null. A non-null reply that the client fix maps to
						// null also becomes null.
						if (dTestResult != null) {
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestResult);
							if (arrObj != null) {
								// The result is cast back to the runtime class of the port's
								// reply.
								dTestResult = (com.allevia.plantops.common.dataobjects.DTestResult) dTestResult.getClass().cast(arrObj);
							} else {
								dTestResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// On an earlier redo pass the loop falls through to a random pause
								// and a fresh set of four attempts.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			// A null return means the server sent nothing, or the client fix produced nothing.
			return dTestResult;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTestResult[] getTestResults(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same retry scheme as getTestInstances, returning DTestResult[].
		if (loggedIn) {
			DTestResult[] dTestResults = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						dTestResults = port.getTestResults(dFilter, dReadInfo);
						if (dTestResults != null) {
							// The client fix runs only on a non-null reply.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestResults);
							if (arrObj != null) {
								dTestResults = (com.allevia.plantops.common.dataobjects.DTestResult[]) dTestResults.getClass().cast(arrObj);
							} else {
								dTestResults = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return dTestResults;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTestResult[] getTestResultsByFilter(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same flow as getTestResults but calls port.getTestResultsByFilter.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTestResult[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestResultsByFilter(dFilter, dReadInfo);
						if (iResult != null) {
							// A null from the client fix replaces the whole array with null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								iResult = (com.allevia.plantops.common.dataobjects.DTestResult[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass. An earlier pass moves to a
								// random pause and a redo.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTestResult[] getTestResultsByTestInstanceKey(long testInstanceKey, DReadInfo dReadInfo) throws AlleviaServerException {
		// Lookup by primitive key, so only dReadInfo goes through the server-side fix.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTestResult[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestResultsByTestInstanceKey(testInstanceKey, dReadInfo);
						if (iResult != null) {
							// The client fix runs only when the port returned an array.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								iResult = (com.allevia.plantops.common.dataobjects.DTestResult[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}
	@Override
	public DTrackedObjectStepHistory[] getTotalHistory(long trackedObjectKey, String sAttributeName, DReadInfo dReadInfo) throws AlleviaServerException {
		// sAttributeName is passed to the port as given, with no server-side fix applied to it.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTrackedObjectStepHistory[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTotalHistory(trackedObjectKey, sAttributeName, dReadInfo);
						if (iResult != null) {
							// The returned history array gets the same client fix as the other
							// list results. A null from the fix yields null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								// The cast uses the reply's runtime class so the declared element
								// type is kept.
								iResult = (com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// The last inner failure on the last outer pass ends the call with
								// this fault.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								// The last transient failure on the last outer pass is rethrown as
								// is.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}
	/**
	 * Fetches queue histories through the port, with the retry rules described on the class. The
	 * filter and read info are prepared for the server on every attempt. A null result, or a null
	 * from the client-side fix, is returned as null.
	 */
	public DTrackedObjectQueueHistory[]	getTrackedObjectQueueHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DTrackedObjectQueueHistory[] value = null;
		Exception lastRedoRetryException = null;
		// The index starts at -1, so the first series runs with no pause. R more series follow
		// only while retry is still true. If R is below -1 the loop never runs and null is
		// returned without a call.
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			// Every series after the first waits a random time from getRandomInteger() and logs
			// the failure that ended the series before it.
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					// If the sleep is interrupted, the stack trace is printed and the redo starts
					// at once.
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			// Leaving this loop with retry still true means every attempt in the series failed
			// with a retryable error. The outer loop then redoes the series.
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					// The local name refers to the same object. The fix is applied to the caller's
					// filter in place before it is sent.
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getTrackedObjectQueueHistories(tmp_filter,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					// Only a result that is non-null after the client fix is cast back to the
					// declared array type.
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					// Success stops both loops, because each loop condition tests retry.
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					// Kept so the pause log at the start of the next series can name the cause.
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					// A fault with no message id is treated as an empty id. It does not match 0501
					// or 0502, so it is rethrown at once.
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						// The last attempt of a series logs the failure instead of the
						// re-execution. It throws only when this is also the last series (index R
						// - 1). Otherwise control falls through to the next redo series.
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// With R = 0 only the series at index -1 runs, and -1 == R - 1, so the
							// first exhausted series throws.
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						// Server faults with any other id are not retried. The fault info is
						// thrown, not the SOAP wrapper.
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					// Any other exception, including runtime errors from the port, ends up here.
					lastRedoRetryException = e;
					String str = e.getMessage();
					// Upper-casing makes the text match case-insensitive. A null message becomes
					// empty, so the exception is rethrown.
					str = str == null ? "" : str.toUpperCase();
					// Only a deadlock, a database timeout or an IllegalStateException named in the
					// message is retried. The match is on the message text, not on the exception
					// type.
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server faults: only the last attempt of the last
							// series throws.
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						// Exceptions that cannot be retried go back to the caller unchanged on the
						// first attempt.
						throw e;
						}
					}
				}
			}
		// Reached after success, or with null if the loops never ran.
		return value;
	}
	/**
	 * Same retry and conversion rules as getTrackedObjectQueueHistories, for step histories.
	 */
	public DTrackedObjectStepHistory[]	getTrackedObjectStepHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DTrackedObjectStepHistory[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getTrackedObjectStepHistories(tmp_filter,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules as getTrackedObjectQueueHistories. The type id array is prepared for the
	 * server here as well.
	 */
	public DUDADefinition[] getUDADefinitions(short[] objTypeIds, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUDADefinition[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					// a missing id array is sent as an empty one
					Object tmp_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objTypeIds);
					// A null id array, or a null from the server fix, is replaced by an empty
					// array. The replacement is stored back into the parameter, so later attempts
					// send the already-fixed array.
					if(objTypeIds!=null && tmp_fixed!=null){
						objTypeIds =( short[]) objTypeIds.getClass().cast(tmp_fixed);
					}
					else
					{
						objTypeIds=new short[0];
					}
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUDADefinitions(objTypeIds,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUDADefinition[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules, for one unit looked up by key. Only the read info needs preparing.
	 */
	public DUnit getUnitByKey(long untID, short objTypeID, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUnit value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnitByKey(untID,objTypeID,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					// The server may return no unit. In that case null is returned.
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUnit) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry rules, returning a plain count. No client-side fix is applied to the result.
	 */
	public int getUnitCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		// Stays 0 only when the loops never run, because every other path either sets it or
		// throws.
		int value = 0;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnitCount(tmp_filter,tmp_readInfo);
					
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * Same retry and conversion rules as getTrackedObjectQueueHistories, for units of one object
	 * type.
	 */
	public DUnit[]	getUnits(DFilter filter, short objTypeID, DReadInfo readInfo) throws AlleviaServerException
		{
		if (loggedIn == false)
			{
			throw new RuntimeException("Not logged in");
			}
		boolean retry = true;
		DUnit[] value = null;
		Exception lastRedoRetryException = null;
		for (int aThousandRedoRetries = -1; retry && aThousandRedoRetries < ProxyFactoryAbstract.getRedoRetry(); aThousandRedoRetries++)
			{
			if(aThousandRedoRetries != -1)
				{
				long ms = getRandomInteger();
				EventLog.logException(lastRedoRetryException, this, " Please ignore this error. This transaction is redo retry " + (aThousandRedoRetries+1) + " times." + "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
					{
					Thread.sleep(ms);
					}
				catch(InterruptedException ie)
					{
					ie.printStackTrace();
					}				
				}
			for (int aTenTimes = 0; retry && aTenTimes < MAX_RETRY; aTenTimes++)
				{
				try
					{
					com.allevia.plantops.common.dataobjects.DFilter tmp_filter =filter;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					com.allevia.plantops.common.dataobjects.DReadInfo tmp_readInfo =readInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					
					value = port.getUnits(tmp_filter,objTypeID,tmp_readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value!=null && tmp!=null)
						{
						value =( com.allevia.plantops.common.dataobjects.DUnit[]) value.getClass().cast(tmp);
						}
					else
						{
						value =null;
						}
					retry = false;
					} 
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e)
					{
					lastRedoRetryException = e.getFaultInfo();
					String das_error_msg = e.getFaultInfo().getDError().getMessageId();
					das_error_msg = das_error_msg == null ? "" : das_error_msg;
					if (das_error_msg.equalsIgnoreCase("0501") || das_error_msg.equalsIgnoreCase("0502"))
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " time(s).");
							}
						else
							{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e.getFaultInfo();
								}
							}
						}
					else
						{
						throw e.getFaultInfo();
						}
					}
				catch (Exception e)
					{
					lastRedoRetryException = e;
					String str = e.getMessage();
					str = str == null ? "" : str.toUpperCase();
					if (str.indexOf("DATABASE DEAD LOCK") >= 0 || str.indexOf("DATABASE TIMED OUT") >= 0 || str.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
						{
						if (aTenTimes < MAX_RETRY - 1)
							{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (aTenTimes + 1) + " times.");
							}
						else
							{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (aThousandRedoRetries == ProxyFactoryAbstract.getRedoRetry() - 1)
								{
								throw e;
								}
							}
						}
					else
						{
						throw e;
						}
					}
				}
			}
		return value;
	}
	/**
	 * This method returns the {@link DUser} that has the unique id passed in.
	 * 
	 * @param key
	 *            - the unique id of the {@link DUser} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUser} object
	 */
	@Override
	public DUser getUserByKey(long key, DReadInfo info) 
													 throws AlleviaServerException {		
		// Fails fast without touching the port or the retry machinery when the session is not
		// logged in.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 				
		// Cleared only after a call succeeds. Both loops test it, so the first success ends all
		// retrying at once.
		boolean retry = true;
		DUser result = null;
		// Keeps the last failure so the next outer pass can log it together with its delay.
		Exception throwable = null;
		// The outer redo loop starts at -1, so the first pass runs with no delay and it makes
		// getRedoRetry() + 1 passes in all. For example, with getRedoRetry() = 2 the passes are ic
		// = -1, 0 and 1, which allows up to 3 × 4 = 12 port calls and two sleeps. With
		// getRedoRetry() = 0 only the first pass runs.
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			// Every pass after the first logs the previous failure and waits getRandomInteger()
			// milliseconds before trying again.
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt during the wait only prints a stack trace. The next pass still
					// runs.
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// Inner loop for quick retries. The calls in this loop have no delay between them.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserByKey(key,info);
					// Adjusts the reply for the client side. The adjusted object, cast to the
					// reply's own runtime class, replaces the raw reply. If either the reply or
					// the adjusted object is null, the method returns null.
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && o != null) ? (DUser) result.getClass().cast(o) : null;
					// Reached only when the call and the adjustment both succeed. The result of
					// this attempt is what gets returned.
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					// The service-layer fault is unwrapped into the common
					// AlleviaServerException. That is the type this method declares and
					// rethrows.
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					// A missing message id is treated as empty, so the comparisons below cannot
					// fail on null.
					if (msgStr == null)
						msgStr ="";
					// Only message ids 0501 and 0502 are retried. Any other server fault is
					// rethrown at once and ends both loops.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						// Attempts before the last one in this pass only log the fault and loop
						// again.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is thrown only on the final
							// outer pass. On earlier passes the inner loop ends with retry still
							// true, so the outer loop waits and starts a new pass.
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					// Recorded so the next outer pass can log it.
					throwable = e;
					String errorString = e.getMessage();
					// A null message becomes empty so the checks below simply do not match. Other
					// messages are upper-cased so the match ignores case.
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					// Only messages that mention a database deadlock, a database timeout or
					// java.lang.IllegalStateException are retried. Every other exception is
					// rethrown at once.
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// The same rule as for server faults: the exception is thrown only on
							// the last inner attempt of the final outer pass.
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		// Reached only after a successful call, because exhausting every retry always throws. A
		// null here therefore comes from the server or from the client adjustment.
		return result;
	}
	/**
	 * This method returns the {@link DUser} which has the name as passed in.
	 * 
	 * @param name
	 *            - the name of the {@link DUser} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUser} object
	 */
	@Override
	public DUser getUserByName(String name, DReadInfo info) 
													throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DUser result = null;
		Exception throwable = null;
		// Makes getRedoRetry() + 1 passes, each with up to MAX_RETRY calls, and waits before every
		// pass except the first.
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserByName(name,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUser) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					// Only server faults 0501 and 0502 are retried. The final throw happens only
					// on the last attempt of the last pass.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	/**
	 * This method returns the {@link DUserSequence} that has the unique id
	 * passed in.
	 * 
	 * @param key
	 *            - the unique id of the {@link DUserSequence} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUserSequence} object
	 */
	@Override
	public DUserSequence getUserSequenceByKey(long key, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DUserSequence result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequenceByKey(key,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUserSequence) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	/**
	 * This method returns the {@link DUserSequence} which has the name as
	 * passed in.
	 * 
	 * @param name
	 *            - the name of the {@link DUserSequence} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUserSequence} object
	 */
	@Override
	public DUserSequence getUserSequenceByName(String name, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 						
		boolean retry = true;
		DUserSequence result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequenceByName(name,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUserSequence) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	/**
	 * This method returns {@link DUserSequence} resulting from the query where
	 * specified in the passed in {@link DFilter} object. The {@link DReadInfo}
	 * object allows you to specify the depth to which to retrieve the data
	 * subservient to the top-layer objects being retrieved.
	 * 
	 * @param filter
	 *            - the filter containing the query where clause for retrieving
	 *            {@link DUserSequence}
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return an array of {@link DUserSequence} objects
	 */
	@Override
	public DUserSequence[] getUserSequences(DFilter filter, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 			
		boolean retry = true;
		DUserSequence[] result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both the filter and the read info are adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequences(filter,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The adjusted array is cast to the runtime array class of the reply. A null
					// reply or a null adjustment gives null, not an empty array.
					result = (result != null && o != null) ? (DUserSequence[]) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	/**
	 * This method returns {@link DUser} resulting from the query as specified
	 * in the passed in {@link DFilter} object.
	 * 
	 * @param filter
	 *            - the filter containing the query where clause for retrieving
	 *            {@link DUser}
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return an array of {@link DUser} objects
	 */	
	@Override
	public DUser[] getUsers(DFilter filter, DReadInfo info) 
												 throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 				
		boolean retry = true;
		DUser[] result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both the filter and the read info are adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUsers(filter,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply or a null adjustment gives null, not an empty array.
					result = (result != null && o != null) ? (DUser[]) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	/**
	 * This method returns the {@link DWorkCenter} which has the matching key
	 * being passed in.
	 * 
	 * @param key
	 *            - the unique numeric id of the {@link DWorkCenter} that you
	 *            want to retrieve
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return {@link DWorkCenter} object
	 */
	@Override
	public DWorkCenter getWorkCenterByKey(long key, DReadInfo info)throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DWorkCenter result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getWorkCenterByKey(key,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DWorkCenter) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	//------------------------------------//
	//Methods
	//------------------------------------//

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCenterByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter getWorkCenterByName(String name , DReadInfo readInfo) throws AlleviaServerException {
		// Every method here needs the logged-in state first. Otherwise it throws an unchecked
		// exception before any call reaches the port.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		// Starting at -1 makes the first round an immediate attempt. The outer loop then runs
		// getRedoRetry() + 1 rounds of up to MAX_RETRY calls each. For example, with
		// getRedoRetry() = 2 the counter takes the values -1, 0 and 1, giving up to 12 calls and
		// two sleeps. If getRedoRetry() is negative, the loop never runs and the method returns
		// null without calling the port.
		int redoRetryCount = -1;
		DWorkCenter rc = null;
		Exception ex = null;

		// A successful call clears redoRetry, which ends both loops at once. Reaching the return
		// therefore means success, or the negative redo setting described above.
		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			// Only later rounds wait. ex still holds the last failure of the previous round, so it
			// is the exception logged with the round number.
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// The value from getRandomInteger is passed to Thread.sleep, so it is read as
					// milliseconds.
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Inner attempts run back to back with no delay. Only the outer rounds pause.
			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// The request objects are adjusted again before every attempt, not once per
					// method call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCenterByName(name, readInfo);
					// The adjusted result replaces the raw one. If the adjustment yields null, rc
					// becomes null even when the port returned an object.
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					// The fault detail carried by the web-service exception is what gets logged
					// and rethrown. Callers therefore see the service's own
					// AlleviaServerException type.
					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					// A missing message id counts as empty, so the fault is not retryable and is
					// thrown at once.
					msgId = msgId != null ? msgId : "";
					// Only message ids 0501 and 0502, matched without regard to case, lead to
					// another attempt. Any other server fault ends the method immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Attempts 1 to MAX_RETRY - 1 only log and loop again.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// A failure on the last inner attempt is thrown only in the final
							// round. In earlier rounds it falls through, so the outer loop sleeps
							// and starts a new round.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					// The message is upper-cased so that the phrase checks below ignore case. A
					// null message becomes empty and so is never retryable.
					strError = strError == null ? "" : strError.toUpperCase();
					// Only messages containing one of these three phrases are retried. Every other
					// exception, runtime ones included, is rethrown unchanged at once.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// As with server faults, giving up waits for the last attempt of the
							// last round. For example, with getRedoRetry() = 2 that is
							// redoRetryCount = 1 and i = 3.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			// A round only finishes here when all of its attempts failed with retryable errors but
			// it was not the final round.
			redoRetryCount++;
		}
		return rc;
	}
	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCenters(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter[] getWorkCenters(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// This follows the same retry rules as getWorkCenterByName: getRedoRetry() + 1 rounds of
		// up to MAX_RETRY attempts, with a sleep before each round after the first.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkCenter[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// Both the filter and the read info are adjusted before every attempt, since
					// each attempt sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCenters(filter, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// A null result from the client-side adjustment turns the whole returned array
					// into null.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only ids 0501 and 0502 are retryable here. A null id is treated as empty and
					// is thrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Giving up on a server fault happens only on the final inner attempt
							// of the final round.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// Only deadlock, timeout or IllegalStateException text in the message leads to
					// a retry.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}
	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCentersByWorkCenterClassKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter[] getWorkCentersByWorkCenterClassKey(long workCenterClassKey , DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName. The class key is sent as
		// given on every attempt.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkCenter[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {

				try { //NOSONAR - do not handle all exceptions the same

					// The read info is adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCentersByWorkCenterClassKey(workCenterClassKey , readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// If the client-side adjustment yields null, null is returned in place of the
					// array.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Ids 0501 and 0502 are retried. Any other id, including a missing one, is
					// thrown immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// Messages without the three retryable phrases, or with no message at all, are
					// rethrown without retry.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}
	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlowByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow getWorkFlowByKey(long workFlowKey , DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName: up to (getRedoRetry() + 1) ×
		// MAX_RETRY calls to the port.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The key is passed unchanged on every attempt.
					rc = port.getWorkFlowByKey(workFlowKey, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only these two message ids count as transient. Everything else ends the
					// call.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The exception is thrown only when this is the last attempt of the
							// final round. Earlier rounds continue after a sleep.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}
	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlowByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow getWorkFlowByName(String name , DReadInfo readInfo) throws AlleviaServerException {
		// This follows the same retry rules as getWorkCenterByName, with a random sleep before
		// each round after the first.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkFlowByName(name , readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The adjusted result is returned, or null when either the port result or the
					// adjustment is null.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// The phrase checks run on the upper-cased message, so lower-case text in a
					// message still matches.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}
	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlows(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow[] getWorkFlows(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName for the filtered work flow
		// query.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// Both request objects are adjusted before each attempt, because each attempt
					// sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkFlows(filter, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only ids 0501 and 0502 are retried. A missing id is treated as empty and is
					// thrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// After the final inner attempt of the final round, the last retryable
							// exception is rethrown. The method never returns null for that case.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}
  /**
   * Fetches one work instruction by key. Server faults with message id 0501 or 0502 are retried,
   * as are other exceptions whose message mentions a database deadlock, a database timeout or
   * IllegalStateException. Any other failure is rethrown on the first occurrence.
   */
  public DWorkInstruction getWorkInstructionByKey(long key, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction ret = null;
    // Cleared only after a successful call. Both loop conditions test it, so a success ends both
    // loops at once.
    boolean redoTransaction = true;
    // Holds the last failure so the next outer pass can log why it is redoing the transaction.
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      // The pass with j = -1 is the first try and runs without a delay. Only the later redo passes
      // log and sleep. If getRedoRetry() returned a value below zero, no pass would run at all and
      // the method would return null.
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // Interruption only cuts the wait short. The exception is printed, and the next pass
          // still runs.
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          // Runs inside the try on every attempt, so the request is adjusted again before each
          // resend. A failure here is handled like a failure of the remote call.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructionByKey(key, readinfo);
		  
		  // The reply is adjusted for the client before it is returned. If either the reply or the
		  // adjusted result is null, the method returns null.
		  Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		  // The cast uses the runtime class of the reply. If the adjusted result is not of that
		  // class, a ClassCastException goes to the generic catch below. It is rethrown unless its
		  // message matches one of the retryable texts.
		  ret = (ret!=null&&result!=null)?(DWorkInstruction) ret.getClass().cast(result):null;
 
		  redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          // The port's fault wraps the common exception. The common exception is what gets logged
          // and thrown, so callers never see the port-specific type.
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          // A missing message id becomes empty. That avoids a null dereference and makes the fault
          // non-retryable.
          if (serverMessageId==null) serverMessageId = "";
          // Only these two server message ids are treated as temporary. Every other id is rethrown
          // at once, without retrying the current pass or running a later one.
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502")) {
            // Attempts before the last one in this pass only log the failure and loop again
            // without pausing.
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              // On the last attempt of a pass, the fault is thrown only if this is also the final
              // outer pass. Otherwise the inner loop ends and the outer loop sleeps and redoes the
              // transaction.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw dspse;
              }
            }
          } else {
            throw dspse;
          }

        }
        catch (Exception e) {
          // This catch has to stay after the server-fault catch. That fault type is also an
          // Exception, so the order decides which handler runs, and Java rejects the reverse order
          // as unreachable.
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          // The message is upper-cased so the substring tests below match regardless of case.
          exceptionMessage = exceptionMessage.toUpperCase();
          // Retryable failures are recognised by text in the message, not by exception type. A
          // message that contains none of these texts is rethrown on the first attempt.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // The same end-of-retries rule as for server faults applies: the exception is thrown
              // only when the inner and outer loops are both on their last iteration.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Fetches one work instruction by name. Login check, retry rules and null handling are the same
   * as in getWorkInstructionByKey.
   */
  public DWorkInstruction getWorkInstructionByName(String name, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      // The initial pass with j = -1 does not sleep. Each redo pass logs the previous failure and
      // waits before retrying.
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructionByName(name, readinfo);
          // If either the reply or its client-adjusted form is null, the method returns null.
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = (ret!=null&&result!=null)?(DWorkInstruction) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          // Only ids 0501 and 0502 are retried. A null id was turned into an empty string above,
          // so it falls to the rethrow.
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              // The fault is thrown only on the final outer pass. Earlier passes fall through to
              // another redo.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          // Retryability is decided by substrings of the upper-cased message.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Fetches the work instructions that match a filter. Both the filter and the read info are
   * adjusted for the server before every attempt.
   */
  public DWorkInstruction[] getWorkInstructions(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction[] ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          // The filter is adjusted again on each retry because this call sits inside the try.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructions(filter, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // The reply array is cast back to its own runtime class. A null reply or a null adjusted
          // result gives null, not an empty array.
          ret = (ret!=null&&result!=null)?(DWorkInstruction[]) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {

              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          // Any other message, including an empty one, is not retryable and is rethrown at once.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Fetches one work order by key and type. The type is passed to the port unchanged. Retry rules
   * are the same as above.
   */
  public DWorkOrder getWorkOrderByKey(long key, short type, DReadInfo readinfo)
	throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrder ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderByKey(key, type, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // If either the reply or its adjusted form is null, the method returns null.
          ret = (ret!=null&&result!=null)?(DWorkOrder) ret.getClass().cast(result):null;

          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Fetches one work order by name and type. Retry rules are the same as above.
   */
  public DWorkOrder getWorkOrderByName(String name, short type, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrder ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderByName(name, type, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // If either the reply or its adjusted form is null, the method returns null.
          ret = (ret!=null&&result!=null)?(DWorkOrder) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Counts the work orders that match a filter. The reply is a primitive, so there is no
   * client-side adjustment and no null check.
   */
  public long getWorkOrderCount(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    // Every run of the loops either assigns the count or throws. This initial 0 is returned only
    // if getRedoRetry() is below zero and no pass runs.
    long ret = 0;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderCount(filter, readinfo);
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
  /**
   * Fetches the work order items that match a filter. Both arguments are adjusted for the server
   * before every attempt.
   */
  public DWorkOrderItem[] getWorkOrderItems(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrderItem[] ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderItems(filter, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or a null adjusted result gives null, not an empty array.
          ret = (ret!=null&&result!=null)?(DWorkOrderItem[]) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
    @Override
    public DWorkOrder[] getWorkOrders(DFilter query, short instanceType, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Starting at -1 makes the first batch run without a pause. It also means the outer loop
        // runs getRedoRetry() + 1 batches. With a redo retry of 2, trycount takes the values -1, 0
        // and 1, giving 3 batches of 4 attempts, so at most 12 calls.
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        DWorkOrder[] dResult = null;
        // This holds the last failure so the next batch can log it before pausing. It is only read
        // when trycount is not -1, and by then a failure has always been recorded.
        Exception catchedException = null;
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	// A pause only happens before a repeat batch. Reaching this point means the previous
        	// batch ended with every attempt failing on a retryable error.
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					// If the sleep is interrupted, Thread.sleep clears the interrupt flag. The
					// stack trace is printed and the next batch still runs.
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            // The attempt counter restarts for every batch, so each batch gets the full MAX_RETRY
            // attempts.
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	// Both arguments are adjusted before every attempt, including repeats. Each
                	// attempt therefore sends them in the form the server expects.
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(query);
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.getWorkOrders(query, instanceType, readInfo);
                    //Fix the arrays Attributes recursively for the objects in cas necessary after request from server
                    Object test = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResult);
                    // The client-side fix returns Object, so the value is cast back to the array's
                    // own class. The result is null when either the server answer or the fixed
                    // value is null.
                    dResult = (dResult != null && test != null) ? dResult.getClass().cast(test) : null;
                    // Clearing this flag ends both loops after the first successful call.
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	// The domain exception is unwrapped here, and it is the one that gets
                	// rethrown. Callers therefore see the declared AlleviaServerException, not
                	// the SOAP wrapper.
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    // A missing message id becomes an empty string. An empty id matches neither
                    // retryable code, so the fault is rethrown at once.
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        // A failed attempt that is not the last in its batch is logged and
                        // retried. After the last attempt the batch ends, and the error is thrown
                        // only during the final batch.
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    }
                    else {
                        // A fault with any other message id is not retried and is rethrown after
                        // the first attempt.
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    // The message is upper-cased so the substring tests below ignore case. A null
                    // message becomes an empty string and is treated as not retryable.
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                // Control reaches here only after a retryable failure that was not thrown. On
                // success the inner loop ends because issueCall is false.
                retryCount++;
            }
            trycount++;
        }
        // The method reaches this return only after a successful call, because the last retryable
        // failure of the last batch is thrown.
        return dResult;
    }
	@Override
	public boolean hasATRowData(String tablename, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean dResult = false;
        Exception catchedException = null;
        // The number of batches and the attempts per batch are the same as in getWorkOrders.
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    dResult = port.hasATRowData(tablename, info);
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}
	@Override
	public boolean hasDCSInstanceData(String tagName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean dResult = false;
        Exception catchedException = null;
        // The batches and attempts match the methods above, with the same random pause between
        // batches.
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.hasDCSInstanceData(tagName, readInfo);
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}
	@Override
	public boolean[] hasUDAData(short[] entityTypes, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean[] dResult = null;
        Exception catchedException = null;
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	//A missing array is sent to the server as an empty one
                	Object test = FixArrayWithNullElement.fixObjectArraysAttributesForServer(entityTypes);
                    // The reassigned array is kept for later attempts. A null entityTypes is sent
                    // as an empty short[0] on this attempt and on every retry.
                    entityTypes = (entityTypes != null && test != null) ? entityTypes.getClass().cast(test) : new short[0];
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.hasUDAData(entityTypes, readInfo);
                    //Fix the arrays Attributes recursively for the objects in cas necessary after request from server
                    Object test2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResult);
                    // As with the work orders, the fixed result is cast back to boolean[]. A null
                    // on either side yields null.
                    dResult = (dResult != null && test2 != null) ? dResult.getClass().cast(test2) : null;
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}
	@Override
	public boolean isPartEffective(String dcid, String p, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// It runs getRedoRetry() + 1 batches of MAX_RETRY attempts, with no pause before the first
		// batch.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isPartEffective(dcid, p, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							// Earlier batches swallow it and pause.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// This applies the same last-batch rule for the text-matched errors.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}

		return result;
	}
	@Override
	public boolean isPartCurrent(String dcid, String p, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// The first batch runs without a pause. Later batches sleep for a random time first.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {				
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isPartCurrent(dcid, p, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}
		return result;
	}
	@Override
	public boolean isContainerBoxHistoryPresent(long boxId, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// The batch count and attempts per batch are the same as in the other methods.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isContainerBoxHistoryPresent(boxId, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}
		return result;
	}
    /**
     * Generate a random long between the range set on the configuration
     *
     * @return a value between the minimum and the maximum elapse retry time, both inclusive
     */
    private static long getRandomInteger() {
    	
        // Both bounds are read on every call, so changes to the configuration take effect on the
        // next pause.
        long start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long end = ProxyFactoryAbstract.getMaxElapseRetryTime(); 
    	
        Random random = new Random();
        // An inverted range is rejected before any arithmetic is done.
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        // get the range
        long range = end - start + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * random.nextDouble());
        long value = fraction + start;
        return value;
    }
}
