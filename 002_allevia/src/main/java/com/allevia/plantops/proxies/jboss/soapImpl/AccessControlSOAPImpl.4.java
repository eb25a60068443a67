package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each service method wraps the matching port call with the same login check, argument fix-up and
 * two-level retry. Changes to that policy have to be repeated in every method.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

	/**
	 * Number of back-to-back attempts inside one outer pass. The inner retries do not pause
	 * between calls.
	 */
	private static int MAX_RETRY = 4;
	
	private boolean loggedIn = false;
	
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
	
	@Override
	public void changeAccessLevelResourceRoute(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Every service method refuses to run until loggedIn is set. This is an unchecked
		// exception, so it skips the retry logic entirely.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// throwable holds the last failure from the previous pass, so each redo log entry
				// shows the error that caused it.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the pause is interrupted, the stack trace is printed and the redo goes
					// ahead anyway. The interrupt is not passed on to the caller.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					// Both arguments are fixed up again on every attempt, right before each call,
					// so each retry sends the same normalized input.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelResourceRoute(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The web-service fault wraps the domain exception. The wrapped one is what
					// gets logged, retried on and thrown, so callers see the declared
					// AlleviaServerException.
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					// A fault with no message id is treated as an empty id, so it is never retried
					// and is rethrown by the else branch.
					if (messageId == null) {
						messageId = "";
					}
					// Only message ids 0501 and 0502 count as retryable server faults, compared
					// without regard to case. Every other server fault goes straight to the
					// caller.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							// Exhausting the inner retries only throws on the last outer pass (m
							// == getRedoRetry() - 1). On earlier passes the inner loop just ends
							// and the outer loop pauses and redoes the call. With getRedoRetry() =
							// 0 there is a single pass at m = -1, which already counts as the
							// last.
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    // The message is upper-cased first, so these checks match deadlock, timeout
				    // and IllegalStateException text in any case. Any other exception is rethrown
				    // at once with no retry.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}

	@Override
	public void changeAccessLevelRoute(long resourceId, DTimestamp version,
			int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute: one call plus getRedoRetry()
				// redo passes, with randomized sleeps between passes.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelRoute(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}

	@Override
	public void changeAccessLevelRouteOperation(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// route-operation call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelRouteOperation(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}

	@Override
	public void changeAccessLevelTemplateRecipe(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// template-recipe call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelTemplateRecipe(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}

	@Override
	public void changeAccessLevelTestDefinition(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// test-definition call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelTestDefinition(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}

	/**
	 * Unlike the changeAccessLevel methods, this one returns the server's result after the
	 * client-side fix-up. If every pass ends without a result or a throw, it returns null.
	 */
	@Override
	public DATDefinition checkinATDefinition(long atDefinitionId,
			DTimestamp version, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		DATDefinition retVal = null;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				// A failure partway through fix-up or the call leaves retVal at its last assigned
				// value, which is null until a call succeeds.
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							retVal = port.checkinATDefinition(atDefinitionId, 
				        							version, 
				        							trxInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The client-side fix may return a different object, so it is cast back
					// through the runtime class of retVal. If either the server result or the
					// fixed object is null, the method returns null rather than a partial value.
					retVal = retVal != null && fixed != null ? (DATDefinition) retVal.getClass().cast(fixed) : null;
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
		return retVal;
	}

}
