package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the carrier handling service. Every operation forwards to the port through
 * the same two-level retry: an inner burst of quick attempts, wrapped in an outer loop of delayed
 * redo passes.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;
	/**
	 * Attempts in one inner burst. The inner loop runs j = 0..3, and only the last of these
	 * attempts (j == 3) may give up.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Removes all sublots from a production line. The call can reach the port up to
	 * (getRedoRetry() + 1) * MAX_RETRY times. For example, with a redo retry of 2 that is 3 passes
	 * of 4, or 12 calls.
	 */
	@Override
	public DProductionLine removeAllSublotsFromProductionLine(long productionLineKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) 
			throws AlleviaServerException {
		// Checked before any retry work, so an unconnected proxy fails at once with an unchecked
		// exception rather than a AlleviaServerException.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");

		boolean redoNeeded2 = true;
		DProductionLine result = null;
		Exception exp = null;

		// i starts at -1, so the first pass is the plain attempt and passes 0..getRedoRetry()-1
		// are redos. That gives getRedoRetry() + 1 passes in all, and a redo retry of 0 still
		// gives one pass.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Only redo passes wait; the first pass and the attempts inside a burst run back to
			// back.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				// exp still holds the failure that ended the previous burst, so the log shows why
				// this redo happens.
				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				// An interrupt only cuts the wait short; the redo pass still runs.
				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			// Both flags are cleared together on success, so one good call ends both loops.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// The arguments are prepared again on every attempt, not once before the
					// loops.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeAllSublotsFromProductionLine(productionLineKey, timestamp, comment, option, trxInfo);

					// The result is converted for client use; the cast keeps the runtime class of
					// the port's result.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// If either the port result or the converted value is null, the method returns
					// null.
					result = (result != null && result2 != null) ? (DProductionLine) result.getClass().cast(result2) : null;
					
					// Leaving both loops here is the only way to reach the final return with a
					// port result.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// The service fault is unwrapped, so callers receive the shared
					// AlleviaServerException type and not the port's wrapper.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// A null message id becomes "", which matches no retry code and so is thrown
					// at once.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only ids 0501 and 0502, in any letter case, are retried; every other server
					// fault ends the call on the first attempt.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Attempts before the last one in a burst only log and loop again.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// An exhausted burst throws only on the last redo pass (i ==
							// getRedoRetry() - 1). On any earlier pass it falls through to the
							// next delayed pass. With a redo retry of 0, the first pass (i == -1)
							// is also the last, so it throws there.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Faults with any other id are not retried.
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					// A null message becomes "", so such exceptions match nothing and are
					// rethrown.
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// The match is on an upper-cased substring of the message, so only deadlock,
					// time-out or IllegalStateException text, in any case, makes the failure
					// retryable.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// The same burst and pass limits as for server faults apply here.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// As for server faults, giving up takes the last attempt of the last
							// pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// Reached after a success. When every pass is used up, the final pass throws instead of
		// returning here.
		return result;

	}

	/**
	 * Removes all sublots from a work center, with the same retry rules as
	 * removeAllSublotsFromProductionLine.
	 */
	@Override
	public DWorkCenter removeAllSublotsFromWorkCenter(long workCenterKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) 
			throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		boolean redoNeeded2 = true;
		DWorkCenter result = null;
		Exception exp = null;

		// getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeAllSublotsFromWorkCenter(workCenterKey, timestamp, comment, option, trxInfo);

					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DWorkCenter) result.getClass().cast(result2) : null;
					
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only message ids 0501 and 0502 are retried; other server faults are thrown
					// at once.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The burst throws only on the final redo pass; on earlier passes the
							// next delayed pass follows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Only messages containing the deadlock, time-out or IllegalStateException
					// text are retried.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		return result;

	}

	/**
	 * Removes a box from a carrier, with the same retry rules as
	 * removeAllSublotsFromProductionLine.
	 */
	@Override
	public DCarrier removeBoxFromCarrier(long carrierKey, long boxKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		boolean redoNeeded2 = true;
		DCarrier result = null;
		Exception exp = null;

		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeBoxFromCarrier(carrierKey, boxKey, timestamp, comment, option, trxInfo);

					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only message ids 0501 and 0502 are retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The burst throws only on the final redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		return result;

	}

	/**
	 * Removes a child carrier from a carrier, with the same retry rules as
	 * removeAllSublotsFromProductionLine.
	 */
	@Override
	public DCarrier removeCarrierFromCarrier(long carrierKey, long childCarrierKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		boolean redoNeeded2 = true;
		DCarrier result = null;
		Exception exp = null;

		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeCarrierFromCarrier(carrierKey, childCarrierKey, timestamp, comment, option, trxInfo);

					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only message ids 0501 and 0502 are retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The burst throws only on the final redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		return result;

	}

	/**
	 * Removes a lot, given by key, from a carrier, with the same retry rules as
	 * removeAllSublotsFromProductionLine.
	 */
	@Override
	public DCarrier removeLotFromCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		boolean redoNeeded2 = true;
		DCarrier result = null;
		Exception exp = null;

		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeLotFromCarrier(carrierKey, lotKey, timestamp, comment, option, trxInfo);

					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only message ids 0501 and 0502 are retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The burst throws only on the final redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		return result;

	}

	/**
	 * Removes a lot, passed as a DLiteLot, from a carrier. Retries follow
	 * removeAllSublotsFromProductionLine, but the lot object is also prepared for the server.
	 */
	@Override
	public DCarrier removeLotFromCarrier2(long carrierKey, DLiteLot lot, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		boolean redoNeeded2 = true;
		DCarrier result = null;
		Exception exp = null;

		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			boolean redoNeeded = true;
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// The lot is prepared on every attempt along with the timestamp and
					// transaction info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					result = port.removeLotFromCarrier2(carrierKey, lot, timestamp, comment, option, trxInfo);

					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only message ids 0501 and 0502 are retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The burst throws only on the final redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						throw ds;
					}
				} catch (Exception e) {
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		return result;

	}

}
