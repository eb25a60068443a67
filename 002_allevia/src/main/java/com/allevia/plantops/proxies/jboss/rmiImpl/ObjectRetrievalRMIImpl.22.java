package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// Inner actions that each wrap one retrieval call on the bean and return its result or exception.
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval { 
    /**
     * Every action reads this field from the enclosing instance when run() executes, not when the
     * action is built, so it must be set before any action runs, and a later change affects
     * actions that have not run yet.
     */
    private ObjectRetrieval bean;

    /**
     * Count of test instances matching the filter. The primitive long is boxed so it can travel in
     * the Object-typed result.
     */
    class PrivilegedAction_141 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_141(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	/**
	 * Keep the catch order: the server exception must come before Exception, or it would be
	 * rethrown unchecked and never reach the caller as a returned result.
	 */
	public Object run()
	{
            Long result = null;
            try {
                // Boxing happens only after the bean returns, so on any exception the result
                // handed back stays null rather than zero.
                result = new Long(bean.getTestInstanceCount(filter, info));
            }
            catch (AlleviaServerException ex) {
                // The stack trace is printed here as well as being returned, so one failure can
                // show up twice if the caller also logs it.
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            // Success is marked by the single-argument result. A null result here means the bean
            // itself returned null, not that it failed.
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one test instance by its numeric key. A missing match comes back as whatever the
     * bean returns, wrapped without an exception.
     */
    class PrivilegedAction_140 implements PrivilegedAction
    {
	/**
	 * Fields are package-private and not final, so code in this package can change them between
	 * construction and run(); run() uses the values present at that moment.
	 */
	long key;
	DReadInfo info;

	PrivilegedAction_140(long key, DReadInfo info)
	{
            this.key = key;
            this.info = info;
	}
	public Object run()
	{
            DTestInstance result = null;
            try {
                result = bean.getTestInstanceByKey(key, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
	    return new EJBMethodResult(result);
	}
}
    

    /**
     * Fetches test definitions matching the filter as an array. An empty match is whatever array
     * or null the bean gives, passed through unchanged.
     */
    class PrivilegedAction_139 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;

	PrivilegedAction_139(DFilter filter, DReadInfo info)
	{
            this.filter = filter;
            this.info = info;
	    
	}
	public Object run()
	{
            DTestDefinition[] result = null;
            try {
                result = bean.getTestDefinitions(filter, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one test definition by name. The name is passed on as given, including null or
     * empty.
     */
    class PrivilegedAction_138 implements PrivilegedAction
    {
	String name;
	DReadInfo info;

	PrivilegedAction_138(String name, DReadInfo info)
	{
            this.name = name;
            this.info = info;
	}
	public Object run()
	{
            DTestDefinition result = null;
            try {
                result = bean.getTestDefinitionByName(name, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(result);
	}
}
    


    /**
     * Looks up one test definition by numeric key.
     */
    class PrivilegedAction_137 implements PrivilegedAction
    {
	long key;
	DReadInfo info;

	PrivilegedAction_137(long key, DReadInfo info)
	{
            this.key = key;
            this.info = info;
	}
	public Object run()
	{
            DTestDefinition result = null;
            try {
                result = bean.getTestDefinitionByKey(key, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
            return new EJBMethodResult(result);
	}
}
    


/**
 * Fetches stations matching the filter.
 */
class PrivilegedAction_136 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_136(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DStation[] result = null;
            try {
                result = bean.getStations(filter, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one station by name.
     */
    class PrivilegedAction_135 implements PrivilegedAction
    {
    
	String name;
	DReadInfo info;
	PrivilegedAction_135(String name, DReadInfo info)
	{
	    this.name  = name;
	    this.info = info;
	}
	public Object run()
	{
            DStation result = null;
            try {
                result = bean.getStationByName(name, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one station by numeric key.
     */
    class PrivilegedAction_134 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	
	PrivilegedAction_134(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DStation result = null;
            try {
                result = bean.getStationByKey(key, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Fetches runtime BOMs matching the filter.
     */
    class PrivilegedAction_133 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_133(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRuntimeBom[] result = null;
            try {
                result = bean.getRuntimeBoms(filter, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Fetches runtime BOM items matching the filter.
     */
    class PrivilegedAction_132 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_132(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRuntimeBomItem[] result = null;
            try {
                result = bean.getRuntimeBomItems(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
/**
 * Count of runtime BOMs matching the filter, boxed as Long the same way as the test instance
 * count.
 */
class PrivilegedAction_131 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_131(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            Long result = null;
            try {
                // If the bean throws, the boxing never runs, so a failed count yields a null
                // result instead of zero.
                result = new Long(bean.getRuntimeBomCount(filter, info));
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one runtime BOM by numeric key.
     */
    class PrivilegedAction_130 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
    	
	PrivilegedAction_130(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DRuntimeBom result = null;
            try {
                result = bean.getRuntimeBomByKey(key, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Fetches routes matching the filter.
     */
    class PrivilegedAction_129 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_129(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRoute[] result = null;
            try {
                result = bean.getRoutes(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Fetches route steps matching the filter.
     */
    class PrivilegedAction_128 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_128(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRouteStep[] result = null;
            try {
                result = bean.getRouteSteps(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
}
    /**
     * Fetches route queues matching the filter.
     */
    class PrivilegedAction_127 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_127(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRouteQueue[]result = null;
            try {
                result = bean.getRouteQueues(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
}
    /**
     * Fetches route operations matching the filter.
     */
    class PrivilegedAction_126 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_126(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRouteOperation[] result = null;
            try {
                result = bean.getRouteOperations(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}    
}
    
    /**
     * Looks up one route operation by name.
     */
    class PrivilegedAction_125 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	   
	PrivilegedAction_125(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DRouteOperation result = null;
            try {
                result = bean.getRouteOperationByName(name, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Looks up one route operation by numeric key.
     */
    class PrivilegedAction_124 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	   
	PrivilegedAction_124(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DRouteOperation result = null;
            try {
                result = bean.getRouteOperationByKey(key, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

    /**
     * Looks up one route by name.
     */
    class PrivilegedAction_123 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	
	PrivilegedAction_123(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DRoute result = null;
            try
            {
                result = bean.getRouteByName(name, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }


     /**
      * Looks up one route by numeric key.
      */
     class PrivilegedAction_122 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	
	PrivilegedAction_122(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DRoute result = null;
            try {
                result = bean.getRouteByKey(key, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
     }

/**
 * Fetches resource routes matching the filter.
 */
class PrivilegedAction_121 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_121(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DResourceRoute[] result = null;
            try {
                result = bean.getResourceRoutes(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    
    /**
     * Looks up one resource route by name.
     */
    class PrivilegedAction_120 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	
	PrivilegedAction_120(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DResourceRoute result = null;
            try {
                result = bean.getResourceRouteByName(name, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }


     /**
      * Looks up one resource route by numeric key.
      */
     class PrivilegedAction_119 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	
	PrivilegedAction_119(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DResourceRoute result = null;
            try {
                result = bean.getResourceRouteByKey(key, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
     }






/**
 * Fetches resource object histories matching the filter.
 */
class PrivilegedAction_118 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_118(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DResourceObjectHistory[] result = null;
            try {
                result = bean.getResourceObjectHistories(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }




        /**
         * Fetches resource conditions matching the filter.
         */
        class PrivilegedAction_117 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_117(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DResourceCondition[] result = null;
            try {
                result = bean.getResourceConditions(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    
    /**
     * Looks up one resource condition by name.
     */
    class PrivilegedAction_116 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	
	PrivilegedAction_116(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DResourceCondition result = null;
            try {
                result = bean.getResourceConditionByName(name, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }


     /**
      * Looks up one resource condition by numeric key.
      */
     class PrivilegedAction_115 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	
	PrivilegedAction_115(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DResourceCondition result = null;
            try {
                result = bean.getResourceConditionByKey(key, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
     }



      /**
       * Fetches production queues matching the filter.
       */
      class PrivilegedAction_114 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_114(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DProductionQueue[] result = null;
            try {
                result = bean.getProductionQueues(filter, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Looks up one production queue by name.
     */
    class PrivilegedAction_113 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	
	PrivilegedAction_113(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DProductionQueue result = null;
            try {
                result = bean.getProductionQueueByName(name, info);
            }
            catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }

}
