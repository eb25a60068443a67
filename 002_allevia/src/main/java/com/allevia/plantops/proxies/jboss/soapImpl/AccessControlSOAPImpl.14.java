package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the access-control service that forwards each undo-checkout call to the SOAP port. It
 * wraps every call in a two-level retry loop, and the six methods differ only in the port method
 * and the result type.
 */
public class AccessControlSOAPImpl
    implements AccessControl, IServiceSOAPImpl
  {  

  /**
   * Number of attempts in each inner round. This is a count of calls, not of re-executions, so a
   * value of 4 means one first call plus 3 repeats.
   */
  private static int MAX_RETRY = 4;


  private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
  /**
   * Every public method checks this flag before touching the port. While it is false, each call
   * fails at once with a RuntimeException and no remote call is made.
   */
  private boolean loggedIn = false;



  /**
   * Reverts the checkout of a data dictionary class. Retryable failures are retried up to
   * (getRedoRetry() + 1) rounds, with MAX_RETRY calls per round. For example, getRedoRetry() = 2
   * gives 3 rounds of 4, or at most 12 calls. Any other failure is rethrown on the first
   * occurrence. If getRedoRetry() is negative, no round runs and null is returned.
   */
  public DDataDictionaryClass undoCheckoutDataDictionaryClass(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      // Used as a done flag. Setting it to 0 stops both the inner and the outer loop after the
      // current attempt.
      int numUndos = 1;                       // will be set to zero when transaction is done   
      DDataDictionaryClass  rv = null;        // return value
      // Holds the last failure, so the next outer round can log why it is redoing.
      Exception exLastUndo = null;            // buffer last undo exception  
 
      // Starts at -1 so the first round runs with no wait. Only rounds 0 to getRedoRetry()-1 count
      // as redos and pause first. The bound is read again on each pass, so a changed setting takes
      // effect mid-call.
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // Each redo waits a freshly drawn delay, so concurrent callers that clashed do not retry
          // in step.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            // An interrupt only cuts the wait short. It is printed and the redo still goes ahead,
            // and the thread's interrupt status is left cleared.
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            // Rerun before every attempt, including retries, so each call sends the arguments in
            // the form the server expects.
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutDataDictionaryClass(ID, timestamp, trxInfo);
  
            // The client-side conversion runs on the result before it is returned. A null from the
            // server, or a null from this conversion, makes the method return null.
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // The cast uses the runtime class of the server result. If the converted object is not
            // of that class, a ClassCastException is raised, which the generic catch below
            // rethrows unless its message matches a retryable pattern.
            rv = rv != null && ret != null ? (DDataDictionaryClass) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            // A service fault is unwrapped into its AlleviaServerException. That inner exception
            // is what gets logged, remembered and rethrown, never the wrapper.
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            // Only message ids 0501 and 0502 (compared case-insensitively) are retried. A missing
            // id counts as empty, so the fault is rethrown immediately.
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              // Every attempt except the last in a round is only logged, and the loop moves on to
              // the next attempt.
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // After the last attempt of a round, the fault is thrown only in the final outer
                // round. Earlier rounds fall through to the next redo, after a wait.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            // Any other exception is classified by its message text, upper-cased first so the
            // match ignores case. A null message never matches, so it is rethrown.
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            // The match is by substring, so these phrases count anywhere in the message, including
            // inside a wrapped cause's text.
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                // Same rule as for service faults: the exception escapes only on the last attempt
                // of the last outer round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      // This point is reached after a success, or when the outer loop never ran, in which case rv
      // is still null.
      return rv;   
  
    }



  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a form checkout.
   */
  public DForm undoCheckoutForm(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DForm  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      // One first round plus getRedoRetry() redo rounds, each with up to MAX_RETRY calls.
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutForm(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null. A converted object of
            // a different class raises ClassCastException.
            rv = rv != null && ret != null ? (DForm) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            // Faults other than 0501 or 0502 end the call on the first occurrence.
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            // Only deadlock, timeout and IllegalStateException messages are retried.
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }



  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a generic object checkout.
   */
  public DGeneric undoCheckoutGeneric(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DGeneric  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // A new random delay is drawn before each redo round. No delay is used before the first
          // round.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutGeneric(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DGeneric) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }



  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a hierarchy checkout.
   */
  public DHierarchy undoCheckoutHierarchy(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DHierarchy  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        // This counter resets for each outer round, so each redo gets a full MAX_RETRY attempts.
        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutHierarchy(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DHierarchy) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }



  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a label data definition
   * checkout.
   */
  public DLabelDataDefinition undoCheckoutLabelDataDefinition(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DLabelDataDefinition  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            // The arguments are prepared again on each attempt, before the port call.
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutLabelDataDefinition(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DLabelDataDefinition) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }



  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a label design checkout.
   */
  public DLabelDesign undoCheckoutLabelDesign(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DLabelDesign  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // A new random delay is drawn before each redo round.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutLabelDesign(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DLabelDesign) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                // Other retryable errors also escape only on the final round's last attempt.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }



  }
