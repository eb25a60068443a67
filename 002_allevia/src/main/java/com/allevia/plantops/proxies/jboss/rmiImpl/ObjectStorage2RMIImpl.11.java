package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

// Each save call runs as a privileged action against the bean and is retried once,
// after a fresh lookup of the bean, when the call fails.
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {

// Members
	private ObjectStorage2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

// Methods

	public DWorkSchedule saveWorkSchedule(DWorkSchedule workSchedule, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo)
		throws AlleviaServerException {

		// Every call requires a prior login. Without one the call fails with an unchecked
		// exception, before any action is built or run.
		if (!(loggedIn)) {
			throw new RuntimeException("Not logged in");
		}

		// The arguments are captured once. The first attempt and the retry both send the same
		// values.
		PrivilegedAction_89 ewal = new PrivilegedAction_89(workSchedule, timeUpdated, note, newlyAdded, trxInfo);
		EJBMethodResult ejbmr = null;
		Object result = null;
		try {

			// The action runs under the stored subject through the callback. Whatever the callback
			// throws is handled by the catch below.
			ejbmr = (EJBMethodResult) callback.run(subject, ewal);

		}
		catch (Throwable e) {

	
			// The password-check test runs before the retry test, so a failed password check is
			// never retried. It would otherwise match the "0050" branch below. Both message texts
			// are checked. A null formatted message falls through to the retry.
			if (e instanceof AlleviaServerException) {
				if  ("0050".equals(((AlleviaServerException)e).getMessageId()))
					{
					// a failed password check is passed on without a retry
					String formatted = ((AlleviaServerException)e).getFormattedMessage();
					if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
					}
				}
			}
			
			
		   // Any failure that is not a AlleviaServerException, or one with message id "0022" or
		   // "0050", gets a fresh bean lookup and one more try. Every other server exception is
		   // rethrown unchanged with no retry. An "0050" failure only reaches this point when its
		   // message is not a password-check failure, because that case was already rethrown
		   // above.
		   if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException)e).getMessageId())) || ("0050".equals(((AlleviaServerException)e).getMessageId()))) { 
			// Only the first failure is logged here. The second attempt's outcome is reported by
			// the result check below.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkSchedule");
			EventLog.logException(e, this, "saveWorkSchedule");
			// lookup new bean
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// If the re-lookup fails, the naming failure comes out as an unchecked exception,
				// and the second attempt is never made.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// execute the action again
			try {
				// The retry reuses the same action object. Its run() reads the bean field when it
				// executes, so this second call goes to the bean just looked up, not the one that
				// failed.
				ejbmr = (EJBMethodResult) callback.run(subject, ewal);
			}
			catch (RemoteException e2) {
				// A RemoteException on the retry is only printed. ejbmr keeps its value of null,
				// so the method returns null and does not throw. Any other Throwable from the
				// retry propagates to the caller.
				e2.printStackTrace();
			}
		   }
		   else {
		   	 throw (AlleviaServerException)e;
		   }
		}
		// parse results (if any)
		if (ejbmr != null) {
			result = ejbmr.getResult();
			// A server exception carried inside the result is thrown here, after the result has
			// been read. A server-side failure inside the action is therefore reported to the
			// caller by this line, not by the catch above.
			if (ejbmr.getServerException() != null) {
				throw ejbmr.getServerException();
			}
		}
		// A null result passes through the cast and is returned as null.
		return (DWorkSchedule) (DWorkSchedule) result;
	}


// Inner classes

	class PrivilegedAction_89 implements PrivilegedAction {

		DWorkSchedule workScheduleArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		short newlyAddedArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_89(DWorkSchedule workSchedule, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo) {
			workScheduleArg = workSchedule;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			newlyAddedArg = newlyAdded;
			trxInfoArg = trxInfo;
		}

		/**
		 * A server exception is returned inside the result, not thrown, so the caller rethrows it
		 * after reading the result. Any other exception is wrapped unchecked, so the caller's
		 * catch sees it and may retry.
		 */
		public Object run() {

			DWorkSchedule workSchedule = null;

			try {
				workSchedule = bean.saveWorkSchedule(workScheduleArg, timeUpdatedArg, noteArg, newlyAddedArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				// workSchedule is still null here, so the returned result carries only the
				// exception.
				return new EJBMethodResult(workSchedule, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Wrapping keeps the original as the cause. The wrapper is not a
				// AlleviaServerException, so the caller treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(workSchedule);
		}

	}


	/**
	 * Holds one saveWorkCenterClass call. Failures are handled the same way as in the
	 * work-schedule action.
	 */
	class PrivilegedAction_88 implements PrivilegedAction {

		DWorkCenterClass workCenterClassArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_88(DWorkCenterClass workCenterClass, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			workCenterClassArg = workCenterClass;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet keySet = null;

			try {
				keySet = bean.saveWorkCenterClass(workCenterClassArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySet);
		}

	}


	/**
	 * Holds one saveVPVersionConfigurationArray call. The array is held by reference, and the
	 * retry sends the same array.
	 */
	class PrivilegedAction_87 implements PrivilegedAction {

		DVPVersionConfiguration[] vpVerConfigArrayArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_87(DVPVersionConfiguration[] vpVerConfigArray,
			DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			vpVerConfigArrayArg = vpVerConfigArray;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet[] keySets = null;

			try {
				keySets = bean.saveVPVersionConfigurationArray(vpVerConfigArrayArg, timeUpdatedArg,
					noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySets, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySets);
		}

	}


	/**
	 * Holds one saveVPVersionConfiguration call, with the same failure handling as the other
	 * actions.
	 */
	class PrivilegedAction_86 implements PrivilegedAction {

		DVPVersionConfiguration vpVerConfigArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_86(DVPVersionConfiguration vpVerConfig, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			vpVerConfigArg = vpVerConfig;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet keySet = null;

			try {
				keySet = bean.saveVPVersionConfiguration(vpVerConfigArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySet);
		}

	}


	/**
	 * Holds one saveUserGroup call. The primitive id returned is boxed so that it fits in the
	 * result object.
	 */
	class PrivilegedAction_85 implements PrivilegedAction {

		DUserGroup userGroupArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_85(DUserGroup userGroup, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			userGroupArg = userGroup;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long ulid = null;

			try {
				// The Long stays null if the save throws, so a failed save yields a null result
				// plus the exception.
				ulid = new Long(bean.saveUserGroup(userGroupArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(ulid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(ulid);
		}

	}


	/**
	 * Holds one saveUoMConversion call, with the same failure handling as the other actions.
	 */
	class PrivilegedAction_84 implements PrivilegedAction {

		DUoMConversion uOMConversionArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_84(DUoMConversion uOMConversion, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			uOMConversionArg = uOMConversion;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DUoMConversion uOMConversion = null;

			try {
				uOMConversion = bean.saveUoMConversion(uOMConversionArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(uOMConversion, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(uOMConversion);
		}

	}


	/**
	 * Holds one saveTemplateRecipe call. The result is the recipe's key set.
	 */
	class PrivilegedAction_83 implements PrivilegedAction {

		DTemplateRecipe recipeArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_83(DTemplateRecipe recipe, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			recipeArg = recipe;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet recipeKeySet = null;

			try {
				recipeKeySet = bean.saveTemplateRecipe(recipeArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(recipeKeySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(recipeKeySet);
		}

	}


	/**
	 * Holds one saveTaskGroup call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_82 implements PrivilegedAction {

		DTaskGroup taskGroupArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_82(DTaskGroup taskGroup, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			taskGroupArg = taskGroup;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long tglid = null;

			try {
				tglid = new Long(bean.saveTaskGroup(taskGroupArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(tglid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(tglid);
		}

	}


	/**
	 * Holds one saveTask call. The result is the task's key set.
	 */
	class PrivilegedAction_81 implements PrivilegedAction {

		DTask taskArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_81(DTask task, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			taskArg = task;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet keySet = null;

			try {
				keySet = bean.saveTask(taskArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySet);
		}

	}


	/**
	 * Holds one saveStorageZone call, with the same failure handling as the other actions.
	 */
	class PrivilegedAction_80 implements PrivilegedAction {

		DStorageZone storageZoneArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_80(DStorageZone storageZone, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageZoneArg = storageZone;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageZone storageZone = null;

			try {
				storageZone = bean.saveStorageZone(storageZoneArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageZone, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageZone);
		}

	}


	/**
	 * Holds one saveStorageUnitClass call, with the same failure handling as the other actions.
	 */
	class PrivilegedAction_79 implements PrivilegedAction {

		DStorageUnitClass storageUnitClassArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_79(DStorageUnitClass storageUnitClass, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageUnitClassArg = storageUnitClass;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageUnitClass storageUnitClass = null;

			try {
				storageUnitClass = bean.saveStorageUnitClass(storageUnitClassArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageUnitClass, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageUnitClass);
		}

	}


	/**
	 * Holds one saveStorageUnit call, with the same failure handling as the other actions.
	 */
	class PrivilegedAction_78 implements PrivilegedAction {

		DStorageUnit storageUnitArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_78(DStorageUnit storageUnit, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageUnitArg = storageUnit;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageUnit storageUnit = null;

			try {
				storageUnit = bean.saveStorageUnit(storageUnitArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageUnit, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageUnit);
		}

	}


	/**
	 * Holds one saveStateProxy call, with the same failure handling as the other actions.
	 */
	class PrivilegedAction_77 implements PrivilegedAction {

		DStateProxy proxyArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_77(DStateProxy proxy, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			proxyArg = proxy;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStateProxy proxy = null;

			try {
				proxy = bean.saveStateProxy(proxyArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(proxy, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(proxy);
		}

	}


	/**
	 * Holds one saveSite call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_76 implements PrivilegedAction {

		DSite siteArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_76(DSite site, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			siteArg = site;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long slid = null;

			try {
				slid = new Long(bean.saveSite(siteArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(slid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(slid);
		}

	}


	/**
	 * Holds one saveShift call. Like the work-schedule action, it also passes the newlyAdded flag
	 * through.
	 */
	class PrivilegedAction_75 implements PrivilegedAction {

		DShift shiftArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		short newlyAddedArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_75(DShift shift, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo) {
			shiftArg = shift;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			newlyAddedArg = newlyAdded;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DShift shift = null;

			try {
				shift = bean.saveShift(shiftArg, timeUpdatedArg, noteArg, newlyAddedArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(shift, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(shift);
		}

	}


	/**
	 * Holds one saveSemanticPropertySet call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_74 implements PrivilegedAction {

		DSemanticPropertySet semanticPropSetArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_74(DSemanticPropertySet semanticPropSet,
			DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			semanticPropSetArg = semanticPropSet;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long spslid = null;

			try {
				spslid = new Long(bean.saveSemanticPropertySet(semanticPropSetArg,
					timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(spslid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(spslid);
		}

	}


	/**
	 * Holds one saveSemanticProperty call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_73 implements PrivilegedAction {

		DSemanticProperty semanticPropArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_73(DSemanticProperty semanticProp, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			semanticPropArg = semanticProp;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long splid = null;

			try {
				splid = new Long(bean.saveSemanticProperty(semanticPropArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(splid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(splid);
		}

	}


	/**
	 * Holds one saveRuntimeActivitySet call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_72 implements PrivilegedAction {

		DRuntimeActivitySet runtimeActivitySetArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_72(DRuntimeActivitySet runtimeActivitySet,
			DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			runtimeActivitySetArg = runtimeActivitySet;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long raslid = null;

			try {
				raslid = new Long(bean.saveRuntimeActivitySet(runtimeActivitySetArg,
					timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(raslid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(raslid);
		}

	}


	/**
	 * Holds one saveReportDesign call. The primitive id is boxed into the result.
	 */
	class PrivilegedAction_71 implements PrivilegedAction {

		DReportDesign reportDesignArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_71(DReportDesign reportDesign, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			reportDesignArg = reportDesign;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long rdlid = null;

			try {
				rdlid = new Long(bean.saveReportDesign(reportDesignArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(rdlid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(rdlid);
		}

	}

}
