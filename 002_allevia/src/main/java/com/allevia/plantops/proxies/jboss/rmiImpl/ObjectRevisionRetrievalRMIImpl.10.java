package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Each inner action wraps one bean call so it can be run as a PrivilegedAction. Every run()
 * returns an EJBMethodResult, so callers must cast the Object it returns.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {
    /**
     * The inner actions are non-static and read this field when run() executes, not when they are
     * built. A different bean assigned in between is the one that gets called.
     */
    private ObjectRevisionRetrieval bean;

    // Server exceptions are handed back inside the result; any other failure is rethrown unchecked.
    class PrivilegedAction_44 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        /**
         * The arguments are captured unchanged. run() may be called later, and it uses these
         * stored values.
         */
        PrivilegedAction_44(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DProductionQueue[] result = null;
            try {
                  result = bean.getProductionQueueRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
            } catch (AlleviaServerException e) {
                 // The trace is printed before returning, so a server exception is logged here and
                 // may be logged again by whoever reads the result.
                 e.printStackTrace();
                 // result is still null here, because the assignment never finished when the bean
                 // threw.
                 return new EJBMethodResult(result, e);
            } catch (Exception e) {
                 e.printStackTrace();
                 // Any exception other than AlleviaServerException leaves run() unchecked.
                 // PrivilegedAction.run cannot declare checked exceptions.
                 throw new RuntimeException(e.getMessage(), e);
            }
            // Reached only when the bean returned normally. The array may still be null or empty
            // if the bean returned that.
            return new EJBMethodResult(result);
        } 
    }

    /**
     * The same pattern as the other revision actions, for production lines: a server exception is
     * returned in the result, and anything else is rethrown unchecked.
     */
    class PrivilegedAction_43 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_43(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DProductionLine[] result = null;
            try {
                  result = bean.getProductionLineRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches process BOM revisions. Error handling is the same as in the other actions.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_42(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DProcessBom[] result = null;
            try {
                  result = bean.getProcessBomRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches port revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_41(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DPort[] result = null;
            try {
                  result = bean.getPortRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches part revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_40(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DPart[] result = null;
            try {
                  result = bean.getPartRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches part class revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_39 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_39(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DPartClass[] result = null;
            try {
                  result = bean.getPartClassRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches pallet revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_38 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_38(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DPallet[] result = null;
            try {
                  result = bean.getPalletRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches object summary rows for a filter, not for an id and revision. A server exception
     * comes back inside the result.
     */
    class PrivilegedAction_37 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_37(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        /**
         * The filter and read info are handed over as captured. Changes made to those objects
         * after construction but before run() are seen by the bean call.
         */
        public Object run() {
            // Starts as null so the server-exception path can hand back an empty result together
            // with the exception.
            DRow[] result = null;
            try {
                  result = bean.getObjectSummaries(
                            filter, 
                            info
                  );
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

    /**
     * Counts the revisions of one object. The long result is returned boxed.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
        long id;
        short revision;
        /**
         * Unlike the revision-list actions, the index here is a short, matching
         * getObjectRevisionCount. Widening it to int would no longer fit that call.
         */
        short index;
        DReadInfo info;

        PrivilegedAction_36(long id, short revision, short index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            Long result = null;
            try {
                  // The primitive count is boxed here so it can travel inside an EJBMethodResult.
                  // If the call throws, result stays null, and the result carries null along with
                  // the exception.
                  result = new Long(bean.getObjectRevisionCount(
                            id, 
                            revision, 
                            index, 
                            info
                  ));
            } catch (AlleviaServerException e) {
                 // The server exception is returned, not thrown. The caller has to inspect the
                 // EJBMethodResult to tell a failure from a null answer.
                 e.printStackTrace();
                 return new EJBMethodResult(result, e);
            } catch (Exception e) {
                 // This branch also catches RuntimeExceptions from the bean and wraps them again.
                 // The original is then reachable only as the cause, and the message is copied
                 // from it.
                 e.printStackTrace();
                 throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        } 
    }

    /**
     * Counts the objects that match a filter. The long result is returned boxed.
     */
    class PrivilegedAction_35 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_35(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            Long result = null;
            try {
                  // Boxed like the revision count. A null result alongside an exception means the
                  // count was never obtained; it does not mean zero.
                  result = new Long(bean.getObjectCount(
                            filter, 
                            info
                  ));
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

    /**
     * Fetches named path revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_34 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_34(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DNamedPath[] result = null;
            try {
                  result = bean.getNamedPathRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches named filter revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_33 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_33(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DNamedFilter[] result = null;
            try {
                  result = bean.getNamedFilterRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches message pack revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_32 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_32(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DMessagePack[] result = null;
            try {
                  result = bean.getMessagePackRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches master recipe revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_31 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_31(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DMasterRecipe[] result = null;
            try {
                  result = bean.getMasterRecipeRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches location revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_30 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_30(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLocation[] result = null;
            try {
                  result = bean.getLocationRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches list revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_29 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_29(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DList[] result = null;
            try {
                  result = bean.getListRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches library revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_28 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_28(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLibrary[] result = null;
            try {
                  result = bean.getLibraryRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches label design revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_27 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_27(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLabelDesign[] result = null;
            try {
                  result = bean.getLabelDesignRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches label data definition revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_26 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_26(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLabelDataDefinition[] result = null;
            try {
                  result = bean.getLabelDataDefinitionRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches LD template revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_25 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_25(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLDTemplate[] result = null;
            try {
                  result = bean.getLDTemplateRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches LD tag set definition revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_24 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_24(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DLDTagSetDefinition[] result = null;
            try {
                  result = bean.getLDTagSetDefinitionRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches generic object revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_23 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_23(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DGeneric[] result = null;
            try {
                  result = bean.getGenericRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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

    /**
     * Fetches form revisions. A server exception comes back inside the result.
     */
    class PrivilegedAction_22 implements PrivilegedAction {
        long id;
        short revision;
        int index;
        DReadInfo info;

        PrivilegedAction_22(long id, short revision, int index, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.index = index;
            this.info = info;
        }

        public Object run() {
            DForm[] result = null;
            try {
                  result = bean.getFormRevisions(
                            id, 
                            revision, 
                            index, 
                            info
                  );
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
