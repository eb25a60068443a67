package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// Each PrivilegedAction calls one retrieval method on the bean and wraps the result,
// or the server exception, in an EJBMethodResult.
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

	/**
	 * Every action below reads this field when run() executes, not when the action is built, so
	 * all of them use whatever bean is set at call time.
	 */
	private ObjectRetrieval2 bean = null;

    /**
     * Inner, non-static class so run() can reach the enclosing instance's bean. The filter and
     * read info are kept as given and passed to the bean unchanged, null included.
     */
    class PrivilegedAction_27 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_27( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        /**
         * Returns an EJBMethodResult in both the success and the server-error case, so the caller
         * must check the result for an exception rather than rely on a thrown one.
         */
        public Object run()
        {
            DRuntimeProductionPlan[] out = null;

            try {
                out = bean.getBomItemProductionPlans( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The bean call threw before assigning, so out is still null here and the result
                // carries only the exception.
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            // On success the result carries the array exactly as the bean returned it, which may
            // be null or empty.
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same pattern as PrivilegedAction_27, but for consumption plans.
     */
    class PrivilegedAction_26 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_26( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DRuntimeConsumptionPlan[] out = null;

            try {
                out = bean.getBomItemConsumptionPlans( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same pattern, returning batches that match the filter.
     */
    class PrivilegedAction_25 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_25( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DBatch[] out = null;

            try {
                out = bean.getBatches( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Name lookup. The name is passed through without any check, so null or unknown names are left
     * to the bean to handle.
     */
    class PrivilegedAction_24 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_24( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DBatch out = null;

            try {
                out = bean.getBatchByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Key lookup. A primitive long is copied here, so the key cannot change after construction.
     * Any value, including zero or a negative number, goes straight to the bean.
     */
    class PrivilegedAction_23 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_23( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DBatch out = null;

            try {
                out = bean.getBatchByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning areas.
     */
    class PrivilegedAction_22 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_22( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DArea[] out = null;

            try {
                out = bean.getAreas( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Area lookup by name. The name is not checked here.
     */
    class PrivilegedAction_21 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_21( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DArea out = null;

            try {
                out = bean.getAreaByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Area lookup by key, with the key held as a primitive copy.
     */
    class PrivilegedAction_20 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_20( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DArea out = null;

            try {
                out = bean.getAreaByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning applications.
     */
    class PrivilegedAction_19 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_19( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DApplication[] out = null;

            try {
                out = bean.getApplications( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * The names array reference is stored, not copied. Changes the caller makes to it before run()
     * executes are seen by the bean.
     */
    class PrivilegedAction_18 implements PrivilegedAction
    {
        String[] names;
        DReadInfo info;

        PrivilegedAction_18( final String[] names, final DReadInfo info )
        {
            this.names = names;
            this.info = info;
        }

        public Object run()
        {
            DGlobalPropertyConfig[] out = null;

            try {
                out = bean.getApplicationProperties( names, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning application log items.
     */
    class PrivilegedAction_17 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_17( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DApplicationLogItem[] out = null;

            try {
                out = bean.getApplicationLogItems( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Log item lookup by name.
     */
    class PrivilegedAction_16 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_16( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DApplicationLogItem out = null;

            try {
                out = bean.getApplicationLogItemByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Log item lookup by key.
     */
    class PrivilegedAction_15 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_15( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DApplicationLogItem out = null;

            try {
                out = bean.getApplicationLogItemByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Application lookup by name.
     */
    class PrivilegedAction_14 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_14( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DApplication out = null;

            try {
                out = bean.getApplicationByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Application lookup by key.
     */
    class PrivilegedAction_13 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_13( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DApplication out = null;

            try {
                out = bean.getApplicationByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Takes no filter. Only the read info reaches the bean, which returns all conversions.
     */
    class PrivilegedAction_12 implements PrivilegedAction
    {
        DReadInfo info;

        PrivilegedAction_12( final DReadInfo info )
        {
            this.info = info;
        }

        public Object run()
        {
            DUoMConversion[] out = null;

            try {
                out = bean.getAllUoMConversions( info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Takes no filter. Only the read info reaches the bean, which returns all units of measure.
     */
    class PrivilegedAction_11 implements PrivilegedAction
    {
        DReadInfo info;

        PrivilegedAction_11( final DReadInfo info )
        {
            this.info = info;
        }

        public Object run()
        {
            DUnitOfMeasure[] out = null;

            try {
                out = bean.getAllUnitOfMeasures( info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning add-ons.
     */
    class PrivilegedAction_10 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_10( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DAddOn[] out = null;

            try {
                out = bean.getAddOns( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Add-on lookup by name.
     */
    class PrivilegedAction_9 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_9( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DAddOn out = null;

            try {
                out = bean.getAddOnByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Add-on lookup by key.
     */
    class PrivilegedAction_8 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_8( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DAddOn out = null;

            try {
                out = bean.getAddOnByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning activity sets.
     */
    class PrivilegedAction_7 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_7( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DActivitySet[] out = null;

            try {
                out = bean.getActivitySets( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Activity set lookup by name.
     */
    class PrivilegedAction_6 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_6( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DActivitySet out = null;

            try {
                out = bean.getActivitySetByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Activity set lookup by key.
     */
    class PrivilegedAction_5 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_5( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DActivitySet out = null;

            try {
                out = bean.getActivitySetByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * The key here identifies the state proxy whose active members are returned as an array.
     */
    class PrivilegedAction_4 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_4( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DStateProxyMember[] out = null;

            try {
                out = bean.getActiveStateProxyMembersOfStateProxy( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Two-part lookup: the state proxy key together with a short member number selects a single
     * active member. Both are primitive copies.
     */
    class PrivilegedAction_3 implements PrivilegedAction
    {
        long stateProxyKey;
        short memberNumber;
        DReadInfo info;

        PrivilegedAction_3( final long stateProxyKey, final short memberNumber, final DReadInfo info )
        {
            this.stateProxyKey = stateProxyKey;
            this.memberNumber = memberNumber;
            this.info = info;
        }

        public Object run()
        {
            DStateProxyMember out = null;

            try {
                out = bean.getActiveStateProxyMember( stateProxyKey, memberNumber, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Same filter/read-info pattern, returning access privileges.
     */
    class PrivilegedAction_2 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_2( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DAccessPrivilege[] out = null;

            try {
                out = bean.getAccessPrivileges( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Access privilege lookup by name.
     */
    class PrivilegedAction_1 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_1( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DAccessPrivilege out = null;

            try {
                out = bean.getAccessPrivilegeByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

    /**
     * Access privilege lookup by key.
     */
    class PrivilegedAction_0 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_0( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DAccessPrivilege out = null;

            try {
                out = bean.getAccessPrivilegeByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }

}
