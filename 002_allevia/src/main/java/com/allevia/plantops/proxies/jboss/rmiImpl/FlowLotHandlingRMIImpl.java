/*
 * Client-side proxy for the FlowLotHandling bean. Each service call is packed into a
 * PrivilegedAction inner class, run through ProxyFactoryCallback with the stored Subject, and
 * unpacked from the EJBMethodResult it returns. The actions read the shared bean field when they
 * run, so the re-lookup done after a failed first attempt changes the stub the single retry uses.
 * Failures split three ways: an AlleviaServerException the bean throws comes back inside the
 * result and is rethrown; exceptions escaping callback.run are sorted by message id into rethrow
 * or retry; and any other exception inside an action becomes a RuntimeException. Every call needs
 * the logged-in state the constructor sets.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import java.security.PrivilegedAction;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;

/**
 * Implements FlowLotHandling by delegation. No service method calls the bean directly. Each one
 * wraps the call in an action object that callback.run executes with the subject, then unpacks the
 * EJBMethodResult that comes back.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {
  /**
   * Remote stub shared by every service method. The constructor sets it, each retry replaces it
   * with a fresh lookup, and _logout clears it. The inner action classes read this field inside
   * run(), not when they are built, so the retry of an existing action reaches the replacement
   * stub.
   */
  private FlowLotHandling bean;
  /**
   * Handed to callback.run on every attempt. In this class it only ever holds its default null or
   * the null written by _logout, and _login does not store its argument here.
   */
  private Subject subject;
  /**
   * Built once in the constructor and reused by every re-lookup, so a retry always resolves the
   * same JNDI binding the proxy started with.
   */
  private String ejbLookupString;
  /**
   * Context kept from construction. Re-lookups go through it rather than creating a new context
   * for each failure.
   */
  private InitialContext initialContext;
  /**
   * First thing every service method checks. Only the constructor sets it to true, and only after
   * the lookup has succeeded. _logout sets it to false, and no method in this class sets it back
   * to true.
   */
  private boolean loggedIn = false;
  /**
   * Executes each action with the subject and returns what run() produced. Whatever it throws is
   * what the catch blocks sort into rethrow or retry.
   */
  private ProxyFactoryCallback callback;

  /**
   * Performs the JNDI lookup at once, so a name that is not bound makes the constructor throw and
   * no proxy object is handed out.
   */
  public FlowLotHandlingRMIImpl(
      InitialContext initialContext, String connectedAppServerType, ProxyFactoryCallback callback)
      throws Exception {
    this.initialContext = initialContext;
    // The name joins the factory prefix, the bean name with a trailing '!', and the interface's
    // full class name. With a prefix P the result is
    // PFlowLotHandlingBean!com.allevia.plantops.common.services.FlowLotHandling.
    ejbLookupString =
        ProxyFactoryAbstract.getJNDIContextPrefex()
            + "FlowLotHandlingBean!"
            + FlowLotHandling.class.getName();
    // The cast requires the bound object to implement FlowLotHandling. Any other object throws
    // ClassCastException here, before loggedIn becomes true.
    bean = (FlowLotHandling) this.initialContext.lookup(ejbLookupString);
    this.callback = callback;
    // Set only after bean and callback are both assigned, which is the state every service method
    // relies on once its login test passes.
    loggedIn = true;
  }

  /**
   * The Subject argument is neither stored in subject nor used to change loggedIn, so calling this
   * has no effect on later service calls.
   */
  public void _login(Subject subject) throws Exception {}

  /**
   * After this runs, every service method fails its loggedIn test and throws "Not logged in"
   * before any action is built, so the null stub is never reached through the service methods.
   */
  public void _logout() throws Exception {
    subject = null;
    bean = null;
    loggedIn = false;
  }

  /**
   * Forwards to bean.addToQueue through PrivilegedAction_0 and returns the DFlowLot the bean
   * produced. The action keeps the eight arguments in call order and hands them back in that
   * order, so the bean sees the values exactly as passed here.
   */
  public DFlowLot addToQueue(
      final long flowLotId,
      final long resourceId,
      final BigDecimal quantity,
      final String lotNumber,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    // Fails with an unchecked exception rather than AlleviaServerException, so callers catching
    // only the declared exception will not catch it.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // One action object serves both attempts. It holds the argument values, so the retry resends
    // identical data. It reads bean at run time, so the retry uses whatever stub the re-lookup
    // stored.
    PrivilegedAction_0 action =
        new PrivilegedAction_0(
            flowLotId, resourceId, quantity, lotNumber, timestamp, comment, transactionType, info);

    // Stays null only if callback.run returns null. The null check before the return handles that
    // case.
    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      // The cast sits inside the try. A ClassCastException from an unexpected return type is
      // therefore caught below and, not being an AlleviaServerException, leads to the retry.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // The password carve-out must come before the general id test, because that test lets every
      // 0050 through to the retry. A 0050 whose formatted text reports a failed password check is
      // rethrown at once instead.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        // Null text skips the phrase check, so a 0050 with no formatted message is not treated as
        // a password failure and goes on to the retry.
        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Only message ids 0022 and 0050 lead to a retry. Any other AlleviaServerException goes
      // straight to the caller. Throwables of other types, such as RemoteException or runtime
      // errors, are always retried once.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        // Worked cases: id 0100 is rethrown here, and so is an AlleviaServerException whose id is
        // null, because neither equals test matches null. Id 0022 and a non-password 0050 skip
        // this line.
        throw (AlleviaServerException) e;
      }

      // Logging happens before the re-lookup, so the first failure is recorded even when the
      // lookup or the retry then ends the call with another exception.
      EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
      EventLog.logException(e, this, "addToQueue");

      // The JNDI lookup is repeated with the same name the constructor built, and its result
      // replaces the cached bean. A failed lookup ends the call with an unchecked exception, so
      // the caller never sees a AlleviaServerException in that case.
      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // There is exactly one retry, using the same action object. A RemoteException here is
      // printed and rethrown unchecked. Any other Throwable from this second run propagates to
      // the caller.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    // After a retry, result holds only the second attempt's outcome; nothing from the first
    // attempt is kept. A null result makes the method return null with no exception.
    if (result != null) {
      // Read before the exception check. When the action caught an AlleviaServerException it
      // wrapped a local that was still null, so the value read here is null in that case and the
      // throw below discards it.
      toReturn = (DFlowLot) result.getResult();

      // A server exception delivered inside the result is thrown without the message-id tests of
      // the catch block, so a 0022 or 0050 that arrives this way is not retried.
      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    // The bean's DFlowLot reference is returned as received, or null if the bean returned null.
    return toReturn;
  }

  /**
   * Same flow as addToQueue, with PrivilegedAction_1 and ten arguments. The route, operation and
   * resource ids are forwarded as given, with no range or zero check in this method.
   */
  public DFlowLot addToQueueAtResource(
      final long flowLotId,
      final long resourceId,
      final BigDecimal quantity,
      final long routeId,
      final long operationId,
      final long resourceIdToAdd,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The action's constructor stores the argument references as they are, and run() passes them
    // to the bean by position. The order of this list must therefore line up with the parameter
    // order of bean.addToQueueAtResource.
    PrivilegedAction_1 action =
        new PrivilegedAction_1(
            flowLotId,
            resourceId,
            quantity,
            routeId,
            operationId,
            resourceIdToAdd,
            timestamp,
            comment,
            transactionType,
            info);

    // Local to this call, so concurrent calls on the proxy do not share results, though they do
    // share the bean field.
    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      // A clean first attempt skips the whole catch block and goes straight to unpacking result.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // For 0050 the id alone does not separate a password failure from other failures, so the
        // formatted text decides.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        // contains() matches anywhere in the text, so any message holding either phrase, for
        // example one ending in "checkPassword failed for user" followed by a name, is rethrown
        // with no retry.
        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Ids other than 0022 and 0050 are rethrown. Non-Allevia throwables are retried once.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // Both log calls come before the re-lookup and name the method, so a retried call leaves its
      // first failure in the event log even if the retry succeeds.
      EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
      EventLog.logException(e, this, "addToQueueAtResource");

      try {
        // Writes the shared bean field. The action built above reads that field in run(), so the
        // coming retry goes to this new stub rather than the one that failed.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        // The NamingException becomes the cause of an unchecked exception. The throwable that
        // started the retry is then recorded only in the event log.
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // A RemoteException on the retry is printed and rethrown unchecked.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        // Wrapped unchecked in the same way as a lookup failure, so callers that catch only
        // AlleviaServerException will not catch it.
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Cast to DFlowLot, which matches what PrivilegedAction_1 stores in the result.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        // The throw comes after toReturn was assigned, so the caller gets the exception and never
        // the partial value.
        throw result.getServerException();
      }
    }
    return toReturn;
  }

  /**
   * Forwards seven arguments to bean.addUnit through PrivilegedAction_2 and returns the resulting
   * DFlowLot. The BigDecimal quantity is passed on with no sign or scale check here.
   */
  public DFlowLot addUnit(
      final long flowLotId,
      final long resourceId,
      final BigDecimal quantity,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Built once. The first attempt and any retry run this same object.
    PrivilegedAction_2 action =
        new PrivilegedAction_2(
            flowLotId, resourceId, quantity, timestamp, comment, transactionType, info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      // Only exceptions that escape callback.run reach the catch below. An AlleviaServerException
      // the bean throws is caught inside the action and comes back as part of result.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          // Rethrown as the same object, so the caller still sees the original message id and
          // text.
          throw (AlleviaServerException) e;
        }
      }

      // Decision table: id 0022 or 0050 goes on to the retry; any other id, including null, is
      // rethrown; a Throwable that is not an AlleviaServerException also goes on to the retry.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // The log text carries the method name, so retries of different methods can be told apart in
      // the event log.
      EventLog.writeError("Error executing EJB method.  Re-executing method addUnit");
      EventLog.logException(e, this, "addUnit");

      try {
        // If this lookup throws, the bean field keeps the stub that just failed, because the
        // assignment never happens.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // A RemoteException on the retry is printed and rethrown unchecked.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    // Reached after a clean first attempt or after a retry that returned normally.
    if (result != null) {
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        // Only the exception carried inside the result is thrown here, and it is not retried.
        throw result.getServerException();
      }
    }
    // Null when the bean returned null or when callback.run returned null.
    return toReturn;
  }

  /**
   * Forwards to bean.applyECOFromBom through PrivilegedAction_3 and returns the DECODelta array it
   * yields. number, name and the short revision are passed through unchanged.
   */
  public DECODelta[] applyECOFromBom(
      final long flowLotId,
      final long bomId,
      final String number,
      final String name,
      final short revision,
      final DTimestamp timestamp,
      final String comment,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The arguments keep their order from the parameter list, and PrivilegedAction_3 hands them to
    // the bean in that same order.
    PrivilegedAction_3 action =
        new PrivilegedAction_3(
            flowLotId, bomId, number, name, revision, timestamp, comment, info);

    EJBMethodResult result = null;
    // Stays null if the bean returned null or ended with a server exception. The array's length is
    // not checked here.
    DECODelta[] toReturn = null;

    try {
      // First attempt. An AlleviaServerException from the bean normally comes back inside result
      // rather than through this catch.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // Read only for 0050 errors. Other ids go straight to the general test.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Ids 0022 and 0050 go on; any other id is rethrown here. Example: a 0022 and a non-password
      // 0050 both reach the re-lookup, while 0049 does not.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBom");
      // logException receives the throwable, this proxy and the method name, so the entry can be
      // traced to applyECOFromBom.
      EventLog.logException(e, this, "applyECOFromBom");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        // A failed re-lookup replaces the original failure with an unchecked exception whose cause
        // is the NamingException.
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // Second and last attempt. Only RemoteException is caught, so any other throwable,
        // including an AlleviaServerException escaping callback.run, goes to the caller directly.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Cast to DECODelta[], the array type PrivilegedAction_3 stores.
      toReturn = (DECODelta[]) result.getResult();

      if (result.getServerException() != null) {
        // Thrown without any retry, whatever its message id.
        throw result.getServerException();
      }
    }
    // The array is returned as received, or null in the cases noted above.
    return toReturn;
  }

  /**
   * Void call that forwards ten arguments, including a DBomItem and two flags, to
   * bean.applyECOFromBomItem through PrivilegedAction_4. Only failures reach the caller.
   */
  public void applyECOFromBomItem(
      final long flowLotId,
      final long bomId,
      final long parentItemId,
      final long itemId,
      final DBomItem item,
      final boolean includeChildren,
      final boolean includeResources,
      final DTimestamp timestamp,
      final String comment,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The DBomItem is stored by reference, so both attempts pass the same object to the bean.
    PrivilegedAction_4 action =
        new PrivilegedAction_4(
            flowLotId,
            bomId,
            parentItemId,
            itemId,
            item,
            includeChildren,
            includeResources,
            timestamp,
            comment,
            info);

    // No return variable is needed because the bean method is void; only the result's exception
    // matters.
    EJBMethodResult result = null;

    try {
      // First attempt. Success leaves result set and skips the catch.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          // A password failure reported as 0050 is not retried.
          throw (AlleviaServerException) e;
        }
      }

      // Only 0022 and 0050 are retried, plus any non-Allevia throwable.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBomItem");
      // Both log entries are written before the re-lookup, so they survive if the next step
      // throws.
      EventLog.logException(e, this, "applyECOFromBomItem");

      try {
        // The refreshed stub is the one PrivilegedAction_4's run() reads on the retry.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // Retry of the same action. A RemoteException here becomes an unchecked "Failed retry."
        // exception.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // The value is read and discarded. PrivilegedAction_4 always wraps null, so the check that
      // follows is the only part with any effect.
      result.getResult();

      if (result.getServerException() != null) {
        // The bean's own failure, carried in the result, is thrown here without a retry.
        throw result.getServerException();
      }
    }
  }

  /**
   * Void call that passes a caller-built DECODelta array, with name, description, revision and a
   * flag, to bean.applyECOFromECODelta through PrivilegedAction_5. The same array object goes out
   * on both attempts.
   */
  public void applyECOFromECODelta(
      final long ecoId,
      final long bomId,
      final DECODelta[] deltas,
      final String name,
      final String description,
      final short revision,
      final boolean type,
      final DTimestamp timestamp,
      final String comment,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The action's fields mirror this argument order, and run() forwards them in that order.
    PrivilegedAction_5 action =
        new PrivilegedAction_5(
            ecoId,
            bomId,
            deltas,
            name,
            description,
            revision,
            type,
            timestamp,
            comment,
            info);

    // Stays null only when callback.run returns null, and the method then ends without an error.
    EJBMethodResult result = null;

    try {
      // First attempt. Nothing comes back beyond a possible server exception, since the bean
      // method returns void.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // Consulted only for 0050. Other ids never read the formatted message.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          // Worked case: id 0050 with text containing "Password check failed for user" leaves the
          // method here; the same id with other text goes on to the retry.
          throw (AlleviaServerException) e;
        }
      }

      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        // Any id other than 0022 or 0050 ends the call here, as the original exception.
        throw (AlleviaServerException) e;
      }

      EventLog.writeError(
          "Error executing EJB method.  Re-executing method applyECOFromECODelta");
      // Logged with this proxy and the method name before the re-lookup.
      EventLog.logException(e, this, "applyECOFromECODelta");

      try {
        // Refreshes the shared stub that PrivilegedAction_5 reads when it runs again.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // The retry rethrows a RemoteException unchecked after printing it.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // PrivilegedAction_5 always wraps null, so this read has no effect on the outcome.
      result.getResult();

      if (result.getServerException() != null) {
        // A failure the bean reported is thrown here and never triggers a retry.
        throw result.getServerException();
      }
    }
  }

  /**
   * Forwards to bean.applyECOFromPart through PrivilegedAction_6 and returns the DECODelta array.
   * partId takes the place of the bom id in applyECOFromBom; the rest of the flow is the same.
   */
  public DECODelta[] applyECOFromPart(
      final long flowLotId,
      final long partId,
      final String number,
      final String name,
      final short revision,
      final DTimestamp timestamp,
      final String comment,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Positional capture: the eight values go to the action in this order and reach the bean in
    // the same order.
    PrivilegedAction_6 action =
        new PrivilegedAction_6(
            flowLotId,
            partId,
            number,
            name,
            revision,
            timestamp,
            comment,
            info);

    EJBMethodResult result = null;
    // Holds the array from the result. It is null if the bean returned null or failed.
    DECODelta[] toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // The text check runs only for 0050.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        // Either phrase anywhere in the text counts as a password failure.
        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Ids that are not retried stop here; 0022 and the remaining 0050 cases fall through.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // Written before the re-lookup, so the first failure is recorded even if nothing after it
      // succeeds.
      EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromPart");
      EventLog.logException(e, this, "applyECOFromPart");

      try {
        // New stub for the retry. The reference to the old one is overwritten.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // Retry with the same action. Only a RemoteException is converted here.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Cast to the DECODelta[] type PrivilegedAction_6 stores.
      toReturn = (DECODelta[]) result.getResult();

      if (result.getServerException() != null) {
        // Thrown without a retry, whatever its id.
        throw result.getServerException();
      }
    }
    return toReturn;
  }

  /**
   * Void call that forwards the template bom id, two long arrays and two flags to
   * bean.applyECOFromTemplateBom through PrivilegedAction_7. The arrays are not checked for null
   * or equal length here.
   */
  public void applyECOFromTemplateBom(
      final long flowLotId,
      final long bomId,
      final long templateBomId,
      final long[] bomItemIds,
      final long[] templateItemIds,
      final boolean includeChildren,
      final boolean includeResources,
      final DTimestamp timestamp,
      final String comment,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The two arrays are stored by reference and sent unchanged on both attempts.
    PrivilegedAction_7 action =
        new PrivilegedAction_7(
            flowLotId,
            bomId,
            templateBomId,
            bomItemIds,
            templateItemIds,
            includeChildren,
            includeResources,
            timestamp,
            comment,
            info);

    EJBMethodResult result = null;

    try {
      // First attempt through the callback.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          // Password failures under 0050 are not retried.
          throw (AlleviaServerException) e;
        }
      }

      // Example: id 0022 passes this test and is retried; id 0051 is rethrown here.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError(
          "Error executing EJB method.  Re-executing method applyECOFromTemplateBom");
      // The log entries carry the method name.
      EventLog.logException(e, this, "applyECOFromTemplateBom");

      try {
        // Re-lookup with the constructor's name. PrivilegedAction_7 reads the new stub when it
        // runs again.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // The only retry. A failure here is not retried again.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Discarded, because PrivilegedAction_7 always wraps null.
      result.getResult();

      if (result.getServerException() != null) {
        // The bean's failure is passed on without a retry.
        throw result.getServerException();
      }
    }
  }

  /**
   * Forwards to bean.changeBom through PrivilegedAction_8 and returns the DFlowLot. bomName and
   * bomRevision are passed as strings without checks.
   */
  public DFlowLot changeBom(
      final long flowLotId,
      final long bomId,
      final String bomName,
      final String bomRevision,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Eight values captured in call order; run() forwards them in the same order.
    PrivilegedAction_8 action =
        new PrivilegedAction_8(
            flowLotId, bomId, bomName, bomRevision, timestamp, comment, transactionType, info);

    EJBMethodResult result = null;
    // Null until a result arrives, and it stays null if the bean returned null.
    DFlowLot toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // The formatted text is the only way this code tells a password failure from other 0050
        // errors.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Only 0022, 0050 and non-Allevia throwables reach the retry.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // Logged before the stub is replaced, so the entry refers to the attempt that used the old
      // stub.
      EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
      EventLog.logException(e, this, "changeBom");

      try {
        // Re-lookup. Because the stub is shared, methods called later on this proxy also use the
        // new one.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // The retry reuses the action, so the argument values match the first attempt exactly.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Cast matches the DFlowLot that PrivilegedAction_8 stores.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        // Not retried.
        throw result.getServerException();
      }
    }
    return toReturn;
  }

  /**
   * Forwards to bean.changeBomFromPart through PrivilegedAction_9, including a DBom object and a
   * boolean, and returns the DFlowLot. The DBom reference goes out unchanged on both attempts.
   */
  public DFlowLot changeBomFromPart(
      final long flowLotId,
      final long partId,
      final String partNumber,
      final String partRevision,
      final DBom bom,
      final boolean createBom,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Ten values in call order. The action forwards them to the bean in the same order.
    PrivilegedAction_9 action =
        new PrivilegedAction_9(
            flowLotId,
            partId,
            partNumber,
            partRevision,
            bom,
            createBom,
            timestamp,
            comment,
            transactionType,
            info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      // First attempt. A clean run skips the catch block.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        // Two phrasings are matched, and either one makes this 0050 final.
        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Everything except 0022, 0050 and throwables that are not AlleviaServerException ends here.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // Logged before the re-lookup.
      EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
      EventLog.logException(e, this, "changeBomFromPart");

      try {
        // PrivilegedAction_9 reads the refreshed stub when it runs again.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        // Second and last attempt.
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // The DFlowLot from the bean, or null.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        // A server exception in the result is thrown as it is.
        throw result.getServerException();
      }
    }
    return toReturn;
  }

  /**
   * Forwards two BigDecimal values and a DRuntimeBomItem array to bean.changeBulkLotQuantity
   * through PrivilegedAction_10 and returns the DFlowLot. The two quantities are not compared or
   * combined here; both reach the bean as given.
   */
  public DFlowLot changeBulkLotQuantity(
      final long flowLotId,
      final long resourceId,
      final BigDecimal quantity,
      final BigDecimal quantityChange,
      final DRuntimeBomItem[] items,
      final DTimestamp timestamp,
      final String comment,
      final short transactionType,
      final DTrxInfo info)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Nine values captured by reference, in call order.
    PrivilegedAction_10 action =
        new PrivilegedAction_10(
            flowLotId,
            resourceId,
            quantity,
            quantityChange,
            items,
            timestamp,
            comment,
            transactionType,
            info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        // Only the text of a 0050 is examined.
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Worked example: a RemoteException from callback.run is not an AlleviaServerException, so
      // it skips this test and is retried once.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      // The first failure is logged before the stub is replaced.
      EventLog.writeError("Error executing EJB method.  Re-executing method changeBulkLotQuantity");
      EventLog.logException(e, this, "changeBulkLotQuantity");

      try {
        // Same JNDI name as the constructor.
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        // A lookup failure ends the call unchecked, with the NamingException as cause.
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // If this retry throws RemoteException, it is printed and rethrown unchecked.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        // Printed to standard error, then wrapped.
        e1.printStackTrace();
        throw new RuntimeException("Failed retry.", e1);
      }
    }

    if (result != null) {
      // Cast to the DFlowLot PrivilegedAction_10 stores.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        // Not retried.
        throw result.getServerException();
      }
    }
    return toReturn;
  }

  /**
   * Forwards two keys, two timestamps, a reason and a short to bean.changeExpirationTime through
   * PrivilegedAction_11 and returns the DFlowLot. The start and end timestamps are not compared
   * here.
   */
  public DFlowLot changeExpirationTime( final  long flowLotKey, final  long lotKey, final  DTimestamp startTime, final  DTimestamp endTime, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    // This is an unchecked exception, so callers never see it as a AlleviaServerException and it
    // never enters the retry path.
    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // The action captures the values by position, with startTime and endTime kept in this order.
    PrivilegedAction_11 action =  new PrivilegedAction_11(flowLotKey, lotKey, startTime, endTime, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    // Held as Object and cast only at the return, so a result of the wrong type fails at the very
    // end, after any server exception has already been thrown.
    Object o = null;
    try
    {
       // A AlleviaServerException raised inside the bean call does not land here. The action
       // wraps it in the EJBMethodResult, and it is rethrown below. Only exceptions that escape
       // callback.run reach the catch block.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      // This carve-out must come before the general test below, which would otherwise send every
      // 0050 to the retry.
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        // A null formatted message skips the phrase check, so such a 0050 is retried.
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Any AlleviaServerException other than 0022 or 0050 goes straight to the caller. 0022,
      // every other 0050, and every Throwable that is not a AlleviaServerException (including
      // the RuntimeException that the action wraps around other exceptions) fall through to a
      // single re-lookup and retry.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");

        EventLog.logException(e, this, "changeExpirationTime");
        try
        {
          // Writes the shared stub, which PrivilegedAction_11 reads when it runs again.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          // The NamingException becomes the cause. Callers see an unchecked exception, not an
          // AlleviaServerException.
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed to standard error before wrapping.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Read before the exception test. It is null when the action caught a bean exception.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // Returns null if result was null, since o was never assigned.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys, an on-hand status, a reason and a status code to bean.changeOnHandStatus
   * through PrivilegedAction_12 and returns the DFlowLot. The two short values keep their order:
   * onHandStatus first, statusCode last.
   */
  public DFlowLot changeOnHandStatus( final  long flowLotKey, final  long lotKey, final  short onHandStatus, final  DTimestamp timestamp, final  String reason, final  short statusCode, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Positional capture. Swapping the two shorts here would swap them at the bean, because both
    // have the same type.
    PrivilegedAction_12 action =  new PrivilegedAction_12(flowLotKey, lotKey, onHandStatus, timestamp, reason, statusCode, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt. Only exceptions that escape the callback reach the catch.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      // The id test comes first, so the formatted message is only built for 0050 errors.
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Example: text "checkPassword failed for user" makes the call end here; a 0050 reading
          // anything else goes on to the retry.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Only 0022, other 0050 failures and non-AlleviaServerException throwables are retried,
      // once, after a re-lookup.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");

        EventLog.logException(e, this, "changeOnHandStatus");
        try
        {
          // Replaces the stub for this and any later call on the proxy.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          // An unchecked exception, so it bypasses the declared AlleviaServerException.
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped as "Failed retry.".
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Null when the bean failed, because the action wrapped an unassigned local.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // Cast to DFlowLot at the end, or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys and an order item key to bean.changeOrderItem through PrivilegedAction_13
   * and returns the DFlowLot. The keys are passed without checks for zero or negative values.
   */
  public DFlowLot changeOrderItem( final  long flowLotKey, final  long lotKey, final  long orderItemKey, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Seven values captured in order; the three longs are easy to confuse, and only their position
    // tells them apart.
    PrivilegedAction_13 action =  new PrivilegedAction_13(flowLotKey, lotKey, orderItemKey, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      // Only 0050 qualifies for the password carve-out.
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Worked case: id 0022 fails both inequality tests, so this condition is false and the call
      // goes to the retry.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeOrderItem");

        // Logged with the method name before the re-lookup.
        EventLog.logException(e, this, "changeOrderItem");
        try
        {
          // Same name as the constructor's lookup.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed before it is wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Read first; the check below may discard it.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys, a part number and revision, a timestamp, a reason and a short to
   * bean.changePart through PrivilegedAction_14 and returns the DFlowLot.
   */
  public DFlowLot changePart( final  long flowLotKey, final  long lotKey, final  String partNumber, final  String partRevision, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // The two strings keep their order, partNumber then partRevision, because both are String and
    // only position distinguishes them.
    PrivilegedAction_14 action =  new PrivilegedAction_14(flowLotKey, lotKey, partNumber, partRevision, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        // Read only for 0050.
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // All other ids end the call here.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePart");

        // Logged before the re-lookup.
        EventLog.logException(e, this, "changePart");
        try
        {
          // The retry reads this stub through the action.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Null on a server exception.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Takes the same arguments as changePart, but PrivilegedAction_15 calls bean.changePartOnly. The
   * proxy code for the two methods differs only in which bean method runs.
   */
  public DFlowLot changePartOnly( final  long flowLotKey, final  long lotKey, final  String partNumber, final  String partRevision, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Positional capture of the eight values.
    PrivilegedAction_15 action =  new PrivilegedAction_15(flowLotKey, lotKey, partNumber, partRevision, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Either phrase counts.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Ids other than 0022 and 0050 are rethrown unchanged.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");

        // Logged with the method name.
        EventLog.logException(e, this, "changePartOnly");
        try
        {
          // Refreshes the shared stub before the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Null when the action caught a bean exception.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys and an int priority to bean.changePriority through PrivilegedAction_16 and
   * returns the DFlowLot. The priority is not range-checked here.
   */
  public DFlowLot changePriority( final  long flowLotKey, final  long lotKey, final  int priority, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // The int priority travels in its own typed field, so it cannot be swapped with the longs
    // around it.
    PrivilegedAction_16 action =  new PrivilegedAction_16(flowLotKey, lotKey, priority, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Password-check text ends the call with no retry.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Rethrow test for all ids other than 0022 and 0050.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");

        // Logged before the re-lookup.
        EventLog.logException(e, this, "changePriority");
        try
        {
          // New stub for the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Read before the exception check.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys and a production line name to bean.changeProductionLine through
   * PrivilegedAction_17 and returns the DFlowLot. The line name is passed as given.
   */
  public DFlowLot changeProductionLine( final  long flowLotKey, final  long lotKey, final  String productionLine, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Seven values captured in order.
    PrivilegedAction_17 action =  new PrivilegedAction_17(flowLotKey, lotKey, productionLine, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Either phrase ends the call.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Other ids are rethrown.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");

        // Logged with the method name.
        EventLog.logException(e, this, "changeProductionLine");
        try
        {
          // Re-lookup before the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Null on failure.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys, a route name and a forceChange flag to bean.changeRoute through
   * PrivilegedAction_18 and returns the DFlowLot. The flag is passed through without
   * interpretation.
   */
  public DFlowLot changeRoute( final  long flowLotKey, final  long lotKey, final  String routeName, final  boolean forceChange, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Positional capture; routeName and forceChange keep their order.
    PrivilegedAction_18 action =  new PrivilegedAction_18(flowLotKey, lotKey, routeName, forceChange, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Password-check text ends the call.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Other ids are rethrown.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");

        // Logged before the re-lookup.
        EventLog.logException(e, this, "changeRoute");
        try
        {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Read before the exception check.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Like changeRoute, but the route is given by a long key and the call goes through
   * PrivilegedAction_19 to bean.changeRouteWithRouteKey.
   */
  public DFlowLot changeRouteWithRouteKey( final  long flowLotKey, final  long lotKey, final  long routeKey, final  boolean forceChange, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Three longs in a row; only their position separates flowLotKey, lotKey and routeKey.
    PrivilegedAction_19 action =  new PrivilegedAction_19(flowLotKey, lotKey, routeKey, forceChange, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Either phrase ends the call.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Other ids are rethrown.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");

        // Logged with the method name.
        EventLog.logException(e, this, "changeRouteWithRouteKey");
        try
        {
          // Re-lookup before the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Null when the bean failed.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The DFlowLot or null.
    return (DFlowLot) o;
  }
  /**
   * Forwards two keys and an ECO number and revision to bean.checkECOFromBom through
   * PrivilegedAction_20 and returns the DECODelta array. No timestamp or comment is passed.
   */
  public DECODelta[] checkECOFromBom( final  long flowLotKey, final  long bomKey, final  String ecoNumber, final  String ecoRevision, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // Five values captured in order.
    PrivilegedAction_20 action =  new PrivilegedAction_20(flowLotKey, bomKey, ecoNumber, ecoRevision, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // First attempt.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          // Either phrase ends the call.
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Other ids are rethrown.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");

        // Logged before the re-lookup.
        EventLog.logException(e, this, "checkECOFromBom");
        try
        {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          // Printed, then wrapped.
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      // Read before the exception check.
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // A null array is returned when the bean returned null.
    return (DECODelta[]) o;
  }
  /**
   * Action for checkECOFromBom. It stores the five arguments and replays them on
   * bean.checkECOFromBom each time run() is called, which lets the proxy run it twice.
   */
  class PrivilegedAction_20 implements PrivilegedAction
  {

    long flowLotKey;
    long bomKey;
    String ecoNumber;
    String ecoRevision;
    DTrxInfo trxInfo;

    PrivilegedAction_20( long flowLotKey,long bomKey,String ecoNumber,String ecoRevision,DTrxInfo trxInfo )
    {
      this.flowLotKey = flowLotKey;
      this.bomKey = bomKey;
      this.ecoNumber = ecoNumber;
      this.ecoRevision = ecoRevision;
      this.trxInfo = trxInfo;
    }
    /**
     * A AlleviaServerException is returned inside the result, not thrown. Any other exception is
     * rethrown as a RuntimeException, which the caller's catch block treats as retryable.
     */
    public Object run()
    {
      EJBMethodResult result = null;
      DECODelta[] returnValue = null;

      try
      {
        // bean is read here, at run time, so a retry after a re-lookup uses the new stub.
        returnValue = bean.  checkECOFromBom(flowLotKey, bomKey, ecoNumber, ecoRevision, trxInfo );
      }
      catch ( AlleviaServerException e )
      {
        // Printed to standard error, then wrapped together with the still-null return value.
        e.printStackTrace();

        result = new EJBMethodResult(returnValue, e);
        return result;
      }
      catch ( java.lang.Exception e )
      {
        e.printStackTrace();
        // getMessage() may be null; the cause keeps the full original exception.
        throw new RuntimeException(e.getMessage(), e);
      }

      // Success path: the result carries the array and no exception.
      result = new EJBMethodResult(returnValue);
      return result;
    }
  }
	/**
	 * Action for checkECOFromPart. arg0 to arg4 hold the five arguments in call order and are
	 * passed to bean.checkECOFromPart in that order.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		long	arg0;
		long	arg1;
		String	arg2;
		String	arg3;
		DTrxInfo	arg4;

		PrivilegedAction_21(long lotId, long stepId, String user,
				String password, DTrxInfo trxInfo) {
			super();
			this.arg0 = lotId;
			this.arg1 = stepId;
			this.arg2 = user;
			this.arg3 = password;
			this.arg4 = trxInfo;
		}

		@Override
		public Object run() {

			DECODelta[] result = null;
			try {
				// Reads the current stub at call time.
				result = bean.checkECOFromPart( arg0, arg1, arg2, arg3, arg4);
			} catch (AlleviaServerException ee) {
				ee.printStackTrace();
				// Wraps the exception with the unassigned result, which is null.
				return new EJBMethodResult(result, ee);
			} catch ( Exception e ) {
				e.printStackTrace();
				// Other exceptions leave run() unchecked, so the service method sees them as
				// retryable throwables.
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( result );
		}
	}
	/**
	 * Forwards five arguments to bean.checkECOFromPart through PrivilegedAction_21 and returns the
	 * DECODelta array, with the same rethrow-or-retry handling as checkECOFromBom.
	 */
	@Override
	public DECODelta[] checkECOFromPart( long lotId, long stepId, String user, String password, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// The action holds the five values by position.
		PrivilegedAction_21 action_ =
				new PrivilegedAction_21( lotId, stepId, user, password, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase makes this 0050 final.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Worked case: id null fails the equals tests, the negations are true, and the
			// exception is rethrown here.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
			EventLog.logException(e, this, "checkECOFromPart");
			try {
				// Stub refresh read by PrivilegedAction_21 on the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// Only one retry is made. A RemoteException here is printed and rethrown
			// unchecked.
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The array or null.
		return (DECODelta[])returnObj;

	}
	/**
	 * Forwards nine arguments, including a BigDecimal, a flag and a short offset, to bean.close
	 * through PrivilegedAction_22 and returns the DFlowLot.
	 */
	@Override
	public DFlowLot close( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture; PrivilegedAction_22 keeps the same order.
		PrivilegedAction_22 action_ =
				new PrivilegedAction_22( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method close");
			EventLog.logException(e, this, "close");
			try {
				// Stub refresh for the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Null when the bean failed.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Like close, with an added stepName string after the reason, forwarded through
	 * PrivilegedAction_23 to bean.completeAtRouteStep.
	 */
	@Override
	public DFlowLot completeAtRouteStep( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, String stepName, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Ten values in call order; reason and stepName are both String and are told apart only by
		// position.
		PrivilegedAction_23 action_ =
				new PrivilegedAction_23( lotId, incrementAmount, startWorkingDate, reason, stepName, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
			EventLog.logException(e, this, "completeAtRouteStep");
			try {
				// Re-lookup before the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards thirteen arguments, including resource, route and route step ids and a short step
	 * type, to bean.completeAtStepAtResource through PrivilegedAction_24 and returns the DFlowLot.
	 */
	@Override
	public DFlowLot completeAtStepAtResource( long lotId, long incrementAmount, BigDecimal startWorkingDate, long resourceId, long routeId, long routeStepId, short stepType, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Several longs and shorts sit side by side here, and the action keeps them strictly by
		// position.
		PrivilegedAction_24 action_ =
				new PrivilegedAction_24( lotId, incrementAmount, startWorkingDate, resourceId, routeId, routeStepId, stepType, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
			EventLog.logException(e, this, "completeAtStepAtResource");
			try {
				// Stub refresh for the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Null when the bean failed.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards thirteen arguments, including route and step names, a long array of resource ids
	 * and a work center name, to bean.completeAtStepAtWorkCenter through PrivilegedAction_25 and
	 * returns the DFlowLot.
	 */
	@Override
	public DFlowLot completeAtStepAtWorkCenter( long lotId, long incrementAmount, BigDecimal startWorkingDate, String routeName, String stepName, long[] resourceIds, String workCenterName, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// The resourceIds array is stored by reference and sent as the same array on both
		// attempts.
		PrivilegedAction_25 action_ =
				new PrivilegedAction_25( lotId, incrementAmount, startWorkingDate, routeName, stepName, resourceIds, workCenterName, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
			EventLog.logException(e, this, "completeAtStepAtWorkCenter");
			try {
				// Re-lookup before the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards the same nine-argument shape as close to bean.completeRoute through
	 * PrivilegedAction_26 and returns the DFlowLot.
	 */
	@Override
	public DFlowLot completeRoute( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture.
		PrivilegedAction_26 action_ =
				new PrivilegedAction_26( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
			EventLog.logException(e, this, "completeRoute");
			try {
				// Stub refresh for the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Null when the bean failed.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards a lot id, a default route id and an array of DOutputLotInfo rows, with date, time,
	 * user and offset, to bean.createOutputLots through PrivilegedAction_27, and returns the DLot
	 * array.
	 */
	@Override
	public DLot[] createOutputLots( long lotId, long defaultRouteId, DOutputLotInfo[] rows, BigDecimal stepDate, DTimestamp totalTime, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// The rows array is stored by reference and reused by the retry.
		PrivilegedAction_27 action_ =
				new PrivilegedAction_27( lotId, defaultRouteId, rows, stepDate, totalTime, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method createOutputLots");
			EventLog.logException(e, this, "createOutputLots");
			try {
				// Re-lookup before the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// Cast to DLot[], the type PrivilegedAction_27 stores; null if the bean returned null.
		return (DLot[])returnObj;

	}
	/**
	 * Forwards seven arguments to bean.decrementQuantityConsumed through PrivilegedAction_28 and
	 * returns the DFlowLot. It shares its argument shape with incrementQuantityConsumed.
	 */
	@Override
	public DFlowLot decrementQuantityConsumed( long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture of the seven values.
		PrivilegedAction_28 action_ =
				new PrivilegedAction_28( lotId, stepId, stepDate, factor, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method decrementQuantityConsumed");
			EventLog.logException(e, this, "decrementQuantityConsumed");
			try {
				// Stub refresh for the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Null when the bean failed.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards the nine-argument close shape to bean.finish through PrivilegedAction_29 and
	 * returns the DFlowLot.
	 */
	@Override
	public DFlowLot finish( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture.
		PrivilegedAction_29 action_ =
				new PrivilegedAction_29( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method finish");
			EventLog.logException(e, this, "finish");
			try {
				// Re-lookup before the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Forwards a lot id, step id, user name, elapsed time, reason and offset to bean.hold through
	 * PrivilegedAction_30 and returns the DFlowLot.
	 */
	@Override
	public DFlowLot hold( long lotId, long stepId, String personUsername, DTimestamp elapsedTime, String reason, short startDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture of the seven values.
		PrivilegedAction_30 action_ =
				new PrivilegedAction_30( lotId, stepId, personUsername, elapsedTime, reason, startDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method hold");
			EventLog.logException(e, this, "hold");
			try {
				// Stub refresh for the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Null when the bean failed.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
	/**
	 * Counterpart of decrementQuantityConsumed, with the same seven arguments, sent through
	 * PrivilegedAction_31 to bean.incrementQuantityConsumed.
	 */
	@Override
	public DFlowLot incrementQuantityConsumed( long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Positional capture.
		PrivilegedAction_31 action_ =
				new PrivilegedAction_31( lotId, stepId, stepDate, factor, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			// First attempt.
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Either phrase ends the call.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Other ids are rethrown.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method incrementQuantityConsumed");
			EventLog.logException(e, this, "incrementQuantityConsumed");
			try {
				// Re-lookup before the retry.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				// Printed, then wrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if ( result != null ) {
			// Read before the exception check.
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// The DFlowLot or null.
		return (DFlowLot)returnObj;

	}
  /**
   * Merges lots through the bean.
   */
  @Override
  public DFlowLot[] mergeLot(long lotNumber, long assetNumber, long resourceNumber, long maxMergeQuantity,
                             DTimestamp timestamp, String username, short password,
                             DTrxInfo transactionInformation) throws AlleviaServerException {
    // Fails fast for a logged-out proxy before PrivilegedAction_32 is built.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Eight values captured by position and forwarded to bean.mergeLot; the four longs are told
    // apart only by order.
    PrivilegedAction_32 pa = new PrivilegedAction_32(lotNumber, assetNumber, resourceNumber, maxMergeQuantity,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // A server-side AlleviaServerException does not have to arrive here as a throw. The action
      // can hand it back inside EJBMethodResult, and it is rethrown after the catch block.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // A 0050 carrying a password-check phrase is rethrown before the retry test can accept it.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // A retry happens for any Throwable that is not a AlleviaServerException, and for message
      // ids "0022" and "0050". Any other AlleviaServerException is rethrown unchanged. There is
      // only one retry; failures on the second attempt are not looped.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method mergeLot");
        EventLog.logException(rt, this, "mergeLot");
        try {
          // The new stub is what PrivilegedAction_32 reads on the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Only a RemoteException from the second attempt is caught here. It is rethrown
          // unchecked. Any other throwable from the retry propagates to the caller.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    // result is null only when the callback returned null. The caller then gets null with no
    // exception.
    if (result != null) {
      returnValue = result.getResult();
      // Thrown without a retry, even for ids 0022 and 0050.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // Unchecked cast of whatever the action produced. It is null when the bean returned null.
    return (DFlowLot[]) returnValue;
  }
  /**
   * Puts a lot in quarantine through the bean.
   */
  @Override
  public DFlowLot quarantine(long lotNumber, long reason,
                             String comment, DTimestamp timestamp,
                             String username, short password,
                             DTrxInfo transactionInformation) throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Seven values captured by position for bean.quarantine.
    PrivilegedAction_33 pa = new PrivilegedAction_33(lotNumber, reason, comment, timestamp, username,
        password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // True for any throwable that is not an AlleviaServerException, or for id 0022 or 0050; only
      // then does the retry run.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
        EventLog.logException(rt, this, "quarantine");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Releases a lot from quarantine through the bean.
   */
  @Override
  public DFlowLot release(long lotNumber, long reason,
                          String comment, DTimestamp timestamp,
                          String username, short password,
                          DTrxInfo transactionInformation) throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Same argument shape as quarantine, captured for bean.release.
    PrivilegedAction_34 pa = new PrivilegedAction_34(lotNumber, reason, comment, timestamp, username,
        password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Example: a RuntimeException thrown by the action makes the first operand true, so the
      // retry runs.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method release");
        EventLog.logException(rt, this, "release");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Saves the flow lot through the bean.
   */
  @Override
  public DFlowLot saveFlowLot(DFlowLot lot, DTimestamp timestamp, String username,
                              short password, DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // This is the only action class defined in this file. Its run method shows how the actions
    // report failures: a AlleviaServerException is returned inside EJBMethodResult, and any
    // other Exception is thrown as a RuntimeException. That RuntimeException reaches the catch
    // below as a non-Allevia throwable, so it triggers the re-lookup and retry.
    PrivilegedAction_35 pa = new PrivilegedAction_35(lot, timestamp, username, password, transactionInformation);
    // Null unless callback.run returns a result.
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt with PrivilegedAction_35.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Ids other than 0022 and 0050 take the else branch and are rethrown.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method saveFlowLot");
        EventLog.logException(rt, this, "saveFlowLot");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot the bean returned, not the one passed in.
    return (DFlowLot) returnValue;
  }
  /**
   * Serializes one unit of a lot through the bean.
   */
  @Override
  public DFlowLotReturnData serializeOneUnit(long lotNumber,
                                             long assetNumber,
                                             String serialNumber,
                                             boolean moveDown,
                                             DTimestamp timestamp,
                                             String username,
                                             short password,
                                             short reason,
                                             DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Nine values captured by position for bean.serializeOneUnit.
    PrivilegedAction_36 pa = new PrivilegedAction_36(lotNumber, assetNumber, serialNumber, moveDown, timestamp,
        username, password, reason, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Same retry condition as the other methods.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method serializeOneUnit");
        EventLog.logException(rt, this, "serializeOneUnit");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // Cast to DFlowLotReturnData, the type PrivilegedAction_36 stores.
    return (DFlowLotReturnData) returnValue;
  }
  /**
   * Ships a quantity of a lot through the bean.
   */
  @Override
  public DFlowLot ship(long lotNumber, long assetNumber, BigDecimal shipQuantity,
                       String surrogateKey, boolean autoCreateBackorder, DTimestamp timestamp,
                       String userName, short password, DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Nine values captured by position for bean.ship; the boolean and BigDecimal keep their
    // places.
    PrivilegedAction_37 pa = new PrivilegedAction_37(lotNumber, assetNumber, shipQuantity, surrogateKey,
        autoCreateBackorder, timestamp, userName, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method ship");
        EventLog.logException(rt, this, "ship");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Splits a lot through the bean.
   */
  @Override
  public DFlowLot[] splitLot(long lotNumber,
                             long assetNumber,
                             String surrogateKey,
                             BigDecimal splitQuantity,
                             DTimestamp timestamp,
                             String username,
                             short password,
                             DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Eight values captured by position for bean.splitLot.
    PrivilegedAction_38 pa = new PrivilegedAction_38(lotNumber, assetNumber, surrogateKey, splitQuantity,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method splitLot");
        EventLog.logException(rt, this, "splitLot");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The array comes from the bean unchanged. It is null when the bean returned null.
    return (DFlowLot[]) returnValue;
  }
  /**
   * Starts a lot at a route step through the bean.
   */
  @Override
  public DFlowLot startAtRouteStep(long lotNumber,
                                   long assetNumber,
                                   BigDecimal unitsDone,
                                   String surrogateKey,
                                   boolean forward,
                                   DTimestamp timestamp,
                                   String username,
                                   short password,
                                   DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Nine values captured by position for bean.startAtRouteStep.
    PrivilegedAction_39 pa = new PrivilegedAction_39(lotNumber, assetNumber, unitsDone, surrogateKey, forward,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
        EventLog.logException(rt, this, "startAtRouteStep");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Starts a lot at a step at a resource through the bean.
   */
  @Override
  public DFlowLot startAtStepAtResource(long lotNumber,
                                        long assetNumber,
                                        BigDecimal unitsDone,
                                        long businessObjectNumber,
                                        long objectType,
                                        long resourceNumber,
                                        short sequenceOrder,
                                        boolean forward,
                                        DTimestamp timestamp,
                                        String username,
                                        short password,
                                        DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Twelve values captured by position; four longs and two shorts depend on order alone.
    PrivilegedAction_40 pa = new PrivilegedAction_40(lotNumber, assetNumber, unitsDone, businessObjectNumber,
        objectType, resourceNumber, sequenceOrder, forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
        EventLog.logException(rt, this, "startAtStepAtResource");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Starts a lot at a step at a work center through the bean.
   */
  @Override
  public DFlowLot startAtStepAtWorkCenter(long lotNumber, long assetNumber,
                                          BigDecimal unitsDone, String surrogateKey,
                                          String scheduledStepNumber, boolean forward,
                                          DTimestamp timestamp, String username, short password,
                                          DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Ten values captured by position; the two strings after unitsDone keep their order.
    PrivilegedAction_41 pa = new PrivilegedAction_41(lotNumber, assetNumber, unitsDone, surrogateKey,
        scheduledStepNumber, forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
        EventLog.logException(rt, this, "startAtStepAtWorkCenter");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Starts a lot on its route through the bean.
   */
  @Override
  public DFlowLot startRoute(long lotNumber, long assetNumber, BigDecimal unitsDone,
                             String surrogateKey, boolean forward, DTimestamp timestamp,
                             String username, short password, DTrxInfo transactionInformation)
          throws AlleviaServerException {
    // Fails fast for a logged-out proxy.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Nine values captured by position for bean.startRoute.
    PrivilegedAction_42 pa = new PrivilegedAction_42(lotNumber, assetNumber, unitsDone, surrogateKey,
        forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // First attempt.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Password failures under 0050 skip the retry.
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      // Retry condition.
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
        EventLog.logException(rt, this, "startRoute");
        try {
          // Stub refresh for the retry.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Second and last attempt.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
          throw new RuntimeException("Failed retry.", e1);
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      // Not retried.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The DFlowLot or null.
    return (DFlowLot) returnValue;
  }
  /**
   * Action for saveFlowLot. The constructorArg fields hold the DFlowLot, timestamp, string, short
   * and DTrxInfo in call order, and run() passes them to bean.saveFlowLot.
   */
  class PrivilegedAction_35 implements PrivilegedAction {
    DFlowLot constructorArg0;
    DTimestamp constructorArg1;
    String constructorArg2;
    short constructorArg3;
    DTrxInfo constructorArg4;

    PrivilegedAction_35(DFlowLot constructorArg0,
                        DTimestamp constructorArg1,
                        String constructorArg2,
                        short constructorArg3,
                        DTrxInfo constructorArg4) {
      this.constructorArg0 = constructorArg0;
      this.constructorArg1 = constructorArg1;
      this.constructorArg2 = constructorArg2;
      this.constructorArg3 = constructorArg3;
      this.constructorArg4 = constructorArg4;
    }

    @Override
    public Object run() {
      DFlowLot returnValue = null;
      try {
        // Reads the current stub. The value returned is the bean's result, not the argument
        // object.
        returnValue = bean.saveFlowLot(constructorArg0,
            constructorArg1,
            constructorArg2,
            constructorArg3,
            constructorArg4);

      } catch (AlleviaServerException dse) {
        dse.printStackTrace();
        // The wrapped value is still null here, because the assignment above never completed.
        return new EJBMethodResult(returnValue, dse);
      } catch (Exception e) {
        e.printStackTrace();
        // An unchecked wrapper, so it leaves run() and reaches the service method's catch.
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(returnValue);
    }
  }
	/**
	 * Forwards eight arguments to bean.undoClose through PrivilegedAction_43 and returns the
	 * DFlowLot, with the same rethrow-or-retry handling as the other calls.
	 */
	@Override
	public DFlowLot undoClose(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Positional capture of the eight values.
		PrivilegedAction_43 action = new PrivilegedAction_43(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// Password failures under 0050 skip the retry.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Other ids are rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			EventLog.logException(e, this, "undoClose");
			try {
				// Stub refresh for the retry.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {

				// There is only one retry. A RemoteException from it is printed and rethrown
				// unchecked. Any other throwable from the retry propagates unchanged.
				result = (EJBMethodResult) callback.run(subject, action);

			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			// Read before the exception check.
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				// Not retried.
				throw result.getServerException();
			}
		}
		// The DFlowLot or null.
		return ((DFlowLot) o);
	}
	/**
	 * Same argument shape as undoClose, sent through PrivilegedAction_44 to bean.undoFinish.
	 */
	@Override
	public DFlowLot undoFinish(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Positional capture.
		PrivilegedAction_44 action = new PrivilegedAction_44(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// Password failures under 0050 skip the retry.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Other ids are rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(e, this, "undoFinish");
			try {
				// Stub refresh for the retry.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {

				// Second and last attempt; only RemoteException is converted.
				result = (EJBMethodResult) callback.run(subject, action);

			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			// Read before the exception check.
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				// Not retried.
				throw result.getServerException();
			}
		}
		// The DFlowLot or null.
		return ((DFlowLot) o);
	}
	/**
	 * Like undoClose, but with a long unit id in place of the quantity, sent through
	 * PrivilegedAction_45 to bean.undoSerializeOneUnit.
	 */
	@Override
	public DFlowLot undoSerializeOneUnit(long siteId, long lotId, long unitId,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Three longs captured by position.
		PrivilegedAction_45 action = new PrivilegedAction_45(
				siteId, lotId, unitId, name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// Password failures under 0050 skip the retry.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Other ids are rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerializeOneUnit");
			EventLog.logException(e, this, "undoSerializeOneUnit");
			try {
				// Stub refresh for the retry.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {

				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);

			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			// Read before the exception check.
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				// Not retried.
				throw result.getServerException();
			}
		}
		// The DFlowLot or null.
		return ((DFlowLot) o);
	}
	/**
	 * Same argument shape as undoClose, sent through PrivilegedAction_46 to bean.undoShip.
	 */
	@Override
	public DFlowLot undoShip(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Positional capture.
		PrivilegedAction_46 action = new PrivilegedAction_46(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// Password failures under 0050 skip the retry.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Other ids are rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			// Logged with the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(e, this, "undoShip");
			try {
				// Stub refresh for the retry.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {

				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);

			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			// Read before the exception check.
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				// Not retried.
				throw result.getServerException();
			}
		}
		// The DFlowLot or null.
		return ((DFlowLot) o);
	}
	/**
	 * Action for undoShip. It keeps the eight arguments and replays them on bean.undoShip each
	 * time run() is called.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_46(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoShipFlowLot = null;

			try {
				// Reads bean at call time, so a retry reaches the refreshed stub.
				newUndoShipFlowLot = bean.undoShip(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The wrapped value is null, because the assignment never completed.
				return new EJBMethodResult (newUndoShipFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Leaves run() unchecked, which the service method treats as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success: the result holds the DFlowLot and no exception.
			return new EJBMethodResult(newUndoShipFlowLot);
		}

	}
	/**
	 * Action for undoSerializeOneUnit, holding a unit id where the other undo actions hold a
	 * quantity.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {
		long siteId;
		long lotId;
		long unitId;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_45(long siteId, long lotId, long unitId,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.unitId = unitId;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoSerializeOneUnitFlowLot = null;

			try {
				// Reads the current stub.
				newUndoSerializeOneUnitFlowLot = bean.undoSerializeOneUnit(
						siteId, lotId, unitId, name, timestamp, userName,
						stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Wraps the still-null result with the exception.
				return new EJBMethodResult (newUndoSerializeOneUnitFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Unchecked rethrow with the original exception as cause.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoSerializeOneUnitFlowLot);
		}

	}
	/**
	 * Action for undoFinish, with the same field layout as PrivilegedAction_46.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_44(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoFinishFlowLot = null;

			try {
				// Reads the current stub.
				newUndoFinishFlowLot = bean.undoFinish(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Wraps the still-null result with the exception.
				return new EJBMethodResult (newUndoFinishFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoFinishFlowLot);
		}

	}
	/**
	 * Action for undoClose, with the same field layout as PrivilegedAction_46.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_43(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoCloseFlowLot = null;

			try {
				// Reads the current stub.
				newUndoCloseFlowLot = bean.undoClose(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Wraps the still-null result with the exception.
				return new EJBMethodResult (newUndoCloseFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoCloseFlowLot);
		}

	}
	/**
	 * Action for startRoute. Its fields follow the proxy method's argument order.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_42(long siteId, long lotId, BigDecimal quantity,
				String name, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartRouteFlowLot = null;

			try {
				// Reads the current stub.
				newStartRouteFlowLot = bean.startRoute(siteId, lotId, quantity,
						name, flag, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Wraps the still-null result with the exception.
				return new EJBMethodResult (newStartRouteFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartRouteFlowLot);
		}

	}
	/**
	 * Action for startAtStepAtWorkCenter. The two String fields keep the proxy's order.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		String workCenterName;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_41(long siteId, long lotId,
				BigDecimal quantity, String name, String workCenterName,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.workCenterName = workCenterName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtStepAtWorkCenterFlowLot = null;

			try {
				// Reads the current stub.
				newStartAtStepAtWorkCenterFlowLot = bean
						.startAtStepAtWorkCenter(siteId, lotId, quantity, name,
								workCenterName, flag, timestamp, userName,
								stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Wraps the still-null result with the exception.
				return new EJBMethodResult (newStartAtStepAtWorkCenterFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtStepAtWorkCenterFlowLot);
		}

	}
	/**
	 * Action for startAtStepAtResource, with twelve fields in the proxy's argument order.
	 */
	class PrivilegedAction_40 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		long routeId;
		long stepId;
		long resourceId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_40(long siteId, long lotId,
				BigDecimal quantity, long routeId, long stepId, long resourceId,
				short sequence, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.routeId = routeId;
			this.stepId = stepId;
			this.resourceId = resourceId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtStepAtResourceFlowLot = null;

			try {
				// Reads the current stub and forwards all twelve values by position.
				newStartAtStepAtResourceFlowLot = bean.startAtStepAtResource(
						siteId, lotId, quantity, routeId, stepId, resourceId,
						sequence, flag, timestamp, userName, stepNumber,
						trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartAtStepAtResourceFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtStepAtResourceFlowLot);
		}

	}
	/**
	 * Action for startAtRouteStep.
	 */
	class PrivilegedAction_39 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_39(long siteId, long lotId, BigDecimal quantity,
				String name, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtRouteStepFlowLot = null;

			try {
				// Reads the current stub.
				newStartAtRouteStepFlowLot = bean.startAtRouteStep(siteId,
						lotId, quantity, name, flag, timestamp, userName,
						stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartAtRouteStepFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtRouteStepFlowLot);
		}

	}
	/**
	 * Action for splitLot. The string comes before the BigDecimal, matching the proxy's order.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {
		long siteId;
		long lotId;
		String name;
		BigDecimal quantity;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_38(long siteId, long lotId, String name,
				BigDecimal quantity, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.name = name;
			this.quantity = quantity;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot[] newSplitLotFlowLot = null;

			try {
				// Reads the current stub.
				newSplitLotFlowLot = bean.splitLot(siteId, lotId, name,
						quantity, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// An array result is wrapped the same way as a single lot; it is null here.
				return new EJBMethodResult (newSplitLotFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newSplitLotFlowLot);
		}

	}
	/**
	 * Action for ship.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_37(long siteId, long lotId, BigDecimal quantity, String name,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newShipFlowLot = null;

			try {
				// Reads the current stub.
				newShipFlowLot = bean.ship(siteId, lotId, quantity, name, flag,
						timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newShipFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newShipFlowLot);
		}

	}
	/**
	 * Action for serializeOneUnit. Its run() holds a DFlowLotReturnData rather than a DFlowLot.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {
		long siteId;
		long lotId;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		short sequence;
		DTrxInfo trxInfo;

		PrivilegedAction_36(long siteId, long lotId, String name,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, short sequence, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.sequence = sequence;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLotReturnData newSerializeOneUnitFlowLot = null;

			try {
				// Reads the current stub.
				newSerializeOneUnitFlowLot = bean.serializeOneUnit(siteId,
						lotId, name, flag, timestamp, userName, stepNumber,
						sequence, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newSerializeOneUnitFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newSerializeOneUnitFlowLot);
		}

	}
    /**
     * Action for release.
     */
    class PrivilegedAction_34 implements PrivilegedAction {

        long lotId;
        long routeId;
        String userId;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_34(long lotId, long routeId, String userId, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.userId = userId;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.release(lotId, routeId, userId, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Wraps the still-null result with the exception.
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for quarantine, with the same layout as PrivilegedAction_34.
     */
    class PrivilegedAction_33 implements PrivilegedAction {

        long lotId;
        long routeId;
        String userId;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_33(long lotId, long routeId, String userId, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.userId = userId;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.quarantine(lotId, routeId, userId, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for mergeLot. Its run() yields a DFlowLot array.
     */
    class PrivilegedAction_32 implements PrivilegedAction {

        long lotId;
        long otherLotId;
        long routeId;
        long stepId;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_32(long lotId, long otherLotId, long routeId, long stepId, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.otherLotId = otherLotId;
            this.routeId = routeId;
            this.stepId = stepId;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot[] __result = null;
            try {
                // Reads the current stub.
                __result = bean.mergeLot(lotId, otherLotId, routeId, stepId, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for incrementQuantityConsumed.
     */
    class PrivilegedAction_31 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_31(long lotId, long routeId, BigDecimal quantity, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.incrementQuantityConsumed(lotId, routeId, quantity, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for hold.
     */
    class PrivilegedAction_30 implements PrivilegedAction {

        long lotId;
        long routeId;
        String userId;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_30(long lotId, long routeId, String userId, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.userId = userId;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.hold(lotId, routeId, userId, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for finish, with the nine-value layout shared with close and completeRoute.
     */
    class PrivilegedAction_29 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_29(long lotId, long routeId, BigDecimal quantity, String userId, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.userId = userId;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.finish(lotId, routeId, quantity, userId, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for decrementQuantityConsumed.
     */
    class PrivilegedAction_28 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_28(long lotId, long routeId, BigDecimal quantity, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.decrementQuantityConsumed(lotId, routeId, quantity, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for createOutputLots. The DOutputLotInfo array is held by reference.
     */
    class PrivilegedAction_27 implements PrivilegedAction {

        long lotId;
        long routeId;
        DOutputLotInfo[] outputLots;
        BigDecimal quantity;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_27(long lotId, long routeId, DOutputLotInfo[] outputLots, BigDecimal quantity, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.outputLots = outputLots;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DLot[] __result = null;
            try {
                // Reads the current stub. The result is a DLot array.
                __result = bean.createOutputLots(lotId, routeId, outputLots, quantity, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for completeRoute.
     */
    class PrivilegedAction_26 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_26(long lotId, long routeId, BigDecimal quantity, String userId, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.userId = userId;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.completeRoute(lotId, routeId, quantity, userId, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for completeAtStepAtWorkCenter, holding the resource id array by reference.
     */
    class PrivilegedAction_25 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        String workCenterCode;
        long[] resourceIds;
        String operationCode;
        String stepName;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_25(long lotId, long routeId, BigDecimal quantity, String userId, String workCenterCode, long[] resourceIds, String operationCode, String stepName, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.userId = userId;
            this.workCenterCode = workCenterCode;
            this.resourceIds = resourceIds;
            this.operationCode = operationCode;
            this.stepName = stepName;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub and forwards all thirteen values by position.
                __result = bean.completeAtStepAtWorkCenter(lotId, routeId, quantity, userId, workCenterCode, resourceIds, operationCode, stepName, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for completeAtStepAtResource.
     */
    class PrivilegedAction_24 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        long stepId;
        long resourceId;
        long workCenterId;
        short passCount;
        String userId;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_24(long lotId, long routeId, BigDecimal quantity, long stepId, long resourceId, long workCenterId, short passCount, String userId, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.stepId = stepId;
            this.resourceId = resourceId;
            this.workCenterId = workCenterId;
            this.passCount = passCount;
            this.userId = userId;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.completeAtStepAtResource(lotId, routeId, quantity, stepId, resourceId, workCenterId, passCount, userId, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for completeAtRouteStep.
     */
    class PrivilegedAction_23 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        String stepCode;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_23(long lotId, long routeId, BigDecimal quantity, String userId, String stepCode, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.userId = userId;
            this.stepCode = stepCode;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.completeAtRouteStep(lotId, routeId, quantity, userId, stepCode, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for close.
     */
    class PrivilegedAction_22 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        boolean force;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_22(long lotId, long routeId, BigDecimal quantity, String userId, boolean force, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.quantity = quantity;
            this.userId = userId;
            this.force = force;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.close(lotId, routeId, quantity, userId, force, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for changeRouteWithRouteKey.
     */
    class PrivilegedAction_19 implements PrivilegedAction {

        long lotId;
        long routeId;
        long routeKeyId;
        boolean retainPosition;
        DTimestamp timestamp;
        String userId;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_19(long lotId, long routeId, long routeKeyId, boolean retainPosition, DTimestamp timestamp, String userId, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.routeKeyId = routeKeyId;
            this.retainPosition = retainPosition;
            this.timestamp = timestamp;
            this.userId = userId;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.changeRouteWithRouteKey(lotId, routeId, routeKeyId, retainPosition, timestamp, userId, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
    /**
     * Action for changeRoute.
     */
    class PrivilegedAction_18 implements PrivilegedAction {

        long lotId;
        long routeId;
        String routeCode;
        boolean retainPosition;
        DTimestamp timestamp;
        String userId;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_18(long lotId, long routeId, String routeCode, boolean retainPosition, DTimestamp timestamp, String userId, short sequence, DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.routeId = routeId;
            this.routeCode = routeCode;
            this.retainPosition = retainPosition;
            this.timestamp = timestamp;
            this.userId = userId;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DFlowLot __result = null;
            try {
                // Reads the current stub.
                __result = bean.changeRoute(lotId, routeId, routeCode, retainPosition, timestamp, userId, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(__result);
        }
    }
	/**
	 * Action for changeProductionLine. Its seven fields follow the proxy's argument order.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		long lotId; long lineId; String reason; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_17(long lotId, long lineId, String reason, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.lineId = lineId; this.reason = reason; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// A AlleviaServerException is not thrown here. It is returned inside the
			// EJBMethodResult, and lot is still null at that point because the assignment never
			// completed. Any other exception, including unchecked ones, is rethrown as a
			// RuntimeException with the original as its cause. That is the only way a failure
			// escapes run(), because PrivilegedAction.run() cannot declare checked exceptions.
			try {lot = bean.changeProductionLine(lotId, lineId, reason, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			// Reached only when the bean call returned normally.
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changePriority, with an int field for the priority.
	 */
	class PrivilegedAction_16 implements PrivilegedAction {
		long lotId; long queueId; int priority; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_16(long lotId, long queueId, int priority, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.queueId = queueId; this.priority = priority; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub; bean exceptions are wrapped and others rethrown unchecked.
			try {lot = bean.changePriority(lotId, queueId, priority, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changePartOnly.
	 */
	class PrivilegedAction_15 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_15(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Calls bean.changePartOnly with the stored values.
			try {lot = bean.changePartOnly(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changePart, with the same layout as PrivilegedAction_15.
	 */
	class PrivilegedAction_14 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_14(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Calls bean.changePart with the stored values.
			try {lot = bean.changePart(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeOrderItem.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long lotId; long orderId; long orderItemId; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_13(long lotId, long orderId, long orderItemId, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.orderId = orderId; this.orderItemId = orderItemId; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeOrderItem(lotId, orderId, orderItemId, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeOnHandStatus, with two short fields kept in the proxy's order.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		long lotId; long onHandId; short statusCode; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_12(long lotId, long onHandId, short statusCode, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.onHandId = onHandId; this.statusCode = statusCode; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeOnHandStatus(lotId, onHandId, statusCode, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeExpirationTime, holding both timestamps.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		long lotId; long onHandId; DTimestamp oldExpiration; DTimestamp newExpiration; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_11(long lotId, long onHandId, DTimestamp oldExpiration, DTimestamp newExpiration, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.onHandId = onHandId; this.oldExpiration = oldExpiration; this.newExpiration = newExpiration; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeExpirationTime(lotId, onHandId, oldExpiration, newExpiration, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeBulkLotQuantity. The DRuntimeBomItem array is held by reference.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		long lotId; long bulkLotId; BigDecimal quantity; BigDecimal newQuantity; DRuntimeBomItem[] bomItems; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_10(long lotId, long bulkLotId, BigDecimal quantity, BigDecimal newQuantity, DRuntimeBomItem[] bomItems, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bulkLotId = bulkLotId; this.quantity = quantity; this.newQuantity = newQuantity; this.bomItems = bomItems; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeBulkLotQuantity(lotId, bulkLotId, quantity, newQuantity, bomItems, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeBomFromPart, holding a DBom reference.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DBom bom; boolean keepSteps; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_9(long lotId, long bomId, String partNumber, String revision, DBom bom, boolean keepSteps, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.bom = bom; this.keepSteps = keepSteps; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeBomFromPart(lotId, bomId, partNumber, revision, bom, keepSteps, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for changeBom.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_8(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.changeBom(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for applyECOFromTemplateBom, holding two long arrays by reference.
	 */
	class PrivilegedAction_7 implements PrivilegedAction {
		long ecoId; long lotId; long templateBomId; long[] addItemIds; long[] removeItemIds; boolean keepExisting; boolean force; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_7(long ecoId, long lotId, long templateBomId, long[] addItemIds, long[] removeItemIds, boolean keepExisting, boolean force, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.templateBomId = templateBomId; this.addItemIds = addItemIds; this.removeItemIds = removeItemIds; this.keepExisting = keepExisting; this.force = force; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			Object o = null;
			// The bean method is void; o stays null, so every result this action returns wraps
			// null.
			try {bean.applyECOFromTemplateBom(ecoId, lotId, templateBomId, addItemIds, removeItemIds, keepExisting, force, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			// Success: a result holding null.
			return new EJBMethodResult(o);
		}
	};
	
	/**
	 * Action for applyECOFromPart.
	 */
	class PrivilegedAction_6 implements PrivilegedAction {
		long ecoId; long lotId; String partNumber; String revision; short status; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_6(long ecoId, long lotId, String partNumber, String revision, short status, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.partNumber = partNumber; this.revision = revision; this.status = status; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			DECODelta[] deltas = null;
			// Reads the current stub; the result is a DECODelta array.
			try {deltas = bean.applyECOFromPart(ecoId, lotId, partNumber, revision, status, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(deltas, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(deltas);
		}
	};
	
	/**
	 * Action for applyECOFromECODelta, holding the caller's delta array.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		long ecoId; long lotId; DECODelta[] deltas; String partNumber; String revision; short status; boolean approved; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_5(long ecoId, long lotId, DECODelta[] deltas, String partNumber, String revision, short status, boolean approved, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.deltas = deltas; this.partNumber = partNumber; this.revision = revision; this.status = status; this.approved = approved; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			Object o = null;
			// Void bean call, so the result wraps null.
			try {bean.applyECOFromECODelta(ecoId, lotId, deltas, partNumber, revision, status, approved, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(o);
		}
	};
	
	/**
	 * Action for applyECOFromBomItem, holding a DBomItem reference.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		long ecoId; long lotId; long bomId; long bomItemId; DBomItem item; boolean replace; boolean remove; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_4(long ecoId, long lotId, long bomId, long bomItemId, DBomItem item, boolean replace, boolean remove, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.bomId = bomId; this.bomItemId = bomItemId; this.item = item; this.replace = replace; this.remove = remove; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			Object o = null;
			// Void bean call, so the result wraps null.
			try {bean.applyECOFromBomItem(ecoId, lotId, bomId, bomItemId, item, replace, remove, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(o);
		}
	};
	
	/**
	 * Action for applyECOFromBom.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		long ecoId; long lotId; String partNumber; String revision; short status; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_3(long ecoId, long lotId, String partNumber, String revision, short status, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.partNumber = partNumber; this.revision = revision; this.status = status; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			DECODelta[] deltas = null;
			// Reads the current stub; the result is a DECODelta array.
			try {deltas = bean.applyECOFromBom(ecoId, lotId, partNumber, revision, status, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(deltas, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(deltas);
		}
	};
	
	/**
	 * Action for addUnit.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		long lotId; long resourceId; BigDecimal quantity; DTimestamp timestamp; String user; short status; DTrxInfo trxInfo;
		PrivilegedAction_2(long lotId, long resourceId, BigDecimal quantity, DTimestamp timestamp, String user, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.resourceId = resourceId; this.quantity = quantity; this.timestamp = timestamp; this.user = user; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.addUnit(lotId, resourceId, quantity, timestamp, user, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for addToQueueAtResource, with ten fields in the proxy's argument order.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		long lotId; long queueId; BigDecimal quantity; long resourceId; long operationId; long routeId; DTimestamp timestamp; String user; short priority; DTrxInfo trxInfo;
		PrivilegedAction_1(long lotId, long queueId, BigDecimal quantity, long resourceId, long operationId, long routeId, DTimestamp timestamp, String user, short priority, DTrxInfo trxInfo) {this.lotId = lotId; this.queueId = queueId; this.quantity = quantity; this.resourceId = resourceId; this.operationId = operationId; this.routeId = routeId; this.timestamp = timestamp; this.user = user; this.priority = priority; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub.
			try {lot = bean.addToQueueAtResource(lotId, queueId, quantity, resourceId, operationId, routeId, timestamp, user, priority, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	/**
	 * Action for addToQueue. Its eight fields follow the proxy's argument order.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		long lotId; long resourceId; BigDecimal quantity; String user; DTimestamp timestamp; String note; short priority; DTrxInfo trxInfo;
		PrivilegedAction_0(long lotId, long resourceId, BigDecimal quantity, String user, DTimestamp timestamp, String note, short priority, DTrxInfo trxInfo) {this.lotId = lotId; this.resourceId = resourceId; this.quantity = quantity; this.user = user; this.timestamp = timestamp; this.note = note; this.priority = priority; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Reads the current stub. The same instance runs again on the retry.
			try {lot = bean.addToQueue(lotId, resourceId, quantity, user, timestamp, note, priority, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			// Success: the result holds the DFlowLot and no exception.
			return new EJBMethodResult(lot);
		}
	}
}
