package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// PrivilegedAction wrappers that call the bean's retrieval methods and wrap their results.
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

    /**
     * Read by every action's run() at call time, not when the action is built, so reassigning it
     * between building and running an action changes which bean that action calls.
     */
    private ObjectRetrieval2 bean;

    /**
     * Inner (non-static) class, so it can only be created through an ObjectRetrieval2RMIImpl
     * instance and uses that instance's bean. Arguments are held in fields until run() forwards
     * them unchanged.
     */
    class PrivilegedAction_54 implements PrivilegedAction {
        long key;
        short type;
        DReadInfo info;

        PrivilegedAction_54(long key, short type, DReadInfo info) {
            this.key = key;
            this.type = type;
            this.info = info;
        }

        @Override
        public Object run() {
            // Initialised to null so the catch block below can pass it to EJBMethodResult. Java
            // requires the variable to be definitely assigned there.
            DConnectable[] connectables = null;
            try {
                // Any exception thrown here is printed to standard error before being returned or
                // rethrown, so failures are logged on this side as well as reported to the caller.
                connectables = bean.getDownstreamConnectables(key, type, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The assignment above never completed, so connectables is always null here: the
                // result carries only the server exception, and callers must check for it before
                // using the value.
                return new EJBMethodResult(connectables, e);
            } catch (Exception e) {
                e.printStackTrace();
                // PrivilegedAction.run() cannot throw checked exceptions, so any failure other
                // than AlleviaServerException leaves as an unchecked RuntimeException with the
                // original as its cause, and no EJBMethodResult is returned.
                throw new RuntimeException(e.getMessage(), e);
            }
            // Reached only when the bean call returned normally. The wrapped value may still be
            // null or empty if the bean returned that.
            return new EJBMethodResult(connectables);
        }
    }

    /**
     * Wraps getDataDictionaryClasses. The result follows the same contract as the other actions: a
     * server exception is returned with a null array, and any other exception is rethrown
     * unchecked.
     */
    class PrivilegedAction_53 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_53(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass[] dddcs = null;
            try {
                dddcs = bean.getDataDictionaryClasses(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddcs, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddcs);
        }
    }

    /**
     * Wraps getDataDictionaryClassByName, passing the name through as given, including null.
     */
    class PrivilegedAction_52 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_52(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass dddc = null;
            try {
                dddc = bean.getDataDictionaryClassByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddc);
        }
    }

    /**
     * Wraps getDataDictionaryClassByKey.
     */
    class PrivilegedAction_51 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_51(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass dddc = null;
            try {
                dddc = bean.getDataDictionaryClassByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddc);
        }
    }

    /**
     * Wraps getCurrentProcessBom for the given name.
     */
    class PrivilegedAction_50 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_50(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DProcessBom bom = null;
            try {
                bom = bean.getCurrentProcessBom(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(bom, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(bom);
        }
    }

    /**
     * Wraps getControlRecipes for a filter.
     */
    class PrivilegedAction_49 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_49(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DControlRecipe[] recipes = null;
            try {
                recipes = bean.getControlRecipes(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipes, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipes);
        }
    }

    /**
     * Wraps getControlRecipeByName.
     */
    class PrivilegedAction_48 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_48(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DControlRecipe recipe = null;
            try {
                recipe = bean.getControlRecipeByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipe, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipe);
        }
    }

    /**
     * Wraps getControlRecipeByKey.
     */
    class PrivilegedAction_47 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_47(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DControlRecipe recipe = null;
            try {
                recipe = bean.getControlRecipeByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipe, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipe);
        }
    }

    /**
     * Wraps getConnectionsForOwner. The owner key and type are passed in the same order the bean
     * expects.
     */
    class PrivilegedAction_46 implements PrivilegedAction {
        long ownerKey;
        short type;
        DReadInfo info;

        PrivilegedAction_46(long ownerKey, short type, DReadInfo info) {
            this.ownerKey = ownerKey;
            this.type = type;
            this.info = info;
        }

        @Override
        public Object run() {
            DConnection[] connections = null;
            try {
                connections = bean.getConnectionsForOwner(ownerKey, type, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(connections, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(connections);
        }
    }

    /**
     * Wraps getConnectionsByKeys. It is the only action here that takes no DReadInfo.
     */
    class PrivilegedAction_45 implements PrivilegedAction {
        long[] keys;

        PrivilegedAction_45(long[] keys) {
            // Keeps a reference to the caller's array rather than a copy, so changes the caller
            // makes to it before run() executes are seen by the bean call.
            this.keys = keys;
        }

        @Override
        public Object run() {
            DConnection[] connections = null;
            try {
                connections = bean.getConnectionsByKeys(keys);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(connections, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(connections);
        }
    }

    /**
     * Wraps getConnections for a filter.
     */
    class PrivilegedAction_44 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_44(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DConnection[] connections = null;
            try {
                connections = bean.getConnections(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(connections, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(connections);
        }
    }

    /**
     * Wraps getCheckoutTemplateRecipeByKey. The checkout actions from here down to
     * PrivilegedAction_34 differ only in the bean method they call and the result type.
     */
    class PrivilegedAction_43 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_43(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DTemplateRecipe recipe = null;
            try {
                recipe = bean.getCheckoutTemplateRecipeByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipe, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipe);
        }
    }

    /**
     * Wraps getCheckoutReportDesignByKey.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_42(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DReportDesign design = null;
            try {
                design = bean.getCheckoutReportDesignByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(design, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(design);
        }
    }

    /**
     * Wraps getCheckoutReportDataDefinitionByKey.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_41(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DReportDataDefinition definition = null;
            try {
                definition = bean.getCheckoutReportDataDefinitionByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }

    /**
     * Wraps getCheckoutMasterRecipeByKey.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_40(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DMasterRecipe recipe = null;
            try {
                recipe = bean.getCheckoutMasterRecipeByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipe, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipe);
        }
    }

    /**
     * Wraps getCheckoutLabelDesignByKey.
     */
    class PrivilegedAction_39 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_39(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DLabelDesign design = null;
            try {
                design = bean.getCheckoutLabelDesignByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(design, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(design);
        }
    }

    /**
     * Wraps getCheckoutLabelDataDefinitionByKey.
     */
    class PrivilegedAction_38 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_38(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DLabelDataDefinition definition = null;
            try {
                definition = bean.getCheckoutLabelDataDefinitionByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }

    /**
     * Wraps getCheckoutDataDictionaryClassByKey, the checkout counterpart of PrivilegedAction_51.
     */
    class PrivilegedAction_37 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_37(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass dddc = null;
            try {
                dddc = bean.getCheckoutDataDictionaryClassByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddc);
        }
    }

    /**
     * Wraps getCheckoutApplicationByKey.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_36(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DApplication application = null;
            try {
                application = bean.getCheckoutApplicationByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(application, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(application);
        }
    }

    /**
     * Wraps getCheckoutAddOnByKey.
     */
    class PrivilegedAction_35 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_35(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DAddOn on = null;
            try {
                on = bean.getCheckoutAddOnByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(on, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(on);
        }
    }

    /**
     * Wraps getCheckoutActivitySetByKey.
     */
    class PrivilegedAction_34 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_34(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DActivitySet set = null;
            try {
                set = bean.getCheckoutActivitySetByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(set, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(set);
        }
    }

    /**
     * Wraps getCarrierClasses for a filter.
     */
    class PrivilegedAction_33 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_33(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DCarrierClass[] dccs = null;
            try {
                dccs = bean.getCarrierClasses(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dccs, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dccs);
        }
    }

    /**
     * Wraps getCarrierClassByName.
     */
    class PrivilegedAction_32 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_32(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DCarrierClass dcc = null;
            try {
                dcc = bean.getCarrierClassByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dcc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dcc);
        }
    }

    /**
     * Wraps getCarrierClassByKey.
     */
    class PrivilegedAction_31 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_31(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DCarrierClass dcc = null;
            try {
                dcc = bean.getCarrierClassByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dcc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dcc);
        }
    }

    /**
     * Wraps getCUDSupportByType. It is the only action keyed by a short type alone.
     */
    class PrivilegedAction_30 implements PrivilegedAction {
        short type;
        DReadInfo info;

        PrivilegedAction_30(short type, DReadInfo info) {
            this.type = type;
            this.info = info;
        }

        @Override
        public Object run() {
            DCUDSupport support = null;
            try {
                support = bean.getCUDSupportByType(type, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(support, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(support);
        }
    }

    /**
     * Wraps getBomItemsWithProductionPlans. Key and planKey are both longs, so swapping them would
     * still compile; keep the argument order matching the bean call.
     */
    class PrivilegedAction_29 implements PrivilegedAction {
        long key;
        long planKey;
        DReadInfo info;

        PrivilegedAction_29(long key, long planKey, DReadInfo info) {
            this.key = key;
            this.planKey = planKey;
            this.info = info;
        }

        @Override
        public Object run() {
            DRuntimeBomItem[] items = null;
            try {
                items = bean.getBomItemsWithProductionPlans(key, planKey, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(items, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(items);
        }
    }

    /**
     * Wraps getBomItemsWithConsumptionPlans. As with PrivilegedAction_29, key comes before
     * planKey, and the compiler cannot catch them being swapped.
     */
    class PrivilegedAction_28 implements PrivilegedAction {
        long key;
        long planKey;
        DReadInfo info;

        PrivilegedAction_28(long key, long planKey, DReadInfo info) {
            this.key = key;
            this.planKey = planKey;
            this.info = info;
        }

        @Override
        public Object run() {
            DRuntimeBomItem[] items = null;
            try {
                items = bean.getBomItemsWithConsumptionPlans(key, planKey, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(items, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(items);
        }
    }
}
