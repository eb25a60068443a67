package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Each nested action forwards one remove call, picked by its class, to the bean held in this
 * field, using the four values given to its constructor.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
	/**
	 * The inner actions are non-static, so they read this field when run() executes, not when they
	 * are built. If it is null then, the NullPointerException falls into the general catch and
	 * comes out as a RuntimeException.
	 */
	private ObjectStorage2 bean;

	/*
	 * Each action forwards one remove call to the bean. A server exception is
	 * handed back inside the EJBMethodResult; any other exception is rethrown
	 * as a RuntimeException.
	 */
	class PrivilegedAction_0 implements PrivilegedAction
	{
		/**
		 * The arguments are stored in fields because PrivilegedAction.run() takes no parameters.
		 * The action must carry the whole call with it.
		 */
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_0(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			// The remove methods return nothing, so this stays null. The result object then only
			// reports whether an exception came back.
			Object jndiresult = null;

			try
			{
				// Only this call differs between the actions. The same id, timestamp, name and
				// info are passed through unchanged, in the same order, with no checks on them
				// here.
				bean.removeAccessPrivilege(id, timestamp, name, info);
				// A null payload with no exception is how this wrapper reports success.
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// run() cannot declare checked exceptions, so the server exception is returned
				// inside the result instead of thrown. The caller must look for it there.
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Anything else is wrapped unchecked, with the original kept as its cause. If the
				// cause has no message, the new exception's message is null too.
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_1 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_1(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern as the first action, but it calls removeActivitySet; the arguments
				// and handling are unchanged.
				bean.removeActivitySet(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_2 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_2(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeAddOn.
				bean.removeAddOn(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_3 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_3(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeApplication.
				bean.removeApplication(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_4 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_4(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeArea.
				bean.removeArea(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_5 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_5(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeCarrierClass.
				bean.removeCarrierClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_6 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_6(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeConnection.
				bean.removeConnection(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_7 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_7(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeDataDictionaryClass.
				bean.removeDataDictionaryClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_8 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_8(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeEquipmentClass.
				bean.removeEquipmentClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_9 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_9(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeFlexibleStateModel.
				bean.removeFlexibleStateModel(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_10 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_10(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLDTagSetDefinition.
				bean.removeLDTagSetDefinition(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_11 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_11(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLDTemplate.
				bean.removeLDTemplate(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_12 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_12(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLabelDataDefinition.
				bean.removeLabelDataDefinition(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_13 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_13(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLabelDesign.
				bean.removeLabelDesign(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_14 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_14(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLocale.
				bean.removeLocale(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_15 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_15(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeLocaleVariant.
				bean.removeLocaleVariant(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_16 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_16(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeMasterRecipe.
				bean.removeMasterRecipe(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_17 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_17(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeNamedPath.
				bean.removeNamedPath(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_18 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_18(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeObjectStateHistory.
				bean.removeObjectStateHistory(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_19 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_19(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removePartClass.
				bean.removePartClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_20 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_20(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removePort.
				bean.removePort(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_21 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_21(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeProcessBom.
				bean.removeProcessBom(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_22 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_22(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeReport.
				bean.removeReport(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_23 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_23(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeReportDataDefinition.
				bean.removeReportDataDefinition(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	class PrivilegedAction_24 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_24(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// Same pattern, calling removeReportDesign. A change to the error handling in one
				// action has to be repeated in all of them to keep results consistent.
				bean.removeReportDesign(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

}
