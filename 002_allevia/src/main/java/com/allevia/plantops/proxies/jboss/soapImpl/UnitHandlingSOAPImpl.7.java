package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for unit handling. Each call is wrapped in a retry loop that re-sends
 * the request after recoverable server faults.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {
	/**
	 * Number of back-to-back attempts within one redo pass. The field is static, so a change
	 * applies to every instance. Its value also sets which attempt counts as the last one in the
	 * catch blocks (MAX_RETRY - 1).
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every service method checks this first and throws a RuntimeException while it is false,
	 * before any call reaches the port.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.unithandling.UnitHandling port;


	/**
	 * Creates one unit from the given BOM object. Each method in this class uses the same
	 * two-level retry, described here once. The outer loop makes getRedoRetry() + 1 passes,
	 * because redoCount starts at -1. The inner loop makes up to MAX_RETRY attempts per pass with
	 * no pause between them. With getRedoRetry() = 2 that is at most 3 * 4 = 12 calls and 2
	 * sleeps. If getRedoRetry() is negative, the body never runs and null is returned.
	 */
	@Override
	public DUnit createOneStandAloneUnitWithBOMWithRouteKey(String siteCode, String areaCode, String unitCode, DBom bom, long catchWeight, int trxTimes, DTimestamp trxStartTime, DTimestamp trxCompletionTime, String remarks, short noticeLvl, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		boolean redoFlag = true;
		DUnit returningObj = null;
		Exception cachedException = null;
		// redoFlag becomes false after the first successful call, which ends both loops. Faults
		// that are not recoverable leave through a throw, not through this condition.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			// The first pass (-1) starts at once. Each later pass first logs the failure that
			// ended the previous pass, then sleeps a random time from getRandomInteger().
			if(redoCount != -1) {
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt is printed and swallowed, and the pass goes ahead anyway. The
					// thread's interrupt status is not restored.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// These calls sit inside the try, so they run again before every attempt. A
					// failure in them is handled like a failed call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					returningObj = port.createOneStandAloneUnitWithBOMWithRouteKey(siteCode, areaCode, unitCode, bom, catchWeight, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// The result is null when the server returns null or when the client-side fix
					// returns null. Otherwise the fixed object is cast to the runtime class of the
					// server result.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// The server fault is unwrapped so that callers receive the declared
					// AlleviaServerException rather than the port's wrapper.
					AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// A missing message id becomes "", which matches neither code, so the fault is
					// rethrown at once.
					if (errorCode == null) errorCode = "";
					// Only message ids 0501 and 0502, compared ignoring case, are retried. Any
					// other fault leaves both loops straight away.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// On the last inner attempt, the fault is thrown only in the final
							// outer pass. In earlier passes it is swallowed, the inner loop ends,
							// and the outer loop sleeps and starts a new pass. If getRedoRetry()
							// is 0, the only pass has redoCount -1, which equals 0 - 1, so it
							// throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// This throw escapes both loops. The sibling catch below does not catch
						// it.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					// Kept so that the next redo pass can log the failure that caused it.
					cachedException = e;
					String errorMsg = e.getMessage();
					// A null message becomes "" and matches none of the markers, so that exception
					// is rethrown. Other messages are upper-cased, so the marker match ignores
					// case.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Only these three substrings make a general exception retryable, and they may
					// appear anywhere in the message. Every other exception, including runtime
					// faults from the port, is rethrown on the first occurrence.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server faults: the exception is thrown only on the
							// last inner attempt of the final outer pass.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		// Reached only after a successful call. The value can still be null if the server or the
		// client-side fix produced null.
		return returningObj;
	}

	/**
	 * Creates one unit from a BOM given by name and revision. The retry and fault rules are the
	 * same as in createOneStandAloneUnitWithBOMWithRouteKey. Only the timestamps and the
	 * transaction info go through the server-side fix.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithRouteKey(String siteCode, String areaCode, String unitCode, String bomName, String bomRevision, long catchWeight, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		boolean redoFlag = true;
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		Exception cachedException = null;
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					returningObj = port.createOneStandAloneUnitWithRouteKey(siteCode, areaCode, unitCode, bomName, bomRevision, catchWeight, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returningObj;
	}

	/**
	 * Creates one unit from a template and sub-BOM keys. The retry and fault rules are the same as
	 * in createOneStandAloneUnitWithBOMWithRouteKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithTemplateSubBOM(String siteCode, long templateKey, long[] subBomKeys, String unitCode, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		boolean redoFlag = true;
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		Exception cachedException = null;
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// The fixed array is written back to the parameter, so later attempts send the
					// adjusted keys. If subBomKeys is null, or the fix returns null, an empty
					// array is sent instead of null.
					Object fixedKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(subBomKeys);
					if (subBomKeys != null && fixedKeys != null) subBomKeys = (long[])subBomKeys.getClass().cast(fixedKeys);
					else subBomKeys = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					returningObj = port.createOneStandAloneUnitWithTemplateSubBOM(siteCode, templateKey, subBomKeys, unitCode, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returningObj;
	}

	/**
	 * Same as createOneStandAloneUnitWithTemplateSubBOM, but the call is made with a route key in
	 * place of a unit code.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(String siteCode, long templateKey, long[] subBomKeys, long routeKey, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		boolean redoFlag = true;
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		Exception cachedException = null;
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// As in createOneStandAloneUnitWithTemplateSubBOM: a null array, or a null fix
					// result, becomes an empty long array, and the result is kept for later
					// attempts.
					Object fixedKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(subBomKeys);
					if (subBomKeys != null && fixedKeys != null) subBomKeys = (long[])subBomKeys.getClass().cast(fixedKeys);
					else subBomKeys = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					returningObj = port.createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(siteCode, templateKey, subBomKeys, routeKey, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returningObj;
	}

	/**
	 * Creates unitCount units in one server call. The whole batch is retried as one unit under the
	 * same rules as createOneStandAloneUnitWithBOMWithRouteKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] createStandAloneUnits( int unitCount, String siteCode, String areaCode, String unitCode, String bomName, String bomRevision, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		boolean redoFlag = true;
		com.allevia.plantops.common.dataobjects.DUnit[] returningObj = null;
		Exception cachedException = null;
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					returningObj = port.createStandAloneUnits( unitCount, siteCode, areaCode, unitCode, bomName, bomRevision, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// The array is null if the server or the client-side fix returned null.
					// Otherwise it is cast to the runtime array class of the server result.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit[])returningObj.getClass().cast(fixedObj) : null;
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returningObj;
	}

}
