package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectStorage. Each call runs a PrivilegedAction as the stored subject
 * through the callback. If that run throws, it may look up the bean again and retry once. Results
 * and server errors come back wrapped in an EJBMethodResult.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {

    /**
     * The re-lookup in every method replaces this field. The actions read it when they run, so a
     * retry and every later call use the new bean.
     */
    private ObjectStorage bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    @Override
    public long saveATDefinition(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every call requires loggedIn. Otherwise it fails with an unchecked exception before the
        // callback is reached.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_35 action_ = new PrivilegedAction_35(def, timestamp, verLabel, trxInfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A AlleviaServerException thrown by the bean does not reach the catch below. The
            // action returns it inside the result, and it is rethrown after the retry logic. Only
            // throwables from the callback path itself decide whether a retry happens.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Any other AlleviaServerException is rethrown unless its id is 0022 or 0050.
            // Throwables of any other type fall through and are always retried once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATDefinition");
            // write out stack trace
            EventLog.logException(e, this, "saveATDefinition");
            // look up the bean again, then execute again
            try {
                // If the lookup fails, the original throwable is not rethrown. The caller sees
                // only the NamingException, wrapped in a RuntimeException.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry runs the same action instance with the same arguments against the
                // newly looked-up bean. A RemoteException here is only printed and leaves res
                // null. Any other throwable from this second run propagates to the caller.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // res is null only when the retry's RemoteException was swallowed. In that case retval
        // stays null.
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // A server exception takes precedence over any result. The result read just above
                // is then discarded.
                throw res.getServerException();
            }
        }
        // Unboxing a null retval into the primitive long return type throws a
        // NullPointerException.
        return (Long) retval;
    }

    /**
     * Action for saveATDefinition. It holds the call arguments so the same call can be run again
     * on a retry.
     */
    class PrivilegedAction_35 implements PrivilegedAction {
        DATDefinition def;
        DTimestamp timestamp;
        String verLabel;
        DTrxInfo trxInfo;

        PrivilegedAction_35(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) {
            this.def = def;
            this.timestamp = timestamp;
            this.verLabel = verLabel;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            Long retval = null;
            try {
                // The primitive long is boxed so it can travel inside the EJBMethodResult.
                retval = new Long(bean.saveATDefinition(def, timestamp, verLabel, trxInfo));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // A server exception is returned, not thrown, so it reaches the caller through
                // res.getServerException() and is never retried. retval is still null here.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Every other exception becomes an unchecked RuntimeException, which escapes
                // callback.run. The outer catch then treats it as retryable.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }

    @Override
    public long[] saveATRows(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_36 action_ = new PrivilegedAction_36(rows, fltr, timestamp, verLabel, trxInfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same flow as saveATDefinition. A AlleviaServerException from the bean comes back
            // inside the result. Only throwables from callback.run go through the retry rules.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Non-server throwables, and server ids 0022 and 0050, fall through to a single
            // re-lookup and retry.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows");
            // look up the bean again, then execute again
            try {
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // On a second failure, only a RemoteException is absorbed. It is printed, and the
                // method then returns null.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // Unlike the long-returning methods, a missing result is returned here as a null array,
        // with no exception.
        return (long[]) retval;
    }

    /**
     * Action for saveATRows. It keeps the arguments so a retry resends exactly the same rows and
     * filter.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
        DATRow[] rows;
        String fltr;
        DTimestamp timestamp;
        String verLabel;
        DTrxInfo trxInfo;

        PrivilegedAction_36(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) {
            this.rows = rows;
            this.fltr = fltr;
            this.timestamp = timestamp;
            this.verLabel = verLabel;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            long[] retval = null;
            try {
                retval = bean.saveATRows(rows, fltr, timestamp, verLabel, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The server exception is packed with a null result. The caller rethrows it after
                // the callback returns.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapping the exception makes any non-server exception look like a transport
                // failure to the outer catch, so it is retried once.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }

    @Override
    public DKeySet saveATRows2(DATRow[] rows, String fltr, DTimestamp now, String lb, DTrxInfo ti, short linkType) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_37 action_ = new PrivilegedAction_37(rows, fltr, now, lb, ti, linkType);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same retry rules as the other methods. The action is built once and reused for the
            // second attempt.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows2");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows2");
            // look up the bean again, then execute again
            try {
                // The lookup string and initial context come from this proxy's own state. Both
                // must be set for a retry to work.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // A RemoteException on this retry is swallowed, so the method returns null rather
                // than failing.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }

        // Returns null when both attempts left no result and no server exception.
        return (DKeySet) retval;
    }

    @Override
    public DKeySet saveATRows3(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_38 action_ = new PrivilegedAction_38(rows, startingAtCode, timestamp, verLabel, trxInfo, silentMode);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same retry flow. silentMode is passed through unchanged to the bean.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids 0022 and 0050 from a AlleviaServerException are retryable. Every other id
            // is rethrown at once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows3");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows3");
            // look up the bean again, then execute again
            try {
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry runs under the same subject as the first attempt.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // This can be null if the retry's RemoteException was swallowed.
        return (DKeySet) retval;
    }

    @Override
    public DATRow[] saveATRows4(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode, boolean shouldReturnUpdatedRows)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_39 action_ = new PrivilegedAction_39(rows, startingAtCode, timestamp, verLabel, trxInfo, silentMode, shouldReturnUpdatedRows);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same retry flow. shouldReturnUpdatedRows travels with the action unchanged on both
            // attempts.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Throwables that are not AlleviaServerException skip this check and are always
            // retried once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows4");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows4");
            // look up the bean again, then execute again
            try {
                // The new bean stays in the field after this call, whether or not the retry
                // succeeds.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // Returns null on a swallowed retry failure, and also if the bean itself returned null.
        return (DATRow[]) retval;
    }

    @Override
    public long saveAccount(DAccount act, DTimestamp ts, String l, DTrxInfo ti) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_40 action_ = new PrivilegedAction_40(act, ts, l, ti);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same flow as saveATDefinition, including the primitive-long return.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveAccount");
            // write out stack trace
            EventLog.logException(e, this, "saveAccount");
            // look up the bean again, then execute again
            try {
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // A RemoteException here leaves res null, which leads to the unboxing failure at
                // the return.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // Unboxing a null retval into the primitive long return type throws a
        // NullPointerException.
        return (Long) retval;
    }

    /**
     * Action for saveAccount. It boxes the returned id for the result wrapper.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
        DAccount act;
        DTimestamp ts;
        String l;
        DTrxInfo ti;

        PrivilegedAction_40(DAccount act, DTimestamp ts, String l, DTrxInfo ti) {
            this.act = act;
            this.ts = ts;
            this.l = l;
            this.ti = ti;
        }

        @Override
        public Object run() {
            Long retval = null;
            try {
                retval = new Long(bean.saveAccount(act, ts, l, ti));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The server exception travels back inside the result. The outer method throws it
                // without retrying.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }

    @Override
    public DKeySet saveBOM(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_41 action_ = new PrivilegedAction_41(bom, tstamp, lbl, trxinfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same flow. The returned key set comes straight from the bean.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveBOM");
            // write out stack trace
            EventLog.logException(e, this, "saveBOM");
            // look up the bean again, then execute again
            try {
                // The lookup failure replaces the original error in what the caller sees.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // Null when the retry's RemoteException was swallowed.
        return (DKeySet) retval;
    }

    /**
     * Action for saveBOM. It keeps the arguments for a possible second run.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        DBom bom;
        DTimestamp tstamp;
        String lbl;
        DTrxInfo trxinfo;

        PrivilegedAction_41(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo) {
            this.bom = bom;
            this.tstamp = tstamp;
            this.lbl = lbl;
            this.trxinfo = trxinfo;
        }

        @Override
        public Object run() {
            DKeySet retval = null;
            try {
                retval = bean.saveBOM(bom, tstamp, lbl, trxinfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // A null retval is sent along with the server exception. The caller ignores it
                // because the exception is thrown first.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }

    @Override
    public long saveCarrier(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_42 action_ = new PrivilegedAction_42(crr, ts, lbl, trxinfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same flow as saveAccount, returning a primitive long.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveCarrier");
            // write out stack trace
            EventLog.logException(e, this, "saveCarrier");
            // look up the bean again, then execute again
            try {
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Only a RemoteException from this second run is caught. Anything else propagates
                // unchanged.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (res != null) {
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                throw res.getServerException();
            }
        }
        // Unboxing a null retval into the primitive long return type throws a
        // NullPointerException.
        return (Long) retval;
    }

    /**
     * Action for saveCarrier. It boxes the returned id for the result wrapper.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        DCarrier crr;
        DTimestamp ts;
        String lbl;
        DTrxInfo trxinfo;

        PrivilegedAction_42(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo) {
            this.crr = crr;
            this.ts = ts;
            this.lbl = lbl;
            this.trxinfo = trxinfo;
        }

        @Override
        public Object run() {
            Long retval = null;
            try {
                retval = new Long(bean.saveCarrier(crr, ts, lbl, trxinfo));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Any non-server exception is rethrown unchecked, which makes the outer method
                // retry once.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }

}
