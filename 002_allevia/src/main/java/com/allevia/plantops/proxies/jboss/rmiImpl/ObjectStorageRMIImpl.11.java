package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Bridges the ObjectStorage interface to a delegate bean by wrapping each call in a
 * PrivilegedAction. Every action's run() returns an EJBMethodResult rather than the raw value, so
 * callers must unwrap it and check for a carried server exception.
 */
public class ObjectStorageRMIImpl
        implements IServiceRMIImpl, ObjectStorage {
    /**
     * This is the delegate every nested action calls through. It is read when run() executes, not
     * when the action is built, so it must be set by then or run() fails with a
     * NullPointerException. That NullPointerException then surfaces as a RuntimeException.
     */
    private ObjectStorage bean;

    /**
     * Carries the arguments of saveConsumptionSet into a privileged block. The fields are captured
     * at construction, so changes the caller makes to the consumption set afterwards are seen only
     * because the reference is shared, not copied.
     */
    class PrivilegedAction_45
            implements PrivilegedAction {
        DConsumptionSet consumptionSet;
        DTimestamp timestamp;
        String userName;
        short option;
        DTrxInfo trxInfo;

        PrivilegedAction_45(DConsumptionSet consumptionSet,
                            DTimestamp timestamp,
                            String userName,
                            short option,
                            DTrxInfo trxInfo) {
            this.consumptionSet = consumptionSet;
            this.timestamp = timestamp;
            this.userName = userName;
            this.option = option;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            // Stays null if the save throws, so the error result carries a null value alongside
            // the exception.
            DConsumptionSetReturnData rValue = null;

            try {
                rValue = bean.saveConsumptionSet(consumptionSet,
                                                 timestamp,
                                                 userName,
                                                 option,
                                                 trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // The caller receives a result holding both the (null) value and the exception. It
                // must test for the exception before trusting the value.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of saveChecklistInstance. It follows the same result contract as the
     * other actions: a server error comes back inside the result, and anything else is thrown as a
     * RuntimeException.
     */
    class PrivilegedAction_44
            implements PrivilegedAction {
        DChecklistInstance checklistInstance;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_44(DChecklistInstance checklistInstance,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.checklistInstance = checklistInstance;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            DKeySet rValue = null;

            try {
                rValue = bean.saveChecklistInstance(checklistInstance,
                                                    sourceName,
                                                    timestamp,
                                                    userName,
                                                    trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of saveChecklistDefinition. The bean returns a primitive id, which is
     * boxed so it fits the Object-valued result.
     */
    class PrivilegedAction_43
            implements PrivilegedAction {
        DChecklistDefinition definition;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_43(DChecklistDefinition definition,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.definition = definition;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            // Stays null when the save fails. On success the boxed id is never null.
            Long id = null;

            try {
                // Boxing is needed because EJBMethodResult holds an Object. If the bean throws,
                // the assignment never happens and id stays null.
                id = new Long(bean.saveChecklistDefinition(definition,
                                                           timestamp,
                                                           userName,
                                                           trxInfo));
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(id, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(id);
        }
    }

    /**
     * Carries the arguments of saveCarrier. The primitive id returned is boxed into a Long, as in
     * the other id-returning saves.
     */
    class PrivilegedAction_42
            implements PrivilegedAction {
        DCarrier carrier;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_42(DCarrier carrier,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.carrier = carrier;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long id = null;

            try {
                id = new Long(bean.saveCarrier(carrier,
                                               timestamp,
                                               userName,
                                               trxInfo));
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(id, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(id);
        }
    }

    /**
     * Carries the arguments of saveBOM. The key set returned by the bean is passed through
     * unchanged.
     */
    class PrivilegedAction_41
            implements PrivilegedAction {
        DBom bom;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_41(DBom bom,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.bom = bom;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            DKeySet rValue = null;

            try {
                rValue = bean.saveBOM(bom,
                                      timestamp,
                                      userName,
                                      trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of saveAccount. The primitive id returned is boxed into a Long for the
     * result.
     */
    class PrivilegedAction_40
            implements PrivilegedAction {
        DAccount account;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_40(DAccount account,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.account = account;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long id = null;

            try {
                id = new Long(bean.saveAccount(account,
                                               timestamp,
                                               userName,
                                               trxInfo));
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(id, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(id);
        }
    }

    /**
     * Carries the arguments of saveATRows4, including the extra boolean that the other row-save
     * actions lack. The rows the bean returns are what go back to the caller, not the input array.
     */
    class PrivilegedAction_39
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;
        boolean flag;

        PrivilegedAction_39(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option,
                            boolean flag) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
            this.flag = flag;
        }

        public Object run() {
            // This local shadows the field of the same name. The field is the input, reached as
            // this.rows just below, and this local is the bean's output. Renaming either without
            // care would send the output back in as input, or return the input.
            DATRow[] rows = null;

            try {
                // The explicit this. is what picks the captured input array over the null local
                // declared just above.
                rows =
bean.saveATRows4(this.rows,
                 sourceName,
                 timestamp,
                 userName,
                 trxInfo,
                 option,
                 flag);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rows, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rows);
        }
    }

    /**
     * Carries the arguments of saveATRows3. It differs from the saveATRows2 action only in which
     * bean method is invoked, so keep the two in step when editing.
     */
    class PrivilegedAction_38
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;

        PrivilegedAction_38(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
        }

        public Object run() {
            DKeySet keySet = null;

            try {
                keySet = bean.saveATRows3(rows,
                                          sourceName,
                                          timestamp,
                                          userName,
                                          trxInfo,
                                          option);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(keySet, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(keySet);
        }
    }

    /**
     * Carries the arguments of saveATRows2. Its shape matches the saveATRows3 action exactly.
     */
    class PrivilegedAction_37
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;

        PrivilegedAction_37(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
        }

        public Object run() {
            DKeySet keySet = null;

            try {
                keySet = bean.saveATRows2(rows,
                                          sourceName,
                                          timestamp,
                                          userName,
                                          trxInfo,
                                          option);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(keySet, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(keySet);
        }
    }

    /**
     * Carries the arguments of the basic saveATRows. That call returns one id per saved row as a
     * primitive long array, which is passed back as is.
     */
    class PrivilegedAction_36
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_36(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            long[] ids = null;

            try {
                ids = bean.saveATRows(rows,
                                      sourceName,
                                      timestamp,
                                      userName,
                                      trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(ids, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(ids);
        }
    }

    /**
     * Carries the arguments of saveATDefinition. The primitive id returned is boxed into a Long.
     */
    class PrivilegedAction_35
            implements PrivilegedAction {
        DATDefinition definition;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_35(DATDefinition definition,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.definition = definition;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long id = null;

            try {
                id = new Long(bean.saveATDefinition(definition,
                                                    timestamp,
                                                    userName,
                                                    trxInfo));
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(id, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(id);
        }
    }

    /**
     * Carries the arguments of resetUserSequence. It takes no timestamp, unlike the save and
     * remove actions.
     */
    class PrivilegedAction_34
            implements PrivilegedAction {
        DUserSequence sequence;
        String sourceName;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_34(DUserSequence sequence,
                            String sourceName,
                            String userName,
                            DTrxInfo trxInfo) {
            this.sequence = sequence;
            this.sourceName = sourceName;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            // The bean call returns nothing, so the result value is always null. Only the
            // exception slot carries information.
            Object rValue = null;

            try {
                bean.resetUserSequence(sequence,
                                       sourceName,
                                       userName,
                                       trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeWorkInstruction. Like every remove action here, it yields a
     * result whose value is always null.
     */
    class PrivilegedAction_33
            implements PrivilegedAction {
        /**
         * The id is held as a primitive, so it can never be null. A missing id has to be expressed
         * as some numeric value chosen by the caller.
         */
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_33(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeWorkInstruction(id,
                                           timestamp,
                                           userName,
                                           trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeWorkFlow. The result value is always null.
     */
    class PrivilegedAction_32
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_32(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeWorkFlow(id,
                                    timestamp,
                                    userName,
                                    trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeWorkCenter. The result value is always null.
     */
    class PrivilegedAction_31
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_31(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeWorkCenter(id,
                                      timestamp,
                                      userName,
                                      trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeUserSequence. It removes by id, unlike the reset action,
     * which takes the sequence object.
     */
    class PrivilegedAction_30
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_30(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeUserSequence(id,
                                        timestamp,
                                        userName,
                                        trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeTestDefinition. The result value is always null.
     */
    class PrivilegedAction_29
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_29(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeTestDefinition(id,
                                          timestamp,
                                          userName,
                                          trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeStation. The result value is always null.
     */
    class PrivilegedAction_28
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_28(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeStation(id,
                                   timestamp,
                                   userName,
                                   trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeRouteOperation. The result value is always null.
     */
    class PrivilegedAction_27
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_27(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeRouteOperation(id,
                                          timestamp,
                                          userName,
                                          trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeRoute. The result value is always null.
     */
    class PrivilegedAction_26
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_26(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeRoute(id,
                                 timestamp,
                                 userName,
                                 trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeResourceRoute. The result value is always null.
     */
    class PrivilegedAction_25
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_25(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeResourceRoute(id,
                                         timestamp,
                                         userName,
                                         trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

    /**
     * Carries the arguments of removeResourceCondition. The result value is always null.
     */
    class PrivilegedAction_24
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_24(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Object rValue = null;

            try {
                bean.removeResourceCondition(id,
                                             timestamp,
                                             userName,
                                             trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }

}
