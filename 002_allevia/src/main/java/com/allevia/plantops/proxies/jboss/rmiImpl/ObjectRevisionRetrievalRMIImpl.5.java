package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval
{
	/**
	 * Every public method checks this flag first and throws a RuntimeException while it is false.
	 * Nothing is sent to the bean in that case.
	 */
	private boolean loggedIn = false;
	/**
	 * This reference is read by the privileged actions at run time and is reassigned by the retry
	 * path after a failed call.
	 */
	private ObjectRevisionRetrieval bean;
	private ProxyFactoryCallback callback;
	private Subject subject;
	/**
	 * This is the JNDI name used with initialContext to fetch a fresh bean whenever a call
	 * qualifies for a retry.
	 */
	private String ejbLookupString;
	private InitialContext initialContext;

	/**
	 * This wraps getObjectRevisionCount so it can run under the caller's Subject. A
	 * AlleviaServerException is returned inside the result with a null value, so the caller can
	 * rethrow it. Any other exception becomes a RuntimeException, which the calling method may
	 * retry.
	 */
	class PrivilegedAction_36 implements PrivilegedAction
	{
		long key;
		short type;
		short subtype;
		DReadInfo info;

		PrivilegedAction_36(long key, short type, short subtype, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.subtype = subtype;
			this.info = info;
		}

		public Object run()
		{
			Long value = null;

			try
			{
				// The count is boxed into a Long because run() must return an Object.
				// getObjectRevisionCount unboxes it again.
				value = new Long(bean.getObjectRevisionCount(key, type, subtype, info));
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}

	/**
	 * This wraps getObjectCount and follows the same contract: a server exception is carried in
	 * the result, and anything else is rethrown as a RuntimeException.
	 */
	class PrivilegedAction_35 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_35(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			Long value = null;

			try
			{
				// The count is boxed here, and getObjectCount casts it back to Long.
				value = new Long(bean.getObjectCount(filter, info));
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}

	/**
	 * This wraps getObjectSummaries. A server exception is carried in the result with a null row
	 * array.
	 */
	class PrivilegedAction_37 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_37(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			DRow[] value = null;

			try
			{
				value = bean.getObjectSummaries(filter, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}

	/**
	 * This wraps getPalletRevisions. A server exception is carried in the result, and any other
	 * exception is rethrown as a RuntimeException.
	 */
	class PrivilegedAction_38 implements PrivilegedAction
	{
		long key;
		short type;
		int revision;
		DReadInfo info;

		PrivilegedAction_38(long key, short type, int revision, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.revision = revision;
			this.info = info;
		}

		public Object run()
		{
			DPallet[] value = null;

			try
			{
				value = bean.getPalletRevisions(key, type, revision, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}

	/**
	 * This wraps getNamedPathRevisions with the same contract as the other actions.
	 */
	class PrivilegedAction_34 implements PrivilegedAction
	{
		long key;
		short type;
		int revision;
		DReadInfo info;

		PrivilegedAction_34(long key, short type, int revision, DReadInfo info)
		{
			this.key = key;
			this.type = type;
			this.revision = revision;
			this.info = info;
		}

		public Object run()
		{
			DNamedPath[] value = null;

			try
			{
				value = bean.getNamedPathRevisions(key, type, revision, info);
			} catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(value, dse);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(value);
		}
	}

	/**
	 * Every service method here follows one pattern: check the login flag, run the action under
	 * the subject, allow at most one re-lookup and retry for the failures selected below, then
	 * unwrap the result or rethrow the carried server exception.
	 */
	public DPallet[] getPalletRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The action is built once, before the first attempt, so that the retry path can reuse it
		// unchanged.
		PrivilegedAction action = new PrivilegedAction_38(key, type, revision, info);
		
		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			// A "0050" whose message reports a failed password check is rethrown at once.
			// Re-looking up the bean and calling again with the same subject cannot get past wrong
			// credentials, so this check must stay ahead of the retry test below.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Only three kinds of failure get one retry: any throwable that is not a
			// AlleviaServerException, and server exceptions with message id "0022" or "0050".
			// Any other server exception goes to the else branch. That branch's cast is sound
			// because the failed instanceof test already sent every non-server throwable here.
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getPalletRevisions");
				EventLog.logException(e, this, "getPalletRevisions");
				
				//re-lookup the bean
				try {
					// The replacement bean is stored in the shared field rather than handed to the
					// action. Each action reads the outer bean field when run() executes, so the
					// retry below uses the new reference.
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					// The same action object is run a second time, with the same arguments. There
					// is no third attempt. A RemoteException here is only printed, which leaves
					// result null. Any other throwable from this call leaves the method.
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		// A null result is reached only when the retry failed with a RemoteException. The method
		// then returns null instead of throwing.
		if (result != null) {
		
			retval = result.getResult();
			
			// A server exception thrown inside the action does not cross callback.run. It comes
			// back inside EJBMethodResult and is rethrown here, after the (null) result value has
			// been read.
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		// The cast holds because PrivilegedAction_38 only ever stores a DPallet[] or null as its
		// result.
		return (DPallet[]) retval;
	}

	public DPort[] getPortRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// A port request runs through PrivilegedAction_41, with the same retry and unwrap rules as
		// getPalletRevisions.
		PrivilegedAction action = new PrivilegedAction_41(key, type, revision, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getPortRevisions");
				EventLog.logException(e, this, "getPortRevisions");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		return (DPort[]) retval;
	}

	public DPartClass[] getPartClassRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// A part class request runs through PrivilegedAction_39.
		PrivilegedAction action = new PrivilegedAction_39(key, type, revision, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassRevisions");
				EventLog.logException(e, this, "getPartClassRevisions");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		return (DPartClass[]) retval;
	}

	public DPart[] getPartRevisions(long key, short type, int revision, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// A part request runs through PrivilegedAction_40.
		PrivilegedAction action = new PrivilegedAction_40(key, type, revision, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartRevisions");
				EventLog.logException(e, this, "getPartRevisions");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		return (DPart[]) retval;
	}

	public DNamedPath[] getNamedPathRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// A named path request runs through PrivilegedAction_34.
		PrivilegedAction action = new PrivilegedAction_34(key, type, revision, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathRevisions");
				EventLog.logException(e, this, "getNamedPathRevisions");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		return (DNamedPath[]) retval;
	}

	public DProcessBom[] getProcessBomRevisions(long key, short type, int revision, DReadInfo info)
		throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// A process BOM request runs through PrivilegedAction_42.
		PrivilegedAction action = new PrivilegedAction_42(key, type, revision, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBomRevisions");
				EventLog.logException(e, this, "getProcessBomRevisions");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		return (DProcessBom[]) retval;
	}

	public long getObjectCount(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The filter and read info are captured once in the action and passed unchanged to both
		// attempts.
		PrivilegedAction action = new PrivilegedAction_35(filter, info);
	
		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectCount");
				EventLog.logException(e, this, "getObjectCount");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		// This relies on PrivilegedAction_35 having stored a Long.
		return ((Long) retval).longValue();
	}

	public long getObjectRevisionCount(long key, short type, short subtype, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Type and subtype are both shorts and are forwarded in the same order to the bean call.
		PrivilegedAction action = new PrivilegedAction_36(key, type, subtype, info);

		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectRevisionCount");
				EventLog.logException(e, this, "getObjectRevisionCount");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		// This relies on PrivilegedAction_36 having stored a Long.
		return ((Long) retval).longValue();
	}

	public DRow[] getObjectSummaries(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		Object retval = null;
		EJBMethodResult result = null;
		
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_37(filter, info);
		
		try {
			
			result = (EJBMethodResult)callback.run(subject, action);
			
		} catch (Throwable e) {
			
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				
				if (msg != null) {
					
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) ||
					"0050".equals(((AlleviaServerException)e).getMessageId())) {
				
				EventLog.writeError("Error executing EJB method.  Re-executing method getObjectSummaries");
				EventLog.logException(e, this, "getObjectSummaries");
				
				//re-lookup the bean
				try {
					this.bean =  (ObjectRevisionRetrieval) this.initialContext.lookup ( this.ejbLookupString );
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				
				//try calling the method again
				try {
					result = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e2) {
					e2.printStackTrace();
				}				
				
			}
			else
				throw (AlleviaServerException)e;
		}
		if (result != null) {
		
			retval = result.getResult();
			
			if (result.getServerException() != null) {
				
				throw (AlleviaServerException)result.getServerException();
			}
		}
		// Returns the rows exactly as the bean produced them, or null when the retry path ended
		// with no result.
		return (DRow[]) retval;
	}

}
