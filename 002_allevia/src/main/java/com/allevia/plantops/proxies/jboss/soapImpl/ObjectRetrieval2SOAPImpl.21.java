package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each service method runs the same two-level retry: an outer redo loop driven by
 * ProxyFactoryAbstract.getRedoRetry() and an inner loop of up to MAX_RETRY attempts. Only a fixed
 * set of transient errors is retried; anything else is rethrown at once.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

    /**
     * Inner attempts per redo pass. With a redo count of 2 the call can reach the port 3 passes
     * times 4 attempts, that is 12 times, before the error is thrown.
     */
    private static int MAX_RETRY = 4;

	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	public DProducedSublotInfo[] getProducedSublotInfos(DFilter plFilter, DReadInfo info)
			throws AlleviaServerException {
		// This is an unchecked exception, not a AlleviaServerException, so callers catching only
		// the declared exception will not see it.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DProducedSublotInfo[] result = null;

        boolean bNeedToRedo = true;
        Exception cachedException = null;
        // iter starts at -1, so a redo count of R gives R+1 passes. With R of 0 there is one pass.
        // A negative R means the port is never called and null is returned.
        for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
        {
            //wait before retry (except for the first time)
            if(iter!= -1) {
                // The pause happens only between passes, never between the inner attempts, which
                // follow each other with no delay.
                long waitInSec = getRandomInteger();
                EventLog.logException(cachedException, this
                        , " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
                try {
                    // Catching InterruptedException clears the thread's interrupt flag. The retry
                    // carries on after an interrupt instead of stopping.
                    Thread.sleep(waitInSec);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // bNeedToRedo is also the outer loop's condition, so one success here ends both loops.
            for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
                try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(plFilter);
                    // This runs again on every attempt, against the same argument objects each
                    // time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

                    result = port.getProducedSublotInfos(plFilter, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // If the client-side fix returns null, the method returns null even though the
                    // server sent a result. A ClassCastException from cast() lands in the generic
                    // catch below and is rethrown, because its message matches none of the retry
                    // texts.
                    result = result != null && temp != null ? (DProducedSublotInfo[])
                            result.getClass().cast(temp) : null;

                    bNeedToRedo = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
                    // Remembered so the next pass's pause can log the error that caused it.
                    cachedException = de.getFaultInfo();
                    String messageId = de.getFaultInfo().getDError().getMessageId();
                    // A null message id is normalised to "" so the comparisons below cannot throw
                    // on it.
                    messageId = messageId == null ? "" : messageId;

                    // Only these two fault ids are retried. Any other server fault is rethrown on
                    // its first occurrence.
                    if (messageId.equalsIgnoreCase("0501") ||
                            messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". All retries have failed for this transaction..");
                            // When the inner attempts are spent on an earlier pass, nothing is
                            // thrown. The inner loop ends with bNeedToRedo still true and the
                            // outer loop starts another pass. Only the final pass throws.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw de.getFaultInfo();
                        }
                    } else
                        throw de.getFaultInfo();

                } catch (Exception e) {
                    cachedException = e;
                    String message = e.getMessage();
                    // The message is upper-cased so the checks below match regardless of case. A
                    // null message becomes "" and matches nothing, so it is rethrown.
                    message = message == null ? "" : message.toUpperCase();

                    // Retry is chosen by matching text in the message, not by exception type. An
                    // exception whose message carries one of these texts is retried whatever its
                    // class.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this
                                    , ". All retries have failed for this transaction..");
                            // This follows the same rule as the fault branch: throw only on the
                            // last attempt of the last pass.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw e;
                        }
                    } else
                        throw e;
                }
            }//for MAX_RETRY
        } //for redo retry

		// Reached after a success. With a negative redo count, the loops never run and this
		// returns null.
		return result;
	}

	/**
	 * Same retry scheme as getProducedSublotInfos, for a single report looked up by key.
	 */
	public DReport getReportByKey(long plKey, DReadInfo info)
			throws AlleviaServerException {
		// This unchecked exception is thrown before any call is made when not logged in.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReport result = null;

        boolean bNeedToRedo = true;
        Exception cachedException = null;
        for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
        {
            //wait before retry (except for the first time)
            if(iter!= -1) {
                // The pause comes before every pass except the first.
                long waitInSec = getRandomInteger();
                EventLog.logException(cachedException, this
                        , " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
                try {
                    // An interrupt is swallowed here and the retries continue.
                    Thread.sleep(waitInSec);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
                try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

                    result = port.getReportByKey(plKey, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null from the client-side fix turns a non-null server result into null.
                    result = result != null && temp != null ? (DReport)
                            result.getClass().cast(temp) : null;

                    bNeedToRedo = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
                    cachedException = de.getFaultInfo();
                    String messageId = de.getFaultInfo().getDError().getMessageId();
                    messageId = messageId == null ? "" : messageId;

                    // Only these two fault ids are retried. Other faults are rethrown at once.
                    if (messageId.equalsIgnoreCase("0501") ||
                            messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". All retries have failed for this transaction..");
                            // Earlier passes fall through to another redo. Only the last pass
                            // throws.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw de.getFaultInfo();
                        }
                    } else
                        throw de.getFaultInfo();

                } catch (Exception e) {
                    cachedException = e;
                    String message = e.getMessage();
                    message = message == null ? "" : message.toUpperCase();

                    // These are upper-case matches against the upper-cased message. A null message
                    // is never retried.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this
                                    , ". All retries have failed for this transaction..");
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw e;
                        }
                    } else
                        throw e;
                }
            }//for MAX_RETRY
        } //for redo retry

		return result;
	}

	/**
	 * Same retry scheme as the other methods. Only info is pre-processed. plName and plVariant are
	 * sent unchanged.
	 */
	public DReportDataDefinition getReportDataDefinition(
		String plName,
		String plVariant,
		DReadInfo info)
		throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// A redo count of R gives R+1 passes, each of up to MAX_RETRY attempts.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt here does not abort the retries.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinition(plName, plVariant, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from the fix step yields null even if the server returned a
					// definition.
					result = result != null && temp != null ? (DReportDataDefinition)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// These two ids are the only retried server faults.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only once the final redo pass is exhausted.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Retry depends on message text only. Other exceptions propagate immediately.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}

	/**
	 * Same retry scheme, looking the definition up by key.
	 */
	public DReportDataDefinition getReportDataDefinitionByKey(long plKey, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// The outer loop runs getRedoRetry()+1 passes. A negative value makes no call and returns
		// null.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Interrupts are swallowed and the retry continues.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinitionByKey(plKey, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// This becomes null whenever the fix step returns null.
					result = result != null && temp != null ? (DReportDataDefinition)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Only these fault ids are retried.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the last pass.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// These message texts decide retry. Anything else is rethrown at once.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}

	/**
	 * Same retry scheme as getProducedSublotInfos. Both the filter and info are pre-processed on
	 * every attempt.
	 */
	public DReportDataDefinition[] getReportDataDefinitions(DFilter plFilter, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition[] result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// This allows up to (getRedoRetry()+1) times MAX_RETRY calls to the port.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt is swallowed and the loop continues.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(plFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinitions(plFilter, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from the fix step gives a null array, not an empty one.
					result = result != null && temp != null ? (DReportDataDefinition[])
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Other fault ids are rethrown without retry.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only when no redo pass remains.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Only messages containing these texts are retried.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}

	/**
	 * Same retry scheme. Only info is pre-processed, and the name and variant are sent as given.
	 */
	public DReportDesign getReportDesign(String plReportDesignName, String plReportDesignVariant, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDesign result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// This gives getRedoRetry()+1 passes, with a pause before every pass but the first.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt does not stop the retries.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDesign(plReportDesignName, plReportDesignVariant, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// This becomes null when the fix step returns null, even for a non-null server
					// result.
					result = result != null && temp != null ? (DReportDesign)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Only these two fault ids lead to a retry.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// Earlier passes move on to another redo instead of throwing.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Retry is decided by message text. A null message means no retry.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}

}
