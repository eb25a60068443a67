package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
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

public class LotHandlingRMIImpl implements IServiceRMIImpl, com.allevia.plantops.common.services.LotHandling {
    private String ejbLookupString;

    private InitialContext initialContext;

    private LotHandling bean;

    private boolean loggedIn = false;

    private ProxyFactoryCallback callback;
    private Subject subject;

    @Override
    public DLot changeBulkLotQuantity(long lotId, BigDecimal quantity, BigDecimal newQuantity, DRuntimeBomItem[] bomItems,
            DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every public method checks the login flag before doing any remote work. It throws an
        // unchecked exception instead of a AlleviaServerException, so callers that catch only
        // the declared exception will not see it.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Every argument is captured in the action, so the retry path below can run the call again
        // unchanged.
        PrivilegedAction_11 action = new PrivilegedAction_11(lotId, quantity, newQuantity, bomItems, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // The call runs under the stored subject through the callback, so the remote
            // invocation uses that identity rather than the current thread's.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A message id of 0050 on its own allows a retry, but when the formatted text reports
            // a failed password check, the exception is rethrown at once. Retrying the same
            // credentials could not succeed. A null formatted message skips this test and falls
            // through to the id checks below.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids 0022 and 0050 count as retryable here. Any other AlleviaServerException
            // goes back to the caller unchanged. Throwables that are not AlleviaServerException,
            // such as RemoteException or runtime errors, pass this test and are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBulkLotQuantity");
            EventLog.logException(e, this, "changeBulkLotQuantity");
            try {
                // The bean field is replaced on this instance, so later calls through this proxy
                // also use the newly looked-up reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A failed re-lookup ends the call with an unchecked exception that wraps the
                // NamingException. The first failure reaches the caller only through the log
                // above.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry reuses the same action object, so it runs with exactly the arguments
                // of the first attempt. Only one retry is made. Any throwable other than
                // RemoteException from this second run leaves the method directly, without the id
                // filtering above.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // A RemoteException on the retry is printed but not rethrown. The result then
                // stays null and the method returns null instead of a lot.
                e1.printStackTrace();
            }
        }
        // A null result happens only when the retry failed with a RemoteException. In that case
        // the method returns null.
        if (result != null) {
            value = result.getResult();
            // The server can report a failure inside an otherwise normal result. That exception
            // takes priority over any value returned alongside it.
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // The cast assumes the action's result is a DLot or null. Any other type raises a
        // ClassCastException here.
        return (DLot) value;
    }

    @Override
    public DLot changeExpirationTime(long lotId, DTimestamp expirationTime, DTimestamp timestamp, String updateReason, short dateMode,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as changeBulkLotQuantity. The call fails before any remote work.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_12 action = new PrivilegedAction_12(lotId, expirationTime, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Same rule as changeBulkLotQuantity: a 0050 with password-check text is final and is
            // never retried.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids 0022 and 0050, or throwables of other types, reach the re-lookup and single
            // retry.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");
            EventLog.logException(e, this, "changeExpirationTime");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry reuses the same action. A RemoteException here leaves the result null,
                // and the method returns null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeOnHandStatus(long lotId, short status, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_13 action = new PrivilegedAction_13(lotId, status, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is rethrown without retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Other server message ids are returned to the caller as they are. Only 0022, 0050 and
            // non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");
            EventLog.logException(e, this, "changeOnHandStatus");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is one retry with the same status arguments. A RemoteException here makes
                // the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeOrderItem(long lotId, long orderItemKey, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_14 action = new PrivilegedAction_14(lotId, orderItemKey, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Retry filtering is the same as in changeBulkLotQuantity.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOrderItem");
            EventLog.logException(e, this, "changeOrderItem");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same action. A RemoteException leaves the
                // result null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changePart(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_15 action = new PrivilegedAction_15(lotId, partName, partVersion, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables reach the retry.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePart");
            EventLog.logException(e, this, "changePart");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same part name and version. A RemoteException
                // here makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changePartOnly(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_16 action = new PrivilegedAction_16(lotId, partName, partVersion, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Retry filtering is the same as in changePart.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");
            EventLog.logException(e, this, "changePartOnly");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry. A RemoteException here makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changePriority(long lotId, int priority, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_17 action = new PrivilegedAction_17(lotId, priority, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
            EventLog.logException(e, this, "changePriority");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same priority. A RemoteException here makes the
                // method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeProductionLine(long lotId, String productionLine, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_18 action = new PrivilegedAction_18(lotId, productionLine, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
            EventLog.logException(e, this, "changeProductionLine");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry. A RemoteException here makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeQuantity(long lotId, BigDecimal newQuantity, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_19 action = new PrivilegedAction_19(lotId, newQuantity, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeQuantity");
            EventLog.logException(e, this, "changeQuantity");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry sends the same new quantity again. A RemoteException here makes the
                // method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeRoute(long lotId, String routeName, boolean notify, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_20 action = new PrivilegedAction_20(lotId, routeName, notify, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
            EventLog.logException(e, this, "changeRoute");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry repeats the call with the same route name and notify flag. A
                // RemoteException here makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }

    @Override
    public DLot changeRouteWithRouteKey(long lotId, long routeKey, boolean notify, DTimestamp timestamp, String updateReason, short dateMode,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as the other lot operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_21 action = new PrivilegedAction_21(lotId, routeKey, notify, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A password-check failure under id 0050 is final.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only 0022, 0050 and non-server throwables are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
            EventLog.logException(e, this, "changeRouteWithRouteKey");
            try {
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry repeats the call with the same route key and notify flag. A
                // RemoteException here makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DLot) value;
    }
}
