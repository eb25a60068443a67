package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * <p>Title: ApplicationServer Integration </p>
 * <p>Description: For use with ApplicationServer proxy object implementation</p>
 *
 */

public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {

	/**
	 * Read by the inner action classes when they run, not when they are built, so a re-lookup that
	 * replaces this stub is seen by a retry of an action created earlier.
	 */
	private ObjectStorage2 	bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws an unchecked RuntimeException when it is
	 * false, before any remote call is made.
	 */
	private boolean loggedIn = false;
	/**
	 * All remote calls go through this callback with the stored subject, so the bean method runs
	 * under that subject's identity.
	 */
	private ProxyFactoryCallback callback;

  	/**
  	 * Saves an application and returns the stored data object. On a recoverable failure the call
  	 * is retried once against a freshly looked-up bean. The other save methods follow the same
  	 * pattern.
  	 */
  	public DApplication saveApplicationAndReturnDataObject(DApplication application, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_46 action = new PrivilegedAction_46(application,timestamp,s,info);
		EJBMethodResult result = null;
		DApplication ret = null;
		try {
			// The action returns a AlleviaServerException inside the EJBMethodResult rather than
			// throwing it. Exceptions caught below come from the callback or the transport.
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				// A 0050 error is retried only when its text does not report a failed password
				// check. Retrying a bad password would repeat the failed login for nothing.
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					// Matching is by substring, so a change to the server's wording for these two
					// messages would turn a rejected password into a retry.
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplicationAndReturnDataObject");
			EventLog.logException(t, this, "saveApplicationAndReturnDataObject");
			try {
				// The stub is replaced before the retry. The same action object is run again with
				// its original arguments and reads this new value.
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				// A failed lookup ends the call with an unchecked exception carrying the naming
				// error as its cause. No second retry is attempted.
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				// Only one retry is made. Any exception other than RemoteException from this
				// second run propagates to the caller.
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				// After a RemoteException on the retry, result stays null. The method then returns
				// null without throwing.
				re.printStackTrace();
			}
		}
		// A null result means both attempts produced nothing usable.
		if(result!=null) {
			ret = (DApplication)result.getResult();
			// The payload is read before the server exception is checked. When an exception is
			// present it wins, and the payload is discarded.
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}

  	/**
  	 * Saves a batch of global property configs. Nothing is returned, so the payload of the result
  	 * is ignored and only its server exception matters.
  	 */
  	public void saveApplicationConfigs(DGlobalPropertyConfig[] configs, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_47 action = new PrivilegedAction_47(configs,timestamp,s,info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplicationConfigs");
			EventLog.logException(t, this, "saveApplicationConfigs");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			// The returned value is discarded, because the remote method is void.
			result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}

  	}

  	/**
  	 * Returns the long produced by the remote saveArea. The action boxes it as a Long so it can
  	 * travel inside EJBMethodResult.
  	 */
  	public long saveArea(DArea area, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_48 action = new PrivilegedAction_48(area,timestamp,s,info);
		EJBMethodResult result = null;
		Long ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveArea");
			EventLog.logException(t, this, "saveArea");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			// The action stores a Long, so this cast matches what PrivilegedAction_48 produces.
			ret = (Long)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        // This unboxes the Long taken from the result. It relies on the result and its payload
        // being set.
        return ret.longValue();
	}

  	/**
  	 * Same retry rules as saveApplicationAndReturnDataObject. The remote method returns nothing.
  	 */
  	public void saveCUDSupport(DCUDSupport support, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_49 action = new PrivilegedAction_49(support,timestamp,s,info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveCUDSupport");
			EventLog.logException(t, this, "saveCUDSupport");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}

  	}

  	/**
  	 * Returns the key set from the remote saveCarrierClass, or null if neither attempt produced a
  	 * result.
  	 */
  	public DKeySet saveCarrierClass(DCarrierClass dcc, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_50 action = new PrivilegedAction_50(dcc,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveCarrierClass");
			EventLog.logException(t, this, "saveCarrierClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}

  	/**
  	 * Returns the connection object from the remote saveConnection, with the same single retry
  	 * after re-lookup.
  	 */
  	public DConnection saveConnection(DConnection connection, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_51 action = new PrivilegedAction_51(connection,timestamp,s,info);
		EJBMethodResult result = null;
		DConnection ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveConnection");
			EventLog.logException(t, this, "saveConnection");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			ret = (DConnection)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}

  	/**
  	 * Returns a long from the remote call, unboxed from the Long in the result, the same way as
  	 * saveArea.
  	 */
  	public long saveDataDictionaryClass(DDataDictionaryClass dddc, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_52 action = new PrivilegedAction_52(dddc,timestamp,s,info);
		EJBMethodResult result = null;
		Long ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveDataDictionaryClass");
			EventLog.logException(t, this, "saveDataDictionaryClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			ret = (Long)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        // Unboxing here relies on a non-null result carrying a Long, as with saveArea.
        return ret.longValue();
	}

  	/**
  	 * Returns the key set from the remote saveEquipmentClass, following the same retry rules.
  	 */
  	public DKeySet saveEquipmentClass(DEquipmentClass dec, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_53 action = new PrivilegedAction_53(dec,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveEquipmentClass");
			EventLog.logException(t, this, "saveEquipmentClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}

  	/**
  	 * Returns the key set from the remote saveFSMConfiguration, following the same retry rules.
  	 */
  	public DKeySet saveFSMConfiguration(DFSMConfiguration configuration, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_54 action = new PrivilegedAction_54(configuration,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveFSMConfiguration");
			EventLog.logException(t, this, "saveFSMConfiguration");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
			}
		}
		if(result!=null) {
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}

	/**
	 * Captures the arguments of one call so the same call can be run once and, if needed, rerun
	 * after a re-lookup. It is an inner class so that run() reads the current bean field.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
        DApplication arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_46(DApplication arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        /**
         * A server exception is returned as data with a null payload. Any other exception is
         * printed and rethrown unchecked, with the original as its cause.
         */
        public Object run() {
			DApplication resultObject = null;
			try{
                resultObject= bean.saveApplicationAndReturnDataObject(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The exception travels inside the result so the caller rethrows it as a checked
				// AlleviaServerException after the privileged call returns.
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				// Wrapping keeps the original exception as the cause. The outer catch then treats
				// this as a retryable failure.
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}

	/**
	 * Action for saveApplicationConfigs. The payload is always null because the remote method is
	 * void.
	 */
	class PrivilegedAction_47 implements PrivilegedAction {
        DGlobalPropertyConfig[] arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_47(DGlobalPropertyConfig[] arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Object resultObject = null;
			try{
                bean.saveApplicationConfigs(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}

	/**
	 * Action for saveArea. The primitive long is boxed so it fits the Object payload of
	 * EJBMethodResult.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
        DArea arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_48(DArea arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Long resultObject = null;
			try{
                // The Long is created only on success. When a server exception is returned, the
                // payload stays null.
                resultObject= new Long(bean.saveArea(arg0,arg1,arg2,arg3));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}

	/**
	 * Action for saveCUDSupport. The payload is always null because the remote method is void.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
        DCUDSupport arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_49(DCUDSupport arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Object resultObject = null;
			try{
                bean.saveCUDSupport(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}

	/**
	 * Action for saveCarrierClass. The key set is null whenever a server exception is returned.
	 */
	class PrivilegedAction_50 implements PrivilegedAction {
        DCarrierClass arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_50(DCarrierClass arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			DKeySet resultObject = null;
			try{
                resultObject= bean.saveCarrierClass(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}


}
