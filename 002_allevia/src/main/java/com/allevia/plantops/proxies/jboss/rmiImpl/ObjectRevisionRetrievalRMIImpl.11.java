package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// Privileged actions that call each revision getter on the bean and wrap the result or error.
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {
    /**
     * Target of every action's call. It is never assigned in the code shown, so each run() relies
     * on it being set before an action executes.
     */
    private ObjectRevisionRetrieval bean;

    /**
     * Each action captures its call arguments as fields, because run() takes no parameters. The
     * arguments must be supplied through the constructor before the action is executed.
     */
    class PrivilegedAction_21 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_21(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            // Stays null when the server call throws a AlleviaServerException, so the returned
            // EJBMethodResult carries a null array together with the exception.
            DFlexibleStateModel[] res = null;

            try {
                res = bean.getFlexibleStateModelRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            // Success path: the result holds only the array, which may itself be null or empty,
            // exactly as returned by the bean.
            return new EJBMethodResult(res);
        }
    }

    /**
     * Same pattern as the other id/kind/count actions, targeting FSM configuration revisions.
     */
    class PrivilegedAction_20 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_20(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DFSMConfiguration[] res = null;

            try {
                res = bean.getFSMConfigurationRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches equipment revisions. The success and error handling is the same as in every sibling
     * action.
     */
    class PrivilegedAction_19 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_19(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DEquipment[] res = null;

            try {
                res = bean.getEquipmentRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches equipment class revisions with the shared wrapping rules.
     */
    class PrivilegedAction_18 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_18(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DEquipmentClass[] res = null;

            try {
                res = bean.getEquipmentClassRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches data dictionary class revisions with the shared wrapping rules.
     */
    class PrivilegedAction_17 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_17(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DDataDictionaryClass[] res = null;

            try {
                res = bean.getDataDictionaryClassRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * The only action keyed by a filter instead of an id, kind and count. The filter is passed to
     * the bean unchanged.
     */
    class PrivilegedAction_16 implements PrivilegedAction {
        DFilter filter;
        DReadInfo readInfo;

        PrivilegedAction_16(DFilter filter, DReadInfo readInfo) {
            this.filter = filter;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DDCSInstance[] res = null;

            try {
                res = bean.getDCSInstanceRevisions(filter, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches DCS definition revisions with the shared wrapping rules.
     */
    class PrivilegedAction_15 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_15(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DDCSDefinition[] res = null;

            try {
                res = bean.getDCSDefinitionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches connection revisions with the shared wrapping rules.
     */
    class PrivilegedAction_14 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_14(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DConnection[] res = null;

            try {
                res = bean.getConnectionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches checklist definition revisions with the shared wrapping rules.
     */
    class PrivilegedAction_13 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_13(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DChecklistDefinition[] res = null;

            try {
                res = bean.getChecklistDefinitionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches carrier revisions with the shared wrapping rules.
     */
    class PrivilegedAction_12 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_12(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DCarrier[] res = null;

            try {
                res = bean.getCarrierRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches carrier class revisions with the shared wrapping rules.
     */
    class PrivilegedAction_11 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_11(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DCarrierClass[] res = null;

            try {
                res = bean.getCarrierClassRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches BOM revisions with the shared wrapping rules.
     */
    class PrivilegedAction_10 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_10(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DBom[] res = null;

            try {
                res = bean.getBOMRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches area revisions with the shared wrapping rules.
     */
    class PrivilegedAction_9 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_9(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DArea[] res = null;

            try {
                res = bean.getAreaRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches application revisions with the shared wrapping rules.
     */
    class PrivilegedAction_8 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_8(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DApplication[] res = null;

            try {
                res = bean.getApplicationRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches application log item revisions with the shared wrapping rules.
     */
    class PrivilegedAction_7 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_7(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DApplicationLogItem[] res = null;

            try {
                res = bean.getApplicationLogItemRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches add-on revisions with the shared wrapping rules.
     */
    class PrivilegedAction_6 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_6(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DAddOn[] res = null;

            try {
                res = bean.getAddOnRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches activity set revisions with the shared wrapping rules.
     */
    class PrivilegedAction_5 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_5(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DActivitySet[] res = null;

            try {
                res = bean.getActivitySetRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches account revisions with the shared wrapping rules.
     */
    class PrivilegedAction_4 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_4(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DAccount[] res = null;

            try {
                res = bean.getAccountRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches access privilege revisions with the shared wrapping rules.
     */
    class PrivilegedAction_3 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_3(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DAccessPrivilege[] res = null;

            try {
                res = bean.getAccessPrivilegeRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Row revisions are addressed by both a table id and a row id. The includeDeleted flag is
     * forwarded unchanged to the bean.
     */
    class PrivilegedAction_2 implements PrivilegedAction {
        long tableId;
        long rowId;
        short kind;
        int count;
        boolean includeDeleted;
        DReadInfo readInfo;

        PrivilegedAction_2(long tableId, long rowId, short kind, int count, boolean includeDeleted,
                DReadInfo readInfo) {
            this.tableId = tableId;
            this.rowId = rowId;
            this.kind = kind;
            this.count = count;
            this.includeDeleted = includeDeleted;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DATRow[] res = null;

            try {
                res = bean.getATRowRevisions(tableId, rowId, kind, count, includeDeleted, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Returns a count instead of an array. There is no count parameter here, only the table, row,
     * kind and read info.
     */
    class PrivilegedAction_1 implements PrivilegedAction {
        long tableId;
        long rowId;
        short kind;
        DReadInfo readInfo;

        PrivilegedAction_1(long tableId, long rowId, short kind, DReadInfo readInfo) {
            this.tableId = tableId;
            this.rowId = rowId;
            this.kind = kind;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            // Boxed so that the primitive count can travel inside EJBMethodResult. It stays null
            // if the server call fails.
            Long res = null;

            try {
                // Boxing happens only after the bean returns. If the bean throws, no Long is
                // created and the error result carries null.
                res = new Long(bean.getATRowRevisionCount(tableId, rowId, kind, readInfo));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }

    /**
     * Fetches AT definition revisions with the shared wrapping rules.
     */
    class PrivilegedAction_0 implements PrivilegedAction {
        long id;
        short kind;
        int count;
        DReadInfo readInfo;

        PrivilegedAction_0(long id, short kind, int count, DReadInfo readInfo) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.readInfo = readInfo;
        }

        @Override
        public Object run() {
            DATDefinition[] res = null;

            try {
                res = bean.getATDefinitionRevisions(id, kind, count, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(res, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(res);
        }
    }
}
