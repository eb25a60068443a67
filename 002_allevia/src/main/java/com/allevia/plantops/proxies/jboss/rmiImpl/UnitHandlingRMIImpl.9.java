package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

/**
 * Every action implements the raw PrivilegedAction, so run() returns Object. Callers must cast the
 * result to EJBMethodResult.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling {

    // Every action below reads this field when run() executes, not when the action is built, so
    // replacing it between the two steps changes which bean is called. If it is null, the call
    // throws NullPointerException, which the generic catch turns into a RuntimeException.
    private UnitHandling bean;

    // Holds the arguments for createOneStandAloneUnit so the call can run later through run().
    // Each field is set exactly once, in the constructor, and is never changed afterwards.
    class PrivilegedAction_33 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        String routeKeyStr;
        String routeName;
        String processLineName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        /**
         * ticket is a short in every action. An int narrowed into it wraps the same way, for
         * example 32768 becomes -32768.
         */
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_33(String lotNumber, String seq, String subSeqId, String routeKeyStr, String routeName,
                         String processLineName, int quantity, DTimestamp startTime, DTimestamp endTime,
                         String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.routeKeyStr = routeKeyStr;
            this.routeName = routeName;
            this.processLineName = processLineName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            // It starts as null so that the server-exception branch has a value to wrap even
            // though the call did not complete.
            DUnit result = null;
            try {
                result = bean.createOneStandAloneUnit(lotNumber, seq, subSeqId, routeKeyStr, routeName,
                        processLineName, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                // The stack trace goes to standard error before the exception is returned. This is
                // the only record of it on the server side.
                pdsE.printStackTrace();
                // A server exception is not rethrown. It is handed back inside the result so the
                // caller can tell a business failure from a crash. result is always still null
                // here, because the assignment never finished.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                // Anything other than a AlleviaServerException, including NullPointerException,
                // escapes run() unchecked. The original is kept as the cause so the full trace
                // survives, and e.getMessage() may be null.
                throw new RuntimeException(e.getMessage(), e);
            }
            // The single-argument form marks success. The wrapped DUnit may still be null if the
            // bean returned null.
            return new EJBMethodResult(result);
        }
    }

    // Same pattern as PrivilegedAction_33, but the unit is built from a DBom plus a route name
    // instead of a route key string and process line.
    class PrivilegedAction_34 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        DBom bom;
        String routeName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_34(String lotNumber, String seq, String subSeqId, DBom bom, String routeName,
                                int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.bom = bom;
            this.routeName = routeName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.createOneStandAloneUnitWithBOM(lotNumber, seq, subSeqId, bom, routeName, quantity,
                        startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Identifies the route by the numeric routeKey rather than by name. The DBom is stored by
    // reference, so later changes to it by the caller are visible to the bean.
    class PrivilegedAction_35 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        DBom bom;
        long routeKey;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_35(String lotNumber, String seq, String subSeqId, DBom bom, long routeKey,
                                            int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.bom = bom;
            this.routeKey = routeKey;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.createOneStandAloneUnitWithBOMWithRouteKey(lotNumber, seq, subSeqId, bom, routeKey,
                        quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Receives both routeKeyStr and the numeric routeKey and forwards both unchanged. Nothing here
    // checks that the two agree.
    class PrivilegedAction_36 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        String routeKeyStr;
        String processLineName;
        long routeKey;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_36(String lotNumber, String seq, String subSeqId, String routeKeyStr,
                                     String processLineName, long routeKey, int quantity, DTimestamp startTime, DTimestamp endTime,
                                     String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.routeKeyStr = routeKeyStr;
            this.processLineName = processLineName;
            this.routeKey = routeKey;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.createOneStandAloneUnitWithRouteKey(lotNumber, seq, subSeqId, routeKeyStr,
                        processLineName, routeKey, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Takes no lot number, seq or subSeqId. The unit comes from a route name and key plus a list
    // of BOM object ids.
    class PrivilegedAction_37 implements java.security.PrivilegedAction {
        String routeName;
        long routeKey;
        /**
         * The array reference is stored as given, not copied. Changes the caller makes to
         * bomObjectIds before run() executes will be seen by the bean.
         */
        long[] bomObjectIds;
        String processLineName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_37(String routeName, long routeKey, long[] bomObjectIds, String processLineName,
                                           int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.routeName = routeName;
            this.routeKey = routeKey;
            this.bomObjectIds = bomObjectIds;
            this.processLineName = processLineName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.createOneStandAloneUnitWithTemplateSubBOM(routeName, routeKey, bomObjectIds,
                        processLineName, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps completeRoute. addMoveTran is passed straight through, so any effect it has on the
    // move record is decided by the bean.
    class PrivilegedAction_32 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_32(long unitID, String routeKeyStr, boolean addMoveTran, DTimestamp timeStamp,
                            String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.completeRoute(unitID, routeKeyStr, addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps completeAtStepAtWorkCenter. The step is chosen by name, and the group array and reason
    // string are passed on unchanged.
    class PrivilegedAction_31 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        String stepName;
        /**
         * As with bomObjectIds, group is shared with the caller rather than copied, so it must not
         * be altered until run() has finished.
         */
        long[] group;
        String processLineName;
        String reason;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_31(long unitID, String routeKeyStr, String stepName, long[] group,
                                         String processLineName, String reason, boolean addMoveTran, DTimestamp timeStamp, String component, short ticket,
                                         DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.stepName = stepName;
            this.group = group;
            this.processLineName = processLineName;
            this.reason = reason;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.completeAtStepAtWorkCenter(unitID, routeKeyStr, stepName, group, processLineName, reason,
                        addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Unlike the other complete actions, this one identifies group, route and step only by numeric
    // ids, and carries a done flag instead of addMoveTran.
    class PrivilegedAction_30 implements java.security.PrivilegedAction {
        long unitID;
        long groupID;
        long routeID;
        long stepID;
        /**
         * quantity is a short here, while the other create actions take an int. Only -32768 to
         * 32767 fit, so a caller narrowing an int wraps silently: 40000 becomes 40000 - 65536 =
         * -25536.
         */
        short quantity;
        String reason;
        boolean done;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_30(long unitID, long groupID, long routeID, long stepID, short quantity,
                                       String reason, boolean done, DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.groupID = groupID;
            this.routeID = routeID;
            this.stepID = stepID;
            this.quantity = quantity;
            this.reason = reason;
            this.done = done;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.completeAtStepAtResource(unitID, groupID, routeID, stepID, quantity, reason, done,
                        timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps completeAtRouteStep. The route is given by routeKeyStr and the step by name.
    class PrivilegedAction_29 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        String stepName;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_29(long unitID, String routeKeyStr, String stepName, boolean addMoveTran,
                                  DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.stepName = stepName;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.completeAtRouteStep(unitID, routeKeyStr, stepName, addMoveTran,
                        timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps close. The reason string is forwarded as is, with no check for null or empty.
    class PrivilegedAction_28 implements java.security.PrivilegedAction {
        long unitID;
        String reason;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_28(long unitID, String reason, boolean addMoveTran, DTimestamp timeStamp,
                        String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.reason = reason;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.close(unitID, reason, addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // The result is an array of DECODelta rather than a DUnit, so callers must cast the wrapped
    // value differently. This action carries no ticket or timestamp.
    class PrivilegedAction_27 implements java.security.PrivilegedAction {
        long unitID;
        String componentStr;
        String utype;
        DTrxInfo trx;

        PrivilegedAction_27(long unitID, String componentStr, String utype, DTrxInfo trx) {
            this.unitID = unitID;
            this.componentStr = componentStr;
            this.utype = utype;
            this.trx = trx;
        }

        public Object run() {
            // As in the DUnit actions, this stays null on the server-exception path.
            DECODelta[] result = null;
            try {
                result = bean.checkECOFromPart(unitID, componentStr, utype, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Like PrivilegedAction_27, this returns DECODelta[], but looks the BOM up by name.
    class PrivilegedAction_26 implements java.security.PrivilegedAction {
        long unitID;
        String bomObjectName;
        String component;
        DTrxInfo trx;

        PrivilegedAction_26(long unitID, String bomObjectName, String component, DTrxInfo trx) {
            this.unitID = unitID;
            this.bomObjectName = bomObjectName;
            this.component = component;
            this.trx = trx;
        }

        public Object run() {
            DECODelta[] result = null;
            try {
                result = bean.checkECOFromBom(unitID, bomObjectName, component, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps changeToWIP. The only inputs are the unit id and the bookkeeping arguments shared by
    // every action.
    class PrivilegedAction_25 implements java.security.PrivilegedAction {
        long unitID;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_25(long unitID, DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeToWIP(unitID, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Mirror of PrivilegedAction_25, calling changeToRIP with the same argument list.
    class PrivilegedAction_24 implements java.security.PrivilegedAction {
        long unitID;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_24(long unitID, DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeToRIP(unitID, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps changeSerialNumber. The new serial string is not validated here.
    class PrivilegedAction_23 implements java.security.PrivilegedAction {
        long unitID;
        String serialNumberStr;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_23(long unitID, String serialNumberStr, DTimestamp timeStamp, String component,
                                 short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.serialNumberStr = serialNumberStr;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeSerialNumber(unitID, serialNumberStr, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Numeric-key twin of PrivilegedAction_21. resetRoute is forwarded unchanged.
    class PrivilegedAction_22 implements java.security.PrivilegedAction {
        long unitID;
        long routeKey;
        boolean resetRoute;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_22(long unitID, long routeKey, boolean resetRoute, DTimestamp timeStamp,
                                      String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKey = routeKey;
            this.resetRoute = resetRoute;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeRouteWithRouteKey(unitID, routeKey, resetRoute, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Identifies the new route by its key string. Use PrivilegedAction_22 when only the numeric
    // key is known.
    class PrivilegedAction_21 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        boolean resetRoute;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_21(long unitID, String routeKeyStr, boolean resetRoute, DTimestamp timeStamp,
                          String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.resetRoute = resetRoute;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeRoute(unitID, routeKeyStr, resetRoute, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // Wraps changeProductionLine. The process line is given by name.
    class PrivilegedAction_20 implements java.security.PrivilegedAction {
        long unitID;
        String processLineName;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_20(long unitID, String processLineName, DTimestamp timeStamp, String component,
                                   short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.processLineName = processLineName;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changeProductionLine(unitID, processLineName, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    // priority is an int passed through with no range check in this class.
    class PrivilegedAction_19 implements java.security.PrivilegedAction {
        long unitID;
        int priority;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_19(long unitID, int priority, DTimestamp timeStamp, String component, short ticket,
                             DTrxInfo trx) {
            this.unitID = unitID;
            this.priority = priority;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                result = bean.changePriority(unitID, priority, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }


}
