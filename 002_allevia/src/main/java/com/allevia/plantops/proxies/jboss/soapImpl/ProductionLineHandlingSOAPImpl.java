/*
 * Client-side proxy that forwards four production-line operations to a SOAP web service port and
 * retries them on database and illegal-state failures. _login must run first: it builds the port
 * from the stored URL, puts the username and password into the port's request context and sets the
 * flag that each operation checks. Every operation runs the same two-level loop. Each pass makes
 * up to MAX_RETRY immediate attempts, and further passes follow, each preceded by a random sleep
 * from getRandomInteger, up to the count ProxyFactoryAbstract.getRedoRetry() gives. Arguments and
 * results pass through FixArrayWithNullElement on the way out and back.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProductionLineHandling;
import com.allevia.plantops.coreserver.sessionbeans.productionlinehandling.ProductionLineHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * Each instance holds one port and one login state, so it carries the credentials of the last
 * _login call made on it.
 */
public class ProductionLineHandlingSOAPImpl implements ProductionLineHandling, IServiceSOAPImpl {

	/**
	 * Attempts per pass: a retryable failure on attempts 0 to 2 is logged and retried at once,
	 * while a failure on the fourth attempt ends the pass.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Kept as given and parsed into a URL only inside _login, so a malformed value surfaces there
	 * as MalformedURLException, not at construction.
	 */
	private String url;
	/**
	 * Set by _login and cleared by _logout; each operation throws RuntimeException while it is
	 * false, which also covers the case where no port has been built yet.
	 */
	private boolean loggedIn = false;
	/**
	 * The same object as port, cast to BindingProvider to reach its request context; _logout only
	 * drops this reference and leaves the request context on port as it is.
	 */
	private BindingProvider stub;
   /**
    * Endpoint interface of the remote bean, created only in _login; every operation calls it
    * directly.
    */
   private com.allevia.plantops.common.services.productionlinehandling.ProductionLineHandling port;
   
   /**
    * These three upper-case substrings are searched for in the upper-cased message of a non-fault
    * exception; a message containing any one of them makes the exception retryable.
    */
   protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
   protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
   protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION"; 

	
	/**
	 * Only records the URL; no service or port exists until _login runs.
	 */
	public ProductionLineHandlingSOAPImpl(String url)  throws Exception {
	   this.url = url;
	 
	}    
	
	public void _login(String username, String password)  throws Exception {
	   
	   	// A new service and port are built on every login, so calling _login again replaces the
	   	// port and its credentials rather than changing the old one.
	   	URL url = new URL(this.url);
      ProductionLineHandlingBeanService service = new ProductionLineHandlingBeanService(url);
   	port =  service.getProductionLineHandlingBeanPort(); 
   	stub = (BindingProvider)port;
   	// Putting the credentials into the request context makes later calls on this port send them;
   	// nothing checks them here, so a wrong password only shows up as a failure of a later
   	// operation.
   	stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
   	stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	   loggedIn = true;
	}

	public void _logout()  throws Exception{
		// The port stays in place; it is the cleared flag that blocks further operations.
		stub = null;
		loggedIn = false;
	}

   /**
    * Calls changePriority on the port with the retry scheme every operation here shares. With
    * getRedoRetry() returning 2, the outer loop runs passes -1, 0 and 1, each with up to four
    * attempts. A call that keeps hitting a retryable error is therefore tried 12 times, and the
    * last error is thrown from pass 1, attempt 3. A success at any point ends both loops.
    */
   public DProductionLine changePriority(long lineKey, int newPriority, DTimestamp timeStamp, String userName, short facilityKey, DTrxInfo clientInfo) throws AlleviaServerException {
		
      if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
      
      // Stays true until an attempt succeeds; both loop conditions test it, so one success stops
      // all further attempts and passes.
      boolean doBreak = true;
	DProductionLine rtn = null;
	// Holds the last caught error so the next pass can log what made the previous pass fail.
	Exception exception = null;
	// Starting at -1 gives getRedoRetry()+1 passes, the first without delay; if getRedoRetry() is
	// negative, no attempt runs and null is returned.
	for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
	  if (redoTest != -1) {
		  // Only later passes reach here, each after the previous pass used up its four attempts;
		  // an IllegalArgumentException from getRandomInteger is outside the try and leaves the
		  // method.
		  long elapseDelay = ProductionLineHandlingSOAPImpl.getRandomInteger();
	   EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
	   try {
          // An interruption cuts the sleep short; after printing the stack trace, the pass starts
          // its attempts anyway.
          Thread.sleep(elapseDelay); //Delay a bit
        } catch (InterruptedException e) {
         e.printStackTrace();
        }
	  }  
      // Attempts inside a pass follow one another with no pause.
      for (int i = 0; doBreak && i < MAX_RETRY; i++) {
   
      	try {    	    	 	
      	   
            // These run inside the try on every attempt, so an exception they raise is classified
            // for retry just like one from the remote call.
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(clientInfo);
            
        	rtn = port.changePriority(lineKey,newPriority, timeStamp, userName, facilityKey, clientInfo);
    		
    		Object rtnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
			// Class.cast uses the runtime class of the port's result. A cleaned object of another
			// type throws ClassCastException, which falls into the generic catch below. A null
			// from either step yields null.
			rtn = (rtn != null && rtnObj != null) ? (DProductionLine)rtn.getClass().cast(rtnObj) : null;
    		doBreak = false;  //Retry is not needed. The operation has succeeded.
    	} 
    	catch(com.allevia.plantops.common.services.productionlinehandling.AlleviaServerException se) {
           // The web-service fault wraps the application exception, and the message id of its
           // error decides between retrying and failing.
           AlleviaServerException dse = se.getFaultInfo();
           exception = dse;
           String msgId = dse.getDError().getMessageId();
           // A missing id becomes empty, which matches neither retryable id, so the fault is
           // thrown as unrecoverable.
           if (msgId == null) {
   		  	msgId = "";
   		  }
           
           //If DB Timeout or  DB Dead Lock exception then re-execute the transaction again.
           if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
              // Attempts 0, 1 and 2 log and loop again, while attempt 3 ends the pass. The fault
              // is thrown only on the last pass, where redoTest equals getRedoRetry()-1; otherwise
              // the outer loop starts another pass.
              if (i < MAX_RETRY - 1) {
                 EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
              }
              else {
                  EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                  if (redoTest == ProxyFactoryAbstract.getRedoRetry() - 1) {
                     // Throwing from this catch leaves the method, because the catch(Exception)
                     // clause below belongs to the same try and does not see it.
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
           // Reached for any other exception from the try, such as transport errors or the
           // ClassCastException above; only the message text, not the exception type, decides
           // whether to retry.
           exception = e;
           String eMsg = e.getMessage();
   		  String upperMsg = "";
   		  
   		  // A null message is treated as empty, which contains none of the substrings, so the
   		  // exception is rethrown at once.
   		  if (eMsg == null) {
   		  	upperMsg = "";
   		  }
   		  else {
   		  	// Upper-casing makes the search case-insensitive: a message reading "Database dead
   		  	// lock detected" contains DB_DEADLOCK_FAILURE and is retried.
   		  	upperMsg = eMsg.toUpperCase();
   		  }
   			  
   		  //Check for the following substrings in the upper case error message (case in-sensitive).
   		   if((upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
   	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
   	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
   	    		 	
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
                     // Same counting as for faults: only the final attempt of the final pass
                     // rethrows.
                     throw e;
                  }
               }
   		    	
   		    }  
    	} 
    }
	}
 // Null when the port or FixArrayWithNullElement returned null, or when no pass ran.
 return rtn;	
}

   
   /**
    * Same retry scheme as changePriority. process, resource, condition and parm go to the port as
    * given, while timeStamp and clientInfo go through FixArrayWithNullElement first.
    */
   public DProductionLine changeResourceCondition(long lineKey, String process, String resource, String condition, boolean parm, 
                                            DTimestamp timeStamp, String userName, short facilityKey, DTrxInfo clientInfo) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

       boolean doBreak = true;
	   DProductionLine rtn = null;
	   Exception exception = null;
	   for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
	    if (redoTest != -1) {
			 long elapseDelay = ProductionLineHandlingSOAPImpl.getRandomInteger();
			 EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			 try {
          Thread.sleep(elapseDelay); //Delay a bit
        } catch (InterruptedException e) {
         e.printStackTrace();
        }
	    }  
        for (int i = 0; doBreak && i < MAX_RETRY; i++) {
   
	      	try {
	      	   
             FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
             FixArrayWithNullElement.fixObjectArraysAttributesForServer(clientInfo);
            
	      	 // Any exception here, fault or otherwise, is sorted by the two catch clauses below
	      	 // before the next attempt.
	      	 rtn = port.changeResourceCondition(lineKey, process, resource, condition, parm,
					  					timeStamp, userName, facilityKey, clientInfo);
			
	     	 Object rtnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
	     	 rtn = (rtn != null && rtnObj != null) ? (DProductionLine)rtn.getClass().cast(rtnObj) : null;
	     	 doBreak = false;  //Retry is not needed. The operation has succeeded.
	      	} 
	      	catch(com.allevia.plantops.common.services.productionlinehandling.AlleviaServerException se) {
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
       		   if((upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
       	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
       	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
       	    		 	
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
	  // Holds the cleaned line from the successful attempt.
	  return rtn;
	}
    	    
    /**
     * Forwards pause with the same retry scheme and login check; reason is sent as given.
     */
    public DProductionLine pause(long lineKey, String reason, DTimestamp timeStamp, String userName, short facilityKey, DTrxInfo clientInfo)  throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean doBreak = true;
	    DProductionLine rtn = null;
	    Exception exception = null;
	    for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
	     if (redoTest != -1) {
			 long elapseDelay = ProductionLineHandlingSOAPImpl.getRandomInteger();
			 EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			 try {
           Thread.sleep(elapseDelay); //Delay a bit
         } catch (InterruptedException e) {
          e.printStackTrace();
         }
	     }  
         for (int i = 0; doBreak && i < MAX_RETRY; i++) {
   
	      	 try {
	      	    
	             FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
	             FixArrayWithNullElement.fixObjectArraysAttributesForServer(clientInfo);
	             	
	             // Any exception here, fault or otherwise, is sorted by the two catch clauses
	             // below before the next attempt.
	             rtn = port.pause(lineKey, reason, timeStamp, userName, facilityKey, clientInfo);
	         			
	             Object rtnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
	             rtn = (rtn != null && rtnObj != null) ? (DProductionLine)rtn.getClass().cast(rtnObj) : null;
	             doBreak = false;  //Retry is not needed. The operation has succeeded.
	         } 
	         catch(com.allevia.plantops.common.services.productionlinehandling.AlleviaServerException se) {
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
        		 if((upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
        	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
        	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
        	    		 	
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
        return rtn;
	}
  
    /**
     * Forwards restart with the same retry scheme; it sends only the key, timestamp, user,
     * facility and client info.
     */
    public DProductionLine restart( long lineKey, DTimestamp timeStamp, String userName, short facilityKey, DTrxInfo clientInfo)  throws AlleviaServerException {

	   if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

       boolean doBreak = true;
	   DProductionLine rtn = null;
	   Exception exception = null;
	   for (int redoTest = -1; doBreak && redoTest < ProxyFactoryAbstract.getRedoRetry(); redoTest++) {
	    if ( redoTest != -1) { 
		  long elapseDelay = ProductionLineHandlingSOAPImpl.getRandomInteger();
		  EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (redoTest + 1) + " times.(" + elapseDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
		  try {
          Thread.sleep(elapseDelay); //Delay a bit
        } catch (InterruptedException e) {
         e.printStackTrace();
        }
	    } 
        for (int i = 0; doBreak && i < MAX_RETRY; i++) {
   
	      	try {
	           
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(clientInfo);
          
	      	   // The result is cleaned and cast back exactly as in the other operations, so a null
	      	   // reply yields null.
	      	   rtn = port.restart(lineKey, timeStamp, userName, facilityKey, clientInfo);
  		
	      	   Object rtnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtn);
	      	   rtn = (rtn != null && rtnObj != null) ? (DProductionLine)rtn.getClass().cast(rtnObj) : null;
	      	   doBreak = false;  //Retry is not needed. The operation has succeeded.
	      	} 
	      	catch(com.allevia.plantops.common.services.productionlinehandling.AlleviaServerException se) {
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
       		   if((upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_DEADLOCK_FAILURE) < 0 )&& 
       	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) < 0 ) && 
       	    		 (upperMsg.indexOf(ProductionLineHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) < 0 )) {
       	    		 	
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
	  // Null when the port or FixArrayWithNullElement returned null, or when no pass ran.
	  return rtn;
	}
    
    /**
     * Picks a sleep time in milliseconds, uniformly from the inclusive range between the factory's
     * minimum and maximum retry times. With 100 and 500, range is 401, and nextDouble in [0,1)
     * gives a fraction from 0 to 400, so the delay lands between 100 and 500.
     */
    private static long getRandomInteger() {
        long Start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long End = ProxyFactoryAbstract.getMaxElapseRetryTime();
        java.util.Random rand = new java.util.Random();
        // A minimum above the maximum is rejected, and the exception propagates out of the
        // operation that asked for the delay.
        if (Start > End)
          throw new IllegalArgumentException("Start cannot exceed End.");
          // The +1 makes the maximum reachable, since the truncated product never equals range
          // itself.
          long range = End - Start + 1;
        long fraction = (long)(range * rand.nextDouble());
        long randomNumber =  (fraction + Start );
        return randomNumber;
    }
}
