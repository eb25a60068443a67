package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for FlowLotHandling. Every public method follows one pattern: require
 * loggedIn, wrap the arguments in a PrivilegedAction, and run it through callback under subject.
 * On selected failures it re-looks up the bean once from initialContext with ejbLookupString and
 * runs the same action again.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {

  private Subject subject;
  private ProxyFactoryCallback callback;
  /**
   * The privileged actions call this field when they run, not a copy taken at construction. A
   * re-lookup assigned here before the retry is therefore seen by the action that is re-run.
   */
  private FlowLotHandling bean;
  private InitialContext initialContext;
  private String ejbLookupString;
  /**
   * Starts false and is only read in the code shown. Every service method throws a
   * RuntimeException while it is false, before anything is sent to the server.
   */
  private boolean loggedIn = false;

  /**
   * Merges lots through the bean.
   */
  @Override
  public DFlowLot[] mergeLot(long lotNumber, long assetNumber, long resourceNumber, long maxMergeQuantity,
                             DTimestamp timestamp, String username, short password,
                             DTrxInfo transactionInformation) throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Built once and reused for the retry. Both attempts send the same argument values, including
    // the same timestamp and transaction information.
    PrivilegedAction_32 pa = new PrivilegedAction_32(lotNumber, assetNumber, resourceNumber, maxMergeQuantity,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // A server-side AlleviaServerException does not have to arrive here as a throw. The action
      // can hand it back inside EJBMethodResult, and it is rethrown after the catch block.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      // Code "0050" normally leads to a retry. When its formatted message shows a failed password
      // check, it is rethrown at once, so wrong credentials are not sent a second time. A null
      // formatted message falls through to the retry.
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
          // The bean must be replaced before the second run, because the action reads the bean
          // field when it runs.
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          // A failed re-lookup ends the call with a RuntimeException. The original failure appears
          // only in the event log above, not as the cause.
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // Only a RemoteException from the second attempt is caught here. In that case result
          // stays null and the method returns null instead of throwing. Any other throwable from
          // the retry propagates to the caller.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    // result is null only when the retry failed with a RemoteException. The caller then gets null
    // with no exception.
    if (result != null) {
      returnValue = result.getResult();
      // When the result carries a server exception, that exception wins over any value. The value
      // read on the line above is then discarded.
      if (result.getServerException() != null) throw result.getServerException();
    }


    // Unchecked cast of whatever the action produced. It is null when the retry failed or the bean
    // returned null.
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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Same call, retry and result handling as mergeLot. Both attempts reuse this one action, so
    // the reason and comment are sent unchanged.
    PrivilegedAction_33 pa = new PrivilegedAction_33(lotNumber, reason, comment, timestamp, username,
        password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      // A server exception may come back wrapped in the result rather than thrown. It is rethrown
      // below after the result is checked.
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
        EventLog.logException(rt, this, "quarantine");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Same call, retry and result handling as mergeLot and quarantine.
    PrivilegedAction_34 pa = new PrivilegedAction_34(lotNumber, reason, comment, timestamp, username,
        password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method release");
        EventLog.logException(rt, this, "release");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


    return (DFlowLot) returnValue;
  }


  /**
   * Saves the flow lot through the bean.
   */
  @Override
  public DFlowLot saveFlowLot(DFlowLot lot, DTimestamp timestamp, String username,
                              short password, DTrxInfo transactionInformation)
          throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // This is the only action class defined in this file. Its run method shows how the actions
    // report failures: a AlleviaServerException is returned inside EJBMethodResult, and any
    // other Exception is thrown as a RuntimeException. That RuntimeException reaches the catch
    // below as a non-Allevia throwable, so it triggers the re-lookup and retry.
    PrivilegedAction_35 pa = new PrivilegedAction_35(lot, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method saveFlowLot");
        EventLog.logException(rt, this, "saveFlowLot");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          // The same lot object is passed again on the retry. If the first attempt changed its
          // state before failing, the retry sees that state.
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Same call, retry and result handling as mergeLot. The result is read as DFlowLotReturnData,
    // not as a DFlowLot.
    PrivilegedAction_36 pa = new PrivilegedAction_36(lotNumber, assetNumber, serialNumber, moveDown, timestamp,
        username, password, reason, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method serializeOneUnit");
        EventLog.logException(rt, this, "serializeOneUnit");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The shipQuantity BigDecimal and the autoCreateBackorder flag are passed through as given and
    // are not checked here. On a retry the whole ship request is sent a second time.
    PrivilegedAction_37 pa = new PrivilegedAction_37(lotNumber, assetNumber, shipQuantity, surrogateKey,
        autoCreateBackorder, timestamp, userName, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method ship");
        EventLog.logException(rt, this, "ship");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // The split quantity is passed through as given. Both attempts send the same quantity.
    PrivilegedAction_38 pa = new PrivilegedAction_38(lotNumber, assetNumber, surrogateKey, splitQuantity,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method splitLot");
        EventLog.logException(rt, this, "splitLot");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


    // The array comes from the bean unchanged. It is null on a failed retry or when the bean
    // returned null.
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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    // Same call, retry and result handling as the other start methods.
    PrivilegedAction_39 pa = new PrivilegedAction_39(lotNumber, assetNumber, unitsDone, surrogateKey, forward,
        timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
        EventLog.logException(rt, this, "startAtRouteStep");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Carries the most arguments of any action here. The argument order must match the action's
    // constructor, because long values can be swapped without a compile error.
    PrivilegedAction_40 pa = new PrivilegedAction_40(lotNumber, assetNumber, unitsDone, businessObjectNumber,
        objectType, resourceNumber, sequenceOrder, forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
        EventLog.logException(rt, this, "startAtStepAtResource");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // scheduledStepNumber is a String and is passed through unchecked.
    PrivilegedAction_41 pa = new PrivilegedAction_41(lotNumber, assetNumber, unitsDone, surrogateKey,
        scheduledStepNumber, forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
        EventLog.logException(rt, this, "startAtStepAtWorkCenter");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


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
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Same call, retry and result handling as mergeLot.
    PrivilegedAction_42 pa = new PrivilegedAction_42(lotNumber, assetNumber, unitsDone, surrogateKey,
        forward, timestamp, username, password, transactionInformation);
    EJBMethodResult result = null;
    Object returnValue = null;
    try {
      result = (EJBMethodResult) callback.run(subject, pa);
    } catch (Throwable rt) {
      if (rt instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        String s = ((AlleviaServerException) rt).getFormattedMessage();
        if (s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user"))) {
          throw (AlleviaServerException) rt;
        }
      }
      if (!(rt instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) rt).getMessageId()) || "0050".equals(((AlleviaServerException) rt).getMessageId())) {
        // look the bean up again and retry once
        EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
        EventLog.logException(rt, this, "startRoute");
        try {
          bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);
        } catch (NamingException e) {
          throw new RuntimeException("Failed re-lookup.", e);
        }

        try {
          result = (EJBMethodResult) callback.run(subject, pa);
        } catch (RemoteException e1) {
          e1.printStackTrace();
        }
      } else
        throw (AlleviaServerException) rt;
    }
    if (result != null) {
      returnValue = result.getResult();
      if (result.getServerException() != null) throw result.getServerException();
    }


    return (DFlowLot) returnValue;
  }


  /**
   * Inner class, not static. It reads the outer bean field on each run, which is what lets the
   * retry use a bean from a fresh lookup. Its fields keep the saveFlowLot arguments in declaration
   * order: lot, timestamp, user name, password, transaction information.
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
        // The argument order here must stay in step with the saveFlowLot parameter order.
        returnValue = bean.saveFlowLot(constructorArg0,
            constructorArg1,
            constructorArg2,
            constructorArg3,
            constructorArg4);

      } catch (AlleviaServerException dse) {
        dse.printStackTrace();
        return new EJBMethodResult(returnValue, dse);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(returnValue);
    }
  }


}
