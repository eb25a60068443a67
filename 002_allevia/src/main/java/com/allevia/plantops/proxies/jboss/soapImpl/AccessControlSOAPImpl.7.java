package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each method forwards one check-in call to the access-control SOAP port. It wraps the call in the
 * same two-level retry block: immediate retries inside, then randomly delayed redo passes outside.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl
{
  /**
   * This is the number of immediate attempts within one redo pass, with no delay between them.
   * Changing it changes the attempt budget of every method in this class.
   */
  private static int MAX_RETRY = 4;

  private boolean loggedIn = false;
  /**
   * This is the SOAP port that every method calls. Its faults arrive as the port-level
   * AlleviaServerException and are unwrapped through getFaultInfo().
   */
  private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

  @Override
public DList checkinList(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    // Every call requires loggedIn to be true. Otherwise it fails with an unchecked
    // RuntimeException before any remote call or retry.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DList returnResult = null;
    Exception lastException = null;

    // The outer loop is the redo level. It starts at -1 so the first pass is the plain attempt and
    // only later passes count as redos. With getRedoRetry() returning R, there are up to R+1
    // passes of MAX_RETRY calls each. For example, R=2 gives 3 passes and up to 12 calls to the
    // port, with 2 random sleeps between passes.
    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        // The wait before each redo comes from getRandomInteger() and is used directly as
        // milliseconds for Thread.sleep. It is also written into the log message, so the actual
        // delay shows up in the log.
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          // An interrupt during the wait is only printed. The thread does not keep its interrupt
          // status, and the next redo pass starts anyway.
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DList result;
          // Both arguments are prepared again before every attempt, including retries. Any change
          // this makes to timestamp or trxInfo is applied to the caller's objects each time.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinList(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // The client-side copy is cast to the runtime class of the raw result, not just to
          // DList. If either the raw result or the copy is null, the method returns null. If the
          // cast fails, the ClassCastException lands in the generic catch below and is rethrown,
          // because its message matches none of the retry phrases.
          returnResult = (result != null && transferedResult != null ? ((DList)((Class)result.getClass()).cast(transferedResult)) : null);
          // Clearing doRetry is the only way to leave both loops early with a value. Both loop
          // conditions test it, so one success ends the inner and outer loop together.
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          // The fault payload is what gets logged and thrown, so callers see the common
          // AlleviaServerException and not the port's wrapper. getDError() is dereferenced
          // without a check.
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          // The last failure is kept so the next redo pass can log it before sleeping. On the
          // first pass it is still null and is never logged.
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          // Only message ids 0501 and 0502 are retried. Any other server fault is rethrown at once
          // without touching the retry counters. A null id is mapped to the empty string first, so
          // it falls into that rethrow branch instead of failing on equalsIgnoreCase.
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            // Every inner attempt but the last logs a "re-executed" notice, counted from 1. The
            // last attempt, count == MAX_RETRY-1, logs a final failure instead.
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              // A pass that runs out of inner retries throws only on the final redo pass
              // (redoCount == R-1). On any earlier pass it falls through, so the outer loop sleeps
              // and starts a fresh round of MAX_RETRY attempts. When R is 0, the only pass has
              // redoCount -1, which equals R-1, so the error is thrown right away.
              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          // Non-fault exceptions are retried only when the upper-cased message contains one of
          // these three phrases. Upper-casing makes the match case-insensitive, and a null message
          // becomes empty, so it is rethrown. These checks are plain substring tests, so changing
          // the wording of the server message changes whether a call is retried.
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            // As with server faults, a retryable exception escapes only when the final redo pass
            // has used up its attempts.
            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinMasterRecipe and casts to
   * DMasterRecipe.
   */
  @Override
public DMasterRecipe checkinMasterRecipe(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DMasterRecipe returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DMasterRecipe result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinMasterRecipe(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DMasterRecipe)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinNamedFilter and casts to
   * DNamedFilter.
   */
  @Override
public DNamedFilter checkinNamedFilter(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DNamedFilter returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DNamedFilter result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinNamedFilter(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DNamedFilter)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinReportDataDefinition and
   * casts to DReportDataDefinition.
   */
  @Override
public DReportDataDefinition checkinReportDataDefinition(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DReportDataDefinition returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DReportDataDefinition result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinReportDataDefinition(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DReportDataDefinition)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinReportDesign and casts to
   * DReportDesign.
   */
  @Override
public DReportDesign checkinReportDesign(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DReportDesign returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DReportDesign result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinReportDesign(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DReportDesign)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinResourceCondition and
   * casts to DResourceCondition.
   */
  @Override
public DResourceCondition checkinResourceCondition(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DResourceCondition returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DResourceCondition result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinResourceCondition(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DResourceCondition)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }

}
