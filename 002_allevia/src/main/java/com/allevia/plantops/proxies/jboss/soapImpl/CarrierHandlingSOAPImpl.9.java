package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.util.Random;

// SOAP proxy for the carrier-handling service calls. Each call retries on transient server
// faults and sleeps a random interval between redo attempts.
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

  /**
   * Number of attempts made in each redo round. The last attempt of a round is the one that logs
   * "All retries have failed". On the last round, that attempt also passes the error on to the
   * caller.
   */
  private static int MAX_RETRY = 4;
  private boolean loggedIn = false;
  /**
   * Generated service endpoint that every call below goes through. Faults from it arrive wrapped
   * as the carrierhandling AlleviaServerException.
   */
  private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;

  /**
   * Starts a route for the given Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param carrierId ID of the Carrier whose route needs to be started.
   * @param setCarrierPlanReady indicates if the carrier's plan must be set to ready.
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier startRoute(
      long siteId,
      String carrierId,
      boolean setCarrierPlanReady,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call or retry is made. It is unchecked, so callers do not see it
      // in the throws clause.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holds the most recent failure so the redo log line at the start of the next round can report
    // what caused the redo.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // The loop starts at -1, so there are getRedoRetry() + 1 rounds of up to MAX_RETRY calls each.
    // For example, a redo retry of 2 gives 3 rounds and at most 12 calls, with two sleeps between
    // the rounds. If getRedoRetry() is below zero the body never runs and null is returned.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // The first round (i == -1) goes straight to the call. Only the later redo rounds log and
      // wait first.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        // (i + 1) counts the redo rounds from 1, since the first redo round has i == 0.
        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // A random wait spreads out clients that failed together, so they do not retry in
          // lockstep. No wait is taken between attempts inside a round.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // These attempts run back to back with no delay between them. The loop stops as soon as a
      // call sets exit.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The request objects are prepared for the server on every attempt, not once before the
          // loop.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.startRoute(
                  siteId,
                  carrierId,
                  setCarrierPlanReady,
                  timeStamp,
                  trxId,
                  activityOpCode,
                  transInfo);

          // The reply is prepared for the client side. If either the reply or the prepared result
          // is null, the caller gets null.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // The cast keeps the static type DCarrier and fails if the prepared object is not of the
          // reply's runtime class.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Stops both loops. The success is reached with no exception pending.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          // The server's own AlleviaServerException is unwrapped from the SOAP fault. This
          // unwrapped exception is what gets logged and rethrown, never the wrapper.
          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Only the message id decides whether this fault is retried.
          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          // A fault with no message id is treated as not retryable and goes to the caller at once.
          if (eMsg == null) {
            eMsg = "";
          }
          // Only message ids 0501 and 0502, in any case, are retried. Every other server fault is
          // thrown on the first occurrence.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // With MAX_RETRY 4, attempts j = 0, 1 and 2 log "being re-executed 1, 2, 3 time(s)".
            // Attempt j = 3 logs the all-failed message.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is thrown only at the last attempt of the last round. Otherwise the
              // outer loop starts another redo round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // This catch comes after the fault catch, so a carrierhandling AlleviaServerException
          // never reaches it. It takes every other checked and unchecked exception from the calls
          // above, including those from the prepare steps.
          myE[0] = e;

          // The message is upper-cased so the checks below match regardless of case. A null
          // message becomes empty and so is never retried.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Retry is decided by text found anywhere in the message, not by the exception type. The
          // IllegalStateException text can match a wrapped cause's class name that appears in the
          // message.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // The counting here is the same as for the server faults: three "being re-executed"
            // logs, then the all-failed log on the fourth attempt.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // As with the server faults, a retryable exception escapes only after the final
              // attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // After a success this holds the prepared reply, which may be null. It is also null when the
    // loop never ran.
    return returnObject;
  }

  /**
   * Transfers a quantity of the given lot to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lot Lot for which the quantity needs to be transferred.
   * @param quantity The Quantity of the Lot that needs to be transferred to the specified Carrier
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLotQuantity(
      long siteId,
      DLiteLot lot,
      BigDecimal quantity,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call or retry is made, just as in startRoute.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // This method uses the same getRedoRetry() + 1 rounds of up to MAX_RETRY calls as startRoute.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // myE[0] is the failure that ended the previous round.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // A random wait separates the redo rounds. The attempts inside a round are not delayed.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The lot is prepared for the server along with the timestamp and transaction info on
          // each attempt. The quantity is sent as given.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.transferLotQuantity(
                  siteId, lot, quantity, timeStamp, trxId, activityOpCode, transInfo);

          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // The caller gets null when the reply or its prepared form is null.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // As in startRoute, only server message ids 0501 and 0502 are retried.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is passed to the caller only after the last attempt of the last round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          myE[0] = e;

          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Same message-text test as startRoute: a dead lock, a time out or an
          // IllegalStateException name in the message makes the exception retryable.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // A retryable exception escapes only on the final attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    return returnObject;
  }

  /**
   * Transfers the given lots to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lotIDList An array of the IDs of the Lots that are transferred to the Carrier
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLots(
      long siteId,
      long[] lotIDList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call, just as in the other calls.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // This method uses the same round and attempt counts as startRoute.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The prepared array is kept and sent in place of the caller's. Each later attempt
          // prepares the already prepared array again.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotIDList);
          // A null ID list, or a null prepared result, is sent to the server as an empty array
          // rather than null.
          lotIDList =
              lotIDList == null || mask == null ? new long[0] : lotIDList.getClass().cast(mask);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.transferLots(siteId, lotIDList, timeStamp, trxId, activityOpCode, transInfo);

          // The mask variable is reused for the reply. The array prepared above has already been
          // stored in lotIDList by this point.
          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Only server message ids 0501 and 0502 are retried. Any other id, or no id, is thrown
          // at once.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is passed on only after the last attempt of the last round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          myE[0] = e;

          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Same message-text test for retryable exceptions as startRoute.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // A retryable exception escapes only on the final attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    return returnObject;
  }

  /**
   * Transfers all listed lots to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lotDataList An array of the lots that need to be transferred to the specified Carrier.
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLots2(
      long siteId,
      DLiteLot[] lotDataList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call is made.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // This method uses the same round and attempt counts as startRoute.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The lot array itself is prepared for the server. The prepared array replaces
          // lotDataList for this and every later attempt.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotDataList);
          // A null lot array, or a null prepared result, is sent to the server as an empty
          // DLiteLot array.
          lotDataList =
              lotDataList == null || mask == null
                  ? new DLiteLot[0]
                  : lotDataList.getClass().cast(mask);

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.transferLots2(siteId, lotDataList, timeStamp, trxId, activityOpCode, transInfo);

          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Only server message ids 0501 and 0502 are retried.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is passed on only after the last attempt of the last round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          myE[0] = e;

          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Same message-text test for retryable exceptions as startRoute.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // A retryable exception escapes only on the final attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    return returnObject;
  }

  /**
   * This transfers sublots by ID using the same retry scheme as transferLots.
   */
  @Override
  public DCarrier transferSublots(
      long siteId,
      long[] lotIDList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call is made.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // This method uses the same round and attempt counts as startRoute.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The prepared ID array replaces lotIDList for the rest of the attempts.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotIDList);
          // A null ID list, or a null prepared result, goes to the server as an empty array.
          lotIDList =
              lotIDList == null || mask == null ? new long[0] : lotIDList.getClass().cast(mask);

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.transferSublots(siteId, lotIDList, timeStamp, trxId, activityOpCode, transInfo);

          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Only server message ids 0501 and 0502 are retried.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is passed on only after the last attempt of the last round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          myE[0] = e;

          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Same message-text test for retryable exceptions as startRoute.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // A retryable exception escapes only on the final attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    return returnObject;
  }

  /**
   * This transfers units by inventory ID using the same retry scheme as transferLots.
   */
  @Override
  public DCarrier transferUnits(
      long siteId,
      long[] inventoryIDList,
      DTimestamp timestamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Raised before any server call is made.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // This method uses the same round and attempt counts as startRoute.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The prepared inventory ID array replaces inventoryIDList for the rest of the attempts.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(inventoryIDList);
          // A null inventory list, or a null prepared result, goes to the server as an empty
          // array.
          inventoryIDList =
              inventoryIDList == null || mask == null
                  ? new long[0]
                  : inventoryIDList.getClass().cast(mask);

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          DCarrier rval =
              port.transferUnits(siteId, inventoryIDList, timestamp, trxId, activityOpCode, transInfo);

          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          String eMsg = localBean.getDError().getMessageId();
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Only server message ids 0501 and 0502 are retried.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The fault is passed on only after the last attempt of the last round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          myE[0] = e;

          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Same message-text test for retryable exceptions as startRoute.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // A retryable exception escapes only on the final attempt of the final round.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    return returnObject;
  }

  /**
   * Returns a wait time between the min and max elapse retry times, with both ends included. For
   * example, min 100 and max 200 give a range of 101, a fraction from 0 to 100, and a result from
   * 100 to 200.
   */
  private static long getRandomInteger() {
    // get the min random number
    long start = ProxyFactoryAbstract.getMinElapseRetryTime();
    // get the max random number
    long end = ProxyFactoryAbstract.getMaxElapseRetryTime();

    // get a random number

    Random rand = new Random();
    // Equal bounds are allowed and always yield that one value. Min above max throws, and the
    // retry loops do not catch it.
    if (start > end) throw new IllegalArgumentException("Start cannot exceed End.");
    // get the range
    long range = end - start + 1;
    // compute a fraction of the range, 0 <= frac < range
    long fraction = (long) (range * rand.nextDouble());
    // nextDouble() is below 1, so the fraction stays under the range and the result never exceeds
    // end.
    long randomNumber = (long) (fraction + start);

    return randomNumber;
  }



}
