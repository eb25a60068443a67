package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/*
 * Nested privileged-action classes. Each one wraps a single revision lookup on the bean
 * and packs the result, or the server error, into an EJBMethodResult.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {
	/**
	 * Every nested action reads this field when run() executes, not when the action is built.
	 * Assigning a different bean between building and running an action changes which bean it
	 * calls.
	 */
	private ObjectRevisionRetrieval bean;

	/**
	 * This wraps getWorkCenterRevisions. It is an inner (non-static) class so that run() can reach
	 * the enclosing bean. Every sibling class below follows the same pattern and differs only in
	 * the bean method and the element type of the array.
	 */
	class PrivilegedAction_66 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    /**
	     * run() takes no arguments, so the call's arguments are captured here at construction.
	     * They are handed to the bean unchanged, and readInfo is stored by reference.
	     */
	    PrivilegedAction_66(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * This returns an EJBMethodResult on success or on a AlleviaServerException. Every other
	     * exception leaves as a RuntimeException, so callers must handle both outcomes.
	     */
	    public Object run() {
			// This starts as null so that the server-error branch can hand a defined value to
			// EJBMethodResult. On that path it stays null.
			DWorkCenter[] result = null;
	        try { 
	        	// AlleviaServerException is caught before the general Exception handler.
	        	// Reversing the two handlers would send server errors down the rethrow path
	        	// instead of returning them.
	        	result = bean.getWorkCenterRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	// A server error is not thrown on. It is returned inside the result, so the caller
	        	// receives it as a value after the privileged block finishes. The result here is
	        	// always null, because the assignment on the line above never completed.
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	// Any other failure, including runtime exceptions from the bean, is rethrown
	        	// unchecked. PrivilegedAction.run cannot declare checked exceptions. Passing the
	        	// original as the cause keeps its stack trace for whoever unwraps it.
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        // This is reached only when the bean call returned normally. The array is passed
	        // through as is, even if the bean returned null or an empty array.
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getWorkCenterClassRevisions with the same capture-then-call pattern. A server
	 * error comes back inside the result with a null array.
	 */
	class PrivilegedAction_65 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_65(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    /**
	     * The arguments stored at construction are forwarded in their original order: objectId,
	     * status, index, readInfo.
	     */
	    public Object run() {
			DWorkCenterClass[] result = null;
	        try { 
	        	result = bean.getWorkCenterClassRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getUserRevisions. Server errors are returned with a null array, and other
	 * failures are rethrown unchecked.
	 */
	class PrivilegedAction_64 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_64(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DUser[] result = null;
	        try { 
	        	result = bean.getUserRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getUserGroupRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_63 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_63(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DUserGroup[] result = null;
	        try { 
	        	result = bean.getUserGroupRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getUnitOfMeasureRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_62 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_62(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DUnitOfMeasure[] result = null;
	        try { 
	        	result = bean.getUnitOfMeasureRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getUDADefinitionRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_61 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_61(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DUDADefinition[] result = null;
	        try { 
	        	result = bean.getUDADefinitionRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getTestDefinitionRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_60 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_60(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DTestDefinition[] result = null;
	        try { 
	        	result = bean.getTestDefinitionRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getTemplateRecipeRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_59 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_59(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DTemplateRecipe[] result = null;
	        try { 
	        	result = bean.getTemplateRecipeRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getStorageZoneRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_58 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_58(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DStorageZone[] result = null;
	        try { 
	        	result = bean.getStorageZoneRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getStorageUnitRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_57 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_57(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DStorageUnit[] result = null;
	        try { 
	        	result = bean.getStorageUnitRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getStorageUnitClassRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_56 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_56(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DStorageUnitClass[] result = null;
	        try { 
	        	result = bean.getStorageUnitClassRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getStationRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_55 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_55(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DStation[] result = null;
	        try { 
	        	result = bean.getStationRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getSiteRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_54 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_54(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DSite[] result = null;
	        try { 
	        	result = bean.getSiteRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getShiftRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_53 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_53(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DShift[] result = null;
	        try { 
	        	result = bean.getShiftRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getSemanticPropertyRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_52 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_52(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DSemanticProperty[] result = null;
	        try { 
	        	result = bean.getSemanticPropertyRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps the bean method spelled getSemanticPropertSetRevisions. The call below must keep
	 * that spelling to match the bean's method name.
	 */
	class PrivilegedAction_51 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_51(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DSemanticPropertySet[] result = null;
	        try { 
	        	result = bean.getSemanticPropertSetRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getRouteRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_50 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_50(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DRoute[] result = null;
	        try { 
	        	result = bean.getRouteRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getRouteOperationRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_49 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_49(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DRouteOperation[] result = null;
	        try { 
	        	result = bean.getRouteOperationRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getResourceRouteRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_48 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_48(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DResourceRoute[] result = null;
	        try { 
	        	result = bean.getResourceRouteRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getResourceConditionRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_47 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_47(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DResourceCondition[] result = null;
	        try { 
	        	result = bean.getResourceConditionRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getReportDesignRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_46 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_46(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DReportDesign[] result = null;
	        try { 
	        	result = bean.getReportDesignRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
	/**
	 * This wraps getReportDataDefinitionRevisions with the same error split as the classes above.
	 */
	class PrivilegedAction_45 implements PrivilegedAction { 
	    long objectId;
	    short status;
	    int index;
		DReadInfo readInfo;
	    PrivilegedAction_45(long objectId, short status, int index, DReadInfo readInfo) { 
	    	this.objectId = objectId;
	    	this.status = status;
	    	this.index = index;
	    	this.readInfo = readInfo;
	    }
	    public Object run() {
			DReportDataDefinition[] result = null;
	        try { 
	        	result = bean.getReportDataDefinitionRevisions(objectId, status, index, readInfo);
	        } catch (AlleviaServerException e) { 
	        	// Both handlers print the stack trace before returning or rethrowing. Each failure
	        	// is therefore logged here once, in addition to whatever the caller does with it.
	        	e.printStackTrace(); 
	        	return new EJBMethodResult(result,e);
	        } catch (Exception ee) {
	        	ee.printStackTrace(); 
	        	throw new RuntimeException(ee.getMessage(), ee);
	        }
	        return new EJBMethodResult(result);
	    }
	}
}
