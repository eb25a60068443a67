/*
 * Wraps remote calls to the sublot service. Each service method packs its arguments into an inner
 * PrivilegedAction, hands it with the stored Subject to a ProxyFactoryCallback, and unwraps the
 * returned EJBMethodResult into either a typed value or a thrown server exception. The constructor
 * fetches the remote bean reference by JNDI and keeps it in a shared field that every action reads
 * when it runs, so a re-lookup after a failure changes which bean a retried action calls. Service
 * calls need the loggedIn flag, which the constructor sets and _logout clears. Every service
 * method applies the same failure rule: password failures and most server errors go straight back
 * to the caller, while other failures are logged and followed by one fresh lookup and one retry.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.SublotHandling;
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
 * Because the class implements SublotHandling directly, code typed against the service interface
 * can receive this proxy in place of the bean. The guard, the retry and the exception unwrapping
 * are then applied around each call.
 */
public class SublotHandlingRMIImpl implements IServiceRMIImpl, SublotHandling {

	/**
	 * Remote reference that each inner action reads at the moment its run method executes, not
	 * when the action is built. The constructor sets it, each retry path replaces it with a fresh
	 * lookup, and _logout sets it to null.
	 */
	private SublotHandling bean;
	/**
	 * Passed to callback.run together with each action, on the first attempt and on the retry
	 * alike. _logout resets it to null.
	 */
	private Subject subject;
	/**
	 * Built once in the constructor and reused by every re-lookup, so the retry path always asks
	 * JNDI for the same name. Its form is the prefix returned by
	 * ProxyFactoryAbstract.getJNDIContextPrefex() followed by
	 * SublotHandlingBean!com.allevia.plantops.common.services.SublotHandling.
	 */
	private String ejbLookupString;
	/**
	 * Kept after construction only so the retry paths can repeat the lookup.
	 */
	private InitialContext initialContext;
	/**
	 * Every service method checks this first. The constructor is the only place in this class that
	 * sets it to true, and _logout sets it to false.
	 */
	private boolean loggedIn = false;
	/**
	 * Executes each action. Its return value is cast to EJBMethodResult and unwrapped, and
	 * anything it throws is sorted by the catch blocks into rethrow or retry.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * The lookup runs eagerly. A NamingException, or a ClassCastException from a binding of the
	 * wrong type, escapes the constructor, and no instance is produced.
	 */
	public SublotHandlingRMIImpl(InitialContext initialContext, String jndiContextPrefix,
	ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "SublotHandlingBean!" + SublotHandling.class.getName();
		bean = (SublotHandling)this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Set last, after the lookup has returned a reference.
		loggedIn=true;
	}

	public void _login(Subject subject) throws Exception {
	}

	/**
	 * Clears the reference, the subject and the flag. Service methods called afterwards throw
	 * RuntimeException("Not logged in") before building an action, so they do not reach the null
	 * bean field.
	 */
	public void _logout() throws Exception {
		subject=null;
		bean=null;
		loggedIn = false;
	}

	/**
	 * Changes a sublot's initial quantity on the server and returns the updated sublot. Failures
	 * follow the retry rules described at the first catch block. A RemoteException from the retry
	 * is rethrown unchecked.
	 */
	public DSublot changeInitialQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		// The guard throws an unchecked RuntimeException rather than AlleviaServerException, so a
		// caller that catches only the declared exception will not intercept it.
		if(!loggedIn)throw new RuntimeException("Not logged in");
		// The action holds the arguments, and the same instance is run again on retry, so both
		// attempts send identical values.
		ChangeInitialQuantityAction action = new ChangeInitialQuantityAction(sublotId, quantity, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				// Trace: message id 0050 with formatted text containing "Password check failed for
				// user" is rethrown here. Id 0050 with any other text, or with a null formatted
				// message, falls through, and the next test lets every 0050 pass, so it is
				// retried. This check must stay ahead of that test, or password failures would be
				// retried.
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			// Trace: id 0100 makes both inequalities true and is rethrown, while 0022 or 0050
			// makes one of them false and goes on to retry. A null message id is rethrown, since
			// "0022".equals(null) is false. Any Throwable that is not an AlleviaServerException,
			// such as a RuntimeException or an Error, skips this test and is retried.
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			// Both log calls run before the re-lookup, so the first failure is recorded even when
			// the lookup or the retry then fails and ends the method.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeInitialQuantity");
			EventLog.logException(t,this,"changeInitialQuantity");
			try {
				// Assigning the field rather than a local variable makes the retried action call
				// the new reference, because each action reads bean only when its run method
				// executes.
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				// Only the NamingException is chained as the cause. The first failure t survives
				// only in the event log.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			// There is only one retry. A RemoteException here is rethrown unchecked. Any other
			// failure propagates out of this method unchanged.
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				// The trace goes to standard error before wrapping, and the RemoteException is
				// also kept as the cause of the RuntimeException.
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			// The payload is read before the exception check. When a server exception is present,
			// the payload is discarded.
			returnData = result.getResult();
			if(result.getServerException()!=null){
				// A server exception carried inside a returned result is thrown here without any
				// retry, whatever its message id. Only exceptions that callback.run itself throws
				// go through the retry rules above.
				throw result.getServerException();
			}
		}
		// Casts the payload: null returns null, and a payload of another type would raise
		// ClassCastException.
		return (DSublot)returnData;
	}
	/**
	 * Sets or clears a sublot's logically-empty flag on the server. It uses the same guard, retry
	 * and unwrap sequence as changeInitialQuantity; only the action class and the boolean argument
	 * differ.
	 */
	public DSublot changeLogicallyEmptyFlag(long sublotId, boolean isLogicallyEmpty, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		// The boolean is stored in the action's logicallyEmpty field and passed to the bean in the
		// same position.
		ChangeLogicallyEmptyFlagAction action = new ChangeLogicallyEmptyFlagAction(sublotId, isLogicallyEmpty, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				// The formatted text is inspected only for id 0050. A 0022 failure goes to retry
				// without its message being looked at.
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			// The method name appears twice, in the log line and as the logException argument. It
			// is the only part of this handler that differs between methods.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeLogicallyEmptyFlag");
			EventLog.logException(t,this,"changeLogicallyEmptyFlag");
			try {
				// A NamingException here ends the call before the retry, so callback.run is called
				// only once in that case.
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				// Only RemoteException is wrapped here. An unchecked exception or
				// AlleviaServerException from the retry leaves the method without an EventLog
				// entry for this second failure.
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A null result here means the callback returned null. In that case the caller gets
		// null rather than an exception.
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot)returnData;
	}
	/**
	 * Changes the logically-empty quantity through ChangeLogicallyEmptyQuantityAction. It has the
	 * same parameter list and failure handling as changeQuantity.
	 */
	public DSublot changeLogicallyEmptyQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		// The action constructor takes the arguments in signature order. The action stores
		// quantityTimestamp as timestamp, transferReason as reason and changedBy as trxStatus.
		ChangeLogicallyEmptyQuantityAction action = new ChangeLogicallyEmptyQuantityAction(sublotId, quantity, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				// String.contains is case-sensitive, so either phrase must appear exactly as
				// written. A password failure under id 0050 worded any other way would be retried.
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method changeLogicallyEmptyQuantity");
			EventLog.logException(t,this,"changeLogicallyEmptyQuantity");
			try {
				// The lookup replaces the shared field for all later calls on this instance, not
				// just for this retry.
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot)returnData;
	}
	/**
	 * Sets a sublot's quantity on the server. The sequence of guard, one action run, a conditional
	 * single retry and the unwrap is the same as in the other service methods.
	 */
	public DSublot changeQuantity(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		ChangeQuantityAction action = new ChangeQuantityAction(sublotId, quantity, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			// Each method carries its own copy of this condition. Making a new message id
			// retryable means extending it here and in every other service method.
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method changeQuantity");
			EventLog.logException(t,this,"changeQuantity");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		// A non-null result is the outcome of whichever attempt ran last: the first one if it
		// returned normally, otherwise the retry.
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot)returnData;
	}
	/**
	 * Renames a sublot. sublotNameTimestamp is passed through as the timestamp for the name
	 * change, and the rest follows the common pattern.
	 */
	public DSublot changeSublotName(long sublotId, String sublotName, DTimestamp sublotNameTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		ChangeSublotNameAction action = new ChangeSublotNameAction(sublotId, sublotName, sublotNameTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method changeSublotName");
			EventLog.logException(t,this,"changeSublotName");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// Returns the bean's DSublot, or null when no result or no payload came back.
		return (DSublot)returnData;
	}
	/**
	 * Reads the contributor sublots of a batch.
	 */
	public DSublot[] getBatchContributors(long batchId, DReadInfo readInfo) throws AlleviaServerException {
		// This is a read operation, but it is guarded, retried and unwrapped exactly like the
		// update methods.
		if(!loggedIn)throw new RuntimeException("Not logged in");
		// batchId becomes the action's qOnHandBatchId field and is passed to the bean's
		// getBatchContributors.
		GetBatchContributorsAction action = new GetBatchContributorsAction(batchId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getBatchContributors");
			EventLog.logException(t,this,"getBatchContributors");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		// The array is returned as it came from the result, without copying. Null comes back when
		// no result or no payload was produced.
		return (DSublot[])returnData;
	}
	/**
	 * Reads the relations of the given child sublot, using the same single-retry rule as the other
	 * methods.
	 */
	public DSublotRelation[] getContributedToSublotRelations(long childSublotId, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetContributedToSublotRelationsAction action = new GetContributedToSublotRelationsAction(childSublotId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getContributedToSublotRelations");
			EventLog.logException(t,this,"getContributedToSublotRelations");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotRelation[])returnData;
	}
	/**
	 * Shares the argument list and return type of getContributedToSublotRelations; only the action
	 * and the bean method differ.
	 */
	public DSublotRelation[] getHistoricalContributedToSublotRelations(long childSublotId, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetHistoricalContributedToSublotRelationsAction action = new GetHistoricalContributedToSublotRelationsAction(childSublotId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getHistoricalContributedToSublotRelations");
			EventLog.logException(t,this,"getHistoricalContributedToSublotRelations");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotRelation[])returnData;
	}
	/**
	 * Shares the argument list and return type of getMadeOfSublotRelations and is keyed by the
	 * parent sublot id.
	 */
	public DSublotRelation[] getHistoricalMadeOfSublotRelations(long parentSublotId, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetHistoricalMadeOfSublotRelationsAction action = new GetHistoricalMadeOfSublotRelationsAction(parentSublotId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getHistoricalMadeOfSublotRelations");
			EventLog.logException(t,this,"getHistoricalMadeOfSublotRelations");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotRelation[])returnData;
	}
	/**
	 * The batchId argument is stored in the action's destinationSublotId field and passed
	 * unchanged to the bean's getInventoryBatchContributors.
	 */
	public DSublot[] getInventoryBatchContributors(long batchId, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetInventoryBatchContributorsAction action = new GetInventoryBatchContributorsAction(batchId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchContributors");
			EventLog.logException(t,this,"getInventoryBatchContributors");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot[])returnData;
	}
	/**
	 * Reads relations keyed by the parent sublot id, through the common guard and retry flow.
	 */
	public DSublotRelation[] getMadeOfSublotRelations(long parentSublotId, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetMadeOfSublotRelationsAction action = new GetMadeOfSublotRelationsAction(parentSublotId, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getMadeOfSublotRelations");
			EventLog.logException(t,this,"getMadeOfSublotRelations");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotRelation[])returnData;
	}
	/**
	 * Filter and readInfo are passed through unchanged; the proxy does no filtering of its own.
	 */
	public DSublotQuantityHistory[] getSublotQuantityHistoryObjects(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetSublotQuantityHistoryObjectsAction action = new GetSublotQuantityHistoryObjectsAction(filter, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getSublotQuantityHistoryObjects");
			EventLog.logException(t,this,"getSublotQuantityHistoryObjects");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotQuantityHistory[])returnData;
	}
	/**
	 * The childFilter argument is stored as the action's filter field before it reaches the bean.
	 */
	public DSublotRelation[] getSublotRelations(DFilter childFilter, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetSublotRelationsAction action = new GetSublotRelationsAction(childFilter, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getSublotRelations");
			EventLog.logException(t,this,"getSublotRelations");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublotRelation[])returnData;
	}
	/**
	 * Takes both a sublot id and a filter. All three arguments go to the bean in the order
	 * received.
	 */
	public DSublot[] getSublotRevisions(long sublotId, DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		GetSublotRevisionsAction action = new GetSublotRevisionsAction(sublotId, filter, readInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method getSublotRevisions");
			EventLog.logException(t,this,"getSublotRevisions");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot[])returnData;
	}
	/**
	 * Returns the DSublot the bean hands back, not the argument object. A retry resends the same
	 * object reference held by the action.
	 */
	public DSublot saveSublot(DSublot sublot, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) throws AlleviaServerException {
		if(!loggedIn)throw new RuntimeException("Not logged in");
		SaveSublotAction action = new SaveSublotAction(sublot, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method saveSublot");
			EventLog.logException(t,this,"saveSublot");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DSublot)returnData;
	}
	/**
	 * Transfers the given sublots into the sublot identified by newSublotId. It returns the bean's
	 * batch result.
	 */
	public DBatchReturnData transferSublots(DTransferSublotInfo[] transferInfo,
											long newSublotId,
											DMeasuredValue quantity,
											DTimestamp quantityTimestamp,
											String transferReason,
											short changedBy,
											DTrxInfo transactionInfo) throws AlleviaServerException {
	// Same guard as every other method. The body then follows the common failure handling, and the
	// batch result is cast to DBatchReturnData at the end.
	if(!loggedIn)throw new RuntimeException("Not logged in");
		// The action keeps the transferInfo array reference as given, so the retry sends the same
		// array.
		TransferSublotsAction action = new TransferSublotsAction(transferInfo, newSublotId, quantity, quantityTimestamp, transferReason, changedBy, transactionInfo);
		EJBMethodResult result = null;
		Object returnData=null;
		try { 
			result = (EJBMethodResult)callback.run(subject,action);
		} catch(Throwable t) {
			/*
			 * A failed password check is thrown out rather than re-executed, as is any
			 * server exception other than message ids 0022 and 0050.
			 */
			if ((t instanceof AlleviaServerException) && "0050".equals( ((AlleviaServerException) t).getMessageId() )) {
				String formattedMessage =((AlleviaServerException) t).getFormattedMessage();
				if (formattedMessage != null &&  (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) t;
			}
			if((t instanceof AlleviaServerException) 
					&& !"0022".equals( ((AlleviaServerException) t).getMessageId() )
					&& !"0050".equals( ((AlleviaServerException) t).getMessageId() ))
				throw (AlleviaServerException) t;
			EventLog.writeError("Error executing EJB method.  Re-executing method transferSublots");
			EventLog.logException(t,this,"transferSublots");
			try {
				bean = (SublotHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try{
				result = (EJBMethodResult)callback.run(subject,action);
			} catch(RemoteException e){
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if(result!=null){
			returnData = result.getResult();
			if(result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return (DBatchReturnData)returnData;
	}
	/**
	 * Each action is a non-static inner class. It reaches the enclosing proxy's current bean field
	 * rather than a bean captured at construction. A AlleviaServerException is returned inside
	 * the result, so the caller's catch does not see it. Any other Exception is rethrown wrapped
	 * in a RuntimeException with the same message.
	 */
	class TransferSublotsAction implements PrivilegedAction {

		DTransferSublotInfo[] transferInfos;
		/**
		 * Holds the newSublotId argument, which is passed as the bean's second argument.
		 */
		long destinationId;
		DMeasuredValue quantity;
		DTimestamp timestamp;
		String reason;
		/**
		 * Holds the changedBy argument and passes it to the bean in that position. The other
		 * update actions use the same field name for it.
		 */
		short trxStatus;
		DTrxInfo trxInfo;

		/**
		 * Stores references as given; neither the array nor the data objects are copied.
		 */
		TransferSublotsAction(DTransferSublotInfo[] transferInfo,
						long newSublotId,
						DMeasuredValue quantity,
						DTimestamp quantityTimestamp,
						String transferReason,
						short changedBy,
						DTrxInfo transactionInfo){
			this.transferInfos = transferInfo;
			this.destinationId = newSublotId;  
			this.quantity = quantity;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}
		/**
		 * Builds a new EJBMethodResult on each run, so a retry yields its own result object rather
		 * than reusing the first one.
		 */
		public Object run() {
			// Stays null when the bean throws, so a result built with a server exception carries a
			// null payload.
			DBatchReturnData rCode=null;
			try {   
				rCode = bean.transferSublots( transferInfos,
											  destinationId,    
									   		  quantity,
									   		  timestamp,
									   		  reason,
									   		  trxStatus,
									   		  trxInfo); 
			} catch (AlleviaServerException e) {
				// The exception is printed to standard error and also returned inside the result,
				// so it appears in the console output and reaches the proxy method.
				e.printStackTrace();
				return new EJBMethodResult(rCode, e);
			} catch (Exception e) {
				// This clause does not cover Error. An Error from the bean leaves run unwrapped
				// and, like the wrapper, is not an AlleviaServerException.
				e.printStackTrace();
				// The wrapping RuntimeException is not a AlleviaServerException. The proxy
				// method's catch therefore treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}  
			// Reached only when the bean returned normally. The one-argument constructor is used,
			// so no server exception is attached.
			return new EJBMethodResult(rCode);
		}
	}
	/**
	 * Carries the sublot object and the four audit arguments, storing quantityTimestamp,
	 * transferReason and changedBy as timestamp, reason and trxStatus.
	 */
	class SaveSublotAction implements PrivilegedAction {

		DSublot sublot;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		SaveSublotAction(DSublot sublot, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublot = sublot;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		/**
		 * result is still null when the server-exception branch returns it.
		 */
		public Object run() {
			DSublot result = null;

			try {   
				result = bean.saveSublot( sublot,
									   	  timestamp,
									   	  reason,
									   	  trxStatus,
									   	  trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				// The wrapper keeps the original as its cause, so the bean's exception remains
				// reachable through getCause.
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Carries a sublot id, a filter and read options for getSublotRevisions. The constructor's
	 * sublot_id parameter is stored as sublotId.
	 */
	class GetSublotRevisionsAction implements PrivilegedAction {

		long sublotId;
		DFilter filter;
		DReadInfo readInfo;

		GetSublotRevisionsAction(long sublot_id, DFilter filter, DReadInfo readInfo) {
			this.sublotId = sublot_id;
			this.filter = filter;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublot[] result = null;

			try {   
				// Reads the enclosing proxy's bean field at this moment, so after a re-lookup the
				// retried run uses the new reference.
				result = bean.getSublotRevisions( sublotId,
									   			  filter,
									   			  readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getSublotRelations. The filter field holds the proxy's childFilter argument.
	 */
	class GetSublotRelationsAction implements PrivilegedAction {

		DFilter filter;
		DReadInfo readInfo;

		GetSublotRelationsAction(DFilter childFilter, DReadInfo readInfo) {
			this.filter = childFilter;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotRelation[] result = null;

			try {   
				result = bean.getSublotRelations( filter,
									   			  readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getSublotQuantityHistoryObjects; it holds only the filter and the read options.
	 */
	class GetSublotQuantityHistoryObjectsAction implements PrivilegedAction {

		DFilter filter;
		DReadInfo readInfo;

		GetSublotQuantityHistoryObjectsAction(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotQuantityHistory[] result = null;

			try {   
				result = bean.getSublotQuantityHistoryObjects( filter,
									   			  readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Pairs a null array with the server exception. The proxy method throws the
				// exception and does not return this array.
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getMadeOfSublotRelations, keyed by parentSublotId.
	 */
	class GetMadeOfSublotRelationsAction implements PrivilegedAction {

		long parentSublotId;
		DReadInfo readInfo;

		GetMadeOfSublotRelationsAction(long parentSublotId, DReadInfo readInfo) {
			this.parentSublotId = parentSublotId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotRelation[] result = null;

			try {   
				result = bean.getMadeOfSublotRelations( parentSublotId,
									   					readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getInventoryBatchContributors.
	 */
	class GetInventoryBatchContributorsAction implements PrivilegedAction {

		/**
		 * Holds the proxy's batchId argument under this name and passes it as the bean's first
		 * argument.
		 */
		long destinationSublotId;
		DReadInfo readInfo;

		GetInventoryBatchContributorsAction(long destinationSublotId, DReadInfo readInfo) {
			this.destinationSublotId = destinationSublotId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublot[] result = null;

			try {   
				result = bean.getInventoryBatchContributors( destinationSublotId,
									   						 readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Apart from calling getHistoricalMadeOfSublotRelations, it has the same fields and run logic
	 * as GetMadeOfSublotRelationsAction.
	 */
	class GetHistoricalMadeOfSublotRelationsAction implements PrivilegedAction {

		long parentSublotId;
		DReadInfo readInfo;

		GetHistoricalMadeOfSublotRelationsAction(long parentSublotId, DReadInfo readInfo) {
			this.parentSublotId = parentSublotId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotRelation[] result = null;

			try {   
				result = bean.getHistoricalMadeOfSublotRelations( parentSublotId,
									   					          readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Apart from calling getHistoricalContributedToSublotRelations, it has the same fields and run
	 * logic as GetContributedToSublotRelationsAction.
	 */
	class GetHistoricalContributedToSublotRelationsAction implements PrivilegedAction {

		long childSublotId;
		DReadInfo readInfo;

		GetHistoricalContributedToSublotRelationsAction(long childSublotId, DReadInfo readInfo) {
			this.childSublotId = childSublotId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotRelation[] result = null;

			try {   
				result = bean.getHistoricalContributedToSublotRelations( childSublotId,
									   					          			 readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getContributedToSublotRelations, keyed by childSublotId.
	 */
	class GetContributedToSublotRelationsAction implements PrivilegedAction {

		long childSublotId;
		DReadInfo readInfo;

		GetContributedToSublotRelationsAction(long childSublotId, DReadInfo readInfo) {
			this.childSublotId = childSublotId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublotRelation[] result = null;

			try {   
				result = bean.getContributedToSublotRelations( childSublotId,
									   					            readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for getBatchContributors.
	 */
	class GetBatchContributorsAction implements PrivilegedAction {

		/**
		 * Holds the proxy's batchId argument, which the bean receives as its first argument.
		 */
		long qOnHandBatchId;
		DReadInfo readInfo;

		GetBatchContributorsAction(long qOnHandBatchId, DReadInfo readInfo) {
			this.qOnHandBatchId = qOnHandBatchId;
			this.readInfo = readInfo;
		}

		public Object run() {
			DSublot[] result = null;

			try {   
				result = bean.getBatchContributors( qOnHandBatchId,
													readInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for changeSublotName.
	 */
	class ChangeSublotNameAction implements PrivilegedAction {

		long sublotId;
		String newName;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		ChangeSublotNameAction(long sublotId, String sublotName, DTimestamp sublotNameTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublotId = sublotId;
			this.newName = sublotName;
			// sublotNameTimestamp is stored in the timestamp field, the same field name the
			// quantity actions use for their quantity timestamp.
			this.timestamp = sublotNameTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		public Object run() {
			DSublot result = null;

			try {   
				result = bean.changeSublotName( sublotId,
									   			newName,
									   			timestamp,
									   			reason,
									   			trxStatus,
									   			trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for changeQuantity. Its fields are laid out like those of ChangeInitialQuantityAction
	 * and ChangeLogicallyEmptyQuantityAction.
	 */
	class ChangeQuantityAction implements PrivilegedAction {

		long sublotId;
		DMeasuredValue quantity;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		ChangeQuantityAction(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublotId = sublotId;
			this.quantity = quantity;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		public Object run() {
			DSublot result = null;

			try {   
				result = bean.changeQuantity( sublotId,
									   		  quantity,
									   		  timestamp,
									   		  reason,
									   		  trxStatus,
									   		  trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for changeLogicallyEmptyQuantity.
	 */
	class ChangeLogicallyEmptyQuantityAction implements PrivilegedAction {

		long sublotId;
		DMeasuredValue quantity;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		ChangeLogicallyEmptyQuantityAction(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublotId = sublotId;
			this.quantity = quantity;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		public Object run() {
			DSublot result = null;

			try {   
				result = bean.changeLogicallyEmptyQuantity( sublotId,
									   						quantity,
									   						timestamp,
									   						reason,
									   						trxStatus,
									   						trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for changeLogicallyEmptyFlag. It differs from the quantity actions only in carrying a
	 * boolean instead of a DMeasuredValue.
	 */
	class ChangeLogicallyEmptyFlagAction implements PrivilegedAction {

		long sublotId;
		boolean logicallyEmpty;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		ChangeLogicallyEmptyFlagAction(long sublotId, boolean isLogicallyEmpty, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublotId = sublotId;
			this.logicallyEmpty = isLogicallyEmpty;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		public Object run() {
			DSublot result = null;

			try {   
				result = bean.changeLogicallyEmptyFlag( sublotId,
									   					logicallyEmpty,
									   					timestamp,
									   					reason,
									   					trxStatus,
									   					trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for changeInitialQuantity.
	 */
	class ChangeInitialQuantityAction implements PrivilegedAction {

		long sublotId;
		DMeasuredValue quantity;
		DTimestamp timestamp;
		String reason;
		short trxStatus;
		DTrxInfo trxInfo;

		ChangeInitialQuantityAction(long sublotId, DMeasuredValue quantity, DTimestamp quantityTimestamp, String transferReason, short changedBy, DTrxInfo transactionInfo) {
			this.sublotId = sublotId;
			this.quantity = quantity;
			this.timestamp = quantityTimestamp;
			this.reason = transferReason;
			this.trxStatus = changedBy;
			this.trxInfo = transactionInfo;
		}

		/**
		 * Runs on each attempt made by changeInitialQuantity, reading the bean field at that time.
		 */
		public Object run() {
			DSublot result = null;

			try {   
				result = bean.changeInitialQuantity( sublotId,
									   				 quantity,
									   				 timestamp,
									   				 reason,
									   				 trxStatus,
									   				 trxInfo); 
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}  
			return new EJBMethodResult(result);
		}
	}
}
