package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Adapter over a UnitHandling bean; each operation is wrapped in a PrivilegedAction inner class
 * that copies its arguments into fields, so the call can run later with run() and no parameters.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling {
    /**
     * Every inner action calls through this field when run() executes, not when the action is
     * built; a null here shows up as a NullPointerException, which the generic catch turns into a
     * RuntimeException.
     */
    private UnitHandling bean;

    // privileged call to UnitHandling.changePartOnly
    class PrivilegedAction_18 implements PrivilegedAction {
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_18(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Stays null when changePartOnly throws, so the failure result carries a null unit
            // next to the exception.
            DUnit result = null;
            // Catch order matters: AlleviaServerException must come before Exception, or the
            // generic handler would take it and rethrow instead of returning it.
            try {
                result = bean.changePartOnly(unitId, partName, partRevision, timestamp, reason, quantity,
                                             trxInfo);
            } catch (AlleviaServerException e) {
                // A server exception is returned inside EJBMethodResult rather than thrown, so
                // PrivilegedAction.run() stays free of checked exceptions and the caller gets the
                // exception back as data.
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                // Any other exception, checked or unchecked, is wrapped in a RuntimeException that
                // keeps the original as its cause; its message may be null if the original had
                // none.
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            // Success path: the result holds the unit returned by the bean, which may itself be
            // null if the bean returns null.
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changePart
    class PrivilegedAction_17 implements PrivilegedAction {
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_17(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Same result and failure contract as the changePartOnly action: a null unit with the
            // exception on a server failure, otherwise the returned unit.
            DUnit result = null;
            try {
                result = bean.changePart(unitId, partName, partRevision, timestamp, reason, quantity,
                                         trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeOnHandStatus
    class PrivilegedAction_16 implements PrivilegedAction {
        long unitId;
        short status;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_16(long unitId, short status, DTimestamp timestamp, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.status = status;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // The status short is passed through unchanged; this class applies no range check to
            // it.
            DUnit result = null;
            try {
                result = bean.changeOnHandStatus(unitId, status, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeLot
    class PrivilegedAction_15 implements PrivilegedAction {
        long unitId;
        long lotId;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_15(long unitId, long lotId, DTimestamp timestamp, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.lotId = lotId;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // The two ids are passed in the order unitId, lotId; swapping them still compiles
            // because both are long, so the order here must match the bean signature.
            DUnit result = null;
            try {
                result = bean.changeLot(unitId, lotId, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.changeExpirationTime
    class PrivilegedAction_14 implements PrivilegedAction {
        /**
         * The old and new times are both DTimestamp and are passed as oldTime then newTime;
         * swapping them would still compile, so keep this order in line with the bean's parameter
         * order.
         */
        long unitId;
        DTimestamp oldTime;
        DTimestamp newTime;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_14(long unitId, DTimestamp oldTime, DTimestamp newTime, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.oldTime = oldTime;
            this.newTime = newTime;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeExpirationTime(unitId, oldTime, newTime, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.changeBomFromPart
    class PrivilegedAction_13 implements PrivilegedAction {
        /**
         * The same part name and revision fields as the changeBom action, plus the DBom that is
         * passed to changeBomFromPart.
         */
        long unitId;
        String partName;
        String partRevision;
        DBom bom;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_13(long unitId, String partName, String partRevision, DBom bom, DTimestamp timestamp,
                            String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.bom = bom;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Reaching the catch leaves this null, so the failure result holds a null unit.
            DUnit result = null;
            try {
                result = bean.changeBomFromPart(unitId, partName, partRevision, bom, timestamp, reason,
                                                quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.changeBom
    class PrivilegedAction_12 implements PrivilegedAction {
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_12(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeBom(unitId, partName, partRevision, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    //begin holds and orders
    // privileged call to UnitHandling.cancelHoldAtQueueWithRouteKey
    class PrivilegedAction_11 implements PrivilegedAction {
        /**
         * Batch form: the array reference is stored, not copied, so changes the caller makes to it
         * before run() reach the bean.
         */
        long[] unitIds;
        long routeKeyId;
        String queueName;
        String reason;
        DTimestamp timestamp;
        String comment;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_11(long[] unitIds, long routeKeyId, String queueName, String reason,
                            DTimestamp timestamp, String comment, short quantity, DTrxInfo trxInfo) {
            this.unitIds = unitIds;
            this.routeKeyId = routeKeyId;
            this.queueName = queueName;
            this.reason = reason;
            this.timestamp = timestamp;
            this.comment = comment;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // An array result; null on a server failure, otherwise whatever array the bean
            // returns, which may be empty for an empty unitIds array.
            DUnit[] result = null;
            try {
                result = bean.cancelHoldAtQueueWithRouteKey(unitIds, routeKeyId, queueName, reason,
                                                            timestamp, comment, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.cancelHoldAtQueue
    class PrivilegedAction_10 implements PrivilegedAction {
        /**
         * The route key is a String here, unlike the action for cancelHoldAtQueueWithRouteKey,
         * which takes a long id.
         */
        long[] unitIds;
        String queueName;
        String reason;
        String routeKey;
        DTimestamp timestamp;
        String comment;
        short quantity;
        DTrxInfo trxInfo;

        /**
         * The parameter order (queueName, reason, routeKey) differs from the route-key variant,
         * which takes (routeKeyId, queueName, reason); the three Strings can be swapped without a
         * compile error.
         */
        PrivilegedAction_10(long[] unitIds, String queueName, String reason, String routeKey,
                            DTimestamp timestamp, String comment, short quantity, DTrxInfo trxInfo) {
            this.unitIds = unitIds;
            this.queueName = queueName;
            this.reason = reason;
            this.routeKey = routeKey;
            this.timestamp = timestamp;
            this.comment = comment;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit[] result = null;
            try {
                result = bean.cancelHoldAtQueue(unitIds, queueName, reason, routeKey, timestamp, comment,
                                                quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.cancelAllHoldReservationsAtQueueWithRouteKey
    class PrivilegedAction_9 implements PrivilegedAction {
        long unitId;
        long routeKeyId;
        String queueName;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_9(long unitId, long routeKeyId, String queueName,
                           DTimestamp timestamp, String reason, short quantity,
                           DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.routeKeyId = routeKeyId;
            this.queueName = queueName;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Parameter order here is unitId, routeKeyId, queueName, timestamp, reason, which
                // is not the same as the cancelHold variants, where reason comes before timestamp.
                result = bean.cancelAllHoldReservationsAtQueueWithRouteKey(unitId, routeKeyId, queueName,
                                                                           timestamp, reason, quantity,
                                                                           trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.cancelAllHoldReservationsAtQueue
    class PrivilegedAction_8 implements PrivilegedAction {
        long unitId;
        String queueName;
        String routeKey;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_8(long unitId, String queueName, String routeKey, DTimestamp timestamp,
                           String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueName = queueName;
            this.routeKey = routeKey;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // The routeKey String sits between queueName and timestamp, matching the bean
                // signature this action calls.
                result = bean.cancelAllHoldReservationsAtQueue(unitId, queueName, routeKey, timestamp, reason,
                                                               quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.cancelAllHoldReservations
    class PrivilegedAction_7 implements PrivilegedAction {
        long unitId;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_7(long unitId, DTimestamp timestamp, String reason, short quantity,
                           DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // The narrowest cancel: only the unit, time, reason and quantity are sent, with no
            // queue or route key.
            DUnit result = null;
            try {
                result = bean.cancelAllHoldReservations(unitId, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    //end holds and orders

    //begin ECO

    // privileged call to UnitHandling.applyECOFromTemplateBom; the result carries no value
    class PrivilegedAction_6 implements PrivilegedAction {
        /**
         * The fromIds and toIds array references are stored as given; the two flags are passed
         * through positionally, so their order must match the bean parameters.
         */
        long unitId;
        long bomId;
        long[] fromIds;
        long[] toIds;
        boolean flag1;
        boolean flag2;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_6(long unitId, long bomId, long[] fromIds, long[] toIds, boolean flag1,
                           boolean flag2, DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.bomId = bomId;
            this.fromIds = fromIds;
            this.toIds = toIds;
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // applyECOFromTemplateBom returns nothing, so the result is always null; callers can
            // only check for an exception.
            Object result = null;
            try {
                // The return value is not kept here; success yields an EJBMethodResult wrapping
                // null.
                bean.applyECOFromTemplateBom(unitId, bomId, fromIds, toIds, flag1, flag2, timestamp, reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.applyECOFromPart
    class PrivilegedAction_5 implements PrivilegedAction {
        /**
         * Here quantity comes right after the part revision, before the timestamp, unlike the
         * change actions, which place it after reason.
         */
        long unitId;
        String partName;
        String partRevision;
        short quantity;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_5(long unitId, String partName, String partRevision, short quantity, DTimestamp timestamp,
                           String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Holds the deltas that applyECOFromPart returns; the deltas action takes a DECODelta
            // array as input.
            DECODelta[] result = null;
            try {
                result = bean.applyECOFromPart(unitId, partName, partRevision, quantity, timestamp,
                                               reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.applyECOFromECODelta; the result carries no value
    class PrivilegedAction_4 implements PrivilegedAction {
        long unitId;
        /**
         * The deltas array reference is stored, not copied, so it must not be changed between
         * building the action and run().
         */
        DECODelta[] deltas;
        String queueName;
        String partName;
        short quantity;
        boolean flag;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_4(long unitId, DECODelta[] deltas, String queueName, String partName, short quantity,
                           boolean flag, DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.deltas = deltas;
            this.queueName = queueName;
            this.partName = partName;
            this.quantity = quantity;
            this.flag = flag;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Always null: applyECOFromECODelta's outcome is reported only by whether an exception
            // comes back.
            Object result = null;
            try {
                bean.applyECOFromECODelta(unitId, deltas, queueName, partName, quantity, flag, timestamp, reason,
                                          trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.applyECOFromBomItem; the result carries no value
    class PrivilegedAction_3 implements PrivilegedAction {
        /**
         * bomId and itemId are both long and are passed positionally, along with the DBomItem and
         * two flags, so argument order must match the bean exactly.
         */
        long unitId;
        long bomId;
        long itemId;
        DBomItem item;
        boolean flag1;
        boolean flag2;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_3(long unitId, long bomId, long itemId, DBomItem item, boolean flag1, boolean flag2,
                           DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.bomId = bomId;
            this.itemId = itemId;
            this.item = item;
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // No value is produced; the EJBMethodResult carries null on success and null plus the
            // exception on a server failure.
            Object result = null;
            try {
                bean.applyECOFromBomItem(unitId, bomId, itemId, item, flag1, flag2, timestamp, reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // privileged call to UnitHandling.applyECOFromBom
    class PrivilegedAction_2 implements PrivilegedAction {
        long unitId;
        String partName;
        String partRevision;
        short quantity;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_2(long unitId, String partName, String partRevision, short quantity, DTimestamp timestamp,
                           String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Holds the deltas from applyECOFromBom; this class has the same fields and argument
            // order as the applyECOFromPart action.
            DECODelta[] result = null;
            try {
                result = bean.applyECOFromBom(unitId, partName, partRevision, quantity, timestamp,
                                              reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    //end ECO

    // privileged call to UnitHandling.addToQueueAtResource
    class PrivilegedAction_1 implements PrivilegedAction {
        /**
         * Four long ids in a row (unit, queue, resource, route key); the compiler cannot catch a
         * swap, so keep the order in line with addToQueueAtResource.
         */
        long unitId;
        long queueId;
        long resourceId;
        long routeKeyId;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_1(long unitId, long queueId, long resourceId, long routeKeyId, DTimestamp timestamp,
                           String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueId = queueId;
            this.resourceId = resourceId;
            this.routeKeyId = routeKeyId;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // The ids are forwarded as given; no check for zero or negative values is made
                // here.
                result = bean.addToQueueAtResource(unitId, queueId, resourceId, routeKeyId, timestamp, reason,
                                                   quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.addToQueue
    class PrivilegedAction_0 implements PrivilegedAction {
        /**
         * Name-based form of adding to a queue: the queue is given by name, with no resource or
         * route key.
         */
        long unitId;
        String queueName;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_0(long unitId, String queueName, DTimestamp timestamp, String reason, short quantity,
                           DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueName = queueName;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Null on a server failure, otherwise the unit returned by addToQueue.
            DUnit result = null;
            try {
                // Unlike the other actions, the quantity here is passed after reason and before
                // trxInfo, the same order used by the change and cancel actions.
                result = bean.addToQueue(unitId, queueName, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

}
