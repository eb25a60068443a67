package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * RMI wrapper for the LotHandling service that calls the server EJB under the logged-in subject
 * and re-looks up the bean once when a call fails.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {
	
	/**
	 * Read by each action's run() at call time, so a re-lookup here also changes the bean that
	 * later calls and the retried call use.
	 */
	private LotHandling bean;
	/**
	 * Every bean call runs under this subject through callback.run, never on the calling thread's
	 * own identity.
	 */
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Starts false, so every service method throws "Not logged in" until this is set.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	
/**
 * Inner (non-static) class, so run() uses the outer bean field as it is when run() runs, not as it
 * was when the action was built.
 */
class PrivilegedAction_49 implements PrivilegedAction {
	long lotId;
	DTimestamp timestamp;
	String comment;
	short mode;
	DTrxInfo info;
	

	/**
	 * Constructor PrivilegedAction
	 */
	PrivilegedAction_49(
		long lotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) {
		this.lotId = lotId;
		this.timestamp = timestamp;
		this.comment = comment;
		this.mode = mode;
		this.info = info;
	}

	/**
	 * @see java.security.PrivilegedAction#run()
	 */
	public Object run() {
		// Stays null if restart throws, so a result built from a server exception carries a null
		// lot.
		DLot lot = null;
		try {
			lot = bean.restart(
				lotId,
				timestamp,
				comment,
				mode,
				info
			);
		} catch (AlleviaServerException de) {
			// A AlleviaServerException is returned inside the result instead of thrown, so
			// callback.run completes normally and the caller rethrows it after unpacking.
			de.printStackTrace();
			return new EJBMethodResult(lot, de);
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception is wrapped unchecked and leaves run(); the caller's catch block
			// sees it and may re-look up the bean and retry.
			throw new RuntimeException(e.getMessage(), e);
		}
		// On success the result holds the lot and no server exception.
		return new EJBMethodResult(lot);
	}
}


	/** 
	 * See interface for comments
	 */
	public DLot mergeUnit(
		long unitId,
		long toLotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Checked before any action is built or any remote call is made.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// This one action instance serves both the first call and the retry, so both send the same
		// arguments.
		PrivilegedAction_42 action_ = new PrivilegedAction_42(
			unitId,
			toLotId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// A server exception packed into the result does not arrive here; it is thrown after
			// the result is unpacked below and never triggers a retry.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A 0050 whose text reports a failed password check is rethrown at once, so a
				// wrong password causes no re-lookup and no second call.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry happens for any throwable that is not a AlleviaServerException, and for ids
			// 0022 and 0050 (0050 reaches here only without the password text); every other server
			// exception is rethrown unchanged.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method mergeUnit");
				EventLog.logException(t, this, "mergeUnit");
				try {
					// Replaces the shared bean field for this call and for every later call on
					// this object.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					// If the lookup fails the method ends here and the second call is never made.
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// Only one retry; a RemoteException from it is printed and swallowed, leaving
					// result null so the method returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// result is null only when the retry failed with a RemoteException; the method then
		// returns null and throws nothing.
		if (result != null) {
			o = result.getResult();
			// The result is read before the packed server exception is checked, but once that
			// exception is found it is thrown and the result is dropped.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Null when the retry path left no result.
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot open(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit; only the action and the
	    // logged method name differ.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_43 action_ = new PrivilegedAction_43(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// A wrong-password 0050 is rethrown below without a retry; 0022, other 0050s and
			// non-server throwables cause one re-lookup and a second call.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method open");
				EventLog.logException(t, this, "open");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException here leaves result null, so open returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot pause(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_44 action_ = new PrivilegedAction_44(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method pause");
				EventLog.logException(t, this, "pause");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; pause then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot quarantine(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_45 action_ = new PrivilegedAction_45(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
				EventLog.logException(t, this, "quarantine");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; quarantine then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot receiveBulkLot(
		String lotName,
		BigDecimal quantity,
		String unitOfMeasure,
		String materialId,
		boolean isSerialized,
		String ownerId,
		String locationId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit; all eleven arguments are held
	    // in one action and sent again unchanged on retry.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_46 action_ = new PrivilegedAction_46(
			lotName,
			quantity,
			unitOfMeasure,
			materialId,
			isSerialized,
			ownerId,
			locationId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method receiveBulkLot");
				EventLog.logException(t, this, "receiveBulkLot");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// The retry sends the same lot name and quantity, so the lot may be received
					// twice if the first call got through before failing.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot receiveLot(
		String lotName,
		BigDecimal quantity,
		String unitOfMeasure,
		String materialId,
		boolean isSerialized,
		String ownerId,
		String locationId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit; all eleven arguments are held
	    // in one action and sent again unchanged on retry.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_47 action_ = new PrivilegedAction_47(
			lotName,
			quantity,
			unitOfMeasure,
			materialId,
			isSerialized,
			ownerId,
			locationId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method receiveLot");
				EventLog.logException(t, this, "receiveLot");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// The retry sends the same arguments again through the newly looked-up bean.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot release(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_48 action_ = new PrivilegedAction_48(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method release");
				EventLog.logException(t, this, "release");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; release then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot restart(
		long lotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit; the action is
	    // PrivilegedAction_49 above.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_49 action_ = new PrivilegedAction_49(
			lotId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// PrivilegedAction_49 packs a AlleviaServerException into the result, so only other
			// exceptions, wrapped unchecked, reach the catch below.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method restart");
				EventLog.logException(t, this, "restart");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; restart then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLotReturnData saveLot(
		DLot aLot,
		DTimestamp timestamp,
		String comment,
		short mode,
		short fields,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit, but the result is cast to
	    // DLotReturnData rather than DLot.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_50 action_ = new PrivilegedAction_50(
			aLot,
			timestamp,
			comment,
			mode,
			fields,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method saveLot");
				EventLog.logException(t, this, "saveLot");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// The retry sends the same aLot object again; a RemoteException here leaves
					// result null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast expects the action to return DLotReturnData; null when the retry left no
		// result.
		return (DLotReturnData)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot scrap(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_51 action_ = new PrivilegedAction_51(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method scrap");
				EventLog.logException(t, this, "scrap");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; scrap then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}

	/** 
	 * See interface for comments
	 */
	public DLot serialize(
		long lotId,
		boolean isSerializing,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Same login check, single retry and unpacking as mergeUnit; isSerializing is sent
	    // unchanged on retry.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		PrivilegedAction_52 action_ = new PrivilegedAction_52(
			lotId,
			isSerializing,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method serialize");
				EventLog.logException(t, this, "serialize");
				try {
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is swallowed; serialize then returns null.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLot)o;
	}
}
