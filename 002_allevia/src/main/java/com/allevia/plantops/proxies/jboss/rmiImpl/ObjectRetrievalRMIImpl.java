package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

/**
 * Proxy that forwards calls to the remote object-retrieval bean. Each remote
 * method runs its call as a privileged action and, after certain failures,
 * looks the bean up again and retries once.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	/**
	 * This is replaced on every retry and set to null by _logout. The actions always read the
	 * current value, not a copy.
	 */
	private ObjectRetrieval bean;
	/**
	 * This is passed to callback.run on every call. In this class it is only ever cleared, by
	 * _logout.
	 */
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every remote method checks this first. It is set only by a successful constructor lookup and
	 * cleared by _logout.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	public ObjectRetrievalRMIImpl(InitialContext initialContext, String code, ProxyFactoryCallback callback)
	throws Exception {
		this.initialContext = initialContext;
		// The lookup name is the JNDI prefix, then "ObjectRetrievalBean!", then the fully
		// qualified interface name.
		this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() 
			+ "ObjectRetrievalBean!" 
			+ ObjectRetrieval.class.getName();
		// If the lookup fails, the constructor throws and loggedIn never becomes true.
		this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
		
		this.callback = callback;
		this.loggedIn = true;
		return;
	}

	/**
	 * This does nothing. The subject argument is not stored, and the logged-in state comes from
	 * the constructor alone.
	 */
	public void _login(Subject sub) throws Exception {
		return;
	}

	public void _logout() throws Exception {
		// After this call, every remote method throws "Not logged in" until a new instance is
		// built.
		this.subject = null ;
		this.bean = null ;
		this.loggedIn = false ;
		return;
	}

	/**
	 * This action wraps a cross-reference lookup. key1 and key2 are passed to the bean in the
	 * order the caller gave them, so the row key comes first and the cross-reference id second.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		long key1;
		long key2;
		DReadInfo info;

		PrivilegedAction_5(long key1, long key2, DReadInfo info) {
			this.key1 = key1;
			this.key2 = key2;
			this.info = info;
		}

		public Object run() {
			// If the bean throws a AlleviaServerException, res is still null here. The exception
			// goes back inside the EJBMethodResult instead of being thrown, so it reaches the
			// caller through the result check rather than the retry logic.
			DXRefResults res = null;
			try {
				res = bean.getATRowCrossReferences(key1, key2, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * This action wraps a row count. The primitive long from the bean is boxed because
	 * EJBMethodResult carries its result as an object.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_4(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			Long res = null;
			try {
				res = new Long(bean.getATRowCount(filter, info));
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * This action wraps a blob fetch. The keys array is held by reference, so changes the caller
	 * makes before a retry are seen by that retry.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		long[] keys;
		short columnIndex;
		boolean thumbNail;
		DReadInfo info;

		PrivilegedAction_3(long[] keys, short columnIndex, boolean thumbNail, DReadInfo info) {
			this.keys = keys;
			this.columnIndex = columnIndex;
			this.thumbNail = thumbNail;
			this.info = info;
		}

		public Object run() {
			DBlobData[] res = null;
			try {
				res = bean.getATRowBlobs(keys, columnIndex, thumbNail, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * This action wraps a definition search by filter. The same catch rules apply as in
	 * PrivilegedAction_5.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_2(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DATDefinition[] res = null;
			try {
				res = bean.getATDefinitions(filter, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * This action wraps a definition lookup by name. The same catch rules apply as in
	 * PrivilegedAction_5.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		String atName;
		DReadInfo info;

		PrivilegedAction_1(String atName, DReadInfo info) {
			this.atName = atName;
			this.info = info;
		}

		public Object run() {
			DATDefinition res = null;
			try {
				res = bean.getATDefinitionByName(atName, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * This action wraps a definition lookup by key. The same catch rules apply as in
	 * PrivilegedAction_5.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_0(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DATDefinition res = null;
			try {
				res = bean.getATDefinitionByKey(key, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(res, e);
			}
			catch (java.lang.Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(res);
		}
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATDefinitionByKey(long, DReadInfo)
	 */
	public DATDefinition getATDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		DATDefinition res = null ;
			
		// The check runs before any remote work. The failure is a RuntimeException, not a
		// AlleviaServerException.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_0 action_ = new PrivilegedAction_0(key, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			// The first attempt goes through the callback with the stored subject. Every Throwable
			// it raises goes to the filtering below.
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			// A 0050 failure whose text reports a failed password check is rethrown at once, ahead
			// of the general filter below, so a bad password is never retried. Other 0050 failures
			// fall through and are retried.
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			// Any AlleviaServerException other than ids 0022 and 0050 goes straight to the
			// caller. Ids 0022 and 0050 (without the password text), and every Throwable that is
			// not a AlleviaServerException, fall through to one re-lookup and one retry.
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATDefinitionByKey");
			EventLog.logException(t, this, "getATDefinitionByKey");
			try {
				// The bean is looked up again before the retry because the action's run() reads
				// the outer bean field when it executes. The same action_ object is passed again,
				// so the retry uses the new bean with the same arguments.
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				// If the lookup fails, the original failure is replaced by this RuntimeException.
				// It has already been written to the event log above.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			// Only one retry is made. A RemoteException here is printed and rethrown
			// unchecked. Any other Throwable from this call reaches the caller.
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// ejbOutput is null only when the callback returned null. The cast below then gives
		// null.
		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			// The result is read before the server exception is thrown. When the exception is set,
			// the result is discarded and the caller sees only the exception.
			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		// The cast relies on the action having stored a DATDefinition or null.
		res = (DATDefinition) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATDefinitionByName(String, DReadInfo)
	 */
	public DATDefinition getATDefinitionByName(String atName, DReadInfo info) throws AlleviaServerException {
		DATDefinition res = null ;
			
		// The check, the filter and the retry follow the same rules as getATDefinitionByKey.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_1 action_ = new PrivilegedAction_1(atName, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATDefinitionByName");
			EventLog.logException(t, this, "getATDefinitionByName");
			try {
				// This retry reuses the same action, with the same name and read info.
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DATDefinition) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATDefinitions(DFilter, DReadInfo)
	 */
	public DATDefinition[] getATDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// The handling here is the same as in getATDefinitionByKey. The result is an array, or
		// null when the callback returned null.
		DATDefinition[] res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_2 action_ = new PrivilegedAction_2(filter, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATDefinitions");
			EventLog.logException(t, this, "getATDefinitions");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DATDefinition[]) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATRowBlobs(long[], short, boolean, DReadInfo)
	 */
	public DBlobData[] getATRowBlobs(long[] rowKeys, short columIndex, boolean thunbnail, DReadInfo info) throws AlleviaServerException {
		DBlobData[] res = null ;
			
		// The handling here is the same as in getATDefinitionByKey. The rowKeys array is sent as
		// given.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_3 action_ = new PrivilegedAction_3(rowKeys, columIndex, thunbnail, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowBlobs");
			EventLog.logException(t, this, "getATRowBlobs");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DBlobData[]) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATRowCount(DFilter, DReadInfo)
	 */
	public long getATRowCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// The count comes back as a Long. The return statement unboxes it to the primitive long.
		Long res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_4 action_ = new PrivilegedAction_4(filter, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowCount");
			EventLog.logException(t, this, "getATRowCount");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		// The action stores a Long, so this cast matches what the bean produced.
		res = (Long) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATRowCrossReferences(long, long, DReadInfo)
	 */
	public DXRefResults getATRowCrossReferences(long rowKey, long xRefId, DReadInfo info) throws AlleviaServerException {
		// The handling here is the same as in getATDefinitionByKey. rowKey and xRefId are passed
		// in that order.
		DXRefResults res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_5 action_ = new PrivilegedAction_5(rowKey, xRefId, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowCrossReferences");
			EventLog.logException(t, this, "getATRowCrossReferences");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DXRefResults) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getATRows(DFilter, boolean, DReadInfo)
	 */
	public DATRow[] getATRows(DFilter filter, boolean includeLabels, DReadInfo info) throws AlleviaServerException {
		// The handling here is the same as in getATDefinitionByKey. includeLabels is passed
		// through to the action unchanged.
		DATRow[] res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// PrivilegedAction_6 is used here the same way as the other actions.
		PrivilegedAction_6 action_ = new PrivilegedAction_6(filter, includeLabels, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getATRows");
			EventLog.logException(t, this, "getATRows");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DATRow[]) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getAccountByKey(long, DReadInfo)
	 */
	public DAccount getAccountByKey(long accountKey, DReadInfo info) throws AlleviaServerException {
		// The handling here is the same as in getATDefinitionByKey, applied to an account lookup
		// by key.
		DAccount res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// PrivilegedAction_7 is used here the same way as the other actions.
		PrivilegedAction_7 action_ = new PrivilegedAction_7(accountKey, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getAccountByKey");
			EventLog.logException(t, this, "getAccountByKey");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DAccount) clientOutput;
		return res ;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getAccountByName(String, DReadInfo)
	 */
	public DAccount getAccountByName(String lastName, DReadInfo info) throws AlleviaServerException {
		// The handling here is the same as in getATDefinitionByKey. The lastName argument is
		// passed unchanged as the lookup name.
		DAccount res = null ;
			
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// PrivilegedAction_8 is used here the same way as the other actions.
		PrivilegedAction_8 action_ = new PrivilegedAction_8(lastName, info);

		EJBMethodResult ejbOutput = null;
		Object clientOutput = null;
		try {
			
			ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
		}
		catch (Throwable t) {
			
			if (t instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
				
				String txt = ((AlleviaServerException)t).getFormattedMessage();
				if (txt != null 
					&& (txt.contains("Password check failed for user")
						|| txt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			
			if ((t instanceof AlleviaServerException 
			     && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
			         && (!"0050".equals(((AlleviaServerException) t).getMessageId())))
		    ) {
				throw (AlleviaServerException) t;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getAccountByName");
			EventLog.logException(t, this, "getAccountByName");
			try {
				this.bean = (ObjectRetrieval) this.initialContext.lookup(this.ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (ejbOutput != null) {
			// The EJB method was successfully executed and didn't result in an
			// uncaught, unexpected server exception.  However, the server method
			// that was executed may have thrown an expected exception, or the
			// result may need to be returned back to the client
			clientOutput = ejbOutput.getResult();

			if (ejbOutput.getServerException() != null) {
				throw ejbOutput.getServerException();
			}
		}

		res = (DAccount) clientOutput;
		return res ;
	}

    /**
     * Runs getBoxByName against whatever bean holds when run() is called, so a retry after a fresh
     * lookup reaches the new bean.
     */
    class PrivilegedAction_14 implements PrivilegedAction {
		String name;
		short type;
		DReadInfo info;

        PrivilegedAction_14(String name, short type, DReadInfo info) {
			this.name = name;
			this.type = type;
			this.info = info;
		}

		public Object run() {
			DBox result = null;
			try {
				result = bean.getBoxByName(name, type, info);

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
     * Same pattern as PrivilegedAction_14 for getBoxByKey. The bean field is read at run time, not
     * captured when the action is built.
     */
    class PrivilegedAction_13 implements PrivilegedAction {
		long key;
		short type;
		DReadInfo info;

        PrivilegedAction_13(long key, short type, DReadInfo info) {
			this.key = key;
			this.type = type;
			this.info = info;
		}

		public Object run() {
			DBox result = null;
			try {
				result = bean.getBoxByKey(key, type, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMs. A server exception is carried in the result
     * with a null value.
     */
    class PrivilegedAction_12 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_12(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DBom[] result = null;
			try {
				result = bean.getBOMs(filter, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMItems.
     */
    class PrivilegedAction_11 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_11(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DBomItem[] result = null;
			try {
				result = bean.getBOMItems(filter, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMByKey.
     */
    class PrivilegedAction_10 implements PrivilegedAction {
		long key;
		DReadInfo info;

        PrivilegedAction_10(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DBom result = null;
			try {
				result = bean.getBOMByKey(key, info);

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
     * Same pattern as PrivilegedAction_14 for getAccounts.
     */
    class PrivilegedAction_9 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_9(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DAccount[] result = null;
			try {
				result = bean.getAccounts(filter, info);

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
     * Retries at most once. Only a 0022 or 0050 server exception, or a failure that is not a
     * server exception, leads to a fresh lookup and a second call. A 0050 whose message reports a
     * failed password check is rethrown at once.
     */
    public DAccount[] getAccounts(DFilter filter, DReadInfo info) throws AlleviaServerException {
        // This check throws an unchecked exception, not AlleviaServerException, so callers
        // catching only the declared exception will not see it.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // The same action object is reused for the retry. Because it reads bean when it runs, the
        // reassignment below takes effect on the second call.
        action = this.new PrivilegedAction_9(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getAccounts");
            EventLog.logException(e1, this, "getAccounts");

            // re perform the lookup
            try {
                // The bean is replaced before the retry so the repeated call goes through a new
                // remote reference. The new reference stays in place for later calls on this
                // object.
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                // A failed lookup ends the call with an unchecked exception that carries the
                // naming failure as its cause. The original failure is then only in the event log.
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                // Only RemoteException is caught here. Any other failure on the second attempt
                // propagates to the caller.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // When the second attempt throws RemoteException, it is rethrown unchecked.
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // The value is read before the exception check, but a carried server exception still wins
        // over any value.
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DAccount[])resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBom getBOMByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // The action reads bean at run time, so the retry below uses the bean from the new lookup.
        action = this.new PrivilegedAction_10(key, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMByKey");
            EventLog.logException(e1, this, "getBOMByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBom)resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBomItem[] getBOMItems(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry. The new bean is picked up because it is read when the action runs.
        action = this.new PrivilegedAction_11(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMItems");
            EventLog.logException(e1, this, "getBOMItems");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBomItem[])resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBom[] getBOMs(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_12(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMs");
            EventLog.logException(e1, this, "getBOMs");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBom[])resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox getBoxByKey(long key, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_13(key, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxByKey");
            EventLog.logException(e1, this, "getBoxByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox)resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox getBoxByName(String name, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_14(name, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxByName");
            EventLog.logException(e1, this, "getBoxByName");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox)resultObj;
    }
    /**
     * Same flow as getAccounts, but the return type is a primitive long, so a missing result
     * cannot come back as null.
     */
    public long getBoxCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_15(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxCount");
            EventLog.logException(e1, this, "getBoxCount");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // The Long is unboxed into the long return value. For example, a carried value of 42
        // returns 42, while a null value throws NullPointerException.
        return (Long)resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox[] getBoxes(DFilter filter, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_16(filter, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxes");
            EventLog.logException(e1, this, "getBoxes");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox[])resultObj;
    }
    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DCarrier getCarrierByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_17(key, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierByKey");
            EventLog.logException(e1, this, "getCarrierByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A server exception carried in the result is thrown even when the call itself succeeded,
        // on the first attempt or the retry.
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DCarrier)resultObj;
    }
  /**
   * Runs getChecklistDefinitionByName on the current bean. A AlleviaServerException is returned
   * inside the result so the caller can throw it after the subject call completes. Any other
   * exception is rethrown unchecked, which sends the caller into its retry path.
   */
  class PrivilegedAction_23
  implements PrivilegedAction
  {
    String name;
	DReadInfo info;

    PrivilegedAction_23(String name, DReadInfo info)
    {
      this.name = name;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DChecklistDefinition result = null;

      try
      {
        // The bean field is read here each time run() is called, so a bean replaced by a re-lookup
        // is picked up by a reused action.
        result = bean.getChecklistDefinitionByName(name, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        // Here result is always null, because the assignment above did not complete.
        return new EJBMethodResult(result, e);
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
   * Same contract as the by-name action, but calls getChecklistDefinitionByKey with key and info.
   */
  class PrivilegedAction_22
  implements PrivilegedAction
  {
    long key;
	DReadInfo info;

    PrivilegedAction_22(long key, DReadInfo info)
    {
      this.key = key;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DChecklistDefinition result = null;

      try
      {
        result = bean.getChecklistDefinitionByKey(key, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriersByCarrierClassKey. The result is an array and may be
   * whatever the bean returns.
   */
  class PrivilegedAction_21
  implements PrivilegedAction
  {
    long key;
	DReadInfo info;

    PrivilegedAction_21(long key, DReadInfo info)
    {
      this.key = key;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriersByCarrierClassKey(key, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriersAtLocation. The flag is passed through unchanged.
   */
  class PrivilegedAction_20
  implements PrivilegedAction
  {
    long locationKey;
    boolean flag;
	DReadInfo info;

    PrivilegedAction_20(long key, boolean flag, DReadInfo info)
    {
      this.locationKey = key;
      this.flag = flag;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriersAtLocation(locationKey, flag, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriers with the filter passed through.
   */
  class PrivilegedAction_19
  implements PrivilegedAction
  {
    DFilter filter;
	DReadInfo info;

    PrivilegedAction_19(DFilter filter, DReadInfo info)
    {
      this.filter = filter;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriers(filter, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarrierByName.
   */
  class PrivilegedAction_18
  implements PrivilegedAction
  {
    String name;
	DReadInfo info;

    PrivilegedAction_18(String name, DReadInfo info)
    {
      this.name = name;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier result = null;

      try
      {
        result = bean.getCarrierByName(name, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Runs getCarrierByName as subject through the callback, using the shared retry rules.
   */
  @Override
  public DCarrier getCarrierByName(String name, DReadInfo info) throws AlleviaServerException
  {
    // Every public method needs loggedIn to be true, since subject and callback are used to run
    // the call. Otherwise an unchecked exception is thrown before anything is sent.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction action = new PrivilegedAction_18(name, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	// The action is built once and reused for the retry below. It reads the outer field bean
    	// when run() executes, not when it is constructed, so replacing bean before the second
    	// call makes the retry use the newly looked-up bean.
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	// Only AlleviaServerException is sorted here. Any other Throwable, including the
    	// RuntimeException an action throws for a non-server exception, always goes to the
    	// re-lookup and retry.
    	if (e instanceof AlleviaServerException)
    	{
    		// This check has to come before the message id filter below. A 0050 exception would
    		// otherwise pass that filter and be retried, and retrying a failed password check with
    		// the same subject cannot succeed.
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			// The match uses these exact substrings of the formatted message. A 0050 exception
    			// with a null message or different text is retried like 0022.
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		// Only ids 0022 and 0050 get this far without being thrown. Every other server
    		// exception goes straight back to the caller unchanged and no retry happens.
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarrierByName");
    	EventLog.logException(e, this, "getCarrierByName");

    	try
    	{
    		// The lookup string and context are reused from the original login. The new bean
    		// replaces the field for every later call on this proxy, not just this one.
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		// A naming failure ends the call here. The original exception is only kept in the
    		// event log written above.
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		// The retry happens exactly once. Only RemoteException is caught on this attempt, so
    		// any other Throwable from the second run propagates to the caller.
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		// If this second attempt fails with RemoteException, it is rethrown unchecked.
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    // A server exception carried inside the result is thrown here instead of inside the action. It
    // therefore never reaches the retry path above, so a business error from the bean is reported
    // once and never retried.
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    // The cast is safe because the action stores the bean's DCarrier return value.
    return (DCarrier)result;    
  }
  /**
   * Same flow as getCarrierByName. Only the action and the result cast differ.
   */
  @Override
  public DCarrier[] getCarriers(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_19(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriers");
    	EventLog.logException(e, this, "getCarriers");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }
  /**
   * Same flow as getCarrierByName, using the location key and flag.
   */
  @Override
  public DCarrier[] getCarriersAtLocation(long locationKey, boolean flag,
                                          DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_20(locationKey, flag, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriersAtLocation");
    	EventLog.logException(e, this, "getCarriersAtLocation");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }
  /**
   * Same flow as getCarrierByName, using the carrier class key.
   */
  @Override
  public DCarrier[] getCarriersByCarrierClassKey(long carrierClassKey, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_21(carrierClassKey, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriersByCarrierClassKey");
    	EventLog.logException(e, this, "getCarriersByCarrierClassKey");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }
  /**
   * Same flow as getCarrierByName, returning a checklist definition found by key.
   */
  @Override
  public DChecklistDefinition getChecklistDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_22(key, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitionByKey");
    	EventLog.logException(e, this, "getChecklistDefinitionByKey");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition)result;    
  }
  /**
   * Same flow as getCarrierByName, returning a checklist definition found by name.
   */
  @Override
  public DChecklistDefinition getChecklistDefinitionByName(String name, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_23(name, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitionByName");
    	EventLog.logException(e, this, "getChecklistDefinitionByName");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition)result;    
  }
  /**
   * Same flow as getCarrierByName, returning the definitions that match the filter.
   */
  @Override
  public DChecklistDefinition[] getChecklistDefinitions(DFilter filter,
          DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_24(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitions");
    	EventLog.logException(e, this, "getChecklistDefinitions");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition[])result;    
  }
  /**
   * Same flow as getCarrierByName. The count comes back boxed as a Long inside the result.
   */
  @Override
  public long getChecklistInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_25(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistInstanceCount");
    	EventLog.logException(e, this, "getChecklistInstanceCount");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    // The Long is unboxed to the long return type here, so the result must be a Long and must not
    // be null.
    return (Long)result;    
  }
  /**
   * Same flow as getCarrierByName, returning the checklist instances that match the filter.
   */
  @Override
  public DChecklistInstance[] getChecklistInstances(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_26(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistInstances");
    	EventLog.logException(e, this, "getChecklistInstances");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    		throw new RuntimeException("Failed retry.", f);
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistInstance[])result;    
  }
    class PrivilegedAction_32 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_32(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DHierarchy result = null;
            try{
                result = bean.getCheckoutHierarchyByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    class PrivilegedAction_31 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_31(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DGeneric result = null;
            try{
                result = bean.getCheckoutGenericByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    class PrivilegedAction_30 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_30(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DForm result = null;
            try{
                result = bean.getCheckoutFormByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    class PrivilegedAction_29 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_29(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DDCSDefinition result = null;
            try{
                result = bean.getCheckoutDCSDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    class PrivilegedAction_28 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_28(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DChecklistDefinition result = null;
            try{
                result = bean.getCheckoutChecklistDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    class PrivilegedAction_27 implements PrivilegedAction {
        long key; DReadInfo info;
        PrivilegedAction_27(long key, DReadInfo info) {this.key = key; this.info = info;}
        @Override
        public Object run() {
            DATDefinition result = null;
            try{
                result = bean.getCheckoutATDefinitionByKey(key, info);
            } catch (AlleviaServerException e2) {
                e2.printStackTrace();
                return new EJBMethodResult(result, e2);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(result);
            }
    }
    @Override
    public DATDefinition getCheckoutATDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_27(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutATDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutATDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DATDefinition)result;
	}
    @Override
    public DChecklistDefinition getCheckoutChecklistDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_28(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutChecklistDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutChecklistDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DChecklistDefinition)result;
	}
    @Override
    public DDCSDefinition getCheckoutDCSDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_29(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutDCSDefinitionByKey");
            EventLog.logException(re,this,"getCheckoutDCSDefinitionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DDCSDefinition)result;
	}
    @Override
    public DForm getCheckoutFormByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_30(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutFormByKey");
            EventLog.logException(re,this,"getCheckoutFormByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DForm)result;
	}
    @Override
    public DGeneric getCheckoutGenericByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_31(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutGenericByKey");
            EventLog.logException(re,this,"getCheckoutGenericByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DGeneric)result;
	}
    @Override
    public DHierarchy getCheckoutHierarchyByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_32(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutHierarchyByKey");
            EventLog.logException(re,this,"getCheckoutHierarchyByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DHierarchy)result;
	}
    @Override
    public DLibrary getCheckoutLibraryByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_33(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLibraryByKey");
            EventLog.logException(re,this,"getCheckoutLibraryByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DLibrary)result;
	}
    @Override
    public DList getCheckoutListByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_34(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutListByKey");
            EventLog.logException(re,this,"getCheckoutListByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DList)result;
	}
    @Override
    public DNamedFilter getCheckoutNamedFilterByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_35(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;
		try {
			ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		} catch (final Throwable re) {
            if(re instanceof AlleviaServerException) {
                if( "0050".equals(((AlleviaServerException)re).getMessageId()) ) {
                    String msg = ((AlleviaServerException) re).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) re;
                    }
                }
            }

            if(re instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)re).getMessageId()) && !"0050".equals(((AlleviaServerException)re).getMessageId())) {
                throw (AlleviaServerException)re;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutNamedFilterByKey");
            EventLog.logException(re,this,"getCheckoutNamedFilterByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (final NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				ejbResult = (EJBMethodResult)callback.run(this.subject, action);
		    } catch (final RemoteException e) {
			    e.printStackTrace();
			    throw new RuntimeException("Failed retry.", e);
		    }
        }
		if(ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DNamedFilter)result;
	}
    /**
     * Runs getCheckoutRouteByKey as the privileged action. It is a non-static inner class, so it
     * reads the outer bean field when run() executes, not when the action is built. That is why
     * the retry after a re-lookup reaches the new bean.
     */
    class PrivilegedAction_38 implements PrivilegedAction {
		PrivilegedAction_38(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DRoute route = null;
			try {
				route = bean.getCheckoutRouteByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				// The server exception is returned inside the result instead of thrown, so it
				// crosses callback.run intact. The caller rethrows it after unwrapping.
				return new EJBMethodResult(route, e);
			} catch(Exception e) {
				e.printStackTrace();
				// Any other exception is wrapped unchecked, keeping its message and cause. The
				// caller's Throwable handler then sees it and treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(route);
    	}
	} //PrivilegedAction_38 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutRouteOperationByKey.
     */
    class PrivilegedAction_39 implements PrivilegedAction {
		PrivilegedAction_39(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DRouteOperation op = null;
			try {
				op = bean.getCheckoutRouteOperationByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(op, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(op);
    	}
	} //PrivilegedAction_39 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutTestDefinitionByKey.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
		PrivilegedAction_40(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DTestDefinition testDef = null;
			try {
				testDef = bean.getCheckoutTestDefinitionByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(testDef, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(testDef);
    	}
	} //PrivilegedAction_40 class

    /**
     * Same pattern as PrivilegedAction_38, for getChildLocations. The key stored here is the
     * parent location slot key.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
		PrivilegedAction_41(long locationSlotKey, DReadInfo info) {
			this.key = locationSlotKey;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DLocation[] locations = null;
			try {
				locations = bean.getChildLocations(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(locations, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(locations);
    	}
	} //PrivilegedAction_41 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutResourceRouteByKey.
     */
    class PrivilegedAction_37 implements PrivilegedAction {
		PrivilegedAction_37(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DResourceRoute resRoute = null;
			try {
				resRoute = bean.getCheckoutResourceRouteByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resRoute, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(resRoute);
    	}
	} //PrivilegedAction_37 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutResourceConditionByKey.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
		PrivilegedAction_36(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DResourceCondition resCond = null;
			try {
				resCond = bean.getCheckoutResourceConditionByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resCond, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(resCond);
    	}
	} //PrivilegedAction_36 class

    /**
     * Gets the route for an item that is checked out.
     * @param ck Checked out object key.
     * @return The route for the item that is checked out.
     * @throws AlleviaServerException
     */
    @Override
    public DRoute getCheckoutRouteByKey(long ck, DReadInfo info)
    throws AlleviaServerException {
        // Calls are refused before login with an unchecked exception, so no bean call is
        // attempted.
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The same action instance is reused for the retry, so the retry sends identical
        // arguments.
        PrivilegedAction_38 runnable = new PrivilegedAction_38(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			// The callback executes the action under the stored subject. Server exceptions
			// normally arrive wrapped in the result, not thrown here.
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	// A failed password check is not retried
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		// A null formatted message skips the password text check. The exception then falls
        		// through to the rules below.
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// Retry rule: a server exception with any message id other than 0022 or 0050 is
        	// rethrown unchanged. Message ids 0022 and 0050 (0050 without password text), and
        	// every non-server Throwable, lead to one re-lookup and one retry. For example, the
        	// RuntimeException thrown by the action is retried once.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutRouteByKey");
            	EventLog.logException(t, this, "getCheckoutRouteByKey");
            	// Re-lookup
            	try {
            		// The re-lookup uses the same initial context and lookup string as the
            		// original binding.
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		// If the re-lookup fails, the call aborts with this exception, and the first
            		// failure is reported only through the event log.
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					// Only one retry is made. A Throwable other than RemoteException thrown here
					// propagates to the caller.
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A null result yields a null return with no exception. A server exception carried in the
		// result is rethrown, even when a value is also present.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast matches what PrivilegedAction_38 stores, so a mismatch could only come from the
		// callback.
		return (DRoute) retObj;
	}
	/**
	 * Gets the route operation for an item that is checked out.
	 * @param ck Checked out object key.
	 * @return The route operation for the item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DRouteOperation getCheckoutRouteOperationByKey(long ck, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling below follows the same rules as getCheckoutRouteByKey. A password
        // check failure under id 0050 is rethrown without a retry.
        PrivilegedAction_39 runnable = new PrivilegedAction_39(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	// Only message id 0050 carrying one of the two password texts is excluded from the
        	// retry.
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// Message ids 0022 and other 0050 failures, and all non-server Throwables, are retried
        	// once after a re-lookup.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutRouteOperationByKey");
            	EventLog.logException(t, this, "getCheckoutRouteOperationByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// Exceptions the bean reported come back in the result and are rethrown here. A null
		// result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DRouteOperation) retObj;
	}
    /**
     * Gets the test definition for an item that is checked out.
     * @param ck Checked out object key.
     * @return The test definition for the item that is checked out.
     * @throws AlleviaServerException
     */
    @Override
    public DTestDefinition getCheckoutTestDefinitionByKey(long ck, DReadInfo info)
    throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey: one re-lookup and
        // retry, except for password failures and other server ids.
        PrivilegedAction_40 runnable = new PrivilegedAction_40(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutTestDefinitionByKey");
            	EventLog.logException(t, this, "getCheckoutTestDefinitionByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DTestDefinition) retObj;
	}
    /**
 * Retrieves Child Location based on Parent Location (SlotGroup)
 * @param fk key of parent location (SlotGroup)
 * @param info dto to specify retrieval
 * @return object containing possible child locations
 * @throws AlleviaServerException exception
 */
	@Override
	public DLocation[] getChildLocations(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The fk argument is the parent location key. The error handling follows the same rules as
        // getCheckoutRouteByKey.
        PrivilegedAction_41 runnable = new PrivilegedAction_41(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// The retry covers message ids 0022 and 0050 (without password text) and non-server
        	// Throwables. Every other server exception is rethrown as-is.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getChildLocations");
            	EventLog.logException(t, this, "getChildLocations");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception takes precedence over any location array in the result.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLocation[]) retObj;
	}
	/**
	 * Gets the resource route for an item that is checked out.
	 * @param fk Checked out object key.
	 * @return The resource route for an item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DResourceRoute getCheckoutResourceRouteByKey(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey.
        PrivilegedAction_37 runnable = new PrivilegedAction_37(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutResourceRouteByKey");
            	EventLog.logException(t, this, "getCheckoutResourceRouteByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DResourceRoute) retObj;
	}
    /**
	 * Gets the resource condition for an item that is checked out.
	 * @param fk Checked out object key.
	 * @return The resource condition for an item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DResourceCondition getCheckoutResourceConditionByKey(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey.
        PrivilegedAction_36 runnable = new PrivilegedAction_36(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutResourceConditionByKey");
            	EventLog.logException(t, this, "getCheckoutResourceConditionByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DResourceCondition) retObj;
	}
	/**
	 * Retrieves consumed parts matching the filter. The error handling and retry follow the same
	 * rules as getCheckoutRouteByKey.
	 */
	@Override
	public DConsumedPart[] getConsumedParts(DFilter filter, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The action captures the filter and info, and the retry reuses the same instance.
        PrivilegedAction_42 runnable = new PrivilegedAction_42(filter, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getConsumedParts");
            	EventLog.logException(t, this, "getConsumedParts");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DConsumedPart[]) retObj;
	}
	/**
	 * Retrieves step history for the given key and string argument. The error handling and retry
	 * follow the same rules as getCheckoutRouteByKey.
	 */
	@Override
	public DTrackedObjectStepHistory[] getContainerBoxHistory(long key, String s, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The string argument is passed through unchanged to the action with the key and info.
        PrivilegedAction_43 runnable = new PrivilegedAction_43(key, s, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String msg = ((AlleviaServerException)t).getFormattedMessage();
        		if (msg != null &&
        			(msg.contains("Password check failed for user") ||
        					msg.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getContainerBoxHistory");
            	EventLog.logException(t, this, "getContainerBoxHistory");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DTrackedObjectStepHistory[]) retObj;
	}
	/**
	 * Retrieves boxes for the given key and string argument. The error handling and retry follow
	 * the same rules as getCheckoutRouteByKey.
	 */
	@Override
	public DBox[] getContainerBoxes(long key, String s, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_44 runnable = new PrivilegedAction_44(key, s, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String msg = ((AlleviaServerException)t).getFormattedMessage();
        		if (msg != null &&
        			(msg.contains("Password check failed for user") ||
        					msg.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getContainerBoxes");
            	EventLog.logException(t, this, "getContainerBoxes");
            	// Re-lookup
            	try {
            		// Replacing the shared bean here also changes the bean used by concurrent and
            		// later calls of every method.
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
					throw new RuntimeException("Failed retry.", ex);
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DBox[]) retObj;
	}
	/**
	 * Carries the arguments of getContentsByType so the call can run as a PrivilegedAction under
	 * the stored Subject.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		long key;
		boolean flagOne;
		boolean flagTwo;
		boolean flagThree;
		DReadInfo info;

		PrivilegedAction_45(long key, boolean flagOne, boolean flagTwo,
				boolean flagThree, DReadInfo info) {
			this.key = key;
			this.flagOne = flagOne;
			this.flagTwo = flagTwo;
			this.flagThree = flagThree;
			this.info = info;
		}

		@Override
		public Object run() {
			// run() never lets a AlleviaServerException escape. It wraps the exception in the
			// EJBMethodResult so the outer method can rethrow it as a checked exception. Any other
			// exception is wrapped in a RuntimeException, which reaches the retry logic in the
			// calling method as a Throwable.
			DBoxContents result = null;
			try {
				result = bean.getContentsByType(key, flagOne, flagTwo,
						flagThree, info);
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
	 * Carries the arguments of getCrossReferences for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		
		short type;
		long key;
		DReadInfo info;

		PrivilegedAction_46(short type, long key, DReadInfo info) {
			this.type = type;
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DXRefResults result = null;
			try {
				result = bean.getCrossReferences(type, key, info);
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
	 * Carries the arguments of getCurrentPart for a privileged run. Server exceptions are wrapped
	 * in the result instead of being thrown.
	 */
	class PrivilegedAction_47 implements PrivilegedAction {
		
		String name;
		DReadInfo info;

		PrivilegedAction_47(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DPart result = null;
			try {
				result = bean.getCurrentPart(name, info);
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
	 * Carries the arguments of getDCSDefinitionByKey for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
		
		long key;
		DReadInfo info;

		PrivilegedAction_48(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition result = null;
			try {
				result = bean.getDCSDefinitionByKey(key, info);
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
	 * Carries the arguments of getDCSDefinitionByName for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
		
		String name;
		DReadInfo info;

		PrivilegedAction_49(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition result = null;
			try {
				result = bean.getDCSDefinitionByName(name, info);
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
	 * Carries the arguments of getDCSDefinitions for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_50 implements PrivilegedAction {
		
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_50(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition[] result = null;
			try {
				result = bean.getDCSDefinitions(filter, info);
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
	 * Returns the box contents from the bean, with one retry after a re-lookup for retryable
	 * failures. It may return null when no result was obtained.
	 */
	@Override
	public DBoxContents getContentsByType(long key, boolean flagOne,
			boolean flagTwo, boolean flagThree, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The action is built once, so the first attempt and the retry send the same arguments.
		PrivilegedAction_45 action_ = new PrivilegedAction_45(
				key, flagOne, flagTwo , flagThree,info);

		EJBMethodResult result = null;
		DBoxContents typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				// A "0050" failure whose message reports a failed password check is rethrown at
				// once instead of retried, so a credential failure is not re-sent on a fresh
				// lookup.
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Any server exception other than "0022" or "0050" goes straight back to the caller.
			// Those two ids, and every non-server Throwable, fall through to one re-lookup and a
			// single retry.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getContentsByType");
				EventLog.logException(e, this, "getContentsByType");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					// If the re-lookup fails, the method gives up without a retry and the naming
					// error becomes the cause.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// The retry reuses the same action object. Its run() reads the bean field when
					// it executes, so it calls the bean that was just looked up. A RemoteException
					// here is printed and rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		// A null result means the call produced nothing usable, and the method then returns null.
		// A server exception carried inside the result is thrown even when a value came back with
		// it.
		if (result != null) {
			typedResult = (DBoxContents) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getCrossReferences.
	 */
	@Override
	public DXRefResults getCrossReferences(short type, long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_46 action_ = new PrivilegedAction_46(
				type, key, info);

		EJBMethodResult result = null;
		DXRefResults typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Non-retryable server exceptions pass through unchanged. The rest lead to a re-lookup
			// and one retry.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getCrossReferences");
				EventLog.logException(e, this, "getCrossReferences");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DXRefResults) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getCurrentPart.
	 */
	@Override
	public DPart getCurrentPart(String name, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_47 action_ = new PrivilegedAction_47(
				name, info);

		EJBMethodResult result = null;
		DPart typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getCurrentPart");
				EventLog.logException(e, this, "getCurrentPart");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DPart) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getDCSDefinitionByKey.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_48 action_ = new PrivilegedAction_48(
				key, info);

		EJBMethodResult result = null;
		DDCSDefinition typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionByKey");
				EventLog.logException(e, this, "getDCSDefinitionByKey");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to
	 * getDCSDefinitionByName.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByName(String name, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_49 action_ = new PrivilegedAction_49(
				name, info);

		EJBMethodResult result = null;
		DDCSDefinition typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionByName");
				EventLog.logException(e, this, "getDCSDefinitionByName");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Same call, retry and unwrap sequence as getContentsByType. It returns an array, which may be
	 * null when no result was obtained.
	 */
	@Override
	public DDCSDefinition[] getDCSDefinitions(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_50 action_ = new PrivilegedAction_50(
				filter, info);

		EJBMethodResult result = null;
		DDCSDefinition[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitions");
				EventLog.logException(e, this, "getDCSDefinitions");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public DBlobData[] getDCSInstanceBlobs(long[] keys, short type,
			boolean flag, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The keys array is passed by reference into the action, so the retry sees the same array
		// object.
		PrivilegedAction_51 action_ = new PrivilegedAction_51(
				keys, type, flag, info);

		EJBMethodResult result = null;
		DBlobData[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Only ids other than "0022" and "0050" are thrown here. The password-failure form of
			// "0050" was already thrown above.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstanceBlobs");
				EventLog.logException(e, this, "getDCSInstanceBlobs");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (DBlobData[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public long getDCSInstanceCount(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The count travels as a Long inside EJBMethodResult and is unboxed on return.
		PrivilegedAction_52 action_ = new PrivilegedAction_52(
				filter, info);

		EJBMethodResult result = null;
		Long typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
							&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				// Both attempts are logged under this method's name before the re-lookup, so a
				// retry always leaves an error entry.
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstanceCount");
				EventLog.logException(e, this, "getDCSInstanceCount");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		if (result != null) {
			typedResult = (Long) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		// This unboxes the count, so it relies on typedResult having been set from a non-null
		// result holding a Long.
		return typedResult.longValue();
	}
	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public DDCSInstance[] getDCSInstances(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Same call, retry and unwrap sequence as getContentsByType, applied to getDCSInstances.
		PrivilegedAction_53 action_ = new PrivilegedAction_53(
				filter, info);

		EJBMethodResult result = null;
		DDCSInstance[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstances");
				EventLog.logException(e, this, "getDCSInstances");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}	
		}

		// The cast to the array type must match what the bean returned. A mismatch raises
		// ClassCastException before the server exception is checked.
		if (result != null) {
			typedResult = (DDCSInstance[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return typedResult;
	}
	/**
	 * Wraps one bean call for callback.run. AlleviaServerException is returned inside the
	 * EJBMethodResult instead of thrown, so the caller can tell a server error from a transport
	 * failure; any other exception is rethrown as a RuntimeException, which reaches the caller's
	 * retry branch.
	 */
	class PrivilegedAction_59 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_59(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DEquipment r = null;
			try {
				r = bean.getEquipmentByName(this.name, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Same wrapping pattern as PrivilegedAction_59, for a lookup by key.
	 */
	class PrivilegedAction_58 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_58(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DEquipment r = null;
			try {
				r = bean.getEquipmentByKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Same wrapping pattern, for a filtered array lookup; the result may be an array or null.
	 */
	class PrivilegedAction_57 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_57(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DEquipment[] r = null;
			try {
				r = bean.getEquipment(this.filter, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Same wrapping pattern, for one defect repair entry by key.
	 */
	class PrivilegedAction_56 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_56(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry r = null;
			try {
				r = bean.getDefectRepairEntryByKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Same wrapping pattern, for the entries of one test instance key.
	 */
	class PrivilegedAction_55 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_55(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry[] r = null;
			try {
				r = bean.getDefectRepairEntriesByTestInstanceKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Same wrapping pattern, for defect repair entries matched by a filter.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_54(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry[] r = null;
			try {
				r = bean.getDefectRepairEntries(this.filter, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}
	/**
	 * Returns the bean's array or throws the server exception it reported. Throws
	 * RuntimeException, not AlleviaServerException, when called before login or when the retry
	 * fails on transport.
	 */
	public DDefectRepairEntry[] getDefectRepairEntries(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_54(filter, info);
		EJBMethodResult result = null;
		DDefectRepairEntry[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A "0050" error whose formatted text reports a failed password check is rethrown at
			// once: a re-lookup and retry would not change the credentials, so this must run
			// before the retry test below.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Retry rule: anything that is not a AlleviaServerException, or one with id "0022"
			// or "0050", gets one fresh bean lookup and one more call. Every other
			// AlleviaServerException goes straight to the caller.
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntries");
				EventLog.logException(t, this, "getDefectRepairEntries");
				// Re-look up the bean and retry once
				try {
					// The field is replaced, so the new bean reference is kept for all later calls
					// on this proxy, not just this retry. The same action object is reused; its
					// run() reads the bean field at call time, so it picks up the new reference.
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				// Only RemoteException from the second call is caught, printed and rethrown
				// unchecked. Any other Throwable from the retry escapes to the caller.
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		// A null result happens only when the callback returned null. The server
		// exception is checked after the cast, so a failed call still reports its
		// AlleviaServerException rather than returning the partial value.
		if (result != null) {
			rslt = (DDefectRepairEntry[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_55(key, info);
		EJBMethodResult result = null;
		DDefectRepairEntry[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntriesByTestInstanceKey");
				EventLog.logException(t, this, "getDefectRepairEntriesByTestInstanceKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DDefectRepairEntry[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries; may return null.
	 */
	public DDefectRepairEntry getDefectRepairEntryByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_56(key, info);
		EJBMethodResult result = null;
		DDefectRepairEntry rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntryByKey");
				EventLog.logException(t, this, "getDefectRepairEntryByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DDefectRepairEntry) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DEquipment[] getEquipment(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_57(filter, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipment");
				EventLog.logException(t, this, "getEquipment");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries; may return null.
	 */
	public DEquipment getEquipmentByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_58(key, info);
		EJBMethodResult result = null;
		DEquipment rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentByKey");
				EventLog.logException(t, this, "getEquipmentByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries; the name is passed to the bean
	 * unchanged.
	 */
	public DEquipment getEquipmentByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_59(name, info);
		EJBMethodResult result = null;
		DEquipment rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentByName");
				EventLog.logException(t, this, "getEquipmentByName");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries; deep is passed to the bean
	 * unchanged.
	 */
	public DEquipment[] getEquipmentsAtLocation(long key, boolean deep, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_60(key, deep, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentsAtLocation");
				EventLog.logException(t, this, "getEquipmentsAtLocation");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DEquipment[] getEquipmentsByEquipmentClassKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_61(key, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentsByEquipmentClassKey");
				EventLog.logException(t, this, "getEquipmentsByEquipmentClassKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
	/**
	 * Same call, retry and error rules as getDefectRepairEntries; key and revision together select
	 * the lot.
	 */
	public DFlowLot getFlowLotByKey(long key, short revision, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_62(key, revision, info);
		EJBMethodResult result = null;
		DFlowLot rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getFlowLotByKey");
				EventLog.logException(t, this, "getFlowLotByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DFlowLot) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
    /**
     * Calls getForms on the current bean inside the caller's subject. A AlleviaServerException
     * is packed into the result rather than thrown, so it skips the caller's retry logic and is
     * rethrown after the privileged call. Any other exception is wrapped in a RuntimeException,
     * which the caller treats as retryable.
     */
    class PrivilegedAction_68 implements PrivilegedAction {

        DFilter filter;
        DReadInfo info;

        PrivilegedAction_68(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm[] result = null;
            try {
                result = bean.getForms(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // "result" is still null here, so the packed result carries only the exception.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same pattern as PrivilegedAction_68, for getFormByName. Server exceptions are returned
     * inside the result and other failures are rethrown unchecked.
     */
    class PrivilegedAction_67 implements PrivilegedAction {

        String name;
        int revision;
        DReadInfo info;

        PrivilegedAction_67(String name, int revision, DReadInfo info) {
            this.name = name;
            this.revision = revision;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm result = null;
            try {
                result = bean.getFormByName(name, revision, info);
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
     * Same pattern as PrivilegedAction_68, for getFormByKey.
     */
    class PrivilegedAction_66 implements PrivilegedAction {

        long key;
        DReadInfo info;

        PrivilegedAction_66(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm result = null;
            try {
                result = bean.getFormByKey(key, info);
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
     * Same pattern as PrivilegedAction_68, for getFlowLots with the option flag.
     */
    class PrivilegedAction_65 implements PrivilegedAction {

        DFilter filter;
        short option;
        DReadInfo info;

        PrivilegedAction_65(DFilter filter, short option, DReadInfo info) {
            this.filter = filter;
            this.option = option;
            this.info = info;
        }

        @Override
        public Object run() {
            DFlowLot[] result = null;
            try {
                result = bean.getFlowLots(filter, option, info);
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
     * Same pattern as PrivilegedAction_68. The primitive count is boxed so that it can travel
     * inside EJBMethodResult.
     */
    class PrivilegedAction_64 implements PrivilegedAction {

        DFilter filter;
        DReadInfo info;

        PrivilegedAction_64(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                result = new Long(bean.getFlowLotCount(filter, info));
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
     * Same pattern as PrivilegedAction_68, for getFlowLotByName.
     */
    class PrivilegedAction_63 implements PrivilegedAction {

        String name;
        short option;
        DReadInfo info;

        PrivilegedAction_63(String name, short option, DReadInfo info) {
            this.name = name;
            this.option = option;
            this.info = info;
        }

        @Override
        public Object run() {
            DFlowLot result = null;
            try {
                result = bean.getFlowLotByName(name, option, info);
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
     * Every public method follows one sequence. It checks login, runs the action as the subject,
     * and on a retryable failure logs, looks the bean up again and runs once more. It then unpacks
     * the value, throwing any server exception carried in the result.
     */
    @Override
    public DFlowLot getFlowLotByName(String name, short option, DReadInfo info)
            throws AlleviaServerException {
        // Precondition: the proxy must be marked logged in before any remote call. Otherwise an
        // unchecked exception is thrown and no remote call is attempted.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_63(name, option, info);
        EJBMethodResult result = null;
        DFlowLot returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only "0022" and "0050" server exceptions are retried. Other server exceptions
            // propagate unchanged.
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            // The first failure is logged before the retry so that it is not lost if the second
            // attempt succeeds.
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLotByName");
            EventLog.logException(e, this, "getFlowLotByName");

            // try a re-lookup on the EJB
            try {
                // Looking up the bean again replaces a stub that may no longer be usable. A
                // NamingException here ends the call unchecked, with no second attempt.
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                // This is a single retry with the same action. Only RemoteException is caught,
                // and it is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        // A null result means the callback returned null, and null is returned. Otherwise a server
        // exception packed by the action takes precedence over the value.
        if (result != null) {
            returnValue = (DFlowLot) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName. The count comes back boxed in the result
     * and is unboxed on return.
     */
    @Override
    public long getFlowLotCount(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_64(filter, info);
        EJBMethodResult result = null;
        Long returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLotCount");
            EventLog.logException(e, this, "getFlowLotCount");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        // The value is a Long built by PrivilegedAction_64 and is unboxed on return.
        if (result != null) {
            returnValue = (Long) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, returning the array produced by
     * PrivilegedAction_65.
     */
    @Override
    public DFlowLot[] getFlowLots(DFilter filter, short option, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_65(filter, option, info);
        EJBMethodResult result = null;
        DFlowLot[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLots");
            EventLog.logException(e, this, "getFlowLots");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DFlowLot[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, keyed lookup through PrivilegedAction_66.
     */
    @Override
    public DForm getFormByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_66(key, info);
        EJBMethodResult result = null;
        DForm returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFormByKey");
            EventLog.logException(e, this, "getFormByKey");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DForm) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, name and revision lookup through
     * PrivilegedAction_67.
     */
    @Override
    public DForm getFormByName(String name, int revision, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_67(name, revision, info);
        EJBMethodResult result = null;
        DForm returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFormByName");
            EventLog.logException(e, this, "getFormByName");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DForm) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, filtered lookup through
     * PrivilegedAction_68.
     */
    @Override
    public DForm[] getForms(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_68(filter, info);
        EJBMethodResult result = null;
        DForm[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids "0022" and "0050" go on to the retry. Any other server exception is passed
            // straight to the caller. A throwable that is not a AlleviaServerException always
            // falls through to the retry.
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getForms");
            EventLog.logException(e, this, "getForms");

            // try a re-lookup on the EJB
            try {
                // The new stub replaces the field. The inner action reads "bean" when it runs, not
                // when it is built, so the second call below uses this new reference.
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                // The same action object is run again, so the retry sends exactly the same
                // arguments. Only RemoteException is caught here, and rethrown unchecked. Any other
                // failure on this second attempt reaches the caller, and there is no third attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        // "result" stays null only when the callback returned null. In that case null is
        // returned and no exception is raised.
        if (result != null) {
            // The result is read before the server exception is checked. A wrapped exception still
            // wins, because it is thrown before the value is returned.
            returnValue = (DForm[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_69.
     */
    @Override
    public DGeneric getGenericByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_69(key, info);
        EJBMethodResult result = null;
        DGeneric returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenericByKey");
            EventLog.logException(e, this, "getGenericByKey");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DGeneric) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_70.
     */
    @Override
    public DGeneric getGenericByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_70(name, info);
        EJBMethodResult result = null;
        DGeneric returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenericByName");
            EventLog.logException(e, this, "getGenericByName");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DGeneric) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_71.
     */
    @Override
    public DGeneric[] getGenerics(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_71(filter, info);
        EJBMethodResult result = null;
        DGeneric[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenerics");
            EventLog.logException(e, this, "getGenerics");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
                throw new RuntimeException("Failed retry.", re);
            }
        }

        if (result != null) {
            returnValue = (DGeneric[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
	/**
	 * Each action class carries the arguments of one bean call, so the call can run under the
	 * subject. A AlleviaServerException is returned inside an EJBMethodResult together with the
	 * still-null value. Any other exception leaves run as a RuntimeException that keeps the
	 * original as its cause.
	 */
	class PrivilegedAction_77 implements PrivilegedAction {
		String name;

		DReadInfo info;

		PrivilegedAction_77(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {

			DHierarchy hierarchy = null;
			try {

				// The bean is read from the enclosing instance at run time, not captured when the
				// action is built.
				hierarchy = bean.getHierarchyByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The server exception is packed into the result instead of thrown, so the caller
				// can rethrow it with its checked type.
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Only AlleviaServerException is returned in the result. Every other failure
				// becomes unchecked here.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	}
	class PrivilegedAction_76 implements PrivilegedAction {
		long key;

		DReadInfo info;

		PrivilegedAction_76(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {

			DHierarchy hierarchy = null;
			try {

				hierarchy = bean.getHierarchyByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	}
	class PrivilegedAction_75 implements PrivilegedAction {
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_75(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {

			DHierarchy[] hierarchys = null;
			try {

				hierarchys = bean.getHierarchies(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchys, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchys);
		}
	}
	class PrivilegedAction_74 implements PrivilegedAction {
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_74(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {

			DUserGroup[] groups = null;
			try {

				groups = bean.getGroups(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(groups, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(groups);
		}
	}
	class PrivilegedAction_73 implements PrivilegedAction {
		String name;

		DReadInfo info;

		PrivilegedAction_73(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {

			DUserGroup group = null;
			try {

				group = bean.getGroupByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(group, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(group);
		}
	}
	class PrivilegedAction_72 implements PrivilegedAction {
		long key;

		DReadInfo info;

		PrivilegedAction_72(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {

			DUserGroup group = null;
			try {

				group = bean.getGroupByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(group, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(group);
		}
	}
	/**
	 * Reads one user group by key. The call runs under the stored subject through the callback.
	 * Before the single retry, the bean is looked up again under ejbLookupString.
	 */
	public DUserGroup getGroupByKey(final long key, final DReadInfo info)
			throws AlleviaServerException {

		// Every public method requires a prior login and throws an unchecked exception otherwise.
		// The bean is never contacted before that.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The action is built once, before the first attempt, so the retry sends the same
		// arguments.
		final PrivilegedAction_72 action = new PrivilegedAction_72(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Any Throwable from the callback is caught, including errors, so the decision to
				// retry depends only on the checks below.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					// A 0050 error whose text reports a failed password check is rethrown at once,
					// with no re-lookup and no retry. Any other 0050 error falls through to the
					// retry below.
					if ("0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				// A server exception is rethrown unless its id is 0022 or 0050. Those two ids, and
				// every throwable that is not a AlleviaServerException, lead to one re-lookup
				// and one retry.
				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				// The failure is logged before the re-lookup, so it is recorded even if the lookup
				// or the retry fails.
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroupByKey");
				EventLog.logException(e, this, "getGroupByKey");

				try {

					// The bean field is replaced here. The retry reuses the same action object,
					// and that action reads the outer bean field only when it runs, so the second
					// call goes to the newly looked-up bean.
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					// A failed lookup ends the call with an unchecked exception. The original
					// failure is then only in the event log, not in the cause chain.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					// There is exactly one retry. Only RemoteException is caught here, so any
					// other throwable from the second call propagates to the caller.
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					// When the retry ends in RemoteException, it is rethrown unchecked.
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		// A server exception raised inside the action comes back wrapped in the result rather than
		// thrown. It is rethrown here after the retry logic, so it never triggers a re-lookup.
		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		// The value is null when the bean returned null.
		return (DUserGroup) value;

	}
	/**
	 * Reads one user group by name. Its error handling and single retry match getGroupByKey.
	 */
	public DUserGroup getGroupByName(final String groupName,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_73 action = new PrivilegedAction_73(groupName, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey: a failed password check and any server error
				// other than 0022 or 0050 are rethrown; everything else leads to one re-lookup.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroupByName");
				EventLog.logException(e, this, "getGroupByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DUserGroup) value;

	}
	/**
	 * Reads the user groups that match the filter. A RemoteException on the retry is rethrown
	 * unchecked.
	 */
	public DUserGroup[] getGroups(final DFilter filter, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_74 action = new PrivilegedAction_74(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroups");
				EventLog.logException(e, this, "getGroups");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DUserGroup[]) value;

	}
	/**
	 * Reads the hierarchies that match the filter. A RemoteException on the retry is rethrown
	 * unchecked.
	 */
	public DHierarchy[] getHierarchies(final DFilter filter,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_75 action = new PrivilegedAction_75(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchies");
				EventLog.logException(e, this, "getHierarchies");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DHierarchy[]) value;

	}
	/**
	 * Reads one hierarchy by key, with the same single retry after a re-lookup.
	 */
	public DHierarchy getHierarchyByKey(final long key, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_76 action = new PrivilegedAction_76(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchyByKey");
				EventLog.logException(e, this, "getHierarchyByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DHierarchy) value;

	}
	/**
	 * Reads one hierarchy by name, with the same single retry after a re-lookup.
	 */
	public DHierarchy getHierarchyByName(final String hierarchyName,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_77 action = new PrivilegedAction_77(hierarchyName,
				info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchyByName");
				EventLog.logException(e, this, "getHierarchyByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DHierarchy) value;

	}
	/**
	 * Reads the libraries that match the filter, using action class PrivilegedAction_78 and the
	 * same error handling.
	 */
	public DLibrary[] getLibraries(final DFilter filter, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_78 action = new PrivilegedAction_78(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraries");
				EventLog.logException(e, this, "getLibraries");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DLibrary[]) value;

	}
	/**
	 * Reads one library by key, using PrivilegedAction_79. The parameters are not final because
	 * the action stores its own copies of the arguments.
	 */
	public DLibrary getLibraryByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_79 action = new PrivilegedAction_79(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraryByKey");
				EventLog.logException(e, this, "getLibraryByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DLibrary) value;
	}
	/**
	 * Reads one library by name within the given area. Both values reach the bean call through
	 * PrivilegedAction_80.
	 */
	public DLibrary getLibraryByName(String name, int area, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_80 action = new PrivilegedAction_80(name, area, info);

		EJBMethodResult result = null;
		Object value = null;

		{
			try {
				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraryByName");
				EventLog.logException(e, this, "getLibraryByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DLibrary) value;

	}
	/**
	 * Reads one list by key, using PrivilegedAction_81 and the same single retry.
	 */
	public DList getListByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_81 action = new PrivilegedAction_81(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getListByKey");
				EventLog.logException(e, this, "getListByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DList) value;
	}
	/**
	 * Calls getLocationByName on the current bean inside the subject's privileged context.
	 * PrivilegedAction.run cannot throw checked exceptions, so a AlleviaServerException is
	 * carried back inside an EJBMethodResult and rethrown by the caller. Any other exception is
	 * wrapped in a RuntimeException with the same message and cause.
	 */
	class PrivilegedAction_87 implements PrivilegedAction {

		/**
		 * The name of the Location
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_87(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocation retval = null;
			try {
				retval = bean.getLocationByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				// Unchecked wrapping lets this failure cross callback.run. The outer catch then
				// treats it as a non-server error and retries once.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_87, calling getLocationByKey. The key is passed through as
	 * given, with no range check here.
	 */
	class PrivilegedAction_86 implements PrivilegedAction {

		/**
		 * The key of the desired DLocation
		 */
		long key;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_86(long key, DReadInfo	info) {
			this.key = key;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocation retval = null;
			try {
				retval = bean.getLocationByKey(key, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern, calling getLocales with the filter. A null array from the bean is returned as
	 * null, not as an empty array.
	 */
	class PrivilegedAction_85 implements PrivilegedAction {

		/**
		 * The filter object used to select the locales to return in the array
		 */
		DFilter filter;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_85(DFilter filter, DReadInfo	info) {
			this.filter = filter;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocale[] retval = null;
			try {
				retval = bean.getLocales(filter, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern, calling getLocaleByName.
	 */
	class PrivilegedAction_84 implements PrivilegedAction {

		/**
		 * The name of the desired DLocale
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_84(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocale retval = null;
			try {
				retval = bean.getLocaleByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern, calling getLists. A null array from the bean is passed through as null.
	 */
	class PrivilegedAction_83 implements PrivilegedAction {

		/**
		 * The filter object used to select the lists to return in the array
		 */
		DFilter filter;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_83(DFilter filter, DReadInfo	info) {
			this.filter = filter;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DList[] retval = null;
			try {
				retval = bean.getLists(filter, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern, calling getListByName. A AlleviaServerException is returned inside the
	 * result, with a null value, instead of being thrown.
	 */
	class PrivilegedAction_82 implements PrivilegedAction {

		/**
		 * The name of the DList to return
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_82(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DList retval = null;
			try {
				retval = bean.getListByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getListByName(java.lang.String, DReadInfo)
	 */
	public DList getListByName(
		String name,
		DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			// The unchecked exception keeps the declared throws clause limited to
			// AlleviaServerException. No action is created and nothing is logged.
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_82 action = new PrivilegedAction_82(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// callback decides how the action runs under subject. A AlleviaServerException
			// returned inside the EJBMethodResult is not seen by this catch; it is handled after
			// the try.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// A "0050" whose text reports a failed password check is rethrown at once, so a
			// rejected credential is never retried with the same subject. Any other "0050" falls
			// through to the retry path below.
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Every AlleviaServerException except "0022" and "0050" reaches the caller
			// unchanged, without a retry. "0022", any other "0050", and any throwable that is not
			// a AlleviaServerException lead to exactly one re-lookup and one second call.
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getListByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getListByName");
			//	Re-lookup the bean
			try {
				// This replaces the shared bean field, not a local copy. The action classes read
				// bean when run() executes, so the retry below and every later call on this proxy
				// use the newly looked-up reference.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				// The same action object is run again with the same arguments. A RemoteException
				// here is printed and rethrown unchecked. Any other exception from this second call
				// is not caught and leaves the method.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		// value is assigned before the server exception is checked. When the bean reported a
		// AlleviaServerException, that exception is thrown and the value is discarded. A null
		// result yields null.
		return (DList) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLists(DFilter, DReadInfo)
	 */
	public DList[] getLists(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_83 action = new PrivilegedAction_83(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName: a password-check "0050" and any server code other
			// than "0022" or "0050" are not retried.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLists");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLists");
			//	Re-lookup the bean
			try {
				// Reassigns the shared bean, which affects later calls too.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				// If the second attempt fails with a RemoteException, it is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DList[]) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocaleByName(java.lang.String, DReadInfo)
	 */
	public DLocale getLocaleByName(String name, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_84 action = new PrivilegedAction_84(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocaleByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocale) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocales(DFilter, DReadInfo)
	 */
	public DLocale[] getLocales(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_85 action = new PrivilegedAction_85(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocales");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocales");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocale[]) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocationByKey(long, DReadInfo)
	 */
	public DLocation getLocationByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_86 action = new PrivilegedAction_86(key, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName. The key is reused unchanged on the retry.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocationByKey");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocationByKey");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocationByName(java.lang.String, DReadInfo)
	 */
	public DLocation getLocationByName(String name, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_87 action = new PrivilegedAction_87(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocationByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocationByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocations(DFilter, DReadInfo)
	 */
	public DLocation[] getLocations(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_88 action = new PrivilegedAction_88(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocations");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocations");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation[]) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByKey(long, short, DReadInfo)
	 */
	public DLot getLotByKey(long key, short qualifier, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_89 action = new PrivilegedAction_89(key, qualifier, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules. key, qualifier and readInfo are held in the action, so the retry
			// sends identical values.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotByKey");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotByKey");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLot) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByName(java.lang.String, short, DReadInfo)
	 */
	public DLot getLotByName(String name, short qualifier, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_90 action = new PrivilegedAction_90(name, qualifier, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules. name, qualifier and readInfo are reused unchanged on the retry.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLot) value;
	}
	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotCount(DFilter, DReadInfo)
	 */
	public long getLotCount(DFilter filter, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_91 action = new PrivilegedAction_91(filter, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as the other methods.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotCount");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotCount");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		// The bean's count arrives boxed as a Long inside the result and is unboxed here. For
		// example, a result holding Long 42 returns 42.
		return ((Long) value).longValue();
	}
    /**
     * Runs the getLots call as a PrivilegedAction under the proxy's subject. The arguments are
     * captured once, so the same instance can be run again for the retry after a re-lookup.
     */
    class PrivilegedAction_92 implements PrivilegedAction {
        DFilter filter;
        short option;
        DReadInfo info;

        PrivilegedAction_92(DFilter filter, short option, DReadInfo info){
            this.filter = filter;
            this.option = option;
            this.info = info;
        }

        /**
         * A server exception is returned inside the result rather than thrown, so it crosses
         * callback.run as a value. Any other exception is wrapped in a RuntimeException, which the
         * calling method treats as retryable.
         */
        public Object run() {
            DLot[] lots = null;
            try {
                lots = bean.getLots(filter, option, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (lots, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (lots);
        }
    }
    /**
     * Reads lots matching the filter. Throws a RuntimeException when not logged in and a
     * AlleviaServerException for server-side failures. The retry rules are described at the
     * catch block below.
     */
    public DLot[] getLots(DFilter filter, short option, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_92 action_ = new PrivilegedAction_92(filter, option, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           // A server error with message id "0050" normally leads to a retry, but not when its
           // formatted text reports a failed password check. Re-executing with the same subject
           // would only fail the same way, so that case goes straight back to the caller.
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            // Only server errors with message id "0022" or "0050" reach the re-lookup and retry
            // below. Any other AlleviaServerException is rethrown unchanged. Every non-server
            // Throwable, such as a RuntimeException wrapped by the action, also falls through to
            // the retry.
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getLots");
            EventLog.logException(exception, this, "getLots");
            // The cached bean is replaced before the retry because the action reads the outer
            // field "bean" when it runs, not a captured copy. Reusing action_ therefore calls the
            // freshly looked-up reference. If the lookup fails, the caller gets a RuntimeException
            // and the original error survives only in the event log.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                // There is exactly one retry. Only a RemoteException from it is caught, and
                // rethrown unchecked. Any other Throwable from the second run propagates to the
                // caller.
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
            }
        // A server error raised inside the action does not arrive as a thrown exception. It comes
        // back packed inside the EJBMethodResult, so it has to be unpacked and rethrown here. The
        // result is read before the exception is checked, but it is discarded whenever an
        // exception is present.
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        // This is null when the server returned no lots, or when the callback returned null.
        return (DLot[])o;
    }
    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePackByKey.
     */
    class PrivilegedAction_93 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_93(long key, DReadInfo info){
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DMessagePack pack = null;
            try {
                pack = bean.getMessagePackByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (pack, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (pack);
        }
    }
    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DMessagePack getMessagePackByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_93 action_ = new PrivilegedAction_93(key, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           // This block follows the same password-check rule as getLots: a "0050" failure whose
           // text reports a failed password check is rethrown rather than retried.
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackByKey");
            EventLog.logException(exception, this, "getMessagePackByKey");
            // The re-lookup replaces the bean that action_ will call on the retry.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DMessagePack)o;
    }
    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePackByName.
     */
    class PrivilegedAction_94 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_94(String name, DReadInfo info){
            this.name = name;
            this.info = info;
        }

        public Object run() {
            DMessagePack pack = null;
            try {
                pack = bean.getMessagePackByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (pack, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (pack);
        }
    }
    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DMessagePack getMessagePackByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_94 action_ = new PrivilegedAction_94(name, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackByName");
            EventLog.logException(exception, this, "getMessagePackByName");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DMessagePack)o;
    }
    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePacks.
     */
    class PrivilegedAction_95 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_95(DFilter filter, DReadInfo info){
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DMessagePack[] packs = null;
            try {
                packs = bean.getMessagePacks(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (packs, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (packs);
        }
    }
    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DMessagePack[] getMessagePacks(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_95 action_ = new PrivilegedAction_95(filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePacks");
            EventLog.logException(exception, this, "getMessagePacks");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DMessagePack[])o;
    }
    /**
     * Same pattern as PrivilegedAction_92, applied to getNamedFilterByKey.
     */
    class PrivilegedAction_96 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_96(long key, DReadInfo info){
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DNamedFilter filter = null;
            try {
                filter = bean.getNamedFilterByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (filter, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (filter);
        }
    }
    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DNamedFilter getNamedFilterByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_96 action_ = new PrivilegedAction_96(key, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterByKey");
            EventLog.logException(exception, this, "getNamedFilterByKey");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DNamedFilter)o;
    }
    /**
     * Same pattern as PrivilegedAction_92, applied to getNamedFilterByName.
     */
    class PrivilegedAction_97 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_97(String name, DReadInfo info){
            this.name = name;
            this.info = info;
        }

        public Object run() {
            DNamedFilter filter = null;
            try {
                filter = bean.getNamedFilterByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (filter, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (filter);
        }
    }
    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DNamedFilter getNamedFilterByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_97 action_ = new PrivilegedAction_97(name, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterByName");
            EventLog.logException(exception, this, "getNamedFilterByName");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DNamedFilter)o;
    }
    /**
     * Same login check, single retry and unpacking rules as getLots. The action class used here is
     * declared outside this listing.
     */
    public DNamedFilter[] getNamedFilters(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_98 action_ = new PrivilegedAction_98(filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilters");
            EventLog.logException(exception, this, "getNamedFilters");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DNamedFilter[])o;
    }
    /**
     * Same login check, single retry and unpacking rules as getLots. On a retry the server sees
     * the same key and count a second time.
     */
    public DUserSequenceValue getNextUserSequenceValues(long key, int count, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_99 action_ = new PrivilegedAction_99(key, count, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNextUserSequenceValues");
            EventLog.logException(exception, this, "getNextUserSequenceValues");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DUserSequenceValue)o;
    }
    /**
     * Same login check, single retry and unpacking rules as getLots. The attributes, filter and
     * info are passed through unchanged to the action.
     */
    public DDataSet getObjectAttributes(DAttribute[] attributes, DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_100 action_ = new PrivilegedAction_100(attributes, filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getObjectAttributes");
            EventLog.logException(exception, this, "getObjectAttributes");
            // The re-lookup replaces the bean that action_ will call on the retry.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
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
        return (DDataSet)o;
    }
	/**
	 * Runs getObjectCount on the current bean inside callback.run as the logged-in subject. A
	 * AlleviaServerException from the bean is returned inside the result, with a null value. Any
	 * other exception is rethrown unchecked with its message and cause kept, so callback.run sees
	 * it as a Throwable and the caller retries it.
	 */
	class PrivilegedAction_101 implements java.security.PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_101(
			DFilter				pfilter,
			DReadInfo			pinfo
		) {
			filter		       = pfilter;
			info			   = pinfo;
		}

		public Object run() {
			Long  val = null;

			try {
			    // Boxed because run() must return an Object; the caller unboxes it again.
			    val = new Long(bean.getObjectCount(filter, info));
			}
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Returns the server's count for the filter. The call runs as the logged-in subject, and a
	 * failure other than a rejected password or a non-retryable server error is retried once after
	 * looking up the bean again.
	 */
	public long getObjectCount( DFilter filter,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		// Every public method refuses to run before login, because subject, callback and the bean
		// are unset until then.
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_101 action_ = new PrivilegedAction_101(filter, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultLong = null;

		try {
			// callback.run decides how the action runs under the subject. Any Throwable it raises
			// is handled by the retry logic below.
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			// Password failures and server errors other than 0022/0050 are not retried
			if (t instanceof AlleviaServerException) {
				// Only a 0050 whose text reports a failed password check is rethrown here; any
				// other 0050 falls through and is retried below.
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					// getFormattedMessage may be null, so the null check keeps a message-less 0050
					// on the retry path instead of failing here.
					if ((errMsg != null) &&
					    ((errMsg.contains("Password check failed for user")) ||
					     (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			// Only server errors 0022 and 0050 are retried. Every other AlleviaServerException
			// goes straight back to the caller. Any Throwable that is not a
			// AlleviaServerException is always retried.
			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
				   !("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getObjectCount");
			EventLog.logException(t, this, "getObjectCount");

			try {
				// The new stub replaces the shared bean field. The action instances read bean when
				// run() executes, so reusing action_ on the retry goes through this fresh lookup.
				// It also changes the bean seen by every later call on this object.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				// A failed re-lookup ends the call with this RuntimeException. The original
				// failure is then only in the event log.
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				// This is the only retry. A second failure of any kind other than RemoteException
				// propagates to the caller unchanged.
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// When tmpResult is null, both the result and the server-exception check are skipped.
		if (tmpResult != null) {
			resultLong = tmpResult.getResult();
			// A server error from the bean travels inside EJBMethodResult rather than as a thrown
			// exception. So it never reaches the retry logic above and is rethrown only here,
			// after the result is read.
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		// The result was boxed to Long because PrivilegedAction.run must return an Object.
		return ((Long) resultLong).longValue();
	}
	/**
	 * Runs getPartByKey on the current bean. Error handling is the same as in
	 * PrivilegedAction_101.
	 */
	class PrivilegedAction_102 implements java.security.PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_102(
			long				pkey,
			DReadInfo			pinfo
		) {
			key	              = pkey;
			info			  = pinfo;
		}

		public Object run() {
			DPart  val = null;

			try {
			    val = bean.getPartByKey(key, info);
			}
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Fetches one part by key, with the same login check, retry and error rules as getObjectCount.
	 * A null result is passed through as null.
	 */
	public com.allevia.plantops.common.dataobjects.DPart getPartByKey(long key,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_102 action_ = new PrivilegedAction_102(key, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPart = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			// The password rule is checked first, because a password failure also carries id 0050,
			// and the next check would otherwise retry it.
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPartByKey");
			EventLog.logException(t, this, "getPartByKey");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPart = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPart) resultDPart;
	}
	/**
	 * Runs getPartQuantityOnHandAtLocation on the current bean, passing key, site and location as
	 * given. Error handling is the same as in PrivilegedAction_101.
	 */
	class PrivilegedAction_103 implements java.security.PrivilegedAction {
		long key;
		String site;
		String location;
		DReadInfo info;

		PrivilegedAction_103(
			long				pkey,
			String				psite,
			String				plocation,
			DReadInfo			pinfo
		) {
			key	              = pkey;
			site	          = psite;
			location	      = plocation;
			info			  = pinfo;
		}

		public Object run() {
			DPartQuantityOnHand[]  val = null;

			try {
			    val = bean.getPartQuantityOnHandAtLocation(key, site, location, info);
			} 
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Returns the quantities on hand for a part at a site and location, with the same login check,
	 * retry and error rules as getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPartQuantityOnHand[] getPartQuantityOnHandAtLocation( long key,  String site,  String location,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_103 action_ = new PrivilegedAction_103(key, site, location, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPartQuantityOnHand = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPartQuantityOnHandAtLocation");
			EventLog.logException(t, this, "getPartQuantityOnHandAtLocation");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPartQuantityOnHand = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		
		return (DPartQuantityOnHand[]) resultDPartQuantityOnHand;
	}
	/**
	 * Runs getParts on the current bean with the given filter. Error handling is the same as in
	 * PrivilegedAction_101.
	 */
	class PrivilegedAction_104 implements java.security.PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_104(
			DFilter				pfilter,
			DReadInfo			pinfo
		) {
			filter		       = pfilter;
			info			  = pinfo;
		}

		public Object run() {
			DPart[]  val = null;

			try {
			    val = bean.getParts(filter, info);
			}
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Returns the parts matching the filter, with the same login check, retry and error rules as
	 * getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPart[] getParts( DFilter filter,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_104 action_ = new PrivilegedAction_104(filter, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPart = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getParts");
			EventLog.logException(t, this, "getParts");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPart = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPart[]) resultDPart;
	}
	/**
	 * Runs getPartsByPartClassKey on the current bean. Error handling is the same as in
	 * PrivilegedAction_101.
	 */
	class PrivilegedAction_105 implements java.security.PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_105(
			long				pkey,
			DReadInfo			pinfo
		) {
			key	              = pkey;
			info			  = pinfo;
		}

		public Object run() {
			DPart[]  val = null;

			try {
			    val = bean.getPartsByPartClassKey(key, info);
			}
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Returns the parts of one part class, with the same login check, retry and error rules as
	 * getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPart[] getPartsByPartClassKey( long key,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_105 action_ = new PrivilegedAction_105(key, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPart = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPartsByPartClassKey");
			EventLog.logException(t, this, "getPartsByPartClassKey");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPart = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPart[]) resultDPart;
	}
	/**
	 * Runs getPersistentObjectByKey on the current bean. Error handling is the same as in
	 * PrivilegedAction_101.
	 */
	class PrivilegedAction_106 implements java.security.PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_106(
			long				pkey,
			DReadInfo			pinfo
		) {
			key	              = pkey;
			info			  = pinfo;
		}

		public Object run() {
			DPersistentObject  val = null;

			try {
			    val = bean.getPersistentObjectByKey(key, info);
			}
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(val, dse);
            }
			catch (Exception e) {
			    e.printStackTrace();
			    throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(val);
		}
	}
	/**
	 * Fetches one persistent object by key, with the same login check, retry and error rules as
	 * getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPersistentObject getPersistentObjectByKey(long key,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_106 action_ = new PrivilegedAction_106(key, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPersistentObject = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPersistentObjectByKey");
			EventLog.logException(t, this, "getPersistentObjectByKey");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPersistentObject = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPersistentObject) resultDPersistentObject;
	}
	/**
	 * Fetches one persistent object by name through PrivilegedAction_107, with the same login
	 * check, retry and error rules as getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPersistentObject getPersistentObjectByName( String name,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_107 action_ = new PrivilegedAction_107(name, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPersistentObject = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPersistentObjectByName");
			EventLog.logException(t, this, "getPersistentObjectByName");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPersistentObject = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPersistentObject) resultDPersistentObject;
	}
	/**
	 * Returns the persistent objects matching the filter through PrivilegedAction_108, with the
	 * same login check, retry and error rules as getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DPersistentObject[] getPersistentObjects( DFilter filter,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_108 action_ = new PrivilegedAction_108(filter, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDPersistentObject = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getPersistentObjects");
			EventLog.logException(t, this, "getPersistentObjects");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDPersistentObject = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DPersistentObject[]) resultDPersistentObject;
	}
	/**
	 * Fetches one production line by key through PrivilegedAction_109, with the same login check,
	 * retry and error rules as getObjectCount.
	 */
	public com.allevia.plantops.common.dataobjects.DProductionLine getProductionLineByKey(long key,  DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (!loggedIn) throw new RuntimeException("Not logged in");

	    PrivilegedAction_109 action_ = new PrivilegedAction_109(key, readInfo);

	    EJBMethodResult tmpResult  = null;
        Object   resultDProductionLine = null;

		try {
			tmpResult = (EJBMethodResult) callback.run(subject, action_);
		}
		catch (Throwable t) {

			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String errMsg = ((AlleviaServerException)t).getFormattedMessage();
					if ((errMsg != null) &&
					        ((errMsg.contains("Password check failed for user")) ||
					         (errMsg.contains("checkPassword failed for user")))
					) {
						throw (AlleviaServerException)t;
					}
				}
			}

			if (t instanceof AlleviaServerException){
				if(!("0022".equals(((AlleviaServerException)t).getMessageId())) &&
						!("0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLineByKey");
			EventLog.logException(t, this, "getProductionLineByKey");

			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try {
				tmpResult = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (tmpResult != null) {
			resultDProductionLine = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DProductionLine) resultDProductionLine;
	}
	/**
	 * Wraps one bean call so it can run under the subject through callback.run. Reading the bean
	 * field inside run(), not at construction, means a retry with this same action object reaches
	 * whatever bean was looked up last.
	 */
	class PrivilegedAction_115 implements PrivilegedAction {
		long key=0;
		DReadInfo info=null;

		PrivilegedAction_115(long key, DReadInfo info) {
			this.key=key;
			this.info=info;
		}
		public Object run() {
			DResourceCondition retObj = null;
			try {
				retObj = bean.getResourceConditionByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			// A null bean result is wrapped as is, so the public method returns null for it.
			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_114 implements PrivilegedAction {
		DFilter filter=null;
		DReadInfo info=null;

		PrivilegedAction_114(DFilter filter, DReadInfo info) {
			this.filter=filter;
			this.info=info;
		}
		public Object run() {
			DProductionQueue[] retObj = null;
			try {
				retObj = bean.getProductionQueues(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_113 implements PrivilegedAction {
		String name=null;
		DReadInfo info=null;

		PrivilegedAction_113(String name, DReadInfo info) {
			this.name=name;
			this.info=info;
		}
		public Object run() {
			DProductionQueue retObj = null;
			try {
				retObj = bean.getProductionQueueByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_112 implements PrivilegedAction {
		long key=0;
		DReadInfo info=null;

		PrivilegedAction_112(long key, DReadInfo info) {
			this.key=key;
			this.info=info;
		}
		public Object run() {
			DProductionQueue retObj = null;
			try {
				retObj = bean.getProductionQueueByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_111 implements PrivilegedAction {
		DFilter filter=null;
		DReadInfo info=null;

		PrivilegedAction_111(DFilter filter, DReadInfo info) {
			this.filter=filter;
			this.info=info;
		}
		public Object run() {
			DProductionLine[] retObj = null;
			try {
				retObj = bean.getProductionLines(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_110 implements PrivilegedAction {
		String name=null;
		DReadInfo info=null;

		PrivilegedAction_110(String name, DReadInfo info) {
			this.name=name;
			this.info=info;
		}
		public Object run() {
			DProductionLine retObj = null;
			try {
				retObj = bean.getProductionLineByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	/**
	 * Rule shared by every public method: fail fast when not logged in, make one attempt, and on
	 * some failures re-look up the bean and make exactly one more attempt. Server exceptions
	 * carried in the result are rethrown to the caller unchanged.
	 */
	public DProductionLine getProductionLineByName(String name, DReadInfo info) throws AlleviaServerException{
		// This check runs before any lookup or call. It throws an unchecked exception, not a
		// AlleviaServerException, so callers that catch only the declared exception will not see
		// it.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_110 action = new PrivilegedAction_110(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			// Only what callback.run itself throws lands in the catch below. Server exceptions
			// from the bean arrive inside mResult instead.
			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// This test must stay ahead of the generic filter below. That filter lets message
				// id "0050" through to the retry, so a credential failure would otherwise be
				// retried instead of rethrown.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				// Only these two message texts count as a credential failure. A "0050" exception
				// with a null message or any other text falls through to the re-lookup and retry.
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				// Every AlleviaServerException except ids "0022" and "0050" goes straight to the
				// caller without a retry.
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLineByName");
			// Logging happens before the re-lookup, so the first failure is recorded even when the
			// lookup or the second call fails too.
			EventLog.logException(t, this, "getProductionLineByName");
			try {
				// This replaces the shared bean field for every later call on this object, not
				// only for this one.
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed lookup ends the method here. There is no second attempt, and the caller
				// gets an unchecked exception rather than the declared one.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// This reuses the same action, which reads the new bean. There is at most one
				// retry, with no further filtering of its failure.
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is printed and rethrown unchecked. Any other
				// failure on the retry propagates to the caller.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		// mResult is null only when the callback returned null.
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				// A server exception carried in the result takes precedence over the result, which
				// is discarded.
				throw mResult.getServerException();
			}
		}
		// The cast is safe for null. It holds as long as the action for this method returns a
		// result of the matching type.
		return (DProductionLine)retObj;
	}
	/**
	 * Same flow as getProductionLineByName, calling getProductionLines.
	 */
	public DProductionLine[] getProductionLines(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_111 action = new PrivilegedAction_111(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLines");
			EventLog.logException(t, this, "getProductionLines");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionLine[])retObj;
	}
	/**
	 * Same flow as getProductionLineByName, calling getProductionQueueByKey.
	 */
	public DProductionQueue getProductionQueueByKey(long key, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_112 action = new PrivilegedAction_112(key, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueByKey");
			EventLog.logException(t, this, "getProductionQueueByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue)retObj;
	}
	/**
	 * Same flow as getProductionLineByName, calling getProductionQueueByName.
	 */
	public DProductionQueue getProductionQueueByName(String name, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_113 action = new PrivilegedAction_113(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueByName");
			EventLog.logException(t, this, "getProductionQueueByName");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue)retObj;
	}
	/**
	 * Same flow as getProductionLineByName, calling getProductionQueues.
	 */
	public DProductionQueue[] getProductionQueues(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_114 action = new PrivilegedAction_114(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueues");
			EventLog.logException(t, this, "getProductionQueues");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue[])retObj;
	}
	/**
	 * Same flow as getProductionLineByName, calling getResourceConditionByKey.
	 */
	public DResourceCondition getResourceConditionByKey(long key, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_115 action = new PrivilegedAction_115(key, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionByKey");
			EventLog.logException(t, this, "getResourceConditionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition)retObj;
	}
	/**
	 * Same flow as getProductionLineByName, using the action built here for the by-name resource
	 * condition lookup.
	 */
	public DResourceCondition getResourceConditionByName(String name, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_116 action = new PrivilegedAction_116(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionByName");
			EventLog.logException(t, this, "getResourceConditionByName");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition)retObj;
	}
	/**
	 * Same flow as getProductionLineByName, using the action built here for the filtered resource
	 * condition lookup.
	 */
	public DResourceCondition[] getResourceConditions(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_117 action = new PrivilegedAction_117(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditions");
			EventLog.logException(t, this, "getResourceConditions");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition[])retObj;
	}
	/**
	 * Same flow as getProductionLineByName, using the action built here for the resource object
	 * history lookup.
	 */
	public DResourceObjectHistory[] getResourceObjectHistories(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_118 action = new PrivilegedAction_118(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceObjectHistories");
			EventLog.logException(t, this, "getResourceObjectHistories");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceObjectHistory[])retObj;
	}
/**
 * Inner, non-static action, so run() reads the enclosing bean field when it executes, not when it
 * is built. A bean replaced by a re-lookup is therefore used on the second run.
 */
class PrivilegedAction_124 implements PrivilegedAction {

  PrivilegedAction_124( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DRouteOperation result = null;
    try {
      result = bean.getRouteOperationByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      // run() cannot throw a checked exception, so a server exception is returned inside the
      // wrapper with a null result. The caller rethrows it after the privileged call completes,
      // and it does not trigger a retry.
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      // Any other failure leaves run() as an unchecked exception. The caller's catch-all treats it
      // as a non-server failure and retries once.
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}
class PrivilegedAction_123 implements PrivilegedAction {

  PrivilegedAction_123( String name, DReadInfo info) {
    this.name = name;
    this.info = info;
  }

  public Object run() {
    DRoute result = null;
    try {
      result = bean.getRouteByName(name, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  String name;
  DReadInfo info;

}
class PrivilegedAction_122 implements PrivilegedAction {

  PrivilegedAction_122( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DRoute result = null;
    try {
      result = bean.getRouteByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}
class PrivilegedAction_121 implements PrivilegedAction {

  PrivilegedAction_121( DFilter filter, DReadInfo info) {
    this.filter = filter;
    this.info = info;
  }

  public Object run() {
    DResourceRoute[] result = null;
    try {
      result = bean.getResourceRoutes(filter, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  DFilter filter;
  DReadInfo info;

}
class PrivilegedAction_120 implements PrivilegedAction {

  PrivilegedAction_120( String name, DReadInfo info) {
    this.name = name;
    this.info = info;
  }

  public Object run() {
    DResourceRoute result = null;
    try {
      result = bean.getResourceRouteByName(name, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  String name;
  DReadInfo info;

}
class PrivilegedAction_119 implements PrivilegedAction {

  PrivilegedAction_119( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DResourceRoute result = null;
    try {
      result = bean.getResourceRouteByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}
// Each call runs once as the subject; on a non-server or retryable ("0022"/"0050") failure
// the bean is looked up again and the call is run a second time.
public DResourceRoute getResourceRouteByKey( long key, DReadInfo info ) throws AlleviaServerException {
  // Fails fast before building the action, so an unauthenticated caller never reaches the
  // callback.
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  // The same action instance, with the same arguments, is run on both attempts.
  PrivilegedAction_119 action = new PrivilegedAction_119( key, info );
  EJBMethodResult wrapper = null;
  try {
    // A server exception from the bean itself normally arrives inside the wrapper, not here. This
    // catch sees failures raised by the callback or the transport, or unchecked exceptions from
    // run().
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    // "0050" is otherwise retryable, but a password-check failure is rethrown at once. A retry
    // would run as the same subject and fail the same way.
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      // Matching is on the formatted text. A null message skips the check, and the exception then
      // counts as retryable.
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    // Any server exception other than "0022" or "0050" propagates unchanged. Every non-server
    // Throwable, including RemoteException and RuntimeException from the action, falls through to
    // the retry.
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    // Both the attempt and the cause are logged before the re-lookup, so a failing retry still
    // leaves a record of the first error.
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRouteByKey" );
    EventLog.logException( e2, this, "getResourceRouteByKey" );
    try {
      // The bean is looked up again because the old reference may no longer work. The result
      // replaces the shared field for all later calls, not only this one.
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      // If the lookup fails, the method aborts with an unchecked exception and no second attempt
      // is made. The cause is kept as the NamingException.
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // Only one retry is made. A RemoteException here is printed and rethrown unchecked. Any
      // other exception from this call propagates to the caller.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  // wrapper is null only when the callback returned null.
  if ( wrapper != null ) {
    result = wrapper.getResult();
    // A server exception carried in the wrapper wins over any result, and the result is discarded.
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // The result is null when the bean returned nothing, so callers must handle null.
  return (DResourceRoute)result;
}
/**
 * Same login check, password-check rule, "0022"/"0050" retry and single re-lookup as
 * getResourceRouteByKey, here keyed by name.
 */
public DResourceRoute getResourceRouteByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_120 action = new PrivilegedAction_120( name, info );
  EJBMethodResult wrapper = null;
  try {
    // Failures outside the wrapped server exception lead to at most one re-lookup and one retry.
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRouteByName" );
    EventLog.logException( e2, this, "getResourceRouteByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DResourceRoute)result;
}
/**
 * Same retry rules. The filter object is passed through unchanged on both attempts.
 */
public DResourceRoute[] getResourceRoutes( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_121 action = new PrivilegedAction_121( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRoutes" );
    EventLog.logException( e2, this, "getResourceRoutes" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // Callers must treat null and an empty array as distinct outcomes.
  return (DResourceRoute[])result;
}
/**
 * Same retry rules as getResourceRouteByKey, returning a DRoute.
 */
public DRoute getRouteByKey( long key, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_122 action = new PrivilegedAction_122( key, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteByKey" );
    EventLog.logException( e2, this, "getRouteByKey" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRoute)result;
}
/**
 * Same retry rules, looked up by name.
 */
public DRoute getRouteByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_123 action = new PrivilegedAction_123( name, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteByName" );
    EventLog.logException( e2, this, "getRouteByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRoute)result;
}
/**
 * Same retry rules, returning a DRouteOperation by key.
 */
public DRouteOperation getRouteOperationByKey( long key, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_124 action = new PrivilegedAction_124( key, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperationByKey" );
    EventLog.logException( e2, this, "getRouteOperationByKey" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation)result;
}
/**
 * Same retry rules, returning a DRouteOperation by name.
 */
public DRouteOperation getRouteOperationByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_125 action = new PrivilegedAction_125( name, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperationByName" );
    EventLog.logException( e2, this, "getRouteOperationByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry is rethrown unchecked.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation)result;
}
/**
 * Same retry rules. A RemoteException on the retry is rethrown unchecked.
 */
public DRouteOperation[] getRouteOperations( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_126 action = new PrivilegedAction_126( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperations" );
    EventLog.logException( e2, this, "getRouteOperations" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // The re-looked-up bean is used through the action, which reads the field at run time.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation[])result;
}
/**
 * Same retry rules. A RemoteException on the retry is rethrown unchecked.
 */
public DRouteQueue[] getRouteQueues( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_127 action = new PrivilegedAction_127( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteQueues" );
    EventLog.logException( e2, this, "getRouteQueues" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // This is the only second attempt. Any exception here other than RemoteException reaches the
      // caller.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    throw new RuntimeException("Failed retry.", ignore);
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // The cast succeeds on null, so a null result surfaces only as a null return.
  return (DRouteQueue[])result;
}
	/**
	 * Privileged action for getRuntimeBoms. It holds the filter and read options until
	 * callback.run executes it for the subject.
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
			// All actions share one pattern. A AlleviaServerException is returned inside
			// EJBMethodResult together with the value, which is still null at that point, so it
			// crosses callback.run as data. Any other exception is wrapped in a RuntimeException
			// that keeps the original message and cause.
			DRuntimeBom boms[] = null;
			try
			{
				// bean is the outer instance field, read when run executes, so a re-lookup in the
				// calling method takes effect for the retry.
				boms = bean.getRuntimeBoms(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(boms, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(boms);
		}
	}
	/**
	 * Privileged action for getRuntimeBomItems, built the same way as the other actions.
	 */
	class PrivilegedAction_132 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_132(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRuntimeBomItem items[] = null;
			try
			{
				items = bean.getRuntimeBomItems(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(items, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(items);
		}
	}
	/**
	 * Privileged action for getRuntimeBomCount. It returns the count as a Long.
	 */
	class PrivilegedAction_131 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_131(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			Long count = null;
			try
			{
				// The primitive count is boxed so that it fits the Object slot of EJBMethodResult.
				// getRuntimeBomCount unboxes it again.
				count = new Long(bean.getRuntimeBomCount(filter, info));
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(count, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(count);
		}
	}
	/**
	 * Privileged action for getRuntimeBomByKey. It takes a primitive key in place of a filter.
	 */
	class PrivilegedAction_130 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_130(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DRuntimeBom bom = null;
			try
			{
				bom = bean.getRuntimeBomByKey(key, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(bom, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(bom);

		}
	}
	/**
	 * Privileged action for getRoutes.
	 */
	class PrivilegedAction_129 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_129(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRoute routes[] = null;
			try
			{
				routes = bean.getRoutes(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(routes, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(routes);

		}
	}
	/**
	 * Privileged action for getRouteSteps.
	 */
	class PrivilegedAction_128 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_128(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRouteStep routeSteps[] = null;
			try
			{
				routeSteps = bean.getRouteSteps(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(routeSteps, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(routeSteps);

		}
	}
	/**
	 * Returns the DRouteStep objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRouteStep objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRouteStep[] getRouteSteps(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The steps below are the same as in getRuntimeBoms. Only the action class, the logged
		// method name and the result cast differ.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_128 pa = new PrivilegedAction_128(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			// A password failure under 0050 is rethrown before the generic 0022/0050 check, so it
			// is never retried.
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRouteSteps");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRouteSteps");
			try
			{
				// Re-lookup before the single retry. The pa built above is reused unchanged.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			// A server error carried in the result is thrown only after the value has been read.
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRouteStep[]) o;
	}
	/**
	 * Returns the DRoute objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRoute objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRoute[] getRoutes(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps as in getRouteSteps, with the route action and cast.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_129 pa = new PrivilegedAction_129(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRoutes");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRoutes");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRoute[]) o;
	}
	/**
	 * Returns the DRuntimeBom object with the specified key.
	 * @param key Key of the Runtime BOM instance to obtain.
	 * @param info the read options
	 * @return a DRuntimeBom object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBom getRuntimeBomByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply. The key is passed by value into the action.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_130 pa = new PrivilegedAction_130(key, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomByKey");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomByKey");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBom) o;
	}
	/**
	 * Returns the number of DRuntimeBom records matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return The number of matching records
	 * @throws AlleviaServerException if the server reports an error
	 */
	public long getRuntimeBomCount(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply. The Long in the result is unboxed on return.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_131 pa = new PrivilegedAction_131(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomCount");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomCount");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The action boxes the count, so the cast matches what PrivilegedAction_131 stores.
		return ((Long) o).longValue();
	}
	/**
	 * Returns the DRuntimeBomItem objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRuntimeBomItem objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBomItem[] getRuntimeBomItems(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for runtime BOM items.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_132 pa = new PrivilegedAction_132(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomItems");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomItems");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBomItem[]) o;
	}
	/**
	 * Returns the DRuntimeBom objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRuntimeBom objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBom[] getRuntimeBoms(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// Every public method repeats the same steps. It refuses to run before login, wraps the
		// bean call in a privileged action for the subject, retries once after a fresh lookup on a
		// qualifying failure, and then unpacks the EJBMethodResult.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_133 pa = new PrivilegedAction_133(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			// This password check must stay ahead of the 0022/0050 test below. A 0050 whose
			// formatted message reports a failed password check is rethrown at once. Without it,
			// that failure would fall into the retry path and the call would be repeated with the
			// same credentials.
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			// Any other AlleviaServerException is rethrown unchanged. Only message ids 0022 and
			// 0050, and throwables that are not AlleviaServerException, go on to the re-lookup
			// and retry.
			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBoms");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBoms");
			// The action reads the outer bean field each time it runs, so replacing the field here
			// makes the retry of the same pa use the freshly looked-up bean.
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				// If the lookup fails, the caller gets a RuntimeException with the NamingException
				// as its cause, and the call is not retried.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				// There is only one retry. A throwable other than RemoteException from this second
				// run is not caught here and goes to the caller.
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A server error raised inside the action comes back packed in the result, not thrown. It
		// is rethrown here, after the result has been read.
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBom[]) o;
	}
	/**
	 * Returns the DStation object with the specified key.
	 * @param key Key of the station instance to obtain.
	 * @param info the read options
	 * @return a DStation object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation getStationByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for a station looked up by key.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_134 pa = new PrivilegedAction_134(key, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStationByKey");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStationByKey");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation) o;
	}
	/**
	 * Returns the DStation object with the specified name.
	 * @param name Name of the station instance to obtain.
	 * @param info the read options
	 * @return a DStation object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation getStationByName(String name, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for a station looked up by name.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_135 pa = new PrivilegedAction_135(name, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw ((AlleviaServerException) t);
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStationByName");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStationByName");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation) o;
	}
	/**
	 * Returns the DStation objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DStation objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation[] getStations(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for stations matching the filter.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_136 pa = new PrivilegedAction_136(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw ((AlleviaServerException) t);
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStations");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStations");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation[]) o;
	}
    /**
     * Action that runs the instance query as the caller's subject. A server exception is returned
     * inside the result instead of being thrown, so the caller rethrows it after the call; any
     * other failure is wrapped in a RuntimeException.
     */
    class PrivilegedAction_142 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_142(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            DTestInstance[] instances = null;
            try
            {
                // Reads the outer field bean when run() executes, not when the action is built.
                // That is why the retry can reuse the same action after the reference is looked up
                // again.
                instances = bean.getTestInstances(filter, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // Instances is still null here, so the result carries only the exception.
                return new EJBMethodResult(instances, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The cause is kept, so the caller's catch of Throwable still sees the original
                // failure chain.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(instances);
        }
    }
    /**
     * Action for the instance count. It has the same error contract as the other actions: a server
     * exception goes into the result, and any other exception becomes a RuntimeException.
     */
    class PrivilegedAction_141 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_141(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            Long l = null;
            try
            {
                // The primitive count is boxed because the result holds an Object. The caller
                // unboxes it again.
                l = new Long(bean.getTestInstanceCount(filter, info));
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // L is still null when the server call fails.
                return new EJBMethodResult(l, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(l);
        }
    }
    /**
     * Action that fetches one test instance by key, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_140 implements PrivilegedAction
    {
        long key;
        DReadInfo info;
        
        PrivilegedAction_140(long key, DReadInfo info)
        {
            this.key = key;
            this.info = info;
        }
        
        public Object run()
        {
            DTestInstance instance = null;
            try
            {
                instance = bean.getTestInstanceByKey(key, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(instance, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(instance);
        }
    }
    /**
     * Action that fetches test definitions matching the filter, with the same error contract as
     * the other actions.
     */
    class PrivilegedAction_139 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_139(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition[] definitions = null;
            try
            {
                definitions = bean.getTestDefinitions(filter, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definitions, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definitions);
        }
    }
    /**
     * Action that fetches one test definition by name, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_138 implements PrivilegedAction
    {
        String name;
        DReadInfo info;
        
        PrivilegedAction_138(String name, DReadInfo info)
        {
            this.name = name;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition definition = null;
            try
            {
                definition = bean.getTestDefinitionByName(name, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }
    /**
     * Action that fetches one test definition by key, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_137 implements PrivilegedAction
    {
        long key;
        DReadInfo info;
        
        PrivilegedAction_137(long key, DReadInfo info)
        {
            this.key = key;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition definition = null;
            try
            {
                definition = bean.getTestDefinitionByKey(key, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }
    /**
     * Every public method follows the same pattern. It fails fast unless logged in. It runs the
     * action as subject through the callback. On certain failures it looks up the bean again and
     * retries once. Then it rethrows any server exception held in the result.
     */
    public DTestDefinition getTestDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        // This check comes before any remote work, so no lookup or call happens while logged out.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_137 action = new PrivilegedAction_137(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action instance is reused for the retry below, so the arguments of both
            // attempts are identical.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // A 0050 exception whose text reports a failed password check goes straight back to
            // the caller. Retrying with the same subject would only repeat the failure.
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                // A null formatted message skips the text check, so the 0050 case then falls
                // through to the retry.
                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            // Any server exception other than 0022 or 0050 is rethrown without a retry. Exceptions
            // of other types, plus 0022 and 0050 without password text, reach the retry below.
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionByKey");
            EventLog.logException(e, this, "getTestDefinitionByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The bean is replaced before the second run. Because the action reads the field
                // at run time, the retry uses this fresh reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                // A failed lookup ends the call with a RuntimeException, and no second attempt is
                // made.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // There is only one retry. A RemoteException here is printed and rethrown
                // unchecked. Any other exception propagates to the caller.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null result skips the exception check, and the method returns null.
        if (result != null)
        {
            o = result.getResult(); 
            
            // A server exception captured inside the action is surfaced here. This applies whether
            // it came from the first attempt or from the retry.
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestDefinition)o;
    }
    /**
     * This method uses the same login check, single retry and error routing as
     * getTestDefinitionByKey, here for a lookup by name.
     */
    public DTestDefinition getTestDefinitionByName(String name, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_138 action = new PrivilegedAction_138(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionByName");
            EventLog.logException(e, this, "getTestDefinitionByName");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestDefinition)o;
    }
    /**
     * This method uses the same retry pattern, returning the definitions that match the filter.
     */
    public DTestDefinition[] getTestDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_139 action = new PrivilegedAction_139(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitions");
            EventLog.logException(e, this, "getTestDefinitions");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestDefinition[])o;
    }
    /**
     * This method uses the same retry pattern, returning one test instance by key.
     */
    public DTestInstance getTestInstanceByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_140 action = new PrivilegedAction_140(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstanceByKey");
            EventLog.logException(e, this, "getTestInstanceByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestInstance)o;
    }
    /**
     * This method uses the same retry pattern for the count. The boxed Long from the action is
     * unboxed on return.
     */
    public long getTestInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_141 action = new PrivilegedAction_141(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstanceCount");
            EventLog.logException(e, this, "getTestInstanceCount");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        // If result stayed null, o is null here, and the unboxing throws a NullPointerException
        // rather than returning a count.
        return ((Long)o).longValue();
    }
    /**
     * This method uses the same retry pattern, returning the instances that match the filter.
     */
    public DTestInstance[] getTestInstances(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_142 action = new PrivilegedAction_142(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstances");
            EventLog.logException(e, this, "getTestInstances");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestInstance[])o;
    }
    /**
     * This method uses the same login check, retry and error routing, returning one test result by
     * key.
     */
    public DTestResult getTestResultByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_143 action = new PrivilegedAction_143(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultByKey");
            EventLog.logException(e, this, "getTestResultByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestResult)o;
    }
    /**
     * This method uses the same retry pattern, returning test results for the filter.
     */
    public DTestResult[] getTestResults(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_144 action = new PrivilegedAction_144(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResults");
            EventLog.logException(e, this, "getTestResults");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestResult[])o;
    }
    /**
     * This method uses the same retry pattern, returning test results selected by the filter.
     */
    public DTestResult[] getTestResultsByFilter(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_145 action = new PrivilegedAction_145(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultsByFilter");
            EventLog.logException(e, this, "getTestResultsByFilter");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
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
                throw result.getServerException();
        }
        return (DTestResult[])o;
    }
    /**
     * Wraps getUnitByKey so it can run under the Subject. Its fields hold the arguments so the
     * same instance can be run again on a retry.
     */
    class PrivilegedAction_151 implements PrivilegedAction {
        PrivilegedAction_151(long key, short scope, DReadInfo info) {
            this.key = key;
            this.scope = scope;
            this.info = info;
        }
        long key;
        short scope;
        DReadInfo info;
        /**
         * Runs the call on the bean in the outer field at run time. After a re-lookup replaces
         * that field, a second run of this same action reaches the new bean.
         */
        public Object run() {
            DUnit rv = null;
            try {
                rv = bean.getUnitByKey(this.key, this.scope, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getUDADefinitions.
     */
    class PrivilegedAction_150 implements PrivilegedAction {
        PrivilegedAction_150(short[] uda_scope, DReadInfo info) {
            this.uda_scope = uda_scope;
            this.info = info;
        }
        short[] uda_scope;
        DReadInfo info;
        public Object run() {
            DUDADefinition[] rv = null;
            try {
                rv = bean.getUDADefinitions(this.uda_scope, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTrackedObjectStepHistories.
     */
    class PrivilegedAction_149 implements PrivilegedAction {
        PrivilegedAction_149(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        DFilter filter;
        DReadInfo info;
        public Object run() {
            DTrackedObjectStepHistory[] rv = null;
            try {
                rv = bean.getTrackedObjectStepHistories(this.filter, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTrackedObjectQueueHistories.
     */
    class PrivilegedAction_148 implements PrivilegedAction {
        PrivilegedAction_148(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        DFilter filter;
        DReadInfo info;
        public Object run() {
            DTrackedObjectQueueHistory[] rv = null;
            try {
                rv = bean.getTrackedObjectQueueHistories(this.filter, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTotalHistory.
     */
    class PrivilegedAction_147 implements PrivilegedAction {
        PrivilegedAction_147(long trkobjKey, String trkobjID, DReadInfo info) {
            this.trkobjKey = trkobjKey;
            this.trkobjID = trkobjID;
            this.info = info;
        }
        long trkobjKey;
        String trkobjID;
        DReadInfo info;
        public Object run() {
            DTrackedObjectStepHistory[] rv = null;
            try {
                rv = bean.getTotalHistory(this.trkobjKey, this.trkobjID, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTestResultsByTestInstanceKey.
     */
    class PrivilegedAction_146 implements PrivilegedAction {
        PrivilegedAction_146(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        long key;
        DReadInfo info;
        public Object run() {
            DTestResult[] rv = null;
            try {
                rv = bean.getTestResultsByTestInstanceKey(this.key, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Every public method below follows this shape: check login, run the action, retry once after
     * a re-lookup on a recoverable failure, then unpack the result.
     */
    public DTestResult[] getTestResultsByTestInstanceKey(long key, DReadInfo info) throws AlleviaServerException {
        // Calls are refused before login, because subject and bean are only meaningful after it.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_146 action = new PrivilegedAction_146(key, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            // First attempt, made with whatever bean is currently cached.
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            // This check must come before the general rule below. That rule would treat any 0050
            // as retryable, but a 0050 caused by a failed password check is rethrown here at once,
            // so the call is not repeated with the same credentials.
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            // Server exceptions with IDs other than 0022 and 0050 go straight to the caller. Only
            // those two IDs, and non-server throwables, reach the retry path.
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Both the message and the exception are logged before retrying, so the first failure
            // stays visible even if the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultsByTestInstanceKey");
            EventLog.logException(e, this, "getTestResultsByTestInstanceKey");
            try {
                // Replaces the shared bean for every later call, not just this one. If the lookup
                // fails, the method ends with an unchecked exception and no retry is made.
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            // Second and last attempt. If it throws RemoteException, it is rethrown unchecked.
            // Other throwables from this attempt propagate to the caller.
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null emr means the callback returned null. In that case nothing is unpacked.
        if(emr != null) {
            retVal = emr.getResult();
            // A server exception carried in the result wins over any result value and is thrown to
            // the caller.
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A null result is passed through as null; otherwise the value is cast to the declared
        // array type.
        return (retVal == null) ? null : (DTestResult[])retVal;
    }
    /**
     * Same call-and-retry pattern as getTestResultsByTestInstanceKey, for getTotalHistory.
     */
    public DTrackedObjectStepHistory[] getTotalHistory(long trkobjKey, String trkobjID, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_147 action = new PrivilegedAction_147(trkobjKey, trkobjID, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                // A 0050 from a failed password check is rethrown before the retry rule, so a bad
                // password is never repeated.
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTotalHistory");
            EventLog.logException(e, this, "getTotalHistory");
            try {
                // The re-lookup also replaces the bean used by every later call.
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectStepHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getTrackedObjectQueueHistories.
     */
    public DTrackedObjectQueueHistory[] getTrackedObjectQueueHistories(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_148 action = new PrivilegedAction_148(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTrackedObjectQueueHistories");
            EventLog.logException(e, this, "getTrackedObjectQueueHistories");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectQueueHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getTrackedObjectStepHistories.
     */
    public DTrackedObjectStepHistory[] getTrackedObjectStepHistories(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_149 action = new PrivilegedAction_149(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTrackedObjectStepHistories");
            EventLog.logException(e, this, "getTrackedObjectStepHistories");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectStepHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUDADefinitions.
     */
    public DUDADefinition[] getUDADefinitions(short[] uda_scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_150 action = new PrivilegedAction_150(uda_scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUDADefinitions");
            EventLog.logException(e, this, "getUDADefinitions");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUDADefinition[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUnitByKey.
     */
    public DUnit getUnitByKey(long key, short scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_151 action = new PrivilegedAction_151(key, scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitByKey");
            EventLog.logException(e, this, "getUnitByKey");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUnit)retVal;
    }
    /**
     * Same call-and-retry pattern, for getUnitCount. The result is carried as an Integer and
     * unboxed on return.
     */
    public int getUnitCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_152 action = new PrivilegedAction_152(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitCount");
            EventLog.logException(e, this, "getUnitCount");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A non-null result must be an Integer, for example 42 unboxes to 42.
        return (retVal == null) ? null : ((Integer) retVal).intValue();
    }
    /**
     * Same call-and-retry pattern, for getUnits.
     */
    public DUnit[] getUnits(DFilter filter, short scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_153 action = new PrivilegedAction_153(filter, scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnits");
            EventLog.logException(e, this, "getUnits");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUnit[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUserByKey.
     */
    public DUser getUserByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_154 action = new PrivilegedAction_154(key, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserByKey");
            EventLog.logException(e, this, "getUserByKey");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A null result is passed through as null; otherwise the value is cast to DUser.
        return (retVal == null) ? null : (DUser)retVal;
    }
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter getWorkCenterByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		// Every public method needs loggedIn to be true first. Without it, subject and callback
		// may not describe an authenticated session, so the call is refused before anything is
		// sent.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_160 action = new PrivilegedAction_160(key, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			// Only message ids 0022 and 0050 fall through to the retry. Any other
			// AlleviaServerException goes straight back to the caller. Throwables that are not
			// AlleviaServerException, such as runtime or remote failures, always fall through
			// and trigger one re-lookup and retry.
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			// The first failure is logged before the retry, so a later success still leaves a
			// record that the bean had to be looked up again.
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterByKey");
			EventLog.logException(t, this, "getWorkCenterByKey");
			try{
				// The fresh lookup replaces the shared bean field, so the retry below and every
				// later call on this proxy use the new reference. The action object reads that
				// field when it runs, not when it is built, so reusing the same action still
				// reaches the new bean.
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				// A failed naming lookup ends the call with an unchecked exception. No second
				// attempt is made, and bean keeps its old reference.
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			// This is the only retry. An exception other than RemoteException thrown here goes to
			// the caller unchanged.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		Object o = null;
		// A server-side AlleviaServerException does not arrive as a thrown exception. The action
		// returns it inside EJBMethodResult together with a null result, and it is thrown here.
		// For that reason it never reaches the retry logic above and is never retried.
		if (result != null) {
			o = result.getResult();
			// This check runs after the result is read, so when a server exception is present it
			// always wins and the null payload is never returned.
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		// The cast assumes the bean returned a DWorkCenter. A null result passes through as null.
		return (DWorkCenter) o;
	}
	/**
	 * Carries the key and read info for getWorkCenterByKey, so the same call can be run once and
	 * then repeated after a re-lookup.
	 */
	class PrivilegedAction_160 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_160(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		@Override
		public Object run() {
			DWorkCenter  result = null;
			try {
				result = bean.getWorkCenterByKey(key, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Same call, retry and unwrap sequence as getWorkCenterByKey, here for looking up a user by
	 * name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUser getUserByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_155 action = new PrivilegedAction_155(name, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			// The same password-failure test applies: only a 0050 whose text reports a failed
			// password check is rethrown without a retry.
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserByName");
			EventLog.logException(t, this, "getUserByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUser) o;
	}
	/**
	 * Holds the name and read info so getUserByName can be run again after the bean is replaced.
	 */
	class PrivilegedAction_155 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_155(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}
		@Override
		public Object run() {
			DUser  result = null;
			try {
				result = bean.getUserByName(name, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Returns an array of user sequences matched by the filter. Retry and unwrap follow the same
	 * rules as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence[] getUserSequences(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_158 action = new PrivilegedAction_158(filter, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequences");
			EventLog.logException(t, this, "getUserSequences");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence[]) o;
	}
	/**
	 * Keeps the filter and read info for a repeatable getUserSequences call.
	 */
	class PrivilegedAction_158 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_158(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence[]  result = null;
			try {
				result = bean.getUserSequences(filter, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Looks up a single user sequence by name, with the same single retry after a re-lookup.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence getUserSequenceByName(final java.lang.String name, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_157 action = new PrivilegedAction_157(name, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequenceByName");
			EventLog.logException(t, this, "getUserSequenceByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence) o;
	}
	/**
	 * Keeps the name and read info for a repeatable getUserSequenceByName call.
	 */
	class PrivilegedAction_157 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_157(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence  result = null;
			try {
				result = bean.getUserSequenceByName(name, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Looks up a single user sequence by key, with the same single retry after a re-lookup.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence getUserSequenceByKey(final long key, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_156 action = new PrivilegedAction_156(key, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequenceByKey");
			EventLog.logException(t, this, "getUserSequenceByKey");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence) o;
	}
	/**
	 * Keeps the key and read info for a repeatable getUserSequenceByKey call.
	 */
	class PrivilegedAction_156 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_156(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence  result = null;
			try {
				result = bean.getUserSequenceByKey(key, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Returns the users matched by the filter, with the same error routing as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUser[] getUsers(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_159 action = new PrivilegedAction_159(filter, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		}  catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUsers");
			EventLog.logException(t, this, "getUsers");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUser[]) o;
	}
	/**
	 * Keeps the filter and read info for a repeatable getUsers call.
	 */
	class PrivilegedAction_159 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_159(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}
		@Override
		public Object run() {
			DUser[]  result = null;
			try {
				result = bean.getUsers(filter, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Looks up a work center by name. Server errors come back inside the result and are thrown
	 * after unwrapping.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter getWorkCenterByName(final java.lang.String name, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_161 action = new PrivilegedAction_161(name, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterByName");
			EventLog.logException(t, this, "getWorkCenterByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter) o;
	}
	/**
	 * Returns the work centers matched by the filter, with one retry after a re-lookup on a
	 * retryable failure.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter[] getWorkCenters(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_162 action = new PrivilegedAction_162(filter, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenters");
			EventLog.logException(t, this, "getWorkCenters");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter[]) o;
	}
	/**
	 * Returns the work centers that belong to the given work center class key, using the same
	 * retry and unwrap rules.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter[] getWorkCentersByWorkCenterClassKey(final long key, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_163 action = new PrivilegedAction_163(key, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCentersByWorkCenterClassKey");
			EventLog.logException(t, this, "getWorkCentersByWorkCenterClassKey");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter[]) o;
	}
   @Override
   public DWorkFlow getWorkFlowByKey(long wfKey, DReadInfo input) throws AlleviaServerException {
      // The login check throws an unchecked RuntimeException, not a AlleviaServerException, so
      // callers that only catch the declared exception will not see it.
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      // The action keeps the arguments and reads the bean field only inside run(), so the same
      // instance can be run again after the bean is replaced.
      PrivilegedAction action = new PrivilegedAction_164(wfKey, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         // Server errors raised by the bean normally do not reach this catch, because the action
         // wraps them in the EJBMethodResult. This catch sees what the callback itself throws.
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         // A 0050 error whose text reports a failed password check is rethrown at once. Retrying
         // with the same Subject would fail the same way.
         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         // Any other server exception is rethrown unless its id is 0022 or 0050. Those two ids,
         // and every Throwable that is not a AlleviaServerException, fall through to the single
         // retry below. The constant is on the left of equals, so a null message id does not
         // throw.
         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlowByKey");
         EventLog.logException(e, this, "getWorkFlowByKey");
         try {
            // The stub must be replaced before the second run, because the action reads bean at
            // call time.
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            // A failed lookup ends the call with an unchecked exception that wraps the
            // NamingException. No second attempt is made.
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            // There is exactly one retry. A RemoteException here is printed and rethrown
            // unchecked. Any other throwable from this call propagates to the caller.
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      // A null result means the retry did not produce one, so the method returns null.
      if(result != null) {
         // The value is read before the exception check, but a wrapped server exception always
         // wins over it.
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      // The value comes back as Object from the action, so it is cast to the interface's return
      // type.
      return (DWorkFlow) returnObject;
   }
   @Override
   public DWorkFlow getWorkFlowByName(String workFlowName, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_165(workFlowName, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         // The failed-password text check runs before the id filter. Without it, a 0050 caused by
         // a bad password would take the retry path.
         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlowByName");
         EventLog.logException(e, this, "getWorkFlowByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkFlow) returnObject;
   }
   @Override
   public DWorkFlow[] getWorkFlows(DFilter filter, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_166(filter, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkFlows");
         EventLog.logException(e, this, "getWorkFlows");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkFlow[]) returnObject;
   }
   @Override
   public DWorkInstruction getWorkInstructionByKey(long wiKey, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_167(wiKey, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionByKey");
         EventLog.logException(e, this, "getWorkInstructionByKey");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction) returnObject;
   }
   @Override
   public DWorkInstruction getWorkInstructionByName(String wiName, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_168(wiName, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionByName");
         EventLog.logException(e, this, "getWorkInstructionByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction) returnObject;
   }
   @Override
   public DWorkInstruction[] getWorkInstructions(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_169(filter, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructions");
         EventLog.logException(e, this, "getWorkInstructions");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkInstruction[]) returnObject;
   }
   @Override
   public DWorkOrder getWorkOrderByKey(long key, short level, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_170(key, level, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderByKey");
         EventLog.logException(e, this, "getWorkOrderByKey");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkOrder) returnObject;
   }
   @Override
   public DWorkOrder getWorkOrderByName(String name, short level, DReadInfo readInfo) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_171(name, level, readInfo);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderByName");
         EventLog.logException(e, this, "getWorkOrderByName");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      return (DWorkOrder) returnObject;
   }
   @Override
   public long getWorkOrderCount(DFilter filter, DReadInfo input) throws AlleviaServerException {
      if(!loggedIn)
         throw new RuntimeException("Not logged in");

      PrivilegedAction action = new PrivilegedAction_172(filter, input);
      EJBMethodResult result = null;
      Object returnObject = null;

      try {
         result = (EJBMethodResult)callback.run(subject, action);
      }
      catch(Throwable e) {

         if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String msg = ((AlleviaServerException) e).getFormattedMessage();
            if(msg != null && (msg.contains("Password check failed for user")
                  || msg.contains("checkPassword failed for user")))
               throw (AlleviaServerException) e;
         }

         if(e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
               && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            throw (AlleviaServerException) e;

         // Re-lookup the ejb and try once more.
         EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderCount");
         EventLog.logException(e, this, "getWorkOrderCount");
         try {
            bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
         }
         catch(javax.naming.NamingException ne) {
            throw new RuntimeException("Failed re-lookup.", ne);
         }

         try {
            result = (EJBMethodResult)callback.run(subject, action);
         }
         catch(java.rmi.RemoteException re) {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }

      if(result != null) {
         returnObject = result.getResult();
         if(result.getServerException() != null)
            throw result.getServerException();
      }

      // The boxed Long is unboxed for the long return type, so the server must return a Long here.
      return (Long) returnObject;
   }
   /**
    * Runs getWorkInstructions on whichever stub is in bean when run() executes.
    */
   class PrivilegedAction_169 implements PrivilegedAction {

      com.allevia.plantops.common.dataobjects.DFilter dFilter;
      com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo;

      PrivilegedAction_169(com.allevia.plantops.common.dataobjects.DFilter dFilter, com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo) {
         this.dFilter = dFilter;
         this.dReadInfo = dReadInfo;
      }

      /**
       * Server exceptions are returned inside the result instead of being thrown, so the caller
       * can rethrow them with their declared type. Any other exception is wrapped as unchecked and
       * reaches the outer catch, which makes it eligible for the retry.
       */
      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction[] wi = null;
         try {
            wi = bean.getWorkInstructions(dFilter, dReadInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            // The result is still null here, so the outer method returns nothing and throws e.
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            // The cause is kept, so the original failure stays visible in the outer catch and in
            // its log entry.
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }
   /**
    * Runs getWorkInstructionByName on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_168 implements PrivilegedAction {

      String name;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_168(String name, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.name = name;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction wi = null;
         try {
            wi = bean.getWorkInstructionByName(name, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }
   /**
    * Runs getWorkInstructionByKey on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_167 implements PrivilegedAction {

      long key;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_167(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.key = key;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkInstruction wi = null;
         try {
            wi = bean.getWorkInstructionByKey(key, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wi, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wi);
      }
   }
   /**
    * Runs getWorkFlows on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_166 implements PrivilegedAction {

      com.allevia.plantops.common.dataobjects.DFilter dFilter;
      com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo;

      PrivilegedAction_166(com.allevia.plantops.common.dataobjects.DFilter dFilter, com.allevia.plantops.common.dataobjects.DReadInfo dReadInfo) {
         this.dFilter = dFilter;
         this.dReadInfo = dReadInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow[] wf = null;
         try {
            wf = bean.getWorkFlows(dFilter, dReadInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }
   /**
    * Runs getWorkFlowByName on the current stub. Exceptions are handled the same way as in
    * PrivilegedAction_169.
    */
   class PrivilegedAction_165 implements PrivilegedAction {

      String name;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_165(String name, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.name = name;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow wf = null;
         try {
            wf = bean.getWorkFlowByName(name, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }
   /**
    * Runs getWorkFlowByKey on the current stub. A server exception is returned inside the result,
    * and anything else is thrown as unchecked.
    */
   class PrivilegedAction_164 implements PrivilegedAction {

      long key;
      com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

      PrivilegedAction_164(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) {
         this.key = key;
         this.readInfo = readInfo;
      }

      public Object run() {
         com.allevia.plantops.common.dataobjects.DWorkFlow wf = null;
         try {
            wf = bean.getWorkFlowByKey(key, readInfo);
         }
         catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
            e.printStackTrace();
            return new EJBMethodResult(wf, e);
         }
         catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(wf);
      }
   }
    public DWorkOrderItem[] getWorkOrderItems(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // Calls before login fail with an unchecked exception and never reach the callback.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The action holds the arguments so that the same object can be run again on retry.
        PrivilegedAction_173 action = new PrivilegedAction_173(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The callback runs the action as the stored Subject. The action returns an
            // EJBMethodResult, which is why the cast is needed.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                // A "0050" message id alone does not mean a wrong password. Only the two formatted
                // texts below count as one and are rethrown without a retry. Any other "0050"
                // falls through and is retried.
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Server exceptions other than "0022" and "0050" go straight back to the caller. A
            // "0022", a "0050" that is not a password failure, or any throwable that is not a
            // AlleviaServerException leads to the re-lookup and one retry.
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderItems");
            EventLog.logException(e, this, "getWorkOrderItems");
            try {
                // This replaces the bean field on the outer instance. The action reads that field
                // only when run() executes, so the retry below uses the freshly looked-up bean
                // even though it reuses the same action object.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The retry reuses the arguments captured when the action was built. Only a
                // RemoteException from this second run is caught. Any other throwable here
                // propagates to the caller, so there is never a third attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        // The result stays null only when the callback returned null. A server
        // exception carried inside the result is rethrown here, after either the first run or the
        // retry, rather than in the catch block above.
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's array as an Object, so it is cast back here.
        return (DWorkOrderItem[]) o;

    }
    public DWorkOrder[] getWorkOrders(DFilter filter, short sort, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The sort value is carried into the action unchanged.
        PrivilegedAction_174 action = new PrivilegedAction_174(filter, sort, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrders");
            EventLog.logException(e, this, "getWorkOrders");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's array as an Object, so it is cast back here.
        return (DWorkOrder[]) o;

    }
    public boolean hasATRowData(String partNumber, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_175 action = new PrivilegedAction_175(partNumber, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasATRowData");
            EventLog.logException(e, this, "hasATRowData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }
    public boolean hasDCSInstanceData(String partNumber, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_176 action = new PrivilegedAction_176(partNumber,
                info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasDCSInstanceData");
            EventLog.logException(e, this, "hasDCSInstanceData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }
    public boolean[] hasUDAData(short[] indeces, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The index array is handed to the action as given. The server answers with one flag per
        // entry.
        PrivilegedAction_177 action = new PrivilegedAction_177(indeces, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasUDAData");
            EventLog.logException(e, this, "hasUDAData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's boolean[] as an Object, so it is cast back here.
        return (boolean[]) o;

    }
    public boolean isContainerBoxHistoryPresent(long id, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_178 action = new PrivilegedAction_178(id,
                info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isContainerBoxHistoryPresent");
            EventLog.logException(e, this, "isContainerBoxHistoryPresent");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }
    public boolean isPartCurrent(String p, String r, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The part and revision are passed in that order, matching the action's constructor.
        PrivilegedAction_179 action = new PrivilegedAction_179(p, r, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isPartCurrent");
            EventLog.logException(e, this, "isPartCurrent");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }
    public boolean isPartEffective(String p, String r, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The part and revision are passed in that order, matching the action's constructor.
        PrivilegedAction_180 action = new PrivilegedAction_180(p, r, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isPartEffective");
            EventLog.logException(e, this, "isPartEffective");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.", e1);
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }
    /**
     * Runs getWorkOrderItems on the current bean with the captured filter and read info.
     */
    class PrivilegedAction_173 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_173(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        /**
         * Server exceptions are not thrown from here. They are packed into the EJBMethodResult
         * with a null result, so the caller rethrows them after the call. Any other exception is
         * wrapped in a RuntimeException. If the callback passes that through, it reaches the
         * caller's catch as a non-server throwable and so leads to the re-lookup and retry.
         */
        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrderItem[] result = null;
            try {
                result = bean.getWorkOrderItems(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs getWorkOrders on the current bean with the captured filter, sort and read info.
     */
    class PrivilegedAction_174 implements PrivilegedAction {
        DFilter filter;
        short sort;
        DReadInfo info;

        PrivilegedAction_174(DFilter filter, short sort, DReadInfo info) {
            this.filter = filter;
            this.sort = sort;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrder[] result = null;
            try {
                result = bean.getWorkOrders(filter, sort, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs getWorkOrderCount on the current bean. The count is boxed as a Long so it fits the
     * Object slot of EJBMethodResult.
     */
    class PrivilegedAction_172 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_172(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Long result = null;
            try {
                // The primitive count is boxed here. If the server call throws, the result stays
                // null.
                result = new Long(bean.getWorkOrderCount(filter, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs getWorkOrderByName on the current bean with the captured name, sort and read info.
     */
    class PrivilegedAction_171 implements PrivilegedAction {
        String name;
        short sort;
        DReadInfo info;

        PrivilegedAction_171(String name, short sort, DReadInfo info) {
            this.name = name;
            this.sort = sort;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrder result = null;
            try {
                result = bean.getWorkOrderByName(name, sort, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs hasUDAData on the current bean. The index array is stored by reference, so changes the
     * caller makes before a retry are seen by that retry.
     */
    class PrivilegedAction_177 implements PrivilegedAction {
        short[] indeces;
        DReadInfo info;

        PrivilegedAction_177(short[] indeces, DReadInfo info) {
            this.indeces = indeces;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            boolean[] result = null;
            try {
                result = bean.hasUDAData(indeces, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs hasDCSInstanceData on the current bean. The answer is boxed so it fits the Object slot
     * of EJBMethodResult.
     */
    class PrivilegedAction_176 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_176(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.hasDCSInstanceData(name, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs isContainerBoxHistoryPresent on the current bean for the captured id.
     */
    class PrivilegedAction_178 implements PrivilegedAction {
        long id;
        DReadInfo info;

        PrivilegedAction_178(long id, DReadInfo info) {
            this.id = id;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isContainerBoxHistoryPresent(id,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs hasATRowData on the current bean. The answer is boxed so it fits the Object slot of
     * EJBMethodResult.
     */
    class PrivilegedAction_175 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_175(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.hasATRowData(name, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs isPartCurrent on the current bean with the captured part name and revision.
     */
    class PrivilegedAction_179 implements PrivilegedAction {
        String partName;
        String revision;
        DReadInfo info;

        PrivilegedAction_179(String partName, String revision, DReadInfo info) {
            this.partName = partName;
            this.revision = revision;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isPartCurrent(partName, revision,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
    /**
     * Runs isPartEffective on the current bean with the captured part name and revision.
     */
    class PrivilegedAction_180 implements PrivilegedAction {
        String partName;
        String revision;
        DReadInfo info;

        PrivilegedAction_180(String partName, String revision, DReadInfo info) {
            this.partName = partName;
            this.revision = revision;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isPartEffective(partName, revision,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }
  /**
   * Each inner action stores its call arguments in fields, because run takes no parameters, and
   * then makes exactly one bean call with them in the same order.
   */
  class PrivilegedAction_170 implements PrivilegedAction
  {
    long key;
    short mode;
    DReadInfo info;

    /**
     * The key, the mode and the read info are passed through unchanged; no range or null check
     * happens at this layer, so the bean decides what is valid.
     */
    PrivilegedAction_170(long key,short mode,DReadInfo info)
    {
      this.key = key;
      this.mode = mode;
      this.info = info;
    }
    /**
     * The only checked failure the bean reports to callers comes back as a value rather than being
     * thrown, so PrivilegedAction.run, which cannot throw checked exceptions, can still carry it
     * to the caller inside EJBMethodResult.
     */
    public Object run()
    {
      DWorkOrder result = null;
      try
      {
        result = bean.getWorkOrderByKey(key,mode,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      // Success is reported with the one-argument constructor, so a null work order here means the
      // bean itself returned null, not that it failed.
      return new EJBMethodResult(result);
    }
  }
  /**
   * The key here is a work center class key, not a work center key; the result is every work
   * center under that class.
   */
  class PrivilegedAction_163 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_163(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter[] result = null;
      try
      {
        result = bean.getWorkCentersByWorkCenterClassKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Wrapper for the filtered work center list.
   */
  class PrivilegedAction_162 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_162(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter[] result = null;
      try
      {
        result = bean.getWorkCenters(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Wrapper for the work center lookup by name.
   */
  class PrivilegedAction_161 implements PrivilegedAction
  {
    String name;
    DReadInfo info;

    PrivilegedAction_161(String name,DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }
    public Object run()
    {
      DWorkCenter result = null;
      try
      {
        result = bean.getWorkCenterByName(name,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Wrapper for the user lookup by key.
   */
  class PrivilegedAction_154 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_154(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DUser result = null;
      try
      {
        result = bean.getUserByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  class PrivilegedAction_153 implements PrivilegedAction
  {
    DFilter filter;
    short mode;
    DReadInfo info;

    /**
     * Filter, mode and read info reach getUnits unchanged and in this order.
     */
    PrivilegedAction_153(DFilter filter,short mode,DReadInfo info)
    {
      this.filter = filter;
      this.mode = mode;
      this.info = info;
    }
    public Object run()
    {
      DUnit[] result = null;
      try
      {
        result = bean.getUnits(filter,mode,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Only this action turns a primitive bean result into an object before packing it.
   */
  class PrivilegedAction_152 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_152(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      // The count comes back from the bean as a primitive int, and EJBMethodResult holds an
      // object, so it is boxed here; on a server exception the boxed value stays null rather than
      // zero.
      Integer result = null;
      try
      {
        // With the unit count 12, for example, the result carries an Integer holding 12; a caller
        // must unbox it, and must check for the exception first, since the value is null when one
        // was reported.
        result = new Integer(bean.getUnitCount(filter,info));
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  class PrivilegedAction_145 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_145(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTestResult[] result = null;
      try
      {
        // The filter-based call is getTestResultsByFilter, which differs from getTestResults in
        // the action below even though both take a filter and read info.
        result = bean.getTestResultsByFilter(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  class PrivilegedAction_144 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info;

    PrivilegedAction_144(DFilter filter,DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }
    public Object run()
    {
      DTestResult[] result = null;
      try
      {
        // Same arguments as the filter lookup above but a different bean method; keep the two
        // actions pointed at their own methods.
        result = bean.getTestResults(filter,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Wrapper for the single test result lookup by its own key.
   */
  class PrivilegedAction_143 implements PrivilegedAction
  {
    long key;
    DReadInfo info;

    PrivilegedAction_143(long key,DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }
    public Object run()
    {
      DTestResult result = null;
      try
      {
        result = bean.getTestResultByKey(key,info);
      }
      catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result,e);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return new EJBMethodResult(result);
    }
  }
/**
 * Fetches stations matching the filter.
 */
class PrivilegedAction_136 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_136(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DStation[] result = null;
            try {
                result = bean.getStations(filter, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Looks up one station by name.
     */
    class PrivilegedAction_135 implements PrivilegedAction
    {
    
	String name;
	DReadInfo info;
	PrivilegedAction_135(String name, DReadInfo info)
	{
	    this.name  = name;
	    this.info = info;
	}
	public Object run()
	{
            DStation result = null;
            try {
                result = bean.getStationByName(name, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Looks up one station by numeric key.
     */
    class PrivilegedAction_134 implements PrivilegedAction
    {
	long key;
	DReadInfo info;
	
	PrivilegedAction_134(long key, DReadInfo info)
	{
	    this.key = key;
	    this.info = info;
	}
	public Object run()
	{
            DStation result = null;
            try {
                result = bean.getStationByKey(key, info);
            }
            catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(result, ex);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
	}
    }
    /**
     * Fetches route queues matching the filter.
     */
    class PrivilegedAction_127 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_127(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DRouteQueue[]result = null;
            try {
                result = bean.getRouteQueues(filter, info);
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
     * Fetches route operations matching the filter.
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
            DRouteOperation[] result = null;
            try {
                result = bean.getRouteOperations(filter, info);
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
     * Looks up one route operation by name.
     */
    class PrivilegedAction_125 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	   
	PrivilegedAction_125(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DRouteOperation result = null;
            try {
                result = bean.getRouteOperationByName(name, info);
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
 * Fetches resource object histories matching the filter.
 */
class PrivilegedAction_118 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_118(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DResourceObjectHistory[] result = null;
            try {
                result = bean.getResourceObjectHistories(filter, info);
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
         * Fetches resource conditions matching the filter.
         */
        class PrivilegedAction_117 implements PrivilegedAction
    {
	DFilter filter;
	DReadInfo info;
	
	PrivilegedAction_117(DFilter filter, DReadInfo info)
	{
	    this.filter = filter;
	    this.info = info;
	}
	public Object run()
	{
            DResourceCondition[] result = null;
            try {
                result = bean.getResourceConditions(filter, info);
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
     * Looks up one resource condition by name.
     */
    class PrivilegedAction_116 implements PrivilegedAction
    {
	String name;
	DReadInfo info;
	
	PrivilegedAction_116(String name, DReadInfo info)
	{
	    this.name = name;
	    this.info = info;
	}
	public Object run()
	{
            DResourceCondition result = null;
            try {
                result = bean.getResourceConditionByName(name, info);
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
	 * Production line looked up by key.
	 */
	class PrivilegedAction_109 implements PrivilegedAction{
		long key;
		DReadInfo info;
	
		PrivilegedAction_109( long key, DReadInfo info ) {
			this.key = key;
			this.info = info;
		}
		
		public Object run() {
			DProductionLine ret = null;
			
			try {
				ret = bean.getProductionLineByKey( key, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Generic persistent objects matching a filter.
	 */
	class PrivilegedAction_108 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_108( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DPersistentObject[] ret = null;
			
			try {
				ret = bean.getPersistentObjects( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Persistent object looked up by name.
	 */
	class PrivilegedAction_107 implements PrivilegedAction{
		String name;
		DReadInfo info;
	
		PrivilegedAction_107( String name, DReadInfo info ) {
			this.name = name;
			this.info = info;
		}
		
		public Object run() {
			DPersistentObject ret = null;
			
			try {
				ret = bean.getPersistentObjectByName( name, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Reads only the listed attributes of objects matching the filter, returned as a data set.
	 */
	class PrivilegedAction_100 implements PrivilegedAction{
		DAttribute[] attributes; DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_100( DAttribute[] attributes, DFilter filter, DReadInfo info ) {
			this.attributes = attributes;this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DDataSet ret = null;
			
			try {
				ret = bean.getObjectAttributes( attributes, filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * count is passed unchanged as the number of sequence values to take. Values the bean hands
	 * out are returned even if the caller later drops the result.
	 */
	class PrivilegedAction_99 implements PrivilegedAction{
		long key; int count;
		DReadInfo info;
	
		PrivilegedAction_99( long key, int count, DReadInfo info ) {
			this.key = key;this.count = count;
			this.info = info;
		}
		
		public Object run() {
			DUserSequenceValue ret = null;
			
			try {
				ret = bean.getNextUserSequenceValues( key, count, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Named filters matching a filter.
	 */
	class PrivilegedAction_98 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_98( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DNamedFilter[] ret = null;
			
			try {
				ret = bean.getNamedFilters( filter, info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Number of lots matching a filter, returned as a Long.
	 */
	class PrivilegedAction_91 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_91( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			Long ret = null;
			
			try {
				// Same boxing as the object count: a failed lot count yields a null Long beside
				// the exception, not 0.
				ret = new Long( bean.getLotCount( filter, info  ));
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Lot looked up by name together with a suffix. Both are needed for the lookup.
	 */
	class PrivilegedAction_90 implements PrivilegedAction{
		String name; short suffix;
		DReadInfo info;
	
		PrivilegedAction_90( String name, short suffix, DReadInfo info ) {
			this.name = name;this.suffix = suffix;
			this.info = info;
		}
		
		public Object run() {
			DLot ret = null;
			
			try {
				ret = bean.getLotByName( name, suffix, info   );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Lot looked up by key together with a suffix.
	 */
	class PrivilegedAction_89 implements PrivilegedAction{
		long key; short suffix;
		DReadInfo info;
	
		PrivilegedAction_89( long key, short suffix, DReadInfo info ) {
			this.key = key;this.suffix = suffix;
			this.info = info;
		}
		
		public Object run() {
			DLot ret = null;
			
			try {
				ret = bean.getLotByKey( key, suffix , info  );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
	/**
	 * Locations matching a filter.
	 */
	class PrivilegedAction_88 implements PrivilegedAction{
		DFilter filter;
		DReadInfo info;
	
		PrivilegedAction_88( DFilter filter, DReadInfo info ) {
			this.filter = filter;
			this.info = info;
		}
		
		public Object run() {
			DLocation[] ret = null;
			
			try {
				ret = bean.getLocations( filter, info );
			}
			catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult( ret, e);	
			} 
			catch( Exception e  ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( ret );
		}
	}
  /** Class proviledge action */
  class PrivilegedAction_81 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    /**
     * The key is a primitive long, so a missing key cannot be null and arrives as whatever number
     * the caller passed, including zero or a negative value.
     */
    PrivilegedAction_81( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DList list = null;
      try {
        list = bean.getListByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( list, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( list);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_80 implements PrivilegedAction
  {
    String name;
    /**
     * The mode is passed to getLibraryByName without being checked or mapped; valid values are
     * decided by the bean.
     */
    int mode;
    DReadInfo info; 
    
    /**
     * The field order matches the argument order of bean.getLibraryByName, so a swapped name and
     * mode would be caught by the compiler only because their types differ.
     */
    PrivilegedAction_80( String name, int mode, DReadInfo info)
    {
      this.name = name;
      this.mode = mode;
      this.info = info;
    }

    public Object run() 
    {
      // Null unless getLibraryByName returns normally; the failure branch always reports null
      // together with the exception.
      DLibrary library = null;
      try {
        library = bean.getLibraryByName( name, mode, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( library, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( library);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_79 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_79( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DLibrary library = null;
      try {
        library = bean.getLibraryByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( library, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( library);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_78 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_78( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DLibrary[] librarys = null;
      try {
        librarys = bean.getLibraries( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( librarys, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( librarys);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_71 implements PrivilegedAction
  {
    DFilter filter;
    DReadInfo info; 
    
    PrivilegedAction_71( DFilter filter, DReadInfo info)
    {
      this.filter = filter;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric[] generics = null;
      try {
        generics = bean.getGenerics( filter, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generics, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generics);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_70 implements PrivilegedAction
  {
    String name;
    DReadInfo info; 
    
    PrivilegedAction_70( String name, DReadInfo info)
    {
      this.name = name;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric generic = null;
      try {
        generic = bean.getGenericByName( name, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generic, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generic);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_69 implements PrivilegedAction
  {
    long key;
    DReadInfo info; 
    
    PrivilegedAction_69( long key, DReadInfo info)
    {
      this.key = key;
      this.info = info;
    }

    public Object run() 
    {
      DGeneric generic = null;
      try {
        generic = bean.getGenericByKey( key, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( generic, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( generic);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_62 implements PrivilegedAction
  {
    long key;
    /**
     * Both the key and the variant must be supplied to getFlowLotByKey; the variant is not
     * optional for this lookup.
     */
    short variant;
    DReadInfo info; 
    
    PrivilegedAction_62( long key, short variant, DReadInfo info)
    {
      this.key = key;
      this.variant = variant;
      this.info = info;
    }

    public Object run() 
    {
      DFlowLot lot = null;
      try {
        lot = bean.getFlowLotByKey( key, variant, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( lot);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_61 implements PrivilegedAction
  {
    /**
     * classKey names the equipment class to search. It is not an equipment key, and it is sent to
     * getEquipmentsByEquipmentClassKey.
     */
    long classKey;
    DReadInfo info; 
    
    PrivilegedAction_61( long classKey, DReadInfo info)
    {
      this.classKey = classKey;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment[] equipments = null;
      try {
        equipments = bean.getEquipmentsByEquipmentClassKey( classKey, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipments, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipments);
    }
  }
  /** Class proviledge action */
  class PrivilegedAction_60 implements PrivilegedAction
  {
    long locationKey;
    /**
     * Passed unchanged to getEquipmentsAtLocation. Whether equipment at child locations is
     * included is decided by the bean, not here.
     */
    boolean includeChildren;
    DReadInfo info; 
    
    PrivilegedAction_60( long locationKey, boolean includeChildren, DReadInfo info)
    {
      this.locationKey = locationKey;
      this.includeChildren = includeChildren;
      this.info = info;
    }

    public Object run() 
    {
      DEquipment[] equipments = null;
      try {
        equipments = bean.getEquipmentsAtLocation( locationKey, includeChildren, info);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult( equipments, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException( e.getMessage(), e);
      }      
      return new EJBMethodResult( equipments);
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
	};

   /**
    * Forwards getChecklistInstances and wraps the array result, or the server exception with a
    * null result.
    */
   class PrivilegedAction_26 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_26(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DChecklistInstance[] result = null;
       try{
         result=bean.getChecklistInstances(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistInstanceCount. The primitive long comes back as a Long inside the
    * result.
    */
   class PrivilegedAction_25 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_25(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       Long result = null;
       try{
         // The count is boxed into a Long because run() must return an Object. If the bean throws,
         // the assignment never finishes, so the server-exception result carries null rather than
         // zero. Callers must not unbox it without checking.
         result= new Long(bean.getChecklistInstanceCount(filter, info));
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getChecklistDefinitions with the captured filter.
    */
   class PrivilegedAction_24 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_24(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       DChecklistDefinition[] result = null;
       try{
         result=bean.getChecklistDefinitions(filter, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getCarrierByKey unchanged.
    */
   class PrivilegedAction_17 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_17(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DCarrier result = null;
       try{
         result=bean.getCarrierByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxes. The short type is passed through as received, with no validation here.
    */
   class PrivilegedAction_16 implements PrivilegedAction
   {
      DFilter filter;
      short type;
      DReadInfo info;
      PrivilegedAction_16(DFilter filter, short type,  DReadInfo info)
      {
         this.filter=filter;
         this.type=type;
         this.info=info;
      }

     public Object run()
     {
       DBox[] result = null;
       try{
         result=bean.getBoxes(filter, type, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getBoxCount and boxes the primitive result.
    */
   class PrivilegedAction_15 implements PrivilegedAction
   {
      DFilter filter;
      DReadInfo info;
      PrivilegedAction_15(DFilter filter,  DReadInfo info)
      {
         this.filter=filter;
         this.info=info;
      }

     public Object run()
     {
       Long result = null;
       try{
         // Same boxing as the other counts. On a server exception the Long stays null, not 0, and
         // goes back inside the EJBMethodResult next to the exception.
         result= new Long(bean.getBoxCount(filter, info));
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getAccountByName.
    */
   class PrivilegedAction_8 implements PrivilegedAction
   {
      String name;
      DReadInfo info;
      PrivilegedAction_8(String name,  DReadInfo info)
      {
         this.name=name;
         this.info=info;
      }

     public Object run()
     {
       DAccount result = null;
       try{
         result=bean.getAccountByName(name, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getAccountByKey.
    */
   class PrivilegedAction_7 implements PrivilegedAction
   {
      long key;
      DReadInfo info;
      PrivilegedAction_7(long key,  DReadInfo info)
      {
         this.key=key;
         this.info=info;
      }

     public Object run()
     {
       DAccount result = null;
       try{
         result=bean.getAccountByKey(key, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   };

   /**
    * Forwards getATRows. includeExtras is passed as given.
    */
   class PrivilegedAction_6 implements PrivilegedAction
   {
      DFilter filter;
      boolean includeExtras;
      DReadInfo info;
      PrivilegedAction_6(DFilter filter, boolean includeExtras,  DReadInfo info)
      {
         this.filter=filter;
         this.includeExtras=includeExtras;
         this.info=info;
      }

     public Object run()
     {
       DATRow[] result = null;
       try{
         result=bean.getATRows(filter, includeExtras, info);
       }catch(com.allevia.plantops.common.exceptions.AlleviaServerException e)
       {
            e.printStackTrace();
            return new EJBMethodResult(result,e);
       }catch(Exception e){
         e.printStackTrace();
         throw new RuntimeException(e.getMessage(), e);
       }
            return new EJBMethodResult(result);
     }
   }
}
