package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * SOAP client proxy for ObjectStorage2. Every save method wraps one port call in two nested loops:
 * an inner retry loop of up to MAX_RETRY attempts and an outer redo loop of up to getRedoRetry()
 * rounds, with a random sleep before each redo round.
 */
public class ObjectStorage2SOAPImpl implements com.allevia.plantops.common.services.ObjectStorage2
,IServiceSOAPImpl {
    
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;
	
	@Override
	public DUoMConversion saveUoMConversion(DUoMConversion dUoMConversion, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DUoMConversion rtn = null;
		Exception ex = null;
		// redoCount starts at -1, so the first pass is not counted as a redo. With getRedoRetry()
		// = 2 the outer loop runs for redoCount -1, 0 and 1, so there are three rounds of up to 4
		// attempts each, 12 port calls at most.
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// The first round runs at once. Every later round first logs the last exception and
			// sleeps a random time between the configured min and max elapse retry times.
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt during the wait is only printed. The redo round still runs and
					// the thread's interrupt status is not restored.
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
			// Both counters are reset at the start of every redo round, so each round gets the
			// full MAX_RETRY attempts.
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					// The return values of these three calls are overwritten and never used. Only
					// the in-place effect on the arguments matters, so the calls must stay ahead
					// of the port call.
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dUoMConversion);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveUoMConversion(dUoMConversion, dts, passToken, dTrxInfo);
					// A null rtn, or a null result from the client-side fix, makes the method
					// return null, even when the server sent back an object.
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					rtn = (rtn!=null && temp!=null) ? (DUoMConversion)rtn.getClass().cast(temp) : null;
		    		// Clearing flag ends the inner loop and then the outer loop. Only a successful
		    		// call reaches this line.
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// A missing id becomes "" and is rethrown at once. If getDError() returns
					// null, the NullPointerException here escapes from the catch block and is not
					// retried.
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);							
							// A round that runs out of attempts throws only in the last redo
							// round. In earlier rounds it falls through, and the outer loop starts
							// a new round after the wait.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}
					}else
					{							
						throw ex1;
					}
				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					// Other failures are retried only when the upper-cased message contains one of
					// these three phrases. A null message never matches and is rethrown.
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);							
							// Same rule as for server faults. The exception is thrown only when
							// both the attempts and the redo rounds are used up.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}		
			retryCount = 0;
			redoCount++;
		}
		// The loops either succeed or throw, except when getRedoRetry() is 0 or less. In that case
		// the body never runs and null is returned without calling the server.
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. The result is a primitive long, so no
	 * client-side fix is applied to it.
	 */
	@Override
	public long  saveUserGroup(DUserGroup dUserGroup, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		// 0 is returned only if the loop never runs, which happens when getRedoRetry() is 0 or
		// less.
		long rtn = 0;
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()){
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					// The return values are discarded; only the in-place fixes to the arguments
					// are used.
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dUserGroup);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveUserGroup(dUserGroup, dts, passToken, dTrxInfo);
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					// If the fault has no message id, the fault is rethrown with no retry.
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							// The fault is thrown only after the last attempt of the last redo
							// round.
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}						
					}else
					{							
						throw ex1;
					}				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}
		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. The returned key set goes through the
	 * client-side fix before it is returned.
	 */
	@Override
	public DKeySet saveVPVersionConfiguration(DVPVersionConfiguration dVPVersionConfiguration, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;			
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dVPVersionConfiguration);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveVPVersionConfiguration(dVPVersionConfiguration, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// The method returns null when the server's result or the fixed result is
					// null.
					rtn = (rtn!=null && temp!=null) ? (DKeySet)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}					
					}else
					{							
						throw ex1;
					}				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Array variant. Unlike the single-object methods, the array argument is replaced by the fixed
	 * result before it is sent.
	 */
	@Override
	public DKeySet[] saveVPVersionConfigurationArray(DVPVersionConfiguration[] dVPVersionConfigurationArray, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet[]  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dVPVersionConfigurationArray);
					// A null input array, or a null fix result, is sent as an empty array rather
					// than null. This runs on every attempt, so later attempts pass along the
					// array chosen by the first one.
					if (dVPVersionConfigurationArray==null || temp==null)
						dVPVersionConfigurationArray = new DVPVersionConfiguration[0];
					else dVPVersionConfigurationArray = (DVPVersionConfiguration[])dVPVersionConfigurationArray.getClass().cast(temp);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveVPVersionConfigurationArray(dVPVersionConfigurationArray, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// A null array from the server, or from the client-side fix, is returned as
					// null, not as an empty array.
					rtn = (rtn!=null && temp!=null) ? (DKeySet [])rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1;
						}					
					}else
					{							
						throw ex1;
					}			
				}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}	
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveVPVersionConfiguration, applied to a single work center
	 * class.
	 */
	@Override
	public DKeySet saveWorkCenterClass(DWorkCenterClass dwcc, DTimestamp dts, String passToken, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DKeySet  rtn = null;		
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dwcc);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveWorkCenterClass(dwcc, dts, passToken, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					rtn = (rtn!=null && temp!=null) ? (DKeySet)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1 ;
						}					
					}else
					{							
						throw ex1;
					}								}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}	
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
	/**
	 * Same retry and redo rules as saveUoMConversion. copyOption is passed through unchanged and
	 * is not fixed.
	 */
	@Override
	public DWorkSchedule saveWorkSchedule(DWorkSchedule dWorkSchedule, DTimestamp dts, String passToken, short copyOption, DTrxInfo dTrxInfo) throws  AlleviaServerException  {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean flag = true;
		int retryCount = 0;
		int redoCount = -1;
		DWorkSchedule  rtn = null;
		Exception ex = null;
		while (flag && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoCount == -1) {
			} else {
				long waitTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. "
						+ "This transaction is redo retry " + (redoCount + 1)
						+ " times." + "(" + waitTime + ","
						+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			flag = true;
			retryCount = 0;
			while (flag && retryCount < MAX_RETRY) {
				try {
					Object temp = null;
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dWorkSchedule);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dts);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							dTrxInfo);					
					rtn = port.saveWorkSchedule(dWorkSchedule, dts, passToken, copyOption, dTrxInfo);
					temp = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(
							rtn);
					// The method returns null when the server's result or the fixed result is
					// null.
					rtn = (rtn!=null && temp!=null) ? (DWorkSchedule)rtn.getClass().cast(temp) : null;
		    		flag = false;
				}
				catch ( com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException ex1 = e.getFaultInfo();
					ex = ex1;
					String msgId = ex1.getDError().getMessageId();
					if(msgId==null)msgId="";
					if(msgId.equalsIgnoreCase("0501")||msgId.equalsIgnoreCase("0502")){
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(ex1, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(ex1, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw ex1;
						}					
					}else
					{							
						throw ex1;
					}				
					}
				catch (Exception e) {
					ex = e;
					String exMsg = e.getMessage();
					if (exMsg == null) exMsg =""; else exMsg = exMsg.toUpperCase();	
					if(exMsg.indexOf("DATABASE DEAD LOCK")>=0 || exMsg.indexOf("DATABASE TIMED OUT")>=0 
						|| exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0){						
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. "
									+ "This transaction is being re-executed "
									+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
							". All retries have failed for this transaction.."
							);
							if (redoCount == ProxyFactoryAbstract
									.getRedoRetry() - 1) throw e;
						}	
					}else
					{						
						throw e;
					}
				}
				retryCount++;
			}
		
			retryCount = 0;
			redoCount++;
		}
		return rtn;
	}
    
    /**
     * This is the number of attempts per redo round, not the number of retries after the first
     * try. Retry logging numbers the attempts from 1 up to MAX_RETRY - 1.
     */
    private static int MAX_RETRY = 4;
    
    // this method generates a random wait time (long format)
    // between the min and max elapse retry times
	private static long getRandomInteger (){
		// Both bounds are read on every call, so a configuration change takes effect at the next
		// wait.
		long min = ProxyFactoryAbstract.getMinElapseRetryTime();
		long max = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random r = new Random();
		  // min equal to max is allowed and always gives exactly min.
		  if (min > max) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		  }
		  //get the range
		  long range = max - min + 1;
		  // compute a fraction of the range, 0 <= frac < range
		  long fraction = (long)(range * r.nextDouble());
		  // The result lies in [min, max] inclusive. For example, with min = 1000 and max = 3000
		  // the range is 2001, and a nextDouble() of 0.5 gives 1000 + 1000 = 2000. A negative min
		  // can produce a negative wait, which makes Thread.sleep throw IllegalArgumentException.
		  long randomNumber =  (fraction + min);
		  return randomNumber;
	}    
}
