package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP implementation of the ObjectRetrieval service.
 */

public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

//	The following are to handle possible deadlock exceptions in the database calls.
//  Each call is retried up to MAX_RETRY times in case of possible deadlock conditions.
    private static int MAX_RETRY = 4;
    
	/**
	 * Generated web-service port that every service method delegates to.
	 */
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
	/**
	 * Starts false. Each service method checks it before touching the port.
	 */
	private boolean loggedIn = false;
	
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

	
	
}
