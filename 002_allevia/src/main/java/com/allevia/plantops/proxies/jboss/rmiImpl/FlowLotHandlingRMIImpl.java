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

/**
 * Client-side proxy for FlowLotHandling. Each operation packs its arguments into an action, runs
 * it through the callback with the stored subject, and retries once after a JNDI re-lookup on
 * selected failures. Every public method repeats this same pattern, so a change to it must be
 * applied to all of them.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {
  private FlowLotHandling bean;
  private Subject subject;
  private String ejbLookupString;
  private InitialContext initialContext;
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;

  /**
   * The lookup runs in the constructor, so a missing or unreachable bean makes construction throw.
   * The proxy counts as logged in as soon as construction succeeds.
   */
  public FlowLotHandlingRMIImpl(
      InitialContext initialContext, String connectedAppServerType, ProxyFactoryCallback callback)
      throws Exception {
    this.initialContext = initialContext;
    // The JNDI name is the factory prefix, then the bean name, then '!' and the fully qualified
    // interface name. The retries reuse this exact string.
    ejbLookupString =
        ProxyFactoryAbstract.getJNDIContextPrefex()
            + "FlowLotHandlingBean!"
            + FlowLotHandling.class.getName();
    bean = (FlowLotHandling) this.initialContext.lookup(ejbLookupString);
    this.callback = callback;
    loggedIn = true;
  }

  /**
   * Does nothing. The loggedIn flag is set only by the constructor, so calling this after _logout
   * does not re-enable the proxy.
   */
  public void _login(Subject subject) throws Exception {}

  /**
   * Clears the bean and subject and sets loggedIn to false. After this, every operation throws
   * "Not logged in" until a new instance is created.
   */
  public void _logout() throws Exception {
    subject = null;
    bean = null;
    loggedIn = false;
  }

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

    // The action is built once and reused by the retry, so both attempts send identical arguments.
    PrivilegedAction_0 action =
        new PrivilegedAction_0(
            flowLotId, resourceId, quantity, lotNumber, timestamp, comment, transactionType, info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // A 0050 failure whose text reports a failed password check is rethrown at once. Other 0050
      // failures fall through to the retry below, so a bad credential is never resubmitted.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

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
        throw (AlleviaServerException) e;
      }

      // Both log calls record the first failure before the retry, so a successful retry still
      // leaves an error entry.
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
      // printed rather than thrown, so result keeps whatever value it had before, possibly null,
      // and the method then returns null. Any other Throwable from this second run propagates to
      // the caller.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    // A server-side failure can come back inside the result rather than as a thrown exception. The
    // payload is read first, and then any carried exception is thrown, so a carried exception
    // always takes precedence over the returned value.
    if (result != null) {
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    // Null is returned when the result is null or carries no payload.
    return toReturn;
  }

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
    // Same login guard and unchecked exception as addToQueue.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Built once and reused unchanged by the single retry below.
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

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // A 0050 failure reporting a failed password check is rethrown without a retry.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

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

      EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
      EventLog.logException(e, this, "addToQueueAtResource");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // A RemoteException on the retry is only printed, and the method may then return null.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    // Read the payload first, then throw any server exception carried in the result.
    if (result != null) {
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    PrivilegedAction_2 action =
        new PrivilegedAction_2(
            flowLotId, resourceId, quantity, timestamp, comment, transactionType, info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    // Same one-retry policy as addToQueue: password-check failures and unlisted ids are rethrown,
    // and everything else is retried once after a re-lookup.
    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method addUnit");
      EventLog.logException(e, this, "addUnit");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // A RemoteException on the retry is printed, and null may be returned.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    PrivilegedAction_3 action =
        new PrivilegedAction_3(
            flowLotId, bomId, number, name, revision, timestamp, comment, info);

    EJBMethodResult result = null;
    // Stays null unless a result with an array payload arrives. It is never replaced by an empty
    // array.
    DECODelta[] toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBom");
      EventLog.logException(e, this, "applyECOFromBom");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is cast to an array, so a payload of another type fails here with
      // ClassCastException.
      toReturn = (DECODelta[]) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    // This operation returns nothing, so the result is kept only so that a carried server
    // exception can be thrown.
    EJBMethodResult result = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are rethrown without a retry.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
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
      EventLog.logException(e, this, "applyECOFromBomItem");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is read but ignored, because this method returns void.
      result.getResult();

      // A carried server exception is the only way a server-side failure reaches the caller when
      // nothing was thrown.
      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
  }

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

    // Void operation. The result is checked only for a carried exception.
    EJBMethodResult result = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are surfaced immediately.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Unlisted message ids are rethrown, and the remaining failures get one retry.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError(
          "Error executing EJB method.  Re-executing method applyECOFromECODelta");
      EventLog.logException(e, this, "applyECOFromECODelta");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // The retry swallows RemoteException after printing it, and the method then returns
      // normally.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is read and discarded.
      result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
  }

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

    // The action is reused unchanged by the retry below.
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
    DECODelta[] toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are not retried.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Ids other than 0022 and 0050 propagate immediately.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromPart");
      EventLog.logException(e, this, "applyECOFromPart");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // Cast to a DECODelta array. Null is possible when there is no payload.
      toReturn = (DECODelta[]) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    // The bomItemIds and templateItemIds arrays are passed through as given, and the retry reuses
    // the same array references.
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
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are rethrown.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Unlisted ids are rethrown, and everything else is retried once.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError(
          "Error executing EJB method.  Re-executing method applyECOFromTemplateBom");
      EventLog.logException(e, this, "applyECOFromTemplateBom");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is ignored because the method is void.
      result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
  }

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

    // Built once for both attempts.
    PrivilegedAction_8 action =
        new PrivilegedAction_8(
            flowLotId, bomId, bomName, bomRevision, timestamp, comment, transactionType, info);

    EJBMethodResult result = null;
    DFlowLot toReturn = null;

    try {
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // A failed password check under 0050 ends the call without a retry.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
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

      EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
      EventLog.logException(e, this, "changeBom");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is read before the carried exception is checked.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    // The bom object and the createBom flag travel in the same action on both attempts.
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
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are rethrown without a retry.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Ids other than 0022 and 0050 are rethrown unchanged.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
      EventLog.logException(e, this, "changeBomFromPart");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // Returns the lot from the payload unless a carried server exception is thrown first.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }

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

    // Both quantity and quantityChange are passed as given, with no validation on this side,
    // including null or zero. The items array is shared with the retry.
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
      result = (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 bypass the retry.
      if (e instanceof AlleviaServerException
          && "0050".equals(((AlleviaServerException) e).getMessageId())) {
        String message = ((AlleviaServerException)e).getFormattedMessage();

        if (message != null
            && (message.contains("Password check failed for user")
                || message.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) e;
        }
      }

      // Unlisted ids are rethrown, and other failures get a single retry after a re-lookup.
      if (e instanceof AlleviaServerException
          && (!"0022".equals(((AlleviaServerException) e).getMessageId())
              && !"0050".equals(((AlleviaServerException) e).getMessageId()))) {
        throw (AlleviaServerException) e;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method changeBulkLotQuantity");
      EventLog.logException(e, this, "changeBulkLotQuantity");

      try {
        bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
      } catch (NamingException ne) {
        throw new RuntimeException("Failed re-lookup.", ne);
      }

      // If this retry throws RemoteException, it is printed and the method may return null.
      try {
        result = (EJBMethodResult) callback.run(subject, action);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    }

    if (result != null) {
      // The payload is cast to DFlowLot, and any carried server exception then overrides it.
      toReturn = (DFlowLot) result.getResult();

      if (result.getServerException() != null) {
        throw result.getServerException();
      }
    }
    return toReturn;
  }
}
