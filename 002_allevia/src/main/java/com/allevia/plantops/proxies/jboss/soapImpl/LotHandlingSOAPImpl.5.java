package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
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
 * SOAP-side implementation of LotHandling. Each call forwards to the generated port and wraps it
 * in two nested retry loops: up to MAX_RETRY immediate attempts inside each redo pass, with a
 * random pause before every redo pass after the first.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

  /**
   * Number of immediate attempts per redo pass. The inner loop also uses MAX_RETRY-1 to recognise
   * the last attempt, so the two must change together.
   */
  private static int MAX_RETRY = 4;
  private boolean loggedIn = false;
  private com.allevia.plantops.common.services.lothandling.LotHandling port;

  /**
   * Runs changeToWIP with retries. The total number of passes is getRedoRetry()+1, because
   * redoTrxn starts at -1. For example, if getRedoRetry() returns 2, the passes run with redoTrxn
   * -1, 0 and 1, allowing up to 3 × 4 = 12 port calls before the last retryable error is thrown.
   */
  @Override
  public DLot changeToWIP(long key, DTimestamp timestamp, String text,
      short code, DTrxInfo trxInfo) throws
      com.allevia.plantops.common.exceptions.AlleviaServerException {

    // The port is only usable after login, so the method fails before any retry bookkeeping.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    // If getRedoRetry() returns a negative value, this loop never runs and the method returns null
    // without calling the port. If it returns 0, there is a single pass of MAX_RETRY attempts.
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      // The first pass, with redoTrxn -1, starts at once. Later passes log the last failure and
      // pause before trying again.
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // Thread.sleep reads the value as milliseconds. An interrupt only ends the pause early,
          // and the redo pass still runs.
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      // Attempts inside one pass follow each other with no delay.
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          // The argument fix-ups sit inside the try, so they are repeated on every attempt, and
          // any exception they raise goes through the same retry classification as a port failure.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.changeToWIP(key, timestamp, text, code, trxInfo);
          // If either the raw result or its client-side fix-up is null, the method returns null
          // instead of a partly converted object.
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          // The cast keeps the runtime class of the object the port returned.
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          // Success ends both loops, since each loop condition checks retryRequired.
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          // The wrapped server fault is what gets logged and thrown, so callers see the common
          // AlleviaServerException and not the port-specific wrapper.
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          // A missing message id becomes empty so the comparison below cannot throw, and the fault
          // is then treated as not retryable.
          if (messageId == null)
            messageId = "";
          // Only message ids 0501 and 0502 are retried. Any other server fault is thrown at once,
          // with no further attempts or redo passes.
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              // On the last attempt of a pass the error is thrown only during the final redo pass.
              // In earlier passes the inner loop runs out, redoTrxn advances, and a new pass
              // starts after the pause.
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            // An exception thrown from this catch block is not handled by the sibling catch below,
            // so it leaves the method directly.
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          // Null messages become empty, and others are upper-cased, so the text match below
          // ignores case.
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          // Other exceptions are retried only when their message contains one of these fragments.
          // Every other exception is thrown at once.
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              // The same final-pass rule as for the server fault ids applies here.
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        // Only reached after a retryable failure, because success clears retryRequired and every
        // other path throws.
        retryCounter++;
      }
      // Counts the finished pass. After the final pass, a retryable failure has already been
      // thrown, so this loop cannot end with a silent null after an error.
      redoTrxn++;
    }
    // Holds the converted result, or null if the port or the conversion produced null.
    return returnedValue;
  }  

  /**
   * Same retry scheme as changeToWIP, applied to changeYieldFinishedQuantity. The quantity is
   * passed unchanged and gets no fix-up.
   */
  @Override
  public DLot changeYieldFinishedQuantity(long key, DTimestamp timestamp, BigDecimal quantity,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.changeYieldFinishedQuantity(key, timestamp, quantity, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }  

  /**
   * Same retry scheme as changeToWIP, applied to changeYieldInitialQuantity. The quantity is
   * passed unchanged and gets no fix-up.
   */
  @Override
  public DLot changeYieldInitialQuantity(long key, DTimestamp timestamp, BigDecimal quantity,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.changeYieldInitialQuantity(key, timestamp, quantity, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }  

  /**
   * Same retry scheme as changeToWIP. Only trxInfo gets the server-side fix-up, and the array
   * result is null when either the raw result or its converted form is null.
   */
  @Override
  public DECODelta[] checkECOFromBom(long key, String firstText, String secondText, DTrxInfo trxInfo) throws
      AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DECODelta[] returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.checkECOFromBom(key, firstText, secondText, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          // The cast to the returned array's own class keeps the element type the port produced.
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DECODelta[])returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }  

  /**
   * Same retry scheme as checkECOFromBom, applied to checkECOFromPart.
   */
  @Override
  public DECODelta[] checkECOFromPart(long key, String firstText, String secondText, DTrxInfo trxInfo) throws
      AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DECODelta[] returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.checkECOFromPart(key, firstText, secondText, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DECODelta[])returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }  

  /**
   * Same retry scheme as changeToWIP. The name and flag are passed to the port unchanged on every
   * attempt.
   */
  @Override
  public DLot close(long key, String name, boolean flag, DTimestamp timestamp,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.close(key, name, flag, timestamp, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }  

}
