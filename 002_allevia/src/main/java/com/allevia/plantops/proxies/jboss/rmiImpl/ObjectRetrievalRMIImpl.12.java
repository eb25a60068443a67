package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * RMI implementation of the object retrieval service. Each remote call that looks up
 * objects, parts, part quantities or production lines runs in a privileged action as
 * the logged-in subject and, unless the server rejected it outright, is run once more
 * after looking up the bean again.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	/**
	 * Remote stub used by every action. It is replaced in place after a failed call, so all later
	 * calls share the new lookup.
	 */
	private ObjectRetrieval	 bean = null;
	private Subject          subject = null;
	/**
	 * JNDI name used with initialContext when a failed call triggers a fresh lookup of the bean.
	 */
	private String           ejbLookupString = null;
	private InitialContext   initialContext = null;
	private boolean   loggedIn = false;
	private ProxyFactoryCallback      callback = null;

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
			}
		}

		if (tmpResult != null) {
			resultDProductionLine = tmpResult.getResult();
			if (tmpResult.getServerException() != null) 
				throw tmpResult.getServerException();
		}
		return (DProductionLine) resultDProductionLine;
	}

}
