/*
 * Client-side proxy for two security operations of a SOAP web service: diagnosing a failed login
 * and reading the security provider type. The constructor already creates a port without
 * credentials, and neither operation checks the login flag, so both can run before _login. _login
 * replaces that port with a fresh one carrying the given username and password, and _logout undoes
 * that login state. Both operations use the same retry scheme. Each pass makes up to MAX_RETRY
 * immediate attempts, and up to getRedoRetry() further passes follow, each after a random delay.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.SecurityHandling;
import com.allevia.plantops.coreserver.sessionbeans.securityhandling.SecurityHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

public class SecurityHandlingSOAPImpl implements SecurityHandling, IServiceSOAPImpl {

	/**
	 * Four attempts per pass; the failure thrown to the caller is the one from the last attempt of
	 * the last pass.
	 */
	private static int MAX_RETRY = 4;
	private String url;
	private boolean loggedIn = false;
	/**
	 * Null until _login and again after _logout; _logout tests it before touching the request
	 * context.
	 */
	private BindingProvider stub;
   /**
    * Built in the constructor without credentials and rebuilt by each _login; both operations call
    * it without checking loggedIn.
    */
   private com.allevia.plantops.common.services.securityhandling.SecurityHandling port;
   
   /**
    * Upper-case substrings searched for in upper-cased exception messages; a match on any one of
    * them makes a non-fault exception retryable.
    */
   protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
   protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
   protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION"; 

	
	public SecurityHandlingSOAPImpl(String url)  throws Exception {
	   this.url = url;
	   // Parsing here makes a malformed URL fail construction with MalformedURLException, and the
	   // port exists before any login.
	   URL oUrl = new URL(this.url);
	   SecurityHandlingBeanService service = new SecurityHandlingBeanService(oUrl);
	   port = service.getSecurityHandlingBeanPort();
	}    
	
	public void _login(String username, String password)  throws Exception {
	   
	   	// A new service and port replace the constructor's one, so the credentials go onto a fresh
	   	// port.
	   	URL url = new URL(this.url);
      SecurityHandlingBeanService service = new SecurityHandlingBeanService(url);
   	port =  service.getSecurityHandlingBeanPort(); 
   	stub = (BindingProvider)port;
   	stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
   	stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	   loggedIn = true;
	}

	/**
	 * The credentials are removed from the port's request context, then the stub and the flag
	 * are cleared. The port built by the last login stays in use.
	 */
	public void _logout()  throws Exception{
		// Logging out before any login leaves stub null, and this check keeps that case from
		// throwing.
		if (stub != null) {
			stub.getRequestContext().remove(BindingProvider.USERNAME_PROPERTY);
			stub.getRequestContext().remove(BindingProvider.PASSWORD_PROPERTY);
		}
		stub = null;
		loggedIn = false;
	}

   /**
    * Takes the credentials as arguments and runs without the login check; the int from the port
    * comes back unchanged, without FixArrayWithNullElement, and 0 is returned if no pass runs.
    */
   public int diagnoseLoginFailure(String username, String password) throws AlleviaServerException {
		
	   boolean doBreak = true;
   
	   int rtn = 0;
	   Exception exception = null;
	   // There are getRedoRetry()+1 passes in total. With getRedoRetry() at 0 there is a single
	   // pass, and its fourth failed attempt throws because redoTest, -1, equals 0-1.
	   for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
	    if (redoTest != -1) {
			 long elapseDelay = SecurityHandlingSOAPImpl.getRandomInteger();
			 EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			 try {
			     Thread.sleep(elapseDelay); //Delay a bit
			   } catch (InterruptedException e) {       
			      e.printStackTrace();
			    }
   	  }  
      for (int i = 0; doBreak && i < MAX_RETRY; i++) {
   
	      	try {
              rtn = port.diagnoseLoginFailure(username, password);
	      		
	      		// Clearing the flag ends the inner loop and, through its condition, the outer loop
	      		// as well.
	      		doBreak = false;  //Retry is not needed. The operation has succeeded.
	      	} 
	      	catch(com.allevia.plantops.common.services.securityhandling.AlleviaServerException se) {
	      		AlleviaServerException dse = se.getFaultInfo();
               exception = dse;
               String msgId = dse.getDError().getMessageId();
               // An empty id matches neither retryable id, so the fault is thrown at once.
               if (msgId == null) {
           		  	msgId = "";
           		  }
               
               //If DB Timeout or  DB Dead Lock exception then re-execute the transaction again.
               if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                  if (i < MAX_RETRY - 1) {
                     EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                  }
                  else {
                      EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                      if (redoTest == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw dse;
                      }
                  }
               }
               else {
                  //Transaction error unrecoverable.
                  throw dse;
               }
        
	      	} 
	      	catch(Exception e) {
               // Any other exception is retried only if its upper-cased message contains one of
               // the three constants; for example, a message naming
               // java.lang.IllegalStateException counts as retryable.
               exception = e;
               String eMsg = e.getMessage();
       		   String upperMsg = "";
       		  
       		   if (eMsg == null) {
       		  	 upperMsg = "";
       		   }
       		   else {
       		  	 upperMsg = eMsg.toUpperCase();
       		   }
       			  
       		   //Check for the following substrings in the upper case error message (case in-sensitive).
       		   if((upperMsg.indexOf(SecurityHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
       	    		 (upperMsg.indexOf(SecurityHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
       	    		 (upperMsg.indexOf(SecurityHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
       	    		 	
       	    		   //Any other error is considered fatal. No retry.
       	    		 	throw e;
       	    	   }
       		       else {
       		    	 //Log error and re-try.
       		    	 if (i < MAX_RETRY - 1) {
                         EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                     }
                     else {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if (redoTest == ProxyFactoryAbstract.getRedoRetry() - 1) {
                           // Rethrown only on the final attempt of the final pass; earlier passes
                           // fall through to the next redo pass after a delay.
                           throw e;
                        }
                     }
       		    	
       		    }  
	      	} 
	    }
	  }
      // Holds the value from the successful attempt.
      return rtn;	
	}

   
   /**
    * Returns the provider type string under the same retry scheme. The reply goes through
    * FixArrayWithNullElement and is cast back to String, and a null reply comes back as null.
    */
   public String getSecurityProviderType() throws AlleviaServerException {
        
		boolean doBreak = true;
        String rtn = null;
        Exception exception = null;
        for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
            if (redoTest != -1) {
                long elapseDelay = SecurityHandlingSOAPImpl.getRandomInteger();
                EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                   Thread.sleep(elapseDelay); //Delay a bit
                } catch (InterruptedException e) {
                         e.printStackTrace();
                }
            }  
        for (int i = 0; doBreak && i < MAX_RETRY; i++) {
            
            try {
               rtn = port.getSecurityProviderType();
                    
               Object rtnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
               // A cleaned object that is not a String makes Class.cast throw ClassCastException,
               // which the generic catch then handles.
               rtn = (rtn != null && rtnObj != null) ? (String)rtn.getClass().cast(rtnObj) : null;
               doBreak = false;  //Retry is not needed. The operation has succeeded.
               } 
               catch(com.allevia.plantops.common.services.securityhandling.AlleviaServerException se) {
                   AlleviaServerException dse = se.getFaultInfo();
                   exception = dse;
                   String msgId = dse.getDError().getMessageId();
                   if (msgId == null) {
       		  	msgId = "";
                   }
                
                //If DB Timeout or  DB Dead Lock exception then re-execute the transaction again.
                   if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                       if (i < MAX_RETRY - 1) {
                           EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                       } else {
                           EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                           if (redoTest == ProxyFactoryAbstract.getRedoRetry() - 1) {
                              throw dse;
                           }
                       }
                   }
                   else {
                       //Transaction error unrecoverable.
                       throw dse;
                   }
         
               } 
               catch(Exception e) {
                   exception = e;
                   String eMsg = e.getMessage();
        	   String upperMsg = "";
        	  
        	   if (eMsg == null) {
        		  	upperMsg = "";
        	   } else {
        		  	upperMsg = eMsg.toUpperCase();
        	   }
        		  
        	   //Check for the following substrings in the upper case error message (case in-sensitive).
        	   if((upperMsg.indexOf(SecurityHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
        	      (upperMsg.indexOf(SecurityHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
        	      (upperMsg.indexOf(SecurityHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
        	    		 	
        	        //Any other error is considered fatal. No retry.
        	    	throw e;
        	   }
        	   else {
        	       //Log error and re-try.
        		    if (i < MAX_RETRY - 1) {
                       EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else {
                       EventLog.logException(e, this, ". All retries have failed for this transaction..");
                       if (redoTest == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw e;
                       }
                    }
        		 }	
               } 
        }
        }
        // Null if the port or FixArrayWithNullElement returned null, or if no pass ran.
        return rtn; 
	}
    
    /**
     * Delay in milliseconds for Thread.sleep, drawn uniformly between the factory minimum and
     * maximum, both included; for example, minimum 0 and maximum 0 give range 1 and always a delay
     * of 0.
     */
    private static long getRandomInteger() {
        long Start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long End = ProxyFactoryAbstract.getMaxElapseRetryTime();
        java.util.Random rand = new java.util.Random();
        if (Start > End)
          throw new IllegalArgumentException("Start cannot exceed End.");
          // The +1 keeps the maximum reachable, because the truncated product stays below range.
          long range = End - Start + 1;
        long fraction = (long)(range * rand.nextDouble());
        long randomNumber =  (fraction + Start );
        return randomNumber;
    }
}
