package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Calls the remote revision-retrieval port. Faults with message id 0501/0502 and
// exceptions mentioning a dead lock, time-out or illegal state are retried up to
// MAX_RETRY times per round, for up to ProxyFactoryAbstract.getRedoRetry() extra rounds.
public class ObjectRevisionRetrievalSOAPImpl
  implements ObjectRevisionRetrieval, IServiceSOAPImpl
{
  /**
   * Every public method throws a RuntimeException while this is false, before any call to the port
   * is attempted.
   */
  private boolean loggedIn = false;

  /**
   * Attempts per round. With a redo setting of R, one call makes at most MAX_RETRY * (R + 1) port
   * calls; for example, R = 2 gives 4 * 3 = 12 attempts with two sleeps between rounds.
   */
  private static int MAX_RETRY = 4;

  /**
   * Generated service port that every method delegates to. Its own fault type is unwrapped into
   * the common AlleviaServerException before rethrowing.
   */
  private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;

  /**
   * Fetches carrier class revisions through the port, with the two-level retry described on the
   * class. It returns null when the port returns null or the client-side fix-up yields null.
   */
  public DCarrierClass[] getCarrierClassRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // A value of -1 marks the first round: no sleep and no redo log entry before it. The counter
    // is incremented after each round of attempts.
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DCarrierClass[] returnArray = null;
    Exception last_exception = null;
    // Only a successful call clears redo_transaction. Otherwise the loop ends through the break
    // below or through a rethrow.
    while (redo_transaction == true) {
      // Once the counter reaches getRedoRetry(), the loop stops and returnArray is still null. In
      // practice the last round throws before this point, because the final attempt throws when
      // the counter equals getRedoRetry() - 1.
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      // From the second round on, the loop sleeps between rounds and logs the previous round's
      // exception together with the round number and sleep length.
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          // An interrupt during the sleep is only printed, and the next round starts anyway.
          ine.printStackTrace();
        }
      }
      int r = 0;
      // breturn stays true until a call succeeds, so every new round starts again at attempt 0. r
      // persists only within one round.
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          // Arguments are adjusted for the server on every attempt, including retries, on the same
          // dreadinfo object.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DCarrierClass[] t1 = port.getCarrierClassRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // The cast works only if the adjusted result has the runtime class of t1. A
          // ClassCastException here falls into the general catch below.
          returnArray = (t1 == null || t2 == null) ? null : (DCarrierClass[])t1.getClass().cast(t2);
          // Both flags are cleared so that the inner for loop and the outer while loop end
          // together after a success.
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          // The port fault is replaced by its fault info, so callers and logs see the common
          // AlleviaServerException, never the port-specific wrapper.
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          // A null message id is treated as empty, so it falls through to the immediate rethrow
          // instead of failing with a null pointer.
          if (dseStringLoc == null) dseStringLoc = "";
          // Only ids 0501 and 0502 (case-insensitive) are retried. Every other fault id is
          // rethrown after the first attempt.
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            // On attempts 0 to MAX_RETRY - 2 the fault is logged and the loop continues. The last
            // attempt of a round handles the end-of-round case.
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            // This throw leaves the method directly. The general Exception catch below is a
            // sibling clause, so it does not see exceptions thrown inside this one.
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            // A null message is matched as empty, so it never counts as retryable.
            exceptionStringLoc = "";
          } else {
            // Upper-casing makes the substring checks below case-insensitive. The literals must
            // therefore stay in upper case.
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          // Retryable conditions are recognised only by text in the message: a database deadlock,
          // a database timeout, or a message that contains the IllegalStateException class name.
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                // Rethrows the original exception unchanged, so the caller sees its real type
                // rather than a wrapped one.
                throw e;
              }
            }
          } else {
            // Any non-matching exception fails the call after its first attempt, with no logging
            // here.
            throw e;
          }
        }
      }
      // This runs after every round that did not throw, including a successful one. After a
      // success the while condition is already false, so the increment has no effect.
      error_redo_counter++;
    }
    
    // This is null when the port or the fix-up returned null. In shown paths it is never null
    // after a failure, because failures end in a throw.
    return returnArray;
  }

  /**
   * Same retry and result handling as getCarrierClassRevisions, but for carrier revisions.
   */
  public DCarrier[] getCarrierRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DCarrier[] returnArray = null;
    Exception last_exception = null;
    while (redo_transaction == true) {
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DCarrier[] t1 = port.getCarrierRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // The same class-preserving cast applies. A mismatch raises ClassCastException and
          // follows the general-exception path.
          returnArray = (t1 == null || t2 == null) ? null : (DCarrier[])t1.getClass().cast(t2);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      error_redo_counter++;
    }
    
    return returnArray;
  }

  /**
   * Same retry and result handling as getCarrierClassRevisions, but for checklist definition
   * revisions.
   */
  public DChecklistDefinition[] getChecklistDefinitionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DChecklistDefinition[] returnArray = null;
    Exception last_exception = null;
    while (redo_transaction == true) {
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DChecklistDefinition[] t1 = port.getChecklistDefinitionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // This yields null when either the port result or the adjusted result is null.
          returnArray = (t1 == null || t2 == null) ? null : (DChecklistDefinition[])t1.getClass().cast(t2);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      error_redo_counter++;
    }
    
    return returnArray;
  }

  /**
   * Same retry and result handling as getCarrierClassRevisions, but for connection revisions.
   */
  public DConnection[] getConnectionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DConnection[] returnArray = null;
    Exception last_exception = null;
    while (redo_transaction == true) {
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DConnection[] t1 = port.getConnectionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // This yields null when either the port result or the adjusted result is null.
          returnArray = (t1 == null || t2 == null) ? null : (DConnection[])t1.getClass().cast(t2);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      error_redo_counter++;
    }
    
    return returnArray;
  }

  /**
   * Same retry and result handling as getCarrierClassRevisions, but for DCS definition revisions.
   */
  public DDCSDefinition[] getDCSDefinitionRevisions(long l, short s, int i, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DDCSDefinition[] returnArray = null;
    Exception last_exception = null;
    while (redo_transaction == true) {
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DReadInfo t0 = dreadinfo;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          DDCSDefinition[] t1 = port.getDCSDefinitionRevisions(l,s,i,t0);
          Object t2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t1);
          // This yields null when either the port result or the adjusted result is null.
          returnArray = (t1 == null || t2 == null) ? null : (DDCSDefinition[])t1.getClass().cast(t2);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      error_redo_counter++;
    }
    
    return returnArray;
  }

  /**
   * Same retry and result handling as the other methods, but this one queries by filter rather
   * than by the long, short and int keys.
   */
  public DDCSInstance[] getDCSInstanceRevisions(DFilter dfilter, DReadInfo dreadinfo) throws AlleviaServerException {
    if (! loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    int error_redo_counter = -1;
    boolean redo_transaction = true;
    boolean breturn = true;
    DDCSInstance[] returnArray = null;
    Exception last_exception = null;
    while (redo_transaction == true) {
      if (error_redo_counter >= ProxyFactoryAbstract.getRedoRetry()) {
        break;
      }
      if (error_redo_counter != -1) {
        long sleep_for = getRandomInteger();
        EventLog.logException(last_exception, this,
                              " Please ignore this error. This transaction is redo retry " + (error_redo_counter + 1) + " times." + "(" + sleep_for + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleep_for);
        } catch (InterruptedException ine) {
          ine.printStackTrace();
        }
      }
      int r = 0;
      for (; breturn == true && r < MAX_RETRY; ++r) {
        try {
          DFilter t0 = dfilter;
          DReadInfo t1 = dreadinfo;
          // Both the filter and the read info are adjusted for the server on every attempt, before
          // the port call.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t0);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(t1);
          DDCSInstance[] t2 = port.getDCSInstanceRevisions(t0,t1);
          Object t3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t2);
          // Here t2 is the port result and t3 the adjusted value, one position later than in the
          // other methods.
          returnArray = (t2 == null || t3 == null) ? null : (DDCSInstance[])t2.getClass().cast(t3);
          breturn = false;
          redo_transaction = false;
          
        }catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse) {
          last_exception = dse.getFaultInfo();
          String dseStringLoc = ((AlleviaServerException) last_exception).getDError().getMessageId();
          if (dseStringLoc == null) dseStringLoc = "";
          if (dseStringLoc.equalsIgnoreCase("0501") || dseStringLoc.equalsIgnoreCase("0502") ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " time(s).");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw (AlleviaServerException) last_exception;
              }
            }
          } else {
            throw (AlleviaServerException) last_exception;
          }
        } catch (java.lang.Exception e) {
          last_exception = e;
          String exceptionStringLoc = e.getMessage();
          if (exceptionStringLoc == null) {
            exceptionStringLoc = "";
          } else {
            exceptionStringLoc = exceptionStringLoc.toUpperCase();
          }
          if (exceptionStringLoc.indexOf("DATABASE DEAD LOCK") >= 0 || exceptionStringLoc.indexOf("DATABASE TIMED OUT") >= 0 ||  exceptionStringLoc.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
            if (r < MAX_RETRY - 1) {
              EventLog.logException(last_exception, this, ". Please ignore this error. This transaction is being re-executed " + (r + 1) + " times.");
            } else {
              EventLog.logException(last_exception, this, ". All retries have failed for this transaction..");
              //Check if it is the last redo retry, if yes, then throw the error.
              if(error_redo_counter == ProxyFactoryAbstract.getRedoRetry() - 1){
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
      error_redo_counter++;
    }
    
    return returnArray;
  }

}
