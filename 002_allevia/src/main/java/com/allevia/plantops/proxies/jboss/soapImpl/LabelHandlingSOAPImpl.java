/*
 * Client-side proxy for the label-handling SOAP service. _login binds a JAX-WS port to the
 * configured URL and puts the credentials into the port's request context. Each of the three
 * service calls then prepares its arguments through FixArrayWithNullElement, invokes the port, and
 * passes the returned label back through the same helper. Each call runs inside two nested retry
 * loops: an inner loop of up to MAX_RETRY immediate re-executions for recognised transient
 * failures, and an outer redo loop whose pass count comes from ProxyFactoryAbstract, with a random
 * sleep from getRandomInteger between passes. The loggedIn flag is the only guard: every call
 * throws a RuntimeException until _login has run, and again after _logout.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LabelHandling;
import com.allevia.plantops.coreserver.sessionbeans.labelhandling.LabelHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

public class LabelHandlingSOAPImpl  implements LabelHandling,IServiceSOAPImpl{
	/**
	 * Number of immediate attempts in one outer pass; with the value 4, attempts j = 0..3 run
	 * before the pass gives up.
	 */
	private static int MAX_RETRY = 4;
	private String url;
	private boolean loggedIn = false;
	private BindingProvider stub;
	/**
	 * Assigned only by _login, so it stays null until the first login; _logout leaves it in place
	 * and relies on loggedIn to block further calls.
	 */
	private com.allevia.plantops.common.services.labelhandling.LabelHandling port;
	
	/**
	 * These markers are searched as substrings of the upper-cased exception message, so they must
	 * stay in upper case to match.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
	
	public LabelHandlingSOAPImpl(String url)throws Exception{
		super();
		this.url = url;
	}

	@Override
	public void _login(String username, String password) throws Exception {
		URL urlConn = new URL(url);
		port = new LabelHandlingBeanService(urlConn).getLabelHandlingBeanPort();
		stub = (BindingProvider)port;
		stub.getRequestContext().put("javax.xml.ws.security.auth.username", username);
		stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);
		loggedIn = true;
	}

	@Override
	public void _logout() throws Exception {
		stub = null;
		loggedIn = false;
	}

	/**
	 * Returns the server's label after client-side array fixing, or null if the server or the
	 * fixer yields null. A fault whose message ID is 0501 or 0502, or an exception whose message
	 * contains one of the three markers, is retried; any other failure is rethrown at once.
	 */
	public DLabel doLabelHistory(DLabel label, String documentClass,
			String document, String function, String nsa, String ppl,
			String phl, com.allevia.plantops.common.dataobjects.DTimestamp changeTimeStamp,
			byte[] blob, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean retry = true;
		DLabel value = null;
		Exception exception = null;
		// Starting at -1 makes the first pass run without a sleep. With getRedoRetry() = 2, passes
		// i = -1, 0 and 1 run, allowing at most 3 × 4 = 12 port calls.
		for (int i = -1;retry && (i < ProxyFactoryAbstract.getRedoRetry());i++) {
			if(i != -1) {
				// Sleeps before every redo pass and logs the last failure from the previous pass.
				// An interrupted sleep only prints the stack trace, and the pass starts at once.
				long retryInterval = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry " +
						(i+1)+ " times.(" + retryInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");	
	            try {
					Thread.sleep(retryInterval);
				} catch (InterruptedException iex) {
					iex.printStackTrace();
				}
			}
			for (int j=0;retry && (j < MAX_RETRY);j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(label);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimeStamp);
					Object byteobj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(blob);
					// A null blob, or a null result from the fixer, is replaced by an empty array,
					// so the port never receives a null blob. The reassigned blob is carried into
					// later attempts.
					if(blob != null && byteobj != null)
						blob = (byte[])blob.getClass().cast(byteobj);
					else
						blob = new byte[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);			
					value = port.doLabelHistory(label, documentClass, document, function, nsa, ppl, phl, changeTimeStamp, blob, trxInfo);
					// The fixed object is cast to the runtime class of the server's result, which
					// keeps the DLabel type.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value != null && obj != null)
						value = (DLabel)value.getClass().cast(obj);
					else 
						value = null;
					// Clearing the flag ends both loops after the first successful call.
					retry = false;
				} catch(com.allevia.plantops.common.services.labelhandling.AlleviaServerException dex) {
					AlleviaServerException ex = dex.getFaultInfo();
					exception = ex;
					// A null message ID becomes empty so that the comparison below cannot fail.
					// The IDs are compared ignoring case.
					String messageID = ex.getDError().getMessageId(); 
					if(messageID == null) messageID = "";
					if (messageID.equalsIgnoreCase("0501") || 
						messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " time(s).");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// After the fourth failed attempt, the fault is thrown only on the
							// last outer pass (i = getRedoRetry() - 1). Otherwise the inner loop
							// ends and the outer loop sleeps and starts a new pass.
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}						
					} else
						throw ex;
				} catch (Exception ex) {
					exception = ex;
					// Faults rethrown by the catch above do not reach this handler; it sees only
					// other exceptions. A null message is treated as empty and never matches a
					// marker, so that exception is rethrown.
					String s = ex.getMessage(); 
					if(s == null) s = "";
					else s = s.toUpperCase();
					if (!((s.indexOf(DB_DEADLOCK_FAILURE) >= 0) || 
						  (s.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
						  (s.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))) 
						throw ex;
					else {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " times.");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;		
						}
					}
				} 
			}
		}
		// Reached only after a successful call, or when no pass runs because getRedoRetry() is
		// below zero; in that case value is still null.
		return value;
}
	
	/**
	 * Follows the same retry and fixing sequence as doLabelHistory, with otherInfo passed to the
	 * port unchanged.
	 */
	public DLabel doLabelHistory2(DLabel label, String documentClass,
			String document, String function, String nsa, String ppl,
			String phl, com.allevia.plantops.common.dataobjects.DTimestamp changeTimeStamp,
			byte[] blob, String otherInfo, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean retry = true;
		DLabel value = null;
		Exception exception = null;
		for (int i = -1;retry && (i < ProxyFactoryAbstract.getRedoRetry());i++) {
			if(i != -1) {
				long retryInterval = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry " +
						(i+1)+ " times.(" + retryInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");	
	            try {
					Thread.sleep(retryInterval);
				} catch (InterruptedException iex) {
					iex.printStackTrace();
				}
			}
			for (int j=0;retry && (j < MAX_RETRY);j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(label);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimeStamp);
					Object byteobj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(blob);
					if(blob != null && byteobj != null)
						blob = (byte[])blob.getClass().cast(byteobj);
					else
						blob = new byte[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);			
					value = port.doLabelHistory2(label, documentClass, document, function, nsa, ppl, phl, changeTimeStamp, blob, otherInfo, trxInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value != null && obj != null)
						value = (DLabel)value.getClass().cast(obj);
					else 
						value = null;
					retry = false;
				} catch(com.allevia.plantops.common.services.labelhandling.AlleviaServerException dex) {
					AlleviaServerException ex = dex.getFaultInfo();
					exception = ex;
					String messageID = ex.getDError().getMessageId(); 
					if(messageID == null) messageID = "";
					if (messageID.equalsIgnoreCase("0501") || 
						messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " time(s).");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}						
					} else
						throw ex;
				} catch (Exception ex) {
					exception = ex;
					String s = ex.getMessage(); 
					if(s == null) s = "";
					else s = s.toUpperCase();
					if (!((s.indexOf(DB_DEADLOCK_FAILURE) >= 0) || 
						  (s.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
						  (s.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))) 
						throw ex;
					else {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " times.");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;		
						}
					}
				} 
			}
		}
		return value;
}
		
	/**
	 * Unlike the history calls, this has no blob, so only the label, timestamp and transaction
	 * info are fixed before the port call.
	 */
	public DLabel save(DLabel label,
			com.allevia.plantops.common.dataobjects.DTimestamp changeTimeStamp, String otherInfo, short functionId,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean retry = true;
		DLabel value = null;
		Exception exception = null;
		for (int i = -1;retry && (i < ProxyFactoryAbstract.getRedoRetry());i++) {
			if(i != -1) {
				long retryInterval = getRandomInteger();
				EventLog.logException(exception,this," Please ignore this error. This transaction is redo retry " +
						(i+1)+ " times.(" + retryInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");	
	            try {
					Thread.sleep(retryInterval);
				} catch (InterruptedException iex) {
					iex.printStackTrace();
				}
			}
			for (int j=0;retry && (j < MAX_RETRY);j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(label);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					value = port.save(label, changeTimeStamp, otherInfo, functionId, trxInfo);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value != null && obj != null)
						value = (DLabel)value.getClass().cast(obj);
					else 
						value = null;
					retry = false;
				} catch(com.allevia.plantops.common.services.labelhandling.AlleviaServerException dex) {
					AlleviaServerException ex = dex.getFaultInfo();
					exception = ex;
					String messageID = ex.getDError().getMessageId(); 
					if(messageID == null) messageID = "";
					if (messageID.equalsIgnoreCase("0501") || 
						messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " time(s).");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}						
					} else
						throw ex;
				} catch (Exception ex) {
					exception = ex;
					String s = ex.getMessage(); 
					if(s == null) s = "";
					else s = s.toUpperCase();
					if (!((s.indexOf(DB_DEADLOCK_FAILURE) >= 0) || 
						  (s.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
						  (s.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))) 
						throw ex;
					else {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " +
									(j+1)+ " times.");
							continue;
						} else {
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;		
						}
					}
				}
			}
		}
		return value;
	}
	
	/**
	 * Returns a whole number of milliseconds, chosen uniformly from the inclusive range [min, max]
	 * read from ProxyFactoryAbstract on each call. Because the sleep runs outside the try blocks,
	 * the IllegalArgumentException for min > max escapes the calling service method directly.
	 */
	private static long getRandomInteger(){
        long Start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long End = ProxyFactoryAbstract.getMaxElapseRetryTime();
        Random rand = new Random();
   		if (Start > End) throw new IllegalArgumentException("Start cannot exceed End.");

   		//get the range
   		long range = End - Start + 1;

   		// compute a fraction of the range, 0 <= frac < range
   		long fraction = (long)(range * rand.nextDouble());
   		// Example: min 1000 and max 3000 give a range of 2001; a nextDouble of 0.5 gives a
   		// fraction of 1000 (truncated from 1000.5), so the method returns 2000. The largest
   		// possible result is exactly max.
   		long randomNumber =  (fraction + Start);    
        
        return randomNumber; 
    }
}
