package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/*
 * Forwards object retrieval calls to the bean and wraps each result, or the
 * server exception raised, in an EJBMethodResult.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	/**
	 * Every action below reads this field when it runs, not when it is built, so the bean in place
	 * at that moment handles the call.
	 */
	private ObjectRetrieval bean;

	/**
	 * Inner, non-static class so that run() can reach the outer bean. The constructor stores its
	 * arguments unchanged, and the call is made only when run() executes.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {

		DFilter filter = null;
		DReadInfo info = null;

		PrivilegedAction_54(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		
		public Object run() {

			DDefectRepairEntry[] res = null;
			try {
				res = bean.getDefectRepairEntries(filter, info); 
			} catch (AlleviaServerException e) { 
				e.printStackTrace();
				// res is still null here because the assignment above did not complete, so the
				// result carries only the server exception and the caller must check for it before
				// using the value.
				return new EJBMethodResult(res, e);
			} catch (Exception e) {
				e.printStackTrace();
				// run() cannot throw checked exceptions, so any other failure is wrapped in an
				// unchecked exception with the same message and cause. Unlike a server exception,
				// it does not come back inside an EJBMethodResult.
				throw new RuntimeException(e.getMessage(), e);
			} 
			// Reached only when the bean returned normally. The array may still be null or empty,
			// as the bean supplied it.
			return new EJBMethodResult(res);
		}
	}

	/**
	 * Same pattern as the other actions: a server exception comes back inside the result, and any
	 * other exception is rethrown unchecked.
	 */
	class PrivilegedAction_53 implements PrivilegedAction {

		DFilter filter = null;
		DReadInfo info = null;

		PrivilegedAction_53(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		
		public Object run() {
			DDCSInstance[] res = null;

			try {
				res = bean.getDCSInstances(filter, info); 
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
	 * Wraps a count query. It differs from the others only in boxing the primitive result.
	 */
	class PrivilegedAction_52 implements PrivilegedAction {

		DFilter filter = null;
		DReadInfo info = null;

		PrivilegedAction_52(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		
		public Object run() {

			// Stays null if the count call fails, so the failure result holds no count rather than
			// zero.
			Long res = null;
			try {
				// The primitive count is boxed because EJBMethodResult holds an Object. A count of
				// 0 is returned as Long 0, not as null.
				res = new Long(bean.getDCSInstanceCount(filter, info)); 
			} catch (AlleviaServerException e) { 
				e.printStackTrace();
				// res is null here, since the boxing line never finished.
				return new EJBMethodResult(res, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			} 
			return new EJBMethodResult(res);
		}
	}

	/**
	 * Keys, kind and flag go to the bean unchanged. No check is made here on an empty or null key
	 * array.
	 */
	class PrivilegedAction_51 implements PrivilegedAction {

		long[] keys = null;
		short kind = 0;
		boolean flag = false;
		DReadInfo info = null;

		PrivilegedAction_51(long[] keys, short kind, boolean flag,
				DReadInfo info) {
			this.keys = keys;
			this.kind = kind;
			this.flag = flag;
			this.info = info;
		}

		
		public Object run() {

			DBlobData[] res = null;
			try {
				res = bean.getDCSInstanceBlobs(keys, kind, flag, info); 
			} catch (AlleviaServerException e) { 
				e.printStackTrace();
				// Blobs are returned only on success. On a server exception the result holds null
				// alongside it.
				return new EJBMethodResult(res, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			} 
			return new EJBMethodResult(res);
		}
	}

	/**
	 * Filter and info are passed through as given, including null.
	 */
	class PrivilegedAction_50 implements PrivilegedAction {

		DFilter filter = null;
		DReadInfo info = null;

		PrivilegedAction_50(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		
		public Object run() {
			DDCSDefinition[] res = null;
			try {
				res = bean.getDCSDefinitions(filter, info); 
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
	 * The name is handed to the bean as is. Lookup rules for null or unknown names belong to the
	 * bean.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {

		String name = null;
		DReadInfo info = null;

		PrivilegedAction_49(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		
		public Object run() {

			DDCSDefinition res = null;
			try {
				res = bean.getDCSDefinitionByName(name, info); 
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
	 * The key is a primitive long with no range check here, so 0 or a negative key reaches the
	 * bean unchanged.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_48(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DDCSDefinition res = null;
			try {
				res = bean.getDCSDefinitionByKey(key, info); 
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

	class PrivilegedAction_47 implements PrivilegedAction {

		String name = null;
		DReadInfo info = null;

		PrivilegedAction_47(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		
		public Object run() {
			DPart res = null;
			try {
				res = bean.getCurrentPart(name, info); 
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
	 * The argument order here (kind, key, info) matches getCrossReferences and must stay aligned
	 * with it.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {

		short kind = 0;
		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_46(short kind, long key, DReadInfo info) {
			this.kind = kind;
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DXRefResults res = null;
			try {
				res = bean.getCrossReferences(kind, key, info); 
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
	 * The three flags are passed in the same order they were given. Swapping them in the
	 * constructor or in the call would silently change which contents are returned.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		long key = 0;
		boolean flag1 = false;
		boolean flag2 = false;
		boolean flag3 = false;
		DReadInfo info = null;

		PrivilegedAction_45(long key, boolean flag1, boolean flag2,
				boolean flag3, DReadInfo info) {
			this.key = key;
			this.flag1 = flag1;
			this.flag2 = flag2;
			this.flag3 = flag3;
			this.info = info;
		}

		
		public Object run() {

			DBoxContents res = null;
			try {
				res = bean.getContentsByType(key, flag1, flag2, flag3, info); 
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
	 * Key and name are both forwarded. The name field has no default and stays null if null is
	 * passed.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {

		long key = 0;
		String name;
		DReadInfo info = null;

		PrivilegedAction_44(long key, String name, DReadInfo info) {
			this.key = key;
			this.name = name;
			this.info = info;
		}

		
		public Object run() { 
			DBox[] res = null;
			try {
				res = bean.getContainerBoxes(key, name, info); 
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
	 * Same inputs as the container-box lookup, but the result is the step history as an array.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {

		long key = 0;
		String name;
		DReadInfo info = null;

		PrivilegedAction_43(long key, String name, DReadInfo info) {
			this.key = key;
			this.name = name;
			this.info = info;
		}

		
		public Object run() {

			DTrackedObjectStepHistory[] res = null;
			try {
				res = bean.getContainerBoxHistory(key, name, info); 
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
	 * Result array from the bean is wrapped without copying or filtering.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {

		DFilter filter = null;
		DReadInfo info = null;

		PrivilegedAction_42(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		
		public Object run() {

			DConsumedPart[] res = null;
			try {
				res = bean.getConsumedParts(filter, info); 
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
	 * A key with no children yields whatever the bean returns, possibly null or an empty array.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_41(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DLocation[] res = null;
			try {
				res = bean.getChildLocations(key, info); 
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
	 * The following checkout lookups each take a key and info and differ only in the bean method
	 * they call and the result type they produce.
	 */
	class PrivilegedAction_40 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_40(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DTestDefinition res = null;
			try {
				res = bean.getCheckoutTestDefinitionByKey(key, info); 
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

	class PrivilegedAction_39 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_39(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DRouteOperation res = null;
			try {
				res = bean.getCheckoutRouteOperationByKey(key, info); 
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
	 * Checkout route lookup by key. Any change to its error handling should be mirrored in the
	 * sibling actions so callers see consistent results.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_38(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DRoute res = null;
			try {
				res = bean.getCheckoutRouteByKey(key, info); 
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

	class PrivilegedAction_37 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_37(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DResourceRoute res = null;
			try {
				res = bean.getCheckoutResourceRouteByKey(key, info); 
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

	class PrivilegedAction_36 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_36(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DResourceCondition res = null;
			try {
				res = bean.getCheckoutResourceConditionByKey(key, info); 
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
	 * Returns the named filter for the key. A server exception yields a result whose value is
	 * null.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_35(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DNamedFilter res = null;
			try {
				res = bean.getCheckoutNamedFilterByKey(key, info); 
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

	class PrivilegedAction_34 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_34(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DList res = null;
			try {
				res = bean.getCheckoutListByKey(key, info); 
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

	class PrivilegedAction_33 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_33(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DLibrary res = null;
			try {
				res = bean.getCheckoutLibraryByKey(key, info); 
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

	class PrivilegedAction_32 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_32(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DHierarchy res = null;
			try {
				res = bean.getCheckoutHierarchyByKey(key, info); 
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

	class PrivilegedAction_31 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_31(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DGeneric res = null;
			try {
				res = bean.getCheckoutGenericByKey(key, info); 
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

	class PrivilegedAction_30 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_30(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {

			DForm res = null;
			try {
				res = bean.getCheckoutFormByKey(key, info); 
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
	 * Checkout variant of the DCS definition lookup. The plain key lookup is handled by a separate
	 * action.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_29(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DDCSDefinition res = null;
			try {
				res = bean.getCheckoutDCSDefinitionByKey(key, info); 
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
	 * Last of the checkout lookups. As in all of them, stack traces are printed before the result
	 * is returned or the exception rethrown, so failures also appear on standard error.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {

		long key = 0;
		DReadInfo info = null;

		PrivilegedAction_28(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		
		public Object run() {
			DChecklistDefinition res = null;
			try {
				res = bean.getCheckoutChecklistDefinitionByKey(key, info); 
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
