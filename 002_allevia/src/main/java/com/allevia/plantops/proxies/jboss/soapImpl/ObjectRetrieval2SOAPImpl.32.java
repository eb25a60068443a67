package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * Each service call runs in two retry levels. The outer "redo" loop makes
 * ProxyFactoryAbstract.getRedoRetry() + 1 rounds, and each round makes up to MAX_RETRY attempts
 * with no pause between them. For example, with getRedoRetry() = 2 there are 3 rounds, so at most
 * 3 * 4 = 12 calls to the port.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
    /**
     * This is the number of back-to-back attempts inside one redo round. The "last attempt" checks
     * use MAX_RETRY - 1, so they follow this value automatically.
     */
    private static int MAX_RETRY = 4;
    private boolean loggedIn = false;
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	@Override
public DWorkCenterClass[] getWorkCenterClasses(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// The login check comes before any work, so no call reaches the port until this proxy is
		// marked logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkCenterClass[] returnValue = null;		
		// This holds the most recent failure. The next redo round logs it before sleeping, so the
		// log shows what caused the redo.
		Exception lastRuntimeException = null;
		// retry starts at -1 so the first round runs without the sleep and log below. If
		// getRedoRetry() is 0, only that one round runs. redoRetry turns false on the first
		// success, which ends both loops.
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				// The pause before each redo round is a random value between the configured
				// minimum and maximum. It is passed to Thread.sleep, so it is in milliseconds.
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					// The arguments are fixed again on every attempt, not once before the loop, so
					// each call to the port gets arguments that have just been passed through the
					// fixer.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkCenterClasses(filter, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					// If either the raw result or the fixed result is null, the method returns
					// null. Otherwise the fixed object is cast back to the array type that the
					// port returned.
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other id is thrown at once. A null id is replaced with "" above, so it
					// is not retried.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The error is rethrown only on the last attempt of the last redo
							// round. On the last attempt of an earlier round, the inner loop
							// simply ends and the outer loop sleeps and starts a new round. With
							// getRedoRetry() = 0, retry is -1 here, which equals 0 - 1, so the
							// single round still ends by throwing.
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					// Other exceptions are retried only when their upper-cased message contains
					// one of these phrases. A null message becomes "", which matches none of them,
					// so the exception is thrown at once. The phrases are written in upper case
					// because the message is upper-cased before the search.
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		// This is reached either after a success or after the last attempt of an earlier round
		// fell through to the loop end. Failures on the final attempt always throw, so a failure
		// is never returned as a null result.
		return returnValue;
    }

	@Override
public DWorkSchedule getWorkScheduleByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkScheduleByKey(key, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					// A null result from the port, or from the client fix, yields null instead of
					// a failed cast.
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	@Override
public DWorkSchedule getWorkScheduleByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkScheduleByName(name, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	@Override
public DWorkSchedule[] getWorkSchedules(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule[] returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkSchedules(filter, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	@Override
public boolean hasSTAInstanceData(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.hasSTAInstanceData(name, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	@Override
public boolean isDownstreamFrom(long objectKey, short objectType, long otherKey, short otherType, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.isDownstreamFrom(objectKey, objectType, otherKey, otherType, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	@Override
public boolean isUpstreamFrom(long objectKey, short objectType, long otherKey, short otherType, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.isUpstreamFrom(objectKey, objectType, otherKey, otherType, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }

	/**
	 * This returns a uniformly spread value in the inclusive range [min, max] of the configured
	 * retry pause. For example, with min = 100 and max = 500, range = 401. Because nextDouble() is
	 * below 1, the largest result is 100 + 400 = 500. If min equals max, the result is always min.
	 */
	private static  long  getRandomInteger(){
		long start = ProxyFactoryAbstract.getMinElapseRetryTime(), 
			 end = ProxyFactoryAbstract.getMaxElapseRetryTime(); 

		Random rand = new Random(); 

		// A minimum above the maximum is rejected with an exception. That exception comes from the
		// redo pause, so it stops the retrying call.
		if(start > end) { 
			throw new IllegalArgumentException("Start cannot exceed End.");
		} 

		long range = end - start + 1; 

		// The cast truncates toward zero, which keeps the result at or below end.
		long result = start + (long)(rand.nextDouble() * range); 
		return result; 
	}
}
