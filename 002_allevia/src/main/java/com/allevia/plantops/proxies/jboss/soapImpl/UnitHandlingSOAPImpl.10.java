package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed unit handling operations, each of which retries its server call
 * when the failure is transient.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {

	/**
	 * Attempts per pass, with no pause between them; a pass ends early as soon as one call
	 * succeeds.
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;
	/**
	 * Generated service endpoint that every operation delegates to; the fault type it throws wraps
	 * the AlleviaServerException returned through getFaultInfo().
	 */
	private com.allevia.plantops.common.services.unithandling.UnitHandling port;

	/**
	 * Revives a unit through the port. The retry scheme is the same in every operation here: the
	 * outer loop makes getRedoRetry() + 1 passes (i starts at -1), each of up to MAX_RETRY calls.
	 * With a redo retry of 2 that is 3 passes of 4 calls, at most 12 server calls.
	 */
	@Override
	public DUnit revive(DUnit unit, String refID, final DTimestamp date,	
					String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		// Checked before any retry work, so a caller that is not logged in gets an unchecked
		// exception, never a server fault.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		DUnit result = null;
		boolean  done = false;
		Exception previousDSE = null;
			// If getRedoRetry() is below zero the loop body never runs and null is returned
			// without calling the server.
			for (int i = -1; !done && i<ProxyFactoryAbstract.getRedoRetry(); i++) {
				// The first pass (i == -1) starts at once; each later pass first waits a random
				// delay, so that clients that failed together do not retry in lockstep.
				if(i != -1)
				{
					long t = getRandomInteger();
					// Logs the failure that ended the previous pass, so the log holds one entry
					// per exhausted pass.
					EventLog.logException(previousDSE, this,
							" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
					try {
						Thread.sleep(t);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int j = 0; !done && j<MAX_RETRY; j++) {
					try {
						
						// Arguments are prepared for the server inside the loop, so every attempt
						// passes them through the same conversion again.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(unit);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
						result = port.revive(unit, refID, date, userName,
								isolationLevel, trxInfo);
						// The reply is converted back for the client. If the conversion yields
						// null the operation returns null even when the server sent a unit.
						Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
						result = (result != null && objTemp != null)?result.getClass().cast(objTemp):null;
						done = true;
					} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
						// Only the wrapped fault info is used from here on; the SOAP fault wrapper
						// itself is never rethrown.
						AlleviaServerException newExp = e.getFaultInfo();
						previousDSE = newExp;
						String errCode = newExp.getDError()
						.getMessageId();
						// A missing message id is treated as an empty code, so it counts as a
						// non-retryable fault instead of failing with a null pointer.
						if(errCode == null)
						{
							errCode = "";
						}
						// Only codes 0501 and 0502, compared without regard to case, are retried;
						// any other server fault is thrown at once.
						if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
						{
							// While calls remain in this pass, the fault is only logged and the
							// inner loop tries again right away.
							if (j < MAX_RETRY - 1)
							{
								EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
							}
							else
							{
								EventLog.logException(newExp, this,". All retries have failed for this transaction..");
								// The last call of a pass throws only on the final pass (i ==
								// getRedoRetry() - 1). On earlier passes the inner loop ends and
								// the outer loop starts the next pass after its delay. With a redo
								// retry of 0 the only pass has i == -1, which matches, so the
								// fault is thrown after 4 calls.
								if(i == ProxyFactoryAbstract.getRedoRetry()-1)
									throw newExp;
							}
						}
						else 
							throw newExp;
					} catch (Exception e)	{
						// Kept so the log written before the next pass can show what ended this
						// one.
						previousDSE = e;
						String eMsg = e.getMessage();
						// A null message becomes empty, which matches none of the retryable texts,
						// so the exception is rethrown.
						String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
						// Other failures are retried only when the upper-cased message contains
						// one of these three texts. The match is on text, so a change in server or
						// stack wording turns these failures into immediate errors.
						if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
						{
							if (j < MAX_RETRY - 1)
							{
								EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
							}
							else
							{
								EventLog.logException(e, this,". All retries have failed for this transaction..");
								// Same rule as for server faults: the failure is thrown only after
								// the final pass runs out of calls.
								if(i == ProxyFactoryAbstract.getRedoRetry()-1)
									throw e;
							}
						}
						else
						{
							throw e;
						}
					}
				}
			}	
		// Reached only after a successful call, or when no pass ran at all.
		return result;
	}

	/**
	 * Saves a unit, with the same redo passes and per-pass retries as revive. Each retry sends the
	 * same unit again.
	 */
	@Override
	public DUnit save(final DUnit unit, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");

		DUnit result = null;
		boolean done = false;	
		Exception previousDSE = null;
		// Makes getRedoRetry() + 1 passes; a negative setting returns null without calling the
		// server.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					// The unit, date and transaction info are converted before every attempt, not
					// once before the loop.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(unit);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.save(unit, date, userName, isolationLevel,
					                                     trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null result from the client conversion makes the method return null.
					result = (result != null && objTemp != null)?result.getClass().cast(objTemp):null;
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only faults 0501 and 0502 are retried; any other code, or a missing one,
					// fails at once.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Throws only on the last call of the final pass; before that a new
							// pass begins after a random delay.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retried only for deadlock, timeout or IllegalStateException text found in
					// the message.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else					
					{
						throw e;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Scraps the unit identified by unitKey. No unit object is sent, so only the date and
	 * transaction info need converting before each attempt.
	 */
	@Override
	public DUnit scrap(final long unitKey, final String refID,
			final DTimestamp date, String userName,
			final short isolationLevel, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		DUnit unit = null;
		boolean done = false;
		Exception previousDSE = null;
		// Same pass count as the other operations: getRedoRetry() + 1 passes of MAX_RETRY calls
		// each.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					unit = port.scrap(unitKey, refID, date, userName,
							isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// The unit returned is the server's reply after client conversion, or null
					// when either is null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Faults other than 0501 and 0502 end the operation on the first occurrence.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Earlier passes fall through to a delayed new pass instead of
							// throwing.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1) 
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
			}
		}
		return unit;
	}

	/**
	 * Ships a unit by key. The redo flag is passed to the server unchanged and has no effect on
	 * the client-side retry loops.
	 */
	@Override
	public DUnit ship(final long unitKey, final String refID,
			final boolean redo, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		DUnit unit = null;
		boolean done = false;
		Exception previousDSE = null;
		// Up to (getRedoRetry() + 1) * MAX_RETRY server calls; for example a redo retry of 1
		// allows 8.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					unit = port.ship(unitKey, refID, redo, date,
							userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only 0501 and 0502 are treated as transient here.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// The exception surfaces only once the final pass is exhausted.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
			}
		}
		return unit;
	}

	/**
	 * Starts the unit at its route step, with the same retry passes; the redo flag goes only to
	 * the server.
	 */
	@Override
	public DUnit startAtRouteStep(final long unitKey, final String refID,
			final boolean redo, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo)
	throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		DUnit unit = null;
		boolean done = false;
		Exception previousDSE = null;
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					unit = port.startAtRouteStep(unitKey, refID, redo,
						date, userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					AlleviaServerException newExp =  e.getFaultInfo();
					previousDSE = newExp;
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Server faults other than 0501 or 0502 propagate without retry.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Message text decides retryability for non-server failures, as in the other
					// operations.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
			}
		}
		return unit;
	}

	/**
	 * Starts at a route step identified by work center, route and start step keys, and returns the
	 * resulting unit. Retries follow the same passes as the other operations.
	 */
	@Override
	public DUnit startAtRouteStepAndGetUnit(final String workCenterKey,
			final String routeKey, final String startStepKey,
			final boolean redo, final DTimestamp date, String userName,
			final short isolationLevel, DTrxInfo trxInfo)
	throws AlleviaServerException {
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		DUnit unit = null;
		boolean done = false;
		Exception previousDSE = null;
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					unit = port.startAtRouteStepAndGetUnit(
						workCenterKey, routeKey, startStepKey, redo,
						date, userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// Returns null when the server reply or its client conversion is null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					AlleviaServerException newExp =  e.getFaultInfo();
					previousDSE = newExp;
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only 0501 and 0502 are retried; a missing code counts as non-retryable.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Thrown only on the last call of the final pass.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
			}
		}
		return unit;
	}
}
