package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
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
 * Client-side proxy for the FlowLotHandling service. Each call checks the login flag, wraps its
 * arguments in a PrivilegedAction and runs it through the callback under the stored Subject. On
 * some failures it looks the bean up again and tries the call one more time.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {


	/**
	 * Remote bean that every action calls. The retry path replaces it, so later calls on this
	 * proxy also use the bean from the new lookup.
	 */
	private FlowLotHandling	bean;


	private Subject subject;


	/**
	 * JNDI name used with initialContext when the bean is looked up again after a failed call.
	 */
	private String ejbLookupString;


	private InitialContext initialContext;


	/**
	 * Starts false. While it is false, every service method throws before any remote call is made.
	 */
	private boolean loggedIn = false;


	/**
	 * Runs each action as the stored subject. Its result is cast to EJBMethodResult, so actions
	 * must return that type.
	 */
	private ProxyFactoryCallback callback;


	/**
	 * Holds the checkECOFromPart arguments so the same call can be run once and then retried
	 * unchanged. It reads the outer bean field when run() executes, not when it is built, so a
	 * retry picks up a bean replaced by a new lookup.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		long	arg0;
		long	arg1;
		String	arg2;
		String	arg3;
		DTrxInfo	arg4;

		PrivilegedAction_21(long lotId, long stepId, String user,
				String password, DTrxInfo trxInfo) {
			super();
			this.arg0 = lotId;
			this.arg1 = stepId;
			this.arg2 = user;
			this.arg3 = password;
			this.arg4 = trxInfo;
		}

		@Override
		public Object run() {

			// Stays null if the bean throws, so an EJBMethodResult built from an exception has no
			// result value.
			DECODelta[] result = null;
			try {
				result = bean.checkECOFromPart( arg0, arg1, arg2, arg3, arg4);
			} catch (AlleviaServerException ee) {
				ee.printStackTrace();
				return new EJBMethodResult(result, ee);
			} catch ( Exception e ) {
				e.printStackTrace();
				throw new RuntimeException( e.getMessage(), e );
			}
			return new EJBMethodResult( result );
		}
	}


	/**
	 * Runs checkECOFromPart on the remote bean as the stored subject. If a login is rejected, the
	 * error is passed on. If the failure looks like a broken connection or bean, the bean is
	 * looked up again and the call is tried one more time.
	 */
	@Override
	public DECODelta[] checkECOFromPart( long lotId, long stepId, String user, String password, DTrxInfo trxInfo )
			throws AlleviaServerException {
		// Must be checked before the action is built, so nothing is sent while the proxy is logged
		// out.
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// One action object serves both the first attempt and the retry, so both send identical
		// arguments.
		PrivilegedAction_21 action_ =
				new PrivilegedAction_21( lotId, stepId, user, password, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			// A server exception with id "0050" whose text reports a password check failure is
			// rethrown at once. Retrying with the same credentials would only repeat the failed
			// check. Other "0050" exceptions fall through to the retry.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				// Matches on message text, so a change to the server wording moves these errors
				// onto the retry path. A null formatted message also falls through to the retry.
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			// Every server exception except ids "0022" and "0050" goes straight back to the
			// caller. Only those two ids and all non-server throwables reach the re-lookup and
			// retry.
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			// The first failure is logged before the retry, because the retry may succeed and
			// leave no other record of it.
			EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
			EventLog.logException(e, this, "checkECOFromPart");
			try {
				// Replaces the shared bean before the retry. The action reads this field inside
				// run(), so the second attempt uses the new reference.
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// Only one retry is made. A RemoteException here is printed and swallowed, which
			// leaves result null.
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		// When result is null, the method returns null instead of throwing.
		if ( result != null ) {
			returnObj = result.getResult();
			// A server exception wrapped by the action is thrown here. This also applies to one
			// raised during the retry, because the handler above never sees it.
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// Null when neither attempt produced a result or the bean returned null.
		return (DECODelta[])returnObj;

	}

	/**
	 * Closes the lot through the remote bean. Login checks, retries and error routing work the
	 * same way as in checkECOFromPart.
	 */
	@Override
	public DFlowLot close( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_22 action_ =
				new PrivilegedAction_22( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method close");
			EventLog.logException(e, this, "close");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart, with the step named by stepName.
	 */
	@Override
	public DFlowLot completeAtRouteStep( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, String stepName, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_23 action_ =
				new PrivilegedAction_23( lotId, incrementAmount, startWorkingDate, reason, stepName, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
			EventLog.logException(e, this, "completeAtRouteStep");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart. The resource, route and route step are passed as ids,
	 * together with stepType.
	 */
	@Override
	public DFlowLot completeAtStepAtResource( long lotId, long incrementAmount, BigDecimal startWorkingDate, long resourceId, long routeId, long routeStepId, short stepType, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_24 action_ =
				new PrivilegedAction_24( lotId, incrementAmount, startWorkingDate, resourceId, routeId, routeStepId, stepType, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
			EventLog.logException(e, this, "completeAtStepAtResource");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart. resourceIds is passed on as the same array reference,
	 * and the action holds it until the retry.
	 */
	@Override
	public DFlowLot completeAtStepAtWorkCenter( long lotId, long incrementAmount, BigDecimal startWorkingDate, String routeName, String stepName, long[] resourceIds, String workCenterName, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_25 action_ =
				new PrivilegedAction_25( lotId, incrementAmount, startWorkingDate, routeName, stepName, resourceIds, workCenterName, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
			EventLog.logException(e, this, "completeAtStepAtWorkCenter");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart, with the arguments passed to the bean's
	 * completeRoute.
	 */
	@Override
	public DFlowLot completeRoute( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_26 action_ =
				new PrivilegedAction_26( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
			EventLog.logException(e, this, "completeRoute");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart. The rows array is passed to the action and used on
	 * both attempts. A retry after a partial failure sends the same rows again.
	 */
	@Override
	public DLot[] createOutputLots( long lotId, long defaultRouteId, DOutputLotInfo[] rows, BigDecimal stepDate, DTimestamp totalTime, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_27 action_ =
				new PrivilegedAction_27( lotId, defaultRouteId, rows, stepDate, totalTime, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method createOutputLots");
			EventLog.logException(e, this, "createOutputLots");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		// Null when no attempt produced a result.
		return (DLot[])returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart, with the arguments passed to the bean's
	 * decrementQuantityConsumed.
	 */
	@Override
	public DFlowLot decrementQuantityConsumed( long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_28 action_ =
				new PrivilegedAction_28( lotId, stepId, stepDate, factor, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method decrementQuantityConsumed");
			EventLog.logException(e, this, "decrementQuantityConsumed");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart, with the arguments passed to the bean's finish.
	 */
	@Override
	public DFlowLot finish( long lotId, long incrementAmount, BigDecimal startWorkingDate, String reason, boolean closeFinish, DTimestamp elapsedTime, String username, short startWorkingDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_29 action_ =
				new PrivilegedAction_29( lotId, incrementAmount, startWorkingDate, reason, closeFinish, elapsedTime, username, startWorkingDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method finish");
			EventLog.logException(e, this, "finish");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart. The lot is put on hold at stepId with the reason
	 * given.
	 */
	@Override
	public DFlowLot hold( long lotId, long stepId, String personUsername, DTimestamp elapsedTime, String reason, short startDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_30 action_ =
				new PrivilegedAction_30( lotId, stepId, personUsername, elapsedTime, reason, startDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method hold");
			EventLog.logException(e, this, "hold");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

	/**
	 * Same call pattern as checkECOFromPart, with the arguments passed to the bean's
	 * incrementQuantityConsumed. If the first attempt fails in a retryable way, the same arguments
	 * are sent a second time.
	 */
	@Override
	public DFlowLot incrementQuantityConsumed( long lotId, long stepId, BigDecimal stepDate, DTimestamp factor, String personUsername, short stepDateTimeZoneOffsetMinutes, DTrxInfo trxInfo )
			throws AlleviaServerException {
		if(!this.loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_31 action_ =
				new PrivilegedAction_31( lotId, stepId, stepDate, factor, personUsername, stepDateTimeZoneOffsetMinutes, trxInfo );;
		EJBMethodResult result = null;
		Object returnObj = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject, action_);
		}
		catch ( Throwable e ) {
			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				String formattedMsg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (formattedMsg != null && (formattedMsg.contains("Password check failed for user") || formattedMsg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}

			if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method incrementQuantityConsumed");
			EventLog.logException(e, this, "incrementQuantityConsumed");
			try {
				this.bean = (FlowLotHandling) this.initialContext.lookup(this.ejbLookupString);
			}
			catch ( NamingException e1 ) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject, action_);
			}
			catch ( RemoteException e1 ) {
				e1.printStackTrace();
			}
		}

		if ( result != null ) {
			returnObj = result.getResult();
			if ( result.getServerException() != null )
				throw result.getServerException();
		}

		return (DFlowLot)returnObj;

	}

}
