package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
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

// Remote lookup wrappers for object retrieval, each running its call through a privileged
// action and retrying once after a failed call.
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl,
		ObjectRetrieval2 {

	/**
	 * Replaced on every retry by a fresh lookup of ejbLookupString. The action classes read this
	 * field when they run, not when they are built, so a retried call uses the new reference.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws a RuntimeException while it is false,
	 * before any remote call is tried.
	 */
	private boolean loggedIn = false;

	private ProxyFactoryCallback callback;
	 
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
					// After a RemoteException, ejbMethodResult stays null, so the method falls
					// through and returns null.
					e.printStackTrace();
				}
			} else {
				// The condition above guarantees that t is a AlleviaServerException here, so the
				// cast cannot fail.
				throw ((AlleviaServerException)t);
			}
		}
		// This is null only when the retry failed with a RemoteException.
		if (ejbMethodResult != null) {
			// The result is read before the exception check. When a server exception is present,
			// this value is never returned.
			result = (DMeasuredValue)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				// Only AlleviaServerException is ever stored as the server exception in the
				// actions shown, so this cast holds for them.
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
	 * array comes back exactly as the bean returned it, and it is null when the retry ended in a
	 * RemoteException.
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
					// Second and last attempt. A RemoteException here leaves the method returning
					// null.
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageUnit[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
					// A RemoteException on this attempt is printed only, and the method then
					// returns null.
					ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageUnit[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
	 * Returns null when the retry ends in a RemoteException. Otherwise it returns the bean's value
	 * or throws the server error wrapped in the result.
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
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DStorageZone[])ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DSublot)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
				}
			} else {
				throw ((AlleviaServerException)t);
			}
		}
		if (ejbMethodResult != null) {
			result = (DSublot)ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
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
				AlleviaServerException dse = (AlleviaServerException)ejbMethodResult.getServerException();
				throw dse;
			}
		}
		return result;	
	}

}
