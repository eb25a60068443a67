package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.coreserver.sessionbeans.objectrevisionretrieval.ObjectRevisionRetrievalBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * SOAP proxy for the object revision service. Every call needs _login first, and every call goes
 * through the same two-level retry around the web-service port.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
	/**
	 * Number of attempts in each inner retry pass. The count starts at 0 and the loop runs while
	 * it is below this value, so there are 4 attempts per pass.
	 */
	private static int MAX_RETRY = 4;
	private String url;
	private boolean loggedIn = false;
    private BindingProvider stub;
    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
    /**
     * These markers are matched against the upper-cased exception message, so the match ignores
     * case. Any other message is rethrown at once.
     */
    protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
    protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

    
    /**
     * No connection is made here. The URL is only parsed when _login runs, so a malformed URL
     * fails there and not here.
     */
    public ObjectRevisionRetrievalSOAPImpl(String url) throws Exception
    {
		this.url = url;
    }
    
    
    /**
     * Builds the port from the WSDL at the stored URL and puts the credentials on the request
     * context. All later calls on this port send those credentials.
     */
    @Override
    public void _login(String username, String encryptedPassword) throws Exception
    {
    	URL wsdlLocation = new URL(url);
        ObjectRevisionRetrievalBeanService  service = new ObjectRevisionRetrievalBeanService(wsdlLocation);
        port = service.getObjectRevisionRetrievalBeanPort();            
        stub = (BindingProvider) port;
    	stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, encryptedPassword);
        loggedIn = true;   
    }
    
    /**
     * Only the stub and the flag are cleared. Later calls fail the loggedIn check before they
     * touch the port.
     */
    @Override
    public void _logout() throws Exception
    {
    	stub = null;
    	loggedIn = false;
    }


	/**
	 * With R = ProxyFactoryAbstract.getRedoRetry(), the outer loop runs R + 1 passes
	 * (redoRetryCount goes from -1 to R - 1), and each pass makes up to MAX_RETRY attempts. For
	 * example, R = 2 gives 3 passes of 4 attempts, so 12 calls at most. A retryable error is
	 * rethrown only on the last attempt of the last pass. If R is negative, the loop never runs
	 * and null is returned.
	 */
	@Override
	public DATDefinition[] getATDefinitionRevisions(long recordKey, short defType, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		// This is a RuntimeException, not the declared AlleviaServerException, so callers that
		// only catch the checked type will not catch it.
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		DATDefinition[] result1 = null;

	   	boolean redoDoLoop = true;
	   	// The value -1 marks the first pass, which runs without a pause. It also makes the last
	   	// pass the one where redoRetryCount equals R - 1.
	   	int redoRetryCount = -1;
	   	// This holds only the last failure, so the pause message at the start of a redo pass can
	   	// log it.
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             // The pause goes only before a redo pass, never before the first pass.
             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   // An interrupt only cuts the pause short. It is printed and swallowed, and the
      			   // redo pass still runs.
      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	// The request object is prepared again before every attempt, including
	   	    	   	// retries, because the same readInfo instance is resent each time.
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATDefinitionRevisions(recordKey, defType, opFlags, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            // If either the raw result or the converted result is null, the method returns
	   	            // null instead of a partly converted array.
	   	            if(result1 != null && obj != null) {
	   		           	// The converted object is cast back to the exact runtime array type of the
	   		           	// raw result.
	   		           	result1 = (DATDefinition[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        // Clearing this flag ends both loops. Only a successful call clears it.
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				// SOAP faults are unwrapped so that the service's own exception is what gets
	   				// logged and rethrown.
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				// A missing message id becomes empty, so it falls through to the non-retryable
	   				// branch and is rethrown.
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            // On attempts before the last one in a pass, the error is only logged and
	   		            // the call repeats with no pause.
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// On the last attempt of a pass, the error is rethrown only if this is
	   		               	// the final outer pass. Otherwise control moves on to the next outer
	   		               	// pass and its pause.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		// Any exit from the inner loop without a throw counts as a pass, whether it ended in
	   		// success or used up its attempts.
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Same two-level retry as getATDefinitionRevisions. The count is a primitive, so no
	 * client-side array conversion is done.
	 */
	@Override
	public long getATRowRevisionCount(long definitionKey, long rowKey, short objectCode, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		// This is the value returned if the loop never runs, which happens when the redo retry
		// count is negative.
		long result1 = 0L;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATRowRevisionCount(definitionKey, rowKey, objectCode, readInfo);
	   	    	        // Clearing this flag ends both loops. Only a successful call clears it.
	   	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Same two-level retry and null handling as getATDefinitionRevisions. includeAll is passed
	 * through to the port unchanged.
	 */
	@Override
	public DATRow[] getATRowRevisions(long definitionKey, long rowKey, short objectCode, int opFlags, boolean includeAll, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		DATRow[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getATRowRevisions(definitionKey, rowKey, objectCode, opFlags, includeAll, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            // If either the raw result or the converted result is null, the method returns
	   	            // null instead of a partly converted array.
	   	            if(result1 != null && obj != null) {
	   		           	result1 = (DATRow[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// A retryable error escapes only on the last attempt of the last outer
	   		               	// pass.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Same two-level retry and null handling as getATDefinitionRevisions, applied to access
	 * privilege revisions.
	 */
	@Override
	public DAccessPrivilege[] getAccessPrivilegeRevisions(long objectKey, short objectCode, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		DAccessPrivilege[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getAccessPrivilegeRevisions(objectKey, objectCode, opFlags, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            // If either the raw result or the converted result is null, the method returns
	   	            // null instead of a partly converted array.
	   	            if(result1 != null && obj != null) {
	   		           	result1 = (DAccessPrivilege[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// A retryable error escapes only on the last attempt of the last outer
	   		               	// pass.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}


	/**
	 * Same two-level retry and null handling as getATDefinitionRevisions, applied to account
	 * revisions.
	 */
	@Override
	public DAccount[] getAccountRevisions(long objectKey, short objectCode, int opFlags, DReadInfo readInfo)    
	throws AlleviaServerException {
		   
		if(!loggedIn) 
			throw new RuntimeException("Not logged in");
		DAccount[] result1 = null;

	   	boolean redoDoLoop = true;
	   	int redoRetryCount = -1;
	   	Exception toThrow = null;

	   	// Outer loop redoes the whole transaction after a random pause; inner loop retries deadlocks and timeouts
	   	while (redoDoLoop && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()){

             if(redoRetryCount != -1){
               long timeInterval = getRandomInteger();
               EventLog.logException(toThrow, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCount+1) + " times.(" + timeInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

      			   try { 
      	                   Thread.sleep(timeInterval); 
      	               }catch(InterruptedException ie) { 
      	                       ie.printStackTrace(); 
      	               }
               }
	        
	   		int count = 0;

	   		while(redoDoLoop && count < MAX_RETRY) {
	   			try{
	   	    	   	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	   				result1 = port.getAccountRevisions(objectKey, objectCode, opFlags, readInfo);
	   	            Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result1);
	   	            // If either the raw result or the converted result is null, the method returns
	   	            // null instead of a partly converted array.
	   	            if(result1 != null && obj != null) {
	   		           	result1 = (DAccount[])result1.getClass().cast(obj);
	   		        }else{
	   		        	result1 = null;
	   		        }
	    	        redoDoLoop = false;
	   			} catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException egs) {
	   				AlleviaServerException eds = egs.getFaultInfo();
	   		        toThrow = eds; // Cache exception
	   		        String diagnostic = eds.getDError().getMessageId();
	   				if(diagnostic == null){
	   		            diagnostic = "";
	   		        }
	   				// if this is a known exception that is handled
	   		        if(diagnostic.equalsIgnoreCase("0501") ||
		     			   diagnostic.equalsIgnoreCase("0502")){
	   		            if(count < (MAX_RETRY - 1)){
	   		            	EventLog.logException(eds, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " time(s).");
	   		            }else{
	   		            	EventLog.logException(eds, this, ". All retries have failed for this transaction..");
	   		               	// A retryable error escapes only on the last attempt of the last outer
	   		               	// pass.
	   		               	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
	   		                	throw eds;
	   		                }
	   		            }
	   		         }else{
	   		            	throw eds;
	   		         }           
	   			} catch (Exception e) {
	   				toThrow = e; // Cache exception
		   			String diagnostic = e.getMessage();
		   		    if(diagnostic == null){
		   		        diagnostic = "";
		   		    }
		   		    diagnostic = diagnostic.toUpperCase();
		   		    if(diagnostic.indexOf(DB_DEADLOCK_FAILURE) < 0 &&
		   		       diagnostic.indexOf(DB_TIMEDOUT_FAILURE) < 0 &&
		     		   diagnostic.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0){
		   		         throw e;
		   		    }
		   		    if(count < (MAX_RETRY - 1)){
             		    	EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count + 1) + " times.");
		   		    }else{
         		           	EventLog.logException(e, this, ". All retries have failed for this transaction..");
         		           	if(redoRetryCount == (ProxyFactoryAbstract.getRedoRetry() - 1)){
         		                   	throw e;
         		            }
		   		    }    
	   			}
	   			count++;
	   		}
	   		redoRetryCount++;
	   	}
	   	return(result1);
		
	}

}
