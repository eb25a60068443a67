package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Server-side adapter that forwards AccessControl calls to the object held in bean, with one
 * PrivilegedAction class per forwarded changeAccessLevel method.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl
{

	/**
	 * Every inner action reads this field when run() executes, not when the action is built, so it
	 * must be set before any action runs; if it is null, run() hits the generic Exception branch
	 * and rethrows.
	 */
	private AccessControl bean;

	/**
	 * Wraps changeAccessLevelTemplateRecipe. All the PrivilegedAction_N classes share one shape
	 * and differ only in the bean method they call, so a change to the error handling should be
	 * made in every one of them.
	 */
	class PrivilegedAction_22 implements PrivilegedAction
	{
		/**
		 * The four fields hold the call arguments unchanged and pass them to the bean in the same
		 * order; nothing here checks or converts them, so null timestamp or info values go
		 * straight through.
		 */
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_22(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		/**
		 * Returns an EJBMethodResult rather than the bean's own result, because the
		 * changeAccessLevel calls have no value to return; the payload is always null.
		 */
		public Object run()
		{
			// Stays null on every path; it exists only so both result constructors get the same
			// payload argument.
			Object obj = null;
			try
			{
				bean.changeAccessLevelTemplateRecipe(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			// Reached only when the bean call completes; a result with no exception means success.
			return new EJBMethodResult(obj);
		}

	}



	/**
	 * Wraps changeAccessLevelRouteOperation; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_21 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_21(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelRouteOperation(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}



	/**
	 * Wraps changeAccessLevelRoute; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_20 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_20(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelRoute(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelResourceRoute; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_19 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_19(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelResourceRoute(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelResourceCondition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_18 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_18(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelResourceCondition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelReportDesign; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_17 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_17(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelReportDesign(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelReportDataDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_16 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_16(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelReportDataDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelNamedFilter; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_15 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_15(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelNamedFilter(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelMasterRecipe; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_14 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_14(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelMasterRecipe(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelList; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_13 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_13(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelList(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelLibrary; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_12 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_12(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelLibrary(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelLabelDesign; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_11 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_11(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelLabelDesign(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelLabelDataDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_10 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_10(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelLabelDataDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelHierarchy; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_9 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_9(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelHierarchy(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelGeneric; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_8 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_8(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelGeneric(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelForm; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_7 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_7(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelForm(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelDataDictionaryClass; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_6 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_6(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelDataDictionaryClass(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelDCSDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_5 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_5(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelDCSDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelChecklist; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_4 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_4(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelChecklist(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelApplication; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_3 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_3(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelApplication(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelAddOn; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_2 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_2(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelAddOn(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelActivitySet; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_1 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_1(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelActivitySet(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

	/**
	 * Wraps changeAccessLevelATDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_0 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_0(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelATDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}

}
