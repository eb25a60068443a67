package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * SOAP proxy for lot handling. The remote lot operations are retried on
 * transient server failures.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

  /**
   * Attempts per pass. Each pass calls the port at most this many times before it gives up or
   * moves to the next redo pass.
   */
  private static int MAX_RETRY = 4;
  /**
   * Every lot operation checks this first and throws a RuntimeException while it is false, before
   * anything is sent to the port.
   */
  private boolean loggedIn = false;
  private com.allevia.plantops.common.services.lothandling.LotHandling port;

  /**
   * Calls the remote operation with two nested retry loops. The outer loop is the redo pass and
   * the inner loop is the attempt within a pass. Only an attempt that returns normally ends both
   * loops. An error that is not retryable is rethrown at once. A retryable error is rethrown only
   * on the last attempt of the last pass.
   */
  @Override
  public DLot incrementQuantityConsumed(
      long lotKey,
      BigDecimal quantity,
      DTimestamp timestamp,
      String comment,
      short flag,
      DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    // redoRetry starts at -1, so the first pass runs without a pause. The outer loop makes
    // getRedoRetry() + 1 passes. For example, a redo setting of 2 gives passes -1, 0 and 1, and
    // with four attempts each that is up to 12 port calls. A redo setting below 0 runs no pass at
    // all, and the method returns null without calling the port.
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      // Every pass after the first logs the error that ended the previous pass, then sleeps a
      // random time. The sleep keeps concurrent clients from redoing in lockstep.
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          // An interrupt only cuts the pause short. The stack trace is printed and the redo pass
          // goes ahead anyway.
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // The loop checks bError, so the first successful attempt stops further calls in this pass.
      // It also stops the outer loop.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          // The arguments are prepared for the server again before every attempt, so a repeated
          // call sends them in the same form as the first.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.incrementQuantityConsumed(lotKey, quantity, timestamp, comment, flag, trxInfo);
          // The reply is converted back for the client. Result is null when either the server
          // reply or the converted object is null.
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          // This is reached only when nothing above threw. Any exception leaves bError true and
          // the attempt counts as failed.
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          // The saved error is what the next redo pass logs before its pause.
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          // A missing message id is treated as empty. It then matches neither retryable id and the
          // fault is rethrown.
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            // Attempts 0 to MAX_RETRY-2 log and loop again. The final attempt falls through to the
            // give-up branch.
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              // The pass is exhausted. The fault is rethrown only when this was the last redo
              // pass. Otherwise the inner loop ends with bError still true and the outer loop
              // starts another pass. With a redo setting of 0 the only pass is -1, so the fault is
              // rethrown here.
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          // The error is matched on its message text, not its type. Upper-casing makes the
          // substring checks independent of case.
          String sMessage = ex.getMessage();
          // A message of null becomes empty and matches none of the retryable texts, so the
          // exception is rethrown.
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          // Only these three texts make an error retryable. Any other exception, including runtime
          // ones, is passed straight to the caller without another attempt.
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              // This is not the last attempt, so the error is logged and the loop tries again.
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              // This branch works like the fault case above: the error is rethrown only on the
              // last redo pass, and otherwise the outer loop redoes.
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Result is non-null only after a successful attempt that produced a non-null converted reply.
    // Every failure path either throws or returns null, and null comes back only when no pass ran.
    return (result);
  }

  /**
   * Merges two lots. It uses the same two-level retry as incrementQuantityConsumed and returns the
   * converted array, or null.
   */
  @Override
  public DLot[] mergeLot(long lotKey, long otherLotKey, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot[] result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // Up to MAX_RETRY attempts per pass. The first success ends both loops.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.mergeLot(lotKey, otherLotKey, timestamp, comment, flag, trxInfo);
          // The array reply is converted for the client and cast back to the reply's own runtime
          // array type.
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot[]) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Null when the server or the conversion gave null.
    return (result);
  }

  /**
   * Merges a unit from otherLotKey. It uses the same two-level retry as the other lot operations.
   */
  @Override
  public DLot mergeUnit(long lotKey, long otherLotKey, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // Up to MAX_RETRY attempts per pass. The first success ends both loops.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.mergeUnit(lotKey, otherLotKey, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Null when the server or the conversion gave null.
    return (result);
  }

  /**
   * Opens the lot. It uses the same two-level retry, and the arguments are prepared again on each
   * attempt.
   */
  @Override
  public DLot open(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // Up to MAX_RETRY attempts per pass. The first success ends both loops.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.open(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Null when the server or the conversion gave null.
    return (result);
  }

  /**
   * Pauses the lot. It uses the same two-level retry as the other lot operations.
   */
  @Override
  public DLot pause(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // Up to MAX_RETRY attempts per pass. The first success ends both loops.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.pause(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Null when the server or the conversion gave null.
    return (result);
  }

  /**
   * Holds the lot. It uses the same two-level retry as the other lot operations.
   */
  @Override
  public DLot hold(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // Up to MAX_RETRY attempts per pass. The first success ends both loops.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.hold(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    // Null when the server or the conversion gave null.
    return (result);
  }
}
