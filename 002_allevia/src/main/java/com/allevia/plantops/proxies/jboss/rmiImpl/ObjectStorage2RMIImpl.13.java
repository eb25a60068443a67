package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * RMI-side implementation of ObjectStorage2 in which each operation is packaged as a
 * PrivilegedAction that forwards to the bean. Each action returns an EJBMethodResult that holds
 * either the value or a AlleviaServerException.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {
	/**
	 * Every action below calls through this field, so it must be set before any action runs;
	 * otherwise run throws, and that exception is wrapped as a RuntimeException.
	 */
	private ObjectStorage2 bean;

	/**
	 * Captures the saveArea arguments so the call can run later through run(). The fields are set
	 * once in the constructor and only read by run.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {

		DArea area;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_48(DArea area, DTimestamp timestamp, String name, DTrxInfo info) {
			this.area = area;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			// This stays null unless saveArea completes, so an error result never carries a stale
			// or partial id.
			Long result = null;
			try {
				// saveArea returns a primitive long, which is boxed so it fits the Object-typed
				// EJBMethodResult. A returned 42 becomes Long 42.
				result = new Long(bean.saveArea(area, timestamp, name, info));
			} catch (AlleviaServerException e) {
				// The stack trace is printed here as well as returned, so each server failure is
				// logged once on this side before the caller sees it.
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success path. The result holds the boxed id, and no exception is attached.
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Captures the saveApplicationConfigs arguments. The array reference is stored as given, so
	 * changes made to it before run() are seen by the call.
	 */
	class PrivilegedAction_47 implements PrivilegedAction {

		DGlobalPropertyConfig[] configs;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_47(DGlobalPropertyConfig[] configs, DTimestamp timestamp, String name, DTrxInfo info) {
			this.configs = configs;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			// No value is ever assigned because saveApplicationConfigs returns nothing. Both the
			// success and error results carry null.
			Object result = null;
			try {
				bean.saveApplicationConfigs(configs, timestamp, name, info);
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
	 * Captures the arguments for saveApplicationAndReturnDataObject. Its result is the saved
	 * DApplication rather than a key set.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {

		DApplication application;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_46(DApplication application, DTimestamp timestamp, String name, DTrxInfo info) {
			this.application = application;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DApplication result = null;
			try {
				// On success the returned DApplication goes into the result unchanged, including
				// null if the bean returns null.
				result = bean.saveApplicationAndReturnDataObject(application, timestamp, name, info);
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
	 * Captures the saveApplication arguments. Its result is the DKeySet returned by the bean.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		DApplication application;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_45(DApplication application, DTimestamp timestamp, String name, DTrxInfo info) {
			this.application = application;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveApplication(application, timestamp, name, info);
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
	 * Captures the saveAddOn arguments. As with saveArea, the primitive long id is boxed into a
	 * Long.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {

		DAddOn addOn;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_44(DAddOn addOn, DTimestamp timestamp, String name, DTrxInfo info) {
			this.addOn = addOn;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Long result = null;
			try {
				// Boxing happens only after saveAddOn returns, so on an exception the result
				// remains null.
				result = new Long(bean.saveAddOn(addOn, timestamp, name, info));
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
	 * Captures the saveActivitySet arguments. Its result is the DKeySet returned by the bean.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {

		DActivitySet activitySet;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_43(DActivitySet activitySet, DTimestamp timestamp, String name, DTrxInfo info) {
			this.activitySet = activitySet;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveActivitySet(activitySet, timestamp, name, info);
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
	 * Captures the saveAccessPrivilege arguments. Its result is the DKeySet returned by the bean.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {

		DAccessPrivilege privilege;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_42(DAccessPrivilege privilege, DTimestamp timestamp, String name, DTrxInfo info) {
			this.privilege = privilege;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveAccessPrivilege(privilege, timestamp, name, info);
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
	 * Captures the removeWorkSchedule arguments, keyed by a primitive id. Removal returns nothing,
	 * so the result value is always null.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_41(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				// The error handling matches the save actions: a server exception comes back in
				// the result, and anything else is rethrown unchecked.
				bean.removeWorkSchedule(id, timestamp, name, info);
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
	 * Captures the removeWorkCenterClass arguments. The result value is always null, and only its
	 * exception slot can carry information.
	 */
	class PrivilegedAction_40 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_40(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeWorkCenterClass(id, timestamp, name, info);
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
	 * Captures the removeVPVersionConfiguration arguments. The result value is always null.
	 */
	class PrivilegedAction_39 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_39(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeVPVersionConfiguration(id, timestamp, name, info);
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
	 * Captures the removeUserGroup arguments. The result value is always null.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_38(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeUserGroup(id, timestamp, name, info);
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
	 * Captures the removeUoMConversion arguments. The result value is always null.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_37(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeUoMConversion(id, timestamp, name, info);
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
	 * Captures the removeTemplateRecipe arguments. The result value is always null.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_36(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTemplateRecipe(id, timestamp, name, info);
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
	 * Captures the removeTaskGroup arguments. The result value is always null.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_35(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTaskGroup(id, timestamp, name, info);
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
	 * Captures the removeTask arguments. The result value is always null.
	 */
	class PrivilegedAction_34 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_34(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTask(id, timestamp, name, info);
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
	 * Captures the removeStorageZone arguments. The result value is always null.
	 */
	class PrivilegedAction_33 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_33(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStorageZone(id, timestamp, name, info);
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
	 * Captures the removeStorageUnitClass arguments. The result value is always null.
	 */
	class PrivilegedAction_32 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_32(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStorageUnitClass(id, timestamp, name, info);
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
	 * Captures the removeStorageUnit arguments. The result value is always null.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_31(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStorageUnit(id, timestamp, name, info);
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
	 * Captures the removeStateProxy arguments. The result value is always null.
	 */
	class PrivilegedAction_30 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_30(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStateProxy(id, timestamp, name, info);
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
	 * Captures the removeSite arguments. The result value is always null.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_29(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeSite(id, timestamp, name, info);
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
	 * Captures the removeShift arguments. The result value is always null.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_28(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeShift(id, timestamp, name, info);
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
	 * Captures the removeSemanticPropertySet arguments. The result value is always null.
	 */
	class PrivilegedAction_27 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_27(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeSemanticPropertySet(id, timestamp, name, info);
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
	 * Captures the removeSemanticProperty arguments. The result value is always null.
	 */
	class PrivilegedAction_26 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_26(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeSemanticProperty(id, timestamp, name, info);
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
	 * Captures the removeRuntimeActivitySet arguments. The result value is always null.
	 */
	class PrivilegedAction_25 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_25(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeRuntimeActivitySet(id, timestamp, name, info);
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
