package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side AccessControl proxy. Each method runs its bean call as a PrivilegedAction under the
 * stored subject through the callback, and on certain failures looks the bean up again and retries
 * once.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl{

	/**
	 * This is reassigned on every retry path, so all later calls through this proxy use whichever
	 * bean was looked up last.
	 */
	private AccessControl bean;
	
	/**
	 * Every method checks this flag first and refuses to call the bean while it is false.
	 */
	private boolean loggedIn = false;
	private Subject subject;
	private InitialContext initialContext;
	private String ejbLookupString;
	private ProxyFactoryCallback callback;


	/**
	 * Holds the call arguments so the same action object can be run a second time on the retry
	 * path without rebuilding it.
	 */
	class PrivilegedAction_81 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_81(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DGeneric result = null;
			try{
				result = bean.undoCheckoutGeneric(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				// The server exception is returned with the (null) result instead of being thrown,
				// so the outer method can rethrow it as its declared checked type.
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				// Every other failure is wrapped as a RuntimeException, with the original kept as
				// the cause, so run() needs no throws clause.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}

	
	@Override
	public com.allevia.plantops.common.dataobjects.DGeneric undoCheckoutGeneric(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DGeneric result = null;
		// This check runs before any remote work, so a proxy that is not logged in never touches
		// the bean or the naming context.
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		// This same instance is reused by the retry below.
		PrivilegedAction_81 action = new PrivilegedAction_81(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A message-id 0050 failure whose text reports a password check is rethrown at once.
			// Any other 0050 falls through to the retry branch below, so this test has to come
			// before the one that follows.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Server exceptions with any message id other than 0022 or 0050 go to the caller
			// unchanged. Those two ids, and every throwable that is not a
			// AlleviaServerException, lead to one re-lookup and one retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutGeneric");
				EventLog.logException(e, this, "undoCheckoutGeneric");
				try {
					// This replaces the shared bean field for the whole proxy, not just this call.
					// The action reads the outer bean field when it runs, so the retry below uses
					// the freshly looked-up bean. If the lookup fails, the call ends with a
					// RuntimeException and no retry happens.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// There is only one retry. If it throws RemoteException, r keeps the value it
					// had after the first attempt, which is null, so the method returns null. Any
					// other throwable from the retry propagates out of this method.
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// A server exception raised inside the bean call comes back packed in the EJBMethodResult
		// rather than thrown. It is rethrown here, after the result has been read, so the caller
		// still sees the checked type.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DGeneric)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	class PrivilegedAction_82 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_82(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DHierarchy result = null;
			try{
				result = bean.undoCheckoutHierarchy(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}

	
	@Override
	public com.allevia.plantops.common.dataobjects.DHierarchy undoCheckoutHierarchy(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DHierarchy result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_82 action = new PrivilegedAction_82(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// Same rule as in undoCheckoutGeneric: a password-check failure under 0050 is rethrown
			// before the retry test.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only message ids 0022 and 0050, or non-server throwables, reach the re-lookup and
			// single retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutHierarchy");
				EventLog.logException(e, this, "undoCheckoutHierarchy");
				try {
					// The replacement bean is shared by all later calls through this proxy.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions come back inside the result and are rethrown here. A null r, after a
		// RemoteException on the retry, returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DHierarchy)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	class PrivilegedAction_83 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_83(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLabelDataDefinition result = null;
			try{
				result = bean.undoCheckoutLabelDataDefinition(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}

	
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition undoCheckoutLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_83 action = new PrivilegedAction_83(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLabelDataDefinition");
				EventLog.logException(e, this, "undoCheckoutLabelDataDefinition");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	class PrivilegedAction_84 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_84(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLabelDesign result = null;
			try{
				result = bean.undoCheckoutLabelDesign(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}

	
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDesign undoCheckoutLabelDesign(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLabelDesign result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_84 action = new PrivilegedAction_84(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLabelDesign");
				EventLog.logException(e, this, "undoCheckoutLabelDesign");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLabelDesign)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	class PrivilegedAction_85 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_85(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLibrary result = null;
			try{
				result = bean.undoCheckoutLibrary(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}

	
	@Override
	public com.allevia.plantops.common.dataobjects.DLibrary undoCheckoutLibrary(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLibrary result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_85 action = new PrivilegedAction_85(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLibrary");
				EventLog.logException(e, this, "undoCheckoutLibrary");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLibrary)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	@Override
	public com.allevia.plantops.common.dataobjects.DList undoCheckoutList(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DList result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_86 action = new PrivilegedAction_86(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutList");
				EventLog.logException(e, this, "undoCheckoutList");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DList)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	@Override
	public com.allevia.plantops.common.dataobjects.DMasterRecipe undoCheckoutMasterRecipe(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DMasterRecipe result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_87 action = new PrivilegedAction_87(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutMasterRecipe");
				EventLog.logException(e, this, "undoCheckoutMasterRecipe");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DMasterRecipe)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}


	
	
	@Override
	public com.allevia.plantops.common.dataobjects.DNamedFilter undoCheckoutNamedFilter(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DNamedFilter result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_88 action = new PrivilegedAction_88(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutNamedFilter");
				EventLog.logException(e, this, "undoCheckoutNamedFilter");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DNamedFilter)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}

}
