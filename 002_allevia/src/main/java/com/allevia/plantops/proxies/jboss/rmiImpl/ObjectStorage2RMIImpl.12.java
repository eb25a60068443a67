package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Privileged actions that forward the save operations to the wrapped bean and
 * wrap each result or failure in an EJBMethodResult.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
	// The EJB method implementation
	private ObjectStorage2 bean;

	/**
	 * Captures the arguments of one saveReportDataDefinition call so the call can run later inside
	 * run(); the bean call yields a primitive long key.
	 */
	class PrivilegedAction_70 implements PrivilegedAction
	{
		DReportDataDefinition dataDefinition;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;
		
		PrivilegedAction_70(DReportDataDefinition dataDefinitionIn, DTimestamp timestampIn, String userNameIn, DTrxInfo trxInfoIn)
		{
			this.dataDefinition = dataDefinitionIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.trxInfo = trxInfoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				// Converting a primitive long result into a Long lets the result travel as an
				// Object; if the call throws, key stays null and the failure result carries null.
				key = new Long(bean.saveReportDataDefinition(this.dataDefinition, this.timestamp, this.userName, this.trxInfo));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// A server exception is not rethrown; it is returned inside the result together
				// with whatever key was set before the throw, which here is always null, so the
				// caller must check the result for an exception.
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any other exception, checked or not, is wrapped in an unchecked
				// RuntimeException, because run() of PrivilegedAction cannot declare checked
				// exceptions; the original is kept as the cause.
				throw new RuntimeException(e.getMessage(),e);
			}
			
			// Reached only when the bean call returned normally; the result carries the key and no
			// exception.
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveReport call; run() boxes the returned long key the same
	 * way as the other long-key actions.
	 */
	class PrivilegedAction_69 implements PrivilegedAction
	{
		DReport report;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;
		
		PrivilegedAction_69(DReport reportIn, DTimestamp timestampIn, String userNameIn, DTrxInfo trxInfoIn)
		{
			this.report = reportIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.trxInfo = trxInfoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveReport(this.report, this.timestamp, this.userName, this.trxInfo));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveProcessBom call; the bean returns a DKeySet, which is
	 * passed through unchanged.
	 */
	class PrivilegedAction_68 implements PrivilegedAction
	{
		DProcessBom processBom;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;
		
		PrivilegedAction_68(DProcessBom processBomIn, DTimestamp timestampIn, String userNameIn, DTrxInfo trxInfoIn)
		{
			this.processBom = processBomIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.trxInfo = trxInfoIn;
		}
		
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				keys = bean.saveProcessBom(this.processBom, this.timestamp, this.userName, this.trxInfo);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(keys);
		}
	}
	
	/**
	 * Captures the arguments of one savePort call; the result carries the DPort the bean returns,
	 * not the one passed in.
	 */
	class PrivilegedAction_67 implements PrivilegedAction
	{
		DPort dport;
		DTimestamp dtimestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_67(DPort dportIn, DTimestamp dtimestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.dport = dportIn;
			this.dtimestamp = dtimestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DPort port = null;
			try
			{
				port = bean.savePort(this.dport, this.dtimestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(port, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(port);
		}
	}
	
	/**
	 * Captures the arguments of one savePartClass call; the result carries the returned DKeySet.
	 */
	class PrivilegedAction_66 implements PrivilegedAction
	{
		DPartClass dPartClass;
		DTimestamp dtimestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_66(DPartClass dPartClass, DTimestamp dtimestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.dPartClass = dPartClass;
			this.dtimestamp = dtimestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				keys = bean.savePartClass(this.dPartClass, this.dtimestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(keys);
		}
	}

	/**
	 * Captures the arguments of one saveObjectStateHistory call, including the partial flag, which
	 * is forwarded to the bean unchanged.
	 */
	class PrivilegedAction_65 implements PrivilegedAction
	{
		DObjectStateHistory dObjectStateHistory;
		DTimestamp dtimestamp;
		String name;
		short partialFlag;
		DTrxInfo info;
		
		PrivilegedAction_65(DObjectStateHistory dObjectStateHistory, DTimestamp dtimestampIn, String nameIn, short partialFlagIn, DTrxInfo infoIn)
		{
			this.dObjectStateHistory = dObjectStateHistory;
			this.dtimestamp = dtimestampIn;
			this.name = nameIn;
			this.partialFlag = partialFlagIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DObjectStateHistory dsh = null;
			try
			{
				// On success the result holds the history object the bean returns; on a server
				// exception it holds null.
				dsh = bean.saveObjectStateHistory(this.dObjectStateHistory, this.dtimestamp, this.name, this.partialFlag, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(dsh, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(dsh);
		}
	}

	/**
	 * Captures the arguments of one saveNamedPath call; the result carries the returned DKeySet.
	 */
	class PrivilegedAction_64 implements PrivilegedAction
	{
		DNamedPath namedPath;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_64(DNamedPath namedPathIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.namedPath = namedPathIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				keys = bean.saveNamedPath(this.namedPath, this.timestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(keys);
		}
	}

	/**
	 * Captures the arguments of one saveMasterRecipe call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_63 implements PrivilegedAction
	{
		DMasterRecipe masterRecipe;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_63(DMasterRecipe masterRecipeIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.masterRecipe = masterRecipeIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				keys = bean.saveMasterRecipe(this.masterRecipe, this.timestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(keys);
		}
	}

	/**
	 * Captures the arguments of one saveLocaleVariant call; the long key is boxed before wrapping.
	 */
	class PrivilegedAction_62 implements PrivilegedAction
	{
		DLocaleVariant localeVariant;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_62(DLocaleVariant localeVariantIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.localeVariant = localeVariantIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveLocaleVariant(this.localeVariant, this.timestamp, this.name, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveLocale call; the long key is boxed before wrapping.
	 */
	class PrivilegedAction_61 implements PrivilegedAction
	{
		DLocale locale;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_61(DLocale localeIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.locale = localeIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveLocale(this.locale, this.timestamp, this.name, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveLabelDesign call; the long key is boxed before wrapping.
	 */
	class PrivilegedAction_60 implements PrivilegedAction
	{
		DLabelDesign labelDesign;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_60(DLabelDesign labelDesignIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.labelDesign = labelDesignIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveLabelDesign(this.labelDesign, this.timestamp, this.name, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveLabelDataDefinition call, which alone among these takes an
	 * extra string argument ahead of the timestamp.
	 */
	class PrivilegedAction_59 implements PrivilegedAction
	{
		DLabelDataDefinition dataDefinition;
		String stringns;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_59(DLabelDataDefinition dataDefinitionIn, String stringnsIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.dataDefinition = dataDefinitionIn;
			this.stringns = stringnsIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}

		public Object run()
		{
			DKeySet key = null;
			try
			{
				// Argument order must match the bean signature: definition, stringns, timestamp,
				// name, info.
				key = bean.saveLabelDataDefinition(this.dataDefinition, this.stringns, this.timestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}

			return new EJBMethodResult(key);
		}
	}

	/**
	 * Captures the arguments of one saveLDTemplate call; the long key is boxed before wrapping.
	 */
	class PrivilegedAction_58 implements PrivilegedAction
	{
		DLDTemplate ldTemplate;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_58(DLDTemplate ldTemplateIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.ldTemplate = ldTemplateIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveLDTemplate(this.ldTemplate, this.timestamp, this.name, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveLDTagSetDefinition call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_57 implements PrivilegedAction
	{
		DLDTagSetDefinition ldTagSetDefinition;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_57(DLDTagSetDefinition ldTagSetDefinitionIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.ldTagSetDefinition = ldTagSetDefinitionIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveLDTagSetDefinition(this.ldTagSetDefinition, this.timestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveFlexibleStateModel2 call; unlike the sibling action for
	 * saveFlexibleStateModel, this one passes save modes and gets back a DFlexibleStateModel
	 * rather than a DKeySet.
	 */
	class PrivilegedAction_56 implements PrivilegedAction
	{
		DFlexibleStateModel dfsm;
		DTimestamp timestamp;
		String user;
		short saveModes;
		DTrxInfo info;
		
		PrivilegedAction_56(DFlexibleStateModel dfsmIn, DTimestamp timestampIn, String userIn, short saveModesIn, DTrxInfo infoIn)
		{
			this.dfsm = dfsmIn;
			this.timestamp = timestampIn;
			this.user = userIn;
			this.saveModes = saveModesIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DFlexibleStateModel key = null;
			try
			{
				// The save modes value is forwarded unchanged; any meaning it has is decided by
				// the bean.
				key = bean.saveFlexibleStateModel2(this.dfsm, this.timestamp, this.user, this.saveModes, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveFlexibleStateModel call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_55 implements PrivilegedAction
	{
		DFlexibleStateModel flexibleStateModel;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_55(DFlexibleStateModel flexibleStateModelIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.flexibleStateModel = flexibleStateModelIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveFlexibleStateModel(this.flexibleStateModel, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveFSMConfiguration call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_54 implements PrivilegedAction
	{
		DFSMConfiguration fsmConfig;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_54(DFSMConfiguration fsmConfigIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.fsmConfig = fsmConfigIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveFSMConfiguration(this.fsmConfig, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveEquipmentClass call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_53 implements PrivilegedAction
	{
		DEquipmentClass equipmentClass;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_53(DEquipmentClass equipmentClassIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.equipmentClass = equipmentClassIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveEquipmentClass(this.equipmentClass, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveDataDictionaryClass call; the long key is boxed before
	 * wrapping.
	 */
	class PrivilegedAction_52 implements PrivilegedAction
	{
		DDataDictionaryClass dataDictionaryClass;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_52(DDataDictionaryClass dataDictionaryClassIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.dataDictionaryClass = dataDictionaryClassIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			
			try
			{
				key = new Long(bean.saveDataDictionaryClass(this.dataDictionaryClass, this.timestamp, this.userName, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	
	/**
	 * Captures the arguments of one saveConnection call; the result carries the DConnection the
	 * bean returns.
	 */
	class PrivilegedAction_51 implements PrivilegedAction
	{
		DConnection connection;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_51(DConnection connectionIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.connection = connectionIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DConnection savedConnection = null;
			try
			{
				savedConnection = bean.saveConnection(this.connection, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(savedConnection, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(savedConnection);
		}
	}
	
	/**
	 * Captures the arguments of one saveCarrierClass call; the result carries the returned
	 * DKeySet.
	 */
	class PrivilegedAction_50 implements PrivilegedAction
	{
		DCarrierClass dcc;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_50(DCarrierClass dccIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.dcc = dccIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet keys = null;
			
			try
			{
				keys = bean.saveCarrierClass(this.dcc, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(keys);
		}
	}
	
	/**
	 * Captures the arguments of one saveCUDSupport call, which returns nothing.
	 */
	class PrivilegedAction_49 implements PrivilegedAction
	{
		DCUDSupport dCUDSupport;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_49(DCUDSupport dCUDSupport, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.dCUDSupport = dCUDSupport;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			// Stays null on every path, so both the success and the failure result carry a null
			// value; only the exception tells them apart.
			Object result = null;
			
			try
			{
				// The return value, if any, is not used; success is signalled by reaching the
				// final return.
				bean.saveCUDSupport(this.dCUDSupport, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(result);
		}
	}
}
