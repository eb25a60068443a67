package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

// Nested PrivilegedAction wrappers that call the bean's retrieval methods and wrap the results.
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	/**
	 * Every nested action reads this field when run() executes, not when the action is
	 * constructed, so it must be set before any action is run.
	 */
	private ObjectRetrieval2 bean;
	
	/**
	 * Each PrivilegedAction_NNN captures its call arguments in fields at construction and forwards
	 * them unchanged to the matching bean method when run() executes, so the call can be handed to
	 * a privileged-execution API as a single object.
	 */
	class PrivilegedAction_136 implements PrivilegedAction
	{
		String name;
		DReadInfo info;

		PrivilegedAction_136(String name, DReadInfo info)
		{
			this.name = name;
			this.info = info;
		}
		public Object run()
		{
			DRuntimeActivitySet dset = null;
			try
			{
				dset = bean.getRuntimeActivitySetByName(name, info);
			}
			catch(AlleviaServerException e)
			{
				// A AlleviaServerException is not rethrown: run() returns it inside the result,
				// so the caller must inspect the EJBMethodResult for an error rather than rely on
				// a catch block.
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dset, e);
			}
			catch(Exception e)
			{
				// Any other checked or unchecked exception is wrapped in a RuntimeException
				// because PrivilegedAction.run() cannot declare checked exceptions. The original
				// is kept as the cause, so its stack trace still reaches the caller.
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			// A null from the bean is wrapped as a successful result with a null payload; it is
			// not turned into an error.
			return new EJBMethodResult(dset);
		}
	}

	/**
	 * Same shape as PrivilegedAction_136, but the lookup is by numeric key instead of by name.
	 */
	class PrivilegedAction_135 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_135(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}
		public Object run()
		{
			DRuntimeActivitySet dset = null;
			try
			{
				dset = bean.getRuntimeActivitySetByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dset, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(dset);
		}
	}

	/**
	 * Filtered query returning an array of DReport. On a server exception the array slot is null,
	 * not empty.
	 */
	class PrivilegedAction_134 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_134(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DReport[] reports = null;
			try
			{
				reports = bean.getReports(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(reports, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(reports);
		}
	}

	/**
	 * Filtered query for DReportDesign records, with the same error split: server exceptions come
	 * back inside the result and everything else is thrown.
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
			DReportDesign[] designs = null;
			try
			{
				designs = bean.getReportDesigns(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(designs, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(designs);
		}
	}

	/**
	 * Single-design lookup by key. A missing design surfaces as whatever the bean returns, which
	 * is wrapped without a check.
	 */
	class PrivilegedAction_132 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_132(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}
		public Object run()
		{
			DReportDesign design = null;
			try
			{
				design = bean.getReportDesignByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(design, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(design);
		}
	}

	/**
	 * The design is identified by the pair of report name and design name, and both are passed
	 * through in that order.
	 */
	class PrivilegedAction_131 implements PrivilegedAction
	{
		String reportName, designName;
		DReadInfo info;

		PrivilegedAction_131(String reportName, String designName, DReadInfo info)
		{
			this.reportName = reportName;
			this.designName = designName;
			this.info = info;
		}
		public Object run()
		{
			DReportDesign design = null;
			try
			{
				design = bean.getReportDesign(reportName, designName, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(design, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(design);
		}
	}

	/**
	 * Filtered query for DReportDataDefinition records.
	 */
	class PrivilegedAction_130 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_130(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DReportDataDefinition[] defs = null;
			try
			{
				defs = bean.getReportDataDefinitions(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(defs, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(defs);
		}
	}

	/**
	 * Single data-definition lookup by key.
	 */
	class PrivilegedAction_129 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_129(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}
		public Object run()
		{
			DReportDataDefinition def = null;
			try
			{
				def = bean.getReportDataDefinitionByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(def, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(def);
		}
	}

	/**
	 * The data definition is identified by the pair of report name and definition name, in that
	 * order.
	 */
	class PrivilegedAction_128 implements PrivilegedAction
	{
		String reportName, definitionName;
		DReadInfo info;

		PrivilegedAction_128(String reportName, String definitionName, DReadInfo info)
		{
			this.reportName = reportName;
			this.definitionName = definitionName;
			this.info = info;
		}
		public Object run()
		{
			DReportDataDefinition def = null;
			try
			{
				def = bean.getReportDataDefinition(reportName, definitionName, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(def, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(def);
		}
	}

	/**
	 * Single report lookup by key.
	 */
	class PrivilegedAction_127 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_127(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}
		public Object run()
		{
			DReport report = null;
			try
			{
				report = bean.getReportByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(report, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(report);
		}
	}

	/**
	 * Filtered query for produced-sublot info records.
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
			DProducedSublotInfo[] output = null;
			try
			{
				output = bean.getProducedSublotInfos(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * The type short is forwarded as given. No range check is made here, so any value the bean
	 * rejects comes back as its exception.
	 */
	class PrivilegedAction_125 implements PrivilegedAction
	{
		DFilter filter;
		short type;
		DReadInfo info;

		PrivilegedAction_125(DFilter filter, short type, DReadInfo info)
		{
			this.filter = filter;
			this.type = type;
			this.info = info;
		}
		public Object run()
		{
			DProcessOrder output[] = null;
			try
			{
				output = bean.getProcessOrders(filter, type, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Filtered query for process order items. Unlike getProcessOrders, no type argument is taken.
	 */
	class PrivilegedAction_124 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_124(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DProcessOrderItem output[] = null;
			try
			{
				output = bean.getProcessOrderItems(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * The primitive count is boxed so it can travel in the Object-typed EJBMethodResult; the
	 * caller unwraps a Long.
	 */
	class PrivilegedAction_123 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_123(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			Long output = null;
			try
			{
				// If the bean throws, output stays null, so an error result carries a null Long
				// rather than 0.
				output = new Long(bean.getProcessOrderCount(filter, info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Lookup by name combined with the type short.
	 */
	class PrivilegedAction_122 implements PrivilegedAction
	{
		String name;
		short type;
		DReadInfo info;

		PrivilegedAction_122(String name, short type, DReadInfo info)
		{
			this.name = name;
			this.type = type;
			this.info = info;
		}
		public Object run()
		{
			DProcessOrder output = null;
			try
			{
				output = bean.getProcessOrderByName(name, type, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Lookup by key combined with the type short.
	 */
	class PrivilegedAction_121 implements PrivilegedAction
	{
		long key;
		short type;
		DReadInfo info;

		PrivilegedAction_121(long key, short type, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.info = info;
		}
		public Object run()
		{
			DProcessOrder output = null;
			try
			{
				output = bean.getProcessOrderByKey(key, type, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Filtered query for process BOMs.
	 */
	class PrivilegedAction_120 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_120(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DProcessBom output[] = null;
			try
			{
				output = bean.getProcessBoms(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Single process BOM lookup by key.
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
			DProcessBom output = null;
			try
			{
				output = bean.getProcessBomByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Returns the ports belonging to one owner, identified by both key and type.
	 */
	class PrivilegedAction_118 implements PrivilegedAction
	{
		long ownerKey;
		short ownerType;
		DReadInfo info;

		PrivilegedAction_118(long ownerKey, short ownerType, DReadInfo info)
		{
			this.ownerKey = ownerKey;
			this.ownerType = ownerType;
			this.info = info;
		}
		public Object run()
		{
			DPort output[] = null;
			try
			{
				output = bean.getPortsForOwner(ownerKey, ownerType, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * This action is the only one that takes no DReadInfo: only the key array reaches the bean.
	 */
	class PrivilegedAction_117 implements PrivilegedAction
	{
		long[] keys;

		PrivilegedAction_117(long[] keys)
		{
			// The array reference is stored as is, so changes the caller makes to it before run()
			// executes are seen by the bean call.
			this.keys = keys;
		}
		public Object run()
		{
			DPort output[] = null;
			try
			{
				output = bean.getPortsByKeys(keys);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Filtered query for ports.
	 */
	class PrivilegedAction_116 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_116(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DPort output[] = null;
			try
			{
				output = bean.getPorts(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Path lookup like PrivilegedAction_114, with an extra active flag passed first. The argument
	 * order must match getPathsByStatus exactly, because several adjacent parameters share the
	 * types long and short and a swap would still compile.
	 */
	class PrivilegedAction_115 implements PrivilegedAction
	{
		boolean active;
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		long ownerKey;
		DReadInfo info;

		PrivilegedAction_115(boolean active, long fromKey, short fromType, long toKey, short toType,
		long ownerKey, DReadInfo info)
		{
			this.active = active;
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.ownerKey = ownerKey;
			this.info = info;
		}
		public Object run()
		{
			DPath output[] = null;
			try
			{
				output = bean.getPathsByStatus(active, fromKey, fromType, toKey, toType, ownerKey, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Path lookup by both endpoints (each a key with a type) and an owner key. Adjacent long and
	 * short parameters mean a reordering would compile silently, so keep the order aligned with
	 * getPaths.
	 */
	class PrivilegedAction_114 implements PrivilegedAction
	{
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		long ownerKey;
		DReadInfo info;

		PrivilegedAction_114(long fromKey, short fromType, long toKey, short toType,
		long ownerKey, DReadInfo info)
		{
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.ownerKey = ownerKey;
			this.info = info;
		}
		public Object run()
		{
			DPath output[] = null;
			try
			{
				output = bean.getPaths(fromKey, fromType, toKey, toType, ownerKey, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(output, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(output);
		}
	}

	/**
	 * Filtered query for part classes.
	 */
	class PrivilegedAction_113 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;
		PrivilegedAction_113(DFilter filter, DReadInfo info)
	 	{
			this.filter = filter;
			this.info = info;
		}
		public Object run()
		{
			DPartClass[] dpcs = null;
			try
			{
				dpcs = bean.getPartClasses(filter, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dpcs, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(dpcs);
		}
	}

	/**
	 * Single part class lookup by name.
	 */
	class PrivilegedAction_112 implements PrivilegedAction
	{
		String name;
		DReadInfo info;
		PrivilegedAction_112(String name, DReadInfo info)
		{
			this.name = name;
			this.info = info;
		}
		public Object run()
		{
			DPartClass dpc = null;
			try
			{
				dpc = bean.getPartClassByName(name, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dpc, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(dpc);
		}
	}

	/**
	 * Single part class lookup by key.
	 */
	class PrivilegedAction_111 implements PrivilegedAction
	{
		long key;
		DReadInfo info;
		PrivilegedAction_111(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}
		public Object run()
		{
			DPartClass dpc = null;
			try
			{
				dpc = bean.getPartClassByKey(key, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dpc, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(dpc);
		}
	}

	/**
	 * Returns the parameters attached to one parent, identified by both key and type.
	 */
	class PrivilegedAction_110 implements PrivilegedAction
	{
	   	long parentKey;
		short parentType;
		DReadInfo info;

	   	PrivilegedAction_110(long parentKey, short parentType, DReadInfo info)
		{
			this.parentKey = parentKey;
			this.parentType = parentType;
			this.info = info;
		}
		public Object run()
		{
			DParameter[] dps = null;
			try
			{
				dps = bean.getParametersForParent(parentKey, parentType, info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// return the server exception wrapped in a result object
				return new EJBMethodResult(dps, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// rethrow unexpected exceptions
				throw new RuntimeException(e.getMessage(), e);				
			}
			return new EJBMethodResult(dps);
		}
	}
}
