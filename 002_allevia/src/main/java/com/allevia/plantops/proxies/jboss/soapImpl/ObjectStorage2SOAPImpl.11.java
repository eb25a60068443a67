package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each save method here sends one object through the SOAP port and retries it with the same two
 * nested loops. An inner loop repeats the call right away, and an outer "redo" loop starts that
 * inner loop again after a random pause.
 */
public class ObjectStorage2SOAPImpl
		implements ObjectStorage2, IServiceSOAPImpl {

	/**
	 * Every public method checks this flag first and throws a RuntimeException before it touches
	 * the port when the flag is false.
	 */
	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

	/**
	 * This is the number of calls in one inner pass. The total number of calls for one save is
	 * (ProxyFactoryAbstract.getRedoRetry() + 1) * MAX_RETRY. For example, a redo count of 2 gives
	 * 3 passes * 4 = 12 calls at most.
	 */
	private static int MAX_RETRY = 4;
	
	@Override
	public DKeySet savePartClass(DPartClass dpc, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DKeySet returnValue = null;

		Exception lastEx = null;
    
  	// j starts at -1, so the first pass runs with no pause and is not counted as a redo. If
  	// getRedoRetry() is 0, there is one pass. If it is negative, the loop body never runs, the
  	// port is never called, and null is returned.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 // The pause happens only before a redo pass. Its length in milliseconds comes from
  		 // getRandomInteger(). lastEx is the failure that ended the previous pass, so it is logged
  		 // along with the pause length.
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            // If the sleep is interrupted, the stack trace is printed and the redo goes ahead
            // anyway. The interrupt does not stop the retries.
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			// trxRetry becomes false only after a call succeeds. That stops both loops, so a
			// success in any pass returns at once.
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DPartClass tmpValue1 = dpc;
		        // tmpValue1 is the same object as dpc, not a copy. The fix-up is applied to the
		        // caller's object again on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.savePartClass(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // If either the raw reply or the client-side fixed reply is null, the method
		        // returns null. Otherwise the fixed object is cast back to the runtime class of
		        // the raw reply.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DKeySet) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  // The SOAP fault wraps the real server exception. That inner exception is what
		    	  // gets retried, logged and rethrown.
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        // A null message id is turned into an empty string so the comparison below does
		        // not fail. An empty id is not retryable and is thrown straight away.
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // After the last inner attempt of any pass except the final one, nothing is
		        	  // thrown. The inner loop ends with trxRetry still true, and the outer loop
		        	  // moves on to a redo. Only the final pass rethrows, so the loops never end
		        	  // without either a result or an exception.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          // Any other server message id is thrown on the first failure, with no retry and
		          // no redo.
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        // The message is upper-cased so the search terms below match whatever case the
		        // message uses. A null message matches nothing and is thrown straight away.
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // This is the same rule as for server faults. Only the last attempt of the
		          	  // final redo pass rethrows. Earlier passes fall through to the next redo.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          // Any other exception ends the save on the first failure.
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    // This is reached only after a successful call, because every failure path on the final pass
    // throws.
    return returnValue;
	}

	/**
	 * This follows the same retry scheme as savePartClass. Up to (getRedoRetry() + 1) * MAX_RETRY
	 * calls are made, and a random pause comes before each redo pass.
	 */
	@Override
	public DPort savePort(DPort dp, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DPort returnValue = null;
    
		Exception lastEx = null;
		
  	// The first pass (j = -1) runs without a pause. A negative redo count skips the call entirely
  	// and returns null.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DPort tmpValue1 = dp;
		        // The fix-up works on the caller's own dp object and is repeated on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.savePort(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // A null raw or fixed reply gives null. Otherwise the fixed reply is cast to the
		        // raw reply's runtime class.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DPort) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault. Earlier passes
		        	  // go on to a pause and a redo.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception. Other messages
		          	  // are thrown on the first failure.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}

	/**
	 * This follows the same retry scheme as savePartClass, applied to a DProcessBom.
	 */
	@Override
	public DKeySet saveProcessBom(DProcessBom dpb, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	DKeySet returnValue = null;
		Exception lastEx = null;

    
  	// The first pass has no pause. If getRedoRetry() is negative, no call is made and null is
  	// returned.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DProcessBom tmpValue1 = dpb;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveProcessBom(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        
		        //types with attributes as array, need to be fixed by client
		        Object returnObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		        // A null raw or fixed reply gives null. Otherwise the fixed reply is cast to the
		        // raw reply's runtime class.
		        if (returnValue != null && returnObj != null) {          
			        Class<?> desiredClass = returnValue.getClass();
							returnValue = (DKeySet) desiredClass.cast(returnObj);
		        } else {
		        	returnValue = null;
		        }
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}

	/**
	 * This follows the same retry scheme, but it returns a primitive long as it comes back from
	 * the port, with no client-side array fix-up.
	 */
	@Override
	public long saveReport(DReport dr, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// 0 is returned only if the loops never run, which happens when getRedoRetry() is negative.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	// The first pass has no pause. Each later pass sleeps for a random number of milliseconds
  	// first.
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReport tmpValue1 = dr;
		        // The fix-up changes the caller's dr object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReport(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}

	/**
	 * This follows the same retry scheme as saveReport. The long result is returned unchanged.
	 */
	@Override
	public long saveReportDataDefinition(DReportDataDefinition drdDefn, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// This value stays 0 only when a negative redo count stops the loops from running at all.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReportDataDefinition tmpValue1 = drdDefn;
		        // The fix-up changes the caller's drdDefn object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReportDataDefinition(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}

	/**
	 * This follows the same retry scheme as saveReport. The long result is returned unchanged.
	 */
	@Override
	public long saveReportDesign(DReportDesign dDesign, DTimestamp timestamp, String objectSecret, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
      
  	boolean trxRetry = true;    
  	// This value stays 0 only when a negative redo count stops the loops from running at all.
  	long returnValue = 0;
    
		Exception lastEx = null;
		
  	for (int j=-1; trxRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
  		
  		 if (j != -1) {
  			 long rnIt = getRandomInteger();
         EventLog.logException(lastEx, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times." + "(" + rnIt + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
         try {
            Thread.sleep(rnIt);
         } catch (InterruptedException ie) {
              ie.printStackTrace();
         }
  		}
  		
  	
			for (int i = 0; trxRetry && i < MAX_RETRY; i++) {
				try {  
		        
		        //types with attributes as array, need to be fixed by server
		        DReportDesign tmpValue1 = dDesign;
		        // The fix-up changes the caller's dDesign object on every attempt.
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue1);
		        
						
		        DTimestamp tmpValue2 = timestamp;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue2);
		        
		        
		        DTrxInfo tmpValue3 = trxInfo;
		        FixArrayWithNullElement.fixObjectArraysAttributesForServer(tmpValue3);
		        
		        
		        returnValue = port.saveReportDesign(tmpValue1, tmpValue2, objectSecret, tmpValue3);
		        
		        trxRetry = false;

		      }
		      catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
		    	  AlleviaServerException apie = e.getFaultInfo();  //get the faultInfo which is the exception
		    	  lastEx = apie;
		    	  
		        String errorMessageID = apie.getDError().getMessageId();
		        errorMessageID = (errorMessageID == null) ? "" : errorMessageID;

		        if(errorMessageID.equalsIgnoreCase("0501") || errorMessageID.equalsIgnoreCase("0502")) {
		          // only these server message ids are retried
		          if (i < (MAX_RETRY - 1)) {
		         	  EventLog.logException(apie, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
		          } else {
		        	  EventLog.logException(apie, this, ". All retries have failed for this transaction..");
		        	  // Only the final redo pass rethrows a retryable server fault.
		        	  if (j == (ProxyFactoryAbstract.getRedoRetry() -1))
		        	  {
		        		  throw apie;
		        	  }
		          }
		        } else {
		          throw apie;    
		        }
		      }
		      catch (Exception ex) {
		    	  lastEx = ex;  
		    	  
		        String excString = ex.getMessage();
		        excString  = (excString ==null ? "" : excString.toUpperCase());
		       if(excString.indexOf("DATABASE DEAD LOCK")>=0 ||
		              excString.indexOf("DATABASE TIMED OUT")>=0   ||
		              excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
		          // only deadlock, timeout and illegal state errors are retried
		        	  if (i < (MAX_RETRY - 1)) {
		        		  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
		          } else {
		        	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		          	  // Only the final redo pass rethrows a retryable exception.
		          	  if (j == (ProxyFactoryAbstract.getRedoRetry()-1))
		  					{
		  					  throw ex;
		         	  }
		          }
		        } else {
		          throw ex;    
		        }
		        
		      }
		    
	 	}
	}

    return returnValue;
	}



}
