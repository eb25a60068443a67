package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

// Proxies carrier handling calls to the remote bean. Each call runs through a privileged action;
// on a retryable failure the bean is looked up again and the call is run once more.
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {

	private CarrierHandling bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Looks up the bean once, at construction. A NamingException here propagates, so no instance
	 * exists without a bean.
	 */
	public CarrierHandlingRMIImpl(InitialContext context, String hostName, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = context;
		// The JNDI name is the factory prefix, then the bean name, then '!' and the fully
		// qualified interface name. The same string is reused for every re-lookup.
		this.ejbLookupString =
			ProxyFactoryAbstract.getJNDIContextPrefex()+"CarrierHandlingBean!"+CarrierHandling.class.getName();
		this.bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// The instance counts as logged in from construction. Nothing else in this class sets the
		// flag back to true.
		loggedIn = true;
	}
	
	/**
	 * Does nothing. After _logout, calling this does not restore the login, so every service
	 * method keeps throwing "Not logged in".
	 */
	public void _login(Subject subject) throws Exception {}
	
	/**
	 * Drops the bean and subject and clears the flag. Service methods check the flag before using
	 * either, so after this they fail fast instead of calling a null bean.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}

	

	public DCarrier addBoxToCarrier(final long carrierId, final long boxId, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// Must be checked before the action is built and run, because after _logout the bean is
		// null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same action object is reused for the retry below, so the second attempt sends
		// exactly the same arguments, including uniqueId and info.
		PrivilegedAction_0 action = new PrivilegedAction_0(carrierId, boxId, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // The subject field is only ever assigned null in this class, so callback.run always
	    // receives a null subject from here.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// Only a 0050 whose formatted text matches one of the two password phrases is rethrown
			// here. A 0050 with a null or different message falls through and is retried.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Any other server exception is passed straight to the caller unless its id is 0022 or
		// 0050. Those two ids, and every throwable that is not a AlleviaServerException, fall
		// through to the retry path. For example, a 0022 is retried, while a 0031 is rethrown
		// unchanged.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // The first failure is logged before the retry, so it stays in the log even if the
		    // second attempt succeeds.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addBoxToCarrier");
		    EventLog.logException(e, this, "addBoxToCarrier");
		    try {
			// A fresh lookup replaces the bean before the retry. A failed lookup ends the call
			// with a RuntimeException that wraps the NamingException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // There is exactly one retry. Only a RemoteException from this second attempt is
		    // caught here; any other throwable propagates to the caller.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// The result value is read before the server exception check. If the result carries a
		// server exception, that exception is thrown and the value is discarded.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // A null methodResult, or a null result inside it, is returned to the caller as null.
	    return (DCarrier) returnValObj;
	    }

	public DCarrier addCarrierToCarrier(final long parentCarrierId, final long carrierToAddId, final String dispositionCode, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Reused unchanged by the single retry below.
		PrivilegedAction_1 action = new PrivilegedAction_1(parentCarrierId, carrierToAddId, dispositionCode, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addCarrierToCarrier");
		    EventLog.logException(e, this, "addCarrierToCarrier");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	public DCarrier addLotQuantityToCarrier(final long carrierId, final DLiteLot litelot, final BigDecimal quantity, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Reused unchanged by the single retry, so the quantity is sent again as the same
		// BigDecimal.
		PrivilegedAction_2 action = new PrivilegedAction_2(carrierId, litelot, quantity, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotQuantityToCarrier");
		    EventLog.logException(e, this, "addLotQuantityToCarrier");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	public DCarrier addLotToCarrier(final long carrierId, final long lotId, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Reused unchanged by the single retry below.
		PrivilegedAction_3 action = new PrivilegedAction_3(carrierId, lotId, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotToCarrier");
		    EventLog.logException(e, this, "addLotToCarrier");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	public DCarrier addLotToCarrier2(final long carrierId, final DLiteLot lot, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// This variant takes a lot object rather than a lot id. The action is reused unchanged by
		// the retry.
		PrivilegedAction_4 action = new PrivilegedAction_4(carrierId, lot, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotToCarrier2");
		    EventLog.logException(e, this, "addLotToCarrier2");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	public DCarrier addSublotsToCarrier(final long carrierId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is handed to the retry, so the second attempt sees whatever the
		// array holds at that time.
		PrivilegedAction_5 action = new PrivilegedAction_5(carrierId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToCarrier");
		    EventLog.logException(e, this, "addSublotsToCarrier");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	public DConnection addSublotsToConnection(final long connectId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is reused by the retry.
		PrivilegedAction_6 action = new PrivilegedAction_6(connectId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToConnection");
		    EventLog.logException(e, this, "addSublotsToConnection");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DConnection) returnValObj;
	    }

	public DEquipment addSublotsToEquipment(final long equipId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is reused by the retry.
		PrivilegedAction_7 action = new PrivilegedAction_7(equipId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToEquipment");
		    EventLog.logException(e, this, "addSublotsToEquipment");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DEquipment) returnValObj;
	    }

	public DProductionLine addSublotsToProductionLine(final long prodLineId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is reused by the retry.
		PrivilegedAction_8 action = new PrivilegedAction_8(prodLineId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToProductionLine");
		    EventLog.logException(e, this, "addSublotsToProductionLine");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DProductionLine) returnValObj;
	    }

	public DStorageUnit addSublotsToStorageUnit(final long storageUnitId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is reused by the retry.
		PrivilegedAction_9 action = new PrivilegedAction_9(storageUnitId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToStorageUnit");
		    EventLog.logException(e, this, "addSublotsToStorageUnit");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DStorageUnit) returnValObj;
	    }

	public DWorkCenter addSublotsToWorkCenter(final long workCenterId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		// The flag is checked first because after _logout the bean is null.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same sublotIds array is reused by the retry.
		PrivilegedAction_10 action = new PrivilegedAction_10(workCenterId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Ids 0022 and 0050, and non-server throwables, are retried. Every other server exception
		// is rethrown.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToWorkCenter");
		    EventLog.logException(e, this, "addSublotsToWorkCenter");
		    try {
			// Replaces the bean before the one retry. A lookup failure becomes a RuntimeException.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception carried inside the result takes precedence over the returned value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DWorkCenter) returnValObj;
	    }



}
