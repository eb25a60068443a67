package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This class implements interface ObjectRevisionRetrieval.
 */
public class ObjectRevisionRetrievalRMIImpl implements
		com.allevia.plantops.proxies.IServiceRMIImpl,
		com.allevia.plantops.common.services.ObjectRevisionRetrieval {

    /** The enclosed EJB reference. */
    private com.allevia.plantops.common.services.ObjectRevisionRetrieval
    	bean;

    /** The subject the privileged actions are run as. */
    private Subject subject;

    /** The lookup string of the EJB. */
    private String ejbLookupString;

    /** The enclosed InitialContext. */
    private InitialContext initialContext;

    /** True if logged in, false if not. */
    private boolean loggedIn = false;

    /** The ProxyFactoryCallback to run the privileged actions. */
    private ProxyFactoryCallback callback;


	/**
	 * Privileged action calling getApplicationRevisions on the EJB.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {

		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		PrivilegedAction_8(long id, short revision, int mode, DReadInfo info){
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.info = info;
		}
		
		/**
		 * Runs the EJB method
		 * 
		 * @see java.security.PrivilegedAction#run()
		 */
		public Object run() {
			DApplication[] applications = null;
			try {
				// A AlleviaServerException from the bean is not thrown. It travels inside the
				// result, and the outer method rethrows it. Any other exception is wrapped in a
				// RuntimeException, which the outer catch treats as retryable.
				applications = bean.getApplicationRevisions(id, revision, mode, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(applications, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(applications);
		}
	}
	
	public DApplication[] getApplicationRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		// This check throws an unchecked exception, not a AlleviaServerException, so callers
		// cannot catch it as a server error. The EJB is never called while loggedIn is false.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_8 action = new PrivilegedAction_8(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DApplication[] returned = null;
		try {
			// The action runs as the stored subject through the callback. A failure here goes to
			// the catch below, which decides between rethrowing it and retrying once.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// Only a "0050" failure whose text reports a failed password check goes straight
				// to the caller. This test must stay ahead of the general rule below, which would
				// otherwise treat every "0050" as retryable and run the call a second time.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Any other server exception is rethrown as is, with no retry, unless its id is "0022"
			// or "0050". Those two ids, and every Throwable that is not a
			// AlleviaServerException, fall through to one re-lookup and one retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationRevisions");
			EventLog.logException(x, this, "getApplicationRevisions");
			// looking up the EJB again
			try {
				// The inner action reads the outer bean field when it runs, so replacing the
				// reference here makes the retry below use the newly looked-up EJB.
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// The same action object is run again, so the retry uses the same arguments. Only
				// a RemoteException is caught here. In that case result stays null and the method
				// returns null instead of throwing. Anything else thrown by the retry is not
				// caught in this method.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		// The result is unwrapped before its server exception is checked. A server exception
		// carried inside the result is thrown here with no retry, because it never reached the
		// catch block above.
		if (result != null){
			returned = (DApplication[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	/**
	 * Privileged action calling getAreaRevisions on the EJB.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {

		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		PrivilegedAction_9(long id, short revision, int mode, DReadInfo info)
		{
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.info = info;
		}
		
		/**
		 * Runs the EJB method
		 * 
		 * @see java.security.PrivilegedAction#run()
		 */
		public Object run() {
			DArea[] areas = null;
			try {
				// A server exception is carried inside the result, not thrown, so it reaches the
				// caller without a retry. Other exceptions become a RuntimeException, which the
				// outer method retries once.
				areas = bean.getAreaRevisions(id, revision, mode, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(areas, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(areas);
		}
	}
	
	public DArea[] getAreaRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_9 action = new PrivilegedAction_9(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DArea[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried. Like the checks in
				// getApplicationRevisions, this test must come before the id rule below.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// Only server exceptions with ids "0022" and "0050", and exceptions of other types,
			// lead to a re-lookup and a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAreaRevisions");
			EventLog.logException(x, this, "getAreaRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry is only printed, and the method then returns
				// null.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DArea[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	/**
	 * Privileged action calling getBOMRevisions on the EJB.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {

		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		PrivilegedAction_10(long id, short revision, int mode, DReadInfo info)
		{
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.info = info;
		}
		
		/**
		 * Runs the EJB method
		 * 
		 * @see java.security.PrivilegedAction#run()
		 */
		public Object run() {
			DBom[] boms = null;
			try {
				// A server exception is carried inside the result, not thrown, so it reaches the
				// caller without a retry. Other exceptions become a RuntimeException, which the
				// outer method retries once.
				boms = bean.getBOMRevisions(id, revision, mode, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(boms, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(boms);
		}
	}
	
	public DBom[] getBOMRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_10 action = new PrivilegedAction_10(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DBom[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back before the general id rule can choose
				// to retry it.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception is retried only when its id is "0022" or "0050". Every other id
			// is thrown as is.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getBOMRevisions");
			EventLog.logException(x, this, "getBOMRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DBom[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	/**
	 * Privileged action calling getCarrierClassRevisions on the EJB.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {

		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		PrivilegedAction_11(long id, short revision, int mode, DReadInfo info)
		{
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.info = info;
		}
		
		/**
		 * Runs the EJB method
		 * 
		 * @see java.security.PrivilegedAction#run()
		 */
		public Object run() {
			DCarrierClass[] dccs = null;
			try {
				// A server exception is carried inside the result, not thrown, so it reaches the
				// caller without a retry. Other exceptions become a RuntimeException, which the
				// outer method retries once.
				dccs = bean.getCarrierClassRevisions(id, revision, mode, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(dccs, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dccs);
		}
	}
	
	public DCarrierClass[] getCarrierClassRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_11 action = new PrivilegedAction_11(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DCarrierClass[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierClassRevisions");
			EventLog.logException(x, this, "getCarrierClassRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DCarrierClass[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	/**
	 * Privileged action calling getCarrierRevisions on the EJB.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {

		long id;
		short revision;
		int mode;
		DReadInfo info;
		
		PrivilegedAction_12(long id, short revision, int mode, DReadInfo info)	
		{
			this.id = id;
			this.revision = revision;
			this.mode = mode;
			this.info = info;
		}
		
		/**
		 * Runs the EJB method
		 * 
		 * @see java.security.PrivilegedAction#run()
		 */
		public Object run() {
			DCarrier[] carriers = null;
			try {
				// A server exception is carried inside the result, not thrown, so it reaches the
				// caller without a retry. Other exceptions become a RuntimeException, which the
				// outer method retries once.
				carriers = bean.getCarrierRevisions(id, revision, mode, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carriers, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(carriers);
		}
	}
	
	public DCarrier[] getCarrierRevisions(long id, short revision, int mode,
			DReadInfo info) throws AlleviaServerException {

		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_12 action = new PrivilegedAction_12(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DCarrier[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierRevisions");
			EventLog.logException(x, this, "getCarrierRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DCarrier[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	public DChecklistDefinition[] getChecklistDefinitionRevisions(long id,
			short revision, int mode, DReadInfo info)
			throws AlleviaServerException {

		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_13 action = new PrivilegedAction_13(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DChecklistDefinition[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getChecklistDefinitionRevisions");
			EventLog.logException(x, this, "getChecklistDefinitionRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DChecklistDefinition[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	public DConnection[] getConnectionRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_14 action = new PrivilegedAction_14(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DConnection[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getConnectionRevisions");
			EventLog.logException(x, this, "getConnectionRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DConnection[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	public DDCSDefinition[] getDCSDefinitionRevisions(long id, short revision,
			int mode, DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_15 action = new PrivilegedAction_15(id, revision, mode, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DDCSDefinition[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionRevisions");
			EventLog.logException(x, this, "getDCSDefinitionRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DDCSDefinition[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

	/**
	 * This method takes a filter instead of an id, revision and mode, but it uses the same login
	 * check, rethrow rules and single retry as the other methods.
	 */
	public DDCSInstance[] getDCSInstanceRevisions(DFilter filter,
			DReadInfo info) throws AlleviaServerException {
		
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_16 action = new PrivilegedAction_16(filter, info);
		
		com.allevia.plantops.proxies.EJBMethodResult result = null;
		DDCSInstance[] returned = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (java.lang.Throwable x) {
			/* Failed password checks are thrown on to the caller */
			if (x instanceof AlleviaServerException){
				// A password failure is thrown straight back and never retried.
				if("0050".equals(((AlleviaServerException)x).getMessageId())){
					String msg = ((AlleviaServerException)x).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)x;
					}
				}
			}
			// A server exception whose id is not "0022" or "0050" is thrown without a retry.
			if (x instanceof AlleviaServerException
				&& !("0022".equals(
						((AlleviaServerException)x).getMessageId()))
				&& !("0050".equals(
							((AlleviaServerException)x).getMessageId()))){
				throw (AlleviaServerException)x;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getDCSInstanceRevisions");
			EventLog.logException(x, this, "getDCSInstanceRevisions");
			// looking up the EJB again
			try {
				bean = (com.allevia.plantops.common.services.ObjectRevisionRetrieval) 
					initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			// trying the callback again
			try{ 
				// A RemoteException on the retry leaves result null, so null is returned.
				result = (EJBMethodResult) callback.run(subject, action);	
			}catch(RemoteException re){
				re.printStackTrace();
			}
		}		
		if (result != null){
			returned = (DDCSInstance[])	result.getResult();
			if (result.getServerException()!=null){
				throw result.getServerException();
			}
		}
		return returned;
	}

}
