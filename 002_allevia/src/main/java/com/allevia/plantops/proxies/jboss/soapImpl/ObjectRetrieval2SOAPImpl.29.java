package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Wraps the ObjectRetrieval2 web service with retry handling.
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	/**
	 * Number of back-to-back attempts inside one redo pass, with no pause between them. With 4,
	 * the fourth failure of a pass ends that pass and moves on to the next redo pass.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every service method checks this flag first and fails before any call to the port while it
	 * is false.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	/**
	 * Calls the service through a two-level retry. The outer loop makes redo passes and pauses a
	 * random time between them. The inner loop makes up to MAX_RETRY immediate attempts. Only
	 * server faults with message id 0501 or 0502, and exceptions whose message contains one of the
	 * listed database or state texts, are retried. Any other failure is thrown to the caller at
	 * once.
	 */
	@Override
	public DTemplateRecipe getTemplateRecipeByName(java.lang.String name, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Fails fast with an unchecked exception, so no retries or logging happen for a session
		// that is not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		// Starting at -1 makes the first pass run without a pause. Passes run for redoIndex -1
		// through getRedoRetry() - 1, so there are getRedoRetry() + 1 passes in all. For example,
		// a redo setting of 2 gives 3 passes, up to 3 * 4 = 12 calls and 2 pauses. A setting of 0
		// gives one pass of up to 4 calls. A negative setting skips the loop and the method
		// returns null without calling the service.
		int redoIndex = -1;

		// Holds the last failure so the next redo pass can log what caused it.
		Exception ex = null;
		DTemplateRecipe localReturn = null;
		// redoReties is cleared on success, which ends the outer loop after the inner loop stops.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			// Only redo passes after the first one pause. The logged text carries the pass number,
			// the chosen sleep in milliseconds and the configured redo count.
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt cuts the pause short and is only printed. The redo pass still
					// goes ahead.
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			// retry is cleared on success, which stops further attempts in this pass.
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The request objects are fixed again on every attempt, before the call, so
					// each retry sends them in the server form.
					localReturn = port.getTemplateRecipeByName(name, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null result from the service, or a null from the client-side fix, both
					// give null. Otherwise the fixed object is cast back to the runtime class of
					// the returned value, so a fix that returns another type fails here with a
					// ClassCastException. That exception is caught below and rethrown as not
					// retryable, because its message names none of the listed texts.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DTemplateRecipe) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					// A missing message id becomes empty, so it never matches a retryable id and
					// is thrown to the caller.
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For attempts 1 to 3 of a pass, the failure is only logged and the loop
						// tries again straight away.
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// After the last attempt of a pass, the fault is thrown only on the
							// final redo pass. On earlier passes the pass ends and a redo follows.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					// A null message is treated as empty, so the exception is not retryable and is
					// rethrown.
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					// The message is upper-cased, so this match ignores case. Only a substring
					// match on one of these three texts makes the exception retryable.
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// Same rule as for server faults: the exception propagates only from
							// the last attempt of the last redo pass.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			// Counts a finished pass. This is reached when a pass ends without success or after a
			// successful pass, and the loop condition then stops the loop.
			redoIndex++;
		}
		// Holds the fixed result of the successful call. It is null only if the service or the
		// client-side fix gave null, or if no pass ran.
		return localReturn;
	}

	//------------------------------------------------------------------------------------------------------
	//Method: DTemplateRecipe[] getTemplateRecipes
	//------------------------------------------------------------------------------------------------------
	@Override
	public DTemplateRecipe[] getTemplateRecipes(DFilter dfilter, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DTemplateRecipe[] localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dfilter);

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getTemplateRecipes(dfilter, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// The cast goes to the runtime array class of the returned array. A null from
					// either side gives null, not an empty array.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DTemplateRecipe[]) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// Thrown only when both the inner attempts and the redo passes are
							// used up.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}

	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure getUnitOfMeasureByKey
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure getUnitOfMeasureByKey(long Key, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasureByKey(Key, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null result from either the service or the fix gives null.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}

	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure getUnitOfMeasureBySymbol
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure getUnitOfMeasureBySymbol(java.lang.String symbol, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasureBySymbol(symbol, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}

	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure[] getUnitOfMeasures
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure[] getUnitOfMeasures(DFilter dfilter, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure[] localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {
					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dfilter);

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasures(dfilter, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null from either side gives null, not an empty array.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure[]) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}

	//------------------------------------------------------------------------------------------------------
	//Method: DUoMConversion getUoMConversionByKey
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUoMConversion getUoMConversionByKey(long Key, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUoMConversion localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {
					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUoMConversionByKey(Key, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUoMConversion) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// The exception propagates only from the last attempt of the last redo
							// pass, the same as above.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}

}
