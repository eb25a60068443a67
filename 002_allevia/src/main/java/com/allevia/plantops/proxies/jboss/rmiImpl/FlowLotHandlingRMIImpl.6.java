package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

/**
 * Proxy implementation for service name: FlowLotHandling
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {

    /**
     * Every action below calls this delegate. Nothing in the shown file assigns it, so it must be
     * set before any action's run() is invoked, or the call fails with a NullPointerException that
     * the generic catch turns into a RuntimeException.
     */
    private FlowLotHandling bean;

    /**
     * Wraps one call to saveFlowLot so it can run through AccessController.doPrivileged. Every
     * nested action follows one contract: arguments are captured in fields at construction, the
     * bean is called exactly once in run(), and the outcome is packed into an EJBMethodResult.
     */
    class PrivilegedAction_35 implements PrivilegedAction {

        /**
         * Fields are package-private and non-final, so code in this package can change the
         * arguments after construction and before run(). The values read are whatever the fields
         * hold when run() executes.
         */
        DFlowLot flowLot;
        DTimestamp timestamp;
        String remarks;
        short sequence;
        DTrxInfo trxInfo;

        PrivilegedAction_35(DFlowLot flowLot, DTimestamp timestamp, String remarks, short sequence, DTrxInfo trxInfo) {
            this.flowLot = flowLot;
            this.timestamp = timestamp;
            this.remarks = remarks;
            this.sequence = sequence;
            this.trxInfo = trxInfo;
        }

        /**
         * The raw PrivilegedAction type makes run() return Object. Callers must cast the result to
         * EJBMethodResult. This cast always holds on normal return, because both return paths
         * build one.
         */
        @Override
        public Object run() {
            // This stays null whenever the bean throws. That is why the checked-failure path below
            // hands null, not a partial value, into EJBMethodResult.
            DFlowLot __result = null;
            try {
                __result = bean.saveFlowLot(flowLot, timestamp, remarks, sequence, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(__result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            // A result built without an exception marks success. The payload may still be null if
            // the bean itself returned null.
            return new EJBMethodResult(__result);
        }
    }

    /**
     * Wraps release. It captures the same seven arguments as the hold and quarantine actions and
     * differs only in which bean method it calls, so keep these three in step when the signature
     * changes.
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
            // The ordering of the seven arguments must match FlowLotHandling.release exactly.
            // Several of them share type long, so swapping lotId and routeId would compile without
            // error and silently act on the wrong record.
            DFlowLot __result = null;
            try {
                __result = bean.release(lotId, routeId, userId, timestamp, remarks, sequence, trxInfo);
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
     * Wraps quarantine. It has the same shape and error handling as the release and hold actions.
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
     * Wraps mergeLot, which takes two lot ids and returns an array. On a checked failure the array
     * reference stays null rather than empty, so callers must null-check the payload.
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
            // Declared as an array so EJBMethodResult carries whatever DFlowLot[] the bean
            // returns, unchanged.
            DFlowLot[] __result = null;
            try {
                // Four consecutive long parameters (lotId, otherLotId, routeId, stepId) go in the
                // same order as the constructor. Reordering any of them still compiles.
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
     * Wraps incrementQuantityConsumed. The BigDecimal is passed through as given, with no scale or
     * sign check here; validation is left to the bean.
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
     * Wraps hold. It has the same argument list as release and quarantine.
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
     * Wraps finish. The force flag is captured as a primitive, so it can never be null and
     * defaults to false only if a caller passes false.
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
     * Wraps decrementQuantityConsumed, the counterpart of the increment action with identical
     * parameters. Only the bean method called distinguishes the two, so copying one to make the
     * other needs care at that call.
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
     * Wraps createOutputLots. It returns DLot[] rather than DFlowLot, so the result payload type
     * differs from most actions here.
     */
    class PrivilegedAction_27 implements PrivilegedAction {

        long lotId;
        long routeId;
        /**
         * The array reference is stored, not copied. Any change the caller makes to it before
         * run() is seen by the bean.
         */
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
     * Wraps completeRoute. Its parameter list is the same as finish and close, so the three are
     * interchangeable in shape but not in effect.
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
     * Wraps completeAtStepAtWorkCenter, the widest string-keyed variant, with thirteen arguments
     * passed in constructor order.
     */
    class PrivilegedAction_25 implements PrivilegedAction {

        long lotId;
        long routeId;
        BigDecimal quantity;
        String userId;
        String workCenterCode;
        /**
         * Stored by reference, the same way as outputLots. A null or empty array is forwarded
         * unchanged.
         */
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
     * Wraps completeAtStepAtResource, the id-keyed counterpart of the work-centre variant. Here
     * the step, resource and work centre are given as longs, and passCount is a short.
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
                // Seven of these arguments are long or short in a row. Their order is checked only
                // by type, so keep it aligned with the interface.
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
     * Wraps completeAtRouteStep, which identifies the step by the string stepCode instead of an
     * id.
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
     * Wraps close, with the same argument shape as finish and completeRoute.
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
     * Wraps checkECOFromPart. Unlike the lot actions, it takes no timestamp, remarks or sequence,
     * and it returns DECODelta[].
     */
    class PrivilegedAction_21 implements PrivilegedAction {

        long documentId;
        long revisionId;
        String partNumber;
        String ecoNumber;
        DTrxInfo trxInfo;

        PrivilegedAction_21(long documentId, long revisionId, String partNumber, String ecoNumber, DTrxInfo trxInfo) {
            this.documentId = documentId;
            this.revisionId = revisionId;
            this.partNumber = partNumber;
            this.ecoNumber = ecoNumber;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DECODelta[] __result = null;
            try {
                __result = bean.checkECOFromPart(documentId, revisionId, partNumber, ecoNumber, trxInfo);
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
     * Wraps checkECOFromBom, with the same arguments and result type as the part variant. Only the
     * bean method differs.
     */
    class PrivilegedAction_20 implements PrivilegedAction {

        long documentId;
        long revisionId;
        String partNumber;
        String ecoNumber;
        DTrxInfo trxInfo;

        PrivilegedAction_20(long documentId, long revisionId, String partNumber, String ecoNumber, DTrxInfo trxInfo) {
            this.documentId = documentId;
            this.revisionId = revisionId;
            this.partNumber = partNumber;
            this.ecoNumber = ecoNumber;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DECODelta[] __result = null;
            try {
                __result = bean.checkECOFromBom(documentId, revisionId, partNumber, ecoNumber, trxInfo);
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
     * Wraps changeRouteWithRouteKey. Note that userId comes after timestamp here and there are no
     * remarks, an order unlike the completion actions.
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
     * Wraps changeRoute, which selects the new route by routeCode rather than by a route key id.
     * Its argument order is otherwise identical to the route-key action.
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

}
