package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This proxy forwards each ObjectRetrieval call to a looked-up bean under a stored subject. Every
 * method follows the same pattern: check the login, run a privileged action, retry once after a
 * re-lookup on retryable failures, then unwrap the result.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {
	private ObjectRetrieval bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Starts false, and every public method refuses to run until it is true.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each privileged action as the stored subject and may throw RemoteException, which is
	 * why the retry catches that type.
	 */
	private ProxyFactoryCallback callback;

	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter getWorkCenterByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		// Every public method needs loggedIn to be true first. Without it, subject and callback
		// may not describe an authenticated session, so the call is refused before anything is
		// sent.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_160 action = new PrivilegedAction_160(key, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			// Only message ids 0022 and 0050 fall through to the retry. Any other
			// AlleviaServerException goes straight back to the caller. Throwables that are not
			// AlleviaServerException, such as runtime or remote failures, always fall through
			// and trigger one re-lookup and retry.
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			// The first failure is logged before the retry, so a later success still leaves a
			// record that the bean had to be looked up again.
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterByKey");
			EventLog.logException(t, this, "getWorkCenterByKey");
			try{
				// The fresh lookup replaces the shared bean field, so the retry below and every
				// later call on this proxy use the new reference. The action object reads that
				// field when it runs, not when it is built, so reusing the same action still
				// reaches the new bean.
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				// A failed naming lookup ends the call with an unchecked exception. No second
				// attempt is made, and bean keeps its old reference.
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			// This is the only retry. An exception other than RemoteException thrown here goes to
			// the caller unchanged.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		Object o = null;
		// A server-side AlleviaServerException does not arrive as a thrown exception. The action
		// returns it inside EJBMethodResult together with a null result, and it is thrown here.
		// For that reason it never reaches the retry logic above and is never retried.
		if (result != null) {
			o = result.getResult();
			// This check runs after the result is read, so when a server exception is present it
			// always wins and the null payload is never returned.
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		// The cast assumes the bean returned a DWorkCenter. A null result passes through as null.
		return (DWorkCenter) o;
	}

	/**
	 * Carries the key and read info for getWorkCenterByKey, so the same call can be run once and
	 * then repeated after a re-lookup.
	 */
	class PrivilegedAction_160 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_160(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		@Override
		public Object run() {
			DWorkCenter  result = null;
			try {
				result = bean.getWorkCenterByKey(key, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Same call, retry and unwrap sequence as getWorkCenterByKey, here for looking up a user by
	 * name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUser getUserByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_155 action = new PrivilegedAction_155(name, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			// The same password-failure test applies: only a 0050 whose text reports a failed
			// password check is rethrown without a retry.
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserByName");
			EventLog.logException(t, this, "getUserByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUser) o;
	}

	/**
	 * Holds the name and read info so getUserByName can be run again after the bean is replaced.
	 */
	class PrivilegedAction_155 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_155(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}
		@Override
		public Object run() {
			DUser  result = null;
			try {
				result = bean.getUserByName(name, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Returns an array of user sequences matched by the filter. Retry and unwrap follow the same
	 * rules as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence[] getUserSequences(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_158 action = new PrivilegedAction_158(filter, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequences");
			EventLog.logException(t, this, "getUserSequences");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence[]) o;
	}

	/**
	 * Keeps the filter and read info for a repeatable getUserSequences call.
	 */
	class PrivilegedAction_158 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_158(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence[]  result = null;
			try {
				result = bean.getUserSequences(filter, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Looks up a single user sequence by name, with the same single retry after a re-lookup.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence getUserSequenceByName(final java.lang.String name, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_157 action = new PrivilegedAction_157(name, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequenceByName");
			EventLog.logException(t, this, "getUserSequenceByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence) o;
	}

	/**
	 * Keeps the name and read info for a repeatable getUserSequenceByName call.
	 */
	class PrivilegedAction_157 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_157(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence  result = null;
			try {
				result = bean.getUserSequenceByName(name, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}
	/**
	 * Looks up a single user sequence by key, with the same single retry after a re-lookup.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUserSequence getUserSequenceByKey(final long key, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_156 action = new PrivilegedAction_156(key, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUserSequenceByKey");
			EventLog.logException(t, this, "getUserSequenceByKey");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUserSequence) o;
	}

	/**
	 * Keeps the key and read info for a repeatable getUserSequenceByKey call.
	 */
	class PrivilegedAction_156 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_156(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		@Override
		public Object run() {
			DUserSequence  result = null;
			try {
				result = bean.getUserSequenceByKey(key, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Returns the users matched by the filter, with the same error routing as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUser[] getUsers(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_159 action = new PrivilegedAction_159(filter, info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		}  catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getUsers");
			EventLog.logException(t, this, "getUsers");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DUser[]) o;
	}

	/**
	 * Keeps the filter and read info for a repeatable getUsers call.
	 */
	class PrivilegedAction_159 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_159(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}
		@Override
		public Object run() {
			DUser[]  result = null;
			try {
				result = bean.getUsers(filter, info);
			} catch(AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			} catch(java.lang.Exception e){
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Looks up a work center by name. Server errors come back inside the result and are thrown
	 * after unwrapping.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter getWorkCenterByName(final java.lang.String name, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_161 action = new PrivilegedAction_161(name, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterByName");
			EventLog.logException(t, this, "getWorkCenterByName");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter) o;
	}

	/**
	 * Returns the work centers matched by the filter, with one retry after a re-lookup on a
	 * retryable failure.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter[] getWorkCenters(final com.allevia.plantops.common.dataobjects.DFilter filter, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_162 action = new PrivilegedAction_162(filter, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenters");
			EventLog.logException(t, this, "getWorkCenters");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter[]) o;
	}

	/**
	 * Returns the work centers that belong to the given work center class key, using the same
	 * retry and unwrap rules.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkCenter[] getWorkCentersByWorkCenterClassKey(final long key, final com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction_163 action = new PrivilegedAction_163(key, info);
		EJBMethodResult result = null;
		try{
			result = (EJBMethodResult) callback.run(subject, action);
		} catch(java.lang.Throwable t){
			if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)t;
				}
			}
			if(t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCentersByWorkCenterClassKey");
			EventLog.logException(t, this, "getWorkCentersByWorkCenterClassKey");
			try{
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			}catch(NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		Object o = null;
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null){
				throw result.getServerException();
			}
		}
		return (DWorkCenter[]) o;
	}

}
