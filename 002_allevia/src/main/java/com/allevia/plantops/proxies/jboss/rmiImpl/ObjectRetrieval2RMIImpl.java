package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

/**
 * JBoss RMI proxy for the ObjectRetrieval2 service. Each call runs a privileged
 * action against the remote bean and, on a retryable failure, looks the bean up
 * again and runs the action once more.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	private ObjectRetrieval2 bean; 
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	public ObjectRetrieval2RMIImpl(InitialContext initialContext, String clientId, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		// The bean is found under the JNDI prefix, then "ObjectRetrieval2Bean!", then the
		// interface's full name. With prefix "P" the name is
		// "PObjectRetrieval2Bean!com.allevia.plantops.common.services.ObjectRetrieval2". Each
		// re-lookup reuses this same string.
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+"ObjectRetrieval2Bean!"+ObjectRetrieval2.class.getName();
		this.bean = (ObjectRetrieval2) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Every service method checks this flag first. It stays true until _logout clears it.
		this.loggedIn = true;
	}
 
	public void _login(Subject subject) throws Exception {
	}

	/**
	 * After this, every service method throws "Not logged in". Nothing shown here sets the flag
	 * back to true, so a new instance is needed.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		this.loggedIn = false;
	}

	public DStateProxyMember getActiveStateProxyMember(long timeStampInCentiSeconds, short stateProxyCode, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");

	    // The action reads the bean field only when it runs. Reassigning bean during the retry
	    // therefore makes the second run use the newly looked-up bean. The same action object,
	    // with its captured arguments, serves both attempts.
	    PrivilegedAction action = new PrivilegedAction_3(timeStampInCentiSeconds, stateProxyCode, optionalReadInfo);
		EJBMethodResult result = null; 
		DStateProxyMember toReturn = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				// A AlleviaServerException thrown by the bean call itself never reaches this
				// catch, because the action returns it inside the result. Only exceptions raised
				// around the action get here.
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					// A null message skips this check. It then goes on to the retry rules below
					// like any other 0050.
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						// A rejected password would only be rejected again, so this 0050 case is
						// rethrown without a second call.
						throw (AlleviaServerException) t;
					}
				}
			}
			
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				// Any other server message id is rethrown at once. Throwables that are not
				// AlleviaServerException pass through to the retry, including the
				// RuntimeException the action wraps other failures in.
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActiveStateProxyMember");
			EventLog.logException(t, this, "getActiveStateProxyMember");
			//recreateBeanAndRetry
			try {
				// A lookup failure ends the call as a RuntimeException, and no second attempt is
				// made.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the only retry. A RemoteException here is printed and rethrown
				// unchecked. Any other exception from this run propagates to the caller.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// A null result means the callback returned null. No exception is raised in that case,
		// and null is returned.
		if (result != null){
			// The value is read before the exception check. When the result carries a server
			// exception, that exception is thrown instead of returning the value.
			toReturn = (DStateProxyMember) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;  
	}

	/**
	 * This uses the same login check, password rule, retry rule and result handling as
	 * getActiveStateProxyMember.
	 */
	public DStateProxyMember[] getActiveStateProxyMembersOfStateProxy(long stateProxyKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_4(stateProxyKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DStateProxyMember[] toReturn = null;
		try {
			// The action reads bean at run time, so the retry below uses the re-looked-up bean.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActiveStateProxyMembersOfStateProxy");
			EventLog.logException(t, this, "getActiveStateProxyMembersOfStateProxy");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DStateProxyMember[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByKey(long pKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_0(pKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}		
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeByKey");
			EventLog.logException(t, this, "getAccessPrivilegeByKey");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null){
			toReturn = (DAccessPrivilege) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;	
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByName(String priv_name, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_1(priv_name, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}	
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeByName");
			EventLog.logException(t, this, "getAccessPrivilegeByName");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DAccessPrivilege) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;	
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember. A null
	 * filter and null read info are passed to the bean unchanged.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege[] getAccessPrivileges(DFilter optionalFilter, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_2(optionalFilter, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege[] toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivileges");
			EventLog.logException(t, this, "getAccessPrivileges");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DAccessPrivilege[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

/**
 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
 */
public com.allevia.plantops.common.dataobjects.DActivitySet getActivitySetByKey(long actSetKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_5(actSetKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetByKey");
			EventLog.logException(t, this, "getActivitySetByKey");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DActivitySet) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DActivitySet getActivitySetByName(String actSetName, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_6(actSetName, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetByName");
			EventLog.logException(t, this, "getActivitySetByName");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DActivitySet) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}


	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DActivitySet[] getActivitySets(DFilter optionalFilter, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_7(optionalFilter, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet[] toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySets");
			EventLog.logException(t, this, "getActivitySets");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null){
			toReturn = (DActivitySet[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;

	}
	/**
	 * This action holds the arguments for one getActiveStateProxyMember call. It is an inner
	 * class, so it reaches the outer bean field as it stands when run() executes, not when the
	 * action was built.
	 */
	class PrivilegedAction_3 implements PrivilegedAction
	{
		long timeStampInCentiSeconds;
		short stateProxyCode;
		DReadInfo optionalReadInfo;

		PrivilegedAction_3(long timeStampInCentiSeconds,
				short stateProxyCode, DReadInfo optionalReadInfo) 
		{
			this.timeStampInCentiSeconds = timeStampInCentiSeconds;
			this.stateProxyCode = stateProxyCode;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DStateProxyMember spm = null;
			try
			{
				// The bean is read here on each run, which is what lets a re-lookup take effect on
				// the retry.
				spm = bean.getActiveStateProxyMember(timeStampInCentiSeconds, stateProxyCode, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// Server exceptions are returned rather than thrown, so the caller rethrows them
				// after the call and they are never retried. The value in the result is always
				// null here.
				return new EJBMethodResult(spm, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				// Any other failure is wrapped unchecked, and the caller's catch treats it as
				// retryable.
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(spm);
		}         
	}

	/**
	 * This is the argument holder for getActiveStateProxyMembersOfStateProxy. It has the same
	 * run-time bean read and the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_4 implements PrivilegedAction
	{
		long stateProxyKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_4(long stateProxyKey, DReadInfo optionalReadInfo) 
		{
			this.stateProxyKey = stateProxyKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DStateProxyMember[] spm = null;
			try
			{
				spm = bean.getActiveStateProxyMembersOfStateProxy(stateProxyKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(spm, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(spm);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivilegeByKey. It has the same run-time bean read
	 * and the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_0 implements PrivilegedAction
	{
		long pKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_0(long pKey, DReadInfo optionalReadInfo) 
		{
			this.pKey = pKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege priv = null;
			try
			{
				priv = bean.getAccessPrivilegeByKey(pKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(priv, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(priv);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivilegeByName. The name is passed to the bean as
	 * given, including null.
	 */
	class PrivilegedAction_1 implements PrivilegedAction
	{
		String priv_name;
		DReadInfo optionalReadInfo;
		PrivilegedAction_1(String priv_name, DReadInfo optionalReadInfo) 
		{
			this.priv_name = priv_name;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege priv = null;
			try
			{
				priv = bean.getAccessPrivilegeByName(priv_name, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(priv, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(priv);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivileges. Both arguments may be null and are
	 * passed to the bean unchanged.
	 */
	class PrivilegedAction_2 implements PrivilegedAction
	{
		DFilter optionalFilter;
		DReadInfo optionalReadInfo;
		PrivilegedAction_2(DFilter optionalFilter, DReadInfo optionalReadInfo) 
		{
			this.optionalFilter = optionalFilter;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege[] privs = null;
			try
			{
				privs = bean.getAccessPrivileges(optionalFilter, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(privs, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(privs);
		}         
	}

	/**
	 * This is the argument holder for getActivitySetByKey. It has the same run-time bean read and
	 * the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_5 implements PrivilegedAction
	{
		long actSetKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_5(long actSetKey, DReadInfo optionalReadInfo) 
		{
			this.actSetKey = actSetKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DActivitySet actSet = null;
			try
			{
				actSet = bean.getActivitySetByKey(actSetKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(actSet, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(actSet);
		}         
	}

	/**
	 * Runs getAddOnByKey on the current bean. A AlleviaServerException is returned inside
	 * EJBMethodResult, not thrown, so it crosses the privileged call as data. Any other exception
	 * is rethrown wrapped in a RuntimeException that keeps the cause.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_8(long key, DReadInfo info) {
			super();
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DAddOn theResult = null;
			try {
				theResult = bean.getAddOnByKey(key, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Same contract as PrivilegedAction_8, for getAddOnByName.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_9(String name, DReadInfo info) {
			super();
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DAddOn theResult = null;
			try {
				theResult = bean.getAddOnByName(name, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Same contract as PrivilegedAction_8, for getAddOns. The array result is passed through as
	 * returned, null included.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_10(DFilter filter, DReadInfo info) {
			super();
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DAddOn[] theResult = null;
			try {
				theResult = bean.getAddOns(filter, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Same contract as PrivilegedAction_8, for getAllUnitOfMeasures.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		DReadInfo info;

		PrivilegedAction_11(DReadInfo info) {
			super();
			this.info = info;
		}

		public Object run() {
			DUnitOfMeasure[] theResult = null;
			try {
				theResult = bean.getAllUnitOfMeasures(info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Same contract as PrivilegedAction_8, for getAllUoMConversions.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		DReadInfo info;

		PrivilegedAction_12(DReadInfo info) {
			super();
			this.info = info;
		}

		public Object run() {
			DUoMConversion[] theResult = null;
			try {
				theResult = bean.getAllUoMConversions(info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Same contract as PrivilegedAction_8, for getApplicationByKey.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_13(long key, DReadInfo info) {
			super();
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DApplication theResult = null;
			try {
				theResult = bean.getApplicationByKey(key, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}
	/**
	 * Fetches an add-on by key through the remote bean. It throws an unchecked "Not logged in"
	 * exception before any remote work, and an unchecked exception when the retry fails with a
	 * RemoteException.
	 */
	public DAddOn getAddOnByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		// This guard runs before the action is built, so no remote call or lookup happens for a
		// session that is not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_8(key, info);
		EJBMethodResult res = null;
		DAddOn theResult = null;
		try {
			// Any Throwable from the first attempt lands in the handler below. It either rethrows
			// a server exception as is, or looks up the bean again and runs the same action a
			// second time.
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			// Message id "0050" is normally retried, but not when the formatted text reports a
			// failed password check. Retrying cannot succeed then, so the exception goes straight
			// back to the caller with no re-lookup.
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				// getFormattedMessage may be null, so a null message counts as "not a password
				// failure" and falls through to the retry path.
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			// Only "0022" and "0050" server exceptions, and any Throwable that is not a
			// AlleviaServerException, reach the retry. Every other server exception is rethrown
			// unchanged. This check must stay after the password check: it passes every "0050", so
			// it cannot pick out the password failure itself.
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOnByKey");
			EventLog.logException(re, this, "getAddOnByKey");
			try {
				// The action's run reads the outer field bean when it executes, so replacing the
				// field here is what makes the second call use the fresh lookup. The same action
				// object, with the same arguments, is reused.
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				// A failed re-lookup ends the call with an unchecked exception. The original
				// failure was already logged just above.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// There is only one retry. A RemoteException here is printed and rethrown
				// unchecked. Any other Throwable from this call propagates to the caller.
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		// A result wrapper can carry both a value and a server exception. The value is read first,
		// but the exception wins if it is present, so a server-side AlleviaServerException from
		// the action always reaches the caller as a checked exception.
		if (res != null) {
			theResult = (DAddOn) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, looking the add-on up by name.
	 */
	public DAddOn getAddOnByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_9(name, info);
		EJBMethodResult res = null;
		DAddOn theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOnByName");
			EventLog.logException(re, this, "getAddOnByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DAddOn) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey. It returns the bean's array as is.
	 */
	public DAddOn[] getAddOns(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_10(filter, info);
		EJBMethodResult res = null;
		DAddOn[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOns");
			EventLog.logException(re, this, "getAddOns");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DAddOn[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for all units of measure.
	 */
	public DUnitOfMeasure[] getAllUnitOfMeasures(DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_11(info);
		EJBMethodResult res = null;
		DUnitOfMeasure[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAllUnitOfMeasures");
			EventLog.logException(re, this, "getAllUnitOfMeasures");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DUnitOfMeasure[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for all unit conversions.
	 */
	public DUoMConversion[] getAllUoMConversions(DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_12(info);
		EJBMethodResult res = null;
		DUoMConversion[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAllUoMConversions");
			EventLog.logException(re, this, "getAllUoMConversions");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DUoMConversion[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for an application by key.
	 */
	public DApplication getApplicationByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_13(key, info);
		EJBMethodResult res = null;
		DApplication theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationByKey");
			EventLog.logException(re, this, "getApplicationByKey");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DApplication) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for an application by name, through PrivilegedAction_14.
	 */
	public DApplication getApplicationByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_14(name, info);
		EJBMethodResult res = null;
		DApplication theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationByName");
			EventLog.logException(re, this, "getApplicationByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DApplication) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for an application log item by key, through PrivilegedAction_15.
	 */
	public DApplicationLogItem getApplicationLogItemByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_15(key, info);
		EJBMethodResult res = null;
		DApplicationLogItem theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemByKey");
			EventLog.logException(re, this, "getApplicationLogItemByKey");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DApplicationLogItem) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
	/**
	 * Same flow as getAddOnByKey, for an application log item by name, through
	 * PrivilegedAction_16.
	 */
	public DApplicationLogItem getApplicationLogItemByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_16(name, info);
		EJBMethodResult res = null;
		DApplicationLogItem theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemByName");
			EventLog.logException(re, this, "getApplicationLogItemByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
				throw new RuntimeException("Failed retry.", re1);
			}
		}
		if (res != null) {
			theResult = (DApplicationLogItem) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}
    /**
     * Runs getAreas on the current bean; the bean field is read when run executes, not when the
     * action is built.
     */
    class PrivilegedAction_22 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_22(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea[] results = null;

            try {
                results = bean.getAreas(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Runs getAreaByName on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_21 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_21(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea results = null;

            try {
                results = bean.getAreaByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Runs getAreaByKey on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_20 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_20(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea results = null;

            try {
                results = bean.getAreaByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Runs getApplications on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_19 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_19(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DApplication[] results = null;

            try {
                results = bean.getApplications(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Runs getApplicationProperties on the current bean, with the same result and exception
     * handling as the other actions.
     */
    class PrivilegedAction_18 implements PrivilegedAction {
        String[] names;
        DReadInfo info;

        PrivilegedAction_18(String[] names, DReadInfo info) {
            this.names = names;
            this.info = info;
        }

        @Override
        public Object run() {
            DGlobalPropertyConfig[] results = null;

            try {
                results = bean.getApplicationProperties(names, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Runs getApplicationLogItems on the current bean, with the same result and exception handling
     * as the other actions.
     */
    class PrivilegedAction_17 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_17(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DApplicationLogItem[] results = null;

            try {
                results = bean.getApplicationLogItems(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }
    /**
     * Fetches application log items through the privileged callback and retries once with a
     * freshly looked-up bean after a failure that qualifies.
     */
    @Override
    public DApplicationLogItem[] getApplicationLogItems(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // The guard runs before any remote work, so a proxy that is not logged in never touches
        // the bean.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_17 action_ = new PrivilegedAction_17(filter, info);
        EJBMethodResult result = null;
        DApplicationLogItem[] returnValue = null;

        try {
            // Any Throwable from the first call is examined here; only server exceptions tagged
            // 0022 or 0050 (except a failed password check) and failures that are not server
            // exceptions at all lead to a fresh lookup and one retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // A 0050 error about a failed password check is rethrown at once, because repeating
            // the call with the same subject would meet the same check again.
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            // The order of these two tests matters: the password check above must run first, since
            // this test lets every 0050 through to the retry path.
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            // The first failure is logged before the retry, so it stays on record even when the
            // second attempt succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationLogItems");
            EventLog.logException(e, this, "getApplicationLogItems");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                // If the lookup fails, the retry is dropped and the naming error becomes the cause
                // of a RuntimeException.
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                // The same action object is run again; it reads the bean field from the enclosing
                // instance when it runs, so it picks up the bean looked up just above.
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        // A null result means neither attempt returned one, and the method then returns null
        // without throwing.
        if (result != null) {
            returnValue = (DApplicationLogItem[]) result.getResult();
            // The value is read before the server exception is checked, but it is only returned
            // when no server exception was carried back.
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems: run once, check the error code, look up the bean again
     * and retry once.
     */
    @Override
    public DGlobalPropertyConfig[] getApplicationProperties(String[] names, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_18 action_ = new PrivilegedAction_18(names, info);
        EJBMethodResult result = null;
        DGlobalPropertyConfig[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password failures under code 0050 are not retried; see getApplicationLogItems.
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            // Server exceptions with any code other than 0022 or 0050 go straight to the caller.
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationProperties");
            EventLog.logException(e, this, "getApplicationProperties");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        // A server exception returned inside the result is thrown here; without it the caller
        // would get a null array and no error.
        if (result != null) {
            returnValue = (DGlobalPropertyConfig[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, returning applications that match the filter.
     */
    @Override
    public DApplication[] getApplications(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_19 action_ = new PrivilegedAction_19(filter, info);
        EJBMethodResult result = null;
        DApplication[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplications");
            EventLog.logException(e, this, "getApplications");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        // The cast expects the action to have put an array of DApplication into the result.
        if (result != null) {
            returnValue = (DApplication[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, looking up one area by its key.
     */
    @Override
    public DArea getAreaByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_20 action_ = new PrivilegedAction_20(key, info);
        EJBMethodResult result = null;
        DArea returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreaByKey");
            EventLog.logException(e, this, "getAreaByKey");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        // The cast expects the action to have put a single DArea into the result.
        if (result != null) {
            returnValue = (DArea) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, looking up one area by its name.
     */
    @Override
    public DArea getAreaByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_21 action_ = new PrivilegedAction_21(name, info);
        EJBMethodResult result = null;
        DArea returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreaByName");
            EventLog.logException(e, this, "getAreaByName");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        if (result != null) {
            returnValue = (DArea) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, returning areas that match the filter.
     */
    @Override
    public DArea[] getAreas(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_22 action_ = new PrivilegedAction_22(filter, info);
        EJBMethodResult result = null;
        DArea[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreas");
            EventLog.logException(e, this, "getAreas");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        if (result != null) {
            returnValue = (DArea[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, reading one batch by its key through
     * PrivilegedAction_23.
     */
    @Override
    public DBatch getBatchByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The action holds its arguments, so the retry sends the same key and read info.
        PrivilegedAction_23 action_ = new PrivilegedAction_23(key, info);
        EJBMethodResult result = null;
        DBatch returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatchByKey");
            EventLog.logException(e, this, "getBatchByKey");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        if (result != null) {
            returnValue = (DBatch) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, reading one batch by its name through
     * PrivilegedAction_24.
     */
    @Override
    public DBatch getBatchByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_24 action_ = new PrivilegedAction_24(name, info);
        EJBMethodResult result = null;
        DBatch returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatchByName");
            EventLog.logException(e, this, "getBatchByName");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        if (result != null) {
            returnValue = (DBatch) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same flow as getApplicationLogItems, returning batches that match the filter through
     * PrivilegedAction_25.
     */
    @Override
    public DBatch[] getBatches(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_25 action_ = new PrivilegedAction_25(filter, info);
        EJBMethodResult result = null;
        DBatch[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatches");
            EventLog.logException(e, this, "getBatches");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }
        }

        // The cast expects the action to have put an array of DBatch into the result; a server
        // exception it carried is thrown instead of returning it.
        if (result != null) {
            returnValue = (DBatch[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
  /**
   * Wraps getCarrierClassByKey so it can run through callback.run under the proxy's Subject. A
   * AlleviaServerException is returned inside the EJBMethodResult rather than thrown, so the
   * caller rethrows it after the call returns. Any other exception is rethrown unchecked, which
   * puts it on the caller's retry path.
   */
  class PrivilegedAction_31
    implements PrivilegedAction
  {
    long key;
    DReadInfo info;
    PrivilegedAction_31(long key,DReadInfo info) {
      this.key= key;
      this.info= info;
    }

    public Object run()
    {
      DCarrierClass dcc = null;
      try {
          dcc = bean.getCarrierClassByKey(key, info);
      } catch (AlleviaServerException de) {
          de.printStackTrace();
          // dcc is still null here, so the result carries only the server exception.
          return new EJBMethodResult(dcc ,de);
      } catch (Exception e) {
          e.printStackTrace();
          // Wrapping keeps the original as the cause, so the caller's catch of Throwable still
          // sees it and can retry.
          throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(dcc);
      
    }
   }
/**
 * Same contract as PrivilegedAction_31, but for getCUDSupportByType with a short type code.
 */
class PrivilegedAction_30
  implements PrivilegedAction
{
  short type;
  DReadInfo info;
  PrivilegedAction_30(short type,DReadInfo info) {
    this.type= type;
    this.info= info;
  }

  public Object run()
  {
    DCUDSupport dcc = null;
    try {
        dcc = bean.getCUDSupportByType(type, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 }
/**
 * Same contract as PrivilegedAction_31, for getBomItemsWithProductionPlans. The fields are named
 * parentKey and childKey here, while the public method passes batchKey and stepKey into them in
 * that order.
 */
class PrivilegedAction_29
  implements PrivilegedAction
{
  long parentKey;
  long childKey;
  DReadInfo info;
  PrivilegedAction_29(long parentKey,long childKey,DReadInfo info) {
    this.parentKey= parentKey;
    this.childKey= childKey;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeBomItem[] dcc = null;
    try {
        dcc = bean.getBomItemsWithProductionPlans(parentKey, childKey, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 }
/**
 * Same contract as PrivilegedAction_31, for getBomItemsWithConsumptionPlans. The constructor
 * argument order must match the bean call's (parentKey, childKey) order.
 */
class PrivilegedAction_28
  implements PrivilegedAction
{
  long parentKey;
  long childKey;
  DReadInfo info;
  PrivilegedAction_28(long parentKey,long childKey,DReadInfo info) {
    this.parentKey= parentKey;
    this.childKey= childKey;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeBomItem[] dcc = null;
    try {
        dcc = bean.getBomItemsWithConsumptionPlans(parentKey, childKey, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 }
/**
 * Same contract as PrivilegedAction_31, for getBomItemProductionPlans by filter.
 */
class PrivilegedAction_27
  implements PrivilegedAction
{
  DFilter filter;
  DReadInfo info;
  PrivilegedAction_27(DFilter filter,DReadInfo info) {
    this.filter= filter;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeProductionPlan[] dcc = null;
    try {
        dcc = bean.getBomItemProductionPlans(filter, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 }
/**
 * Same contract as PrivilegedAction_31, for getBomItemConsumptionPlans by filter.
 */
class PrivilegedAction_26
  implements PrivilegedAction
{
  DFilter filter;
  DReadInfo info;
  PrivilegedAction_26(DFilter filter,DReadInfo info) {
    this.filter= filter;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeConsumptionPlan[] dcc = null;
    try {
        dcc = bean.getBomItemConsumptionPlans(filter, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 }
  /**
   * Get all Bill of Material Item Consumption Plans matching the filter.
   * @param filter A filter for the consumption plans
   * @return The matching consumption plans
   */
  public DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(DFilter filter, DReadInfo readInfo) throws
      AlleviaServerException {

    // Every public method checks loggedIn first and fails unchecked, without contacting the
    // server, when it is false.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
      PrivilegedAction_26 action= new PrivilegedAction_26(filter,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        // The action is built once and reused for the retry, so both attempts send the same
        // arguments.
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // A 0050 error whose text reports a failed password check is rethrown at once. It must be
      // tested before the retry condition below, which would otherwise retry every 0050 and repeat
      // the bad login.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      // The call is retried once when the throwable is not a AlleviaServerException, or when it
      // carries message id 0022 or 0050. Every other server exception is rethrown unchanged.
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemConsumptionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemConsumptionPlans");
        // A fresh lookup replaces the shared bean field before the retry. The reused action reads
        // bean when it runs, so it picks up the new reference.
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          // There is only one retry. If it throws a RemoteException, the exception is
          // printed and rethrown unchecked.
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    // A null ejbResult gives a null result. If a result exists, a server exception carried inside
    // it takes precedence over the value it also holds.
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast assumes the action returned this array type. A null result passes through as null.
    return (DRuntimeConsumptionPlan[])result;
  }
  /**
   * Get all Bill of Material Item Production Plans matching the filter.
   * @param filter A filter for the production plans
   * @return The matching production plans
   */
  public DRuntimeProductionPlan[] getBomItemProductionPlans(DFilter filter, 
		  DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and single-retry flow as getBomItemConsumptionPlans.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_27 action= new PrivilegedAction_27(filter,readInfo);

    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are rethrown before the retry test, as in
      // getBomItemConsumptionPlans.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemProductionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemProductionPlans");
        // The bean is re-looked-up with ejbLookupString. A naming failure ends the call unchecked,
        // with the NamingException as its cause.
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeProductionPlan[])result;
  }
  /**
   * Get the BOM Items with their consumption plans for the input keys.
   * @return The matching BOM Items
   */
  public DRuntimeBomItem[] getBomItemsWithConsumptionPlans(long batchKey,
      long stepKey, DReadInfo readInfo) throws AlleviaServerException {
    // batchKey and stepKey are passed to PrivilegedAction_28 in that order, and it forwards them
    // to the bean as its two keys.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    PrivilegedAction_28 action= new PrivilegedAction_28(batchKey,stepKey,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // This is the same check-then-retry sequence as the other methods. Any change here must be
      // repeated in each copy so they stay consistent.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemsWithConsumptionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemsWithConsumptionPlans");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeBomItem[])result;
  }
  /**
   * Get the BOM Items with their production plans for the input keys.
   * @return The matching BOM Items
   */
  public DRuntimeBomItem[] getBomItemsWithProductionPlans(long batchKey,
      long stepKey, DReadInfo readInfo) throws AlleviaServerException {
    // batchKey and stepKey go to PrivilegedAction_29 in the same order as for the consumption-plan
    // variant.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    PrivilegedAction_29 action= new PrivilegedAction_29(batchKey,stepKey,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemsWithProductionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemsWithProductionPlans");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeBomItem[])result;
  }
  /**
   * Get the CUD Support for the input type.
   *
   * @param type The type of CUD Support
   * @return The CUD Support for the input type
   */
  public DCUDSupport getCUDSupportByType(short type, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow. The short type code is handed to the bean unchanged.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_30 action= new PrivilegedAction_30(type,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCUDSupportByType");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCUDSupportByType");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // A null result is returned as null when the server found nothing.
    return (DCUDSupport)result;
  }
  /**
   * Returns the Carrier Classes matching the filter as an array of
   * DCarrierClass objects.
   */
  public DCarrierClass[] getCarrierClasses(DFilter filter1, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow. filter1 is passed through to PrivilegedAction_33 unchanged.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_33 action= new PrivilegedAction_33(filter1,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClasses");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClasses");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast expects DCarrierClass[] from the action's result.
    return (DCarrierClass[])result;
  }
  /**
   * Get the Carrier Class Data associated with the input key
   *
   * @param key The key of an Carrier Class
   * @return The Carrier Class matching the input key
   */
  public DCarrierClass getCarrierClassByKey(long key, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow, using PrivilegedAction_31 for lookup by key.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_31 action= new PrivilegedAction_31(key,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClassByKey");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClassByKey");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // A null result is returned as null when the server found nothing.
    return (DCarrierClass)result;
}
  /**
   * Get the Carrier Class Data associated with the input name
   *
   * @param name The name of an Carrier Class
   * @return The Carrier Class matching the input name
   */
  public DCarrierClass getCarrierClassByName(String name, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow, using PrivilegedAction_32 for lookup by name.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_32 action= new PrivilegedAction_32(name,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClassByName");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClassByName");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DCarrierClass)result;
  }
  /**
   * Get the checkout Activity Set associated with the input key.
   * @param activitySetKey The key of the Activity Set
   * @return The matching Activity Set
   */
  public DActivitySet getCheckoutActivitySetByKey(long activitySetKey,
      DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and retry flow, using PrivilegedAction_34 for the checkout activity set.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_34 action= new PrivilegedAction_34(activitySetKey,readInfo);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCheckoutActivitySetByKey");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCheckoutActivitySetByKey");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast expects a DActivitySet. A null result is returned as null.
    return (DActivitySet)result;
  }
    /**
     * Carries one getCheckoutAddOnByKey call into callback.run so it executes under the stored
     * subject. The bean field is read when run() executes, not when the action is built, so a bean
     * replaced by a re-lookup is used on the retry.
     */
    class PrivilegedAction_35 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_35(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DAddOn ret = null;
            try 
            {
                ret = bean.getCheckoutAddOnByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Fetches the add-on for key through the bean, running as subject. A failure that is not a
     * server exception gets exactly one retry against a freshly looked-up bean. Returns null when
     * no result object was obtained.
     */
    public DAddOn getCheckoutAddOnByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        // This is checked before any remote work and reported as an unchecked exception, not a
        // AlleviaServerException, so callers catching only the declared type will not see it.
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        // The same action instance is reused for the retry, so both attempts send the identical
        // key and info.
        PrivilegedAction_35 action = new PrivilegedAction_35(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // Password failures and server errors other than 0022/0050 are rethrown;
            // anything else triggers a bean re-lookup and a single retry.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                // Only a 0050 whose message text names a password check is rethrown here. Any
                // other 0050, including one with a null message, falls through to the retry.
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // This runs after the password test, so a password-related 0050 never reaches the
            // retry. A 0022, or any throwable that is not a server exception, continues to the
            // re-lookup.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutAddOnByKey");
            EventLog.logException(t, this, "getCheckoutAddOnByKey");
            try 
            {
                // The new bean must be assigned before the second run, because the action reads
                // this field at run time. The field is shared by every method in this class, so
                // later calls use the new bean as well.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                // Naming failure ends the call unchecked with no second attempt.
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // This is the second and last attempt. Only RemoteException is caught here, and
                // rethrown unchecked. Any other throwable from this call propagates to the caller
                // unchanged.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        // A null result means the callback returned null, so the method returns null instead
        // of throwing.
        if (result != null) 
        {
            ret = result.getResult();
            // A server exception carried in the result is thrown only after the result is read.
            // Whatever ret held is then discarded.
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DAddOn)ret;
    }
     /**
      * Same carrier as the add-on action, but for getCheckoutApplicationByKey. The bean is read at
      * run time, so a re-lookup done by the caller applies to the retry.
      */
     class PrivilegedAction_36 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_36(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DApplication ret = null;
            try 
            {
                ret = bean.getCheckoutApplicationByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Same login check, password rule and single retry as getCheckoutAddOnByKey, applied to
     * applications.
     */
    public DApplication getCheckoutApplicationByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_36 action = new PrivilegedAction_36(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // A password-check failure under 0050 is final. Retrying with the same subject could
            // not succeed.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // Any server exception other than 0022 or 0050 is passed straight to the caller
            // without a re-lookup.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutApplicationByKey");
            EventLog.logException(t, this, "getCheckoutApplicationByKey");
            try 
            {
                // Replacing the shared bean here also affects the other getCheckout methods.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // Final attempt. A RemoteException is rethrown unchecked.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DApplication)ret;
    }
     /**
      * Carrier for getCheckoutDataDictionaryClassByKey. It has the same split: server exceptions
      * are returned in the result, and anything else is thrown unchecked.
      */
     class PrivilegedAction_37 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_37(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DDataDictionaryClass ret = null;
            try 
            {
                ret = bean.getCheckoutDataDictionaryClassByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Data dictionary class variant. The login check and one retry after a re-lookup match the
     * other methods.
     */
    public DDataDictionaryClass getCheckoutDataDictionaryClassByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_37 action = new PrivilegedAction_37(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // The message text is tested for either of two password phrases. Each is a substring
            // match, so surrounding text does not matter.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutDataDictionaryClassByKey");
            EventLog.logException(t, this, "getCheckoutDataDictionaryClassByKey");
            try 
            {
                // Lookup happens before the retry so the action sees the new bean.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        // After a successful first attempt, result is never null here. It can be null only when
        // the retry's callback returned null.
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DDataDictionaryClass)ret;
    }
     /**
      * Carrier for getCheckoutLabelDataDefinitionByKey, run under the stored subject by
      * callback.run.
      */
     class PrivilegedAction_38 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_38(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DLabelDataDefinition ret = null;
            try 
            {
                ret = bean.getCheckoutLabelDataDefinitionByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Label data definition variant with the same error rules. Password 0050 and non-0022/0050
     * server errors are thrown at once. Everything else is retried once.
     */
    public DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_38 action = new PrivilegedAction_38(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // A 0022 always reaches the retry, whatever its message text.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLabelDataDefinitionByKey");
            EventLog.logException(t, this, "getCheckoutLabelDataDefinitionByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // Nothing is logged through EventLog if this retry fails with a RemoteException.
                // The failure goes to the stack trace print and is rethrown unchecked.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DLabelDataDefinition)ret;
    }
     /**
      * Carrier for getCheckoutLabelDesignByKey. Key and info are fixed at construction and reused
      * if the call is retried.
      */
     class PrivilegedAction_39 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_39(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DLabelDesign ret = null;
            try 
            {
                ret = bean.getCheckoutLabelDesignByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Label design variant. Its behaviour matches the other getCheckout methods.
     */
    public DLabelDesign getCheckoutLabelDesignByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_39 action = new PrivilegedAction_39(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            // The first failure is logged before the re-lookup, so it is recorded even if the
            // lookup then fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLabelDesignByKey");
            EventLog.logException(t, this, "getCheckoutLabelDesignByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DLabelDesign)ret;
    }
     /**
      * Carrier for getCheckoutMasterRecipeByKey. It returns server exceptions inside
      * EJBMethodResult and wraps all others unchecked.
      */
     class PrivilegedAction_40 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_40(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DMasterRecipe ret = null;
            try 
            {
                ret = bean.getCheckoutMasterRecipeByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Master recipe variant. The caller gets the recipe, a thrown AlleviaServerException or an
     * unchecked exception.
     */
    public DMasterRecipe getCheckoutMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_40 action = new PrivilegedAction_40(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutMasterRecipeByKey");
            EventLog.logException(t, this, "getCheckoutMasterRecipeByKey");
            try 
            {
                // When the lookup succeeds but the retried call fails with a server exception
                // carried in the result, that exception is thrown below.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DMasterRecipe)ret;
    }
    /**
     * Report data definition variant. It follows the same single-retry rules as the methods
     * above.
     */
    public DReportDataDefinition getCheckoutReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_41 action = new PrivilegedAction_41(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // Server exceptions other than 0022 or 0050 are not retried.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutReportDataDefinitionByKey");
            EventLog.logException(t, this, "getCheckoutReportDataDefinitionByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DReportDataDefinition)ret;
    }
    /**
     * Report design variant. Its login check, password rule and retry match the other getCheckout
     * methods.
     */
    public DReportDesign getCheckoutReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_42 action = new PrivilegedAction_42(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutReportDesignByKey");
            EventLog.logException(t, this, "getCheckoutReportDesignByKey");
            try 
            {
                // The re-lookup uses the stored lookup string and context. The new bean stays in
                // place for every later call.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DReportDesign)ret;
    }
    /**
     * Template recipe variant.
     */
    public DTemplateRecipe getCheckoutTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_43 action = new PrivilegedAction_43(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // After the password test, only 0022, other 0050 messages, and non-server throwables
            // reach the retry.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutTemplateRecipeByKey");
            EventLog.logException(t, this, "getCheckoutTemplateRecipeByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
            }

        }
        // The carried server exception takes precedence over any result value.
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DTemplateRecipe)ret;
    }
	public DConnection[] getConnections(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			// Every service call needs a prior login. Here the proxy fails fast with an unchecked
			// exception and never contacts the server.
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_44 action = new PrivilegedAction_44(filter, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		// Stays null unless an EJBMethodResult comes back, so every failed path that does not
		// throw returns null.
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{
		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			// A "0050" whose message names a failed password check is thrown at once, because a
			// retry with the same subject would fail the same way. Any other "0050" goes on to the
			// retry below.
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Server exceptions thrown straight out of callback.run skip the retry unless
				// their id is "0022" or "0050". Non-server throwables, such as runtime errors from
				// the action, always take the retry path.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnections");
			// The exception that triggered the retry is logged here and not rethrown. If the retry
			// succeeds, the caller never sees it.
			EventLog.logException(e, this, "getConnections");
		
			// re-lookup the ejb
			try
			{
				// The new reference replaces the shared field before the retry, so the same action
				// object is run again without being rebuilt.
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				// When the re-lookup fails, the original exception is only logged and the caller
				// gets this unchecked exception instead.
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				// A RemoteException on the retry is printed and rethrown unchecked. Any other
				// throwable from the retry propagates unchanged.
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			// The result value is read before the exception check. A server exception reported by
			// the bean still wins over any partial value.
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// The cast needs the action to wrap a DConnection[] or null.
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}
	public DConnection[] getConnectionsByKeys(long[] keys) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_45 action = new PrivilegedAction_45(keys);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: only ids "0022" and "0050", or any
				// non-server throwable, lead to the re-lookup and one more attempt.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionsByKeys");
			EventLog.logException(e, this, "getConnectionsByKeys");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		// An empty key array is passed to the bean as it is, with no short-circuit here.
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}
	public DConnection[] getConnectionsForOwner(long ownerKey, short ownerType, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_46 action = new PrivilegedAction_46(ownerKey, ownerType, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionsForOwner");
			EventLog.logException(e, this, "getConnectionsForOwner");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DConnection[])o;
	}
	public DControlRecipe getControlRecipeByKey(long key, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_47 action = new PrivilegedAction_47(key, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipeByKey");
			EventLog.logException(e, this, "getControlRecipeByKey");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DControlRecipe)o;
	}
	public DControlRecipe getControlRecipeByName(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_48 action = new PrivilegedAction_48(name, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipeByName");
			EventLog.logException(e, this, "getControlRecipeByName");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DControlRecipe)o;
	}
	public DControlRecipe[] getControlRecipes(DFilter filter, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_49 action = new PrivilegedAction_49(filter, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getControlRecipes");
			EventLog.logException(e, this, "getControlRecipes");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DControlRecipe[])o;
	}
	public DProcessBom getCurrentProcessBom(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_50 action = new PrivilegedAction_50(name, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getCurrentProcessBom");
			EventLog.logException(e, this, "getCurrentProcessBom");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DProcessBom)o;
	}
	public DDataDictionaryClass getDataDictionaryClassByKey(long key, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_51 action = new PrivilegedAction_51(key, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassByKey");
			EventLog.logException(e, this, "getDataDictionaryClassByKey");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DDataDictionaryClass)o;
	}
	public DDataDictionaryClass getDataDictionaryClassByName(String name, DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
	
		// create method call wrapper
		PrivilegedAction_52 action = new PrivilegedAction_52(name, info);
	
		// perform action with retry on connection failure
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// invoke the method through the wrapper
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable e)
		{

		    // bad password
		    if(e instanceof AlleviaServerException  && "0050".equals(((AlleviaServerException)e).getMessageId())){
		    	//check whether the password check itself failed
			String msg =((AlleviaServerException)e).getFormattedMessage();
			if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
				// don't retry
				throw (AlleviaServerException)e;
			}

		    }


			// which exceptions warrant the retry logic?
			// server exceptions other than "0022" and "0050" are passed on without a retry
			if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// Same retry rule as in getConnections: ids other than "0022" and "0050" are
				// passed straight to the caller.
				throw (AlleviaServerException)e;
			}

			// the connection failed, so try to recover
			EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClassByName");
			EventLog.logException(e, this, "getDataDictionaryClassByName");
		
			// re-lookup the ejb
			try
			{
				bean = (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
			}
			catch(NamingException e2)
			{
				throw new RuntimeException("Failed re-lookup.",e2);
			}
	
			// re-execute the method
			try
			{
				// invoke the method through the wrapper
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch(RemoteException re)
			{
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
	
		}
	
		// the action class wraps return objects and server exceptions in an EJBMethodResult; unwrap it here
		if(result != null)
		{
			o = result.getResult();
			// re-throw server exception if nessesary
			if(result.getServerException() != null)
				throw result.getServerException();
		}
	
		return (com.allevia.plantops.common.dataobjects.DDataDictionaryClass)o;
	}
	/**
	 * Runs bean.getControlRecipes as the subject. It reads the outer bean field at run time, so
	 * the same instance works for both the first call and the retry.
	 */
	class PrivilegedAction_49 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;
		PrivilegedAction_49(DFilter filter, DReadInfo info)
		{
			this.filter  = filter;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe[] recipes = null;
			try
			{
	
				recipes = bean.getControlRecipes(filter, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// A server exception from the bean is returned inside the result, not thrown. The
				// caller rethrows it after unwrapping, and it never triggers the retry.
				return new EJBMethodResult(recipes, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any other exception, including remote failures, is rethrown unchecked so
				// callback.run propagates it and the caller takes the retry path.
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipes);
		}
	}
	/**
	 * Wraps bean.getControlRecipeByName. Server exceptions travel inside the result, and other
	 * exceptions are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_48 implements PrivilegedAction
	{
		String name;
		DReadInfo info;
		PrivilegedAction_48(String name, DReadInfo info)
		{
			this.name  = name;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe recipe = null;
			try
			{
	
				recipe = bean.getControlRecipeByName(name, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(recipe, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipe);
		}
	}
	/**
	 * Wraps bean.getControlRecipeByKey. Server exceptions travel inside the result, and other
	 * exceptions are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_47 implements PrivilegedAction
	{
		long key;
		DReadInfo info;
		PrivilegedAction_47(long key, DReadInfo info)
		{
			this.key  = key;
			this.info = info;
		}
		public Object run()
		{
			DControlRecipe recipe = null;
			try
			{
	
				recipe = bean.getControlRecipeByKey(key, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(recipe, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(recipe);
		}
	}
	/**
	 * Wraps bean.getConnectionsForOwner, keeping the owner key and type exactly as passed.
	 */
	class PrivilegedAction_46 implements PrivilegedAction
	{
		long ownerKey;
		short ownerType;
		DReadInfo info;
		PrivilegedAction_46(long ownerKey, short ownerType, DReadInfo info)
		{
			this.ownerKey  = ownerKey;
			this.ownerType = ownerType;
			this.info = info;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnectionsForOwner(ownerKey, ownerType, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}
	/**
	 * Wraps bean.getConnectionsByKeys. It holds the caller's array reference, so changing that
	 * array before a retry changes what the retry sends.
	 */
	class PrivilegedAction_45 implements PrivilegedAction
	{
		long[] keys;
		PrivilegedAction_45(long[] keys)
		{
			this.keys  = keys;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnectionsByKeys(keys);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}
	/**
	 * Wraps bean.getConnections. Server exceptions travel inside the result, and other exceptions
	 * are rethrown unchecked to trigger the retry.
	 */
	class PrivilegedAction_44 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;
		PrivilegedAction_44(DFilter filter, DReadInfo info)
		{
			this.filter  = filter;
			this.info = info;
		}
		public Object run()
		{
			DConnection[] connections = null;
			try
			{
	
				connections = bean.getConnections(filter, info);
	
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(connections, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
	
			return new EJBMethodResult(connections);
		}
	}
	/**
	 * Wraps getEquipmentClasses for callback.run. A server exception from the bean is returned
	 * inside the result rather than thrown, so it travels back as data and skips the caller's
	 * retry path. Any other exception is rethrown unchecked, so the caller's catch block sees it
	 * and retries.
	 */
	class PrivilegedAction_57 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_57(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass[] decs = null;

			try {
				decs = bean.getEquipmentClasses(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				// decs is still null here, so the result carries only the exception.
				return new EJBMethodResult(decs, dse);
			} catch (Exception e) {
				e.printStackTrace();
				// Keeping the cause means the caller logs the underlying failure, not just its
				// message.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(decs);
		}
	}
	@Override
	public DEquipmentClass[] getEquipmentClasses(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// This check happens before any remote work, so no lookup or retry is attempted while
		// logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action instance serves both attempts. It holds only the arguments and reads the bean
		// field afresh on each run.
		PrivilegedAction_57 action = new PrivilegedAction_57(filter, info);

		EJBMethodResult result = null;
		DEquipmentClass[] decs = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A 0050 caused by a failed password check is rethrown at once. A fresh lookup with
            // the same Subject would meet the same check, so retrying would only repeat the
            // failure. Only the formatted message tells this case apart from other 0050 errors, so
            // the match depends on the server's exact wording. A null message falls through to the
            // retry.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            // The first failure is logged here, because a successful retry would otherwise leave
            // no trace of it.
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClasses");
           	EventLog.logException(e, this, "getEquipmentClasses");
        	try {
				// If the re-lookup fails, the method gives up with an unchecked exception carrying
				// the naming cause, and the call is not retried.
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// There is only one retry. A RemoteException here is printed and rethrown unchecked.
        	// Any other throwable from this second call propagates unchanged, without a third
        	// attempt.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A null result means no value and no server exception, and the method returns null.
		if (result != null) {
			// The payload is read before the exception is checked. When the bean reported a server
			// exception, that exception wins and the payload is discarded.
			decs = (DEquipmentClass[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return decs;
	}
	/**
	 * Same pattern as PrivilegedAction_57, for getEquipmentClassByKey. A server exception is
	 * returned in the result, and anything else is rethrown unchecked so the caller retries.
	 */
	class PrivilegedAction_55 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_55(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass dec = null;

			try {
				dec = bean.getEquipmentClassByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dec, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dec);
		}
	}
	@Override
	public DEquipmentClass getEquipmentClassByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// Same flow as getEquipmentClasses: login check, one attempt, a single re-lookup and retry
		// for retryable failures, then unpacking of the result.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_55 action = new PrivilegedAction_55(key, info);

		EJBMethodResult result = null;
		DEquipmentClass dec = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 skips the retry and reaches the caller
            // directly.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassByKey");
           	EventLog.logException(e, this, "getEquipmentClassByKey");
        	// The bean field is shared by all methods, so a re-lookup here also changes the bean
        	// later calls use.
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// A RemoteException on the retry is rethrown unchecked.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			dec = (DEquipmentClass) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dec;
	}
	/**
	 * Same pattern as PrivilegedAction_57, for getDataDictionaryClasses. Server exceptions travel
	 * in the result, and others are rethrown unchecked.
	 */
	class PrivilegedAction_53 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_53(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DDataDictionaryClass[] dddcs = null;

			try {
				dddcs = bean.getDataDictionaryClasses(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dddcs, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dddcs);
		}
	}
	@Override
	public DDataDictionaryClass[] getDataDictionaryClasses(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_53 action = new PrivilegedAction_53(filter, info);

		EJBMethodResult result = null;
		DDataDictionaryClass[] dddcs = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getDataDictionaryClasses");
           	EventLog.logException(e, this, "getDataDictionaryClasses");
        	// The re-lookup uses the same lookup string and context as the original bean.
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	// The same action is reused, so the second attempt sends identical filter and read
        	// info.
        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A null result yields a null array rather than an empty one.
		if (result != null) {
			dddcs = (DDataDictionaryClass[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dddcs;
	}
	/**
	 * Same pattern as PrivilegedAction_57, for getDownstreamConnectables. key and level are passed
	 * through to the bean unchanged.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {
		long key;
		short level;
		DReadInfo info;

		PrivilegedAction_54(long key, short level, DReadInfo info) {
			this.key = key;
			this.level = level;
			this.info = info;
		}

		@Override
		public Object run() {
			DConnectable[] connectables = null;

			try {
				connectables = bean.getDownstreamConnectables(key, level, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(connectables, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(connectables);
		}
	}
	@Override
	public DConnectable[] getDownstreamConnectables(long key, short level, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_54 action = new PrivilegedAction_54(key, level, info);

		EJBMethodResult result = null;
		DConnectable[] connectables = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getDownstreamConnectables");
           	EventLog.logException(e, this, "getDownstreamConnectables");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				// The retry runs as the same Subject.
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A server exception from the bean is thrown only here, after the result has come back
		// through the callback.
		if (result != null) {
			connectables = (DConnectable[])result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return connectables;
	}
	/**
	 * Same pattern as PrivilegedAction_57, for getEquipmentClassByName. The name is passed through
	 * as given, including null.
	 */
	class PrivilegedAction_56 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_56(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DEquipmentClass dec = null;

			try {
				dec = bean.getEquipmentClassByName(name, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dec, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dec);
		}
	}
	@Override
	public DEquipmentClass getEquipmentClassByName(String name, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_56 action = new PrivilegedAction_56(name, info);

		EJBMethodResult result = null;
		DEquipmentClass dec = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getEquipmentClassByName");
           	EventLog.logException(e, this, "getEquipmentClassByName");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				// A RemoteException on the retry is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			dec = (DEquipmentClass) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return dec;
	}
	/**
	 * Same pattern as PrivilegedAction_57, for getFSMConfigurationByKey.
	 */
	class PrivilegedAction_58 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_58(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DFSMConfiguration configuration = null;

			try {
				configuration = bean.getFSMConfigurationByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(configuration, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(configuration);
		}
	}
	@Override
	public DFSMConfiguration getFSMConfigurationByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_58 action = new PrivilegedAction_58(key, info);

		EJBMethodResult result = null;
		DFSMConfiguration configuration = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {


            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationByKey");
           	EventLog.logException(e, this, "getFSMConfigurationByKey");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			configuration = (DFSMConfiguration) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configuration;
	}
	@Override
	public DFSMConfiguration getFSMConfigurationByName(String name, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_59, which is expected to follow the same contract as the
		// other actions. Server exceptions must come back inside the result for the rethrow below
		// to apply.
		PrivilegedAction_59 action = new PrivilegedAction_59(name, info);

		EJBMethodResult result = null;
		DFSMConfiguration configuration = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurationByName");
           	EventLog.logException(e, this, "getFSMConfigurationByName");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A null result returns null here.
		if (result != null) {
			configuration = (DFSMConfiguration) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configuration;
	}
	@Override
	public DFSMConfiguration[] getFSMConfigurations(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_60. Its result is cast to DFSMConfiguration[] below, so the
		// action must return that array type.
		PrivilegedAction_60 action = new PrivilegedAction_60(filter, info);

		EJBMethodResult result = null;
		DFSMConfiguration[] configurations = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFSMConfigurations");
           	EventLog.logException(e, this, "getFSMConfigurations");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A null result yields a null array.
		if (result != null) {
			configurations = (DFSMConfiguration[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return configurations;
	}
	@Override
	public DFlexibleStateModel getFlexibleStateModelByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// This uses PrivilegedAction_61. Its result is cast to DFlexibleStateModel below.
		PrivilegedAction_61 action = new PrivilegedAction_61(key, info);

		EJBMethodResult result = null;
		DFlexibleStateModel fsm = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {

            // A password-check failure reported as 0050 is rethrown before the retry decision.
            if (e instanceof AlleviaServerException) {
            	if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                	String messageDetail = ((AlleviaServerException)e).getFormattedMessage();
                	if (messageDetail != null && (messageDetail.contains("Password check failed for user") || messageDetail.contains("checkPassword failed for user"))) {
                		throw (AlleviaServerException)e;
                	}
                }
            }

            // Only 0022, 0050 and non-server errors lead to a re-lookup and retry
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelByKey");
           	EventLog.logException(e, this, "getFlexibleStateModelByKey");
        	try {
				bean = (ObjectRetrieval2)(initialContext.lookup(ejbLookupString));
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

        	try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A server exception carried in the result is thrown after the cast and takes precedence
		// over any value.
		if (result != null) {
			fsm = (DFlexibleStateModel) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return fsm;
	}
    public DFlexibleStateModel getFlexibleStateModelByName(String name, DReadInfo info) throws AlleviaServerException
    {

        // Every call requires a prior login and fails with an unchecked exception otherwise,
        // before any remote call or retry.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        // The arguments are captured once, so the first attempt and the retry send identical
        // values.
        PrivilegedAction_62 action = new PrivilegedAction_62(name, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// A 0050 error is only passed through when its text reports a failed password check.
			// Retrying with the same credentials cannot succeed, so the caller gets the original
			// exception at once and no re-lookup is tried.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            // Retry rule: a AlleviaServerException with any message id other than 0022 or 0050
            // goes straight to the caller. Everything else gets one re-lookup and one retry: any
            // other Throwable, a 0022, or a 0050 that is not about a password.
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelByName");
				EventLog.logException(e, this, "getFlexibleStateModelByName");

				//Re-lookup
				try
				{
					// The actions read the bean field when they run, not when they are built, so
					// replacing it here makes the retry below use the freshly looked-up bean even
					// though the same action object is passed again.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					// This is the only retry; there is no loop. If this run throws
					// RemoteException, the trace is printed and it is rethrown unchecked.
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			// A server-side AlleviaServerException travels back inside the result instead of
			// being thrown through callback.run. It is rethrown here after the result has been
			// read, so the caller sees the exception and never the partial result.
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		// A null result, or a null methodResult, comes back as null rather than as an error.
		return ret != null ? (DFlexibleStateModel)ret : null;
    }
    public DFlexibleStateModel[] getFlexibleStateModels(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        // Same precondition as the other methods: not logged in means an unchecked failure with no
        // remote call.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_63 action = new PrivilegedAction_63(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures reported as 0050 are not retried. See the rule described in
			// getFlexibleStateModelByName.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModels");
				EventLog.logException(e, this, "getFlexibleStateModels");

				//Re-lookup
				try
				{
					// Must happen before the retry, because the action picks up the bean field
					// when it runs.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			// The server exception takes precedence over any result in the same EJBMethodResult.
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DFlexibleStateModel[])ret : null;
    }
    public DGraphInfo[] getGraphInfoForOwner(long ownerKey, short ownerType, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_64 action = new PrivilegedAction_64(ownerKey, ownerType, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures are passed straight through, since a retry would fail the
			// same way.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getGraphInfoForOwner");
				EventLog.logException(e, this, "getGraphInfoForOwner");

				//Re-lookup
				try
				{
					// Re-lookup first so the second run reaches the new bean. A naming failure
					// ends the call unchecked and skips the retry.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DGraphInfo[])ret : null;
    }
    public DInventoryBatchRelation[] getInProgressInventoryBatchRelations(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_65 action = new PrivilegedAction_65(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Same retry policy as the other methods. Only non-password 0050s, 0022s and
			// non-Allevia throwables lead to a retry.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInProgressInventoryBatchRelations");
				EventLog.logException(e, this, "getInProgressInventoryBatchRelations");

				//Re-lookup
				try
				{
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					// A RemoteException here is rethrown unchecked.
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatchRelation[])ret : null;
    }
    public DInventoryBatch getInventoryBatchByKey(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_66 action = new PrivilegedAction_66(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures are rethrown unchanged, without a retry.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchByKey");
				EventLog.logException(e, this, "getInventoryBatchByKey");

				//Re-lookup
				try
				{
					// The lookup string is the one the instance was set up with, so the retry
					// targets the same JNDI name.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch)ret : null;
    }
    public DInventoryBatch getInventoryBatchByName(String name, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_67 action = new PrivilegedAction_67(name, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// A 0050 whose formatted message is null falls through to the retry path.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchByName");
				EventLog.logException(e, this, "getInventoryBatchByName");

				//Re-lookup
				try
				{
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch)ret : null;
    }
    public DInventoryBatch[] getInventoryBatches(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_68 action = new PrivilegedAction_68(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Same password-failure passthrough as the other methods.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatches");
				EventLog.logException(e, this, "getInventoryBatches");

				//Re-lookup
				try
				{
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch[])ret : null;
    }
    public DInventoryContainerHistory[] getInventoryContainerHistories(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_69 action = new PrivilegedAction_69(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            // The first attempt; its failures are sorted by the rules below.
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryContainerHistories");
				EventLog.logException(e, this, "getInventoryContainerHistories");

				//Re-lookup
				try
				{
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryContainerHistory[])ret : null;
    }
    public DLDTagSetDefinition getLDTagSetDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_70 action = new PrivilegedAction_70(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            // The first attempt runs as the stored subject through the proxy callback.
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionByKey");
				EventLog.logException(e, this, "getLDTagSetDefinitionByKey");

				//Re-lookup
				try
				{
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DLDTagSetDefinition)ret : null;
    }
/**
 * Carries the arguments for getInventoryBatchByName so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_67 implements PrivilegedAction
{

    String name;
    DReadInfo info;

    PrivilegedAction_67(String name, DReadInfo info)
    {

        this.name = name;
        this.info = info;
    }

    /**
     * Checked AlleviaServerExceptions cannot escape PrivilegedAction.run, so they are packed
     * into the EJBMethodResult for the outer method to rethrow. Any other exception is wrapped
     * unchecked, and the outer catch sees it as a retryable failure.
     */
    public Object run()
    {

        DInventoryBatch ret = null;

        try
        {
            ret = bean.getInventoryBatchByName(name, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // ret is always null at this point, so the result carries only the exception.
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The cause is kept, so the outer catch can still log the original exception.
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
/**
 * Carries the arguments for getInventoryBatchByKey so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_66 implements PrivilegedAction
{

    long key;
    DReadInfo info;

    PrivilegedAction_66(long key, DReadInfo info)
    {

        this.key = key;
        this.info = info;
    }

    public Object run()
    {

        DInventoryBatch ret = null;

        try
        {
            ret = bean.getInventoryBatchByKey(key, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
/**
 * Carries the arguments for getInProgressInventoryBatchRelations so the same call can be run again
 * after a re-lookup.
 */
class PrivilegedAction_65 implements PrivilegedAction
{

    long key;
    DReadInfo info;

    PrivilegedAction_65(long key, DReadInfo info)
    {

        this.key = key;
        this.info = info;
    }

    public Object run()
    {

        DInventoryBatchRelation[] ret = null;

        try
        {
            ret = bean.getInProgressInventoryBatchRelations(key, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
/**
 * Carries the arguments for getGraphInfoForOwner so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_64 implements PrivilegedAction
{

    long ownerKey;
    short ownerType;
    DReadInfo info;

    PrivilegedAction_64(long ownerKey, short ownerType, DReadInfo info)
    {

        this.ownerKey = ownerKey;
        this.ownerType = ownerType;
        this.info = info;
    }

    public Object run()
    {

        DGraphInfo[] ret = null;

        try
        {
            ret = bean.getGraphInfoForOwner(ownerKey, ownerType, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
/**
 * Carries the arguments for getFlexibleStateModels so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_63 implements PrivilegedAction
{

    DFilter filter;
    DReadInfo info;

    PrivilegedAction_63(DFilter filter, DReadInfo info)
    {

        this.filter = filter;
        this.info = info;
    }

    public Object run()
    {

        DFlexibleStateModel[] ret = null;

        try
        {
            ret = bean.getFlexibleStateModels(filter, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
/**
 * Carries the arguments for getFlexibleStateModelByName so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_62 implements PrivilegedAction
{

    String name;
    DReadInfo info;

    PrivilegedAction_62(String name, DReadInfo info)
    {

        this.name = name;
        this.info = info;
    }

    public Object run()
    {

        DFlexibleStateModel ret = null;

        try
        {
            ret = bean.getFlexibleStateModelByName(name, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}
	/**
	 * Runs getLabelByKey on the current bean. Each action class holds only its arguments and reads
	 * "bean" from the enclosing instance at run time.
	 */
	class PrivilegedAction_76 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_76(long key, DReadInfo readInfo){
			this.key=key;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLabel temp=null;
			try{
				temp=bean.getLabelByKey(key, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				// The server exception is returned alongside the (still null) result, not thrown.
				// This keeps checked server errors from escaping the privileged action, which
				// cannot throw checked exceptions; the caller rethrows it after unwrapping.
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				// Any other failure is rethrown unchecked with the original as its cause, so it
				// surfaces from callback.run and takes the caller's re-lookup and retry path.
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Runs getLDTemplates with the given filter. It reports server exceptions and other failures
	 * the same way as the other actions.
	 */
	class PrivilegedAction_75 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_75(DFilter filter, DReadInfo readInfo){
			this.filter=filter;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate[] temp=null;
			try{
				temp=bean.getLDTemplates(filter, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Runs getLDTemplateByName. The name is passed through unchanged, including null.
	 */
	class PrivilegedAction_74 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_74(String name, DReadInfo readInfo){
			this.name=name;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate temp=null;
			try{
				temp=bean.getLDTemplateByName(name, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Runs getLDTemplateByKey for the given key.
	 */
	class PrivilegedAction_73 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_73(long key, DReadInfo readInfo){
			this.key=key;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTemplate temp=null;
			try{
				temp=bean.getLDTemplateByKey(key, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Runs getLDTagSetDefinitions with the given filter.
	 */
	class PrivilegedAction_72 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_72(DFilter filter, DReadInfo readInfo){
			this.filter=filter;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTagSetDefinition[] temp=null;
			try{
				temp=bean.getLDTagSetDefinitions(filter, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Runs getLDTagSetDefinitionByName for the given name.
	 */
	class PrivilegedAction_71 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_71(String name, DReadInfo readInfo){
			this.name=name;
			this.readInfo=readInfo;
		}
		
		@Override
		public Object run() {
			DLDTagSetDefinition temp=null;
			try{
				temp=bean.getLDTagSetDefinitionByName(name, readInfo);
			}catch (AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(temp,e);
			} catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(temp);
		}
	}
    /**
     * Fetches a tag set definition by name. Server exceptions with ids 0022 or 0050 (other than
     * password-check failures) and non-server failures cause one re-lookup of the bean and one
     * retry.
     */
    @Override
    public DLDTagSetDefinition getLDTagSetDefinitionByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every public method refuses to run until "loggedIn" is set. This is an unchecked
		// exception, so it is not declared in the interface signature.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		// The action is built once and reused for the retry, so both attempts send the same
		// arguments.
		PrivilegedAction_71 tempAction=new PrivilegedAction_71(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			// A 0050 server exception whose formatted message names a failed password check is
			// rethrown at once, so bad credentials are reported to the caller rather than retried.
			// A null formatted message skips this test and the exception falls through to the
			// retry path.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			// Server exceptions with any id other than 0022 or 0050 are passed straight to the
			// caller. Only 0022, the 0050 cases not caught above, and non-server throwables
			// (runtime exceptions from the action, remote errors) reach the retry below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			// The first failure is logged under this method's name before the retry, so a retry
			// that succeeds still leaves a record of the failure.
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionByName");
			EventLog.logException(e,this,"getLDTagSetDefinitionByName");
			try {
				// The bean reference is replaced before the retry because the action reads the
				// outer field "bean" when it runs, not a copy taken at construction. The same
				// action object can therefore be run again and will use the fresh lookup.
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				// A failed lookup ends the call with an unchecked exception, and no second attempt
				// is made.
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				// This is the only retry. A failure here is not sent back through the checks
				// above.
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// The result is null only when the callback returned null. In that case the method
		// returns null instead of throwing.
		if (result!=null){
			temp=result.getResult();
			// Server exceptions caught inside the action come back wrapped in the result rather
			// than thrown, and are rethrown here. This covers both the first run and the retry, so
			// the id checks above apply only to exceptions that escape callback.run itself.
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		// The cast matches the type that the action stores in the result. A null result from the
		// bean is returned as null.
		return (DLDTagSetDefinition)temp;					
    }
    /**
     * Fetches the tag set definitions matching the filter, with the same single-retry rules as the
     * by-name lookup.
     */
    @Override
    public DLDTagSetDefinition[] getLDTagSetDefinitions(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_72 tempAction=new PrivilegedAction_72(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitions");
			EventLog.logException(e,this,"getLDTagSetDefinitions");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTagSetDefinition[])temp;					
    }
    /**
     * Fetches a template by key, with the same single-retry rules.
     */
    @Override
    public DLDTemplate getLDTemplateByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_73 tempAction=new PrivilegedAction_73(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateByKey");
			EventLog.logException(e,this,"getLDTemplateByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate)temp;					
    }
    /**
     * Fetches a template by name, with the same single-retry rules.
     */
    @Override
    public DLDTemplate getLDTemplateByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_74 tempAction=new PrivilegedAction_74(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateByName");
			EventLog.logException(e,this,"getLDTemplateByName");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate)temp;					
    }
    /**
     * Fetches the templates matching the filter, with the same single-retry rules.
     */
    @Override
    public DLDTemplate[] getLDTemplates(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_75 tempAction=new PrivilegedAction_75(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplates");
			EventLog.logException(e,this,"getLDTemplates");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLDTemplate[])temp;					
    }
    /**
     * Fetches a label by key, with the same single-retry rules.
     */
    @Override
    public DLabel getLabelByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_76 tempAction=new PrivilegedAction_76(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelByKey");
			EventLog.logException(e,this,"getLabelByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabel)temp;					
    }
    /**
     * Fetches the label data definitions matching the filter, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition[] getLabelDataDefinition(DFilter filter,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_77 tempAction=new PrivilegedAction_77(filter,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinition");
			EventLog.logException(e,this,"getLabelDataDefinition");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition[])temp;					
    }
    /**
     * Fetches a label data definition by key, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition getLabelDataDefinitionByKey(long key,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_78 tempAction=new PrivilegedAction_78(key,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionByKey");
			EventLog.logException(e,this,"getLabelDataDefinitionByKey");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition)temp;					
    }
    /**
     * Fetches a label data definition by name, with the same single-retry rules.
     */
    @Override
    public DLabelDataDefinition getLabelDataDefinitionByName(String name,DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
	    	
		Object temp=null;
		PrivilegedAction_79 tempAction=new PrivilegedAction_79(name,readInfo);
		EJBMethodResult result=null;
		try {
			result=(EJBMethodResult)callback.run(subject,tempAction);
		} catch (Throwable e){
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String fm=((AlleviaServerException)e).getFormattedMessage();
				if (fm!=null && (fm.contains("Password check failed for user") || fm.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
				throw (AlleviaServerException)e;
			EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionByName");
			EventLog.logException(e,this,"getLabelDataDefinitionByName");
			try {
				Object o=initialContext.lookup(ejbLookupString);
				bean=(ObjectRetrieval2)o;
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result=(EJBMethodResult)callback.run(subject,tempAction);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result!=null){
			temp=result.getResult();
			if (result.getServerException()!=null)
				throw result.getServerException();
		}
		return (DLabelDataDefinition)temp;					
    }
	public DLabelDesign getLabelDesign(String designName, String designType, DReadInfo readInfoIn) throws AlleviaServerException
	{
		// Every call requires the loggedIn flag to be set. Without it the call fails with an
		// unchecked exception before any remote work is done.
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		// The action is built once and run again unchanged on retry, so both attempts send the
		// same arguments.
		PrivilegedAction_80 action = new PrivilegedAction_80(designName, designType, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			// The call runs under the stored subject, and the returned object is expected to be an
			// EJBMethodResult.
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			// A 0050 error whose text reports a failed password check is rethrown at once, with no
			// bean re-lookup and no second call. Any other 0050 error falls through to the retry
			// below.
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			// Any other AlleviaServerException is rethrown unchanged unless its id is 0022 or
			// 0050. Other throwables, such as the RuntimeException wrapped by the action, and
			// those two ids go on to the single retry.
			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesign");
			EventLog.logException(throwableIn, this, "getLabelDesign");

			try
			{
				// This replaces the shared bean reference before the second run. The action reads
				// the field through the outer instance, so the retry goes to the freshly looked-up
				// bean.
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				// If the re-lookup fails, an unchecked exception is thrown. The first failure then
				// exists only in the event log written above.
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				// There is exactly one retry. A RemoteException from it is printed and rethrown
				// unchecked. Any other throwable from the second attempt propagates to the caller.
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		// A null result can only come from the callback returning null, and it makes the method
		// return null. A server exception carried in the result is rethrown in preference to the
		// value.
		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				// The action catches a AlleviaServerException from the bean and returns it
				// inside the result instead of throwing it. Such errors therefore reach this point
				// without a retry, and the caller sees them here even when a value was also set.
				throw result.getServerException();
			}
		}
		return (DLabelDesign) hack_result;
	}
	/**
	 * This follows the same login check, single-retry and result-unwrapping rules as
	 * getLabelDesign, keyed by aKey.
	 */
	public DLabelDesign getLabelDesignByKey(long aKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		// The key is copied into the action, so the retry uses the same key.
		PrivilegedAction_81 action = new PrivilegedAction_81(aKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesignByKey");
			EventLog.logException(throwableIn, this, "getLabelDesignByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelDesign) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array, not an empty one.
	 */
	public DLabelDesign[] getLabelDesigns(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_82 action = new PrivilegedAction_82(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesigns");
			EventLog.logException(throwableIn, this, "getLabelDesigns");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		// The cast assumes the server returned an array of this exact type. Any other type fails
		// with a ClassCastException here.
		return (DLabelDesign[]) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabelHistory[] getLabelHistory(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_83 action = new PrivilegedAction_83(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelHistory");
			EventLog.logException(throwableIn, this, "getLabelHistory");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelHistory[]) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, keyed by aKey.
	 */
	public DLabelHistory getLabelHistoryByKey(long aKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_84 action = new PrivilegedAction_84(aKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelHistoryByKey");
			EventLog.logException(throwableIn, this, "getLabelHistoryByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelHistory) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabelVariable[] getLabelVariable(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_85 action = new PrivilegedAction_85(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariable");
			EventLog.logException(throwableIn, this, "getLabelVariable");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable[]) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, keyed by
	 * aLabelVariableKey.
	 */
	public DLabelVariable getLabelVariableByKey(long aLabelVariableKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_86 action = new PrivilegedAction_86(aLabelVariableKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariableByKey");
			EventLog.logException(throwableIn, this, "getLabelVariableByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, looked up by aName.
	 */
	public DLabelVariable getLabelVariableByName(String aName, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_87 action = new PrivilegedAction_87(aName, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariableByName");
			EventLog.logException(throwableIn, this, "getLabelVariableByName");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable) hack_result;
	}
	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabel[] getLabels(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_88 action = new PrivilegedAction_88(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabels");
			EventLog.logException(throwableIn, this, "getLabels");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
				throw new RuntimeException("Failed retry.", rme);
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabel[]) hack_result;
	}
	/**
	 * This is a non-static inner class, so run() reads the outer bean field each time it executes.
	 * A bean replaced by the re-lookup is therefore picked up when the same action object is run
	 * again.
	 */
	class PrivilegedAction_80 implements PrivilegedAction
	{
		String designName;

		String designType;

		DReadInfo info;

		PrivilegedAction_80(String designNameIn, String designTypeIn, DReadInfo readInfoIn)
		{
			designName = designNameIn;
			designType = designTypeIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesign(designName, designType, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				// Here result is still null, so the returned wrapper carries only the server
				// exception.
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A non-server failure is rethrown unchecked, so it reaches the caller's catch
				// block. That is what triggers the re-lookup and the second attempt.
				throw new RuntimeException(e.getMessage(), e);
			}

			// A successful call is wrapped with no server exception, so the caller returns the
			// value as is, including null.
			return new EJBMethodResult(result);
		}
	}
	/**
	 * This is the key-based design lookup action. Its error handling matches PrivilegedAction_80:
	 * server errors are returned in the result, and all other exceptions are rethrown unchecked.
	 */
	class PrivilegedAction_81 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_81(long aKeyIn, DReadInfo readInfoIn)
		{
			key = aKeyIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesignByKey(key, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	/**
	 * This is the filtered design lookup action. Server errors are returned in the result, and
	 * other exceptions are rethrown unchecked.
	 */
	class PrivilegedAction_82 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_82(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesigns(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	/**
	 * This is the filtered history lookup action. It follows the same error split as the other
	 * actions.
	 */
	class PrivilegedAction_83 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_83(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelHistory[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelHistory(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	/**
	 * This is the key-based history lookup action. It follows the same error split as the other
	 * actions.
	 */
	class PrivilegedAction_84 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_84(long aKeyIn, DReadInfo readInfoIn)
		{
			key = aKeyIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelHistory result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelHistoryByKey(key, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	/**
	 * This is the filtered label variable lookup action. It follows the same error split as the
	 * other actions.
	 */
	class PrivilegedAction_85 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_85(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelVariable[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelVariable(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	/**
	 * Runs getLocaleByKey on the current bean. A AlleviaServerException is returned inside
	 * EJBMethodResult with the still-null result, so the proxy can rethrow it after callback.run
	 * has returned. Any other exception is wrapped in a RuntimeException and propagates through
	 * callback.run into the proxy's retry path.
	 */
	class PrivilegedAction_89 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_89(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DLocale result = null;
                	try {
                    		result = bean.getLocaleByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_89 for getMasterRecipeByKey: server errors are carried back
	 * in the result, and every other failure is rethrown unchecked.
	 */
	class PrivilegedAction_93 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_93(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DMasterRecipe result = null;
                	try {
                    		result = bean.getMasterRecipeByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_89 for getLocales. It takes no key, only the read info.
	 */
	class PrivilegedAction_92 implements PrivilegedAction {
		DReadInfo info;
		PrivilegedAction_92(DReadInfo info) { this.info = info; }
		public Object run() {
                	DLocale[] result = null;
                	try {
                    		result = bean.getLocales(info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_89 for getLocaleVariants.
	 */
	class PrivilegedAction_91 implements PrivilegedAction {
		DReadInfo info;
		PrivilegedAction_91(DReadInfo info) { this.info = info; }
		public Object run() {
                	DLocaleVariant[] result = null;
                	try {
                    		result = bean.getLocaleVariants(info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_89 for getLocaleVariantByKey.
	 */
	class PrivilegedAction_90 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_90(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DLocaleVariant result = null;
                	try {
                    		result = bean.getLocaleVariantByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_89 for getMasterRecipeByName. The name is passed to the
	 * bean as given.
	 */
	class PrivilegedAction_94 implements PrivilegedAction {
		String name; DReadInfo info;
		PrivilegedAction_94(String name, DReadInfo info) { this.name = name; this.info = info; }
		public Object run() {
                	DMasterRecipe result = null;
                	try {
                    		result = bean.getMasterRecipeByName(name, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}
	/**
	 * Fetches one locale by key as the logged-in subject. It throws RuntimeException when the
	 * proxy is not logged in, and a RuntimeException when the re-lookup fails.
	 */
	public DLocale getLocaleByKey(long key, DReadInfo info) throws AlleviaServerException {
		// Every public method checks loggedIn before building an action, so nothing is sent over
		// RMI until login has set the subject, bean and lookup string.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_89 action = new PrivilegedAction_89(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// A message id "0050" whose formatted text reports a failed password check is rethrown
			// at once, because a second attempt with the same subject would be rejected the same
			// way. Other "0050" errors fall through to the retry below.
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			// Any AlleviaServerException other than ids "0022" and "0050" reaches the caller
			// unchanged and is never retried. Only those two ids and non-Allevia throwables lead
			// to a fresh lookup and one more call.
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			// The first failure is logged with the method name before the retry, so a call that
			// succeeds only on the second attempt still leaves a trace in the event log.
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleByKey");
			EventLog.logException(ex, this, "getLocaleByKey");

			try {
				// The bean reference is replaced before the retry, because the action reads the
				// outer field bean when run() executes. Looking it up after the retry would send
				// the second call to the same stub as the first.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				// A failed lookup ends the call here without a second attempt, because there is no
				// usable bean to run the action against.
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		// The same action instance is run again, so the retry uses exactly the key
                		// and info captured for the first attempt.
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		// A server error that the action caught arrives inside the result, not as a thrown
		// exception. It is rethrown here so callers see it the same way as one thrown by
		// callback.run.
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DLocale)result);
	}
	/**
	 * Fetches one locale variant by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DLocaleVariant getLocaleVariantByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_90 action = new PrivilegedAction_90(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleVariantByKey");
			EventLog.logException(ex, this, "getLocaleVariantByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DLocaleVariant)result);
	}
	/**
	 * Fetches the locale variants for the given read info. The failure handling and the single
	 * retry match getLocaleByKey.
	 */
	public DLocaleVariant[] getLocaleVariants(DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_91 action = new PrivilegedAction_91(info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleVariants");
			EventLog.logException(ex, this, "getLocaleVariants");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DLocaleVariant[])result);
	}
	/**
	 * Fetches all locales for the given read info. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DLocale[] getLocales(DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_92 action = new PrivilegedAction_92(info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocales");
			EventLog.logException(ex, this, "getLocales");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DLocale[])result);
	}
	/**
	 * Fetches one master recipe by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DMasterRecipe getMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_93 action = new PrivilegedAction_93(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeByKey");
			EventLog.logException(ex, this, "getMasterRecipeByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DMasterRecipe)result);
	}
	/**
	 * Fetches one master recipe by name. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DMasterRecipe getMasterRecipeByName(java.lang.String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_94 action = new PrivilegedAction_94(name, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeByName");
			EventLog.logException(ex, this, "getMasterRecipeByName");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DMasterRecipe)result);
	}
	/**
	 * Fetches the master recipes matching the filter. The failure handling and the single retry
	 * match getLocaleByKey.
	 */
	public DMasterRecipe[] getMasterRecipes(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_95 action = new PrivilegedAction_95(filter, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipes");
			EventLog.logException(ex, this, "getMasterRecipes");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DMasterRecipe[])result);
	}
	/**
	 * Fetches named paths for the given connection keys. No read info is passed, and the failure
	 * handling and the single retry match getLocaleByKey.
	 */
	public DNamedPath[] getNamedPathByConnectionKeys(long[] key_array) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_96 action = new PrivilegedAction_96(key_array);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathByConnectionKeys");
			EventLog.logException(ex, this, "getNamedPathByConnectionKeys");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DNamedPath[])result);
	}
	/**
	 * Fetches one named path by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DNamedPath getNamedPathByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_97 action = new PrivilegedAction_97(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathByKey");
			EventLog.logException(ex, this, "getNamedPathByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
				throw new RuntimeException("Failed retry.", ex2);
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return ((DNamedPath)result);
	}
	/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_103 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_103(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 /**
		  * Reads the outer bean field at run time. That is why reusing this same instance after a
		  * re-lookup reaches the new bean.
		  */
		 public Object run()	
		 {
		 	DOrderStepOutput[] outputs = null;
			try
			{
				outputs = bean.getOrderStepOutputs(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// The partial result is always null here, because the assignment never completed.
				return new EJBMethodResult(outputs, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(outputs);
		 }
	}
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_102 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_102(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStepInput[] inputs = null;
			try
			{
				inputs = bean.getOrderStepInputs(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(inputs, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(inputs);
		 }
	}
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_101 implements PrivilegedAction
	{
	 	String name;
				DReadInfo info;				
			
				PrivilegedAction_101(
					String name,
					DReadInfo info							)
				{
					super();
							this.name = name;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStep step = null;
			try
			{
				step = bean.getOrderStepByName(name, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(step, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(step);
		 }
	}
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_100 implements PrivilegedAction
	{
	 	long key;
				DReadInfo info;				
			
				PrivilegedAction_100(
					long key,
					DReadInfo info							)
				{
					super();
							this.key = key;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStep step = null;
			try
			{
				step = bean.getOrderStepByKey(key, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(step, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(step);
		 }
	}
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_99 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_99(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DObjectStateHistory[] historys = null;
			try
			{
				historys = bean.getObjectStateHistories(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(historys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(historys);
		 }
	}
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_98 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_98(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DNamedPath[] paths = null;
			try
			{
				paths = bean.getNamedPaths(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(paths, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(paths);
		 }
	}
	/**
	 * Every public method below follows this template. It checks login, runs the action once, and
	 * on most failures re-looks up the bean and runs the same action a second time. It then
	 * unwraps the EJBMethodResult, throwing any server exception it carries. A change to the retry
	 * rules must be repeated in each copy.
	 */
	public DNamedPath[] getNamedPaths(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_98 action_ = new PrivilegedAction_98(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			// A server exception raised inside the action comes back in the result, not here. This
			// catch sees failures from the callback or transport layer, plus the RuntimeException
			// the action builds for other errors.
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							// Message id 0050 is only rethrown when the formatted text names a
							// password check failure. Any other 0050, or one with a null message,
							// falls through to the retry.
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							// Message id 0022, and 0050 without password text, are treated as
							// recoverable. So is any Throwable that is not a
							// AlleviaServerException; all of these reach the re-lookup below.
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPaths");
			EventLog.logException(e, this, "getNamedPaths");
			try
			{
				// The bean is re-acquired before the retry because action_ will read this field
				// when it runs again.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A failed lookup ends the call with an unchecked exception. No second attempt is
				// made in that case.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// The same action_ instance is reused, so the retry sends identical arguments.
				// Only a RemoteException from this second attempt is caught, and rethrown
				// unchecked; anything else propagates to the caller.
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// A null result here means both attempts produced no EJBMethodResult, and the method
		// returns null.
		if (result != null)
		{
			o = result.getResult();	
			// The result object is read first, but a carried server exception still takes
			// precedence over returning it.
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		// The cast matches the array type the action stored, so a null result passes through as
		// null.
		return (DNamedPath[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_99.
	 */
	public DObjectStateHistory[] getObjectStateHistories(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_99 action_ = new PrivilegedAction_99(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getObjectStateHistories");
			EventLog.logException(e, this, "getObjectStateHistories");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DObjectStateHistory[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_100. The key is passed
	 * unchanged to the bean.
	 */
	public DOrderStep getOrderStepByKey(long key, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_100 action_ = new PrivilegedAction_100(key, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepByKey");
			EventLog.logException(e, this, "getOrderStepByKey");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_101.
	 */
	public DOrderStep getOrderStepByName(String name, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_101 action_ = new PrivilegedAction_101(name, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepByName");
			EventLog.logException(e, this, "getOrderStepByName");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_102.
	 */
	public DOrderStepInput[] getOrderStepInputs(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_102 action_ = new PrivilegedAction_102(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepInputs");
			EventLog.logException(e, this, "getOrderStepInputs");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DOrderStepInput[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_103.
	 */
	public DOrderStepOutput[] getOrderStepOutputs(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_103 action_ = new PrivilegedAction_103(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepOutputs");
			EventLog.logException(e, this, "getOrderStepOutputs");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DOrderStepOutput[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths. The action is built from filter and info.
	 */
	public DOrderStep[] getOrderSteps(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_104 action_ = new PrivilegedAction_104(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderSteps");
			EventLog.logException(e, this, "getOrderSteps");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths. This method takes a batch key and a timestamp
	 * range instead of a DReadInfo, and all three are handed to the action.
	 */
	public DInventoryBatchRelation[] getOutgoingInventoryBatchRelations(long inventoryBatchKey, DTimestamp startRange, DTimestamp endRange)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_105 action_ = new PrivilegedAction_105(inventoryBatchKey, startRange, endRange);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOutgoingInventoryBatchRelations");
			EventLog.logException(e, this, "getOutgoingInventoryBatchRelations");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DInventoryBatchRelation[]) o;
		
	}
	/**
	 * Same call-and-retry template as getNamedPaths. The action is built from the output lot key
	 * and info.
	 */
	public DRuntimeBomItem getOutputLotBomItem(long outputLotKey, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_106 action_ = new PrivilegedAction_106(outputLotKey, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotBomItem");
			EventLog.logException(e, this, "getOutputLotBomItem");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			o = result.getResult();	
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DRuntimeBomItem) o;
		
	}
	/**
	 * Each action captures the call arguments so the same instance can be run again on a retry. It
	 * reads the outer bean field when run, not when built, so a retry after a re-lookup calls the
	 * new bean.
	 */
	class PrivilegedAction_107 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_107(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DLot dl = null;
			try {
				// Checked server exceptions are not thrown out of run(). They travel back inside
				// the result so the caller can rethrow them with their original type after
				// callback.run returns.
				dl = bean.getOutputLotParentLot(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dl, dse);
			} catch (Exception e) {
				// Any other failure is wrapped unchecked, since run() cannot declare checked
				// exceptions. The wrapper keeps the message and the cause.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dl);
		}
	}
	class PrivilegedAction_108 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_108(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DLot dl = null;
			try {
				dl = bean.getOutputLotSourceLot(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dl, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dl);
		}
	}
	class PrivilegedAction_109 implements PrivilegedAction {

		DFilter filter;

		DReadInfo info;

		PrivilegedAction_109(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DParameter[] dfa = null;
			try {
				dfa = bean.getParameters(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}
	class PrivilegedAction_110 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_110(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DParameter[] dfa = null;
			try {
				dfa = bean.getParametersForParent(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}
	class PrivilegedAction_111 implements PrivilegedAction {

		long key;

		DReadInfo info;

		PrivilegedAction_111(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DPartClass dfa = null;
			try {
				dfa = bean.getPartClassByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}
	class PrivilegedAction_112 implements PrivilegedAction {

		String name;

		DReadInfo info;

		PrivilegedAction_112(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DPartClass dfa = null;
			try {
				dfa = bean.getPartClassByName(name, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}
	public DLot getOutputLotParentLot(long key, short index, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		// Every public method refuses to reach the bean before login has set loggedIn. Callers get
		// an unchecked exception, not a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The action is built once and run up to twice. The second run sees the bean replaced
		// below.
		PrivilegedAction_107 action_ = new PrivilegedAction_107(key, index, info);
		DLot dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// A "0050" error whose text reports a failed password check is rethrown at once.
			// Repeating the call under the same subject would meet the same check, so it is not
			// retried.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			// Only "0022", "0050" without the password text, and throwables that are not
			// AlleviaServerException fall through to the retry. Every other
			// AlleviaServerException is rethrown unchanged with no second attempt.
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotParentLot");
				EventLog.logException(t, this, "getOutputLotParentLot");
			}
			// The bean is looked up again before the retry, because the old reference may be what
			// failed. If the lookup fails, the method ends with an unchecked exception and nothing
			// is retried.
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// There is exactly one retry. A RemoteException here is printed and rethrown
			// unchecked. Any other throwable from this call propagates to the caller.
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// The result is read before the server exception is checked. When a server exception is
		// present it is thrown and that result is discarded, so callers see either a value or the
		// exception, never both.
		if (bmr != null) {
			dfa = (DLot) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		// Null here means the bean returned null.
		return dfa;
	}
	public DLot getOutputLotSourceLot(long key, short index, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// This method follows the same flow as getOutputLotParentLot: a login check, one call, at
		// most one retry on a fresh bean, then the server exception is rethrown from the result.
		PrivilegedAction_108 action_ = new PrivilegedAction_108(key, index, info);
		DLot dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are never retried, for the same reason given in the methods
			// above.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			// Error ids other than "0022" and "0050" are rethrown as is, with no retry.
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotSourceLot");
				EventLog.logException(t, this, "getOutputLotSourceLot");
			}
			try {
				// A failed re-lookup ends the call with an unchecked exception.
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// If this retry throws a RemoteException, it is rethrown unchecked.
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (bmr != null) {
			dfa = (DLot) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DParameter[] getParameters(com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The filter and info objects are held by reference and passed to the bean on both
		// attempts.
		PrivilegedAction_109 action_ = new PrivilegedAction_109(filter, info);
		DParameter[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// The retry rules match the other methods: password-check "0050" errors are rethrown
			// at once, other ids except "0022" and "0050" are rethrown, and everything else is
			// retried once.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getParameters");
				EventLog.logException(t, this, "getParameters");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// The result may be null if the bean itself returned null.
		if (bmr != null) {
			dfa = (DParameter[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DParameter[] getParametersForParent(long key, short index,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The key and index identify the parent and are passed unchanged to the bean on each
		// attempt.
		PrivilegedAction_110 action_ = new PrivilegedAction_110(key, index, info);
		DParameter[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown before the general id test, so they are never
			// retried.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getParametersForParent");
				EventLog.logException(t, this, "getParametersForParent");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A server exception carried in the result takes precedence over the returned array.
		if (bmr != null) {
			dfa = (DParameter[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DPartClass getPartClassByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// Lookup by key follows the same single-retry flow as the other methods.
		PrivilegedAction_111 action_ = new PrivilegedAction_111(key, info);
		DPartClass dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassByKey");
				EventLog.logException(t, this, "getPartClassByKey");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A null return means no match.
		if (bmr != null) {
			dfa = (DPartClass) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DPartClass getPartClassByName(String name, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The name is passed to the bean unchanged on both attempts.
		PrivilegedAction_112 action_ = new PrivilegedAction_112(name, info);
		DPartClass dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassByName");
				EventLog.logException(t, this, "getPartClassByName");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A server exception in the result is rethrown only after the result value has been read.
		if (bmr != null) {
			dfa = (DPartClass) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DPartClass[] getPartClasses(com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// PrivilegedAction_113 is run twice at most, so it must tolerate being run again with the
		// same arguments.
		PrivilegedAction_113 action_ = new PrivilegedAction_113(filter, info);
		DPartClass[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClasses");
				EventLog.logException(t, this, "getPartClasses");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (bmr != null) {
			dfa = (DPartClass[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DPath[] getPaths(long parentKey, short parentIndex, long childKey, short childIndex, long lotKey,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// All six arguments are captured once and reused unchanged if the call is retried.
		PrivilegedAction_114 action_ = new PrivilegedAction_114(parentKey, parentIndex, childKey, childIndex, lotKey,
				info);
		DPath[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPaths");
				EventLog.logException(t, this, "getPaths");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// Either the array or the carried server exception reaches the caller, never both.
		if (bmr != null) {
			dfa = (DPath[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
	public DPath[] getPathsByStatus(boolean pathStatus, long parentKey, short parentIndex, long childKey,
			short childIndex, long lotKey, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// pathStatus is passed with the same keys and indexes that getPaths uses, and is fixed for
		// both attempts.
		PrivilegedAction_115 action_ = new PrivilegedAction_115(pathStatus, parentKey, parentIndex, childKey,
				childIndex, lotKey, info);
		DPath[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPathsByStatus");
				EventLog.logException(t, this, "getPathsByStatus");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A carried server exception is thrown in place of the array.
		if (bmr != null) {
			dfa = (DPath[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}
    /**
     * Fetches process order items by filter. On a 0022 or non-password 0050 error it re-looks up
     * the bean and retries once.
     */
    @Override
    public DProcessOrderItem[] getProcessOrderItems(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_124 action = new PrivilegedAction_124(p1, p2);
        EJBMethodResult result = null;
        DProcessOrderItem[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            // Only 0022 and other 0050 server errors fall through to the re-lookup and retry; any
            // other server error reaches the caller unchanged. Non-server throwables also fall
            // through.
            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderItems");

            EventLog.logException(t, this, "getProcessOrderItems");

            try {
                // The bean field is replaced before the retry because the action's run() reads the
                // outer bean field at call time, so the same action object picks up the new
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // If the bean cannot be found again, the original failure is given up and the
                // naming error is wrapped unchecked, so no retry happens.
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            // The retry happens once. A RemoteException here is printed and rethrown unchecked.
            // Other throwables from the retry propagate to the caller.
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        // A null result is possible only when the callback returned null. In that case the
        // method returns its initial null rather than throwing.
        if (result != null) {

            // The result is read before the server exception is checked. When a server exception
            // is present it wins, and the partial value is discarded.
            r = (DProcessOrderItem[]) result.getResult();

            // Server errors raised inside the bean come back wrapped in the result rather than
            // thrown, so they must be rethrown here. They never enter the retry path above.
            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Returns the count of process orders matching the filter, with the same single retry as the
     * other methods.
     */
    @Override
    public long getProcessOrderCount(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_123 action = new PrivilegedAction_123(p1, p2);
        EJBMethodResult result = null;
        Long r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderCount");

            EventLog.logException(t, this, "getProcessOrderCount");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        // When no result comes back, r stays null and r.longValue() below throws
        // NullPointerException instead of returning a count.
        if (result != null) {

            r = (Long) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        // This unboxes the server's Long. It assumes a non-null result whose payload is a Long.
        return r.longValue();
    }
    /**
     * Fetches one process order by name, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessOrder getProcessOrderByName(String p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_122 action = new PrivilegedAction_122(p1, p2, p3);
        EJBMethodResult result = null;
        DProcessOrder r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderByName");

            EventLog.logException(t, this, "getProcessOrderByName");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DProcessOrder) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getProcessOrderByKey call so it can run under the subject via the callback. The
     * arguments are held in fields so the same instance can be rerun on retry.
     */
    class PrivilegedAction_121 implements PrivilegedAction {
        long key;
        short type;
        DReadInfo info;

        PrivilegedAction_121(long key, short type, DReadInfo info) {
            this.key = key;
            this.type = type;
            this.info = info;
        }

        /**
         * A AlleviaServerException from the bean is packed into the result with r still null.
         * Any other exception is rethrown unchecked, which reaches the caller's catch and can
         * trigger the retry.
         */
        @Override
        public Object run() {
            DProcessOrder r = null;
            try {
                r = bean.getProcessOrderByKey(key, type, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches one process order by key and type, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessOrder getProcessOrderByKey(long p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_121 action = new PrivilegedAction_121(p1, p2, p3);
        EJBMethodResult result = null;
        DProcessOrder r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderByKey");

            EventLog.logException(t, this, "getProcessOrderByKey");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DProcessOrder) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getProcessBoms call for execution under the subject. It follows the same result and
     * exception rules as the other actions.
     */
    class PrivilegedAction_120 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_120(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DProcessBom[] r = null;
            try {
                r = bean.getProcessBoms(filter, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches process BOMs matching the filter, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessBom[] getProcessBoms(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_120 action = new PrivilegedAction_120(p1, p2);
        EJBMethodResult result = null;
        DProcessBom[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBoms");

            EventLog.logException(t, this, "getProcessBoms");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DProcessBom[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getProcessBomByKey call for execution under the subject. Its fields are named p1 and
     * p2 after the interface parameters.
     */
    class PrivilegedAction_119 implements PrivilegedAction {
        long p1;
        DReadInfo p2;

        PrivilegedAction_119(long p1, DReadInfo p2) {
            this.p1 = p1;
            this.p2 = p2;
        }

        @Override
        public Object run() {
            DProcessBom r = null;
            try {
                r = bean.getProcessBomByKey(p1, p2);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches one process BOM by key, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessBom getProcessBomByKey(long p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_119 action = new PrivilegedAction_119(p1, p2);
        EJBMethodResult result = null;
        DProcessBom r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBomByKey");

            EventLog.logException(t, this, "getProcessBomByKey");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DProcessBom) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getPortsForOwner call for execution under the subject.
     */
    class PrivilegedAction_118 implements PrivilegedAction {
        long ownerKey;
        short ownerType;
        DReadInfo info;

        PrivilegedAction_118(long ownerKey, short ownerType, DReadInfo info) {
            this.ownerKey = ownerKey;
            this.ownerType = ownerType;
            this.info = info;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPortsForOwner(ownerKey, ownerType, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches the ports of the owner identified by key and type, with a single retry after a
     * recoverable failure.
     */
    @Override
    public DPort[] getPortsForOwner(long p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_118 action = new PrivilegedAction_118(p1, p2, p3);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPortsForOwner");

            EventLog.logException(t, this, "getPortsForOwner");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getPortsByKeys call. The keys array is held by reference, so changes made by the
     * caller before a retry would be seen by that retry.
     */
    class PrivilegedAction_117 implements PrivilegedAction {
        long[] keys;

        PrivilegedAction_117(long[] keys) {
            this.keys = keys;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPortsByKeys(keys);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches ports for the given keys, with a single retry after a recoverable failure.
     */
    @Override
    public DPort[] getPortsByKeys(long[] p1) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_117 action = new PrivilegedAction_117(p1);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPortsByKeys");

            EventLog.logException(t, this, "getPortsByKeys");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * Wraps a getPorts call for execution under the subject.
     */
    class PrivilegedAction_116 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_116(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPorts(filter, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }
    /**
     * Fetches ports matching the filter, with a single retry after a recoverable failure.
     */
    @Override
    public DPort[] getPorts(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_116 action = new PrivilegedAction_116(p1, p2);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPorts");

            EventLog.logException(t, this, "getPorts");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }
    /**
     * This action wraps getReportDataDefinitions. It turns a AlleviaServerException into a
     * result value so that the exception crosses the privileged-action boundary intact. The other
     * exceptions are rethrown unchecked.
     */
    class PrivilegedAction_130 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_130(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition[] result = null;
            try {
                result = bean.getReportDataDefinitions(filter, info);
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
     * This action wraps getReportDataDefinitionByKey. It handles exceptions the same way as the
     * action above.
     */
    class PrivilegedAction_129 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_129(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition result = null;
            try {
                result = bean.getReportDataDefinitionByKey(key, info);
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
     * This action wraps getReportDataDefinition by report name and definition name. It handles
     * exceptions the same way as the other actions.
     */
    class PrivilegedAction_128 implements PrivilegedAction {
        String reportName;
        String definitionName;
        DReadInfo info;

        PrivilegedAction_128(String reportName, String definitionName, DReadInfo info) {
            this.reportName = reportName;
            this.definitionName = definitionName;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition result = null;
            try {
                result = bean.getReportDataDefinition(reportName, definitionName, info);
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
     * This action wraps getReportByKey. It handles exceptions the same way as the other actions.
     */
    class PrivilegedAction_127 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_127(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DReport result = null;
            try {
                result = bean.getReportByKey(key, info);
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
     * This action wraps getProducedSublotInfos. It handles exceptions the same way as the other
     * actions.
     */
    class PrivilegedAction_126 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_126(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DProducedSublotInfo[] result = null;
            try {
                result = bean.getProducedSublotInfos(filter, info);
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
     * This action wraps getProcessOrders. The status is passed through unchanged as a short.
     */
    class PrivilegedAction_125 implements PrivilegedAction {
        DFilter filter;
        short status;
        DReadInfo info;

        PrivilegedAction_125(DFilter filter, short status, DReadInfo info) {
            this.filter = filter;
            this.status = status;
            this.info = info;
        }

        public Object run() {
            DProcessOrder[] result = null;
            try {
                result = bean.getProcessOrders(filter, status, info);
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
     * This fetches process orders that match the filter and status. The method throws a server
     * exception from the server, or after the retry. It may return null as described at the return
     * statement.
     */
    public DProcessOrder[] getProcessOrders(DFilter filter, short status, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_125 action = new PrivilegedAction_125(filter, status, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            // The first attempt. Any Throwable is caught so that it can be classified below.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A server exception with message id "0050" is rethrown at once, with no retry, when
            // its formatted text reports a failed password check. Retrying with the same subject
            // would fail the same way again. Any other "0050" exception falls through to the retry
            // path below.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            // Server exceptions are rethrown unchanged unless their message id is "0022" or
            // "0050". Only those two ids, and any non-server Throwable, lead to the single
            // re-lookup and retry. A "0050" that reached this point has already passed the
            // password-text check above.
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            // Both the error and the full exception are logged before the retry, so the first
            // failure stays visible even when the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrders");
            EventLog.logException(e, this, "getProcessOrders");
            try {
                // The bean reference is replaced before the retry because the retry's action reads
                // the outer bean field when it runs. The action was created before the failure,
                // and it will still pick up this new reference. The field is overwritten for every
                // later call on this proxy, not just this one.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // If the re-lookup itself fails, the caller gets a RuntimeException wrapping the
                // NamingException. The original failure is only in the event log.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // There is exactly one retry. It reuses the same action object, so it sends the
                // same filter, status and read info. Only a RemoteException from the retry is
                // caught here, and it is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            // The action packs a server exception into the result instead of throwing it. Those
            // exceptions are rethrown here, after unwrapping, so callers see them the same way as
            // on a direct call. The payload in such a result is the null it was initialised with.
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the server returned null.
        return (DProcessOrder[]) result1;
    }
    /**
     * This fetches produced sublot infos for the filter. Retry, error classification and null
     * return behave as in getProcessOrders.
     */
    public DProducedSublotInfo[] getProducedSublotInfos(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_126 action = new PrivilegedAction_126(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getProducedSublotInfos");
            EventLog.logException(e, this, "getProducedSublotInfos");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DProducedSublotInfo[]) result1;
    }
    /**
     * This fetches one report by key. Retry, error classification and null return behave as in
     * getProcessOrders.
     */
    public DReport getReportByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_127 action = new PrivilegedAction_127(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportByKey");
            EventLog.logException(e, this, "getReportByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReport) result1;
    }
    /**
     * This fetches a report data definition by report name and definition name. Retry, error
     * classification and null return behave as in getProcessOrders.
     */
    public DReportDataDefinition getReportDataDefinition(String reportName, String definitionName, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_128 action = new PrivilegedAction_128(reportName, definitionName, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinition");
            EventLog.logException(e, this, "getReportDataDefinition");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDataDefinition) result1;
    }
    /**
     * This fetches a report data definition by key. Retry, error classification and null return
     * behave as in getProcessOrders.
     */
    public DReportDataDefinition getReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_129 action = new PrivilegedAction_129(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitionByKey");
            EventLog.logException(e, this, "getReportDataDefinitionByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDataDefinition) result1;
    }
    /**
     * This fetches report data definitions that match the filter. Retry, error classification and
     * null return behave as in getProcessOrders.
     */
    public DReportDataDefinition[] getReportDataDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_130 action = new PrivilegedAction_130(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitions");
            EventLog.logException(e, this, "getReportDataDefinitions");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDataDefinition[]) result1;
    }
    /**
     * This fetches a report design by report name and design name. Retry, error classification and
     * null return behave as in getProcessOrders.
     */
    public DReportDesign getReportDesign(String reportName, String designName, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_131 action = new PrivilegedAction_131(reportName, designName, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesign");
            EventLog.logException(e, this, "getReportDesign");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDesign) result1;
    }
    /**
     * This fetches a report design by key. Retry, error classification and null return behave as
     * in getProcessOrders.
     */
    public DReportDesign getReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_132 action = new PrivilegedAction_132(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesignByKey");
            EventLog.logException(e, this, "getReportDesignByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDesign) result1;
    }
    /**
     * This fetches report designs that match the filter. Retry, error classification and null
     * return behave as in getProcessOrders.
     */
    public DReportDesign[] getReportDesigns(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_133 action = new PrivilegedAction_133(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesigns");
            EventLog.logException(e, this, "getReportDesigns");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DReportDesign[]) result1;
    }
	/**
	 * Wraps one getReports call so that callback.run can execute it under the stored Subject. A
	 * checked AlleviaServerException is carried back inside the result rather than thrown. Any
	 * other exception is wrapped in a RuntimeException with the same message and cause.
	 */
	class PrivilegedAction_134 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_134(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  DReport[] _result = null;
		  try {
		    _result = bean.getReports(filter, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * Every public method follows the same order. It first requires a prior login, then runs the
	 * action as subject through callback. On certain failures it re-looks up the EJB and tries
	 * once more, and finally unwraps the EJBMethodResult.
	 */
	public DReport [] getReports(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  // Calls made before login fail at once with an unchecked exception, so no EJB call is
	  // attempted without a subject.
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_134 _pa = new PrivilegedAction_134(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        // A server exception whose message id is 0050 and whose text reports a failed password
        // check goes straight back to the caller. Re-looking up the bean cannot fix bad
        // credentials, so these must not fall into the retry path below.
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        // Only message ids 0022 and 0050 go on to the re-lookup and retry. Any other
        // AlleviaServerException is rethrown unchanged. Any Throwable that is not a
        // AlleviaServerException, such as a RemoteException or a RuntimeException from the
        // action, also reaches the retry. The password check above must stay ahead of this test,
        // because a 0050 failure would otherwise be retried.
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getReports");
          EventLog.logException(t,this, "getReports");
          try {
              // Replacing the shared bean reference here also changes what every later call on
              // this proxy uses. The same _pa is run again, and its run() reads bean at call time,
              // so the retry uses the fresh reference.
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            // Only one retry is made. A RemoteException from the second attempt is printed and
            // rethrown unchecked. Any other Throwable from this call propagates to the caller.
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      // A server-side AlleviaServerException never escapes callback.run directly. The action
      // returns it inside EJBMethodResult, and it is rethrown here. A null _result skips this
      // block, and the method returns null.
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      return (DReport [])returnValue;
    }
	/**
	 * Same wrapping as PrivilegedAction_134, for a lookup by a primitive key. The key is copied
	 * into the action when it is built.
	 */
	class PrivilegedAction_135 implements java.security.PrivilegedAction {
		long key; DReadInfo info;

		PrivilegedAction_135(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet _result = null;
		  try {
		    _result = bean.getRuntimeActivitySetByKey(key, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * Returns the set found for the key. The same login, retry and unwrapping rules as getReports
	 * apply.
	 */
	public DRuntimeActivitySet getRuntimeActivitySetByKey(long param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_135 _pa = new PrivilegedAction_135(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySetByKey");
          EventLog.logException(t,this, "getRuntimeActivitySetByKey");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      return (DRuntimeActivitySet)returnValue;
    }
	/**
	 * Same wrapping as PrivilegedAction_134, for a lookup by name. The name is passed through as
	 * given, including null.
	 */
	class PrivilegedAction_136 implements java.security.PrivilegedAction {
		String name; DReadInfo info;

		PrivilegedAction_136(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet _result = null;
		  try {
		    _result = bean.getRuntimeActivitySetByName(name, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * Returns the set found for the name. The same login, retry and unwrapping rules as getReports
	 * apply.
	 */
	public DRuntimeActivitySet getRuntimeActivitySetByName(String param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_136 _pa = new PrivilegedAction_136(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySetByName");
          EventLog.logException(t,this, "getRuntimeActivitySetByName");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      return (DRuntimeActivitySet)returnValue;
    }
	/**
	 * Same wrapping as PrivilegedAction_134, for an array-returning filtered read.
	 */
	class PrivilegedAction_137 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_137(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet[] _result = null;
		  try {
		    _result = bean.getRuntimeActivitySets(filter, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * Returns the sets matching the filter. The same login, retry and unwrapping rules as
	 * getReports apply.
	 */
	public DRuntimeActivitySet [] getRuntimeActivitySets(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_137 _pa = new PrivilegedAction_137(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySets");
          EventLog.logException(t,this, "getRuntimeActivitySets");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      return (DRuntimeActivitySet [])returnValue;
    }
	/**
	 * Same wrapping as PrivilegedAction_134. The keys array is held by reference, so changes the
	 * caller makes before run() executes are seen by the call.
	 */
	class PrivilegedAction_138 implements java.security.PrivilegedAction {
		long[] keys; short shortArg; boolean booleanArg; DReadInfo info;

		PrivilegedAction_138(long[] keys, short shortArg, boolean booleanArg, DReadInfo info) {
			this.keys = keys;
			this.shortArg = shortArg;
			this.booleanArg = booleanArg;
			this.info = info;
		}

		public Object run() {
		  DBlobData[] _result = null;
		  try {
		    _result = bean.getSTAInstanceBlobs(keys, shortArg, booleanArg, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * The arguments are forwarded in the same order to the bean. The same login, retry and
	 * unwrapping rules as getReports apply.
	 */
	public DBlobData [] getSTAInstanceBlobs(long[] param0, short param1, boolean param2, DReadInfo param3) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_138 _pa = new PrivilegedAction_138(param0, param1, param2, param3);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstanceBlobs");
          EventLog.logException(t,this, "getSTAInstanceBlobs");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      return (DBlobData [])returnValue;
    }
	/**
	 * The primitive count is boxed so that it can travel inside EJBMethodResult, which holds an
	 * Object.
	 */
	class PrivilegedAction_139 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_139(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  Long _result = null;
		  try {
		    // The count is boxed here and unboxed again by getSTAInstanceCount, for example 42L
		    // becomes Long 42 and then 42L.
		    _result = new Long (bean.getSTAInstanceCount(filter, info));
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}
	/**
	 * Returns the count as a primitive long, taken from the boxed value the action produced.
	 */
	public long getSTAInstanceCount(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_139 _pa = new PrivilegedAction_139(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstanceCount");
          EventLog.logException(t,this, "getSTAInstanceCount");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
            throw new RuntimeException("Failed retry.", e2);
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw _result.getServerException();
        }
      }
      // The cast expects the Long built by PrivilegedAction_139.
      return ((Long) returnValue).longValue();
    }
    /**
     * Returns the instances matching the filter. The same login, retry and unwrapping rules as
     * getReports apply.
     */
    public DSTAInstance [] getSTAInstances(DFilter param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_140 _pa = new PrivilegedAction_140(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
            	  throw ((AlleviaServerException)t);
              }
            }
          	//
          	//  Try re looking up the ejb
          	//
              EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstances");
              EventLog.logException(t,this, "getSTAInstances");
              try {
                  bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
              } catch (NamingException e1) {
                  throw new RuntimeException("Failed re-lookup.", e1);
              }
              try {
                _result = (EJBMethodResult) callback.run(subject, _pa);
          	  } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
              }
          }
          if (_result != null) {
            returnValue = _result.getResult();
            if (_result.getServerException() != null) {
              throw _result.getServerException();
            }
          }
          return (DSTAInstance [])returnValue;
        }
    /**
     * Returns the semantic properties matching the filter. The same login, retry and unwrapping
     * rules as getReports apply.
     */
    public DSemanticProperty [] getSemanticProperties(DFilter param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_141 _pa = new PrivilegedAction_141(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
            	if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                  if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
            	    throw ((AlleviaServerException)t);
                }
              }
            	//
            	//  Try re looking up the ejb
            	//
                EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticProperties");
                EventLog.logException(t,this, "getSemanticProperties");
                try {
                    bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                } catch (NamingException e1) {
                    throw new RuntimeException("Failed re-lookup.", e1);
                }
                try {
                  _result = (EJBMethodResult) callback.run(subject, _pa);
            	  } catch (RemoteException e2) {
                  e2.printStackTrace();
                  throw new RuntimeException("Failed retry.", e2);
                }
            }
            if (_result != null) {
              returnValue = _result.getResult();
              if (_result.getServerException() != null) {
                throw _result.getServerException();
              }
            }
            return (DSemanticProperty [])returnValue;
        }
    /**
     * Returns the semantic property for the key. The same login, retry and unwrapping rules as
     * getReports apply.
     */
    public DSemanticProperty getSemanticPropertyByKey(long param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_142 _pa = new PrivilegedAction_142(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
              	  throw ((AlleviaServerException)t);
              }
            }
          	//
          	//  Try re looking up the ejb
          	//
              EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyByKey");
              EventLog.logException(t,this, "getSemanticPropertyByKey");
              try {
                  bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
              } catch (NamingException e1) {
                  throw new RuntimeException("Failed re-lookup.", e1);
              }
              try {
                _result = (EJBMethodResult) callback.run(subject, _pa);
          	  } catch (RemoteException e2) {
                e2.printStackTrace();
                throw new RuntimeException("Failed retry.", e2);
              }
          }
          if (_result != null) {
            returnValue = _result.getResult();
            if (_result.getServerException() != null) {
              throw _result.getServerException();
            }
          }
          return (DSemanticProperty)returnValue;
        }
    /**
     * Calls bean.getSemanticPropertyByName inside callback.run with the proxy's subject. A
     * AlleviaServerException is returned inside the EJBMethodResult together with the null
     * result rather than thrown, so the caller can rethrow it with its checked type. Any other
     * exception is wrapped in a RuntimeException, which the caller's catch treats as retryable.
     */
    class PrivilegedAction_143 implements PrivilegedAction{
 	   String name;
 	   DReadInfo info;
 	   PrivilegedAction_143(String name, DReadInfo info){
 		   this.name = name;
 		   this.info = info;
 	   }

 	   @Override
 	   public Object run() {
 		   DSemanticProperty res = null;
 		   try {
 				res = bean.getSemanticPropertyByName(this.name, this.info);
 			} catch (AlleviaServerException e1) {
 				e1.printStackTrace();
 				return new EJBMethodResult(res, e1);
 			} catch (Exception e1) {
 				e1.printStackTrace();
 				throw new RuntimeException(e1.getMessage(), e1);
 			}
 		   return new EJBMethodResult(res);
 	   }
    }
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySets with a filter. A server
     * error is carried in the result, and anything else becomes a RuntimeException.
     */
    class PrivilegedAction_146 implements PrivilegedAction{
  	   DFilter filter;
  	   DReadInfo info;
  	   PrivilegedAction_146(DFilter filter, DReadInfo info){
  		   this.filter = filter;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet[] res = null;
  		   try {
  				res = bean.getSemanticPropertySets(this.filter, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySetByName.
     */
    class PrivilegedAction_145 implements PrivilegedAction{
  	   String name;
  	   DReadInfo info;
  	   PrivilegedAction_145(String name, DReadInfo info){
  		   this.name = name;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet res = null;
  		   try {
  				res = bean.getSemanticPropertySetByName(this.name, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySetByKey. The key is a
     * primitive long, so it cannot be null.
     */
    class PrivilegedAction_144 implements PrivilegedAction{
  	   long key;
  	   DReadInfo info;
  	   PrivilegedAction_144(long key, DReadInfo info){
  		   this.key = key;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet res = null;
  		   try {
  				res = bean.getSemanticPropertySetByKey(this.key, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    @Override
    public DSemanticProperty getSemanticPropertyByName(String name, DReadInfo info) throws AlleviaServerException {
    	// The login guard throws a RuntimeException, not a AlleviaServerException, so callers
    	// that catch only the declared exception will not see it.
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_143 action = new PrivilegedAction_143(name, info);
    	EJBMethodResult retVal = null;
    	Object res = null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		// A "0050" server error is normally retried below, but when its formatted message
    		// reports a failed password check it is rethrown at once, so a rejected login never
    		// triggers a re-lookup and a second call with the same subject.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			// Retry applies to any Throwable that is not a AlleviaServerException, and to server
			// errors with message id "0022" or "0050". Every other AlleviaServerException is
			// passed to the caller unchanged. The password check above has to come first, because
			// "0050" also matches this condition.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyByName");
				EventLog.logException(e, this, "getSemanticPropertyByName");
				// Look the EJB up again and retry the call once.
				try {
					// Replacing the bean field also changes the target for every later call on
					// this proxy. The action classes read the bean field of the enclosing instance
					// when they run, so the same action object can be passed again and reaches the
					// new bean.
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					// A failed lookup ends the call with an unchecked exception. The original
					// error is not rethrown and is only left in the event log written above.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// This second attempt uses the same subject and action and is not wrapped in a
					// retry of its own. A RemoteException here is printed and rethrown unchecked.
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	// Server-side AlleviaServerExceptions do not reach the catch block as thrown exceptions.
    	// The action catches them and returns them inside the EJBMethodResult, and they are
    	// rethrown here after the result has been read. If retVal is null, the method returns
    	// null.
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticProperty)res;
    }
    @Override
    public DSemanticPropertySet getSemanticPropertySetByKey(long key, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_144 action = new PrivilegedAction_144(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySetByKey");
				EventLog.logException(e, this, "getSemanticPropertySetByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet)res;
    }
    @Override
    public DSemanticPropertySet getSemanticPropertySetByName(String name, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_145 action = new PrivilegedAction_145(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySetByName");
				EventLog.logException(e, this, "getSemanticPropertySetByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet)res;
    }
    @Override
    public DSemanticPropertySet[] getSemanticPropertySets(DFilter filter, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_146 action = new PrivilegedAction_146(filter, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySets");
				EventLog.logException(e, this, "getSemanticPropertySets");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet[])res;
    }
    /**
     * Same pattern as PrivilegedAction_143, for getShiftByKey.
     */
    class PrivilegedAction_147 implements PrivilegedAction{
 	   long key;
 	   DReadInfo info;
 	   PrivilegedAction_147(long key, DReadInfo info){
 		   this.key = key;
 		   this.info = info;
 	   }
 	   @Override
 	   public Object run() {
 		   DShift res = null;
 		   try {
 				res = bean.getShiftByKey(this.key, this.info);
 			} catch (AlleviaServerException e1) {
 				e1.printStackTrace();
 				return new EJBMethodResult(res, e1);
 			} catch (Exception e1) {
 				e1.printStackTrace();
 				throw new RuntimeException(e1.getMessage(), e1);
 			}
 		   return new EJBMethodResult(res);
 	   }
    }
    /**
     * Same pattern as PrivilegedAction_143, for getShiftByName.
     */
    class PrivilegedAction_148 implements PrivilegedAction{
    	   String name;
    	   DReadInfo info;
    	   PrivilegedAction_148(String name, DReadInfo info){
    		   this.name = name;
    		   this.info = info;
    	   }
    	   @Override
    	   public Object run() {
    		   DShift res = null;
    		   try {
    				res = bean.getShiftByName(this.name, this.info);
    			} catch (AlleviaServerException e1) {
    				e1.printStackTrace();
    				return new EJBMethodResult(res, e1);
    			} catch (Exception e1) {
    				e1.printStackTrace();
    				throw new RuntimeException(e1.getMessage(), e1);
    			}
    		   return new EJBMethodResult(res);
    	   }
       }
    @Override
    public DShift getShiftByKey(long key, DReadInfo info)
			throws AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	PrivilegedAction_147 action = new PrivilegedAction_147(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShiftByKey");
				EventLog.logException(e, this, "getShiftByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift)res;
	}
	@Override
	public DShift getShiftByName(String name, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_148 action = new PrivilegedAction_148(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShiftByName");
				EventLog.logException(e, this, "getShiftByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift)res;
	}
	@Override
	public DShift[] getShifts(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	// The result must be an EJBMethodResult holding a DShift[]. Anything else fails at one of
    	// the casts with a ClassCastException.
    	PrivilegedAction action = new PrivilegedAction_149(filter, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShifts");
				EventLog.logException(e, this, "getShifts");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift[])res;
	}
	@Override
	public DSite getSiteByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction action = new PrivilegedAction_150(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSiteByKey");
				EventLog.logException(e, this, "getSiteByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSite)res;
	}
	@Override
	public DSite getSiteByName(String name, DReadInfo info)
			throws AlleviaServerException {
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction action = new PrivilegedAction_151(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSiteByName");
				EventLog.logException(e, this, "getSiteByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSite)res;
	}
    /**
     * Runs getStateProxyByKey as the Subject. A AlleviaServerException is returned inside the
     * EJBMethodResult instead of being thrown, so it reaches the caller as data. Any other
     * exception is rethrown unchecked, which starts the retry path.
     */
    class PrivilegedAction_154 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_154(long keyArg, DReadInfo infoArg) {
            key = keyArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy result = null;
            try {
                result = bean.getStateProxyByKey(key, info);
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
     * Same pattern as the by-key action, for getStateProxyByName.
     */
    class PrivilegedAction_155 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_155(String nameArg, DReadInfo infoArg) {
            name = nameArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy result = null;
            try {
                result = bean.getStateProxyByName(name, info);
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
     * Same pattern, for getStateProxies with a filter.
     */
    class PrivilegedAction_153 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_153(DFilter filterArg, DReadInfo infoArg) {
            filter = filterArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy[] result = null;
            try {
                result = bean.getStateProxies(filter, info);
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
     * Same pattern, for getSites with a filter.
     */
    class PrivilegedAction_152 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_152(DFilter filterArg, DReadInfo infoArg) {
            filter = filterArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DSite[] result = null;
            try {
                result = bean.getSites(filter, info);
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
     * Same pattern, for getStorageUnitByName.
     */
    class PrivilegedAction_157 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_157(String nameArg, DReadInfo infoArg) {
            name = nameArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStorageUnit result = null;
            try {
                result = bean.getStorageUnitByName(name, info);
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
     * Same pattern, for getStorageUnitByKey.
     */
    class PrivilegedAction_156 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_156(long keyArg, DReadInfo infoArg) {
            key = keyArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStorageUnit result = null;
            try {
                result = bean.getStorageUnitByKey(key, info);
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
     * Every public method below follows the same steps. Check login, run the action as the
     * Subject, and on failure decide whether to look the bean up again and retry once. Finally,
     * unwrap the result or rethrow the server exception that came back inside it.
     */
    @Override
    public DSite[] getSites(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // Checked before any remote work, so nothing is looked up or retried while logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // One action instance is built and reused for the retry, so both attempts send the same
        // filter and info.
        PrivilegedAction action_ = new PrivilegedAction_152(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            // The callback may throw anything, so the catch below takes Throwable and sorts it by
            // type and message id.
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            // Only a AlleviaServerException can skip the retry. Any other Throwable, including
            // the RuntimeException the action throws, always goes on to the re-lookup.
            if (ex instanceof AlleviaServerException) {

                // Message id "0050" normally allows a retry. If its text reports a failed password
                // check, it is rethrown at once, because retrying with the same Subject would fail
                // the same way.
                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    // A null formatted message never matches, so a "0050" with no text is retried.
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // A server exception is retried only when its id is "0022" or "0050". Any other id
                // goes straight back to the caller. For example, id "0022" is retried, while an id
                // such as "0010" is rethrown.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getSites");
            // Logged before the re-lookup, so the first failure is kept even if the retry
            // succeeds.
            EventLog.logException(ex, this, "getSites");

            // try a re-lookup
            try {
                // A new lookup replaces the shared bean field. Later calls on this proxy use the
                // new reference too, not only this retry.
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                // A naming failure ends the call unchecked. No second attempt is made.
                throw new RuntimeException("Failed re-lookup.", e);
            }
            // There is only one retry. Only a RemoteException is caught here. Other throwables
            // from the second run propagate to the caller unchanged.
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        // A null rc can only come from the callback returning null. In that case nothing is
        // unwrapped and null is returned.
        if (rc != null) {
            result = rc.getResult();
            // A server exception returned inside the wrapper is rethrown here, even on the retried
            // attempt. It is never passed through the retry filter above.
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        // The cast matches the action type, so the result is null or the array the bean returned.
        return (DSite[]) result;
    }
    /**
     * Same flow as getSites, using the state-proxy filter action.
     */
    @Override
    public DStateProxy[] getStateProxies(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Reused unchanged on the retry.
        PrivilegedAction action_ = new PrivilegedAction_153(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxies");
            EventLog.logException(ex, this, "getStateProxies");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy[]) result;
    }
    /**
     * Same flow as getSites, looking up a single state proxy by key.
     */
    @Override
    public DStateProxy getStateProxyByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_154(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxyByKey");
            EventLog.logException(ex, this, "getStateProxyByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy) result;
    }
    /**
     * Same flow as getSites, looking up a single state proxy by name.
     */
    @Override
    public DStateProxy getStateProxyByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_155(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxyByName");
            EventLog.logException(ex, this, "getStateProxyByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy) result;
    }
    /**
     * Same flow as getSites, looking up a storage unit by key.
     */
    @Override
    public DStorageUnit getStorageUnitByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_156(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitByKey");
            EventLog.logException(ex, this, "getStorageUnitByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnit) result;
    }
    /**
     * Same flow as getSites, looking up a storage unit by name.
     */
    @Override
    public DStorageUnit getStorageUnitByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_157(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitByName");
            EventLog.logException(ex, this, "getStorageUnitByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnit) result;
    }
    /**
     * Same flow as getSites, looking up a storage unit class by key.
     */
    @Override
    public DStorageUnitClass getStorageUnitClassByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_158(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClassByKey");
            EventLog.logException(ex, this, "getStorageUnitClassByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass) result;
    }
    /**
     * Same flow as getSites, looking up a storage unit class by name.
     */
    @Override
    public DStorageUnitClass getStorageUnitClassByName(String name,
            DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_159(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClassByName");
            EventLog.logException(ex, this, "getStorageUnitClassByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass) result;
    }
    /**
     * Same flow as getSites, returning the storage unit classes that match the filter.
     */
    @Override
    public DStorageUnitClass[] getStorageUnitClasses(DFilter filter,
            DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_160(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClasses");
            EventLog.logException(ex, this, "getStorageUnitClasses");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass[]) result;
    }
	/**
	 * Calls getStorageUnitTotalSublotQuantity on the current bean and packs the outcome into an
	 * EJBMethodResult. The same instance is run again on retry, so key and info must stay
	 * unchanged between the two runs.
	 */
	class PrivilegedAction_161 implements PrivilegedAction {
		long key;
		DReadInfo info;
		
		PrivilegedAction_161(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
			
		}
		/**
		 * A AlleviaServerException from the bean is returned inside the result rather than
		 * thrown. Because of this it never reaches the retry logic in the caller and is rethrown
		 * only after the result is unpacked. Any other exception leaves run as a RuntimeException
		 * that keeps the original as its cause.
		 */
		public Object run() {
			DMeasuredValue dMeasuredValue = null;
			try {
				dMeasuredValue = bean.getStorageUnitTotalSublotQuantity(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// dMeasuredValue is still null here, so the result carries only the exception.
				EJBMethodResult method = new EJBMethodResult(dMeasuredValue, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dMeasuredValue);
			return method;
		}
	}
	public DMeasuredValue getStorageUnitTotalSublotQuantity(long key,
			DReadInfo info) throws AlleviaServerException {
		// The check runs before the action is built, so nothing is logged or retried for a session
		// that is not logged in.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_161 action = new PrivilegedAction_161(key, info);
		EJBMethodResult ejbMethodResult = null;
		DMeasuredValue result = null;
		try {
			// Only what callback.run itself throws lands in the catch below. Server errors raised
			// by the bean come back wrapped in the result and skip the retry.
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitTotalSublotQuantity");
				EventLog.logException(t, this, "getStorageUnitTotalSublotQuantity");
				try {
					// This must happen before the second run. The action reads bean at run time,
					// so the order is what makes the retry use the new reference.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					// If the lookup fails, no second call is made, and the cause is kept on the
					// RuntimeException.
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					// This is the only retry. A Throwable other than RemoteException from this
					// call propagates to the caller without further logging.
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// The condition above guarantees that t is a AlleviaServerException here, so the
				// cast cannot fail.
				throw ((AlleviaServerException)t);
			}
		}
		// This is null only when the callback returned null.
		if (ejbMethodResult != null) {
			// The result is read before the exception check. When a server exception is present,
			// this value is never returned.
			result = (DMeasuredValue)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				// Only AlleviaServerException is ever stored as the server exception in the
				// actions shown, so this cast holds for them.
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;
	}
	/**
	 * Calls getStorageUnits with the captured filter and info. It follows the same wrap-or-throw
	 * rules as the key-based action above.
	 */
	class PrivilegedAction_162 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;
		
		PrivilegedAction_162(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
			
		}
		/**
		 * A server error is returned inside the result, and any other exception becomes a
		 * RuntimeException.
		 */
		public Object run() {
			DStorageUnit[] dStorageUnit = null;
			try {
				dStorageUnit = bean.getStorageUnits(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				EJBMethodResult method = new EJBMethodResult(dStorageUnit, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dStorageUnit);
			return method;
		}
	}
	/**
	 * Same login check, single retry and unwrap sequence as getStorageUnitTotalSublotQuantity. The
	 * array comes back exactly as the bean returned it.
	 */
	public DStorageUnit[] getStorageUnits(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_162 action = new PrivilegedAction_162(filter, info);
		EJBMethodResult ejbMethodResult = null;
		DStorageUnit[] result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnits");
				EventLog.logException(t, this, "getStorageUnits");
				try {
					// Must precede the second run so that the reused action picks up the new bean.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					// Second and last attempt. A RemoteException here is rethrown unchecked.
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageUnit[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	/**
	 * Calls getStorageUnitsByStorageUnitClassKey on the current bean, read at run time. It is
	 * reused unchanged if the call is retried.
	 */
	class PrivilegedAction_163 implements PrivilegedAction {
		long key;
		DReadInfo info;
		
		PrivilegedAction_163(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
			
		}
		public Object run() {
			DStorageUnit[] dStorageUnits = null;
			try {
				dStorageUnits = bean.getStorageUnitsByStorageUnitClassKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				EJBMethodResult method = new EJBMethodResult(dStorageUnits, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dStorageUnits);
			return method;
		}
	}
	/**
	 * Follows the same retry rules as the methods above. Only exceptions thrown by callback.run
	 * lead to the re-lookup.
	 */
	public DStorageUnit[] getStorageUnitsByStorageUnitClassKey(long key,
			DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_163 action = new PrivilegedAction_163(key, info);
		EJBMethodResult ejbMethodResult = null;
		DStorageUnit[] result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageUnitsByStorageUnitClassKey");
				EventLog.logException(t, this, "getStorageUnitsByStorageUnitClassKey");
				try {
					// Fresh reference assigned before the retry, and the reused action reads it.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					// A RemoteException on this attempt is printed and rethrown unchecked.
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageUnit[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	/**
	 * Calls getStorageZoneByKey. A server error is carried back in the result, and other
	 * exceptions are wrapped in a RuntimeException.
	 */
	class PrivilegedAction_164 implements PrivilegedAction {
		long key;
		DReadInfo info;
		
		PrivilegedAction_164(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
			
		}
		public Object run() {
			DStorageZone dStorageZone = null;
			try {
				dStorageZone = bean.getStorageZoneByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				EJBMethodResult method = new EJBMethodResult(dStorageZone, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dStorageZone);
			return method;
		}
	}
	/**
	 * Returns the bean's value or throws the server error wrapped in the result.
	 */
	public DStorageZone getStorageZoneByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_164 action = new PrivilegedAction_164(key, info);
		EJBMethodResult ejbMethodResult = null;
		DStorageZone result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageZoneByKey");
				EventLog.logException(t, this, "getStorageZoneByKey");
				try {
					// Looked up again so that the second run of the same action uses the new
					// reference.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;		
	}
	/**
	 * Calls getStorageZoneByName with the captured name. The name is passed through unchanged,
	 * including null.
	 */
	class PrivilegedAction_165 implements PrivilegedAction {
		String name;
		DReadInfo info;
		
		PrivilegedAction_165(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
			
		}
		public Object run() {
			DStorageZone dStorageZone = null;
			try {
				dStorageZone = bean.getStorageZoneByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				EJBMethodResult method = new EJBMethodResult(dStorageZone, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dStorageZone);
			return method;
		}
	}
	/**
	 * Same single-retry sequence as the other methods. Password-check failures under 0050 are
	 * rethrown at once and never retried.
	 */
	public DStorageZone getStorageZoneByName(String name, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_165 action = new PrivilegedAction_165(name, info);
		EJBMethodResult ejbMethodResult = null;
		DStorageZone result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageZoneByName");
				EventLog.logException(t, this, "getStorageZoneByName");
				try {
					// Fresh bean before the second run, and the action reads it.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	/**
	 * Calls getStorageZones with the captured filter. Its error handling matches the other
	 * actions.
	 */
	class PrivilegedAction_166 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;
		
		PrivilegedAction_166(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
			
		}
		public Object run() {
			DStorageZone[] dStorageZones = null;
			try {
				dStorageZones = bean.getStorageZones(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				EJBMethodResult method = new EJBMethodResult(dStorageZones, e );
				return method;
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			EJBMethodResult method = new EJBMethodResult(dStorageZones);
			return method;
		}
	}
	/**
	 * Same retry flow as getStorageUnits, returning the zone array from the result.
	 */
	public DStorageZone[] getStorageZones(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_166 action = new PrivilegedAction_166(filter, info);
		EJBMethodResult ejbMethodResult = null;
		DStorageZone[] result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getStorageZones");
				EventLog.logException(t, this, "getStorageZones");
				try {
					// Assigned before the retry so the reused action calls the new reference.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	public DSublot getSublotByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Runs through the same callback and retry path as the other methods.
		PrivilegedAction_167 action = new PrivilegedAction_167(key, info);
		EJBMethodResult ejbMethodResult = null;
		DSublot result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getSublotByKey");
				EventLog.logException(t, this, "getSublotByKey");
				try {
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DSublot)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	public DSublot getSublotByName(String name, String site, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Name, site and info are captured once and passed again unchanged on retry.
		PrivilegedAction_168 action = new PrivilegedAction_168(name, site, info);
		EJBMethodResult ejbMethodResult = null;
		DSublot result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getSublotByName");
				EventLog.logException(t, this, "getSublotByName");
				try {
					// Fresh lookup before the second run of the reused action.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DSublot)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
	public DSublotStorageHistory[] getSublotStorageHistories(DFilter filter,
			DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The filter and info are captured once and replayed unchanged if the call is retried.
		PrivilegedAction_169 action = new PrivilegedAction_169(filter, info);
		EJBMethodResult ejbMethodResult = null;
		DSublotStorageHistory[] result = null;
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable t) {
			// a failed password check is rethrown without retrying
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String formattedMsg = ((AlleviaServerException)t).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {			
					throw ((AlleviaServerException)t);
				}
			}
			// other failures and server errors 0022/0050 look the bean up again and retry once
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) ||  "0050".equals(((AlleviaServerException)t).getMessageId())) {			
				EventLog.writeError("Error executing EJB method.  Re-executing method getSublotStorageHistories");
				EventLog.logException(t, this, "getSublotStorageHistories");
				try {
					// Fresh lookup before the single retry. If this fails, the call ends with a
					// RuntimeException.
					bean = (ObjectRetrieval2) initialContext.
						lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);
				}
	
				try {
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			// As in the other methods, the result is cast before the server exception is checked,
			// and it is discarded when that exception is rethrown.
			result = (DSublotStorageHistory[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}
    /**
     * Holds the arguments of one getSublots call. The same instance is run again on retry, so both
     * attempts see identical filter and info.
     */
    class PrivilegedAction_170 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_170(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DSublot[] results = null;
            try {
                results = bean.getSublots(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DSublot[] getSublots(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_170 action_ = new PrivilegedAction_170(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                // The cast assumes callback.run hands back the EJBMethodResult produced by the
                // action's run.
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                // The password check is tested before the retry test below. Without this order, an
                // id 0050 password failure would also match the retry test and be re-executed.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        // Both message wordings are matched. A null formatted message skips this
                        // test, so the exception falls through to the retry branch.
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        // The first failure is only logged here. If the retry succeeds, the caller
                        // never sees it.
                        EventLog.writeError("Error executing EJB method.  Re-executing method getSublots");
                        EventLog.logException(e, this, "getSublots");
                        try {
                            // The new bean replaces the field for every later call on this proxy,
                            // not only this one. If the lookup fails, a RuntimeException carrying
                            // the NamingException is thrown and the original error goes no further
                            // than the log.
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  // There is no further retry. A RemoteException here is printed
                                  // and rethrown unchecked. Any other throwable from this second
                                  // run propagates to the caller.
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        // Result is still null only when the callback returned null. In that case the method
        // returns null rather than throwing.
        if (result != null) {
                o = result.getResult();
                // The result value is read first, but a carried server exception always takes
                // precedence. This is where server errors raised inside the bean reach the caller,
                // whether they came from the first run or the retry.
                if (result.getServerException() != null) throw result.getServerException();
        }
        // A null result casts without error, so callers must handle null.
        return (DSublot[]) o;
    }
    /**
     * Arguments for getTaskByKey. It is reused unchanged on retry.
     */
    class PrivilegedAction_171 implements PrivilegedAction {
        long key;
        DReadInfo info;
        
        PrivilegedAction_171(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTask results = null;
            try {
                results = bean.getTaskByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DTask getTaskByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_171 action_ = new PrivilegedAction_171(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskByKey");
                        EventLog.logException(e, this, "getTaskByKey");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  // A RemoteException from the rerun is rethrown unchecked.
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask) o;
    }
    /**
     * Arguments for getTaskByName. The name is passed through as given, including null.
     */
    class PrivilegedAction_172 implements PrivilegedAction {
        String name;
        DReadInfo info;
        
        PrivilegedAction_172(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTask results = null;
            try {
                results = bean.getTaskByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DTask getTaskByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_172 action_ = new PrivilegedAction_172(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                // This must stay ahead of the retry test, or a failed password check would be
                // re-executed.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskByName");
                        EventLog.logException(e, this, "getTaskByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask) o;
    }
    /**
     * Arguments for getTaskGroupByKey, reused on retry.
     */
    class PrivilegedAction_173 implements PrivilegedAction {
        long key;
        DReadInfo info;
        
        PrivilegedAction_173(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup results = null;
            try {
                results = bean.getTaskGroupByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DTaskGroup getTaskGroupByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_173 action_ = new PrivilegedAction_173(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroupByKey");
                        EventLog.logException(e, this, "getTaskGroupByKey");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        // Result is null only when the callback returned null, which makes the return value
        // null.
        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup) o;
    }
    /**
     * Arguments for getTaskGroupByName, reused on retry.
     */
    class PrivilegedAction_174 implements PrivilegedAction {
        String name;
        DReadInfo info;
        
        PrivilegedAction_174(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup results = null;
            try {
                results = bean.getTaskGroupByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DTaskGroup getTaskGroupByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_174 action_ = new PrivilegedAction_174(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroupByName");
                        EventLog.logException(e, this, "getTaskGroupByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup) o;
    }
    /**
     * Arguments for getTaskGroups, reused on retry.
     */
    class PrivilegedAction_175 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_175(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup[] results = null;
            try {
                results = bean.getTaskGroups(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(results);
        }
        
    }
    @Override
    public DTaskGroup[] getTaskGroups(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_175 action_ = new PrivilegedAction_175(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroups");
                        EventLog.logException(e, this, "getTaskGroups");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup[]) o;
    }
    @Override
    public DTask[] getTasks(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        // The same action instance serves both attempts, so the retry sends identical filter and
        // info.
        PrivilegedAction_176 action_ = new PrivilegedAction_176(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTasks");
                        EventLog.logException(e, this, "getTasks");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask[]) o;
    }
    @Override
    public DTemplateRecipe getTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_177 action_ = new PrivilegedAction_177(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeByKey");
                        EventLog.logException(e, this, "getTemplateRecipeByKey");
                        try {
                            // Reassigning the field here also changes the bean used by later calls
                            // on this proxy.
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTemplateRecipe) o;
    }
    @Override
    public DTemplateRecipe getTemplateRecipeByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_178 action_ = new PrivilegedAction_178(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeByName");
                        EventLog.logException(e, this, "getTemplateRecipeByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                                throw new RuntimeException("Failed retry.", e1);
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                // A server exception carried in the result is thrown here and is not retried. Only
                // exceptions thrown out of callback.run are considered for retry.
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTemplateRecipe) o;
    }
	/**
	 * Holds the arguments for a single getUoMConversionBySourceSymbol call so that callback.run
	 * can execute it under the stored Subject.
	 */
	class PrivilegedAction_184 implements PrivilegedAction {
		String symbol;
		DReadInfo info;

		PrivilegedAction_184(String symbol, DReadInfo info) {
			this.symbol = symbol;
			this.info = info;
		}

		/**
		 * A AlleviaServerException from the bean is returned inside EJBMethodResult rather than
		 * thrown, so the caller rethrows it without retrying. Any other exception is wrapped in a
		 * RuntimeException, which leaves callback.run and triggers the caller's retry path.
		 */
		@Override
		public Object run() {
			DUoMConversion result = null;

			try {
				result = bean.getUoMConversionBySourceSymbol(symbol, info);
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
	 * Holds the arguments for a single getUoMConversionByKey call so that callback.run can execute
	 * it under the stored Subject.
	 */
	class PrivilegedAction_183 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_183(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DUoMConversion result = null;

			try {
				result = bean.getUoMConversionByKey(key, info);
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
	 * Holds the arguments for a single getUnitOfMeasures call so that callback.run can execute it
	 * under the stored Subject.
	 */
	class PrivilegedAction_182 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_182(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure[] result = null;

			try {
				result = bean.getUnitOfMeasures(filter, info);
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
	 * Holds the arguments for a single getUnitOfMeasureBySymbol call so that callback.run can
	 * execute it under the stored Subject.
	 */
	class PrivilegedAction_181 implements PrivilegedAction {
		String symbol;
		DReadInfo info;

		PrivilegedAction_181(String symbol, DReadInfo info) {
			this.symbol = symbol;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure result = null;

			try {
				result = bean.getUnitOfMeasureBySymbol(symbol, info);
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
	 * Holds the arguments for a single getUnitOfMeasureByKey call so that callback.run can execute
	 * it under the stored Subject.
	 */
	class PrivilegedAction_180 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_180(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure result = null;

			try {
				result = bean.getUnitOfMeasureByKey(key, info);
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
	 * Holds the arguments for a single getTemplateRecipes call so that callback.run can execute it
	 * under the stored Subject.
	 */
	class PrivilegedAction_179 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_179(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DTemplateRecipe[] result = null;

			try {
				result = bean.getTemplateRecipes(filter, info);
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
@Override
public DTemplateRecipe[] getTemplateRecipes(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// Checked before any work, so no remote call is made while logged out.
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_179 theAction = new PrivilegedAction_179(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			// The action returns an EJBMethodResult. Server errors come back inside that result,
			// and all other failures are thrown out of this call.
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// A message ID of "0050" is normally retried, but when its formatted text reports
				// a failed password check it is rethrown at once, so a bad credential is not sent
				// again.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Any other AlleviaServerException is rethrown unchanged without a retry. Only IDs
			// "0022" and "0050", plus any Throwable that is not a AlleviaServerException, reach
			// the re-lookup below.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			// Logged before the re-lookup, so a failed lookup still leaves a record of the first
			// error.
			EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipes");
			EventLog.logException(e, this, "getTemplateRecipes");

			//Perform a new InitialContext lookup.
			try {
				// Replaces the shared bean field for every method of this proxy, not just this
				// one. The action classes read bean when run() executes, so the retry below uses
				// the new reference.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				// A failed re-lookup ends the call with a RuntimeException. Any previous bean
				// reference has already been left in place, because the assignment never happened.
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				// This is the only retry. The same action object is run again with the same
				// arguments. If that call throws RemoteException, the exception is printed and
				// rethrown unchecked.
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		// A null methodResult only gets here when the callback returned null. In that case the
		// method returns null instead of throwing.
		if (methodResult != null) {
			obj = methodResult.getResult();
			// Server exceptions caught inside the action travel back inside the result and are
			// rethrown here. Because of this they never reach the retry logic above.
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		// A null result array from the bean passes through as null. It is not turned into an empty
		// array.
		return (DTemplateRecipe[]) obj;
	}
@Override
public DUnitOfMeasure getUnitOfMeasureByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_180 theAction = new PrivilegedAction_180(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureByKey");
			EventLog.logException(e, this, "getUnitOfMeasureByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure) obj;
	}
@Override
public DUnitOfMeasure getUnitOfMeasureBySymbol(String symbol, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_181 theAction = new PrivilegedAction_181(symbol, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureBySymbol");
			EventLog.logException(e, this, "getUnitOfMeasureBySymbol");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure) obj;
	}
@Override
public DUnitOfMeasure[] getUnitOfMeasures(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_182 theAction = new PrivilegedAction_182(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasures");
			EventLog.logException(e, this, "getUnitOfMeasures");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure[]) obj;
	}
@Override
public DUoMConversion getUoMConversionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_183 theAction = new PrivilegedAction_183(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversionByKey");
			EventLog.logException(e, this, "getUoMConversionByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion) obj;
	}
@Override
public DUoMConversion getUoMConversionBySourceSymbol(String symbol, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_184 theAction = new PrivilegedAction_184(symbol, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversionBySourceSymbol");
			EventLog.logException(e, this, "getUoMConversionBySourceSymbol");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion) obj;
	}
@Override
public DUoMConversion[] getUoMConversions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_185 theAction = new PrivilegedAction_185(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversions");
			EventLog.logException(e, this, "getUoMConversions");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion[]) obj;
	}
@Override
public DConnectable[] getUpstreamConnectables(long key, short depth, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_186 theAction = new PrivilegedAction_186(key, depth, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUpstreamConnectables");
			EventLog.logException(e, this, "getUpstreamConnectables");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DConnectable[]) obj;
	}
@Override
public DUserGroup getUserGroupByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_187 theAction = new PrivilegedAction_187(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroupByKey");
			EventLog.logException(e, this, "getUserGroupByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUserGroup) obj;
	}
	class PrivilegedAction_193 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_193(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DVPVersionConfiguration[] result = null;
			try {
				result = bean.getVPVersionConfigurations(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	class PrivilegedAction_192 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_192(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DVPVersionConfiguration result = null;
			try {
				result = bean.getVPVersionConfigurationByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	class PrivilegedAction_191 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_191(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DVPVersionConfiguration result = null;
			try {
				result = bean.getVPVersionConfigurationByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	class PrivilegedAction_190 implements PrivilegedAction {

		long key;
		short level;

		PrivilegedAction_190(long key, short level) {
			this.key = key;
			this.level = level;
		}

		public Object run() {
			DVersionedObject result = null;
			try {
				result = bean.getVPHierarchy(key, level);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	class PrivilegedAction_189 implements PrivilegedAction {

		DFilter filter;
		DReadInfo info;

		PrivilegedAction_189(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DUserGroup[] result = null;
			try {
				result = bean.getUserGroups(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	class PrivilegedAction_188 implements PrivilegedAction {

		String name;
		DReadInfo info;

		PrivilegedAction_188(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DUserGroup result = null;
			try {
				result = bean.getUserGroupByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e); //server exception
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
	public DUserGroup getUserGroupByName(String arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_188 act = new PrivilegedAction_188(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DUserGroup retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroupByName");
			EventLog.logException(e, this, "getUserGroupByName");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DUserGroup) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DUserGroup[] getUserGroups(DFilter arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_189 act = new PrivilegedAction_189(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DUserGroup[] retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroups");
			EventLog.logException(e, this, "getUserGroups");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DUserGroup[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DVersionedObject getVPHierarchy(long arg0, short arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_190 act = new PrivilegedAction_190(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DVersionedObject retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getVPHierarchy");
			EventLog.logException(e, this, "getVPHierarchy");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVersionedObject) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DVPVersionConfiguration getVPVersionConfigurationByKey(long arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_191 act =
			new PrivilegedAction_191(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DVPVersionConfiguration retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getVPVersionConfigurationByKey");
			EventLog.logException(e, this, "getVPVersionConfigurationByKey");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DVPVersionConfiguration getVPVersionConfigurationByName(String arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_192 act =
			new PrivilegedAction_192(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DVPVersionConfiguration retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getVPVersionConfigurationByName");
			EventLog.logException(e, this, "getVPVersionConfigurationByName");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DVPVersionConfiguration[] getVPVersionConfigurations(DFilter arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_193 act =
			new PrivilegedAction_193(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DVPVersionConfiguration[] retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getVPVersionConfigurations");
			EventLog.logException(e, this, "getVPVersionConfigurations");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DVersioningViolation[] getVersioningReport(DReadInfo arg0) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_194 act =
			new PrivilegedAction_194(arg0);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DVersioningViolation[] retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getVersioningReport");
			EventLog.logException(e, this, "getVersioningReport");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVersioningViolation[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DWorkCenterClass getWorkCenterClassByKey(long arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_195 act = new PrivilegedAction_195(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DWorkCenterClass retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClassByKey");
			EventLog.logException(e, this, "getWorkCenterClassByKey");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DWorkCenterClass) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	public DWorkCenterClass getWorkCenterClassByName(String arg0, DReadInfo arg1)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		//create the action to cross bridge between jaas and rmi
		PrivilegedAction_196 act = new PrivilegedAction_196(arg0, arg1);
		EJBMethodResult retValRemoteProxy = null;
		//we execute the EJB method within Subject.doAs()
		DWorkCenterClass retVal = null;
		try {
			retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
		}catch(Throwable e){
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				//Fish out password check failures and don't re-establish connection in these cases.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)e).getMessageId()))&&(!"0050".equals(((AlleviaServerException)e).getMessageId()))) throw (AlleviaServerException) e;
			//try to re-establish the service level login
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClassByName");
			EventLog.logException(e, this, "getWorkCenterClassByName");
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch(NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// bean has been relooked up, retry command on current thread
			try {
				retValRemoteProxy = (EJBMethodResult) callback.run(subject, act);
			}catch(RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DWorkCenterClass) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw retValRemoteProxy.getServerException();
		}
		return retVal;
	}
	@Override
	public DWorkCenterClass[] getWorkCenterClasses(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		// Fails fast without touching the callback or the bean.
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_197(filter, readInfo);

		EJBMethodResult result = null;
		DWorkCenterClass[] results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// A 0050 error that reports a failed password check is rethrown at once and is never
			// retried, since a new lookup and a second call with the same subject would fail the
			// same way.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unless its id is 0022 or 0050. Only
			// those two ids, and throwables that are not AlleviaServerException, fall through to
			// the single retry below.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClasses");
			EventLog.logException(e, this, "getWorkCenterClasses");

			// The bean is looked up again and the field is replaced before the retry. The action
			// reads the bean field when it runs, so reusing the same action object sends the
			// second call to the new bean.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			// The second attempt is the only retry. Nothing here loops, so a repeated failure
			// other than RemoteException leaves this method.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// The result value is taken before the server exception is checked. The exception still
		// wins: when both are present, the caller gets the exception and not the partial result.
		if (result != null) {
			results = (DWorkCenterClass[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * Captures the arguments so the same call can be run once, then run again after a re-lookup.
	 */
	class PrivilegedAction_197 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;


		PrivilegedAction_197(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			// AlleviaServerException is not thrown out of run(). It is carried inside the
			// EJBMethodResult, so callback.run returns normally, the retry path is skipped, and
			// the exception is rethrown after the result is read. Any other exception is wrapped
			// in a RuntimeException, which reaches the caller's catch-all and triggers the
			// re-lookup and retry.
			DWorkCenterClass[] withSL = null;
			try {
				withSL = bean.getWorkCenterClasses(filter, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same pattern as the other actions, for getWorkCenterClassByName.
	 */
	class PrivilegedAction_196 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_196(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkCenterClass withSL = null;
			try {
				withSL = bean.getWorkCenterClassByName(name, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same pattern, for getWorkCenterClassByKey.
	 */
	class PrivilegedAction_195 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;


		PrivilegedAction_195(long key, DReadInfo readInfo) {
			this.key = key;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkCenterClass withSL = null;
			try {
				withSL = bean.getWorkCenterClassByKey(key, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same pattern, for getVersioningReport, which takes only readInfo.
	 */
	class PrivilegedAction_194 implements PrivilegedAction {
		DReadInfo readInfo;


		PrivilegedAction_194(DReadInfo readInfo) {
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DVersioningViolation[] withSL = null;
			try {
				withSL = bean.getVersioningReport(readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same call, check and retry flow as getWorkCenterClasses, returning a single DWorkSchedule.
	 */
	@Override
	public DWorkSchedule getWorkScheduleByKey(long key, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_198(key, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password check failures under 0050 are rethrown without a retry.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Only 0022, 0050 and non-AlleviaServerException throwables are retried.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleByKey");
			EventLog.logException(e, this, "getWorkScheduleByKey");

			try {
				// A new lookup replaces the bean before the same action is run again.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// The server exception carried in the result overrides any value that came back with it.
		if (result != null) {
			results = (DWorkSchedule) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * Captures key and readInfo for getWorkScheduleByKey.
	 */
	class PrivilegedAction_198 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;


		PrivilegedAction_198(long key, DReadInfo readInfo) {
			this.key = key;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule withSL = null;
			try {
				withSL = bean.getWorkScheduleByKey(key, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same flow, looking up a work schedule by name.
	 */
	@Override
	public DWorkSchedule getWorkScheduleByName(String name, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_199(name, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleByName");
			EventLog.logException(e, this, "getWorkScheduleByName");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			results = (DWorkSchedule) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * Captures name and readInfo for getWorkScheduleByName.
	 */
	class PrivilegedAction_199 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_199(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule withSL = null;
			try {
				withSL = bean.getWorkScheduleByName(name, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same flow, returning an array of work schedules.
	 */
	@Override
	public DWorkSchedule[] getWorkSchedules(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_200(filter, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule[] results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkSchedules");
			EventLog.logException(e, this, "getWorkSchedules");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			results = (DWorkSchedule[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * Captures filter and readInfo for getWorkSchedules.
	 */
	class PrivilegedAction_200 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;


		PrivilegedAction_200(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule[] withSL = null;
			try {
				withSL = bean.getWorkSchedules(filter, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same flow. The primitive result travels through EJBMethodResult as a Boolean.
	 */
	@Override
	public boolean hasSTAInstanceData(String typeDesignation, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_201(typeDesignation, readInfo);

		EJBMethodResult result = null;
		// Boxed type, because EJBMethodResult carries its value as an Object.
		Boolean results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method hasSTAInstanceData");
			EventLog.logException(e, this, "hasSTAInstanceData");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * The field called name holds the typeDesignation argument.
	 */
	class PrivilegedAction_201 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_201(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean withSL = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				withSL = new Boolean(bean.hasSTAInstanceData(name, readInfo));

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}
	/**
	 * Same flow, for a downstream check between two keyed, typed objects.
	 */
	@Override
	public boolean isDownstreamFrom(long fromObjKey, short fromObjType, long toObjKey, short toObjType, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_202(fromObjKey, fromObjType, toObjKey, toObjType, readInfo);

		EJBMethodResult result = null;
		Boolean results = null;

		try {
			// The action runs under the stored subject through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method isDownstreamFrom");
			EventLog.logException(e, this, "isDownstreamFrom");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * The argument order is from key, from type, to key, to type, and it is passed on unchanged.
	 */
	class PrivilegedAction_202 implements PrivilegedAction {
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		DReadInfo readInfo;

		PrivilegedAction_202(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo) {
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean evResult = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				evResult = new Boolean(bean.isDownstreamFrom(fromKey, fromType, toKey, toType, readInfo));
			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(evResult, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(evResult);
		}
	}
	/**
	 * Mirror of isDownstreamFrom, calling the bean's isUpstreamFrom.
	 */
	@Override
	public boolean isUpstreamFrom(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_203(fromKey, fromType, toKey, toType, readInfo);

		EJBMethodResult result = null;
		Boolean results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method isUpstreamFrom");
			EventLog.logException(e, this, "isUpstreamFrom");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}
	/**
	 * Captures the same five arguments as the downstream action.
	 */
	class PrivilegedAction_203 implements PrivilegedAction {
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		DReadInfo readInfo;

		PrivilegedAction_203(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo) {
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean evResult = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				evResult = new Boolean(bean.isUpstreamFrom(fromKey, fromType, toKey, toType, readInfo));
			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(evResult, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(evResult);
		}
	}
	/**
	 * User group lookup by key.
	 */
	class PrivilegedAction_187 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_187(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUserGroup userGroup = null;
			String msg;
			try {
				userGroup = bean.getUserGroupByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(userGroup, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(userGroup);		
		}
	}
	/**
	 * This is the only action that passes key, level and readInfo together.
	 */
	class PrivilegedAction_186 implements PrivilegedAction{
		long key;
		short level;
		DReadInfo readInfo;
		
		PrivilegedAction_186(long key, short level, DReadInfo readInfo){
			this.key = key;
			this.level = level;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DConnectable[] dConn = null;
			String msg;
			try {
				// dConn stays null when the call throws, so the failure result never holds a
				// partial array.
				dConn = bean.getUpstreamConnectables(key, level, readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(dConn, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(dConn);		
		}
	}
	/**
	 * Conversion list by filter. Failures follow the same return-or-wrap rule.
	 */
	class PrivilegedAction_185 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_185(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DUoMConversion[] conversions = null;
			String msg;
			try {
				conversions = bean.getUoMConversions(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(conversions, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(conversions);		
		}
	}
	/**
	 * Template recipe lookup by name.
	 */
	class PrivilegedAction_178 implements PrivilegedAction{
		String name;
		DReadInfo readInfo;
		
		PrivilegedAction_178(String name, DReadInfo readInfo){
			this.name = name;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTemplateRecipe tRecipe = null;
			String msg;
			try {
				tRecipe = bean.getTemplateRecipeByName(name,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tRecipe, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tRecipe);		
		}
	}
	/**
	 * Template recipe lookup by key.
	 */
	class PrivilegedAction_177 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_177(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTemplateRecipe tRecipe = null;
			String msg;
			try {
				tRecipe = bean.getTemplateRecipeByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tRecipe, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tRecipe);		
		}
	}
	/**
	 * Task list by filter.
	 */
	class PrivilegedAction_176 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_176(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DTask[] tasks = null;
			String msg;
			try {
				tasks = bean.getTasks(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(tasks, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(tasks);		
		}
	}
	/**
	 * Storage history list by filter.
	 */
	class PrivilegedAction_169 implements PrivilegedAction{
		DFilter filter;
		DReadInfo readInfo;
		
		PrivilegedAction_169(DFilter filter, DReadInfo readInfo){
			this.filter = filter;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublotStorageHistory[] historys = null;
			String msg;
			try {
				historys = bean.getSublotStorageHistories(filter,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(historys, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(historys);		
		}
	}
	/**
	 * The two names are passed in the order received. Swapping name1 and name2 here would change
	 * which sublot bean looks up.
	 */
	class PrivilegedAction_168 implements PrivilegedAction{
		String name1;
		String name2;
		DReadInfo readInfo;
		
		PrivilegedAction_168(String name1, String name2, DReadInfo readInfo){
			this.name1 = name1;
			this.name2 = name2;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublot sublot = null;
			String msg;
			try {
				// The argument order must match getSublotByName's parameter order; both are
				// String, so the compiler cannot catch a swap.
				sublot = bean.getSublotByName(name1,name2,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(sublot, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(sublot);		
		}
	}
	/**
	 * Sublot lookup by key.
	 */
	class PrivilegedAction_167 implements PrivilegedAction{
		long key;
		DReadInfo readInfo;
		
		PrivilegedAction_167(long key, DReadInfo readInfo){
			this.key = key;
			this.readInfo = readInfo;			
		}
		
		public Object run(){
			DSublot sublot = null;
			String msg;
			try {
				sublot = bean.getSublotByKey(key,readInfo);
			} 
			catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(sublot, e);
			}
			catch(Exception e) {
				e.printStackTrace();
        msg = e.getMessage();
				throw new RuntimeException(msg, e);				
			}
			return new EJBMethodResult(sublot);		
		}
	}
  /**
   * Wraps getSTAInstances with a filter and read info; the array from the bean is passed through
   * unchanged.
   */
  class PrivilegedAction_140 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_140(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSTAInstance[] staInstances = null;
       try {
          staInstances = bean.getSTAInstances(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(staInstances, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(staInstances);

    }

  }
  /**
   * Wraps getSemanticProperties; the resulting array goes into the result as is.
   */
  class PrivilegedAction_141 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_141(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DSemanticProperty[] semanticProperties = null;
       try {
          semanticProperties = bean.getSemanticProperties(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticProperties, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticProperties);

    }

  }
  /**
   * Lookup by numeric key; key is a primitive long, so it cannot be null, unlike the name-based
   * lookups.
   */
  class PrivilegedAction_142 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_142(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DSemanticProperty semanticProperty = null;
       try {
          semanticProperty = bean.getSemanticPropertyByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(semanticProperty, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(semanticProperty);

    }

  }
  /**
   * Filtered shift query.
   */
  class PrivilegedAction_149 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_149(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DShift[] shifts = null;
       try {
          shifts = bean.getShifts(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(shifts, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(shifts);

    }

  }
  /**
   * Site lookup by key.
   */
  class PrivilegedAction_150 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_150(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DSite site = null;
       try {
          site = bean.getSiteByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(site, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(site);

    }

  }
  /**
   * Site lookup by name.
   */
  class PrivilegedAction_151 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_151(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DSite site = null;
       try {
          site = bean.getSiteByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(site, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(site);

    }

  }
  /**
   * Storage unit class lookup by key.
   */
  class PrivilegedAction_158 implements PrivilegedAction {

     long key;
     DReadInfo info;

    PrivilegedAction_158(long key, DReadInfo info) {

       this.key = key;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass storageunitclass = null;
       try {
          storageunitclass = bean.getStorageUnitClassByKey(key, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclass, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclass);

    }

  }
  /**
   * Storage unit class lookup by name.
   */
  class PrivilegedAction_159 implements PrivilegedAction {

     String name;
     DReadInfo info;

    PrivilegedAction_159(String name, DReadInfo info) {

       this.name = name;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass storageunitclass = null;
       try {
          storageunitclass = bean.getStorageUnitClassByName(name, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclass, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclass);

    }

  }
  /**
   * Filtered storage unit class query.
   */
  class PrivilegedAction_160 implements PrivilegedAction {

     DFilter filter;
     DReadInfo info;

    PrivilegedAction_160(DFilter filter, DReadInfo info) {

       this.filter = filter;
       this.info = info;

    }

    public Object run() {

       DStorageUnitClass[] storageunitclasses = null;
       try {
          storageunitclasses = bean.getStorageUnitClasses(filter, info);
       } catch (AlleviaServerException e) {
          e.printStackTrace();
          return new EJBMethodResult(storageunitclasses, e);
       } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage(), e);
       }

       return new EJBMethodResult(storageunitclasses);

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
   * Reads a label data definition by name. It follows the same error contract as the other
   * actions.
   */
  class PrivilegedAction_79 implements PrivilegedAction {
    
    PrivilegedAction_79(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition labelDataDef = null;
      try { 
      labelDataDef = bean.getLabelDataDefinitionByName(name,info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDef);
    }
  }
  /**
   * Reads a label data definition by key.
   */
  class PrivilegedAction_78 implements PrivilegedAction {
    
    PrivilegedAction_78(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition labelDataDef = null;
      try { 
      labelDataDef = bean.getLabelDataDefinitionByKey(key,info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDef);
    }
  }
  /**
   * Reads label data definitions matching a filter. On a server exception the returned array slot
   * is null, not empty.
   */
  class PrivilegedAction_77 implements PrivilegedAction {
    
    PrivilegedAction_77(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DLabelDataDefinition[] labelDataDefs = null;
      try { 
      labelDataDefs = bean.getLabelDataDefinition(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataDefs, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataDefs);
    }
  }
  /**
   * Reads one LD tag set definition by key.
   */
  class PrivilegedAction_70 implements PrivilegedAction {
    
    PrivilegedAction_70(long key, DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DLDTagSetDefinition labelDataStoredDef = null;
      try { 
      labelDataStoredDef = bean.getLDTagSetDefinitionByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(labelDataStoredDef, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(labelDataStoredDef);
    }
  }
  /**
   * Reads inventory container histories matching a filter.
   */
  class PrivilegedAction_69 implements PrivilegedAction {
    
    PrivilegedAction_69(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DInventoryContainerHistory[] inventoryContainerHistories = null;
      try { 
      inventoryContainerHistories = bean.getInventoryContainerHistories(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryContainerHistories, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryContainerHistories);
    }
  }
  /**
   * Reads inventory batches matching a filter.
   */
  class PrivilegedAction_68 implements PrivilegedAction {
    
    PrivilegedAction_68(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DInventoryBatch[] inventoryBatches = null;
      try { 
      inventoryBatches = bean.getInventoryBatches(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(inventoryBatches, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(inventoryBatches);
    }
  }
  /**
   * Reads one flexible state model by key.
   */
  class PrivilegedAction_61 implements PrivilegedAction {
    
    PrivilegedAction_61(long key,  DReadInfo info) {
      this.key = key;
      this.info = info;
    }
    long key;
    DReadInfo info;
    public Object run() {
      DFlexibleStateModel flexibleStateModel = null;
      try { 
      flexibleStateModel = bean.getFlexibleStateModelByKey(key, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(flexibleStateModel, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(flexibleStateModel);
    }
  }
  /**
   * Reads FSM configurations matching a filter.
   */
  class PrivilegedAction_60 implements PrivilegedAction {
    
    PrivilegedAction_60(DFilter filter, DReadInfo info) {
      this.filter = filter;
      this.info = info;
    }
    DFilter filter;
    DReadInfo info;
    public Object run() {
      DFSMConfiguration[] fsmConfigurations = null;
      try { 
      fsmConfigurations = bean.getFSMConfigurations(filter, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(fsmConfigurations, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(fsmConfigurations);
    }
  }
  /**
   * Reads one FSM configuration by name.
   */
  class PrivilegedAction_59 implements PrivilegedAction {
    
    PrivilegedAction_59(String name, DReadInfo info) {
      this.name = name;
      this.info = info;
    }
    String name;
    DReadInfo info;
    public Object run() {
      DFSMConfiguration fsmConfig = null;
      try { 
      fsmConfig = bean.getFSMConfigurationByName(name, info);
      } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(fsmConfig, de);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(fsmConfig);
    }
  }
    /**
     * Wraps getDataDictionaryClassByName, passing the name through as given, including null.
     */
    class PrivilegedAction_52 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_52(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass dddc = null;
            try {
                dddc = bean.getDataDictionaryClassByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddc);
        }
    }
    /**
     * Wraps getDataDictionaryClassByKey.
     */
    class PrivilegedAction_51 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_51(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DDataDictionaryClass dddc = null;
            try {
                dddc = bean.getDataDictionaryClassByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dddc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dddc);
        }
    }
    /**
     * Wraps getCurrentProcessBom for the given name.
     */
    class PrivilegedAction_50 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_50(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DProcessBom bom = null;
            try {
                bom = bean.getCurrentProcessBom(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(bom, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(bom);
        }
    }
    /**
     * Wraps getCheckoutTemplateRecipeByKey. The checkout actions from here down to
     * PrivilegedAction_34 differ only in the bean method they call and the result type.
     */
    class PrivilegedAction_43 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_43(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DTemplateRecipe recipe = null;
            try {
                recipe = bean.getCheckoutTemplateRecipeByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(recipe, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(recipe);
        }
    }
    /**
     * Wraps getCheckoutReportDesignByKey.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_42(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DReportDesign design = null;
            try {
                design = bean.getCheckoutReportDesignByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(design, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(design);
        }
    }
    /**
     * Wraps getCheckoutReportDataDefinitionByKey.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_41(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DReportDataDefinition definition = null;
            try {
                definition = bean.getCheckoutReportDataDefinitionByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }
    /**
     * Wraps getCheckoutActivitySetByKey.
     */
    class PrivilegedAction_34 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_34(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DActivitySet set = null;
            try {
                set = bean.getCheckoutActivitySetByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(set, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(set);
        }
    }
    /**
     * Wraps getCarrierClasses for a filter.
     */
    class PrivilegedAction_33 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_33(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DCarrierClass[] dccs = null;
            try {
                dccs = bean.getCarrierClasses(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dccs, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dccs);
        }
    }
    /**
     * Wraps getCarrierClassByName.
     */
    class PrivilegedAction_32 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_32(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DCarrierClass dcc = null;
            try {
                dcc = bean.getCarrierClassByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(dcc, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(dcc);
        }
    }
    /**
     * Same pattern, returning batches that match the filter.
     */
    class PrivilegedAction_25 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_25( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DBatch[] out = null;

            try {
                out = bean.getBatches( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Name lookup. The name is passed through without any check, so null or unknown names are left
     * to the bean to handle.
     */
    class PrivilegedAction_24 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_24( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DBatch out = null;

            try {
                out = bean.getBatchByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Key lookup. A primitive long is copied here, so the key cannot change after construction.
     * Any value, including zero or a negative number, goes straight to the bean.
     */
    class PrivilegedAction_23 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_23( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DBatch out = null;

            try {
                out = bean.getBatchByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Log item lookup by name.
     */
    class PrivilegedAction_16 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_16( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DApplicationLogItem out = null;

            try {
                out = bean.getApplicationLogItemByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Log item lookup by key.
     */
    class PrivilegedAction_15 implements PrivilegedAction
    {
        long key;
        DReadInfo info;

        PrivilegedAction_15( final long key, final DReadInfo info )
        {
            this.key = key;
            this.info = info;
        }

        public Object run()
        {
            DApplicationLogItem out = null;

            try {
                out = bean.getApplicationLogItemByKey( key, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Application lookup by name.
     */
    class PrivilegedAction_14 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_14( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DApplication out = null;

            try {
                out = bean.getApplicationByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Same filter/read-info pattern, returning activity sets.
     */
    class PrivilegedAction_7 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_7( final DFilter filter, final DReadInfo info )
        {
            this.filter = filter;
            this.info = info;
        }

        public Object run()
        {
            DActivitySet[] out = null;

            try {
                out = bean.getActivitySets( filter, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
    /**
     * Activity set lookup by name.
     */
    class PrivilegedAction_6 implements PrivilegedAction
    {
        String name;
        DReadInfo info;

        PrivilegedAction_6( final String name, final DReadInfo info )
        {
            this.name = name;
            this.info = info;
        }

        public Object run()
        {
            DActivitySet out = null;

            try {
                out = bean.getActivitySetByName( name, info );
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult( out, e );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(out);
        }
    }
}
