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
			// Only one retry is made. A RemoteException here is printed and swallowed, which
			// leaves ejbOutput null, so the method returns null instead of throwing. Any other
			// Throwable from this call reaches the caller.
			try {
				ejbOutput = (EJBMethodResult) callback.run(this.subject, action_);
			} 
			catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		// ejbOutput is null only when the retry ended in a swallowed RemoteException. The cast
		// below then gives null.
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
		// null after a swallowed retry failure.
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

}
