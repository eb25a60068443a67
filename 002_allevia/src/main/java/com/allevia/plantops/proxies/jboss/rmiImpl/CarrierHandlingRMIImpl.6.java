package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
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
 * Client-side proxy for CarrierHandling: each operation is wrapped in a PrivilegedAction and run
 * under the stored Subject through the callback. Operations fail with a RuntimeException until
 * loggedIn is true.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling
{
    private boolean loggedIn = false;
    private CarrierHandling bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private ProxyFactoryCallback callback;

    /**
     * Transfers the given sublots to the carrier. A failed call is retried at most once, after a
     * fresh lookup of the bean; the return is null if the retry itself fails with a
     * RemoteException.
     */
    public DCarrier transferSublots(long transId, long[] sublotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info) throws AlleviaServerException
    {
        // This check comes before any remote work, so no action is built or run without a login.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction_52 action = new PrivilegedAction_52(transId, sublotsToTransfer, whenToTransfer, reason, autoCommitInt, info);
        EJBMethodResult result = null;


        Object obj = null;
        try
        {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e)
        {
            if (e instanceof AlleviaServerException)
            {
                // A "0050" error whose message reports a failed password check is rethrown at
                // once; without this, a wrong password would fall through to the re-lookup and run
                // the call a second time.
                if ("0050".equals(((AlleviaServerException) e).getMessageId()))
                {
                    String tmsgStr = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmsgStr != null && (tmsgStr.contains("Password check failed for user") || tmsgStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException) e;
                }
            }

            // Only "0022" and "0050" errors, and any throwable that is not a
            // AlleviaServerException, reach the retry below; every other server error goes
            // straight back to the caller.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
                throw (AlleviaServerException) e;
            }
            // Look the bean up again and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method transferSublots");
            EventLog.logException(e, this, "transferSublots");
            try
            {
                // The bean field is replaced before the retry because each action's run() reads
                // bean when it executes, not when the action is built, so the same action object
                // now targets the new lookup.
                bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e2)
            {
                throw new RuntimeException("Failed re-lookup.", e2);
            }
            try
            {
                // The retry reuses the action built above with the same arguments, so the server
                // sees the identical request a second time. A RemoteException here is only
                // printed; result then stays null and the method returns null instead of throwing.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2)
            {
                e2.printStackTrace();
            }
        }
        // A null result only occurs when the retry failed with a RemoteException, and the method
        // then returns null.
        if (result != null)
        {
            obj = result.getResult();
            // A AlleviaServerException raised inside the bean call is carried back in the result
            // instead of thrown, so it is rethrown here after the call completes and is never
            // retried.
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DCarrier) obj;
    }

    /**
     * Transfers the given units to the carrier. Error handling and the single retry follow the
     * same rules as transferSublots.
     */
    public DCarrier transferUnits(long transId, long[] unitsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        PrivilegedAction_53 action = new PrivilegedAction_53(transId, unitsToTransfer, whenToTransfer, reason, autoCommitInt, info);
        EJBMethodResult result = null;


        Object obj = null;
        try
        {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e)
        {
            if (e instanceof AlleviaServerException)
            {
                // Same password-failure rule as in transferSublots: such errors are rethrown and
                // never retried.
                if ("0050".equals(((AlleviaServerException) e).getMessageId()))
                {
                    String tmsgStr = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmsgStr != null && (tmsgStr.contains("Password check failed for user") || tmsgStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException) e;
                }
            }
            // Same filter as in transferSublots: only "0022", "0050" or non-server throwables get
            // the single retry.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
                throw (AlleviaServerException) e;
            }
            // Look the bean up again and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method transferUnits");
            EventLog.logException(e, this, "transferUnits");
            try
            {
                // Replaces the shared bean reference; the actions read it at run time, so every
                // later call on this proxy also uses the new bean.
                bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e2)
            {
                throw new RuntimeException("Failed re-lookup.", e2);
            }
            try
            {
                // A RemoteException on the retry is only printed, which leaves result null and
                // makes the method return null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2)
            {
                e2.printStackTrace();
            }
        }
        if (result != null)
        {
            obj = result.getResult();
            if (result.getServerException() != null)
            {
                // A server error carried inside the result is thrown here and is not retried.
                throw result.getServerException();
            }
        }
        return (DCarrier) obj;
    }


    /**
     * Carries the transferUnits arguments so the remote call can run under the Subject. It holds
     * the caller's array reference as given.
     */
    class PrivilegedAction_53 implements PrivilegedAction
    {
        PrivilegedAction_53(long transId, long[] unitsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = unitsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * A AlleviaServerException is packed into the result with a null value rather than
         * thrown; any other exception is wrapped in a RuntimeException, so the outer catch sees it
         * as a non-server throwable and retries once.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.transferUnits(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the transferSublots arguments; run() follows the same result and exception rules as
     * PrivilegedAction_53.
     */
    class PrivilegedAction_52 implements PrivilegedAction
    {
        PrivilegedAction_52(long transId, long[] sublotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.transferSublots(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the transferLots2 arguments, which pass lot objects rather than ids.
     */
    class PrivilegedAction_51 implements PrivilegedAction
    {
        PrivilegedAction_51(long transId, DLiteLot[] lotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.lots = lotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.transferLots2(id, lots, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        DLiteLot[] lots;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the transferLots arguments as an id array.
     */
    class PrivilegedAction_50 implements PrivilegedAction
    {
        PrivilegedAction_50(long transId, long[] lotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = lotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.transferLots(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the transferLotQuantity arguments; the quantity is passed through without any check.
     */
    class PrivilegedAction_49 implements PrivilegedAction
    {
        PrivilegedAction_49(long transId, DLiteLot lotToTransfer, BigDecimal quantity, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.lot = lotToTransfer;
            this.quantity = quantity;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.transferLotQuantity(id, lot, quantity, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        DLiteLot lot;
        BigDecimal quantity;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the startRoute arguments; flag holds startInterrupted.
     */
    class PrivilegedAction_48 implements PrivilegedAction
    {
        PrivilegedAction_48(long transId, String routeName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.routeName = routeName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.startRoute(id, routeName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String routeName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    class PrivilegedAction_47 implements PrivilegedAction
    {
        /**
         * The routeName argument is stored in stepName and passed to startAtStepAtWorkCenter in
         * that position.
         */
        PrivilegedAction_47(long transId, String routeName, String workCenterName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.stepName = routeName;
            this.workCenterName = workCenterName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.startAtStepAtWorkCenter(id, stepName, workCenterName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String stepName;
        String workCenterName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * The short step goes into option and autoCommitInt into otherOption; the order of the bean
     * call must keep step before flag and otherOption after text.
     */
    class PrivilegedAction_46 implements PrivilegedAction
    {
        PrivilegedAction_46(long transId, long routeId, long stepId, long resourceId, short step, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.firstId = routeId;
            this.secondId = stepId;
            this.thirdId = resourceId;
            this.option = step;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.otherOption = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.startAtStepAtResource(id, firstId, secondId, thirdId, option, flag, timestamp, text, otherOption, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long firstId;
        long secondId;
        long thirdId;
        short option;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short otherOption;
        DTrxInfo info;
    }

    class PrivilegedAction_45 implements PrivilegedAction
    {
        /**
         * The stepName argument is stored in routeName and passed to startAtRouteStep in that
         * position.
         */
        PrivilegedAction_45(long transId, String stepName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.routeName = stepName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.startAtRouteStep(id, routeName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String routeName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the restart arguments, which have no target list.
     */
    class PrivilegedAction_44 implements PrivilegedAction
    {
        PrivilegedAction_44(long transId, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.restart(id, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    /**
     * Carries the removeUnitFromCarrier arguments for a single unit id.
     */
    class PrivilegedAction_43 implements PrivilegedAction
    {
        PrivilegedAction_43(long transId, long unitId, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.unitId = unitId;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            DCarrier obj = null;
            try
            {
                obj = bean.removeUnitFromCarrier(id, unitId, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long unitId;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    class PrivilegedAction_42 implements PrivilegedAction
    {
        PrivilegedAction_42(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * This and the three actions below return the container the sublots were removed from, not
         * a DCarrier, so callers must cast the result to the matching type.
         */
        public Object run()
        {
            DWorkCenter obj = null;
            try
            {
                obj = bean.removeSublotsFromWorkCenter(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    class PrivilegedAction_41 implements PrivilegedAction
    {
        PrivilegedAction_41(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            // The result is a DStorageUnit.
            DStorageUnit obj = null;
            try
            {
                obj = bean.removeSublotsFromStorageUnit(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    class PrivilegedAction_40 implements PrivilegedAction
    {
        PrivilegedAction_40(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            // The result is a DProductionLine.
            DProductionLine obj = null;
            try
            {
                obj = bean.removeSublotsFromProductionLine(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }

    class PrivilegedAction_39 implements PrivilegedAction
    {
        PrivilegedAction_39(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        public Object run()
        {
            // The result is a DEquipment.
            DEquipment obj = null;
            try
            {
                obj = bean.removeSublotsFromEquipment(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
}
