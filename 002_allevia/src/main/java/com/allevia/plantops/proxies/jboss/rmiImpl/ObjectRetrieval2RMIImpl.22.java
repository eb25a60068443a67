package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
	/** The enterprise java bean */
	private ObjectRetrieval2 bean = null;

	/** The current jaas user subject */
	private Subject subject;
	/** The lookup string used to re-lookup if the service bean is shutdown */
	private String ejbLookupString = null;
	private InitialContext initialContext = null;

	/** 
	 *	Flag denoting if we are logged in.
	 */
	private boolean loggedIn = false;

	/** The call back used to execute an EJB method within a doAs block */
	private ProxyFactoryCallback callback = null;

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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DUserGroup) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DUserGroup[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVersionedObject) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVPVersionConfiguration[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DVersioningViolation[]) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DWorkCenterClass) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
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
			}
		}

		if (retValRemoteProxy != null) {
			retVal = (DWorkCenterClass) retValRemoteProxy.getResult();
			//Fish out server exception and throw it here
			if (retValRemoteProxy.getServerException() != null)
				throw (AlleviaServerException) retValRemoteProxy.getServerException();
		}
		return retVal;
	}
}
