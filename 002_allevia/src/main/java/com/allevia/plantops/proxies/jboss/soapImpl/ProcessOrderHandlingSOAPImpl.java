/*
 * Client-side proxy for the process-order SOAP service. It keeps the same login and retry
 * structure as the label proxy: a JAX-WS port created in _login with credentials in its request
 * context, a loggedIn flag checked by each call, an inner loop of MAX_RETRY attempts for transient
 * failures, and outer redo passes separated by a random sleep. removeProcessOrder returns nothing;
 * saveProcessOrder fixes its arguments and its result through FixArrayWithNullElement.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProcessOrderHandling;
import com.allevia.plantops.coreserver.sessionbeans.processorderhandling.ProcessOrderHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

public class ProcessOrderHandlingSOAPImpl implements ProcessOrderHandling,IServiceSOAPImpl{
	/**
	 * Attempts per outer pass; not final, so a change here affects every instance.
	 */
	private static int MAX_RETRY = 4;
	private String url;
	private boolean loggedIn = false;
	private BindingProvider stub;
	private com.allevia.plantops.common.services.processorderhandling.ProcessOrderHandling port;
	
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
	
	public ProcessOrderHandlingSOAPImpl(String url)throws Exception{
		super();
		this.url = url;
	}

	@Override
	public void _login(String username, String password) throws Exception {
		URL urlConn = new URL(url);
		port = new ProcessOrderHandlingBeanService(urlConn).getProcessOrderHandlingBeanPort();
		stub = (BindingProvider)port;
		stub.getRequestContext().put("javax.xml.ws.security.auth.username", username);
		stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);
		loggedIn = true;
	}

	@Override
	public void _logout() throws Exception {
		// The port object is kept, but calls are refused until the next _login.
		stub = null;
		loggedIn = false;
	}
	
	/**
	 * Success is signalled only by returning normally. A retryable failure that persists through
	 * every pass is thrown on the final pass; any other failure is thrown immediately. The id and
	 * otherInfo are sent unchanged.
	 */
	public void removeProcessOrder(
			long processOrderId,
			com.allevia.plantops.common.dataobjects.DTimestamp changeTimeStamp,
			String otherInfo, 
			DTrxInfo trxInfo) 
			throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean retry = true;
		Exception exception = null;
		// With getRedoRetry() = 0, only the pass i = -1 runs, and it is also the final pass, so
		// the fourth transient failure is thrown with no sleep at all.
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
				try{			
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);					
					port.removeProcessOrder(processOrderId, changeTimeStamp, otherInfo, trxInfo);					
					// The port call returns nothing, so this flag is the only signal that ends the
					// retry loops.
					retry = false;
				} catch(com.allevia.plantops.common.services.processorderhandling.AlleviaServerException dex) {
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
							// Earlier passes only log here; the exception is kept in exception and
							// is logged again just before the next sleep.
							if(i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}						
					} else
						throw ex;
				} catch (Exception ex) {
					exception = ex;
					// The upper-casing makes the marker match case-insensitive. For example, a
					// message containing "database timed out" is retried, while "connection
					// refused" is rethrown.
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
	}
			
	
	/**
	 * Returns the saved process order as processed by fixObjectArraysAttributesForClient. Null is
	 * returned when the server returns null or the fixer gives null.
	 */
	public DProcessOrder saveProcessOrder(DProcessOrder processOrder,
			com.allevia.plantops.common.dataobjects.DTimestamp changeTimeStamp,
			String otherInfo, short functionId, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if(!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean retry = true;
		DProcessOrder value = null;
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
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(processOrder);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					value = port.saveProcessOrder(processOrder, changeTimeStamp, otherInfo, functionId, trxInfo);
					// Casting through the result's own class keeps the DProcessOrder type without
					// an unchecked conversion.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					if(value != null && obj != null)
						value = (DProcessOrder)value.getClass().cast(obj);
					else 
						value = null;
					retry = false;
				} catch(com.allevia.plantops.common.services.processorderhandling.AlleviaServerException dex) {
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
		// value stays null if no pass ran, which happens when getRedoRetry() is below zero.
		return value;
	}
	
	/**
	 * Chooses the pause before a redo pass from the inclusive millisecond window configured in
	 * ProxyFactoryAbstract. It throws IllegalArgumentException when the minimum exceeds the
	 * maximum.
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
   		// Example: min 500 and max 500 give a range of 1 and a fraction of 0, so every sleep lasts
   		// exactly 500 ms.
   		long randomNumber =  (fraction + Start);    
        
        return randomNumber; 
    }
}
