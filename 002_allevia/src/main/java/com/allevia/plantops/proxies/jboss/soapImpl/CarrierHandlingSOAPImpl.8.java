package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy for the carrier handling SOAP service. Every call checks the login flag and then
 * runs the same two-level retry around the port call. Only the first method's loops carry the full
 * notes; the other methods behave the same way.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

	/**
	 * Every public method throws a RuntimeException while this is false, before any fixing or
	 * server call takes place.
	 */
	private boolean loggedIn = false;
	
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;
	 
	/**
	 * Number of attempts in each inner retry pass. It is static, so one value is shared by all
	 * instances.
	 */
	private static int MAX_RETRY = 4;
	
    @Override
    public DWorkCenter removeSublotsFromWorkCenter ( long id,  long[] sublots,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DWorkCenter __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Outer redo loop. redo starts at -1, so there are getRedoRetry() + 1 passes, each with up
		// to MAX_RETRY attempts. For example, if getRedoRetry() returns 2, redo runs -1, 0 and 1,
		// which allows up to 3 x 4 = 12 server calls. If it returns a negative number, no pass
		// runs and null is returned without calling the server.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// The first pass does not sleep. Later passes wait a random number of milliseconds so
			// that competing transactions do not retry in lockstep.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				// lastException holds the error that ended the previous pass, so this log shows
				// why the redo happens.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					// An interrupt only prints a stack trace. The redo goes ahead, and the
					// thread's interrupted status is not restored.
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				// Nothing is retried after a success, because success ends both loops.
				try {
					//========= Implementation of Request start =========
					long[] __paramList1 = null;
					// Fix null array elements to prevent errors
					Object changedFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublots);
					// Cast because assignment to type Object
					if (sublots!=null && changedFix!=null) {
						// The fixed copy is cast back to long[]. If sublots is null, or the fix
						// yields null, an empty array is sent instead of null.
						__paramList1 = sublots.getClass().cast(changedFix);
					} else {
						__paramList1 = new long[0];
					} 
					// The fixes run again on every attempt, and they act on the caller's timestamp
					// and trxInfo objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DWorkCenter tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DWorkCenter) port.removeSublotsFromWorkCenter(
													id, __paramList1, timestamp, remark, cycleNumber, trxInfo);
					// Whatever the server returns is passed through the client-side fix before it
					// is handed back. A null from either step makes the method return null.
					Object changedFix4 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix4!=null) {
						__return_value = tmpRet.getClass().cast(changedFix4);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// The wrapped fault info is what gets logged and rethrown, so callers see the
					// plain AlleviaServerException and not the SOAP wrapper.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    String msgId = soapMsg.getDError().getMessageId();
				    // A null message id becomes empty, which counts as non-retryable and is
				    // rethrown at once.
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Only message ids 0501 and 0502 are retried, and the comparison ignores case.
				    // Any other server error fails immediately.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// While inner attempts remain, the error is logged and the loop tries
						// again with no delay.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// An exception thrown inside this catch is not caught by the catch
								// (Exception) clause below.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Covers any other failure, including a server call that fails outside the
					// fault mapping.
					lastException = ex;
					// The message is upper-cased so that the substring checks below ignore case. A
					// null message matches nothing and is rethrown.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Deadlock, timeout and IllegalStateException messages count as transient and
					// get the same retry handling as ids 0501 and 0502. Every other exception is
					// rethrown at once.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	// This is still null if every pass failed without a throw, or if the loops never ran.
	return __return_value; 
 } 

    /**
     * Removes a unit from a carrier. It uses the same login check and the same redo/retry policy
     * as removeSublotsFromWorkCenter.
     */
    @Override
    public DCarrier removeUnitFromCarrier ( long id,  long unitId,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// There are getRedoRetry() + 1 outer passes, and each pass makes up to MAX_RETRY attempts.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// There is no array argument here, so only timestamp and trxInfo are fixed
					// before the call, and this happens again on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DCarrier) port.removeUnitFromCarrier(
													id, unitId, timestamp, remark, cycleNumber, trxInfo);
					// A null server result, or a null fix result, gives a null return value.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // A null message id is treated as empty, so the error is rethrown without a
				    // retry.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					lastException = ex;
					// A null message cannot match any transient pattern, so the exception is
					// rethrown.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	return __return_value; 
 } 

    /**
     * Restarts a carrier. It uses the same login check and the same redo/retry policy as the other
     * methods.
     */
    @Override
    public DCarrier restart ( long id,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// With getRedoRetry() returning 2, up to 12 server calls can be made before the last error
		// is thrown.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DCarrier) port.restart(
													id, timestamp, remark, cycleNumber, trxInfo);
					// A null result from the server, or from the client fix, gives a null return
					// value.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // A null message id is treated as empty and so is not retried.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					lastException = ex;
					// The message is upper-cased for matching that ignores case. A null message
					// means the exception is rethrown at once.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	return __return_value; 
 } 

    /**
     * Starts a carrier at a route step. It uses the same login check and the same redo/retry
     * policy as the other methods.
     */
    @Override
    public DCarrier startAtRouteStep ( long id,  String route,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// There are getRedoRetry() + 1 outer passes of up to MAX_RETRY attempts each.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DCarrier) port.startAtRouteStep(
													id, route, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// A null server result, or a null fix result, gives a null return value.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // A null message id counts as empty, which is not a retryable id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					lastException = ex;
					// A null message is never treated as transient.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	return __return_value; 
 } 

    /**
     * Starts a carrier at a step at a resource. It uses the same login check and the same
     * redo/retry policy as the other methods.
     */
    @Override
    public DCarrier startAtStepAtResource ( long id,  long routeId,  long stepId,  long wipStepId,  short stepSequence,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// There are getRedoRetry() + 1 outer passes of up to MAX_RETRY attempts each.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DCarrier) port.startAtStepAtResource(
													id, routeId, stepId, wipStepId, stepSequence, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// A null server result, or a null fix result, gives a null return value.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // A null message id counts as empty and is not retried.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					lastException = ex;
					// A null message is never treated as transient.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	return __return_value; 
 } 

    /**
     * Starts a carrier at a step at a work center, with the route and step given by name. It uses
     * the same login check and the same redo/retry policy as the other methods.
     */
    @Override
    public DCarrier startAtStepAtWorkCenter ( long id,  String routeName,  String stepName,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// There are getRedoRetry() + 1 outer passes of up to MAX_RETRY attempts each.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					tmpRet = (com.allevia.plantops.common.dataobjects.DCarrier) port.startAtStepAtWorkCenter(
													id, routeName, stepName, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// A null server result, or a null fix result, gives a null return value.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // A null message id counts as empty and is not retried.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					lastException = ex;
					// A null message is never treated as transient.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								throw ex;
							}
						}						
					} else {
						throw ex;
					}
				}
			}
		}
	return __return_value; 
 } 

}
