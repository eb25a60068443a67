package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Implements ObjectRetrieval2 and holds a delegate of the same interface. Each nested
 * PrivilegedAction class below wraps one delegate call so that it can run through
 * PrivilegedAction.run(), which takes no arguments.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	/**
	 * Read by every nested action when run() executes, not when the action is built. It must be
	 * set before any action runs, or the call fails with a NullPointerException. That exception
	 * falls into the generic catch and is rethrown as a RuntimeException.
	 */
	private ObjectRetrieval2 bean;

	/**
	 * Captures filter and info at construction so run() can pass them to getParameters. The same
	 * pattern and error handling repeat in every action below, and only the delegate method and
	 * result type differ.
	 */
	class PrivilegedAction_109 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_109(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DParameter[] result = null;

			try
			{
				result = bean.getParameters(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				// Every failure is printed to standard error before it is handled, so a server
				// error shows up both in the log and in the returned result.
				dex.printStackTrace();
				// The delegate threw before assigning, so result is still null here. Callers get
				// the checked server exception inside the EJBMethodResult rather than as a throw,
				// and must check for it before reading the value.
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				// Any other exception, checked or not, is wrapped unchecked because run() cannot
				// declare checked exceptions. The cause is kept so the original type and stack
				// survive. Unlike the server exception above, this one propagates out of run().
				throw new RuntimeException(fe.getMessage(), fe);
			}

			// Reached only when the delegate returned normally. A null from the delegate is passed
			// through unchanged and is not treated as a failure.
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOutputLotSourceLot. The mode value is passed through as given, with no range check
	 * here.
	 */
	class PrivilegedAction_108 implements PrivilegedAction
	{
		long key;

		short mode;

		DReadInfo info;

		PrivilegedAction_108(long key, short mode, DReadInfo info)
		{
			this.key = key;
			this.mode = mode;
			this.info = info;
		}

		public Object run()
		{
			DLot result = null;

			try
			{
				result = bean.getOutputLotSourceLot(key, mode, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOutputLotParentLot and takes the same key, mode and info inputs as the source-lot
	 * action above.
	 */
	class PrivilegedAction_107 implements PrivilegedAction
	{
		long key;

		short mode;

		DReadInfo info;

		PrivilegedAction_107(long key, short mode, DReadInfo info)
		{
			this.key = key;
			this.mode = mode;
			this.info = info;
		}

		public Object run()
		{
			DLot result = null;

			try
			{
				result = bean.getOutputLotParentLot(key, mode, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOutputLotBomItem for a single key.
	 */
	class PrivilegedAction_106 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_106(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DRuntimeBomItem result = null;

			try
			{
				result = bean.getOutputLotBomItem(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOutgoingInventoryBatchRelations. The from and to timestamps are forwarded as given,
	 * with no ordering or null check in this class, and no read info is passed.
	 */
	class PrivilegedAction_105 implements PrivilegedAction
	{
		long key;

		DTimestamp from;

		DTimestamp to;

		PrivilegedAction_105(long key, DTimestamp from, DTimestamp to)
		{
			this.key = key;
			this.from = from;
			this.to = to;
		}

		public Object run()
		{
			DInventoryBatchRelation[] result = null;

			try
			{
				result = bean.getOutgoingInventoryBatchRelations(key, from, to);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOrderSteps and returns an array result.
	 */
	class PrivilegedAction_104 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_104(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DOrderStep[] result = null;

			try
			{
				result = bean.getOrderSteps(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOrderStepOutputs for the given filter.
	 */
	class PrivilegedAction_103 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_103(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DOrderStepOutput[] result = null;

			try
			{
				result = bean.getOrderStepOutputs(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOrderStepInputs for the given filter.
	 */
	class PrivilegedAction_102 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_102(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DOrderStepInput[] result = null;

			try
			{
				result = bean.getOrderStepInputs(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOrderStepByName. The name is not checked for null or empty here.
	 */
	class PrivilegedAction_101 implements PrivilegedAction
	{
		String name;

		DReadInfo info;

		PrivilegedAction_101(String name, DReadInfo info)
		{
			this.name = name;
			this.info = info;
		}

		public Object run()
		{
			DOrderStep result = null;

			try
			{
				result = bean.getOrderStepByName(name, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getOrderStepByKey.
	 */
	class PrivilegedAction_100 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_100(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DOrderStep result = null;

			try
			{
				result = bean.getOrderStepByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getObjectStateHistories for the given filter.
	 */
	class PrivilegedAction_99 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_99(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DObjectStateHistory[] result = null;

			try
			{
				result = bean.getObjectStateHistories(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getNamedPaths for the given filter.
	 */
	class PrivilegedAction_98 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_98(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DNamedPath[] result = null;

			try
			{
				result = bean.getNamedPaths(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getNamedPathByKey.
	 */
	class PrivilegedAction_97 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_97(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DNamedPath result = null;

			try
			{
				result = bean.getNamedPathByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getNamedPathByConnectionKeys. The array reference is stored rather than copied, so
	 * changes the caller makes before run() executes are visible to the call. No read info is
	 * passed.
	 */
	class PrivilegedAction_96 implements PrivilegedAction
	{
		long[] connectionKeys;

		PrivilegedAction_96(long[] connectionKeys)
		{
			this.connectionKeys = connectionKeys;
		}

		public Object run()
		{
			DNamedPath[] result = null;

			try
			{
				result = bean.getNamedPathByConnectionKeys(connectionKeys);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getMasterRecipes for the given filter.
	 */
	class PrivilegedAction_95 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_95(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DMasterRecipe[] result = null;

			try
			{
				result = bean.getMasterRecipes(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getMasterRecipeByName.
	 */
	class PrivilegedAction_94 implements PrivilegedAction
	{
		String name;

		DReadInfo info;

		PrivilegedAction_94(String name, DReadInfo info)
		{
			this.name = name;
			this.info = info;
		}

		public Object run()
		{
			DMasterRecipe result = null;

			try
			{
				result = bean.getMasterRecipeByName(name, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getMasterRecipeByKey.
	 */
	class PrivilegedAction_93 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_93(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DMasterRecipe result = null;

			try
			{
				result = bean.getMasterRecipeByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLocales, which takes only read info and no filter or key.
	 */
	class PrivilegedAction_92 implements PrivilegedAction
	{
		DReadInfo info;

		PrivilegedAction_92(DReadInfo info)
		{
			this.info = info;
		}

		public Object run()
		{
			DLocale[] result = null;

			try
			{
				result = bean.getLocales(info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLocaleVariants, which takes only read info.
	 */
	class PrivilegedAction_91 implements PrivilegedAction
	{
		DReadInfo info;

		PrivilegedAction_91(DReadInfo info)
		{
			this.info = info;
		}

		public Object run()
		{
			DLocaleVariant[] result = null;

			try
			{
				result = bean.getLocaleVariants(info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLocaleVariantByKey.
	 */
	class PrivilegedAction_90 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_90(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DLocaleVariant result = null;

			try
			{
				result = bean.getLocaleVariantByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLocaleByKey.
	 */
	class PrivilegedAction_89 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_89(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DLocale result = null;

			try
			{
				result = bean.getLocaleByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabels for the given filter.
	 */
	class PrivilegedAction_88 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_88(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DLabel[] result = null;

			try
			{
				result = bean.getLabels(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelVariableByName.
	 */
	class PrivilegedAction_87 implements PrivilegedAction
	{
		String name;

		DReadInfo info;

		PrivilegedAction_87(String name, DReadInfo info)
		{
			this.name = name;
			this.info = info;
		}

		public Object run()
		{
			DLabelVariable result = null;

			try
			{
				result = bean.getLabelVariableByName(name, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelVariableByKey.
	 */
	class PrivilegedAction_86 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_86(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DLabelVariable result = null;

			try
			{
				result = bean.getLabelVariableByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelVariable, which takes a filter and returns an array even though the delegate
	 * method name is singular.
	 */
	class PrivilegedAction_85 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_85(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DLabelVariable[] result = null;

			try
			{
				result = bean.getLabelVariable(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelHistoryByKey.
	 */
	class PrivilegedAction_84 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_84(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DLabelHistory result = null;

			try
			{
				result = bean.getLabelHistoryByKey(key, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelHistory, which takes a filter and returns an array.
	 */
	class PrivilegedAction_83 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_83(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DLabelHistory[] result = null;

			try
			{
				result = bean.getLabelHistory(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Wraps getLabelDesigns for the given filter.
	 */
	class PrivilegedAction_82 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_82(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DLabelDesign[] result = null;

			try
			{
				result = bean.getLabelDesigns(filter, info);
			}
			catch (AlleviaServerException dex)
			{
				dex.printStackTrace();
				return new EJBMethodResult(result, dex);
			}
			catch (Exception fe)
			{
				fe.printStackTrace();
				throw new RuntimeException(fe.getMessage(), fe);
			}

			return new EJBMethodResult(result);
		}
	}
}
