package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Proxy that runs each LotHandling call as the stored Subject through the factory callback. A
 * failed call is retried once after the bean is looked up again by name.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {
    /**
     * Replaced by a fresh lookup of ejbLookupString whenever a call fails in a way that is
     * retried.
     */
    private LotHandling bean;
    private Subject subject;
    private InitialContext initialContext;
    /**
     * Every service method checks this first and throws an unchecked RuntimeException while it is
     * false, before any remote work is attempted.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;
    /**
     * JNDI name used with initialContext to look the bean up again before a retry.
     */
    private String ejbLookupString;

    @Override
    public DLot completeAtStepAtWorkCenter(final long lotId, final String stepId,
            final String workCenterId, final long[] expectedResourceIDs, final String operatorId,
            final String password, final boolean shouldSort,
            final DTimestamp transactionTimestamp, final String outputLocationId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Checked before the action is built, so a proxy that is not logged in never reaches the
        // callback.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The action is built once and reused unchanged for the retry, so both attempts send
        // identical arguments.
        PrivilegedAction_31 action = new PrivilegedAction_31(lotId, stepId, workCenterId,
                expectedResourceIDs, operatorId, password, shouldSort, transactionTimestamp,
                outputLocationId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // callback.run executes the action as the stored subject. A server-side failure may
            // come back inside the EJBMethodResult rather than being thrown, and that case is
            // handled after the try block.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Message id 0050 is normally retried. It is thrown at once only when the
                // formatted text shows a password check failure, because retrying with the same
                // credentials would fail again.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    // A null formatted message cannot match the password texts, so that 0050 falls
                    // through to the retry path.
                    if (formattedMessage != null) {
                        // Either wording counts as a password failure. The match is a
                        // case-sensitive substring test on the formatted text.
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only message ids 0022 and 0050 go on to the retry. Every other
                // AlleviaServerException reaches the caller unchanged. Any Throwable that is not
                // a AlleviaServerException is always retried.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId()))
                        && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged before the re-lookup, so the first failure is recorded even if the lookup or
            // the retry then fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
            EventLog.logException(t, this, "completeAtStepAtWorkCenter");
            try {
                // Replaces the cached bean before the second attempt.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // If the lookup fails, the original failure is not thrown. The caller sees a
                // RuntimeException wrapping the NamingException.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is the only retry; there is no third attempt. A RemoteException here is
                // printed and not rethrown, so ejbResult keeps its value from before, which is
                // null when the first call threw. The method then returns null. Other throwables
                // from this call propagate unchanged.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // A null ejbResult skips both the cast and the server-exception check, and the method
        // returns null.
        if (ejbResult != null) {
            // The result is read before the server exception is checked. When a server exception
            // is present it is thrown and this value is discarded.
            result = (DLot) ejbResult.getResult();
            // A server exception carried inside the result is thrown after any retry handling, so
            // it is never itself retried.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot completeRoute(final long lotId, final String userId, final boolean isComplete,
            final DTimestamp transactionTimestamp, final String comments,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Same guard as in every method: no remote work happens before login.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // One action instance serves both the first attempt and the retry.
        PrivilegedAction_32 action = new PrivilegedAction_32(lotId, userId, isComplete,
                transactionTimestamp, comments, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt. The catch below applies the same password, message-id and
            // single-retry rules as completeAtStepAtWorkCenter.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Ids other than 0022 and 0050 are rethrown without a retry. Non-server throwables
                // are always retried.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
            EventLog.logException(t, this, "completeRoute");
            try {
                // A fresh lookup runs before the retry. A NamingException ends the call as a
                // RuntimeException.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException here is printed and swallowed, which leaves
                // ejbResult null after a failed first attempt.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // A null result from a failed retry makes this method return null rather than throw.
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot[] createOutputLots(final long parentLotId,
            final DOutputLotInfo[] outputLotInfoItems, final BigDecimal decrementParentQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Built once and reused for the retry. Both attempts therefore use the same
        // outputLotInfoItems array and parent decrement quantity.
        PrivilegedAction_33 action = new PrivilegedAction_33(parentLotId, outputLotInfoItems,
                decrementParentQuantity, transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot[] result = null;

        try {
            // First attempt. Failures follow the shared rule: password failures under 0050 are
            // thrown, 0022 and other 0050 failures are retried once, other server ids are thrown.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method createOutputLots");
            EventLog.logException(t, this, "createOutputLots");
            try {
                // Re-lookup before the retry.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry result replaces the null left by the failed first call. A
                // RemoteException here leaves it null.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            // The cast is to an array. A null result returns null, not an empty array.
            result = (DLot[]) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLotReturnData createStandAloneLot(final String itemId, final BigDecimal spawnQuantity,
            final String spawnUnitOfMeasure, final String generateLotNumberByLocationId,
            final String routeId, final String originalRouteRevisionId,
            final String originalRouteStepId, final boolean resultingLotSerialized,
            final int lineNumber, final DTimestamp percolationTimestamp,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final short priority, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // All fifteen arguments are captured here, so the retry repeats exactly the same create
        // request.
        PrivilegedAction_34 action = new PrivilegedAction_34(itemId, spawnQuantity,
                spawnUnitOfMeasure, generateLotNumberByLocationId, routeId,
                originalRouteRevisionId, originalRouteStepId, resultingLotSerialized, lineNumber,
                percolationTimestamp, transactionTimestamp, userId, eventTypeHandle, priority,
                trxInfo);
        EJBMethodResult ejbResult = null;
        DLotReturnData result = null;

        try {
            // First attempt. The retry rules in the catch match those of the other methods.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneLot");
            EventLog.logException(t, this, "createStandAloneLot");
            try {
                // Re-lookup before the retry.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A printed RemoteException leaves the result null.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            // When the server reports an exception, the DLotReturnData read here is discarded.
            result = (DLotReturnData) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot createStandAloneUnserializedLot(final String itemId,
            final BigDecimal spawnQuantity, final String spawnUnitOfMeasure,
            final String generateLotNumberByLocationId, final DBom outputBom,
            final boolean resultingLotSerialized, final String comments, final int lineNumber,
            final DTimestamp percolationTimestamp, final DTimestamp transactionTimestamp,
            final String userId, final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Captured once and reused for the retry, including outputBom.
        PrivilegedAction_35 action = new PrivilegedAction_35(itemId, spawnQuantity,
                spawnUnitOfMeasure, generateLotNumberByLocationId, outputBom,
                resultingLotSerialized, comments, lineNumber, percolationTimestamp,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt. Password failures are thrown, 0022 and 0050 are retried, and other
            // server ids are thrown.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnserializedLot");
            EventLog.logException(t, this, "createStandAloneUnserializedLot");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. On a RemoteException the method returns null.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot decrementQuantityConsumed(final long lotId, final BigDecimal decrementQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The decrement quantity is captured once and sent again unchanged on the retry.
        PrivilegedAction_36 action = new PrivilegedAction_36(lotId, decrementQuantity,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt. A failure retried here means the decrement request is sent a second
            // time.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method decrementQuantityConsumed");
            EventLog.logException(t, this, "decrementQuantityConsumed");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException leaves ejbResult null and the method returns
                // null.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot destructiveSample(final long lotId, final String userId,
            final DTimestamp transactionTimestamp, final String comment,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Captured once for both attempts.
        PrivilegedAction_37 action = new PrivilegedAction_37(lotId, userId, transactionTimestamp,
                comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt, with the shared retry rules.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method destructiveSample");
            EventLog.logException(t, this, "destructiveSample");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A swallowed RemoteException results in a null return.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot finish(final long lotId, final String userId, final boolean isComplete,
            final DTimestamp transactionTimestamp, final String comment,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Captured once for both attempts, including the isComplete flag.
        PrivilegedAction_38 action = new PrivilegedAction_38(lotId, userId, isComplete,
                transactionTimestamp, comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt, with the shared retry rules.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method finish");
            EventLog.logException(t, this, "finish");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A swallowed RemoteException results in a null return.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot hold(final long lotId, final String userId, final DTimestamp transactionTimestamp,
            final String comment, final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Captured once for both attempts.
        PrivilegedAction_39 action = new PrivilegedAction_39(lotId, userId, transactionTimestamp,
                comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt, with the shared retry rules.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method hold");
            EventLog.logException(t, this, "hold");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A swallowed RemoteException results in a null return.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot incrementQuantityConsumed(final long lotId, final BigDecimal incrementQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The increment quantity is captured once. A retried call sends the same increment again.
        PrivilegedAction_40 action = new PrivilegedAction_40(lotId, incrementQuantity,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt, with the shared retry rules.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method incrementQuantityConsumed");
            EventLog.logException(t, this, "incrementQuantityConsumed");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A swallowed RemoteException results in a null return.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

    @Override
    public DLot[] mergeLot(final long fromLotId, final long toLotId,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Both lot ids are captured once and sent unchanged on the retry.
        PrivilegedAction_41 action = new PrivilegedAction_41(fromLotId, toLotId,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot[] result = null;

        try {
            // First attempt, with the shared retry rules.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method mergeLot");
            EventLog.logException(t, this, "mergeLot");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A swallowed RemoteException results in a null return.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (ejbResult != null) {
            // The cast is to an array. A failed retry returns null, not an empty array.
            result = (DLot[]) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        return result;
    }

}
