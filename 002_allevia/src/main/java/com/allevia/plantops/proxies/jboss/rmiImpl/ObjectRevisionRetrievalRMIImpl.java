package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/** Object Revision Retrieval Methods
 */
public class ObjectRevisionRetrievalRMIImpl  implements IServiceRMIImpl, ObjectRevisionRetrieval {

    private ObjectRevisionRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    public ObjectRevisionRetrievalRMIImpl(InitialContext ic, String username
                                 , ProxyFactoryCallback cb) throws Exception {

      initialContext = ic;
      // The JNDI name is built from the configured prefix, the bean name, "!", and the fully
      // qualified interface name. The same string is reused for every re-lookup after a failed
      // call.
      ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()
        + "ObjectRevisionRetrievalBean!" + ObjectRevisionRetrieval.class.getName();
      // The lookup runs in the constructor, so a NamingException here prevents the proxy from
      // being created at all instead of failing later on the first call.
      bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
      callback = cb;

      loggedIn = true;
      return;
    }
    /**
     * The subject passed in is not stored, so a login here does not change the identity later
     * handed to callback.run.
     */
    public void _login(Subject subject) throws Exception {
        return;
    }
    /**
     * Clearing bean together with the flag means a later call is stopped by the loggedIn check
     * instead of by a NullPointerException.
     */
    public void _logout() throws Exception {
        subject = null;
        bean = null;
        loggedIn = false;
        return;
    }
    /**
     * Each PrivilegedAction_n captures one method's arguments so that the call can be run, and
     * re-run once on retry, under the callback's security context. The action reads the outer bean
     * field when it runs, not when it is created.
     */
    class PrivilegedAction_0 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_0(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        /**
         * Checked server errors are packed into the returned EJBMethodResult together with the
         * partial result, which is null at that point. Any other exception is rethrown unchecked,
         * so it escapes callback.run and reaches the caller's retry handling.
         */
        public Object run() {
            DATDefinition[] result = null;
            try {
                result = bean.getATDefinitionRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Returns the revisions the bean reports for the given id, kind and count. Failures follow the
     * shared pattern: some server errors are rethrown, while others trigger one re-lookup of the
     * bean and one retry.
     */
    public DATDefinition[] getATDefinitionRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        // Every public method first checks this flag. The constructor sets it to true once the
        // lookup succeeds, and only _logout clears it. After that, calls fail with a
        // RuntimeException because bean is also null.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_0 pa = new PrivilegedAction_0(id, kind, count, info);
        EJBMethodResult retval = null;
        DATDefinition[] result = null;
        // The action runs through the callback with the stored subject, which is null unless
        // something outside this class sets it, because _login ignores its argument and _logout
        // clears it.
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			// Message id "0050" normally leads to a retry, but when its formatted text reports a
			// failed password check it is rethrown at once, because re-running the call with the
			// same subject would only fail the same way.
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			// Any other AlleviaServerException whose message id is neither "0022" nor "0050"
			// goes straight to the caller without a retry. Only those two ids and throwables of
			// other types reach the re-lookup and second attempt below.
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			// The first failure is logged before the retry, so it stays recorded even when the
			// second attempt succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method getATDefinitionRevisions");
			EventLog.logException(e, this, "getATDefinitionRevisions");
			// The cached bean reference is replaced before the retry, and the retry action reads
			// the new value through the outer instance. If the lookup fails, the original error is
			// only logged, and the caller gets a RuntimeException wrapping the NamingException.
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			// The same action object runs again with the same arguments, so there is at most one
			// retry per call. A RemoteException from this second attempt is printed and swallowed,
			// which leaves retval as whatever the first attempt assigned, normally null.
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        // A null retval skips both the result and the server exception, so the method returns
        // null, or the initial value of result, instead of throwing.
        if(retval != null) {
          result = (DATDefinition[])retval.getResult();
          // The result is read before the server exception is checked. When the bean threw a
          // AlleviaServerException, the action returns that exception inside EJBMethodResult
          // instead of throwing it, and it is rethrown here on the caller's thread.
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    class PrivilegedAction_1 implements PrivilegedAction {
        long tableId; long rowId; short kind; DReadInfo info;
        PrivilegedAction_1(long tableId, long rowId, short kind, DReadInfo info) {
            this.tableId = tableId;
            this.rowId = rowId;
            this.kind = kind;
            this.info = info;
        }
        public Object run() {
            Long result = null;
            try {
                // The primitive count is boxed so it fits the Object-typed EJBMethodResult, and
                // the public method unboxes it again on return.
                result = new Long(bean.getATRowRevisionCount(tableId, rowId, kind, info));
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same failure handling and single retry as the other revision methods. The return type is a
     * primitive long, so the boxed result is unboxed when the method returns.
     */
    public long getATRowRevisionCount(long tableId, long rowId, short kind, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_1 pa = new PrivilegedAction_1(tableId, rowId, kind, info);
        EJBMethodResult retval = null;
        Long result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowRevisionCount");
			EventLog.logException(e, this, "getATRowRevisionCount");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (Long)retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    /**
     * Follows the same pattern as the other methods, with the action carrying both table and row
     * ids, the count and the flag, in that order.
     */
    public DATRow[] getATRowRevisions(long tableId, long rowId, short kind, int count, boolean flag, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_2 pa = new PrivilegedAction_2(tableId, rowId, kind, count, flag, info);
        EJBMethodResult retval = null;
        DATRow[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getATRowRevisions");
			EventLog.logException(e, this, "getATRowRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DATRow[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    class PrivilegedAction_3 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_3(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        public Object run() {
            DAccessPrivilege[] result = null;
            try {
                result = bean.getAccessPrivilegeRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same call and retry pattern as getATDefinitionRevisions, for access privilege revisions.
     */
    public DAccessPrivilege[] getAccessPrivilegeRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_3 pa = new PrivilegedAction_3(id, kind, count, info);
        EJBMethodResult retval = null;
        DAccessPrivilege[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeRevisions");
			EventLog.logException(e, this, "getAccessPrivilegeRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DAccessPrivilege[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    class PrivilegedAction_4 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_4(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        public Object run() {
            DAccount[] result = null;
            try {
                result = bean.getAccountRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same call and retry pattern as getATDefinitionRevisions, for account revisions.
     */
    public DAccount[] getAccountRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_4 pa = new PrivilegedAction_4(id, kind, count, info);
        EJBMethodResult retval = null;
        DAccount[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccountRevisions");
			EventLog.logException(e, this, "getAccountRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DAccount[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    class PrivilegedAction_5 implements PrivilegedAction {
        long id; short kind; int count; DReadInfo info;
        PrivilegedAction_5(long id, short kind, int count, DReadInfo info) {
            this.id = id;
            this.kind = kind;
            this.count = count;
            this.info = info;
        }
        public Object run() {
            DActivitySet[] result = null;
            try {
                result = bean.getActivitySetRevisions(id, kind, count, info);
            }
            catch (AlleviaServerException e) { e.printStackTrace(); return new EJBMethodResult(result, e); }
            catch (Exception e) {e.printStackTrace();throw new RuntimeException(e.getMessage(), e);}
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same call and retry pattern as getATDefinitionRevisions, for activity set revisions.
     */
    public DActivitySet[] getActivitySetRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_5 pa = new PrivilegedAction_5(id, kind, count, info);
        EJBMethodResult retval = null;
        DActivitySet[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetRevisions");
			EventLog.logException(e, this, "getActivitySetRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DActivitySet[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    /**
     * Same call and retry pattern. The action class used here is PrivilegedAction_6.
     */
    public DAddOn[] getAddOnRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_6 pa = new PrivilegedAction_6(id, kind, count, info);
        EJBMethodResult retval = null;
        DAddOn[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAddOnRevisions");
			EventLog.logException(e, this, "getAddOnRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DAddOn[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
    /**
     * Same call and retry pattern. The action class used here is PrivilegedAction_7.
     */
    public DApplicationLogItem[] getApplicationLogItemRevisions(long id, short kind, int count, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_7 pa = new PrivilegedAction_7(id, kind, count, info);
        EJBMethodResult retval = null;
        DApplicationLogItem[] result = null;
        try { retval = (EJBMethodResult)callback.run(subject, pa); }
        catch (Throwable e) {
			if ((e instanceof AlleviaServerException) && "0050".equals((((AlleviaServerException)e).getMessageId()))) {
				String message = ((AlleviaServerException)e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			
			if ((e instanceof AlleviaServerException) && (!"0022".equals((((AlleviaServerException)e).getMessageId()))) && (!"0050".equals((((AlleviaServerException)e).getMessageId())))) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemRevisions");
			EventLog.logException(e, this, "getApplicationLogItemRevisions");
			try { bean = (ObjectRevisionRetrieval)initialContext.lookup(ejbLookupString); }
			catch (NamingException ne) { throw new RuntimeException("Failed re-lookup.", ne); }
                    
			try {retval = (EJBMethodResult)callback.run(subject, pa);}
			catch (java.rmi.RemoteException r) {
				r.printStackTrace();
			}
        }
        if(retval != null) {
          result = (DApplicationLogItem[])retval.getResult();
          if(retval.getServerException() != null) {
            throw retval.getServerException();
          }
        }
        return result;
    }
}
