package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.util.Random;

/**
 * <p>Description: SOAP Web implementation of FlowLotHandling</p>
 */
public class FlowLotHandlingSOAPImpl
    implements FlowLotHandling, IServiceSOAPImpl
{
  private boolean loggedIn = false;
  private com.allevia.plantops.common.services.
      flowlothandling.FlowLotHandling port = null;
  /**
   * This is the number of immediate attempts in each pass of the redo loop. Because it is static,
   * a change applies to every instance.
   */
  private static int MAX_RETRY = 4;

  @Override
  public DFlowLot startAtStepAtWorkCenter(long a_flowLotId, long a_stepId,
                                          BigDecimal a_quantity,
                                          String a_processName,
                                          String a_wcName, boolean a_selectOnly,
                                          DTimestamp a_serverTimestamp,
                                          String a_userName,
                                          short a_shiftNumber, DTrxInfo a_info) throws
      AlleviaServerException
  {
    // Every service call requires a prior login. Without one it fails with an unchecked exception
    // before any retry logic runs.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    // This holds the last failure, so that the redo log entry at the start of the next pass can
    // report what caused it.
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // The first pass runs with i at -1 and has no delay, so there are getRedoRetry() + 1 passes in
    // all. For example, a redo retry of 2 gives i = -1, 0, 1, which is three passes of up to
    // MAX_RETRY attempts each, so at most 12 server calls. If getRedoRetry() is 0, only the first
    // pass runs. If it is below -1, no pass runs and null is returned without calling the port.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          // The delay runs between passes only, never between the inner attempts. Those follow
          // each other with no pause.
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          // An interrupt only cuts the delay short, and the next pass still runs.
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          // The argument objects are prepared again before every attempt, including retries, so
          // the same objects go through this step once per call to the port.
          FixArrayWithNullElement.
              fixObjectArraysAttributesForServer(a_serverTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(a_info);
          dataObj = port.startAtStepAtWorkCenter(a_flowLotId,
              a_stepId,
              a_quantity, a_processName,
              a_wcName, a_selectOnly,
              a_serverTimestamp, a_userName, a_shiftNumber,
              a_info);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          // The result is null if either the port's result or the client-side conversion is null.
          // Otherwise the converted object is cast to the runtime class of the port's result,
          // which must be a DFlowLot.
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          // Clearing retry ends both the inner loop and the outer loop, so a success on any
          // attempt returns at once.
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          // A null message id becomes the empty string, so it matches neither retryable id and
          // leads to a rethrow.
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only fault ids 0501 and 0502 are retried, compared without regard to case. Any other
          // id, including a missing one, is thrown to the caller at once, with no further attempts
          // and no delay.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          // On every attempt but the last of a pass, the failure is logged and the inner loop
          // tries again at once.
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // This throws only on the last attempt of the last pass. On any earlier pass, the
            // inner loop ends with retry still true, so the outer loop waits a random delay and
            // starts a fresh set of MAX_RETRY attempts.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // The message is upper-cased first, so these matches ignore case. Only deadlock,
          // database timeout and IllegalStateException text is retried. Any other exception, and
          // any exception with no message, is thrown at once.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    // This is reached only after a successful attempt, or when the redo count leaves no pass to
    // run.
    return dataObj;

  }

  @Override
  public DFlowLot startRoute(long a_routeTemplateId, long a_flowLotId,
                             BigDecimal a_quantity, String a_manufacturingRouteName,
                             boolean a_selectOnly,
                             DTimestamp a_serverTimestamp, String a_userName,
                             short a_shiftNumber, DTrxInfo a_info) throws
      AlleviaServerException
  {
    // Same login rule as startAtStepAtWorkCenter.
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // Same pass count as startAtStepAtWorkCenter: getRedoRetry() + 1 passes of up to MAX_RETRY
    // attempts each.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          FixArrayWithNullElement.
              fixObjectArraysAttributesForServer(a_serverTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(a_info);
          dataObj = port.startRoute(a_routeTemplateId, a_flowLotId, a_quantity,
                                    a_manufacturingRouteName, a_selectOnly,
                                    a_serverTimestamp, a_userName, a_shiftNumber,
                                    a_info);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only faults 0501 and 0502 are retried. Every other fault is thrown at once.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // The fault is thrown only when the last pass has used all of its attempts.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Only messages naming a deadlock, a timeout or an IllegalStateException are retried.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    return dataObj;

  }

  @Override
  public DFlowLot undoClose(long flowLotId, long stepId,
                            BigDecimal reworkQuantity, String comment,
                            DTimestamp userTimestamp, String operator,
                            short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // Same two-level retry as startAtStepAtWorkCenter. The first pass has no delay.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          dataObj = port.undoClose(flowLotId, stepId, reworkQuantity, comment,
                                   userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only faults 0501 and 0502 are retried.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // The fault is thrown only on the final attempt of the final pass.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Other exceptions, and those with no message, are thrown at once.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    return dataObj;

  }

  @Override
  public DFlowLot undoFinish(long fstepId, long unitId,
                             BigDecimal reworkQuantity, String comment,
                             DTimestamp userTimestamp, String operator,
                             short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // Same two-level retry as startAtStepAtWorkCenter. The first pass has no delay.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          dataObj = port.undoFinish(fstepId, unitId, reworkQuantity, comment,
                                    userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only faults 0501 and 0502 are retried.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // The fault is thrown only on the final attempt of the final pass.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Other exceptions, and those with no message, are thrown at once.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    return dataObj;

  }

  @Override
  public DFlowLot undoSerializeOneUnit(long flowLotId, long stepId, long unitId,
                                       String comment,
                                       DTimestamp userTimestamp, String operator,
                                       short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // Same two-level retry as startAtStepAtWorkCenter. The first pass has no delay.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          dataObj = port.undoSerializeOneUnit(flowLotId, stepId, unitId, comment,
                                              userTimestamp, operator, shift,
                                              assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only faults 0501 and 0502 are retried.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // The fault is thrown only on the final attempt of the final pass.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Other exceptions, and those with no message, are thrown at once.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    return dataObj;

  }

  @Override
  public DFlowLot undoShip(long flowLotId, long stepId, BigDecimal quantity,
                           String comment,
                           DTimestamp userTimestamp, String operator,
                           short shift, DTrxInfo assocTrx) throws
      AlleviaServerException
  {
    if (!loggedIn)
    {
      throw new RuntimeException("Not logged in");
    }
    Exception e1 = null;
    boolean retry = true;
    DFlowLot dataObj = null;
    // Same two-level retry as startAtStepAtWorkCenter. The first pass has no delay.
    for (int i = -1; retry && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {

      if (i != -1)
      {
        long r = getRandomInteger();
        EventLog.logException(e1, this,
                              " Please ignore this error. This transaction is redo retry " +
                              (i + 1) +
                              " times" + ".(" + r + "," +
                              ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(r);
        }
        catch (InterruptedException ex)
        {
          ex.printStackTrace();
        }
      }
      for (int j = 0; j < MAX_RETRY && retry; j++)
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(
              userTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(assocTrx);
          dataObj = port.undoShip(flowLotId, stepId, quantity, comment,
                                  userTimestamp, operator, shift, assocTrx);
          Object dataObj2 = FixArrayWithNullElement.
              fixObjectArraysAttributesForClient(dataObj);
          dataObj = dataObj != null && dataObj2 != null ? (DFlowLot) dataObj.
              getClass().cast(dataObj2) :
              null;
          retry = false;
        }
        catch (com.allevia.plantops.common.services.
               flowlothandling.AlleviaServerException ex)
        {
          com.allevia.plantops.common.exceptions.AlleviaServerException dse =
              ex.getFaultInfo();
          e1 = dse;
          String messageId = dse.getDError().getMessageId();
          messageId = messageId != null ? messageId : "";
          // Only faults 0501 and 0502 are retried.
          if (! (messageId.equalsIgnoreCase("0501") ||
                 messageId.equalsIgnoreCase("0502")))
          {
            throw dse;
          }

          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(dse, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " time(s).");
          }
          else
          {
            EventLog.logException(dse, this,
                                  ". All retries have failed for this transaction..");
            // The fault is thrown only on the final attempt of the final pass.
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw dse;
            }
          }
        }
        catch (Exception ex)
        {
          e1 = ex;
          String errMessage = ex.getMessage();
          errMessage = (errMessage == null) ? "" : errMessage.toUpperCase();
          // Other exceptions, and those with no message, are thrown at once.
          if (errMessage.indexOf("DATABASE DEAD LOCK") < 0 &&
              errMessage.indexOf("DATABASE TIMED OUT") < 0 &&
              errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)
          {
            throw ex;
          }
          if (j < MAX_RETRY - 1)
          {
            EventLog.logException(ex, this,
                                  ". Please ignore this error. This transaction is being re-executed " +
                                  (j + 1) + " times.");
          }
          else
          {
            EventLog.logException(ex, this,
                                  ". All retries have failed for this transaction..");
            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
            {
              throw ex;
            }
          }
        }
      }
    } //external for of redo retry

    return dataObj;

  }

  /**
   * Returns a delay in milliseconds, spread evenly between the factory's minimum and maximum
   * elapse times, with both ends included. The bounds are read on every call, so changes in the
   * factory take effect on the next redo.
   */
  static private long getRandomInteger()
  {

    long min = ProxyFactoryAbstract.getMinElapseRetryTime();
    long max = ProxyFactoryAbstract.getMaxElapseRetryTime();

    Random random = new Random();

    // add 1 to the range so that max is inclusive
    long randomNumber;
    // This IllegalArgumentException is unchecked, so it leaves the calling service method directly
    // from the redo delay step, before any further attempt.
    if (min > max)
    {
      throw new IllegalArgumentException("Start cannot exceed End.");
    }
    // get the range
    long range = (long) max - (long) min + 1;
    // compute a fraction of the range, 0 <= frac < range
    long fraction = (long) (range * random.nextDouble());
    randomNumber = (fraction + (long) min);

    return randomNumber;
  }

}
