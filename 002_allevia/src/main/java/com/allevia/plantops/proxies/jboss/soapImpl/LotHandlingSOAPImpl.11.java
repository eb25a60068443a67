package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the lot-handling service that forwards each call to a SOAP port. Every operation wraps
 * the call in two retry loops: an inner loop of MAX_RETRY attempts, and an outer "redo" loop that
 * repeats the whole inner loop after a random wait.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {
  
  /**
   * Number of attempts in each inner round. It is not final, so anything that changes it affects
   * every method here. The inner loop logs "re-executed" for attempts 0 to MAX_RETRY-2; only the
   * last attempt logs "All retries have failed".
   */
  private static int MAX_RETRY = 4;
  /** Service port used to talk to the SOAP server */
  private  com.allevia.plantops.common.services.lothandling.LotHandling port;
  /** Set to true once the proxy is logged in. */
  private boolean loggedIn = false;
  
  /**
   * split a unit through the service port; deadlock, timeout and 0501/0502 errors are retried
   */
  public DLotReturnData splitUnit(long inLotId, long inRouteId, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, short inSubUnitCount, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // The login check comes before any retry, so this RuntimeException is never retried or logged
    // as a redo.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Cleared only after a successful call. Both loops test it, so a success ends both loops at
    // once.
    boolean retry = true;
    DLotReturnData outDLotReturnData = null;
    // Holds the last retryable failure so the next redo round can log why it is running again.
    Exception prevException = null;
    // The counter starts at -1 so the first pass is the normal attempt and not a redo. Redo rounds
    // then run for counter 0 to getRedoRetry()-1. With getRedoRetry() = 2 there are 3 rounds of 4
    // attempts, so up to 12 port calls and 2 waits. With getRedoRetry() = 0 there is a single
    // round.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      // Only redo rounds wait. The first round calls the port at once.
      if (redoRetryCounter != -1) {
        // The wait is random, so concurrent clients that failed together do not retry in lockstep.
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        // An interrupted sleep is only printed. Catching InterruptedException clears the thread's
        // interrupt status, and the redo round still runs.
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      // The inner loop retries immediately, with no wait between attempts.
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          // The same input objects are adjusted again on every attempt, before each send to the
          // server.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLotReturnData = port.splitUnit(inLotId, inRouteId, inTimestamp, inStepId, inSequenceNumber, inSubUnitCount, inDTrxInfo);
          // The reply is adjusted for the client. A null from this step, or a null reply, makes
          // the method return null and not throw.
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLotReturnData);
          // Casting to the runtime class of the reply keeps the declared return type while using
          // the adjusted object.
          outDLotReturnData = (null == outDLotReturnData || null == fixedResult) ? null : (DLotReturnData) outDLotReturnData.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          // The SOAP fault wraps the service's own AlleviaServerException. The wrapped exception
          // is the one that is logged and thrown.
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          // A missing message id becomes "" so the comparisons below cannot throw. Such an error
          // is then treated as not retryable.
          if (null == errorCode) {
            errorCode = "";
          }
          // Only message ids 0501 and 0502, in any letter case, are retried. Any other server
          // error is thrown at once, with no further attempts in either loop.
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              // After the last inner attempt, the error is thrown only in the final redo round. In
              // earlier rounds the inner loop simply ends and the outer loop waits and starts
              // again.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          // The message is upper-cased so the checks below match regardless of letter case. A null
          // message becomes "" and so is never retried.
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          // Only deadlock, database timeout, or a message containing the IllegalStateException
          // class name count as retryable. The match is a substring search on the message text, so
          // it depends on the exact wording of the message.
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // As with server errors, the exception escapes only once the last attempt of the
              // last redo round has failed.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            // Any other exception, including runtime ones, goes straight to the caller without
            // retrying.
            throw ex;
          }
        }
      }
    }
    // This is reached only after a successful call, because every path that exhausts the retries
    // throws in the final round. The value may still be null, as described above.
    return outDLotReturnData;
  }
  
  /**
   * start the lot at a route step
   */
  public DLot startAtRouteStep(long inRouteId, String inStepId, boolean inParkState, DTimestamp inTimestamp, String inRouteType, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Same retry scheme as splitUnit: MAX_RETRY immediate attempts per round, and up to
    // getRedoRetry() extra rounds after a random wait.
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      // Inputs are adjusted before every attempt, and only the 0501/0502 server errors or the
      // deadlock/timeout/IllegalStateException messages are retried.
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLot = port.startAtRouteStep(inRouteId, inStepId, inParkState, inTimestamp, inRouteType, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          // A null reply, or a null from the client-side adjustment, yields null and not an
          // exception.
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              // Thrown only once the last inner attempt of the last redo round has failed.
              // Otherwise the outer loop waits and retries.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  
  /**
   * start the lot at a step on a resource
   */
  public DLot startAtStepAtResource(long inRouteId, long inStepId, long inResourceId, long inMOId, short inMOType, boolean inAvailable, DTimestamp inTimestamp, String inParentMaterialName, short inNextStepState, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    // Same two-level retry as splitUnit. With getRedoRetry() = 1, up to 8 port calls are made with
    // one random wait between the two rounds.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLot = port.startAtStepAtResource(inRouteId, inStepId, inResourceId, inMOId, inMOType, inAvailable, inTimestamp, inParentMaterialName, inNextStepState, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          // A null reply, or a null from the client-side adjustment, is returned as null.
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          // Only message ids 0501 and 0502 are retried. Any other server error ends the call
          // immediately.
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          // The text match is case-insensitive. An exception with a null message is never retried.
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  
  /**
   * start the lot at a step on a work center
   */
  public DLot startAtStepAtWorkCenter(long inRouteId, String inStepId, String inWorkCenterId, boolean inForce, DTimestamp inTimestamp, String inRouteType, short inStepSequence, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    // Same two-level retry as splitUnit. The first pass runs with the counter at -1 and without
    // waiting.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLot = port.startAtStepAtWorkCenter(inRouteId, inStepId, inWorkCenterId, inForce, inTimestamp, inRouteType, inStepSequence, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          // A null reply, or a null from the client-side adjustment, is returned as null.
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          // Only deadlock, timeout or IllegalStateException messages are retried. Everything else
          // is rethrown unchanged.
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  
  /**
   * start the lot on a route
   */
  public DLot startRoute(long inLotId, String inRouteId, boolean inIsAlternate, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    // Same two-level retry as splitUnit. A success clears retry and ends both loops.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLot = port.startRoute(inLotId, inRouteId, inIsAlternate, inTimestamp, inStepId, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          // A null reply, or a null from the client-side adjustment, is returned as null.
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          // Only message ids 0501 and 0502 are retried. Any other server error ends the call
          // immediately.
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  
  /**
   * undo a close for the lot
   */
  public  DLot undoClose(long inLotId, String inEventId, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    // Same two-level retry as splitUnit. The whole undo is sent again on each attempt, so the
    // server receives repeated requests after a retryable failure.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          outDLot = port.undoClose(inLotId, inEventId, inTimestamp, inStepId, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          // A null reply, or a null from the client-side adjustment, is returned as null.
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              // Thrown only once the last inner attempt of the last redo round has failed.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // Thrown only once the last inner attempt of the last redo round has failed. Earlier
              // rounds fall through to the next wait.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  
}
