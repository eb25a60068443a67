/*
 * Client-side proxy that calls four equipment operations on a remote SOAP service through a JAX-WS
 * port and retries them on transient failures. _login must run first: it builds the port from the
 * stored URL, attaches credentials and sets the loggedIn flag that every operation checks. Each
 * operation adjusts null array elements in its timestamp and transaction arguments, calls the
 * port, converts the reply for the client, and on a retryable error repeats the call up to
 * MAX_RETRY times per round. Further rounds are separated by a random sleep from getRandomInteger,
 * and errors that are not retryable go straight to the caller.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.EquipmentHandling;
import com.allevia.plantops.coreserver.sessionbeans.equipmenthandling.EquipmentHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

public class EquipmentHandlingSOAPImpl implements EquipmentHandling, IServiceSOAPImpl {

  /**
   * Attempts per round in each operation's inner loop; a failure on the attempt where currRetryCnt
   * equals MAX_RETRY-1 (the fourth) ends the round.
   */
  private static int MAX_RETRY = 4;
  /**
   * Endpoint address given to the constructor; it is only parsed in _login, so a malformed value
   * surfaces there as a MalformedURLException rather than at construction.
   */
  private String url;
  /**
   * Gate checked at the start of every operation; _login sets it and _logout clears it, and an
   * operation called outside that window fails with a RuntimeException before any remote call.
   */
  private boolean loggedIn = false;
  /**
   * The port viewed as a BindingProvider, held so its request context can carry the credentials;
   * _logout nulls this reference but leaves port as it was.
   */
  private  BindingProvider stub;
  /**
   * Generated service interface that does the remote calls; its methods throw the nested
   * AlleviaServerException fault type caught in each operation.
   */
  private com.allevia.plantops.common.services.equipmenthandling.EquipmentHandling port;

  /* Error Code */
  protected static final String DB_DEADLOCK_FAILURE      = "DATABASE DEAD LOCK";
  protected static final String DB_TIMEDOUT_FAILURE      = "DATABASE TIMED OUT";
  /**
   * Together with the two constants above, these are substrings matched against the upper-cased
   * exception message in the generic catch, so they must stay upper case to ever match.
   */
  protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION        = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

  /**
   * Only records the URL; no connection or service object is created until _login.
   */
  public EquipmentHandlingSOAPImpl(String url) throws Exception { this.url = url; }


  /**
   * Creates a fresh service and port for the stored URL on every call, then stores the user name
   * and password in the port's request context under the standard JAX-WS properties used for
   * authentication on later requests. If any step throws, loggedIn keeps its previous value.
   */
  @Override
  public void _login(String userName, String password) throws Exception {
    URL endpoint = new URL(url);
    port = new EquipmentHandlingBeanService(endpoint).getEquipmentHandlingBeanPort();
    stub =  (BindingProvider) port;

    stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
    stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

    loggedIn = true;
  }

  /**
   * Drops the stub reference and clears the flag so operations refuse to run; no remote call is
   * made to end a session.
   */
  @Override
  public void _logout() throws Exception {
    stub = null;
    loggedIn = false;
  }

  /**
   * Runs a two-level retry. The outer loop starts redoRetryCount at -1 and continues while it is
   * below ProxyFactoryAbstract.getRedoRetry(), so there are getRedoRetry()+1 rounds of up to
   * MAX_RETRY calls each. Example with getRedoRetry() = 2: rounds run with redoRetryCount -1, 0
   * and 1, giving at most 12 calls, and the error is thrown only when the fourth call of the round
   * with redoRetryCount 1 fails. With getRedoRetry() = 0 there is one round and its fourth failure
   * is thrown at once.
   */
  @Override
  public DEquipment changePriority(long equipId, int newPriority, DTimestamp serverTimeStamp, String remarks, short transType, DTrxInfo trxInfo) throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    // doRetry doubles as the success signal: once a call succeeds it becomes false and both loop
    // conditions then fail.
    int redoRetryCount = -1; boolean doRetry=true;

    // lastException carries the error from the end of one round into the log entry written before
    // the next round's sleep.
    DEquipment _result=null;  Exception lastException = null;

    while (doRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {

      // Only rounds after the first pause; the delay comes from getRandomInteger, which is called
      // outside the try block below.
      if (redoRetryCount != -1) {
         long randomTimeMillis = getRandomInteger();

         EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + randomTimeMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

         // An interrupt only cuts the wait short; the stack trace is printed and the next round
         // still runs.
         try { Thread.sleep(randomTimeMillis); } catch (InterruptedException ex) { ex.printStackTrace(); }
      }

      /* retry on deadlock or timeout */
      int currRetryCnt = 0; doRetry=true;


      while (doRetry && currRetryCnt < MAX_RETRY) {
        try {

          /* this function is used to fix null element in the array */
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTimeStamp);
          // Both argument objects are adjusted before every attempt, so the helper runs again on
          // each retry against the same objects.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          _result = port.changePriority(equipId, newPriority,
              serverTimeStamp, remarks, transType, trxInfo);


          /* fix null arrays in the result */
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_result);
          // The reply passes through the client-side helper and is cast back to the reply's
          // runtime class; if either the reply or the helper's output is null, null is kept as the
          // result.
          _result = (_result == null || obj==null) ? null : (com.allevia.plantops.common.dataobjects.DEquipment) _result.getClass().cast(obj);

          doRetry = false;  /* no exception, exit retry loop */
        } catch (com.allevia.plantops.common.services.equipmenthandling
                .AlleviaServerException e) {
          // The generated wrapper's fault info is the declared AlleviaServerException type, so it
          // can be thrown from this method unchanged.
          com.allevia.plantops.common.exceptions.AlleviaServerException _ex
                  = e.getFaultInfo();

          lastException = _ex; String msgID = _ex.getDError().getMessageId();
          // A null message id becomes empty, which matches neither retryable id, so such a fault
          // is thrown straight away.
          if (msgID == null) msgID = "";

          // Only these two message ids, compared ignoring case, are retried; any other id goes to
          // the caller on its first occurrence.
          if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {

            // Before the last attempt of a round the failure is only logged and the loop moves on;
            // on the last attempt it is logged as exhausted and thrown only in the final round,
            // otherwise the inner loop ends and the outer loop starts another round.
            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " time(s).");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
        }  catch (Exception _ex) {

          // Exceptions thrown from the catch above are not caught here; this branch sees any other
          // exception raised inside the try block.
          lastException = _ex;	String msgStr = _ex.getMessage();

          if (msgStr == null) msgStr = "";

          msgStr = msgStr.toUpperCase();

          // Matching is by substring on the upper-cased message, so a message such as "Database
          // dead lock detected" qualifies for retry.
          if (msgStr.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgStr.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgStr.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0 ) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " times.");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");
              // Because _ex is never reassigned, Java's precise rethrow rule lets it be thrown
              // from a method that declares only AlleviaServerException.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
       }
        // Reached after a retryable failure or after a success; after success the loop test fails
        // because doRetry is false.
        currRetryCnt++;
     }
      // Also runs after a successful round, but the outer test then stops on doRetry, so control
      // goes to the return.
      redoRetryCount++;
    }
    // Returns the converted reply of the successful call, which may be null.
    return _result;
  }

  /**
   * Uses the same two-level retry as changePriority around port.changeResourceCondition, passing
   * all nine arguments through; only serverTimeStamp and trxInfo go through the null-array helper
   * before each attempt.
   */
  @Override
  public DEquipment changeResourceCondition(long equipID, String rsrcID, String rsrcCondID, String rsrcFaultID, boolean releaseFromFeatureLinks, DTimestamp serverTimeStamp, String remarks, short transType, DTrxInfo trxInfo) throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");


    int redoRetryCount = -1; boolean doRetry=true;

    DEquipment _result=null; Exception lastException = null;

    // With getRedoRetry() = 1: the round with redoRetryCount -1 makes four calls that all hit a
    // deadlock, the count becomes 0, the thread sleeps, and the second round's fourth failure is
    // thrown because 0 equals getRedoRetry()-1.
    while (doRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {

      if (redoRetryCount != -1) {
         long randomTimeMillis = getRandomInteger();

         EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + randomTimeMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

         try { Thread.sleep(randomTimeMillis); } catch (InterruptedException ex) { ex.printStackTrace(); }

      }

      /* retry on deadlock or timeout */
      int currRetryCnt = 0; doRetry=true;


      while (doRetry && currRetryCnt < MAX_RETRY) {
        try {

          /* this function is used to fix null element in the array */
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTimeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          _result = port.changeResourceCondition(equipID, rsrcID,
              rsrcCondID, rsrcFaultID, releaseFromFeatureLinks, serverTimeStamp,
              remarks, transType, trxInfo);


          /* fix null arrays in the result */
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_result);

          // Casting through getClass() keeps the exact reply type; the outer cast to DEquipment
          // then matches the declared return type.
          _result = (_result == null || obj==null) ? null : (com.allevia.plantops.common.dataobjects.DEquipment) _result.getClass().cast(obj);

          doRetry = false;  /* no exception, exit retry loop */
        } catch (com.allevia.plantops.common.services.equipmenthandling
                .AlleviaServerException e) {
          com.allevia.plantops.common.exceptions.AlleviaServerException _ex
                  = e.getFaultInfo();

          lastException = _ex; String msgID = _ex.getDError().getMessageId();
          if (msgID == null) msgID = "";

          if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {

            if (currRetryCnt <  MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " time(s).");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              // When this is not the final round the fault is not thrown here; the inner loop then
              // ends because currRetryCnt reaches MAX_RETRY, and the outer loop logs lastException
              // before sleeping.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
        }  catch (Exception _ex) {

          lastException = _ex;	String msgStr = _ex.getMessage();

          if (msgStr == null) msgStr = "";

          msgStr = msgStr.toUpperCase();

          // IllegalStateException is recognised by its class name appearing in the message text,
          // not by the exception's type.
          if (msgStr.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgStr.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgStr.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0 ) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " times.");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
       }
        currRetryCnt++;
     }
      redoRetryCount++;
    }
    return _result;
  }

  /**
   * Same retry scheme around port.pause with the pause code; the reply conversion and log texts
   * match changePriority.
   */
  @Override
  public DEquipment pause(long equipId, String pauseCode, DTimestamp serverTimeStamp, String remarks, short transType, DTrxInfo trxInfo) throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    int redoRetryCount = -1; boolean doRetry=true;

    DEquipment _result=null;  Exception lastException = null;

    while (doRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {

      if (redoRetryCount != -1) {
         long randomTimeMillis = getRandomInteger();

         // Each later round logs lastException as redo retry number redoRetryCount+1, together
         // with the chosen delay and the configured round count.
         EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + randomTimeMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

         try { Thread.sleep(randomTimeMillis); } catch (InterruptedException ex) { ex.printStackTrace(); }
      }

      /* retry on deadlock or timeout */
      int currRetryCnt = 0; doRetry=true;


      while (doRetry && currRetryCnt < MAX_RETRY) {
        try {

          /* this function is used to fix null element in the array */
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTimeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          _result = port.pause(equipId, pauseCode,
              serverTimeStamp, remarks, transType, trxInfo);


          /* fix null arrays in the result */
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_result);
          _result = (_result == null || obj==null) ? null : (com.allevia.plantops.common.dataobjects.DEquipment) _result.getClass().cast(obj);

          doRetry = false;  /* no exception, exit retry loop */
        } catch (com.allevia.plantops.common.services.equipmenthandling
                .AlleviaServerException e) {
          com.allevia.plantops.common.exceptions.AlleviaServerException _ex
                  = e.getFaultInfo();

          lastException = _ex; String msgID = _ex.getDError().getMessageId();
          if (msgID == null) msgID = "";

          if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " time(s).");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
        }  catch (Exception _ex) {

          lastException = _ex;	String msgStr = _ex.getMessage();

          if (msgStr == null) msgStr = "";

          msgStr = msgStr.toUpperCase();

          if (msgStr.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgStr.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgStr.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0 ) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " times.");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
       }
        currRetryCnt++;
     }
      redoRetryCount++;
    }
    return _result;
  }

  /**
   * Same retry scheme around port.restart, which takes only the equipment id and the shared
   * timestamp, remarks, type and transaction arguments.
   */
  @Override
  public DEquipment restart(long equipID, DTimestamp serverTimeStamp, String remarks, short transType, DTrxInfo trxInfo) throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    int redoRetryCount = -1; boolean doRetry=true;

    DEquipment _result=null;  Exception lastException = null;

    // getRedoRetry() is called on every loop test and in every final-round comparison, so each
    // check uses its current value.
    while (doRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {

      if (redoRetryCount != -1) {
         long randomTimeMillis = getRandomInteger();

         EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + randomTimeMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

         try { Thread.sleep(randomTimeMillis); } catch (InterruptedException ex) { ex.printStackTrace(); }
      }

      /* retry on deadlock or timeout */
      int currRetryCnt = 0; doRetry=true;


      while (doRetry && currRetryCnt < MAX_RETRY) {
        try {

          /* this function is used to fix null element in the array */
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTimeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          _result = port.restart(equipID,
             serverTimeStamp, remarks, transType, trxInfo);


          /* fix null arrays in the result */
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_result);
          _result = (_result == null || obj==null) ? null : (com.allevia.plantops.common.dataobjects.DEquipment) _result.getClass().cast(obj);

          doRetry = false;  /* no exception, exit retry loop */
        } catch (com.allevia.plantops.common.services.equipmenthandling
                .AlleviaServerException e) {
          com.allevia.plantops.common.exceptions.AlleviaServerException _ex
                  = e.getFaultInfo();

          lastException = _ex; String msgID = _ex.getDError().getMessageId();
          if (msgID == null) msgID = "";

          if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " time(s).");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
        }  catch (Exception _ex) {

          lastException = _ex;	String msgStr = _ex.getMessage();

          if (msgStr == null) msgStr = "";

          msgStr = msgStr.toUpperCase();

          if (msgStr.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msgStr.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || msgStr.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0 ) {

            if (currRetryCnt < MAX_RETRY-1) {
                EventLog.logException(_ex, this, ". Please ignore this error. This transaction is being re-executed " + (currRetryCnt + 1) + " times.");
            } else {
              EventLog.logException(_ex, this, ". All retries have failed for this transaction..");

              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() -1)  throw _ex;
            }

          } else {
            /* not retryable: pass the error to the caller */
            throw _ex;
          }
       }
        currRetryCnt++;
     }
      redoRetryCount++;
    }
    return _result;
  }
  /**
   * Picks a delay in milliseconds spread over the closed range from getMinElapseRetryTime() to
   * getMaxElapseRetryTime(). Example: bounds 100 and 500 give a range of 401; nextDouble() is
   * below 1, so the offset is 0 to 400 and the result 100 to 500. Equal bounds always return that
   * bound.
   */
  private static long getRandomInteger() {
    long startMillis = ProxyFactoryAbstract.getMinElapseRetryTime();
    long endMillis = ProxyFactoryAbstract.getMaxElapseRetryTime();
    // Instantiate a random object.
    Random random = new Random();
    // Check that the start is not after the end.
    if (startMillis > endMillis) {
       // Raised before any sleep and outside the operations' try blocks, so a minimum above the
       // maximum ends the operation with this exception.
       throw new IllegalArgumentException("Start cannot exceed End.");
    }
    // Get the range of millis.
    long range = endMillis - startMillis + 1;
    // Compute a random number between
    // zero inclusive and the range of millis non-inclusive.
    long randomMillisOffset = (long)(range * random.nextDouble());

    // return the random number of milliseconds within [start, end].
    return (startMillis + randomMillisOffset);
 }
}
